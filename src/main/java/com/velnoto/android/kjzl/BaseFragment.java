/*
 * Base dialog fragment that lets subclasses share one RxJava disposal container and one set of
 * result codes that count as success. It also turns a result code string into a localized Toast.
 * The success set must be filled by onCreate before isSuccessCode is used. Each onResume asks the
 * MqttServiceManager singleton to start ThMqttService. getAppVersionName reads the version name
 * from the package manager of the host activity.
 */
package com.velnoto.android.kjzl;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velnoto.android.kjzl.logic.model.enums.KsdResultCode;
import com.velnoto.android.kjzl.service.ThMqttService;

import app.common.MqttServiceManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * successCodes stays null until onCreate runs and is rebuilt on every onCreate. disposables is
 * cleared in onDestroy, which disposes each added subscription but leaves the container able to
 * accept new ones.
 */
public class BaseFragment extends DialogFragment {
  /** 管理RxJava3任务的容器 */
  public final CompositeDisposable disposables = new CompositeDisposable();

  /** 成功状态码集合 */
  public List<String> successCodes;

  /**
   * 获取应用版本名称
   *
   * @return 版本名称
   */
  public String getAppVersionName() {
    String versionName;
    try {
      // requireActivity throws IllegalStateException when the fragment is not attached, so call
      // this only between attach and detach. Flags 0 asks for the basic package info, which
      // already carries versionName.
      versionName =
          requireActivity()
              .getPackageManager()
              .getPackageInfo(requireActivity().getPackageName(), 0)
              .versionName;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
      // If the package manager cannot find the app's own package name, the caller gets the
      // placeholder "--" instead of an exception.
      versionName = "--";
    }
    return versionName;
  }

  /**
   * Linear scan of successCodes using String.equals, so matching is exact. For example "0" returns
   * true because onCreate adds it, while " 0" returns false. code must not be null, since equals
   * is called on it.
   */
  public boolean isSuccessCode(String code) {
    for (String s : successCodes) {
      if (code.equals(s)) return true;
    }
    return false;
  }

  // 统一的返回码提示方法
  public void showResultMessage(String code) {
    String message;
    // A switch on a String calls hashCode on it, so a null code throws NullPointerException. Each
    // listed negative code maps to its error_ string and each code from 11001 to 11014 maps to a
    // success_ string. Anything else, for example "11015" or "0", falls to the default branch and
    // shows unknown_status_code.
    switch (code) {
      case "-10001":
        message = getString(R.string.error_10001);
        break;
      case "-10002":
        message = getString(R.string.error_10002);
        break;
      case "-10003":
        message = getString(R.string.error_10003);
        break;
      case "-10004":
        message = getString(R.string.error_10004);
        break;
      case "-10005":
        message = getString(R.string.error_10005);
        break;
      case "-10006":
        message = getString(R.string.error_10006);
        break;
      case "-10007":
        message = getString(R.string.error_10007);
        break;
      case "-10008":
        message = getString(R.string.error_10008);
        break;
      case "-10009":
        message = getString(R.string.error_10009);
        break;
      case "-10010":
        message = getString(R.string.error_10010);
        break;
      case "-10011":
        message = getString(R.string.error_10011);
        break;
      case "-10012":
        message = getString(R.string.error_10012);
        break;
      case "-10013":
        message = getString(R.string.error_10013);
        break;
      case "-10014":
        message = getString(R.string.error_10014);
        break;
      case "-10015":
        message = getString(R.string.error_10015);
        break;
      case "-20001":
        message = getString(R.string.error_20001);
        break;
      case "-30001":
        message = getString(R.string.error_30001);
        break;
      case "-30002":
        message = getString(R.string.error_30002);
        break;
      case "-30003":
        message = getString(R.string.error_30003);
        break;
      case "-30004":
        message = getString(R.string.error_30004);
        break;
      case "-30005":
        message = getString(R.string.error_30005);
        break;
      case "-30006":
        message = getString(R.string.error_30006);
        break;
      case "-30007":
        message = getString(R.string.error_30007);
        break;
      case "-30008":
        message = getString(R.string.error_30008);
        break;
      case "-30009":
        message = getString(R.string.error_30009);
        break;
      case "-30010":
        message = getString(R.string.error_30010);
        break;
      case "-30011":
        message = getString(R.string.error_30011);
        break;
      case "-30012":
        message = getString(R.string.error_30012);
        break;
      case "-30013":
        message = getString(R.string.error_30013);
        break;
      case "-40001":
        message = getString(R.string.error_40001);
        break;
      case "-40002":
        message = getString(R.string.error_40002);
        break;
      case "-40003":
        message = getString(R.string.error_40003);
        break;
      case "-40004":
        message = getString(R.string.error_40004);
        break;
      case "-40005":
        message = getString(R.string.error_40005);
        break;
      case "-40006":
        message = getString(R.string.error_40006);
        break;
      case "-40007":
        message = getString(R.string.error_40007);
        break;
      case "-40008":
        message = getString(R.string.error_40008);
        break;
      case "-40009":
        message = getString(R.string.error_40009);
        break;
      case "-40010":
        message = getString(R.string.error_40010);
        break;
      case "-40011":
        message = getString(R.string.error_40011);
        break;
      case "-40012":
        message = getString(R.string.error_40012);
        break;
      case "-40013":
        message = getString(R.string.error_40013);
        break;
      case "-40014":
        message = getString(R.string.error_40014);
        break;
      case "11001":
        message = getString(R.string.success_11001);
        break;
      case "11002":
        message = getString(R.string.success_11002);
        break;
      case "11003":
        message = getString(R.string.success_11003);
        break;
      case "11004":
        message = getString(R.string.success_11004);
        break;
      case "11005":
        message = getString(R.string.success_11005);
        break;
      case "11006":
        message = getString(R.string.success_11006);
        break;
      case "11007":
        message = getString(R.string.success_11007);
        break;
      case "11008":
        message = getString(R.string.success_11008);
        break;
      case "11009":
        message = getString(R.string.success_11009);
        break;
      case "11010":
        message = getString(R.string.success_11010);
        break;
      case "11011":
        message = getString(R.string.success_11011);
        break;
      case "11012":
        message = getString(R.string.success_11012);
        break;
      case "11013":
        message = getString(R.string.success_11013);
        break;
      case "11014":
        message = getString(R.string.success_11014);
        break;
      default:
        message = getString(R.string.unknown_status_code);
        break;
    }

    // Logged at error level under the tag "successCode" for every code, whichever branch matched.
    Log.e("successCode", "code=" + code);

    // 使用 Toast 显示提示信息
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 初始化状态码
    successCodes = new ArrayList<>();
    // Values come from the KsdResultCode constants SUCCESS_1 to SUCCESS_13, so changing those
    // codes changes what isSuccessCode accepts without touching this class.
    successCodes.add(KsdResultCode.SUCCESS_1.getCode());
    successCodes.add(KsdResultCode.SUCCESS_2.getCode());
    successCodes.add(KsdResultCode.SUCCESS_3.getCode());
    successCodes.add(KsdResultCode.SUCCESS_4.getCode());
    successCodes.add(KsdResultCode.SUCCESS_5.getCode());
    successCodes.add(KsdResultCode.SUCCESS_6.getCode());
    successCodes.add(KsdResultCode.SUCCESS_7.getCode());
    successCodes.add(KsdResultCode.SUCCESS_8.getCode());
    successCodes.add(KsdResultCode.SUCCESS_9.getCode());
    successCodes.add(KsdResultCode.SUCCESS_10.getCode());
    successCodes.add(KsdResultCode.SUCCESS_11.getCode());
    successCodes.add(KsdResultCode.SUCCESS_12.getCode());
    successCodes.add(KsdResultCode.SUCCESS_13.getCode());
    // The literal "0" is also accepted as a success code, in addition to the enum values.
    successCodes.add("0");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and disposes every pending subscription, so their callbacks stop
    // reaching this fragment.
    disposables.clear();
  }

  /** Runs on the UI thread while the fragment is attached; once it is detached, does nothing. */
  public final void runOnUiThreadIfAttached(Runnable action) {
    // The attachment check happens only at call time. From another thread the action is posted and
    // runs later, while on the UI thread it runs at once. An action that touches fragment views
    // should therefore check the fragment state itself.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      activity.runOnUiThread(action);
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // 启动MQTT服务
    MqttServiceManager mqttServiceManager = MqttServiceManager.getInstance();
    // Runs on every resume, not just the first, so each return to the foreground repeats this
    // request through the singleton.
    mqttServiceManager.startService2(ThMqttService.class);
  }
}
