package app.home.pager.model;

/**
 * One action item with its texts, icon and action settings.
 */
public class ActionItem {
    public int id;
    public String title;
    public String subtitle;
    public String desc;
    /** Icon url. */
    public String icon;
    /** Action type of the item. */
    public int action = 0;
    /** Extra config bound to the action. */
    public ActionSetting actionSetting;
}
