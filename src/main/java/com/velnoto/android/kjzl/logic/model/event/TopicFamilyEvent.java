/*
 * Empty class with no data; its type is the only information it conveys.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class TopicFamilyEvent {

}
