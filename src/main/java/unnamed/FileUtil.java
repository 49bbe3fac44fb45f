/*
 * Static helpers for Android file work: appending lines to a text log, reading a whole file,
 * deleting and sizing file trees, choosing a cache directory, creating a no-media marker, and
 * writing bitmaps either to a given path or into the shared pictures collection. The methods keep
 * no shared state. Each opens and closes its own streams and reports failures by logging or
 * printing the stack trace rather than throwing. logToFile builds on appendToFile, deleteDirectory
 * recurses through itself and deleteFile, and getFolderSize and getFileSize call each other to
 * walk a tree. Literal strings such as log tags, keys and messages come from StringDecoder.decode.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * file util method
 */
public class FileUtil {
    /**
     * Returns the piece after the last decoded separator in path, and a path with no separator
     * comes back whole.
     */
    public static String lastSegment(String path) {
        String[] tmp = path.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // split never returns null, so the length check is what matters: String.split drops
        // trailing empty pieces, so a path made only of separators gives an empty array and the
        // method returns null.
        if (null != tmp && tmp.length > 0) {
            return tmp[tmp.length - 1];
        }
        return null;
    }

    /**
     * 追加文件
     */
    public static void appendToFile(String fileName,
                                    String content) {
        // 打开⽂本日志文件，追加log信息
        File file = new File(fileName);
        // A failure to create the file is only logged and the write below still runs;
        // FileOutputStream in append mode creates a missing file itself or fails on its own.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        BufferedWriter writer = null;
        try {
            // 打开⽂本日志文件，追加log信息
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
            // The whole content is written, then the platform line separator, so each call adds
            // one line as long as content holds no line breaks.
            writer.write(content, 0, content.length());
            // 换行
            writer.newLine();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Closing in finally flushes buffered text even when the write threw; close errors are
            // logged and not rethrown.
            if (null != writer) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Prefixes the text with DateUtils.getCurrentDateTime() and a space, then appends it as one
     * line via appendToFile, so file creation and error handling are the same as there.
     */
    public static void logToFile(String fileName,
                                 String str) {
        appendToFile(fileName, DateUtils.getCurrentDateTime() + " " + str);
    }

    /**
     * 获取应用的缓存路径
     */
    public static String getDiskCachePath(Context context) {
        // External cache is preferred when the storage state equals the decoded value or external
        // storage is built in. Otherwise, or when the external cache directory is null or missing,
        // the internal cache directory is used. Null comes back only if that one is also
        // unavailable.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File file = context.getExternalCacheDir();
            if (null != file && file.exists()) {
                return file.getPath();
            }
        }
        File file = context.getCacheDir();
        if (null != file && file.exists()) {
            return file.getPath();
        }
        return null;
    }

    /**
     * 读取文件内容
     */
    public static String readFileToString(String filePathName) {
        // Starting from an empty string means a directory or an unopenable file returns "", and a
        // read error returns whatever was read so far instead of null.
        String result = "";
        File file = new File(filePathName);
        if (file.isDirectory())
            return result;    // 如果是文件夹，直接返回
        InputStream is = null;
        BufferedReader bufferedReader = null;
        try {
            is = new FileInputStream(file);
            InputStreamReader inputStreamReader = new InputStreamReader(is);
            bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Each line gets "\n" appended, so a file holding the lines a and b yields
                // "a\nb\n" whatever its original line endings were.
                result += line + "\n";
            }
        } catch (Exception e) {
            // Errors are logged at debug level and swallowed, so the caller cannot tell a failed
            // read from an empty file.
            Log.d(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * @param rootFolder 需要删除的根目录
     */
    public static boolean deleteDirectory(String rootFolder) {
        String rootDir;
        if (!rootFolder.endsWith(File.separator)) {
            rootDir = rootFolder + File.separator;
        } else {
            rootDir = rootFolder;
        }
        boolean flag = true;
        File file = new File(rootDir);
        // Returns false when the path is missing or is a plain file; only directories are removed
        // here.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            // 遍历删除文件夹下的所有文件(包括子目录)
            if (files != null) {
                // Files go through deleteFile and subfolders recurse, and the first failure stops
                // the loop, leaving the remaining entries in place.
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isFile()) {
                        // 删除文件
                        flag = deleteFile(files[i].getAbsolutePath());
                        if (!flag)
                            break;
                    } else {
                        // 递规的方式删除文件夹
                        flag = deleteDirectory(files[i].getAbsolutePath());
                        if (!flag)
                            break;
                    }
                }
            }

            // The directory itself is deleted only after every child is gone, because File.delete
            // fails on a non-empty directory.
            if (!flag)
                return false;
            // 删除当前空目录
            if (file.delete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除⽂文件
     */
    public static boolean deleteFile(String filePathAndName) {
        // Null, empty or whitespace-only paths are rejected before any File is built.
        if (null == filePathAndName || "".equals(filePathAndName.trim())) {
            return false;
        }
        boolean flag = false;
        File file = new File(filePathAndName);
        // A file that does not exist reports false, so deleteDirectory treats an entry that
        // vanished during the walk as a failure.
        if (file.exists()) {
            flag = file.delete();
        }
        return flag;
    }

    /**
     * Gives a plain file's length, or for a directory the total over its whole tree with no filter
     * applied.
     */
    public static long getFileSize(File file) {
        return getFolderSize(file, null);
    }

    /**
     * Makes sure the directory exists, then places an empty marker file with the decoded name
     * inside it. An existing directory or marker is left untouched, and mkdirs failures are not
     * reported.
     */
    public static void createNoMediaDir(String noMediaPath) {
        File dir = new File(noMediaPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File nomediaFile = new File(noMediaPath, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!nomediaFile.exists()) {
            try {
                nomediaFile.createNewFile();
            } catch (Exception o) {
                o.printStackTrace();
            }
        }
    }

    /**
     * A null or missing path counts as 0 bytes, a plain file as its length, and a directory as the
     * sum of its entries. The filter limits only the top-level listing, because each entry is
     * measured through getFileSize, which passes null.
     */
    public static long getFolderSize(File folderPath, FilenameFilter filenameFilter) {
        long length = 0;
        if (folderPath == null || !folderPath.exists()) {
            return length;
        }
        if (!folderPath.isDirectory()) {
            length = folderPath.length();
        }
        else {
            File[] files = folderPath.listFiles(filenameFilter);
            // listFiles returns null on an I/O error or a lack of permission, and that directory
            // then counts as 0.
            if (files != null) {
                for (File file : files) {
                    length += getFileSize(file);
                }
            }
        }
        return length;
    }

    /**
     * When the permission named by the decoded string is granted, this saves bmp into the shared
     * pictures collection; otherwise it only shows a short toast. On Android 10 and later it
     * inserts a MediaStore row and writes through the returned URI. Earlier versions write a real
     * file under external storage, then register it with the media provider and send a broadcast.
     */
    public static void saveImageToGallery(Context context,
                                          Bitmap bmp,
                                          boolean showTip,
                                          String dir,
                                          Bitmap.CompressFormat compressFormat) {
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            // 适配Android 10
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = AppContext.getApplication().getContentResolver();
                ContentValues values = new ContentValues();
                // The extension depends only on whether compressFormat is PNG; any other format,
                // such as WEBP, gets the second decoded value.
                String extension = compressFormat == Bitmap.CompressFormat.PNG ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                String displayName = dir + StringDecoder.decode(new byte[]{}, new byte[]{}) + extension;
                String mimeType = StringDecoder.decode(new byte[]{}, new byte[]{}) + extension;
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayName);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mimeType);
                // dir fills one field of the row, the standard pictures directory fills another,
                // and dir is also the start of the display name built above.
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dir);
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.DIRECTORY_PICTURES);

                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (null != uri) {
                    // try-with-resources closes the stream. If openOutputStream returns null,
                    // nothing is written and no toast is shown.
                    try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                        if (null != outputStream) {
                            // Quality 100 is the highest setting; lossless PNG ignores it.
                            bmp.compress(compressFormat, 100, outputStream);
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    catch (IOException o) {
                    }
                }
                else {
                    // A null URI means the row insert failed, and the user gets a toast instead of
                    // an exception.
                    ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            else {
                // The default path joins the external storage root, decoded pieces and dir; the
                // two checks below replace it when Build.BRAND equals particular decoded values.
                File file = new File(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dir + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    file = new File(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dir + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    file = new File(Environment.getExternalStorageDirectory().getPath() + StringDecoder.decode(new byte[]{}, new byte[]{}) + dir + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                try {
                    File dirFile = file.getParentFile();
                    // The parent directory and an empty file are created first so the stream below
                    // has a target. Failures are printed, and the write is still attempted.
                    if (!dirFile.exists()) {
                        // 先得到⽂文件的上级目录，并创建上级目录，在创建⽂文件
                        dirFile.mkdirs();
                    }
                    if (!file.exists()) {
                        // 再创建⽂文件
                        file.createNewFile();
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                }

                // A FileNotFoundException when the stream opens skips the write, the toast, the
                // MediaStore insert and the broadcast alike.
                try {
                    // get file output stream
                    FileOutputStream fos = new FileOutputStream(file);
                    // compress
                    boolean success = bmp.compress(compressFormat, 100, fos);
                    // flush and close
                    try {
                        fos.flush();
                        fos.close();
                    }
                    catch (FileNotFoundException ex) {
                        ex.printStackTrace();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }

                    // success toast tip
                    if (success) {
                        // showTip is read only on this branch; the Android 10 branch shows its
                        // toast whenever a stream opened.
                        if (showTip)
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    // 通知图片库更新
                    try {
                        // Registers the written file with the media provider by its absolute path.
                        // Errors are printed, and the broadcast below still goes out.
                        ContentValues values = new ContentValues();
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), file.getAbsolutePath());
                        values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The broadcast carries a file URI built from the same path that was just
                    // written.
                    context.sendBroadcast(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.fromFile(new File(file.getPath()))));
                }
                catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        else {
            // The permission is missing, so nothing is written.
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Writes bitmap to savePath, creating parent directories and the file when absent;
     * FileOutputStream truncates any existing file. Every error is printed and swallowed, so the
     * caller gets no success signal.
     */
    public static void saveBitmap(Bitmap bitmap,
                                     String savePath,
                                     Bitmap.CompressFormat format) {
        FileOutputStream fos = null;
        try {
            File file = new File(savePath);
            if (!file.exists()) {
                try {
                    File dirFile = file.getParentFile();
                    // The null check covers a bare file name that has no parent directory.
                    if (null != dirFile && !dirFile.exists()) {
                        // 先得到⽂文件的上级目录，并创建上级目录，在创建⽂文件
                        dirFile.mkdirs();
                    }
                    file.createNewFile();
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fos = new FileOutputStream(savePath);
            //         可以更改格式
            bitmap.compress(format, 100, fos);
            // 100表示不进行压缩
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Flush and close run in finally, so a failed compress still releases the file handle.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
