/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.channel;

/**
 * Hears each request of the client: first every listener's requestReceived, then, as the
 * response is made, every listener's requestResponding.
 */
public interface IRequestListener {
	void requestReceived(RequestEvent event, Object context) throws Throwable;

	void requestResponding(ResponseEvent event, Object context) throws Throwable;
}
