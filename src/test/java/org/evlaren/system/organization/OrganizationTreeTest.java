package org.evlaren.system.organization;

import static org.junit.Assert.assertTrue;

import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.Test;

/**
 * P34 (issue 28): the organisation screen's tree is the tree of all org units: the signed-in
 * user's company at its top (read by its own structure code), its departments under it.
 */
public class OrganizationTreeTest {

	@Test
	public void theTreeShowsTheCompanyAndItsDepartments() throws Throwable {
		WebSupport.start();
		Screens.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('DEPT_ORGTREE', 'OT01', '审计部', '0001Z001', 2, 1, 3, '_DefaultCompanyOId')");
		Screens.open("OrganizationMnt");
		String top = Screens.ajax("OrganizationMnt", "getZTreeNodes", "isAjaxEvent", "true");
		assertTrue(top, top.contains("\"oid\":\"_DefaultCompanyOId\"") && top.contains("\"type\":\"company\""));
		String under = Screens.ajax("OrganizationMnt", "getZTreeNodes", "isAjaxEvent", "true", "struId", "0001");
		assertTrue(under, under.contains("\"oid\":\"DEPT_ORGTREE\"") && under.contains("\"pId\":\"0001\""));
	}
}
