/*
 * Exercises the knowledge base screens through the OfficeSupport helpers and raw multipart posts.
 * One test builds a two-level document type tree by clicking the parent node before saving the
 * child, and files one document under each type. It then reads the DocumentManager grid by struId:
 * the child's id gives one row and the parent's gives two. The other test files a draft through
 * DocumentManager create with a file path. A file outside the host's tmpmodel folder is refused
 * and left in place, while one inside that folder is consumed and listed on the document's lines.
 */
package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.multipart;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.evlaren.common.util.FileUtils;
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
		// Clicking the parent node makes it the current node, so the next saveNew creates the new
		// type beneath it.
		op("DocumentType", "clickNode", "struId", parent);
		assertNull(saveNew("DocumentType", "code", "WDLX-02", "name", "人事制度"));
		String child = (String) value("select FSTRUID from TDOCUMENTTYPE where FCODE = 'WDLX-02'");
		assertEquals(parent + "1001", child);
		// Adding a child turns the parent's leaf flag to false.
		assertEquals(Boolean.FALSE, value("select FLEAF from TDOCUMENTTYPE where FCODE = 'WDLX-01'"));

		open("DocumentManager");
		assertNull(saveNew("DocumentManager", "voucherID", "WD-01", "name", "管理总则", "documentType.oid",
				value("select FOID from TDOCUMENTTYPE where FCODE = 'WDLX-01'")));
		assertNull(saveNew("DocumentManager", "voucherID", "WD-02", "name", "招聘办法", "documentType.oid",
				value("select FOID from TDOCUMENTTYPE where FCODE = 'WDLX-02'")));
		open("DocumentManager");
		// The grid model is posted first, naming queryList and queryPage as its data and page
		// keys; the getJqGridData calls below read rows under that model.
		multipart("DocumentManager", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"dataKey\":\"queryList\",\"pageKey\":\"queryPage\"}");
		// Filtering by the child's struId matches only its own document, so totalNumber is 1.
		String childs = multipart("DocumentManager", "getJqGridData", "isAjaxEvent", "true", "struId", child);
		assertTrue(childs, childs.contains("\"totalNumber\":1,") && childs.contains("招聘办法"));
		// The parent's struId takes in its whole branch, so documents of both types count and
		// totalNumber is 2.
		String branch = multipart("DocumentManager", "getJqGridData", "isAjaxEvent", "true", "struId", parent);
		assertTrue(branch, branch.contains("\"totalNumber\":2,") && branch.contains("管理总则") && branch.contains("人事制度"));
	}

	/**
	 * A draft filed as a managed document: its text file, left by the filing in the web application's temporary
	 * folder, becomes the document's attachment; a file of another folder is not taken (nor removed).
	 */
	@Test
	public void filedDraftTakesItsFileFromTheTemporaryFolder() throws Throwable {
		open("DraftDocument");
		assertNull(saveNew("DraftDocument", "voucherID", "W9F-FW1", "referenceNumber", "W9F字1号", "issuedTitle", "W9F关于绿化的通知", "applyDate", "2026-01-05"));
		String draft = (String) value("select FOID from TDRAFTDOCUMENT where FVOUCHERID = 'W9F-FW1'");
		// A fresh temporary directory outside the web application holds the file that must be
		// refused.
		File elsewhere = java.nio.file.Files.createTempDirectory("drafts").toFile();
		File other = new File(elsewhere, "W9F正文.txt");
		// This path lies in the tmpmodel folder under the host real path, the folder the filing
		// takes its file from.
		File text = new File(org.evlaren.core.controller.ServiceContext._singleton().getHostRealPath(), "tmpmodel/W9F正文.txt");
		FileUtils.write(other, "绿化");
		FileUtils.write(text, "绿化");
		try {
			open("DocumentManager");
			// Filing a file from the other folder fails with the missing-document error, and the
			// assertion below shows that file is not deleted.
			assertEquals("公文文档不存在！", error(op("DocumentManager", "create", "filingDraftDocumentOid", draft, "filingDocumentFileName", other.getPath())));
			assertTrue(other.exists());
			open("DocumentManager");
			// The path is posted with forward slashes, whatever the platform's separator.
			String form = op("DocumentManager", "create", "filingDraftDocumentOid", draft, "filingDocumentFileName", text.getPath().replace(File.separatorChar, '/'));
			// Success means the form carries no error and the temporary file is gone, taken as the
			// attachment.
			assertTrue(form, error(form) == null && !text.exists());
			String lines = op("DocumentManager", "initialDetail", "property", "documentManagerLine");
			assertTrue(lines, lines.contains("W9F正文.txt"));
		} finally {
			// Cleanup runs even when an assertion fails: the outside directory is removed, and the
			// temporary file too if it is still there.
			FileUtils.delDirectory(elsewhere);
			text.delete();
		}
	}
}
