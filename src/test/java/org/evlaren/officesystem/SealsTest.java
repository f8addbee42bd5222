/*
 * Drives the seal screens as their pages do: open and create set up a form, saveNew and save
 * submit it and return the error shown or null, and op calls a screen operation and returns its
 * response. Results are checked by SQL against TSEALTYPE, TSEAL and TSEALAPPLY. The first test
 * builds a type, saves two seals and makes a request for the first. The second test sets a seal's
 * code to end in 999 and checks the numbers of the next two seals.
 */
package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.rows;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Seals: seal types, seals numbered after the company's code one after another, kept by a
 * staff member whose department becomes the seal's; a seal request picks the seal's type (a
 * technology seal is of type 03), its borrow date not after its return date, listed among the
 * applicant's requests of the year.
 */
public class SealsTest {

	@Test
	public void sealsAndRequests() throws Throwable {
		open("SealType");
		assertNull(saveNew("SealType", "code", "03", "name", "技术章"));
		// The new type's oid is read back by its code, because saveNew returns only the error.
		String type = (String) value("select FOID from TSEALTYPE where FCODE = '03'");
		open("SealUseType");
		assertNull(saveNew("SealUseType", "code", "YT-01", "name", "合同用印"));

		open("Seal");
		assertNull(saveNew("Seal", "sealType.oid", type, "keeper.oid", OfficeSupport.STAFF_LI, "effectiveDate", "2030-01-01", "expirationDate", "2031-01-01"));
		// The effective date 2030-01-01 is what picks out this seal.
		String seal = (String) value("select FOID from TSEAL where FEFFECTIVEDATE = '2030-01-01'");
		String code = (String) value("select FSEALCODE from TSEAL where FOID = ?", seal);
		// A fresh form, so the saves below make a second seal; the one that passes is found by its
		// effective date, 2030-02-01.
		op("Seal", "create");
		// the keeper's department for the form
		assertTrue(op("Seal", "getGrantDept", "oid", OfficeSupport.STAFF_LI).contains("\"returnValue\":\"" + OfficeSupport.DEPT + ",综合办公室\""));
		// An effective date after the expiration date is refused with this message.
		assertEquals("开始日期应早于终止日期！", save("Seal", "effectiveDate", "2030-02-01", "expirationDate", "2030-01-01"));
		assertNull(save("Seal", "effectiveDate", "2030-02-01", "expirationDate", "2030-03-01"));
		// The serial is the last three digits of the code. A code ending in 007 gives 7, so the
		// next seal is expected to end in 008.
		int serial = Integer.parseInt(code.substring(code.length() - 3));
		assertEquals(code.substring(0, code.length() - 3) + String.format("%03d", serial + 1),
				value("select FSEALCODE from TSEAL where FEFFECTIVEDATE = '2030-02-01'"));

		open("SealApply");
		op("SealApply", "create");
		assertTrue(op("SealApply", "getIsTecnologySeal", "sealOid", seal).contains("\"returnValue\":\"true\""));
		// The answer pairs the type's oid with its name, separated by a comma.
		assertTrue(op("SealApply", "getSealType", "sealOid", seal).contains("\"returnValue\":\"" + type + ",技术章\""));
		// A borrow date after the return date is refused.
		assertEquals("计划借用日期不能大于计划归还日期", save("SealApply", "seal.oid", seal, "applyMan.oid", OfficeSupport.STAFF, "planBorrowDate", "2030-03-02",
				"planReturnDate", "2030-03-01"));
		assertNull(save("SealApply", "seal.oid", seal, "applyMan.oid", OfficeSupport.STAFF, "planBorrowDate", "2030-03-01", "planReturnDate", "2030-03-02",
				"reason", "签订合同"));
		String request = (String) value("select FOID from TSEALAPPLY where FREASON = '签订合同'");
		// The request stores the seal and also the seal's type.
		assertEquals(Arrays.asList(seal, type), Arrays.asList(value("select FSEAL from TSEALAPPLY where FOID = ?", request),
				value("select FSEALTYPE from TSEALAPPLY where FOID = ?", request)));
		String list = op("SealApply", "find");
		// The whole list is the failure message, so a missing row shows what came back.
		assertTrue(list, rows(list).contains(request));
	}

	/** Seal numbers go on past 999 (before: the seal after ...1000 got ...1000 again, its last three digits read as 000). */
	@Test
	public void sealNumbersGoOnPast999() throws Throwable {
		open("Seal");
		assertNull(saveNew("Seal", "keeper.oid", OfficeSupport.STAFF_LI, "effectiveDate", "2032-01-01", "expirationDate", "2033-01-01"));
		String code = (String) value("select FSEALCODE from TSEAL where FEFFECTIVEDATE = '2032-01-01'");
		String prefix = code.substring(0, code.length() - 3);
		// Set by SQL, so the next save numbers on from prefix + 999.
		OfficeSupport.sql("update TSEAL set FSEALCODE = ? where FEFFECTIVEDATE = '2032-01-01'", prefix + "999");
		try {
			assertNull(saveNew("Seal", "keeper.oid", OfficeSupport.STAFF_LI, "effectiveDate", "2032-02-01", "expirationDate", "2033-01-01"));
			assertNull(saveNew("Seal", "keeper.oid", OfficeSupport.STAFF_LI, "effectiveDate", "2032-03-01", "expirationDate", "2033-01-01"));
			// Numbering goes from 999 to 1000 to 1001; the serial is no longer three digits.
			assertEquals(Arrays.asList(prefix + "1000", prefix + "1001"), Arrays.asList(value("select FSEALCODE from TSEAL where FEFFECTIVEDATE = '2032-02-01'"),
					value("select FSEALCODE from TSEAL where FEFFECTIVEDATE = '2032-03-01'")));
		} finally {
			// Runs even when an assertion fails, and removes every seal dated in 2032, including
			// the two raised codes.
			OfficeSupport.sql("delete from TSEAL where FEFFECTIVEDATE >= '2032-01-01' and FEFFECTIVEDATE < '2033-01-01'");
		}
	}
}
