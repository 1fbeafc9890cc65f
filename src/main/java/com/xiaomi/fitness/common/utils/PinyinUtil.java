/*
 * Turns Chinese text into pinyin with pinyin4j. Each method walks the string one char at a time:
 * chars in U+4E00–U+9FA5 are converted using the first reading pinyin4j returns, and every other
 * char is copied unchanged. getPinyinInitials and getPinyinHeadLetters keep the uppercase first
 * letter of each reading, and toPinyin keeps the whole lowercase toneless syllable. getIndexLetter
 * maps a title to a letter bucket or #.
 */
package com.xiaomi.fitness.common.utils;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {

    /**
     * 获取字符串拼音 首字母
     */
    public static String getPinyinInitials(String str) {
        // A null str throws here; e.g. "北京 Park" gives "BJ Park", since spaces and Latin letters
        // pass through.
        char[] chars = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String result = "";
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                try {
                    // A failed lookup is printed and skipped, so that char adds nothing to the
                    // result.
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    //截取第一个拼音的第一位
                    result += pinyinArray[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                result += chars[i];
            }
        }
        return result;
    }

    /**
     * 获取字符串拼音 首字母
     */
    public static String getPinyinHeadLetters(String str) {

        // Same steps and output as getPinyinInitials.
        char[] chars = str.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String result = "";
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                try {
                    String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    //截取第一个拼音的第一位
                    result += pinyinArray[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                result += chars[i];
            }
        }
        return result;
    }

    /**
     * 得到首字母
     */
    public static String getIndexLetter(String title) {
        // Only the first char decides; e.g. "apple" gives A, while "123" or a Chinese title gives
        // #. An empty title throws StringIndexOutOfBoundsException.
        String firstLetter = title.substring(0, 1).toUpperCase();
        if (firstLetter.matches("[A-Z]")) {//匹配A-Z字母
            return firstLetter.toUpperCase();
        }
        return "#";
    }

    /**
     * 将字符串中的中文转化为拼音,其他字符不变
     */
    public static String toPinyin(String inputString) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as v, so 女 becomes nv.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);

        String output = "";
        // Null, empty, or the literal text "null" give "*" without any conversion.
        if ((inputString != null) && (inputString.length() > 0) && (!"null".equals(inputString))) {
            // Trimmed first, so " 中国 " gives zhongguo.
            char[] input = inputString.trim().toCharArray();
            try {
                for (char curchar : input) {
                    if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                        String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, format);
                        output += temp[0];
                    } else
                        output += java.lang.Character.toString(curchar);
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return "*";
        }
        return output;
    }

    /**
     * Null or empty input gives an empty string instead of toPinyin's "*"; the text "null" still
     * reaches toPinyin and yields "*".
     */
    public static String toPinyinSafe(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return "";
        }
        return toPinyin(inputString);
    }
}
