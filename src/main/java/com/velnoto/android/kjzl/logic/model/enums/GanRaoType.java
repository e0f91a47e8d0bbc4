/*
 * Enumerates region kinds, door (4), ordinary bed (2) and interference area (3).
 * getDescriptionByCode turns a code into a localized string from Android resources rather than
 * returning the stored Chinese label.
 */
package com.velnoto.android.kjzl.logic.model.enums;

import android.content.Context;

import com.velnoto.android.kjzl.R;

public enum GanRaoType {
    MEN(4, "门"),
    PU_TONG_CHUANG(2, "普通床"),
    GAN_RAO_QU_YU(3, "干扰区域"),
    ;

    private final int code;
    private final String description;

    GanRaoType(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Compares against each constant's code in turn, so 4 resolves to gan_rao_type_1, 2 to
     * gan_rao_type_2 and 3 to gan_rao_type_3; any other value, including 1, returns an empty
     * string. When a code matches, context must be non-null because getString is called on it.
     */
    public static String getDescriptionByCode(Context context, int value) {
        if (value == MEN.code) {
            return context.getString(R.string.gan_rao_type_1);
        } else if (value == PU_TONG_CHUANG.code) {
            return context.getString(R.string.gan_rao_type_2);
        } else if (value == GAN_RAO_QU_YU.code) {
            return context.getString(R.string.gan_rao_type_3);
        }
        return "";
    }
}
