package app.download;

/**
 * An app that a download ad installs: its name, the address of its package file and its package name.
 */
public class AdItemData {
    public String name;
    public String fileAddress;
    public String packageName;
}
