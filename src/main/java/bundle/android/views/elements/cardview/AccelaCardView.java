package bundle.android.views.elements.cardview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

/**
 * The card that frames one request in the request lists.
 */
public class AccelaCardView extends CardView {

    public AccelaCardView(Context context) {
        super(context);
    }

    public AccelaCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
