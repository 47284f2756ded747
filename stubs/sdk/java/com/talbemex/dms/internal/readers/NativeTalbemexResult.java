// Stand-in for the result record the Talbemex image watermark library returns for one detection,
// written from its reader's use of its fields.
package com.talbemex.dms.internal.readers;

public class NativeTalbemexResult {
    public String mPayloadPath;
    public int mIsPrivate;
    public double mFineScale;
    public double mRotation;
    public int mCoarseScale;
    public int mCenterX;
    public int mCenterY;
    public int mFineLocationX;
    public int mFineLocationY;
    public String mDecoderName;
}
