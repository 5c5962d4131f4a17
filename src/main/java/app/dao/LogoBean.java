package app.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import app.dao2.LogoBeanDao;
import app.dao2.ResultBeanDao;
import org.greenrobot.greendao.AbstractDao;

/**
 * Active entity: after attach it can delete, refresh and update itself through logoBeanDao, and
 * getTemplates lazily loads its TemplateBean rows.
 */
public class LogoBean {

    private Long logoId;

    private String title;

    /**
     * Boxed, so it may be null. position, by contrast, is a primitive int that defaults to 0.
     */
    private Integer type;

    private String color;

    private int position;

    private String tag;

    /**
     * Used to resolve relations
     */
    private transient DaoSession2 daoSession;

    /**
     * Used for active entity operations.
     */
    private transient LogoBeanDao logoBeanDao;

    private List<TemplateBean> templates;

    public LogoBean(Long logoId, String title, Integer type, String color, int position, String tag) {
        this.logoId = logoId;
        this.title = title;
        this.type = type;
        this.color = color;
        this.position = position;
        this.tag = tag;
    }

    public Integer getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public Long getLogoId() {
        return logoId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TemplateBean> getTemplates() {
        // Double-checked load: the query runs without the lock so other threads are not blocked.
        // Only the first list stored is kept, so concurrent callers share one instance.
        if (templates == null) {
            final DaoSession2 daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ResultBeanDao targetDao = daoSession.getTemplateBeanDao();
            // Queries by logoId. Changing logoId after loading does not change the cached list
            // until resetTemplates is called.
            List<TemplateBean> templatesNew = targetDao.findByResultId(logoId);
            synchronized (this) {
                if (templates == null) {
                    templates = templatesNew;
                }
            }
        }
        return templates;
    }

    /**
     * Reset to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetTemplates() {
        // Synchronized, so clearing cannot interleave with the check-and-set inside getTemplates.
        templates = null;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getColor() {
        return color;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public LogoBean() {
    }


    /**
     * Binds this entity to a session and its DAO.
     */
    public void attach(DaoSession2 daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity. After that, delete, refresh and update throw
        // DaoException, and getTemplates throws unless the list is already loaded.
        logoBeanDao = daoSession != null ? daoSession.getLogoBeanDao() : null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Reads the field into a local so the null check and the call see the same DAO even if
        // attach runs at the same time.
        AbstractDao myDao = logoBeanDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        AbstractDao myDao = logoBeanDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        AbstractDao myDao = logoBeanDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public void setLogoId(Long logoId) {
        this.logoId = logoId;
    }
}
