/*
 * Describes a register-status request. c() accepts it only when the inherited appId and appKey
 * values are both non-empty, a() builds the failure status naming the first empty one, and
 * b(context) packs both values into a single intent.
 */
package com.meizu.cloud.pushsdk.b;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meizu.cloud.pushsdk.platform.message.BasicStatus;
import com.meizu.cloud.pushsdk.platform.message.RegisterStatus;

public class c extends a_2 {

    @Override
    public String b() {
        return "register_status";
    }

    @Override
    public RegisterStatus a() {
        RegisterStatus status = new RegisterStatus();
        status.setAppId(a);
        status.setCode("20001");
        // Both checks share code 20001. appId is tested first, so with both empty the message
        // names only appId, and with both present no message is set.
        if (TextUtils.isEmpty(a)) {
            status.setMessage("appId is empty");
        } else if (TextUtils.isEmpty(b)) {
            status.setMessage("appKey is empty");
        }
        return status;
    }

    @Override
    public boolean c() {
        return !TextUtils.isEmpty(a) && !TextUtils.isEmpty(b);
    }

    @Override
    public Intent[] b(Context context) {
        Intent intent = new Intent();
        intent.putExtra("app_id", a);
        intent.putExtra("app_key", b);
        intent.putExtra("strategy_package_name", context.getPackageName());
        intent.putExtra("strategy_type", 2);
        return new Intent[]{intent};
    }

    @Override
    public String a(BasicStatus status) {
        return a((RegisterStatus) status);
    }

    public String a(RegisterStatus registerStatus) {
        return RegisterStatus.registerStatusToString(registerStatus);
    }
}
