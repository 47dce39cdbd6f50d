/*
 * Writes an HTTP response body to a fixed file and reports progress through the subclass.
 * parseNetworkResponse only writes the file and returns it; onError and onSuccess are left for the
 * caller to invoke.
 */
package com.galnovex.sns.im.http.utils.callback;

import com.galnovex.sns.im.http.Request;
import com.galnovex.sns.im.http.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**把响应写入文件的回调*/
public abstract class FileCallBack {

    private final File file;

    public FileCallBack(File file) {
        this.file = file;
    }

    public abstract void onProgress(int bytesWritten, int totalSize);

    public abstract void onError(Request request, Throwable e);

    public abstract void onSuccess(File file);

    /**
     * Writes the body into the file, reporting onProgress(bytes so far, content length).
     * @throws IOException for a status outside 2xx, before anything is written
     */
    public File parseNetworkResponse(Response response) throws IOException {
        // The body is closed on every path, including the status throw. try-with-resources accepts
        // a null body, which only comes with statuses of 400 and up, and those throw before any
        // read.
        try (InputStream in = response.body()) {
            // Any status outside 200 to 299 throws here, before the file is opened, so no file is
            // created for a failed response.
            if (response.code() < 200 || response.code() >= 300) {
                throw new IOException("HTTP status " + response.code());
            }
            // Content-Length is -1 when it is unknown and is passed on unchanged as the total; a
            // 16-byte body reports 16.
            int total = (int) response.contentLength();
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int written = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    // Each read returns at most 8192 bytes and may return fewer, so steps need not
                    // be even; one 16-byte read gives a single onProgress(16, 16).
                    onProgress(written, total);
                }
            }
            return file;
        }
    }
}
