/*
 * Unchecked exception for a failed lookup; its message names the missing ID, the names searched,
 * and the names available.
 */
package com.talbemex;

public class LookupException extends RuntimeException {
    public LookupException(String ID, String[] requested, String[] records) {
        super ("Could not find '" + ID + "'. Looked for: " + java.util.Arrays.toString(requested) +
                ", but only found: " + java.util.Arrays.toString(records) + ".");
    }
}
