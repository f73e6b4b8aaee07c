package com.velsavex.configs;

/**
 * Plain data holder for a statistics plugin. path names the plugin class that the SDK creates.
 */
public class StatisticsConfig {
    public String path;
}
