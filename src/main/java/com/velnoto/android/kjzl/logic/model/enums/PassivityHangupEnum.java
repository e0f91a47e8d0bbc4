/*
 * Enumerates call hang-up reasons keyed by the string codes "0" to "4". getDescByCode converts a
 * code into a localized message from Android string resources. The stored Chinese descriptions are
 * a separate value, read only through getDescription.
 */
package com.velnoto.android.kjzl.logic.model.enums;

import android.content.Context;

import com.velnoto.android.kjzl.R;

public enum PassivityHangupEnum {
    GIVE_WAY("0", "非紧急电话已主动挂断"),
    HUNG_UP("1", "已挂断"),
    DEVICE_HUNG_UP("2", "设备端已挂断"),
    CALL_PEER_BUSY("3", "对方在忙"),
    REMOVED_FROM_FAMILY("4", "您已被移出家庭"),
    ;

    private final String code;

    public String getCode() {
        return code;
    }

    private final String description;

    public String getDescription() {
        return description;
    }

    PassivityHangupEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    /**
     * Tests each code in order with value.equals, so value must be non-null or a
     * NullPointerException is thrown. For example, "3" resolves to R.string.call_peer_busy, and
     * anything outside "0" to "4" returns an empty string.
     */
    public static String getDescByCode(Context mContext, String value) {
        if (value.equals(GIVE_WAY.getCode())) {
            return mContext.getString(R.string.toast_give_way);
        } else if (value.equals(HUNG_UP.getCode())) {
            return mContext.getString(R.string.yiguaduan);
        } else if (value.equals(DEVICE_HUNG_UP.getCode())) {
            return mContext.getString(R.string.device_hang_up);
        } else if (value.equals(CALL_PEER_BUSY.getCode())) {
            return mContext.getString(R.string.call_peer_busy);
        } else if (value.equals(REMOVED_FROM_FAMILY.getCode())) {
            return mContext.getString(R.string.removed_from_family);
        } else {
            return "";
        }
    }

}
