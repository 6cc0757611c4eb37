package com.elrivia.zysmartbulter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's host under Robolectric: starts activities as Android would (the launcher first, then each
 * startActivity, finish() back to the one below), runs the main looper while other threads work, and
 * tells what a user sees. Used by the start (StartApp) and by the tests.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private int toastsSeen;

    /** Starts the manifest's launcher activity. */
    public Host launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        open(Class.forName(name).asSubclass(Activity.class), main);
        return settle(300);
    }

    /** Starts one activity with this intent, as another app or a notification would. */
    public Host open(Class<? extends Activity> cls, Intent intent) {
        if (!stack.isEmpty()) top().pause();
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c);
        return this;
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    public Activity activity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** Runs the main looper for about ms milliseconds, following started and finished activities. */
    public Host settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        long last = System.currentTimeMillis();
        do {
            // the app's clock goes with the real one, so its delayed work runs on time
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - last));
            last = now;
            follow();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        return this;
    }

    /** Runs the main looper until the check holds or ms milliseconds pass. */
    public boolean until(java.util.function.BooleanSupplier check, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            settle(20);
            if (check.getAsBoolean()) return true;
        }
        return check.getAsBoolean();
    }

    private void follow() {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || (!stack.isEmpty() && (next = shadowOf(activity()).getNextStartedActivity()) != null)) {
            try {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (ActivityController<? extends Activity> c : stack) c.get().finish();
                }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                open(cls, next);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("(the host cannot open " + next + ")");
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) top().restart().resume();
            }
        }
    }

    /** The windows of the activity on top (its own, then dialogs and popups over it), bottom first. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : new ArrayList<>((List<View>) views.get(global))) {
                if (v.isShown() && owner(v.getContext()) == activity()) out.add(v);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (out.isEmpty()) out.add(activity().getWindow().getDecorView());
        return out;
    }

    private static Activity owner(android.content.Context c) {
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private View root() {
        List<View> w = windows();
        return w.get(w.size() - 1);
    }

    /** The dialog showing over the activity on top, if any. */
    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && owner(shown.get(i).getContext()) == activity()) return shown.get(i);
        }
        return null;
    }

    public View find(String idOrText) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        View root = root();
        View v = id != 0 ? root.findViewById(id) : null;
        if (v == null && id != 0) v = activity().getWindow().getDecorView().findViewById(id);
        return v != null ? v : byText(root, idOrText);
    }

    private static View byText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a view by id name or text; a link inside a text is tapped where the text names it. */
    public Host tap(String idOrText) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("nothing to tap: " + idOrText);
        if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            Spanned s = (Spanned) ((TextView) v).getText();
            int at = s.toString().indexOf(idOrText);
            ClickableSpan[] links = at < 0 ? new ClickableSpan[0] : s.getSpans(at, at + idOrText.length(), ClickableSpan.class);
            if (links.length > 0) {
                links[0].onClick(v);
                return settle(300);
            }
        }
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle(300);
    }

    public Host longTap(String idOrText) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("nothing to long-tap: " + idOrText);
        v.performLongClick();
        return settle(300);
    }

    public Host type(String id, String text) {
        EditText e = (EditText) find(id);
        e.requestFocus();
        e.setText(text);
        return settle(100);
    }

    public Host back() {
        View top = root();
        if (top == activity().getWindow().getDecorView()) {
            activity().onBackPressed();
        } else {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }
        return settle(300);
    }

    /** What a user sees: the activity on top, its texts, the dialog on it and new toasts. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        if (stack.isEmpty()) return "(the app is closed)\n";
        b.append("[").append(activity().getClass().getSimpleName()).append("]\n");
        for (View w : windows()) {
            if (w != activity().getWindow().getDecorView()) b.append("[over it]\n");
            texts(w, b, "  ");
        }
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            b.append("[toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return b.toString();
    }

    public String texts() {
        return screen();
    }

    private static void texts(View v, StringBuilder b, String indent) {
        if (!v.isShown()) return;
        if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
            if (page != null) b.append(indent).append(page.data.replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append('\n');
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                b.append(indent).append("(").append(((EditText) v).getHint()).append(")\n");
            } else if (t.length() > 0) {
                b.append(indent).append(t.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), b, indent);
        }
    }

    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            try {
                stack.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // an activity that failed to start cannot stop either
            }
        }
        stack.clear();
    }
}
