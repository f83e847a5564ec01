package bundle.android.views.activity.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import bundle.android.PublicStuffApplication;
import bundle.android.views.activities.fragments.FragmentAddComment;
import bundle.android.views.activities.fragments.FragmentRequestDetailsActivityFeed;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.lornenex.psmobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class RequestDetailsActivityV4Test {

    /**
     * The Robolectric application, cast so tests can sign a user in through setUserApiKey; a test
     * that never sets a key runs signed out.
     */
    private PublicStuffApplication app;

    @Before
    public void setUp() {
        TestSupport.resetApp();
        app = (PublicStuffApplication) RuntimeEnvironment.getApplication();
    }

    private RequestDetailsActivityV4 open(Intent intent) {
        // setup() runs the activity through create, start and resume, but the fragment in
        // requestDetailActivityFrame may not be there yet, so the method waits for it; helpers
        // that cast that fragment to the feed depend on this wait.
        RequestDetailsActivityV4 activity = Robolectric.buildActivity(RequestDetailsActivityV4.class, intent).setup().get();
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.requestDetailActivityFrame) != null);
        return activity;
    }

    private RequestDetailsActivityV4 open(int requestId) {
        // The "request_id" extra names the seed request to load; the deep-link tests pass a URI
        // instead and call the other overload.
        return open(new Intent(app, RequestDetailsActivityV4.class).putExtra("request_id", requestId));
    }

    /**
     * Joins the text of every visible TextView in tree order, each followed by '\n'. For example,
     * a visible layout holding TextViews "A" (visible) and "B" (gone) gives "A\n". A check across
     * "\n" therefore matches either one multi-line view or two adjacent views.
     */
    private static String texts(View view) {
        StringBuilder b = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) b.append(((TextView) view).getText()).append('\n');
        // Recursion stops at any ViewGroup that is not VISIBLE, so text inside a hidden section
        // never counts as shown, even if its own views are visible.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) b.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return b.toString();
    }

    private static JsonObject request(int id) {
        return ApiStandIn.shared().state().request(id);
    }

    /**
     * Labels of a list dialog, in adapter order, turned into strings with String.valueOf so they
     * compare directly with getString results.
     */
    private static List<String> items(AlertDialog dialog) {
        ListAdapter adapter = dialog.getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) out.add(String.valueOf(adapter.getItem(i)));
        return out;
    }

    /**
     * Fills a fresh RoboMenu on every call, so the answer reflects the activity's state at that
     * moment; this is what lets a test see the menu vanish after flagging.
     */
    private static boolean menuShown(RequestDetailsActivityV4 activity) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.size() > 0;
    }

    private static void confirm(Dialog dialog) {
        // Clicks the alertConfirm view of the app's own confirmation dialog; a dialog without that
        // view would make findViewById return null and the click throw.
        dialog.findViewById(R.id.alertConfirm).performClick();
    }

    @Test
    public void ownerSeesTheRequestWithPrivateFieldsAndFeed() {
        // Signing in before opening makes the request load for this user, which is what the
        // private custom field shown below depends on.
        app.setUserApiKey("key-jane");
        RequestDetailsActivityV4 activity = open(1);

        String shown = texts(activity.findViewById(android.R.id.content));
        assertEquals("Pothole", ((TextView) activity.findViewById(R.id.requestDetailTitle)).getText().toString());
        assertEquals("received", ((TextView) activity.findViewById(R.id.requestDetailStatus)).getText().toString());
        // The address check spans "\n", which texts() puts between texts, so street and city may
        // be one view or two.
        assertTrue(shown.contains("137 Chestnut St\nPhiladelphia, PA, 19101"));
        assertTrue(shown.contains("Deep pothole in the right lane"));
        // "Size of pothole" is a public custom field and "Contact phone" a private one, which only
        // the owner sees here.
        assertTrue(shown.contains("Size of pothole") && shown.contains("Contact phone"));
        // Both texts come from request 1's feed, which open() waited for.
        assertTrue(shown.contains("Crew scheduled.") && shown.contains("I hit this one too!"));
    }

    @Test
    public void tappingThePhotoOpensItFullScreen() {
        RequestDetailsActivityV4 activity = open(1);
        androidx.viewpager.widget.ViewPager slider = activity.findViewById(R.id.image_slider);
        assertEquals(2, slider.getAdapter().getCount()); // the photo, then the static map
        assertTrue(((String) slider.getChildAt(1).getTag(R.id.uibaseImageUrl)).startsWith(ApiStandIn.shared().url()));
        // Clicking the photo page starts the full-screen activity; that intent is then used to
        // build the activity for real, whose pager must hold one page against the slider's two.
        slider.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        RequestDetailsFullScreenImgActivity full = Robolectric.buildActivity(RequestDetailsFullScreenImgActivity.class, intent).setup().get();
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) full.findViewById(R.id.fullScreenImgPager)).getAdapter().getCount());
    }

    @Test
    public void othersDoNotSeePrivateCustomFields() {
        // No API key is set, so the request is viewed signed out.
        String shown = texts(open(1).findViewById(android.R.id.content));
        assertTrue(shown.contains("Size of pothole"));
        assertFalse(shown.contains("Contact phone"));
    }

    @Test
    public void followThenUnfollowChangesTheServer() {
        app.setUserApiKey("key-jane");
        RequestDetailsActivityV4 activity = open(3);
        activity.findViewById(R.id.requestDetailFollowIcon).performClick();
        // Waits for both the server's followers array to hold user id 1 and the view model to
        // agree, so the icon is checked only after the answer has reached the screen.
        TestSupport.waitUntil(() -> request(3).getAsJsonArray("followers").contains(new JsonPrimitive(1))
                && activity.getViewModel().getRequestView().isUserFollowing());
        // The follow icon's selected state mirrors isUserFollowing.
        assertTrue(activity.findViewById(R.id.requestDetailFollowIcon).isSelected());

        activity.findViewById(R.id.requestDetailFollowIcon).performClick();
        TestSupport.waitUntil(() -> !activity.getViewModel().getRequestView().isUserFollowing());
        // The array ends up empty, so request 3 has no other followers in the seed.
        assertEquals(0, request(3).getAsJsonArray("followers").size());
    }

    @Test
    public void followWhenSignedOutAsksForSignInFirst() {
        RequestDetailsActivityV4 activity = open(3);
        activity.findViewById(R.id.requestDetailFollowIcon).performClick();
        // Signed out, the click starts the registration screen instead of calling the server.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationLauncherV3.class.getName(), started.getComponent().getClassName());

        // The key is set before the result is delivered, as a finished sign-in would leave it; the
        // follow then reaches the server with no second click.
        app.setUserApiKey("key-jane");
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, null);
        TestSupport.waitUntil(() -> request(3).getAsJsonArray("followers").contains(new JsonPrimitive(1)));
    }

    /**
     * Clicks the add-comment row and waits until the feed fragment has added the comment box as a
     * child under ADD_COMMENT_TAG. It needs a signed-in user, since signed out the click starts
     * registration instead, and it needs the frame to hold the feed fragment for the cast to work.
     */
    private FragmentAddComment openCommentBox(RequestDetailsActivityV4 activity) {
        activity.findViewById(R.id.addCommentLinearLayout).performClick();
        FragmentRequestDetailsActivityFeed feed = (FragmentRequestDetailsActivityFeed)
                activity.getSupportFragmentManager().findFragmentById(R.id.requestDetailActivityFrame);
        TestSupport.waitUntil(() -> feed.getChildFragmentManager().findFragmentByTag(FragmentRequestDetailsActivityFeed.ADD_COMMENT_TAG) != null);
        return (FragmentAddComment) feed.getChildFragmentManager().findFragmentByTag(FragmentRequestDetailsActivityFeed.ADD_COMMENT_TAG);
    }

    @Test
    public void commentWhenSignedOutOpensTheCommentBoxAfterSignIn() {
        RequestDetailsActivityV4 activity = open(3);
        activity.findViewById(R.id.addCommentLinearLayout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegistrationLauncherV3.class.getName(), started.getComponent().getClassName());

        app.setUserApiKey("key-jane");
        shadowOf(activity).receiveResult(started, android.app.Activity.RESULT_OK, null);
        // The feed is looked up again on every poll and isAdded is checked, so the test never
        // queries a fragment that is not yet, or no longer, attached.
        TestSupport.waitUntil(() -> {
            FragmentRequestDetailsActivityFeed feed = (FragmentRequestDetailsActivityFeed)
                    activity.getSupportFragmentManager().findFragmentById(R.id.requestDetailActivityFrame);
            return feed != null && feed.isAdded()
                    && feed.getChildFragmentManager().findFragmentByTag(FragmentRequestDetailsActivityFeed.ADD_COMMENT_TAG) != null;
        });
    }

    @Test
    public void commentsWithAndWithoutPhotoAppearInTheFeed() throws Exception {
        app.setUserApiKey("key-jane");
        RequestDetailsActivityV4 activity = open(3);
        FragmentAddComment box = openCommentBox(activity);

        // Posting with an empty input shows the plsEnterComment error dialog instead of posting.
        box.requireView().findViewById(R.id.fragment_add_comment_post).performClick();
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error.isShowing());
        assertTrue(texts(error.getWindow().getDecorView()).contains(activity.getString(R.string.plsEnterComment)));
        // Dismissed so the dialog does not stay open while the real comment is posted.
        error.dismiss();

        ((TextView) box.requireView().findViewById(R.id.fragment_add_comment_input)).setText("Thanks for the pickup");
        box.requireView().findViewById(R.id.fragment_add_comment_post).performClick();
        TestSupport.waitUntil(() -> texts(activity.findViewById(R.id.activityFeedListView)).contains("Thanks for the pickup"));

        // Writes a real 4x4 PNG to the cache directory, so attachFile gets a file that decodes as
        // an image.
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // A new comment box is opened for the second comment.
        FragmentAddComment second = openCommentBox(activity);
        second.attachFile(photo);
        ((TextView) second.requireView().findViewById(R.id.fragment_add_comment_input)).setText("Here is a photo");
        second.requireView().findViewById(R.id.fragment_add_comment_post).performClick();
        TestSupport.waitUntil(() -> texts(activity.findViewById(R.id.activityFeedListView)).contains("Here is a photo"));

        JsonObject last = null;
        // Keeps the last status update, which the assertions below take to be the comment just
        // posted.
        for (com.google.gson.JsonElement u : request(3).getAsJsonArray("status_updates")) last = u.getAsJsonObject();
        assertEquals("Here is a photo", last.get("comment").getAsString());
        // Exactly one attachment is stored with the comment.
        assertEquals(1, last.getAsJsonArray("attachments").size());
    }

    @Test
    public void aCommentWithAPhotoShowsThePhoto() {
        // Before the activity opens, the seed is edited: the third status update of request 1
        // (index 2, so at least three must exist) gets the request's first attachment, so the feed
        // must render a comment photo.
        request(1).getAsJsonArray("status_updates").get(2).getAsJsonObject().getAsJsonArray("attachments")
                .add(request(1).getAsJsonArray("attachments").get(0));
        ViewGroup feed = open(1).findViewById(R.id.activityFeedListView);
        // Polls every row for a visible commentImage, since rows and their images appear only once
        // the feed has loaded and bound.
        TestSupport.waitUntil(() -> {
            for (int i = 0; i < feed.getChildCount(); i++) {
                View photo = feed.getChildAt(i).findViewById(R.id.commentImage);
                if (photo != null && photo.getVisibility() == View.VISIBLE) return true;
            }
            return false;
        });
    }

    @Test
    public void sharedLinkFromOutsideOpensTheRequest() {
        // A browsable VIEW link, as a browser or another app would send it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.civic-requests.example/request/2"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolves the link through the manifest's intent filters as Android would;
        // MATCH_DEFAULT_ONLY also requires the filter to carry CATEGORY_DEFAULT.
        android.content.pm.ResolveInfo found = app.getPackageManager().resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        // A null match is compared as null, so a missing filter fails this assertion instead of
        // throwing on the next line.
        assertEquals(RequestDetailsActivityV4.class.getName(), found == null ? null : found.activityInfo.name);
        // setClassName makes the intent explicit while it keeps the link's URI as data, and open()
        // then waits for the feed as usual.
        RequestDetailsActivityV4 activity = open(link.setClassName(app, found.activityInfo.name));
        assertEquals("Street Light Out", ((TextView) activity.findViewById(R.id.requestDetailTitle)).getText().toString());
    }

    @Test
    public void othersMayOnlyFlagAPlainRequestInappropriateOnce() {
        app.setUserApiKey("key-jane");
        RequestDetailsActivityV4 activity = open(3); // Bob's, completed, no resident actions
        assertTrue(menuShown(activity));
        // Clicks the menu item with id 1, which opens the list of actions on the request.
        shadowOf(activity).clickMenuItem(1);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of(activity.getString(R.string.markInappropriate)), items(menu));

        // Picks "mark inappropriate"; the app then asks for confirmation before calling the
        // server.
        shadowOf(menu).clickOnItem(0);
        confirm(ShadowDialog.getLatestDialog());
        TestSupport.waitUntil(() -> activity.getViewModel().getRequestView().isUserFlagged());
        assertTrue(request(3).getAsJsonArray("flagged_by").contains(new JsonPrimitive(1)));
        // After flagging, the menu has nothing left to offer, so a request can be flagged only
        // once.
        assertFalse(menuShown(activity));
    }

    @Test
    public void residentsCompleteWithAReasonAndMarkPrivateWhereAllowed() {
        app.setUserApiKey("key-jane");
        RequestDetailsActivityV4 activity = open(2); // Sam's, closable and markable private by residents
        shadowOf(activity).clickMenuItem(1);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // Three actions are offered on this request.
        assertEquals(3, items(menu).size());
        shadowOf(menu).clickOnItem(1); // complete
        confirm(ShadowDialog.getLatestDialog());
        // Completing asks for a reason in a second list dialog; index 0 takes the first one.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // the first reason
        TestSupport.waitUntil(() -> "completed".equals(activity.getViewModel().getRequestView().getRequestStatus()));
        assertEquals("completed", request(2).get("status").getAsString());

        // Reopened after completion: "complete" is gone and the other two actions remain.
        shadowOf(activity).clickMenuItem(1);
        menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of(activity.getString(R.string.markInappropriate), activity.getString(R.string.markPrivate)), items(menu));
        shadowOf(menu).clickOnItem(1);
        confirm(ShadowDialog.getLatestDialog());
        // The reload after the flag (refused: the request is hidden from Jane now) is awaited too,
        // so that its answer cannot reach the next test.
        TestSupport.waitUntil(() -> !request(2).get("is_visible").getAsBoolean() && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ownerOfAPlainRequestGetsNoMenu() {
        app.setUserApiKey("key-jane");
        RequestDetailsActivityV4 activity = open(1);
        // The owner of a request with no special actions gets an empty menu.
        assertFalse(menuShown(activity));
    }

    @Test
    public void deepLinkOpensTheRequestItEndsWith() {
        // The last path segment is the id. The intent is made explicit, so only the activity's own
        // parsing of the URI is tested, not the intent filters.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://city.example/request/2"));
        intent.setClass(app, RequestDetailsActivityV4.class);
        RequestDetailsActivityV4 activity = open(intent);
        assertEquals("Street Light Out", ((TextView) activity.findViewById(R.id.requestDetailTitle)).getText().toString());
    }

    @Test
    public void deepLinkWithoutAnIdShowsTheErrorAndCloses() {
        // The last segment "abc" is not a number, so no request id can be read.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://city.example/request/abc"));
        intent.setClass(app, RequestDetailsActivityV4.class);
        // Built directly rather than through open(), which would wait for a feed fragment that
        // never appears.
        RequestDetailsActivityV4 activity = Robolectric.buildActivity(RequestDetailsActivityV4.class, intent).setup().get();
        // The activity is already finishing once setup() returns, yet its error dialog is still
        // the latest dialog.
        assertTrue(activity.isFinishing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.an_error_occured)));
    }

    @Test
    public void shareOffersFacebookAndSendsTheLinkToOtherApps() {
        RequestDetailsActivityV4 activity = open(2);
        // Signed out, the share icon offers two choices: Facebook and e-mail.
        activity.findViewById(R.id.requestDetailShareIcon).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(List.of(activity.getString(R.string.socialFacebook), activity.getString(R.string.socialEmail)), items(share));
        shadowOf(share).clickOnItem(1);
        // Choosing e-mail starts a chooser that wraps the real ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text sent is the request's public URL as held by the view model.
        assertEquals(activity.getViewModel().getRequestView().getRequestUrl(), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void openedAfterASubmitShowsTheConfirmation() {
        // The "callerActivity" value "requestconfirmation" marks an opening that follows a
        // submitted request.
        RequestDetailsActivityV4 activity = open(new Intent(app, RequestDetailsActivityV4.class)
                .putExtra("request_id", 2).putExtra("callerActivity", "requestconfirmation"));
        // The confirmation text is uibaseRequestSubmittedNumber formatted with the request id,
        // here 2.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.uibaseRequestSubmittedNumber, 2)));
        // The extra is removed from the activity's intent after use, so later reads of getIntent
        // no longer see it.
        assertFalse(activity.getIntent().hasExtra("callerActivity"));
    }
}
