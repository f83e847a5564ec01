package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import bundle.android.utils.Utils;

/**
 * A square image view (height follows width) that loads its image from a URL.
 */
public class SquareNetworkImageView extends AppCompatImageView {

    public SquareNetworkImageView(Context context) {
        super(context);
    }

    public SquareNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for the height too, so an exact width of 300px gives a height of
        // 300px.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    /**
     * Shows the placeholder, then the image at url once loaded.
     */
    public void setImageUrl(String url, int placeholderResId) {
        Utils.loadImage(this, url, placeholderResId);
    }
}
