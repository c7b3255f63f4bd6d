/*
 * Turns Chinese characters into lower-case pinyin without tones through pinyin4j, which gives city
 * names a Latin key whose first letter groups them.
 */
package core.shop.app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Pinyin of Chinese text, for sorting city names by letter.
 */
public class PinyinUtils {

    /** Lower-case pinyin without tones; other characters are kept. */
    public static String getPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyin = null;
            try {
                // Returns null for characters that have no pinyin, such as Latin letters or
                // digits, and those are copied unchanged. For a character with several readings
                // only the first is used; for example, "北京" gives "beijing".
                pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // not reached with the format above
            }
            sb.append(pinyin != null && pinyin.length > 0 ? pinyin[0] : String.valueOf(c));
        }
        return sb.toString();
    }

    public static String getFirstLetter(String pinyin) {
        // The pinyin must not be empty, because an empty string throws
        // StringIndexOutOfBoundsException.
        return pinyin.substring(0, 1);
    }
}
