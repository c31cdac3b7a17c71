package com.solbevex.electric;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solbevex.electric.login.activity.LoginActivity;
import com.solbevex.electric.main.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stand-in server with a seed, then the app under Robolectric from the
 * manifest's launcher, types the account and password of the command line into the login screen, taps 登录 and
 * prints the visible text of each screen it reaches, up to the main screen.
 * Arguments: account password [seed file, default stubs/server/seed.txt].
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: StartApp account password [seed]");
            System.exit(2);
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(0, Paths.get(args.length > 2 ? args[2] : "stubs/server/seed.txt"));
        String ip = "127.0.0.1:" + server.port();
        for (String k : new String[]{"electric.ip", "electric.master", "electric.register", "electric.download"})
            System.setProperty(k, ip);
        System.out.println("stand-in server at " + ip);
        System.setProperty("start.account", args[0]);
        System.setProperty("start.password", args[1]);
        Result r = new JUnitCore().run(Run.class);
        for (Failure f : r.getFailures()) System.err.println(f.getMessage());
        server.stop();
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** The app's run inside Robolectric: the host's part of starting activities, typing and tapping. */
    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        private ActivityController<? extends Activity> shown;
        private int toasts;

        @Test
        public void start() throws Exception {
            Context app = RuntimeEnvironment.getApplication();
            Activity a = show(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            while (!(a instanceof MainActivity)) {
                if (a instanceof LoginActivity) {
                    type(a.findViewById(R.id.edt_username), System.getProperty("start.account"));
                    type(a.findViewById(R.id.edt_pwd), System.getProperty("start.password"));
                    print(a);
                    System.out.println("(tap 登录)");
                    a.findViewById(R.id.btn_login).performClick();
                }
                a = show(waitForNext());
            }
        }

        /** Starts the activity as the system would, pausing the one shown before, and prints what it shows. */
        private Activity show(Intent intent) throws Exception {
            if (shown != null) {
                shown.pause().stop();
                if (shown.get().isFinishing()) shown.destroy();
            }
            shown = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            run(shown.get() instanceof MainActivity ? 3000 : 500);
            print(shown.get());
            return shown.get();
        }

        /** Lets time pass on the main looper as it passes on the clock, until the app starts a screen of its own. */
        private Intent waitForNext() throws Exception {
            for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
                Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (i != null && i.getComponent() != null) return i;
                run(50);
                // A refusal shows as a toast; a little later the wait is over.
                if (printToasts()) end = Math.min(end, System.currentTimeMillis() + 2000);
            }
            throw new AssertionError("no further screen after " + shown.get().getClass().getSimpleName());
        }

        private void run(long ms) throws InterruptedException {
            for (long t = 0; t < ms; t += 50) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        }

        /** One key at a time into the focused field. */
        private void type(EditText e, String text) throws InterruptedException {
            e.requestFocus();
            e.setText("");
            for (char ch : text.toCharArray()) {
                e.append(String.valueOf(ch));
                run(50);
            }
        }

        private boolean printToasts() {
            boolean shownNow = toasts < ShadowToast.shownToastCount();
            if (shownNow) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            toasts = ShadowToast.shownToastCount();
            return shownNow;
        }

        private void print(Activity a) {
            System.out.println("== " + a.getClass().getSimpleName());
            List<String> lines = new ArrayList<>();
            text(a.getWindow().getDecorView(), lines);
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && d.getWindow() != null) text(d.getWindow().getDecorView(), lines);
            for (String l : lines) System.out.println("  " + l);
            printToasts();
        }

        /** The text of each shown TextView, EditText and Button; a password as dots. */
        private void text(View v, List<String> out) {
            if (!v.isShown()) return;
            if (v instanceof TextView) {
                TextView t = (TextView) v;
                String s = t.getText().toString().trim();
                if ((t.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0 && v instanceof EditText)
                    s = s.replaceAll(".", "•");
                if (s.isEmpty() && t.getHint() != null) s = "[" + t.getHint() + "]";
                if (!s.isEmpty()) out.add(s.replace('\n', ' '));
            }
            if (v instanceof ViewGroup)
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
