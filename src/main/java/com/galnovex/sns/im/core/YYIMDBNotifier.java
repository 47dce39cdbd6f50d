package com.galnovex.sns.im.core;

import android.content.Intent;

import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.util.JUMPHelper;

import java.io.Serializable;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

/**Service层通知*/
public class YYIMDBNotifier {
	
	/**关联message，添加广播名*/
	public static final String MESSAGE_ADD = "com.galnovex.sns.im.provider.Chats.INSERT";
	/**关联message，更新广播名*/
	public static final String MESSAGE_UPDATE = "com.galnovex.sns.im.provider.Chats.UPDATE";
	/**关联message，变化广播名*/
	public static final String MESSAGE_CHANGE = "com.galnovex.sns.im.provider.Chats";
	/**关联roster，变化广播名*/
	public static final String ROSTER_CHANGE = "com.galnovex.sns.im.provider.Roster";
	/**关联user，变化广播名*/
	public static final String USER_CHANGE = "com.galnovex.sns.im.provider.user";
	/**关联chat group，变化广播名*/
	public static final String CHAT_GROUP_CHANGE = "com.galnovex.sns.im.provider.chatgroup";
	/**关联chat group成员，变化广播名*/
	public static final String MEMBER_CHANGE = "com.galnovex.sns.im.provider.Member";
	/**关联chat group成员，添加广播名*/
	public static final String MEMBER_ADD = "com.galnovex.sns.im.provider.Member.INSERT";
	/**关联chat group成员，移除广播名*/
	public static final String MEMBER_DEL = "com.galnovex.sns.im.provider.Member.DEL";
	/**关联file，变化广播名*/
	public static final String FILE_CHANGE = "com.galnovex.sns.im.provider.File";
	/**关联roster 邀请，变化广播名*/
	public static final String ROSTER_INVITE_CHANGE = "com.galnovex.sns.im.provider.RosterInvite";
	/**关联chat 扩展信息，变化广播名*/
	public static final String CHAT_EXTRA_CHANGE = "com.galnovex.sns.im.provider.ChatExtra";
	/**关联chat group 扩展信息，变化广播名*/
	public static final String CHAT_GROUP_EXTRA_CHANGE = "com.galnovex.sns.im.provider.chatgroup";
	/**关联公众号，变化广播名*/
	public static final String PUB_ACCOUNT_CHANGE = "com.galnovex.sns.im.provider.PubAccount";
	/**关联云盘文件，变化广播名*/
	public static final String CLOUD_FILE_CHANGE = "com.galnovex.sns.im.provider.CloudFile";
	/**关联最近会话，变化广播名*/
	public static final String RECENT_CHAT_CHANGE = "com.galnovex.sns.im.provider.recentChats";
		
	/**通知消息map*/
	private ConcurrentHashMap<String, Boolean> notifyMap = new ConcurrentHashMap<String, Boolean>();
	
	/**带参数通知消息map*/
	private ConcurrentHashMap<String, Serializable> paramNotifyMap = new ConcurrentHashMap<String, Serializable>();
	
	/** singleton */
	private static YYIMDBNotifier instance = new YYIMDBNotifier();
	
	/**init configs*/
	private YYIMDBNotifier() {
		init();
		// A daemon timer, so this thread alone does not keep the process alive.
		Timer timer = new Timer(true);
		// Runs on one timer thread, first at once and then every 100 ms. Many notify calls inside
		// one window collapse into a single broadcast per name: ten notifyMessage calls within 100
		// ms send one MESSAGE_CHANGE.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				for (String url : notifyMap.keySet()) {
					// The flag is reset before the broadcast, so a change flagged meanwhile goes out on
					// the next tick.
					if(notifyMap.replace(url, true, false)) {
						sendBroadcast(url);
					}
				}
				
				// Holds at most one value per name, so a later put replaces an earlier one. Two
				// notifyMemberInsert calls for different groups in the same tick broadcast only
				// the last group id.
				// A value queued while its name is being broadcast stays for the next tick.
				for (String url : paramNotifyMap.keySet()) {
					sendBroadcast(url,paramNotifyMap.remove(url));
				}
				
			}
		}, 0, 100);
	}
	
	/**
	 * Seeds every flag as false so the first tick sends nothing. CHAT_GROUP_CHANGE and
	 * CHAT_GROUP_EXTRA_CHANGE are the same string and share one flag. MESSAGE_UPDATE is not seeded
	 * and enters the map on the first notifyMessageUpdate.
	 */
	private void init() {
		notifyMap.put(FILE_CHANGE, false);
		notifyMap.put(MEMBER_CHANGE, false);
		notifyMap.put(MESSAGE_CHANGE, false);
		notifyMap.put(CHAT_GROUP_CHANGE, false);
		notifyMap.put(ROSTER_CHANGE, false);
		notifyMap.put(USER_CHANGE, false);
		notifyMap.put(ROSTER_INVITE_CHANGE, false);
		notifyMap.put(CHAT_EXTRA_CHANGE, false);
		notifyMap.put(CHAT_GROUP_CHANGE, false);
		notifyMap.put(PUB_ACCOUNT_CHANGE, false);
		notifyMap.put(CLOUD_FILE_CHANGE, false);
		notifyMap.put(RECENT_CHAT_CHANGE, false);
	}
	
	/**get instance*/
	public synchronized static YYIMDBNotifier getInstance() {
		return instance;
	}
	
	/**
	 * notifyMessageChange
	 */
	public void notifyMessage() {
		notifyMap.put(MESSAGE_CHANGE, true);
	}
	
	/**
	 * Sends MESSAGE_ADD at once instead of waiting for the timer, and also sets the batched
	 * MESSAGE_CHANGE flag.
	 */
	public void notifyMessageInsert(YYMessage message) {
		notifyMessage();
		Intent intent = new Intent(MESSAGE_ADD);
		// Direction 1 puts the extra under the bare recipient id; any other value puts it under
		// the bare sender id. A receiver must look up the extra by that bare id.
		if (message.getDirection() == 1) {
			intent.putExtra(JUMPHelper.getBareId(message.getToId()), message);
		} else {
			intent.putExtra(JUMPHelper.getBareId(message.getFromId()), message);
		}
		// Restricts delivery to receivers in this app's own package.
		intent.setPackage(YYIMChat.getInstance().getAppContext().getPackageName());
		YYIMChat.getInstance().getAppContext().sendBroadcast(intent);
	}
	
	public void notifyRecentChatChange() {
		notifyMap.put(RECENT_CHAT_CHANGE, true);
	}
	
	
	
	/**
	 * notifyMessageUpdate
	 */
	public void notifyMessageUpdate() {
		// Sets both flags, so one update yields a MESSAGE_CHANGE and a MESSAGE_UPDATE broadcast on
		// the next tick.
		notifyMessage();
		notifyMap.put(MESSAGE_UPDATE, true);
	}
	
	/**
	 * notifyFileChange
	 */
	public void notifyFile() {
		notifyMap.put(FILE_CHANGE, true);
	}
	
	
	/**
	 * notifyMemberChange
	 */
	public void notifyMember() {
		notifyMap.put(MEMBER_CHANGE, true);
	}
	
	/**
	 * 通知 chat group成员添加通知
	 * @param chatGroupId chat group id
	 */
	public void notifyMemberInsert(String chatGroupId) {
		// The group id is queued for the timer, not sent at once. MEMBER_CHANGE is flagged as
		// well, so receivers get both broadcasts.
		paramNotifyMap.put(MEMBER_ADD, chatGroupId);
		notifyMember();
	}
	
	/**
	 * 通知 chat group成员移除通知
	 * @param chatGroupId chat group id
	 */
	public void notifyMemberDel(String chatGroupId) {
		paramNotifyMap.put(MEMBER_DEL, chatGroupId);
		notifyMember();
	}
	
	
	/**
	 * notifyChatGroup
	 */
	public void notifyChatGroup() {
		notifyMap.put(CHAT_GROUP_CHANGE, true);
	}
	
	/**
	 * notifyRoster
	 */
	public void notifyRoster() {
		notifyMap.put(ROSTER_CHANGE, true);
	}
	
	/**
	 * notifyUser
	 */
	public void notifyUser() {
		notifyMap.put(USER_CHANGE, true);
	}
	
	/**
	 * notifyChatExtra
	 */
	public void notifyChatExtra() {
		notifyMap.put(CHAT_EXTRA_CHANGE, true);
	}
	/**
	 * notifyChatGroupExtra
	 */
	public void notifyChatGroupExtra() {
		// Sets the same flag as notifyChatGroup, so receivers cannot tell the two calls apart.
		notifyMap.put(CHAT_GROUP_CHANGE, true);
	}
	
	/**
	 * notifyPubAccounts
	 */
	public void notifyPubAccounts() {
		notifyMap.put(PUB_ACCOUNT_CHANGE, true);
	}
	
	/**
	 * notifyCloudFile
	 */
	public void notifyCloudFile() {
		notifyMap.put(CLOUD_FILE_CHANGE, true);
	}
	
	/**
	 * sendBroadcast
	 * @param name broadcast name
	 */
	public void sendBroadcast(String name){
		Intent intent = new Intent();
		intent.setAction(name);
		intent.setPackage(YYIMChat.getInstance().getAppContext().getPackageName());
		YYIMChat.getInstance().getAppContext().sendBroadcast(intent);
	}
	
	/**
	 * sendBroadcast
	 * @param name broadcast name
	 * @param serializable 参数
	 */
	public void sendBroadcast(String name,Serializable serializable){
		Intent intent = new Intent(name);
		// The extra's key is the broadcast name itself; receivers read it back with the action
		// string.
		intent.putExtra(name, serializable);
		intent.setPackage(YYIMChat.getInstance().getAppContext().getPackageName());
		YYIMChat.getInstance().getAppContext().sendBroadcast(intent);
	}
	
}
