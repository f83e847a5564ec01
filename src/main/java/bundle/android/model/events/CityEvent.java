package bundle.android.model.events;

/**
 * Posted when city data changes; WIDGETS_LIST once Model.widgets has been reloaded.
 */
public class CityEvent {

    public enum Type {
        /**
         * The only type. On it, listeners read Model.widgets again.
         */
        WIDGETS_LIST
    }

    private final Type type;

    public CityEvent(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
