/*
 * Checks that encrypt gives the same output for the same password, different output for different
 * passwords, and an empty string for null.
 */
package org.evlaren.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class PasswordSecurityUtilTest {

	@Test
	public void encryptIsStableAndTellsPasswordsApart() {
		String once = PasswordSecurityUtil.encrypt("admin");
		assertEquals(once, PasswordSecurityUtil.encrypt("admin"));
		assertNotEquals(once, PasswordSecurityUtil.encrypt("admin1"));
		assertEquals("", PasswordSecurityUtil.encrypt(null));
	}
}
