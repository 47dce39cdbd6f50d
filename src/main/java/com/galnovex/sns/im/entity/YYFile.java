/*
 * Snapshot of a downloaded attachment taken from its message: attachment id, extension, saved path
 * and both user ids. toContentValues turns it into a file-table row.
 */
package com.galnovex.sns.im.entity;

import android.content.ContentValues;

import com.galnovex.sns.im.db.FileDBTable;

/**已下载附件的文件记录*/
public class YYFile {

    private final String attachId;
    private final String fileExtension;
    private final String localPath;
    private final String fromId;
    private final String toId;

    /**
     * @param message the message whose attachment was saved at its res_local
     */
    public YYFile(YYMessage message) {
        // The message must carry a chat content, or these lines throw NullPointerException.
        // res_local is copied once here, so the saved path must be set on the message before
        // construction.
        attachId = message.getChatContent().getAttachId();
        fileExtension = message.getChatContent().getFileExtension();
        localPath = message.getRes_local();
        fromId = message.getFromId();
        toId = message.getToId();
    }

    /**
     * No _id is put, so the table's autoincrement assigns one on insert.
     */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(FileDBTable.COLUMN_ATTACH_ID, attachId);
        values.put(FileDBTable.COLUMN_FILE_EXTENSION, fileExtension);
        values.put(FileDBTable.COLUMN_LOCAL_PATH, localPath);
        values.put(FileDBTable.COLUMN_FROM_ID, fromId);
        values.put(FileDBTable.COLUMN_TO_ID, toId);
        return values;
    }
}
