/*
 * Wraps one topic string given to the constructor and returned unchanged by its getter.
 */
package com.velnoto.android.kjzl.logic.model.event;

public class TopicSendEvent {

    private String topicSend;

    public TopicSendEvent(String topicSend) {
        this.topicSend = topicSend;
    }

    public String getTopicSend() {
        return topicSend;
    }


}
