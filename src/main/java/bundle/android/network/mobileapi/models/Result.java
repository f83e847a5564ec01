/*
 * Generic Gson model of the mobile API envelope; success is judged only from status.type, and the
 * code in the JSON is not mapped.
 */
package bundle.android.network.mobileapi.models;

/**
 * Envelope of every mobile API answer.
 * JSON: {"status": {"type": "success"|"error", "code": 200, "message": "..."}, "response": T}
 */
public class Result<T> {

    private Status status;
    private T response;

    public Status getStatus() {
        return status;
    }

    public T getResponse() {
        return response;
    }

    /**
     * A missing status counts as failure.
     */
    public boolean isSuccessful() {
        return status != null && status.isSuccessful();
    }

    public static class Status {
        private String type;
        private String message;

        public String getType() {
            return type;
        }

        public String getMessage() {
            return message;
        }

        /**
         * Case-insensitive: "SUCCESS" passes, while "error", any other value or a missing type
         * fails.
         */
        public boolean isSuccessful() {
            return "success".equalsIgnoreCase(type);
        }
    }
}
