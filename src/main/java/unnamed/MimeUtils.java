/*
 * Maps a URL to a MIME type by stripping fragment, query and path to leave the file name. It then
 * takes the text after the last dot and looks that extension up in Android's MimeTypeMap.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * MIME类型工具类
 */
public class MimeUtils {
    /**
     * 从URL中获取MIME类型
     *
     * @param url 链接地址
     * @return MIME类型字符串
     */
    public static String getMimeTypeFromUrl(String url) {
        String extension = extractExtension(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static String extractExtension(String url) {
        String result = url.toLowerCase();//变为小写
        if (!TextUtils.isEmpty(result)) {
            //去掉#后面的所有字段
            int sharpIndex = result.lastIndexOf('#');
            if (sharpIndex > 0) {
                result = result.substring(0, sharpIndex);
            }
            //去掉？ 后面的所有字段
            int questionIndex = result.lastIndexOf('?');
            if (questionIndex > 0) {
                result = result.substring(0, questionIndex);
            }
            //去掉/ 前面的所有字段
            int slashIndex = result.lastIndexOf('/');
            if (slashIndex >= 0) {
                result = result.substring(slashIndex + 1);
            }
            //查找.后面的所有字段,就是扩展名
            if (result.isEmpty()) return "";
            int dotIndex = result.lastIndexOf('.');
            if (dotIndex >= 0) {
                result = result.substring(dotIndex + 1);
            } else {
                result = "";
            }
        } else {
            result = "";
        }
        return result;
    }

    /**
     * 根据扩展名获取MIME类型
     *
     * @param extension 扩展名
     * @return MIME类型字符串
     */
    public static String getMimeTypeFromExtension2(String extension) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
