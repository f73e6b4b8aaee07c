/*
 * Runs as a single Robolectric test so the app can be hosted on the JVM, with native graphics so
 * the final draw yields real pixels on a 640 x 360 dp landscape screen. Each call is matched
 * against JNIHelper's public methods by name and argument count and invoked with string arguments.
 * Looper time then runs for four seconds before the screenshot is taken.
 */
package com.ixnorio.oppo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import b.h.h.c_2;

import com.velsavex.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * The start (not a test): Android and the Cocos2d-x engine's part. Creates the app, launches and
 * resumes AppActivity, grants the permission request, then makes the game's JavaScript calls given
 * in -Djs ("name arg arg; name ...") on JNIHelper, prints the log and writes target/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Logs go to standard output, so the app's and the bridge's log lines print as the run
        // goes.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        shadowOf(app).grantPermissions(c_2.PERMISSIONS);
        // Permissions are granted in the shadow before answering, using request code 100, the code
        // the activity asks with.
        activity.onRequestPermissionsResult(100, c_2.PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED});
        // Without -Djs the single empty call matches no method name, so nothing runs; "showAd
        // Over; showVideo winner" makes two calls.
        for (String call : System.getProperty("js", "").split(";")) {
            String[] words = call.trim().split("\\s+", 2);
            for (Method method : JNIHelper.class.getMethods()) {
                int count = method.getParameterCount();
                // The limit keeps the last argument whole: for a two-parameter method, "event
                // level a b c" gives "level" and "a b c".
                String[] args = words.length > 1 ? words[1].split("\\s+", count) : new String[0];
                // Methods whose signature mentions Context are skipped, since a string cannot
                // stand for one; every overload that matches both name and count is invoked.
                if (method.getName().equals(words[0]) && args.length == count
                        && !method.toString().contains("Context")) {
                    System.out.println("js: " + call.trim());
                    // The target is null because the methods are static; the arguments are passed
                    // as strings.
                    method.invoke(null, (Object[]) args);
                }
            }
        }
        // Forty rounds give four seconds of looper time, enough for posts delayed by up to that
        // much, and the short real sleeps let background threads such as picture downloads finish.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the whole window, overlays included, into an ARGB_8888 bitmap of its size.
        window.draw(new Canvas(shot));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/app.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/app.png");
    }
}
