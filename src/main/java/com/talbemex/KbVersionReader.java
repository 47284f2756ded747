/*
 * Reads a whole file and returns its top-level kbVersion string, or null when the file cannot be
 * read or is not a JSON object.
 */
package com.talbemex;

import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class KbVersionReader {
	public static String readKbVersion(String kbAbsolutePath) {
		try {
			FileInputStream is;
			is = new FileInputStream(kbAbsolutePath);

			// The buffer is sized from available() and filled by a single read.
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			String json = new String(buffer, "UTF-8");
			return new JSONObject(json).optString("kbVersion");
		} catch (IOException|JSONException ignored) {
			return null;
		}
	}
}
