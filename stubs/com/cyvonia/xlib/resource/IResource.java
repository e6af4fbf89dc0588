/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.resource;

/**
 * Data that the client reads from a URL.
 */
public interface IResource {
	String getURL();

	void dispose();
}
