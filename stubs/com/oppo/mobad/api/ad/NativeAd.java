/* Stand-in for the OPPO ads SDK (an ad service, not rebuilt): a native ad whose pictures are solid placeholders made here. */
package com.oppo.mobad.api.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.oppo.mobad.api.entity.NativeAdData;
import com.oppo.mobad.api.listener.INativeAdListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;

public class NativeAd extends PlaceholderAd {
    private final INativeAdListener listener;

    public NativeAd(Context context, String posId, INativeAdListener listener) {
        super(context, posId);
        this.listener = listener;
    }

    public void loadAd() {
        request();
    }

    @Override
    void onFill() {
        try {
            listener.onAdSuccess(Collections.singletonList(new NativeAdData(posId, "Native ad " + posId,
                    "Placeholder native ad", picture("icon", 64, 64, Color.rgb(230, 160, 20)),
                    picture("image", 320, 160, Color.rgb(90, 40, 140)))));
        } catch (IOException e) {
            onFail(e.toString());
        }
    }

    @Override
    void onFail(String msg) {
        listener.onAdFailed(msg);
    }

    /**
     * The OPPO SDK hands over images fetched from its ad server; this stub draws a solid-colour
     * PNG into the cache directory and returns its file URI.
     */
    private String picture(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(context.getCacheDir(), "native_" + name + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file).toString();
    }
}
