package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.pick;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * 026.17 Office supplies: an item and a warehouse; a receipt's lines put the items into the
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
