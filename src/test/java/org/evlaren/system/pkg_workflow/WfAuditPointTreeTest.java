package org.evlaren.system.pkg_workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.Test;

/** Audit points are kept as a tree on their screen: a point and a point under it. */
public class WfAuditPointTreeTest {

	@Test
	public void auditPointsFormATree() throws Throwable {
		WebSupport.start();
		Screens.open("WfAuditPoint");
		Screens.post("WfAuditPoint", "create");
		Screens.post("WfAuditPoint", "save", "model.oprValueObject.code", "AP01", "model.oprValueObject.name", "合同审核");
		Object root = Screens.value("select FSTRUID from TWFAUDITPOINT where FCODE = 'AP01'");
		Screens.post("WfAuditPoint", "clickNode", "struId", root);
		Screens.post("WfAuditPoint", "create");
		Screens.post("WfAuditPoint", "save", "model.oprValueObject.code", "AP0101", "model.oprValueObject.name", "金额审核");
		// the child's structure code continues its parent's; the parent is no longer a leaf
		assertEquals(root + "1001", Screens.value("select FSTRUID from TWFAUDITPOINT where FCODE = 'AP0101'"));
		assertEquals(1, ((Number) Screens.value("select count(*) from TWFAUDITPOINT where FCODE = 'AP01' and FLEAF = 0")).intValue());
		String nodes = Screens.ajax("WfAuditPoint", "getZTreeNodes", "isAjaxEvent", "true", "struId", root);
		assertTrue(nodes, nodes.contains("\"struId\":\"" + root + "1001\"") && nodes.contains("\"pId\":\"" + root + "\""));
	}
}
