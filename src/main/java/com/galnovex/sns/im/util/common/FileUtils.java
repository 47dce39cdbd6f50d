/*
 * Builds variant file names by putting a suffix before the extension.
 */
package com.galnovex.sns.im.util.common;

/**文件名工具*/
public class FileUtils {

    /**
     * Puts the suffix before the extension: "abc.jpg" and "_original" give "abc_original.jpg". A
     * name without a dot gets the suffix at its end.
     */
    public static String appendFileName(String name, String suffix) {
        // The last dot counts, so "a.tar.gz" with "_x" gives "a.tar_x.gz", and ".jpg" gives
        // "_x.jpg".
        int dot = name.lastIndexOf('.');
        if (dot < 0) {
            return name + suffix;
        }
        return name.substring(0, dot) + suffix + name.substring(dot);
    }
}
