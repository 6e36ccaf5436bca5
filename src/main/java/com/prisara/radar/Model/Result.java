package com.prisara.radar.Model;

/**
 * One app of a ResultList; icon is the URL of its icon.
 */
public class Result {
    private String appName;
    private String packageName;
    private String icon;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }
}
