package com.velsavex.configs;

/**
 * Plain data holder for a pay plugin. path names the plugin class that the SDK creates.
 */
public class PayConfig {
    public String path;
}
