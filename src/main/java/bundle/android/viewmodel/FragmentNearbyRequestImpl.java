package bundle.android.viewmodel;

import java.util.HashMap;

/**
 * What FragmentNearbyRequestViewModel and the three nearby tabs ask of the hosting fragment.
 */
public interface FragmentNearbyRequestImpl {

    void launchFilter(HashMap<String, String> filters);

    void showDialog();

    void dismissDialog();

    void setShadow(int visibility);
}
