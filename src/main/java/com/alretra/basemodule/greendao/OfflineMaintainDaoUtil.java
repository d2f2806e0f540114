/*
 * Wraps the OfflineMaintain table in boolean-returning write helpers and query pass-throughs. The
 * constructor fetches the DaoManager and initialises it with a context. Every method then works
 * through that manager's DaoSession, mostly through the session's generic entity methods that
 * reach the registered OfflineMaintainDao; the raw cursor query uses the manager's database
 * instead. Most write helpers catch exceptions, print them and return false.
 * insertOrReplaceMaintain and reFreshMaintain have no catch, so their failures reach the caller as
 * exceptions.
 */
package com.alretra.basemodule.greendao;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.alretra.basemodule.table_bean.OfflineMaintain;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class OfflineMaintainDaoUtil {

    private String TAG = "flag";
    private DaoManager mManager;

    public OfflineMaintainDaoUtil(Context context) {
        mManager = DaoManager.getInstance();
        mManager.init(context);
    }

    /**
     * 插入或更新之前的离线维修记录
     * @param offlineMaintain
     */
    public boolean insertOrReplaceMaintain(OfflineMaintain offlineMaintain){
        boolean flag;
        //返回-1为失败，否则为_id
        flag = mManager.getDaoSession().getOfflineMaintainDao().insertOrReplace(offlineMaintain) != -1;
        Log.i(TAG, "-------插入一条的结果为" + flag);
        return flag;
    }


    /**
     * 插入或更新整个List的离线维修记录列表
     *
     * @param mList：需要添加的离线维修记录
     */
    public boolean insertListMaintain(final List<OfflineMaintain> mList) {
        boolean flag = false;
        try {
            // The loop runs as one transaction, so if any insert throws, the batch rolls back and
            // false is returned. An empty list commits nothing and returns true.
            mManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    for (OfflineMaintain bean : mList) {
                        //插入或更新之前的离线维修
                        mManager.getDaoSession().insertOrReplace(bean);
                    }
                }
            });
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 刷新数据
     *
     * @param offlineMaintain：需刷新的数据
     */
    public boolean reFreshMaintain(OfflineMaintain offlineMaintain) {
        boolean flag = false;
        // Reloads the entity's fields from the row with its key. The flag is set to true without a
        // check, so a failure shows up only as a thrown exception.
        mManager.getDaoSession().refresh(offlineMaintain);
        flag = true;
        return flag;
    }

    /**
     * 更新离线维修记录
     *
     * @param offlineMaintain ：需要更新的数据
     */
    public boolean updateMaintain(OfflineMaintain offlineMaintain) {
        boolean flag = false;
        try {
            // Writes all columns of the row matched by the entity's key.
            mManager.getDaoSession().update(offlineMaintain);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除离线维修记录
     *
     * @param offlineMaintain ：需要删除的数据
     */
    public boolean deleteMaintain(OfflineMaintain offlineMaintain) {
        boolean flag = false;
        try {
            //按照id删除
            mManager.getDaoSession().delete(offlineMaintain);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除List张的离线维修记录列表
     *
     * @param maintainList：需要删除的数据
     */
    public boolean deleteMaintainList(final List<OfflineMaintain> maintainList) {
        boolean flag = false;
        try {
            // Deletes run one at a time with no transaction. If one throws midway, earlier
            // deletions stay and the method returns false.
            for (int i = 0; i < maintainList.size(); i++) {
                mManager.getDaoSession().delete(maintainList.get(i));
            }
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 删除所有的离线维修记录
     */
    public boolean deleteAll() {
        boolean flag = false;
        try {
            mManager.getDaoSession().deleteAll(OfflineMaintain.class);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }



    /**
     * 查询所有的离线维修记录
     */
    public List<OfflineMaintain> queryAllMaintain() {
        // Returns every row; an empty table gives an empty list.
        return mManager.getDaoSession().loadAll(OfflineMaintain.class);
    }

    /**
     * 根据id查询相应的离线维修记录
     *
     * @param key：id值
     */
    public OfflineMaintain queryMaintainById(long key) {
        // Returns null when no row has this key.
        return mManager.getDaoSession().load(OfflineMaintain.class, key);
    }


    /**
     * 使用sql语句进行查询
     */
    public List<OfflineMaintain> queryMaintainBySql(String where, String[] params) {
        // The where text is appended to the generated SELECT over the table's columns, and params
        // fill its ? placeholders in order.
        return mManager.getDaoSession().queryRaw(OfflineMaintain.class, where, params);
    }

    /**
     * 使用querybuilder进行查询
     */
    public List<OfflineMaintain> queryMaintainByQueryBuilder(WhereCondition whereCondition) {
        QueryBuilder<OfflineMaintain> builder = mManager.getDaoSession().
                queryBuilder(OfflineMaintain.class);
        // list runs the query and loads every matching row at once.
        return builder.where(whereCondition).list();
    }

    //使用原生的sql进行语句查询
    public Cursor rawQueryBySql(String sql) {
        // Runs the SQL with no bound arguments; the caller must close the returned Cursor.
        return mManager.getDatabase().rawQuery(sql, null);
    }

}
