package bundle.android.views.elements.extendedcomponents;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The app's search input with suggestions.
 */
public class AccelaAutocompleteView extends AppCompatAutoCompleteTextView {

    public AccelaAutocompleteView(Context context) {
        super(context);
    }

    public AccelaAutocompleteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccelaAutocompleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
