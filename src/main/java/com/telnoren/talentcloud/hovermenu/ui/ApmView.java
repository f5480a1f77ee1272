/*
 * A debug overlay view that shows three live performance readings: cold start time, frames per
 * second and process memory. After inflating its layout it reads a cached cold-start value once,
 * after two seconds. It counts Choreographer frames in windows just over two seconds long to
 * compute FPS. It also re-reads process memory every two seconds. All three handlers post to the
 * main looper, so the counters and text views are touched from a single thread without locking.
 * Detaching from the window unregisters the frame callback and stops the memory loop.
 */
package com.telnoren.talentcloud.hovermenu.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telnoren.talentcloud.base.R;
import com.telnoren.toolkit.cache.ZbjDataCache;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ApmView extends FrameLayout {

    /**
     * The quoted prefix is literal text, so 59.94 renders as "FPS: 59.9". English symbols keep '.'
     * as the decimal separator on any device locale.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("'FPS:' 0.0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
    private static final DecimalFormat DECIMAL_FORMAT_MEMORY = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ENGLISH));

    private Handler fpsHandler = new Handler(Looper.getMainLooper());
    private Handler memHandler = new Handler(Looper.getMainLooper());
    private Handler timerHandler = new Handler(Looper.getMainLooper());

    private Runnable memRunnable;
    private ActivityManager am;

    /**
     * Zero means no measuring window has started yet; the first frame callback sets the real start
     * time.
     */
    private long startFrameTimeMillis = 0;
    private int numFramesRendered = 0;
    private double fps = 0;

    private TextView tvTimer;
    private TextView tvFps;
    private TextView tvMemory;


    public ApmView(@NonNull Context context) {
        super(context);
        init();
    }

    private void init() {
        // The inflate has to come before initView, because findViewById can only find the children
        // once they are attached to this view.
        LayoutInflater.from(getContext())
                .inflate(R.layout.view_content_apm, this, true);

        initView();
        initTimer();
        initFps();
        initMemory();

        // initFps only posts the creation of frameCallback to fpsHandler. This registration is
        // posted to the same main-looper queue afterwards, and FIFO order makes sure the callback
        // exists before it is registered.
        fpsHandler.post(
                () -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        Choreographer.getInstance().postFrameCallback(frameCallback);
                    }
                }
        );
        memHandler.post(memRunnable);
    }

    private void initTimer() {
        // After 2000 ms, shows the value cached under "coldStartTime" followed by "ms"; the text
        // is not refreshed after that.
        timerHandler.postDelayed(
                () -> tvTimer.setText("冷启动耗时："+ZbjDataCache.getInstance().getStringData("coldStartTime")+"ms"),
                2000L
        );
    }

    private void initMemory() {
        am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        memRunnable = new Runnable() {
            @Override
            public void run() {

                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(memoryInfo);

                int pid = android.os.Process.myPid();
                // Asking with a single pid gives a one-element array, so index 0 is this process.
                Debug.MemoryInfo[] memInfo = am.getProcessMemoryInfo(new int[]{pid});
                Debug.MemoryInfo debugMemoryInfo = memInfo[0];

                if (null != tvMemory) {
                    StringBuilder memoryBuilder = new StringBuilder();
                    // The memory figures are in kilobytes, so dividing by 1024 gives MB; for
                    // example, PSS 51200 plus private dirty 10240 is 61440, which divided by 1024
                    // shows "60.0MB".
                    memoryBuilder.append("使用内存:").append(DECIMAL_FORMAT_MEMORY.format((debugMemoryInfo.getTotalPss() + debugMemoryInfo.getTotalPrivateDirty()) / 1024f)).append("MB");
                    tvMemory.setText(memoryBuilder.toString());
                }
                // Reschedules itself, which keeps the memory text refreshing every two seconds
                // until onDetachedFromWindow removes it.
                memHandler.postDelayed(this, 2000);
            }
        };
    }

    private void initFps() {
        fpsHandler.post(new Runnable() {
            @Override
            public void run() {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    frameCallback = new Choreographer.FrameCallback() {
                        @Override
                        public void doFrame(long frameTimeNanos) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                                // Choreographer reports frame times in nanoseconds; converting to
                                // milliseconds matches the 2000 ms window check.
                                long currentFrameTimeMillis = TimeUnit.NANOSECONDS.toMillis(frameTimeNanos);
                                if (startFrameTimeMillis > 0) {
                                    long diffMillis = (currentFrameTimeMillis - startFrameTimeMillis);
                                    numFramesRendered++;
                                    if (diffMillis > 2000) {
                                        // Example: 121 frames over 2016 ms gives 121000 / 2016 ≈
                                        // 60.02, shown as "FPS: 60.0".
                                        fps = (numFramesRendered * 1000f) / diffMillis;
                                        if (null != tvFps) {
                                            tvFps.setText(DECIMAL_FORMAT.format(fps));
                                        }
                                        // Starts the next window at this frame and resets the
                                        // count, so each reading covers only its own window.
                                        startFrameTimeMillis = currentFrameTimeMillis;
                                        numFramesRendered = 0;
                                    }
                                } else {
                                    startFrameTimeMillis = currentFrameTimeMillis;
                                }
                                // A frame callback fires once per posting, so it re-posts itself
                                // to keep counting on every frame.
                                Choreographer.getInstance().postFrameCallback(this);
                            }
                        }
                    };
                }
            }
        });
    }

    private Choreographer.FrameCallback frameCallback = null;

    private void initView() {
        tvTimer = findViewById(R.id.view_content_break_timer);
        tvFps = findViewById(R.id.view_content_break_fps);
        tvMemory = findViewById(R.id.view_content_break_memory);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The removal goes through fpsHandler so it is queued behind any pending creation or
        // registration posts on the same looper.
        fpsHandler.post(
                () -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        Choreographer.getInstance().removeFrameCallback(frameCallback);
                    }
                }
        );
        memHandler.removeCallbacks(memRunnable);
    }
}
