package bundle.android.network.mobileapi.models.ion;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * The interests the user has saved. JSON: {"ion_save_id_map": {"10": true, "11": true}}
 */
public class UserIONView {

    @SerializedName("ion_save_id_map")
    private Map<Integer, Boolean> ionSaveIdMap;

    /**
     * Never returns null. A missing map becomes an empty one, kept so later puts are not lost.
     * Gson turns the key "10" into Integer 10.
     */
    public Map<Integer, Boolean> getIonSaveIdMap() {
        if (ionSaveIdMap == null) ionSaveIdMap = new HashMap<>();
        return ionSaveIdMap;
    }
}
