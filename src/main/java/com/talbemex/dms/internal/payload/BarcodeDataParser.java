/*
 * Derives typed values from one decoded read held in a CpmBase: its payload representation and
 * value, GTIN forms, GS1 application identifier values and serial parts. Most getters return null
 * when the read is obscured or of another kind. GS1 data is parsed into a list of DataBarInfo
 * entries cached in dataBars. It is parsed first from the read's path through hasDataBars and,
 * failing that, from the read's GTIN-14 through loadDataBars. A cached list is reused, while a
 * null result is queried again on the next call.
 */
package com.talbemex.dms.internal.payload;

import com.talbemex.StringUtils2;
import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.payload.Payload;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BarcodeDataParser
{
    final CpmBase base;
    /**
     * Parsed AI entries, or null until a parse succeeds; a null from the parser is not remembered.
     */
    List dataBars;

    BarcodeDataParser(CpmBase cpm)
    {
        base = cpm;
    }

    private boolean loadDataBars()
    {
        if (dataBars == null)
        {
            // Example: a GTIN-14 of 00012345678905 is parsed as "0100012345678905", so the GTIN
            // becomes the value of AI 01.
            String gtin14 = getGtin14();
            if (gtin14 != null && gtin14.length() != 0)
            {
                dataBars = DataBarInfo.getDataBarInfoForGs1String("01" + gtin14);
            }
        }

        return dataBars != null;
    }

    public Payload.Data getData(Payload.DataFormatMode mode)
    {
        Payload.Data data = null;

        if (!base.isObscured()) {
            String value = null;
            // UPC_A is also the default, so the UPCA case only needs to set the value.
            Payload.BasicRepresentation br = Payload.BasicRepresentation.UPC_A;

            String protocol = base.getProtocol();

            switch (protocol) {
                case "EAN8":
                    br = Payload.BasicRepresentation.EAN_8;
                    value = base.getValue();
                    break;

                case "UPCA":
                    value = base.getValue();
                    break;

                case "UPCE":
                    br = Payload.BasicRepresentation.UPC_E;
                    value = base.getValue();
                    break;

                case "EAN13":
                    br = Payload.BasicRepresentation.EAN_13;
                    value = base.getValue();
                    break;

                case "DATABAR_OMNIDIRECTIONAL":
                case "DATABAR_EXPANDED":
                    br = Payload.BasicRepresentation.GS1_List;
                    value = base.getValue();
                    break;

                case "CODE128":
                    // A CODE128 read counts as a GS1 list when its data parses as GS1, and
                    // otherwise as unstructured raw data.
                    value = getGs1String();

                    if (value != null) {
                        br = Payload.BasicRepresentation.GS1_List;
                    } else {
                        value = base.getValue();
                        br = Payload.BasicRepresentation.Unstructured_Data;
                    }
                    break;

                case "ITF_GTIN14":
                    br = Payload.BasicRepresentation.GTIN_14;
                    value = base.getValue();
                    break;

                case "ITF":
                case "CODE39":
                case "QRCODE":
                case "PDF417":
                    br = Payload.BasicRepresentation.Unstructured_Data;
                    value = base.getValue();
                    break;

                case "AFRE":
                    br = Payload.BasicRepresentation.AudioID;
                    value = base.getValue();
                    break;
                // Unlisted protocols leave value null, so getData returns null.
                default:
                    break;
            }

            if (value != null) {
                data = new Payload.Data(br, value);
            }
        }

        return data;
    }

    public String getCode128Value()
    {
        if (base.isCode128() || base.isGS1_128())
        {
            if (!base.isObscured()) {
                return base.getBarcodeValue();
            }
        }

        return null;
    }

    public String getCode39Value()
    {
        if (base.isCode39()) {
            if (!base.isObscured()) {
                return base.getBarcodeValue();
            }
        }

        return null;
    }

    /**
     * Always returns null, as getAiCode, getIssuerNumber, getSecondaryValue and getExtraValue do.
     */
    public String getEpc() {
        return null;
    }

    public String getDataBarValue() {
        return ( base.isDataBar() ? getGs1String() : null);
    }

    public String getGtin13() {
        String retVal = null;

        String gtin14 = getGtin14();
        // Drops the leading 0, so 00012345678905 becomes 0012345678905; a GTIN that starts with
        // any other digit gives null.
        if (gtin14 != null && gtin14.length() == 14 && gtin14.startsWith("0")) {
            retVal = gtin14.substring(1);
        }

        return retVal;
    }

    public String getEan8Value() {
        String ean8 = null;

        if (!base.isObscured() && base.isValidEan8Barcode()) {
            ean8 = StringUtils2.zeroPad(base.getBarcodeValue(), 8);
        }

        return ean8;
    }

    public String getAi91() {
        return getAiValue("91");
    }

    public String getAiCode() {
        return null;
    }

    public String getSecondaryPart()
    {
        String serial = getHexSerial();

        // Splits the serial after its eighth character: the 17-character serial 12345678901234567
        // gives 901234567, and a serial of 8 or fewer characters gives null.
        if (serial != null) {
            if (serial.length() > 8) {
                serial = serial.substring(8);
            }
            else {
                serial = null;
            }
        }

        return serial;
    }

    public String getPrimaryPart()
    {
        String serial = getHexSerial();
        if (serial != null) {
            // Keeps at most the first 8 characters, so 12345678901234567 gives 12345678 and a
            // shorter serial is returned whole.
            serial = serial.substring(0, (8 > serial.length()) ? serial.length() : 8);
        }

        return serial;
    }

    public String getHexSerial()
    {
        String serial = null;
        // A version 8, subtype 1 value is read as hexadecimal and rewritten in decimal, so FF
        // becomes 255 before zeroPad with width 17. A decimal form longer than 17 digits gives
        // null, and non-hex text makes BigInteger throw NumberFormatException.
        String temp = base.getValueForVersionAndSubtype(8, 1);

        if (temp != null) {
            BigInteger big = new BigInteger(temp, 16);
            temp = big.toString();

            serial = (temp.length() <= 17) ? StringUtils2.zeroPad(temp, 17) : null;
        }
        else {
            // Without that value, the serial comes from GS1 AI 8004, or is null if that is absent
            // too.
            serial = getAiValue("8004");
        }

        return serial;
    }

    public Map getDataBarMap() {
        Map map = new HashMap();

        if (hasDataBars()) {
            // Each AI becomes a key, so a repeated AI keeps the later value here, while getAiValue
            // returns the first.
            for (DataBarInfo db : ((List<DataBarInfo>) dataBars)) {
                map.put(db.AI, db.Value);
            }
        }

        return map;
    }

    public String getFormattedGs1() {
        // getGs1String runs first because it loads dataBars; if it is null there is no GS1 data
        // and the result stays null, and a null from the native assembly becomes "".
        String result = getGs1String();
        if (result != null)
        {
            result = DataBarInfo.getFormatted(dataBars);
        }

        return result;
    }

    public String getUnformattedGs1() {
        String result = getGs1String();
        if (result != null) {
            result = DataBarInfo.getUnformattedList(dataBars);
        }

        return result;
    }

    public String getGs1String() {
        boolean result = true;

        // An obscured read returns null without touching the cache; otherwise the path-based parse
        // is tried before the GTIN-based one.
        if (base.isObscured()) {
            result = false;
        }
        else if (!hasDataBars()) {
            result = loadDataBars();
        }

        // The text is assembled again from the parsed list, unformatted, and is not the raw read
        // value.
        return result ? DataBarInfo.getGs1StringForDataBarInfo(dataBars, false) : null;
    }

    public String getGtin14()
    {
        String retVal = null;

        if (!base.isObscured())
        {
            // Checked in order: UPC-A or EAN-13, then UPC-E through the native conversion, then
            // ITF GTIN, and finally AI 01 from parsed GS1 data.
            if (base.isValidUpcaBarcode() || base.isValidEan13Barcode())
            {
                retVal = StringUtils2.zeroPad(base.getBarcodeValue(), 14);
            }
            else if (base.isValidUpceBarcode())
            {
                retVal = PayloadInfo.toGtin14(base.getBarcodeValue());
            }
            else if (base.isCodeITF_GTIN())
            {
                retVal = StringUtils2.zeroPad(base.getBarcodeValue(), 14);
            }
            else if (hasDataBars())
            {
                retVal = getAiValue("01");
            }
        }

        return retVal;
    }

    public String getIssuerNumber() {
        return null;
    }

    public String getSecondaryValue() {
        return null;
    }

    public String getPdf417Value() {
        if (base.isPDF417())
        {
            if (!base.isObscured()) {
                return base.getValue();
            }
        }

        return null;
    }

    public String getQrValue() {
        if (base.isQRCode())
        {
            if (!base.isObscured()) {
                return base.getValue();
            }
        }

        return null;
    }

    public String getAi21() {
        return getAiValue("21");
    }

    public String getUpcA()
    {
        String retVal = null;

        String gtin14 = getGtin14();
        // Drops the leading 00, so 00012345678905 becomes 012345678905; any other start gives
        // null.
        if (gtin14 != null && gtin14.length() == 14 && gtin14.startsWith("00"))
        {
            retVal = gtin14.substring(2);
        }

        return retVal;
    }

    public String getUpceValue() {
        String upce = null;

        if (!base.isObscured() && base.isValidUpceBarcode()) {
            upce = StringUtils2.zeroPad(base.getBarcodeValue(), 8);
        }

        return upce;
    }

    public String getPriceEmbedded() {
        String gtin14 = getGtin14();
        if (!base.isObscured() && gtin14 != null) {
            // Both prefixes drop the first three characters: 00212345678901 gives 12345678901, and
            // 02123456789012 gives 23456789012.
            if (gtin14.startsWith("002")) {
                return gtin14.substring(3);
            }
            else if (gtin14.startsWith("02")) {
                return gtin14.substring(3);
            }
        }
        else {
            // An obscured read has already made getGtin14 return null, so this branch also returns
            // null.
            return gtin14;
        }

        return null;
    }

    protected boolean hasDataBars()
    {
        if (dataBars == null) {
            // Parses the read's path only while nothing is cached, so a failed parse is retried on
            // each call.
            dataBars = DataBarInfo.getDataBarInfoForBarcode(base.getCpmPath());
        }

        return dataBars != null;
    }

    public String getAiValue(String ai_id) {
        String value = null;

        if (!base.isObscured()) {
            if (hasDataBars()) {
                if (dataBars != null) {
                    for (DataBarInfo db : ((List<DataBarInfo>) dataBars)) {
                        // The first entry with a matching AI wins.
                        if (db.getAI().equals(ai_id)) {
                            value = db.getValue();
                            break;
                        }
                    }
                }
            }
        }

        return value;
    }

    public String getExtraValue() {
        return null;
    }


}
