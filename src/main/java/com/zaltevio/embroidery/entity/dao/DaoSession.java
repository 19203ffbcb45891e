/*
 * Builds one CommentBeanDao and one DownloadRecordDao for a session, each working from its own
 * copy of the master's config and identity scope.
 */
package com.zaltevio.embroidery.entity.dao;

import com.zaltevio.embroidery.entity.CommentBean;
import com.zaltevio.embroidery.entity.DownloadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The app's DAOs on one database, with their identity scopes.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning gives this session its own identity scope; without it, sessions from the same
        // master would share one cache of entities.
        DaoConfig commentConfig = daoConfigMap.get(CommentBeanDao.class).clone();
        commentConfig.initIdentityScope(type);
        DaoConfig downloadConfig = daoConfigMap.get(DownloadRecordDao.class).clone();
        downloadConfig.initIdentityScope(type);
        // Registering by entity class is what lets calls such as loadAll(DownloadRecord.class)
        // find the matching DAO.
        registerDao(CommentBean.class, new CommentBeanDao(commentConfig, this));
        registerDao(DownloadRecord.class, new DownloadRecordDao(downloadConfig, this));
    }
}
