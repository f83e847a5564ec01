package bundle.android.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.lornenex.psmobile.databinding.CustomalertdialogBinding;
import com.lornenex.psmobile.databinding.DialogButtonsBinding;

/**
 * A dialog with a title, an optional message (customalertdialog) and below it a confirm and an
 * optional cancel button (dialog_buttons: ids R.id.alertConfirm / R.id.alertCancel). Both buttons go to the listener; without one they
 * just dismiss the dialog.
 */
public class CustomAlertDialog extends Dialog {

    private View.OnClickListener listener;

    public CustomAlertDialog(Context context, String title, String message, String confirmText, String cancelText) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        CustomalertdialogBinding binding = CustomalertdialogBinding.inflate(inflater, content, true);
        DialogButtonsBinding buttons = DialogButtonsBinding.inflate(inflater, content, true);
        setContentView(content);

        binding.alertTitle.setText(title);
        if (TextUtils.isEmpty(message)) {
            binding.alertMessage.setVisibility(View.GONE);
            binding.alertMessagePadding.setVisibility(View.GONE);
        } else {
            binding.alertMessage.setText(message);
        }

        buttons.alertConfirm.setText(confirmText);
        if (TextUtils.isEmpty(cancelText)) {
            buttons.alertCancel.setVisibility(View.GONE);
            buttons.alertButtonVerticalDivider.setVisibility(View.GONE);
        } else {
            buttons.alertCancel.setText(cancelText);
        }
        View.OnClickListener forward = v -> {
            if (listener != null) {
                listener.onClick(v);
            } else {
                dismiss();
            }
        };
        buttons.alertConfirm.setOnClickListener(forward);
        buttons.alertCancel.setOnClickListener(forward);
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
