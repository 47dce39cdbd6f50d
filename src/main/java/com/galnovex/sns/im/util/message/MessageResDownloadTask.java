/*
 * Downloads a message attachment into the app's cache directory and reports the outcome through an
 * optional callback. The async downLoad overloads first obtain a token from YYIMSessionManager and
 * pass it into the matching doDownLoad; the syncDownLoad overloads read the stored token from
 * preferences and call doDownLoad directly. Each doDownLoad builds the cache file name from the
 * attachment id, extension and download mark, checks that the file stays inside the cache
 * directory, adds fromUser, mediaType and token as URL parameters, runs the HTTP request on the
 * calling thread and hands the response to a FileCallBack. The message-based variant also writes
 * resource status and local paths to the message and file tables. Outcome is kept in instance
 * fields, so one instance serves one download at a time.
 */
package com.galnovex.sns.im.util.message;

import android.content.ContentValues;
import android.content.Context;

import com.galnovex.sns.im.config.YYIMPreferenceConfig;
import com.galnovex.sns.im.core.JUMPManager;
import com.galnovex.sns.im.core.YYIMCallBack;
import com.galnovex.sns.im.core.YYIMChatDBUtil;
import com.galnovex.sns.im.core.YYIMConfigConstants;
import com.galnovex.sns.im.core.YYIMSessionManager;
import com.galnovex.sns.im.db.MessageDBTable;
import com.galnovex.sns.im.entity.YYFile;
import com.galnovex.sns.im.entity.YYMessage;
import com.galnovex.sns.im.exception.YYIMMessageException;
import com.galnovex.sns.im.http.Request;
import com.galnovex.sns.im.http.Response;
import com.galnovex.sns.im.http.YYHttpClient;
import com.galnovex.sns.im.http.utils.builder.BaseBuilder;
import com.galnovex.sns.im.http.utils.callback.FileCallBack;
import com.galnovex.sns.im.log.YYIMLogger;
import com.galnovex.sns.im.util.JUMPHelper;
import com.galnovex.sns.im.util.common.FileUtils;
import com.galnovex.sns.im.util.common.YMStorageUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class MessageResDownloadTask {

    private static final String TAG = MessageResDownloadTask.class.getSimpleName();
    /**
     * Set only by the FileCallBack inside doDownLoad; syncDownLoad returns it right after the
     * blocking request finishes.
     */
    private boolean isSuccess;
    /**
     * Updated on success only, so after a failed download it still holds the path from any earlier
     * success on this instance.
     */
    private String localPath;
    /**
     * Single listener shared by every download started on this instance; each downLoad call
     * overwrites it.
     */
    private ResHttpCallBack.ResDownloadCallBack callBack;

    /**
     * Download marks: 0 keeps the plain file name and sends no mediaType, 1 adds the "_original"
     * suffix with mediaType 1, and 2 adds "_thrumb" with mediaType 2.
     */
    public static final int DOWNLOAD_COMPRESS = 0;
    public static final int DOWNLOAD_ORIGINAL = 1;
    public static final int DOWNLOAD_THRUMB = 2;

    public void setCallBack(ResHttpCallBack.ResDownloadCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Blocks for the whole request and returns its result; uses the empty string as the token when
     * none has been saved.
     */
    public boolean syncDownLoad(Context context, String attachId, String fileExtend, int type, final int downMark) {
        String token = YYIMPreferenceConfig.getInstance().getString(YYIMConfigConstants.TOKEN, "");
        doDownLoad(context, attachId, fileExtend, type, downMark, token);
        return isSuccess;
    }


    /**
     * Uses the type only to choose the cache directory; the server file is addressed by attachId
     * alone.
     */
    private void doDownLoad(final Context context, String attachId, String fileExtend, int type, final int downMark, String token) {
        YYIMLogger.v(MessageResDownloadTask.class.getName(), "MessageResDownloadTask syncDownLoad");
        final File downloadDir = YMStorageUtil.getCachePath(context, type);
        // The file name is attachId plus '.' plus the extension, so original and thumbnail copies,
        // which get a suffix through FileUtils.appendFileName, never overwrite the compressed
        // copy.
        String filepath = attachId + '.' + fileExtend;
        if (downMark == DOWNLOAD_ORIGINAL) {
            filepath = FileUtils.appendFileName(filepath,"_original");
        } else if (downMark == DOWNLOAD_THRUMB) {
            filepath = FileUtils.appendFileName(filepath,"_thrumb");
        }
        final File downloadFile = new File(downloadDir, filepath);

        // A partly written earlier file gives the starting byte offset sent in the Content-Range
        // header; a missing file starts at 0.
        long downloadedSize = 0;
        if (downloadFile.exists()) {
            downloadedSize = downloadFile.length();
        }

        FileCallBack fileCallBack = new FileCallBack(downloadFile) {

            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                if (callBack != null) {
                    callBack.onProgress(bytesWritten, totalSize);
                }
            }

            @Override
            public void onError(Request request, Throwable e) {
                isSuccess = false;
                YYIMLogger.d("下载失败！" + request);
                if (callBack != null) {
                    callBack.onFailure(request, e);
                }
            }

            @Override
            public void onSuccess(File file) {
                isSuccess = true;
                localPath = file.getAbsolutePath();
                if (callBack != null) {
                    callBack.onSuccess(file.getAbsolutePath());
                }
            }
        };

        // Compares canonical paths, so an attachId containing ".." segments that would resolve
        // outside the cache directory goes straight to onError with no network request.
        if (isInsideDir(downloadDir, downloadFile) && YMStorageUtil.checkDirPath(downloadDir)) {
            String url = JUMPHelper.getFullFilePath(attachId);

            Map<String, String> paramsMap = new HashMap<>();
            String fromUser;
            // Anonymous sessions have no full account, so the user string of the live connection
            // is sent as fromUser instead.
            if (YYIMSessionManager.getInstance().isAnonymous()) {
                //匿名用户
                fromUser = JUMPManager.getInstance().getConnection().getUser();
            } else {
                fromUser = YYIMSessionManager.getInstance().getFullAccount();
            }
            paramsMap.put("fromUser", fromUser);

            // Any downMark other than 1 or 2 leaves mediaType out, which the server treats as the
            // default compressed copy.
            switch (downMark) {
                case DOWNLOAD_ORIGINAL:
                    paramsMap.put("mediaType", "1");
                    break;
                case DOWNLOAD_THRUMB:
                    paramsMap.put("mediaType", "2");
                    break;
                case DOWNLOAD_COMPRESS:
                    //默认是0
                    break;
            }
            paramsMap.put("token", token);
            url = UrlUtils.plusExtendUrlParam(url, paramsMap);

            // With downloadedSize 1024, for example, the header value is "bytes=1024-".
            BaseBuilder builder = YYHttpClient.get().url(url)
                    .addHeader("Content-Range", "bytes=" + downloadedSize + "-");

            try {
                // execute() runs synchronously, so onSuccess or onError has already run, and
                // isSuccess is set, before doDownLoad returns.
                Response response = builder.build().execute();

                File file = fileCallBack.parseNetworkResponse(response);
                fileCallBack.onSuccess(file);

            } catch (Exception e) {
                // Any exception from the request or from writing the file lands here, with a null
                // request passed to the listener.
                fileCallBack.onError(null, e);
            }
        } else {
            fileCallBack.onError(null, new Exception("file can not create"));
        }
    }

    public boolean syncDownLoad(final Context context, final YYMessage entity, final int downMark) {
        String token = YYIMPreferenceConfig.getInstance().getString(YYIMConfigConstants.TOKEN, "");
        doDownLoad(context, entity, downMark, token);
        return isSuccess;
    }

    private void doDownLoad(final Context context, final YYMessage entity, final int downMark, String token) {
        // 当前下载状态
        if(entity.getType() == 4){
            entity.setRes_status(3);
            YYIMChatDBUtil.updateMessage(MessageDBTable.getContentURI(entity.get_id()),
                    entity.toContentValues());
        }
        // The URL is built before the directory check, but it is used only if that check passes.
        String url = JUMPHelper.getFullFilePath(entity.getChatContent().getAttachId());
        final File downloadDir = YMStorageUtil.getCachePath(context, entity.getType());
        String filepath = entity.getChatContent().getAttachId()
                + '.'
                + entity.getChatContent().getFileExtension();
        if (downMark == DOWNLOAD_ORIGINAL) {
            filepath = FileUtils.appendFileName(filepath,"_original");
        } else if (downMark == DOWNLOAD_THRUMB) {
            filepath = FileUtils.appendFileName(filepath,"_thrumb");
        }
        final File downloadFile = new File(downloadDir, filepath);

        long downLoadedSize = 0;
        if (downloadFile.exists()) {
            downLoadedSize = downloadFile.length();
        }

        FileCallBack fileCallBack = new FileCallBack(downloadFile) {
            @Override
            public void onProgress(int bytesWritten, int totalSize) {
                if (callBack != null) {
                    callBack.onProgress(bytesWritten, totalSize);
                }
            }

            @Override
            public void onError(Request request, Throwable e) {
                isSuccess = false;
                YYIMLogger.d(TAG, e);
                // 修改Message信息
                entity.setRes_status(2);
                YYIMChatDBUtil.updateMessage(MessageDBTable.getContentURI(entity.get_id()),
                        entity.toContentValues());
                if (callBack != null) {
                    callBack.onFailure(request, e);
                }
            }

            @Override
            public void onSuccess(File file) {
                isSuccess = true;
                localPath = file.getAbsolutePath();
                YYIMLogger.d("下载成功！");
                // 修改状态为下载
                ContentValues values = new ContentValues();
                // The column depends on downMark: compressed goes to COLUMN_RES_LOCAL, thumbnail
                // to COLUMN_RES_THUMB_LOCAL, and any other mark, including original, to
                // COLUMN_RES_ORIGINAL_LOCAL; status 1 is written in the same update.
                if (downMark == DOWNLOAD_COMPRESS) {
                    values.put(MessageDBTable.COLUMN_RES_LOCAL, localPath);
                } else if (downMark == DOWNLOAD_THRUMB) {
                    values.put(MessageDBTable.COLUMN_RES_THUMB_LOCAL, localPath);
                } else {
                    values.put(MessageDBTable.COLUMN_RES_ORIGINAL_LOCAL, localPath);
                }
                values.put(MessageDBTable.COLUMN_RES_STATUS, 1);
                YYIMChatDBUtil.updateMessage(MessageDBTable.getContentURI(entity.get_id()), values);
                // 修改信息
                entity.setRes_local(localPath);
                // 插入数据库
                YYFile object = new YYFile(entity);
                YYIMChatDBUtil.insertFile(object);

                if (callBack != null) {
                    callBack.onSuccess(file.getAbsolutePath());
                }
            }
        };

        if (isInsideDir(downloadDir, downloadFile) && YMStorageUtil.checkDirPath(downloadDir)) {
            Map<String, String> paramsMap = new HashMap<>();
            String fromUser;
            if (YYIMSessionManager.getInstance().isAnonymous()) {
                //匿名用户
                fromUser = JUMPManager.getInstance().getConnection().getUser();
            } else {
                fromUser = YYIMSessionManager.getInstance().getFullAccount();
            }
            paramsMap.put("fromUser", fromUser);

            switch (downMark) {
                case DOWNLOAD_ORIGINAL:
                    paramsMap.put("mediaType", "1");
                    break;
                case DOWNLOAD_THRUMB:
                    paramsMap.put("mediaType", "2");
                    break;
                case DOWNLOAD_COMPRESS:
                    //默认是0
                    break;
            }
            paramsMap.put("token", token);

            url = UrlUtils.plusExtendUrlParam(url, paramsMap);

            BaseBuilder builder = YYHttpClient.get().url(url)
                    .addHeader("Content-Range", "bytes=" + downLoadedSize + "-");

            try {
                Response response = builder.build().execute();
                File file = fileCallBack.parseNetworkResponse(response);
                fileCallBack.onSuccess(file);
            } catch (Exception e) {
                fileCallBack.onError(null, e);
            }
        } else {
            fileCallBack.onError(null, new Exception("file can not create"));
        }
    }

    /**
     * Stores the listener, then fetches the token; the download runs in whichever thread delivers
     * the token callback, and a token error reaches the listener as a YYIMMessageException
     * carrying errCode.
     */
    public void downLoad(final Context context, final String attachId, final String fileExtend, final int type, final int downMark, final ResHttpCallBack.ResDownloadCallBack yyimCallBack) {
        setCallBack(yyimCallBack);
            YYIMSessionManager.getInstance().getToken(false, new YYIMCallBack() {
                @Override
                public void onError(int errNo, String errCode) {
                    if (callBack != null) {
                        callBack.onFailure(null, new YYIMMessageException(errCode));
                    }
                }

                @Override
                public void onSuccess(Object object) {
                    // The token callback delivers the token as an Object, which is cast to String
                    // here.
                    String token = (String) object;
                    doDownLoad(context, attachId, fileExtend, type, downMark, token);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });

    }

    /**
     * Same token-then-download flow as the id-based overload, but the message variant also updates
     * the database.
     */
    public void downLoad(final Context context, final YYMessage entity, final int downMark, final ResHttpCallBack.ResDownloadCallBack yyimCallBack) {
        setCallBack(yyimCallBack);
        YYIMSessionManager.getInstance().getToken(false, new YYIMCallBack() {
            @Override
            public void onError(int errNo, String errCode) {
                if (callBack != null) {
                    callBack.onFailure(null, new YYIMMessageException(errCode));
                }
            }

            @Override
            public void onSuccess(Object object) {
                String token = (String) object;
                doDownLoad(context, entity, downMark, token);
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });

    }

    /**
     * The separator is appended so that a directory "/cache/img" does not accept a file under
     * "/cache/img2"; if a canonical path cannot be resolved, the file is treated as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reflects only the most recent finished download on this instance.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Returns null until a download on this instance succeeds.
     */
    public String getFilePath() {
        return localPath;
    }
}
