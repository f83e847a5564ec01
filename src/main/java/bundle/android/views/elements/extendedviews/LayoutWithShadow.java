package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A container raised above the screen, so it casts a shadow around its content.
 */
public class LayoutWithShadow extends LinearLayout {

    public LayoutWithShadow(Context context) {
        this(context, null);
    }

    public LayoutWithShadow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Elevation only draws a shadow under a background.
        if (getBackground() == null) {
            // Only when no background was set, so a background given in the layout is kept.
            setBackgroundColor(Color.WHITE);
        }
        // 2dp in pixels: a density of 3 gives 6px.
        setElevation(2 * getResources().getDisplayMetrics().density);
    }
}
