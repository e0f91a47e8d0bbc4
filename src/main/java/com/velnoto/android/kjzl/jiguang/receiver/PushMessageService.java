/*
 * Receives callbacks from the JPush library; two of them trigger app actions and the rest only
 * log. For a custom message, the JSON extras are parsed into device name, model, serial and record
 * id, which are published on the default EventBus as a DeviceCallEvent followed by a
 * PassivityHangup event. When a notification is opened, msgType is read from its extras, mapped to
 * a MsgClickType code, and MessageActivity is started with that code. Notification button clicks
 * are told apart by their action extra but are only logged.
 */
package com.velnoto.android.kjzl.jiguang.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.velnoto.android.kjzl.logic.model.enums.MsgClickType;
import com.velnoto.android.kjzl.logic.model.enums.PassivityHangupEnum;
import com.velnoto.android.kjzl.logic.model.event.DeviceCallEvent;
import com.velnoto.android.kjzl.logic.model.event.PassivityHangup;
import com.velnoto.android.kjzl.ui.activity.MessageActivity;

import json.ApiResponse;
import json.JsonUtils;

import org.greenrobot.eventbus.EventBus;

public class PushMessageService extends JPushMessageReceiver {

    /**
     * Calls the base implementation before logging so the receiver's inherited handling of alias
     * results still runs.
     */
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.e("PushMessageService", "[onAliasOperatorResult] " + jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        Log.e("PushMessageService", "[onCheckTagOperatorResult] " + jPushMessage);
    }

    /**
     * Only logs; the base implementation is not called here.
     */
    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageService", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e("PushMessageService", "[onConnected] " + isConnected);
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageService", "[onMessage] " + customMessage.message);

        // The extra string holds a JSON object whose four string fields become the call event;
        // other keys are ignored.
        ApiResponse extrasResource = JsonUtils.parse(customMessage.extra);
        String deviceName = extrasResource.getString("deviceName");
        String deviceModel = extrasResource.getString("deviceModel");
        String deviceSn = extrasResource.getString("deviceSn");
        String recordId = extrasResource.getString("recordId");

        // Posted to the default EventBus, so every subscriber registered on it for DeviceCallEvent
        // receives it.
        EventBus.getDefault().post(new DeviceCallEvent(deviceName, deviceModel, deviceSn, recordId));

        // Posted right after the call event, carrying the GIVE_WAY code together with the fixed
        // values 1 and an empty string.
        EventBus.getDefault().post(new PassivityHangup(PassivityHangupEnum.GIVE_WAY.getCode(), 1, ""));

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
        Log.e("PushMessageService", "[onMobileNumberOperatorResult] " + jPushMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageService", "[onMultiActionClicked] 用户点击了通知栏按钮");

        // The action extra identifies which notification button was tapped; a missing value is
        // handled just below.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d("PushMessageService", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // Null was ruled out above, so equals is called on the extra itself, and any value other
        // than the three literals falls to the last branch.
        if (nActionExtra.equals("my_extra1")) {
            //开发者可以在该回调方法中做一些自己的操作
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            //开发者可以在该回调方法中做一些自己的操作
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            //开发者可以在该回调方法中做一些自己的操作
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            //开发者可以在该回调方法中做一些自己的操作
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    /**
     * Calls the base implementation first, then logs whether notifications are enabled and the
     * source code reported with that check.
     */
    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e("PushMessageService", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * Arrival of a notification is only logged; nothing opens until the user taps it.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageService", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageService", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageService", "[onNotifyMessageOpened] " + notificationMessage);

        // Any exception, from parsing or from a missing msgType making equals throw, is caught and
        // printed, and in that case no activity is started.
        try {
            ApiResponse extrasResource = JsonUtils.parse(notificationMessage.notificationExtras);
            String msgType = extrasResource.getString("msgType");

            // GAO_JING is the default: "familyMsg" becomes FAMILY, "systemMsg" becomes TONG_ZHI,
            // and any other type, such as "alarm", stays GAO_JING.
            int msgClickType = MsgClickType.GAO_JING.getCode();
            if(msgType.equals("familyMsg"))
            {
                msgClickType = MsgClickType.FAMILY.getCode();
            }
            else if(msgType.equals("systemMsg"))
            {
                msgClickType = MsgClickType.TONG_ZHI.getCode();
            }

            // MessageActivity receives the chosen code as an int under the key "MsgClickType".
            Intent hitLogin = new Intent(context, MessageActivity.class);
            Bundle param = new Bundle();
            param.putInt("MsgClickType", msgClickType);
            hitLogin.putExtras(param);
            // NEW_TASK is required because this Context is not an Activity; CLEAR_TOP removes any
            // activities above an existing MessageActivity in its task.
            hitLogin.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(hitLogin);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Only logs the string the library passes on registration; it is not stored anywhere here.
     */
    @Override
    public void onRegister(Context context, String s) {
        Log.e("PushMessageService", "[onRegister] " + s);
    }

    /**
     * Calls the base implementation, then logs the tag operation result.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.e("PushMessageService", "[onTagOperatorResult] " + jPushMessage);
    }
}
