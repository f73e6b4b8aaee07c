/*
 * Bridges a Cocos2d-x game to the ad, analytics and game-center SDKs on Android through static
 * methods, and posts results back to the game's JavaScript. init must run first, because every
 * other method uses the stored activity and the two layout containers it creates. showAd reads a
 * remote config (from AdParamUtil), maps a page name to a page type, and picks for that page a
 * banner or native banner, a standard or native interstitial, or nothing. Ad views and loads are
 * posted to the UI thread, and reward-video results return to JavaScript on the GL thread through
 * videoCallBack.
 */
package com.velsavex.jni;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.listener.IBannerAdListener;
import com.oppo.mobad.api.listener.IInterstitialAdListener;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.params.RewardVideoAdParams;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class JNIHelper {
    /**
     * Holds the class's canonical name, "com.velsavex.jni.JNIHelper", and is used as the log tag
     * by logOut and printStatusMsg.
     */
    private static String TAG = JNIHelper.class.getCanonicalName();
    private static Cocos2dxActivity mActivity = null;
    private static boolean isLog = false;


    /**
     * Stores the activity, then lays a full-screen rootContainer over the activity content, with
     * bannerContainer pinned to its bottom edge; createBanner later adds the banner view to
     * bannerContainer, so init must come first.
     */
    public static void init(Cocos2dxActivity activity) {
        logOut("init");
        mActivity = activity;

        rootContainer = new RelativeLayout(mActivity);
        bannerContainer = new RelativeLayout(mActivity);

        RelativeLayout.LayoutParams contentLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mActivity.addContentView(rootContainer, contentLP);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bannerContainer.setLayoutParams(lp);
        rootContainer.addView(bannerContainer);
    }



    /**
     * Reads the config, maps pageName to a type from 0 to 8, then uses the config values to choose
     * the ads for that type. A null pageName throws from the string switch; an unknown name
     * becomes -1, and so does nothing. "GameBack" maps to 5, which no case handles.
     */
    public static void showAd(final String pageName) {
        logOut("showAd");
        // Reset on every call, so the native-interstitial fallback in showInterstitialAd's
        // onAdFailed is active after any showAd.
        fallbackEnabled = true;

        JSONObject jsonObject = AdParamUtil.getConfigParam(mActivity);
        // Defaults apply when no config is present, the version is too old, or a value is missing
        int main_cp = 1;
        int map_cp = 1;
        int ss_cp = 1;
        int ys_cp = 1;
        int ys_cl_cp = 0;
        int ys_ban = 1;
        int ys_cl_ban = 0;
        if (jsonObject != null) {
            try {
                logOut("showAd" + " oppo=" + fallbackEnabled + "#GameParam=");

                // getInt and getString throw when a key is missing; the catch keeps any fields
                // already read and leaves the rest at their defaults. For example, if "ys_cp" is
                // absent, main_cp, map_cp and ss_cp come from the config but ys_cp stays 1.
                int version = jsonObject.getInt("version");
                if (version >= 118) {
                    main_cp = jsonObject.getInt("main_cp");
                    map_cp = jsonObject.getInt("map_cp");
                    ss_cp = jsonObject.getInt("ss_cp");
                    ys_cp = jsonObject.getInt("ys_cp");
                    ys_cl_cp = jsonObject.getInt("ys_cl_cp");
                    ys_ban = jsonObject.getInt("ys_ban");
                    ys_cl_ban = jsonObject.getInt("ys_cl_ban");
                    String nativeId = jsonObject.getString("nativeId");
                    // Only ids longer than two characters replace nativeIconId, which is static,
                    // so the replacement also holds for later native ads.
                    if (nativeId != null && nativeId.length() > 2) {
                            nativeIconId = nativeId;
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int type = 1;
        switch (pageName) {
            /**广告页面：0 主页、1主包插屏、2安全场景、3选择角色、4选择地图、5返回游戏、6游戏内、7结束*/
            case "Home":
                type = 0;
                break;
            case "Main":
                type = 1;
                break;
            case "SafeScene":
                type = 2;
                break;
            case "SelectCharacter":
                type = 3;
                break;
            case "SelectMap":
                type = 4;
                break;
            case "GameBack":
                type = 5;
                break;
            case "Game":
                type = 6;
                break;
            case "Over":
                type = 7;
                break;
            case "Pause":
                type = 8;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            // For Home: when ys_ban is 0, a native banner is shown with ys_cl_ban as its icon
            // type; any other value shows the standard banner.
            case 0:
                if (ys_ban == 0) {

                    showNativeBannerAd(ys_cl_ban);
                } else {
                    showBanner();
                }

                break;
            case 1:
                if (main_cp == 0) {
                    showInterstitialAd(homeInterstitialId);

                }
                break;

            // For SafeScene: ss_cp 0 shows a standard interstitial and 2 a native one; any other
            // value shows nothing. With ss_cp=2 and ys_cl_cp=1, this calls
            // showNativeInterstitialAd(1).
            case 2:

                if (ss_cp == 0) {
                    showInterstitialAd(safeSceneInterstitialId);
                } else if (ss_cp == 2) {
                    showNativeInterstitialAd(ys_cl_cp);
                }

                break;
            // SelectCharacter is driven by map_cp, as SelectMap is, but only this page also has
            // the native option for value 2.
            case 3:

                if (map_cp == 0) {
                    showInterstitialAd(characterMapInterstitialId);
                } else if (map_cp == 2) {
                    showNativeInterstitialAd(ys_cl_cp);
                }

                break;

            case 4:
                if (map_cp == 0) {
                    showInterstitialAd(characterMapInterstitialId);
                }

                break;

            case 6:

                if (ys_ban == 0) {

                    showNativeBannerAd(ys_cl_ban);
                } else {
                    showBanner();
                }


                break;
            // Over shows two ads: an interstitial (native when ys_cp is 0, standard otherwise),
            // then a banner chosen by ys_ban as on the Home page.
            case 7:

                if (ys_cp == 0) {
                    logOut(nativeIconId+"yuansguanggss"+ys_cp);
                    showNativeInterstitialAd(ys_cl_cp);
                } else {

                    showInterstitialAd(overPauseInterstitialId);
                }

                if (ys_ban == 0) {

                    showNativeBannerAd(ys_cl_ban);
                } else {
                    showBanner();
                }

                break;
            // Pause follows Over's interstitial rule but shows no banner.
            case 8:

                if (ys_cp == 0) {
                    showNativeInterstitialAd(ys_cl_cp);
                } else {
                    showInterstitialAd(overPauseInterstitialId);
                }

                break;

        }
    }

    /*友盟埋点事件*/
    public static void event(String event, String param) {
        // Sends one analytics event whose single map entry is keyed by the param's "model" value
        // and holds the full param string. If param is not valid JSON or has no "model" key, a
        // JSONException is thrown and no event is sent.
        HashMap<String, String> map = new HashMap<>();
        try {
            JSONObject arg = new JSONObject(param);
            map.put(arg.getString("model"), param);
            MobclickAgent.onEvent(mActivity, event, map);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Posts to the UI thread because the native ad builds views.
     */
    private static void showNativeBannerAd(final int iconType) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The native banner is created once. nativeIconId and iconType are read only then,
                // and later calls reload the same instance with its first icon type.
                if (nativeBannerAd == null) {
                    nativeBannerAd = new NativeBannerAd(mActivity, nativeIconId, iconType);
                }
                nativeBannerAd.loadNativeAd();
            }
        });
    }
    /**
     * Like showNativeBannerAd, creates the native interstitial lazily once, keeps its first
     * nativeIconId and iconType, and loads it again on each call.
     */
    private static void showNativeInterstitialAd(final int iconType) {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (nativeInterstitialAd == null) {
                    nativeInterstitialAd = new NativeInterstitialAd(mActivity, nativeIconId, iconType);
                }
                nativeInterstitialAd.loadNativeAd();
            }
        });
    }

    //*原生广告*//
    private static NativeBannerAd nativeBannerAd = null;
    /**
     * Both native ad instances are created lazily and kept for the life of the process.
     */
    private static NativeInterstitialAd nativeInterstitialAd = null;
    /**
     * The default native placement id, which showAd may replace from the config.
     */
    public static String nativeIconId = "84955";

    public static InterstitialAd mInterstitialAd = null; //插屏广告对象
    /*视频广告*/
    public static String videoId = "80230";
    /**
     * Replaced on each showVideo call; the listener reads it back through this static field.
     */
    private static RewardVideoAd mRewardVideoAd;    // 视频广告对象

    // 游戏界面
    private static RelativeLayout rootContainer = null;
    /**
     * Both containers are null until init runs.
     */
    private static RelativeLayout bannerContainer = null;

    /**
     * 插屏广告加载失败时是否改用原生插屏兜底
     */
    static boolean fallbackEnabled = true;


    ////////////////////////////////////////////////////////////////////

    /*视频广告*/
    public static void showVideo(final String location) {
        // The location picks the placement id. An unknown location keeps whatever id the last call
        // left in the static videoId, which starts at the "signed" value.
        logOut("showVideo" + " location=" + location);
        switch (location) {
            case "winner":
                videoId = "81402";
                break;
            case "signed":
                videoId = "80230";
                break;
            case "skipLevel":
                videoId = "81403";
                break;
            case "trialSkin":
                videoId = "81404";
                break;
        }
        // The reported state values are 1 for reward granted, 2 for video closed and 3 for load
        // failure. A rewarded play reports both 1 and 2, in the order the SDK fires onReward and
        // onVideoPlayClose.
        mRewardVideoAd = new RewardVideoAd(mActivity, videoId, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {

                // The reward scene only picks a tip text for mRewardTips; it does not change which
                // callbacks fire.
                switch (mRewardVideoAd.getRewardScene()) {
                    case 1:
                        mRewardTips = REWARD_SCENE_PLAY_COMPLETE_TIPS;
                        break;
                    case 2:
                        mRewardTips = REWARD_SCENE_INSTALL_COMPLETE_TIPS;
                        break;
                    case 3:
                        mRewardTips = REWARD_SCENE_LAUNCH_APP_TIPS;
                        break;
                    default:
                        break;
                }
                // The video is shown from the load-success callback, so one showVideo call both
                // loads and plays.
                playVideo();
                printStatusMsg("请求视频广告成功.");
            }

            @Override
            public void onAdFailed(String s) {
                videoCallBack(3);
                printStatusMsg("onAdFailed");
            }

            @Override
            public void onAdClick(long l) {
                printStatusMsg("onAdClick");
            }

            @Override
            public void onVideoPlayStart() {
                printStatusMsg("onVideoPlayStart");
            }

            @Override
            public void onVideoPlayComplete() {
                printStatusMsg("onVideoPlayComplete");
            }

            @Override
            public void onVideoPlayError(String s) {
                printStatusMsg("onVideoPlayError");
            }

            @Override
            public void onVideoPlayClose(long l) {
                printStatusMsg("onVideoPlayClose");
                videoCallBack(2);
            }

            @Override
            public void onLandingPageOpen() {
                printStatusMsg("onLandingPageOpen");
            }

            @Override
            public void onLandingPageClose() {
                printStatusMsg("onLandingPageClose");
            }

            @Override
            public void onReward(Object... arg0) {
                printStatusMsg("onReward");
                videoCallBack(1);
            }

        });
        loadVideo();
    }
    /**
     * Hands the state to the game's JavaScript on the GL thread, where the Cocos2d-x JavaScript
     * engine runs, by evaluating cc.NativeCallBack.videoCallBack(state).
     */
    public static void videoCallBack(final int state) {
        mActivity.runOnGLThread(new Runnable()  {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("cc.NativeCallBack.videoCallBack("+state+")");
            }
        });
    }



    private static void playVideo() {
        // If the ad is not ready, nothing is shown and JavaScript receives no callback from this
        // step.
        if (mRewardVideoAd.isReady()) {
            mRewardVideoAd.showAd();
            printStatusMsg("播放视频广告.");
        }
    }

    // 请求加载视频广告
    private static void loadVideo() {
        // The SDK gives up fetching after 3 * 1000 = 3000 ms, and failure is then reported through
        // onAdFailed.
        RewardVideoAdParams videoParams = new RewardVideoAdParams.Builder()
                .setFetchTimeout(3*1000)
                .build();
        mRewardVideoAd.loadAd(videoParams);
        printStatusMsg("请求加载视频广告.");
    }

    public static void showToast(final String value) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mActivity, value, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The null check keeps Log.d from being passed a null message.
     */
    private static void printStatusMsg(String msg) {
        if (null != msg) {
            Log.d(TAG, msg);
        }
    }


    /*插屏广告*/
    public static void showInterstitialAd()
    {
        // The public no-argument entry point always uses the home placement.
        showInterstitialAd(homeInterstitialId);
    }
    private static void showInterstitialAd(final String adId) {
        logOut("showInterstitialAd"+adId);

            // A new InterstitialAd is built and loaded on the UI thread for each call, and
            // onAdReady shows it straight away.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Every call creates a fresh interstitial and shows it the moment it is ready.
                    // The static mInterstitialAd is not assigned here.
                    final InterstitialAd interstitialAd = new InterstitialAd(mActivity, adId);
                    logOut("showInterstitialAd6666"+adId);
                    interstitialAd.setAdListener(new IInterstitialAdListener() {
                        @Override
                        public void onAdReady() {
                            logOut("showInterstitialAd2222"+adId);
                            interstitialAd.showAd();
                        }
                        @Override
                        public void onAdShow() {
                            logOut("showInterstitialAd5555"+adId);

                        }

                        @Override
                        public void onAdClose() {

                        }

                        @Override
                        public void onAdFailed(String s) {
                            logOut("showInterstitialAd4444"+s);
                            // When the load fails and fallbackEnabled is set, a native
                            // interstitial is requested instead. Its icon type 0 is used only if
                            // the native interstitial has not been created yet.
                            if (fallbackEnabled) {

                                showNativeInterstitialAd(0);


                            }
                        }

                        @Override
                        public void onAdClick() {

                        }
                    });
                    logOut("showInterstitialAd3333"+adId);
                    //加载广告
                    interstitialAd.loadAd();
                }
            });
    }

    /**
     * All four page placements hold the same id, so every interstitial request uses one placement.
     */
    private static final String characterMapInterstitialId = "51465";
    private static final String overPauseInterstitialId = "51465";
    private static final String safeSceneInterstitialId = "51465";
    private static final String homeInterstitialId = "51465";


    /*banner广告*/
    private static final String bannerId = "51464";

    public static final String appId = "YOUR_APP_ID";
    public static final String appSecret = "YOUR_APP_SECRET";
    public static final String landId = "51466";

    /**
     * Created on the first showBanner call and then reused.
     */
    static private BannerAd mBannerAd;
    //激励视频广告，获取奖励类型说明
    // 1 - 游戏内视频奖励播放完成自动发放奖励; 2 - 需要安装应用的视频，安装完成发放奖励;
    // 3 - 需要打开应用的视频，点击打开应用就发放奖励。RewardVideoAd.InteractionType.APP_INSTALLED\RewardVideoAd.InteractionType.APP_LAUNCHED
    private static final String REWARD_SCENE_PLAY_COMPLETE_TIPS = "视频播放完成可以获取一次免费复活机会";
    /**
     * Tip texts for the reward scenes 1, 2 and 3 that onAdSuccess puts into mRewardTips.
     */
    private static final String REWARD_SCENE_INSTALL_COMPLETE_TIPS = "应用安装完成可以获取一次免费复活机会";
    private static final String REWARD_SCENE_LAUNCH_APP_TIPS = "应用安装完成点击打开可以获取一次免费复活机会";
    // 激励视频任务完成提示
    private static final String REWARD_TOAST_TEXT = "完成任务、恭喜成功获取一次免费复活机会";
    private static String mRewardTips = "";

    /**
     * Set by the banner's onAdClose and not reset here, so once it is set every later showBanner
     * reloads the banner.
     */
    private static boolean isBannerClose = false;

    /**
     * The first call builds the banner; a later call reloads it only after it has been closed, and
     * otherwise does nothing because the banner is still on screen.
     */
    public static void showBanner() {
        // 展示banner广告

        Log.i("JNIHelper", "showBanner: ");
        if (mBannerAd == null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    createBanner();
                }
            });

        }else if (isBannerClose) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mBannerAd.loadAd();
                    }
                });
            }

    }

    /**
     * Must run on the UI thread after init, because it adds the ad view to bannerContainer.
     */
    public static void createBanner() {

        mBannerAd = new BannerAd(mActivity, bannerId);

        mBannerAd.setAdListener(new IBannerAdListener() {
            @Override
            public void onAdReady() {
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdFailed(String s) {
            }

            @Override
            public void onAdClose() {
                isBannerClose = true;
            }

            @Override
            public void onAdClick() {
            }
        });

//获取广告View
        View banner = mBannerAd.getAdView();
//广告View非空判断
        if (null != banner) {
//将广告View添加到广告容器中
            RelativeLayout.LayoutParams  bannerLP=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The banner fills the container's width and sits at its bottom edge. If getAdView
            // returns null, the banner is still loaded but no view is added.
            bannerLP.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bannerContainer.addView(banner,bannerLP);
        }
        mBannerAd.loadAd();
    }
    /**
     * Lets the game-center SDK run its exit flow; the process is ended only when that SDK calls
     * exitGame.
     */
    public static void gameExit(){
        logOut("gameExit");

        GameCenterSDK.getInstance().onExit(mActivity, new GameExitCallback() {
            @Override
            public void exitGame() {
                AppUtil.exitGameProcess(mActivity);
            }
        });
    }

    /**
     * Writes every call at info level, with no flag check.
     */
    private static void logOut(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Returns the raw pixel height as a float; getWidthInPx does the same for width.
     */
    public   static final float getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public  static final float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * Converts the screen size to dp through px2dip. For example, 1080 px at density 2.75 gives
     * 392.7 + 0.5 = 393.2, which truncates to 393.
     */
    public static   final int getHeightInDp(Context context) {
        return px2dip(context,context.getResources().getDisplayMetrics().heightPixels);
    }
    public   static final int getWidthInDp(Context context) {
        return px2dip(context, context.getResources().getDisplayMetrics().widthPixels);
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel for positive values. At density
     * 3.0, 100.2 dp gives 300.6 + 0.5 = 301.1, which becomes 301.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The inverse of dip2px with the same rounding. At density 2.0, 301 px gives 150.5 + 0.5 =
     * 151.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Uses scaledDensity, which includes the user's font-size setting, so the same pixels can give
     * different sp values on the same screen.
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * The inverse of px2sp: multiplies by scaledDensity and rounds by adding 0.5 before
     * truncating.
     */
    public static int sp2px(Context context, float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
