// Stand-in for the Talbemex SDK's payload helpers, written from their callers: barcodes resolve on
// the device into content that carries the code; watermarks go to the resolver service.
package com.talbemex;

import android.net.Uri;

import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;
import com.talbemex.dms.resolver.ResolvedContent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class PayloadUtils {
    private PayloadUtils() {
    }

    public static boolean isSupportedSymbology(Payload payload) {
        return payload.getSymbology() != BaseReader.UndefinedSymbology.Undefined;
    }

    /** A payload is valid when it names a known symbology and is not obscured. */
    public static boolean isValid(Payload payload) {
        return isSupportedSymbology(payload) && !new CpmBase(payload.getPayloadString()).isObscured();
    }

    public static boolean hasLocalContent(Payload payload) {
        CpmBase cpm = new CpmBase(payload.getPayloadString());
        return cpm.is1DBarCode() || cpm.is2DBarCode();
    }

    /** Content made on the device from the code itself: the symbology name as title, the value as content. */
    public static ResolvedContent getLocalContent(Payload payload) {
        String value = new CpmBase(payload.getPayloadString()).getValue();
        if (value.isEmpty()) return null;
        return new ResolvedContent(payload, payload.getSymbology().getName(), value, null, value, "", true);
    }

    /** Turns a PayloadPath of a resolver answer ("/GC41/KE/..." or dotted) into a CPM path. */
    public static String toPayloadPath(String path) {
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        return trimmed.contains(".") ? trimmed : trimmed.replace('/', '.');
    }

    public static String encodePayloadString(String payloadString) {
        return Uri.encode(payloadString);
    }

    /** The current time as an HTTP (RFC 1123) date. */
    public static String httpDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }
}
