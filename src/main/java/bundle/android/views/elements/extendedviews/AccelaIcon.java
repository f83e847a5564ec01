package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows an icon glyph: the text is one of the R.string.accelicons_* strings.
 */
public class AccelaIcon extends AppCompatTextView {

    public AccelaIcon(Context context) {
        super(context);
    }

    public AccelaIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccelaIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
