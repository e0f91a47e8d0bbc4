/*
 * Describes a push-switch request that adds a pushId, a child type and an on/off flag to the
 * inherited appId and appKey. c() requires all three strings to be non-empty, a() builds the
 * failure status, and b(context) writes everything into one intent of strategy type 16.
 */
package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.platform.message.BasicStatus;
import com.meizu.cloud.pushsdk.platform.message.PushSwitchStatus;

public class f extends a_2 {
    private String c;
    /**
     * Child type defaults to 0 and the flag to false, so an intent built without a(int) or
     * a(boolean) carries child type 0 and parameter "0".
     */
    private int d = 0;
    private boolean e;

    public void a(int childType) {
        this.d = childType;
    }

    @Override
    public String b() {
        return "push_status";
    }

    public void c(String pushId) {
        this.c = pushId;
    }

    @Override
    public PushSwitchStatus a() {
        PushSwitchStatus status = new PushSwitchStatus();
        status.setAppId(a);
        status.setCode("20001");
        if (TextUtils.isEmpty(a)) {
            status.setMessage("appId is empty");
        } else if (TextUtils.isEmpty(b)) {
            status.setMessage("appKey is empty");
        } else if (TextUtils.isEmpty(c)) {
            status.setMessage("pushId is empty");
        }
        return status;
    }

    public void a(boolean enabled) {
        this.e = enabled;
    }

    @Override
    public Intent[] b(Context context) {
        Intent intent = new Intent();
        intent.putExtra("app_id", a);
        intent.putExtra("app_key", b);
        intent.putExtra("strategy_package_name", context.getPackageName());
        intent.putExtra("push_id", c);
        intent.putExtra("strategy_type", 16);
        intent.putExtra("strategy_child_type", d);
        intent.putExtra("strategy_params", e ? "1" : "0");
        return new Intent[]{intent};
    }

    @Override
    public boolean c() {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b) && !TextUtils.isEmpty(c);
    }

    @Override
    public String a(BasicStatus status) {
        return a((PushSwitchStatus) status);
    }

    public String a(PushSwitchStatus switchStatus) {
        return PushSwitchStatus.switchStatusToString(switchStatus);
    }
}
