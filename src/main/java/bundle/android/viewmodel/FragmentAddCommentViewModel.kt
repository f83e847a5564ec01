/*
 * Gathers the text and at most one uploaded file for a comment on a request, then posts them
 * through CommentService. A file upload runs apart from posting: uploadAttachment starts it and
 * sets isUploadingAttachment, and onUploadFileAttachmentSuccess must be called with the result. If
 * the user submits while an upload is still running, postComment only sets isReadyToSubmit, and
 * the success handler then posts the comment. The setAndDisplayImg overloads decode a preview
 * image and pass it to the contract for display.
 */
package bundle.android.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView.ScaleType
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import bundle.android.PublicStuffApplication
import bundle.android.network.legacy.models.request_view.RequestView
import bundle.android.network.legacy.services.CommentService
import bundle.android.network.mobileapi.models.FileRef
import bundle.android.network.mobileapi.models.events.FileRefEvent
import bundle.android.network.mobileapi.services.FileRefService
import bundle.android.utils.FileUtils
import bundle.android.utils.Utils
import bundle.android.views.elements.extendedcomponents.AccelaInputView
import com.lornenex.psmobile.R
import java.io.File

class FragmentAddCommentViewModel(var activity: FragmentActivity?, var requestView: RequestView, var contract: FragmentAddCommentImp) {
    var TAG = FragmentAddCommentViewModel::class.simpleName

    var app: PublicStuffApplication = activity?.application as PublicStuffApplication
    var attachments: MutableList<FileRef> = ArrayList()
    var currentPathToAttachment: String = ""

    /**
     * These three flags are the shared upload state; resetCommentPost clears the upload flag, the
     * pending path and the cancel flag, but not isReadyToSubmit.
     */
    var isUploadingAttachment: Boolean = false
    var isReadyToSubmit: Boolean = false
    var hasToBeCancelled: Boolean = false

    interface FragmentAddCommentImp {
        fun displayImageOnImageView(image: Bitmap?, scaleType: ScaleType?)
        fun popBackStack()
        fun requestFocus()
        fun setErrorMessage(title: String?, message: String?)
        fun attachmentFailed()
    }

    fun postComment(commentInput: AccelaInputView) {
        // A blank comment is never posted, even when an attachment is ready; the contract is given
        // an error title and message instead.
        if (commentInput.editableText.toString().length != 0) {
            if (!isUploadingAttachment) {
                CommentService.postComment(
                        app,
                        requestView.requestId,
                        commentInput.text.toString(),
                        attachments
                )
            } else {
                // Posting is deferred rather than sent without the file that is still uploading;
                // onUploadFileAttachmentSuccess finishes the post.
                isReadyToSubmit = true
            }
        } else {
            contract.setErrorMessage(activity?.getString(R.string.errorRequest), activity?.getString(R.string.plsEnterComment))
        }
    }

    fun onUploadFileAttachmentSuccess(fileRefEvent: FileRefEvent, commentInput: AccelaInputView) {
        // Clearing first keeps at most one attachment, so a second upload replaces the first
        // instead of adding to it.
        attachments.clear()
        attachments.add(fileRefEvent.model)

        isUploadingAttachment = false
        currentPathToAttachment = ""

        // The flag is reset before posting, so a later success event cannot post the same comment
        // a second time.
        if (isReadyToSubmit) {
            isReadyToSubmit = false
            CommentService.postComment(
                    app,
                    requestView.requestId,
                    commentInput.text.toString(),
                    attachments
            )
        }
    }

    fun resetCommentPost() {
        isUploadingAttachment = false
        currentPathToAttachment = ""
        hasToBeCancelled = false
    }

    fun onDialogRemoveClick(dialog: DialogFragment?) {
        // Records whether an upload was still in flight when the user removed the attachment.
        hasToBeCancelled = isUploadingAttachment
        attachments.clear()
    }

    fun uploadAttachment(pathToAttachment: String) {
        if (!TextUtils.isEmpty(pathToAttachment)) {
            // Passes two callbacks: the first checks the file and starts the upload, and the
            // second only reports failure to the contract.
            Utils.noConnectionDialog(
                    activity,
                    {
                        val fileToUpload = File(pathToAttachment)
                        if (fileToUpload.exists()) {
                            val mimeType = FileUtils.getMimeType(fileToUpload)
                            // A file whose MIME type can't be resolved is never uploaded, and the
                            // upload flags stay unchanged.
                            if (!TextUtils.isEmpty(mimeType)) {
                                isUploadingAttachment = true
                                currentPathToAttachment = pathToAttachment

                                FileRefService.uploadFile(activity, fileToUpload, mimeType)
                            } else {
                                Log.e(TAG, "couldn't resolve MIME type")
                                contract.attachmentFailed()
                            }
                        } else {
                            Log.e(TAG, "couldn't resolve file path")
                            contract.attachmentFailed()
                        }
                    },
                    { contract.attachmentFailed() },
                    false
            )
        } else {
            Log.e(TAG, "pathToAttachment is null or empty")
            contract.attachmentFailed()
        }

    }

    fun setAndDisplayImg(bitmap: Bitmap?, scaleType: ScaleType?) {
        contract.displayImageOnImageView(bitmap, scaleType)
    }

    fun setAndDisplayImg(pictureFile: File?, scaleType: ScaleType?) {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // The file is decoded at a quarter of its width and height, so a 4000x3000 photo becomes
        // 1000x750; RGB_565 uses 2 bytes per pixel, so it takes about 1.5 MB.
        options.inSampleSize = 4

        var myBitmap = BitmapFactory.decodeFile(pictureFile?.absolutePath, options)
        // Rotation is applied after decoding, to the already downsampled bitmap.
        myBitmap = Utils.rotateBitmap(pictureFile, myBitmap)

        setAndDisplayImg(myBitmap, scaleType)
    }

    fun setAndDisplayImg(imgResource: Int, scaleType: ScaleType?) {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        // Resources are only halved, for example 800x600 becomes 400x300.
        options.inSampleSize = 2

        var myBitmap = BitmapFactory.decodeResource(activity?.resources, imgResource, options)

        setAndDisplayImg(myBitmap, scaleType)
    }

}
