/*
 * Gathers the grid area's settings: width, enabled and tooltip flags, a background, header and
 * cell styling, row and column separator lines, and a timeline separator width and colour. Header,
 * cell and both separators start null and stay null until set, so readers must handle null.
 * Background and timeline separator colour start as fresh objects. A copy made through clone()
 * shares every object-valued field with the original.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class DataGrid implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = -5059415350086769266L;

	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	
	/**
	 * Grid width starts at 100 and timeline separator width at 2. The setters enforce no range.
	 */
	private double width = 100;

	private boolean enabled = true;

	private boolean showTooltip = true;

	private BackGround background = new BackGround();

	private DataGridHeader header = null;

	private RowCell cell = null;

	private Line rowSeparator = null;

	private Line columnSeparator = null;

	private double timelineSeparatorWidth = 2;
	
	private GanttColor timelineSeparatorColor = new GanttColor();

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isShowTooltip() {
		return showTooltip;
	}

	public void setShowTooltip(boolean showTooltip) {
		this.showTooltip = showTooltip;
	}

	public BackGround getBackground() {
		return background;
	}

	public void setBackground(BackGround background) {
		this.background = background;
	}

	public DataGridHeader getHeader() {
		return header;
	}

	public void setHeader(DataGridHeader header) {
		this.header = header;
	}

	public RowCell getCell() {
		return cell;
	}

	public void setCell(RowCell cell) {
		this.cell = cell;
	}

	public Line getRowSeparator() {
		return rowSeparator;
	}

	public void setRowSeparator(Line rowSeparator) {
		this.rowSeparator = rowSeparator;
	}

	public Line getColumnSeparator() {
		return columnSeparator;
	}

	public void setColumnSeparator(Line columnSeparator) {
		this.columnSeparator = columnSeparator;
	}

	public double getTimelineSeparatorWidth() {
		return timelineSeparatorWidth;
	}

	public void setTimelineSeparatorWidth(double timelineSeparatorWidth) {
		this.timelineSeparatorWidth = timelineSeparatorWidth;
	}
	public GanttColor getTimelineSeparatorColor() {
		return timelineSeparatorColor;
	}

	public void setTimelineSeparatorColor(GanttColor timelineSeparatorColor) {
		this.timelineSeparatorColor = timelineSeparatorColor;
	}

	@Override
	public void getProperty(String property, ISyncRequestor requestor) {

	}

	@Override
	public String getSourceType() {
		return null;
	}

	@Override
	public void getSyncData(ISyncRequestor requestor) {

	}

	@Override
	public void reloadSyncData() {

	}

	@Override
	public void resetSyncData() {

	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);
	}
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}

	@Override
	public void load(Element element) {
		if (element == null) {
			return;
		}
	}
	@Override
	public void save(Element element) {
		if (element == null) {
			return;
		}
	}
	/**
	 * Primitive fields are copied by value. Background, header, cell, both lines and the timeline
	 * colour become the same objects in both grids, so calling getBackground().setColor on the
	 * copy also recolours the original. Replacing a field through a setter on one grid leaves the
	 * other untouched.
	 */
	protected void clone(DataGrid datagrid) {
		datagrid.width = this.width;
		datagrid.enabled = this.enabled;
		datagrid.showTooltip = this.showTooltip;
		datagrid.background = this.background;
		datagrid.header = this.header;
		datagrid.cell = this.cell;
		datagrid.rowSeparator = this.rowSeparator;
		datagrid.columnSeparator = this.columnSeparator;
		datagrid.timelineSeparatorWidth = this.timelineSeparatorWidth;
		datagrid.timelineSeparatorColor = this.timelineSeparatorColor;
	}

	/**
	 * The new DataGrid first builds its own default BackGround and GanttColor, and clone(datagrid)
	 * then overwrites them with the shared references. Its listener registry is its own and starts
	 * empty.
	 */
	@Override
	public DataGrid clone() {
		DataGrid datagrid = new DataGrid();
		clone(datagrid);
		return datagrid;
	}

}
