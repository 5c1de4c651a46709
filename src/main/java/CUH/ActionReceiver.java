package CUH;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver that reads the action of incoming intents.
 */
final class ActionReceiver extends BroadcastReceiver {

	private final CUH_2 cuh;
	ActionReceiver(final CUH_2 cuh) {
		this.cuh = cuh;
	}

	/**
	 * Android calls this on the main thread for each matching broadcast.
	 */
	@Override
	public final void onReceive(final Context context, final Intent intent) {
		final String action = intent.getAction();
		cuh.onAction(action, intent);
	}

}
