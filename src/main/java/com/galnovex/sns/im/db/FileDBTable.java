/*
 * Names the columns of the table that records each saved attachment, and the CREATE statement
 * YYIMDBHelper runs when the database is first made.
 */
package com.galnovex.sns.im.db;

/**文件表：已下载的附件*/
public class FileDBTable {

    public static final String TABLE_NAME = "file";

    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_ATTACH_ID = "attach_id";
    public static final String COLUMN_FILE_EXTENSION = "file_extension";
    public static final String COLUMN_LOCAL_PATH = "local_path";
    public static final String COLUMN_FROM_ID = "from_id";
    public static final String COLUMN_TO_ID = "to_id";

    /**
     * The autoincrement _id is the only constraint and no column is unique, so saving the same
     * attach_id twice stores two rows.
     */
    public static final String SQL_CREATE = "CREATE TABLE " + TABLE_NAME + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + COLUMN_ATTACH_ID + " TEXT, "
            + COLUMN_FILE_EXTENSION + " TEXT, "
            + COLUMN_LOCAL_PATH + " TEXT, "
            + COLUMN_FROM_ID + " TEXT, "
            + COLUMN_TO_ID + " TEXT)";
}
