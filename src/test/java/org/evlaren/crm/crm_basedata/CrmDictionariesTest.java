/*
 * Tests CRM base-data screens over HTTP through SalesFixture: each case posts a screen's create,
 * then save, reads the page's first error message, and checks the stored rows with SQL. One test
 * covers customer categories, card terminals, bank cards with their fee setting, and the interest
 * list's template export. The other saves area and total price sections with overlapping ranges.
 * Its rows are deleted in a finally block.
 */
package org.evlaren.crm.crm_basedata;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

/**
 * CRM dictionaries: customer categories kept per opportunity type by the menu they are opened
 * from, card terminals, bank cards and their fee settings, the interest list's import template.
 */
public class CrmDictionariesTest {

	@Test
	public void dictionariesOfTheSalesSide() throws Throwable {
		// The node code picks the opportunity type stored with a category: the person node saves
		// type 1 and the organisation node type 2, as the query below reads back.
		String person = "911902281449626801$CustomerCategory", org = "91190228144962680X$CustomerCategory";
		op("CustomerCategory", "create", "nodeCode", org);
		assertNull(error(op("CustomerCategory", "save", "nodeCode", org, "model.oprValueObject.code", "JG01",
				"model.oprValueObject.name", "机构大客户")));
		op("CustomerCategory", "create", "nodeCode", person);
		assertNull(error(op("CustomerCategory", "save", "nodeCode", person, "model.oprValueObject.code", "JG01",
				"model.oprValueObject.name", "个人大客户")));
		// The same code JG01 was accepted under the other node but is refused here, so a code must
		// be unique only within one opportunity type.
		op("CustomerCategory", "create", "nodeCode", org);
		assertEquals("编码不能重复，请核实！", error(op("CustomerCategory", "save", "nodeCode", org,
				"model.oprValueObject.code", "JG01", "model.oprValueObject.name", "机构其他")));
		assertEquals(Arrays.asList(Arrays.asList("个人大客户", 1), Arrays.asList("机构大客户", 2)),
				rows("select FNAME, FOPPORUNITYTYPE from TCUSTOMERCATEGORY where FCODE = 'JG01' order by FOPPORUNITYTYPE"));

		op("CardTerminal", "create");
		assertNull(error(op("CardTerminal", "save", "model.oprValueObject.code", "POS1", "model.oprValueObject.name", "售楼处POS")));
		op("BankCardConfig", "create");
		assertNull(error(op("BankCardConfig", "save", "model.oprValueObject.code", "ICBC", "model.oprValueObject.name", "工商银行")));
		String terminal = (String) rows("select FOID from TCARDTERMINAL where FCODE = 'POS1'").get(0).get(0);
		String bank = (String) rows("select FOID from TBANKCARDCONFIG where FCODE = 'ICBC'").get(0).get(0);
		op("Poundage", "create");
		// No maxAmount is posted, and the row saved next holds FUSELIMIT 1, so the limit is on by
		// default and a maximum of 0 is refused.
		assertEquals("启用限制设置则最高金额不可小于等于0,请核实!", error(op("Poundage", "save", "model.oprValueObject.cardTerminal.oid", terminal,
				"model.oprValueObject.bankCard.oid", bank, "model.oprValueObject.rate", "0.006")));
		assertNull(error(op("Poundage", "save", "model.oprValueObject.cardTerminal.oid", terminal,
				"model.oprValueObject.bankCard.oid", bank, "model.oprValueObject.rate", "0.006", "model.oprValueObject.maxAmount", "50")));
		assertEquals(Arrays.asList("刷卡设置", 1, 1),
				Arrays.asList(rows("select FCODE, FKIND, FUSELIMIT from TPOUNDAGE where FCARDTERMINAL = ? and FBANKCARD = ?", terminal, bank).get(0).toArray()));

		op("InterestManage", "initial");
		assertNull(error(op("InterestManage", "exportTemplateFile")));
		// The export writes the template into the test webapp's transfer folder; a non-zero length
		// shows the file was written.
		assertTrue(new File("target/web-test/webapp/transfer/InterestManage_data_template.xls").length() > 0);
	}

	/**
	 * The area and total price sections of a company (intervals [start, end)): one that overlaps a saved
	 * section, from within it or as the same range, is refused; one that only adjoins it is saved.
	 */
	@Test
	public void sectionsOfACompanyDoNotOverlap() throws Throwable {
		// The finally block removes every W2G section so later runs and tests start without them.
		try {
			for (String action : new String[] { "RoomAreaSection", "RoomAmountSection" }) {
				assertNull(error(section(action, "W2G1", "50", "100")));
				assertTrue(action, String.valueOf(error(section(action, "W2G2", "80", "150"))).contains("已经存在相同范围内"));
				assertTrue(action, String.valueOf(error(section(action, "W2G3", "50", "100"))).contains("已经存在相同范围内"));
				// Ranges are [start, end): 100 ends [50, 100) but lies outside it, so [100, 150)
				// adjoins it and is saved.
				assertNull(error(section(action, "W2G4", "100", "150")));
			}
			// Only the two accepted codes remain; refused saves store no row.
			assertEquals(Arrays.asList(Arrays.asList("W2G1"), Arrays.asList("W2G4")), rows("select FCODE from TROOMAMOUNTSECTION where FCODE like 'W2G%' order by FCODE"));
		} finally {
			exec("DELETE FROM TROOMAREASECTION WHERE FCODE LIKE 'W2G%'", "DELETE FROM TROOMAMOUNTSECTION WHERE FCODE LIKE 'W2G%'");
		}
	}

	/**
	 * Each section starts from a fresh create and answers the saved page, so the caller can read
	 * its error.
	 */
	private static String section(String action, String code, String start, String end) throws Throwable {
		op(action, "create");
		return op(action, "save", "model.oprValueObject.code", code, "model.oprValueObject.name", code,
				"model.oprValueObject.startValue", start, "model.oprValueObject.endValue", end);
	}
}
