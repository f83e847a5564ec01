/*
 * Hosts the app's main screen: a navigation drawer whose five entries swap fragments into one
 * content area, plus start-up work. onCreate either clears or restores the cached widget data,
 * builds the drawer, shows home, binds a custom tabs service, and prompts for ION setup and
 * notification permission. onResume checks the stored user, fetches widgets when none are cached,
 * and consumes the launch intent once: a confirmation dialog, a web page, or a widget to open
 * after widgets load. EventBus handlers react to widget-list, error and verification results,
 * rebuilding the drawer and clearing stored credentials, and camera dialog clicks are posted back
 * onto the bus. The static Model lists, app preferences, preSelectedWidgetId and
 * currentFragmentTag are shared by these paths.
 */
package bundle.android.views.activity.base;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bundle.android.PublicStuffApplication;
import bundle.android.adapters.HomeFragmentListViewAdapterV3;
import bundle.android.adapters.NavDrawerListAdapter;
import bundle.android.model.drawer.NavDrawerItem;
import bundle.android.model.events.BackPressedLoginEvent;
import bundle.android.model.events.CityEvent;
import bundle.android.model.events.ErrorEvent;
import bundle.android.model.events.UserProfileEvent;
import bundle.android.model.vo.Model;
import bundle.android.model.vo.WidgetVO;
import bundle.android.network.internalobserver.CameraDialogEvent;
import bundle.android.network.internalobserver.NotificationEvent;
import bundle.android.network.legacy.services.RegisterDeviceService;
import bundle.android.network.legacy.services.WidgetsListService;
import bundle.android.network.mobileapi.services.SessionService;
import bundle.android.utils.Utils;
import bundle.android.utils.chromecustomtabs.ChromeCustomTabsUtils;
import bundle.android.utils.chromecustomtabs.ServiceConnection;
import bundle.android.utils.chromecustomtabs.ServiceConnectionCallback;
import bundle.android.views.activities.fragments.FragmentAlerts;
import bundle.android.views.activities.fragments.FragmentCreateRequest;
import bundle.android.views.activities.fragments.FragmentHomeV3;
import bundle.android.views.activities.fragments.FragmentProfile;
import bundle.android.views.activities.fragments.FragmentRegistrationAndLogin;
import bundle.android.views.activities.fragments.NearbyRequestFragment;
import bundle.android.views.dialogs.CameraDialog;
import bundle.android.views.dialogs.CustomAlertDialog;
import bundle.android.views.dialogs.CustomProgressDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lornenex.psmobile.MyGcmListenerService;
import com.lornenex.psmobile.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragmentActivity extends AbstractMainActivity implements ServiceConnectionCallback, CameraDialog.CameraDialogListener {

    /**
     * Menu values used by displayView; createNavDrawerItems adds items in this same order, and
     * onLoginSuccess and the CityEvent handler treat an item's list index as its menu value, so a
     * new entry must keep the three in step.
     */
    public static final int MENU_HOME = 0;
    public static final int MENU_NEARBY_REQUEST = 1;
    public static final int MENU_CREATE_NEW = 2;
    public static final int MENU_NOTIFICATION = 3;
    public static final int MENU_PROFILE = 4;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawerListView)
    ListView mDrawerListView;
    /**
     * Created in initNavDrawer; onPostCreate, onConfigurationChanged and onOptionsItemSelected all
     * use it, so initNavDrawer must run during onCreate.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    private List<NavDrawerItem> navDrawerItems;
    private NavDrawerListAdapter navDrawerAdapter;

    /**
     * Kept across displayView calls so choosing Home reuses one instance; onResume and the
     * widgets-list handler refresh it only while it is visible.
     */
    private FragmentHomeV3 fragmentHomeV3;

    /**
     * Loading dialog shown while widgets are fetched; whether it is showing also steers onResume,
     * and the widgets-list and unauthorized-error handlers dismiss it.
     */
    private CustomProgressDialog dialog;

    /**
     * Widget id taken from a notification intent and held until widgets are present; 0 means none.
     * Whichever of onResume or the widgets-list handler opens it resets it to 0, so it is opened
     * once.
     */
    private int preSelectedWidgetId;

    private CustomTabsClient mCustomTabsClient;

    private CustomTabsSession mCustomTabsSession;


    /**
     * Set only when the bind call was made, so onDestroy unbinds only in that case.
     */
    private boolean isCustomTabsServiceConnected = false;

    private CustomTabsServiceConnection mCustomTabsServiceConnection;

    /**
     * One object reused for every camera dialog click; sendCameraDialogEvent overwrites its type
     * and data before each post.
     */
    private CameraDialogEvent cameraDialogEvent;
    /**
     * Tag of the fragment last placed by displayView; empty until the first replacement, and
     * onBackPressed uses it to decide between finishing and going home.
     */
    private String currentFragmentTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the bound views exist.
        setContentView(R.layout.v3simple_tabs);

        ButterKnife.bind(this);

        // Enables the home button so its taps reach the drawer toggle through
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Starts as a cancel event with no data; each click rewrites both fields.
        cameraDialogEvent = new CameraDialogEvent(CameraDialogEvent.TYPE.DIALOG_CANCEL_CLICKED, null);
        dialog = new CustomProgressDialog(this, getString(R.string.loadingDialog));
        // Don't load cached widgets if new city is selected
        if (getIntent() != null && getIntent().getBooleanExtra("new_city_refresh", false)) {
            // These Model lists are static and shared, so clearing them makes onResume find no
            // widgets and fetch the list for the new city; drafts are deleted as well.
            Model.requestsList.clear();
            Model.requestTypes.clear();
            Model.widgets.clear();
            app.deleteAllDrafts();
        } else {
            loadCachedWidgets();
        }
        // The drawer must exist before showHome, because displayView reads navDrawerAdapter and
        // mDrawerListView.
        initNavDrawer();
        // On a recreate the fragment manager restores the previous fragment, so home is shown only
        // on a first create, and the launch intent, handled before the recreate, is dropped.
        if (savedInstanceState == null) {
            showHome();
        } else {
            setIntent(null);
        }
        if (ChromeCustomTabsUtils.isChromeCustomTabsSupported(this)) {
            // The connection is given this activity as its callback, so onServiceConnected and
            // onServiceDisconnected below receive the client; the flag is set right after the call
            // whatever the bind result.
            CustomTabsClient.bindCustomTabsService(BaseFragmentActivity.this, ChromeCustomTabsUtils.CHROME_PACKAGE, mCustomTabsServiceConnection = new ServiceConnection(BaseFragmentActivity.this));
            isCustomTabsServiceConnected = true;
        }
        // Check whether ION is enabled, and if it is, whether it
        // has been configured
        checkION();
        askNotificationPermission();
        printHashKey(context);
    }

    /**
     * Empties the API key, email and verified email and turns off social login. With an empty key,
     * displayView sends the notifications and profile entries to the login fragment.
     */
    protected void clearUserInfo() {
        app.setUserApiKey("");
        app.setSocialLogin(false);
        app.setUserEmail("");
        app.setVerifiedEmail("");
    }

    /**
     * For each signing certificate, takes its SHA digest (SHA-1 in the Java security names) and
     * logs it in Base64 at info level; Base64.DEFAULT ends the text with a newline. Any failure is
     * logged and not rethrown.
     */
    public static void printHashKey(Context pContext) {
        try {
            PackageInfo info = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hashKey = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.i("FacebookKeyHashes", "printHashKey() Hash Key: " + hashKey);
            }
        } catch (NoSuchAlgorithmException e) {
            Log.e("FacebookKeyHashes", "printHashKey()", e);
        } catch (Exception e) {
            Log.e("FacebookKeyHashes", "printHashKey()", e);
        }
    }

    /**
     * Fills Model.widgets from the store only when it is null or empty; a null or empty stored
     * list leaves it unchanged, so onResume will then fetch from the server.
     */
    private void loadCachedWidgets() {
        if (Model.widgets == null || Model.widgets.isEmpty()) {
            List<WidgetVO> externalWidgetList = app.getStore().getExternalWidgetList();
            if (externalWidgetList != null && !externalWidgetList.isEmpty()) {
                Model.widgets = externalWidgetList;
            }
        }
    }

    /**
     * The setup dialog appears only when ION is active and not yet configured.
     */
    private void checkION() {
        if (app.isIONActive()) {
            if (!app.isIONConfigured()) {
                // Ask the user whether they would like to configure ION
                showIONDialog();
            }
        }
    }

    /**
     * Either button acts and then dismisses the dialog: cancel shows IONActivity's cancel dialog,
     * confirm starts IONActivity. Touches outside do not close it, so the user has to pick a
     * button.
     */
    private void showIONDialog() {
        final CustomAlertDialog ionDialogBuilder = new CustomAlertDialog(this,
                getString(R.string.ionSetupTitle),
                getString(R.string.ionSetupMsg),
                getString(R.string.ionSetupBtn), getString(R.string.ionLaterBtn));
        ionDialogBuilder.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.alertCancel:
                        IONActivity.showCancelDialog(BaseFragmentActivity.this,
                                null);
                        break;
                    case R.id.alertConfirm:
                        Intent intent = new Intent(BaseFragmentActivity.this,
                                IONActivity.class);
                        startActivity(intent);
                        break;
                }
                ionDialogBuilder.dismiss();
            }
        });
        ionDialogBuilder.setCanceledOnTouchOutside(false);
        ionDialogBuilder.show();
    }

    /**
     * Below API 33 nothing runs here, so no token is requested from this path. Otherwise there are
     * three cases: granted generates the token, a needed rationale opens the settings dialog, and
     * anything else asks through the launcher, whose callback generates the token or shows a
     * toast.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
                    PackageManager.PERMISSION_GRANTED) {
                // FCM SDK (and your app) can post notifications.
                generateToken();
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                showSettingDialog();
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }


    /**
     * Registered as a field initializer, which runs while the activity is constructed;
     * registerForActivityResult must be called before the activity is started, so it cannot move
     * into a click handler.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    generateToken();
                } else {
                    Toast.makeText(this,
                            "Notification permission not granted. The app will not show notifications.",
                            Toast.LENGTH_LONG).show();
                }
            });

    /**
     * Fetches the Firebase instance token asynchronously and passes it, with the stored GCM value,
     * to RegisterDeviceService. The listener is tied to this activity, so the library drops it
     * when the activity stops; a failed fetch has no listener and does nothing.
     */
    private void generateToken() {
        FirebaseInstanceId.getInstance()
                .getInstanceId()
                .addOnSuccessListener(BaseFragmentActivity.this, new OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {
                        String token = instanceIdResult.getToken();
                        Log.i("FCM Token", token);
                        PublicStuffApplication app = (PublicStuffApplication) BaseFragmentActivity.this.getApplication();
                        RegisterDeviceService.registerDevice(app, token, app.getUserGCM());
                    }
                });
    }


    /**
     * The positive button opens this app's page in system settings, where notifications can be
     * enabled; cancel only closes the dialog.
     */
    private void showSettingDialog() {
        new MaterialAlertDialogBuilder(this, R.style.Theme_MaterialComponents_Dialog)
                .setTitle("Notification Permission")
                .setMessage("Notification permission is required, Please allow notification permission from setting")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Stores the new intent so the onResume that follows reads its extras, since onResume handles
     * getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Scans Model.widgets for the first entry with this id and redirects to it by widget type;
     * when no entry matches, nothing happens.
     */
    private void widgetClick(int widgetId) {
        if (Model.widgets != null && !Model.widgets.isEmpty()) {
            for (WidgetVO widget : Model.widgets) {
                if (widget != null && widget.getId() == widgetId) {
                    HomeFragmentListViewAdapterV3.widgetTypeRedirection(this,
                            widget);
                    break;
                }
            }
        }
    }

    /**
     * Warms up the browser and opens a session once the custom tabs service connects; the client
     * is kept until disconnect.
     */
    @Override
    public void onServiceConnected(CustomTabsClient client) {
        mCustomTabsClient = client;
        mCustomTabsClient.warmup(0L);
        mCustomTabsSession = mCustomTabsClient.newSession(new CustomTabsCallback());
    }


    @Override
    public void onServiceDisconnected() {
        mCustomTabsClient = null;
    }


    /**
     * The header takes list row 0, which is why displayView adds getHeaderViewsCount to the
     * position and the widgets-list handler subtracts 1.
     */
    private void initNavDrawer() {
        View headerView = getLayoutInflater().inflate(R.layout.drawer_list_header,
                null, false);
        mDrawerListView.addHeaderView(headerView);
        navDrawerItems = createNavDrawerItems();
        navDrawerAdapter = new NavDrawerListAdapter(this, navDrawerItems);
        mDrawerListView.setAdapter(navDrawerAdapter);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout,
                R.string.drawerOpen, R.string.drawerClose);
        mDrawerToggle.setDrawerIndicatorEnabled(true);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerListView.setOnItemClickListener(new SlideMenuClickListener());
    }

    /**
     * Redraws the drawer rows so they show current data after a notification.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        navDrawerAdapter.notifyDataSetChanged();
    }

    /**
     * Built from Model.widgets at call time, so it is rebuilt after the widgets load. The last
     * argument is true when no widget of the matching type exists, or, for notifications and
     * profile, when auth is disabled.
     */
    private List<NavDrawerItem> createNavDrawerItems() {
        List<NavDrawerItem> items = new ArrayList<>();
        items.add(new NavDrawerItem(R.string.accelicons_home_filled,
                R.string.accelicons_home_hollow,
                getString(R.string.navDrawerHome), false, false));
        items.add(new NavDrawerItem(R.string.accelicons_nearby_filled,
                R.string.accelicons_nearby_hollow,
                getString(R.string.navDrawerNearbyRequests), false, !isWidgetAvailable(HomeFragmentListViewAdapterV3.WIDGET_TYPE_NEARBY)));
        items.add(new NavDrawerItem(R.string.accelicons_request_filled,
                R.string.accelicons_request_hollow,
                getString(R.string.navDrawerSubmitRequest), false, !isWidgetAvailable(HomeFragmentListViewAdapterV3.WIDGET_TYPE_SUBMIT_REQUEST)));
        items.add(new NavDrawerItem(R.string.accelicons_alerts_filled,
                R.string.accelicons_alerts_hollow,
                getString(R.string.navDrawerNotifications), false, !app.isAuthEnabled()));
        items.add(new NavDrawerItem(R.string.accelicons_profile_filled,
                R.string.accelicons_profile_hollow,
                getString(R.string.navDrawerProfile), false, !app.isAuthEnabled()));
        return items;
    }

    /**
     * Returns true at the first widget whose type matches; a null or empty list gives false.
     */
    private boolean isWidgetAvailable(int widgetTypeId) {
        if (Model.widgets != null && !Model.widgets.isEmpty()) {
            for (WidgetVO widget : Model.widgets) {
                if (widget.getWidgetTypeId() == widgetTypeId)
                    return true;

            }
        }
        return false;
    }

    /**
     * Passes the row id as the menu value. A ListView header row reports id -1, which
     * displayView's switch ignores, so a header tap only sets the title and closes the drawer.
     */
    private class SlideMenuClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            displayView((int) id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refresh user, if required, before showing any of the Activity's user
        // operation Fragments
        if (!app.isCachedCurrentUserVerified()) {
            String email = app.getUserEmail();
            String userApiKey = app.getUserApiKey();
            // Missing email or key clears the stored user; otherwise, for non-social logins only,
            // verification is requested and its answer arrives in the UserProfileEvent handler.
            if (email.isEmpty() || userApiKey.isEmpty()) {
                clearUserInfo();
            } else {
                if (!app.getSocialLogin()) {
                    SessionService.getUserVerificationInfo(app, email);
                }
            }
        }
        // With no widgets, the loading dialog is shown and the list fetched; the CityEvent handler
        // dismisses the dialog when the result arrives.
        if (Model.widgets == null || Model.widgets.isEmpty()) {
            if (dialog != null && !dialog.isShowing())
                dialog.show();
            WidgetsListService.getWidgetsList(app, app.getCityClientId());
        } else {
            if (fragmentHomeV3 != null && fragmentHomeV3.isVisible()) {
                fragmentHomeV3.refreshWidgets();
            }
            // A dialog still showing while widgets exist triggers another fetch, whose result
            // dismisses it; otherwise a pending widget is opened now.
            if (dialog != null && dialog.isShowing()) {
                WidgetsListService.getWidgetsList(app, app.getCityClientId());
            } else if (preSelectedWidgetId > 0) {
                widgetClick(preSelectedWidgetId);
                preSelectedWidgetId = 0;
            }
        }

        // The intent is cleared before it is handled, so later resumes skip it, and home is shown
        // first. Example: a notification carrying widget id 7 sets preSelectedWidgetId to 7 only
        // after the widget block above has run, so the widget opens on the next resume or
        // widgets-list event, not in this pass.
        Intent intent = getIntent();
        if (intent != null) {
            setIntent(null);
            showHome();
            if ("requestconfirmation".equals(intent.getStringExtra("callerActivity"))) {
                displayConfirmationDialog(intent.getExtras());
            } else if (intent.getBooleanExtra(MyGcmListenerService.LAUNCH_WEB_VIEW_EXTRA, false)) {
                String webViewURL = intent.getStringExtra(MyGcmListenerService.WEB_VIEW_URL_EXTRA);
                String webViewTitle = intent.getStringExtra(MyGcmListenerService.WEB_VIEW_TITLE_EXTRA);
                // A custom tab is tried first; when it reports failure, the in-app web view
                // activity is opened with the same URL and title.
                if (!ChromeCustomTabsUtils.launchChromeCustomTabs(this, webViewURL)) {
                    Intent webIntent = new Intent(this, WebViewNavigationActivityV3.class);
                    webIntent.putExtra("url", webViewURL);
                    webIntent.putExtra("title", webViewTitle);
                    startActivity(webIntent);
                }
            } else if (intent.hasExtra(MyGcmListenerService.WIDGET_ID_EXTRA)) {
                preSelectedWidgetId = intent.getIntExtra(MyGcmListenerService.WIDGET_ID_EXTRA, 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only if onCreate bound, then clears the flag so a second call does nothing.
        if (isCustomTabsServiceConnected) {
            unbindService(mCustomTabsServiceConnection);
            isCustomTabsServiceConnected = false;
        }
    }

    /**
     * Missing extras fall back to request id 0, an empty message and not private.
     */
    private void displayConfirmationDialog(Bundle extras) {
        int requestId = extras.containsKey("request_id")
                ? extras.getInt("request_id") : 0;
        String requestTypeMessage = extras
                .containsKey("request_type_message") ? extras
                .getString("request_type_message") : "";
        boolean isPrivate = extras.containsKey("is_private") ? extras
                .getBoolean("is_private") : false; // not private
        // by
        // default

        Utils.displayConfirmationDialog(this, requestId, requestTypeMessage,
                isPrivate, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must hear of configuration changes so its indicator matches the new
        // configuration.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDialogCameraClick(DialogFragment dialog) {
        // Each dialog callback maps to one event type and forwards the dialog fragment as the
        // event data.
        sendCameraDialogEvent(CameraDialogEvent.TYPE.DIALOG_CAMERA_CLICKED, dialog);
    }

    @Override
    public void onDialogVideoClick(DialogFragment dialog) {
        sendCameraDialogEvent(CameraDialogEvent.TYPE.DIALOG_VIDEO_CLICKED, dialog);
    }

    @Override
    public void onDialogGalleryClick(DialogFragment dialog) {
        sendCameraDialogEvent(CameraDialogEvent.TYPE.DIALOG_CAMERA_GALLERY, dialog);
    }

    @Override
    public void onDialogFileClick(DialogFragment dialog) {
        sendCameraDialogEvent(CameraDialogEvent.TYPE.DIALOG_FILE_CLICKED, dialog);
    }

    @Override
    public void onDialogRemoveClick(DialogFragment dialog) {
        sendCameraDialogEvent(CameraDialogEvent.TYPE.DIALOG_REMOVE_CLICKED, dialog);
    }

    @Override
    public void onDialogCancelClick(DialogFragment dialog) {
        sendCameraDialogEvent(CameraDialogEvent.TYPE.DIALOG_CANCEL_CLICKED, dialog);
    }


    /**
     * The same object is posted each time, so a subscriber that keeps a reference will see its
     * fields change on the next click.
     */
    private void sendCameraDialogEvent(CameraDialogEvent.TYPE type, DialogFragment dialog) {
        cameraDialogEvent.type = type;
        cameraDialogEvent.data = dialog;
        EventBus.getDefault().post(cameraDialogEvent);
    }


    /**
     * Displaying fragment view for selected nav drawer list item
     */
    public void displayView(int position) {
        // The title is reset to the city name on every call; only the notifications entry replaces
        // it.
        getSupportActionBar().setTitle(app.getCityAppName());
        // update the main content by replacing fragments
        Fragment fragment = null;
        String fragmentTag = "";
        switch (position) {
            case MENU_HOME:
                // Home
                if (fragmentHomeV3 == null) {
                    // Home is created once and reused; the other entries get a new fragment each
                    // time they are chosen.
                    fragmentHomeV3 = new FragmentHomeV3();
                }
                fragment = fragmentHomeV3;
                fragmentTag = "FragmentHomeV3";
                break;
            case MENU_NEARBY_REQUEST:
                // Nearby Requests
                fragment = new NearbyRequestFragment();
                fragmentTag = "NearbyRequestFragment";
                break;
            case MENU_CREATE_NEW:
                // Create a New Request
                fragment = new FragmentCreateRequest();
                fragmentTag = "FragmentCreateRequest";
                break;
            case MENU_NOTIFICATION:
                // Notifications
                getSupportActionBar().setTitle(getResources().getString(R.string.navDrawerNotifications));
                // Without an API key, the login fragment takes the place of the notifications or
                // profile screen.
                if (!TextUtils.isEmpty(app.getUserApiKey())) {
                    fragment = new FragmentAlerts();
                    fragmentTag = "FragmentAlerts";
                } else {
                    fragment = new FragmentRegistrationAndLogin();
                    fragmentTag = "FragmentRegistrationAndLogin";
                }
                break;
            case MENU_PROFILE:
                // Profile
                if (!TextUtils.isEmpty(app.getUserApiKey())) {
                    fragment = FragmentProfile.Companion.newInstance();
                    fragmentTag = "FragmentProfile";
                } else {
                    fragment = new FragmentRegistrationAndLogin();
                    fragmentTag = "FragmentRegistrationAndLogin";
                }
                break;
            default:
                break;
        }
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment currentFragment = fragmentManager.findFragmentByTag(currentFragmentTag);
            // When the chosen fragment has the same class as the current one, nothing is replaced
            // or reselected and only the drawer closes; tapping Home while home is shown is such a
            // case.
            if (currentFragment == null || (fragment.getClass() != currentFragment.getClass())) {
                currentFragmentTag = fragmentTag;
                // The screen left stops following the back stack, so the pop below cannot bring
                // back its own titles over the one set above.
                if (currentFragment instanceof FragmentManager.OnBackStackChangedListener) {
                    fragmentManager.removeOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) currentFragment);
                }
                // Popping every back stack entry before the replace makes the new screen the root,
                // and commitAllowingStateLoss lets this run after state has been saved, such as
                // from onResume or an event, at the risk that the change is lost on a later
                // restore.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                fragmentManager.beginTransaction().replace(R.id.mainContentLayout, fragment, fragmentTag)
                        .commitAllowingStateLoss();

                // Marks only the item whose index equals the menu value as selected.
                for (int idx = 0; idx < navDrawerAdapter.getCount(); idx++) {
                    NavDrawerItem currentItem = (NavDrawerItem) navDrawerAdapter
                            .getItem(idx);
                    currentItem.setSelected(idx == position);
                }
                // The checked row is offset by the header count; with one header, menu value 2
                // checks row 3.
                mDrawerListView.setItemChecked(position + mDrawerListView.getHeaderViewsCount(), true);
                // This will refresh the menu items
                navDrawerAdapter.notifyDataSetChanged();
            }
        }
        // Closing drawer on item click
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.closeDrawer(mDrawerListView);
            }
        }, 100);
    }

    private void showHome() {
        displayView(MENU_HOME);
    }

    /**
     * Shows again whichever menu item is selected, or home if none is. After login the API key is
     * set, so the selected profile item now yields FragmentProfile, whose class differs from the
     * login fragment, and the replacement goes ahead.
     */
    public void onLoginSuccess() {
        int menuItemId = MENU_HOME;
        for (int i = 0; i < navDrawerAdapter.getCount(); i++) {
            NavDrawerItem currentItem = (NavDrawerItem) navDrawerAdapter.getItem(i);
            if (currentItem.isSelected()) {
                menuItemId = i;
                break;
            }
        }
        displayView(menuItemId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityEvent event) {
        // Only the widgets-list event is handled. Items are rebuilt because widget availability
        // decides their last flag, and selection carries over from the checked row minus the
        // header; with no checked row the ListView returns -1, giving -2, and no item is selected.
        if (event.getType() == CityEvent.Type.WIDGETS_LIST) {
            if (navDrawerAdapter != null) {
                navDrawerItems = createNavDrawerItems();
                // No side effects, just pass the currently checked item
                // position here
                int position = mDrawerListView.getCheckedItemPosition() - 1;
                for (int idx = 0; idx < navDrawerItems.size(); idx++) {
                    navDrawerItems.get(idx).setSelected((idx == position));
                }
                navDrawerAdapter.updateAdapterList(navDrawerItems);
            }
            if (fragmentHomeV3 != null && fragmentHomeV3.isVisible()) {
                fragmentHomeV3.refreshWidgets();
            }
            // Skips dismissing while the activity is finishing.
            if (!isFinishing() && dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // The pending notification widget is opened now that widgets exist.
            if (preSelectedWidgetId > 0) {
                widgetClick(preSelectedWidgetId);
                preSelectedWidgetId = 0;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ErrorEvent event) {
        // On an unauthorized failure, the loading dialog is closed, stored credentials are cleared
        // and the widget list is fetched again.
        if (event.getType() == ErrorEvent.Type.ERROR_UNAUTHORIZED_FAILED) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            clearUserInfo();
            WidgetsListService.getWidgetsList(app, app.getCityClientId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserProfileEvent event) {
        if (event.getType() == UserProfileEvent.Type.USER_GET_VERIFICATION_SUCCESS) {
            // The server reply is the text "true"; any other message counts as unverified and
            // clears the stored user.
            if (event.getMessage().equals("true")) { // true as a String
                // Set / swap to the verified email
                String email = app.getUserEmail();
                app.setVerifiedEmail(email);
            } else {
                clearUserInfo();
            }
        } else if (event.getType() == UserProfileEvent.Type.USER_GET_VERIFICATION_FAILED) {
            // Request failed, so effectively deny the user has been verified
            clearUserInfo();
            // Shows the server's message when there is one, otherwise the generic failure
            // response.
            if (event.getMessage() != null && !event.getMessage().isEmpty()) {
                Utils.showInfoDialog(this, event.getMessage(), null);
            } else {
                Utils.responseFail(this);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back is first offered to a swapped login fragment through an event; otherwise the back
        // stack is popped, and with an empty stack home finishes the activity while any other
        // screen returns to home.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("FragmentRegistrationAndLogin");
        if (fragment != null && ((FragmentRegistrationAndLogin) fragment).isSwapped()) {
            EventBus.getDefault().post(new BackPressedLoginEvent());
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else {
            if (currentFragmentTag.equals("FragmentHomeV3"))
                finish();
            else
                displayView(MENU_HOME);
        }
    }
}
