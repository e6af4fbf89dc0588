/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.utils;

import java.beans.PropertyChangeSupport;

/**
 * Property change listeners of one source, kept by java.beans.PropertyChangeSupport.
 */
public class PropertySyncSupport extends PropertyChangeSupport {
	private static final long serialVersionUID = 1L;

	public PropertySyncSupport(Object source) {
		super(source);
	}
}
