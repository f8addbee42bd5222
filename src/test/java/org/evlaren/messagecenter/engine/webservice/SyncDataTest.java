package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.evlaren.system.Screens;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Data sent in on /ws/wadl/message/synchronizeDatas (issue 29, P30): each row is queued in TSYNSDATA and
 * then made into the program's object (companies and departments under their parents, found by code or
 * by the queue's id); a row that lacks its keys is refused with the queue's own message.
 */
public class SyncDataTest {

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
	}

	static String sync(String datas) throws Exception {
		return WsHarness.http("POST", "/ws/wadl/message/synchronizeDatas", "application/json", "{\"type\":\"ins\",\"datas\":" + datas + "}");
	}

	@Test
	public void departmentIsQueuedAndMadeUnderItsParent() throws Exception {
		String r = sync("[{\"id\":\"HR-D11\",\"metaValue\":\"Department\",\"code\":\"0001011\",\"pcode\":\"0001\",\"name\":\"工程技术部\"},"
				+ "{\"id\":\"HR-F12\",\"metaValue\":\"FirmPosition\",\"code\":\"0001011001\",\"pid\":\"HR-D11\",\"name\":\"工程经理\"}]");
		assertTrue(r, r.startsWith("200 ") && r.contains("\"code\":0"));
		assertEquals("[工程技术部|2|_DefaultCompanyOId]", String.valueOf(Screens.column("select concat(o.FNAME, '|', o.FTYPE, '|', o.FCOMPANYOID) from TORGUNIT o join TSYNSDATA s on s.FOID = o.FOID where s.FID = 'HR-D11' and s.FRETRY = -1")));
		// the position's parent is found through the queue's id of the department
		String department = (String) Screens.column("select o.FSTRUID from TORGUNIT o join TSYNSDATA s on s.FOID = o.FOID where s.FID = 'HR-D11'").get(0);
		String position = (String) Screens.column("select concat(o.FNAME, '|', o.FTYPE, '|', o.FSTRUID) from TORGUNIT o join TSYNSDATA s on s.FOID = o.FOID where s.FID = 'HR-F12'").get(0);
		assertTrue(position + " under " + department, position.startsWith("工程经理|3|" + department) && position.length() > ("工程经理|3|" + department).length());

		r = sync("[{\"id\":\"HR-D13\",\"code\":\"0001012\",\"name\":\"成本部\"}]");
		assertTrue(r, r.contains("metaValue不能为空,") && !r.contains("\"code\":0"));
	}
}
