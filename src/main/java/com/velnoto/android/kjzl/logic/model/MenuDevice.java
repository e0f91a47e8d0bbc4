package com.velnoto.android.kjzl.logic.model;

/*
 * Posted when a menu row is tapped.
 */

public class MenuDevice {

}
