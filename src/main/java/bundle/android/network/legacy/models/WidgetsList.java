package bundle.android.network.legacy.models;

import bundle.android.model.vo.streaming.Widget_Type;

import java.util.List;

/**
 * Answer of widgets_list. JSON: {"response": {"status": {...}, "widgets": [{"widget": {...}}]}}
 */
public class WidgetsList {

    public Status status;
    public List<Widget_Type> widgets;
}
