/*
 * Builds the notifications screen: a view pager with four tabs, whose titles come from TITLES and
 * whose pages are created by position, joined to a tab strip tinted in the city's base color. The
 * shadow view under the strip starts invisible.
 */
package bundle.android.views.activities.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import bundle.android.PublicStuffApplication;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentAlertBinding;

/**
 * Notifications screen: Activity, Followed, Commented and Drafts tabs in a view pager.
 */
public class FragmentAlerts extends AbstractFragment {

    private static final int[] TITLES = {R.string.account_alerts_activity, R.string.account_alerts_followed,
            R.string.account_alerts_commented, R.string.account_alerts_drafts};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAlertBinding binding = FragmentAlertBinding.inflate(inflater, container, false);
        PublicStuffApplication app = (PublicStuffApplication) requireActivity().getApplication();
        // A limit of TITLES.length - 1, which is 3, keeps all four pages alive once created, so
        // switching tabs does not rebuild them.
        binding.myViewPager.setOffscreenPageLimit(TITLES.length - 1);
        // The legacy constructor keeps setUserVisibleHint calls, which the Activity tab relies on.
        binding.myViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 3, and any higher, falls to the default and gives the Drafts page;
                // getCount keeps positions below 4.
                switch (position) {
                    case 0:
                        return new FragmentAlertActivity();
                    case 1:
                        return new FragmentAlertFollowed();
                    case 2:
                        return new FragmentAlertCommented();
                    default:
                        return new FragmentAlertDraft();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexes TITLES, so titles follow the same order as getItem's cases.
                return getString(TITLES[position]);
            }
        });
        // parseColor throws when the city color string is not a color.
        binding.myViewPagerTabStrip.setIndicatorColor(Color.parseColor(app.getCityBaseColor()));
        binding.myViewPagerTabStrip.setViewPager(binding.myViewPager);
        binding.slidingtabShadow.setVisibility(View.INVISIBLE);
        return binding.getRoot();
    }
}
