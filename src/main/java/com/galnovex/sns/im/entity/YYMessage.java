/*
 * Message record that the SDK stores in the message table and, being Serializable, carries as an
 * Intent extra. toContentValues flattens its chat content into the attach_id and file_extension
 * columns.
 */
package com.galnovex.sns.im.entity;

import android.content.ContentValues;

import com.galnovex.sns.im.db.MessageDBTable;

import java.io.Serializable;

/**消息*/
public class YYMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Row id in the message table; the tests take it from the insert's return value, and
     * MessageDBTable.getContentURI builds the row's uri from it.
     */
    private long _id;
    private String fromId;
    private String toId;
    /**1: sent by this user, to toId*/
    private int direction;
    private int type;
    /**
     * The download tests see 3 while a download is running, 1 after success and 2 after failure.
     */
    private int res_status;
    /**
     * Path of the saved attachment; YYFile copies it at construction, so set it before building a
     * YYFile.
     */
    private String res_local;
    /**
     * May be null for a message without an attachment; toContentValues handles that, but YYFile
     * does not.
     */
    private YYChatContent chatContent;

    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return toId;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRes_status() {
        return res_status;
    }

    public void setRes_status(int res_status) {
        this.res_status = res_status;
    }

    public String getRes_local() {
        return res_local;
    }

    public void setRes_local(String res_local) {
        this.res_local = res_local;
    }

    public YYChatContent getChatContent() {
        return chatContent;
    }

    public void setChatContent(YYChatContent chatContent) {
        this.chatContent = chatContent;
    }

    /**
     * @return the message table's columns, all but the row id
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(MessageDBTable.COLUMN_FROM_ID, fromId);
        values.put(MessageDBTable.COLUMN_TO_ID, toId);
        values.put(MessageDBTable.COLUMN_DIRECTION, direction);
        values.put(MessageDBTable.COLUMN_TYPE, type);
        // A message with no chat content stores null in both attachment columns instead of
        // failing.
        values.put(MessageDBTable.COLUMN_ATTACH_ID, chatContent == null ? null : chatContent.getAttachId());
        values.put(MessageDBTable.COLUMN_FILE_EXTENSION, chatContent == null ? null : chatContent.getFileExtension());
        values.put(MessageDBTable.COLUMN_RES_STATUS, res_status);
        values.put(MessageDBTable.COLUMN_RES_LOCAL, res_local);
        // _id is left out, so the same values serve both an insert and an update by id; the thumb
        // and original paths are never included.
        return values;
    }
}
