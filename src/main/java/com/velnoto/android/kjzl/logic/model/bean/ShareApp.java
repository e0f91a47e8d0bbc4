/*
 * Describes an app entry by name, package name and icon, plus a show flag. The constructor fixes
 * the name, package name and icon; only the show flag can change afterward, through setShow.
 */
package com.velnoto.android.kjzl.logic.model.bean;

import android.graphics.drawable.Drawable;

public class ShareApp {

    private String name;
    private String packageName;
    private Drawable icon;
    private boolean isShow;

    public ShareApp(String name, String packageName, Drawable icon, boolean isShow) {
        super();
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
        this.isShow = isShow;
    }

    public Drawable getIcon() {
        return this.icon;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public boolean isShow() {
        return this.isShow;
    }

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }

}
