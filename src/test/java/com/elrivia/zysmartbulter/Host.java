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
    /** What the app started that is not its own screen (system settings, the installer, …), oldest first. */
    public final List<Intent> outside = new ArrayList<>();

    {
        // the host has a speaker: the platform's media player plays any sound the app gives it (200 ms)
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
    }
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    private org.robolectric.shadows.ShadowActivity.PermissionsRequest answered;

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
            org.robolectric.shadows.ShadowActivity.IntentForResult asked = stack.isEmpty() ? null : shadowOf(activity()).getNextStartedActivityForResult();
            try {
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    for (ActivityController<? extends Activity> c : stack) c.get().finish();
                }
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                open(cls, next);
                if (asked != null && asked.requestCode >= 0) requestCodes.put(activity(), asked.requestCode);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("(the host cannot open " + next + ")");
                outside.add(next);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                stack.remove(i);
                Integer code = requestCodes.remove(c.get());
                if (wasTop && code != null && !stack.isEmpty()) {
                    shadowOf(activity()).callOnActivityResult(code, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                }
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
        View v = id != 0 ? onScreen(root, x -> x.getId() == id) : null;
        if (v == null && id != 0) v = root.findViewById(id);
        if (v == null && id != 0) v = activity().getWindow().getDecorView().findViewById(id);
        if (v == null) v = byText(root, idOrText, true);
        return v != null ? v : byText(root, idOrText, false);
    }

    /** The first view of these that the user sees (not on a page scrolled away). */
    private static View onScreen(View v, java.util.function.Predicate<View> which) {
        if (!v.isShown() || !v.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (which.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), which);
            if (found != null) return found;
        }
        return null;
    }

    /** The first view showing this text (exactly, or else containing it), or described by it. */
    private static View byText(View v, String text, boolean exact) {
        if (!v.isShown()) return null;
        if (exact && (text.contentEquals(String.valueOf(v.getContentDescription())) || text.equals(shows(v)))) return v;
        if (v instanceof TextView && (exact ? ((TextView) v).getText().toString().equals(text)
                : ((TextView) v).getText().toString().contains(text))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = byText(g.getChildAt(i), text, exact);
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
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        return settle(300);
    }

    /** Presses a view and keeps the finger on it (a long press fires after 500 ms). */
    public Host hold(String idOrText) {
        touch(idOrText, android.view.MotionEvent.ACTION_DOWN);
        return settle(600);
    }

    public Host release(String idOrText) {
        touch(idOrText, android.view.MotionEvent.ACTION_UP);
        return settle(300);
    }

    /** Drags a finger across a view by dx pixels (negative: to the left), as on a switch. */
    public Host drag(String idOrText, float dx) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("nothing to drag: " + idOrText);
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            send(v::dispatchTouchEvent, action, v.getWidth() / 2f + (action == android.view.MotionEvent.ACTION_UP ? dx : 0), v.getHeight() / 2f);
        }
        return settle(300);
    }

    /** The item a wheel shows in its middle, or null for any other view. */
    private static String shows(View v) {
        if (!(v instanceof com.contrarywind.view.WheelView) || ((com.contrarywind.view.WheelView) v).getAdapter() == null) return null;
        com.contrarywind.view.WheelView w = (com.contrarywind.view.WheelView) v;
        return String.valueOf(w.getAdapter().getItem(w.getCurrentItem()));
    }

    /** Where a wheel holds this item, or -1 (also for any other view). */
    private static int index(View v, String item) {
        if (shows(v) == null) return -1;
        com.contrarywind.adapter.WheelAdapter<?> items = ((com.contrarywind.view.WheelView) v).getAdapter();
        for (int i = 0; i < items.getItemsCount(); i++) if (item.equals(String.valueOf(items.getItem(i)))) return i;
        return -1;
    }

    /** Turns a wheel (by id or the item it shows; null: the first on screen that holds the item) to this item, tapping it where it stands. */
    public Host turn(String idOrItem, String item) {
        View v = idOrItem == null ? onScreen(root(), x -> index(x, item) >= 0) : find(idOrItem);
        int to = index(v, item);
        if (to < 0) throw new AssertionError("no wheel holds " + item);
        com.contrarywind.view.WheelView w = (com.contrarywind.view.WheelView) v;
        return touchAt(w, (to - w.getCurrentItem()) * (float) w.getHeight() / w.getItemsVisibleCount());
    }

    /** Taps a view dy pixels below its centre (negative: above), as on a wheel's neighbouring item. */
    public Host touchAt(String idOrText, float dy) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("nothing to touch: " + idOrText);
        return touchAt(v, dy);
    }

    private Host touchAt(View v, float dy) {
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            send(v::dispatchTouchEvent, action, v.getWidth() / 2f, v.getHeight() / 2f + dy);
        }
        return settle(300);
    }

    /** A finger drawn across the screen's lower middle, to the left or right, through the activity on top. */
    public Host swipe(String leftOrRight) {
        android.util.DisplayMetrics m = activity().getResources().getDisplayMetrics();
        float from = m.widthPixels * ("left".equals(leftOrRight) ? 0.75f : 0.25f), y = m.heightPixels * 0.6f;
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int k = 0; k < 3; k++) send(activity()::dispatchTouchEvent, actions[k], from + (m.widthPixels - 2 * from) * k / 2f, y);
        return settle(300);
    }

    /** Pulls the list on screen down (to refresh it) or up at its end (to load the next page). */
    public Host pull(String downOrUp) {
        View v = onScreen(root(), x -> x instanceof com.scwang.smart.refresh.layout.SmartRefreshLayout);
        if (v == null) throw new AssertionError("no list to pull");
        com.scwang.smart.refresh.layout.SmartRefreshLayout list = (com.scwang.smart.refresh.layout.SmartRefreshLayout) v;
        if (!("down".equals(downOrUp) ? list.autoRefresh() : list.autoLoadMore())) System.out.println("(the list does not move)");
        return settle(300);
    }

    private void touch(String idOrText, int action) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("nothing to press: " + idOrText);
        send(v::dispatchTouchEvent, action, v.getWidth() / 2f, v.getHeight() / 2f);
    }

    /** One touch event at (x, y), handed to a view or the activity as the screen would. */
    private static void send(java.util.function.Predicate<android.view.MotionEvent> to, int action, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
        to.test(e);
        e.recycle();
    }

    /** Answers the app's open permission request as the user would in the system's dialog. */
    public Host permit(boolean allow) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(activity()).getLastRequestedPermission();
        if (req == null || req == answered) throw new AssertionError("no permission request is open");
        answered = req;
        int[] grants = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(grants, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        top().pause();
        activity().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, grants);
        top().resume();
        return settle(300);
    }

    /** The switch in the row of this label: the nearest one beside it or beside a view around it. */
    public android.widget.CompoundButton switchBeside(String label) {
        for (View v = find(label); v != null && v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup row = (ViewGroup) v.getParent();
            for (int i = 0; i < row.getChildCount(); i++)
                if (row.getChildAt(i) instanceof android.widget.CompoundButton) return (android.widget.CompoundButton) row.getChildAt(i);
        }
        throw new AssertionError("no switch beside: " + label);
    }

    /** Taps the switch in the row of this label; a switch shown greyed out takes no tap. */
    public Host toggle(String label) {
        android.widget.CompoundButton s = switchBeside(label);
        if (s.isEnabled()) s.performClick();
        return settle(300);
    }

    public Host type(String id, String text) {
        EditText e = (EditText) find(id);
        e.requestFocus();
        e.setText(text);
        return settle(100);
    }

    /** Opens the app shortcut with this label, as chosen on a long-press of the launcher icon or pinned on the desktop. */
    public Host shortcut(String label) throws ClassNotFoundException {
        android.content.pm.ShortcutManager sm = RuntimeEnvironment.getApplication().getSystemService(android.content.pm.ShortcutManager.class);
        List<android.content.pm.ShortcutInfo> all = new ArrayList<>(sm.getDynamicShortcuts());
        all.addAll(sm.getPinnedShortcuts());
        for (android.content.pm.ShortcutInfo s : all) {
            if (!label.contentEquals(s.getShortLabel())) continue;
            Intent i = s.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            open(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
            return settle(300);
        }
        throw new AssertionError("no shortcut: " + label);
    }

    private int lastPush;

    /** A push notification with this title arrives from the push service. */
    public Host push(String title) {
        lastPush = com.alibaba.sdk.android.push.MessageReceiver.deliverNotification(RuntimeEnvironment.getApplication(), title, "", null);
        return settle(300);
    }

    /** The user taps the last push notification that arrived. */
    public Host openPush() {
        if (!com.alibaba.sdk.android.push.MessageReceiver.openNotification(RuntimeEnvironment.getApplication(), lastPush))
            throw new AssertionError("no push notification is showing");
        return settle(300);
    }

    /** The user picks a picture (this file name, on the phone's storage) in the next gallery that opens. */
    public Host pick(String name) throws java.io.IOException {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.basic.PictureSelector.PENDING_PICKS.add(f.getPath());
        return this;
    }

    /** A picture of a QR code of text that the user picks in the next gallery that opens. */
    public Host qr(String text) throws java.io.IOException {
        java.io.File f = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir("DCIM"), "qr" + text.hashCode() + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            com.king.zxing.util.CodeUtils.createQRCode(text, 300, null).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        com.luck.picture.lib.basic.PictureSelector.PENDING_PICKS.add(f.getPath());
        return this;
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
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(activity()).getLastRequestedPermission();
        if (req != null && req != answered) b.append("[asks for] ").append(String.join(", ", req.requestedPermissions)).append('\n');
        for (String said : com.alibaba.idst.nui.NativeNui.takeSpoken()) b.append("[spoken] ").append(said).append('\n');
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            b.append("[toast] ").append(toastText(toasts.get(toastsSeen))).append('\n');
        }
        return b.toString();
    }

    /** The text of one toast shown (not only the latest one). */
    private static String toastText(android.widget.Toast t) {
        try {
            java.lang.reflect.Field f = ShadowToast.class.getDeclaredField("text");
            f.setAccessible(true);
            return (String) f.get(org.robolectric.shadow.api.Shadow.extract(t));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String texts() {
        return screen();
    }

    private static void texts(View v, StringBuilder b, String indent) {
        if (!v.isShown()) return;
        if (v instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL page = shadowOf((android.webkit.WebView) v).getLastLoadDataWithBaseURL();
            String data = page != null ? page.data : shadowOf((android.webkit.WebView) v).getLastLoadData() != null
                    ? shadowOf((android.webkit.WebView) v).getLastLoadData().data : null;
            if (data != null) b.append(indent).append(data.replaceAll("(?s)<head>.*</head>|<[^>]*>", " ").replaceAll("\\s+", " ").trim()).append('\n');
        }
        if (v instanceof xyz.doikki.videoplayer.player.VideoView && ((xyz.doikki.videoplayer.player.VideoView<?>) v).isPlaying()) {
            xyz.doikki.videoplayer.player.VideoView<?> p = (xyz.doikki.videoplayer.player.VideoView<?>) v;
            b.append(indent).append(p.isFullScreen() ? "[playing full screen] " : "[playing] ").append(p.getUrl()).append('\n');
        }
        if (shows(v) != null) b.append(indent).append("[wheel] ").append(shows(v)).append('\n');
        if (v instanceof com.github.mikephil.charting.charts.Chart) b.append(indent).append("[chart] ").append(v.getContentDescription()).append('\n');
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText && ((EditText) v).getHint() != null) {
                b.append(indent).append("(").append(((EditText) v).getHint()).append(")\n");
            } else if (t.length() > 0) {
                b.append(indent).append(t.toString().replace('\n', ' ')).append('\n');
            }
            if (v instanceof android.widget.CompoundButton) b.append(indent).append(((android.widget.CompoundButton) v).isChecked() ? "[on]" : "[off]").append('\n');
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
