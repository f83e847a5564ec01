/*
 * Draws the image clipped to a circle centred in the view, with the shorter side as its diameter.
 * The path is rebuilt on every draw, so it follows size changes.
 */
package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that shows its image clipped to a circle.
 */
public class AccelaRoundImage extends AppCompatImageView {

    private final Path clipPath = new Path();

    public AccelaRoundImage(Context context) {
        super(context);
    }

    public AccelaRoundImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // Example: a 100×60 view gets a circle at (50, 30) of radius 30, so the columns left of 20
        // and right of 80 are cut off.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The save and restore pair keeps the clip to this view's own drawing, so it does not stay
        // on the canvas after super.onDraw.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
