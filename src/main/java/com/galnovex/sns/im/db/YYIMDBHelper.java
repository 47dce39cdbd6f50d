/*
 * Opens the SDK's SQLite database and creates the message and file tables the first time it is
 * opened at version 1.
 */
package com.galnovex.sns.im.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**SDK数据库：消息表与文件表*/
public class YYIMDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "galnovex_im.db";
    /**
     * onUpgrade is empty, so raising this version on its own leaves existing tables exactly as
     * they were.
     */
    private static final int DATABASE_VERSION = 1;

    public YYIMDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(MessageDBTable.SQL_CREATE);
        db.execSQL(FileDBTable.SQL_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
