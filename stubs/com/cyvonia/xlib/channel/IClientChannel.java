/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.channel;

/**
 * The server end of the link to a browser-side control.
 */
public interface IClientChannel {
	void addChannelListener(IClientChannelListener listener);

	void addRequestListener(IRequestListener listener);

	void open();

	/**
	 * 3 while the channel is open.
	 */
	int getStatus();

	void invoke(String method, Object[] args);
}
