/*
 * Checks a CEEPROM round trip: writing four bytes at offset 16 returns a count of 4, and reading
 * two bytes from offset 17 gives the second and third bytes.
 */
package I2C;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CEEPROMTest {

	@Test
	public void writesAndReadsBack() {
		final CEEPROM eeprom = new CEEPROM();
		assertTrue(eeprom.Open());
		assertEquals(4, eeprom.Write(new byte[] {1, 2, 3, 4}, 16, 4));
		assertArrayEquals(new byte[] {2, 3}, eeprom.Read(17, 2));
		assertTrue(eeprom.Close());
	}
}
