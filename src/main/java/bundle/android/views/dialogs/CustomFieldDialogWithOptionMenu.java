package bundle.android.views.dialogs;

import android.content.Context;
import android.view.View;

/**
 * A CustomScrollDialog whose title sits in its toolbar (dialog_toolbar) instead of the plain
 * title line.
 */
public class CustomFieldDialogWithOptionMenu extends CustomScrollDialog {

    public CustomFieldDialogWithOptionMenu(Context context, String title, String description, String confirmText, String cancelText) {
        super(context, title, description, confirmText, cancelText);
        binding.alertTitle.setVisibility(View.GONE);
        binding.dialogToolbar.setVisibility(View.VISIBLE);
        binding.dialogToolbar.setTitle(title);
    }
}
