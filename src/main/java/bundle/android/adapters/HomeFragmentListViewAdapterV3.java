/*
 * Renders city widgets as home-screen rows and, through the static widgetTypeRedirection, turns a
 * tapped widget into navigation. The adapter keeps its own copy of the list. getView draws two
 * layouts from one binding by toggling their visibility, so each branch has to reset both parts
 * for recycled rows. A submit-request widget first switches to the create screen, then runs
 * pending fragment transactions so openCategory can find FragmentCreateRequest by its tag.
 */
package bundle.android.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bundle.android.PublicStuffApplication;
import bundle.android.model.vo.WidgetVO;
import bundle.android.utils.Utils;
import bundle.android.utils.chromecustomtabs.ChromeCustomTabsUtils;
import bundle.android.views.activities.fragments.FragmentCreateRequest;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.IONActivity;
import bundle.android.views.activity.base.WebViewNavigationActivityV3;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.V3listviewWidgetsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the home screen, one per city widget, and where tapping a widget leads.
 */
public class HomeFragmentListViewAdapterV3 extends BaseAdapter {

    private static final String TAG = "HomeFragmentListViewAdapterV3";

    /** Opens the widget's url: Chrome custom tab when offered, else the app's web view. */
    public static final int WIDGET_TYPE_WEB_PAGE = 1;
    /** Opens the interests (ION) screen. */
    public static final int WIDGET_TYPE_ION = 2;
    /** Opens submit a request, at the widget's category_id when it has one. */
    public static final int WIDGET_TYPE_SUBMIT_REQUEST = 5;
    /** Opens the nearby requests. */
    public static final int WIDGET_TYPE_NEARBY = 6;

    private final Context context;
    private List<WidgetVO> widgets;

    public HomeFragmentListViewAdapterV3(Context context, List<WidgetVO> widgets) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getView never meet null.
        this.widgets = copy(widgets);
    }

    /**
     * Shows these widgets. The adapter keeps its own copy, since the services rebuild
     * Model.widgets off the main thread.
     */
    public void updateAdapterList(List<WidgetVO> widgets) {
        this.widgets = copy(widgets);
        notifyDataSetChanged();
    }

    private static List<WidgetVO> copy(List<WidgetVO> widgets) {
        return widgets == null ? new ArrayList<>() : new ArrayList<>(widgets);
    }

    @Override
    public int getCount() {
        return widgets.size();
    }

    @Override
    public Object getItem(int position) {
        return widgets.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the widget's own id, not its position.
        return widgets.get(position).getId();
    }

    /**
     * A submit widget shows as the city-coloured "new request" button, the others as a row with
     * icon, title, description and an arrow.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled and share one binding for both layouts, so each branch below sets the
        // visibility of both containers; otherwise a row reused from a submit widget would keep
        // its button showing.
        V3listviewWidgetsBinding binding = convertView == null
                ? V3listviewWidgetsBinding.inflate(LayoutInflater.from(context), parent, false)
                : V3listviewWidgetsBinding.bind(convertView);
        WidgetVO widget = widgets.get(position);

        if (widget.getWidgetTypeId() == WIDGET_TYPE_SUBMIT_REQUEST) {
            binding.widgetContent.setVisibility(View.GONE);
            binding.newRequestButtonLinearLayout.setVisibility(View.VISIBLE);
            binding.buttonText.setText(widget.getTitle());
            // An image of 0 means the widget has none, and the button falls back to the request
            // glyph; the value is passed to setText as a string resource id.
            binding.buttonImageView.setText(widget.getImage() != 0 ? widget.getImage() : R.string.accelicons_request_filled);
            // The cast assumes the application context is a PublicStuffApplication; any other
            // application class throws ClassCastException here.
            Utils.setCityBackgroundView((PublicStuffApplication) context.getApplicationContext(),
                    binding.newRequestButtonLinearLayout);
        } else {
            binding.newRequestButtonLinearLayout.setVisibility(View.GONE);
            binding.widgetContent.setVisibility(View.VISIBLE);
            binding.widgetText.setText(widget.getTitle());
            if (TextUtils.isEmpty(widget.getDescription())) {
                // Hidden for a null or empty description; GONE also removes its space from the
                // row.
                binding.widgetSubText.setVisibility(View.GONE);
            } else {
                binding.widgetSubText.setVisibility(View.VISIBLE);
                binding.widgetSubText.setText(widget.getDescription());
            }
            if (widget.getImage() != 0) {
                binding.widgetImage.setVisibility(View.VISIBLE);
                binding.widgetImage.setText(widget.getImage());
            } else {
                // INVISIBLE, not GONE, keeps the icon's space in the layout when a widget has no
                // image.
                binding.widgetImage.setVisibility(View.INVISIBLE);
            }
        }
        return binding.getRoot();
    }

    /**
     * Opens what the widget stands for, by its type (WIDGET_TYPE_*); other types open nothing.
     */
    public static void widgetTypeRedirection(BaseFragmentActivity activity, WidgetVO widget) {
        switch (widget.getWidgetTypeId()) {
            case WIDGET_TYPE_WEB_PAGE:
                if (TextUtils.isEmpty(widget.getUrl())) {
                    Log.w(TAG, "web page widget without url: " + widget.getId());
                } else if (!ChromeCustomTabsUtils.launchChromeCustomTabs(activity, widget.getUrl())) {
                    Intent intent = new Intent(activity, WebViewNavigationActivityV3.class);
                    intent.putExtra("url", widget.getUrl());
                    intent.putExtra("title", widget.getTitle());
                    activity.startActivity(intent);
                }
                break;
            case WIDGET_TYPE_ION:
                activity.startActivity(new Intent(activity, IONActivity.class));
                break;
            case WIDGET_TYPE_SUBMIT_REQUEST:
                // The order matters: the create screen has to be shown before openCategory looks
                // for its fragment, or the lookup finds nothing.
                activity.displayView(BaseFragmentActivity.MENU_CREATE_NEW);
                openCategory(activity, widget);
                break;
            case WIDGET_TYPE_NEARBY:
                activity.displayView(BaseFragmentActivity.MENU_NEARBY_REQUEST);
                break;
            default:
                Log.w(TAG, "widget type not handled: " + widget.getWidgetTypeId());
                break;
        }
    }

    private static void openCategory(BaseFragmentActivity activity, WidgetVO widget) {
        // Example: "12" opens category 12, " 12 " is trimmed to 12, and "abc" is logged and leaves
        // the create screen at its top level; a missing or empty value does nothing.
        String categoryId = widget.getFieldValue("category_id");
        if (TextUtils.isEmpty(categoryId)) return;
        int category;
        try {
            category = Integer.parseInt(categoryId.trim());
        } catch (NumberFormatException e) {
            Log.w(TAG, "widget category_id is not a number: " + categoryId);
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // displayView commits asynchronously; the request screen must be in place to open the category.
        fragmentManager.executePendingTransactions();
        Fragment fragment = fragmentManager.findFragmentByTag("FragmentCreateRequest");
        // instanceof is also false for null, so when no fragment with that tag is found nothing
        // more happens.
        if (fragment instanceof FragmentCreateRequest) {
            ((FragmentCreateRequest) fragment).openCategory(category, widget.getTitle());
        }
    }
}
