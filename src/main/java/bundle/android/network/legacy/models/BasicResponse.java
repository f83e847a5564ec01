package bundle.android.network.legacy.models;

/**
 * Answer with only a status. JSON: {"response": {"status": {...}}}
 */
public class BasicResponse {

    /**
     * Null when the answer has no status block, so check it before isSuccessful().
     */
    public Status status;
}
