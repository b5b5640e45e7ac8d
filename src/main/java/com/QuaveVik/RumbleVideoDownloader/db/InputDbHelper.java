/*
 * Opens a version-1 SQLite database holding one tasks table of autoincrement ids and required
 * titles; when the version number rises, onUpgrade deletes that table and builds it again empty.
 */
package com.QuaveVik.RumbleVideoDownloader.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite database is use to store data
 */

public class InputDbHelper extends SQLiteOpenHelper {

    public InputDbHelper(Context context)
    {
        super(context,"com.example.db",null,1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tasks    ( _id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL);");
    }

    //To upgrade data base
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // All stored tasks are lost on upgrade, because no rows are copied before the drop.
        db.execSQL("DROP TABLE IF EXISTS tasks");
        onCreate(db);
    }
}
