package bundle.android.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.lornenex.psmobile.databinding.CustomprogressdialogBinding;

/**
 * A spinner with a title, shown while the app waits for the server. The user cannot dismiss it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomprogressdialogBinding binding = CustomprogressdialogBinding.inflate(LayoutInflater.from(context));
        binding.progressDialogTitle.setText(title);
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
