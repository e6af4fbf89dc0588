package com.cyvonia.xgantt.style;

import com.cyvonia.xgantt.model.common.Line;

/**
 * 连线（前后任务间）样式
 */
public class ConnectorStyle extends BaseStyle {
	private static final long serialVersionUID = -7583778451451182786L;

	private Line line = null;

	public ConnectorStyle() {
		super();
	}

	/**
	 * @return the line
	 */
	public Line getLine() {
		return line;
	}

	/**
	 * @param line
	 *            the line to set
	 */
	public void setLine(Line line) {
		this.line = line;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ConnectorStyle parent) {
		// Public overload that only accepts a ConnectorStyle as the parent.
		super.setParent(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#clone()
	 */
	@Override
	public ConnectorStyle clone() {
		ConnectorStyle style = new ConnectorStyle();
		super.clone(style);
		// The clone shares the same Line object, so changes made to it through one style show in
		// the other.
		style.line = this.line;
		return style;
	}
}
