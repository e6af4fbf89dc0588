/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.utils;

import java.util.UUID;

public class GUID {
	private GUID() {
	}

	public static String newGUID() {
		return UUID.randomUUID().toString();
	}
}
