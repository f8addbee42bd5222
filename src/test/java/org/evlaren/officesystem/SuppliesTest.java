package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.multipart;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.pick;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.junit.Test;

/**
 * Office supplies: an item and a warehouse; a receipt's lines put the items into the
 * warehouse's stock (its number after the company's and warehouse's codes), an issue takes them
 * out, an issue beyond the stock refused with the stock left.
 */
public class SuppliesTest {

	@Test
	public void receiptsAndIssuesKeepTheWarehousesStock() throws Throwable {
		open("SupplyTypeMnt");
		assertNull(saveNew("SupplyTypeMnt", "code", "BGYP", "name", "办公用品"));
		open("Supply");
		assertNull(saveNew("Supply", "code", "BJ-01", "name", "签字笔", "price", "2.5", "supplyType.oid", value("select FOID from TSUPPLYTYPE where FCODE = 'BGYP'")));
		String item = (String) value("select FOID from TSUPPLY where FCODE = 'BJ-01'");
		open("SupplyStorage");
		assertNull(saveNew("SupplyStorage", "code", "CK1", "name", "一号仓库"));
		String warehouse = (String) value("select FOID from TSUPPLYSTORAGE where FCODE = 'CK1'");

		assertNull(voucher("SupplyIn", "supplyInLine", warehouse, item, "RK-01", "model.oprDetailValueObject.amount", "10",
				"model.oprDetailValueObject.price", "2.5", "model.oprDetailValueObject.total", "25"));
		assertEquals("0001_CK1_RK-01", value("select FVOUCHERID from TSUPPLYIN where FVOUCHERID like '%RK-01'"));
		assertEquals(10, stock(warehouse, item));
		assertNull(voucher("SupplyOut", "supplyOutLine", warehouse, item, "CK-01", "model.oprDetailValueObject.amount", "4"));
		assertEquals(6, stock(warehouse, item));
		assertEquals("签字笔库存不足,库存数量为6.0000000000", voucher("SupplyOut", "supplyOutLine", warehouse, item, "CK-02",
				"model.oprDetailValueObject.amount", "7"));
		assertEquals(6, stock(warehouse, item));
	}

	/**
	 * A receipt (from its screen and from the super's), an issue and a release of one line, reopened (modify) and saved as
	 * their pages save them: the grid of the lines asked and its rows posted back as received, the line's specification typed
	 * there: the line kept with it.
	 */
	@Test
	public void linesKeptWhenTheFormIsSaved() throws Throwable {
		open("SupplyTypeMnt");
		assertNull(saveNew("SupplyTypeMnt", "code", "W8R4C-T", "name", "W8R4C耗材"));
		open("Supply");
		assertNull(saveNew("Supply", "code", "W8R4C-S", "name", "W8R4C墨盒", "price", "3", "supplyType.oid", value("select FOID from TSUPPLYTYPE where FCODE = 'W8R4C-T'")));
		String item = (String) value("select FOID from TSUPPLY where FCODE = 'W8R4C-S'");
		open("SupplyStorage");
		assertNull(saveNew("SupplyStorage", "code", "W8R4C-K", "name", "W8R4C仓库"));
		String warehouse = (String) value("select FOID from TSUPPLYSTORAGE where FCODE = 'W8R4C-K'");
		String[][] screens = { { "SupplyIn", "supplyInLine", "TSUPPLYIN", "W8R4C-RK1" }, { "SuperSupply", "supplyInLine", "TSUPPLYIN", "W8R4C-RK2" },
				{ "SupplyOut", "supplyOutLine", "TSUPPLYOUT", "W8R4C-CK1" }, { "SupplyRelease", "supplyReleaseLine", "TSUPPLYRELEASE", "W8R4C-FF1" } };
		for (String[] s : screens) {
			assertNull(s[0], voucher(s[0], s[1], warehouse, item, s[3], "model.oprDetailValueObject.amount", "2", "model.oprDetailValueObject.num", "2",
					"model.oprDetailValueObject.price", "3", "model.oprDetailValueObject.total", "6"));
			String oid = (String) value("select FOID from " + s[2] + " where FVOUCHERID like ?", "%" + s[3]);
			open(s[0]);
			assertNull(s[0], OfficeSupport.error(op(s[0], "modify", "oid", oid)));
			multipart(s[0], "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + s[1] + "\",\"edit\":true,\"readOnly\":false}");
			JSONArray lines = JSONObject.fromObject(multipart(s[0], "getJqGridData", "isAjaxEvent", "true", "property", s[1])).getJSONArray("rows");
			for (Object o : lines) {
				((JSONObject) o).put("specification", "W8R4C规格" + s[3]);
			}
			assertNull(s[0], OfficeSupport.error(multipart(s[0], "save", "JsonDataSrc_" + s[1], lines.toString())));
			assertEquals(s[0], item + "|W8R4C规格" + s[3], value("select CONCAT(FSUPPLYNAME, '|', FSPECIFICATION) from " + s[2] + "LINE where FPARENT = ?", oid));
		}
	}

	/**
	 * An item picked into a receipt (from its screen and from the super's), an issue and a release by the forms' item
	 * pickers (saveContractProductLines, which posts the picked oids and no property) becomes their line, kept on saving
	 * (before: NPE at HdMain.createNewDetailValueObject, no line).
	 */
	@Test
	public void itemsPickedWithoutProperty() throws Throwable {
		open("SupplyTypeMnt");
		assertNull(saveNew("SupplyTypeMnt", "code", "W4R4E-T", "name", "W4R4E耗材"));
		open("Supply");
		assertNull(saveNew("Supply", "code", "W4R4E-S", "name", "W4R4E硒鼓", "price", "4", "supplyType.oid", value("select FOID from TSUPPLYTYPE where FCODE = 'W4R4E-T'")));
		String item = (String) value("select FOID from TSUPPLY where FCODE = 'W4R4E-S'");
		open("SupplyStorage");
		assertNull(saveNew("SupplyStorage", "code", "W4R4E-K", "name", "W4R4E仓库"));
		String warehouse = (String) value("select FOID from TSUPPLYSTORAGE where FCODE = 'W4R4E-K'");
		String[][] screens = { { "SupplyIn", "TSUPPLYIN", "W4R4E-RK1" }, { "SuperSupply", "TSUPPLYIN", "W4R4E-RK2" },
				{ "SupplyOut", "TSUPPLYOUT", "W4R4E-CK1" }, { "SupplyRelease", "TSUPPLYRELEASE", "W4R4E-FF1" } };
		for (String[] s : screens) {
			open(s[0]);
			op(s[0], "create");
			pick(s[0], "SupplyStorage", "storageAddr", warehouse);
			assertNull(s[0], OfficeSupport.error(op(s[0], "saveContractProductLines", "oids", item)));
			assertNull(s[0], save(s[0], "voucherID", s[2]));
			assertEquals(s[0], item + "|W4R4E-K", value("select CONCAT(l.FSUPPLYNAME, '|', k.FCODE) from " + s[1] + "LINE l join " + s[1]
					+ " v on v.FOID = l.FPARENT join TSUPPLYSTORAGE k on k.FOID = v.FSTORAGEADDR where v.FVOUCHERID like ?", "%" + s[2]));
		}
	}

	/**
	 * Receipts whose line gives no total add up in the stock (before: the second one failed, NPE adding the missing
	 * total); a release of quantity 0 without a total is refused as one with a total is; the item picker searched by name for a
	 * warehouse offers only what that warehouse stocks (before: what any warehouse stocked).
	 */
	@Test
	public void receiptsWithoutTotalZeroReleasesAndThePickerByName() throws Throwable {
		open("SupplyTypeMnt");
		assertNull(saveNew("SupplyTypeMnt", "code", "W7G7-T", "name", "W7G7耗材"));
		open("Supply");
		assertNull(saveNew("Supply", "code", "W7G7-S", "name", "W7G7纸张", "supplyType.oid", value("select FOID from TSUPPLYTYPE where FCODE = 'W7G7-T'")));
		String item = (String) value("select FOID from TSUPPLY where FCODE = 'W7G7-S'");
		open("SupplyStorage");
		assertNull(saveNew("SupplyStorage", "code", "W7G7-K1", "name", "W7G7仓库一"));
		assertNull(saveNew("SupplyStorage", "code", "W7G7-K2", "name", "W7G7仓库二"));
		String warehouse = (String) value("select FOID from TSUPPLYSTORAGE where FCODE = 'W7G7-K1'");
		String other = (String) value("select FOID from TSUPPLYSTORAGE where FCODE = 'W7G7-K2'");
		assertNull(voucher("SupplyIn", "supplyInLine", warehouse, item, "W7G7-RK1", "model.oprDetailValueObject.amount", "5"));
		assertNull(voucher("SupplyIn", "supplyInLine", warehouse, item, "W7G7-RK2", "model.oprDetailValueObject.amount", "5"));
		assertEquals(10, stock(warehouse, item));
		assertEquals("W7G7纸张出库数量不可以为0！", voucher("SupplyRelease", "supplyReleaseLine", warehouse, item, "W7G7-FF1", "model.oprDetailValueObject.num", "0"));
		assertEquals(10, stock(warehouse, item));
		assertTrue(op("SupplyTypePrompt", "findBySupplyName", "supplyname", "W7G7", "storage", warehouse).contains(item));
		assertFalse(op("SupplyTypePrompt", "findBySupplyName", "supplyname", "W7G7", "storage", other).contains(item));
	}

	/** A receipt or issue of one line, the warehouse and item picked as the form does; the error shown, null when saved. */
	private static String voucher(String action, String line, String warehouse, String item, String number, String... values) throws Throwable {
		open(action);
		op(action, "create");
		pick(action, "SupplyStorage", "storageAddr", warehouse);
		op(action, "createDetail", "property", line);
		OfficeSupport.prompt(action, "Supply");
		op("Prompt", "select", "activitycode", action, "MClassCode", "Supply", "oid", item, "relation", "supplyName", "oprVO", "oprDetailValueObject");
		Object[] detail = new Object[values.length + 2];
		detail[0] = "property";
		detail[1] = line;
		System.arraycopy(values, 0, detail, 2, values.length);
		op(action, "saveDetail", detail);
		return save(action, "voucherID", number);
	}

	private static int stock(String warehouse, String item) throws Exception {
		return ((Number) value("select FAMOUNT from TGOODSSTOCK where FSTORAGEADDR = ? and FSUPPLYNAME = ?", warehouse, item)).intValue();
	}
}
