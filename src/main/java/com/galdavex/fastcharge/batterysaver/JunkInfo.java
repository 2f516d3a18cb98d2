/*
 * A mutable record for one scan hit. The setters fill it, and code in the same package reads the
 * fields directly, as the tests do with appName and filePath.
 */
package com.galdavex.fastcharge.batterysaver;

import android.graphics.drawable.Drawable;

/**
 * One item found by Fragment1's junk or cache scan.
 */
public class JunkInfo {
    String appName;
    String filePath;
    Drawable drawable;
    /**
     * Size is kept as display text, not as a number.
     */
    String appJunkSize;
    String appPackage;
    /**
     * Selection flag, false until setChecked is called.
     */
    boolean checked;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setAppJunkSize(String appJunkSize) {
        this.appJunkSize = appJunkSize;
    }

    public void setAppPackage(String appPackage) {
        this.appPackage = appPackage;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
