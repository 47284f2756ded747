/*
 * Represents one GS1 application identifier entry, made of an AI, a description and a value, and
 * wraps the native GS1 parser and assembler. parseGs1String turns text into JSON, parseJson turns
 * that JSON into a list, and assembleGs1String turns a list back into GS1 text. Every native parse
 * and assemble call runs under one static lock. Failures come back as null lists or, from the
 * formatting helpers, as empty strings.
 */
package com.talbemex.dms.internal.payload;

import com.talbemex.ImageReaderFactory;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.payload.RawPayload;
import com.talbemex.dms.readers.Manager;
import com.talbemex.natives.ImageWatermark;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataBarInfo
{
    /**
     * A single static monitor for all threads, covering both native entry points.
     */
    private static final Object lock = new Object();
    private static final String TAG = DataBarInfo.class.getName();
    static
    {
        ImageReaderFactory.createRequest(Manager.mLogger).loadLibrary(SdkInitProvider.getAppContext(), "ImageWatermark");
        // nativeInit has an empty body, so only the library load does work here.
        nativeInit();
    }

    public String AI;
    public String Description;
    public String Value;

    public String getAI()
    {
        return this.AI;
    }

    String getAIDescription()
    {
        return this.Description;
    }

    public String getValue()
    {
        return this.Value;
    }

    /**
     * Private, so entries are only built by parseJson.
     */
    private DataBarInfo(String AI, String Description, String Value)
    {
        this.AI = AI;
        this.Description = Description;
        this.Value = Value;
    }

    private static String describe(List<DataBarInfo> list)
    {
        StringBuilder sb = new StringBuilder();
        // An empty list gives "", and otherwise the result is "DataBarInfo ( " followed by one
        // "(AI: ... Value: ... Description: ...) " group per entry and " )".
        int numParts = list.size();

        if (numParts > 0)
        {
            sb.append("DataBarInfo ( ");
            for (DataBarInfo db : list)
            {
                sb.append(String.format("(AI: %s Value: %s Description: %s) ", db.AI, db.Value, db.Description));
            }

            sb.append(" )");
        }

        return sb.toString();
    }

    static List<DataBarInfo> getDataBarInfoForBarcode(String barcodePath)
    {
        List<DataBarInfo> dataBarList = null;
        RawPayload payload = new RawPayload(barcodePath);

        // The protocol is matched by substring, and DATABAR is tested before CODE128.
        if (payload.getProtocol().contains("DATABAR"))
            dataBarList = getDataBarInfoForGs1String(payload.getBaseValue());
        else if (payload.getProtocol().contains("CODE128"))
        {
            // Only a CODE128 value that begins with the 0x1d group separator is treated as GS1;
            // that character is stripped before parsing, and any other CODE128 value gives null.
            if (payload.getBaseValue().startsWith(String.valueOf((char)0x1d)))
                dataBarList = getDataBarInfoForGs1String(payload.getBaseValue().substring(1));
        }

        return dataBarList;
    }

    static List<DataBarInfo> getDataBarInfoForGs1String(String data)
    {
        List<DataBarInfo> dataBarList = null;

        // Calls into the native GS1 parser are serialized through the shared lock.
        synchronized (lock)
        {
            // A null from the native parser leaves the list null.
            String json = parseGs1String(data);
            if (json != null)
            {
                dataBarList = parseJson(json);
            }
        }

        return dataBarList;
    }

    static String getDescriptions(List<DataBarInfo> dataBarInfo)
    {
        return describe(dataBarInfo);
    }

    static String getFormatted(List<DataBarInfo> dataBarInfo)
    {
        String formatted = getGs1StringForDataBarInfo(dataBarInfo, true);
        // A null from the assembly becomes "", so this method never returns null.
        if (formatted == null)
            formatted = "";

        return formatted;
    }

    static String getGs1StringForDataBarInfo(List<DataBarInfo> dataBarInfo, boolean formatted)
    {
        synchronized (lock)
        {
            // Lists other than ArrayList are copied into an ArrayList before the native assembly.
            List<DataBarInfo> plainList = (dataBarInfo instanceof ArrayList) ? dataBarInfo : new ArrayList<DataBarInfo>(dataBarInfo);
            // This runs while the lock is held, like the parse call.
            return assembleGs1String(plainList, formatted);
        }
    }

    static String getUnformattedList(List<DataBarInfo> dataBarInfo)
    {
        String unformatted = getGs1StringForDataBarInfo(dataBarInfo, false);
        if (unformatted == null)
            unformatted = "";

        return unformatted;
    }

    private static List<DataBarInfo> parseJson(String jsonToParse)
    {
        List<DataBarInfo> list = null;
        try
        {
            JSONObject obj = new JSONObject(jsonToParse);

            JSONArray ai_list = obj.getJSONArray("AI_List");
            int el_count = ai_list.length();
            // An empty AI_List gives null rather than an empty list, so callers see it as no GS1
            // data.
            if (el_count > 0)
            {
                list = new ArrayList<DataBarInfo>();
                for (int i=0; i < el_count; i++)
                {
                    JSONObject element = ai_list.getJSONObject(i);
                    // Each element needs all three keys; a missing key raises JSONException and
                    // discards the whole list.
                    String ai_val = element.getString("AI");
                    String desc = element.getString("Description");
                    String value = element.getString("Value");

                    DataBarInfo dbi = new DataBarInfo(ai_val, desc, value);
                    list.add(dbi);
                }
            }
        }
        catch (org.json.JSONException e)
        {
            // Malformed JSON yields no list.
            list = null;
        }

        return list;
    }

    private static void nativeInit()
    {
        // the stand-in GS1 parser (com.talbemex.natives.ImageWatermark) needs no set-up
    }

    private static String parseGs1String(String gs1_string)
    {
        return ImageWatermark.parseGs1String(gs1_string);
    }
    private static String assembleGs1String(List<DataBarInfo> dataBarInfo, boolean formatted)
    {
        return ImageWatermark.assembleGs1String(dataBarInfo, formatted);
    }
}
