/*
 * Describes a text font: its name, integer size, a style string from the FONT_STYLE_ constants,
 * and a colour with transparency. Every constructor and clone() give the font its own GanttColor,
 * which the colour accessors read and write. Values are stored unchecked.
 */
package com.cyvonia.xgantt.model.common;

import java.io.Serializable;

import org.jdom.Element;

public class GanttFont implements Serializable, Cloneable{
	private static final long serialVersionUID = -1362971379502762060L;

	public static final String FONT_STYLE_None = "None";
	public static final String FONT_STYLE_Bold = "Bold";
	public static final String FONT_STYLE_Italic = "Italic";
	public static final String FONT_STYLE_BoldItalic = "BoldItalic";
	public static final String FONT_STYLE_UnderLine = "Underline";
	public static final String FONT_STYLE_BoldUnderLine = "BoldUnderLine";
	public static final String FONT_STYLE_ItalicUnderLine = "ItalicUnderLine";
	public static final String FONT_STYLE_BoldItalicUnderLine = "BoldItalicUnderLine";
	private String name;
	private int size;
	private String style;
	private GanttColor color;

	/**
	 * Default font is 宋体 at size 12 with no style.
	 */
	public GanttFont() {
		this.name = "宋体";
		this.size = 12;
		this.style = FONT_STYLE_None;
		this.color = new GanttColor();
	}

	/**
	 * Colour starts as a new GanttColor with its default colour and transparency 0. Name and style
	 * are stored as given, null included.
	 */
	public GanttFont(String fontname, int fontsize, String style) {
		this.name = fontname;
		this.size = fontsize;
		this.style = style;
		this.color = new GanttColor();
	}

	/**
	 * Delegates to the three-argument constructor first, so the GanttColor already exists when
	 * setColor is called on it.
	 */
	public GanttFont(String fontname, int fontsize, String style, ColorRGB fontcolor) {
		this(fontname, fontsize, style);
		this.color.setColor(fontcolor);
	}

	public String getName() {
		return this.name;
	}

	public void setName(String fontname) {
		this.name = fontname;
	}

	public int getSize() {
		return this.size;
	}

	public void setSize(int fontsize) {
		this.size = fontsize;
	}

	public String getStyle() {
		return this.style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public ColorRGB getColor() {
		return color.getColor();
	}

	public void setColor(ColorRGB fontcolor) {
		this.color.setColor(fontcolor);
	}

	public int getTransparent() {
		return color.getTransparent();
	}

	public void setTransparent(int transparent) {
		this.color.setTransparent(transparent);
	}

	/**
	 * Sets both parts on the one GanttColor.
	 */
	public void setColor(ColorRGB fontcolor, int transparent) {
		this.color.setColor(fontcolor);
		this.color.setTransparent(transparent);
	}

	public void load(Element element) {
		if (element == null) {
			return;
		}
	}
	public void save(Element element) {
		if (element == null) {
			return;
		}
	}
	/**
	 * The copy gets its own GanttColor, so colour changes made on either font stay in that font.
	 */
	protected void clone(GanttFont font) {
		font.name = this.name;
		// GanttColor.clone shares its ColorRGB, so the ColorRGB object is common to both fonts.
		// Only the GanttColor holding it is separate.
		font.color = this.color.clone();
		font.style = this.style;
		font.size = this.size;
	}

	@Override
	public GanttFont clone() {
		// The no-argument constructor fills in the defaults and a GanttColor, and clone(font) then
		// overwrites all four fields.
		GanttFont font = new GanttFont();
		clone(font);
		return font;
	}

}
