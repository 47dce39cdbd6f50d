/*
 * Checks under Robolectric that each connection-state broadcast name in CommonConstants is the
 * app's package name followed directly by its fixed suffix.
 */
package com.galnovex.sns.im.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galnovex.sns.im.core.YYIMChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonConstantsTest {

    @Test
    public void connectionStateNamesAreTheAppsPackageAndTheirSuffix() {
        Context context = RuntimeEnvironment.getApplication();
        // init comes first, so the stored context is in place before CommonConstants is first
        // read.
        YYIMChat.getInstance().init(context);
        // The prefix is the package name, the same value JUMPHelper.getPacketId returns, with no
        // separator before the suffix; package p gives pIMJUMP_CONNECTED.
        String prefix = context.getPackageName();

        assertEquals(prefix + "IMJUMP_CONNECTION_CONFLICT", CommonConstants.CONNECTION_CONFLICT);
        assertEquals(prefix + "IMJUMP_RECEIVE_SIP_INVITE", CommonConstants.RECEIVE_SIP_INVITE);
        assertEquals(prefix + "IMJUMP_RECEIVE_SIP_RESPONSE", CommonConstants.RECEIVE_SIP_RESPONSE);
        assertEquals(prefix + "IMJUMP_NET_WORK_UNAVAILABLE", CommonConstants.NET_WORK_UNAVAILABLE);
        assertEquals(prefix + "IMJUMP_NET_WORK_AVAILABLE", CommonConstants.NET_WORK_AVAILABLE);
        assertEquals(prefix + "IMJUMP_WILL_CONNECT", CommonConstants.JUMP_WILL_CONNECT);
        assertEquals(prefix + "IMJUMP_CONNECTED", CommonConstants.JUMP_CONNECTED);
        assertEquals(prefix + "IMJUMP_AUTHED", CommonConstants.JUMP_AUTHED);
        assertEquals(prefix + "IMJUMP_DISCONNECT", CommonConstants.JUMP_DISCONNECT);
    }
}
