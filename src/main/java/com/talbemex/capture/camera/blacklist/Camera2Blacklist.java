/*
 * Decides whether a device model and OS version may use the Camera2 API by scanning a fixed list
 * of model and version entries. A matching entry means the API is not supported.
 */
package com.talbemex.capture.camera.blacklist;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Check if the given device / OS combination is expected to work with Camera2 -- or not.
 *
 */
public class Camera2Blacklist
{
    // A version of -1 matches every OS version of the model.
    private static final List BLACKLIST = Arrays.asList
            (
                    new BlacklistEntry("F510", -1),
                    new BlacklistEntry("H950", -1),
                    new BlacklistEntry("H955", -1),
                    new BlacklistEntry("H959", -1),
                    new BlacklistEntry("LS996", -1),
                    new BlacklistEntry("US995", -1),
                    new BlacklistEntry("HTC U Play", -1),
                    new BlacklistEntry("HTC Desire 10 pro", -1)
            );


    /**
     * Returns false at the first entry that matches and true otherwise; the model argument must be
     * non-null because contains is called on it.
     */
    public static boolean isSupported(String model, int version)
    {
        for (Iterator it = BLACKLIST.iterator(); it.hasNext(); )
        {
            BlacklistEntry entry = (BlacklistEntry) it.next();

            // A substring test, so model "H950X" with version 26 matches the entry ("H950", -1)
            // and gives false.
            if (model.contains(entry.model))
                if ((entry.version == -1) || (entry.version == version))
                    return false;
        }

        return true;
    }


    private static class BlacklistEntry
    {
        final String model;
        final int version;

        BlacklistEntry(String model, int version)
        {
            this.model = model;
            this.version = version;
        }
    }
}
