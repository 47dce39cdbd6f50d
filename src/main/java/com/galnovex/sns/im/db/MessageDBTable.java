/*
 * Names the message table's columns, its CREATE statement and the content uris that identify
 * single rows. YYIMChatDBUtil.updateMessage turns such a uri back into the row id.
 */
package com.galnovex.sns.im.db;

import android.content.ContentUris;
import android.net.Uri;

/**消息表*/
public class MessageDBTable {

    public static final String TABLE_NAME = "message";

    /**
     * Base of the per-message uris. updateMessage reads only the last path segment, so that code
     * never resolves this authority.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.galnovex.sns.im.provider.Chats");

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_FROM_ID = "from_id";
    public static final String COLUMN_TO_ID = "to_id";
    public static final String COLUMN_DIRECTION = "direction";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_ATTACH_ID = "attach_id";
    public static final String COLUMN_FILE_EXTENSION = "file_extension";
    public static final String COLUMN_RES_STATUS = "res_status";
    public static final String COLUMN_RES_LOCAL = "res_local";
    public static final String COLUMN_RES_THUMB_LOCAL = "res_thumb_local";
    public static final String COLUMN_RES_ORIGINAL_LOCAL = "res_original_local";

    /**
     * direction, type and res_status are integers; the res_ paths are text and stay null until a
     * download fills them. YYMessage has no field for res_thumb_local or res_original_local, so
     * its toContentValues never writes them and only direct updates set them.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_FROM_ID + " TEXT, "
            + COLUMN_TO_ID + " TEXT, "
            + COLUMN_DIRECTION + " INTEGER, "
            + COLUMN_TYPE + " INTEGER, "
            + COLUMN_ATTACH_ID + " TEXT, "
            + COLUMN_FILE_EXTENSION + " TEXT, "
            + COLUMN_RES_STATUS + " INTEGER, "
            + COLUMN_RES_LOCAL + " TEXT, "
            + COLUMN_RES_THUMB_LOCAL + " TEXT, "
            + COLUMN_RES_ORIGINAL_LOCAL + " TEXT)";

    /**
     * @return the content uri of the message row, ending in its id
     */
    public static Uri getContentURI(long id) {
        // ContentUris appends the id as a path segment, so id 42 gives this CONTENT_URI followed
        // by /42.
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
