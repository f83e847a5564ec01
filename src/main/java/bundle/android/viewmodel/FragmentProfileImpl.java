package bundle.android.viewmodel;

import android.os.Bundle;

/**
 * What FragmentProfileViewModel asks of the profile screen that hosts it.
 */
public interface FragmentProfileImpl {

    void profileSaved();

    void showProgressDialog(String message);

    void logout();

    /**
     * Called on every edit of a field or switch by the user, never while the view model fills them
     * from the model.
     */
    void showSaveMenu();

    void launchActivity(String bundleKey, Bundle extras, Class<?> targetClass);

    /**
     * The view model passes REQUEST_PASSWORD_CHANGE here and checks it again in
     * processActivityResult, so the host must forward the result there.
     */
    void launchActivityForResult(int requestCode, String extraKey, Bundle extras, Class<?> targetClass);
}
