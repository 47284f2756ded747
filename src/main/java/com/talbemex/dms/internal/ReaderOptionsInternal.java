/*
 * Holds string keys for reader options, each constant's value spelled exactly like its name. The
 * class has only static constants and no logic, so any lookup by these keys depends on that exact
 * text, and changing a value would change the key that callers and stored options use.
 */
package com.talbemex.dms.internal;

// DMS ReaderOptions used internally by the SDK.
public class ReaderOptionsInternal
{
    /**
     * The OptionValue constants follow the same rule as the OptionEntry keys, with the value equal
     * to the name.
     */
    static public final String OptionValue1 = "OptionValue1";

    static public final String OptionEntry1 = "OptionEntry1";

    static public final String OptionEntry24         = "OptionEntry24";
    static public final String OptionEntry25         = "OptionEntry25";

    static public final String OptionEntry2          = "OptionEntry2";
    static public final String OptionEntry17         = "OptionEntry17";
    static public final String OptionEntry18         = "OptionEntry18";
    static public final String OptionEntry9          = "OptionEntry9";

    static public final String OptionEntry7          = "OptionEntry7";

    static public final String OptionEntryPS       = "OptionEntryPS";

    static public final String OptionEntryKB     = "OptionEntryKB";

    static public final String OptionEntry19      = "OptionEntry19";

    public static final String OptionEntry3     = "OptionEntry3";

    /**
     * CameraKbJson is the only key here named neither OptionEntry nor OptionValue, and it keeps
     * the same name-equals-value rule.
     */
    public static final String CameraKbJson     = "CameraKbJson";

    public static final String OptionEntryUN    = "OptionEntryUN";

    public static final String OptionEntry4     = "OptionEntry4";

    public static final String OptionEntry21    = "OptionEntry21";

    public static final String OptionEntry22     = "OptionEntry22";

    static public final String OptionEntry6     = "OptionEntry6";

    static public final String OptionEntry23   = "OptionEntry23";
    static public final String OptionEntry12   = "OptionEntry12";

    static public final String OptionEntry8 = "OptionEntry8";
    static public final String OptionEntry16 = "OptionEntry16";

    static public final String OptionValue2 = "OptionValue2";
    static public final String OptionValue3 = "OptionValue3";

    static public final String OptionEntry11 = "OptionEntry11";
    static public final String OptionEntry20 = "OptionEntry20";
}
