/*
 * Id and address helpers: strips the resource part from a user id, gives the package-name prefix,
 * and builds an attachment's download url from the stored server setting.
 */
package com.galnovex.sns.im.util;

import android.content.Context;

import com.galnovex.sns.im.config.YYIMPreferenceConfig;
import com.galnovex.sns.im.core.YYIMConfigConstants;

/**id、包名与资源地址*/
public class JUMPHelper {

    /**
     * @param id a user id such as "a@b/android"
     * @return the id without its "/resource" part
     */
    public static String getBareId(String id) {
        int slash = id.indexOf('/');
        // Cuts at the first slash, so "a@b/android" gives "a@b" and an id with no slash comes back
        // unchanged; a null id throws.
        return slash < 0 ? id : id.substring(0, slash);
    }

    /**
     * @return the context's package name, the prefix of the app's JUMP notification names
     */
    public static String getPacketId(Context context) {
        return context.getPackageName();
    }

    /**
     * @return the download address of the attachment on the DOWNLOAD_FILE_SERVER setting's server
     */
    public static String getFullFilePath(String attachId) {
        // Joins the server and the id with one "/" as they stand, with no encoding. A server S and
        // "att1" give "S/att1", which the download test sees as the request path /att1.
        return YYIMPreferenceConfig.getInstance().getString(YYIMConfigConstants.DOWNLOAD_FILE_SERVER,
                YYIMConfigConstants.DEFAULY_DOWNLOAD_FILE_SERVER) + "/" + attachId;
    }
}
