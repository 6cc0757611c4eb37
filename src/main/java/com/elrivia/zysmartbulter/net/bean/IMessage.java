/*
 * Contract for a message that can be listed, shown, marked read and told apart as system or not.
 */
package com.elrivia.zysmartbulter.net.bean;

public interface IMessage {
    String getContent();
    String getMessageId();
    Long getTimeStamp();
    String getTitle();
    boolean isSystemMessage();
    void markAsRead();
}
