/*
 * Tests EtherAPI against a loopback server socket, once with a listener and once against a port
 * with nothing listening.
 */
package com.quaretro.aposio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

import com.quaretro.aposprinter.AposException;

public class EtherAPITest {

	@Test
	public void sendsDataToPrinter() throws Exception {
		// Port 0 picks a free port, and a backlog of 1 is enough for the single connection.
		try (ServerSocket printer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			final EtherAPI api = new EtherAPI();
			api.Open(printer.getInetAddress().getHostAddress(), printer.getLocalPort());
			api.Write(new byte[] {0x1b, 0x40, 'A'});
			api.Close();
			// The accept can come after Close because the connection waits in the backlog;
			// readAllBytes stops at the end of stream that Close produces.
			try (Socket peer = printer.accept(); InputStream in = peer.getInputStream()) {
				assertArrayEquals(new byte[] {0x1b, 0x40, 'A'}, in.readAllBytes());
			}
		}
	}

	@Test
	public void openToClosedPortFailsWithConnectError() throws Exception {
		// Binding and then closing leaves a port with no listener, so the connect is refused.
		final ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		closed.close();
		try {
			new EtherAPI().Open(closed.getInetAddress().getHostAddress(), closed.getLocalPort());
			fail();
		} catch (final AposException e) {
			assertEquals(AposException.ERR_CONNECT, e.getErrorStatus());
		}
	}
}
