package com.talbemex.dms.readers;

import java.util.HashMap;
import java.util.Set;

/**
 * Key/value options used to configure readers.
 */
public class ReaderOptions {

  /**
   * Read distance for traditional barcodes.
   */
  public static final String TraditionalBarcodeReadDistance = "TraditionalBarcodeReadDistance";

  /**
   * Enables image frame storage.
   */
  public static final String EnableImageFrameStorage = "EnableImageFrameStorage";

  /**
   * Interval for scanning inverted (negative-image) barcodes.
   */
  public static final String InvertedBarcodeInterval = "InvertedReadInterval";

  /**
   * Minimum length of ITF barcodes.
   */
  public static final String ITF_BarcodeMinLength = "ITF_BarcodeMinLength";
  public static final String Distance_Far = "Distance_Far";
  public static final String Distance_Near = "Distance_Near";
  public static final String Distance_FullRange = "Distance_FullRange";
  public static final String EnablePlasticsReading = "EnablePlasticsReading";
  /**
   * Every value is stored as a String; int values are converted when set.
   */
  private final HashMap values = new HashMap();

  public static int getIntegerValue(ReaderOptions options, String option, int defaultValue) {
    int value = defaultValue;

    if (options != null) {
      // A missing option or unparsable text falls back to defaultValue.
      String temp = options.getValue(option);
      if (temp != null) {
        try {
          value = Integer.parseInt(temp);
        } catch (NumberFormatException ex) {
          value = defaultValue;
        }
      }
    }

    return value;
  }

  public static String getStringValue(ReaderOptions options, String option, String defaultValue) {
    String value = defaultValue;

    if (options != null) {
      // A missing option yields defaultValue; null options yield it too.
      value = options.getValue(option);
      if (value == null) {
        value = defaultValue;
      }
    }

    return value;
  }

  /**
   * True when the key has a value, whatever that value is.
   */
  public static boolean isOptionPresent(ReaderOptions options, String option) {
    boolean result = false;

    if (options != null) {
      String value = options.getValue(option);
      if (value != null) {
        result = true;
      }
    }

    return result;
  }

  /**
   * Exact, case-sensitive string match; false when options or the key is missing.
   */
  public static boolean isOptionSet(ReaderOptions options, String option, String value) {
    boolean result = false;

    if (options != null) {
      String value_option = options.getValue(option);
      if (value_option != null) {
        result = value_option.equals(value);
      }
    }

    return result;
  }

  public Set<String> getKeys() {
    return values.keySet();
  }

  /**
   * Returns option value for given option.
   *
   * @param option option key value to lookup
   * @return option value or null if missing or invalid
   */
  public String getValue(String option) {
    return (String) values.get(option);
  }

  /**
   * Sets the option value for given option.
   *
   * @param option option key value to use
   * @param value  option string value to set
   */
  public void setValue(String option, String value) {
    values.put(option, value);
  }

  /**
   * Sets the option value for given option.
   *
   * @param option option key value to use
   * @param value  option int value to set
   */
  public void setValue(String option, int value) {
    values.put(option, Integer.toString(value));
  }
}
