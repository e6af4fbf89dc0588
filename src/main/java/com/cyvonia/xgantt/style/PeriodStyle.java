package com.cyvonia.xgantt.style;

import com.cyvonia.xgantt.model.common.Tooltip;

import org.jdom.Element;

/**
 * 日期样式
 */
public class PeriodStyle extends BaseStyle {
	private static final long serialVersionUID = -4377133605457658569L;

	private Tooltip tooltip = null;
	private BarStyle barStyle = null;

	public PeriodStyle() {
		super();
	}

	/**
	 * @return the tooltip
	 */
	public Tooltip getTooltip() {
		return tooltip;
	}

	/**
	 * @param tooltip
	 *            the tooltip to set
	 */
	public void setTooltip(Tooltip tooltip) {
		this.tooltip = tooltip;
	}

	/**
	 * @return the barStyle
	 */
	public BarStyle getBarStyle() {
		return barStyle;
	}

	/**
	 * @param barStyle
	 *            the barStyle to set
	 */
	public void setBarStyle(BarStyle barStyle) {
		this.barStyle = barStyle;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(PeriodStyle parent) {
		// Public overload that only accepts a PeriodStyle as the parent.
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
		// Only delegates. The base method returns early on null and writes nothing to the element.
		super.save(element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#load(org.jdom.Element)
	 */
	@Override
	public void load(Element element) {
		// Only delegates. The base method reads nothing from the element.
		super.load(element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#clone()
	 */
	@Override
	public PeriodStyle clone() {
		PeriodStyle style = new PeriodStyle();
		super.clone(style);
		style.tooltip = this.tooltip;
		// The tooltip and bar style are shared with the clone. A label added to the bar style
		// through either one shows in both.
		style.barStyle = this.barStyle;
		return style;
	}
}
