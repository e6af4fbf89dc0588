/*
 * Pairs a ColorRGB with an int transparency that defaults to 0. DEFAULT and each new instance's
 * colour are both built from (-1, -1, -1), but as separate objects.
 */
package com.cyvonia.xgantt.model.common;

import java.io.Serializable;

public class GanttColor implements Serializable, Cloneable {
	private static final long serialVersionUID = -6437412830554927929L;

	public static final ColorRGB DEFAULT = new ColorRGB(-1, -1, -1);

	private int transparent = 0;

	private ColorRGB color = new ColorRGB(-1, -1, -1);

	public ColorRGB getColor() {
		return color;
	}

	public void setColor(ColorRGB color) {
		this.color = color;
	}

	public int getTransparent() {
		return transparent;
	}

	public void setTransparent(int transparent) {
		this.transparent = transparent;
	}

	protected void clone(GanttColor clone) {
		clone.transparent = this.transparent;
		// The copy shares this ColorRGB reference; only the transparency is a separate value.
		clone.color = this.color;
	}

	@Override
	public GanttColor clone() {
		GanttColor clone = new GanttColor();

		clone(clone);

		return clone;
	}

}
