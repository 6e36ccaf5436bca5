package com.prisara.radar.Model;

/**
 * The update answer of the web API: the latest versionCode of appName.
 */
public class UpdateResult {
    private String appName;
    private int versionCode;

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
