package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.multipart;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Knowledge base: a document type tree (a child numbered below its parent, the parent no
 * longer a leaf); managed documents of each type, the grid of a type listing the documents of
 * its whole branch.
 */
public class KnowledgeBaseTest {

	@Test
	public void documentsListedByTheirTypesBranch() throws Throwable {
		open("DocumentType");
		assertNull(saveNew("DocumentType", "code", "WDLX-01", "name", "制度文件"));
		String parent = (String) value("select FSTRUID from TDOCUMENTTYPE where FCODE = 'WDLX-01'");
		op("DocumentType", "clickNode", "struId", parent);
		assertNull(saveNew("DocumentType", "code", "WDLX-02", "name", "人事制度"));
		String child = (String) value("select FSTRUID from TDOCUMENTTYPE where FCODE = 'WDLX-02'");
		assertEquals(parent + "1001", child);
		assertEquals(Boolean.FALSE, value("select FLEAF from TDOCUMENTTYPE where FCODE = 'WDLX-01'"));

		open("DocumentManager");
		assertNull(saveNew("DocumentManager", "voucherID", "WD-01", "name", "管理总则", "documentType.oid",
				value("select FOID from TDOCUMENTTYPE where FCODE = 'WDLX-01'")));
		assertNull(saveNew("DocumentManager", "voucherID", "WD-02", "name", "招聘办法", "documentType.oid",
				value("select FOID from TDOCUMENTTYPE where FCODE = 'WDLX-02'")));
		open("DocumentManager");
		multipart("DocumentManager", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"dataKey\":\"queryList\",\"pageKey\":\"queryPage\"}");
		String childs = multipart("DocumentManager", "getJqGridData", "isAjaxEvent", "true", "struId", child);
		assertTrue(childs, childs.contains("\"totalNumber\":1,") && childs.contains("招聘办法"));
		String branch = multipart("DocumentManager", "getJqGridData", "isAjaxEvent", "true", "struId", parent);
		assertTrue(branch, branch.contains("\"totalNumber\":2,") && branch.contains("管理总则") && branch.contains("人事制度"));
	}
}
