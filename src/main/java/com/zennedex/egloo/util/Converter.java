/*
 * Static helpers that move a date string between two SimpleDateFormat patterns, check an email
 * address against a regular expression, decode Base64 text, and pack boolean flags into bytes.
 */
package com.zennedex.egloo.util;

import android.util.Base64;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Converter {

    /**
     * Both formatters use the default locale and time zone; when s cannot be parsed, the stack
     * trace is printed and null is returned.
     */
    public static String StringFormat(String s, String PreviousFormat, String AfterFormat) {
        Date ret_date = null;
        Date to = null;

        SimpleDateFormat sdf = new SimpleDateFormat(PreviousFormat);
        try {
            to = sdf.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (to == null) return null;

        String ret = sdf.format(to);

        try {
            ret_date = sdf.parse(ret);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat AfterSdf = new SimpleDateFormat(AfterFormat);
        return AfterSdf.format(ret_date);
    }

    public static boolean isEmailValid(String email) {
        String expression = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }

    public static byte[] getBase64decode(String base64String) {
        return Base64.decode(base64String, Base64.DEFAULT);
    }

    public static byte[] toBytes(boolean[] bitData) {
        int bytes = bitData.length / 8;

        byte[] data = new byte[bytes];

        // Each run of eight flags becomes one byte, with the first flag in the most significant
        // bit, and flags beyond the last full group of eight are dropped; for example, true
        // followed by six false and then true gives 128|1 = 0x81.
        for (int k = 0; k < bytes; ++k)
            for (int i = 0; i < 8; ++i)
                if (bitData[k * 8 + i])
                    data[k] |= (128 >> i);

        return data;
    }


}
