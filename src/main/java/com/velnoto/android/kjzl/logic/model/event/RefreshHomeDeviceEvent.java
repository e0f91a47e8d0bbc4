package com.velnoto.android.kjzl.logic.model.event;

/*
 * 刷新设备界面
 */

public class RefreshHomeDeviceEvent {

}
