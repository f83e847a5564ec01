package bundle.android.model.drawer;

/**
 * An entry of the navigation drawer: icon-font glyphs for the selected and normal state, title,
 * and whether it is selected or disabled.
 */
public class NavDrawerItem {

    /**
     * Both glyphs are string resource ids that the drawer sets as text in its icon view.
     */
    private final int iconSelected;
    private final int icon;
    private final String title;
    /**
     * The only mutable field. Selection moves between entries, while glyphs, title and disabled
     * state stay fixed.
     */
    private boolean selected;
    private final boolean disabled;

    public NavDrawerItem(int iconSelected, int icon, String title, boolean selected, boolean disabled) {
        this.iconSelected = iconSelected;
        this.icon = icon;
        this.title = title;
        this.selected = selected;
        this.disabled = disabled;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
