/*
 * Hosts the Cocos2d-x game screen and links it to the ad SDK reached through a. onCreate stores
 * the activity in cocosActivity, hands the four listeners to a.init and queues a setGetSkin script
 * call. listenerA later turns SDK callbacks into JavaScript calls run on the GL thread. Pause,
 * restart and resume are forwarded to a, and the result for permission request 100 drives a
 * one-time a.doApplication through the static needsInit flag.
 */
package com.ixnorio.oppo;

import aa.b.c.a;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;

import b.h.g.h;
import b.h.h.c_2;
import b.h.i.b_2;
import b.h.i.e_2;
import b.h.i.g;

import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity{

    /**
     * Static, so it is shared by every instance of this activity in the process; it is cleared
     * after the first granted permission result and no shown code sets it back, so a.doApplication
     * runs at most once per process.
     */
    public static boolean needsInit = true;

    /**
     * 重载初始化监听器
     */
    public b_2 listenerA = new b_2(){
        @Override
        public void a(String posId) {
            try{
                cocosActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the "Video" position reaches the script side, and other ids do
                        // nothing; posId must be non-null because equals is called on it inside
                        // the GL-thread runnable.
                        if(posId.equals("Video")){
                            // Only the "cocos" engine type calls into JavaScript; "unity", "laya"
                            // and any other value only pass a message to h.a.
                            switch (c_2.m.engineType)
                            {
                                case "cocos":
                                    h.a("JNIHelper", "<<<<<:cocos 平台广告播失败回调");
                                    // With posId "Video" this evaluates
                                    // cc.NativeCallBack.videoCallBack(1,'Video'); b sends code 2
                                    // on its success path.
                                    Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.videoCallBack(1,'" + posId + "')");
                                    break;
                                case "unity":
                                    h.a("JNIHelper", "<<<<<:unity 平台广告播失败回调");
                                    break;
                                case "laya":
                                    h.a("JNIHelper", "<<<<<:laya 平台广告播失败回调");
                                    break;
                                default:
                                    h.a("JNIHelper", "<<<<<:没有该平台");
                            }

                        }
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void b(String posId, String rewardMsg) {
            try {
                cocosActivity.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        if(posId.equals("Video")){
                            switch (c_2.m.engineType)
                            {
                                case "cocos":
                                    h.a("JNIHelper", "<<<<<:cocos 平台广告播放成功回调");
                                    // The reward message is sent, not the position id: rewardMsg
                                    // "abc" becomes videoCallBack(2,'abc'), inserted between
                                    // single quotes as is.
                                    Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.videoCallBack(2,'" + rewardMsg + "')");
                                break;
                                case "unity":
                                    h.a("JNIHelper", "<<<<<:unity 平台广告播放成功回调");
                                    break;
                                case "laya":
                                    h.a("JNIHelper", "<<<<<:laya 平台广告播放成功回调");
                                    break;
                                default:
                                    h.a("JNIHelper", "<<<<<:没有该平台");
                            }
                        }
                    }
                });
            } catch (Exception e) { e.printStackTrace();}
        }

        @Override
        public void c(String posKey, String msg) {
            super.c(posKey, msg);
            h.a("VivoAd", msg);
            try {
                // new Handler() binds to the calling thread's Looper, so c needs a thread that has
                // one, such as the main thread that delivers onRequestPermissionsResult; otherwise
                // the constructor throws and the catch below takes it. Each call to c, whatever
                // posKey, schedules one setGetSkin call on the GL thread 3000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        h.a("JNIHelper", "setgetSkin");
                        cocosActivity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.i("jswrapper:","setgetSkin");
                                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.setGetSkin()");
                            }
                        });

                    }
                }, 3000);

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    };

    /**
     * 重载初始化监听器
     */
    public b.h.i.c_2 listenerB = new b.h.i.c_2(){};

    public g listenerC = new g(){};
    public e_2 listenerD = new e_2(){};

    public Cocos2dxActivity cocosActivity = null;

    /**
     *  初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The listeners post through cocosActivity, so it is assigned before they are handed to
        // a.init.
        cocosActivity = this;
        // The cutout mode field exists only from API 28 (P) onward.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){
            //刘海屏全屏显示FLAG
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
        // An activity that is not its task's root returns here, after the cutout setup but before
        // SDK setup, JNI init and the skin call.
        if (!isTaskRoot()) return;
        //关闭log
        a.isLog(false);
        //注册初始化监听器
        a.init(this,listenerA,listenerD,listenerB,listenerC);
        JNIHelper.init(this);
        a.fullScreen(this);
        // Queued on the GL thread, where the other evalString calls in this class also run;
        // listenerA.c schedules the same call again 3 s after each event.
        cocosActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.setGetSkin()");
            }
        });
    }

    /**
     * 重载onActivityResult回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将Activity的事件传递给方法实现
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 重载onBackPressed回调
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 重载onConfigurationChanged回调
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 重载onCreateView回调
     */
    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Arguments are red, green, blue, alpha, depth and stencil sizes: an RGB565 surface with
        // no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        return glSurfaceView;
    }

    /**
     * 重载onDestroy回调
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 重载onNewIntent回调
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 重载onPause回调
     */
    @Override
    public void onPause() {
        super.onPause();
        a.doPause();
    }

    /**
     * 重载onRequestPermissionsResult回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 100 is handled, and super is not called, so other codes get no
        // handling here.
        if (requestCode == 100) {
            // c_2.q(this) alone picks the outcome; grantResults is not read.
            if(c_2.q(this)){
                // A denied result leaves needsInit true, so a later grant can still run the
                // success event and a.doApplication.
                if(needsInit) {
                    listenerA.c(AdEventConfig.key.permissions_success,AdEventConfig.permissions_success);
                    a.doApplication(getApplication());
                    needsInit = false;
                }
            }else{
                //权限不足
                listenerA.c(AdEventConfig.key.permissions_error,AdEventConfig.permissions_error);
            }

        }
    }

    /**
     * 重载onRestart回调
     */
    @Override
    public void onRestart() {
        super.onRestart();
        a.doRestart();
    }

    /**
     * 重载onRestoreInstanceState回调
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * 重载onResume回调
     */
    @Override
    public void onResume() {
        super.onResume();
        // fullScreen is applied on each resume as well as in onCreate, before a.doResume.
        a.fullScreen(this);
        a.doResume();
    }

    /**
     * 重载onSaveInstanceState回调
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * 重载onStart回调
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 重载onStop回调
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 重载dispatchTouchEvent回调
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }
}
