package com.quaretro.aposprinter;

public final class R$xml {
	/**
	 * ID used to look up the device_filter XML resource.
	 */
	public static final int device_filter=0x7f030000;
}
