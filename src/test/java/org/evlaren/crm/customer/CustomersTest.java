package org.evlaren.crm.customer;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.sale.SaleBoardsTest.savedWithEveryGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * Customers: registered with the screen's default project, told apart from a customer they
 * repeat, assigned to another project and staff (a project line and an opportunity each), added to a
 * project in a batch, and two customers that repeat each other merged into one with a merge voucher.
 */
public class CustomersTest {

	static String customer(String code, String name, String mobile, String project) throws Throwable {
		op("A_Customer", "create");
		assertNull(error(op("A_Customer", "save", "model.oprValueObject.code", code, "model.oprValueObject.name", name,
				"model.oprValueObject.mobile", mobile, "model.oprValueObject.project", project)));
		return (String) one("select FOID from TCUSTOMER where FCODE = ?", code);
	}

	@Test
	public void customersRegisteredAssignedAndMerged() throws Throwable {
		String first = customer("KH01", "钱七", "13900000100", "P30PRJ");
		assertEquals(Arrays.asList("P30PRJ", "P30STAFF1"), rows("select FPROJECT, FHANDLER from TCUSTOMER where FOID = ?", first).get(0));
		op("A_Customer", "create");
		String check = op("A_Customer", "customerUniqueCheck", "isAjaxEvent", "true", "name", "钱七", "mobile", "13900000100");
		assertTrue(check, check.contains("\"message\":\"已存在客户【13900000100】，请核实！\"") && check.contains(first));
		String second = customer("KH02", "钱七", "13900000100", "P30PRJ2");

		// assigned to 翠湖苑: the customer chosen in the prompt gets a project line and an opportunity there
		op("Prompt", "initial", "MClassCode", "Customer", "activitycode", "CustomerAssign");
		op("CustomerAssign", "create");
		op("CustomerAssign", "selectCustomer", "model.oprValueObject.project", "P30PRJ2", "oid", first);
		assertNull(error(op("CustomerAssign", "save", "model.oprValueObject.project", "P30PRJ2", "model.oprValueObject.voucherID", "FP01")));
		assertEquals(Arrays.asList("P30PRJ2", "P30STAFF1"), rows("select FPROJECT, FDEALPERSON from TCUSTOMERPROJECTLINE where FPARENT = ?", first).get(0));
		assertEquals(Arrays.asList("P30PRJ2", "P30STAFF1", 3), rows("select FPROJECT, FGESTOR, FSTATUS from TSALEOPPORUNITY where FCUSTOMER = ?", first).get(0));

		// both customers into 阳光花园 in one batch of project lines
		op("Prompt", "initial", "MClassCode", "Customer", "activitycode", "A_CustomerProjectLine");
		op("A_CustomerProjectLine", "create");
		op("A_CustomerProjectLine", "selectCustomer", "model.oprValueObject.project", "P30PRJ", "oid", first + "," + second);
		assertNull(error(op("A_CustomerProjectLine", "save", "model.oprValueObject.project", "P30PRJ")));
		assertEquals(2, ((Number) one("select count(*) from TCUSTOMERPROJECTLINE where FPROJECT = 'P30PRJ' and FPARENT in (?, ?)", first, second)).intValue());

		// the merge report finds the two by telephone; the second merges into the first
		List<Map<String, Object>> found = report("CustomerMerge", "bTel", "1", "cusName", "钱七");
		assertEquals(2, found.size());
		assertEquals(Arrays.asList("阳光花园", "翠湖苑"), Arrays.asList(found.get(0).get("project"), found.get(1).get("project")));
		op("CustomerMergeDetail", "initial", "virtual", "true", "oid", first);
		assertEquals(2, report("CustomerMergeDetail", "oid", first).size());
		op("CustomerMergeDetail", "mergeCustomer", "isUiEvent", "true", "targetOid", first);
		assertEquals(7, ((Number) one("select FSTATUS from TCUSTOMER where FOID = ?", second)).intValue());
		assertEquals(first, one("select FPARENT from TCUSTOMERPROJECTLINE where FPARENT = ? and FPROJECT = 'P30PRJ'", first));
		assertEquals(0, ((Number) one("select count(*) from TCUSTOMERPROJECTLINE where FPARENT = ?", second)).intValue());
		assertEquals(first, one("select FCUSTOMER from TCUSTOMERMERGE where FSTATUS = 3"));
	}
	/**
	 * A customer reopened and saved as its page saves it (every grid of its form posted back as received): its contact and project lines
	 * kept, a remark typed on the contact stored.
	 */
	@Test
	public void customerLinesKeptWhenItsFormIsSaved() throws Throwable {
		String c = customer("W3R4CKH", "W3R4C客户", "13947400001", "P30PRJ");
		SalesFixture.exec("INSERT INTO TCUSTOMERCONTACTLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FNAME, FMOBILE) VALUES ('W3R4CCL1', 3,"
				+ " '_DefaultCompanyOId', '" + c + "', 1, 'W3R4C联系人', '13947400002')",
				"INSERT INTO TCUSTOMERPROJECTLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FPROJECT, FSALES) VALUES ('W3R4CPL1', 3, '_DefaultCompanyOId', '"
						+ c + "', 9, 'P30PRJ2', 'P30STAFF1')");
		Object projects = one("select count(*) from TCUSTOMERPROJECTLINE where FPARENT = ?", c);
		assertNull(error(op("A_Customer", "modify", "oid", c)));
		assertNull(savedWithEveryGrid("A_Customer", "customerContactLine,customerProjectLine", "customerContactLine", "name", "W3R4C联系人", "remark",
				"W3R4C备注", "model.oprValueObject.code", "W3R4CKH", "model.oprValueObject.name", "W3R4C客户", "model.oprValueObject.mobile", "13947400001"));
		assertEquals(Arrays.asList(Arrays.asList("W3R4CCL1", "W3R4C联系人", "W3R4C备注")), rows("select FOID, FNAME, FREMARK from TCUSTOMERCONTACTLINE where FPARENT = ?", c));
		assertEquals(projects, one("select count(*) from TCUSTOMERPROJECTLINE where FPARENT = ?", c));
		assertEquals(Arrays.asList("P30PRJ2", "P30STAFF1"), rows("select FPROJECT, FSALES from TCUSTOMERPROJECTLINE where FOID = 'W3R4CPL1'").get(0));
	}
}
