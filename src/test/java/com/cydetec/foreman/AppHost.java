package com.cydetec.foreman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as a device would: starts the backend stand-in, points the app's
 * HTTP clients and RSA key at it, launches the manifest's launcher activity, and follows the
 * activities the app starts and finishes, delivering results to the ones below.
 */
public class AppHost {

    private static StubServer server;

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    /** Intents for other apps (dialler, browser, installer, settings): recorded, not opened. */
    public final List<Intent> external = new ArrayList<>();

    /**
     * The stand-in server of this class loader, started once. Test classes get it from
     * {@link #freshServer()} in {@code @BeforeClass}, before Robolectric creates the application,
     * whose start builds the HTTP clients from the settings.
     */
    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("foreman.server", server.baseUrl());
            System.setProperty("foreman.rsa.publicKey", server.publicKeyBase64());
        }
        return server;
    }

    /**
     * A stand-in server holding only its seed, for a test class: Robolectric may run several test
     * classes in one sandbox, so the server of an earlier class is restarted on the same port (the
     * app's HTTP clients keep their base URL), with a new key pair.
     */
    public static synchronized StubServer freshServer() {
        if (server != null) {
            int port = server.port();
            server.stop();
            server = null;
            try {
                server = StubServer.start(port);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("foreman.rsa.publicKey", server.publicKeyBase64());
        }
        return server();
    }

    /** Starts the app from its launcher intent and lets it settle. */
    public AppHost launch() {
        server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(launcher);
    }

    /** Starts the given intent on top of the stack and lets the app settle. */
    public AppHost start(Intent intent) {
        server();
        open(intent);
        return settle();
    }

    /** Runs the main looper, following started and finished activities, until nothing changes. */
    public AppHost settle() {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    external.add(next);
                } else {
                    open(next);
                    changed = true;
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity a = stack.get(i).get();
                if (a.isFinishing()) {
                    close(i);
                    changed = true;
                }
            }
            if (changed || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 1000) {
                break;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        return this;
    }

    private void open(Intent intent) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> c;
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            c = Robolectric.buildActivity(cls, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        stack.add(c);
        intents.add(intent);
        c.setup();
    }

    private void close(int i) {
        ActivityController<? extends Activity> c = stack.remove(i);
        Intent intent = intents.remove(i);
        Activity a = c.get();
        boolean top = i == stack.size();
        c.pause().stop().destroy();
        if (i > 0) {
            Activity below = stack.get(i - 1).get();
            try {
                shadowOf(below).receiveResult(intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            } catch (RuntimeException notStartedForResult) {
                // started with start(intent), or with startActivity: no result goes back
            }
        }
        if (top && !stack.isEmpty()) {
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    /** The activity in the foreground. */
    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The dialog in front, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts the foreground shows (the dialog in front, else the activity), in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        Dialog d = dialog();
        collect(d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView(), out);
        return out;
    }

    /** The view with this id in the dialog in front, else in the foreground activity. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        Dialog d = dialog();
        View v = d != null ? d.findViewById(id) : null;
        return (T) (v != null ? v : top().findViewById(id));
    }

    /** Taps the view with this id and lets the app settle. */
    public AppHost click(int id) {
        View v = view(id);
        if (v == null) {
            throw new AssertionError("no view " + id + " on " + top().getClass().getSimpleName());
        }
        v.performClick();
        return settle();
    }

    /** Taps the shown view whose text is this (or its nearest clickable parent) and lets the app settle. */
    public AppHost click(String text) {
        Dialog d = dialog();
        View v = find(d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" on " + top().getClass().getSimpleName() + ": " + texts());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return settle();
    }

    /** Types text into the edit field with this id. */
    public AppHost type(int id, String text) {
        TextView v = view(id);
        v.setText(text);
        return this;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
