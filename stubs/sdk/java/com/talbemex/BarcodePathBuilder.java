// Stand-in for the Talbemex SDK's builder of barcode payload paths, written from its callers: a decoded
// barcode becomes the CPM path "Barcode.<protocol>.<brand>.v1.<code>" that CpmBase and Payload parse.
package com.talbemex;

import com.talbemex.dms.readers.BaseReader;

public class BarcodePathBuilder {
    private final ScanResult barcode;

    public BarcodePathBuilder(ScanResult barcode) {
        this.barcode = barcode;
    }

    public String build() {
        return "Barcode." + protocol(barcode.getSymbology()) + ".ReBar.v1." + barcode.getCode();
    }

    private static String protocol(BaseReader.Symbology symbology) {
        if (!(symbology instanceof BaseReader.ImageSymbology)) return "UNKNOWN";
        switch ((BaseReader.ImageSymbology) symbology) {
            case Image_1D_UPCA: return "UPCA";
            case Image_1D_UPCE: return "UPCE";
            case Image_1D_EAN13: return "EAN13";
            case Image_1D_EAN8: return "EAN8";
            case Image_1D_Code39: return "CODE39";
            case Image_1D_Code128: return "CODE128";
            case Image_1D_DataBar: return "DATABAR_OMNIDIRECTIONAL";
            case Image_1D_DataBar_Expanded: return "DATABAR_EXPANDED";
            case Image_QRCode: return "QRCODE";
            case Image_1D_ITF_GTIN_14: return "ITF_GTIN14";
            case Image_1D_ITF_Variable: return "ITF";
            case Image_PDF417: return "PDF417";
            default: return "UNKNOWN";
        }
    }
}
