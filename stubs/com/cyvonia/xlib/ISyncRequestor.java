/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 */
package com.cyvonia.xlib;

/**
 * The side that asks an ISyncSource for its data.
 */
public interface ISyncRequestor {
}
