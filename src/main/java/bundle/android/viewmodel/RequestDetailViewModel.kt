/*
 * Backs a request detail screen by turning a RequestView into Bundles for the description, image
 * slider, custom field and activity fragments, and hiding any frame that would be empty. It also
 * builds the overflow, share and confirmation dialogs. Follow, flag, complete and private actions
 * call RequestService once the user confirms, and report progress and navigation back through the
 * RequestDetailImp contract that the activity supplies. requestView is shared mutable state:
 * updateRequestView replaces it and recomputes menu visibility. menuDialogMap must be filled by
 * showMoreAction before its click handler reads it.
 */
package bundle.android.viewmodel

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import bundle.android.PublicStuffApplication
import bundle.android.adapters.DialogItemAdapter
import bundle.android.network.legacy.models.request_view.RequestView
import bundle.android.network.legacy.services.RequestService
import bundle.android.utils.FilePickerUtils
import bundle.android.utils.Utils
import bundle.android.utils.maps.StaticMapsHelper
import bundle.android.views.activities.fragments.FragmentDetailAdditionalDetail
import bundle.android.views.activities.fragments.FragmentRequestDetailsImageSlider
import bundle.android.views.activity.base.RequestDetailsActivityV4
import bundle.android.views.dialogs.CustomAlertDialog

import com.facebook.FacebookSdk
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.lornenex.psmobile.R

import java.util.Arrays

class RequestDetailViewModel(requestView: RequestView, activity: AppCompatActivity, contract: RequestDetailImp){
    val TAG = RequestDetailViewModel::class.simpleName

    val MENU_INAPPROPRIATE = "MENU_INAPPROPRIATE"
    val MENU_COMPLETED = "MENU_COMPLETED"
    val MENU_PRIVATE = "MENU_PRIVATE"
    /**
     * All three pairs use the key -1, so later pairs overwrite earlier ones and the map starts
     * with the single entry -1 to MENU_PRIVATE. showMoreAction writes the real list positions 0, 1
     * and 2 over whatever an earlier call left there.
     */
    val menuDialogMap = hashMapOf(-1 to MENU_INAPPROPRIATE, -1 to MENU_COMPLETED, -1 to MENU_PRIVATE)
    /**
     * Request codes passed to contract.launchRegistration so the screen can tell which action
     * sign-in was started for.
     */
    val LOGIN_COMPLETED_FOLLOW = 1
    val LOGIN_COMPLETED_COMMENT = 2

    // Follow the request automatically when checkAutoFollow is called
    var autoFollowRequest = false
    var callerActivity = ""

    var requestView = requestView
    var activity = activity
    var contract = contract
    var app = activity.application as PublicStuffApplication

    /**
     * Swapping the request also re-evaluates whether the overflow menu should be shown, because
     * every menu condition reads flags from requestView.
     */
    fun updateRequestView(requestView: RequestView) {
        this.requestView = requestView
        constructMenu()
    }

    /**
     * A non-empty userApiKey counts as signed in. In that case the flag loading dialog is shown
     * with an empty message before RequestService.requestFollow runs with the request id.
     */
    fun followRequest(isUserFollowing: Boolean) {
        // If already signed in, now we follow or unfollow
        if (!TextUtils.isEmpty(app.userApiKey)) {
            contract.showFlagLoadingDialog("")
            RequestService.requestFollow(app, requestView.requestId)
        }
        //    Otherwise, launch registration/sign-in activity (in order to sign in)
        else {
            // Pass in particular request_code here
            contract.launchRegistration(LOGIN_COMPLETED_FOLLOW)
        }
    }

    /**
     * The frame is hidden when the description is null or empty, but a Bundle is still returned in
     * both cases, carrying the possibly null description.
     */
    fun constructDescriptionFragmentBundle(frameLayout: FrameLayout, requestView: RequestView): Bundle? {
        if (requestView.description != null) {
            if (requestView.description.isEmpty()) {
                frameLayout.visibility = View.GONE
            }
        } else {
            frameLayout.visibility = View.GONE
        }

        val bundle = Bundle()
        bundle.putString(RequestDetailsActivityV4.FRAGMENT_DESCRIPTION_BUNDLE_KEY, requestView.description)

        return bundle
    }

    fun constructImageSliderFragmentBundle(imageSliderFrame: FrameLayout, requestView: RequestView): Bundle? {
        var mapUrl: String? = null
        // A map is added only when both coordinates are non-zero, so lat 0.0 with lon 12.5 gives
        // no map. The size comes from the frame's current pixel width and height, which are 0
        // before the view has been laid out.
        if (requestView.lat != 0.0 && requestView.lon != 0.0)
            mapUrl = StaticMapsHelper.getMapUrl(
                    imageSliderFrame.width,
                    imageSliderFrame.height,
                    requestView.lat,
                    requestView.lon,
                    requestView.requestStatus,
                    activity.getString(R.string.placeskey))

        val items = ArrayList<FragmentRequestDetailsImageSlider.RequestDetailsImageSliderItem>()
        if (requestView.attachments != null && !requestView.attachments.isEmpty()) {
            for (wrapper in requestView.attachments) {
                if (wrapper != null) {
                    if (wrapper.attachment != null) {
                        val attachment = wrapper.attachment
                        val imageUrl = attachment.url
                        var url = imageUrl
                        val largeUrl = attachment.urlLarge
                        val placeholder: Int
                        // An image with a non-empty large URL that is not the literal text "null"
                        // uses that large URL with placeholder 0. Every other case keeps
                        // attachment.url and takes the placeholder from the content type. For
                        // example, image/jpeg with urlLarge "null" keeps the small URL plus the
                        // type's placeholder.
                        if (FilePickerUtils.isImage(attachment.contentType) && !TextUtils.isEmpty(largeUrl)) {
                            if (!largeUrl.contentEquals("null")) {
                                url = largeUrl
                                placeholder = 0
                            } else {
                                placeholder = FilePickerUtils.getPlaceholderFromMime(attachment.contentType, false)
                            }
                        } else {
                            placeholder = FilePickerUtils.getPlaceholderFromMime(attachment.contentType, false)
                        }

                        items.add(FragmentRequestDetailsImageSlider.RequestDetailsImageSliderItem(url, attachment.contentType, placeholder))
                    }
                }
            }
        }

        // add map to image slider
        if (!TextUtils.isEmpty(mapUrl))
            // The map tile always goes after the attachments and has no content type and a
            // placeholder of 0.
            items.add(FragmentRequestDetailsImageSlider.RequestDetailsImageSliderItem(mapUrl!!, null, 0))

        val bundle = Bundle()
        // These string keys are read by the image slider fragment, so renaming one here breaks
        // that lookup.
        bundle.putSerializable("networkImageUrls", items)
        val noLocationProvided = activity.resources.getString(R.string.noLocationProvided)
        bundle.putString("sliderAddress", buildFormattedAddressForSliderOverlay(requestView, noLocationProvided))
        bundle.putString("sliderRequestStatus", requestView.requestStatus)

        // hide slider if there are no items
        if (items.isEmpty()) {
            // The frame is hidden only when there are neither attachments nor a map. The Bundle is
            // returned regardless.
            imageSliderFrame.visibility = View.GONE
        }

        return bundle
    }

    /**
     * Address, location and zipcode each count as missing when empty or equal to "null" in any
     * letter case. If the address is missing, defaultValue is returned and location and zip are
     * ignored. Example: "12 Main St", "Springfield", "12345" gives "12 Main St\nSpringfield,
     * 12345".
     */
    fun buildFormattedAddressForSliderOverlay(requestView: RequestView, defaultValue: String): String {
        var address = defaultValue
        if (!TextUtils.isEmpty(requestView.address) && !requestView.address.equals("null", true)) {
            address = requestView.address
            if (!TextUtils.isEmpty(requestView.location) && !requestView.location.equals("null", true)) {
                address += "\n" + requestView.location
            }
            if (!TextUtils.isEmpty(requestView.zipcode) && !requestView.zipcode.equals("null", true)) {
                address += ", " + requestView.zipcode
            }
        }
        return address
    }

    /**
     * Only a null customFields hides the frame; an empty collection still shows it. The whole
     * RequestView is passed as a Parcelable.
     */
    fun constructCustomFieldFragmentBundle(frameLayout: FrameLayout, requestView: RequestView): Bundle {
        // If there is no additional details, just hide the frame layout
        if (requestView.customFields == null) frameLayout.visibility = View.GONE

        val bundle = Bundle()
        bundle.putParcelable(FragmentDetailAdditionalDetail.REQUEST_VIEW_KEY, requestView)

        return bundle
    }

    fun constructActivityFragmentBundle(requestView: RequestView, scrollToBottom: Boolean): Bundle {
        val bundle = Bundle()
        bundle.putInt("request_id", requestView.requestId)
        // This cast needs statusUpdates to be an ArrayList at runtime.
        bundle.putSerializable("STATUS_UPDATE_KEY", requestView.statusUpdates as ArrayList<*>)
        bundle.putString("SUBMITTED_BY_KEY", requestView.user)
        bundle.putBoolean("SCROLL_BOTTOM_KEY", scrollToBottom)
        bundle.putParcelable("request_view", requestView)

        return bundle
    }

    fun displayConfirmationDialog(b: Bundle) {
        // Each missing key falls back to a default: id 0, empty message, not private, no foreign
        // id.
        val requestId = if (b.containsKey("request_id")) b.getInt("request_id") else 0
        val requestMessage = if (b.containsKey("request_type_message")) b.getString("request_type_message") else ""
        val isPrivate = if (b.containsKey("is_private")) b.getBoolean("is_private") else false
        val isForeignId = if (b.containsKey("is_foreign_id")) b.getBoolean("is_foreign_id") else false

        // Removing callerActivity means a later checkCallingActivity on the activity's own intent
        // no longer matches, so the confirmation is not shown again.
        activity.intent.removeExtra("callerActivity")
        Utils.displayConfirmationDialog(activity, requestId, requestMessage, isPrivate, isForeignId)
    }

    fun showMoreAction() {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        val adapter: DialogItemAdapter
        val items = ArrayList<String>()

        // Each added item records its list position as items.size - 1. Example: a non-owner who
        // has not flagged the request, with closure allowed on an open request, gets position 0
        // for inappropriate and 1 for completed.
        if (!requestView.isUserRequest && !requestView.isUserFlagged) {
            items.add(activity.getString(R.string.markInappropriate))
            menuDialogMap.put(items.size - 1, MENU_INAPPROPRIATE)
        }

        // Upper-casing the status makes the "COMPLETED" check ignore letter case.
        if (requestView.isAllowCitizenClosure && requestView.requestStatus.toUpperCase() != "COMPLETED") {
            items.add(activity.getString(R.string.completeRequest))
            menuDialogMap.put(items.size - 1, MENU_COMPLETED)
        }

        if (requestView.isVisible && requestView.isAllowResidentsToMarkPrivate) {
            items.add(activity.getString(R.string.markPrivate))
            menuDialogMap.put(items.size - 1, MENU_PRIVATE)
        }

        adapter = DialogItemAdapter(items)
        builder.setAdapter(adapter) { dialog, which ->
            val actionAtPos = menuDialogMap.get(which)
            if (actionAtPos == MENU_INAPPROPRIATE) {
                markInappropriate()
            } else if (actionAtPos == MENU_COMPLETED) {
                completeRequest()
            } else if (actionAtPos == MENU_PRIVATE) {
                markAsPrivate()
            }

            dialog.dismiss()
        }.setNegativeButton(activity.getString(R.string.cancel)) { dialog, id -> dialog.dismiss() }

        builder.show()
    }

    /**
     * For a deep link, the request id is the text after the last slash of the data URI, so a URI
     * ending in "/4821" sets requestId to 4821. A non-numeric tail throws; the error text is then
     * shown in the flag loading dialog and the activity is closed.
     */
    fun initElements(intent: Intent) {
        if (intent.data != null) {
            try {
                val uriString = intent.data!!.toString()
                requestView.requestId = Integer.parseInt(uriString.substring(uriString.lastIndexOf("/") + 1))
            } catch (e: Exception) {
                contract.showFlagLoadingDialog(activity.getString(R.string.an_error_occured))
                contract.quitActivity()
            }

        }
    }

    /**
     * An owner sees the menu only if they can mark it private or close a request that is not
     * completed. A non-owner who has already flagged sees nothing. Any other non-owner sees it,
     * because showMoreAction then offers mark inappropriate.
     */
    fun constructMenu() {
        if (requestView.isUserRequest) {
            if ((requestView.isVisible && requestView.isAllowResidentsToMarkPrivate) ||
                (requestView.requestStatus.toUpperCase() != "COMPLETED" && requestView.isAllowCitizenClosure)) {

                contract.shouldShowMenu(true)
            } else {
                contract.shouldShowMenu(false)
            }
        } else if (requestView.isUserFlagged) {
            // Already flagged, then the user can't do anything
            contract.shouldShowMenu(false)
        } else {
            contract.shouldShowMenu(true)
        }
    }

    fun shareRequest() {
        val builder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)

        val title = activity.resources.getString(R.string.shareRequest)

        val items = Arrays.asList(
                activity.getString(R.string.socialFacebook),
                activity.getString(R.string.socialEmail)
        )
        val adapter = DialogItemAdapter(items)
        // Indices match the order of items: 0 is Facebook, 1 is email or other.
        builder.setAdapter(adapter) { dialog, which ->
            when (which) {
            // Facebook
                0 -> {
                    // Post request data to facebook
                    postToFacebook()

                    dialog.dismiss()
                }

            // Other
                1 -> {
                    // Email or any other app gets a plain-text share, with urlTitle as the subject
                    // and requestUrl as the body, through a chooser titled with the share string.
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, requestView.urlTitle)
                    sendIntent.putExtra(Intent.EXTRA_TEXT, requestView.requestUrl)
                    try {
                        activity.startActivity(Intent.createChooser(sendIntent, title))
                    } catch (ex: ActivityNotFoundException) {
                        // If no app can handle the intent, the failure is only logged, and only
                        // when the exception carries a message.
                        ex.message?.let { Log.e(TAG, it) }
                    }

                    dialog.dismiss()
                }

                else -> {
                    dialog.dismiss()
                }
            }

        }.setNegativeButton(activity.getString(R.string.cancel)) { dialog, id ->
            dialog.dismiss()
        }

        builder.show()
    }

    /**
     * Initiate a facebook post on the user's timeline (with their permission) related to this request.
     */
    fun postToFacebook() {
        // The SDK is initialised before a ShareDialog is created from the activity.
        FacebookSdk.sdkInitialize(activity.applicationContext)
        val shareDialog = ShareDialog(activity)

        // If link sharing cannot be shown, the method returns without any feedback to the user.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val req_url = "https://www.civic-requests.example/request/" + requestView.requestId

            // initialize message content to share
            var quote = app.cityAppName
            if (!TextUtils.isEmpty(requestView.title)) {
                quote += " - " + requestView.title
            }

            quote += " - #" + requestView.requestId

            val shareLinkContent = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(req_url))
                    .setQuote(quote)
                    .build()

            shareDialog.show(shareLinkContent)

        }
    }


    /**
     * The dialog cannot be dismissed by back or outside touch, so only its buttons close it. Any
     * click dismisses first; then confirm runs the runnable and cancel calls cancel(). A null
     * runnable makes confirm do nothing beyond closing.
     */
    fun createFlagDialog(message: String, runnable: Runnable?) {
        val flagDialog = CustomAlertDialog(
                activity,
                message,
                "",
                activity.getString(R.string.yes),
                activity.getString(R.string.no)
        )
        flagDialog.setCancelable(false)
        flagDialog.setListener { v ->
            flagDialog.dismiss()
            when (v.id) {
                R.id.alertCancel -> flagDialog.cancel()
                R.id.alertConfirm -> runnable?.run()
            }
        }

        flagDialog.show()
    }

    /**
     * Used when marking inappropriate, in case they hit confirmation.
     */
    fun markInappropriate() {
        // Only flag if the current user hasn't already flagged
        var action: Runnable? = null
        // If the user has already flagged, action stays null, so the confirmation still appears
        // but confirming sends nothing.
        if (!this.requestView.isUserFlagged) {
            action = Runnable {
                contract.showFlagLoadingDialog("")
                RequestService.flagInappropriate(app, this.requestView.requestId)
            }
        }

        val message = activity.resources.getString(R.string.sureFlagRequest)
        createFlagDialog(message, action)
    }

    /**
     * Used when completing request, in case they hit confirmation.
     */
    fun completeRequest() {
        val message = activity.resources.getString(R.string.sureMarkCompleted)
        // Confirming opens a second list of closure reasons. The chosen reason's display text is
        // what goes to RequestService.flagCompleted.
        createFlagDialog(message, Runnable {
            val completedList = arrayOf(
                    activity.getString(R.string.closeRequestResolved),
                    activity.getString(R.string.closeRequestError),
                    activity.getString(R.string.closeRequestApplicable)
            ).toMutableList()

            val builderDialog = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            builderDialog.setAdapter(DialogItemAdapter(completedList)) { dialog, which ->
                if (completedList.size > which) {
                    contract.showFlagLoadingDialog("")
                    RequestService.flagCompleted(app, requestView.requestId, completedList[which])
                }
            }
            builderDialog.show()
        })

    }

    /**
     * Used when marking private, in case they hit confirmation.
     */
    fun markAsPrivate() {
        val message = activity.resources.getString(R.string.sureMarkPrivate)
        // Confirming shows the flag loading dialog and then asks RequestService to mark the
        // request private by id.
        createFlagDialog(message, Runnable {
            contract.showFlagLoadingDialog("")
            RequestService.flagPrivate(app, requestView.requestId)
        })
    }

    fun checkAutoFollow() {
        // autoFollowRequest is set from outside. When it is true, this repeats the follow flow,
        // for example after sign-in has completed.
        if (autoFollowRequest) {
            followRequest(requestView.isUserFollowing)
        }
    }

    fun checkCallingActivity(intent: Intent) {
        if (intent.extras != null) {
            val callerActivity = intent.getStringExtra("callerActivity")

            // if request reference activity is request confirmation, use request confirmation helper to show dialog
            if ("requestconfirmation" == callerActivity) {
                val b = intent.extras
                if (requestView.isDisplayForeignId) b!!.putBoolean("is_foreign_id", true)

                if (b != null) displayConfirmationDialog(b)
            }
        }
    }

    /**
     * Callbacks the hosting activity implements. The view model uses them to show and hide loading
     * dialogs, report messages, close the screen, start registration with a request code and
     * toggle the overflow menu.
     */
    interface RequestDetailImp {
        fun dismissLoadingDialog()
        fun showLoadingDialog(message: String)
        fun showFlagLoadingDialog(message: String)
        fun dismissFlagLoadingDialog()
        fun showMessage(message: String)
        fun quitActivity()
        fun launchRegistration(requestCode: Int)
        fun shouldShowMenu(shouldShow: Boolean)
        fun updateRequestView(requestView: RequestView)
    }
}
