/*
 * Has no state of its own; the type alone tells receivers what happened.
 */
package com.velnoto.android.kjzl.logic.model.event;

import org.greenrobot.eventbus.EventBus;

public class RecreatePageHome extends EventBus {

}
