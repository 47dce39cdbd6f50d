/*
 * Runs MessageResDownloadTask against a local ResourceServer that serves files from a temporary
 * folder. The tests cover synchronous and listener-driven downloads, the query the task sends, the
 * file names chosen by the download mark, failure paths, and the rows and broadcasts written when
 * a download belongs to a stored message. setUp points the download-server setting at the stub and
 * stores an account and token, so every task builds its url through JUMPHelper.getFullFilePath and
 * its query from the session. Files land in YMStorageUtil's per-type cache folder, which cached()
 * rebuilds for comparison.
 */
package com.galnovex.sns.im.util.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.galnovex.sns.im.config.YYIMPreferenceConfig;
import com.galnovex.sns.im.core.JUMPManager;
import com.galnovex.sns.im.core.YYIMChat;
import com.galnovex.sns.im.core.YYIMConfigConstants;
import com.galnovex.sns.im.core.YYIMDBNotifier;
import com.galnovex.sns.im.db.FileDBTable;
import com.galnovex.sns.im.db.MessageDBTable;
import com.galnovex.sns.im.db.YYIMDBHelper;
import com.galnovex.sns.im.entity.YYChatContent;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.http.Request;
import com.galnovex.sns.im.util.common.YMStorageUtil;
import com.galnovex.sns.stub.JUMPConnection;
import com.galnovex.sns.stub.ResourceServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageResDownloadTaskTest {

    /**
     * Message type, and so the name of the cache subfolder: files land in <cache>/4.
     */
    private static final int TYPE = 4;
    /**
     * 16 bytes long, which is why the listener sees progress 16/16.
     */
    private static final byte[] BYTES = "attachment bytes".getBytes(StandardCharsets.UTF_8);

    /**
     * Gives the stub server a fresh folder for each test; only what setUp writes there can be
     * served.
     */
    @Rule
    public TemporaryFolder serverFolder = new TemporaryFolder();

    private Context context;
    private ResourceServer server;
    /**
     * Shared log of listener calls across all Recorder instances, including the anonymous subclass
     * in the message test.
     */
    private final List<String> events = new ArrayList<>();

    /** Writes down what the listener is told. */
    private class Recorder implements ResHttpCallBack.ResDownloadCallBack {
        @Override
        public void onProgress(int bytesWritten, int totalSize) {
            events.add("progress " + bytesWritten + "/" + totalSize);
        }

        @Override
        public void onFailure(Request request, Throwable e) {
            events.add("failure " + e.getMessage());
        }

        @Override
        public void onSuccess(String path) {
            events.add("success " + path);
        }
    }

    private final Recorder listener = new Recorder();

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        YYIMChat.getInstance().init(context);
        // Only att1 exists on the server, so every other attach id is a miss.
        Files.write(new File(serverFolder.getRoot(), "att1").toPath(), BYTES);
        server = new ResourceServer(serverFolder.getRoot());
        YYIMPreferenceConfig config = YYIMPreferenceConfig.getInstance();
        // With this setting, getFullFilePath gives the stub server's url plus "/" and the attach
        // id.
        config.setString(YYIMConfigConstants.DOWNLOAD_FILE_SERVER, server.getUrl());
        // Stored with its resource part; the query shows the account is sent whole, not as a bare
        // id.
        config.setString(YYIMConfigConstants.FULL_ACCOUNT, "alice@app.etp/android");
        // The space shows that the token is form-encoded, arriving as token+1.
        config.setString(YYIMConfigConstants.TOKEN, "token 1");
    }

    @After
    public void tearDown() throws InterruptedException {
        server.close();
        // The notifier's timer sends what this test flagged while the app still lives.
        Thread.sleep(300);
    }

    private File cached(String name) {
        // Expected location of a download: the type folder plus the file name the task picks.
        return new File(YMStorageUtil.getCachePath(context, TYPE), name);
    }

    /** The last request's query parameters, as sent (still URL-encoded). */
    private Map<String, String> lastQuery() {
        // Reads the raw query of the last request, so values stay encoded and a test can check the
        // encoding itself; split with limit 2 keeps any "=" inside a value.
        List<URI> requests = server.getRequests();
        Map<String, String> query = new HashMap<>();
        for (String pair : requests.get(requests.size() - 1).getRawQuery().split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue[1]);
        }
        return query;
    }

    @Test
    public void syncDownLoadSavesTheServersBytes() throws IOException {
        MessageResDownloadTask task = new MessageResDownloadTask();

        // DOWNLOAD_COMPRESS names the file by attach id and extension with no suffix, giving
        // att1.jpg.
        assertTrue(task.syncDownLoad(context, "att1", "jpg", TYPE, MessageResDownloadTask.DOWNLOAD_COMPRESS));

        assertEquals(cached("att1.jpg").getAbsolutePath(), task.getFilePath());
        assertArrayEquals(BYTES, Files.readAllBytes(cached("att1.jpg").toPath()));
        // The request path is the attach id alone, on the configured server.
        assertEquals("/att1", server.getRequests().get(0).getPath());
        // Exactly two parameters, the full account and the token, both form-encoded: "@" as %40,
        // "/" as %2F, a space as "+"; no mediaType is sent.
        assertEquals(Map.of("fromUser", "alice%40app.etp%2Fandroid", "token", "token+1"), lastQuery());
    }

    @Test
    public void downLoadTellsTheListenerAndNeedsAToken() {
        // A mark of 0 saves att1.jpg like the compressed download; the listener hears one progress
        // call for the 16 bytes, then success with the path.
        new MessageResDownloadTask().downLoad(context, "att1", "jpg", TYPE, 0, listener);
        assertEquals(List.of("progress 16/16", "success " + cached("att1.jpg").getAbsolutePath()), events);

        events.clear();
        // With the token emptied, the download stops before any request: the server count stays at
        // 1 from the first call, and the failure carries the token-empty description.
        YYIMPreferenceConfig.getInstance().setString(YYIMConfigConstants.TOKEN, "");
        new MessageResDownloadTask().downLoad(context, "att1", "jpg", TYPE, 0, listener);
        assertEquals(List.of("failure Token是空的"), events);
        assertEquals(1, server.getRequests().size());
    }

    @Test
    public void missingAttachmentAndEscapingIdReportFailure() {
        MessageResDownloadTask task = new MessageResDownloadTask();
        // setCallBack lets syncDownLoad report its failures to a listener as well.
        task.setCallBack(listener);

        // An attachment the server lacks makes syncDownLoad return false, leaves getFilePath null
        // and leaves no file behind, while the request still reaches the server.
        assertFalse(task.syncDownLoad(context, "missing", "jpg", TYPE, 0));
        assertNull(task.getFilePath());
        assertFalse(cached("missing.jpg").exists());
        assertEquals(1, server.getRequests().size());

        // An attach id containing ".." is refused before any request: the count stays 1 and the
        // listener's last event is "failure file can not create".
        assertFalse(task.syncDownLoad(context, "../att1", "jpg", TYPE, 0));
        assertEquals(1, server.getRequests().size());
        assertEquals("failure file can not create", events.get(events.size() - 1));
        // Two events in all, one failure per attempt and no progress.
        assertEquals(2, events.size());
    }

    @Test
    public void downMarkNamesTheFileAndMediaTypeAndAnonymousSendsTheConnectionsUser() {
        MessageResDownloadTask task = new MessageResDownloadTask();

        // DOWNLOAD_ORIGINAL adds _original before the extension and sends mediaType=1.
        assertTrue(task.syncDownLoad(context, "att1", "jpg", TYPE, MessageResDownloadTask.DOWNLOAD_ORIGINAL));
        assertEquals(cached("att1_original.jpg").getAbsolutePath(), task.getFilePath());
        assertEquals("1", lastQuery().get("mediaType"));

        // DOWNLOAD_THRUMB adds _thrumb before the extension and sends mediaType=2.
        assertTrue(task.syncDownLoad(context, "att1", "jpg", TYPE, MessageResDownloadTask.DOWNLOAD_THRUMB));
        assertEquals(cached("att1_thrumb.jpg").getAbsolutePath(), task.getFilePath());
        assertEquals("2", lastQuery().get("mediaType"));

        // In anonymous mode fromUser is taken from the user of the connection held by JUMPManager,
        // not from the stored account, and it is still encoded.
        YYIMPreferenceConfig.getInstance().setBoolean(YYIMConfigConstants.IS_ANONYMOUS_LOGIN, true);
        JUMPManager.getInstance().setConnection(new JUMPConnection("guest01/ANONYMOUS"));
        assertTrue(task.syncDownLoad(context, "att1", "jpg", TYPE, 0));
        assertEquals("guest01%2FANONYMOUS", lastQuery().get("fromUser"));
    }

    // A message's attachment, recorded in the database.

    private YYMessage insertMessage(String attachId) {
        // Stores a received jpg message of this type with the given attachment, and keeps the new
        // row id so tests can read the row back.
        YYChatContent content = new YYChatContent();
        content.setAttachId(attachId);
        content.setFileExtension("jpg");
        YYMessage message = new YYMessage();
        message.setType(TYPE);
        message.setDirection(0);
        message.setFromId("bob@app.etp/ios");
        message.setToId("alice@app.etp/android");
        message.setChatContent(content);
        // The helper is closed right after the insert; each later read opens its own.
        try (YYIMDBHelper helper = new YYIMDBHelper(context)) {
            // insert returns the autoincrement id, which becomes the message's _id.
            message.set_id(helper.getWritableDatabase().insert(MessageDBTable.TABLE_NAME, null, message.toContentValues()));
        }
        return message;
    }

    private static List<ContentValues> rows(Context context, String table, String selection, String... args) {
        List<ContentValues> rows = new ArrayList<>();
        try (YYIMDBHelper helper = new YYIMDBHelper(context);
             Cursor cursor = helper.getReadableDatabase().query(table, null, selection, args, null, null, null)) {
            while (cursor.moveToNext()) {
                ContentValues row = new ContentValues();
                DatabaseUtils.cursorRowToContentValues(cursor, row);
                rows.add(row);
            }
        }
        return rows;
    }

    private ContentValues messageRow(YYMessage message) {
        // get(0) throws when no row has this id.
        return rows(context, MessageDBTable.TABLE_NAME, "_id = ?", String.valueOf(message.get_id())).get(0);
    }

    @Test
    public void messageDownloadRecordsTheFileAndBroadcasts() throws InterruptedException {
        List<String> actions = new ArrayList<>();
        // Registered before the download, so the tick-driven broadcasts that follow are caught.
        IntentFilter filter = new IntentFilter(YYIMDBNotifier.MESSAGE_CHANGE);
        filter.addAction(YYIMDBNotifier.MESSAGE_UPDATE);
        filter.addAction(YYIMDBNotifier.FILE_CHANGE);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                actions.add(intent.getAction());
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        YYMessage message = insertMessage("att1");

        // The progress override reads the row in the middle of the download; the expected status 3
        // shows that the task writes the running status before any bytes arrive.
        new MessageResDownloadTask().downLoad(context, message, 0, new Recorder() {
            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                events.add("status " + messageRow(message).getAsInteger("res_status"));
            }
        });

        String path = cached("att1.jpg").getAbsolutePath();
        // No plain progress entry appears, because the override replaced it; only the status read
        // and the final success remain.
        assertEquals(List.of("status 3", "success " + path), events);
        ContentValues row = messageRow(message);
        // After success res_status is 1 and res_local holds the saved path; the file table gains
        // one row for att1 with that same path.
        assertEquals(Integer.valueOf(1), row.getAsInteger("res_status"));
        assertEquals(path, row.getAsString("res_local"));
        List<ContentValues> files = rows(context, FileDBTable.TABLE_NAME, null);
        assertEquals(1, files.size());
        assertEquals("att1", files.get(0).getAsString(FileDBTable.COLUMN_ATTACH_ID));
        assertEquals(path, files.get(0).getAsString(FileDBTable.COLUMN_LOCAL_PATH));

        // Waits past one notifier tick and drains the main looper; containsAll tolerates extra or
        // repeated actions from other flags.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(actions.toString(), actions.containsAll(List.of(
                YYIMDBNotifier.MESSAGE_CHANGE, YYIMDBNotifier.MESSAGE_UPDATE, YYIMDBNotifier.FILE_CHANGE)));
    }

    @Test
    public void failedMessageDownloadLeavesStatus2AndNoFileRow() {
        // missing is not on the server, so this download fails.
        YYMessage message = insertMessage("missing");

        new MessageResDownloadTask().downLoad(context, message, 0, listener);

        // A single event, the failure, with no progress because nothing was read.
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failure "));
        // Status 2 marks the failed download, and no file row is written.
        assertEquals(Integer.valueOf(2), messageRow(message).getAsInteger("res_status"));
        assertEquals(0, rows(context, FileDBTable.TABLE_NAME, null).size());
    }

    @Test
    public void downMarkChoosesTheMessageColumn() {
        YYMessage message = insertMessage("att1");
        MessageResDownloadTask task = new MessageResDownloadTask();

        // Given a message, the mark picks the column to fill: the thumb download writes
        // res_thumb_local, the original download writes res_original_local, each with its suffixed
        // path.
        assertTrue(task.syncDownLoad(context, message, MessageResDownloadTask.DOWNLOAD_THRUMB));
        assertTrue(task.syncDownLoad(context, message, MessageResDownloadTask.DOWNLOAD_ORIGINAL));

        ContentValues row = messageRow(message);
        assertEquals(cached("att1_thrumb.jpg").getAbsolutePath(), row.getAsString("res_thumb_local"));
        assertEquals(cached("att1_original.jpg").getAbsolutePath(), row.getAsString("res_original_local"));
    }
}
