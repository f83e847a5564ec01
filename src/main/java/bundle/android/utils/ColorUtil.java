package bundle.android.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import bundle.android.PublicStuffApplication;

/**
 * Paints views in the city's (agency's) colour.
 */
public final class ColorUtil {

    private ColorUtil() {
    }

    /**
     * Gives the view an outline in the city colour, keeping the shape of a shape background.
     */
    public static void applyAgencyColorToOutlineBox(View view, PublicStuffApplication app) {
        // The city colour must be a string Color.parseColor accepts, such as "#RRGGBB"; anything
        // else throws IllegalArgumentException.
        int color = Color.parseColor(app.getCityBaseColor());
        // This is one dp in pixels. For example, density 2.75 gives a 3 px stroke.
        int width = Math.round(view.getResources().getDisplayMetrics().density);
        Drawable background = view.getBackground();
        GradientDrawable box;
        if (background instanceof GradientDrawable) {
            // mutate() keeps the change from reaching other views that share this drawable's
            // state.
            box = (GradientDrawable) background.mutate();
        } else {
            box = new GradientDrawable();
            // A transparent fill leaves only the outline visible.
            box.setColor(Color.TRANSPARENT);
            view.setBackground(box);
        }
        box.setStroke(width, color);
    }
}
