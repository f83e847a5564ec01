/*
 * Builds one flat list of rows from the arguments and shows it through a BaseAdapter: a status bar
 * marker, an optional "submitted by" header, then for each status update a header for its status
 * change and an item for its comment or attachment. The add-comment part is a child fragment on
 * the child back stack, and the add-comment bar is shown only while that back stack is empty.
 * Adding a comment needs a signed-in user; otherwise the host activity runs sign-in. Argument
 * flags can open the add-comment part or scroll the page to the bottom once the view is laid out.
 */
package bundle.android.views.activities.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bundle.android.PublicStuffApplication;
import bundle.android.network.legacy.models.request_view.RequestView;
import bundle.android.network.legacy.models.request_view.RequestViewAttachment;
import bundle.android.network.legacy.models.request_view.RequestViewStatusUpdate;
import bundle.android.network.legacy.models.request_view.RequestViewStatusUpdateWrapper;
import bundle.android.utils.FilePickerUtils;
import bundle.android.views.activities.fragments.FragmentRequestDetailsImageSlider.RequestDetailsImageSliderItem;
import bundle.android.views.activity.base.RequestDetailsActivityV4;
import bundle.android.views.activity.base.RequestDetailsFullScreenImgActivity;

import com.lornenex.psmobile.R;
import com.lornenex.psmobile.databinding.ActivityCommentCellHeaderBinding;
import com.lornenex.psmobile.databinding.FragmentRequestDetailsActivityFeedBinding;
import com.lornenex.psmobile.databinding.FragmentRequestDetailsActivityFeedItemBinding;
import com.lornenex.psmobile.databinding.FragmentRequestDetailsStatusBarBinding;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The request's activity: the status bar, who submitted it, then each status change (header
 * cell) and comment (item cell) in order, and the add-comment part below.
 */
public class FragmentRequestDetailsActivityFeed extends Fragment {

    /**
     * When this argument is true, the add-comment part opens as soon as the view is created.
     */
    public static final String OPEN_COMMENT_KEY = "OPEN_COMMENT_KEY";
    /**
     * Used both to find an open add-comment part and as its back stack name.
     */
    public static final String ADD_COMMENT_TAG = "FragmentAddComment";
    /**
     * Status steps in order; a request's lower-cased status is looked up here, and its index is
     * the last step lit.
     */
    private static final List<String> STATUS_STEPS = Arrays.asList("submitted", "received", "in progress", "completed");
    /**
     * Marker compared by identity in getView: this object is the status bar, String rows are
     * headers, and the other rows are status updates.
     */
    private static final Object STATUS_BAR_ROW = new Object();

    private FragmentRequestDetailsActivityFeedBinding binding;
    private RequestView requestView;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRequestDetailsActivityFeedBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        // May be null; the status bar treats that as no status.
        requestView = args.getParcelable("request_view");
        // All content comes from the arguments, so the spinner is hidden straight away.
        binding.progress.setVisibility(View.GONE);

        final List<Object> rows = new ArrayList<>();
        rows.add(STATUS_BAR_ROW);
        if (!TextUtils.isEmpty(args.getString("SUBMITTED_BY_KEY")))
            rows.add(getString(R.string.details_submitted_by, args.getString("SUBMITTED_BY_KEY")));
        // The status updates come in as a Serializable list, hence the unchecked cast; a missing
        // list gives no update rows.
        ArrayList<RequestViewStatusUpdateWrapper> updates = (ArrayList<RequestViewStatusUpdateWrapper>) args.getSerializable("STATUS_UPDATE_KEY");
        if (updates != null) {
            for (RequestViewStatusUpdateWrapper wrapper : updates) {
                // Null wrappers and wrappers without an update are skipped.
                RequestViewStatusUpdate update = wrapper == null ? null : wrapper.getStatusUpdate();
                if (update == null) continue;
                if (!TextUtils.isEmpty(update.getStatus()))
                    rows.add(getString(R.string.details_status_changed, update.getStatus()));
                // One update can give two rows; a status change with a comment gives a header,
                // then a comment cell. An update with neither a comment nor an attachment gives
                // only its header, or nothing.
                if (!TextUtils.isEmpty(update.getComment()) || firstAttachment(update) != null) rows.add(update);
            }
        }
        binding.activityFeedListView.setAdapter(new FeedAdapter(rows));

        binding.addCommentLinearLayout.setOnClickListener(v -> onAddCommentClicked());
        // While FragmentAddComment is on the back stack the add-comment bar is hidden; popping it
        // shows the bar again.
        getChildFragmentManager().addOnBackStackChangedListener(() -> binding.addCommentLinearLayout.setVisibility(
                getChildFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (requireArguments().getBoolean(OPEN_COMMENT_KEY)) onAddCommentClicked();
        if (requireArguments().getBoolean("SCROLL_BOTTOM_KEY")) {
            // Posted so the scroll runs after layout, when the page's real bottom is known; a host
            // without that scroll view is left alone.
            view.post(() -> {
                ScrollView scrollView = getActivity() == null ? null : getActivity().findViewById(R.id.requestDetailScrollview);
                if (scrollView != null) scrollView.fullScroll(View.FOCUS_DOWN);
            });
        }
    }

    /**
     * Signed in: shows the add-comment part. Otherwise sign-in comes first and the activity
     * reopens this part after it.
     */
    public void onAddCommentClicked() {
        PublicStuffApplication app = (PublicStuffApplication) requireActivity().getApplication();
        // An empty API key means nobody is signed in.
        if (TextUtils.isEmpty(app.getUserApiKey())) {
            RequestDetailsActivityV4 activity = (RequestDetailsActivityV4) requireActivity();
            // Assumes the host is RequestDetailsActivityV4 and passes its comment-login code so it
            // can reopen this part afterwards.
            activity.launchRegistration(activity.getViewModel().getLOGIN_COMPLETED_COMMENT());
            return;
        }
        // A second tap while the part is open does nothing.
        if (getChildFragmentManager().findFragmentByTag(ADD_COMMENT_TAG) != null) return;
        FragmentAddComment fragment = new FragmentAddComment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("request_view", requestView);
        fragment.setArguments(bundle);
        // Added to the back stack so Back removes it and the listener above shows the bar again.
        getChildFragmentManager().beginTransaction()
                .add(R.id.addCommentFragment, fragment, ADD_COMMENT_TAG)
                .addToBackStack(ADD_COMMENT_TAG)
                .commit();
    }

    private static RequestViewAttachment firstAttachment(RequestViewStatusUpdate update) {
        // Only the first attachment is shown; a null or empty list, or a null first entry, gives
        // null.
        if (update.getAttachments() == null || update.getAttachments().isEmpty() || update.getAttachments().get(0) == null)
            return null;
        return update.getAttachments().get(0).getAttachment();
    }

    private class FeedAdapter extends BaseAdapter {
        private final List<Object> rows;

        FeedAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows never change after creation, so the position serves as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not used; each call inflates a fresh view for the row's kind.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Object row = rows.get(position);
            if (row == STATUS_BAR_ROW) {
                FragmentRequestDetailsStatusBarBinding bar = FragmentRequestDetailsStatusBarBinding.inflate(inflater, parent, false);
                // The status is lower-cased with Locale.US to match the step names; no request or
                // status gives "".
                String status = requestView == null || requestView.getRequestStatus() == null ? "" : requestView.getRequestStatus().toLowerCase(Locale.US);
                // An unknown status gives -1, so no step is lit; "In Progress" gives 2, lighting
                // the first three steps.
                int reached = STATUS_STEPS.indexOf(status);
                View[][] steps = {{bar.imgSubmitted, bar.textSubmitted}, {bar.imgReceived, bar.textReceived},
                        {bar.imgInProgress, bar.textInProgress}, {bar.imgCompleted, bar.textCompleted}};
                for (int i = 0; i < steps.length; i++) {
                    for (View v : steps[i]) {
                        v.setSelected(i <= reached);
                        // Steps not yet reached are dimmed to 30% opacity.
                        v.setAlpha(i <= reached ? 1f : 0.3f);
                    }
                }
                return bar.getRoot();
            } else if (row instanceof String) {
                ActivityCommentCellHeaderBinding header = ActivityCommentCellHeaderBinding.inflate(inflater, parent, false);
                header.activityItemLabel.setText((String) row);
                return header.getRoot();
            }
            RequestViewStatusUpdate update = (RequestViewStatusUpdate) row;
            FragmentRequestDetailsActivityFeedItemBinding item = FragmentRequestDetailsActivityFeedItemBinding.inflate(inflater, parent, false);
            item.userName.setText(update.getUser());
            // dateCreated is in seconds, so it is multiplied by 1000 for Date; zero or less shows
            // no date. The format follows the device locale.
            item.date.setText(update.getDateCreated() > 0
                    ? DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(update.getDateCreated() * 1000L)) : "");
            item.comment.setText(update.getComment());
            item.comment.setVisibility(TextUtils.isEmpty(update.getComment()) ? View.GONE : View.VISIBLE);
            // The connecting stroke is hidden on the last row only.
            item.stroke.setVisibility(position == rows.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            final RequestViewAttachment attachment = firstAttachment(update);
            if (attachment == null) {
                item.commentImage.setVisibility(View.GONE);
            } else {
                // Images need no placeholder (0); other files get an icon chosen from their MIME
                // type.
                int placeholder = FilePickerUtils.isImage(attachment.getContentType()) ? 0
                        : FilePickerUtils.getPlaceholderFromMime(attachment.getContentType(), false);
                item.commentImage.setVisibility(View.VISIBLE);
                FragmentRequestDetailsImageSlider.loadImage(item.commentImage, attachment.getUrl(), placeholder, attachment.getContentType());
                // A tap opens the full-screen viewer with just this one attachment.
                item.commentImage.setOnClickListener(v -> {
                    ArrayList<RequestDetailsImageSliderItem> images = new ArrayList<>();
                    images.add(new RequestDetailsImageSliderItem(attachment.getUrl(), attachment.getContentType(), placeholder));
                    Intent intent = new Intent(getActivity(), RequestDetailsFullScreenImgActivity.class);
                    intent.putExtra(RequestDetailsFullScreenImgActivity.IMAGES_KEY, images);
                    startActivity(intent);
                });
            }
            return item.getRoot();
        }
    }
}
