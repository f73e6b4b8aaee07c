/*
 * Plain data record for one ad entry: an id, a name, app credentials, many ad position id strings,
 * layout config strings, a few int and boolean settings, and no methods. Fields left unset keep
 * Java defaults (null for strings, 0 for ints, false for booleans), so an entry without some
 * position id holds null there.
 */
package com.velsavex.configs;

public class AdConfig {
    public int id;
    public String name;
    public String app_id;
    public String app_key;
    public String splash_pos_id;
    public String video_pos_id;
    public String full_screen_video_pos_id;
    public String unified_intersititial_video_pos_id;
    public String native_banner_pos_id;
    public String native_float_win_pos_id;
    public String intersititia_pos_id;
    public String intersititia_new_pos_id;
    public String new_native_intersititial_pos_id;
    public String mrec_intersititia_pos_id;
    public String native_intersititial_pos_id;
    public String native_noble_intersititial_pos_id;
    public boolean isInterstitalhideBanner;
    public String new_native_banner_pos_id;
    public String banner_pos_id;
    public int refresh_banner_ad_time;
    public String native_banner_configs;
    public String default_banner_configs;
    public String default_insert_ad_configs;
    public String native_insert_ad_configs;
    public String native_insertad_config;
    public String native_splash_pos_id;
    public String native_floaticon_pos_id;
    public String path;
    public String mainClass;
    public String appSecret;
    public String hotCloudKey;
    public int is_Over_Ban;
    public boolean isSceneRefresh;
    public boolean isLogin;
}
