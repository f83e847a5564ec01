/*
 * Shows the nearby requests that have an image as a grid. refresh filters Model.requestsList into
 * the items list that the inner GalleryAdapter reads. It runs when the view is created and again
 * whenever a RequestListEvent arrives. A tapped cell opens its request through
 * NearbyRequestFragment.openRequest.
 */
package bundle.android.views.activities.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bundle.android.model.events.RequestListEvent;
import bundle.android.model.vo.Model;
import bundle.android.network.legacy.models.RequestsListItem;
import bundle.android.viewmodel.FragmentNearbyRequestImpl;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentNearbyRequestsGalleryBinding;
import com.lornenex.psmobile.databinding.FragmentNearbyRequestsGalleryItemBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Gallery tab of the nearby screen: a grid of the images of the loaded requests.
 */
public class FragmentNearbyRequestsGallery extends AbstractFragment {

    private FragmentNearbyRequestImpl contract;
    /**
     * A filtered copy of Model.requestsList; the adapter's positions index into this list, not the
     * model's.
     */
    private final List<RequestsListItem> items = new ArrayList<>();
    private GalleryAdapter adapter;

    public void setContract(FragmentNearbyRequestImpl contract) {
        this.contract = contract;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNearbyRequestsGalleryBinding binding = FragmentNearbyRequestsGalleryBinding.inflate(inflater, container, false);
        adapter = new GalleryAdapter();
        binding.galleryGridView.setAdapter(adapter);
        // Fills the grid at once from the requests already loaded, without waiting for an event.
        refresh();
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestList(RequestListEvent event) {
        refresh();
    }

    private void refresh() {
        // The list is rebuilt from scratch each time, so requests dropped from the model also
        // leave the grid. For example, 5 loaded requests of which 2 have an image give a 2-cell
        // grid.
        items.clear();
        for (RequestsListItem item : Model.requestsList) {
            if (!TextUtils.isEmpty(item.getImage())) items.add(item);
        }
        adapter.notifyDataSetChanged();
    }

    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            final FragmentNearbyRequestsGalleryItemBinding binding;

            Holder(FragmentNearbyRequestsGalleryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(FragmentNearbyRequestsGalleryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final RequestsListItem item = items.get(position);
            holder.binding.requestImage.setImageUrl(item.getImage(), R.color.ps_black_25);
            // The request title serves as the image's accessibility description.
            holder.binding.requestImage.setContentDescription(item.getTitle());
            // The item is captured at each bind, so a recycled cell opens the request it currently
            // shows.
            holder.itemView.setOnClickListener(v -> NearbyRequestFragment.openRequest(v.getContext(), item.getId()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
