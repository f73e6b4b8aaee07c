/*
 * loadNativeAd gives a fresh SDK NativeAd this object as its listener. On success, onAdSuccess
 * builds a dark row holding a picture and the title-plus-description text, and routes the row's
 * clicks to the ad data. It then starts a background fetch of the picture, clears the overlay,
 * passes the row to place and reports the show. The constructor adds one full-screen
 * RelativeLayout overlay to the activity's content, and every later load of the same instance
 * reuses it. place is the only positioning step, so a subclass changes where the row appears by
 * overriding it.
 */
package com.velsavex.jni;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oppo.mobad.api.ad.NativeAd;
import com.oppo.mobad.api.entity.NativeAdData;
import com.oppo.mobad.api.listener.INativeAdListener;

import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * 原生banner: one native ad for posId as a bar at the bottom of the game. iconType picks the
 * picture: 0 the icon, any other value the large image. A later loadNativeAd replaces the shown
 * ad; a failed load shows nothing.
 */
public class NativeBannerAd implements INativeAdListener {
    protected final Activity activity;
    protected final String posId;
    protected final int iconType;
    /**
     * Overlay owned by this instance; onAdSuccess empties it before adding each new row, so it
     * holds one ad row at a time.
     */
    protected final RelativeLayout container;

    public NativeBannerAd(Activity activity, String posId, int iconType) {
        this.activity = activity;
        this.posId = posId;
        this.iconType = iconType;
        container = new RelativeLayout(activity);
        // Added over the existing content at full size, so the row can be positioned anywhere over
        // the game; each new instance adds another overlay.
        activity.addContentView(container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public void loadNativeAd() {
        // A new NativeAd is made on each call; the result arrives later through onAdSuccess or
        // onAdFailed on this listener.
        new NativeAd(activity, posId, this).loadAd();
    }

    @Override
    public void onAdSuccess(List<NativeAdData> ads) {
        // Only the first ad is shown; the call needs a list with at least one entry.
        final NativeAdData data = ads.get(0);
        LinearLayout ad = new LinearLayout(activity);
        ad.setBackgroundColor(Color.rgb(30, 30, 30));
        boolean icon = iconType == 0;
        ImageView picture = new ImageView(activity);
        // Icon mode gives a 48 x 48 dp square, otherwise a 160 x 80 dp image; at density 1.5 the
        // icon is 72 x 72 px.
        ad.addView(picture, new LinearLayout.LayoutParams(JNIHelper.dip2px(activity, icon ? 48 : 160),
                JNIHelper.dip2px(activity, icon ? 48 : 80)));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setText(data.getTitle() + "\n" + data.getDesc());
        ad.addView(text);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.onAdClick(v);
            }
        });
        // The picture arrives after the row is already on screen, since loadPicture only starts a
        // thread.
        loadPicture(picture, icon ? data.getIconUrl() : data.getImgUrl());
        // Clearing first makes a later successful load replace the shown row instead of stacking a
        // second one.
        container.removeAllViews();
        place(ad);
        // Reported only after place has attached the row to the overlay.
        data.onAdShow(ad);
    }

    @Override
    public void onAdFailed(String msg) {
        // Failure is only logged; the overlay is left as it was.
        Log.i("NativeBannerAd", "onAdFailed " + msg);
    }

    /** Lays the ad as a bar along the bottom of the screen. */
    protected void place(LinearLayout ad) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(ad, lp);
    }

    // The picture is fetched off the UI thread and set on it.
    private void loadPicture(final ImageView view, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any failure, from a bad URL to a network error, is printed and leaves the
                // picture empty.
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // Views may only be changed on the UI thread, so the decoded bitmap is handed
                    // back there.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            view.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
