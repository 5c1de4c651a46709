package com.quaretro.aposprinter;

/**
 * Resource ID constants.
 */
public final class R {

	/**
	 * Holds attribute resource IDs; it is empty because none are defined.
	 */
	public static final class attr {
	}

	public static final class drawable {
		/**
		 * Must match the packaged resource table, or drawable lookups fail.
		 */
		public static final int ic_launcher=0x7f020000;
	}

	public static final class string {
		/**
		 * ID passed to getString to load the application name.
		 */
		public static final int app_name=0x7f040000;
	}

	public static final class style {
		/**
		 * AppTheme's ID follows this one; each ID must stay unique.
		 */
		public static final int AppBaseTheme=0x7f050000;
		/** Application theme. */
		public static final int AppTheme=0x7f050001;
	}

	public static final class xml {
		/**
		 * ID used to look up the device_filter XML resource.
		 */
		public static final int device_filter=0x7f030000;
	}
}
