/*
 * One process-wide SQLite helper for the statistics database file, at schema version 1, whose only
 * table stores each click as an auto-numbered row of text.
 */
package com.telnoren.statistics.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The click statistics' database: one table of stored click logs.
 */
public class ClientDBHelper extends SQLiteOpenHelper {

    public static final String TABLE_CLICK = "click";

    private static ClientDBHelper instance;

    private ClientDBHelper(Context context) {
        super(context, "zbj_statistics.db", null, 1);
    }

    /**
     * Synchronised so that two threads cannot each create an instance.
     */
    public static synchronized ClientDBHelper getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the shared instance does not hold on to the
            // caller's activity.
            instance = new ClientDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_CLICK + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, content TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
