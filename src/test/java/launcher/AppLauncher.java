package launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's driver of the app under Robolectric (not a test: AppLauncherMain runs it): it starts
 * the manifest's launcher activity, prints each screen (class, id, text) and obeys commands, one
 * per line, from -Dapp.commands="a;b;c" or else standard input:
 * show | click ID_OR_TEXT | type ID TEXT | back | quit.
 * It follows the activities the app opens; a showing dialog is printed and clicked first.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Toast lastToast;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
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
            String[] words = line.split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "show":
                        break;
                    case "click":
                        click(line.substring(6).trim());
                        break;
                    case "type":
                        type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "back":
                        top().onBackPressed();
                        break;
                    case "quit":
                        return;
                    default:
                        System.out.println("commands: show | click ID_OR_TEXT | type ID TEXT | back | quit");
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

    private void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(screen, intent).setup());
        settle();
    }

    /**
     * Lets answers arrive and posted work run (the clock moves on as the rounds pass, so delayed
     * work runs too), follows started activities, drops finished ones.
     */
    private void settle() throws ClassNotFoundException {
        for (int round = 0; round < 30; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = stack.isEmpty() ? null : shadowOf(top()).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            if (!stack.isEmpty() && top().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().start().resume();
                }
                continue;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View root() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private View find(String key) {
        Resources resources = top().getResources();
        int id = resources.getIdentifier(key, "id", com.tianpeng.client.R.class.getPackage().getName());
        View view = id != 0 ? root().findViewById(id) : null;
        if (view != null) {
            return view;
        }
        List<View> hits = new ArrayList<>();
        byText(root(), key, hits);
        if (hits.isEmpty()) {
            throw new IllegalArgumentException("no view with id or text '" + key + "'");
        }
        // a text that is also a title (a tab's name above its page) means the one a finger taps
        for (View hit : hits) {
            if (hit.isClickable()) {
                return hit;
            }
        }
        return hits.get(0);
    }

    private static void byText(View view, String text, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                byText(group.getChildAt(i), text, out);
            }
        }
    }

    /** Clicks the view or, as a finger would, its nearest clickable parent. */
    private void click(String key) {
        View view = find(key);
        View target = view;
        while (target != null && !target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target != null && target.isClickable() ? target : view).performClick();
    }

    private void type(String key, String text) {
        View view = find(key);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(key + " is not an edit field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
    }

    private void show() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            View view = toast.getView();
            System.out.println("(toast) " + (view != null ? texts(view) : ShadowToast.getTextOfLatestToast()));
        }
        if (stack.isEmpty()) {
            System.out.println("== (no activity: the app closed)");
            return;
        }
        System.out.println("== " + top().getClass().getName());
        dump(top().findViewById(android.R.id.content), top().getResources(), 1);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("== dialog " + dialog.getClass().getSimpleName());
            dump(dialog.getWindow().getDecorView(), top().getResources(), 1);
        }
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

    private static void dump(View view, Resources resources, int depth) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = "#" + resources.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
        boolean shown = text || view instanceof EditText || !id.isEmpty() || view.isClickable();
        if (shown && view.getId() != android.R.id.content) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) {
                line.append("  ");
            }
            line.append(view.getClass().getSimpleName()).append(id);
            if (view instanceof TextView) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            if (view instanceof EditText && ((EditText) view).getHint() != null) {
                line.append(" hint=\"").append(((EditText) view).getHint()).append('"');
            }
            if (view.isClickable() && !(view instanceof EditText)) {
                line.append(" [clickable]");
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), resources, shown ? depth + 1 : depth);
            }
        }
    }
}
