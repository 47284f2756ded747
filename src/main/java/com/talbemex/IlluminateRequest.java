/*
 * Carries the accounts, access key, fields, context and suppress flag of a request and converts
 * them to and from one JSON object. toJsonString and fromJson use the same five keys. The context
 * is written as the object itself and read back from its string value through
 * IlluminateContext.fromString. fromJson rebuilds both collections as ArrayLists in array order.
 */
package com.talbemex;

import com.talbemex.dms.internal.readers.imagereader.IlluminateContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * IlluminateRequest - Holds the parameters of an Illuminate request and converts them to and from JSON.
 */
public class IlluminateRequest {

	private final Collection accounts;
	private final String accessKey;
	private final Collection fields;
	private final IlluminateContext context;
	private final boolean suppressIlluminate;

	public String toJsonString() {
		try {
			final JSONObject json = new JSONObject();
			json.put("m_access_key", accessKey);
			json.put("m_context", context);
			// Each collection becomes a JSON array of its elements in iteration order.
			json.put("m_accounts", new JSONArray(accounts));
			json.put("m_fields", new JSONArray(fields));
			json.put("m_suppress_illuminate", suppressIlluminate);
			return json.toString();
		} catch (JSONException e) {
			// The checked JSONException is rethrown unchecked, so callers of toJsonString do not
			// declare it.
			throw new RuntimeException(e);
		}
	}

	IlluminateRequest(Collection accounts, String accessKey, Collection fields,
					  IlluminateContext context, boolean suppressIlluminate) {
		this.accounts = accounts;
		this.accessKey = accessKey;
		this.fields = fields;
		this.context = context;
		this.suppressIlluminate = suppressIlluminate;
	}

	public Collection getAccounts() {
		return accounts;
	}

	public String getAccessKey() {
		return accessKey;
	}

	public static IlluminateRequest fromJson(String json) throws JSONException {
		JSONObject jsonObject = new JSONObject(json);
		// getString, getJSONArray and getBoolean throw JSONException when a key is missing, so all
		// five keys are required and a missing one fails the whole parse.
		String accessKey = jsonObject.getString("m_access_key");
		IlluminateContext context = IlluminateContext.fromString(jsonObject.getString("m_context"));
		Collection accounts = new ArrayList<>();
		JSONArray arr = jsonObject.getJSONArray("m_accounts");
		for (int i = 0; i < arr.length(); i++) {
			// Entries are read with getString and kept in array order.
			accounts.add(arr.getString(i));
		}
		List fields = new ArrayList<>();
		arr = jsonObject.getJSONArray("m_fields");
		for (int i = 0; i < arr.length(); i++) {
			fields.add(arr.getString(i));
		}
		boolean suppressIlluminate = jsonObject.getBoolean("m_suppress_illuminate");

		return new IlluminateRequest(accounts, accessKey, fields, context, suppressIlluminate);
	}

	public Collection getFields() {
		return fields;
	}

	public IlluminateContext getContext() {
		return context;
	}

	public boolean isSuppressIlluminate() {
		return suppressIlluminate;
	}
}
