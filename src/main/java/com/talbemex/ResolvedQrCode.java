/*
 * Wraps a QR value, passing it to QRCodeResolver and keeping it for getValue.
 */
package com.talbemex;

import com.talbemex.dms.imported.utils.QRCodeResolver;

public class ResolvedQrCode extends QRCodeResolver {

    private final String value;

    public String getValue() {
        return value;
    }

    ResolvedQrCode(String value) {
        super(value);
        this.value = value;
    }
}
