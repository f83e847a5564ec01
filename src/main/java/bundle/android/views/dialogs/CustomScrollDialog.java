package bundle.android.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.CustomscrolldialogBinding;

/**
 * A dialog whose body is a scrolling area (alertScrollView, hidden until a caller fills
 * alertInsideScrollLayout and shows it), with a title, an optional description and confirm /
 * cancel buttons. Missing button texts fall back to the app's confirm and cancel words. Both
 * buttons go to the listener; without one they just dismiss the dialog.
 */
public class CustomScrollDialog extends Dialog {

    protected final CustomscrolldialogBinding binding;
    private View.OnClickListener listener;

    public CustomScrollDialog(Context context, String title, String description, String confirmText, String cancelText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CustomscrolldialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.dialogToolbar.setVisibility(View.GONE);
        binding.alertTitle.setText(title);
        if (TextUtils.isEmpty(description)) {
            binding.alertDescription.setVisibility(View.GONE);
        } else {
            binding.alertDescription.setText(description);
        }
        binding.alertScrollView.setVisibility(View.GONE);
        binding.alertListView.setVisibility(View.GONE);
        binding.alertRequiredOptionLayout.setVisibility(View.GONE);

        binding.alertConfirm.setText(confirmText != null ? confirmText : context.getString(R.string.confirmButton));
        binding.alertCancel.setText(cancelText != null ? cancelText : context.getString(R.string.cancel));
        View.OnClickListener forward = v -> {
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        };
        binding.alertConfirm.setOnClickListener(forward);
        binding.alertCancel.setOnClickListener(forward);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
