/*
 * Static helpers that turn numbers and text into display strings and spans for Android TextViews.
 * The count helpers parse a string and scale large values by ten thousand or a million. The price
 * helpers round half-up to two places and pass the result to formatDouble. The span helpers build
 * SpannableStringBuilders with size, color or strikethrough ranges. setWrappedText cleans text
 * with cleanText and inserts line breaks by measuring characters with the view's Paint.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class TextFormatUtils {
    /**
     * 格式化数字，过万时以1w为单位
     *
     * @param num 原数字
     * @return 格式化后的数字，解析失败时返回空字符串
     */
    public static String formatWanCount(String num) {
        String readyNum = "";
        try {
            // Null, non-digit or out-of-int-range input lands in the catch, so the empty initial
            // value is returned.
            int n = Integer.parseInt(num);
            if (n >= 10000) {
                // Example: "12345" passes n / 10000.0 = 1.2345 to the format; values below 10000,
                // negatives included, come back as the original string.
                readyNum = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), n / 10000.0);
            } else readyNum = num;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readyNum;
    }

    /**
     * 拼接两个字符串，并设置不同字号
     *
     * @param qian 前边字符串
     * @param size 前边字符串字号
     * @param hou  后面字符串
     * @param hSz  后面字符串字号
     * @return 拼接好的字符串
     */
    public static SpannableStringBuilder concatWithSizes(CharSequence qian, int size, CharSequence hou, int hSz) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(qian)).append(SpannableString.valueOf(hou));
        // Spans are set only when the joined text has at least two characters. The first span
        // covers qian and the second covers the rest, e.g. "12" plus "元" gets size on 0–2 and hSz
        // on 2–3. Sizes are in pixels, the unit of AbsoluteSizeSpan(int).
        if (builder.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
            AbsoluteSizeSpan spn = new AbsoluteSizeSpan(hSz);
            builder.setSpan(span, 0, qian.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(spn, qian.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * 拼接两个字符串，并给后边字符串添加删除线
     *
     * @param qian 前边字符串
     * @param hou  后面字符串
     * @return 拼接好的字符串
     */
    public static CharSequence concatStrikethrough(CharSequence qian, CharSequence hou) {
        CharSequence result = "" + qian + hou;
        // Text of one character or less comes back as a plain String with no span; otherwise only
        // the hou part, from qian.length() to the end, is struck through.
        if (result.length() > 1) {
            SpannableString mSpannableString = new SpannableString(result);
            mSpannableString.setSpan(new StrikethroughSpan(), qian.length(), result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return mSpannableString;
        }
        return result;
    }


    /**
     * 格式化数字，过百万或过万时按对应单位格式化
     *
     * @param num 原数字
     * @return 格式化后的数字，解析失败时返回空字符串
     */
    public static String formatCompactCount(String num) {
        String readyNum = "";
        try {
            int n = Integer.parseInt(num);
            // Checked from the larger unit down, so "2500000" formats 2.5 with the million pattern
            // and "50000" formats 5.0 with the ten-thousand pattern.
            if (n >= 1000000) {
                readyNum = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), n / 1000000.0);
            } else if (n >= 10000) {
                readyNum = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), n / 10000.0);
            } else
                readyNum = num;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readyNum;
    }

    /**
     * 依次做四次替换，再去掉与规则匹配的内容，最后去掉首尾空白
     *
     * @param text 原文本
     * @return 处理后的文本
     */
    public static String cleanText(String text) {
        // Each replacement works on the previous one's output, so reordering them can change the
        // result; text must be non-null.
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        text = text.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Compiled again on every call; every match is removed before the final trim.
        java.util.regex.Pattern p = java.util.regex.Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        java.util.regex.Matcher m = p.matcher(text);
        String strText = m.replaceAll("");
        return strText.trim();
    }

    /**
     * 按控件宽度设置自动换行的文本
     *
     * @param view 待设置控件
     * @param text 内容
     */
    public static void setWrappedText(TextView view, String text) {
        // Width 0 tells the overload to use the view's own measured width.
        setWrappedText(view, text, 0);
    }

    public static boolean matchesPattern(String text) {
        // matches() requires the whole text to fit the pattern, not just part of it.
        return Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(text).matches();
    }

    /**
     * 将double类型四舍五入保留两位小数，非正数按0处理
     *
     * @param number 需要进行保留小数的数值
     * @return 格式化后的数值
     */
    public static CharSequence formatPrice(double number) {
        // Zero, negatives and NaN all fail this test and are shown as formatDecimal(0).
        if (number > 0) {
            return formatDecimal(number);
        }
        return formatDecimal(0);
    }

    /**
     * 将double类型四舍五入保留两位小数
     *
     * @param number 需要进行保留小数的数值
     * @return 格式化后的数值
     */
    public static CharSequence formatDecimal(double number) {
        // new BigDecimal(double) uses the exact binary value, so 2.675 becomes 2.67 rather than
        // 2.68, while 3.14159 becomes 3.14; an infinite or NaN input makes the constructor throw
        // NumberFormatException.
        return formatDouble(new BigDecimal(number).setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue());
    }

    public static String formatDouble(double number) {
        String result = String.valueOf(number);
        // When the text ends with the decoded suffix, the value is printed again from its int
        // cast, which truncates toward zero and clamps to the int range.
        if (result.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            result = String.valueOf((int) number);
        }
        return result;
    }


    /**
     * 按给定宽度设置自动换行的文本
     *
     * @param view     待设置控件
     * @param text     内容
     * @param maxWidth 最大宽度，为0时按控件测量宽度计算
     */
    public static void setWrappedText(TextView view, String text, int maxWidth) {
        String cleaned = cleanText(text);
        Paint paint = view.getPaint();

        // 0 means no width was given. The raw text, not the cleaned one, is set and measured
        // without limits, and the usable width is that measurement minus the left and right
        // padding.
        if (maxWidth == 0) {
            view.setText(text);

            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            maxWidth = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
        }
        // Without a positive width, the raw, uncleaned text is shown unwrapped.
        if ((int) maxWidth <= 0) {
            view.setText(text);
            return;
        }
        // 在给定宽度下逐字符测量，超出宽度时插入换行
        String lines[] = cleaned.replaceAll("\r", "").split("\n");
        float lineWidth = 0;
        StringBuilder textBuilder = new StringBuilder();
        for (String line : lines) {
            if (paint.measureText(line) <= maxWidth) {
                textBuilder.append(line);
            } else {
                lineWidth = 0;
                for (int i = 0; i != line.length(); ++i) {
                    char ch = line.charAt(i);
                    lineWidth += paint.measureText(String.valueOf(ch));
                    // The second test lets a character wider than maxWidth stand alone on its
                    // line; without it, the retry below would repeat that character endlessly.
                    if (lineWidth <= maxWidth || lineWidth == paint.measureText(String.valueOf(ch))) {
                        textBuilder.append(ch);
                    } else {
                        textBuilder.append("\n");
                        // Retries the overflowing character on the fresh line. Example: with
                        // maxWidth 20 and 8-pixel characters, "abcd" becomes "ab", newline, "cd",
                        // because c brings the width to 24.
                        --i;
                        lineWidth = 0;
                    }
                }
            }
            // Each source line, wrapped or not, ends with a newline here.
            textBuilder.append("\n");
        }
        // 去掉多余的\n
        if (!cleaned.endsWith("\n")) {
            textBuilder.deleteCharAt(textBuilder.length() - 1);
        }

        view.setText(textBuilder.toString());
    }

    /**
     * 使用给定的字号创建一个SpannableStringBuilder
     *
     * @param text     文本内容
     * @param textSize 字号
     * @return 设置好字号的文本
     */
    public static SpannableStringBuilder createSizeSpanText(CharSequence text, int textSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(SpannableString.valueOf(text));
        // Text of one character or less gets no size span.
        if (builder.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(textSize);
            builder.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }


    /**
     * 使用给定的颜色创建一个SpannableStringBuilder
     *
     * @param text           文本内容
     * @param sourceCount    到第几个字符换色
     * @param sourceStrColor 换色前字体颜色
     * @param objectColor    换色后字体颜色
     * @return 设置好颜色的文本
     */
    public static SpannableStringBuilder createColorSpanText(CharSequence text, int sourceCount, int sourceStrColor, int objectColor) {
        // valueOf returns the argument itself when it already is a SpannableStringBuilder, so the
        // spans are then added to the caller's builder.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(text);
        if (text.length() > 1) {
            ForegroundColorSpan spanTextColorSource = new ForegroundColorSpan(sourceStrColor);
            // sourceCount must lie between 0 and the text length, or setSpan throws
            // IndexOutOfBoundsException. Example: "¥99" with sourceCount 1 colors "¥" with
            // sourceStrColor and "99" with objectColor.
            builder.setSpan(spanTextColorSource, 0, sourceCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan spanTextColorObject = new ForegroundColorSpan(objectColor);
            builder.setSpan(spanTextColorObject, sourceCount, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
