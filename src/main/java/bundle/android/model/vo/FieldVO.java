package bundle.android.model.vo;

/**
 * A named setting of a widget. JSON: {"name": "category_id", "value": "12"}
 */
public class FieldVO {

    /**
     * Both are strings as sent, so numbers like "12" need parsing.
     */
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
