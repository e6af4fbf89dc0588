/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.channel;

public interface IClientChannelListener {
	void channelOpen(ClientChannelEvent event);

	void channelClosed(ClientChannelEvent event);
}
