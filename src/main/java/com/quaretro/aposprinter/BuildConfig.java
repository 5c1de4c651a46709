package com.quaretro.aposprinter;

/**
 * Automatic configuration flags for debug & production builds.
 */
public final class BuildConfig {
	public final static boolean DEBUG = true;
}
