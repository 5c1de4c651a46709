package com.quaretro.aposprinter;

public final class R$drawable {
	/**
	 * Must match the packaged resource table, or drawable lookups fail.
	 */
	public static final int ic_launcher=0x7f020000;
}
