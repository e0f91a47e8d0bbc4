// Stand-in for the JPush / JCore Android client, written for this project.
package cn.jpush.android.api;

/**
 * Has no fields, unlike JPush's class.
 */
public class JPushMessage {
}
