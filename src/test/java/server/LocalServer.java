package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * The server stand-in for each test, fresh from its seed data, at the app.server address that the
 * build gives the test JVM (or on a free port, then set as app.server), with the app's router
 * bound to the test's application.
 */
public class LocalServer extends ExternalResource {

    public ApiServer server;

    @Override
    protected void before() throws Throwable {
        String url = System.getProperty("app.server");
        server = new ApiServer(url != null ? Integer.parseInt(url.replaceAll(".*:(\\d+)/?$", "$1")) : 0);
        System.setProperty("app.server", server.url());
        // ARouter keeps its application in static state, which outlives the test that started it
        // (destroy acts in debug mode only): the router starts afresh with this test's App
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(RuntimeEnvironment.getApplication());
    }

    @Override
    protected void after() {
        // work the test left posted (such as a click's re-enabling) and the answers to its last
        // requests are handled within the test, not in the next one's start
        long end = System.currentTimeMillis() + 3_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (!server.quiet(200) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        // the event bus is static too: the screens of this test, never destroyed, would stay
        // subscribed and take the next test's events (such as a logout) before its own screens
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
