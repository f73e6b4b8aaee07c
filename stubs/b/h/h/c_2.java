/*
 * Replacement for the channel SDK layer's config and plugin registry (outside code that no
 * registry serves): reads the SDK config asset and creates the plugins it names.
 */
package b.h.h;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import b.h.i.a;
import b.h.i.d_2;
import b.h.i.h;

import com.google.gson.Gson;
import com.velsavex.configs.AdConfig;
import com.velsavex.configs.PayConfig;
import com.velsavex.configs.SdkConfig;
import com.velsavex.configs.StatisticsConfig;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class c_2 {
    public static final String CONFIG_ASSET = "sdk_config.json";
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    public static SdkConfig m;
    /** Ad, statistics and pay plugins, by class name. */
    public static final Map<String, d_2> a_4 = new LinkedHashMap<>();
    public static final Map<String, h> b_4 = new LinkedHashMap<>();
    public static final Map<String, a> c = new LinkedHashMap<>();

    /** Reads the SDK config from the assets into m. */
    public static void d(Context context) {
        try (Reader in = new InputStreamReader(context.getAssets().open(CONFIG_ASSET), StandardCharsets.UTF_8)) {
            m = new Gson().fromJson(in, SdkConfig.class);
        } catch (Exception e) {
            throw new IllegalStateException("SDK config " + CONFIG_ASSET + " unreadable", e);
        }
    }

    /** Creates each plugin that the config names by its class. */
    public static void c(Context application) {
        if (m.adConfig != null) {
            for (AdConfig config : m.adConfig) a_4.put(config.path, (d_2) create(config.path));
        }
        if (m.statisticsConfig != null) {
            for (StatisticsConfig config : m.statisticsConfig) b_4.put(config.path, (h) create(config.path));
        }
        if (m.payConfig != null) {
            for (PayConfig config : m.payConfig) c.put(config.path, (a) create(config.path));
        }
    }

    private static Object create(String path) {
        try {
            return Class.forName(path).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("plugin " + path + " cannot be created", e);
        }
    }

    /** True when every permission the SDK needs is granted. */
    public static boolean q(Context context) {
        for (String permission : PERMISSIONS) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
