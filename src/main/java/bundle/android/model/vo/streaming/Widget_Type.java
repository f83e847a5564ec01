/*
 * Wrapper matching the {"widget": ...} level of the widgets list.
 */
package bundle.android.model.vo.streaming;

import bundle.android.model.vo.WidgetVO;

/**
 * JSON: {"widget": {...}}
 */
public class Widget_Type {

    public WidgetVO widget;
}
