/*
 * Keeps a certificate from the current request context's keyset host loaded in the native
 * watermark library. refreshCertificate runs on the shared background executor. It first tries the
 * copy cached on disk by CertificateStore, then always downloads a fresh one through
 * CertificateDownloader. It hands that to CertificateUtils and saves it only if the native side
 * accepts it. The lock serializes every change to the native certificate list and the store, while
 * the network fetch runs outside it, and each refresh that completes makes one listener callback.
 */
package com.talbemex.dms.internal.readers.imagereader;

import android.content.Context;
import android.util.Log;

import com.talbemex.BackgroundExecutor;
import com.talbemex.IlluminateRequest;
import com.talbemex.Result2;
import com.talbemex.dms.internal.SdkInitProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

public class CertificateManager {

    /**
     * Callbacks are made on the executor thread that runs the refresh, not on the caller's thread.
     */
    public interface CertificateListener {
        void onSuccess();
        /**
         * ServiceUnavailable comes from an IOException during the fetch, ServiceError from a
         * non-200 status, and NoValidCertificate from the native side rejecting a downloaded
         * certificate.
         */
        enum CertificateError {
            ServiceUnavailable,
            ServiceError,
            NoValidCertificate
        }
        void onError(CertificateError error);
    }

    private final CertificateStore certificateStore;
    private final CertificateDownloader certificateDownloader;
    private final CertificateUtils certificateUtils;
    private final ExecutorService executor;
    /**
     * Guards both the native certificate list and certificateStore, so a clear cannot interleave
     * with an add-and-save.
     */
    private final Object lock = new Object();
    /**
     * Queried for the keyset host on every refresh, so a changed context takes effect on the next
     * call.
     */
    private final IlluminateRequest contextProvider;

    /**
     * Holds a single host/certificate pair, in memory and serialized as two String objects, host
     * first, to the file "Cert" in the app's private "Data" directory.
     */
    public static class CertificateStore {

        private String host;
        private String certificate;

        private File certificateFile() {
            File dir = SdkInitProvider.getAppContext().getDir("Data", Context.MODE_PRIVATE);
            return new File(dir, "Cert");
        }

        /**
         * The file is read only while the in-memory host is null; later calls answer from memory.
         * Example: if the pair was loaded for one host and another host is asked for, the result
         * is null and the file is not read again.
         */
        public String getCertificate(String host) {
            if (this.host == null) {
                try (FileInputStream fileIn = new FileInputStream(certificateFile());
                    ObjectInputStream objectIn = new ObjectInputStream(fileIn)) {
                    this.host = (String) objectIn.readObject();
                    this.certificate = (String) objectIn.readObject();
                } catch (Exception e) {
                    // Any read failure, including a missing file, is only logged, leaving both
                    // fields null, so the method returns null.
                    String errorMessage = e.getMessage() != null ? e.getMessage() : "No error message has been provided";
                    Log.e("CertificateStore", errorMessage);
                }
            }
            return Objects.equals(host, this.host) ? certificate : null;
        }

        /**
         * Memory is updated before the write, so a failed write still leaves the pair usable for
         * the rest of the process.
         */
        void saveCertificate(String host, String certificate) {
            this.host = host;
            this.certificate = certificate;
            try (FileOutputStream fileOut = new FileOutputStream(certificateFile());
                 ObjectOutputStream objectOut = new ObjectOutputStream(fileOut)) {
                objectOut.writeObject(this.host);
                objectOut.writeObject(this.certificate);
            } catch (IOException i) {
                Log.e("CertificateStore", i.getMessage());
            }
        }

        /**
         * With host reset to null, the next getCertificate re-reads the file, which after the
         * delete fails and yields null.
         */
        void clear() {
            try {
                host = null;
                certificate = null;
                certificateFile().delete();
            }  catch (SecurityException e) {
                Log.e("CertificateStore", e.getMessage());
            }
        }
    }

    public static class CertificateDownloader {

        JwksClient createRequest(String baseUrl) {
            return new JwksClient(baseUrl);
        }

        /**
         * On status 200 the JSON body is the success value; the two failure values are
         * CertificateError constants that refreshCertificate casts back.
         */
        public Result2 downloadCertificate(String host) {
            JwksClient client = createRequest(host);
            try {
                JwksClient.JwksResponse response = client.fetch();

                response.getStatus();
                if (response.getStatus() == 200) {
                    String body = response.getJson();
                    return Result2.success(body);
                }
                else {
                    return Result2.failure(CertificateManager.CertificateListener.CertificateError.ServiceError);
                }
            } catch (IOException e) {
                Log.e("CertificateStore", "Cert: Error getting cert", e);
                return Result2.failure(CertificateManager.CertificateListener.CertificateError.ServiceUnavailable);
            }
        }
    }

    /**
     * CertificateUtils.getInstance loads the native library on its first call, so constructing the
     * manager can trigger that load.
     */
    public CertificateManager(IlluminateRequest contextProvider) {
        this.contextProvider = contextProvider;
        certificateStore = new CertificateStore();
        certificateDownloader = new CertificateDownloader();
        executor = BackgroundExecutor.getInstance().getExecutor();
        certificateUtils = CertificateUtils.getInstance();
    }

    /**
     * Only the native list is cleared; the disk cache is kept, so the next refresh can re-add the
     * cached certificate.
     */
    public void clearCertificates() {
        synchronized (lock) {
            certificateUtils.clearCertificates();
        }
    }

    public void refreshCertificate(CertificateManager.CertificateListener listener) {
        executor.execute(() -> {
            // Set once the cached certificate has produced onSuccess; it suppresses any second
            // callback from the download path.
            boolean certificateSaved = false;

            String host = contextProvider.getContext().getJwksHost();

            synchronized (lock) {
                // A cached certificate lets the listener succeed before any network traffic.
                String storedCertificate = certificateStore.getCertificate(host);
                if (storedCertificate != null) {
                    boolean isValid = certificateUtils.addCertificate(storedCertificate);
                    if (isValid) {
                        listener.onSuccess();
                        certificateSaved = true;
                    } else {
                        // A cached certificate the native side rejects is dropped so it is not
                        // offered again.
                        certificateStore.clear();
                    }
                }
            }

            // The download runs even after a cached success, so the stored copy is replaced with
            // the current one when the native side accepts it.
            Result2 result = certificateDownloader.downloadCertificate(host);

            if (result.isSuccess()) {
                String certData = (String) result.getValue();
                boolean isValid;
                synchronized (lock) {
                    isValid = certificateUtils.addCertificate(certData);
                    if (isValid) {
                        // Only certificates the native side accepted are persisted.
                        certificateStore.saveCertificate(host, certData);
                    }
                }
                if (!certificateSaved) {
                    if (isValid) {
                        listener.onSuccess();
                    } else {
                        listener.onError(CertificateListener.CertificateError.NoValidCertificate);
                    }
                }
            } else {
                if (!certificateSaved) {
                    // On failure the error is one of the CertificateError values set in
                    // downloadCertificate.
                    listener.onError((CertificateListener.CertificateError) result.getError());
                }
            }
        });
    }
}
