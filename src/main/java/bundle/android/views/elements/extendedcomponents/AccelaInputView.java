package bundle.android.views.elements.extendedcomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text input field.
 */
public class AccelaInputView extends AppCompatEditText {

    public AccelaInputView(Context context) {
        super(context);
    }

    public AccelaInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccelaInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
