/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.channel;

import java.util.IdentityHashMap;
import java.util.Map;

public class ClientChannels {
	public static final int STATUS_CREATED = 0;
	public static final int STATUS_OPENING = 1;
	public static final int STATUS_OPEN = 3;
	public static final int STATUS_CLOSED = 4;

	private static final Map<Object, ClientChannel> CHANNELS = new IdentityHashMap<Object, ClientChannel>();

	private ClientChannels() {
	}

	public static IClientChannel create(String nature, Object parent, Map<String, Object> args) {
		ClientChannel channel = new ClientChannel(args);
		synchronized (CHANNELS) {
			CHANNELS.put(parent, channel);
		}
		return channel;
	}

	/**
	 * Client side: the channel that was created last for the parent, or null.
	 */
	public static ClientChannel find(Object parent) {
		synchronized (CHANNELS) {
			return CHANNELS.get(parent);
		}
	}
}
