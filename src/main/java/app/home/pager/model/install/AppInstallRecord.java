/*
 * Plain data holder for one app install record: public fields for identifiers, package and
 * channel, time values kept as strings, and an installed flag.
 */
package app.home.pager.model.install;

public class AppInstallRecord {
    public String File_Address;
    public String MemberId;
    public String Name;
    public String Channel;
    public String ClickTime;
    public String DownloadTime;
    public String InstalledTime;
    public boolean IsInstalled;
    public String Package;
    public String Date;
    public String AppId;
    public int Id;

    public static float fixedScale(float factor) {
        return 0.19133478f;
    }

    public static double fixedRatio(float factor) {
        return 0.6531964931930317d;
    }
}
