package com.cyvonia.xgantt.style;

import com.cyvonia.xgantt.model.common.Fill;
import com.cyvonia.xgantt.model.common.Tooltip;

import org.jdom.Element;

/**
 * 任务的样式
 */
public class TaskStyle extends BaseStyle {
	private static final long serialVersionUID = -8242736155503025072L;

	private Tooltip tip = null;// 任务的提示信息显示方式

	/**
	 * The actual, plan and progress lines each have their own BarStyle, and each may be null on
	 * its own.
	 */
	private BarStyle actualline = null;
	private BarStyle planline = null;
	private BarStyle progressline = null;
	private Fill rowFill = null;// 任务主表行背景色
	private Tooltip datagridTip = null;// 任务主表提示信息显示方式

	public TaskStyle() {
		super();
	}

	/**
	 * @return the tip
	 */
	public Tooltip getTip() {
		return tip;
	}

	/**
	 * @param tip
	 *            the tip to set
	 */
	public void setTip(Tooltip tip) {
		this.tip = tip;
	}

	/**
	 * @return the actualline
	 */
	public BarStyle getActualline() {
		return actualline;
	}

	/**
	 * @param actualline
	 *            the actualline to set
	 */
	public void setActualline(BarStyle actualline) {
		this.actualline = actualline;
	}

	/**
	 * @return the planline
	 */
	public BarStyle getPlanline() {
		return planline;
	}

	/**
	 * @param planline
	 *            the planline to set
	 */
	public void setPlanline(BarStyle planline) {
		this.planline = planline;
	}

	/**
	 * @return the progressline
	 */
	public BarStyle getProgressline() {
		return progressline;
	}

	/**
	 * @param progressline
	 *            the progressline to set
	 */
	public void setProgressline(BarStyle progressline) {
		this.progressline = progressline;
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
	 * @return the datagridTip
	 */
	public Tooltip getDatagridTip() {
		return datagridTip;
	}

	/**
	 * @param datagridTip
	 *            the datagridTip to set
	 */
	public void setDatagridTip(Tooltip datagridTip) {
		this.datagridTip = datagridTip;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(TaskStyle parent) {
		// Public overload that only accepts a TaskStyle as the parent.
		super.setParent(parent);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#save(org.jdom.Element)
	 */
	@Override
	public void save(Element element) {
		// Only delegates. Nothing is written to the element.
		super.save(element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#load(org.jdom.Element)
	 */
	@Override
	public void load(Element element) {
		// Only delegates. Nothing is read from the element.
		super.load(element);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#clone()
	 */
	@Override
	public TaskStyle clone() {
		TaskStyle style = new TaskStyle();
		super.clone(style);
		// tip and datagridTip are shared references as well.
		style.tip = this.tip;
		// The three BarStyle objects are shared with the clone, not cloned. A change to planline
		// through either task style shows in both.
		style.actualline = this.actualline;
		style.planline = this.planline;
		style.progressline = this.progressline;
		style.rowFill = this.rowFill;
		style.datagridTip = this.datagridTip;
		return style;
	}
}
