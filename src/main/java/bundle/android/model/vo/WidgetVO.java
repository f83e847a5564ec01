package bundle.android.model.vo;

import bundle.android.model.vo.streaming.Field_Type;

import java.util.ArrayList;
import java.util.List;

/**
 * A home-screen widget of the city. widget_type_id 5 = submit a request, 6 = nearby requests.
 * JSON: {"id": 1, "widget_type_id": 6, "is_active_mobile": 1, "title": "...", "description": "...",
 * "logo": "...", "url": "...", "fields": [{"field": {"name": "category_id", "value": "12"}}]}
 */
public class WidgetVO {

    /**
     * Filled by Gson from the JSON above; only image has a setter.
     */
    private int id;
    private int widgetTypeId;
    /**
     * An int, not a boolean: the JSON sends a number, e.g. 1.
     */
    private int isActiveMobile;
    private String title;
    private String description;
    private String url;
    /**
     * Not in the JSON; an int set locally through setImage.
     */
    private int image;
    public String logo;
    public List<Field_Type> fields;

    public int getId() {
        return id;
    }

    public int getWidgetTypeId() {
        return widgetTypeId;
    }

    public int getIsActiveMobile() {
        return isActiveMobile;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * Replaces any parsed fields with wrappers around the given list; a null list throws.
     */
    public void setFields(List<FieldVO> fieldVOs) {
        fields = new ArrayList<>();
        for (FieldVO fieldVO : fieldVOs) fields.add(new Field_Type(fieldVO));
    }

    /**
     * The value of the first field with this name, or null.
     */
    public String getFieldValue(String name) {
        // fields is null when the JSON has none; null entries and empty wrappers are skipped.
        if (fields != null) {
            for (Field_Type fieldType : fields) {
                // name must not be null. Exact, case-sensitive match; the first one wins, so later
                // duplicates are ignored.
                if (fieldType != null && fieldType.field != null && name.equals(fieldType.field.getName())) {
                    return fieldType.field.getValue();
                }
            }
        }
        return null;
    }
}
