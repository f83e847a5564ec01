package bundle.android.views.elements.extendedviews;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lornenex.psmobile.databinding.ProfileEmptyViewBinding;

/**
 * What a list shows when it has no items: an icon glyph, a text, and an optional link that runs
 * an action (hidden when actionTextResId is 0).
 */
public class ProfileEmptyView extends LinearLayout {

    private final ProfileEmptyViewBinding binding;

    public ProfileEmptyView(Context context, int iconResId, String text, int actionTextResId, final Runnable action) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        binding = ProfileEmptyViewBinding.inflate(LayoutInflater.from(context), this);
        // The icon is a string resource holding a glyph, set as text.
        binding.emptyIcon.setText(iconResId);
        binding.emptyText.setText(text);
        // 0 means no link.
        if (actionTextResId != 0) {
            binding.emptyLink.setText(actionTextResId);
            binding.emptyLink.setVisibility(View.VISIBLE);
            binding.emptyLink.setOnClickListener(v -> {
                // With a null action the link still shows, but a tap does nothing.
                if (action != null) action.run();
            });
        } else {
            binding.emptyLink.setVisibility(View.GONE);
        }
    }
}
