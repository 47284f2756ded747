/*
 * Wraps a CpmBase in an ImageWatermarkPayload when it is a GC41 or GC42 image watermark, and in a
 * plain PayloadBase otherwise.
 */
package com.talbemex.dms.internal.payload;

import com.talbemex.dms.imported.CpmBase;

abstract public class PayloadFactory
{
	public static PayloadBase create(CpmBase base)
	{
		if (base.isImageWatermarkGC41() || base.isImageWatermarkGC42())
		{
			return new ImageWatermarkPayload(base);
		}

		return new PayloadBase(base);
	}
}
