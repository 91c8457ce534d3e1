package me.codeline.toothpick;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Deque;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.HttpUrl;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;
import stubs.server.Server;

/**
 * Starts the app the way a phone does, under Robolectric, against the server stand-in, and gives the user the phone's part:
 * reads lines from standard input. Start command: {@code mvn -q test-compile exec:exec@run-app} (README).
 * <pre>
 *   show               the screen (or the dialog or menu on top of it, and popups over it): activity and view tree with ids and texts;
 *                      posted notifications (looking lets no time pass)
 *   tap ID|TEXT [N]    click the (N-th) view a finger can tap with that id name, text or description, scrolling lists to it
 *   tap notification N open the N-th notification, as the phone's notification shade does
 *   press ID|TEXT [N]  a finger's long press on the (N-th) view that takes one, found as tap finds its view
 *   touch ID|TEXT X Y  a finger's touch (down, up) at X% across and Y% down the view found as tap finds it (decimals allowed)
 *   drag ID|TEXT X1 Y1 X2 Y2  a finger put down at (X1%, Y1%) of that view, moved in steps to (X2%, Y2%), lifted
 *   type FIELD TEXT    type TEXT into the field with that id name or hint, or the FIELD-th field (1, 2, ...)
 *   pick ID TEXT       choose the entry showing TEXT in the list/dropdown or number picker with that id name
 *   back               close the dialog or menu on top (a dialog only if it is cancelable), else press back
 *   enter              press the keyboard's action key (search, go, done) in the field that has the focus
 *   allow              answer the permission request on screen with Allow
 *   location LAT LNG [CC CITY]  put the phone at this position (its GPS fix), which its geocoder finds in country CC, CITY
 *   web [TEXT]         the page the app's web view shows; with TEXT, follow that link or send that form
 *   start CLASS [KEY=VALUE ...]  start that screen of the manifest with those extras, as a link or the system does
 *   push KEY=VALUE ... hand a data message to the app's messaging service, as the push cloud does
 *   shot FILE.png      save a screenshot
 *   open               start the app from its launcher icon again, after it closed
 *   quit
 * </pre>
 * An exception that escapes the app's code on the main thread goes to the thread's uncaught-exception handler, as Android's
 * runtime hands it on; when that ends the app's process ({@link ProcessEnd}), the session goes on with what the handler started.
 */
public class RunApp {
    public static void main(String[] args) throws Exception {
        Server server = Server.start(0);
        System.setProperty("toothpick.server", server.baseUrl());
        System.out.println("server stand-in: " + server.baseUrl());
        Result r = new JUnitCore().run(Session.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** What ends the code that runs in the app's process when the process is killed. */
    static class Killed extends Error {
        Killed() {
            super("the app's process was killed");
        }
    }

    /**
     * The phone's end of a process (registered in robolectric.properties): the app's process is the host's own here, so
     * killing it stops the code that asked, as the kill does on a phone, instead of the host going on to its next line
     * (a System.exit would end the host).
     */
    @Implements(android.os.Process.class)
    public static class ProcessEnd extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            if (pid == android.os.Process.myPid()) throw new Killed();
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private ShadowActivity.PermissionsRequest answered;
        /** The browser's state: the web view, the URL the app last asked it for, the page shown and its URL. */
        private WebView webView;
        private String webAsked, webUrl;
        String webPage;
        /** Whether the last tap's search came upon its text at all. */
        private boolean seen;
        /** The view looked for takes a long press rather than a tap. */
        private boolean pressing;
        /** The view looked for takes a finger's touch itself (touch, drag): the match, not a clickable parent. */
        private boolean touching;
        /** The screens started for a result, and the screen that waits for it. */
        private final Map<Activity, Activity> requesters = new HashMap<>();
        /** The screens that another screen covers: stopped until they come back on top. */
        private final Set<Activity> covered = new HashSet<>();
        /** Since when each of the app's threads has been at work. */
        private final Map<Thread, Long> workingSince = new HashMap<>();

        @Test
        public void run() throws Exception {
            launch();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            System.out.println("> ready");
            for (String line; (line = in.readLine()) != null && execute(line); ) {
                System.out.println("> " + (current() == null ? "the app closed: the phone's home screen (open starts it)" : current().getClass().getName()));
            }
        }

        /** Starts the app from its launcher, as the phone's home screen does. */
        void launch() throws Exception {
            var app = RuntimeEnvironment.getApplication();
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        }

        /** Runs one command line and lets the app settle; false for quit. */
        boolean execute(String line) throws Exception {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) return true;
            String[] p = line.split("\\s+", 3);
            try {
                switch (p[0]) {
                    case "show": show(); return true;
                    case "tap": tap(line.substring(4).trim(), false); break;
                    case "press": tap(line.substring(6).trim(), true); break;
                    case "touch": case "drag": touch(line.substring(p[0].length()).trim(), p[0].equals("drag")); break;
                    case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "pick": pick(p[1], p.length > 2 ? p[2] : ""); break;
                    case "back": back(); break;
                    case "enter": enter(); break;
                    case "allow": allow(); break;
                    case "location": {
                        String[] q = line.split("\\s+", 5);
                        DeviceLocation.moveTo(Double.parseDouble(q[1]), Double.parseDouble(q[2]), q.length > 3 ? q[3] : null, q.length > 4 ? q[4] : null);
                        break;
                    }
                    case "web": web(line.substring(3).trim()); break;
                    case "start": startScreen(line.substring(5).trim()); break;
                    case "push": push(pairs(line.substring(4))); break;
                    case "shot": shot(p.length > 1 ? p[1] : "target/screenshot.png"); return true;
                    case "open": launch(); break;
                    case "quit": return false;
                    default: System.out.println("? " + line);
                }
            } catch (RuntimeException | Error e) {
                // The phone's part refuses a line it can't carry out; anything else escaped the app's code.
                if (e.getStackTrace().length > 0 && e.getStackTrace()[0].getClassName().startsWith(RunApp.class.getName()) && !(e instanceof Killed)) System.out.println("! " + e);
                else crash(e);
            }
            settle();
            return true;
        }

        /** The screen on top, or null once the app's last screen has closed. */
        Activity current() {
            return stack.isEmpty() ? null : stack.peek().get();
        }

        private void start(Intent intent) throws Exception {
            start(intent, null);
        }

        /** Starts the screen the intent names (the requester waits for its result, if one asked for it). */
        @SuppressWarnings("unchecked")
        private void start(Intent intent, Activity requester) throws Exception {
            // the system's permission dialog: `show` prints what it asks for, `allow` answers it
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) return;
            ComponentName c = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            if (c == null || !c.getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                // Another app's screen (a share sheet, a browser, the dialer): the phone opens it, outside this run.
                Intent shown = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
                System.out.println("  to another app: " + (shown == null ? intent : shown).toUri(Intent.URI_INTENT_SCHEME));
                return;
            }
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            if (requester != null) requesters.put(controller.get(), requester);
            // The screen it covers pauses and stops, as on a phone; it comes back (restart, resume) when this one closes.
            if (!stack.isEmpty() && covered.add(stack.peek().get())) stack.peek().pause().stop();
            stack.push(controller.setup());
            settle();
        }

        /**
         * Runs the main looper, its clock going on as the phone's does, and waits for background work (network) until the app
         * is quiet; follows activity starts and finishes.
         */
        void settle() throws Exception {
            for (int quiet = 0, i = 0; quiet < 6 && i < 400; i++) {
                boolean busy = !Shadows.shadowOf(Looper.getMainLooper()).isIdle() || appWorking();
                try {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    if (current() != null) {
                        frame(current().getWindow().getDecorView());
                        frame(top());
                    }
                } catch (RuntimeException | Error e) {
                    crash(e);
                    busy = true;
                }
                try {
                    Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    if (next != null) {
                        // A new task that clears the old one closes every screen under it.
                        if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                            while (!stack.isEmpty()) close(stack.pop());
                        }
                        Activity requester = current();
                        ShadowActivity.IntentForResult forResult = requester == null ? null : Shadows.shadowOf(requester).peekNextStartedActivityForResult();
                        if (forResult != null && forResult.intent.filterEquals(next)) Shadows.shadowOf(requester).getNextStartedActivityForResult();
                        else requester = null;
                        start(next, requester);
                        busy = true;
                    }
                    // A finished screen closes; the one under it comes back, with the result if it asked for one.
                    while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                        Activity done = close(stack.pop());
                        if (!stack.isEmpty() && !stack.peek().get().isFinishing()) {
                            if (covered.remove(stack.peek().get())) stack.peek().restart();
                            if (requesters.remove(done) == stack.peek().get()) {
                                Shadows.shadowOf(stack.peek().get()).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
                            }
                            stack.peek().resume();
                        }
                        busy = true;
                    }
                } catch (RuntimeException | Error e) {
                    crash(e);
                    busy = true;
                }
                if (stack.isEmpty() && !busy) break;
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(50);
            }
        }

        /** Ends a screen from where it is in its life: a covered one is stopped already. */
        private Activity close(ActivityController<? extends Activity> screen) {
            if (!covered.remove(screen.get())) screen.pause().stop();
            return screen.destroy().get();
        }

        /**
         * Whether another thread is in the app's own code and not waiting for work: a task that computes, reads or sleeps
         * (for up to 3 s at a stretch: a thread that stays longer is a loop of the app's own, e.g. a countdown, not a task).
         */
        private boolean appWorking() {
            String app = RuntimeEnvironment.getApplication().getPackageName() + ".";
            boolean working = false;
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                boolean inApp = false;
                for (StackTraceElement f : t.getValue()) inApp |= f.getClassName().startsWith(app);
                if (t.getKey() == Thread.currentThread() || t.getKey().getState() == Thread.State.WAITING || !inApp) {
                    workingSince.remove(t.getKey());
                } else {
                    working |= System.currentTimeMillis() - workingSince.computeIfAbsent(t.getKey(), k -> System.currentTimeMillis()) < 3000;
                }
            }
            return working;
        }

        /** The phone draws a frame: what moves on as it is drawn (a drawer opening, a pager's swipe) takes its next step. */
        private static void frame(View v) {
            if (v.getVisibility() != View.VISIBLE) return;
            v.computeScroll();
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) frame(((ViewGroup) v).getChildAt(i));
        }

        /**
         * As Android's runtime: the exception goes to the thread's uncaught-exception handler (the app's crash screen set-up),
         * which may start a screen and kill the process; a killed process leaves no screen of its own.
         */
        private void crash(Throwable e) {
            if (!(e instanceof Killed)) {
                System.out.println("! the app crashed: " + e);
                e.printStackTrace();
                try {
                    Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                    return;
                } catch (Killed killed) {
                    // the handler ended the process
                }
            }
            System.out.println("  the app's process ended");
            stack.clear();
            covered.clear();
        }

        /**
         * The window that takes the user's keys and taps: the last one opened over the screen (a dialog, a menu, a dropdown),
         * else the screen; a popup that takes no focus (a field's error note, a tooltip, suggestions) is over it, not it.
         */
        View top() {
            List<View> windows = windows();
            return windows.get(windows.size() - 1);
        }

        /** The windows a finger reaches, top first: popups that let a tap outside them through to the window under them, then that window. */
        private List<View> windows() {
            View screen = current().getWindow().getDecorView();
            List<View> over = new ArrayList<>(), out = new ArrayList<>();
            for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
                if (w != screen && w.isShown() && activityOf(w.getContext()) == current() && layer(w) >= layer(screen)) over.add(0, w);
            }
            over.sort(Comparator.comparingInt(w -> -layer(w)));
            for (View w : over) {
                out.add(w);
                if ((((WindowManager.LayoutParams) w.getLayoutParams()).flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) == 0) return out;
            }
            out.add(screen);
            return out;
        }

        /** The window's place in the window manager's stack: by its type (the screen, then dialogs, then panels and menus). */
        private static int layer(View window) {
            return window.getLayoutParams() instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) window.getLayoutParams()).type : 0;
        }

        private static Activity activityOf(Context c) {
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            return c instanceof Activity ? (Activity) c : null;
        }

        private static Dialog dialogOf(View window) {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.getWindow().getDecorView() == window) return d;
            return null;
        }

        private void show() {
            System.out.println(current().getClass().getName());
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(current()).getLastRequestedPermission();
            if (asked != null && asked != answered) System.out.println("  asks for: " + String.join(", ", asked.requestedPermissions));
            if (top() != current().getWindow().getDecorView()) {
                System.out.println(dialogOf(top()) != null ? "  dialog:" : "  menu:");
                dump(top(), 2);
            } else {
                dump(top(), 1);
            }
            List<View> windows = windows();
            for (View popup : windows.subList(0, windows.size() - 1)) {
                System.out.println("  popup over it (a tap outside the popup reaches what is under it):");
                dump(popup, 2);
            }
            StatusBarNotification[] posted = notifications();
            if (posted.length > 0) System.out.println("  notifications:");
            for (int i = 0; i < posted.length; i++) {
                Bundle n = posted[i].getNotification().extras;
                System.out.println("    " + (i + 1) + ". " + n.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.getCharSequence(Notification.EXTRA_TEXT));
            }
        }

        /** A finger's tap (or long press): on the N-th view showing WHAT that a finger can reach, scrolling lists to it as a finger would. */
        private void tap(String what, boolean longPress) throws Exception {
            Matcher numbered = Pattern.compile("(.+?)\\s+(\\d+)").matcher(what);
            int n = 1;
            if (numbered.matches() && numbered.group(1).equals("notification") && notifications().length > 0) {
                openNotification(Integer.parseInt(numbered.group(2)));
                return;
            }
            if (numbered.matches() && find(top(), what) == null) {
                what = numbered.group(1);
                n = Integer.parseInt(numbered.group(2));
            }
            View v = reachable(what, n, longPress, false);
            if (longPress) {
                v.performLongClick();
            } else if (isRow(v) && !v.isClickable()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
            } else {
                v.performClick();
            }
        }

        /** The N-th view showing WHAT that a finger reaches (see reach; with touch, the match itself), brought on screen. */
        private View reachable(String what, int n, boolean longPress, boolean touch) throws Exception {
            seen = false;
            pressing = longPress;
            touching = touch;
            View v = null;
            for (View window : windows()) if (v == null) v = reach(window, what, n);
            if (v == null && seen) throw new IllegalStateException(what + " is not something a finger can " + (touch ? "touch (not enabled or hidden)" : "tap (not clickable, not enabled or hidden)"));
            if (v == null) throw new IllegalArgumentException("no view " + what + (n > 1 ? " " + n : ""));
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            return v;
        }

        /**
         * A finger on the view showing WHAT at points in percent of its width and height: a touch (down, up) at X Y, or a drag
         * put down at X1 Y1, moved in steps to X2 Y2 and lifted; the events go through its window's root view, so parents may
         * intercept them as on a phone.
         */
        private void touch(String args, boolean drag) throws Exception {
            Matcher m = Pattern.compile("(.+?)((?:\\s+-?\\d*\\.?\\d+){" + (drag ? 4 : 2) + "})").matcher(args);
            if (!m.matches()) throw new IllegalArgumentException(drag ? "drag ID|TEXT X1 Y1 X2 Y2" : "touch ID|TEXT X Y");
            String[] at = m.group(2).trim().split("\\s+");
            View v = reachable(m.group(1), 1, false, true);
            int[] loc = new int[2];
            v.getLocationInWindow(loc);
            float x1 = loc[0] + v.getWidth() * Float.parseFloat(at[0]) / 100, y1 = loc[1] + v.getHeight() * Float.parseFloat(at[1]) / 100;
            float x2 = drag ? loc[0] + v.getWidth() * Float.parseFloat(at[2]) / 100 : x1, y2 = drag ? loc[1] + v.getHeight() * Float.parseFloat(at[3]) / 100 : y1;
            long down = SystemClock.uptimeMillis();
            int steps = drag ? 10 : 0;
            for (int i = 0; i <= steps + 1; i++) {
                float f = Math.min(i, steps) / (float) Math.max(steps, 1);
                int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x1 + (x2 - x1) * f, y1 + (y2 - y1) * f, 0);
                e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
                v.getRootView().dispatchTouchEvent(e);
                e.recycle();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            }
        }

        private static boolean isRow(View v) {
            return v.getParent() instanceof AdapterView && !(v.getParent() instanceof AbsSpinner);
        }

        /**
         * The N-th view a finger can tap for WHAT in root: each match's clickable self or parent (or its list row), shown and
         * enabled; where too few are laid out, root's lists (and the lists in them) are scrolled page by page to find more.
         */
        private View reach(View root, String what, int n) throws Exception {
            List<View> found = new ArrayList<>(), targets = new ArrayList<>();
            findAll(root, what, found);
            seen |= !found.isEmpty();
            for (View v : found) {
                View t = v;
                while (t != null && !touching && !(pressing ? t.isLongClickable() : t.isClickable() || isRow(t))) t = t.getParent() instanceof View ? (View) t.getParent() : null;
                if (t != null && t.isShown() && t.isEnabled() && !targets.contains(t)) targets.add(t);
            }
            if (targets.size() >= n) return targets.get(n - 1);
            List<View> lists = new ArrayList<>();
            lists(root, lists);
            for (View list : lists) {
                for (int direction = 1; direction >= -1; direction -= 2) {
                    do {
                        View v = reach(list, what, n);
                        if (v != null) return v;
                    } while (scroll(list, direction, root == top()));
                }
            }
            return null;
        }

        /** The scrollable lists in v (the outermost ones, not v itself); a view pager's pages are turned by the app, not searched. */
        private static void lists(View v, List<View> out) {
            if (!(v instanceof ViewGroup) || !v.isShown()) return;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = ((ViewGroup) v).getChildAt(i);
                if (isList(c) && c.isShown()) out.add(c);
                else lists(c, out);
            }
        }

        private static boolean isList(View v) {
            return v instanceof RecyclerView && !(v.getParent() instanceof ViewPager2) || v instanceof ScrollView || v instanceof NestedScrollView
                    || v instanceof AbsListView;
        }

        /** A finger's swipe of most of a page along the list (1 on, -1 back); false at its end (where an outer list waits a moment for rows the app loads there). */
        private boolean scroll(View list, int direction, boolean outer) throws Exception {
            for (int wait = 0; !list.canScrollVertically(direction) && !list.canScrollHorizontally(direction); wait++) {
                if (!outer || direction < 0 || wait == 20) return false;
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(50);
            }
            boolean vertical = list.canScrollVertically(direction);
            int step = direction * Math.max(1, (vertical ? list.getHeight() : list.getWidth()) * 3 / 4);
            if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(step);
            else list.scrollBy(vertical ? 0 : step, vertical ? step : 0);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            return true;
        }

        private void type(String field, String text) {
            List<EditText> fields = new ArrayList<>();
            collectFields(top(), fields);
            View v = find(top(), field);
            for (EditText f : fields) {
                if (v == null && f.getHint() != null && field.equalsIgnoreCase(f.getHint().toString().trim())) v = f;
            }
            if (v instanceof com.google.android.material.textfield.TextInputLayout) v = ((com.google.android.material.textfield.TextInputLayout) v).getEditText();
            if (v == null && field.matches("\\d+") && Integer.parseInt(field) <= fields.size()) v = fields.get(Integer.parseInt(field) - 1);
            if (!(v instanceof EditText)) throw new IllegalArgumentException("no field " + field);
            v.requestFocus();
            ((EditText) v).setText(text);
        }

        /** The keyboard's action key (Search, Go, Done...) in the field that has the focus, as the field asks for it. */
        private void enter() {
            View focused = top().findFocus();
            if (!(focused instanceof EditText)) throw new IllegalStateException("no field has the focus");
            int action = ((EditText) focused).getImeOptions() & EditorInfo.IME_MASK_ACTION;
            ((EditText) focused).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
        }

        /** The system's permission dialog: Allow grants what the screen asked for and hands it the answer. */
        private void allow() {
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(current()).getLastRequestedPermission();
            if (asked == null || asked == answered) throw new IllegalStateException("no permission request");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            answered = asked;
            int[] granted = new int[asked.requestedPermissions.length];
            current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }

        /** Back closes the dialog on top (as the dialog allows: a dialog that is not cancelable stays) or the menu, else goes back on the screen. */
        private void back() {
            View top = top();
            if (dialogOf(top) != null) {
                dialogOf(top).onBackPressed();
            } else if (top != current().getWindow().getDecorView()) {
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else {
                current().onBackPressed();
            }
        }

        private void pick(String id, String text) {
            View v = find(top(), id);
            if (v instanceof NumberPicker) {
                // a finger turns the wheel to the value that shows TEXT, and the picker tells its listener of the change
                NumberPicker picker = (NumberPicker) v;
                for (int i = picker.getMinValue(); i <= picker.getMaxValue(); i++) {
                    if (text.equalsIgnoreCase(shown(picker, i).trim())) {
                        ReflectionHelpers.callInstanceMethod(picker, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, i),
                                ReflectionHelpers.ClassParameter.from(boolean.class, true));
                        return;
                    }
                }
                throw new IllegalArgumentException("no entry " + text);
            }
            if (!(v instanceof android.widget.AdapterView)) throw new IllegalArgumentException("no list " + id);
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) v;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (find(item, text) != null) {
                    list.setSelection(i);
                    return;
                }
            }
            throw new IllegalArgumentException("no entry " + text);
        }

        /** The text a number picker's wheel shows for value i. */
        private static String shown(NumberPicker picker, int i) {
            return picker.getDisplayedValues() != null ? picker.getDisplayedValues()[i - picker.getMinValue()]
                    : ReflectionHelpers.callInstanceMethod(picker, "formatNumber", ReflectionHelpers.ClassParameter.from(int.class, i));
        }

        /** KEY=VALUE pairs; a value runs on, spaces and all, to the next KEY=. */
        private static Map<String, String> pairs(String line) {
            Map<String, String> out = new LinkedHashMap<>();
            for (String pair : line.trim().split("\\s+(?=[\\w.]+=)")) {
                if (pair.isEmpty()) continue;
                if (pair.indexOf('=') < 0) throw new IllegalArgumentException("not KEY=VALUE: " + pair);
                out.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
            return out;
        }

        /**
         * Starts a screen that the manifest registers (its class name, or .name in the app's package), as a link or the
         * system does; extras are ints, longs, decimals and booleans where they read as such (as the app reads its ids and
         * flags), else strings.
         */
        private void startScreen(String args) throws Exception {
            var app = RuntimeEnvironment.getApplication();
            String[] p = args.split("\\s+", 2);
            Intent intent = new Intent().setClassName(app, p[0].startsWith(".") ? app.getPackageName() + p[0] : p[0]);
            if (intent.resolveActivity(app.getPackageManager()) == null) throw new IllegalArgumentException("no screen " + p[0] + " in the manifest");
            for (Map.Entry<String, String> e : pairs(p.length > 1 ? p[1] : "").entrySet()) {
                String v = e.getValue();
                if (v.matches("-?\\d{1,9}")) intent.putExtra(e.getKey(), Integer.parseInt(v));
                else if (v.matches("-?\\d{10,18}")) intent.putExtra(e.getKey(), Long.parseLong(v));
                else if (v.matches("-?\\d*\\.\\d+")) intent.putExtra(e.getKey(), Double.parseDouble(v));
                else if (v.equals("true") || v.equals("false")) intent.putExtra(e.getKey(), Boolean.parseBoolean(v));
                else intent.putExtra(e.getKey(), v);
            }
            start(intent);
        }

        /** A data message from the push cloud, handed to the messaging service that the manifest registers for it. */
        private void push(Map<String, String> data) throws Exception {
            var app = RuntimeEnvironment.getApplication();
            ResolveInfo service = app.getPackageManager().resolveService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
            ServiceController<? extends FirebaseMessagingService> controller =
                    Robolectric.buildService(Class.forName(service.serviceInfo.name).asSubclass(FirebaseMessagingService.class)).create();
            Bundle message = new Bundle();
            message.putString("from", "push-cloud");
            data.forEach(message::putString);
            try {
                controller.get().onMessageReceived(new RemoteMessage(message));
            } finally {
                controller.destroy();
            }
        }

        private static StatusBarNotification[] notifications() {
            NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
            return Shadows.shadowOf(manager).getActiveNotifications();
        }

        /** The notification shade: a tap sends the notification's content intent (and clears it if it cancels itself). */
        private void openNotification(int n) throws Exception {
            StatusBarNotification[] posted = notifications();
            if (n < 1 || n > posted.length) throw new IllegalArgumentException("no notification " + n);
            Notification notification = posted[n - 1].getNotification();
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                ((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(posted[n - 1].getTag(), posted[n - 1].getId());
            }
            if (notification.contentIntent == null) return;
            Intent intent = new Intent(Shadows.shadowOf(notification.contentIntent).getSavedIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            RuntimeEnvironment.getApplication().startActivity(intent);
        }

        /**
         * The browser's part (no web view renders here): loads the page the app last asked its web view for, from its URL, and
         * prints it; with TEXT, follows that link or sends that form first. Each URL on the way, redirects too, goes to the
         * app's WebViewClient as a browser hands it on.
         */
        private void web(String what) throws Exception {
            WebView view = webViewIn(top());
            if (view == null) view = webViewIn(current().getWindow().getDecorView());
            if (view == null) throw new IllegalStateException("no web view on screen");
            if (view != webView) webAsked = null;
            webView = view;
            loadAsked();
            if (webPage == null) throw new IllegalStateException("the web view has been asked for no page");
            if (!what.isEmpty()) {
                Matcher link = Pattern.compile("(?is)<a\\b([^>]*)>(.*?)</a>").matcher(webPage);
                Matcher form = Pattern.compile("(?is)<form\\b([^>]*)>(.*?)</form>").matcher(webPage);
                boolean followed = false;
                while (!followed && link.find()) {
                    if (what.equalsIgnoreCase(plain(link.group(2))) || what.equals(attr(link.group(1), "id"))) {
                        browse(resolve(webUrl, attr(link.group(1), "href")), "GET", null, true);
                        followed = true;
                    }
                }
                while (!followed && form.find()) {
                    Matcher button = Pattern.compile("(?is)<button\\b([^>]*)>(.*?)</button>|<input\\b([^>]*type=\"submit\"[^>]*)>").matcher(form.group(2));
                    while (!followed && button.find()) {
                        String attrs = button.group(1) != null ? button.group(1) : button.group(3);
                        if (!what.equalsIgnoreCase(button.group(2) != null ? plain(button.group(2)) : attr(attrs, "value"))) continue;
                        StringBuilder query = new StringBuilder();
                        Matcher input = Pattern.compile("(?is)<(?:input|select|textarea)\\b([^>]*)>").matcher(form.group(2));
                        while (input.find()) {
                            String name = attr(input.group(1), "name");
                            if (name == null || input.group(1).matches("(?is).*type=\"submit\".*")) continue;
                            query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(name, StandardCharsets.UTF_8)).append('=')
                                    .append(URLEncoder.encode(Objects.toString(attr(input.group(1), "value"), ""), StandardCharsets.UTF_8));
                        }
                        if (attr(attrs, "name") != null) query.append(query.length() > 0 ? "&" : "").append(attr(attrs, "name")).append('=').append(Objects.toString(attr(attrs, "value"), ""));
                        String action = resolve(webUrl, Objects.toString(attr(form.group(1), "action"), webUrl));
                        boolean post = "post".equalsIgnoreCase(attr(form.group(1), "method"));
                        browse(post ? action : action.replaceFirst("\\?.*", "") + "?" + query, post ? "POST" : "GET", post ? query.toString() : null, true);
                        followed = true;
                    }
                }
                if (!followed) throw new IllegalArgumentException("no link or button " + what + " on the page");
                loadAsked();
            }
            System.out.println("web page " + webUrl);
            String text = webPage.replaceAll("(?is)<(head|script|style)\\b.*?</\\1>", "")
                    .replaceAll("(?is)<a\\b[^>]*>(.*?)</a>|<button\\b[^>]*>(.*?)</button>", "[$1$2]")
                    .replaceAll("(?is)<input\\b[^>]*type=\"submit\"[^>]*value=\"([^\"]*)\"[^>]*>", "[$1]")
                    .replaceAll("(?is)<input\\b[^>]*name=\"([^\"]*)\"[^>]*value=\"([^\"]*)\"[^>]*>", "($1: $2)")
                    .replaceAll("(?i)<(br|p|div|h\\d|li|tr|form)\\b", "\n$0");
            for (String l : plain(text.replaceAll("\n", "\u0000")).split("\u0000")) if (!l.isBlank()) System.out.println("  " + l.trim());
        }

        /** Loads what the app last asked its web view for, while it asks for another page (from its WebViewClient's callbacks too). */
        private void loadAsked() throws Exception {
            for (int i = 0; i < 10 && !Objects.equals(Shadows.shadowOf(webView).getLastLoadedUrl(), webAsked); i++) {
                webAsked = Shadows.shadowOf(webView).getLastLoadedUrl();
                browse(webAsked, "GET", null, false);
            }
        }

        /**
         * A browser's navigation: the app's WebViewClient may take over each URL (a link the user followed, each redirect),
         * then hears of each URL that starts loading and of the page that finished.
         */
        private void browse(String url, String method, String body, boolean followed) throws Exception {
            WebViewClient client = Shadows.shadowOf(webView).getWebViewClient() != null ? Shadows.shadowOf(webView).getWebViewClient() : new WebViewClient();
            for (boolean redirect = false; ; redirect = true) {
                if ((followed || redirect) && client.shouldOverrideUrlLoading(webView, request(url, method, redirect, followed))) return;
                client.onPageStarted(webView, url, null);
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setRequestMethod(method);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
                }
                int code = c.getResponseCode();
                if (code / 100 == 3 && c.getHeaderField("Location") != null) {
                    url = resolve(url, c.getHeaderField("Location"));
                    method = "GET";
                    body = null;
                    continue;
                }
                try (InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream()) {
                    webPage = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                webUrl = url;
                client.onPageFinished(webView, url);
                return;
            }
        }

        /** Where HREF (a link, form action or redirect) on the page at BASE leads, as a browser reads it (RFC 3986: `?q` keeps the path). */
        private static String resolve(String base, String href) {
            HttpUrl url = HttpUrl.get(base).resolve(href);
            return url != null ? url.toString() : href;
        }

        private static WebResourceRequest request(String url, String method, boolean redirect, boolean gesture) {
            return new WebResourceRequest() {
                public Uri getUrl() { return Uri.parse(url); }
                public boolean isForMainFrame() { return true; }
                public boolean isRedirect() { return redirect; }
                public boolean hasGesture() { return gesture; }
                public String getMethod() { return method; }
                public Map<String, String> getRequestHeaders() { return Map.of(); }
            };
        }

        private static WebView webViewIn(View v) {
            if (v instanceof WebView && Shadows.shadowOf((WebView) v).getLastLoadedUrl() != null) return (WebView) v;
            for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webViewIn(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
            return null;
        }

        /** An HTML fragment's text: tags dropped, entities read, spaces collapsed. */
        private static String plain(String html) {
            return html.replaceAll("<[^>]*>", "").replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'")
                    .replace("&nbsp;", " ").replace("&amp;", "&").replaceAll("[ \\t\\r\\n]+", " ").trim();
        }

        private static String attr(String attrs, String name) {
            Matcher m = Pattern.compile("(?i)\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(attrs);
            return m.find() ? plain(m.group(1)) : null;
        }

        private static void collectFields(View v, List<EditText> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (v instanceof EditText) out.add((EditText) v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) collectFields(g.getChildAt(i), out);
            }
        }

        private void shot(String file) throws Exception {
            View root = current().getWindow().getDecorView();
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot -> " + file);
        }

        static View find(View v, String what) {
            List<View> found = new ArrayList<>();
            findAll(v, what, found);
            return found.isEmpty() ? null : found.get(0);
        }

        /** The views that show WHAT: by id name, text, or description (what a screen reader says for an icon); a toolbar's ☰ or ← is "navigation". */
        private static void findAll(View v, String what, List<View> out) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (what.equals(idName(v)) || what.equals("navigation") && isNavigation(v) || v instanceof TextView && what.equalsIgnoreCase(((TextView) v).getText().toString().trim())
                    || v.getContentDescription() != null && what.equalsIgnoreCase(v.getContentDescription().toString().trim())) out.add(v);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) findAll(g.getChildAt(i), what, out);
            }
        }

        private static boolean isNavigation(View v) {
            return v instanceof ImageButton && v.getParent() instanceof Toolbar && ((ImageButton) v).getDrawable() != null
                    && ((ImageButton) v).getDrawable() == ((Toolbar) v.getParent()).getNavigationIcon();
        }

        private static void dump(View v, int depth) {
            if (v.getVisibility() == View.GONE) return;
            String id = idName(v);
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            if (v instanceof EditText && ((EditText) v).getHint() != null) text += " hint=\"" + ((EditText) v).getHint() + "\"";
            if (!(v instanceof TextView) && v.getContentDescription() != null) text += " desc=\"" + v.getContentDescription() + "\"";
            if (isNavigation(v)) text += " (navigation)";
            if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null) {
                List<String> values = new ArrayList<>();
                for (int i = ((NumberPicker) v).getMinValue(); i <= ((NumberPicker) v).getMaxValue(); i++) values.add(shown((NumberPicker) v, i));
                text += " [wheel: " + String.join(" | ", values) + "]";
            }
            if (isList(v)) {
                int rows = v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? ((RecyclerView) v).getAdapter().getItemCount()
                        : v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null ? ((AdapterView<?>) v).getCount() : -1;
                if (rows > ((ViewGroup) v).getChildCount()) text += " [" + ((ViewGroup) v).getChildCount() + " of " + rows + " rows laid out: tap scrolls to the rest]";
                else if (v.canScrollVertically(1) || v.canScrollHorizontally(1)) text += " [more when scrolled: tap scrolls to it]";
            }
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
            }
        }

        private static String idName(View v) {
            if (v.getId() == View.NO_ID || v.getId() >>> 24 == 0) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
