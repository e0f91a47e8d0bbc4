/*
 * Stores CacheLeidaJianCe values as JSON strings in a private SharedPreferences file, one entry
 * per caller key.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.logic.model.cache.CacheLeidaJianCe;

import json.JsonUtils;

public class LeidaCacheStore {
    private static final String CACHE_LEIDA_JIAN_CE = "CACHE_LEIDA_JIAN_CE";

    public static String getCache(String key) {
        SharedPreferences sp = MyAc.getInstance().getSharedPreferences(CACHE_LEIDA_JIAN_CE, Context.MODE_PRIVATE);
        // A missing key yields the JSON of a fresh CacheLeidaJianCe instead of null.
        String defStr = JsonUtils.toJson(new CacheLeidaJianCe());
        return sp.getString(key, defStr);
    }

    public static void putCache(String key, CacheLeidaJianCe value) {
        SharedPreferences sp = MyAc.getInstance().getSharedPreferences(CACHE_LEIDA_JIAN_CE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, JsonUtils.toJson(value));
        // apply writes to disk asynchronously; the in-memory value is readable by getCache right
        // away.
        editor.apply();
    }
}
