package com.quaretro.aposprinter;

public final class R$string {
	/**
	 * ID passed to getString to load the application name.
	 */
	public static final int app_name=0x7f040000;
}
