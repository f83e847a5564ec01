package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lornenex.psmobile.databinding.ViewForgotPasswordBinding;

/**
 * The body of the password reset dialog: the e-mail field the reset is sent for.
 */
public class ForgotPasswordView extends LinearLayout {

    private final ViewForgotPasswordBinding binding;

    public ForgotPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this view as parent adds the layout's views as its children.
        binding = ViewForgotPasswordBinding.inflate(LayoutInflater.from(context), this);
    }

    public String getEmail() {
        // Surrounding spaces are dropped; an empty field gives an empty string.
        return binding.email.getText().toString().trim();
    }
}
