package com.quaretro.aposio;

/**
 * Runs the API's worker routine with its shared static parameters.
 */
final class EtherRunnable implements Runnable {

	private EtherAPI api;
	EtherRunnable(final EtherAPI api) {
		this.api = api;
	}
	@Override
	public final void run() {
		// Reads the static address and port when run, not at construction.
		api.connect(EtherAPI.address, EtherAPI.port);
	}

}
