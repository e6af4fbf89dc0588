package com.cyvonia.xgantt.model.common;

import java.io.Serializable;

/**
 * Red, green and blue components. (-1, -1, -1) is GanttColor.DEFAULT, the renderer's own colour.
 */
public class ColorRGB implements Serializable {
	private static final long serialVersionUID = -3176645870234188791L;

	private final int red;
	private final int green;
	private final int blue;

	public ColorRGB(int red, int green, int blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	/**
	 * The colour as the chart XML carries it, for example Rgb(255,0,0). Equal components give
	 * equal text, which is how the builders recognise the default colour.
	 */
	public String toRGBColor() {
		return "Rgb(" + red + "," + green + "," + blue + ")";
	}
}
