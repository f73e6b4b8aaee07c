package com.velsavex.configs;

/**
 * Messages of the SDK events, and in key their event ids.
 */
public class AdEventConfig {
    public static String permissions_success = "权限申请成功";
    public static String permissions_error = "权限申请失败";

    public static class key {
        public static String permissions_success = "permissions_success";
        public static String permissions_error = "permissions_error";
    }
}
