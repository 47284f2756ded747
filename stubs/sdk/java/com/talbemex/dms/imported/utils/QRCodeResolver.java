// Stand-in for the Talbemex SDK's base of resolved QR codes, written from its one subclass.
package com.talbemex.dms.imported.utils;

public class QRCodeResolver {
    protected final String text;

    protected QRCodeResolver(String text) {
        this.text = text;
    }
}
