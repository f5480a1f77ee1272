package launcher;

import android.app.ActivityManager;
import android.os.Debug;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * The system's answer to ActivityManager.getProcessMemoryInfo for the start (AppLauncher registers
 * it; Robolectric answers null): each process asked for gets the host JVM's heap in use, in KB, as
 * its Java heap's proportional share and private dirty memory.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {

    @Implementation
    protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
        Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
        for (int i = 0; i < pids.length; i++) {
            infos[i] = new Debug.MemoryInfo();
            infos[i].dalvikPss = (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024);
            infos[i].dalvikPrivateDirty = infos[i].dalvikPss;
        }
        return infos;
    }
}
