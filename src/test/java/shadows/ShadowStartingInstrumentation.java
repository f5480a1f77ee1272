package shadows;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part of starting the app under Robolectric: a device creates the content providers of
 * the app's manifest before the App's onCreate; Robolectric creates one only when a caller first asks
 * for its authority. Chuck's inspector writes to the Uri its provider sets when it is created, so this
 * creates them first, as the device does (robolectric.properties registers it for every test and the start).
 */
@Implements(Instrumentation.class)
public class ShadowStartingInstrumentation extends ShadowInstrumentation {

    @RealObject
    private Instrumentation instrumentation;

    @Implementation
    @SuppressWarnings("unchecked")
    protected void callApplicationOnCreate(Application app) throws Exception {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
        reflector(InstrumentationReflector.class, instrumentation).callApplicationOnCreate(app);
    }

    @ForType(Instrumentation.class)
    interface InstrumentationReflector {
        @Direct
        void callApplicationOnCreate(Application app);
    }
}
