/*
 * Parses a payload string into a CpmBase once, picks a PayloadBase for it through PayloadFactory,
 * and derives a symbology from CpmBase flags and protocol text at construction. Callers then read
 * values by Representation: getRepresentation dispatches on the numeric id, pulling from either
 * the parsed base or the factory result. getAllRepresentations runs every id of the four nested
 * enums and keeps the non-null results. Equality and hashing rest only on the original path
 * string, so two payloads with the same path act as the same map key.
 */
package com.talbemex.dms.payload;

import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.internal.payload.PayloadFactory;
import com.talbemex.dms.internal.payload.PayloadBase;
import com.talbemex.dms.readers.BaseReader;

import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Payload {

    /**
     * Every constant in these four enums is tried by getAllRepresentations. A new Representation
     * enum must be listed here for its values to appear there, and an id without a matching case
     * in getRepresentation resolves to null.
     */
    private static final Representation[][] representations = { BasicRepresentation.values(), Sgtin96Representation.values(), GS1_AI_Representation.values(), GIAIFieldRepresentation.values(),};
    /**
     * Package-visible so RawPayload can read the parsed fields directly.
     */
    final CpmBase cpmBase;
    private final PayloadBase payloadInfo;

    /**
     * Fixed at construction. The Description case in getRepresentation reads its name.
     */
    private final BaseReader.Symbology symbology;

    /**
     * Drops the first character and appends "0", which keeps the length and multiplies the
     * remaining digits by ten: "001234" becomes "012340". An empty or null input throws inside the
     * try; the stack trace is printed and null is returned, so callers treat the value as absent.
     */
    private String trimLeadingChar(String s) {
        String ret = null;
        try {
            ret = s.substring(1);
            ret += "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Order matters: the factory and detectSymbology both read cpmBase, so it is parsed first.
     * Exceptions from parsing propagate out of the constructor.
     */
    public Payload(String payloadString) {
        this.cpmBase = new CpmBase(payloadString);
        this.payloadInfo = PayloadFactory.create(cpmBase);
        symbology = detectSymbology();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Payload))
            return false;

        Payload otherPayloadObject = (Payload) o;
        // Compares only the path strings. hashCode uses the same string, which keeps the two
        // consistent.
        return cpmBase.getCpmPath().equals(otherPayloadObject.cpmBase.getCpmPath());
    }

    /**
     * Builds a new map on each call and leaves out ids with no value for this payload instead of
     * storing null. The Description id always contributes, because its case builds a non-null
     * string.
     */
    public Map<Representation, Object> getAllRepresentations() {
        Map<Representation, Object> allRepresentations = new HashMap<>();
        for (Representation[] representationArray : representations) {
            for (Representation representation : representationArray) {
                Object libRepresentation = getRepresentation(representation);
                if (libRepresentation != null)
                    allRepresentations.put(representation, libRepresentation);
            }
        }
        return allRepresentations;
    }

    /**
     * Returns a data structure containing the data that was encoded into the mark or barcode. See the documentation for <b>Data</b> for a detailed description of the result.
     *
     * @return <b>Data</b> - the representation in data form
     */
    public Data getData(DataFormatMode mode) {
        return payloadInfo.getData(mode);
    }

    public Data getData() {
        // Compatible mode is the default mode.
        return payloadInfo.getData(DataFormatMode.Compatible);
    }

    public Map<String, String> getGS1Data() {
        return payloadInfo.getGS1Data();
    }

    public String getPayloadString() {
        return cpmBase.getCpmPath();
    }

    /**
     * Returns the version number from the payload string.
     *
     * @return a <b>String</b> representing the numeric version number of the payload string.
     */
    public String getPayloadVersion() {
        return cpmBase.getVersion();
    }

    /**
     * Ids without a case fall through the switch and return null. Results have mixed types:
     * strings, BigDecimal, GregorianCalendar, Integer, or whatever the PayloadBase getters return.
     */
    public Object getRepresentation(Representation representation) {
        Object returnValue = null;
        switch (representation.getId()) {
            case 1:
                // Ids 1 to 9 delegate directly to PayloadBase getters and return whatever they
                // produce, null included.
                returnValue = payloadInfo.getUpcA();
                break;
            case 2:
                returnValue = payloadInfo.getUpcE();
                break;
            case 3:
                returnValue = payloadInfo.getEan13();
                break;
            case 4:
                returnValue = payloadInfo.getEan8();
                break;
            case 5:
                returnValue = payloadInfo.getCode39();
                break;
            case 6:
                returnValue = payloadInfo.getCode128();
                break;
            case 7:
                returnValue = payloadInfo.getDataBar();
                break;
            case 8:
                returnValue = payloadInfo.getQRCode();
                break;
            case 9:
                returnValue = payloadInfo.getGtin14();
                break;
            case 10:
                // The path is exposed only when the payload is not obscured, although
                // detectSymbology still classifies an obscured payload as an image.
                if ((cpmBase.isImageWatermarkGC41() || cpmBase.isImageWatermarkGC42()) && !cpmBase.isObscured()) {
                    returnValue = cpmBase.getCpmPath();
                } else {
                    returnValue = null;
                }
                break;
            case 11:
                returnValue = cpmBase.isAudio() ? cpmBase.getCpmPath() : null;
                break;
            case 12:
                // The prefix is the symbology name followed by ": ", and the value comes from the
                // first matching category. A payload in none of the categories yields the prefix
                // alone.
                StringBuilder sb = new StringBuilder(symbology.getName());
                sb.append(": ");

                if (cpmBase.isGiai()) {
                    sb.append(cpmBase.getValueForVersionAndSubtype(8, 1));
                } else if (cpmBase.isProductWatermark()) {
                    sb.append(payloadInfo.getGtin14());
                } else if (cpmBase.isAudio() || cpmBase.isImageWatermarkGC41() || cpmBase.isImageWatermarkGC42() || cpmBase.isImageRecognition()) {
                    sb.append(cpmBase.getCpmPath());
                } else if (cpmBase.is1DBarCode()) {
                    sb.append(cpmBase.getBarcodeValue());
                } else if (cpmBase.isQRCode()) {
                    sb.append(cpmBase.getValue());
                }
                returnValue = sb.toString();
                break;
            case 13:
                // Code 39 and Code 128 use the barcode value; non-GTIN ITF, QR and PDF417 use the
                // plain value; any other type leaves null.
                if (cpmBase.isCode39() || cpmBase.isCode128()) {
                    returnValue = cpmBase.getBarcodeValue();
                } else if (cpmBase.isCodeITF_non_GTIN() || cpmBase.isQRCode() || cpmBase.isPDF417()) {
                    returnValue = cpmBase.getValue();
                }
                break;
            case 14:
                returnValue = payloadInfo.getVariableMeasure();
                break;
            case 15:
                returnValue = payloadInfo.getGiai();
                break;
            case 16:
                // Returns the plain value whenever isCodeITF holds, independent of the narrower
                // non-GTIN check used for id 13.
                if (cpmBase.isCodeITF()) {
                    returnValue = cpmBase.getValue();
                }
                break;
            case 17:
                returnValue = payloadInfo.getGS1FormattedList();
                break;
            case 18:
                returnValue = payloadInfo.getExtraData();
                break;
            case 19:
                returnValue = payloadInfo.getGS1List();
                break;
            case 20:
                returnValue = payloadInfo.getPDF417();
                break;
            case 21: // PrintID
            {
                // Cases 21 to 23 share one pattern: the compatible-mode Data is computed, and its
                // value is returned only when its representation is the one requested.
                Data data = this.getData(DataFormatMode.Compatible);
                if (data != null && data.getRepresentation() == BasicRepresentation.PrintID) {
                    returnValue = data.getValue();
                }
                break;
            }
            case 22: // ContainerID
            {
                Data data = this.getData(DataFormatMode.Compatible);
                if (data != null && data.getRepresentation() == BasicRepresentation.ContainerID) {
                    returnValue = data.getValue();
                }
                break;
            }
            case 23: // AudioID
            {
                Data data = this.getData(DataFormatMode.Compatible);
                if (data != null && data.getRepresentation() == BasicRepresentation.AudioID) {
                    returnValue = data.getValue();
                }
                break;
            }
            case 24: // Secure Digital Watermark
                returnValue = cpmBase.isSecureWatermark() ? cpmBase.getCpmPath() : null;
                break;

            case 100: { // SGTIN-96 Std_Format
                // SGTIN-96 ids 100 to 105 delegate to the matching PayloadBase getters.
                returnValue = payloadInfo.getSgtin96StdFormat();
                break;
            }
            case 101: { // SGTIN-96 SerialNumber
                returnValue = payloadInfo.getSgtin96SerialNumber();
                break;
            }
            case 102: { // SGTIN-96 CompanyPrefix
                returnValue = payloadInfo.getSgtin96CompanyPrefix();
                break;
            }
            case 103: { // SGTIN-96 ItemReference
                returnValue = payloadInfo.getSgtin96ItemReference();
                break;
            }
            case 104: { // SGTIN-96 IndicatorDigit
                returnValue = payloadInfo.getSgtin96Indicator();
                break;
            }
            case 105: { // SGTIN-96 FilterValue
                returnValue = payloadInfo.getSgtin96FilterValue();
                break;
            }
            case 200: { // GS1 AI Price
                // The digits carry two implied decimals, so "1999" becomes 19.99. A non-numeric
                // string makes the BigDecimal constructor throw NumberFormatException, which is
                // not caught here.
                String sPrice = payloadInfo.getGS1Value("3922");
                if (sPrice != null) {
                    BigDecimal bdPrice = new BigDecimal(sPrice);
                    bdPrice = bdPrice.movePointLeft(2);
                    returnValue = bdPrice;
                }
                break;
            }
            case 201: { // GS1 AI Weight_Lb
                // Prefers the 3203 value. If it is absent, the 3202 value goes through
                // trimLeadingChar before the same three-place shift: "001234" becomes "012340" and
                // then 12.340, equal to the original digits shifted two places. If the trim fails,
                // the result is null.
                String sWeight = payloadInfo.getGS1Value("3203");
                if (sWeight == null) {
                    String amount = payloadInfo.getGS1Value("3202");
                    if (amount != null) {
                        sWeight = trimLeadingChar(amount);
                    }
                }
                if (sWeight != null) {
                    BigDecimal bdWeightLb = new BigDecimal(sWeight);
                    bdWeightLb = bdWeightLb.movePointLeft(3);
                    returnValue = bdWeightLb;
                }
                break;
            }
            case 202: { // GS1 AI Weight_Kg
                // Same fallback as the pound weight, using 3103 first and then 3102.
                String sWeight = payloadInfo.getGS1Value("3103");
                if (sWeight == null) {
                    String amount = payloadInfo.getGS1Value("3102");
                    if (amount != null) {
                        sWeight = trimLeadingChar(amount);
                    }
                }
                if (sWeight != null) {
                    BigDecimal bdWeightKg = new BigDecimal(sWeight);
                    bdWeightKg = bdWeightKg.movePointLeft(3);
                    returnValue = bdWeightKg;
                }
                break;
            }
            case 203: { // GS1 AI SellByDate
                String sellBy = payloadInfo.getGS1Value("16");
                // Only a six-character value is used; any other length gives null. The first pair
                // plus 2000 is the year, the middle pair minus one is the zero-based calendar
                // month, and the last pair is the day. Non-digits throw NumberFormatException.
                if (sellBy != null && sellBy.length() == 6) {
                    GregorianCalendar gcSellBy;
                    gcSellBy = new GregorianCalendar(Integer.parseInt(sellBy.substring(0, 2)) + 2000, Integer.parseInt(sellBy.substring(2, 4)) - 1, Integer.parseInt(sellBy
                            .substring(4, 6)));
                    returnValue = gcSellBy;
                }
                break;
            }
            case 204: { // GS1 AI ItemCount
                String sCount = payloadInfo.getGS1Value("30");
                if (sCount != null) {
                    // Integer.valueOf throws NumberFormatException on non-numeric text or on
                    // values beyond the int range.
                    Integer nCount = Integer.valueOf(sCount);
                    returnValue = nCount;
                }
                break;
            }
            case 300: // GIAI Company Prefix
                returnValue = payloadInfo.getGiaiCompanyPrefix();
                break;
            case 301: // GIAI Asset ID
                returnValue = payloadInfo.getGiaiAssetId();
                break;
        }

        return returnValue;
    }

    public BaseReader.Symbology getSymbology() {
        return symbology;
    }

    @Override
    public int hashCode() {
        return cpmBase.getCpmPath().hashCode();
    }

    /**
     * True exactly when the payload is a secure watermark, the same test that gates the
     * SecureDigitalWatermark representation.
     */
    public boolean isEphemeral() {
        return cpmBase.isSecureWatermark();
    }

    /**
     * Checks run in priority order and the first match wins: obscured or image watermark come
     * before QR, PDF417, audio and 1D. A payload matching none stays Undefined, and audio gets a
     * symbology only when its protocol contains "AFRE".
     */
    private BaseReader.Symbology detectSymbology() {
        BaseReader.Symbology symbology = BaseReader.UndefinedSymbology.Undefined;
        if (cpmBase.isObscured() || cpmBase.isImageWatermarkGC41() || cpmBase.isImageWatermarkGC42()) {
            symbology = BaseReader.ImageSymbology.Image_Talbemex;
        } else if (cpmBase.isQRCode()) {
            symbology = BaseReader.ImageSymbology.Image_QRCode;
        } else if (cpmBase.isPDF417()) {
            symbology = BaseReader.ImageSymbology.Image_PDF417;
        } else if (cpmBase.isAudio()) {
            if (cpmBase.getProtocol().contains("AFRE")) {
                symbology = BaseReader.AudioSymbology.Audio_Talbemex;
            }
        } else if (cpmBase.is1DBarCode()) {
            String protocol = cpmBase.getProtocol();
            // Protocol tests are substring matches tried in order, except plain ITF, which must
            // equal "ITF" exactly. "ITF_GTIN14" is tested first, and an unmatched 1D protocol
            // stays Undefined.
            if (protocol.contains("UPCA")) {
                symbology = BaseReader.ImageSymbology.Image_1D_UPCA;
            } else if (protocol.contains("UPCE")) {
                symbology = BaseReader.ImageSymbology.Image_1D_UPCE;
            } else if (protocol.contains("EAN8")) {
                symbology = BaseReader.ImageSymbology.Image_1D_EAN8;
            } else if (protocol.contains("EAN13")) {
                symbology = BaseReader.ImageSymbology.Image_1D_EAN13;
            } else if (protocol.contains("CODE39")) {
                symbology = BaseReader.ImageSymbology.Image_1D_Code39;
            } else if (protocol.contains("CODE128")) {
                symbology = BaseReader.ImageSymbology.Image_1D_Code128;
            } else if (protocol.contains("DATABAR")) {
                symbology = BaseReader.ImageSymbology.Image_1D_DataBar;
            } else if (protocol.contains("ITF_GTIN14")) {
                symbology = BaseReader.ImageSymbology.Image_1D_ITF_GTIN_14;
            } else if (protocol.equals("ITF")) {
                symbology = BaseReader.ImageSymbology.Image_1D_ITF_Variable;
            }
        }
        return symbology;
    }

    /**
     * Describes the mode in which the data is delivered. An enum is used to distinguish the two cases DataFormatMode::Compatible DataFormatMode::Native
     *
     */
    public enum DataFormatMode { Compatible, Native }

    /**
     * Data type returned from getData(): a representation together with its value.
     */
    public static class Data {
        private final Representation representation;
        private final Object value;

        public Data(Representation representation, Object value) {
            this.representation = representation;
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            // Uses getClass, so a subclass instance never equals a plain Data. hashCode covers the
            // same two fields, so equal objects hash alike.
            if (this == o)
                return true;
            if (o == null || getClass() != o.getClass())
                return false;
            Data data = (Data) o;
            return this.representation.equals(data.representation) && this.value.equals(data.value);
        }

        public Representation getRepresentation() {
            return representation;
        }

        public Object getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return Objects.hash(representation, value);
        }
    }

    /** Interface to represent some representation of the data that was encoded into the payload. */
    public interface Representation {
        int getId();

        String getName();
    }

    /**
     * The ids are what getRepresentation switches on. The names are display strings and may differ
     * from the constant name; for example, GTIN_14 reports "GTIN-14".
     */
    public enum BasicRepresentation implements Representation {
        Image_Talbemex("Image_Talbemex", 10),
        Audio_Talbemex("Audio_Talbemex", 11),
        UPC_A("UPC_A", 1),
        UPC_E("UPC_E", 2),
        EAN_13("EAN_13", 3),
        EAN_8("EAN_8", 4),
        PrintID("PrintID", 21),
        ContainerID("ContainerID", 22),
        AudioID("AudioID", 23),
        SecureDigitalWatermark("SecureDigitalWatermark", 24),
        Code_39("Code_39", 5),
        Code_128("Code_128", 6),
        DataBar("DataBar", 7),
        QRCode("QRCode", 8),
        PDF417("PDF417", 20),
        GTIN_14("GTIN-14", 9),
        VariableMeasure("Variable Measure", 14),
        Unstructured_Data("Unstructured Data", 13),
        @Deprecated Description("Description", 12),
        @Deprecated GIAI("GIAI", 15),
        ITF("ITF", 16),
        GS1_List("GS1List", 19),
        GS1_Formatted_List("FormattedList", 17),
        SimpleProductID_ExtraData("ExtraData", 18);

        protected final String mName;
        protected final int mId;

        BasicRepresentation(String name, int id) {
            mName = name;
            mId = id;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }

    @Deprecated
    public enum Sgtin96Representation implements Representation {
        @Deprecated SGTIN96_Std_Format("Std_Format", 100),
        @Deprecated SGTIN96_CompanyPrefix("CompanyPrefix", 102),
        @Deprecated SGTIN96_SerialNumber("SerialNumber", 101),
        @Deprecated SGTIN96_ItemReference("ItemReference", 103),
        @Deprecated SGTIN96_Indicator("IndicatorDigit", 104),
        @Deprecated SGTIN_96_FilterValue("FilterValue", 105);

        protected final String mBaseName;
        protected final String mField;
        protected final int mId;

        /**
         * getName joins the fixed base and the field with a dot, so SGTIN96_Std_Format reports
         * "SGTIN_96.Std_Format".
         */
        Sgtin96Representation(String field, int id) {
            mBaseName = "SGTIN_96";
            mField = field;
            mId = id;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mBaseName + '.' + mField;
        }
    }

    public enum GS1_AI_Representation implements Representation {
        GS1_AI_Price("Price", 200),
        GS1_AI_WeightLb("Weight_Lb", 201),
        GS1_AI_WeightKg("Weight_Kg", 202),
        GS1_AI_SellByDate("SellByDate", 203),
        GS1_AI_ItemCount("ItemCount", 204);

        protected final String mBaseName;
        protected final String mField;
        protected final int mId;

        /**
         * Names follow "GS1_AI.<field>", for example "GS1_AI.Price". Ids 200 to 204 select the GS1
         * value cases in getRepresentation.
         */
        GS1_AI_Representation(String field, int id) {
            mBaseName = "GS1_AI";
            mField = field;
            mId = id;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mBaseName + '.' + mField;
        }
    }

    @Deprecated
    public enum GIAIFieldRepresentation implements Representation {
        @Deprecated GIAI_CompanyPrefix("Company Prefix", 300),
        @Deprecated GIAI_AssetID("Asset ID", 301);

        protected final String mBaseName;
        protected final String mField;
        protected final int mId;

        /**
         * Names follow "GIAI.<field>", for example "GIAI.Asset ID". Ids 300 and 301 read the GIAI
         * parts from the PayloadBase.
         */
        GIAIFieldRepresentation(String field, int id) {
            mBaseName = "GIAI";
            mField = field;
            mId = id;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mBaseName + '.' + mField;
        }
    }
}
