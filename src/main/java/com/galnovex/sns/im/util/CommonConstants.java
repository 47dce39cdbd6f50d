/*
 * Holds the SDK's shared string and integer constants: fixed system and anonymous IDs, client
 * resource names, domain prefixes, cloud-disk owner and root IDs, permission flags and manifest
 * meta-data keys. Several notification names are built rather than written out, by prefixing a
 * fixed "IMJUMP_..." suffix with the packet id that JUMPHelper derives from the application
 * context of the YYIMChat singleton. Because those fields are not compile-time constants, reading
 * one first initializes the class and calls YYIMChat.getInstance().getAppContext(), so the app
 * context must already be available when any of them is first touched.
 */
package com.galnovex.sns.im.util;

import com.galnovex.sns.im.core.YYIMChat;

/**
 * All fields are static final, so each computed packet name is evaluated once, at class
 * initialization, and keeps that packet-id prefix for the life of the process; the plain string
 * literals are inlined by the compiler and do not trigger that initialization.
 */
public class CommonConstants {
    /**
     * 系统消息 ID
     */
    public static final String ID_SYSTEM_MESSAGE = "IM";
    /**
     * 群发系统消息 ID
     */
    public static final String ID_MULTI_SYSTEM_MESSAGE = "admin";
    /**
     * 匿名登录用户 等于 anonymousUserId/ANONYMOUS
     */
    public static final String ID_ANONYMOUS_USER = "anonymousUserId/ANONYMOUS";
    /**
     * 匿名用户 Resource
     */
    public static final String ID_ANONYMOUS_RES = "ANONYMOUS";

    /**
     * 系统消息
     */
    public static final String SYSTEM_MESSAGE = "系统消息";
    /**
     * 我的电脑
     */
    public static final String OWN_MESSAGE = "我的电脑";

    /**
     * Android 端带版本号的 Resource
     */
    public static final String ANDROID_RES_VERSION = "android-v2.3";
    /**
     * Android用户默认 Resource
     */
    public static final String ANDROID_RES = "android";
    /**
     * iOS 用户默认 Resource
     */
    public static final String IOS_RES = "ios";
    /**
     * web 用户默认 Resource
     */
    public static final String WEB_RES = "web";
    /**
     * pc effective resource
     */
    public static final String DESK_RES = "pc";
    /**
     * history(old) pc effective resource
     */
    public static final String OLD_DESK_RES = "desktop";

    /**
     * 默认的公共帐号 Domain 前缀
     */
    public static final String PUB_ACCOUNT_PREFIX = "pubaccount";

    /**
     * 默认的群聊 Domain 前缀
     */
    public static final String CHATGROUP_DOMAIN_PREFIX = "conference";

    /**
     * 连接冲突的通知包的包名
     */
    public static final String CONNECTION_CONFLICT = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_CONNECTION_CONFLICT";
    /**
     * sip请求包的包名
     */
    public static final String RECEIVE_SIP_INVITE = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_RECEIVE_SIP_INVITE";
    /**
     * sip操作包的包名
     */
    public static final String RECEIVE_SIP_RESPONSE = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_RECEIVE_SIP_RESPONSE";

    /**
     * 公共（群）文件夹所有者ID
     */
    public static final String CLOUD_DISK_PUB_OWNER = "cloud_disk_pub_owner";

    /**
     * 个人文件夹所有者ID
     */
    public static final String CLOUD_DISK_PERSON_OWNER = "cloud_disk_person_owner";

    /**
     * 根目录ID
     */
    public static final String CLOUD_DISK_ROOT = "root";

    /**
     * 发送的网络不可用的通知包的包名
     */
    public static final String NET_WORK_UNAVAILABLE = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_NET_WORK_UNAVAILABLE";
    /**
     * 发送的网络可用的通知包的包名
     */
    public static final String NET_WORK_AVAILABLE = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_NET_WORK_AVAILABLE";
    /**
     * 发送连接前的通知包的包名
     */
    public static final String JUMP_WILL_CONNECT = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_WILL_CONNECT";
    /**
     * 发送连接成功的通知包的包名
     */
    public static final String JUMP_CONNECTED = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_CONNECTED";
    /**
     * 发送登录成功的通知包的包名
     */
    public static final String JUMP_AUTHED = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_AUTHED";
    /**
     * 发送断开连接的通知包的包名
     */
    public static final String JUMP_DISCONNECT = JUMPHelper.getPacketId(YYIMChat.getInstance().getAppContext()) + "IMJUMP_DISCONNECT";

    /**
     * 公共（群）文件夹是否有更改权限
     */
    public static final int IS_CLOUD_DISK_PUBLIC_MANAGER = 1;
    /**
     * 公共（群）文件夹是否没有更改权限
     */
    public static final int NOT_CLOUD_DISK_PUBLIC_MANAGER = 0;

    /**
     * YYIMAPPID(Meta-data)
     */
    public static final String GALNOVEX_APPID = "com.galnovex.sns.im.appid";
    /**
     * YYIMETPID(Meta-data)
     */
    public static final String GALNOVEX_ETPID = "com.galnovex.sns.im.etpid";
}
