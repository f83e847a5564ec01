/*
 * Keeps app-wide state in three stores: city settings read fresh from resources on each call, user
 * values and the widget list in one private SharedPreferences file, and the drafts as one
 * Java-serialized ArrayList in the app's files directory. Setters write with apply(), so the disk
 * write is asynchronous, but a getter in the same process sees the new value at once. Each draft
 * method is synchronized on the application and reads the whole file, changes the list, then
 * writes it all back, so two saves or deletes cannot interleave. Store is created lazily once and
 * reads the preferences through this instance.
 */
package bundle.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import bundle.android.model.vo.RequestDraftVO;
import bundle.android.model.vo.WidgetVO;

import com.cocoahero.android.geojson.GeoJSON;
import com.cocoahero.android.geojson.GeoJSONObject;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lornenex.psmobile.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The application: the city's settings (from res/values/city.xml), the signed-in user's values
 * (SharedPreferences), the user's request drafts (a file) and the saved widget list.
 */
public class PublicStuffApplication extends Application {

    private static final String TAG = PublicStuffApplication.class.getSimpleName();
    /**
     * All user values and the widget list share this one preferences file, so renaming it makes
     * existing installs start with empty values.
     */
    private static final String PREFS = "PublicStuffPrefs";
    /**
     * Changing any of these key strings loses the value already stored under the old key.
     */
    private static final String KEY_API_KEY = "user_api_key";
    private static final String KEY_EMAIL = "user_email";
    private static final String KEY_VERIFIED_EMAIL = "verified_email";
    private static final String KEY_SOCIAL_LOGIN = "social_login";
    private static final String KEY_GCM = "user_gcm";
    private static final String KEY_NOTIFICATION_READ = "notification_read";
    private static final String KEY_ION_CONFIGURED = "ion_configured";
    private static final String KEY_WIDGETS = "external_widget_list";
    /**
     * ObjectOutputStream needs RequestDraftVO to be serializable; a file written by an
     * incompatible class version fails to read, and getUserDrafts then logs it and returns an
     * empty list.
     */
    private static final String DRAFTS_FILE = "drafts.ser";

    private Store store;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase reads its options from the google_* resources.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
    }

    /**
     * getSharedPreferences returns the same instance for the same name within a process, so
     * looking it up on every access is cheap.
     */
    private SharedPreferences prefs() {
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // City settings

    public int getCityClientId() {
        return getResources().getInteger(R.integer.city_client_id);
    }

    public String getCityAppName() {
        return getString(R.string.city_app_name);
    }

    public String getCityBaseColor() {
        return getString(R.string.city_base_color);
    }

    public boolean isAuthEnabled() {
        return getResources().getBoolean(R.bool.city_auth_enabled);
    }

    public boolean isIONActive() {
        return getResources().getBoolean(R.bool.city_ion_active);
    }

    public double getCityLatitude() {
        // parseDouble throws NumberFormatException when the resource is not a number; there is no
        // fallback here or in getCityLongitude.
        return Double.parseDouble(getString(R.string.city_latitude));
    }

    public double getCityLongitude() {
        return Double.parseDouble(getString(R.string.city_longitude));
    }

    /**
     * The city's area as GeoJSON (a MultiPolygon); empty when the resource cannot be read.
     */
    public List<GeoJSONObject> getCityBoundaries() {
        List<GeoJSONObject> boundaries = new ArrayList<>();
        try {
            // Any exception from parsing a malformed resource is caught below, so a bad value
            // gives an empty list instead of a crash.
            boundaries.add(GeoJSON.parse(getString(R.string.city_boundaries)));
        } catch (Exception e) {
            Log.e(TAG, "city boundaries: " + e);
        }
        return boundaries;
    }

    public String getLocale() {
        // Locale.toString gives the language_country form, for example "en_US", or just "en" when
        // the default locale has no country.
        return Locale.getDefault().toString();
    }

    // User values

    public String getUserApiKey() {
        return prefs().getString(KEY_API_KEY, "");
    }

    public void setUserApiKey(String apiKey) {
        // A null is stored as "", and every string getter here also defaults to "", so callers can
        // test with TextUtils.isEmpty and never see null.
        prefs().edit().putString(KEY_API_KEY, apiKey == null ? "" : apiKey).apply();
    }

    public String getUserEmail() {
        return prefs().getString(KEY_EMAIL, "");
    }

    public void setUserEmail(String email) {
        prefs().edit().putString(KEY_EMAIL, email == null ? "" : email).apply();
    }

    public void setVerifiedEmail(String email) {
        prefs().edit().putString(KEY_VERIFIED_EMAIL, email == null ? "" : email).apply();
    }

    /**
     * True when the signed-in e-mail is the one the server last confirmed as verified.
     */
    public boolean isCachedCurrentUserVerified() {
        String verified = prefs().getString(KEY_VERIFIED_EMAIL, "");
        return !TextUtils.isEmpty(verified) && !TextUtils.isEmpty(getUserApiKey())
                && verified.equalsIgnoreCase(getUserEmail());
    }

    public boolean getSocialLogin() {
        return prefs().getBoolean(KEY_SOCIAL_LOGIN, false);
    }

    public void setSocialLogin(boolean socialLogin) {
        prefs().edit().putBoolean(KEY_SOCIAL_LOGIN, socialLogin).apply();
    }

    /**
     * The push token last registered with the server.
     */
    public String getUserGCM() {
        return prefs().getString(KEY_GCM, "");
    }

    public void setUserGCM(String token) {
        prefs().edit().putString(KEY_GCM, token == null ? "" : token).apply();
    }

    /**
     * False from a push message until the notifications tab is left.
     */
    public boolean getIsNotificationRead() {
        // Defaults to true, so before any push message nothing is shown as unread.
        return prefs().getBoolean(KEY_NOTIFICATION_READ, true);
    }

    public void setIsNotificationRead(boolean read) {
        prefs().edit().putBoolean(KEY_NOTIFICATION_READ, read).apply();
    }

    /**
     * Whether the user has gone through the ION interests setup.
     */
    public boolean isIONConfigured() {
        return prefs().getBoolean(KEY_ION_CONFIGURED, false);
    }

    public void setIONConfigured(boolean configured) {
        prefs().edit().putBoolean(KEY_ION_CONFIGURED, configured).apply();
    }

    public void sendAnalyticsEvent(String category, String action, String label) {
        // No analytics service in this build: the event is only logged.
        Log.i(TAG, "analytics " + category + " / " + action + " / " + label);
    }

    // Drafts

    /**
     * The saved drafts, oldest first.
     */
    @SuppressWarnings("unchecked")
    public synchronized ArrayList<RequestDraftVO> getUserDrafts() {
        // A missing file and an unreadable one both give a new empty list; each call returns a
        // fresh list, so changing it alters nothing stored until writeDrafts runs.
        File file = new File(getFilesDir(), DRAFTS_FILE);
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (ArrayList<RequestDraftVO>) in.readObject();
            } catch (Exception e) {
                Log.e(TAG, "drafts unreadable: " + e);
            }
        }
        return new ArrayList<>();
    }

    /**
     * Saves the draft, replacing the saved copy of the same draft.
     */
    public synchronized void saveAsDraft(RequestDraftVO draft) {
        ArrayList<RequestDraftVO> drafts = getUserDrafts();
        // Matching relies on RequestDraftVO.equals: a draft replaces a saved one only when equals
        // says they match, otherwise it is appended as a new entry.
        int index = drafts.indexOf(draft);
        if (index >= 0) {
            drafts.set(index, draft);
        } else {
            drafts.add(draft);
        }
        writeDrafts(drafts);
    }

    public synchronized void deleteDraft(RequestDraftVO draft) {
        ArrayList<RequestDraftVO> drafts = getUserDrafts();
        // The file is rewritten only when something was removed; deleting a draft that matches
        // nothing leaves it untouched.
        if (drafts.remove(draft)) {
            writeDrafts(drafts);
        }
    }

    public synchronized void deleteAllDrafts() {
        // Once the file is gone, getUserDrafts returns an empty list; the result of delete is
        // ignored.
        new File(getFilesDir(), DRAFTS_FILE).delete();
    }

    /**
     * Holds no lock of its own; it is only called from the synchronized draft methods, which
     * already hold the application's lock. It overwrites the whole file, and a failed write is
     * only logged, so the caller is not told.
     */
    private void writeDrafts(ArrayList<RequestDraftVO> drafts) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(getFilesDir(), DRAFTS_FILE)))) {
            out.writeObject(drafts);
        } catch (Exception e) {
            Log.e(TAG, "drafts not saved: " + e);
        }
    }

    // Saved data

    public synchronized Store getStore() {
        // Created once under the application's lock; Store holds no state of its own and reads the
        // preferences on each call.
        if (store == null) {
            store = new Store();
        }
        return store;
    }

    /**
     * The widget list as last loaded, kept for starts without the server.
     */
    public class Store {

        public List<WidgetVO> getExternalWidgetList() {
            // No list saved yet gives an empty list.
            String json = prefs().getString(KEY_WIDGETS, null);
            if (json == null) {
                return new ArrayList<>();
            }
            // The TypeToken carries the generic type, so Gson builds WidgetVO objects rather than
            // maps.
            return new Gson().fromJson(json, new TypeToken<ArrayList<WidgetVO>>() {
            }.getType());
        }

        public void saveExternalWidgetList(List<WidgetVO> widgets) {
            // Replaces the previously saved list. A null list is stored as the JSON text null,
            // which getExternalWidgetList then returns as null rather than as an empty list.
            prefs().edit().putString(KEY_WIDGETS, new Gson().toJson(widgets)).apply();
        }
    }
}
