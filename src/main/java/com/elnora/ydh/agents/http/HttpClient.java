/*
 * Streams a URL into a file on a new thread for each call and reports to a callback. Every
 * callback gets the caller's code, so one callback can serve several downloads. A response that is
 * not 2xx calls onError. Each chunk written calls onProgress with done set to false. After the
 * streams close, onProgress runs once with done set to true, and then onSuccess. An IOException at
 * any step, including a malformed URL, also calls onError. All callbacks run on the worker thread,
 * never on the caller's thread.
 */
package com.elnora.ydh.agents.http;

import com.elnora.ydh.agents.data.bean.base.MResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpClient {

    /**
     * Created eagerly when the class loads. It holds no state, so concurrent downloads share
     * nothing but the class.
     */
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * Downloads url into savePath on a background thread. The callback runs on that thread.
     */
    public void downloadFile(String url, String savePath, int code, DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // Integer division keeps only 2xx codes: 204/100 is 2 and passes, while
                        // 304/100 is 3 and goes to onError.
                        if (conn.getResponseCode() / 100 != 2) {
                            callback.onError(code);
                            return;
                        }
                        File file = new File(savePath);
                        long progress = 0;
                        // Opening the FileOutputStream creates the file or truncates an existing
                        // one. try-with-resources closes both streams before the final progress
                        // call.
                        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                // A running byte total, not a percentage. For example, after two
                                // full reads of 8192 bytes it is 16384.
                                progress += read;
                                callback.onProgress(progress, false, code);
                            }
                        }
                        // Repeats the final total with done set to true, so a listener can tell
                        // the end apart from the last chunk.
                        callback.onProgress(progress, true, code);
                        callback.onSuccess(file, code);
                    } finally {
                        // Runs on every path, including the early return for a non-2xx code.
                        conn.disconnect();
                    }
                } catch (IOException e) {
                    // Only IOException is caught. A RuntimeException thrown by a callback ends the
                    // thread without calling onError.
                    callback.onError(code);
                }
            }
        }).start();
    }

    public interface DownloadCallback {
        void onProgress(long progress, boolean done, int code);

        void onSuccess(File file, int code);

        void onResponse(MResponse body, int code);

        void onError(int code);
    }
}
