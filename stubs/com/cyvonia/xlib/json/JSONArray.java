/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.json;

/**
 * A JSON array, handled by org.json.
 */
public class JSONArray extends org.json.JSONArray {
}
