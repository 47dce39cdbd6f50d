/*
 * Stand-in for the IM server's client connection library, which is not part of this SDK. It only
 * keeps the full user id that the server gave the session.
 */
package com.galnovex.sns.stub;

public class JUMPConnection {

    private final String user;

    /**
     * @param user the full user id that the server gave the session, e.g. "guest01/ANONYMOUS"
     */
    public JUMPConnection(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }
}
