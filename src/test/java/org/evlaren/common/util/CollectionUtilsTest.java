/*
 * Checks CollectionUtils on four fixed Line beans whose code and amount the OGNL expressions read
 * through getters. Sort and unique change the list they are given, so those tests first copy the
 * constants into an ArrayList.
 */
package org.evlaren.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The OGNL collection helpers that screens use to filter, order and list detail lines. */
public class CollectionUtilsTest {

	public static class Line {
		private final String code;
		private final Object amount;
		public Line(String code, Object amount) { this.code = code; this.amount = amount; }
		public String getCode() { return code; }
		public Object getAmount() { return amount; }
		public String toString() { return code; }
	}

	/**
	 * A and D share amount 5 to test matches and duplicate keys, and B's null amount tests null
	 * ordering and null keys.
	 */
	private static final Line A = new Line("A", new BigDecimal("5")), B = new Line("B", null),
			C = new Line("C", new BigDecimal("12")), D = new Line("D", new BigDecimal("5"));

	@Test
	public void fetchKeepsMatchesInOrderAndGivesNullWhenNoneMatch() {
		List lines = Arrays.asList(A, null, B, C, D);
		// The null element is passed over and matches keep their list order. When nothing matches
		// the result is null, not an empty list.
		assertEquals(Arrays.asList(A, D), CollectionUtils.fetch(lines, "amount == 5"));
		assertSame(C, CollectionUtils.fetchFirst(lines, "amount > 5"));
		assertNull(CollectionUtils.fetch(lines, "code == \"X\""));
		assertNull(CollectionUtils.fetchFirst(lines, "code == \"X\""));
	}

	@Test
	public void sortByPropertyPutsNullsLastAscendingAndFirstDescending() {
		List lines = new ArrayList(Arrays.asList(C, B, A));
		// Ascending by amount gives 5, then 12, then B's null last. Descending puts the null
		// first: B, C, A.
		CollectionUtils.sort(lines, "amount", false);
		assertEquals(Arrays.asList(A, C, B), lines);
		CollectionUtils.sort(lines, "amount", true);
		assertEquals(Arrays.asList(B, C, A), lines);
		// Long 10 and Integer 9 are still ordered by numeric value.
		List mixed = new ArrayList(Arrays.asList(Long.valueOf(10), Integer.valueOf(9)));
		CollectionUtils.sort(mixed);
		assertEquals(Arrays.asList(9, 10L), mixed);
	}

	@Test
	public void uniqueKeepsFirstOfEachKeyAndToStringJoinsValues() {
		List lines = new ArrayList(Arrays.asList(A, C, D, B));
		// The keys are 5, 12, 5 and null, so D repeats A's key and is dropped.
		CollectionUtils.unique(lines, "amount");
		assertEquals(Arrays.asList(A, C, B), lines);
		// The expression yields null for B, and B is left out of the join.
		assertEquals("A,C", CollectionUtils.toString(Arrays.asList(A, B, C), "code == \"B\" ? null : code"));
		assertEquals("", CollectionUtils.toString(new ArrayList(), "code"));
	}
}
