/*
 * Downloads a URL into a target file through a temporary file. It resumes from the temp file's
 * current length when the server's Accept-Ranges header starts with "bytes", and starts from zero
 * otherwise. saveFile drives the flow: it probes with a GET, returns early if the target already
 * has the reported length, lets openOutputStream swap in a ranged connection when resuming, copies
 * the body while reporting progress, and finally renames the temp file onto the target.
 * openOutputStream may replace the shared connection field, so the body must be read only after
 * that call.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.lzh.framework.updatepluginlib.impl.HttpException;

public class ResumableDownloader extends DownloadTask {
    private File       targetFile;
    private File       tempFile;
    /**
     * Holds the length from the first response; it is -1 when the server reports none, which keeps
     * isDownloadComplete false.
     */
    private long       contentLength;
    private HttpURLConnection connection;

    private FileOutputStream openOutputStream(URL url) throws IOException {

        // This header is read from the first connection, which saveFile has already connected.
        String acceptRanges = connection.getHeaderField("Accept-Ranges");

        if (!TextUtils.isEmpty(acceptRanges) && acceptRanges.startsWith("bytes")) {
            // range 方式断点续传
            long startPosition = tempFile.length();
            // A new connection is needed because request headers cannot be added once a connection
            // is open. configureConnection runs again because the new connection starts with
            // default settings.
            connection.disconnect();
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("RANGE", "bytes=" + startPosition + "-" + contentLength);
            configureConnection();
            connection.connect();
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                // Append mode keeps the bytes already on disk ahead of the ranged body.
                return new FileOutputStream(tempFile, true);
            } else {
                throw new HttpException(code, connection.getResponseMessage());
            }
        } else {
            // 不支持断点续传，从头下载
            tempFile.delete();
            return new FileOutputStream(tempFile, false);
        }
    }


    private void finishDownload() {
        targetFile.delete();
        tempFile.renameTo(targetFile);
        onSuccess(targetFile);
    }

    private boolean isDownloadComplete() {
        // Both checks matter: an unknown length (-1) or 0 never counts as complete, while 10000 ==
        // 10000 skips the download.
        return targetFile.length() == contentLength && contentLength > 0;
    }

    private void configureConnection() throws IOException {
        connection.setRequestProperty("Content-Type", "text/html; charset=UTF-8");
        connection.setRequestMethod("GET");
        // The request method and properties must be set before connect, so this runs before each
        // connect call.
        connection.setConnectTimeout(10000);
    }

    @Override
    public void saveFile(String updateUrl, File targetFile) throws Exception {
        this.targetFile = targetFile;
        URL url = new URL(updateUrl);
        connection = (HttpURLConnection) url.openConnection();
        configureConnection();
        connection.connect();
        int code = connection.getResponseCode();
        if (code >= 200 && code < 300) {
            contentLength = connection.getContentLength();
            // The check looks at the existing target, not the temp file, so a finished download is
            // reused without reading the body.
            if (isDownloadComplete()) {             // 下载完成
                connection.disconnect();
                connection = null;
                onSuccess(this.targetFile);
                return;
            }
            prepareTempFile();

            FileOutputStream fos = openOutputStream(url);

            // Progress counts from the bytes already in the temp file, or 0 after a restart, so a
            // resumed download reports its total progress.
            long soFarBytes = tempFile.length();
            // The body is read from whichever connection openOutputStream left in the field, which
            // is the ranged one when resuming.
            InputStream is = connection.getInputStream();
            byte[] buffer = new byte[1024 * 8];
            int len;
            long ft = System.currentTimeMillis();
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                soFarBytes += len;
                // Progress goes out at most about once per second of elapsed time, so a download
                // under a second may report none.
                if (System.currentTimeMillis() - ft > 1000) {
                    onProgress(soFarBytes, contentLength);
                    ft = System.currentTimeMillis();
                }
            }
            connection.disconnect();
            fos.close();
            connection = null;
        } else {
            connection.disconnect();
            // Any status outside 200-299 ends the call with an HttpException carrying the code and
            // message.
            throw new HttpException(code, connection.getResponseMessage());
        }

        // This is reached only after the whole body has been copied.
        finishDownload();
    }

    private void prepareTempFile() {
        tempFile = new File(String.format("", targetFile.getAbsolutePath(), contentLength));

    }
}
