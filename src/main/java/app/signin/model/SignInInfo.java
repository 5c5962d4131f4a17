/*
 * Serializable holder for sign-in state. It carries a share flag, a todayindex number, an untyped
 * addtional value, a free-form extra map, and the list of CheckinRecord entries. Data flows in
 * only through setters and out through getters or toString.
 */
package app.signin.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class SignInInfo implements Serializable {

    private boolean isCanShare;
    private int todayindex;
    /**
     * Declared as Object, so it can hold any value a caller or deserializer puts there; readers
     * must check its type before casting.
     */
    private Object addtional;
    /**
     * Keys are strings and values are untyped, so each read needs a cast; the map is null until
     * set.
     */
    private Map<String, Object> extra;
    /**
     * Null until set; the list object passed in is stored as given, not copied.
     */
    private List<CheckinRecord> checkinList;

    public Object getAddtional() {
        return addtional;
    }

    public List<CheckinRecord> getCheckinList() {
        return checkinList;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public int getTodayindex() {
        return todayindex;
    }

    public boolean isIsCanShare() {
        return isCanShare;
    }

    public void setAddtional(Object addtional) {
        this.addtional = addtional;
    }

    public void setCheckinList(List<CheckinRecord> checkinList) {
        this.checkinList = checkinList;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public void setIsCanShare(boolean isCanShare) {
        this.isCanShare = isCanShare;
    }

    public void setTodayindex(int todayindex) {
        this.todayindex = todayindex;
    }

    @Override
    public String toString() {
        // The list prints through CheckinRecord's default Object toString, since that class has no
        // override, so entries show as class name and hash.
        return "SignInBean{" +
                "isCanShare=" + isCanShare +
                ", todayindex=" + todayindex +
                ", addtional=" + addtional +
                ", extra=" + extra +
                ", checkinList=" + checkinList +
                '}';
    }
}
