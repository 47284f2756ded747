/*
 * Turns KB JSON text into a KbHeader. The static parse reads only docType, kbVersion and platform.
 * The instance method parseKb fills the same header fields into the parser's own header and then
 * builds one ProfileData per rules entry, with its actions, four match sections and version
 * bounds. parseKb stores the root object that parseRules reads, so parseRules relies on parseKb
 * running first. Lookups go through JsonUtils, so missing keys become null.
 */
package com.talbemex;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class KbParser {

	private JSONObject root;

	/**
	 * Created once per parser; repeated parseKb calls overwrite fields of this same object.
	 */
	private final KbHeader kb;

	KbParser() {
		kb = new KbHeader();
	}

	/** Parses the header fields of KB data. */
	static KbHeader parse(final String kbData) throws JSONException {
		KbHeader kb = null;
		// Null or empty text gives null without parsing; malformed text makes the JSONObject
		// constructor throw.
		if (kbData != null && !kbData.isEmpty()) {
			JSONObject json = new JSONObject(kbData);
			kb = new KbHeader();
			populateHeader(kb, json);
		}
		return kb;
	}

	private List parseActions(JSONObject obj) {
		final JSONArray actions = JsonUtils.getJsonArray("actions", obj);
		List array = null;
		// Null when actions are missing or empty.
		if (actions != null && actions.length() > 0) {
			array = new ArrayList<>();
			for (int i = 0; i < actions.length(); i++) {
				KbAction action = new KbAction();
				try {
					action.setName(JsonUtils.getJsonString("action", actions.getJSONObject(i)));
					action.setParameters(parseParameters(actions.getJSONObject(i)));
					array.add(action);
				} catch (JSONException e) {
					e.printStackTrace();
					// An entry that is not an object stops the loop; actions parsed before it are
					// kept.
					break;
				}
			}
		}

		return array;
	}

	private ScreenConfig parseParameters(JSONObject obj) {
		final JSONObject paramObj = JsonUtils.getJsonObject("parameters", obj);

		ScreenConfig params = null;
		if (paramObj != null) {
			params = new ScreenConfig();
			params.setWidth(JsonUtils.getJsonString("width", paramObj));
			params.setHeight(JsonUtils.getJsonString("height", paramObj));
			// The "limited" value goes to the identifier and "settings" to the path.
			params.setIdentifier(JsonUtils.getJsonString("limited", paramObj));
			params.setPath(JsonUtils.getJsonString("settings", paramObj));
		}
		return params;
	}

	KbHeader parseKb(final String kbData) throws JSONException {
		// Unlike the static parse, empty text returns the parser's existing header, not null.
		if (kbData != null && !kbData.isEmpty()) {
			root = new JSONObject(kbData);
			populateHeader(kb, root);
			parseRules();
		}
		return kb;
	}

	private MatchRules parseSection(String name, JSONObject obj) {
		MatchRules matchRules = null;
		JSONObject json = JsonUtils.getJsonObject(name, obj);
		if (json != null) {
			// Null when the section is absent; otherwise MatchRules is built from that object.
			matchRules = new MatchRules(json);
		}
		return matchRules;
	}

	private static void populateHeader(KbHeader kb, JSONObject obj) {
		kb.setDocType(JsonUtils.getJsonString("docType", obj));
		kb.setKbVersion(JsonUtils.getJsonString("kbVersion", obj));
		kb.setPlatform(JsonUtils.getJsonString("platform", obj));
	}

	private void parseRules() throws JSONException {
		List array = null;
		final JSONArray rules = JsonUtils.getJsonArray("rules", root);
		// Profiles become null when rules are missing or empty.
		if (rules != null && rules.length() > 0) {
			array = new ArrayList<>();
			for (int i = 0; i < rules.length(); i++) {
				ProfileData data = new ProfileData();
				// Unlike actions, a non-object rule throws JSONException out of parseKb.
				JSONObject obj = rules.getJSONObject(i);
				data.setItems(parseActions(obj));
				// JSON keys map onto differently named setters: modelName to header, brand to
				// sidebar, hardware to footer, manufacturer to body, and the four version bounds
				// to hash, value, label and mimeType.
				data.setHeader(parseSection("modelName", obj));
				data.setSidebar(parseSection("brand", obj));
				data.setFooter(parseSection("hardware", obj));
				data.setBody(parseSection("manufacturer", obj));
				data.setHash(JsonUtils.getJsonString("maxDMSDKVersion", obj));
				data.setValue(JsonUtils.getJsonString("minDMSDKVersion", obj));
				data.setLabel(JsonUtils.getJsonString("maxOSVersion", obj));
				data.setMimeType(JsonUtils.getJsonString("minOSVersion", obj));
				data.setName(JsonUtils.getJsonString("ruleName", obj));
				array.add(data);
			}
		}

		kb.setProfiles(array);
	}
}
