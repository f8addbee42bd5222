/*
 * Checks, with JUnit assertions, how HBigDecimalUtil rounds an amount under each
 * HAmountPrecisionCon code and how it formats an amount as currency.
 */
package com.fennorex.ris.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;

import org.junit.Test;

/** Amount precision codes (HAmountPrecisionCon) as fee lines apply them to computed amounts. */
public class HBigDecimalUtilTest {

	/**
	 * Building from a string keeps the scale as written, so "7" enters with scale 0 and the fen
	 * case has to add two decimals.
	 */
	private static BigDecimal scaled(String v, short code) {
		return HBigDecimalUtil.getScaledBigDecimal(new BigDecimal(v), code);
	}

	@Test
	public void wholeStepCodesRoundTheAmountToThatStep() {
		assertEquals(new BigDecimal("12000"), scaled("12345", HAmountPrecisionCon.thousand));
		// 12500 lies exactly halfway and must become 13000, so a tie rounds up rather than to the
		// even step.
		assertEquals(new BigDecimal("13000"), scaled("12500", HAmountPrecisionCon.thousand));
		// amounts with decimals, e.g. a rate applied to a contract amount
		assertEquals(new BigDecimal("12000"), scaled("12345.67", HAmountPrecisionCon.thousand));
		assertEquals(new BigDecimal("10000"), scaled("12345.67", HAmountPrecisionCon.tenThousand));
		assertEquals(new BigDecimal("12350"), scaled("12345.67", HAmountPrecisionCon.ten));
		// The double constructor keeps the binary value near 12345.0 rather than exactly 12345.0;
		// the thousand step must still give 12000.
		assertEquals(new BigDecimal("12000"), HBigDecimalUtil.getScaledBigDecimal(
				new BigDecimal(500000.0 * 2.469 / 100), HAmountPrecisionCon.thousand));
	}

	@Test
	public void fractionalCodesGiveThatManyDecimalsAndNoneLeavesTheAmount() {
		assertEquals(new BigDecimal("1.24"), scaled("1.2361", HAmountPrecisionCon.fen));
		assertEquals(new BigDecimal("1.2"), scaled("1.2361", HAmountPrecisionCon.jiao));
		assertEquals(new BigDecimal("7.00"), scaled("7", HAmountPrecisionCon.fen));
		BigDecimal v = new BigDecimal("1.23456");
		// assertSame requires the very instance back under none, not an equal copy.
		assertSame(v, HBigDecimalUtil.getScaledBigDecimal(v, HAmountPrecisionCon.none));
		assertEquals("1,234.50", HBigDecimalUtil.bigDecimalCurrencyFormat(new BigDecimal("1234.5")));
	}
}
