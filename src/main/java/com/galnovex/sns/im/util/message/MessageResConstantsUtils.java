/*
 * Maps the numeric result codes of the resource upload service to fixed Chinese descriptions. Each
 * code has a RESPONSE_CODE_ constant and a matching RESPONSE_DESCRIPTION_ string, and
 * getDescriptionByCode pairs them through a switch, so adding a code means adding both constants
 * and a case.
 */
package com.galnovex.sns.im.util.message;

/**
 * Only static members are declared, so callers use the constants and the lookup method without
 * creating an instance.
 */
public class MessageResConstantsUtils {

    /**
     * 200	成功
     * 100	Token是空的
     * 101	Token格式不合法
     * 102	Token已过期
     * 103	Token存在未知错误
     * 104	用户和Token不匹配
     * 105	上传资源者ID为空
     * 106	上传资源者ID缺少应用key和企业key
     * 107	资源接受者ID为空
     * 108	资源接受者ID缺少应用key和企业key
     * 109	文件名为空
     * 110	文件大小为空
     * 111	宽度为空
     * 112	高度为空
     * 114	宽度不是合法数字
     * 115	高度不是合法数字
     * 400	没有上传的文件
     */

    public static final int RESPONSE_CODE_SECCESS = 200;
    /**
     * 400 is kept apart from the 1xx token and parameter codes; 200 and 400 are the only codes
     * outside the 100–115 range.
     */
    public static final int RESPONSE_CODE_FILE_NON_EXIST = 400;


    /**
     * Codes 100–104 describe problems with the token or its match to the user, and 105–112 a
     * missing or incomplete request field.
     */
    public static final int RESPONSE_CODE_TOKEN_NON_EXIST = 100;
    public static final int RESPONSE_CODE_TOKEN_INVALID = 101;
    public static final int RESPONSE_CODE_TOKEN_EXPIRED = 102;
    public static final int RESPONSE_CODE_UNKNOWN_TOKEN_ERROR = 103;
    public static final int RESPONSE_CODE_NO_AUTHORIZED = 104;
    public static final int RESPONSE_CODE_FROMUSER_NULL = 105;
    public static final int RESPONSE_CODE_FROMUSER_LACK_KEY = 106;
    public static final int RESPONSE_CODE_TOUSER_NULL = 107;
    public static final int RESPONSE_CODE_TOUSER_LACK_KEY = 108;
    public static final int RESPONSE_CODE_FILENAME_NULL = 109;
    public static final int RESPONSE_CODE_FILESIZE_NULL = 110;
    public static final int RESPONSE_CODE_WIDTH_NULL = 111;
    public static final int RESPONSE_CODE_HEIGHT_NULL = 112;

    /**
     * No constant is defined for 113, so that code falls through to the default text in
     * getDescriptionByCode.
     */
    public static final int RESPONSE_CODE_WIDTH_INVALID = 114;
    public static final int RESPONSE_CODE_HEIGHT_INVALID = 115;


    /**
     * These strings repeat the descriptions in the code table above; change a text here and in
     * that comment together so they stay in step.
     */
    public static final String RESPONSE_DESCRIPTION_SECCESS = "上传成功";
    public static final String RESPONSE_DESCRIPTION_FILE_NON_EXIST = "没有上传的文件";


    public static final String RESPONSE_DESCRIPTION_TOKEN_NON_EXIST = "Token是空的";
    public static final String RESPONSE_DESCRIPTION_TOKEN_INVALID = "Token格式不合法";
    public static final String RESPONSE_DESCRIPTION_TOKEN_EXPIRED = "Token已过期";
    public static final String RESPONSE_DESCRIPTION_UNKNOWN_TOKEN_ERROR = "Token存在未知错误";
    public static final String RESPONSE_DESCRIPTION_NO_AUTHORIZED = "用户和Token不匹配";
    public static final String RESPONSE_DESCRIPTION_FROMUSER_NULL = "上传资源者ID为空";
    /**
     * The sender and receiver "lack key" messages both refer to the application key and the
     * enterprise key that the ID is expected to contain.
     */
    public static final String RESPONSE_DESCRIPTION_FROMUSER_LACK_KEY="上传资源者ID缺少应用key和企业key";
    public static final String RESPONSE_DESCRIPTION_TOUSER_NULL="资源接受者ID为空";
    public static final String RESPONSE_DESCRIPTION_TOUSER_LACK_KEY="资源接受者ID缺少应用key和企业key";
    public static final String RESPONSE_DESCRIPTION_FILENAME_NULL="文件名为空";
    public static final String RESPONSE_DESCRIPTION_FILESIZE_NULL="文件大小为空";
    public static final String RESPONSE_DESCRIPTION_WIDTH_NULL="宽度为空";
    public static final String RESPONSE_DESCRIPTION_HEIGHT_NULL="高度为空";
    public static final String RESPONSE_DESCRIPTION_WIDTH_INVALID="宽度不是合法数字";
    public static final String RESPONSE_DESCRIPTION_HEIGHT_INVALID="高度不是合法数字";


    /**
     * Returns the description for a known code via the switch; for example 102 yields "Token已过期",
     * and any unlisted value such as 113 or 500 yields the default text. Never returns null.
     */
    public static String getDescriptionByCode(int code){
        switch (code){
            case RESPONSE_CODE_SECCESS:
                return RESPONSE_DESCRIPTION_SECCESS;
            case RESPONSE_CODE_FILE_NON_EXIST:
                return RESPONSE_DESCRIPTION_FILE_NON_EXIST;
            case RESPONSE_CODE_TOKEN_NON_EXIST:
                return RESPONSE_DESCRIPTION_TOKEN_NON_EXIST;
            case RESPONSE_CODE_TOKEN_INVALID:
                return RESPONSE_DESCRIPTION_TOKEN_INVALID;
            case RESPONSE_CODE_TOKEN_EXPIRED:
                return RESPONSE_DESCRIPTION_TOKEN_EXPIRED;
            case RESPONSE_CODE_UNKNOWN_TOKEN_ERROR:
                return RESPONSE_DESCRIPTION_UNKNOWN_TOKEN_ERROR;
            case RESPONSE_CODE_NO_AUTHORIZED:
                return RESPONSE_DESCRIPTION_NO_AUTHORIZED;
            case RESPONSE_CODE_FROMUSER_NULL:
                return RESPONSE_DESCRIPTION_FROMUSER_NULL;
            case RESPONSE_CODE_FROMUSER_LACK_KEY:
                return RESPONSE_DESCRIPTION_FROMUSER_LACK_KEY;
            case RESPONSE_CODE_TOUSER_NULL:
                return RESPONSE_DESCRIPTION_TOUSER_NULL;
            case RESPONSE_CODE_TOUSER_LACK_KEY:
                return RESPONSE_DESCRIPTION_TOUSER_LACK_KEY;
            case RESPONSE_CODE_FILENAME_NULL:
                return RESPONSE_DESCRIPTION_FILENAME_NULL;
            case RESPONSE_CODE_FILESIZE_NULL:
                return RESPONSE_DESCRIPTION_FILESIZE_NULL;
            case RESPONSE_CODE_WIDTH_NULL:
                return RESPONSE_DESCRIPTION_WIDTH_NULL;
            case RESPONSE_CODE_HEIGHT_NULL:
                return RESPONSE_DESCRIPTION_HEIGHT_NULL;
            case RESPONSE_CODE_WIDTH_INVALID:
                return RESPONSE_DESCRIPTION_WIDTH_INVALID;
            case RESPONSE_CODE_HEIGHT_INVALID:
                return RESPONSE_DESCRIPTION_HEIGHT_INVALID;
            // Catch-all for every code without a case, so callers always get a displayable string.
            default:
                return "未定义错误";
        }
    }
}
