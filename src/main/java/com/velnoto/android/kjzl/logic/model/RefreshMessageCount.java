package com.velnoto.android.kjzl.logic.model;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 刷新消息数
 */
public class RefreshMessageCount extends EventBus {
}
