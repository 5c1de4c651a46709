/*
 * Wraps a native I2C library: each public method passes its arguments to a matching native method
 * and returns that result unchanged.
 */
package I2C;

public class CEEPROM{

	static {
		// Runs once at class initialization, so the native methods below can link before their
		// first call.
		System.loadLibrary("I2CCOM");
	}

	public boolean Open() {

		return OpenI2C();
	}

	public int Write(byte[] buf, int iOffset, int iSize) {

		return WriteI2C(buf, iOffset, iSize);
	}

	public byte[] Read(int iOffset, int iSize) {

		return ReadI2C(iOffset, iSize);
	}

	public boolean Close() {

		return CloseI2C();
	}


	private native boolean OpenI2C();
	private native int WriteI2C(byte[] buf, int iOffset, int iSize);
	private native byte[] ReadI2C(int iOffset, int iSize);
	private native boolean CloseI2C();

}
