package com.velsavex.configs;

/**
 * Plain data holder for a share entry of the SDK config. Nothing reads its fields yet.
 */
public class ShareConfig {
}
