/*
 * Shows toasts through a single reused Toast instance. A new message replaces the current text,
 * and a delayed runnable cancels and clears the toast after a delay chosen from the duration. The
 * shared Handler is created at class load, so it posts to the Looper of the thread that loaded the
 * class.
 */
package com.telnoren.toolkit;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ZbjToast {

    private static Toast toast;
    private static Handler handler = new Handler();

    public static void show(Context ctx, CharSequence msg, int duration) throws NullPointerException {
        if (ctx != null)
            toast(ctx, msg, duration);
    }

    public static void show(Context ctx, CharSequence msg) {
        if (ctx != null)
            toast(ctx, msg, Toast.LENGTH_SHORT);
    }


    private static void toast(Context ctx, CharSequence msg, int duration) {
        if (msg != null) {
            // Removing the pending cancel restarts the timer, so a message shown quickly after
            // another still gets its full delay.
            handler.removeCallbacks(run);
            // LENGTH_LONG maps to 3000 ms and LENGTH_SHORT to 2000 ms; any other duration value
            // keeps 1000 ms.
            int delay = 1000;
            switch (duration) {
                case Toast.LENGTH_LONG:
                    delay = 3000;
                    break;
                case Toast.LENGTH_SHORT:
                    delay = 2000;
                    break;
            }
            if (toast != null) {
                // Reusing the live toast swaps its text in place and avoids stacking several
                // toasts.
                toast.setText(msg);
            } else {
                toast = Toast.makeText(ctx, msg, duration);
            }
            handler.postDelayed(run, delay);
            toast.show();
        }
    }

    private static Runnable run = new Runnable() {
        @Override
        public void run() {
            toast.cancel();
            // Clearing the field makes the next call build a fresh Toast.
            toast = null;
        }
    };
}
