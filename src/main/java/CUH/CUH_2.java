/*
 * Sends print data to a USB printer through Android's USB host API. UHOpen opens the device at
 * once when permission is already held, or else asks for permission. The constructor registers a
 * receiver for the permission and detach actions, and onAction opens the device when permission is
 * granted and closes it on detach. UHWrite appends data to the shared queue, sets a write lock and
 * starts a WriteTask thread. UHWrite2 sends bytes over the open connection, and unlockWriteAccess
 * sets the lock from outside the instance.
 */
package CUH;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import java.util.LinkedList;

import com.quaretro.aposprinter.AposException;

/**
 * USB host link: writes print data to a printer attached to the Android device's USB port.
 */
public class CUH_2 {
	/**
	 * The same action string is used in the filter and in the permission intent, so the reply to
	 * the request matches the registered receiver.
	 */
	static final String ACTION_USB_PERMISSION = "CUH.USB_PERMISSION";
	/**
	 * Timeout in milliseconds for each bulk transfer.
	 */
	private static final int TIMEOUT = 3000;

	/**
	 * True only after open has claimed the interface, and false again after UHClose; volatile so
	 * other threads see the change.
	 */
	volatile boolean ready;
	/**
	 * UHWrite appends to this, so the data stays in call order.
	 */
	final LinkedList<byte[]> queue = new LinkedList<>();
	/**
	 * Holds the last bulk OUT endpoint on interface 0, and stays null if there is none.
	 */
	UsbEndpoint bulkOut;
	UsbDeviceConnection connection;
	private volatile boolean writeLocked;
	private final Context context;
	private final UsbManager manager;
	private UsbDevice device;

	public CUH_2(final Context context) {
		this.context = context;
		this.manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		final IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
		filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		// Not exported, so only broadcasts from this app reach the receiver.
		context.registerReceiver(new ActionReceiver(this), filter, Context.RECEIVER_NOT_EXPORTED);
	}

	public void UHOpen(final UsbDevice device) {
		this.device = device;
		if (manager.hasPermission(device)) {
			open();
		} else {
			// setPackage makes the intent explicit to this app, which the not-exported receiver
			// needs.
			final Intent intent = new Intent(ACTION_USB_PERMISSION).setPackage(context.getPackageName());
			manager.requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE));
		}
	}

	/**
	 * Needs device to be set and permission to be held. Only interface 0 is claimed, with force
	 * set to true. If there are several bulk OUT endpoints, the loop keeps the last one: with 0x81
	 * (IN) and 0x02 (OUT), bulkOut becomes 0x02.
	 */
	private void open() {
		connection = manager.openDevice(device);
		final UsbInterface usbInterface = device.getInterface(0);
		connection.claimInterface(usbInterface, true);
		for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
			final UsbEndpoint endpoint = usbInterface.getEndpoint(i);
			if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
				bulkOut = endpoint;
			}
		}
		ready = true;
	}

	void onAction(final String action, final Intent intent) {
		if (ACTION_USB_PERMISSION.equals(action)) {
			// A denied permission leaves the device closed, and nothing asks for it again.
			if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
				open();
			}
		} else if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {
			UHClose();
		}
	}

	public void UHWrite(final byte[] data) throws AposException {
		// The lock is cleared only through unlockWriteAccess, so until then every further call
		// fails.
		if (writeLocked) {
			throw new AposException(AposException.ERR_PROCESSING);
		}
		writeLocked = true;
		queue.add(data);
		new Thread(new WriteTask(this)).start();
	}

	void UHWrite2(final UsbEndpoint endpoint, final byte[] data) {
		// Sends the whole array in one bulk transfer and waits at most TIMEOUT.
		connection.bulkTransfer(endpoint, data, data.length, TIMEOUT);
	}

	static void unlockWriteAccess(final CUH_2 cuh, final boolean locked) {
		cuh.writeLocked = locked;
	}

	public void UHClose() {
		ready = false;
		// The connection is null if the device was never opened, and then only ready is cleared.
		if (connection != null) {
			connection.close();
		}
	}

}
