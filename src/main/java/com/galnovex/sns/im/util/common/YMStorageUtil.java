/*
 * Places cached files in one folder per message type under the app's cache folder, so type 4 gives
 * <cache>/4; checkDirPath makes sure that folder exists.
 */
package com.galnovex.sns.im.util.common;

import android.content.Context;

import java.io.File;

/**本地存储目录*/
public class YMStorageUtil {

    /**
     * @return the folder for this message type under the app's cache folder
     */
    public static File getCachePath(Context context, int type) {
        return new File(context.getCacheDir(), String.valueOf(type));
    }

    /**
     * Creates the folder when it is missing.
     * @return whether it is a folder
     */
    public static boolean checkDirPath(File dir) {
        if (!dir.exists()) {
            // The result of mkdirs is ignored and isDirectory decides instead, so a plain file
            // already at that path yields false.
            dir.mkdirs();
        }
        return dir.isDirectory();
    }
}
