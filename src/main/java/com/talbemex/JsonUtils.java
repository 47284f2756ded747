/*
 * Wraps org.json lookups so that a missing or mistyped value comes back as null instead of
 * throwing. KbParser relies on this to treat absent sections and keys as null.
 */
package com.talbemex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
* Extract data from JSON object without throwing an exception.
*/
abstract class JsonUtils
{
	static JSONArray getJsonArray(String name, JSONObject obj)
	{
		// Null when the key is missing or its value is not an array.
		JSONArray result = null;
		try {
			result = obj.getJSONArray(name);
		} catch (JSONException e) {
			// ignored
		}
		return result;
	}

	static JSONObject getJsonObject(String name, JSONObject obj)
	{
		JSONObject result = null;
		try {
			result = obj.getJSONObject(name);
		} catch (JSONException e) {
			// ignored
		}
		return result;
	}

	static String getJsonString(String name, JSONObject obj)
	{
		String result = null;
		try {
			result = obj.getString(name);
		} catch (JSONException e) {
			// ignored
		}
		return result;
	}

	static List toStringList(JSONArray array)
	{
		List array2 = null;
		// A null or empty array gives null, not an empty list.
		if (array != null && array.length() > 0) {
			array2 = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				try {
					array2.add(array.getString(i));
				} catch (JSONException e) {
					e.printStackTrace();
					// The first entry that fails stops the loop; entries read before it are kept.
					break;
				}
			}
		}

		return array2;
	}
}
