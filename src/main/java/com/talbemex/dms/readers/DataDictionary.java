/*
 * Holds a string-keyed map of arbitrary values, with string constants naming common keys; it is
 * filled through setValue and read through getValue, getKeys or getMap.
 */
package com.talbemex.dms.readers;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Dictionary for data and properties
 */
public class DataDictionary {

  public static final String Decode = "Decode_";
  public static final String Rotation = "_Rotation";
  public static final String Scale = "_Scale";
  public static final String Decoder_Barcode = "Barcode";
  public static final String Decoder_ImageTalbemex = "ImageTalbemex";
  public static final String Decoder_AudioTalbemex = "AudioTalbemex";
  public static final String ReadRegion = "ReadRegion";
  public static final String DistanceFromCenterSquared = "DistanceFromCenterSquared";

  private HashMap values;

  public DataDictionary() {
    values = new HashMap();
  }

  /**
   * Copies the other dictionary's entries into a new map, so later puts on either side do not
   * affect the other; the stored values themselves are shared.
   */
  public DataDictionary(DataDictionary dictionary) {
    values = new HashMap();
    values.putAll(dictionary.values);
  }

  public void clear() {
    values.clear();
  }

  public DataDictionary copy() {
    DataDictionary copy = new DataDictionary();
    copy.values = (HashMap) values.clone();
    return copy;
  }

  public Set<String> getKeys() {
    return values.keySet();
  }

  /**
   * Returns the backing map itself, so changes made through it alter this dictionary.
   */
  public Map<String, Object> getMap() {
    return values;
  }

  public Object getValue(String key) {
    return values.get(key);
  }

  public void setValue(String key, Object value) {
    values.put(key, value);
  }
}
