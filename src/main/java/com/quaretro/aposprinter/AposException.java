package com.quaretro.aposprinter;

/**
 * Carries an error code from the constants below, plus printer and battery statuses that default
 * to 0.
 */
public class AposException extends Exception {

	public final static int SUCCESS = 0;    //!< Function was executed successfully.
	public final static int ERR_PARAM = 1;    //!< Parameter was incorrect.
	public final static int ERR_OPEN = 2;    //!< Failed to open the device.
	public final static int ERR_CONNECT = 3;    //!< Failed to connect to the device.
	public final static int ERR_TIMEOUT = 4;    //!< Response was delayed.
	public final static int ERR_MEMORY = 5;    //!< Insufficient memory.
	public final static int ERR_ILLEGAL = 6;    //!< Illegal processing.
	public final static int ERR_PROCESSING = 7;    //!< The device was processing another instruction.
	public final static int ERR_UNSUPPORTED = 8;    //!< The device is not supported.
	public final static int ERR_OFF_LINE = 9;    //!< Printer is offline.
	/**
	 * Catch-all code, kept apart from the numbered sequence above.
	 */
	public final static int ERR_FAILURE = 255;  //!< Unknown errors.

	/**
	 * Default used by the message-and-cause constructor, so it reports an unknown error.
	 */
	private int errorStatus = ERR_FAILURE;
	private int printerStatus = 0;
	private int batteryStatus = 0;

	/**
	 * Constructs a new exception with the specified detail message and cause.
	 * @param detailMessage  the detail message.
	 * @param throwable  the cause.
	 */
	public AposException(String detailMessage, Throwable throwable) {
		// Error code stays ERR_FAILURE, and both statuses stay 0.
		super(detailMessage, throwable);
	}

	/**
	 * Constructs a new exception with the specified error code value.
	 * @param errorStatus  the Error code.
	 */
	public AposException(int errorStatus) {
		// Stored as given, with no check against the codes above.
		this.errorStatus = errorStatus;
		this.printerStatus = 0;
		this.batteryStatus = 0;
	}

	/**
	 * Constructs a new exception with the specified error code value and with the specified printer status.
	 * @param errorStatus  the Error code.
	 * @param printerStatus  the Printer status.
	 */
	public AposException(int errorStatus, int printerStatus) {
		// Battery status is forced to 0 because this constructor has no battery value.
		this.errorStatus = errorStatus;
		this.printerStatus = printerStatus;
		this.batteryStatus = 0;
	}

	/**
	 * Constructs a new exception with the specified error code value, printer status and battery status.
	 * @param errorStatus  the Error code.
	 * @param printerStatus  the Printer status.
	 * @param batteryStatus  the Battery status.
	 */
	public AposException(int errorStatus, int printerStatus, int batteryStatus) {
		this.errorStatus = errorStatus;
		this.printerStatus = printerStatus;
		this.batteryStatus = batteryStatus;
	}


	/**
	 * Fetches the Error code.
	 * @return	The Error code.
	 */
	public int getErrorStatus() {
		return this.errorStatus;
	}

	/**
	 * Fetches the Printer status.
	 * @return	The Printer status.
	 */
	public int getPrinterStatus() {
		return this.printerStatus;
	}

	/**
	 * Fetches the Battery status.
	 * @return	The Battery status.
	 */
	public int getBatteryStatus() {
		return this.batteryStatus;
	}
}
