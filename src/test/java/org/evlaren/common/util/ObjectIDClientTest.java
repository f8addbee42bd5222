/*
 * Checks the low-part counter, which steps each character through 0-9 and then A-Z and carries
 * left. Also checks that ObjectIDClient puts the series and high part before a low part that
 * starts at 0000.
 */
package org.evlaren.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Object ids: series + high part + a four-character low part counting 0-9 then A-Z. */
public class ObjectIDClientTest {

	@Test
	public void increaseIdCountsThroughDigitsThenLettersWithCarry() {
		assertEquals("0001", Increase.increaseID("0000"));
		assertEquals("000A", Increase.increaseID("0009"));
		assertEquals("0010", Increase.increaseID("000Z"));
		assertEquals("1000", Increase.increaseID("0ZZZ"));
		// ZZZZ wraps to 0000 and the carry is dropped.
		assertEquals("0000", Increase.increaseID("ZZZZ"));
	}

	@Test
	public void newOidsJoinSeriesHighAndAnIncreasingLowPart() {
		ObjectIDClient client = new ObjectIDClient("S", "H01");
		assertEquals("SH010000", client.getANewOID());
		assertEquals("SH010001", client.getANewOID());
		for (int i = 2; i < 10; i++) client.getANewOID();
		assertEquals("SH01000A", client.getANewOID());
	}
}
