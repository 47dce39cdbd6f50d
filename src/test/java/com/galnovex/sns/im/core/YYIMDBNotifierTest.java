/*
 * Checks YYIMDBNotifier's broadcasts under Robolectric. Plain notify calls are collected and sent
 * once per timer tick, each name once however often it was flagged, while notifyMessageInsert
 * sends MESSAGE_ADD at once. A receiver registered in setUp records every listed action, and
 * awaitTick sleeps past a tick, then idles the main looper so queued broadcasts reach it. The
 * notifier is one shared singleton, so its pending flags carry over from test to test.
 */
package com.galnovex.sns.im.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.galnovex.sns.im.entity.YYMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class YYIMDBNotifierTest {

    /**
     * The filter is built from these names, so every action a test expects to receive must appear
     * in this list.
     */
    private static final String[] ALL_NAMES = {
            YYIMDBNotifier.MESSAGE_ADD, YYIMDBNotifier.MESSAGE_UPDATE, YYIMDBNotifier.MESSAGE_CHANGE,
            YYIMDBNotifier.ROSTER_CHANGE, YYIMDBNotifier.USER_CHANGE, YYIMDBNotifier.CHAT_GROUP_CHANGE,
            YYIMDBNotifier.MEMBER_CHANGE, YYIMDBNotifier.MEMBER_ADD, YYIMDBNotifier.MEMBER_DEL,
            YYIMDBNotifier.FILE_CHANGE, YYIMDBNotifier.ROSTER_INVITE_CHANGE, YYIMDBNotifier.CHAT_EXTRA_CHANGE,
            YYIMDBNotifier.PUB_ACCOUNT_CHANGE, YYIMDBNotifier.CLOUD_FILE_CHANGE, YYIMDBNotifier.RECENT_CHAT_CHANGE};

    /**
     * The shared singleton notifier; whatever it holds persists from one test into the next.
     */
    private final YYIMDBNotifier notifier = YYIMDBNotifier.getInstance();
    /**
     * Filled on the main looper by the receiver; tests clear it between cases rather than
     * registering a new receiver.
     */
    private final List<Intent> received = new ArrayList<>();

    @Before
    public void setUp() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        // The notifier reaches Android through YYIMChat's stored context, so init must come before
        // anything is flagged.
        YYIMChat.getInstance().init(context);
        // What earlier tests flagged goes out before this test listens.
        awaitTick();
        IntentFilter filter = new IntentFilter();
        for (String name : ALL_NAMES) {
            filter.addAction(name);
        }
        // Registered not exported, so only broadcasts sent from within this app reach the
        // receiver.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /** Waits past the notifier's next tick, then lets the main looper deliver. */
    static void awaitTick() throws InterruptedException {
        // 300 ms is taken to exceed one notifier tick, during which the timer sends. idle() then
        // runs the deliveries posted to the main looper; a sleep shorter than the tick would miss
        // it and fail the test.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The actions received, sorted. */
    private List<String> actions() {
        List<String> actions = new ArrayList<>();
        for (Intent intent : received) {
            actions.add(intent.getAction());
        }
        // Sorting makes the comparison ignore send order, so expected lists must be written in
        // sorted order of their string values.
        Collections.sort(actions);
        return actions;
    }

    /**
     * Returns the single intent with this action, failing when there is none or more than one.
     */
    private Intent only(String action) {
        Intent found = null;
        for (Intent intent : received) {
            if (action.equals(intent.getAction())) {
                // A second match fails here, which proves the action went out only once.
                assertNull("one " + action, found);
                found = intent;
            }
        }
        assertNotNull(action, found);
        return found;
    }

    @Test
    public void eachNotifyCallGivesOneBroadcastOfItsNamesPerTick() throws InterruptedException {
        // Each case pairs a notify call with the sorted actions one tick should carry;
        // notifyMessageUpdate is the only case that raises two names.
        Object[][] cases = {
                {(Runnable) notifier::notifyMessage, List.of(YYIMDBNotifier.MESSAGE_CHANGE)},
                {(Runnable) notifier::notifyMessageUpdate,
                        List.of(YYIMDBNotifier.MESSAGE_CHANGE, YYIMDBNotifier.MESSAGE_UPDATE)},
                {(Runnable) notifier::notifyFile, List.of(YYIMDBNotifier.FILE_CHANGE)},
                {(Runnable) notifier::notifyMember, List.of(YYIMDBNotifier.MEMBER_CHANGE)},
                {(Runnable) notifier::notifyChatGroup, List.of(YYIMDBNotifier.CHAT_GROUP_CHANGE)},
                {(Runnable) notifier::notifyChatGroupExtra, List.of(YYIMDBNotifier.CHAT_GROUP_EXTRA_CHANGE)},
                {(Runnable) notifier::notifyRoster, List.of(YYIMDBNotifier.ROSTER_CHANGE)},
                {(Runnable) notifier::notifyUser, List.of(YYIMDBNotifier.USER_CHANGE)},
                {(Runnable) notifier::notifyChatExtra, List.of(YYIMDBNotifier.CHAT_EXTRA_CHANGE)},
                {(Runnable) notifier::notifyPubAccounts, List.of(YYIMDBNotifier.PUB_ACCOUNT_CHANGE)},
                {(Runnable) notifier::notifyCloudFile, List.of(YYIMDBNotifier.CLOUD_FILE_CHANGE)},
                {(Runnable) notifier::notifyRecentChatChange, List.of(YYIMDBNotifier.RECENT_CHAT_CHANGE)},
        };
        // received is cleared so earlier cases do not count. Each call then runs twice before the
        // tick, so getting exactly one intent per name shows that repeats within a tick are
        // merged.
        for (Object[] c : cases) {
            received.clear();
            ((Runnable) c[0]).run();
            ((Runnable) c[0]).run();
            awaitTick();
            assertEquals(c[1], actions());
        }
    }

    @Test
    public void newMessageGoesOutAtOnceUnderThePeersBareId() throws InterruptedException {
        // direction 1 is a sent message whose peer is toId; direction 0 is a received message
        // whose peer is fromId. Both ids carry a resource after the slash.
        YYMessage sent = message(1, 1, "me@app.etp/android", "bob@app.etp/ios");
        YYMessage got = message(2, 0, "amy@app.etp/web", "me@app.etp/android");
        notifier.notifyMessageInsert(sent);
        notifier.notifyMessageInsert(got);
        // Only idle, no sleep: MESSAGE_ADD must already be queued when notifyMessageInsert
        // returns, unlike the tick-driven names.
        shadowOf(Looper.getMainLooper()).idle();

        List<YYMessage> added = new ArrayList<>();
        for (Intent intent : received) {
            if (YYIMDBNotifier.MESSAGE_ADD.equals(intent.getAction())) {
                // The extra key is the peer's bare id, without the resource part: the first
                // MESSAGE_ADD holds the sent message under its recipient, the second holds the
                // received one under its sender. Reading them in this order also checks that they
                // arrive in call order.
                added.add((YYMessage) intent.getSerializableExtra(added.isEmpty() ? "bob@app.etp" : "amy@app.etp"));
            }
        }
        // YYMessage does not override equals, so this passes only if the extras are the very
        // instances that were passed in.
        assertEquals(Arrays.asList(sent, got), added);

        // Inserts also flag MESSAGE_CHANGE; for the two inserts it arrives once, on the next tick.
        received.clear();
        awaitTick();
        assertEquals(List.of(YYIMDBNotifier.MESSAGE_CHANGE), actions());
    }

    @Test
    public void memberAddAndDelCarryTheGroupIdOnTheNextTick() throws InterruptedException {
        // The group id travels as a String extra keyed by the action's own name.
        notifier.notifyMemberInsert("team1@conference.app.etp");
        notifier.notifyMemberDel("team2@conference.app.etp");
        awaitTick();

        assertEquals("team1@conference.app.etp", only(YYIMDBNotifier.MEMBER_ADD).getStringExtra(YYIMDBNotifier.MEMBER_ADD));
        assertEquals("team2@conference.app.etp", only(YYIMDBNotifier.MEMBER_DEL).getStringExtra(YYIMDBNotifier.MEMBER_DEL));
        only(YYIMDBNotifier.MEMBER_CHANGE);
        // Three in all: member add and member delete once each, plus a single MEMBER_CHANGE and
        // nothing else.
        assertEquals(3, received.size());
    }

    /**
     * Builds an unsaved message with only the fields these tests need for MESSAGE_ADD.
     */
    private static YYMessage message(long id, int direction, String fromId, String toId) {
        YYMessage message = new YYMessage();
        message.set_id(id);
        message.setDirection(direction);
        message.setFromId(fromId);
        message.setToId(toId);
        return message;
    }
}
