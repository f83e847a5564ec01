package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * The chip of one interest category: checked while the user is subscribed to it. A tap toggles
 * it before the click listener runs, so the listener reads the new state with isChecked().
 */
public class IONCategoryChipView extends AppCompatCheckedTextView {

    public IONCategoryChipView(Context context) {
        super(context);
    }

    public IONCategoryChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // Order matters: toggling after super.performClick would hand the listener the old state.
        toggle();
        return super.performClick();
    }
}
