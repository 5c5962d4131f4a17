/*
 * Holds one photo record (title, kind, remark, sort order, version). Once attached to a
 * DaoSession2, it acts on its own row and loads its LocationBean children. attach stores the
 * session and looks up CountObjectHistoryDao through it. delete, update and refresh pass this
 * object to that DAO, and each throws DaoException when no DAO is attached. getLocations queries
 * CountObjectLocationDao with id on its first call and keeps the returned list until
 * resetLocations sets it back to null.
 */
package app.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

import app.dao2.CountObjectHistoryDao;
import app.dao2.CountObjectLocationDao;
import org.greenrobot.greendao.AbstractDao;

public class PhotoEntity {

    private Long id;

    private String title;

    private int kind;

    private String remark;

    private int sortOrder;

    private int version;

    /**
     * Used to resolve relations
     */
    private transient DaoSession2 daoSession;

    /**
     * Used for active entity operations.
     */
    private transient CountObjectHistoryDao entityDao;

    /**
     * null marks the list as not loaded; both getLocations and resetLocations rely on this.
     */
    private List<LocationBean> locations;

    public PhotoEntity(Long id, String title, int kind, String remark, int sortOrder, int version) {
        this.id = id;
        this.title = title;
        this.kind = kind;
        this.remark = remark;
        this.sortOrder = sortOrder;
        this.version = version;
    }

    /**
     * Throws DaoException if attach was never called or was last called with null.
     */
    public void delete() {
        AbstractDao myDao = entityDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Writes the current field values through the same DAO, with the same attach requirement as
     * delete.
     */
    public void update() {
        AbstractDao myDao = entityDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    public Long getId() {
        return id;
    }

    /**
     * Reloads this object's fields from the stored row for its id.
     */
    public void refresh() {
        AbstractDao myDao = entityDao;
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<LocationBean> getLocations() {
        if (locations == null) {
            // The session is copied into a local once, so a concurrent attach(null) cannot change
            // it between the null check and the query.
            final DaoSession2 daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CountObjectLocationDao targetDao = daoSession.getLocationBeanDao();
            // The query runs outside the lock, so two threads may both query. The second null
            // check below keeps whichever list was stored first, and both callers then return that
            // same list.
            List<LocationBean> locationsNew = targetDao.findByResultId(id);
            synchronized (this) {
                if (locations == null) {
                    locations = locationsNew;
                }
            }
        }
        return locations;
    }


    /**
     * Reset to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetLocations() {
        // Synchronized on this, like the store in getLocations, so a reset cannot interleave with
        // storing a freshly loaded list.
        locations = null;
    }

    public int getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public PhotoEntity() {
    }


    /**
     * Binds this entity to a session and its DAO.
     */
    public void attach(DaoSession2 daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: both fields become null, and delete, update, refresh
        // and getLocations (when nothing is cached) throw again.
        entityDao = daoSession != null ? daoSession.getPhotoEntityDao() : null;
    }

    public int getKind() {
        return kind;
    }

    public String getRemark() {
        return remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }


    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVersion(int version) {
        this.version = version;
    }


}
