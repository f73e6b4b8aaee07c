package com.velsavex.jni;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the ad-param config that ships in the assets (version, the *_cp / *_ban switches and
 * nativeId, as JNIHelper.showAd reads them).
 */
public class AdParamUtil {
    public static final String PARAM_ASSET = "ad_param.json";

    /**
     * The ad-param JSON, or null when the asset is missing or not JSON.
     */
    public static JSONObject getConfigParam(Context context) {
        try (InputStream in = context.getAssets().open(PARAM_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new JSONObject(out.toString("UTF-8"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
