package launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import server.ApiServer;

/**
 * The start command's main: starts the server stand-in, points the app at it (app.server) and
 * runs the app through AppLauncher under Robolectric. Arguments are commands, one each.
 */
public class AppLauncherMain {

    public static void main(String[] args) throws Exception {
        ApiServer server = new ApiServer(0);
        System.setProperty("app.server", server.url());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            System.setProperty("app.commands", String.join(";", args));
        }
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
