/*
 * Session holding the one DAO for OfflineMaintain records. The constructor clones that DAO's
 * config from the supplied map, applies the requested identity scope, builds the DAO and registers
 * it, so the session's generic entity methods send OfflineMaintain calls to it.
 */
package com.alretra.basemodule.greendao;

import com.alretra.basemodule.table_bean.OfflineMaintain;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig offlineMaintainDaoConfig;

    private final OfflineMaintainDao offlineMaintainDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for OfflineMaintainDao, or get returns null and clone throws;
        // cloning gives this session its own identity scope.
        offlineMaintainDaoConfig = daoConfigMap.get(OfflineMaintainDao.class).clone();
        offlineMaintainDaoConfig.initIdentityScope(type);

        offlineMaintainDao = new OfflineMaintainDao(offlineMaintainDaoConfig, this);

        registerDao(OfflineMaintain.class, offlineMaintainDao);
    }
    
    public void clear() {
        // Drops cached entities, so later loads read rows from the database instead of returning
        // held objects.
        offlineMaintainDaoConfig.clearIdentityScope();
    }

    public OfflineMaintainDao getOfflineMaintainDao() {
        return offlineMaintainDao;
    }

}
