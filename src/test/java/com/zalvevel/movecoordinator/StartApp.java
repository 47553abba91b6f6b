package com.zalvevel.movecoordinator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.InputType;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvevel.movecoordinator.services.XmppService;
import com.zalvevel.movecoordinator.testsupport.ChatServer;
import com.zalvevel.movecoordinator.testsupport.TestServer;
import com.zalvevel.movecoordinator.utilities.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.security.Provider;
import java.security.Security;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

/**
 * The start command (README): starts the replacement server and the chat server (Debian's
 * prosody), launches the manifest's launcher activity under Robolectric (the app's host here),
 * follows the screens it opens, signing in on the login screen, runs the chat service
 * (XmppService) when the app starts it, and prints what each screen shows. Not part of the test suite (surefire runs
 * *Test classes); run it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * Settings: -Dstart.user / -Dstart.password (default admin / admin123, see seed-start.json) and
 * -Dstart.module (a main-menu module to open afterwards, e.g. acceptance, crew, warehouse).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void run() throws Exception {
        // The JDK's TLS (to the replacement server) sets up its EC groups before Robolectric's
        // Conscrypt provider, which the app's AES cipher needs, can be asked for them.
        Provider[] providers = Security.getProviders();
        Security.removeProvider("Conscrypt");
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(null, null, null);
        tls.createSSLEngine();
        for (int i = 0; i < providers.length; i++)
            if (providers[i].getName().equals("Conscrypt"))
                Security.insertProviderAt(providers[i], i + 1);
        TestServer.start();
        System.out.println("Replacement server on https://127.0.0.1:" + System.getProperty("stubserver.port") + "/");
        Process chatServer = ChatServer.start();
        System.out.println("Chat server (prosody) on " + System.getProperty("movecoordinator.xmpp"));
        try {
            follow();
        } finally {
            if (Util.connection != null)
                Util.connection.disconnect();
            ChatServer.stop(chatServer);
        }
    }

    private void follow() throws Exception {

        String user = System.getProperty("start.user", "admin");
        String password = System.getProperty("start.password", "admin123");
        String module = System.getProperty("start.module", "");

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        for (int step = 0; step < 10; step++) {
            runServices();
            if (screen instanceof MainMenuActivity) {
                RecyclerView rv = screen.findViewById(R.id.rvTariff);
                waitFor(() -> rv.getAdapter() != null && rv.getChildCount() == rv.getAdapter().getItemCount());
            } else {
                settle(screen);
            }
            show(screen);
            if (screen instanceof LoginActivity) {
                System.out.println("-> signing in as " + user);
                ((EditText) screen.findViewById(R.id.edtLoginUser)).setText(user);
                ((EditText) screen.findViewById(R.id.edtLoginPassword)).setText(password);
                screen.findViewById(R.id.btn_login).performClick();
            } else if (screen instanceof MainMenuActivity && !module.isEmpty()) {
                System.out.println("-> opening module " + module);
                tap((MainMenuActivity) screen, module);
                module = "";
            } else if (screen instanceof MobileVersionActivity) {
                System.out.println("-> skipping the update");
                screen.findViewById(R.id.rlBtnSkip).performClick();
            } else if (!(screen instanceof SplashActivity)) {
                break;
            }
            Activity from = screen;
            Intent[] next = new Intent[1];
            waitFor(() -> (next[0] = started(from)) != null || showingDialog() != null, 30000);
            if (next[0] == null) {
                show(from);
                break;
            }
            screen = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0]).setup().get();
        }
    }

    /** Runs the chat service the app started (Robolectric only records a started service) until it is logged in. */
    private void runServices() {
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (!XmppService.class.getName().equals(service.getComponent().getClassName()))
                continue;
            Robolectric.buildService(XmppService.class, service).create().startCommand(0, 1);
            waitFor(() -> Util.connection != null && Util.connection.isAuthenticated(), 10000);
            System.out.println(Util.connection != null && Util.connection.isAuthenticated()
                    ? "Chat connected as " + Util.connection.getUser() + " to " + System.getProperty("movecoordinator.xmpp")
                    : "Chat not connected (see the log of XmppService)");
        }
    }

    /** Lets the screen's own loading finish: until what it shows stays the same for two seconds (at most 20 s). */
    private static void settle(Activity screen) {
        List<String> shown = lines(screen);
        long end = System.currentTimeMillis() + 20000;
        int same = 0;
        while (same < 4 && System.currentTimeMillis() < end) {
            waitFor(() -> false, 500);
            List<String> now = lines(screen);
            same = now.equals(shown) ? same + 1 : 0;
            shown = now;
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 20000);
    }

    /** Runs the main looper (the app's AsyncTasks work on their own threads) until the condition holds. */
    private static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The next screen the activity started (a permission request is not one). */
    private static Intent started(Activity activity) {
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() == null)
            ;
        return next;
    }

    private static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private static void tap(MainMenuActivity menu, String module) {
        RecyclerView rv = menu.findViewById(R.id.rvTariff);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (module.equals(row.findViewById(R.id.txtModule).getTag())) {
                float x = row.getX() + row.getWidth() / 2f;
                float y = row.getY() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        System.out.println("   (no module " + module + " on this menu)");
    }

    private static void show(Activity screen) {
        System.out.println();
        System.out.println("== " + screen.getClass().getSimpleName());
        for (String line : lines(screen))
            System.out.println("   " + line);
    }

    private static List<String> lines(Activity screen) {
        List<String> lines = new ArrayList<>();
        describe(screen.findViewById(android.R.id.content), lines);
        Dialog dialog = showingDialog();
        if (dialog != null) {
            lines.add("[dialog]");
            describe(dialog.getWindow().getDecorView(), lines);
        }
        if (lines.isEmpty())
            lines.add("(nothing on screen)");
        return lines;
    }

    /** One line per visible text, field, button and image; a group of such leaves is one line. */
    private static void describe(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            StringBuilder row = new StringBuilder();
            boolean leaves = true;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE)
                    leaves = false;
                else
                    row.append(leaf(child));
            }
            if (leaves) {
                if (row.toString().trim().length() > 0)
                    lines.add(row.toString().trim());
            } else {
                for (int i = 0; i < group.getChildCount(); i++)
                    describe(group.getChildAt(i), lines);
            }
        } else if (leaf(view).trim().length() > 0) {
            lines.add(leaf(view).trim());
        }
    }

    private static String leaf(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return "";
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            boolean secret = (field.getInputType() & InputType.TYPE_TEXT_VARIATION_PASSWORD) != 0;
            return " [" + (field.getHint() == null ? "" : field.getHint() + ": ") + (secret ? field.getText().toString().replaceAll(".", "*") : field.getText()) + "]";
        }
        if (view instanceof Button)
            return " <" + ((Button) view).getText() + ">";
        if (view instanceof TextView)
            return ((TextView) view).getText().length() == 0 ? "" : " " + ((TextView) view).getText();
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int id = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            return id == 0 || id == -1 ? "" : " (" + view.getResources().getResourceEntryName(id) + ")";
        }
        return "";
    }
}
