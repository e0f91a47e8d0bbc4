/*
 * Persists app settings as strings, booleans and ints in the private SharedPreferences file
 * "MyPreferences", reached through MyAc.getInstance() on each read and write. The class is a
 * lazily created singleton that holds no state of its own. Tagged setters put a fixed prefix
 * before the caller's key ("ble-mac", "ssid", "lat" and so on) and the paired getters add the same
 * prefix, so a value must be read back through the getter of its pair, while raw-key methods use
 * the key as given. Arrays are stored as JSON text and secrets as encrypted text.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.velnoto.android.kjzl.MyAc;
import com.velnoto.android.kjzl.logic.model.data.CountryNumber;
import com.velnoto.android.kjzl.logic.model.data.FamilyDevices;
import com.velnoto.android.kjzl.logic.model.data.FamilyUser;
import com.velnoto.android.kjzl.logic.model.data.FamilyViewVO;
import json.JsonUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class PrefsStore {
    /**
     * Marked volatile so that a thread reading it outside the lock sees a fully built object,
     * which the double-checked locking in getInstance relies on.
     */
    public static volatile PrefsStore instance;

    public static PrefsStore getInstance() {
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore();
                }
            }
        }
        return instance;
    }


    public void setBoolean(String key, boolean value) {
        // Every write ends in apply(), which updates the in-memory map at once and saves to disk
        // in the background, so a read right after sees the new value but a failed disk write is
        // not reported.
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public void setBleMac(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Stored under "ble-mac" + key: key "42" gives "ble-mac42", read back by getBleMac("42");
        // a null key becomes "ble-macnull" through string concatenation.
        editor.putString("ble-mac"+key, value);
        editor.apply();
    }

    public void setWifiPassword(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("wifi-pwd"+key, value);
        editor.apply();
    }

    public void setSsid(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ssid"+key, value);
        editor.apply();
    }

    public void setFamilyAddress(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FamilyAddress"+key, value);
        editor.apply();
    }

    public void setDevices(String key,FamilyDevices [] devicesVO) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The whole array becomes one JSON string under "dev" + key; getDevices hands back that
        // text, not the array, so the reader must parse it.
        editor.putString("dev"+key, JsonUtils.toJson(devicesVO));
        editor.apply();
    }

    public void setDisplayName(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("displayName"+key, value);
        editor.apply();
    }

    public void setLatitude(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lat"+key, value);
        editor.apply();
    }

    public void setFamilyViews(String key,FamilyViewVO [] familyViewVO) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Unlike setDevices, this uses the caller's key with no prefix, so it shares the key space
        // with setString and the other raw-key writers.
        editor.putString(key, JsonUtils.toJson(familyViewVO));
        editor.apply();
    }

    public void setLongitude(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lng"+key, value);
        editor.apply();
    }

    public void setFamilyName(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FamilyName"+key, value);
        editor.apply();
    }

    public void setTimeZone(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TimeZone"+key, value);
        editor.apply();
    }

    public void setTimeZoneName(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("TimeZoneName"+key, value);
        editor.apply();
    }
    public void setFamilyUsers(String key,FamilyUser [] familyUser) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Also JSON under the bare key; no getter here parses it back, so callers read it as a
        // string through a raw-key getter.
        editor.putString(key, JsonUtils.toJson(familyUser));
        editor.apply();
    }

    /**
     * Stored as an int under the bare key; read it with getInt2, since a string getter on the same
     * key throws ClassCastException.
     */
    public void setInt(String key, int token) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, token);
        editor.apply();
    }

    /**
     * setPreference, setStringPref, setString and setStringValue all write the same string under
     * the bare key, so any of them can be read by getString2, getStringPref, getStringValue or the
     * defaulting getters.
     */
    public void setPreference(String key, String value) {
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 写入数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply(); // 异步提交
    }

    public void setStringPref(String key, String value) {
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 写入数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply(); // 异步提交
    }


    public void setString(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }
    /**
     * getBoolean2 and getFlag read identically; either returns what setBoolean or setBooleanFlag
     * wrote.
     */
    public boolean getBoolean2(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }
    public String getString2(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Returns null when the key is absent, like getStringValue and getStringPref;
        // getStringOrEmpty and getTextOrEmpty return "" instead.
        return sharedPreferences.getString(key, null);
    }
    public String getStringOrDefault(String key, String defaultValue) {
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 读取数据
        return sharedPreferences.getString(key, defaultValue);
    }

    public boolean getFlag(String key, boolean defaultValue) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(key, defaultValue);
    }


    public String getBleMac(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Absent values come back as "" here and in the other tagged string getters, except
        // getDevices (null) and the two coordinates ("0.0").
        return sharedPreferences.getString("ble-mac"+key, "");
    }

    public String getWifiPassword(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("wifi-pwd"+key, "");
    }

    public String getSsid(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("ssid"+key, "");
    }

    public String getFamilyAddress(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("FamilyAddress"+key, "");
    }

    /**
     * Returns the raw JSON text written by setDevices, or null when nothing is stored under "dev"
     * + key.
     */
    public String getDevices(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("dev"+key, null);
    }

    public String getDisplayName(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("displayName"+key, "");
    }

    public String getLatitude(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // The default is the text "0.0", so an unset coordinate parses to 0.0 rather than failing
        // on null or an empty string.
        return sharedPreferences.getString("lat"+key, "0.0");
    }

    public String getStringValue(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    public String getLongitude(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("lng"+key, "0.0");
    }

    public String getFamilyName(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("FamilyName"+key, "");
    }

    public String getTimeZone(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("TimeZone"+key, "");
    }

    public String getTimeZoneName(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString("TimeZoneName"+key, "");
    }


    public String getStringPref(String key) {
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 读取数据
        return sharedPreferences.getString(key, null);
    }
    /**
     * defaultValue is used only when the key is absent; a non-int value stored under the key
     * throws ClassCastException.
     */
    public int getInt2(String key, int defaultValue) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, defaultValue);
    }

    public String getMqttKey(String key) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        // Reads "Mqtt" + key with "example-co" as fallback; no setter here adds the "Mqtt" prefix,
        // so the value has to be written with a raw-key setter using the full key.
        return sharedPreferences.getString("Mqtt"+key, "example-co");
    }

    public String getStringOrEmpty(String key) {
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 读取数据
        return sharedPreferences.getString(key, "");
    }


    public String getStringWithDefault(String key, String defaultValue) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, defaultValue);
    }

    public String getTextOrEmpty(String key) {
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 读取数据
        return sharedPreferences.getString(key, "");
    }

    public void setBooleanFlag(String key, boolean value) {
        // 获取SharedPreferences实例
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);

        // 写入数据
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply(); // 异步提交
    }
    public void setCountryNumbers(String key,CountryNumber [] countryNumbers) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Bare key and JSON text, same as setFamilyViews.
        editor.putString(key, json.JsonUtils.toJson(countryNumbers));
        editor.apply();
    }

    public void setStringValue(String key, String value) {
        SharedPreferences sharedPreferences = MyAc.getInstance().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A login password is kept encrypted (AES-GCM) with a key that never leaves the Android
     * keystore; the file holds the IV and the ciphertext in Base64, joined by ":".
     */
    public void setSecretPref(String key, String value) {
        try {
            // GCM is an authenticated mode, so altered ciphertext fails to decrypt instead of
            // yielding wrong text.
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed: init with the keystore key makes the provider choose a fresh random
            // IV on each call, which is why it is read back with getIV below.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            byte[] sealed = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // Base64 never produces ':' and NO_WRAP adds no line breaks, so the single colon is
            // the only separator getSecretOrDefault finds when it splits.
            setStringPref(key, Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(sealed, Base64.NO_WRAP));
        } catch (GeneralSecurityException | IOException e) {
            // On failure nothing is written and any earlier value under the key stays; a null
            // value throws NullPointerException from getBytes, which these catches do not cover.
            e.printStackTrace();
        }
    }

    /**
     * The default comes back when the key is absent or its value does not open (written before it
     * was encrypted, or with a key the keystore no longer has).
     */
    public String getSecretOrDefault(String key, String defaultValue) {
        // An absent key reads as "" and splits to one part, as does plain text without a colon;
        // "a:b:c" gives three parts, and "abc:" gives one because split drops trailing empty
        // strings, so all of these return the default.
        String[] stored = getStringOrDefault(key, "").split(":");
        if (stored.length != 2) {
            return defaultValue;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first part is the IV and 128 is the tag length in bits; a malformed Base64 part
            // throws IllegalArgumentException, caught below.
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new GCMParameterSpec(128, Base64.decode(stored[0], Base64.NO_WRAP)));
            // doFinal checks the tag before returning; a different key or edited data throws
            // AEADBadTagException, a GeneralSecurityException, so the default comes back.
            return new String(cipher.doFinal(Base64.decode(stored[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IOException | IllegalArgumentException e) {
            return defaultValue;
        }
    }

    /**
     * Returns the AES key stored under alias "login_pwd", generating it on first use, so
     * setSecretPref and getSecretOrDefault work with the same key for as long as the alias exists.
     */
    private static SecretKey secretKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) must run before the keystore can be queried; AndroidKeyStore takes no input
        // stream.
        keyStore.load(null);
        if (keyStore.containsAlias("login_pwd")) {
            return (SecretKey) keyStore.getKey("login_pwd", null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        // Purposes, block mode and padding must match the "AES/GCM/NoPadding" transformation used
        // above, or cipher.init rejects the key.
        generator.init(new KeyGenParameterSpec.Builder("login_pwd", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }
}
