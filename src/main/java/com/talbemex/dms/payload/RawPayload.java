/*
 * Extends Payload with direct accessors to the parsed CpmBase fields, plus a private flag that is
 * false unless set through the two-argument constructor.
 */
package com.talbemex.dms.payload;

public class RawPayload extends Payload {

    private boolean privateFlag;

    public boolean isPrivate() {
        return privateFlag;
    }

    public String getVersion() {
        return cpmBase.getVersion();
    }

    public String getType() {
        return cpmBase.getTypeString();
    }

    public String getProtocol() {
        return cpmBase.getProtocol();
    }

    public String getValueForVersionAndSubType(int version, int subtype) {
        return cpmBase.getValueForVersionAndSubtype(version, subtype);
    }

    public String getBaseValue() {
        return cpmBase.getValue();
    }

    /**
     * CpmBase reports a missing subtype as -1, which is returned as null rather than "-1".
     */
    public String getSubType() {
        int subtype = cpmBase.getSubType();
        return (subtype != -1) ? Integer.toString(subtype) : null;
    }

    public String getGrid() {
        return cpmBase.getGrid();
    }

    /**
     * Builds from the other payload's path string, so the string is parsed again into a new
     * CpmBase instead of sharing the original.
     */
    public RawPayload(Payload payload) {
        super(payload.getPayloadString());
    }

    public RawPayload(final String payloadString) {
        super(payloadString);
    }

    public RawPayload(final String payloadString, final boolean isPrivate) {
        super(payloadString);
        privateFlag = isPrivate;
    }
}
