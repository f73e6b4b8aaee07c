/*
 * Shared start and probes for the Robolectric tests. start runs AppActivity through its full setup
 * and keeps controller and activity for the subclass. scripts returns what reached the JavaScript
 * bridge by reading its log lines after settle, and shown walks the window's view tree for visible
 * text. The @Before and @After methods reset the static state that tests change:
 * AppActivity.needsInit and the "rec" entries of the three c_2 maps.
 */
package com.ixnorio.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import b.h.h.c_2;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the app as Android does and reads what the game was told. */
public abstract class AppTestBase {
    protected ActivityController<AppActivity> controller;
    protected AppActivity activity;

    @Before
    public void resetProcess() {
        // Set to true as in a fresh process, so each test sees the first-grant path again.
        AppActivity.needsInit = true;
    }

    @After
    public void dropRecorders() {
        c_2.a_4.remove("rec");
        c_2.b_4.remove("rec");
        c_2.c.remove("rec");
    }

    protected void start() {
        // setup() runs create, start, post-create and resume, and makes the activity visible.
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    /** Runs the main looper, picture threads and the GL thread until they are quiet. */
    protected void settle() throws InterruptedException {
        // Each idle runs only tasks that are already due; the real sleeps in between give
        // background threads time to post their results.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        CountDownLatch gl = new CountDownLatch(1);
        // A runnable queued on the GL thread runs after the GL work queued before it, so the latch
        // dropping means that work is done; the wait gives up after five seconds without failing.
        activity.runOnGLThread(gl::countDown);
        gl.await(5, TimeUnit.SECONDS);
    }

    /** The scripts handed to the JS bridge so far. */
    protected List<String> scripts() throws InterruptedException {
        // Settling first lets scripts still queued on the GL thread reach the log.
        settle();
        List<String> scripts = new ArrayList<>();
        // Scripts are found only through the bridge's log lines under its TAG.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The shown views whose text starts with text. */
    protected List<View> shown(String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        return found;
    }

    private static void collect(View view, String text, List<View> found) {
        // isShown also requires the view to be attached and every ancestor to be visible;
        // startsWith lets a prefix such as "Native ad" match longer ad titles.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            // Depth first, so matches come back in view-tree order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }
}
