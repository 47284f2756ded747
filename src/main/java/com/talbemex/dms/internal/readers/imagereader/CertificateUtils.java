/*
 * Single lazily created instance that loads the ImageWatermark native library when it is built and
 * forwards certificate additions and clearing to that library's static methods; addCertificate
 * returns the native verdict on whether the certificate was accepted.
 */
package com.talbemex.dms.internal.readers.imagereader;

import com.talbemex.ImageReaderFactory;
import com.talbemex.natives.ImageWatermark;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.readers.Manager;

public class CertificateUtils {

    private static CertificateUtils instance;

    private CertificateUtils() {
        ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "ImageWatermark");
    }

    /**
     * The first call builds the instance and so loads the library.
     */
    public static CertificateUtils getInstance() {
        if (instance == null) {
            instance = new CertificateUtils();
        }
        return instance;
    }

    public boolean addCertificate(String certificate) {
        return nativeAddCertificate(certificate);
    }

    public void clearCertificates() {
        nativeClearCertificate();
    }

    private static boolean nativeAddCertificate(String str) {
        return ImageWatermark.addCertificate(str);
    }

    private static void nativeClearCertificate() {
        ImageWatermark.clearCertificates();
    }
}
