/*
 * Sends print data to a printer over a TCP socket. Open stores the target in static fields, runs
 * EtherRunnable on a new thread, waits for it with join, and reports a null socket as ERR_CONNECT.
 * Write and Close then use that socket directly.
 */
package com.quaretro.aposio;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import com.quaretro.aposprinter.AposException;

/**
 * Ethernet link: sends print data to a printer over TCP.
 */
public class EtherAPI {
	private static final int TIMEOUT = 3000;

	/** The printer's address and port, shared with the worker. */
	static String address;
	static int port;
	private Socket socket;

	/**
	 * Worker routine: connects to the printer; on failure the API stays unconnected.
	 */
	void connect(final String address, final int port) {
		final Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(address, port), TIMEOUT);
			socket = s;
		} catch (final IOException e) {
			// A failed connect also clears any earlier socket, so Open reports this failure.
			socket = null;
		}
	}

	public void Open(final String address, final int port) throws AposException {
		EtherAPI.address = address;
		EtherAPI.port = port;
		// Android allows no network on the main thread.
		final Thread worker = new Thread(new EtherRunnable(this));
		worker.start();
		try {
			worker.join();
		} catch (final InterruptedException e) {
			// Restores the interrupt flag; the socket check below still runs.
			Thread.currentThread().interrupt();
		}
		if (socket == null) {
			throw new AposException(AposException.ERR_CONNECT);
		}
	}

	public void Write(final byte[] data) throws AposException {
		try {
			socket.getOutputStream().write(data);
		} catch (final IOException e) {
			// The IOException is kept as the cause.
			throw new AposException(e.getMessage(), e);
		}
	}

	public void Close() {
		try {
			// Any IOException from close is ignored.
			socket.close();
		} catch (final IOException e) {
		}
	}

}
