/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.event;

import java.util.EventObject;

public class Event extends EventObject {
	private static final long serialVersionUID = 1L;

	public Event(Object source) {
		super(source);
	}
}
