/*
 * Describes one header column: its width, heading text, a field mapping string and a cell
 * alignment chosen from the ALIGN_ constants. GanttHeaderConfiguration finds and replaces columns
 * by their heading text, so changing headText on a column already in a configuration changes which
 * lookups find it. Values are stored as given, with no checks.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class Column implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = -1848204674649703170L;

	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	
	/**
	 * Alignment is stored as a plain string, and setCellAlign accepts any value, not only these
	 * four.
	 */
	public static final String ALIGN_Center = "Center";
	public static final String ALIGN_Left = "Left";
	public static final String ALIGN_Right = "Right";
	public static final String ALIGN_LeftLevelPadding = "LeftLevelPadding";

	/**
	 * Every new column starts at 10.0 until setWidth is called.
	 */
	private double width = 10.0;

	/**
	 * Starts empty, so two columns left with the default heading count as the same heading to
	 * GanttHeaderConfiguration.addColumn, which then keeps only the later one.
	 */
	private String headText = "";

	private String mapField = "";
	
	private String cellAlign = ALIGN_Center;

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public String getHeadText() {
		return headText;
	}

	public void setHeadText(String headText) {
		this.headText = headText;
	}

	public String getMapField() {
		return mapField;
	}

	public void setMapField(String mapField) {
		this.mapField = mapField;
	}

	public String getCellAlign() {
		return cellAlign;
	}

	public void setCellAlign(String cellAlign) {
		this.cellAlign = cellAlign;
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
	 * All fields are copied by value or shared as immutable strings.
	 */
	protected void clone(Column column) {
		column.width = this.width;
		column.headText = this.headText;
		column.mapField = this.mapField;
		column.cellAlign = this.cellAlign;
	}

	/**
	 * Listeners are not copied; the new Column has its own empty registry.
	 */
	@Override
	public Column clone() {
		Column column = new Column();
		clone(column);
		return column;
	}

}
