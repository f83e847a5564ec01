/*
 * Builds a horizontal pager from a list of slider items passed in the fragment arguments, with
 * each page an ImageView that either downloads its picture or shows a placeholder. The page change
 * listener, plus one call made right after the adapter is set, keeps the "n/m" counter matched to
 * the visible page. A tap on a page goes to openItem, which picks a map app, the full-screen
 * gallery or a generic viewer from the item's content type, where a null type marks the static
 * map.
 */
package bundle.android.views.activities.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bundle.android.utils.FilePickerUtils;
import bundle.android.utils.Utils;
import bundle.android.utils.maps.StaticMapsHelper;
import bundle.android.views.activity.base.RequestDetailsFullScreenImgActivity;

import com.lornenex.psmobile.databinding.FragmentRequestDetailsImageSliderBinding;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Pager over a request's attachments and, last, its static map, with the address overlay and a
 * "n/m" counter. Images open full screen, the map opens a map app, other files their viewer.
 */
public class FragmentRequestDetailsImageSlider extends Fragment {

    /**
     * Starts empty so the adapter and counter still work when no arguments or no list are given.
     */
    private ArrayList<RequestDetailsImageSliderItem> items = new ArrayList<>();
    private FragmentRequestDetailsImageSliderBinding binding;

    /**
     * The list comes back from the Bundle as a Serializable, so the cast to the item list cannot
     * be checked.
     */
    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRequestDetailsImageSliderBinding.inflate(inflater, container, false);
        Bundle args = getArguments();
        if (args != null) {
            if (args.getSerializable("networkImageUrls") != null)
                items = (ArrayList<RequestDetailsImageSliderItem>) args.getSerializable("networkImageUrls");
            binding.address.setText(args.getString("sliderAddress"));
        }
        binding.imageSlider.setAdapter(new SliderAdapter());
        binding.imageSlider.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePaging(position);
            }
        });
        // The listener fires only on later page changes, so the first page's counter is set here.
        updatePaging(0);
        return binding.getRoot();
    }

    private void updatePaging(int position) {
        // Hidden for zero or one item; position is zero-based, so position 2 of 5 items reads
        // "3/5".
        binding.paging.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
        binding.paging.setText((position + 1) + "/" + items.size());
    }

    private void openItem(RequestDetailsImageSliderItem item) {
        Intent intent;
        if (item.getContentType() == null) {
            // The coordinates are read back out of the static map's url; the same pair is both the
            // geo point and the query, so a map app can mark that spot.
            double lat = StaticMapsHelper.getLatitudeFromUrl(item.getUrl());
            double lon = StaticMapsHelper.getLongitudeFromUrl(item.getUrl());
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + lat + "," + lon + "?q=" + lat + "," + lon));
        } else if (FilePickerUtils.isImage(item.getContentType())) {
            // The gallery gets only the image items, in pager order, plus a start index within
            // that subset; for items [pdf, image A, image B, map], tapping B sends [A, B] and
            // position 1.
            ArrayList<RequestDetailsImageSliderItem> images = new ArrayList<>();
            for (RequestDetailsImageSliderItem candidate : items) {
                if (candidate.getContentType() != null && FilePickerUtils.isImage(candidate.getContentType())) images.add(candidate);
            }
            intent = new Intent(getActivity(), RequestDetailsFullScreenImgActivity.class);
            intent.putExtra(RequestDetailsFullScreenImgActivity.IMAGES_KEY, images);
            // indexOf compares with equals, which this item class does not override, so it finds
            // the very object taken from items.
            intent.putExtra(RequestDetailsFullScreenImgActivity.POSITION_KEY, images.indexOf(item));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.getUrl()));
        }
        // With no app able to handle the intent, the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // nothing on this device can show it
        }
    }

    /**
     * The map and image attachments are downloaded; other files show their placeholder.
     */
    public static void loadImage(ImageView view, String url, int placeholder, String contentType) {
        // A null type here is the map, which is loaded from its url like an image.
        if (contentType == null || FilePickerUtils.isImage(contentType)) {
            Utils.loadImage(view, url, placeholder);
        } else {
            view.setImageResource(placeholder);
        }
    }

    private class SliderAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so identity is the
            // match.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final RequestDetailsImageSliderItem item = items.get(position);
            ImageView image = new ImageView(container.getContext());
            // Pages with a placeholder drawable are fitted inside the page so the icon is not
            // cropped; pages without one are cropped to fill it.
            image.setScaleType(item.getPlaceholder() != 0 ? ImageView.ScaleType.CENTER_INSIDE : ImageView.ScaleType.CENTER_CROP);
            loadImage(image, item.getUrl(), item.getPlaceholder(), item.getContentType());
            image.setOnClickListener(v -> openItem(item));
            // The pager expects the page to be added to the container here and removed again in
            // destroyItem.
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * One page: a file's url and MIME type (null for the static map) and a placeholder drawable
     * (0 for none).
     */
    public static class RequestDetailsImageSliderItem implements Serializable {
        /**
         * Serializable so the list can travel in fragment arguments and in the gallery's intent
         * extras; the final fields mean an item does not change after creation.
         */
        private final String url;
        private final String contentType;
        private final int placeholder;

        public RequestDetailsImageSliderItem(String url, String contentType, int placeholder) {
            this.url = url;
            this.contentType = contentType;
            this.placeholder = placeholder;
        }

        public String getUrl() {
            return url;
        }

        public String getContentType() {
            return contentType;
        }

        public int getPlaceholder() {
            return placeholder;
        }
    }
}
