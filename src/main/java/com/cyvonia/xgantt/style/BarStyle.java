package com.cyvonia.xgantt.style;

import com.cyvonia.xgantt.model.common.Fill;
import com.cyvonia.xgantt.model.common.Label;
import com.cyvonia.xgantt.model.common.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 各种bar的通用样式
 */
public class BarStyle extends BaseStyle {
	private static final long serialVersionUID = -5035692879369873825L;

	/**
	 * The SHAPE_ constants are the values middleShape is meant to hold. setMiddleShape does not
	 * check its argument against them.
	 */
	public static final String SHAPE_Full = "Full";
	public static final String SHAPE_HalfCenter = "HalfCenter";
	public static final String SHAPE_HalfTop = "HalfTop";
	public static final String SHAPE_HalfBottom = "HalfBottom";
	public static final String SHAPE_ThinCenter = "ThinCenter";
	public static final String SHAPE_ThinTop = "ThinTop";
	public static final String SHAPE_ThinBottom = "ThinBottom";

	private Marker startMarker = null;
	private Marker endMarker = null;
	private Fill fill = null;
	/**
	 * Defaults to SHAPE_Full. The markers and fill stay null until they are set.
	 */
	private String middleShape = SHAPE_Full;
	private List<Label> labels = new ArrayList<Label>();

	public BarStyle() {
		super();
	}

	/**
	 * @return the startMarker
	 */
	public Marker getStartMarker() {
		return startMarker;
	}

	/**
	 * @param startMarker
	 *            the startMarker to set
	 */
	public void setStartMarker(Marker startMarker) {
		this.startMarker = startMarker;
	}

	/**
	 * @return the endMarker
	 */
	public Marker getEndMarker() {
		return endMarker;
	}

	/**
	 * @param endMarker
	 *            the endMarker to set
	 */
	public void setEndMarker(Marker endMarker) {
		this.endMarker = endMarker;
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
	 * @return the middleShape
	 */
	public String getMiddleShape() {
		return this.middleShape;
	}

	/**
	 * @param middleShape
	 *            the middleShape to set
	 */
	public void setMiddleShape(String middleShape) {
		this.middleShape = middleShape;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(BarStyle parent) {
		// This public overload only takes a BarStyle, so outside callers can give a bar style only
		// another bar style as its parent.
		super.setParent(parent);
	}

	/**
	 * 添加一个标签
	 * 
	 * @param label
	 */
	public void addLabel(Label label) {
		// contains compares with Label.equals, so a label equal to one already held is not added
		// again.
		if (!this.labels.contains(label)) {
			this.labels.add(label);
		}
	}

	/**
	 * 移除一个标签
	 * 
	 * @param label
	 */
	public void removeLabel(Label label) {
		// Removes the first equal label. Nothing happens if the label is absent.
		this.labels.remove(label);
	}

	public Label[] getLabels() {
		// Returns a new array, so changing it leaves the label list as it was.
		return this.labels.toArray(new Label[] {});
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.cyvonia.xgantt.style.BaseStyle#clone()
	 */
	@Override
	public BarStyle clone() {
		BarStyle style = new BarStyle();
		super.clone(style);
		style.startMarker = this.startMarker;
		style.endMarker = this.endMarker;
		style.fill = this.fill;
		style.middleShape = this.middleShape;
		// The clone gets its own list of the same labels. Markers and fill are shared.
		style.labels = new ArrayList<Label>(this.labels);
		return style;
	}
}
