/*
 * Keeps the ordered list of header columns and lets callers add, replace, remove and look up
 * columns by position or heading text. addColumn keeps headings unique by dropping an earlier
 * column with the same head text before appending the new one. Columns are held by reference, so
 * editing a Column obtained here changes the configuration's own column.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class GanttHeaderConfiguration implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = -8746279160838631424L;
	
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	
	private List<Column> columns = new ArrayList<Column>();

	public void addColumn(Column column) {
		// contains uses Column.equals, which Column does not override, so this check only skips
		// the same instance being added twice.
		if (!columns.contains(column)) {

			// For example, with columns "#" and "ID", adding a new "#" column removes the old one
			// and appends the new one, giving "ID", "#". The replacement goes to the end, not to
			// the old position.
			if (getColumnByText(column.getHeadText()) != null) {
				removeColumn(getColumnByText(column.getHeadText()));
			}
			columns.add(column);
		}
	}

	public void removeColumn(Column column) {
		columns.remove(column);
	}

	public void removeColumnByNo(int no) {
		// Calls List.remove(int), so no is an index from 0 to size-1, and later columns shift down
		// by one.
		columns.remove(no);
	}

	/**
	 * no must lie within 0..size-1, or ArrayList.get throws IndexOutOfBoundsException. set skips
	 * the head-text uniqueness rule that addColumn applies.
	 */
	public void editColumnByNo(int no, Column column) {
		if (columns.get(no) == null) {
			return;
		}
		
		columns.set(no, column);
	}
	
	public Column[] getColumns() {
		return columns.toArray(new Column[0]);
	}

	public Column getColumnByText(String headtext) {
		Column[] column = columns.toArray(new Column[0]);

		for (int i = 0; i < column.length; i++) {
			if (column[i].getHeadText().equals(headtext)) {
				return column[i];
			}
		}

		return null;
	}

	public Column getColumnByNo(int no) {
		if (columns.get(no) == null) {
			return null;
		}
		
		return columns.get(no);
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);
	}

	@Override
	public void getProperty(String propertyID, ISyncRequestor requestor) {
		
	}

	@Override
	public String getSourceType() {
		return null;
	}

	@Override
	public void getSyncData(ISyncRequestor requestor) {
		
	}

	@Override
	public void load(Element element) {
		if (element == null) {
			return;
		}
	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}

	@Override
	public void reloadSyncData() {
		
	}

	@Override
	public void resetSyncData() {
		
	}

	@Override
	public void save(Element element) {
		if (element == null) {
			return;
		}
	}

	/**
	 * The clone gets its own list of the same columns, so adding or removing columns on it leaves
	 * the original as it was.
	 */
	protected void clone(GanttHeaderConfiguration clone) {
		clone.columns = new ArrayList<Column>(this.columns);
	}

	@Override
	public GanttHeaderConfiguration clone() {
		GanttHeaderConfiguration clone = new GanttHeaderConfiguration();
		
		clone(clone);
		
		return clone;
	}

}
