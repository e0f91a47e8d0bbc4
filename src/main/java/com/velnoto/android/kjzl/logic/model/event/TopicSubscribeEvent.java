/*
 * Carries a topic string plus two ints, topicManage and topicType, all set once in the constructor
 * and read through getters.
 */
package com.velnoto.android.kjzl.logic.model.event;

/*
 * 用于通知需要订阅的主题
 */
public class TopicSubscribeEvent {

    private String  topicSub;
    private int  topicManage;
    private int  topicType;

    /**
     * The two int parameters sit side by side, so passing them in the wrong order compiles but
     * swaps what the two getters return.
     */
    public TopicSubscribeEvent(String topicSub, int topicManage,int topicType) {

        this.topicSub = topicSub;
        this.topicManage = topicManage;
        this.topicType = topicType;
    }

    public int getTopicManage() {
        return topicManage;
    }

    public String getTopicSub() {
        return topicSub;
    }

    public int getTopicType() {
        return topicType;
    }
}
