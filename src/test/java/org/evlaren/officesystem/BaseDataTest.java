/*
 * Checks flat base data (asset sources) and the operation type tree, and whose template picker
 * must offer only the business type 5 template. Records are made with saveNew, or with create
 * followed by save, and are checked by reading FOID, FSTRUID and FTEMPLATE back from the tables.
 */
package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.find;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.prompt;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * OA base data: asset sources (flat base data) kept and found; the operation type tree, whose
 * template is picked among the document templates of business type 5 only (the picker's filter the
 * screen sets), a child numbered below its parent.
 */
public class BaseDataTest {

	@Test
	public void assetSourcesAndOperationTypes() throws Throwable {
		open("AssetSource");
		assertNull(saveNew("AssetSource", "code", "ZY-01", "name", "采购"));
		assertNull(saveNew("AssetSource", "code", "ZY-02", "name", "捐赠"));
		// find by code should return a one-element list, namely ZY-02's FOID, even though ZY-01
		// also exists.
		assertEquals(Arrays.asList(value("select FOID from TASSETSOURCE where FCODE = 'ZY-02'")), find("AssetSource", "AssetSource", "code", "ZY-02"));
		op("AssetSource", "create");
		// An empty name is refused. Only part of the message is checked, because the text around
		// it may carry more.
		String refused = save("AssetSource", "code", "ZY-03", "name", "");
		assertTrue(refused, refused.contains("name不能为空"));

		open("DocumentTemplate");
		// There are two templates, of business types 5 and 1; the picker must list MB-01 only.
		assertNull(saveNew("DocumentTemplate", "voucherID", "MB-01", "code", "MB-01", "name", "设备验收单", "businessType", "5"));
		assertNull(saveNew("DocumentTemplate", "voucherID", "MB-02", "code", "MB-02", "name", "发文稿纸", "businessType", "1"));
		Object template = value("select FOID from TDOCUMENTTEMPLATE where FVOUCHERID = 'MB-01'");

		open("OperationType");
		op("OperationType", "create");
		// The picker filter is set for the template component before prompt is read, and the
		// expected list holds MB-01 alone.
		op("OperationType", "setQeruySchemeParam", "component", "template");
		assertEquals(Arrays.asList(template), prompt("OperationType", "DocumentTemplate"));
		// Selecting through Prompt with relation template fills the field that is saved as
		// FTEMPLATE.
		assertNull(error(op("Prompt", "select", "activitycode", "OperationType", "MClassCode", "DocumentTemplate", "oid", template, "relation", "template")));
		assertNull(save("OperationType", "name", "设备领用"));
		String root = (String) value("select FSTRUID from TOPERATIONTYPE where FNAME = '设备领用'");
		assertEquals(template, value("select FTEMPLATE from TOPERATIONTYPE where FNAME = '设备领用'"));
		// Clicking the root node makes the next new record its child. That child's FSTRUID is the
		// root's plus 1001, so a root of 1001 gives 10011001.
		op("OperationType", "clickNode", "struId", root);
		assertNull(saveNew("OperationType", "name", "电脑领用"));
		assertEquals(root + "1001", value("select FSTRUID from TOPERATIONTYPE where FNAME = '电脑领用'"));
	}
}
