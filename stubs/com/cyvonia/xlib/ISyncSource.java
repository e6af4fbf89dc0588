/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib;

import java.beans.PropertyChangeListener;

import org.jdom.Element;

/**
 * An object whose properties the framework can read, reload and persist.
 */
public interface ISyncSource {
	void getProperty(String property, ISyncRequestor requestor);

	String getSourceType();

	void getSyncData(ISyncRequestor requestor);

	void reloadSyncData();

	void resetSyncData();

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);

	/**
	 * Reads the object's settings; a source with nothing to read keeps this default.
	 */
	default void load(Element element) {
	}

	/**
	 * Writes the object's settings; a source with nothing to write keeps this default.
	 */
	default void save(Element element) {
	}
}
