/*
 * Plain data record for SDK-wide settings (engine type, channel, analytics id, ad timing and
 * display flags) plus lists of AdConfig, StatisticsConfig, PayConfig and ShareConfig entries. Its
 * only behaviour is toString, which renders the fields as one line.
 */
package com.velsavex.configs;

import java.util.List;

public class SdkConfig {

    public String umId;
    public String engineType;
    public String yszc;
    public String adName;
    public String version;
    public String channel;
    public String cd;
    public String device_info;
    public String app_list;
    /**
     * The delay settings differ in type: intersititia_delay_show_time is a String while
     * intersititia_delay_time is an int.
     */
    public String intersititia_delay_show_time;
    public String intersititial_first_ad;
    public String banner_first_ad;
    public String is_show_log_view;
    public int default_banner_refresh_time;
    public int refresh_ad_time;
    public int intersititia_delay_time;
    public int show_game_exit_dialog;
    public int more_game_type;
    public int float_x;
    public int float_y;


    public boolean is_native_refresh;
    public boolean hidden_banner;
    public boolean float_ad;
    public boolean isSplash;
    public boolean is_more_game;
    public String screenOrientation;
    public String is_privacy;

    /**
     * The lists stay null until assigned; toString prints a null list as null and otherwise uses
     * each element's own toString.
     */
    public List<AdConfig> adConfig;
    public List<StatisticsConfig> statisticsConfig;
    public List<PayConfig> payConfig;
    public List<ShareConfig> shareConfig;
    public String afId;
    public String sdk_version;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes while numbers, booleans and lists print bare,
        // so umId "abc" gives SdkConfig{umId='abc', and a null string prints as 'null'. afId is
        // not included, and sdk_version appears under the label sdkVersion.
        return "SdkConfig{umId='" + umId + '\'' +
                ", engineType='" + engineType + '\'' +
                ", yszc='" + yszc + '\'' +
                ", adName='" + adName + '\'' +
                ", version='" + version + '\'' +
                ", channel='" + channel + '\'' +
                ", cd='" + cd + '\'' +
                ", device_info='" + device_info + '\'' +
                ", app_list='" + app_list + '\'' +
                ", intersititia_delay_show_time='" + intersititia_delay_show_time + '\'' +
                ", intersititial_first_ad='" + intersititial_first_ad + '\'' +
                ", banner_first_ad='" + banner_first_ad + '\'' +
                ", is_privacy='" + is_privacy + '\'' +
                ", screenOrientation='" + screenOrientation + '\'' +
                ", is_show_log_view='" + is_show_log_view + '\'' +
                ", default_banner_refresh_time=" + default_banner_refresh_time +
                ", refresh_ad_time=" + refresh_ad_time +
                ", intersititia_delay_time=" + intersititia_delay_time +
                ", show_game_exit_dialog=" + show_game_exit_dialog +
                ", more_game_type=" + more_game_type +
                ", float_x=" + float_x +
                ", float_y=" + float_y +
                ", is_native_refresh=" + is_native_refresh +
                ", hidden_banner=" + hidden_banner +
                ", float_ad=" + float_ad +
                ", isSplash=" + isSplash +
                ", is_more_game=" + is_more_game +
                ", adConfig=" + adConfig +
                ", statisticsConfig=" + statisticsConfig +
                ", payConfig=" + payConfig +
                ", shareConfig=" + shareConfig +
                ", sdkVersion=" + sdk_version +
                '}';
    }
}
