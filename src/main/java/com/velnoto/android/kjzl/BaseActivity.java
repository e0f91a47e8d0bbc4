/*
 * Sets up each screen in three steps. attachBaseContext wraps the context in the language stored
 * in PrefsStore, before onCreate runs. onCreate builds the success-code list from KsdResultCode
 * and registers the screen in ActivityStack. onDestroy clears the disposables and unregisters the
 * screen. isSuccessCode and showStatusCodeToast then read that list and the string resources by
 * name.
 */
package com.velnoto.android.kjzl;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.velnoto.android.kjzl.logic.model.enums.AppMultiLanguageEnum;
import com.velnoto.android.kjzl.logic.model.enums.KsdResultCode;

import app.common.ActivityStack;
import app.common.LocaleUtils;
import app.common.PrefsStore;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base of the app's screens: the activity twin of BaseFragment (success codes, one toast per
 * result code, disposables cleared on destroy). It also registers the screen in ActivityStack and
 * shows it in the language chosen in the app's settings.
 */
public class BaseActivity extends AppCompatActivity {
  /** 管理RxJava3任务的容器 */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /** 成功状态码集合 */
  public final List<String> successCodes = new ArrayList<>();

  /**
   * Runs before onCreate, so every resource the screen loads resolves in the chosen locale.
   */
  @Override
  protected void attachBaseContext(Context base) {
    int language = PrefsStore.getInstance().getInt2("app_multi_language", AppMultiLanguageEnum.DEFAULT.getCode());
    // The CN code gives Simplified Chinese and the EN code English; any other stored value,
    // DEFAULT included, follows the system locale.
    Locale locale = language == AppMultiLanguageEnum.CN.getCode() ? Locale.SIMPLIFIED_CHINESE
        : language == AppMultiLanguageEnum.EN.getCode() ? Locale.ENGLISH : LocaleUtils.getCurrentLocale();
    // Copies the current configuration, so only the locale changes and every other setting is
    // kept.
    Configuration config = new Configuration(base.getResources().getConfiguration());
    config.setLocale(locale);
    super.attachBaseContext(base.createConfigurationContext(config));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Each constant whose name starts with SUCCESS_ adds its code; "0" is added after the loop as
    // well.
    for (KsdResultCode resultCode : KsdResultCode.values()) {
      if (resultCode.name().startsWith("SUCCESS_")) successCodes.add(resultCode.getCode());
    }
    successCodes.add("0");
    ActivityStack.getInstance().addActivity(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // clear disposes pending Rx work but leaves the container usable.
    disposables.clear();
    ActivityStack.getInstance().removeActivity(this);
  }

  public boolean isSuccessCode(String code) {
    return successCodes.contains(code);
  }

  /**
   * Same answer as isSuccessCode.
   */
  public boolean isSuccess(String code) {
    return isSuccessCode(code);
  }

  /** Error codes "-NNNNN" show R.string.error_NNNNN, success codes "NNNNN" R.string.success_NNNNN. */
  public void showStatusCodeToast(String code) {
    // E.g. "-10001" looks up error_10001 and "20000" looks up success_20000.
    String name = code.startsWith("-") ? "error_" + code.substring(1) : "success_" + code;
    // getIdentifier returns 0 when no such string exists, which selects unknown_status_code.
    int id = getResources().getIdentifier(name, "string", getPackageName());
    Log.e("successCode", "code=" + code);
    Toast.makeText(this, getString(id != 0 ? id : R.string.unknown_status_code), Toast.LENGTH_SHORT).show();
  }

  public void showStatusCodeToast(int code) {
    showStatusCodeToast(String.valueOf(code));
  }

  public String getVersionName() {
    try {
      return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      // Falls back to "--" if the package is not found.
      return "--";
    }
  }

  public String getVersionNameWithPrefix() {
    // E.g. versionName 1.2.0 shows as v1.2.0.
    return "v" + getVersionName();
  }

  /** Bluetooth may be switched on from the app: always below Android 12, from then on with BLUETOOTH_CONNECT. */
  public boolean canConnectBluetooth() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
        || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean isServiceRunning(Class<?> service) {
    ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    // Matches on the service's class name; on newer Android versions getRunningServices lists only
    // the caller's own services.
    for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
      if (service.getName().equals(info.service.getClassName())) return true;
    }
    return false;
  }
}
