package org.evlaren.web;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.evlaren.crm.SalesFixture;
import org.evlaren.system.Screens;
import org.junit.Test;

/**
 * The operations a screen's own code handles by their code are offered on its pages as
 * buttons (their TMACTION and TMACTIVITYACTION rows), on the list or on the form as their code implies,
 * and a click (the page's post of the button's operation) runs them.
 */
public class ScreenOperationsTest {

	private static String button(String operation, String label) {
		return "<button type=\"submit\" name=\"operation\" value=\"" + operation + "\">" + label + "</button>";
	}

	/**
	 * A list operation (A_RoomPublish's publish, 放盘, on the selected room) and the form operation of
	 * the page it opens (publishSave, which saves the publishing form onto the rooms): the room is for
	 * sale (status 2) at the price posted.
	 */
	@Test
	public void listOperationAndItsPagesFormOperation() throws Throwable {
		SalesFixture.building("WFR7B");
		String list = op("A_RoomPublish", "initial");
		assertTrue(list, list.contains(button("publish", "放盘")));
		assertTrue(list, list.contains(button("recall", "收回")));
		assertFalse(list, list.contains("value=\"publishSave\""));

		String form = op("A_RoomPublish", "publish", "oid", "WFR7B101");
		assertNull(error(form));
		assertTrue(form, form.contains(button("publishSave", "publishSave")));
		assertTrue(form, form.contains("name=\"model.oprValueObject.buildPrice\""));
		assertNull(error(op("A_RoomPublish", "publishSave", "model.oprValueObject.buildPrice", "12345")));
		assertEquals(2, ((Number) one("select FROOMSTATUS from TROOM where FOID = 'WFR7B101'")).intValue());
		assertEquals(12345, ((Number) one("select FBUILDPRICE from TROOM where FOID = 'WFR7B101'")).intValue());
	}

	/**
	 * A form operation on the screen's edit form (A_ContractAlterationSettlement's countDifferenceValue,
	 * 计算差异值): the form shows the settlement amount less the alteration amount posted with it.
	 */
	@Test
	public void formOperation() throws Throwable {
		String form = op("A_ContractAlterationSettlement", "create");
		assertNull(error(form));
		assertTrue(form, form.contains(button("countDifferenceValue", "计算差异值")));
		form = op("A_ContractAlterationSettlement", "countDifferenceValue", "model.oprValueObject.settlementAmount", "100",
				"model.oprValueObject.alterationAmount", "30");
		assertNull(error(form));
		assertTrue(form, form.contains("name=\"model.oprValueObject.differenceValue\" value=\"70\""));
	}

	/**
	 * The save of a multi-row maintenance screen (MultiMnt on brand types, its grid the table item "brandTypes") with a row
	 * picked for deletion and no grid data posted: the picked row is deleted (before: the missing grid data gave a null list and the save failed).
	 */
	@Test
	public void multiRowSaveWithoutGridDataDeletesThePickedRow() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TMUIMAIN (FOID, FCODE, FNAME, FINITIALQUERY) VALUES ('MUM_W0E5MultiMnt', 'W0E5MultiMnt', 'BrandType', 0)",
				"INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMPACKAGE, FMCLASS, FMUIMAIN,"
						+ " FMQUERYSCHEME) VALUES ('MA_W0E5MultiMnt', 'W0E5MultiMnt', 'BrandType', 1, 0, 0, 1, 1, 0, 'MK_org_evlaren_businessandpropertyman_basedata',"
						+ " 'MC_BrandType', 'MUM_W0E5MultiMnt', 'MQS_BrandType')",
				"INSERT INTO TMACTIVITYACTION (FOID, FSEQNO, FHIDE, FGENDISPLAY, FMACTIVITYACTIONTYPECON, FMACTION, FMUIMAIN) VALUES"
						+ " ('MAA_W0E5MultiMnt_modify', 2, 0, 1, 1, 'MAC_modify', 'MUM_W0E5MultiMnt'), ('MAA_W0E5MultiMnt_find', 4, 0, 1, 1, 'MAC_find', 'MUM_W0E5MultiMnt'),"
						+ " ('MAA_W0E5MultiMnt_save', 5, 0, 1, 2, 'MAC_save', 'MUM_W0E5MultiMnt')",
				"INSERT INTO TMUI (FOID, FCODE, FNAME, FSTANDARD, FISMAINUI, FMUITYPECON, FMCLASS, FMUIMAIN) VALUES ('MUI_W0E5MultiMnt_1', 'W0E5MultiMnt', 'BrandType',"
						+ " 1, 0, 1, 'MC_BrandType', 'MUM_W0E5MultiMnt')",
				"INSERT INTO TMUIITEM (FOID, FNAME, FMUIITEMTYPECON, FLABLE, FPROPERTYPATH, FREADONLY, FDISABLED, FMUICOMPONENTTYPECON, FDATATYPE, FISSUBCLASSITEM,"
						+ " FISEDITTABLE, FROWSFROZEN, FISHASSUM, FMUI) VALUES ('MUII_W0E5MultiMnt_brandTypes', 'brandTypes', 1, '品牌类型', 'brandTypes', 0, 0, 4, 0, 1,"
						+ " 1, 0, 0, 'MUI_W0E5MultiMnt_1')",
				"INSERT INTO TBRANDTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W0E5BT1', 3, '_DefaultCompanyOId', 'W0E5', 'W0E5餐饮')");
		String activity = "W0E5MultiMnt";
		try {
			assertNull(error(op("MultiMnt", "find", "activitycode", activity)));
			assertNull(error(op("MultiMnt", "modify", "activitycode", activity, "oid", "W0E5BT1")));
			assertNull(error(op("MultiMnt", "save", "activitycode", activity, "oid", "W0E5BT1")));
			assertNull(one("select FOID from TBRANDTYPE where FOID = 'W0E5BT1'"));
		} finally {
			exec("DELETE FROM TMUIITEM WHERE FMUI = 'MUI_W0E5MultiMnt_1'", "DELETE FROM TMUI WHERE FMUIMAIN = 'MUM_W0E5MultiMnt'",
					"DELETE FROM TMACTIVITYACTION WHERE FMUIMAIN = 'MUM_W0E5MultiMnt'", "DELETE FROM TMACTIVITY WHERE FOID = 'MA_W0E5MultiMnt'",
					"DELETE FROM TMUIMAIN WHERE FOID = 'MUM_W0E5MultiMnt'");
		}
	}

	/**
	 * A combobox's rows of a class (getComboboxDataList, as the page's script asks) filtered by the where it adds: a condition on a property keeps
	 * the project coded PRJ01 alone; a where that is no condition on a property (on a function of one) is refused.
	 */
	@Test
	public void comboboxRowsFilteredByConditionsOnProperties() throws Throwable {
		SalesFixture.admin();
		String rows = Screens.ajax("A_RoomPublish", "getComboboxDataList", "MClassCode", "Project", "textKey", "name", "where", " and ProjectVO.code = 'PRJ01'");
		assertTrue(rows, rows.contains("\"P30PRJ\"") && !rows.contains("\"P30PRJ2\""));
		String refused = Screens.ajax("A_RoomPublish", "getComboboxDataList", "MClassCode", "Project", "textKey", "name", "where", " and lower(ProjectVO.code) = 'prj01'");
		assertFalse(refused, refused.contains("\"P30PRJ\""));
	}
}
