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
 *   shot FILE.png      save a screenshot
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

        @Test
        public void run() throws Exception {
            launch();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            System.out.println("> ready");
            for (String line; (line = in.readLine()) != null && execute(line); ) {
                System.out.println("> " + current().getClass().getName());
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
                    case "shot": shot(p.length > 1 ? p[1] : "target/screenshot.png"); break;
                    case "quit": return false;
                    default: System.out.println("? " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
            settle();
            return true;
        }

        Activity current() {
            return stack.peek().get();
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
                Intent next = Shadows.shadowOf(top).getNextStartedActivity();
                if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    start(next);
                    busy = true;
                }
                while (stack.size() > 1 && stack.peek().get().isFinishing()) {
                    stack.pop().pause().stop().destroy();
                    stack.peek().restart().resume();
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
            if (v == null && field.matches("\\d+") && Integer.parseInt(field) <= fields.size()) v = fields.get(Integer.parseInt(field) - 1);
            if (!(v instanceof EditText)) throw new IllegalArgumentException("no field " + field);
            v.requestFocus();
            ((EditText) v).setText(text);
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
