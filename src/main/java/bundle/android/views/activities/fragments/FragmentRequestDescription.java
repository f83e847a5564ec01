/*
 * Shows a request's description, taken from the arguments under the details activity's key.
 */
package bundle.android.views.activities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bundle.android.views.activity.base.RequestDetailsActivityV4;

import com.lornenex.psmobile.databinding.FragmentRequestDescriptionLayoutBinding;

/**
 * The description section of a request's details.
 */
public class FragmentRequestDescription extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentRequestDescriptionLayoutBinding binding = FragmentRequestDescriptionLayoutBinding.inflate(inflater, container, false);
        // Without arguments the layout's own text stays; a missing key sets null, which shows as
        // empty.
        if (getArguments() != null)
            binding.requestDescriptionBody.setText(getArguments().getString(RequestDetailsActivityV4.FRAGMENT_DESCRIPTION_BUNDLE_KEY));
        return binding.getRoot();
    }
}
