/*
 * Shows a request draft's summary before it is submitted, passing lifecycle calls, activity
 * results and event-bus events to FragmentRequestDetailViewModel. The presenter answers through
 * the FragmentRequestNewCaseImpl methods to start the submit service, open other screens, confirm
 * draft deletion, show errors or leave. It is built in onCreateView from the inflated view, and
 * onViewCreated then loads the arguments, sets up the action bar and builds the elements, in that
 * order. While resumed it turns off the target fragment's options menu, and turns it back on in
 * onStop or onDetach. The map and login screens return results under their own request codes.
 */
package bundle.android.views.activities.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import bundle.android.PublicStuffApplication
import bundle.android.model.events.RequestSubmitEvent
import bundle.android.model.events.UserProfileEvent
import bundle.android.model.vo.RequestDraftVO
import bundle.android.network.internalobserver.CustomFieldEvents
import bundle.android.network.internalobserver.PhotoAttachmentEvent
import bundle.android.network.internalobserver.RedirectEvent
import bundle.android.network.mobileapi.models.events.FileRefEvent
import bundle.android.service.SubmitRequestServiceV3
import bundle.android.viewmodel.FragmentRequestDetailViewModel
import bundle.android.viewmodel.FragmentRequestNewCaseImpl
import bundle.android.views.activity.base.BaseFragmentActivity
import bundle.android.views.activity.base.NewRequestMapActivityV3
import bundle.android.views.activity.base.RegistrationLauncherV3
import bundle.android.views.dialogs.CustomAlertDialog

import com.lornenex.psmobile.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentRequestDetail : AbstractFragment(), FragmentRequestNewCaseImpl {
    /**
     * Nullable, and every use checks it first; it is set in onCreateView, so it is null only
     * before the view exists.
     */
    var presenter: FragmentRequestDetailViewModel? = null
    lateinit var app: PublicStuffApplication
    lateinit var myView: View
    /**
     * Request code for the map screen; an OK result passes the returned Intent to updateAddress.
     */
    val REQUEST_CODE_MAP = 10300
    /**
     * Request code for the registration screen; an OK result makes the presenter retry the
     * submission through the no-argument onSubmitRequestResult.
     */
    val REQUEST_CODE_LOGIN = 10303

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.v3requestsummary, container, false)

        this.app = activity!!.application as PublicStuffApplication
        // The presenter gets the view, the application and the child fragment manager before
        // onViewCreated runs.
        presenter = FragmentRequestDetailViewModel(view, app, childFragmentManager, this)
        myView = view
        return view
    }

    override fun onResume() {
        super.onResume()
        // While this fragment is showing, the fragment that targeted it contributes no menu items.
        if (targetFragment != null) {
            targetFragment?.setHasOptionsMenu(false)
        }
        if (presenter != null) {
            presenter!!.onResume()
        }
    }

    override fun onDetach() {
        super.onDetach()
        if (targetFragment != null) {
            // Both onDetach and onStop turn the target's menu back on, so whichever runs first
            // restores it.
            targetFragment?.setHasOptionsMenu(true)
        }
        if (presenter != null) {
            presenter!!.onDetached()
        }
    }

    override fun onStop() {
        super.onStop()
        if (targetFragment != null) {
            targetFragment?.setHasOptionsMenu(true)
        }
        if (presenter != null) {
            presenter!!.onStop()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (presenter != null) {
            // Arguments may be null and are passed on as they are; they are loaded before
            // initElements builds the screen.
            presenter!!.loadBundle(arguments)
        }
        if (presenter != null) {
            presenter!!.setupActionBar(activity as AppCompatActivity)
        }
        if (presenter != null) {
            presenter!!.initElements()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are dropped, so backing out of the map leaves the address unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_MAP) {
                if (presenter != null) {
                    presenter!!.updateAddress(data)
                }
            } else if (requestCode == REQUEST_CODE_LOGIN) {
                if (presenter != null) {
                    presenter!!.onSubmitRequestResult()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onFileRef(event: FileRefEvent) {
        if (presenter != null) {
            presenter!!.onFileRef(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onSubmitRequest(event: RequestSubmitEvent) {
        if (presenter != null) {
            presenter!!.onSubmitRequestResult(event)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onRedirectToActivity(event: RedirectEvent) {
        when (event.type) {
            RedirectEvent.TYPE.REDIRECT_ADDRESS_ACTIVITY -> {
                // Opens the map screen to pick the request's address.
                val addressIntent = Intent(activity as Context,
                        NewRequestMapActivityV3::class.java)
                // The cast throws if the event does not carry a RequestDraftVO.
                val requestDraftVO = event.data as RequestDraftVO
                addressIntent.putExtra("requestDraft", requestDraftVO)
                startActivityForResult(addressIntent, REQUEST_CODE_MAP)
            }
            RedirectEvent.TYPE.REDIRECT_REQUEST_TYPE_CHANGED -> {
                // Go back to the previous screen
                val fm = fragmentManager
                if (fm != null) {
                    // popBackStack is asynchronous, so the screen closes after this handler
                    // returns.
                    fm.popBackStack()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun onUpdateDraftCustomEvent(event: CustomFieldEvents) {
        when (event.type) {
            CustomFieldEvents.TYPE.MESSAGE_PRIVACY_MESSAGE -> {
                if (presenter != null) {
                    // For this event type the data must be a String, otherwise the cast throws.
                    presenter!!.updatePrivacySectionDescription(event.data as String)
                }
            }
            CustomFieldEvents.TYPE.UPDATE_REQUEST_DRAFT -> {
                if (presenter != null)
                    presenter!!.updateDraft(event.data as RequestDraftVO)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    internal fun photoAttachmentEvent(event: PhotoAttachmentEvent) {
        when (event.type) {
            PhotoAttachmentEvent.TYPE.UPLOAD_ATTACHMENT -> {
                if (presenter != null)
                    // The data must be a String for an upload; a removal carries no data that is
                    // used.
                    presenter!!.uploadAttachment(event.data as String)
            }
            PhotoAttachmentEvent.TYPE.REMOVE_ATTACHMENT -> {
                if (presenter != null)
                    presenter!!.removeAttachments()
            }
        }
    }

    override fun submitRequest(bundle: Bundle) {
        // The submission runs as a started service, so it can continue after this fragment goes
        // away.
        val intent = Intent(activity as Context, SubmitRequestServiceV3::class.java)
        intent.putExtras(bundle)
        if (activity != null) {
            activity!!.startService(intent)
        }
    }

    override fun redirectTo(bundle: Bundle, targetClass: Class<*>) {
        val intent = Intent(activity as Context, targetClass)
        intent.putExtras(bundle)
        // If the target already exists in the task, the activities stacked above it are closed.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun launchRegistrationActivity(requestDraftVO: RequestDraftVO, targetClass: Class<*>) {
        val intent = Intent(activity as Context, RegistrationLauncherV3::class.java)
        // Anonymous submission is allowed only when the request type's allowAnonymous equals 1; 0
        // or any other value passes false.
        intent.putExtra("allowAnonymous", requestDraftVO.requestType.allowAnonymous == 1)
        startActivityForResult(intent, REQUEST_CODE_LOGIN)
    }

    override fun showDeleteConfirmationDialog(requestDraftVO: RequestDraftVO) {
        val dialog = CustomAlertDialog(activity as Context, getString(R.string.delDraft), "",
                getString(R.string.confirmButton), getString(R.string.cancel))
        // The listener handles both buttons: only the confirm button deletes, and the dialog is
        // dismissed either way.
        dialog.setListener { v ->
            run {
                if (v.id == R.id.alertConfirm) {
                    app.deleteDraft(requestDraftVO)
                    // FragmentProfile, if subscribed, handles this type only by refreshing its
                    // views and switches.
                    EventBus.getDefault().post(UserProfileEvent(UserProfileEvent.Type.USER_DRAFT_SUCCESS))
                    if (activity != null) {
                        // Finishing the host activity closes the deleted draft's screen.
                        activity!!.finish()
                    }
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    override fun showError(message: String) {
        Toast.makeText(activity as Context, message, Toast.LENGTH_SHORT).show()
    }

    override fun showError(messageResource: Int) {
        // Same toast as the String overload, but takes a string resource id.
        Toast.makeText(activity as Context, messageResource, Toast.LENGTH_SHORT).show()
    }

    override fun quit() {
        if (childFragmentManager != null) {
            // Clears one child back-stack entry, then displayView(MENU_HOME) switches the host activity to
            // its first view.
            childFragmentManager.popBackStack()
        }
        // A reopened draft has its own activity (RequestDraftActivity), which just closes.
        if (activity is BaseFragmentActivity) (activity as BaseFragmentActivity).displayView(BaseFragmentActivity.MENU_HOME) else activity?.finish()
    }

}
