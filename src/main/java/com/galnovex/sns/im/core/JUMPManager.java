/*
 * Holds the one IM server connection for the whole process; it stays null until the connecting
 * code calls setConnection, and each later call replaces it.
 */
package com.galnovex.sns.im.core;

import com.galnovex.sns.stub.JUMPConnection;

/**持有IM服务器连接*/
public class JUMPManager {
	
	/** singleton */
	private static final JUMPManager instance = new JUMPManager();
	
	private JUMPConnection connection;
	
	private JUMPManager() {
	}
	
	/**get instance*/
	public static JUMPManager getInstance() {
		return instance;
	}
	
	/**
	 * Returns null before any setConnection call.
	 */
	public JUMPConnection getConnection() {
		return connection;
	}
	
	/**
	 * @param connection the connection that the connecting code made to the IM server
	 */
	public void setConnection(JUMPConnection connection) {
		this.connection = connection;
	}
}
