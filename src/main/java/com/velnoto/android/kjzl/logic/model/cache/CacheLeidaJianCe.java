/*
 * Keeps four distance values as doubles with defaults, read and replaced through plain getters and
 * setters.
 */
package com.velnoto.android.kjzl.logic.model.cache;

public class CacheLeidaJianCe {
    /**
     * The defaults apply until a setter runs: a left margin of 3, a right margin of 1.8, a height
     * of 3 and a zhengQianFang of 4.
     */
    private double marginLeft = 3d;
    private double marginRight = 1.8d;
    private double installationHeight = 3d;
    private double zhengQianFang = 4d;

    public double getInstallationHeight() {
        return installationHeight;
    }

    public double getMarginLeft() {
        return marginLeft;
    }

    public double getMarginRight() {
        return marginRight;
    }

    public double getZhengQianFang() {
        return zhengQianFang;
    }

    /**
     * The setters accept any double, including negatives, with no range check.
     */
    public void setInstallationHeight(double installationHeight) {
        this.installationHeight = installationHeight;
    }

    public void setMarginLeft(double marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(double marginRight) {
        this.marginRight = marginRight;
    }

    public void setZhengQianFang(double zhengQianFang) {
        this.zhengQianFang = zhengQianFang;
    }
}
