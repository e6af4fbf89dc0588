/*
 * String constants for near, far and centre alignment values.
 */
package com.cyvonia.xgantt.model.common;

public class Align {
	public static final String Align_Near = "Near";
	public static final String Align_Far = "Far";
	public static final String Align_Center = "Center";
}
