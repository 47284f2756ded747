/*
 * Parses one JSON reply from the native barcode reader into ScanResult objects, PerfData timing
 * entries and a frame number.
 */
package com.talbemex.dms.internal.readers.barcodereader;

import com.talbemex.ScanResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a single string of results which may include info about several 1D/2D Barcodes.
 */
public class BarcodeResult
{

	/**
	 * Raw lists holding ScanResult and PerfData objects; ReaderBarcode casts getBarcodes to
	 * List<ScanResult>.
	 */
	private final List barcodes = new ArrayList();
	private final List perfData = new ArrayList();
	private int frameNumber;
	
	/*
	 * Package scope to allow for instantiation, but not for public use.
	 */
	BarcodeResult()
	{
	}
	
	/**
	 * Needs the keys "barcodes", "perfdata" and "frame": a missing key or a bad entry returns
	 * false, and entries added before the failure stay in the lists.
	 */
	public boolean parseJson(String json)
	{		
		try
        {
			JSONObject result = new JSONObject(json);			
			JSONArray barcodesArray = result.getJSONArray("barcodes");
			JSONArray perfArray = result.getJSONArray("perfdata");
			
			// PULL BARCODE INFO
			for (int i = 0; i < barcodesArray.length(); ++i)
			{
				JSONObject entry = barcodesArray.getJSONObject(i);
				ScanResult barcode = ScanResult.fromJson(entry);
				
				// Entries that ScanResult.fromJson turns into null are skipped without failing the
				// parse.
				if (barcode != null)
				{
					barcodes.add(barcode);
				}
			}
			
			// PULL PERFORMANCE DATA
			for (int i = 0; i < perfArray.length(); ++i)
			{			
				JSONObject entry = perfArray.getJSONObject(i);
				PerfData pdata = new PerfData();
				
				// A perf entry missing "operation", "time" or "success" is dropped, and parsing
				// continues.
				if(pdata.parseFrom(entry) == true)
				{
					perfData.add(pdata);
				}
			}
			
			frameNumber = result.getInt("frame");
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			return false;
		}
		
		return true;
	}

	List getBarcodes()
	{
		return barcodes;
	}
	
	boolean hasBarcodes()
	{
		return barcodes.size() != 0;
	}
	
	public class PerfData
	{
		int operation;
		int timeMs;
		boolean success;

		PerfData()
		{
		}
		
		public boolean parseFrom(JSONObject json)
		{
			boolean result = false;
			
			try
			{
				operation = json.getInt("operation");
				timeMs = json.getInt("time");
				// Any non-zero value counts as success.
				success = json.getInt("success") != 0;
				
				result = true;
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}
			
			return result;
		}
	}
}
