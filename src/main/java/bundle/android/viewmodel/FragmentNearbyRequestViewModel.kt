/*
 * Runs the nearby-requests screen: a view pager with list, map and gallery fragments, a tab strip
 * and a filter button, both tinted with the city colour. Page loads start RequestListService,
 * asking for page 0 with a reset. The current filter map is kept here. Opening the filter screen
 * passes that map to the contract. updateFilters takes the result back from an Intent, passes it
 * to the list fragment and starts a filtered reload. Views are bound in init, so the view setup
 * methods depend on construction having finished.
 */
package bundle.android.viewmodel

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import bundle.android.PublicStuffApplication
import bundle.android.adapters.NearbyFragmentPagerAdapter
import bundle.android.service.RequestListService
import bundle.android.utils.Utils
import bundle.android.views.activities.fragments.FragmentNearbyRequestsGallery
import bundle.android.views.activities.fragments.FragmentNearbyRequestsMap
import bundle.android.views.activities.fragments.FragmentProximityV3

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.astuetz.PagerSlidingTabStrip
import com.lornenex.psmobile.R

class FragmentNearbyRequestViewModel(val activity: FragmentActivity?, val view: View, val contract: FragmentNearbyRequestImpl) {
    /**
     * The !! makes construction fail with a null activity, even though the parameter type allows
     * one.
     */
    var app: PublicStuffApplication = activity!!.application as PublicStuffApplication

    @BindView(R.id.view_pager) lateinit var mViewPager: ViewPager
    @BindView(R.id.view_pager_tab_strip) lateinit var mViewPagerTabStrip: PagerSlidingTabStrip
    @BindView(R.id.viewpagerFilter) lateinit var mFilterButtonLabel: TextView
    @BindView(R.id.slidingtab_shadow) lateinit var slidingTabShadow: View

    /**
     * Created once per view model; all three fragments share the same contract.
     */
    val nearbyRequestsGalleryFragment = FragmentNearbyRequestsGallery()
    val nearbyRequestsMapFragment = FragmentNearbyRequestsMap()
    val nearbyRequestsListFragment = FragmentProximityV3()

    var filters = HashMap<String, String>()

    init {
        nearbyRequestsGalleryFragment.setContract(contract)
        nearbyRequestsMapFragment.setContract(contract)
        nearbyRequestsListFragment.setContract(contract)
        // Fills the lateinit views; reading one before this would throw
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)
    }

    fun setupActionBar() {
        // The cast requires an AppCompatActivity host.
        val actionBar = (activity as AppCompatActivity).supportActionBar

        actionBar!!.title = activity.resources.getString(R.string.navDrawerNearbyRequests)
    }

    fun setupViewPager(fragmentManager: FragmentManager) {
        // With three pages, a limit of 2 keeps every page alive, even from the first or last tab.
        mViewPager.offscreenPageLimit = 2

        val fragments : MutableList<Fragment> = mutableListOf<Fragment>()
        // Insertion order sets the tab order: list, map, gallery.
        fragments.add(nearbyRequestsListFragment)
        fragments.add(nearbyRequestsMapFragment)
        fragments.add(nearbyRequestsGalleryFragment)

        mViewPager.adapter = NearbyFragmentPagerAdapter(fragmentManager, app, fragments)

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse.
        mViewPagerTabStrip.setIndicatorColor(Color.parseColor(app.cityBaseColor))
        mViewPagerTabStrip.setViewPager(mViewPager)
        mFilterButtonLabel.setTextColor(Color.parseColor(app.cityBaseColor))
        // Rebuilds the tabs after the pager is attached.
        mViewPagerTabStrip.notifyDataSetChanged()
    }

    fun loadPage() {
        Utils.noConnectionDialog(activity, {
            val intent = Intent(activity, RequestListService::class.java).apply {
                putExtras(Bundle().apply {
                    // An unfiltered load, unlike the one in updateFilters, which also adds
                    // LOAD_FILTERED_KEY.
                    putInt("LOAD_PAGE_KEY", 0)
                    putBoolean("LOAD_RESET", true)
                })
            }
            activity?.startService(intent)
        }, null, false)
    }

    /**
     * Does the same as the filter button's click handler, for callers outside the bound view.
     */
    fun launchFilters() {
        contract.launchFilter(filters)
    }

    @OnClick(R.id.viewpagerFilter) internal fun onFilterClicked() {
        contract.launchFilter(filters)
    }

    fun updateFilters(data: Intent?) {
        val bundle = data?.extras

        if (bundle != null && bundle.containsKey("filters")) {
            // Unchecked cast; a value under "filters" that is not a HashMap throws
            // ClassCastException.
            val filters: HashMap<String, String> = bundle.getSerializable("filters") as HashMap<String, String>

            // An empty map (all filters cleared) replaces the filters and reloads like any other.
            this.filters = filters
            // This one map object is now held by the view model and the list fragment, and is also
            // put into the service extras.
            nearbyRequestsListFragment.addFilters(filters)
            val intent = Intent(activity, RequestListService::class.java).apply {
                putExtras(Bundle().apply {
                    putInt("LOAD_PAGE_KEY", 0)
                    putBoolean("LOAD_RESET", true)
                    putSerializable("LOAD_FILTERED_KEY", filters)
                })
            }
            activity?.startService(intent)
            // Requested after the service is started.
            contract.showDialog()
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setShadow(flag: Int) {
        slidingTabShadow.visibility = flag
    }
}
