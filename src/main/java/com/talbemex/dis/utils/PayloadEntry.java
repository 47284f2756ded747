package com.talbemex.dis.utils;

import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.readers.BaseReader;

/**
 * Structure to keep details of a payload & its timestamp.
 * {@hide}
 */
public class PayloadEntry
{
    private final long timeoutMillis;
    private final Payload payload;
    private long timestamp;

    public PayloadEntry(Payload payload)
    {
        this.payload = payload;
        timestamp = System.currentTimeMillis();
        // Default window of 3000 ms for treating a repeated payload as a duplicate.
        this.timeoutMillis = 3000;
    }


    public PayloadEntry(Payload payload, long timeoutMillis)
    {
        this.payload = payload;
        timestamp = System.currentTimeMillis();
        this.timeoutMillis = timeoutMillis;
    }

    /**
     * Returns TRUE if the payload doesn't match the saved payload (or the match has timed out), FALSE otherwise.
     */
    public boolean isNewPayload(Payload payload)
    {
        // Throws if either payload string is null.
        boolean isMatch = this.payload.getPayloadString().equals(payload.getPayloadString());

        if (this.payload.getSymbology() == BaseReader.AudioSymbology.Audio_Talbemex)
        {
            // Audio payloads are new only when the payload string differs; no timeout applies.
            return !isMatch;
        }

        if (isMatch)
        {
            // A timeout of 0 turns off duplicate suppression for non-audio payloads. Each repeat
            // inside the window moves the timestamp forward, so a payload seen continuously never
            // times out.
            if ((timeoutMillis != 0) && (System.currentTimeMillis() - timestamp) < timeoutMillis)
            {
                timestamp = System.currentTimeMillis();
                return false;
            }
        }
        return true;
    }
}
