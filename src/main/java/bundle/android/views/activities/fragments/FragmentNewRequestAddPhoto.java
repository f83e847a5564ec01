/*
 * Lets the user attach one file to a new request and shows it. A tap opens a CameraDialog, whose
 * choices arrive as CameraDialogEvents and start the camera, video, gallery or file picker through
 * pick. onActivityResult turns the result into a file in the app's cache, either by saving the
 * camera bitmap as JPEG or by copying the picked content. attach then previews the file and posts
 * its path in an upload PhotoAttachmentEvent. Removing clears the preview and posts a remove
 * event.
 */
package bundle.android.views.activities.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.internalobserver.CameraDialogEvent;
import bundle.android.network.internalobserver.PhotoAttachmentEvent;
import bundle.android.utils.FilePickerUtils;
import bundle.android.utils.FileUtils;
import bundle.android.views.dialogs.CameraDialog;

import com.lornenex.psmobile.databinding.FragmentNewRequestAddPhotoBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The attachment of a new request: taken with the camera, picked from the gallery or the files,
 * shown, and handed to the summary screen for upload (PhotoAttachmentEvent); or removed.
 */
public class FragmentNewRequestAddPhoto extends AbstractFragment implements CameraDialog.CameraDialogListener {

    /**
     * The request codes are kept distinct so onActivityResult can tell the camera result, whose
     * picture may come only as an extra, from the others.
     */
    static final int REQUEST_CAMERA = 10700;
    static final int REQUEST_VIDEO = 10701;
    static final int REQUEST_GALLERY = 10702;
    static final int REQUEST_FILE = 10703;

    private FragmentNewRequestAddPhotoBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewRequestAddPhotoBinding.inflate(inflater, container, false);
        binding.mLayoutCamera.setOnClickListener(v -> showCameraDialog(false));
        binding.mLayoutCameraSelected.setOnClickListener(v -> showCameraDialog(true));
        // The delete icon removes the attachment directly, without opening the dialog.
        binding.imageAttachDeleteIcon.setOnClickListener(v -> onDialogRemoveClick(null));
        RequestDraftVO draft = getArguments() != null ? (RequestDraftVO) getArguments().getSerializable("requestDraft") : null;
        // A draft that already has attachments opens in the selected state. It shows a placeholder
        // for the first attachment's type, not a preview of its content.
        boolean attached = draft != null && !draft.getAttachments().isEmpty();
        if (attached) {
            binding.mImageViewCameraSelected.setImageResource(
                    FilePickerUtils.getPlaceholderFromMime(draft.getAttachments().get(0).getContentType(), false));
        }
        showSelected(attached);
        return binding.getRoot();
    }

    private void showSelected(boolean selected) {
        binding.mLayoutCamera.setVisibility(selected ? View.GONE : View.VISIBLE);
        binding.mLayoutCameraSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
    }

    private void showCameraDialog(boolean showRemove) {
        // showRemove decides whether the dialog offers removal; only the selected layout passes
        // true.
        CameraDialog.newInstance(showRemove).show(getChildFragmentManager(), "CameraDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraDialogEvent(CameraDialogEvent event) {
        switch (event.type) {
            case DIALOG_CAMERA_CLICKED:
                onDialogCameraClick(event.data);
                break;
            case DIALOG_VIDEO_CLICKED:
                onDialogVideoClick(event.data);
                break;
            case DIALOG_CAMERA_GALLERY:
                onDialogGalleryClick(event.data);
                break;
            case DIALOG_FILE_CLICKED:
                onDialogFileClick(event.data);
                break;
            case DIALOG_REMOVE_CLICKED:
                onDialogRemoveClick(event.data);
                break;
            // Any other event type counts as a cancel, which does nothing.
            default:
                onDialogCancelClick(event.data);
                break;
        }
    }

    @Override
    public void onDialogCameraClick(DialogFragment dialog) {
        pick(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    @Override
    public void onDialogVideoClick(DialogFragment dialog) {
        pick(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), REQUEST_VIDEO);
    }

    @Override
    public void onDialogGalleryClick(DialogFragment dialog) {
        pick(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
    }

    @Override
    public void onDialogFileClick(DialogFragment dialog) {
        // CATEGORY_OPENABLE limits the choice to content that can be opened as a stream, which
        // copyToCache needs.
        pick(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE), REQUEST_FILE);
    }

    /**
     * Also how the summary screen detaches a failed upload (with a null dialog).
     */
    @Override
    public void onDialogRemoveClick(DialogFragment dialog) {
        // Before onCreateView has run there is no binding, and then nothing is cleared or posted.
        if (binding == null) return;
        binding.mImageViewCameraSelected.setImageDrawable(null);
        showSelected(false);
        EventBus.getDefault().post(new PhotoAttachmentEvent(PhotoAttachmentEvent.TYPE.REMOVE_ATTACHMENT, null));
    }

    @Override
    public void onDialogCancelClick(DialogFragment dialog) {
    }

    private void pick(Intent intent, int requestCode) {
        try {
            // startActivityForResult throws when no app handles the intent; that case is logged
            // and the tap does nothing else.
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app for " + intent.getAction());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without result data, leaves the current attachment unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        File file = null;
        try {
            // ACTION_IMAGE_CAPTURE without an output URI returns a small bitmap under the "data"
            // extra instead of a content URI, and that bitmap is saved here. Any result with a URI
            // is copied instead.
            if (requestCode == REQUEST_CAMERA && data.getData() == null && data.getExtras() != null) {
                file = saveBitmap((Bitmap) data.getExtras().get("data"));
            } else if (data.getData() != null) {
                file = copyToCache(data.getData());
            }
        } catch (Exception e) {
            // Any read or write failure leaves file null, so nothing is attached.
            Log.e(TAG, "attachment not read", e);
        }
        if (file != null) attach(file);
    }

    private File saveBitmap(Bitmap bitmap) throws Exception {
        // The timestamp in the name keeps each capture from overwriting an earlier one in the
        // cache.
        File file = new File(requireContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    // The upload reads a file, so the picked content is copied to the cache under its own name.
    private File copyToCache(Uri uri) throws Exception {
        ContentResolver resolver = requireContext().getContentResolver();
        String name = null;
        // DISPLAY_NAME is the name the providing app shows. If the query fails or returns no row,
        // the name falls back to the URI's last path segment, then to "attachment".
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (Exception e) {
            name = null;
        }
        if (name == null) name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "attachment";
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
        // An extension taken from the MIME type is added only when the name has none; for example,
        // "IMG_1" of type image/jpeg becomes "IMG_1.jpg".
        if (!name.contains(".") && extension != null) name += "." + extension;
        // The timestamp prefix keeps two picks with the same name apart.
        File file = new File(requireContext().getCacheDir(), System.currentTimeMillis() + "_" + name);
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB blocks until read reports no more bytes.
            for (int read; (read = in.read(buffer)) > 0; ) out.write(buffer, 0, read);
        }
        return file;
    }

    private void attach(File file) {
        String mimeType = FileUtils.getMimeType(file);
        // Only images are decoded for a preview. Other types, and images that fail to decode, show
        // the placeholder for their MIME type.
        Bitmap preview = FilePickerUtils.isImage(mimeType) ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
        if (preview != null) binding.mImageViewCameraSelected.setImageBitmap(preview);
        else binding.mImageViewCameraSelected.setImageResource(FilePickerUtils.getPlaceholderFromMime(mimeType, false));
        showSelected(true);
        // The event carries only the absolute path of the cache copy; the file itself stays in the
        // cache.
        EventBus.getDefault().post(new PhotoAttachmentEvent(PhotoAttachmentEvent.TYPE.UPLOAD_ATTACHMENT, file.getAbsolutePath()));
    }
}
