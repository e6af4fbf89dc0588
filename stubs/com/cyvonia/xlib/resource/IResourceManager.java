/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib.resource;

public interface IResourceManager {
	IResource createResource(int type, String name, String id, byte[] data);
}
