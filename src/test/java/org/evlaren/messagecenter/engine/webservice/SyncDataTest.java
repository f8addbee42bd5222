package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.evlaren.messagecenter.engine.SoapHostStandIn;
import org.evlaren.messagecenter.engine.esb.WSClient;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.Screens;
import org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO;
import org.evlaren.system.systemparameters.vo.SystemParametersVO;
import org.evlaren.web.servlet.Sysloader;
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

	/**
	 * P30: the timed sync (system parameter syndata_hour, the start's interval thread) pulls the org units from the ESB's HR
	 * service (its stand-in on this machine, named by the integration setting esb_hr_api) and makes them under their parents.
	 */
	@Test
	public void timedSyncPullsTheOrgUnitsFromTheEsb() throws Throwable {
		SoapHostStandIn hr = new SoapHostStandIn(new SoapHostStandIn.Host() {
			// the HR service: its departments changed within the asked minutes, in the ESB's response form
			public String call(String operation, Map<String, String> params) {
				long minutes = Long.parseLong(params.get("arg0").replaceAll("(?s).*ColName=\"TIME\"[^>]*Value=\"(\\d+)\".*", "$1"));
				String[][] departments = { { "HR-D21", "0001021", "0001", "市场部", "30" }, { "HR-D22", "0001021001", "0001021", "市场一部", "20" },
						{ "HR-D23", "0001022", "0001", "旧档案部", "9000000" } };
				StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Response><Header><sender>HR</sender><receiver>ERP</receiver><msgType>")
						.append(operation).append("</msgType></Header><Result><code>1</code><desc>成功</desc></Result>");
				for (String[] d : departments) {
					if (Long.parseLong(d[4]) <= minutes) {
						xml.append("<ORG><Field ColName=\"DEPTID\" Value=\"").append(d[0]).append("\"/><Field ColName=\"DEPTCODE\" Value=\"").append(d[1])
								.append("\"/><Field ColName=\"PCODE\" Value=\"").append(d[2]).append("\"/><Field ColName=\"DEPTNAME\" Value=\"").append(d[3]).append("\"/></ORG>");
					}
				}
				return xml.append("</Response>").toString();
			}
		});
		Screens.sql("insert into T_C_APIParams ([key], [value]) values ('esb_hr_api', ?), ('esb_last_org_time', null), ('esb_mapping', ?)", hr.url("/ESB/webService/hrService"),
				"{\"BPHC_OA_GETORGINFOBYTIME\":{\"sender\":\"ERP\",\"receiver\":\"HR\",\"rel\":{\"id\":\"DEPTID\",\"code\":\"DEPTCODE\",\"pcode\":\"PCODE\",\"name\":\"DEPTNAME\"}}}");
		WSClient.instance(null).freshSetting();
		SystemParametersVO parameters = (SystemParametersVO) PreReadingManager._singleton().getFromCache("SystemParameters", "SystemParameters");
		SystemParametersDetailLineVO hour = null;
		for (Object line : parameters.getSystemParametersDetailLine()) {
			if ("syndata_hour".equals(((SystemParametersDetailLineVO) line).getKey())) {
				hour = (SystemParametersDetailLineVO) line;
			}
		}
		String before = hour.getValue();
		hour.setValue("1m");
		try {
			new Sysloader().startSynsDataInterval();
			String made = "select concat(o.FNAME, '|', o.FTYPE, '|', o.FSTRUID) from TORGUNIT o join TSYNSDATA s on s.FOID = o.FOID where s.FID = ?";
			for (long end = System.currentTimeMillis() + 20000; Screens.value(made, "HR-D22") == null && System.currentTimeMillis() < end;) {
				Thread.sleep(300);
			}
			String department = (String) Screens.value(made, "HR-D21");
			assertTrue(department, department.startsWith("市场部|2|"));
			String sub = (String) Screens.value(made, "HR-D22");
			assertTrue(sub + " under " + department, sub.startsWith("市场一部|2|" + department.substring(6)));
			assertEquals(null, Screens.value(made, "HR-D23"));
			assertTrue(Screens.value("select [value] from T_C_APIParams where [key] = 'esb_last_org_time'") != null);
		} finally {
			EventEngine.global().removeEventListener(EventEngine.SYSTEM, "onInterval");
			hour.setValue(before);
			hr.stop();
		}
	}
}
