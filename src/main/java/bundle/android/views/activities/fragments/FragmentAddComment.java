/*
 * Hosts the comment form for the request given in the "request_view" argument and hands posting,
 * image display and upload state to FragmentAddCommentViewModel, which calls back through the
 * FragmentAddCommentImp methods. An attachment comes from the camera, whose thumbnail bitmap is
 * written as a JPEG, or from a picked document copied into the cache directory; attachFile then
 * shows it and starts its upload. While started, the fragment listens on the EventBus: a
 * FileRefEvent reports the upload, and a CommentEvent reports the post, after which the form is
 * cleared and the fragment leaves the back stack. Each failure to get or upload a file goes
 * through attachmentFailed, which resets the attachment state.
 */
package bundle.android.views.activities.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import bundle.android.PublicStuffApplication;
import bundle.android.model.events.CommentEvent;
import bundle.android.network.legacy.models.request_view.RequestView;
import bundle.android.network.mobileapi.models.events.FileRefEvent;
import bundle.android.utils.FilePickerUtils;
import bundle.android.utils.FileUtils;
import bundle.android.utils.Utils;
import bundle.android.viewmodel.FragmentAddCommentViewModel;
import bundle.android.views.dialogs.CameraDialog;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.FragmentAddCommentBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The comment box under a request's feed: text plus one optional uploaded file, posted through
 * FragmentAddCommentViewModel.
 */
public class FragmentAddComment extends Fragment implements FragmentAddCommentViewModel.FragmentAddCommentImp {

    /**
     * These codes keep camera results apart from picker results in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 11;
    private static final int REQUEST_PICK = 12;

    private FragmentAddCommentBinding binding;
    private FragmentAddCommentViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAddCommentBinding.inflate(inflater, container, false);
        RequestView requestView = requireArguments().getParcelable("request_view");
        // Created here, so getViewModel returns null before onCreateView has run.
        viewModel = new FragmentAddCommentViewModel(getActivity(), requestView, this);
        PublicStuffApplication app = (PublicStuffApplication) requireActivity().getApplication();
        binding.fragmentAddCommentUsername.setText(app.getUserEmail());
        binding.fragmentAddCommentThumbnailGroup.setVisibility(View.GONE);
        binding.fragmentAddCommentPost.setOnClickListener(v -> viewModel.postComment(binding.fragmentAddCommentInput));
        // The dialog is told whether the thumbnail is visible, that is, whether an attachment is
        // showing now.
        binding.fragmentAddCommentCamera.setOnClickListener(v -> CameraDialog.newInstance(
                binding.fragmentAddCommentThumbnailGroup.getVisibility() == View.VISIBLE).show(getParentFragmentManager(), "CameraDialog"));
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // Focus returns to the input each time the fragment starts.
        requestFocus();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public FragmentAddCommentViewModel getViewModel() {
        return viewModel;
    }

    public void takePicture() {
        // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small bitmap in the "data"
        // extra, and onActivityResult saves that bitmap.
        startForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void pickFile(String mimeType) {
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream, which
        // copyToCache needs.
        startForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE), REQUEST_PICK);
    }

    private void startForResult(Intent intent, int requestCode) {
        try {
            // When no app can handle the intent, the result is handled like a failed attachment.
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            attachmentFailed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or pick, or an empty result, leaves the form as it was.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        try {
            File file;
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The timestamp keeps names apart between attachments, e.g. comment_<millis>.jpg
                // in the cache directory.
                file = new File(requireContext().getCacheDir(), "comment_" + System.currentTimeMillis() + ".jpg");
                // JPEG at quality 90 of 100; try-with-resources closes the file before it is
                // attached.
                try (OutputStream out = new FileOutputStream(file)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else if (requestCode == REQUEST_PICK && data.getData() != null) {
                file = copyToCache(data.getData());
            } else {
                // A result that matches neither case is dropped without a message.
                return;
            }
            attachFile(file);
        } catch (Exception e) {
            attachmentFailed();
        }
    }

    private File copyToCache(Uri uri) throws Exception {
        // The extension comes from the content type. For example, application/pdf gives
        // comment_<millis>.pdf, and an unknown type gives a name with no extension.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(requireContext().getContentResolver().getType(uri));
        File file = new File(requireContext().getCacheDir(), "comment_" + System.currentTimeMillis()
                + (TextUtils.isEmpty(extension) ? "" : "." + extension));
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The stream is copied in 8 KB chunks until read returns -1, and both streams close
            // when the block ends.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        }
        return file;
    }

    /**
     * Shows the file (its picture, or the placeholder of its type) and uploads it.
     */
    public void attachFile(File file) {
        String mimeType = FileUtils.getMimeType(file);
        // An image shows itself, cropped to fill; any other type shows the placeholder for its
        // type, centred inside.
        if (FilePickerUtils.isImage(mimeType)) {
            viewModel.setAndDisplayImg(file, ImageView.ScaleType.CENTER_CROP);
        } else {
            viewModel.setAndDisplayImg(FilePickerUtils.getPlaceholderFromMime(mimeType, false), ImageView.ScaleType.CENTER_INSIDE);
        }
        // The upload starts right after the attachment is shown, and its result comes back as a
        // FileRefEvent.
        viewModel.uploadAttachment(file.getPath());
    }

    public void removeAttachment(DialogFragment dialog) {
        viewModel.onDialogRemoveClick(dialog);
        // Hiding the thumbnail group also makes the next camera dialog open as if nothing were
        // attached.
        binding.fragmentAddCommentThumbnailGroup.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileRefEvent(FileRefEvent event) {
        // An event that arrives while the view model is neither cancelling nor uploading changes
        // nothing.
        if (viewModel.getHasToBeCancelled()) {
            // the attachment was removed while it uploaded: the late result is dropped
            viewModel.resetCommentPost();
        } else if (viewModel.isUploadingAttachment()) {
            // Only a success passes the file reference on with the input; a failure resets like
            // any other attachment failure.
            if (event.isSuccessful()) {
                viewModel.onUploadFileAttachmentSuccess(event, binding.fragmentAddCommentInput);
            } else {
                attachmentFailed();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(CommentEvent event) {
        // Other comment event types leave the form as it is.
        if (event.getType() == CommentEvent.Type.COMMENT_POST_SUCCESS) {
            binding.fragmentAddCommentInput.setText("");
            viewModel.getAttachments().clear();
            binding.fragmentAddCommentThumbnailGroup.setVisibility(View.GONE);
            // The fragment leaves the back stack once the comment is posted.
            popBackStack();
        }
    }

    @Override
    public void displayImageOnImageView(@Nullable Bitmap image, @Nullable ImageView.ScaleType scaleType) {
        binding.fragmentAddCommentImage.setImageBitmap(image);
        // A null scale type keeps the current one.
        if (scaleType != null) binding.fragmentAddCommentImage.setScaleType(scaleType);
        binding.fragmentAddCommentThumbnailGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void popBackStack() {
        // isAdded stops a late callback from popping after the fragment has been detached, when it
        // has no fragment manager.
        if (isAdded()) getParentFragmentManager().popBackStack();
    }

    @Override
    public void requestFocus() {
        binding.fragmentAddCommentInput.requestFocus();
    }

    @Override
    public void setErrorMessage(@Nullable String title, @Nullable String message) {
        Utils.showInfoDialog(getActivity(), title, message);
    }

    @Override
    public void attachmentFailed() {
        // Posting state, the submit flag and the attachment list are all reset before the toast,
        // so a retry starts with no attachment.
        viewModel.resetCommentPost();
        viewModel.setReadyToSubmit(false);
        viewModel.getAttachments().clear();
        binding.fragmentAddCommentThumbnailGroup.setVisibility(View.GONE);
        Toast.makeText(getContext(), R.string.attachmentFailed, Toast.LENGTH_SHORT).show();
    }
}
