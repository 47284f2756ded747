/*
 * Exposes a watermark's decoded data through the payload getters by parsing a PayloadInfo from the
 * CPM path of the wrapped CpmBase on first use and caching it. Each getter calls loadInfo first
 * and returns null when nothing could be parsed; some also return null while the CpmBase is
 * obscured. buildData chooses a representation: mobile, recycling and secure watermarks are
 * answered straight from CpmBase, and other watermarks from the parsed info, as a barcode form in
 * Compatible mode or as a GS1 list otherwise.
 */
package com.talbemex.dms.internal.payload;

import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.payload.Payload;

public class ImageWatermarkPayload extends PayloadBase
{
	/**
	 * Cached parse result; it stays null while parsing fails, so each later loadInfo call tries to
	 * parse again.
	 */
	private PayloadInfo payloadInfo;

	ImageWatermarkPayload(CpmBase base)
	{
		super(base);
	}

	/**
	 * Parses at most once when successful, also fills the inherited dataBarInfo, and returns
	 * whether parsed info is available.
	 */
	private boolean loadInfo()
	{
		if (payloadInfo == null)
		{
			payloadInfo = PayloadInfo.fromCpm(cpmBase.getCpmPath());
			if (payloadInfo != null)
			{
				String linc = payloadInfo.getGs1();
				// DataBar info is only provided for a non-empty GS1 string
				if(linc != null && linc.length() != 0)
					dataBarInfo = DataBarInfo.getDataBarInfoForGs1String(linc);
			}
		}

		return payloadInfo != null;
	}

	@Override
	protected boolean isAvailable()
	{
		return loadInfo();
	}

	@Override
	public String getPrimaryId()
	{
		return loadInfo() ? payloadInfo.getGtin14() : null;
	}

	@Override
	public String getNumericCode()
	{
		String raw = getRawValue();
		// Example: a raw value of "000000123456" gives "123456"; a value without six leading
		// zeros, or an obscured watermark, gives null.
		return (raw != null && raw.startsWith("000000")) ? raw.substring(6) : null;
	}

	@Override
	public String getFormat()
	{
		return loadInfo() ? payloadInfo.getExtraDataType() : null;
	}

	@Override
	public String getFormatName()
	{
		return loadInfo() ? cpmBase.getTypeString() : null;
	}

	@Override
	public String getCpmPath()
	{
		if (cpmBase.isObscured())
		{
			return null;
		}

		// Returns the GS1 string of the parsed info, not the CpmBase's own path.
		return loadInfo() ? payloadInfo.getGs1() : null;
	}

	@Override
	public String getRawValue()
	{
		if (cpmBase.isObscured())
		{
			return null;
		}

		return loadInfo() ? payloadInfo.getCompatibleValueText() : null;
	}

	@Override
	public String getSubtype()
	{
		// A subtype of -1 from CpmBase is reported as null.
		return loadInfo() && cpmBase.getSubType() != -1 ? Integer.toString(cpmBase.getSubType()) : null;
	}

	@Override
	public String getSecondaryId()
	{
		return loadInfo() ? payloadInfo.getSgtin() : null;
	}

	@Override
	public String getCheckInfo()
	{
		return loadInfo() ? payloadInfo.getIndicatorDigit() : null;
	}

	@Override
	public String getSerialNumber()
	{
		return loadInfo() ? payloadInfo.getSerialNumber() : null;
	}

	@Override
	public String getExtendedValue()
	{
		if (cpmBase.isObscured())
		{
			return null;
		}

		return loadInfo() ? payloadInfo.getExtraData() : null;
	}

	@Override
	public String getSuperValue(String key)
	{
		return loadInfo() ? super.getSuperValue(key) : null;
	}

	@Override
	public Payload.Data buildData(Payload.DataFormatMode mode)
	{
		// An obscured mobile watermark does not return here and is tested by the later branches.
		if (cpmBase.isMobileWatermark() && !cpmBase.isObscured())
		{
			return new Payload.Data(Payload.BasicRepresentation.PrintID, cpmBase.getValue());
		}
		else if (cpmBase.isRecyclingWatermark())
		{
			return new Payload.Data(Payload.BasicRepresentation.ContainerID, cpmBase.getValue());
		}
		else if (cpmBase.isSecureWatermark())
		{
			return new Payload.Data(Payload.BasicRepresentation.SecureDigitalWatermark, cpmBase.getCpmPath());
		}
		else if (loadInfo())
		{
			if (mode == Payload.DataFormatMode.Compatible)
			{
				Payload.BasicRepresentation rep = Payload.BasicRepresentation.UPC_A;
				boolean valid = true;
				switch (payloadInfo.getDataCarrier())
				{
				case 0:
					rep = Payload.BasicRepresentation.UPC_A;
					break;
				case 1:
					rep = Payload.BasicRepresentation.UPC_E;
					break;
				case 2:
					rep = Payload.BasicRepresentation.EAN_8;
					break;
				case 3:
					rep = Payload.BasicRepresentation.EAN_13;
					break;
				case 4:
					rep = Payload.BasicRepresentation.GS1_List;
					break;
				// Any other carrier value leaves valid false, so the method ends with null without
				// trying the GS1 form.
				default:
					valid = false;
				}

				if (valid)
				{
					return new Payload.Data(rep, payloadInfo.getCompatibleValueText());
				}
			}
			else if (payloadInfo.getGs1() != null && (payloadInfo.getGs1()).length() != 0)
			{
				// Outside Compatible mode, a missing or empty GS1 string also ends with null.
				return new Payload.Data(Payload.BasicRepresentation.GS1_List, payloadInfo.getGs1());
			}
		}

		return null;
	}
}
