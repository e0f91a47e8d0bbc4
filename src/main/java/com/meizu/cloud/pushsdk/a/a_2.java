/*
 * Routes push-setting requests through one shared instance. Each public method hands its arguments
 * to one of six held objects through that object's a, b, c or d methods, sets an int on it through
 * a(int), then returns whatever that object's a(context) reports. The int is what tells otherwise
 * alike overloads apart: the field c gets 2 from the four-string overload and 3 from the boolean
 * one, while d gets 0, 1, 2 or 3 depending on the overload. The private constructor blocks outside
 * construction and the nested holder keeps the instance, so a() always returns the same object and
 * all callers share the held objects.
 */
package com.meizu.cloud.pushsdk.a;

import android.content.Context;

import com.meizu.cloud.pushsdk.strategy.c;
import com.meizu.cloud.pushsdk.strategy.d_2;
import com.meizu.cloud.pushsdk.strategy.e_2;
import com.meizu.cloud.pushsdk.strategy.f;
import com.meizu.cloud.pushsdk.strategy.g_2;

public class a_2 {
    /**
     * Each held object lives as long as the singleton and is reused by every call instead of being
     * created per request.
     */
    private final c a = new c();
    private final g_2 b = new g_2();
    private final f c = new f();
    private final e_2 d = new e_2();
    private final d_2 e = new d_2();
    private final com.meizu.cloud.pushsdk.b.b_2 f = new com.meizu.cloud.pushsdk.b.b_2();

    private a_2() {}

    public boolean a(Context context, String appId, String appKey, String pushId) {
        c.a(appId);
        c.b(appKey);
        c.c(pushId);
        c.a(2);
        return c.a(context);
    }

    public boolean b(Context context, String appId, String appKey, String pushId) {
        e.a(appId);
        e.b(appKey);
        e.d(pushId);
        e.a(2);
        return e.a(context);
    }

    public boolean c(Context context, String appId, String appKey, String pushId) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(3);
        return d.a(context);
    }

    public boolean d(Context context, String appId, String appKey, String pushId) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(2);
        return d.a(context);
    }

    /**
     * Passes 0 with null for both the int array and the pushId. a(Context, int...) passes 1 with
     * the given array, and a(Context, String) passes 2 with the pushId, so each of the three sends
     * only its own input.
     */
    public boolean a(Context context) {
        f.a(0);
        f.a((int[]) null);
        f.c(null);
        return f.a(context);
    }

    public boolean b(Context context, String appId, String appKey, String pushId, String value) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(0);
        d.d(value);
        return d.a(context);
    }

    public boolean c(Context context, String appId, String appKey, String pushId, String value) {
        e.a(appId);
        e.b(appKey);
        e.d(pushId);
        e.a(1);
        e.c(value);
        return e.a(context);
    }

    public boolean d(Context context, String appId, String appKey, String pushId, String value) {
        d.a(appId);
        d.b(appKey);
        d.c(pushId);
        d.a(1);
        d.d(value);
        return d.a(context);
    }

    public boolean a(Context context, int... types) {
        f.a(1);
        f.a(types);
        f.c(null);
        return f.a(context);
    }

    public boolean b(Context context, String appId, String appKey) {
        b.a(appId);
        b.b(appKey);
        return b.a(context);
    }

    public boolean a(Context context, String pushId) {
        f.a(2);
        f.a((int[]) null);
        f.c(pushId);
        return f.a(context);
    }

    public static a_2 a() {
        return b_2.a();
    }

    public boolean a(Context context, String appId, String appKey) {
        a.a(appId);
        a.b(appKey);
        return a.a(context);
    }

    public boolean a(Context context, String appId, String appKey, String pushId, String value) {
        e.a(appId);
        e.b(appKey);
        e.d(pushId);
        e.a(0);
        e.c(value);
        return e.a(context);
    }

    /**
     * Passes childType straight through. The overload below is the same call fixed at 3, and the
     * four-string overload uses 2 without calling a(boolean) at all.
     */
    public boolean a(Context context, String appId, String appKey, String pushId, int childType, boolean enabled) {
        c.a(appId);
        c.b(appKey);
        c.c(pushId);
        c.a(childType);
        c.a(enabled);
        return c.a(context);
    }

    public boolean a(Context context, String appId, String appKey, String pushId, boolean enabled) {
        c.a(appId);
        c.b(appKey);
        c.c(pushId);
        c.a(3);
        c.a(enabled);
        return c.a(context);
    }

    // Holder for the lazily created single instance
    public abstract static class b_2 {
        private static a_2 a = new a_2();

        public static a_2 a() {
            return a;
        }
    }
}
