/*
 * Runs under Robolectric with a fake USB printer that has one bulk IN and one bulk OUT endpoint.
 * It checks that a write made before permission is queued, and that a second write is rejected
 * while the first holds the lock. It then checks that the first write reaches the printer once
 * permission is granted.
 */
package CUH;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.quaretro.aposprinter.AposException;

@RunWith(RobolectricTestRunner.class)
public class CUHTest {

	@Test
	public void writeWaitsForPermissionThenReachesPrinter() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
		final UsbInterface usbInterface = new UsbInterface(0, 0, "printer", UsbConstants.USB_CLASS_PRINTER, 1, 2);
		// By the USB address convention, 0x81 is an IN endpoint and 0x02 is an OUT endpoint, so
		// open picks 0x02.
		usbInterface.setEndpoints(new Parcelable[] {
				new UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0),
				new UsbEndpoint(0x02, UsbConstants.USB_ENDPOINT_XFER_BULK, 64, 0)});
		final UsbConfiguration configuration = new UsbConfiguration(1, "config", 0, 50);
		configuration.setInterfaces(new Parcelable[] {usbInterface});
		final UsbDevice device = new UsbDevice.Builder("/dev/usb/1", 0x1234, 0x5678, 0, 0, 0,
				"maker", "printer", "1.0", new UsbConfiguration[] {configuration}, "serial",
				false, false, false, false, false).build(new IUsbSerialReader.Default());
		// With permission false, UHOpen requests permission instead of opening the device.
		shadowOf(manager).addOrUpdateUsbDevice(device, false);

		final CUH_2 cuh = new CUH_2(context);
		cuh.UHOpen(device);
		// This is accepted even though the device is not open yet, because UHWrite only queues the
		// data and sets the lock.
		cuh.UHWrite(new byte[] {0x1b, 0x40, 'A'});
		try {
			cuh.UHWrite(new byte[] {'B'});
			fail();
		} catch (final AposException e) {
			assertEquals(AposException.ERR_PROCESSING, e.getErrorStatus());
		}

		// Permission is granted first, so the broadcast below finds it held; idling the main
		// looper delivers that broadcast.
		shadowOf(manager).addOrUpdateUsbDevice(device, true);
		context.sendBroadcast(new Intent(CUH_2.ACTION_USB_PERMISSION).putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, true));
		shadowOf(Looper.getMainLooper()).idle();

		// Reads exactly three bytes and expects only the first write, because the rejected 'B' was
		// never queued.
		final byte[] written = new byte[3];
		shadowOf(cuh.connection).readOutgoingData(written);
		assertArrayEquals(new byte[] {0x1b, 0x40, 'A'}, written);
	}
}
