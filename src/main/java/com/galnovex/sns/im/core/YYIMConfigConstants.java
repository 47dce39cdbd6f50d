package com.galnovex.sns.im.core;

/**配置项变量*/
public class YYIMConfigConstants {
	
	//默认IM服务地址
	/**默认server*/
	public static final String DEFAULT_IM_SERVER = "gateway.example";
	/**默认servername*/
	public static final String DEFAULT_IM_SERVER_NAME = "messaging.example";
	/**默认server port*/
	public static final String DEFAULT_IM_SERVER_PORT =  "5227";
	/**默认ssl server port*/
	public static final int DEFAULT_IM_SSL_SERVER_PORT = 5223;

	//http服务地址
	/**默认资源服务servelet*/
	public static final String DEFAULT_FILE_SERVER = "http://messaging.example/sysadmin/rest/resource";
	/**默认修改密码services servelet*/
	public static final String DEFAULT_MODIFY_PASSWORD_SERVLET = "http://messaging.example/sysadmin/rest/user";
	/**消息版本控制地址*/
	public static final String DEFAULT_MESSAGE_VERSION_SERVER = "http://messaging.example/sysadmin/rest/version";
	
	/**群组消息版本控制地址*/
	public static final String DEFAULT_GROUP_MESSAGE_VERSION_SERVER = "http://messaging.example/sysadmin/rest/user/muc/version";
	//默认端口
	/**http servlet port*/
	public static final int DEFAULT_SERVLET_SHORT_PORT = 80;
	/**default ssl servlet port*/
	public static final int DEFAULT_SERVLET_SSL_SHORT_PORT = 443;
	
	/**
	 * Default for the CONFERENCE_URL setting. It is the only http default on a different host from
	 * the sysadmin REST services, so moving the messaging host does not move this one.
	 */
	public static final String DEFAULT_CONFERENCE_SERVICE = "http://conference.example/httpIntf/createConference.do";

	/**
	 * Default for the IM_CONFERENCE_URL setting. It sits on the messaging host under the same user
	 * REST path as the password and group-version services, so a host change must update all of
	 * them together.
	 */
	public static final String DEFAULT_IM_CONFERENCE_SERVICE = "http://messaging.example/sysadmin/rest/user/voip/make";

	
	//默认配置
	/**default new message remind*/
	public static final boolean DEFAULT_NEWMSG_REMIND = true;
	/**default message vibration*/
	public static final boolean DEFAULT_NEWMSG_VIBRATION = true;
	/**default message ring mode*/
	public static final boolean DEFAULT_NEWMSG_RINGMODE = true;
	/**default message preview*/
	public static final boolean DEFAULT_NEWMSG_PREVIEW = true;
	/**default roster loaded*/
	public static final boolean DEFAULT_ROSTER_LOADED_IN_CUSTOMER = false;
	/**default chat group loaded*/
	public static final boolean DEFAULT_CHATGROUP_LOADED_IN_CUSTOMER = false;
	/**default token loaded*/
	public static final boolean DEFAULT_TOKEN_LOADED_IN_CUSTOMER = false;
	/**default user loaded*/
	public static final boolean DEFAULT_USER_LOADED_IN_CUSTOMER = false;
	/**default member loaded*/
	public static final boolean DEFAULT_MEMBER_LOADED_IN_CUSTOMER = false;
	/**default anonymous login*/
	public static final boolean DEFAULT_ANONYMOUS_LOGIN = false;
	/**default traffic on*/
	public static final boolean DEFAULT_TRAFFIC_ON = false;
	/**default auto accept roster invite*/
	public static final boolean DEFAULT_AUTO_ACCEPT_ROSTER_INVITE = false;
	/**default auto refuse roster invite*/
	public static final boolean DEFAULT_AUTO_REFUSE_ROSTER_INVITE = false;
	/**default is ssl connect */
	public static final boolean DEFAULT_SLL_CONNECT = true;
	/**default message version*/
	public static final long DEFAULT_MESSAGE_VERSION = -1;
	/**default cloud disk public manage*/
	public static final int DEFAULT_CLOUD_DISK_PUBLIC_MANAGE = 0x00;
	/**default load chat group by version*/
	public static final boolean DEFAULT_LOAD_CHATGROUP_BY_VERSION = true;
	/**属性名：账号*/
	public static final String ACCOUNT = "ACCOUNT";
	/**属性名：全dominId的账号*/
	public static final String FULL_ACCOUNT = "FULL_ACCOUNT";
	/**属性名：userId*/
	public static final String USER_ID = "USER_ID";
	/**属性名：是否曾登录成功*/
	public static final String IS_EVER_LOGIN_SUCCESS = "IS_EVER_LOGIN_SUCCESS";
	/**属性名：Token*/
	public static final String TOKEN = "TOKEN";
	/**属性名：Expiration*/
	public static final String EXPIRATION = "EXPIRATION";
	/**属性名：企业号*/
	public static final String CUSTOM_ETPKEY = "CUSTOM_ETPKEY";
	/**属性名：AppKey*/
	public static final String CUSTOM_APPKEY = "CUSTOM_APPKEY";
	/**属性名：消息版本服务器地址*/
	public static final String MESSAGE_VERSION_SERVER = "MESSAGE_VERSION_SERVER";
	/**属性名：群组消息服务器地址*/
	public static final String GROUP_MESSAGE_VERSION_SERVER = "GROUP_MESSAGE_VERSION_SERVER";
	/**属性名：消息版本号*/
	public static final String MESSAGE_VERSION = "MESSAGE_VERSION";
	/**属性名：公共权限*/
	public static final String CLOUD_DISK_PUBLIC_MANAGER = "CLOUD_DISK_PUBLIC_MANAGER";
	/**属性名：单向*/
	public static final String ONE_WAY_RELATIONSHIP = "ONE_WAY_RELATIONSHIP";
	/**属性名：群版本号*/
	public static final String GALNOVEX_IM_GROUP_MAX_TS = "GALNOVEX_IM_GROUP_MAX_TS";
	/**属性名：是否按照群版本号读取群信息*/
	public static final String GALNOVEX_IM_LOAD_CHATGROUP_BY_VERSION = "GALNOVEX_IM_LOAD_CHATGROUP_BY_VERSION";
	
	// 新消息通知设置
	/**属性名：新消息通知铃声URI*/
	public static final String NEWMSG_RINGURI = "NEWMSG_RINGURI";
	
	/**属性名：新消息提醒*/
	public static final String NEWMSG_REMIND = "NEWMSG_REMIND";
	
	/**属性名：新消息震动*/
	public static final String NEWMSG_VIBRATION = "NEWMSG_VIBRATION";
	
	/**属性名：铃声模式*/
	public static final String NEWMSG_RINGMODE = "SETTING_RINGMODE";
	
	/**属性名：新消息通知预览*/
	public static final String NEWMSG_PREVIEW = "NEWMSG_PREVIEW";
	
	// 群组设置
	/**属性名：群组名称显示*/
	public static final String CHATGROUP_SHOW_NAME = "CHATGROUP_SHOW_NAME";
	
	/**属性名：群组消息提醒标志位*/
	public static final String CHATGROUP_MSG_REMIND = "CHATGROUP_MSG_REMIND";
	
	/**属性名：anonymous login*/
	public static final String IS_ANONYMOUS_LOGIN = "IS_ANONYMOUS_LOGIN";
	
	/**属性名：是否启用流量控制*/
	public static final String IS_TRAFFIC_ON = "IS_TRAFFIC_ON";
	
	//提供者注册信息
	/**属性名：企业key*/
	public static final String ETP_KEY = "ETP_KEY";
	
	/**属性名：应用key*/
	public static final String APP_KEY = "APP_KEY";
	
	/**属性名：im服务器*/
	public static final String IM_SERVER = "IM_SERVER";

	/**属性名：im server name*/
	public static final String IM_SERVER_NAME = "IM_SERVER_NAME";
	
	/**属性名：im server port*/
	public static final String IM_SERVER_PORT = "IM_SERVER_PORT";
	
	/**属性名：im ssl server port*/
	public static final String IM_SSL_SERVER_PORT = "IM_SSL_SERVER_PORT";
	
	/**
	 * The key text is spelled "IS_SLL_CONNECT", matching DEFAULT_SLL_CONNECT (true). Values are
	 * stored and read under this exact string, so changing the spelling would stop earlier saved
	 * values being found. With SSL on, DEFAULT_IM_SSL_SERVER_PORT (5223) and
	 * DEFAULT_SERVLET_SSL_SHORT_PORT (443) are the matching defaults.
	 */
	public static final String IS_SLL_CONNECT = "IS_SLL_CONNECT";
	
	/**属性名：文件服务器*/
	public static final String FILE_SERVER = "FILE_SERVER";
	
	/**属性名：文件上传servlet*/
	public static final String FILE_UPLOAD_SERVLET = "FILE_UPLOAD_SERVLET";
	
	/**属性名：群组标志前缀*/
	public static final String CHATGROUP_DOMAIN_PREFIX = "CHATGROUP_DOMAIN_PREFIX";
	
	/**属性名：SERVLET port*/
	public static final String SERVLET_PORT = "SERVLET_PORT";
	
	/**属性名：SSL SERVLET port*/
	public static final String SSL_SERVLET_PORT = "SSL_SERVLET_PORT";
	
	/**属性名：TOKEN_SERVLET */
	public static final String TOKEN_SERVLET = "TOKEN_SERVLET";

	
	/**属性名：客户端加载 ROSTER_LOADED_IN_CUSTOMER */
	public static final String ROSTER_LOADED_IN_CUSTOMER = "ROSTER_LOADED_IN_CUSTOMER";
	
	/**属性名：客户端加载 TOKEN_LOADED_IN_CUSTOMER*/
	public static final String TOKEN_LOADED_IN_CUSTOMER = "TOKEN_LOADED_IN_CUSTOMER";
	
	/**属性名：客户端加载 CHATGROUP_LOADED_IN_CUSTOMER */
	public static final String CHATGROUP_LOADED_IN_CUSTOMER = "CHATGROUP_LOADED_IN_CUSTOMER";
	
	/**属性名：客户端加载 USER_LOADED_IN_CUSTOMER */
	public static final String USER_LOADED_IN_CUSTOMER = "USER_LOADED_IN_CUSTOMER";

	/**属性名：客户端加载 MEMBER_LOADED_IN_CUSTOMER */
	public static final String MEMBER_LOADED_IN_CUSTOMER = "MEMBER_LOADED_IN_CUSTOMER";
	
	/**属性名：APP_IDENTIFY 应用标识*/
	public static final String APP_IDENTIFY = "APP_IDENTIFY";
	
	/**属性名：COMPANY_IDENTIFER*/
	public static final String COMPANY_IDENTIFER = "COMPANY_IDENTIFER";
	
	/**属性名：MODIFY_PASSWORD_SERVLET 修改密码servlet*/
	public static final String MODIFY_PASSWORD_SERVLET = "MODIFY_PASSWORD_SERVLET";
	
	/**属性名：APPKEY_TEMP 密钥*/
	public static final String APPKEY_TEMP = "APPKEY_TEMP";
	
	/**属性名：APP_VERSION 版本号*/
	public static final String APP_VERSION = "APP_VERSION";
	
	/**属性名：AUTO_ACCEPT_ROSTER 自动接收加好友邀请*/
	public static final String AUTO_ACCEPT_ROSTER = "AUTO_ACCEPT_ROSTER";
	
	/**属性名：AUTO_REFUSE_ROSTER 自动拒绝加好友邀请*/
	public static final String AUTO_REFUSE_ROSTER = "AUTO_REFUSE_ROSTER";
	
	/**属性名：CONFERENCE_URL 会议服务*/
	public static final String CONFERENCE_URL = "CONFERENCE_URL";

	/**属性名：IM会议服务*/
	public static final String IM_CONFERENCE_URL = "IM_CONFERENCE_URL";
	
	/**属性名：GALNOVEX_IM_ENABLE_MESSAGE_SYNC 消息漫游开关*/
	public static final String GALNOVEX_IM_ENABLE_MESSAGE_SYNC = "GALNOVEX_IM_ENABLE_MESSAGE_SYNC";
	/**默认YONYOU_IM_ENABLE_MESSAGE_SYNC*/
	public static final Boolean GALNOVEX_IM_DEFAULT_ENABLE_MESSAGE_SYNC = false;
	
	
	/**属性名：UPLOAD_FILE_SERVER 文件上传服务servlet*/
	public static final String UPLOAD_FILE_SERVER = "UPLOAD_FILE_SERVER";
	/**默认文件上传服务器地址*/
	public static final String DEFAULY_UPLOAD_FILE_SERVER = "http://files-in.messaging.example/sysadmin/rest/resource";
	
	/**属性名：DOWNLOAD_FILE_SERVER 文件下载服务servlet*/
	public static final String DOWNLOAD_FILE_SERVER = "DOWNLOAD_FILE_SERVER";
	/**默认文件下载服务器地址*/
	public static final String DEFAULY_DOWNLOAD_FILE_SERVER = "http://files-out.messaging.example/sysadmin/rest/resource";
	
}
