package com.quaretro.aposprinter;

public final class R$style {
	/**
	 * AppTheme's ID follows this one; each ID must stay unique.
	 */
	public static final int AppBaseTheme=0x7f050000;
	/** Application theme. */
	public static final int AppTheme=0x7f050001;
}
