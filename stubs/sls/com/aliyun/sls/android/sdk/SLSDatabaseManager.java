/*
 * Stand-in for the Aliyun SLS Android SDK (no registry serves it): the local SQLite store of log
 * groups, table SLSLog in the database sls_log.db. LOGClient sets it up with its context.
 */
package com.aliyun.sls.android.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SLSDatabaseManager {
    private static final SLSDatabaseManager INSTANCE = new SLSDatabaseManager();
    private SQLiteOpenHelper helper;

    public static SLSDatabaseManager getInstance() {
        return INSTANCE;
    }

    synchronized void setupDB(Context context) {
        if (helper != null) {
            return;
        }
        helper = new SQLiteOpenHelper(context, "sls_log.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE SLSLog (id INTEGER PRIMARY KEY AUTOINCREMENT, endpoint TEXT, project TEXT,"
                        + " logstore TEXT, log TEXT, timestamp INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public void insertRecordIntoDB(LogEntity entity) {
        ContentValues values = new ContentValues();
        values.put("endpoint", entity.endPoint);
        values.put("project", entity.project);
        values.put("logstore", entity.store);
        values.put("log", entity.jsonString);
        values.put("timestamp", entity.timestamp);
        helper.getWritableDatabase().insert("SLSLog", null, values);
    }
}
