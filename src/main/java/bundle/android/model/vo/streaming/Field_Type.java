/*
 * Wrapper matching the {"field": ...} JSON level around a widget field.
 */
package bundle.android.model.vo.streaming;

import bundle.android.model.vo.FieldVO;

/**
 * JSON: {"field": {...}}
 */
public class Field_Type {

    public FieldVO field;

    /**
     * Leaves field null, an entry that WidgetVO.getFieldValue skips over.
     */
    public Field_Type() {
    }

    /**
     * WidgetVO.setFields wraps each FieldVO through this form.
     */
    public Field_Type(FieldVO field) {
        this.field = field;
    }
}
