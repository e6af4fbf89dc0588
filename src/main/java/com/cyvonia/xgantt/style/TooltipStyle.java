package com.cyvonia.xgantt.style;

import com.cyvonia.xgantt.model.common.Fill;
import com.cyvonia.xgantt.model.common.GanttFont;

import org.jdom.Element;

/**
 * 提示信息样式
 */
public class TooltipStyle extends BaseStyle {
	private static final long serialVersionUID = 2127482386180015135L;

	private Fill fill = null;
	/**
	 * The hint starts as an empty string rather than null.
	 */
	private String hint = "";
	/**
	 * Unlike the other fields, font starts as a new GanttFont. getFont returns null only after
	 * setFont(null).
	 */
	private GanttFont font = new GanttFont();

	public TooltipStyle() {
		super();
	}

	/**
	 * @return the fill
	 */
	public Fill getFill() {
		return fill;
	}

	/**
	 * @param fill
	 *            the fill to set
	 */
	public void setFill(Fill fill) {
		this.fill = fill;
	}

	/**
	 * @return the hint
	 */
	public String getHint() {
		return hint;
	}

	/**
	 * @param hint
	 *            the hint to set
	 */
	public void setHint(String hint) {
		this.hint = hint;
	}

	/**
	 * @return the font
	 */
	public GanttFont getFont() {
		return font;
	}

	/**
	 * @param font
	 *            the font to set
	 */
	public void setFont(GanttFont font) {
		this.font = font;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(TooltipStyle parent) {
		super.setParent(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.cyvonia.xgantt.style.BaseStyle#save(org.jdom.Element)
	 */
	@Override
	public void save(Element element) {
		// Does not call super.save. The base method does nothing beyond the same null check, so
		// the result is the same.
		if (element == null) {
			return;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#load(org.jdom.Element)
	 */
	@Override
	public void load(Element element) {
		// Does not call super.load. The base method also only checks for null.
		if (element == null) {
			return;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#clone()
	 */
	@Override
	public TooltipStyle clone() {
		TooltipStyle style = new TooltipStyle();
		super.clone(style);
		style.fill = this.fill;
		style.hint = this.hint;
		// The font object is shared with the clone, so changes to it through one style show in the
		// other. The hint is a String and cannot be changed in place.
		style.font = this.font;
		return style;
	}
}
