/*
 * Serves a fixed list of fragments to the nearby ViewPager and titles each page from TITLES by the
 * same position.
 */
package bundle.android.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import bundle.android.PublicStuffApplication;

import com.lornenex.psmobile.R;

import java.util.List;

/**
 * Pages of the nearby screen in the order list, map, gallery; the tab strip shows their titles.
 */
public class NearbyFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Indexed by page position, so the fragment list must follow this order, and more than three
     * pages would make getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] TITLES = {R.string.nearbyTabList, R.string.nearbyTabMap, R.string.nearbyTabGallery};

    private final PublicStuffApplication app;
    private final List<Fragment> fragments;

    public NearbyFragmentPagerAdapter(FragmentManager fm, PublicStuffApplication app, List<Fragment> fragments) {
        // With this behavior only the visible page reaches RESUMED; the other pages stop at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.app = app;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instances; FragmentPagerAdapter calls getItem only when its
        // manager does not already hold a fragment for that position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return app.getString(TITLES[position]);
    }
}
