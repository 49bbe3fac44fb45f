/*
 * Static helpers for file and Android asset I/O: recursive deletion, saving a Bitmap, reading a
 * file, asset or byte array into a String, and writing strings or bytes to a path. The writers
 * call ensureFile first so missing parent folders and the target file exist before a stream opens.
 * The readers append lines without their line breaks. Errors are caught and printed, then reported
 * as null, false or whatever text was read so far instead of being thrown. closeQuietly closes
 * streams in finally blocks.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class FileUtils3 {
    public FileUtils3() {
    }

    /**
     * Empties a directory first because File.delete fails on a non-empty directory. For a plain
     * file, deleteChildren returns at once and the file itself is deleted. The delete result is
     * ignored, so callers get no signal of failure.
     */
    public static void deleteFile(String path) {
        try {
            deleteChildren(path);
            File file = new File(path);
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false when path is missing or is not a directory. It returns true only when at least
     * one subdirectory was found; deleting plain files alone leaves the flag false.
     */
    public static boolean deleteChildren(String path) {
        boolean flag = false;
        File dir = new File(path);
        if (!dir.exists()) {
            return flag;
        } else if (!dir.isDirectory()) {
            return flag;
        } else {
            String[] tempList = dir.list();
            File temp = null;
            for(int i = 0; i < tempList.length; ++i) {
                // Avoids a doubled separator: "/a/" gives "/a/b", while "/a" gets a separator
                // inserted to form "/a" + "/" + "b".
                if (path.endsWith(File.separator)) {
                    temp = new File(path + tempList[i]);
                } else {
                    temp = new File(path + File.separator + tempList[i]);
                }

                if (temp.isFile()) {
                    temp.delete();
                }

                // A file deleted just above no longer passes isDirectory, so each entry takes at
                // most one branch. A subdirectory is emptied recursively and then removed through
                // deleteFile, whose own deleteChildren pass finds it already empty. Both paths are
                // joined with a decoded separator.
                if (temp.isDirectory()) {
                    deleteChildren(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempList[i]);
                    deleteFile(path + StringDecoder.decode(new byte[]{}, new byte[]{}) + tempList[i]);
                    flag = true;
                }
            }

            return flag;
        }
    }

    /**
     * Compresses the bitmap into the file at the given path.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        // Null or recycled bitmaps, an empty path and a null format all return false before the
        // filesystem is touched.
        if (bitmap != null && !bitmap.isRecycled() && !TextUtils.isEmpty(path) && format != null) {
            boolean saved = false;
            FileOutputStream fos = null;

            try {
                // ensureFile creates parent folders so FileOutputStream can open the path. Quality
                // 100 is the highest compress quality, and lossless formats ignore it.
                ensureFile(path);
                fos = new FileOutputStream(path);
                saved = bitmap.compress(format, 100, fos);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                closeQuietly(fos);
            }

            return saved;
        } else {
            return false;
        }
    }

    /**
     * Tolerates null and logs instead of throwing, so it can run in finally blocks, including on
     * both a reader and the reader it wraps.
     */
    private static void closeQuietly(Closeable fos) {
        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Reads the bytes as text, unzipping them first when they start with the GZIP magic number.
     */
    public static String decompressToString(byte[] data) {
        // Requires at least two bytes, since data[0] and data[1] are read unconditionally.
        int magic = 0;
        byte[] header = new byte[]{data[0], data[1]};
        // 8075 == 0x1f8b, the GZIP header
        magic = header[0] << 8 | header[1] & 0xff;
        boolean GZIP = magic == 8075;
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;

        try {
            InputStream byteArrayInputStream = new ByteArrayInputStream(data);
            if (GZIP) {
                inputStream = new GZIPInputStream(byteArrayInputStream);
            } else {
                inputStream = byteArrayInputStream;
            }

            // Decodes with the charset named by the decoded string and a 1000-char buffer; lines
            // are concatenated without their line breaks.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StringDecoder.decode(new byte[]{}, new byte[]{})), 1000);

            String line = null;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            // Closed here on success and again in finally, which the Closeable contract allows.
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }

        // After a read or decompression error, returns the text gathered before the failure,
        // possibly empty.
        return stringBuilder.toString();
    }

    /**
     * Returns null for an empty path or a missing file; otherwise returns the lines joined without
     * separators, decoded with the platform default charset. On success the labeled block breaks
     * out to the second pair of closes; after an exception it falls through to the inner return.
     * Both return the same builder, so an error yields the text read so far.
     */
    public static String readFileToString(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            File file = new File(path);
            if (!file.exists()) {
                return null;
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                InputStreamReader inputStreamReader = null;
                BufferedReader bufferedReader = null;

                label84:
                {
                    try {
                        inputStreamReader = new InputStreamReader(new FileInputStream(file));
                        bufferedReader = new BufferedReader(inputStreamReader);

                        String line;
                        while ((line = bufferedReader.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                        break label84;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        closeQuietly(inputStreamReader);
                        closeQuietly(bufferedReader);
                    }

                    return stringBuilder.toString();
                }

                closeQuietly(inputStreamReader);
                closeQuietly(bufferedReader);
                return stringBuilder.toString();
            }
        }
    }

    /**
     * Creates missing parent folders and an empty file, leaving an existing file untouched, and
     * returns the File. Any exception gives null, including the one raised when a bare name with
     * no parent makes getParentFile return null.
     */
    public static File ensureFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            try {
                File ex = new File(path);
                File parentFolder = ex.getParentFile();
                if (!parentFolder.exists()) {
                    parentFolder.mkdirs();
                }

                if (!ex.exists()) {
                    ex.createNewFile();
                }

                return ex;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Same read loop and return rules as readFileToString, but opens the named asset through the
     * context's AssetManager. A null context or empty name gives null; a missing asset gives an
     * empty string after the exception is printed.
     */
    public static String readAssetToString(Context context, String fileName) {
        if (context != null && !TextUtils.isEmpty(fileName)) {
            StringBuilder stringBuilder = new StringBuilder();
            InputStreamReader inputStreamReader = null;
            BufferedReader bufferedReader = null;

            label88:
            {
                try {
                    inputStreamReader = new InputStreamReader(context.getResources().getAssets().open(fileName));
                    bufferedReader = new BufferedReader(inputStreamReader);

                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    break label88;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    closeQuietly(inputStreamReader);
                    closeQuietly(bufferedReader);
                }

                return stringBuilder.toString();
            }

            closeQuietly(inputStreamReader);
            closeQuietly(bufferedReader);
            return stringBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * saveContent is FileWriter's append flag: true adds to the end, false overwrites. Empty
     * content returns false without touching the file. Success breaks out of the labeled block to
     * return isSuccess as true; an exception falls through to return failedResult as false.
     */
    public static boolean writeStringToFile(String path, String content, boolean saveContent) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(content)) {
            boolean isSuccess = false;
            FileWriter fileWriter = null;

            label90:
            {
                boolean failedResult;
                try {
                    ensureFile(path);
                    fileWriter = new FileWriter(path, saveContent);
                    fileWriter.write(content);
                    isSuccess = true;
                    break label90;
                } catch (Exception e) {
                    e.printStackTrace();
                    failedResult = false;
                } finally {
                    closeQuietly(fileWriter);
                }

                return failedResult;
            }

            closeQuietly(fileWriter);
            return isSuccess;
        } else {
            return false;
        }
    }

    /**
     * Unlike writeStringToFile, this accepts an empty array, which still creates or truncates the
     * file. If ensureFile returns null, the FileOutputStream constructor throws, which lands in
     * the catch and returns false.
     */
    public static boolean writeBytesToFile(byte[] bytes, String path, boolean append) {
        if (bytes != null && !TextUtils.isEmpty(path)) {
            boolean isSuccess = false;
            FileOutputStream fileOutputStream = null;

            label98:
            {
                boolean failedResult;
                try {
                    File file = ensureFile(path);
                    fileOutputStream = new FileOutputStream(file, append);
                    fileOutputStream.write(bytes);
                    // Flushes before closeQuietly so a write failure surfaces here as false rather
                    // than being swallowed during close.
                    fileOutputStream.flush();
                    isSuccess = true;
                    break label98;
                } catch (Exception e) {
                    e.printStackTrace();
                    failedResult = false;
                } finally {
                    closeQuietly(fileOutputStream);
                }

                return failedResult;
            }

            closeQuietly(fileOutputStream);
            return isSuccess;
        } else {
            return false;
        }
    }
}
