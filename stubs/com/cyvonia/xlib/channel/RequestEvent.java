/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.channel;

import com.cyvonia.xlib.event.Event;

import java.util.Map;

public class RequestEvent extends Event {
	private static final long serialVersionUID = 1L;

	private final Map<String, Object> data;

	public RequestEvent(Object source, Map<String, Object> data) {
		super(source);
		this.data = data;
	}

	/**
	 * The fields that the client sent.
	 */
	public Map<String, Object> getData() {
		return data;
	}
}
