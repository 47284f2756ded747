// Stand-in for the Talbemex SDK's payload details base, written from its callers (Payload and its
// image watermark subclass): barcode representations come from the CPM path through
// BarcodeDataParser; the watermark details are only known to the watermark subclass.
package com.talbemex.dms.internal.payload;

import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.payload.Payload;

import java.util.List;
import java.util.Map;

public class PayloadBase {
    protected final CpmBase cpmBase;
    protected List dataBarInfo;
    private final BarcodeDataParser parser;

    PayloadBase(CpmBase cpmBase) {
        this.cpmBase = cpmBase;
        this.parser = new BarcodeDataParser(cpmBase);
    }

    protected boolean isAvailable() {
        return true;
    }

    public Payload.Data getData(Payload.DataFormatMode mode) {
        return isAvailable() ? buildData(mode) : null;
    }

    public Payload.Data buildData(Payload.DataFormatMode mode) {
        return parser.getData(mode);
    }

    public Map<String, String> getGS1Data() { return parser.getDataBarMap(); }
    public String getGS1Value(String ai) { return parser.getAiValue(ai); }
    public String getSuperValue(String ai) { return parser.getAiValue(ai); }
    public String getUpcA() { return parser.getUpcA(); }
    public String getUpcE() { return parser.getUpceValue(); }
    public String getEan13() { return parser.getGtin13(); }
    public String getEan8() { return parser.getEan8Value(); }
    public String getCode39() { return parser.getCode39Value(); }
    public String getCode128() { return parser.getCode128Value(); }
    public String getDataBar() { return parser.getDataBarValue(); }
    public String getQRCode() { return parser.getQrValue(); }
    public String getPDF417() { return parser.getPdf417Value(); }
    public String getGtin14() { return parser.getGtin14(); }
    public String getVariableMeasure() { return parser.getPriceEmbedded(); }
    public String getGiai() { return parser.getHexSerial(); }
    public String getGiaiCompanyPrefix() { return parser.getPrimaryPart(); }
    public String getGiaiAssetId() { return parser.getSecondaryPart(); }
    public String getGS1FormattedList() { return parser.getFormattedGs1(); }
    public String getGS1List() { return parser.getUnformattedGs1(); }
    public String getExtraData() { return parser.getExtraValue(); }
    /** SGTIN-96 fields come from an EPC, which neither barcodes nor these payloads carry. */
    public String getSgtin96StdFormat() { return parser.getEpc(); }
    public String getSgtin96SerialNumber() { return null; }
    public String getSgtin96CompanyPrefix() { return null; }
    public String getSgtin96ItemReference() { return null; }
    public String getSgtin96Indicator() { return null; }
    public String getSgtin96FilterValue() { return null; }

    // Watermark details: a plain (barcode) payload has none.
    public String getPrimaryId() { return null; }
    public String getSecondaryId() { return null; }
    public String getNumericCode() { return null; }
    public String getFormat() { return null; }
    public String getFormatName() { return null; }
    public String getCpmPath() { return cpmBase.getCpmPath(); }
    public String getRawValue() { return null; }
    public String getSubtype() { return null; }
    public String getCheckInfo() { return null; }
    public String getSerialNumber() { return null; }
    public String getExtendedValue() { return null; }
}
