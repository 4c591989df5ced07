/*
 * Opens the app's database once and hands out helpers bound to its session. The constructor opens
 * a writable database through DbCore and builds a DaoMaster and a DaoSession over it. getInstance
 * keeps one shared manager. The helper getter creates its helper from that session on first use
 * and reuses it afterwards.
 */
package com.evlenor.business.greendao.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evlenor.business.greendao.core.DbCore;
import com.evlenor.business.greendao.dao.DaoMaster;
import com.evlenor.business.greendao.dao.DaoSession;
import com.evlenor.business.greendao.helper.IflytekChatDbHelper;

public class DbManager {

    private static final String DB_NAME = "phoneix-db";
    private static DbManager instance;
    private DaoSession daoSession;
    private DaoMaster daoMaster;

    private IflytekChatDbHelper iflytekChatDbHelper;

    public DbManager(Context context) {
        Log.i("tim", "DataService");
        final DbCore helper = new DbCore(context, DB_NAME, null);
        //获取可读写数据库
        SQLiteDatabase db = helper.getWritableDatabase();
        //获取数据库对象
        daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    /**
     * Only the first call builds the manager, so any context passed in later calls is ignored.
     */
    public static DbManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DbManager.class) {
                instance = new DbManager(context);
            }
        }
        return instance;
    }

    /**
     * Created lazily from the session's chat DAO and cached in the field, so every caller shares
     * one helper.
     */
    public IflytekChatDbHelper getIflytekChatDbHelper() {
        if (iflytekChatDbHelper == null) {
            iflytekChatDbHelper = new IflytekChatDbHelper(daoSession.getIflytekChatDao());
        }
        return iflytekChatDbHelper;
    }
}
