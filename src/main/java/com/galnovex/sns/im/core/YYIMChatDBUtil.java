/*
 * Writes message and file rows through a new YYIMDBHelper on each call and closes it in finally.
 * Only after the write does it ask YYIMDBNotifier to flag the change, so a write that throws
 * raises no notification and listeners never hear of a row before it exists.
 */
package com.galnovex.sns.im.core;

import android.content.ContentValues;
import android.net.Uri;

import com.galnovex.sns.im.db.FileDBTable;
import com.galnovex.sns.im.db.MessageDBTable;
import com.galnovex.sns.im.db.YYIMDBHelper;
import com.galnovex.sns.im.entity.YYFile;

/**数据库写入，写入后通知变化*/
public class YYIMChatDBUtil {
	
	/**
	 * Updates the message row whose id ends the uri, then flags MESSAGE_CHANGE and MESSAGE_UPDATE.
	 */
	public static void updateMessage(Uri uri, ContentValues values) {
		YYIMDBHelper helper = new YYIMDBHelper(YYIMChat.getInstance().getAppContext());
		try {
			helper.getWritableDatabase().update(MessageDBTable.TABLE_NAME, values,
					MessageDBTable.COLUMN_ID + " = ?", new String[] { uri.getLastPathSegment() });
		} finally {
			helper.close();
		}
		YYIMDBNotifier.getInstance().notifyMessageUpdate();
	}
	
	/**
	 * Inserts the file row, then flags FILE_CHANGE.
	 */
	public static void insertFile(YYFile file) {
		YYIMDBHelper helper = new YYIMDBHelper(YYIMChat.getInstance().getAppContext());
		try {
			helper.getWritableDatabase().insert(FileDBTable.TABLE_NAME, null, file.toContentValues());
		} finally {
			helper.close();
		}
		YYIMDBNotifier.getInstance().notifyFile();
	}
}
