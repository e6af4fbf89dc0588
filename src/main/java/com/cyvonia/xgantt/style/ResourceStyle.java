package com.cyvonia.xgantt.style;

import com.cyvonia.xgantt.model.common.Fill;
import com.cyvonia.xgantt.model.common.Tooltip;

/**
 * 资源的样式
 */
public class ResourceStyle extends BaseStyle {
	private static final long serialVersionUID = 5725630769455227348L;

	private Fill rowFill = null;
	private Tooltip tooltip = null;

	public ResourceStyle() {
		super();
	}

	/**
	 * @return the rowFill
	 */
	public Fill getRowFill() {
		return rowFill;
	}

	/**
	 * @param rowFill
	 *            the rowFill to set
	 */
	public void setRowFill(Fill rowFill) {
		this.rowFill = rowFill;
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
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(ResourceStyle parent) {
		// Public overload that only accepts a ResourceStyle as the parent.
		super.setParent(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#clone()
	 */
	@Override
	public ResourceStyle clone() {
		ResourceStyle style = new ResourceStyle();
		super.clone(style);
		// The clone shares rowFill and tooltip with this style. Both stay null until set.
		style.rowFill = this.rowFill;
		style.tooltip = this.tooltip;
		return style;
	}
}
