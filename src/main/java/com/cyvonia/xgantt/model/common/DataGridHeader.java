/*
 * Holds header styling for the grid: a cell style, a bottom line and a vertical separator. All
 * three start null and stay so until set, so consumers must treat null as absent. A copy made by
 * clone() shares all three objects with the original.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class DataGridHeader implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = -2770178845280588740L;

	/**
	 * Each instance, a clone included, has its own registry, and clone does not carry listeners
	 * over.
	 */
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	
	private RowCell cell = null;

	private Line bottomLine = null;

	private Line verticalSeparator = null;

	public RowCell getCell() {
		return cell;
	}

	public void setCell(RowCell cell) {
		this.cell = cell;
	}

	public Line getBottomLine() {
		return bottomLine;
	}

	public void setBottomLine(Line bottomLine) {
		this.bottomLine = bottomLine;
	}

	public Line getVerticalSeparator() {
		return verticalSeparator;
	}

	public void setVerticalSeparator(Line verticalSeparator) {
		this.verticalSeparator = verticalSeparator;
	}

	public void getProperty(String property, ISyncRequestor requestor) {
	}

	public String getSourceType() {
		return null;
	}

	public void getSyncData(ISyncRequestor requestor) {
	}

	public void reloadSyncData() {
	}

	public void resetSyncData() {
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);
	}
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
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
	 * Only references are copied. A setter call on either header after cloning affects just that
	 * header, while changes made inside a shared RowCell or Line show in both.
	 */
	protected void clone(DataGridHeader header) {
		header.cell = this.cell;
		header.bottomLine = this.bottomLine;
		header.verticalSeparator = this.verticalSeparator;
	}

	@Override
	public DataGridHeader clone() {
		DataGridHeader header = new DataGridHeader();
		clone(header);
		return header;
	}

}
