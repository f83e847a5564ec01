package bundle.android.views.activities.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bundle.android.model.vo.RequestDraftVO;
import bundle.android.network.legacy.models.request_type.RequestType;
import bundle.android.network.mobileapi.services.FileRefService;
import bundle.android.viewmodel.FragmentRequestDetailViewModel;
import bundle.android.views.activity.base.BaseFragmentActivity;
import bundle.android.views.activity.base.RegistrationLauncherV3;
import bundle.android.views.activity.base.RequestDetailsActivityV4;
import bundle.android.views.activity.base.RequestDraftActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;
import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class SubmitRequestTest {

    @Before
    public void reset() {
        TestSupport.resetApp();
    }

    /**
     * Names are read through the adapter, so they reflect whatever the fragment shows now: the
     * root, a category or a search result.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((RequestType) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /**
     * The list fragment's root view is the ListView itself; the cast fails if another fragment
     * fills the container.
     */
    private static ListView shownList(BaseFragmentActivity activity) {
        return (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView();
    }

    @Test
    public void typesOpenCategoriesPruneEmptyOnesAndNarrowBySearch() {
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        activity.displayView(BaseFragmentActivity.MENU_CREATE_NEW);
        // The list fragment is added and filled asynchronously, so both conditions are awaited
        // before names are read.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null
                && shownList(activity).getAdapter().getCount() > 0);
        // "Parks" has no request types under it, so it is left out.
        assertEquals(List.of("Streets & Sidewalks", "Sanitation", "Graffiti"), names(shownList(activity)));

        ListView root = shownList(activity);
        // Opening a category replaces the list fragment, so the wait compares against the old list
        // instance.
        root.performItemClick(null, 0, 0);
        TestSupport.waitUntil(() -> shownList(activity) != root);
        assertEquals(List.of("Pothole", "Broken Sidewalk", "Traffic & Lights"), names(shownList(activity)));
        assertEquals("Streets & Sidewalks", activity.getSupportActionBar().getTitle());

        ((EditText) activity.findViewById(R.id.searchbar_search_input)).setText("light");
        // Filtering runs asynchronously, so the result is polled; "light" leaves a single entry.
        TestSupport.waitUntil(() -> names(shownList(activity)).equals(List.of("Street Light Out")));
        // The search narrows the category shown; clearing it brings that category back.
        ((EditText) activity.findViewById(R.id.searchbar_search_input)).setText("");
        TestSupport.waitUntil(() -> names(shownList(activity)).equals(List.of("Pothole", "Broken Sidewalk", "Traffic & Lights")));
        assertEquals("Streets & Sidewalks", activity.getSupportActionBar().getTitle());
    }

    /**
     * Kept so a test can pause and resume the draft screen after summary returns; each summary
     * call replaces it.
     */
    private ActivityController<RequestDraftActivity> screen;

    /** The summary screen of a draft, in the activity that reopens drafts. */
    private FragmentRequestDetail summary(RequestDraftVO draft, boolean fromDrafts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestDraftActivity.class);
        intent.putExtra("requestDraft", draft);
        // The delete-draft button is gone without this flag and visible with it, as the last and
        // the no-delete tests show.
        if (fromDrafts) intent.putExtra("key_load_from_draft", true);
        screen = Robolectric.buildActivity(RequestDraftActivity.class, intent).setup();
        RequestDraftActivity activity = screen.get();
        FragmentRequestDetail summary = RequestFlows.fragment(activity, "FragmentRequestDetail");
        // The custom fields child fragment is added after the summary, so tests that read
        // custom_field_edittext wait for it here.
        TestSupport.waitUntil(() -> summary.getChildFragmentManager().findFragmentByTag("FragmentNewRequestCustomFields") != null);
        return summary;
    }

    private static RequestDraftVO draft(int typeId) {
        RequestDraftVO draft = new RequestDraftVO();
        draft.setRequestType(RequestFlows.requestType(typeId));
        return draft;
    }

    private static void attach(FragmentRequestDetail summary) throws Exception {
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "hole.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4 by 4 PNG gives a non-empty upload; an empty file is what the failure test relies
            // on.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(summary, png);
    }

    private static void pick(FragmentRequestDetail summary, File file) {
        FragmentNewRequestAddPhoto addPhoto = (FragmentNewRequestAddPhoto) summary.getChildFragmentManager()
                .findFragmentByTag("FragmentNewRequestAddPhoto");
        // Calls the result handler directly, as a file picker would return a file Uri with
        // RESULT_OK.
        addPhoto.onActivityResult(FragmentNewRequestAddPhoto.REQUEST_FILE, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void photoUploadsAndIsAttachedButALateResultAfterRemovalIsDropped() throws Exception {
        FragmentRequestDetail summary = summary(draft(31), false);
        FragmentRequestDetailViewModel presenter = summary.getPresenter();
        attach(summary);
        TestSupport.waitUntil(() -> presenter.getRequestDraftVO().getAttachments().size() == 1);
        int fileId = presenter.getRequestDraftVO().getAttachments().get(0).getId();
        assertTrue(ApiStandIn.shared().state().fileBytes(fileId).length > 0);
        assertEquals(presenter.getRequestDraftVO().getAttachments().get(0).getUrl(),
                new FileRefService(RequestFlows.app()).getApi().show(fileId).blockingFirst().getResponse().getUrl());

        // The second upload is still running when the delete icon is tapped. Its late result must
        // not be attached, so the list stays empty and the camera prompt shows again.
        attach(summary);
        summary.getView().findViewById(R.id.imageAttachDeleteIcon).performClick();
        TestSupport.waitUntil(() -> !presenter.isUploadingAttachment());
        assertTrue(presenter.getRequestDraftVO().getAttachments().isEmpty());
        assertEquals(View.VISIBLE, summary.getView().findViewById(R.id.mLayoutCamera).getVisibility());
    }

    @Test
    public void submitWaitingForAnUploadThatFailsIsDroppedWithItsDialog() throws Exception {
        RequestFlows.signIn();
        FragmentRequestDetail summary = summary(draft(31), false);
        FragmentRequestDetailViewModel presenter = summary.getPresenter();
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.png");
        assertTrue(empty.createNewFile());
        pick(summary, empty); // the server refuses an empty upload
        // Submit waits for the pending upload behind the submit dialog. When the upload fails, the
        // attachmentFailed alert appears, and cancelling it closes both without starting the
        // submit service.
        RequestFlows.click(summary.getView().findViewById(R.id.submitButtonLinearLayout));
        assertTrue(presenter.getSubmitDialog().isShowing());
        String failed = summary.getString(R.string.attachmentFailed);
        TestSupport.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle) != null
                && failed.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alertTitle)).getText().toString()));
        RequestFlows.click(ShadowDialog.getLatestDialog().findViewById(R.id.alertCancel));
        assertFalse(presenter.getSubmitDialog().isShowing());
        assertEquals(0, TestSupport.runStartedServices());
    }

    /** Runs the submit service until the summary opens the next screen, and returns its intent. */
    private static Intent submitted(FragmentRequestDetail summary) {
        // Submission runs in a started service, which Robolectric does not run on its own, so each
        // poll runs pending services until the next activity is started.
        TestSupport.waitUntil(() -> {
            TestSupport.runStartedServices();
            return shadowOf(summary.getActivity()).peekNextStartedActivity() != null;
        });
        // peek leaves the intent queued for the check; get removes and returns it.
        return shadowOf(summary.getActivity()).getNextStartedActivity();
    }

    @Test
    public void missingRequiredCustomFieldBlocksTheSubmitWithAMessage() {
        RequestDraftVO draft = draft(11);
        draft.setAddress("1400 John F Kennedy Blvd");
        FragmentRequestDetail summary = summary(draft, false);
        // Type 11 has a required field left empty; the dialog names that field and no service is
        // started.
        RequestFlows.click(summary.getView().findViewById(R.id.submitButtonLinearLayout));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.alertMessage);
        assertEquals("Size of pothole", message.getText().toString());
        assertEquals(0, TestSupport.runStartedServices());
    }

    @Test
    public void submitCreatesTheRequestAndOpensItWithTheConfirmation() {
        RequestFlows.signIn();
        FragmentRequestDetail summary = summary(draft(31), false);
        ((EditText) summary.getView().findViewById(R.id.custom_field_edittext)).setText("Tag on the wall");
        RequestFlows.click(summary.getView().findViewById(R.id.submitButtonLinearLayout));
        Intent details = submitted(summary);
        assertEquals(RequestDetailsActivityV4.class.getName(), details.getComponent().getClassName());
        assertEquals("requestconfirmation", details.getStringExtra("callerActivity"));
        JsonObject created = ApiStandIn.shared().state().request(details.getIntExtra("request_id", 0));
        assertEquals("Tag on the wall", created.get("description").getAsString());
        assertEquals(31, created.get("request_type_id").getAsInt());
        // A successful submit removes the draft from the saved drafts.
        assertTrue(RequestFlows.app().getUserDrafts().isEmpty());
    }

    @Test
    public void anonymousPrivateSubmitOpensTheRequestWithTheConfirmation() {
        FragmentRequestDetail summary = summary(draft(31), false);
        ((android.widget.CompoundButton) summary.getView().findViewById(R.id.privacySwitch)).setChecked(true);
        RequestFlows.click(summary.getView().findViewById(R.id.submitButtonLinearLayout));
        Intent login = shadowOf(summary.getActivity()).getNextStartedActivity();
        RegistrationLauncherV3 launcher = Robolectric.buildActivity(RegistrationLauncherV3.class, login).setup().get();
        RequestFlows.click(RequestFlows.fragment(launcher, "FragmentRegistrationAndLogin").getView().findViewById(R.id.signup_skip));
        shadowOf(summary.getActivity()).receiveResult(login, shadowOf(launcher).getResultCode(), null);
        Intent details = submitted(summary);
        assertTrue(details.getBooleanExtra("is_private", false));
        RequestDetailsActivityV4 request = Robolectric.buildActivity(RequestDetailsActivityV4.class, details).setup().get();
        // The confirmation embeds the request id; the shown message only has to start with it.
        String confirmation = request.getString(R.string.uibaseRequestSubmittedNumber, details.getIntExtra("request_id", 0));
        // The request's loading dialog may still be the latest one: it has no message view.
        TestSupport.waitUntil(() -> {
            TextView message = ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    ? ShadowDialog.getLatestDialog().findViewById(R.id.alertMessage) : null;
            return message != null && message.getText().toString().startsWith(confirmation);
        });
        assertFalse(request.isFinishing());
    }

    @Test
    public void checkboxFieldIsASwitchSentAsTrue() {
        // Changes type 31 on the server before it is loaded, since requestType fetches the list
        // only once after a reset. The checkbox is shown as a switch, and one tap sends "true".
        ApiStandIn.shared().state().byId("request_types", 31).getAsJsonArray("custom_fields").add(JsonParser.parseString(
                "{\"id\": 311, \"name\": \"Offensive\", \"type\": \"checkbox\", \"is_required\": true, \"is_public\": 1}"));
        RequestFlows.signIn();
        FragmentRequestDetail summary = summary(draft(31), false);
        RequestFlows.click(summary.getView().findViewById(R.id.custom_field_switch));
        RequestFlows.click(summary.getView().findViewById(R.id.submitButtonLinearLayout));
        JsonObject created = ApiStandIn.shared().state().request(submitted(summary).getIntExtra("request_id", 0));
        assertEquals("true", created.getAsJsonArray("custom_fields").get(0).getAsJsonObject().get("value").getAsString());
    }

    @Test
    public void newRequestHasNoDeleteDraftButton() {
        FragmentRequestDetail summary = summary(draft(31), false);
        assertEquals(View.GONE, summary.getView().findViewById(R.id.deleteDraftButtonLayout).getVisibility());
    }

    @Test
    public void drawerChoiceInsideACategoryShowsTheChosenScreensTitle() {
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        activity.displayView(BaseFragmentActivity.MENU_CREATE_NEW);
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null
                && shownList(activity).getAdapter().getCount() > 0);
        shownList(activity).performItemClick(null, 0, 0);
        TestSupport.waitUntil(() -> "Streets & Sidewalks".equals(activity.getSupportActionBar().getTitle()));
        activity.displayView(BaseFragmentActivity.MENU_HOME);
        RequestFlows.fragment(activity, "FragmentHomeV3");
        // Leaving a category for home must reset the title to the city app name instead of keeping
        // the category's.
        assertEquals(RequestFlows.app().getCityAppName(), activity.getSupportActionBar().getTitle());
    }

    @Test
    public void draftSavedOnResumeKeepsTheFormAndReopensWithIt() throws Exception {
        RequestFlows.signIn();
        FragmentRequestDetail summary = summary(draft(11), false);
        ((EditText) summary.getView().findViewById(R.id.custom_field_edittext)).setText("Deep one");
        ((EditText) summary.getView().findViewById(R.id.general_question_layout).findViewById(R.id.custom_field_edittext)).setText("Large");
        attach(summary);
        TestSupport.waitUntil(() -> summary.getPresenter().getRequestDraftVO().getAttachments().size() == 1);
        // Pausing saves the draft, including both field texts and the attachment, to the user's
        // drafts; the reopened screen is built from that saved copy.
        screen.pause().resume();

        View reopened = summary(RequestFlows.app().getUserDrafts().get(0), true).getView();
        assertEquals("Deep one", ((EditText) reopened.findViewById(R.id.custom_field_edittext)).getText().toString());
        assertEquals("Large", ((EditText) reopened.findViewById(R.id.general_question_layout).findViewById(R.id.custom_field_edittext)).getText().toString());
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.mLayoutCameraSelected).getVisibility());
    }

    @Test
    public void serverErrorIsShownAndTheDraftKept() {
        RequestFlows.signIn();
        RequestDraftVO draft = draft(31);
        // An id the server rejects makes the submit fail with a toast, while the draft stays saved
        // and equal to the one submitted.
        draft.getRequestType().setId(999);
        FragmentRequestDetail summary = summary(draft, false);
        RequestFlows.click(summary.getView().findViewById(R.id.submitButtonLinearLayout));
        TestSupport.waitUntil(() -> {
            TestSupport.runStartedServices();
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals(1, RequestFlows.app().getUserDrafts().size());
        assertEquals(draft, RequestFlows.app().getUserDrafts().get(0));
    }

    @Test
    public void startedRequestIsSavedListedReopenedAndDeleted() {
        RequestFlows.signIn();
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class).setup().get();
        activity.displayView(BaseFragmentActivity.MENU_CREATE_NEW);
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) != null
                && shownList(activity).getAdapter().getCount() == 3);
        // The third entry opens no subcategory: picking it starts a draft at once and saves it to
        // the user's drafts.
        shownList(activity).performItemClick(null, 2, 0);
        TestSupport.waitUntil(() -> RequestFlows.app().getUserDrafts().size() == 1);
        RequestDraftVO saved = RequestFlows.app().getUserDrafts().get(0);
        assertEquals("Graffiti", saved.getRequestType().getName());

        FragmentRequestDetail reopened = summary(saved, true);
        View delete = reopened.getView().findViewById(R.id.deleteDraftButtonLayout);
        assertEquals(View.VISIBLE, delete.getVisibility());
        RequestFlows.click(delete);
        // Confirming the deletion removes the draft and finishes the screen.
        RequestFlows.click(ShadowDialog.getLatestDialog().findViewById(R.id.alertConfirm));
        assertTrue(RequestFlows.app().getUserDrafts().isEmpty());
        assertTrue(reopened.getActivity().isFinishing());
    }
}
