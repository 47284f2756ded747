package com.talbemex.dms.imported;

import com.talbemex.dms.payload.Payload;
import com.talbemex.PayloadUtils;

import java.math.BigInteger;
import java.util.Locale;

public class CpmBase {

  public static final char FNC1Char = 29;
  private final static char[] hexDigits = "0123456789ABCDEF".toCharArray();
  private final static char[] altHexDigits = "1C6A9D2574BE03F8".toCharArray();
  private final String cpmPath;
  private String protocol = "";
  private String grid = "";
  private String type = "";
  private String version = "";
  private String value = "";

  public CpmBase(final String path) {
    this.cpmPath = path;
    this.parseFields();
  }

  private void parseFields() {
    if (this.cpmPath == null || this.cpmPath.isEmpty()) {
      return;
    }
    // The limit of 5 keeps any further dots inside the value, so a value such as "ed2.xxx"
    // survives intact. A path with fewer than five parts throws on the missing index; the fields
    // read before it keep their parsed text and the rest stay "".
    final String[] parts = this.cpmPath.split("[.]", 5);
    try {
      this.grid = parts[0];
      this.protocol = parts[1];
      this.type = parts[2];
      this.version = parts[3];
      this.value = parts[4];
    } catch (final Exception e) {
      e.printStackTrace();
    }
  }

  public String getBarcodeValue() {
    if (is1DBarCode()) {
      return this.getValue();
    } else {
      return "";
    }
  }

  public String getCpmPath() {
    return this.cpmPath;
  }

  public String getGrid() {
    return this.grid;
  }

  /**
   * @return the cpm path with the obscured bits applied or removed. If the payload is valid, the
   *         cpm path is returned unchanged.
   *
   */
  public String getObscuredCpmPath(final boolean shouldApplyObscuredBits) {
    // A path that already forms a valid payload is returned as is, so obscuring is never applied
    // twice or reversed by mistake.
    if (PayloadUtils.isValid(new Payload(this.cpmPath))) {
      return this.cpmPath;
    }

    StringBuilder path = new StringBuilder();
    final String obscuredValue = this.obscureValueString(shouldApplyObscuredBits);
    String ver;
    if (shouldApplyObscuredBits) {
      ver = this.version + "R";
    } else {
      // Assumes the version ends with the "R" marker added when obscuring. An empty version throws
      // StringIndexOutOfBoundsException, and a version without the marker loses its real last
      // character.
      ver = this.version.substring(0, version.length() - 1);
    }
    path = path.append(this.grid).append(".").append(this.protocol).append(".").append(this.type)
        .append(".").append(ver).append(".").append(obscuredValue);
    return path.toString();
  }

  public String getProtocol() {
    return this.protocol;
  }

  /**
   * @return -1 if not applicable
   */
  public int getSubType() {
    int subType = -1;
    if (this.version == null || !this.isImageWatermark()) {
      ;
    } else {
      // Skips the leading "v", e.g. "v8" gives 8. An obscured version such as "v8R" makes parseInt
      // throw NumberFormatException.
      int ver = Integer.parseInt(this.version.substring(1));
      ver = this.applyGc42Offset(ver);
      switch (ver) {
        // WM5, WM6, and WM7 do not have subtype, so return 0
        case 5:
        case 6:
        case 7:
          // fall thru
        case 11:
          // fall thru
        case 100:
          // fall thru
        case 105:
          subType = 0;
          break;
        case 8:
          // Shifting a 64-bit value right by 58 leaves its top 6 bits, matching bitsForSubType(8)
          // = 6. For example, 0x0400000000000000 gives subtype 1.
          subType = new BigInteger(this.getValue(), 16).shiftRight(58).intValue();
          break;
        case 9:
          // Takes the low two bits of the first byte, e.g. "C3..." gives 0xC3 & 0x3 = 3, matching
          // the 2-bit width for version 9.
          subType = Integer.parseInt(this.getValue().substring(0, 2), 16) & 0x3;
          break;
      }
    }
    return subType;
  }

  public String getTypeString() {
    return this.type;
  }

  public String getValue() {
    return this.value;
  }

  /**
   * @param version: The version number of the result.
   * @param subType: The sub-type of the result. The value must be an integer starting from 0 up to
   *        (excluding) the maximum value that can be accomodated by the number of bits used for the
   *        sub-type in each payload. Some examples here: <br>
   *        1) for wm7, because there is no sub-type, the valid sub-type value is only zero. <br>
   *        2) for wm8, sub-type is 6-bit. Therefore, the valid sub-type values are between 0-63.
   *        <br>
   *        3) for wm9, sub-type is 2-bit. Therefore, the valid sub-type values are between 0-3.
   */
  public String getValueForVersionAndSubtype(final int version, final int subType) {
    String retValue = null;
    if (this.isImageWatermark()) {
      final int ver = this.applyGc42Offset(version);
      int bits = this.bitsForSubType(ver);
      if (bits < 0) {
        return null;
      }
      // A width of 0 allows only subtype 0, since 2^0 = 1. Negative subtypes are not rejected
      // here.
      if (subType >= (int) Math.pow(2, bits)) {
        return null;
      }
      // A plain substring test, so a request for v1 also matches "v11" or "v100".
      if (!this.version.contains(String.format(Locale.US, "v%d", version))) {
        // The version does not match what is requested.
        return null;
      }
      final int foundSubType = this.getSubType();
      switch (ver) {
        // WM5, WM6, and WM7 do not have subtype, so return the value itself.
        case 5:
          // fall thru
        case 6:
          // fall thru
        case 7:
          // fall thru
        case 11:
          // fall thru
        case 100:
          // fall thru
        case 105:
          retValue = this.getValue();
          break;
        case 8:
          // GIAI
          final BigInteger mask = new BigInteger("03ffffffffffffff", 16);
          final BigInteger valInt = new BigInteger(this.getValue(), 16);
          if (foundSubType == subType) {
            retValue = String.format(Locale.US, "%016X", valInt.and(mask));
          }
          break;
        case 9:
          // The sub-type sits in the first byte, so the value starts after it.
          if (foundSubType == subType) {
            retValue = this.getValue().substring(2);
          }
          break;
      }
    }
    return retValue;
  }

  public String getVersion() {
    return this.version;
  }

  public boolean is1DBarCode() {
    // The grid test alone also matches QR and PDF417 codes, so those are excluded explicitly.
    return this.grid.contains("Barcode") && !this.is2DBarCode();
  }

  public boolean is2DBarCode() {
    return this.isQRCode() || this.isPDF417();
  }

  public boolean isAudio() {
    return this.grid.contains("Audio") || this.grid.contains("AUDIO");
  }

  public boolean isCode128() {
    return this.grid.contains("Barcode") && this.protocol.contains("CODE128")
        && !this.value.startsWith(String.valueOf(CpmBase.FNC1Char));
  }

  public boolean isCode39() {
    return this.grid.contains("Barcode") && this.protocol.contains("CODE39");
  }

  public boolean isCodeITF() {
    return this.grid.contains("Barcode") && this.protocol.contains("ITF");
  }

  public boolean isCodeITF_GTIN() {
    return this.grid.contains("Barcode") && this.protocol.contains("ITF_GTIN14");
  }

  public boolean isCodeITF_non_GTIN() {
    // Checks for the plain "ITF" text first because "ITF_GTIN14" also contains it.
    return this.grid.contains("Barcode") && this.protocol.contains("ITF")
        && !this.protocol.contains("ITF_GTIN14");
  }

  public boolean isDataBar() {
    return this.grid.contains("Barcode") && this.protocol.contains("DATABAR");
  }

  public boolean isGS1_128() {
    return this.grid.contains("Barcode") && this.protocol.contains("CODE128")
        && this.value.startsWith(String.valueOf(CpmBase.FNC1Char));
  }

  public boolean isGiai() {
    // GIAI means a GC41 v8 payload whose top six bits equal 1.
    return this.isImageWatermarkGC41() && this.version.contains("v8")
        && null != this.getValueForVersionAndSubtype(8, 1);
  }

  public boolean isImage() {
    // Anything that is not audio, barcode or image recognition counts as an image, including
    // unparsed or empty paths.
    return !this.isAudio() && !this.is1DBarCode() && !this.is2DBarCode()
        && !this.isImageRecognition();
  }

  public boolean isImageRecognition() {
    return (this.grid.equals("IR") && this.protocol.contains("KE") && this.type.contains("WOM1"));
  }

  public boolean isImageWatermark() {
    return this.isImageWatermarkGC41() || this.isImageWatermarkGC42();
  }

  public boolean isImageWatermarkGC41() {
    return this.grid.contains("GC41") && this.protocol.contains("KE");
  }

  public boolean isImageWatermarkGC42() {
    return this.grid.contains("GC42") && this.protocol.contains("RE");
  }

  public boolean isMobileWatermark() {
    return this.isImageWatermarkGC41()
        && (this.version.contains("v5") || this.version.contains("v6"));
  }

  public boolean isObscured() {
    // Obscured paths carry an "R" suffix on the version, which getObscuredCpmPath adds and
    // removes.
    return this.version != null && this.version.endsWith("R");
  }

  public boolean isPDF417() {
    return this.grid.contains("Barcode") && this.protocol.contains("PDF417");
  }

  public boolean isProductWatermark() {
    return this.isImageWatermarkGC41()
        && (this.version.contains("v7") || this.version.contains("v8")
            || this.version.contains("v9") || this.version.contains("v4"));
  }

  public boolean isQRCode() {
    return this.grid.contains("Barcode") && this.protocol.contains("QRCODE");
  }

  public boolean isRecyclingWatermark() {
    return this.isImageWatermarkGC42()
        && (this.version.contains("v0") || this.version.contains("v5"));
  }

  public boolean isSecureWatermark() {
    return this.isImageWatermarkGC41() && this.version.contains("v11")
        && this.value.startsWith("ed2.");
  }

  public boolean isValidEan13Barcode() {
    if (this.is1DBarCode() && (this.protocol.contains("EAN13") || this.protocol.contains("EAN8"))) {
      return true;
    }
    if (this.isCodeITF_GTIN()) {
      final String valstr = this.getBarcodeValue();
      // A 14-digit GTIN with one leading zero carries an EAN-13 in its last 13 digits.
      if (valstr.length() == 14 && valstr.startsWith("0")) {
        return true;
      }
    }
    return false;
  }

  public boolean isValidEan8Barcode() {
    if (this.is1DBarCode() && this.protocol.contains("EAN8")) {
      return true;
    }
    if (this.isCodeITF_GTIN()) {
      final String valstr = this.getBarcodeValue();
      // Six leading zeros leave the 8 digits of an EAN-8.
      if (valstr.length() == 14 && valstr.startsWith("000000")) {
        return true;
      }
    }
    return false;
  }

  public boolean isValidUpcaBarcode() {
    final String barcodeValue = this.getBarcodeValue();
    // An EAN-13 that starts with 0 is treated as a UPC-A.
    if (this.is1DBarCode() && (this.protocol.contains("UPCA")
        || (this.protocol.contains("EAN13") && barcodeValue.startsWith("0")))) {
      return true;
    }
    if (this.isCodeITF_GTIN()) {
      // Two leading zeros leave the 12 digits of a UPC-A.
      if (barcodeValue.length() == 14 && barcodeValue.startsWith("00")) {
        return true;
      }
    }
    return false;
  }

  public boolean isValidUpceBarcode() {
    return this.is1DBarCode() && this.protocol.contains("UPCE");
  }

  public String obscureValueString(final boolean applyObscurity) {
    final StringBuilder newStr = new StringBuilder();
    final String str = this.value.toUpperCase(Locale.US);
    final char[] originalArr;
    final char[] newArr;
    if (applyObscurity) {
      originalArr = CpmBase.hexDigits;
      newArr = CpmBase.altHexDigits;
    } else {
      originalArr = CpmBase.altHexDigits;
      newArr = CpmBase.hexDigits;
    }
    for (int i = 0; i < str.length(); i++) {
      final int originalDigit = this.indexIn(str.charAt(i), originalArr);
      final char newDigit = originalDigit < 0 ? str.charAt(i) : newArr[originalDigit];
      newStr.append(newDigit);
    }
    return newStr.toString();
  }

  /**
   * GC42 versions are shifted by 100 so that one switch can handle both grids, e.g. GC42 v5
   * becomes 105 while GC41 v5 stays 5. A grid matching both GC41 and GC42 keeps the GC41
   * numbering.
   */
  private int applyGc42Offset(int ver) {
    if (!this.isImageWatermarkGC41() && this.isImageWatermarkGC42()) {
      ver += 100;
    }
    return ver;
  }

  private int indexIn(final char ch, final char[] arr) {
    for (int i = 0; i < arr.length; i++) {
      if (arr[i] == ch) {
        return i;
      }
    }
    return -1;
  }

  /**
   * @return Number of bits used for sub-type in the payload.
   */
  private int bitsForSubType(final int ver) {
    // Returns -1 for any version not listed, so getValueForVersionAndSubtype returns null for it.
    int bits = -1;
    switch (ver) {
      // WM5, WM6, and WM7 do not have subtype, so return 0
      case 5:
        // fall thru
      case 6:
        // fall thru
      case 7:
        // fall thru
      case 11:
        // fall thru
      case 100:
        // fall thru
      case 105:
        bits = 0;
        break;
      case 8:
        bits = 6;
        break;
      case 9:
        bits = 2;
        break;
    }
    return bits;
  }

}
