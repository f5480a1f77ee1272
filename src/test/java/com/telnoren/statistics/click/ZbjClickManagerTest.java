/*
 * Checks that click logs queued in the ClientDBHelper click table are read back after a finished
 * send. Each row holds a Base64 string of a Java-serialized ClickLog; the test stores one row that
 * is not such a string and two that are. It then hands the manager a message with what 0 and
 * counts the remaining rows. The manager's UUID is read before and after, and must stay the same.
 */
package com.telnoren.statistics.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.os.Message;

import com.telnoren.statistics.database.ClientDBHelper;
import com.telnoren.toolkit.Base64;
import com.telnoren.toolkit.cache.ZbjDataCache;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZbjClickManagerTest {

    @Test
    public void storedClickLogsAreReadBackAndUnreadableOnesDropped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The data cache is initialised before the manager, which then gets an app name, version,
        // address and platform.
        ZbjDataCache.getInstance().init(app, "zbj_test");
        ZbjClickManager manager = ZbjClickManager.getInstance();
        manager.init(app, "store", "1.0.0", "127.0.0.1", "android");
        String uuid = manager.getUUID(app);
        assertFalse(uuid.isEmpty());

        ClientDBHelper db = ClientDBHelper.getInstance(app);
        // Plain text that does not decode as Base64 of a serialized object, so reading it cannot
        // produce a ClickLog.
        store(db, "not a click log");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new ClickLog());
        }
        // The same serialized ClickLog is stored twice, giving three rows in all.
        store(db, Base64.encodeBytes(bytes.toByteArray()));
        store(db, Base64.encodeBytes(bytes.toByteArray()));
        assertEquals(3, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), ClientDBHelper.TABLE_CLICK));

        // a finished send reads the next stored log: the unreadable row is dropped, the next one is sent
        manager.handleMessage(Message.obtain(null, 0));
        // Worked through: 3 rows, minus the unreadable row dropped, minus one readable row taken
        // to send, leaves 1.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), ClientDBHelper.TABLE_CLICK));
        assertEquals(uuid, manager.getUUID(app));
    }

    /**
     * Rows are written straight into the content column, bypassing the manager, to fake logs left
     * by an earlier run.
     */
    private static void store(ClientDBHelper db, String content) {
        ContentValues values = new ContentValues();
        values.put("content", content);
        db.getWritableDatabase().insert(ClientDBHelper.TABLE_CLICK, null, values);
    }
}
