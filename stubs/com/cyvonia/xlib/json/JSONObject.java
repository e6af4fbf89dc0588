/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.json;

/**
 * A JSON object, handled by org.json.
 */
public class JSONObject extends org.json.JSONObject {

	/**
	 * The array stored under the key, or null when there is none.
	 */
	@Override
	public JSONArray optJSONArray(String key) {
		Object value = opt(key);
		return value instanceof JSONArray ? (JSONArray) value : null;
	}
}
