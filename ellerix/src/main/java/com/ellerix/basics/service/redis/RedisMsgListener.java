package com.ellerix.basics.service.redis;

/**
 * @title: RedisMsgListener
 */
public interface RedisMsgListener {

    /**
     * 主题
     */
    String TOPIC = "parkToWebscoket";

    /**
     * 消息接收
     *
     * @param message
     */
    void receiveMessage(String message);

}
