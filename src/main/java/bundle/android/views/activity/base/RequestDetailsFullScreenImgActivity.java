package bundle.android.views.activity.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import bundle.android.views.activities.fragments.FragmentRequestDetailsImageSlider;
import bundle.android.views.activities.fragments.FragmentRequestDetailsImageSlider.RequestDetailsImageSliderItem;

import com.lornenex.psmobile.databinding.ActivityRequestDetailsFullScreenImgBinding;
import com.lornenex.psmobile.databinding.ViewpagerImageBinding;

import java.util.ArrayList;

/**
 * A request's images full screen, one zoomable page each, starting at POSITION_KEY.
 */
public class RequestDetailsFullScreenImgActivity extends AppCompatActivity {

    public static final String IMAGES_KEY = "IMAGES_KEY";
    public static final String POSITION_KEY = "POSITION_KEY";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRequestDetailsFullScreenImgBinding binding = ActivityRequestDetailsFullScreenImgBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        final ArrayList<RequestDetailsImageSliderItem> images = getIntent().getSerializableExtra(IMAGES_KEY) != null
                ? (ArrayList<RequestDetailsImageSliderItem>) getIntent().getSerializableExtra(IMAGES_KEY) : new ArrayList<>();

        binding.fullScreenImgPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ViewpagerImageBinding page = ViewpagerImageBinding.inflate(getLayoutInflater(), container, true);
                RequestDetailsImageSliderItem item = images.get(position);
                FragmentRequestDetailsImageSlider.loadImage(page.fullScreenImg, item.getUrl(), item.getPlaceholder(), item.getContentType());
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        binding.fullScreenImgPager.setCurrentItem(getIntent().getIntExtra(POSITION_KEY, 0));
    }
}
