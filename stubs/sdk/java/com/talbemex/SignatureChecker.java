// Stand-in for the Talbemex SDK's signature check interface, written from its implementation.
package com.talbemex;

public interface SignatureChecker {
    boolean verify(byte[] bytes, byte[] signature);
}
