/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.channel;

import com.cyvonia.xlib.event.Event;

public class ClientChannelEvent extends Event {
	private static final long serialVersionUID = 1L;

	public ClientChannelEvent(Object source) {
		super(source);
	}
}
