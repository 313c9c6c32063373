package com.cydetec.foreman;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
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
    /** With -Dforeman.shots=DIR (and -Drobolectric.graphicsMode=NATIVE), each new foreground is drawn to a PNG there. */
    private static final String SHOTS = System.getProperty("foreman.shots");
    private static int shot;
    private Object shown;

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
            // a frame's time passes: posted layouts and draws run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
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
        if (SHOTS != null && !stack.isEmpty()) {
            shoot();
        }
        return this;
    }

    private void shoot() {
        Dialog d = dialog();
        Object front = d != null ? d : top();
        if (front == shown) {
            return;
        }
        shown = front;
        View root = d != null ? d.getWindow().getDecorView() : top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(SHOTS, String.format("%03d-%s.png", ++shot, d != null ? top().getClass().getSimpleName() + "-dialog" : top().getClass().getSimpleName()));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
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

    /** Taps the view with this id as a finger does ({@link #tap}) and lets the app settle. */
    public AppHost click(int id) {
        View v = view(id);
        if (v == null) {
            throw new AssertionError("no view " + id + " on " + top().getClass().getSimpleName());
        }
        tap(v);
        return settle();
    }

    /** Taps this view as a finger does ({@link #tap}) and lets the app settle. */
    public AppHost click(View v) {
        tap(v);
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
        tap(v);
        return settle();
    }

    /**
     * Clicks the view as a finger does: scrolls it into view where it sits in a scrolling container,
     * and fails when it is not shown, disabled, or when a touch at its centre would land on another
     * view than it, its clickable parent or a view inside it.
     */
    private void tap(View v) {
        String name = name(v);
        if (!v.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (!v.isEnabled()) {
            throw new AssertionError(name + " is disabled");
        }
        // a user taps a screen that has come to rest: scrolls in flight run their course, as the
        // draws of the frames in between would take them (a draw asks each view to computeScroll)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int frame = 0; frame < 3; frame++) {
            computeScroll(v.getRootView());
            shadowOf(Looper.getMainLooper()).idle();
        }
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View root = v.getRootView();
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        View hit = v.getWidth() > 0 && v.getHeight() > 0 && x < root.getWidth() && y < root.getHeight() ? hit(root, x, y) : null;
        View parent = v;
        while (parent.getParent() instanceof View && (parent == v || !parent.isClickable())) {
            parent = (View) parent.getParent();
        }
        if (hit == parent && parent != v) {
            if (hit instanceof AbsListView) {
                // a list takes the touch on a row as a click on that item
                View row = v;
                while (row.getParent() != hit) {
                    row = (View) row.getParent();
                }
                int position = ((AbsListView) hit).getPositionForView(row);
                ((AbsListView) hit).performItemClick(row, position, ((AbsListView) hit).getItemIdAtPosition(position));
            } else {
                hit.performClick();
            }
            return;
        }
        for (View h = hit; h != null; h = h.getParent() instanceof View ? (View) h.getParent() : null) {
            if (h == v) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("a touch on " + name + " lands on " + (hit == null ? "nothing" : name(hit)));
    }

    private static String name(View v) {
        String name = v.getClass().getSimpleName();
        try {
            name += " " + v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException noName) {
            // no id, or one made in code
        }
        return v instanceof TextView ? name + " \"" + ((TextView) v).getText() + "\"" : name;
    }

    private static void computeScroll(View v) {
        v.computeScroll();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                computeScroll(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The view a touch at (x, y), in v's coordinates, goes to: the topmost clickable view there, as views dispatch touches. */
    private static View hit(View v, float x, float y) {
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < g.getChildCount(); i++) {
                children.add(g.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View c = children.get(i);
                float cx = x + g.getScrollX() - c.getLeft() - c.getTranslationX();
                float cy = y + g.getScrollY() - c.getTop() - c.getTranslationY();
                if (c.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight()) {
                    View h = hit(c, cx, cy);
                    if (h != null) {
                        return h;
                    }
                }
            }
        }
        return v.isClickable() || v.isLongClickable() ? v : null;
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
