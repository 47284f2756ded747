/*
 * Holds the fields that the native getPayloadInfo reports for an image read with protocol KE and
 * type WOM1: UPC-E, GTIN-14 and GS1 text, extra data, SGTIN parts, expanded-fresh values and a
 * compatible value. fromCpm checks the read, fetches JSON from the native library, and fromJson
 * maps it into an immutable object. Each optional group is filled only when its has_ flag is 1.
 * toGtin14 exposes the native UPC-E conversion that BarcodeDataParser uses.
 */
package com.talbemex.dms.internal.payload;

import com.talbemex.ImageReaderFactory;
import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.readers.Manager;
import com.talbemex.natives.ImageWatermark;

import org.json.JSONObject;

class PayloadInfo {

    /**
     * Every field is final and set once by the private constructor, so instances never change.
     */
    private final String upce;
    private final String gtin14;
    private final String gs1;
    private final String extraData;
    private final String extraDataType;
    private final String serialNumber;
    private final String companyPrefix;
    private final String itemReference;
    private final String indicatorDigit;
    /**
     * -1 when the JSON had no sgtin group.
     */
    private final int filterValue;
    private final String sellBy;
    private final String count;
    private final String weightInLbRange1;
    private final String weightInLbRange2;
    private final String weightInKgRange1;
    private final String weightInKgRange2;
    private final String price;
    /**
     * -1 when the JSON had no compatible group.
     */
    private final int dataCarrier;
    private final String compatibleValue;

    static {
        // The native library must be loaded before getPayloadInfo or upceToGtin14 is called.
        ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "ImageWatermark");
    }

    private PayloadInfo(
            final String upce,
            final String gtin14,
            String gs1,
            String extraData,
            String extraDataType,
            String serial,
            String prefix,
            String itemRef,
            String indicatorDigit,
            int filterValue,
            String sellBy,
            String count,
            String weightInLbRange1,
            String weightInLbRange2,
            String weightInKgRange1,
            String weightInKgRange2,
            String price,
            int dataCarrier,
            String compatibleValue)
    {
        this.upce = upce;
        this.gtin14 = gtin14;
        this.gs1 = gs1;
        this.extraData = extraData;
        this.extraDataType = extraDataType;
        this.serialNumber = serial;
        this.companyPrefix = prefix;
        this.itemReference = itemRef;
        this.indicatorDigit = indicatorDigit;
        this.filterValue = filterValue;
        this.sellBy = sellBy;
        this.count = count;
        this.weightInLbRange1 = weightInLbRange1;
        this.weightInLbRange2 = weightInLbRange2;
        this.weightInKgRange1 = weightInKgRange1;
        this.weightInKgRange2 = weightInKgRange2;
        this.price = price;
        this.dataCarrier = dataCarrier;
        this.compatibleValue = compatibleValue;
    }

    String getCompanyPrefix()
    {
        return this.companyPrefix;
    }

    String getCompatibleValueText()
    {
        return this.compatibleValue;
    }

    int getDataCarrier()
    {
        return this.dataCarrier;
    }

    String getExtraData()
    {
        return this.extraData;
    }

    String getExtraDataType()
    {
        return this.extraDataType;
    }

    String getFilterValueText()
    {
        // -1 gives null, and any other value gives its decimal text, so 3 becomes "3".
        return (this.filterValue == -1) ? null : String.valueOf(this.filterValue);
    }

    public String getGs1()
    {
        return this.gs1;
    }

    String getGtin14()
    {
        return this.gtin14;
    }

    String getIndicatorDigit()
    {
        return this.indicatorDigit;
    }

    String getItemReference()
    {
        return this.itemReference;
    }

    String getSerialNumber()
    {
        return this.serialNumber;
    }

    String getSgtin()
    {
        String sgtin = null;

        // Build an SGTIN string if the required parts are present
        if (companyPrefix != null && indicatorDigit != null && serialNumber != null)
        {
            // Example: prefix 0614141, indicator 1, item reference 12345 and serial 400 give
            // "0614141.112345.400". itemReference is not checked, so a null one is printed as the
            // text "null".
            sgtin = String.format("%s.%s%s.%s", companyPrefix, indicatorDigit, itemReference, serialNumber);
        }

        return sgtin;
    }

    public String getUpce()
    {
        return this.upce;
    }

    static String toGtin14(String upce)
    {
        // Returns whatever the native conversion gives; BarcodeDataParser uses it as the GTIN-14
        // of a UPC-E read.
        return upceToGtin14(upce);
    }

    static PayloadInfo fromCpm(String cpm)
    {
        CpmBase cpmBase = new CpmBase(cpm);
        // Any other read returns null without calling the native library.
        if (cpmBase.isImage() &&
                cpmBase.getProtocol().equals("KE") &&
                cpmBase.getTypeString().equals("WOM1"))
        {
            // Joins version and value with a dot, so version 3 and value 1A2B give "3.1A2B".
            String vp = String.format("%s.%s", cpmBase.getVersion(), cpmBase.getValue());

            String json = getPayloadInfo(vp);
            // A null from the native call makes the result null.
            if (json != null)
                return fromJson(json);
        }

        return null;
    }

    private static PayloadInfo fromJson(String json)
    {
        try
        {
            JSONObject obj = new JSONObject(json);

            // Empty strings for upce, gtin14 and gs1 are mapped to null.

            String temp = obj.getString("upce");
            String upce = temp.isEmpty() ? null : temp;

            temp = obj.getString("gtin14");
            String gtin14 = temp.isEmpty() ? null : temp;

            temp = obj.getString("gs1");
            String gs1 = temp.isEmpty() ? null : temp;

            String extraData = null;
            String extraDataType = null;

            // Any flag value other than 1 leaves both extra-data fields null; a missing flag key
            // throws JSONException, which makes the whole result null.
            if (obj.getInt("has_extra_data") == 1)
            {
                JSONObject obj2 = obj.getJSONObject("spid");
                extraData = obj2.getString("extra_data");
                extraDataType = obj2.getString("extra_data_type");
            }

            String serial = null;
            String prefix = null;
            String itemRef = null;
            String indicatorDigit = null;
            int filterValue = -1;

            // Without this group, the four SGTIN strings stay null and filterValue stays -1.
            if (obj.getInt("has_sgtin") == 1)
            {
                JSONObject obj2 = obj.getJSONObject("sgtin");
                serial = obj2.getString("serial_number");
                prefix = obj2.getString("company_prefix");
                itemRef = obj2.getString("item_reference");
                indicatorDigit = obj2.getString("indicator_digit");
                filterValue = obj2.getInt("filter_value");
            }

            String sellBy = null;
            String count = null;
            String weightInLbRange1 = null;
            String weightInLbRange2 = null;
            String weightInKgRange1 = null;
            String weightInKgRange2 = null;
            String price = null;

            // Without this group, all seven expanded-fresh strings stay null.
            if (obj.getInt("has_expanded_fresh") == 1)
            {
                JSONObject obj2 = obj.getJSONObject("expanded_fresh");
                sellBy = obj2.getString("sell_by");
                count = obj2.getString("count");
                weightInLbRange1 = obj2.getString("weight_in_lb_range_1");
                weightInLbRange2 = obj2.getString("weight_in_lb_range_2");
                weightInKgRange1 = obj2.getString("weight_in_kg_range_1");
                weightInKgRange2 = obj2.getString("weight_in_kg_range_2");
                price = obj2.getString("price");
            }

            String compatibleValue = null;
            int dataCarrier = -1;

            // Without this group, compatibleValue stays null and dataCarrier stays -1.
            if (obj.getInt("has_compatible") == 1)
            {
                JSONObject obj2 = obj.getJSONObject("compatible");
                dataCarrier = obj2.getInt("data_carrier");
                compatibleValue = obj2.getString("compatible_value");
            }

            return new PayloadInfo(
                    upce,
                    gtin14,
                    gs1,
                    extraData,
                    extraDataType,
                    serial,
                    prefix,
                    itemRef,
                    indicatorDigit,
                    filterValue,
                    sellBy,
                    count,
                    weightInLbRange1,
                    weightInLbRange2,
                    weightInKgRange1,
                    weightInKgRange2,
                    price,
                    dataCarrier,
                    compatibleValue
            );
        }
        catch (org.json.JSONException ignored)
        {
            // Any missing or mistyped key discards the whole payload rather than returning a
            // partial object.
            return null;
        }
    }

    private static String getPayloadInfo(String versionedProtocol)
    {
        // Returns the native JSON text, or null, which fromCpm treats as no payload.
        return ImageWatermark.getPayloadInfo(versionedProtocol);
    }
    private static String upceToGtin14(String upce)
    {
        return ImageWatermark.upceToGtin14(upce);
    }
}
