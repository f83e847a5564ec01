/*
 * Drives the screen where a user reviews and submits a new request draft. It binds views from the
 * given root view, hosts three child fragments that each get the draft as a serialized argument,
 * and keeps the draft current as the address and attachment change. An attachment upload is
 * started through FileRefService and its result comes back through onFileRef, so a submit or an
 * address selection asked for mid-upload is recorded in flags and resumed there. Submission goes
 * through the contract, and its result event either redirects to the request details screen or
 * saves the draft again, then quits. loadBundle should run before setupActionBar and initElements
 * so they see the passed draft, and initElements must run before anything touches the lateinit
 * fragments.
 */
package bundle.android.viewmodel

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import bundle.android.PublicStuffApplication
import bundle.android.model.events.RequestSubmitEvent
import bundle.android.model.vo.RequestDraftVO
import bundle.android.network.mobileapi.models.FileRef
import bundle.android.network.mobileapi.models.events.FileRefEvent
import bundle.android.network.mobileapi.services.FileRefService
import bundle.android.utils.ColorUtil
import bundle.android.utils.FileUtils
import bundle.android.utils.Utils
import bundle.android.views.activities.fragments.FragmentNewRequestAddPhoto
import bundle.android.views.activities.fragments.FragmentNewRequestCustomFields
import bundle.android.views.activities.fragments.FragmentNewRequestSummary
import bundle.android.views.activity.base.RegistrationLauncherV3
import bundle.android.views.activity.base.RequestDetailsActivityV4
import bundle.android.views.dialogs.CustomProgressDialog

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.lornenex.psmobile.R

import java.io.File

/**
 * Holds the state and click handling for the request detail screen, while the contract carries out
 * navigation, error display and the delete confirmation for it.
 */
class FragmentRequestDetailViewModel(

    /**
     * The main `View` pertaining to `FragmentRequestDetail`.
     */
    var view: View,

    /**
     * The Singleton instance of `PublicStuffApplication`.
     */
    var app: PublicStuffApplication,

    /**
     * A class that **manages** fragments within an `Activity`.
     */
    var fragmentManager: FragmentManager?,

    /**
     * An interface for this ViewModel. See [FragmentRequestNewCaseImpl].
     */
    var contract: FragmentRequestNewCaseImpl


) {

    /**
     * Keeps the bundle last given to loadBundle; getBundleInformation builds a fresh bundle
     * instead of reusing this one.
     */
    var bundle: android.os.Bundle? = null

    /**
     * A `LinearLayout` element for the "Delete Draft" _UI Element_.
     */
    @BindView(R.id.deleteDraftButtonLayout)
    lateinit var deleteDraftButtonLayout: LinearLayout

    /**
     * Lateinit `FragmentNewRequestAddPhoto` _instance_.
     */
    lateinit var fragmentAddPhoto: FragmentNewRequestAddPhoto


    /**
     * Lateinit `FragmentNewRequestSummary` _instance_.
     */
    lateinit var fragmentSummary: FragmentNewRequestSummary


    /**
     * Lateinit `FragmentNewRequestCustomFields` _instance_.
     */
    lateinit var fragmentCustomFields: FragmentNewRequestCustomFields

    /**
     * Submit area; initElements gives it the city background, and ButterKnife routes its clicks to
     * onSubmitButtonLayout.
     */
    @BindView(R.id.submitButtonLinearLayout)
    lateinit var mLinearLayoutSubmit: LinearLayout

    /**
     * Label of the delete button, tinted with the city base colour in initElements.
     */
    @BindView(R.id.deleteDraftTV)
    lateinit var deleteDraftTv: TextView

    /**
     * Only updatePrivacySectionDescription writes to this view.
     */
    @BindView(R.id.privacyDescription)
    lateinit var privacyDescription: TextView


    /**
     * Constant for logging info, errors, verbose, etc.
     */
    val TAG = "FragmentRequestDetailViewModel"

    /**
     * Is there an ongoing upload?
     */
    var isUploadingAttachment = false

    /**
     * Should the upload be cancelled?
     */
    var hasToBeCancelled = false

    /**
     * Is the user ready to submit his Request?
     *
     * *Meaning*: is the upload finished?
     */
    var isReadyToSubmit = false

    /**
     * Has the user to wait the end of the upload before launching selection of address?
     */
    var hasToWaitAddressSelection = false

    /**
     * Path of the attachment currently uploading.
     */
    var currentPathToAttachment = ""



    /**
     * The `RequestDraftVO` _instance_ pertaining to the current Request Draft.
     */
    var requestDraftVO  = RequestDraftVO()


    /**
     * Progress Dialog to delay Request Submission.
     */
    var submitDialog : CustomProgressDialog = CustomProgressDialog(view.context, view.context.getString(R.string.submitRequest))

    /**
     * Progress Dialog to wait for feedback when trying to discard or update a _Request Draft_.
     */
    var loadingDialog : CustomProgressDialog = CustomProgressDialog(view.context, view.context.getString(R.string.loadingDialog))

    /**
     * Progress Dialog to delay Draft Deletion.
     */
    var deleteProgressDialog : CustomProgressDialog = CustomProgressDialog(view.context, view.context.getString(R.string.delDraft))




    init {
        // Fills every @BindView field and wires the @OnClick handlers from the root view. It sits
        // after all property initializers, so the three dialogs already exist when binding runs.
        ButterKnife.bind(this, view)
    }

    /**
     * Replaces the draft only when the bundle has a "requestDraft" entry; otherwise the empty
     * RequestDraftVO made at construction stays. The delete button is shown whenever
     * "key_load_from_draft" is present, whatever its value, and nothing here hides it again.
     */
    fun loadBundle(bundle: android.os.Bundle?){

        this.bundle = bundle

        if(bundle!=null && bundle.get("requestDraft")!=null)
            requestDraftVO = this.bundle?.get("requestDraft") as RequestDraftVO
        if(bundle!=null && this.bundle?.get("key_load_from_draft")!=null){
            deleteDraftButtonLayout.visibility = View.VISIBLE
        }
    }

    /**
     * This method is responsible for setting up the action bar.
     */
    fun setupActionBar(appCompatActivity: AppCompatActivity){

        // Without a request type the screen can be neither titled nor submitted, so it reports an
        // error and asks the contract to quit.
        if (requestDraftVO.requestType == null){
            contract.showError(R.string.an_error_occured)
            contract.quit()
        } else {
            appCompatActivity.supportActionBar?.title = requestDraftVO.requestType.name
            if (appCompatActivity.supportActionBar != null)
                appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        }
    }

    /**
     * This method initializes elements
     */
    fun initElements(){

        // The three fragments are added in separate transactions, in the order add-photo, summary,
        // custom fields. Each goes into its own container, with a tag equal to its class name and
        // its own Bundle holding the current draft; fragmentManager must be non-null here, or !!
        // throws.
        fragmentAddPhoto  = FragmentNewRequestAddPhoto()
        val bundle = android.os.Bundle()
        bundle.putSerializable("requestDraft",requestDraftVO)
        fragmentAddPhoto.arguments = bundle

        fragmentManager!!.beginTransaction()
                .add(R.id.fragmentAddPhotoLayout,fragmentAddPhoto, "FragmentNewRequestAddPhoto")
                .commit()

        fragmentSummary = FragmentNewRequestSummary()

        val bundleSummary = android.os.Bundle()
        bundleSummary.putSerializable("requestDraft",requestDraftVO)
        fragmentSummary.arguments = bundleSummary

        fragmentManager!!.beginTransaction()
                .add(R.id.fragmentSummaryLayout,fragmentSummary, "FragmentNewRequestSummary")
                .commit()


        fragmentCustomFields = FragmentNewRequestCustomFields()
        val bundleForFragmentCustom = android.os.Bundle()

        bundleForFragmentCustom.putSerializable("requestDraft",requestDraftVO)
        fragmentCustomFields.arguments = bundleForFragmentCustom


        fragmentManager!!.beginTransaction()
                .add(R.id.fragmentCustomFieldsLayout,fragmentCustomFields, "FragmentNewRequestCustomFields")
                .commit()

        // Applies the city colours to the submit area, the delete label and the delete button
        // outline.
        Utils.setCityBackgroundView(app, mLinearLayoutSubmit)
        deleteDraftTv.setTextColor(Color.parseColor(app.cityBaseColor))
        ColorUtil.applyAgencyColorToOutlineBox (deleteDraftButtonLayout,app)

        if (requestDraftVO.requestType?.forcePrivate!=null){
            if (requestDraftVO.requestType?.forcePrivate == 1){
            }
        }

    }

    /**
     * A method for updating the privacy description within the UI
     */
    fun updatePrivacySectionDescription(message: String){
        privacyDescription.text = message
    }

    /**
     * Builds a new bundle holding only the current draft under "requestDraft"; both submission and
     * the success redirect start from it.
     */
    fun getBundleInformation(): android.os.Bundle{

        val bundle = android.os.Bundle()
        bundle.putSerializable("requestDraft",requestDraftVO)
        return  bundle
    }

    /**
     * Closes the progress dialog that onDeleteButtonClicked just opened, so it does not stay
     * behind the confirmation dialog the contract shows next.
     */
    fun promptDelete(requestDraftVO: RequestDraftVO){
        if(deleteProgressDialog!=null && deleteProgressDialog.isShowing)
            deleteProgressDialog.dismiss()
        contract.showDeleteConfirmationDialog(requestDraftVO)
    }

    /**
     * Expects the address picker's result intent to carry the updated draft under "requestDraft".
     * When it is there, the draft is replaced and then pushed to the summary and custom-field
     * fragments so they show the same data; a null intent or a missing extra changes nothing.
     */
    fun updateAddress(data: Intent?){

        if(data?.getSerializableExtra("requestDraft")!=null){
            updateDraft(data.getSerializableExtra("requestDraft") as RequestDraftVO)
            fragmentSummary.updateLocation(requestDraftVO)
            fragmentCustomFields.updateDraft(requestDraftVO)
        }
    }

    fun updateDraft(requestDraftVO: RequestDraftVO){
        this.requestDraftVO = requestDraftVO
    }

    /**
     * Saves the draft only when app.userApiKey is non-empty, the same guard the submit paths use.
     */
    fun onResume(){
        if(!TextUtils.isEmpty(app.userApiKey))
            app.saveAsDraft(requestDraftVO)
    }

    /**
     * Removes each child fragment with commitAllowingStateLoss, because this can run after the
     * host has saved its state, where a plain commit throws IllegalStateException.
     */
    fun onDetached(){

        fragmentManager!!.beginTransaction().remove(fragmentAddPhoto).commitAllowingStateLoss()
        fragmentManager!!.beginTransaction().remove(fragmentSummary).commitAllowingStateLoss()
        fragmentManager!!.beginTransaction().remove(fragmentCustomFields).commitAllowingStateLoss()
    }


    /**
     * An upload still running when the screen stops is handled as a failure: the flags are cleared
     * and the photo is detached.
     */
    fun onStop() {
        if (isUploadingAttachment) {
            attachmentFailed()
        }
    }

    /**
     * Shows the submit dialog, then either submits now or, while an upload runs, sets
     * isReadyToSubmit. For example, tapping submit mid-upload sets the flag with the dialog up;
     * when the upload succeeds, onFileRef clears the flag and calls this again, which then
     * submits.
     */
    fun onSubmitRequestResult(){

        if(requestDraftVO!=null){


            if(submitDialog!=null && !submitDialog.isShowing)
                submitDialog.show()

            if (!isUploadingAttachment) {
                // Submit Request
                contract.submitRequest(getBundleInformation())
            } else {
                // TODO Disable submit button?

                // Will submit Request once upload finished
                isReadyToSubmit = true
            }
        }else{
            errorRedirect()

        }

    }

    fun errorRedirect(){
        contract.showError(R.string.an_error_occured)
    }

    /**
     * Custom-field validation comes first, then the draft is saved for users with an API key.
     * Submission goes ahead only if a request type is set and either no address is required or the
     * address is non-empty; any other case shows the location error dialog. Users without an API
     * key are sent to registration with the draft instead of submitting.
     */
    @OnClick(R.id.submitButtonLinearLayout)
    internal fun onSubmitButtonLayout(){

        if(fragmentCustomFields.validate(requestDraftVO)){
            if(!TextUtils.isEmpty(app.userApiKey)){
                app.saveAsDraft(requestDraftVO)
            }
            if (requestDraftVO.requestType!=null && (requestDraftVO.requestType.isAddressRequired == false ||
                            (requestDraftVO.requestType.isAddressRequired == true  && !TextUtils.isEmpty(requestDraftVO.address)))) {
                if(TextUtils.isEmpty(app.userApiKey)){
                    contract.launchRegistrationActivity(requestDraftVO,RegistrationLauncherV3::class.java)

                }else
                    onSubmitRequestResult()
            } else {
                Utils.showErrorLocationDialog(view.context)
            }
        }
    }

    /**
     * The progress dialog opened here is dismissed right away by promptDelete before the
     * confirmation appears.
     */
    @OnClick(R.id.deleteDraftButtonLayout)
    fun onDeleteButtonClicked(){
        deleteProgressDialog.show()
        promptDelete(requestDraftVO)
    }

    /**
     * An empty path fails at once. Otherwise the first lambda passed to Utils.noConnectionDialog
     * starts the upload and the second reports failure. Only the start happens here; the result
     * arrives later in onFileRef. currentPathToAttachment is kept so that a retry can upload the
     * same file again.
     */
    fun uploadAttachment(pathToAttachment: String){
        if (!TextUtils.isEmpty(pathToAttachment)) {

            Utils.noConnectionDialog(view.context, {
                var file = File(pathToAttachment)
                if (file.exists()) {
                    val mimeType = FileUtils.getMimeType(file)
                    if (!TextUtils.isEmpty(mimeType)) {
                        // TODO Add a loading
                        // TODO Notify user that will lose his attachment?
                        isUploadingAttachment = true
                        currentPathToAttachment = pathToAttachment
                        FileRefService.uploadFile(view.context, file, mimeType)
                    } else {
                        Log.e(TAG, "couldn't resolve MIME type")
                        attachmentFailed()
                    }
                } else {
                    Log.e(TAG, "couldn't resolve file path")
                    attachmentFailed()
                }
            }, {
                    attachmentFailed()

            }, false)

        } else {
            Log.e(TAG, "pathToAttachment is null or empty")
            attachmentFailed()
        }
    }

    /**
     * If removeAttachments marked the upload as cancelled, the result is dropped and the flags are
     * reset, so a removed photo is not re-attached. On success the file ref becomes the draft's
     * attachment and a deferred action resumes, with a pending submit taking precedence over
     * address selection. On failure the user can retry with the stored path or give up through
     * attachmentFailed.
     */
    fun onFileRef(event: FileRefEvent) {
        if (!hasToBeCancelled) {
            if (event.isSuccessful) {
                val fileRef = event.model
                Log.d(TAG, "file uploaded successfully, id = " + fileRef.id)
                addAttachment(fileRef)
                isUploadingAttachment = false
                currentPathToAttachment = ""
                if (isReadyToSubmit) {
                    isReadyToSubmit = false
                    onSubmitRequestResult()
                } else if (hasToWaitAddressSelection) {
                    hasToWaitAddressSelection = false
                    if (loadingDialog != null && loadingDialog.isShowing)
                        loadingDialog.dismiss()
                    redirectToAddressSelection()
                }
            } else {
                Utils.showRetryDialog(view.context, view.context.getString(R.string.attachmentFailed), {
                    uploadAttachment(currentPathToAttachment)
                }, {
                    attachmentFailed()
                })

            }
        } else {
            isUploadingAttachment = false
            currentPathToAttachment = ""
            hasToBeCancelled = false
        }
    }

    /**
     * With no upload running, popping the back stack leaves the add-photo step. Otherwise it shows
     * the loading dialog and sets a flag so onFileRef finishes the redirect once the upload
     * succeeds.
     */
    fun redirectToAddressSelection() {

        if (!isUploadingAttachment)
            fragmentManager?.popBackStack() // Fragment AddPhoto
        else {
            // Reloading
            if (loadingDialog != null && !loadingDialog.isShowing)
                loadingDialog.show()
            hasToWaitAddressSelection = true
        }
    }

    /**
     * Resets every upload flag so a pending submit or address selection is not triggered later,
     * closes the dialog each of them left showing, then detaches the photo from the add-photo
     * fragment if it is still attached.
     */
    fun attachmentFailed() {
        isUploadingAttachment = false
        currentPathToAttachment = ""
        if (isReadyToSubmit && submitDialog.isShowing)
            submitDialog.dismiss()
        isReadyToSubmit = false
        if (hasToWaitAddressSelection && loadingDialog.isShowing)
            loadingDialog.dismiss()
        hasToWaitAddressSelection = false
        // Detach attachment
        if (fragmentAddPhoto != null && fragmentAddPhoto.isAdded)
            fragmentAddPhoto.onDialogRemoveClick(null)

        contract.showError(R.string.attachmentFailed)
    }

    /**
     * Clearing first keeps at most one attachment on the draft, so a second upload replaces the
     * first.
     */
    fun addAttachment(fileRef: FileRef){

        // TODO number of pictures accepted?
        requestDraftVO.attachments.clear()
        requestDraftVO.attachments.add(fileRef)
    }

    /**
     * Clears the draft's attachments at once. The flag is reset first so a stale cancel cannot
     * drop a later upload, and it is set again only while an upload is in flight, so that
     * onFileRef discards that result instead of re-adding it.
     */
    fun removeAttachments(){
        requestDraftVO.attachments.clear()

        hasToBeCancelled = false
        if (isUploadingAttachment) {
            hasToBeCancelled = true
        }
    }

    /**
     * Dismisses the submit dialog first because it was left showing by onSubmitRequestResult(). On
     * success, the redirect bundle carries the draft plus request_id, is_private, the type's
     * confirmation text when non-empty, and callerActivity "requestconfirmation". On failure, an
     * analytics event is sent and any error message is shown. When offline, the draft is marked
     * toSendOnConnectivity and a try-again message is shown, and users with an API key get the
     * draft saved again.
     */
    fun onSubmitRequestResult(event: RequestSubmitEvent) {


        if (submitDialog!=null && submitDialog.isShowing)
            submitDialog.dismiss()

        if (event.type == RequestSubmitEvent.Type.REQUEST_SUBMIT_SUCCESS) {

            val requestId = event.requestId
            val bundle = getBundleInformation()
            bundle.putInt("request_id",requestId)
            bundle.putBoolean("is_private", requestDraftVO.isPrivate)

            if (!TextUtils.isEmpty(requestDraftVO.requestType.confirmation))
                bundle.putString("request_type_message", requestDraftVO.requestType.confirmation)
            bundle.putString("callerActivity","requestconfirmation")
            contract.redirectTo(bundle, RequestDetailsActivityV4::class.java)

        } else {
            app.sendAnalyticsEvent("REQUEST", "REQUEST_SUBMISSION_FAILURE", "0")
            if (!TextUtils.isEmpty(event.errorMsg))
                contract.showError(event.errorMsg)
            if(requestDraftVO!=null){
                if(!Utils.isNetworkAvailable(view.context)){
                    requestDraftVO.toSendOnConnectivity = true
                    contract.showError(R.string.tryAgain)
                }
                if(!TextUtils.isEmpty(app.userApiKey))
                    app.saveAsDraft(requestDraftVO)
            }else{
                errorRedirect()
            }
        }
        // Runs after both branches, so the screen closes whether submission succeeded or not.
        contract.quit()
    }

}
