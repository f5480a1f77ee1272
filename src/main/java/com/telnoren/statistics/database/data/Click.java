package com.telnoren.statistics.database.data;

import android.database.Cursor;

import com.telnoren.statistics.database.ClientDBHelper;

/**
 * A stored click log row: its id and its content (a Base64 serialised ClickLog).
 */
public class Click {

    private static final Click instance = new Click();

    private long id;

    private String content;

    public static Click getInstance() {
        return instance;
    }

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    /**
     * The oldest row matching the selection (all rows when it is null), or null when there is none.
     */
    public Click getClick(String selection, String[] selectionArgs, ClientDBHelper dbHelper) {
        try (Cursor cursor = dbHelper.getReadableDatabase().query(ClientDBHelper.TABLE_CLICK,
                new String[]{"_id", "content"}, selection, selectionArgs, null, null, "_id", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Click click = new Click();
            click.id = cursor.getLong(0);
            click.content = cursor.getString(1);
            return click;
        }
    }

    public void delete(long id, ClientDBHelper dbHelper) {
        dbHelper.getWritableDatabase().delete(ClientDBHelper.TABLE_CLICK, "_id = ?", new String[]{String.valueOf(id)});
    }
}
