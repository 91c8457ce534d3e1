package me.codeline.toothpick;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Deque;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.Server;

/**
 * Starts the app the way a phone does, under Robolectric, against the server stand-in, and gives the user the phone's part:
 * reads lines from standard input. Start command: {@code mvn -q test-compile exec:exec@run-app} (README).
 * <pre>
 *   show               the screen (or the dialog on top of it): activity and view tree with ids and texts
 *   tap ID|TEXT        click the view with that id name, or else the one showing that text
 *   type FIELD TEXT    type TEXT into the field with that id name or hint, or the FIELD-th field (1, 2, ...)
 *   pick ID TEXT       choose the entry showing TEXT in the list/dropdown with that id name
 *   back               press back
 *   allow              answer the permission request on screen with Allow
 *   location LAT LNG [CC CITY]  put the phone at this position (its GPS fix), which its geocoder finds in country CC, CITY
 *   shot FILE.png      save a screenshot
 *   open               start the app from its launcher icon again, after it closed
 *   quit
 * </pre>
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

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Session {
        private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
        private ShadowActivity.PermissionsRequest answered;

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
                    case "show": show(); break;
                    case "tap": tap(line.substring(4).trim()); break;
                    case "type": type(p[1], p.length > 2 ? p[2] : ""); break;
                    case "pick": pick(p[1], p.length > 2 ? p[2] : ""); break;
                    case "back": back(); break;
                    case "allow": allow(); break;
                    case "location": {
                        String[] q = line.split("\\s+", 5);
                        DeviceLocation.moveTo(Double.parseDouble(q[1]), Double.parseDouble(q[2]), q.length > 3 ? q[3] : null, q.length > 4 ? q[4] : null);
                        break;
                    }
                    case "shot": shot(p.length > 1 ? p[1] : "target/screenshot.png"); break;
                    case "open": launch(); break;
                    case "quit": return false;
                    default: System.out.println("? " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle();
            return true;
        }

        /** The screen on top, or null once the app's last screen has closed. */
        Activity current() {
            return stack.isEmpty() ? null : stack.peek().get();
        }

        @SuppressWarnings("unchecked")
        private void start(Intent intent) throws Exception {
            ComponentName c = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(c.getClassName());
            stack.push(Robolectric.buildActivity(cls, intent).setup());
            settle();
        }

        /** Runs the main looper and waits for background work (network) until the app is quiet; follows activity starts and finishes. */
        private void settle() throws Exception {
            for (int quiet = 0, i = 0; quiet < 6 && i < 400; i++) {
                boolean busy = !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Activity top = current();
                if (top == null) break;
                Intent next = Shadows.shadowOf(top).getNextStartedActivity();
                if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    // A new task that clears the old one closes every screen under it.
                    if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                        while (!stack.isEmpty()) stack.pop().pause().stop().destroy();
                    }
                    start(next);
                    busy = true;
                }
                while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    if (!stack.isEmpty()) stack.peek().restart().resume();
                    busy = true;
                }
                quiet = busy ? 0 : quiet + 1;
                Thread.sleep(50);
            }
        }

        /** The window the user sees on top: a showing dialog, else the screen. */
        View top() {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
            return current().getWindow().getDecorView();
        }

        private void show() {
            System.out.println(current().getClass().getName());
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(current()).getLastRequestedPermission();
            if (asked != null && asked != answered) System.out.println("  asks for: " + String.join(", ", asked.requestedPermissions));
            if (top() != current().getWindow().getDecorView()) {
                System.out.println("  dialog:");
                dump(top(), 2);
            } else {
                dump(top(), 1);
            }
        }

        private void tap(String what) {
            View v = find(top(), what);
            if (v == null) throw new IllegalArgumentException("no view " + what);
            for (View child = v; child.getParent() instanceof View; child = (View) child.getParent()) {
                if (child.getParent() instanceof android.widget.AdapterView && !child.isClickable()) {
                    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) child.getParent();
                    int position = list.getPositionForView(child);
                    list.performItemClick(child, position, list.getItemIdAtPosition(position));
                    return;
                }
                if (child.isClickable()) break;
            }
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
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

        /** The system's permission dialog: Allow grants what the screen asked for and hands it the answer. */
        private void allow() {
            ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(current()).getLastRequestedPermission();
            if (asked == null || asked == answered) throw new IllegalStateException("no permission request");
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            answered = asked;
            int[] granted = new int[asked.requestedPermissions.length];
            current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }

        /** Back closes the dialog on top, else goes back on the screen. */
        private void back() {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) dialog.onBackPressed();
            else current().onBackPressed();
        }

        private void pick(String id, String text) {
            View v = find(top(), id);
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
            if (v.getVisibility() != View.VISIBLE) return null;
            if (what.equals(idName(v))) return v;
            if (v instanceof TextView && what.equalsIgnoreCase(((TextView) v).getText().toString().trim())) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    View f = find(g.getChildAt(i), what);
                    if (f != null) return f;
                }
            }
            return null;
        }

        private static void dump(View v, int depth) {
            if (v.getVisibility() == View.GONE) return;
            String id = idName(v);
            String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
            if (v instanceof EditText && ((EditText) v).getHint() != null) text += " hint=\"" + ((EditText) v).getHint() + "\"";
            System.out.println("  ".repeat(depth) + v.getClass().getSimpleName() + (id != null ? " #" + id : "") + text);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
            }
        }

        private static String idName(View v) {
            if (v.getId() == View.NO_ID) return null;
            try {
                return v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                return null;
            }
        }
    }
}
