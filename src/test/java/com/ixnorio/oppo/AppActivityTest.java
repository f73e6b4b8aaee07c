/*
 * Robolectric tests of AppActivity and MyApplication that start the activity through AppTestBase
 * and watch its effects. Mockito mocks put into the c_2 maps under the key "rec" record which
 * calls reach them, and static mocks of UMConfigure and MobclickAgent record what those receive.
 * scripts() reads what reached the JavaScript bridge. Permission answers are fed by hand through
 * onRequestPermissionsResult with code 100, the code a.init requests with.
 */
package com.ixnorio.oppo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import b.h.h.c_2;
import b.h.i.d_2;
import b.h.i.h;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.MyApplication;
import com.velsavex.youmeng.statistics.YouMeng;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest extends AppTestBase {
    /**
     * Recording mock put into c_2.b_4 before start by each test that needs it, so loops over
     * c_2.b_4, such as the one in a.init, reach it.
     */
    private final h plugin = mock(h.class);
    private final Application app = RuntimeEnvironment.getApplication();

    private void answerPermissions(boolean granted) {
        // Granting in the shadow first keeps the app's own permission checks in line with the
        // result passed next; a refusal grants nothing.
        if (granted) shadowOf(app).grantPermissions(c_2.PERMISSIONS);
        activity.onRequestPermissionsResult(100, c_2.PERMISSIONS,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void appStartLoadsConfigAndCreatesPlugins() {
        // Checked without starting any activity: the config values and the plugin map are already
        // filled once the application exists.
        assertEquals("cocos", c_2.m.engineType);
        assertEquals("oppo", c_2.m.channel);
        // c_2.b_4 is keyed by the plugin's class name.
        assertTrue(c_2.b_4.get(YouMeng.class.getName()) instanceof YouMeng);
    }

    @Test
    public void activityStartInitsSdkAndLaysTheGameOut() throws Exception {
        c_2.b_4.put("rec", plugin);
        try (MockedStatic<UMConfigure> um = mockStatic(UMConfigure.class)) {
            start();
            // Expects the channel "oppo" taken from c_2.m and null as the last argument.
            um.verify(() -> UMConfigure.init(activity, c_2.m.umId, "oppo", UMConfigure.DEVICE_TYPE_PHONE, null));
        }
        // The same listener the activity hands to a.init, which passes it on to each plugin's
        // init.
        verify(plugin).init(activity, activity.listenerB);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES,
                activity.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0);
        // Startup alone sends exactly one script to the bridge.
        assertEquals(Collections.singletonList("cc.NativeCallBack.setGetSkin()"), scripts());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Child 0 is the game view (see glViewIsTheGameView); the child after it is expected to be
        // a RelativeLayout overlay.
        assertTrue(content.getChildAt(1) instanceof RelativeLayout);
    }

    @Test
    public void toutiaoChannelTakesTheSubChannel() {
        // Set before start, so the first UMConfigure.init sees "toutiao" as the channel.
        c_2.m.channel = "toutiao";
        try (MockedStatic<UMConfigure> um = mockStatic(UMConfigure.class)) {
            start();
            Bundle meta = new Bundle();
            meta.putString("hume_channel", "toutiao_7");
            // The meta-data is added only after start, so only the second init, called directly on
            // the YouMeng plugin, can read hume_channel and is expected to pass "toutiao_7".
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
            c_2.b_4.get(YouMeng.class.getName()).init(activity, activity.listenerB);
            um.verify(() -> UMConfigure.init(activity, c_2.m.umId, "toutiao", UMConfigure.DEVICE_TYPE_PHONE, null));
            um.verify(() -> UMConfigure.init(activity, c_2.m.umId, "toutiao_7", UMConfigure.DEVICE_TYPE_PHONE, null));
        }
    }

    @Test
    public void grantedPermissionReportsSuccessAndAppliesOncePerProcess() {
        c_2.b_4.put("rec", plugin);
        start();
        answerPermissions(true);
        // A second grant in the same process must not repeat anything: verify's default of exactly
        // one call covers both the success event and doApplication.
        answerPermissions(true);
        verify(plugin).doOnEventObject(eq(AdEventConfig.key.permissions_success), anyMap());
        verify(plugin).doApplication(app);
        // The first grant clears needsInit, and that is what blocks the second.
        assertFalse(AppActivity.needsInit);
    }

    @Test
    public void refusedPermissionReportsErrorAndSkipsApplication() {
        c_2.b_4.put("rec", plugin);
        start();
        answerPermissions(false);
        verify(plugin).doOnEventObject(eq(AdEventConfig.key.permissions_error), anyMap());
        verify(plugin, never()).doApplication(any());
        // A refusal leaves needsInit set, so a later grant can still run the application step.
        assertTrue(AppActivity.needsInit);
    }

    @Test
    public void lifecycleReachesPluginsAndUmengOnceApplied() {
        c_2.b_4.put("rec", plugin);
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            start();
            controller.pause();
            // Before the grant, pausing reaches no MobclickAgent call.
            agent.verify(() -> MobclickAgent.onPause(any()), never());
            answerPermissions(true);
            View decor = activity.getWindow().getDecorView();
            // Cleared so that the check at the end can only pass if resuming sets the immersive
            // flags again.
            decor.setSystemUiVisibility(0);
            // Stop, restart, start and resume are expected to give exactly one doRestart.
            controller.stop().restart().start().resume();
            controller.pause();
            agent.verify(() -> MobclickAgent.onResume(activity));
            agent.verify(() -> MobclickAgent.onPause(activity));
            assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
        }
        verify(plugin).doRestart();
        // Two pauses (before and after the grant) and two resumes (from setup and from the cycle)
        // reach the plugin, while MobclickAgent saw one of each, only after the grant.
        verify(plugin, times(2)).doPause();
        verify(plugin, times(2)).doResume();
    }

    @Test
    public void applicationCallbacksReachEveryPlugin() {
        d_2 ad = mock(d_2.class);
        b.h.i.a pay = mock(b.h.i.a.class);
        // One mock goes into each of the three c_2 maps, so each callback can be traced to the
        // maps it reaches.
        c_2.a_4.put("rec", ad);
        c_2.b_4.put("rec", plugin);
        c_2.c.put("rec", pay);
        MyApplication application = (MyApplication) app;
        Configuration config = new Configuration();
        application.onConfigurationChanged(config);
        application.onLowMemory();
        application.onTerminate();
        // 20 is ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN.
        application.onTrimMemory(20);
        // Each verify names one map's mock for a callback; trimming is expected to reach all
        // three.
        verify(ad).doOnConfigurationChanged(config);
        verify(plugin).doOnLowMemory();
        verify(pay).doOnTerminate();
        verify(ad).doOnTrimMemory();
        verify(plugin).doOnTrimMemory();
        verify(pay).doOnTrimMemory();
    }

    @Test
    public void videoResultsReachTheGameOnCocosOnly() throws Exception {
        start();
        // With engineType "cocos" these calls are expected to give videoCallBack(1,'Video') and
        // videoCallBack(2,'msg'), and the "Banner" call no script.
        activity.listenerA.a("Video");
        activity.listenerA.b("Video", "msg");
        activity.listenerA.a("Banner");
        assertEquals(Arrays.asList("cc.NativeCallBack.setGetSkin()",
                "cc.NativeCallBack.videoCallBack(1,'Video')", "cc.NativeCallBack.videoCallBack(2,'msg')"), scripts());
        c_2.m.engineType = "unity";
        activity.listenerA.a("Video");
        // After the switch to "unity" the list stays at three, so nothing more reached the bridge.
        assertEquals(3, scripts().size());
    }

    @Test
    public void sdkEventIsReportedThenSkinAsked() throws Exception {
        c_2.b_4.put("rec", plugin);
        start();
        activity.listenerA.c("level_up", "m");
        // The event reaches the plugin at once, with the message under the key "msg".
        verify(plugin).doOnEventObject("level_up", Collections.singletonMap("msg", "m"));
        // The extra skin request comes only after a delay: none within settle, one after three
        // seconds of main-looper time.
        assertEquals(1, scripts().size());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("cc.NativeCallBack.setGetSkin()", "cc.NativeCallBack.setGetSkin()"), scripts());
    }

    @Test
    public void glViewIsTheGameView() throws Exception {
        start();
        View game = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(game instanceof Cocos2dxGLSurfaceView);
        // Reads GLSurfaceView's private config chooser and its size fields by reflection, so the
        // test depends on those field names in the Android version Robolectric runs.
        Field chooser = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
        chooser.setAccessible(true);
        Object sizes = chooser.get(game);
        StringBuilder egl = new StringBuilder();
        for (String name : new String[]{"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"}) {
            Field size = sizes.getClass().getDeclaredField(name);
            size.setAccessible(true);
            egl.append(size.get(sizes)).append(' ');
        }
        // Expects red 5, green 6, blue 5, alpha 0, depth 16 and stencil 8 bits.
        assertEquals("5 6 5 0 16 8 ", egl.toString());
    }
}
