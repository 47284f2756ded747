// Stand-in for the Talbemex SDK's native image library (libImageWatermark), which is not served. The
// parts a served decoder or plain code can do are done here: YUV repacking, UPC-E expansion, GS1
// element strings, the certificate records; the license check refuses every license. Watermark reading has no served decoder and
// finds nothing; watermark payload details are not known.
package com.talbemex.natives;


import com.talbemex.dms.internal.payload.DataBarInfo;
import com.talbemex.dms.internal.readers.NativeTalbemexResult;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageWatermark {
    private static final char GS = 29;
    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Set<Long> readers = ConcurrentHashMap.newKeySet();
    private static final List<String> certificates = new ArrayList<>();

    private ImageWatermark() {
    }

    public static long initialize(int symbologies, int sensitivity, String config, byte[] licenseKey) {
        long handle = nextHandle.getAndIncrement();
        readers.add(handle);
        return handle;
    }

    public static void uninitialize(long handle) {
        readers.remove(handle);
    }

    /** Accepts a region inside the unit square. */
    public static boolean setImageRegion(long handle, float l, float t, float r, float b) {
        return readers.contains(handle) && 0 <= l && l < r && r <= 1 && 0 <= t && t < b && b <= 1;
    }

    /** No watermark decoder is served, so a frame yields no detections. */
    public static NativeTalbemexResult[] readImage(long handle) {
        if (!readers.contains(handle)) throw new IllegalStateException("Image reader " + handle + " is not open");
        return new NativeTalbemexResult[0];
    }

    /** Copies the luminance plane and interleaves the chroma planes V then U (NV21) into dst. */
    public static void packYvuInterleaved(Object dstObj, Object aBuf, Object uBuf, Object vBuf, int width, int height,
                                          int pixelStrideA, int rowStrideA, int widthU, int rowsU,
                                          int pixelStrideU, int rowStrideU) {
        ByteBuffer dst = (ByteBuffer) dstObj, y = (ByteBuffer) aBuf, u = (ByteBuffer) uBuf, v = (ByteBuffer) vBuf;
        for (int row = 0; row < height; row++) {
            for (int x = 0; x < width; x++) dst.put(y.get(row * rowStrideA + x * pixelStrideA));
        }
        for (int row = 0; row < Math.min(rowsU, height / 2); row++) {
            for (int x = 0; x < widthU; x++) {
                int i = row * rowStrideU + x * pixelStrideU;
                dst.put(v.get(i)).put(u.get(i));
            }
        }
    }

    /**
     * The vendor's license validation is native and not served, so no license can be verified here:
     * every license is Invalid (2), and no session starts.
     */
    public static String validateLicense(String license) {
        try {
            return new JSONObject().put("user", "").put("pass", "").put("server", "").put("result", 2).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Watermark payload details come from the watermark decoder, which is not served. */
    public static String getPayloadInfo(String versionedProtocol) {
        return null;
    }

    /** Expands an 8-digit UPC-E (number system, six digits, check digit) to its GTIN-14. */
    public static String upceToGtin14(String upce) {
        if (upce == null || !upce.matches("\\d{8}")) return null;
        String d = upce.substring(1, 7);
        String body;
        switch (d.charAt(5)) {
            case '0': case '1': case '2': body = d.substring(0, 2) + d.charAt(5) + "0000" + d.substring(2, 5); break;
            case '3': body = d.substring(0, 3) + "00000" + d.substring(3, 5); break;
            case '4': body = d.substring(0, 4) + "00000" + d.charAt(4); break;
            default: body = d.substring(0, 5) + "0000" + d.charAt(5); break;
        }
        return "00" + upce.charAt(0) + body + upce.charAt(7);
    }

    /** Splits a GS1 element string into {"AI_List":[{"AI","Description","Value"}]}; null if it does not parse. */
    public static String parseGs1String(String gs1) {
        try {
            JSONArray list = new JSONArray();
            int i = 0;
            while (i < gs1.length()) {
                if (gs1.charAt(i) == GS) { i++; continue; }
                String head = gs1.substring(i, i + 2);
                int aiLength = "23 24 25 40 41 42 43".contains(head) ? 3 : "31 32 33 34 35 36 39 70 71 72 80 81 82".contains(head) ? 4 : 2;
                String ai = gs1.substring(i, i + aiLength);
                if (!ai.matches("\\d+")) return null;
                int fixed = fixedLength(head);
                int end = fixed > 0 ? i + aiLength + fixed : gs1.indexOf(GS, i + aiLength) < 0 ? gs1.length() : gs1.indexOf(GS, i + aiLength);
                if (end > gs1.length()) return null;
                list.put(new JSONObject().put("AI", ai).put("Description", describe(ai)).put("Value", gs1.substring(i + aiLength, end)));
                i = end;
            }
            return new JSONObject().put("AI_List", list).toString();
        } catch (JSONException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }

    /** Joins entries as "(AI)value…" when formatted, else as AI+value with a group separator after variable-length values. */
    public static String assembleGs1String(List<DataBarInfo> entries, boolean formatted) {
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < entries.size(); n++) {
            String ai = entries.get(n).getAI(), value = entries.get(n).getValue();
            if (formatted) sb.append('(').append(ai).append(')').append(value);
            else {
                sb.append(ai).append(value);
                if (fixedLength(ai.substring(0, 2)) == 0 && n < entries.size() - 1) sb.append(GS);
            }
        }
        return sb.toString();
    }

    private static int fixedLength(String head) {
        switch (head) {
            case "00": return 18;
            case "01": case "02": case "03": return 14;
            case "04": return 16;
            case "11": case "12": case "13": case "14": case "15": case "16": case "17": case "18": case "19": return 6;
            case "20": return 2;
            case "31": case "32": case "33": case "34": case "35": case "36": return 6;
            case "41": return 13;
            default: return 0;
        }
    }

    private static String describe(String ai) {
        switch (ai.length() == 4 ? ai.substring(0, 3) : ai) {
            case "00": return "SSCC";
            case "01": return "GTIN";
            case "10": return "BATCH/LOT";
            case "11": return "PROD DATE";
            case "13": return "PACK DATE";
            case "15": return "BEST BEFORE";
            case "16": return "SELL BY";
            case "17": return "USE BY";
            case "21": return "SERIAL";
            case "30": return "VAR. COUNT";
            case "310": return "NET WEIGHT (kg)";
            case "320": return "NET WEIGHT (lb)";
            case "392": return "PRICE";
            case "800": return "GIAI";
            default: return "AI " + ai;
        }
    }

    /** Keeps a signing certificate when it is a JSON key set with keys; reports whether it was kept. */
    public static synchronized boolean addCertificate(String certificate) {
        try {
            if (new JSONObject(certificate).getJSONArray("keys").length() == 0) return false;
        } catch (JSONException | NullPointerException e) {
            return false;
        }
        certificates.add(certificate);
        return true;
    }

    public static synchronized void clearCertificates() {
        certificates.clear();
    }
}
