package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's driver of the app under Robolectric (not a test: AppLauncherMain runs it): it starts
 * the manifest's launcher activity, prints each screen (class, id, text) and obeys commands, one
 * per line, from -Dapp.commands="a;b;c" or else standard input (see USAGE). It does the device's
 * part: it follows the activities the app opens (resolving intents without a component against
 * the manifest), hands results back, destroys finished screens, prints what leaves the app, and
 * shows the windows (dialogs, popups) over the screen, newest first, whose views take commands
 * first. The screen is tall enough that whole lists are laid out. It hosts the floating debug
 * menu's panels (HoverMenu), whose library is not in the tree.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h4000dp", shadows = ShadowProcessMemory.class)
public class AppLauncher {

    static final String USAGE = "commands: show | click ID_OR_TEXT | nth N ID_TEXT_OR_CLASS | type ID TEXT | enter ID | pull ID"
            + " | more ID | pick PATH | page js JSON | page link URL | hover NAME | back | quit";

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** Who asked for each open screen's result. */
    private final Map<Activity, Request> requests = new IdentityHashMap<>();
    /** A screen outside the app (the system's picker) asked for a result. */
    private Request outside;
    /** What the windows showed when first seen during a command, until printed (null once printed). */
    private final Map<View, String> windowsSeen = new IdentityHashMap<>();
    private int toastsPrinted;
    /** When the command in hand began (the wall clock, which the app reads), for the delay of an alarm it set. */
    private long commandAt;

    /** A start for a result: the screen that asked and its intent, under which Robolectric keeps the request code. */
    private static final class Request {
        final Activity caller;
        final Intent intent;

        Request(Activity caller, Intent intent) {
            this.caller = caller;
            this.intent = intent;
        }
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // frames come at the display's pace as the clock moves, not at once (the APM window asks for every frame)
        ShadowChoreographer.setPaused(true);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null);
        settle();
        show();
        String scripted = System.getProperty("app.commands");
        String[] script = scripted != null ? scripted.split(";") : null;
        BufferedReader in = script != null ? null : new BufferedReader(new InputStreamReader(System.in));
        int next = 0;
        while (!stack.isEmpty()) {
            String line = script != null ? (next < script.length ? script[next++] : null) : in.readLine();
            if (line == null) {
                break;
            }
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            System.out.println("> " + line);
            commandAt = System.currentTimeMillis();
            String[] words = line.split("\\s+", 3);
            String rest = line.substring(words[0].length()).trim();
            try {
                switch (words[0]) {
                    case "show":
                        break;
                    case "click":
                        click(find(rest));
                        break;
                    case "nth":
                        click(nth(Integer.parseInt(words[1]), words.length > 2 ? words[2] : ""));
                        break;
                    case "type":
                        type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "enter":
                        enter(rest);
                        break;
                    case "pull":
                        drag(rest, false);
                        break;
                    case "more":
                        drag(rest, true);
                        break;
                    case "pick":
                        pick(rest);
                        break;
                    case "page":
                        if (words.length > 2 && words[1].equals("link")) {
                            link(words[2]);
                        } else {
                            page(words.length > 2 && words[1].equals("js") ? words[2] : "");
                        }
                        break;
                    case "hover":
                        HoverMenu.show(top(), rest);
                        break;
                    case "back":
                        back();
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println(USAGE);
                        continue;
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            settle();
            show();
        }
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Opens the screen of an intent the app holds, or prints one that leaves the app. */
    private void start(Intent intent, Request request) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        String screen = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (screen == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info != null && info.activityInfo.packageName.equals(app.getPackageName())) {
                screen = info.activityInfo.name;
            }
        }
        if (screen == null) {
            System.out.println("(outside) " + intent.getAction()
                    + (intent.getDataString() != null ? " " + intent.getDataString() : "")
                    + (intent.getType() != null ? " " + intent.getType() : ""));
            if (request != null) {
                outside = request;
            }
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(screen);
        if (!stack.isEmpty()) {
            stack.peek().windowFocusChanged(false).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay()); // the frame that lays its window out
        controller.windowFocusChanged(true);
        stack.push(controller);
        if (request != null) {
            requests.put(controller.get(), request);
        }
    }

    /**
     * Lets answers arrive and posted work run (the clock moves on as the rounds pass, so delayed
     * work runs too), follows started activities, drops finished ones and hands on their results.
     */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 30; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (!stack.isEmpty()) {
                frame(top().getWindow().getDecorView());
            }
            noteWindows();
            ShadowActivity.IntentForResult next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null) {
                // the for-result record and the started intent are logged together: drop both
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                start(next.intent, next.requestCode >= 0 ? new Request(top(), next.intent) : null);
                continue;
            }
            if (dropFinished()) {
                continue;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** What drawing a frame does beside drawing: scrolls in progress (a pager turning to a tab) move on. */
    private static void frame(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Destroys the finished screens, wherever they are, and resumes the one then on top. */
    private boolean dropFinished() {
        for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
            Activity activity = controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = activity == top();
            stack.remove(controller);
            if (wasTop) {
                controller.windowFocusChanged(false).pause();
                if (!stack.isEmpty()) {
                    stack.peek().restart().start();
                }
            }
            result(requests.remove(activity), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            if (wasTop && !stack.isEmpty()) {
                stack.peek().resume().windowFocusChanged(true);
            }
            if (wasTop) {
                controller.stop();
            }
            controller.destroy();
            return true;
        }
        return false;
    }

    private void result(Request request, int resultCode, Intent data) {
        if (request == null) {
            return;
        }
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get() == request.caller) {
                shadowOf(request.caller).receiveResult(request.intent, resultCode, data);
            }
        }
    }

    /** Answers the system's picker with the file, for the screen that asked. */
    private void pick(String path) {
        if (outside == null) {
            throw new IllegalStateException("no screen asked the system's picker");
        }
        Request request = outside;
        outside = null;
        result(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    /** The windows over the top screen (dialogs, popups), newest first, that show. */
    private List<View> windows() {
        List<View> views = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) {
            return out;
        }
        int from = views.indexOf(top().getWindow().getDecorView()) + 1;
        for (View view : views.subList(Math.max(from, 0), views.size())) {
            if (view.getVisibility() == View.VISIBLE && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && ((WindowManager.LayoutParams) view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                out.add(view);
            }
        }
        Collections.reverse(out);
        return out;
    }

    /** The windows that take input: one neither focusable nor touchable (the APM window) lets it pass to those under it. */
    private List<View> inputWindows() {
        int through = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        List<View> out = windows();
        out.removeIf(window -> (((WindowManager.LayoutParams) window.getLayoutParams()).flags & through) == through);
        return out;
    }

    private static String windowName(View window) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == window) {
                return "dialog " + dialog.getClass().getSimpleName();
            }
        }
        return window.getClass().getName().contains("Popup") ? "popup" : "window " + window.getClass().getSimpleName();
    }

    /** Keeps what each window showed when first seen, so that one closing before the print is printed too. */
    private void noteWindows() {
        for (View window : windows()) {
            if (!windowsSeen.containsKey(window)) {
                StringBuilder out = new StringBuilder();
                dump(window, top().getResources(), 1, out);
                windowsSeen.put(window, "== " + windowName(window) + "\n" + out);
            }
        }
    }

    /** The roots a finger reaches, in the order it would: the windows newest first down to a dialog, else the screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (View window : inputWindows()) {
            roots.add(window);
            if (windowName(window).startsWith("dialog")) {
                return roots;
            }
        }
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String key) {
        Resources resources = top().getResources();
        int id = resources.getIdentifier(key, "id", com.tianpeng.client.R.class.getPackage().getName());
        for (View root : roots()) {
            List<View> hits = new ArrayList<>();
            shown(root, view -> id != 0 && view.getId() == id, hits);
            if (!hits.isEmpty()) {
                return hits.get(0);
            }
            shown(root, view -> view instanceof TextView && key.equals(((TextView) view).getText().toString()), hits);
            // a text that is also a title (a tab's name above its page) means the one a finger taps
            for (View hit : hits) {
                if (hit.isClickable()) {
                    return hit;
                }
            }
            if (!hits.isEmpty()) {
                return hits.get(0);
            }
        }
        throw new IllegalArgumentException("no view with id or text '" + key + "'");
    }

    /** The n-th shown view, in printed order (the screen, then the windows newest first), that the key names. */
    private View nth(int n, String key) {
        Resources resources = top().getResources();
        int id = resources.getIdentifier(key, "id", com.tianpeng.client.R.class.getPackage().getName());
        List<View> roots = roots();
        if (roots.remove(top().getWindow().getDecorView())) {
            roots.add(0, top().findViewById(android.R.id.content));
        }
        List<View> hits = new ArrayList<>();
        for (View root : roots) {
            shown(root, view -> names(view, key, id, resources), hits);
        }
        if (hits.size() < n || n < 1) {
            throw new IllegalArgumentException(hits.size() + " shown views named '" + key + "'");
        }
        return hits.get(n - 1);
    }

    /** Whether the key names the view as printed: its id, its text or, for a shown view with neither, its class. */
    private static boolean names(View view, String key, int id, Resources resources) {
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (id != 0 && view.getId() == id || text && key.equals(((TextView) view).getText().toString())) {
            return true;
        }
        return !text && idName(view, resources).isEmpty() && (view.isClickable() || view instanceof EditText)
                && view.getClass().getSimpleName().equals(key);
    }

    /** The shown views under the view (and it) that pass the test, in the screen's order. */
    private static void shown(View view, Predicate<View> test, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (test.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (onScreen(group, group.getChildAt(i))) {
                    shown(group.getChildAt(i), test, out);
                }
            }
        }
    }

    /** Whether the child lies in its parent's shown width (not a pager's page beside the one shown). */
    private static boolean onScreen(ViewGroup parent, View child) {
        return parent.getWidth() == 0 || child.getRight() > parent.getScrollX() && child.getLeft() < parent.getScrollX() + parent.getWidth();
    }

    /**
     * Clicks the view or, as a finger would, its nearest clickable parent; a view that answers
     * touches rather than clicks gets a touch down and up.
     */
    private void click(View view) {
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target = target != null && target.isClickable() ? target : view;
        if (target.hasOnClickListeners()) {
            target.performClick();
            return;
        }
        long now = SystemClock.uptimeMillis();
        float x = target.getWidth() / 2f;
        float y = target.getHeight() / 2f;
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private void type(String key, String text) {
        View view = find(key);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(key + " is not an edit field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    /** Presses the keyboard's action key in a field, as the keyboard shows it for that field. */
    private void enter(String key) {
        View view = find(key);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(key + " is not an edit field");
        }
        EditText field = (EditText) view;
        field.requestFocus();
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action == EditorInfo.IME_ACTION_UNSPECIFIED) {
            action = field.focusSearch(View.FOCUS_DOWN) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
        }
        field.onEditorAction(action);
    }

    /**
     * Pulls a list down from its top to refresh it, or (more) drags it up from its end to load
     * its next page: a finger's drag on the screen where the list is, held before it lifts.
     */
    private void drag(String key, boolean toEnd) {
        View view = find(key);
        View list = first(view, RecyclerView.class, AbsListView.class, ScrollView.class, NestedScrollView.class);
        if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() != null) {
            int count = ((RecyclerView) list).getAdapter().getItemCount();
            ((RecyclerView) list).scrollToPosition(toEnd ? Math.max(count - 1, 0) : 0);
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(toEnd ? ((AbsListView) list).getCount() - 1 : 0);
        } else if (list instanceof ScrollView) {
            ((ScrollView) list).fullScroll(toEnd ? View.FOCUS_DOWN : View.FOCUS_UP);
        } else if (list instanceof NestedScrollView) {
            ((NestedScrollView) list).fullScroll(toEnd ? View.FOCUS_DOWN : View.FOCUS_UP);
        }
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + Math.min(view.getHeight() / 2f, 200);
        float distance = toEnd ? -400 : 400;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 8; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + distance * step / 8, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    /** The view, or the first view under it, of one of the types. */
    private static View first(View view, Class<?>... types) {
        for (Class<?> type : types) {
            if (type.isInstance(view)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), types);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The top screen's web page. */
    private WebView webPage() {
        WebView web = (WebView) first(top().getWindow().getDecorView(), WebView.class);
        if (web == null) {
            throw new IllegalStateException("no web page on this screen");
        }
        return web;
    }

    /** Calls the top web page's bridge with the JSON, as the page's script would. */
    private void page(String json) {
        Object bridge = shadowOf(webPage()).getJavascriptInterface("Android");
        if (bridge == null) {
            throw new IllegalStateException("the page has no bridge");
        }
        for (Method method : bridge.getClass().getMethods()) {
            if (method.isAnnotationPresent(JavascriptInterface.class) && method.getParameterCount() == 1) {
                try {
                    method.setAccessible(true);
                    method.invoke(bridge, json);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
        throw new IllegalStateException("the bridge takes no call");
    }

    /** A link tapped in the top web page: the web engine asks the page's client, and loads it in place unless the client took it. */
    private void link(String url) {
        WebView web = webPage();
        WebViewClient client = shadowOf(web).getWebViewClient();
        if (client == null || !client.shouldOverrideUrlLoading(web, url)) {
            web.loadUrl(url);
        }
    }

    /** BACK as a device sends it: key down and up to the newest window, else the top screen. */
    private void back() {
        List<View> windows = inputWindows();
        View root = windows.isEmpty() ? top().getWindow().getDecorView() : windows.get(0);
        long now = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    private void show() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (Toast toast : toasts.subList(toastsPrinted, toasts.size())) {
            View view = toast.getView();
            System.out.println("(toast) " + (view != null ? texts(view) : ReflectionHelpers.getField(shadowOf(toast), "text")));
        }
        toastsPrinted = toasts.size();
        List<View> windows = stack.isEmpty() ? Collections.emptyList() : windows();
        for (Map.Entry<View, String> seen : windowsSeen.entrySet()) {
            if (!windows.contains(seen.getKey()) && seen.getValue() != null) {
                System.out.print(seen.getValue().replaceFirst("== ", "== (closed) "));
            }
        }
        windowsSeen.clear();
        for (View window : windows) {
            windowsSeen.put(window, null); // printed below
        }
        if (stack.isEmpty()) {
            System.out.println("== (no activity: the app closed)");
            // what the system would fire then: a restart the app set before it closed
            for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
                System.out.printf("(alarm) in %.1f s: starts %s%n", (alarm.getTriggerAtMs() - commandAt) / 1000.0, shadowOf(alarm.operation).getSavedIntent());
            }
            return;
        }
        StringBuilder out = new StringBuilder("== " + top().getClass().getName() + "\n");
        dump(top().findViewById(android.R.id.content), top().getResources(), 1, out);
        for (View window : windows) {
            out.append("== ").append(windowName(window)).append('\n');
            dump(window, top().getResources(), 1, out);
        }
        System.out.print(out);
    }

    private static String texts(View view) {
        List<String> out = new ArrayList<>();
        collectTexts(view, out);
        return String.join(" ", out);
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The view's id as printed ("#name"), or "" for none. */
    private static String idName(View view, Resources resources) {
        try {
            return view.getId() == View.NO_ID ? "" : "#" + resources.getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** What a web view was last given to show (the url it loads, or the HTML on one line) and the cookies the app set for that url. */
    private static String shows(WebView web) {
        ShadowWebView shadow = shadowOf(web);
        String url = shadow.getLastLoadedUrl();
        String html = null;
        if (url == null && shadow.getLastLoadDataWithBaseURL() != null) {
            url = shadow.getLastLoadDataWithBaseURL().baseUrl;
            html = shadow.getLastLoadDataWithBaseURL().data;
        } else if (url == null && shadow.getLastLoadData() != null) {
            html = shadow.getLastLoadData().data;
        }
        String cookies = url != null ? com.tencent.smtt.sdk.CookieManager.getInstance().getCookie(url) : null;
        return (url != null ? " url=" + url : "") + (html != null ? " html=\"" + html.replaceAll("\\s*\n\\s*", " ") + '"' : "")
                + (cookies != null ? " cookies=\"" + cookies + '"' : "");
    }

    private static void dump(View view, Resources resources, int depth, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view, resources);
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean shown = text || view instanceof EditText || !id.isEmpty() || view.isClickable() || view instanceof com.tencent.smtt.sdk.WebView;
        if (shown && view.getId() != android.R.id.content) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName()).append(id);
            if (view instanceof TextView) {
                out.append(" \"").append(((TextView) view).getText()).append('"');
            }
            if (view instanceof EditText && ((EditText) view).getHint() != null) {
                out.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
            if (view.isClickable() && !(view instanceof EditText)) {
                out.append(" [clickable]");
            }
            if (view instanceof Checkable && ((Checkable) view).isChecked()) {
                out.append(" [checked]");
            }
            if (view instanceof com.tencent.smtt.sdk.WebView) {
                out.append(shows((WebView) first(view, WebView.class)));
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (onScreen(group, group.getChildAt(i))) {
                    dump(group.getChildAt(i), resources, shown ? depth + 1 : depth, out);
                }
            }
        }
    }
}
