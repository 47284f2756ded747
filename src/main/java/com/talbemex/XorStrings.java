/*
 * Decodes strings stored as Base64 of bytes XORed with a fixed repeating key, then builds a String
 * using the platform default charset.
 */
package com.talbemex;

import android.util.Base64;

public abstract class XorStrings {
    private static byte[] xorBytes(byte[] input, byte[] key) {
        byte[] result = new byte[input.length];

        for (int i = 0; i < input.length; ++i) {
            // The key repeats cyclically: byte i is combined with key[i % key.length].
            result[i] = (byte)(input[i] ^ key[i % key.length]);
        }

        return result;
    }

    public static String decodeString(String encoded) {
        return new String(xorBytes(Base64.decode(encoded, 0), "x!P0~.|G".getBytes()));
    }
}
