/*
 * Checked exception for a failed message operation, carrying only a text message.
 */
package com.galnovex.sns.im.exception;

/**消息操作异常*/
public class YYIMMessageException extends Exception {

    public YYIMMessageException(String message) {
        super(message);
    }
}
