package com.talbemex;

import com.talbemex.dms.R;
import com.talbemex.dms.internal.SdkInitProvider;

import java.util.Locale;

/**
 * String related utils methods.
 *
 */
public abstract class StringUtils2 {
    /**
     * Returns True for null, "null", and zero length strings
     */
    public static boolean isNullOrEmpty(String theString) {
        // The literal string "null" also counts as empty.
        return (theString == null || theString.equals("null") || theString.length() == 0 ? true : false);
    }

    /**
     * zeroPad utility function pads the string if < desired length; truncates if > desired length
     *
     * @param val - string to be zero padded
     * @param len - desired length
     * @return the padded string
     */

    public static String zeroPad(String val, int len) {
        // A null val throws NullPointerException.
        int total = len - val.length();
        StringBuilder b;
        if (total > 0) {
            b = new StringBuilder(val);
            for (int i = 0; i < total; i++) {
                b.insert(0, "0");
            }
        } else if(total < 0) {
            //Shorten the string if its length is greater than desired length
            return val.substring(-total);
        } else {
            // total == 0, strings lengths equal
            return val;
        }
        return b.toString();
    }

    public static String invalidOptionMessage(String option){
        return String.format(
                Locale.US,
                SdkInitProvider.getAppContext().getResources().getString(R.string.error_dms_reader_invalid_option),
                option);
    }

}
