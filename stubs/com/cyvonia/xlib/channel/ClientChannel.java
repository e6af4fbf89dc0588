/*
 * Stand-in for the host framework (com.cyvonia.xlib), written from the calls that xgantt makes.
 * It plays the browser client too: the methods marked "client side" do what the client would.
 */
package com.cyvonia.xlib.channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ClientChannel implements IClientChannel {

	/**
	 * One call of invoke.
	 */
	public static class Call {
		public final String method;
		public final Object[] args;

		Call(String method, Object[] args) {
			this.method = method;
			this.args = args;
		}
	}

	private final Map<String, Object> args;
	private final List<IClientChannelListener> channelListeners = new ArrayList<IClientChannelListener>();
	private final List<IRequestListener> requestListeners = new ArrayList<IRequestListener>();
	private final List<Call> calls = new ArrayList<Call>();
	private int status = ClientChannels.STATUS_CREATED;

	ClientChannel(Map<String, Object> args) {
		this.args = args;
	}

	@Override
	public void addChannelListener(IClientChannelListener listener) {
		channelListeners.add(listener);
	}

	@Override
	public void addRequestListener(IRequestListener listener) {
		requestListeners.add(listener);
	}

	/**
	 * Asks the client to open; the channel is open once the client accepts.
	 */
	@Override
	public void open() {
		if (status == ClientChannels.STATUS_CREATED) {
			status = ClientChannels.STATUS_OPENING;
		}
	}

	@Override
	public int getStatus() {
		return status;
	}

	@Override
	public void invoke(String method, Object[] args) {
		calls.add(new Call(method, args));
	}

	/**
	 * Client side: the arguments that the channel was created with.
	 */
	public Map<String, Object> getArgs() {
		return Collections.unmodifiableMap(args);
	}

	/**
	 * Client side: every invoke so far, in order.
	 */
	public List<Call> getCalls() {
		return Collections.unmodifiableList(calls);
	}

	/**
	 * Client side: accepts the open that the server asked for.
	 */
	public void accept() {
		if (status != ClientChannels.STATUS_OPENING) {
			throw new IllegalStateException("the channel was not asked to open");
		}
		status = ClientChannels.STATUS_OPEN;
		ClientChannelEvent event = new ClientChannelEvent(this);
		for (IClientChannelListener listener : new ArrayList<IClientChannelListener>(channelListeners)) {
			listener.channelOpen(event);
		}
	}

	/**
	 * Client side: sends one request with its fields and lets the server respond.
	 */
	public void request(Map<String, Object> data) {
		if (status != ClientChannels.STATUS_OPEN) {
			throw new IllegalStateException("the channel is not open");
		}
		RequestEvent received = new RequestEvent(this, data);
		ResponseEvent responding = new ResponseEvent(this);
		List<IRequestListener> listeners = new ArrayList<IRequestListener>(requestListeners);
		try {
			for (IRequestListener listener : listeners) {
				listener.requestReceived(received, data);
			}
			for (IRequestListener listener : listeners) {
				listener.requestResponding(responding, data);
			}
		} catch (RuntimeException e) {
			throw e;
		} catch (Error e) {
			throw e;
		} catch (Throwable t) {
			throw new IllegalStateException(t);
		}
	}

	/**
	 * Client side: closes the channel.
	 */
	public void close() {
		status = ClientChannels.STATUS_CLOSED;
		ClientChannelEvent event = new ClientChannelEvent(this);
		for (IClientChannelListener listener : new ArrayList<IClientChannelListener>(channelListeners)) {
			listener.channelClosed(event);
		}
	}
}
