/*
 * Base object that holds no model data: it keeps a property-listener support bound to this
 * instance with add and remove methods, while each sync-source method is empty and getSourceType
 * returns null. It declares Cloneable but defines no clone, load or save.
 */
package com.cyvonia.xgantt.model;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

/**
 * 甘特图对象类(父类)
 */
public class GanttObject implements Serializable, Cloneable, ISyncSource{

	private static final long serialVersionUID = 552615548070624964L;
	
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);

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

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);

	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}
}
