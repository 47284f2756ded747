/*
 * Checks SHA256withECDSA signatures against an EC public key read from a PEM-style raw resource.
 * Each verify call re-reads the resource and rebuilds the key, then returns whether the signature
 * matches. Failures in key loading or crypto setup are rethrown unchecked rather than returned as
 * false.
 */
package com.talbemex;

import android.util.Base64;

import com.talbemex.dms.R;
import com.talbemex.dms.internal.SdkInitProvider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public class SignatureVerifier implements SignatureChecker {

  /**
   * Reads the whole resource, ending each line with the platform line separator. The reader is
   * closed in every case, and a failure while closing is only logged.
   */
  private String readKeyResource() throws IOException {
    InputStream in = SdkInitProvider.getAppContext().getResources().openRawResource(R.raw.sdk_feature_pk);
    BufferedReader br = new BufferedReader(new InputStreamReader(in));
    StringBuilder sb = new StringBuilder();
    try {
      String line = br.readLine();
      while (line != null) {
        sb.append(line);
        sb.append(System.lineSeparator());
        line = br.readLine();
      }
    } finally {
      try {
        br.close();
      } catch (IOException ex) {
        ex.printStackTrace();
      }
    }

    return sb.toString();
  }

  private PublicKey loadPublicKey() throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
    String key = readKeyResource();
    key = key.
        replace("-----BEGIN PUBLIC KEY-----", ""). // remove start and end header
        replace("-----END PUBLIC KEY-----", "").
        replace("/n", "").
        trim();
    // The remaining Base64 text decodes to the DER-encoded X.509 SubjectPublicKeyInfo that
    // X509EncodedKeySpec expects.
    byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
    X509EncodedKeySpec spec = new X509EncodedKeySpec(keyBytes);
    KeyFactory factory = KeyFactory.getInstance("EC");
    return factory.generatePublic(spec);
  }

  @Override
  public boolean verify(byte[] bytes, byte[] signature) {
    // now we are equipped, check the signature
    Signature signer = null;
    try {
      PublicKey publicKey = loadPublicKey();
      signer = Signature.getInstance("SHA256withECDSA");
      signer.initVerify(publicKey);
      signer.update(bytes);
      return signer.verify(signature);
    } catch (GeneralSecurityException | IOException e) {
      // A missing resource, bad key encoding or unavailable algorithm reaches the caller as a
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }
}
