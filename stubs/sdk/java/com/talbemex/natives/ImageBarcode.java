// Stand-in for the Talbemex SDK's native barcode library (libImageBarcode), which is not served: the
// same calls, with decoding handed on to ZXing. A read answers with the JSON the SDK's BarcodeResult
// parses: {"barcodes":[{"code":<hex UTF-8>,"type":<symbology bit>,"points":[[x,y]x4],
// "centerdistance":<squared px>}],"perfdata":[],"frame":<n>}.
package com.talbemex.natives;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImageBarcode {
    /** Native pixel format codes of AbstractCaptureReader.toNativeFormat. */
    private static final int YUV420 = 1, ARGB8888 = 4, YUV420P = 5;

    private static final Object[][] FORMATS = {
            {BarcodeFormat.UPC_A, 0x10}, {BarcodeFormat.UPC_E, 0x20}, {BarcodeFormat.EAN_13, 0x40},
            {BarcodeFormat.EAN_8, 0x80}, {BarcodeFormat.CODE_39, 0x100}, {BarcodeFormat.CODE_128, 0x200},
            {BarcodeFormat.RSS_14, 0x400}, {BarcodeFormat.RSS_EXPANDED, 0x800}, {BarcodeFormat.ITF, 0x3000},
            {BarcodeFormat.QR_CODE, 0x10000}, {BarcodeFormat.PDF_417, 0x20000}};

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, Decoder> decoders = new ConcurrentHashMap<>();

    private static final class Decoder {
        final int symbologyMask;
        final MultiFormatReader reader = new MultiFormatReader();
        boolean invertedRead = true;

        Decoder(int symbologyMask) {
            this.symbologyMask = symbologyMask;
        }

        void setHints(int itfMinLength) {
            List<BarcodeFormat> formats = new ArrayList<>();
            for (Object[] f : FORMATS) {
                if ((symbologyMask & (Integer) f[1]) != 0) formats.add((BarcodeFormat) f[0]);
            }
            // UPC-A is read by ZXing's EAN-13 reader, so it is enabled whenever UPC-A is asked for.
            if (formats.contains(BarcodeFormat.UPC_A) && !formats.contains(BarcodeFormat.EAN_13)) formats.add(BarcodeFormat.EAN_13);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            List<Integer> itfLengths = new ArrayList<>();
            for (int n = itfMinLength; n <= 48; n += 2) itfLengths.add(n);
            hints.put(DecodeHintType.ALLOWED_LENGTHS, itfLengths.stream().mapToInt(Integer::intValue).toArray());
            reader.setHints(hints);
        }
    }

    private ImageBarcode() {
    }

    public static long initialize(int symbologyMask) {
        long handle = nextHandle.getAndIncrement();
        Decoder decoder = new Decoder(symbologyMask);
        decoder.setHints(10);
        decoders.put(handle, decoder);
        return handle;
    }

    public static void uninitialize(long handle) {
        decoders.remove(handle);
    }

    public static void setOptions(long handle, boolean invertedRead, int distanceMode, int itfMinLength, int optionEntry20) {
        Decoder decoder = decoders.get(handle);
        if (decoder == null) return;
        decoder.invertedRead = invertedRead;
        decoder.setHints(itfMinLength);
    }

    /** One plane: NV21/YUV (Y first, rowBytes per row) or ARGB_8888 bitmap bytes (R, G, B, A). */
    public static String readImageSP(long handle, Object data, int width, int height, int rowBytes,
                                     int left, int top, int regionWidth, int regionHeight, int format,
                                     boolean invertedRead, int frame) {
        ByteBuffer buffer = (ByteBuffer) data;
        LuminanceSource source;
        if (format == ARGB8888) {
            int[] argb = new int[regionWidth * regionHeight];
            for (int y = 0; y < regionHeight; y++) {
                for (int x = 0; x < regionWidth; x++) {
                    int i = (top + y) * rowBytes + (left + x) * 4;
                    argb[y * regionWidth + x] = 0xff000000 | (buffer.get(i) & 0xff) << 16
                            | (buffer.get(i + 1) & 0xff) << 8 | (buffer.get(i + 2) & 0xff);
                }
            }
            source = new RGBLuminanceSource(regionWidth, regionHeight, argb);
        } else if (format == YUV420) {
            source = new PlanarYUVLuminanceSource(luminance(buffer, rowBytes, 1, height), rowBytes, height,
                    left, top, regionWidth, regionHeight, false);
        } else {
            return null;
        }
        return decode(handle, source, regionWidth, regionHeight, invertedRead, frame);
    }

    /** Separate planes; only the luminance plane is read. */
    public static String readImageP(long handle, Object dataY, Object dataU, Object dataV, int width, int height,
                                    int rowBytesY, int pixelStrideY, int rowBytesU, int pixelStrideU,
                                    int left, int top, int regionWidth, int regionHeight, int format,
                                    boolean invertedRead, int frame) {
        if (format != YUV420P) return null;
        byte[] y = luminance((ByteBuffer) dataY, rowBytesY, pixelStrideY, height);
        int stride = pixelStrideY == 1 ? rowBytesY : width;
        return decode(handle, new PlanarYUVLuminanceSource(y, stride, height, left, top, regionWidth, regionHeight, false),
                regionWidth, regionHeight, invertedRead, frame);
    }

    private static byte[] luminance(ByteBuffer plane, int rowStride, int pixelStride, int height) {
        if (pixelStride == 1) {
            byte[] bytes = new byte[Math.min(plane.capacity(), rowStride * height)];
            for (int i = 0; i < bytes.length; i++) bytes[i] = plane.get(i);
            return bytes;
        }
        int width = rowStride / pixelStride;
        byte[] bytes = new byte[width * height];
        for (int row = 0; row < height; row++) {
            for (int x = 0; x < width; x++) bytes[row * width + x] = plane.get(row * rowStride + x * pixelStride);
        }
        return bytes;
    }

    private static String decode(long handle, LuminanceSource source, int width, int height, boolean invertedRead, int frame) {
        Decoder decoder = decoders.get(handle);
        if (decoder == null) return null;
        Result result = null;
        synchronized (decoder) {
            try {
                result = decoder.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            } catch (NotFoundException e) {
                if (decoder.invertedRead && invertedRead) {
                    try {
                        result = decoder.reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source.invert())));
                    } catch (NotFoundException ignored) {
                        // nothing in this frame
                    }
                }
            } finally {
                decoder.reader.reset();
            }
        }
        try {
            JSONArray barcodes = new JSONArray();
            int type = result == null ? 0 : symbology(result);
            if (type != 0 && (decoder.symbologyMask & type) != 0) barcodes.put(toJson(result, type, width, height));
            return new JSONObject().put("barcodes", barcodes).put("perfdata", new JSONArray()).put("frame", frame).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    private static int symbology(Result result) {
        if (result.getBarcodeFormat() == BarcodeFormat.ITF) return result.getText().length() == 14 ? 0x1000 : 0x2000;
        for (Object[] f : FORMATS) {
            if (f[0] == result.getBarcodeFormat()) return (Integer) f[1];
        }
        return 0;
    }

    private static JSONObject toJson(Result result, int type, int width, int height) throws JSONException {
        String text = result.getText();
        Object symbologyId = result.getResultMetadata() == null ? null
                : result.getResultMetadata().get(ResultMetadataType.SYMBOLOGY_IDENTIFIER);
        // GS1 codes carry their leading FNC1 as the group separator, as the SDK's parsers expect;
        // DataBar carries its GTIN under the implied AI 01.
        if ("]C1".equals(symbologyId)) text = (char) 29 + text;
        if (result.getBarcodeFormat() == BarcodeFormat.RSS_14) text = "01" + text;
        StringBuilder hex = new StringBuilder();
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02X", b));

        ResultPoint[] p = result.getResultPoints();
        float[][] corners = new float[4][];
        if (p != null && p.length >= 3) {
            corners[0] = new float[] {p[0].getX(), p[0].getY()};
            corners[1] = new float[] {p[1].getX(), p[1].getY()};
            corners[2] = new float[] {p[2].getX(), p[2].getY()};
            corners[3] = new float[] {p[0].getX() + p[2].getX() - p[1].getX(), p[0].getY() + p[2].getY() - p[1].getY()};
        } else if (p != null && p.length == 2) {
            corners[0] = corners[2] = new float[] {p[0].getX(), p[0].getY()};
            corners[1] = corners[3] = new float[] {p[1].getX(), p[1].getY()};
        } else {
            corners[0] = corners[1] = corners[2] = corners[3] = new float[] {width / 2f, height / 2f};
        }
        JSONArray points = new JSONArray();
        float cx = 0, cy = 0;
        for (float[] c : corners) {
            points.put(new JSONArray().put(Math.round(c[0])).put(Math.round(c[1])));
            cx += c[0] / 4;
            cy += c[1] / 4;
        }
        float dx = cx - width / 2f, dy = cy - height / 2f;
        return new JSONObject().put("code", hex.toString()).put("type", type).put("points", points)
                .put("centerdistance", Math.round(dx * dx + dy * dy));
    }
}
