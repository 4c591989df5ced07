/*
 * Database open helper whose upgrade path keeps no data: any version change drops every table and
 * builds the current schema again.
 */
package com.evlenor.business.greendao.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.evlenor.business.greendao.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the app's database. The schema has one version so far, so an upgrade rebuilds the tables.
 */
public class DbCore extends DaoMaster.OpenHelper {

    public DbCore(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("DbCore", "upgrade " + oldVersion + " -> " + newVersion);
        // The true flag lets the drop skip tables that are already missing, so a partial schema
        // does not stop the rebuild that onCreate performs next.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
