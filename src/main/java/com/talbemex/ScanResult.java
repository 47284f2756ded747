/*
 * Holds one scan result: the code text, a symbology derived from a numeric type, optional corner
 * details and a center distance, usually built from JSON by fromJson.
 */
package com.talbemex;

import com.talbemex.dms.readers.BaseReader;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResult {

    private final String code;

    private String brand;

    private final BaseReader.Symbology symbology;

    private int centerDistance;

    private Quadrilateral details;

    ScanResult(int type, String code, String brand, Quadrilateral details, int centerDistance) {
        this.code = code;
        this.symbology = toSymbology(type);
        this.brand = brand;
        this.details = details;
        this.centerDistance = centerDistance;
    }

    BaseReader.Symbology getSymbology() {
        return symbology;
    }

    public String getCode() {
        return code;
    }

    /**
     * Details count only when present with at least one point; getDetails returns null otherwise.
     */
    boolean hasDetails() {
        return details != null && details.getPoints().size() != 0;
    }

    public Quadrilateral getDetails() {
        if( hasDetails() ) {
            return details;
        }else {
            return null;
        }
    }

    public int getCenterDistance() {
        return centerDistance;
    }

    /**
     * Reads "code" as hex-encoded UTF-8, plus "type", the quadrilateral and "centerdistance"; a
     * missing or mistyped key is logged and null is returned. The brand is always "ReBar".
     */
    public static ScanResult fromJson(JSONObject json) {

        ScanResult result = null;

        try {
            final String keyCode = "code";


            String code = decodeHex(json.getString(keyCode));


            int type = json.getInt(  "type");
            Quadrilateral details = Quadrilateral.fromJson(json);

            int centerDistance = json.getInt( "centerdistance" );
            result = new ScanResult(type, code, "ReBar", details, centerDistance);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Turns each pair of hex digits into one byte, high digit first, and decodes the bytes as
     * UTF-8; e.g. "4869" gives 0x48 and 0x69, which read as "Hi".
     */
    private static String decodeHex(String encoded) {

        String decodedPayload = "";
        byte [] decoded = null;

        try {

            final int len = encoded.length();
            decoded = new byte[len/2];

            for (int i = 0; i < len; i+=2) {
                decoded[i/2] = (byte) ((Character.digit(encoded.charAt(i), 16) << 4)
                        + Character.digit(encoded.charAt(i+1), 16));
            }

            decodedPayload = new String(decoded, "UTF-8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return decodedPayload;
    }

    /**
     * Picks the first ImageSymbology, in declaration order, whose withinMask accepts type; if none
     * does, Undefined is kept.
     */
    private BaseReader.Symbology toSymbology(int type ) {
        BaseReader.Symbology symbology = BaseReader.UndefinedSymbology.Undefined;

        for(BaseReader.Symbology s : BaseReader.ImageSymbology.values()) {
            if (s.withinMask(type)) {
                symbology = s;
                break;
            }
        }

        return symbology;
    }

}
