/*
 * A text view that adds no behaviour to AppCompatTextView. Its constructors pass their arguments
 * straight to the matching parent constructors, so it works both from code and from layout XML.
 */
package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view.
 */
public class AccelaTextView extends AppCompatTextView {

    public AccelaTextView(Context context) {
        super(context);
    }

    public AccelaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AccelaTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
