/*
 * Shows the signed-in user's profile and lets them edit and save it, with FragmentProfileViewModel
 * doing the loading, saving and view setup and calling back through the FragmentProfileImpl
 * methods. onViewCreated binds the views, builds the presenter, shows a loading dialog and asks
 * for the user, and that dialog stays up until a UserProfileEvent arrives. Each event redraws the
 * screen from Model.userInfo. The save item appears only after the presenter calls showSaveMenu,
 * and choosing it calls save. Results from activities the presenter launched are handed back to
 * it.
 */
package bundle.android.views.activities.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import bundle.android.PublicStuff
import bundle.android.PublicStuffApplication
import bundle.android.model.events.UserProfileEvent
import bundle.android.model.vo.Model
import bundle.android.utils.Utils
import bundle.android.viewmodel.FragmentProfileImpl
import bundle.android.viewmodel.FragmentProfileViewModel
import bundle.android.views.activity.base.BaseFragmentActivity
import bundle.android.views.dialogs.CustomProgressDialog

import butterknife.BindView
import butterknife.ButterKnife

import com.lornenex.psmobile.R

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentProfile : AbstractFragment(), FragmentProfileImpl {
    /**
     * Bound by ButterKnife in onViewCreated and used as the snackbar anchor, so it must not be
     * read before the view is created.
     */
    @BindView(R.id.profile_root_layout)
    lateinit var profileRootLayout: LinearLayout
    /**
     * Created in onViewCreated; menu clicks, activity results and events all use it, so they rely
     * on the view already existing.
     */
    lateinit var fragmentPresenter: FragmentProfileViewModel
    /**
     * Replaced by showProgressDialog, so onUserProfileUpdated dismisses only the most recent
     * dialog.
     */
    lateinit var dialog: CustomProgressDialog
    lateinit var app: PublicStuffApplication

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile, container, false)

        // The non-null assertion throws if the fragment is not attached to an activity.
        app = activity!!.application as PublicStuffApplication
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding comes before building the presenter, so profileRootLayout is ready for anything
        // the presenter triggers.
        ButterKnife.bind(this, view)
        fragmentPresenter = FragmentProfileViewModel(activity!!,view,this)
        dialog = CustomProgressDialog(activity as Context, getString(R.string.loadingDialog))
        // Stays visible until onUserProfileUpdated dismisses it.
        dialog.show()

        fragmentPresenter.getUserView()
        fragmentPresenter.setupComponentsColorTheme()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Runs only once showSaveMenu has called setHasOptionsMenu(true), so the menu is hidden
        // until then.
        inflater.inflate(R.menu.v3menufilters, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // Returning true consumes the click so the superclass does not handle it too.
                fragmentPresenter.save()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun profileSaved() {

    }

    override fun showProgressDialog(message: String) {
        dialog = CustomProgressDialog(activity as Context, getString(R.string.savingSettings))
        dialog.show()
    }

    override fun logout() {
        (activity as BaseFragmentActivity).onLoginSuccess()
    }

    override fun showSaveMenu() {
        // Turning the options menu on makes the system call onCreateOptionsMenu, which adds the
        // save item.
        setHasOptionsMenu(true)
    }

    override fun launchActivity(bundleKey: String, extras: Bundle, targetClass: Class<*>) {
        val intent = Intent((activity as Context), targetClass)
        // The extras go in only when not empty, so for an empty bundle the target finds no value
        // under bundleKey.
        if (!extras.isEmpty) {
            intent.putExtra(bundleKey, extras)
        }
        startActivity(intent)
    }

    override fun launchActivityForResult(requestCode: Int, extraKey: String, extras: Bundle, targetClass: Class<*>) {
        val intent = Intent((activity as Context), targetClass)
        // Unlike launchActivity, the extras are always attached, even when empty.
        intent.putExtra(extraKey, extras)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every request code is forwarded, so the presenter decides which results it handles.
        fragmentPresenter.processActivityResult(requestCode, resultCode, data)
    }

    /**
     * Delivered on the main thread because the handler dismisses the dialog and updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onUserProfileUpdated(userProfileEvent: UserProfileEvent) {
        dialog.dismiss()
        // The redraw reads the shared Model.userInfo, not data carried by the event.
        fragmentPresenter.initViews(Model.userInfo)
        fragmentPresenter.setUpSwitches()
        // Only an update success shows the snackbar, a refused update shows why and reloads the
        // profile from the server, and only a delete success logs out; other types just refresh
        // the views and switches.
        if (userProfileEvent.type == UserProfileEvent.Type.USER_UPDATE_SUCCESS)
            Utils.showSnackBar(activity, profileRootLayout, activity?.getString(R.string.saved), PublicStuff.Delegate.Success())
        if (userProfileEvent.type == UserProfileEvent.Type.USER_UPDATE_FAILED) {
            if (userProfileEvent.message.isNullOrEmpty()) Utils.responseFail(activity)
            else Utils.showInfoDialog(activity, userProfileEvent.message, null)
            fragmentPresenter.getUserView()
        }
        if (userProfileEvent.type == UserProfileEvent.Type.USER_DELETE_SUCCESS) {
            fragmentPresenter.logout()
        }
    }

    companion object {

        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun newInstance(): FragmentProfile {
            return FragmentProfile()
        }
    }
}
