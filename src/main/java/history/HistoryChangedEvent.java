package history;

/**
 * Posted when a history record is deleted: type 1 names a scan record (title and logo id), type 2 a count
 * record (group name and record id).
 */
public class HistoryChangedEvent {
    private int type;
    private String title;
    private Long logoId;
    private String groupName;
    private Long recordId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getLogoId() {
        return logoId;
    }

    public void setLogoId(Long logoId) {
        this.logoId = logoId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }
}
