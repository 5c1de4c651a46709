package CUH;

/**
 * Waits until the device is ready, then takes the last queued
 * write command and writes it to the UH.
 */
final class WriteTask implements Runnable {
	private CUH_2 cuh;
	WriteTask(final CUH_2 cuh) {
		this.cuh = cuh;
	}
	@Override
	public final void run() {
		// Busy-wait until the ready flag is set:
		while (!cuh.ready) {
		}
		// Write the most recently queued command:
		final byte[] data = cuh.queue.removeLast();
		// Runs only after the busy-wait sees cuh.ready set; it takes the last queued entry.
		cuh.UHWrite2(cuh.bulkOut, data);
		// Reached only if UHWrite2 returns; an exception there skips this call.
		CUH_2.unlockWriteAccess(cuh, false);
	}

}
