package me.codeline.toothpick;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import me.codeline.toothpick.ui.crash.CrashActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Every screen of the manifest that the app starts without extras opens, signed in against the stand-in, without a crash. */
public class ActivitiesTest extends AppTest {

    /**
     * Left out: screens the app starts only with extras that they read unguarded (they have no Intent factory to tell it),
     * and the gold intro pager, which nothing starts and whose page list the code leaves empty (null).
     */
    private static final Set<String> LEFT_OUT = Set.of(
            "me.codeline.toothpick.ui.supplier.activity.SupplierListActivity",
            "me.codeline.toothpick.ui.crash.CrashActivity",
            "me.codeline.toothpick.ui.bid.activity.GoldIntroActivity");

    /**
     * Throws on the first manifest name that does not load as a class. This happens outside the
     * try, so it fails the whole test instead of being listed as one crash.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityWithoutExtrasOpens() throws Exception {
        // Signs in first, so each screen opens as a signed-in user's would.
        signIn("1000000001", null);
        Application app = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        List<String> opened = new ArrayList<>();
        List<String> crashed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(info.name);
            // Names in LEFT_OUT are never examined; any other screen with an Intent factory that
            // takes more than a Context is skipped too.
            if (LEFT_OUT.contains(info.name) || !startsWithoutExtras(screen)) {
                continue;
            }
            try {
                // setup() takes the screen through create, start, resume and visible. The intent
                // carries no extras.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
                settle(controller.get());
                // A throw while pausing, stopping or destroying counts as a crash of this screen
                // too.
                controller.pause().stop().destroy();
                opened.add(screen.getSimpleName());
            } catch (Throwable e) {
                crashed.add(screen.getSimpleName() + ": " + e);
            }
        }
        assertTrue("crashed: " + crashed, crashed.isEmpty());
        // Guards against the filters above skipping everything: both main screens must open, and
        // more than 20 screens in all.
        assertTrue("opened: " + opened, opened.contains("HomeActivity") && opened.contains("SearchActivity") && opened.size() > 20);
    }

    /** A static Intent factory that takes only a Context, or none at all (the app starts it with a plain intent). */
    private static boolean startsWithoutExtras(Class<?> screen) {
        // Set once any static Intent-returning method is seen. Such a method with other
        // parameters, e.g. (Context, int), means the screen needs extras.
        boolean factory = false;
        for (Method m : screen.getDeclaredMethods()) {
            if (Modifier.isStatic(m.getModifiers()) && m.getReturnType() == Intent.class) {
                if (m.getParameterCount() == 1 && m.getParameterTypes()[0] == Context.class) {
                    return true;
                }
                factory = true;
            }
        }
        return !factory;
    }

    /** Runs the main looper until the screen's loads have answered (quiet for a while, at most a few seconds); a crash report is a crash. */
    private static void settle(Activity screen) throws Exception {
        // Stops after 6 quiet rounds in a row (about 300 ms of sleeps) or after 100 rounds (about
        // 5 s), whichever comes first.
        for (int quiet = 0, i = 0; quiet < 6 && i < 100; i++) {
            // Read before idle(), so a round that found work pending resets the quiet count.
            boolean busy = !Shadows.shadowOf(Looper.getMainLooper()).isIdle();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Drains the intents started from the screen and from the application, since either
            // may record a start. A crash screen in either fails the screen.
            for (Intent next; (next = Shadows.shadowOf(screen).getNextStartedActivity()) != null
                    || (next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                // Implicit intents have no component and are passed over.
                if (next.getComponent() != null && CrashActivity.class.getName().equals(next.getComponent().getClassName())) {
                    throw new AssertionError("crash screen started");
                }
            }
            quiet = busy ? 0 : quiet + 1;
            // Gives work on other threads time to post back to the main looper before the next
            // round.
            Thread.sleep(50);
        }
    }
}
