/*
 * Keeps scan counts, the last report time and a device ID, persists them with Java serialization
 * to an "AppMetrics" file in the app's "Data" directory, and renders them as JSON. The counts map
 * holds three totals keyed "CountTotalWM", "CountTotalBC" and "CountTotalAudio". It also holds one
 * key per symbology: "DB.<version>.<prefix>" for Talbemex image payloads, or the mapping name for
 * others. reset stamps the report time and clears the counts, but keeps the device ID.
 */
package com.talbemex;

import com.talbemex.dms.imported.CpmBase;
import com.talbemex.dms.internal.SdkInitProvider;
import com.talbemex.dms.payload.Payload;
import com.talbemex.dms.payload.RawPayload;
import com.talbemex.dms.readers.BaseReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanMetrics {
    long lastReportTime;
    /**
     * Raw map of String keys to Integer counts; loadFromFile may replace the whole instance.
     */
    HashMap counts = new HashMap();
    UUID deviceId = null;
    String storagePath;

    /**
     * Several symbologies share one name, so their counts merge; the duplicates are marked
     * unreported so getBarcodeCountsJson emits each shared name once.
     */
    private final static List symbologyMappings = Arrays.asList(
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_UPCA, "upc_ean"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_EAN13, "upc_ean", false),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_UPCE, "upc-e"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_EAN8, "ean-8"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_Code39, "code39"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_Code128, "code128"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_DataBar, "databar"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_DataBar_Expanded, "databar", false),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_QRCode, "qrCode"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_PDF417, "pdf417"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_ITF_GTIN_14, "itf"),
            new SymbologyMapping(BaseReader.ImageSymbology.Image_1D_ITF_Variable, "itf", false),
            new SymbologyMapping(BaseReader.AudioSymbology.Audio_Talbemex, "audio"));

    private static class SymbologyMapping {
        BaseReader.Symbology symbology;
        String name;
        boolean reported;

        SymbologyMapping(BaseReader.Symbology symbology, String name) {
            this.symbology = symbology;
            this.name = name;
            reported = true;
        }

        SymbologyMapping(BaseReader.Symbology symbology, String name, boolean reported) {
            this.symbology = symbology;
            this.name = name;
            this.reported = reported;
        }
    }

    String getDataDirectory() {
        String basePath = "";
        try {
            basePath = SdkInitProvider.getAppContext().getDir("Data", 0).getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return basePath;
    }

    public void load() {
        loadFromFile();
    }

    public void save() {
        writeToFile();
    }

    public void reset() {
        // Stamping the current time restarts the one-day window that MetricsReporter checks before
        // reporting.
        lastReportTime = System.currentTimeMillis();
        counts.clear();
        writeToFile();
    }

    public UUID getDeviceId() {
        // Created once per instance and written to the file on each save, so it stays the same
        // across runs once it has been saved and loaded.
        if (deviceId == null) {
            deviceId = UUID.randomUUID();
        }
        return deviceId;
    }

    public boolean recordPayload(Payload payload) {
        String payloadStr = payload.getPayloadString();
        CpmBase payloadInfo = new CpmBase(payloadStr);

        String typeKey = null;
        // Checked in this order, so a payload matching several tests is counted only under the
        // first; unmatched payloads record nothing and return false.
        if (payloadInfo.isImageWatermarkGC41() || payloadInfo.isImageWatermarkGC42()) {
            typeKey = "CountTotalWM";
        } else if (payloadInfo.isAudio()) {
            typeKey = "CountTotalAudio";
        } else if (payloadInfo.is1DBarCode() || payloadInfo.is2DBarCode()) {
            typeKey = "CountTotalBC";
        }

        if (typeKey == null) {
            return false;
        }

        //get prior value if present
        int value = getCount(typeKey);

        String payloadSymKey;
        if (payload.getSymbology() == BaseReader.ImageSymbology.Image_Talbemex) {
            RawPayload rawPayload = new RawPayload(payload);
            // For example, version "5" and base value "ab123" give key "DB.5.ab"; a base value
            // shorter than two characters throws StringIndexOutOfBoundsException.
            payloadSymKey = String.format(Locale.US, "DB.%s.%s", rawPayload.getVersion(), rawPayload.getBaseValue().substring(0, 2));
        } else {
            payloadSymKey = getSymbologyKey(payload.getSymbology());
        }
        // Symbologies without a mapping get only the total counted.
        if (payloadSymKey != null) {
            int subCount = getCount(payloadSymKey);
            counts.put(payloadSymKey, subCount + 1);
        }

        counts.put(typeKey, value+1);

        return true;
    }

    private String getSymbologyKey(BaseReader.Symbology symbology) {
        for (SymbologyMapping mapping : (List<SymbologyMapping>)symbologyMappings) {
            if (symbology == mapping.symbology) {
                return mapping.name;
            }
        }
        return null;
    }

    public boolean recordPayloads(List payloads) {
        boolean added = false;
        for (Payload payload : (List<Payload>)payloads) {
            // |= does not short-circuit, so every payload is counted; the result is true if any
            // was.
            added |= recordPayload(payload);
        }
        return added;
    }

    int getCount(String id) {
        // A missing key counts as zero.
        Integer value = (Integer)counts.get(id);
        if (value != null) {
            return value.intValue();
        }
        return 0;
    }

    public long getLastReportTime() {
        return lastReportTime;
    }

    public JSONObject toJson() {
        JSONObject jo = new JSONObject();
        try {
            jo.put("deviceId", getDeviceId().toString());
            jo.put("talbemexBarcodeScans", getCount("CountTotalWM"));
            jo.put("traditionalBarcodeScans", getCount("CountTotalBC"));
            jo.put("audioWatermarkScans", getCount("CountTotalAudio"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo;
    }

    public JSONObject getBarcodeCountsJson() {
        JSONObject jo = new JSONObject();
        JSONArray dmb = new JSONArray();
        try {
            for (String key : (Set<String>)counts.keySet()) {
                // The "DB." prefix is stripped, so "DB.5.ab" becomes type "5.ab"; the array order
                // follows HashMap iteration and is unspecified.
                if (key.startsWith("DB.")) {
                    JSONObject entry = new JSONObject();
                    entry.put("type", key.substring(3));
                    entry.put("count", counts.get(key));
                    dmb.put(entry);
                }
            }

            if (dmb.length() != 0) {
                jo.put("talbemexBarcode", dmb);
            }

            for (SymbologyMapping mapping : (List<SymbologyMapping>)symbologyMappings) {
                if (mapping.reported) {
                    int count = getCount(mapping.name);
                    // Zero counts are omitted, so a section with no scans is left out.
                    if (count != 0) {
                        jo.put(mapping.name, count);
                    }
                }
            }

            jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    void resolveStoragePath() {
        storagePath = getDataDirectory() + "/" + "AppMetrics";
    }

    boolean storageExists() {
        // The path is resolved lazily, on first use by any file method.
        if (storagePath == null || storagePath.isEmpty()) {
            resolveStoragePath();
        }

        File metricsFile = new File(storagePath);
        return metricsFile.exists();
    }

    private void writeToFile() {
        if (storagePath == null || storagePath.isEmpty()) {
            resolveStoragePath();
        }

        try {
            FileOutputStream fos = new FileOutputStream(storagePath);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            // The order is long, map, then UUID; loadFromFile reads in exactly this order, so
            // changing either side breaks existing files.
            os.writeLong(lastReportTime);
            os.writeObject(counts);
            os.writeObject(getDeviceId());
            os.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void loadFromFile() {
        if (storagePath == null || storagePath.isEmpty()) {
            resolveStoragePath();
        }

        if (storageExists()) {
            HashMap newCounts = null;
            Long newReportTime = null;
            UUID newDeviceId = null;
            try {
                FileInputStream fis = new FileInputStream(storagePath);
                ObjectInputStream is = new ObjectInputStream(fis);
                newReportTime = is.readLong();
                newCounts = (HashMap) is.readObject();
                newDeviceId = (UUID) is.readObject();
                is.close();
                fis.close();
            } catch (Exception e) {
                // keep whatever was read before the failure
            }

            if (newReportTime != null) {
                lastReportTime = newReportTime;
            }
            if (newCounts != null) {
                counts = newCounts;
            }
            if (newDeviceId != null) {
                deviceId = newDeviceId;
            }
        }
    }
}
