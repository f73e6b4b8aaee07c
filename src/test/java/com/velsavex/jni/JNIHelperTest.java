/*
 * Robolectric tests of JNIHelper's static calls from the game. They cover which ads showAd asks
 * for per page under a given ad-param JSON, the video and interstitial flows, offline behaviour,
 * banner reuse, MobclickAgent events, the toast, the exit dialog and unit conversions. Each test
 * first clears JNIHelper's static ad fields by reflection and then starts the activity. Ads either
 * run for real and are checked through the views and NativeAdData log lines they leave, or are
 * replaced by Mockito construction mocks that only record their constructor arguments.
 */
package com.velsavex.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyMap;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnorio.oppo.AppTestBase;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.entity.NativeAdData;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedConstruction;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JNIHelperTest extends AppTestBase {

    @Before
    public void startGame() throws Exception {
        resetAds();
        start();
    }

    /** JNIHelper keeps its ads in statics, which outlive one test. */
    private static void resetAds() throws Exception {
        // The names must match JNIHelper's fields or getDeclaredField throws; isBannerClose goes
        // back to false and the three ad fields to null.
        for (String name : new String[]{"mBannerAd", "nativeBannerAd", "nativeInterstitialAd", "isBannerClose"}) {
            Field field = JNIHelper.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("isBannerClose") ? (Object) false : null);
        }
    }

    private void offline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes connectivity checks see no network.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** The ads that showAd(page) asks for under the given ad-param config. */
    private List<String> adsFor(String config, String page) throws Exception {
        List<String> ads = new ArrayList<>();
        // AdParamUtil and the four ad constructors are mocked only inside this try, so each
        // construction just appends its kind to ads, in call order. Native ads record the kind,
        // then iconType (argument 2), then posId (argument 1): new NativeBannerAd(activity,
        // "90001", 1) gives "nativeBanner190001".
        try (MockedStatic<AdParamUtil> param = mockStatic(AdParamUtil.class);
             MockedConstruction<BannerAd> b = mockConstruction(BannerAd.class, (m, c) -> ads.add("banner"));
             MockedConstruction<InterstitialAd> i = mockConstruction(InterstitialAd.class, (m, c) -> ads.add("interstitial"));
             MockedConstruction<NativeBannerAd> nb = mockConstruction(NativeBannerAd.class,
                     (m, c) -> ads.add("nativeBanner" + c.arguments().get(2) + c.arguments().get(1)));
             MockedConstruction<NativeInterstitialAd> ni = mockConstruction(NativeInterstitialAd.class,
                     (m, c) -> ads.add("nativeInterstitial" + c.arguments().get(2) + c.arguments().get(1)))) {
            // org.json accepts the tests' unquoted keys and single-quoted strings.
            param.when(() -> AdParamUtil.getConfigParam(any())).thenReturn(new JSONObject(config));
            JNIHelper.showAd(page);
        }
        // Clears any ads showAd kept in statics, so the next call constructs afresh and is
        // recorded.
        resetAds();
        return ads;
    }

    @Test
    public void pageAdsFollowTheShippedAdParams() throws Exception {
        // Uses the shipped ad_param.json and real ad objects, which are checked through the shown
        // text and NativeAdData log lines.
        JNIHelper.showAd("Over");
        settle();
        assertEquals(1, shown("Native ad 84955").size());
        assertEquals(1, shown("Banner ad 51464").size());
        assertEquals("show 84955", ShadowLog.getLogsForTag(NativeAdData.TAG).get(0).msg);
        // The text's parent is the ad row built in onAdSuccess, whose click handler calls
        // onAdClick.
        LinearLayout nativeAd = (LinearLayout) shown("Native ad 84955").get(0).getParent();
        nativeAd.performClick();
        assertEquals("click 84955", ShadowLog.getLogsForTag(NativeAdData.TAG).get(1).msg);
        ImageView picture = (ImageView) nativeAd.getChildAt(0);
        // The picture is fetched on its own thread, so settling repeats up to 50 times until a
        // drawable appears.
        for (int i = 0; i < 50 && picture.getDrawable() == null; i++) settle();
        assertEquals(320, picture.getDrawable().getIntrinsicWidth());
        JNIHelper.showAd("Pause");
        settle();
        // After the Pause page there is still exactly one such ad, now in a row whose third child
        // (index 2) is a close button.
        nativeAd = (LinearLayout) shown("Native ad 84955").get(0).getParent();
        assertEquals(1, shown("Native ad 84955").size());
        // Clicking the close button empties the overlay, leaving no native ad shown.
        nativeAd.getChildAt(2).performClick();
        assertEquals(0, shown("Native ad").size());
    }

    @Test
    public void pageTableOfACurrentConfig() throws Exception {
        // A version 118 config; each assertion below pairs a page with the ad constructions
        // expected under it, in order.
        String config = "{version:118,main_cp:0,map_cp:2,ss_cp:2,ys_cp:0,ys_cl_cp:1,ys_ban:0,ys_cl_ban:1,nativeId:'90001'}";
        assertEquals(Collections.singletonList("nativeBanner190001"), adsFor(config, "Home"));
        assertEquals(Collections.singletonList("interstitial"), adsFor(config, "Main"));
        assertEquals(Collections.singletonList("nativeInterstitial190001"), adsFor(config, "SafeScene"));
        assertEquals(Collections.singletonList("nativeInterstitial190001"), adsFor(config, "SelectCharacter"));
        assertEquals(Collections.emptyList(), adsFor(config, "SelectMap"));
        // Over expects the native interstitial to be constructed before the native banner.
        assertEquals(Arrays.asList("nativeInterstitial190001", "nativeBanner190001"), adsFor(config, "Over"));
        assertEquals(Collections.emptyList(), adsFor(config, "GameBack"));
        assertEquals(Collections.emptyList(), adsFor(config, "Shop"));
        // With nativeId 'ab' the recorded posId is still 90001.
        assertEquals(Collections.singletonList("nativeInterstitial190001"), adsFor(config.replace("90001", "ab"), "SafeScene"));
    }

    @Test
    public void oldOrPartialConfigsKeepTheDefaults() throws Exception {
        // A version 117 config expects plain SDK ads: none for Main, and an interstitial then a
        // banner for Over.
        String old = "{version:117,main_cp:0,ss_cp:0,ys_cp:0,ys_ban:0}";
        assertEquals(Collections.emptyList(), adsFor(old, "Main"));
        assertEquals(Arrays.asList("interstitial", "banner"), adsFor(old, "Over"));
        // Keys missing from this version 118 config are expected to keep JNIHelper's defaults,
        // giving an interstitial on Main and a banner on Game.
        String partial = "{version:118,main_cp:0,map_cp:0,ys_ban:0}";
        assertEquals(Collections.singletonList("interstitial"), adsFor(partial, "Main"));
        assertEquals(Collections.singletonList("banner"), adsFor(partial, "Game"));
    }

    @Test
    public void rewardVideoPlaysAndTellsTheGame() throws Exception {
        JNIHelper.showVideo("winner");
        assertEquals("81402", JNIHelper.videoId);
        // After the startup skin script, the game is expected to receive videoCallBack(1) and then
        // videoCallBack(2).
        assertEquals(Arrays.asList("cc.NativeCallBack.setGetSkin()", "cc.NativeCallBack.videoCallBack(1)",
                "cc.NativeCallBack.videoCallBack(2)"), scripts());
    }

    @Test
    public void offlineAdsShowNothingAndVideoTellsTheGame() throws Exception {
        offline();
        JNIHelper.showVideo("signed");
        JNIHelper.showAd("Over");
        // Offline, the script after the startup skin call is expected to be videoCallBack(3), and
        // neither ad kind appears.
        assertEquals("cc.NativeCallBack.videoCallBack(3)", scripts().get(1));
        assertEquals(0, shown("Native ad").size());
        assertEquals(0, shown("Banner ad").size());
    }

    @Test
    public void adParamsAreNullWhenMissingOrNotJson() throws Exception {
        Context context = mock(Context.class);
        AssetManager assets = mock(AssetManager.class);
        when(context.getAssets()).thenReturn(assets);
        // Consecutive stubbing: the first open throws IOException and the second returns bytes
        // that JSONObject rejects; both must give null.
        when(assets.open(AdParamUtil.PARAM_ASSET)).thenThrow(new IOException("missing"))
                .thenReturn(new ByteArrayInputStream("not json".getBytes()));
        assertNull(AdParamUtil.getConfigParam(context));
        assertNull(AdParamUtil.getConfigParam(context));
    }

    @Test
    public void interstitialShowsWhenReady() throws Exception {
        JNIHelper.showInterstitialAd();
        settle();
        assertEquals(1, shown("Interstitial ad 51465").size());
    }

    @Test
    public void failedInterstitialFallsBackToNativeStyleZero() throws Exception {
        offline();
        List<Object> styles = new ArrayList<>();
        // Offline, the plain interstitial fails. The construction mock records the iconType of the
        // native fallback and builds no real view, so no interstitial text shows.
        try (MockedConstruction<NativeInterstitialAd> ni = mockConstruction(NativeInterstitialAd.class,
                (m, c) -> styles.add(c.arguments().get(2)))) {
            JNIHelper.showInterstitialAd();
            settle();
        }
        assertEquals(Collections.singletonList(0), styles);
        assertEquals(0, shown("Interstitial ad").size());
    }

    @Test
    public void bannerIsMadeOnceAndReloadedAfterClose() throws Exception {
        JNIHelper.showBanner();
        // The second call must not add a second banner.
        JNIHelper.showBanner();
        settle();
        assertEquals(1, shown("Banner ad 51464").size());
        // Closing hides the banner; a later showBanner is expected to show it again.
        shown("Close").get(0).performClick();
        assertEquals(0, shown("Banner ad").size());
        JNIHelper.showBanner();
        settle();
        assertEquals(1, shown("Banner ad 51464").size());
    }

    @Test
    public void eventSendsTheModelToUmengAndDropsBadJson() {
        try (MockedStatic<MobclickAgent> agent = mockStatic(MobclickAgent.class)) {
            // Unparsable JSON and JSON without a "model" key are both dropped without any onEvent
            // call.
            JNIHelper.event("level", "{bad");
            JNIHelper.event("level", "{\"id\":1}");
            agent.verify(() -> MobclickAgent.onEvent(any(), anyString(), anyMap()), never());
            JNIHelper.event("level", "{\"model\":\"m1\"}");
            // With "model": "m1" the map carries the model as its key and the whole JSON string as
            // its value.
            agent.verify(() -> MobclickAgent.onEvent(activity, "level", Collections.singletonMap("m1", "{\"model\":\"m1\"}")));
        }
    }

    @Test
    public void toastShowsTheText() {
        JNIHelper.showToast("hi");
        assertEquals("hi", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksAndOnlyConfirmEndsTheGame() {
        JNIHelper.gameExit();
        // The negative button must leave the activity running; only the positive one finishes it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        JNIHelper.gameExit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "w320dp-h480dp-hdpi")
    public void sizesFollowTheDensity() {
        // hdpi means density 1.5, and font scale is taken as 1. So 10 dp gives 15 px, 100 px gives
        // 66.7 rounded to 67 dp, 10.5 sp gives 15.75 rounded to 16 px, 10 px gives 6.7 rounded to
        // 7 sp, and the 320 x 480 dp screen measures 480 x 720 px.
        assertEquals(15, JNIHelper.dip2px(activity, 10));
        assertEquals(67, JNIHelper.px2dip(activity, 100));
        assertEquals(16, JNIHelper.sp2px(activity, 10.5f));
        assertEquals(7, JNIHelper.px2sp(activity, 10));
        assertEquals(480f, JNIHelper.getWidthInPx(activity), 0);
        assertEquals(320, JNIHelper.getWidthInDp(activity));
        assertEquals(720f, JNIHelper.getHeightInPx(activity), 0);
        assertEquals(480, JNIHelper.getHeightInDp(activity));
    }
}
