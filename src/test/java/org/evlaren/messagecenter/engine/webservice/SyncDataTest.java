package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.evlaren.messagecenter.engine.esb.WSClient;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.start.StartSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.systemparameters.vo.SystemParametersDetailLineVO;
import org.evlaren.system.systemparameters.vo.SystemParametersVO;
import org.evlaren.web.servlet.Sysloader;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.esb.EsbHost;

/**
 * Data sent in on /ws/wadl/message/synchronizeDatas: each row is queued in TSYNSDATA and
 * then made into the program's object (companies and departments under their parents, found by code or
 * by the queue's id); a row that lacks its keys is refused with the queue's own message.
 */
public class SyncDataTest {

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
	}

	static String sync(String datas) throws Exception {
		return WsHarness.http("POST", "/ws/wadl/message/synchronizeDatas", "application/json", "{\"tkey\":\"" + SystemParametersUtil.getInstance().getValue("tkey") + "\",\"type\":\"ins\",\"datas\":" + datas + "}");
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

	/** A staff member sent in for the first time under the code of a staff the program already has: that staff is updated, not made twice. */
	@Test
	public void staffOfAKnownCodeIsUpdated() throws Exception {
		Screens.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID) VALUES ('W88G5STF', 'W88G5S1', 'W88G5旧名', 3, '_DefaultCompanyOId')");
		sync("[{\"id\":\"HR-W88D1\",\"metaValue\":\"Department\",\"code\":\"0001W88G5\",\"pcode\":\"0001\",\"name\":\"W88G5部\"},"
				+ "{\"id\":\"HR-W88S1\",\"metaValue\":\"Staff\",\"code\":\"W88G5S1\",\"department\":\"HR-W88D1\",\"name\":\"W88G5新名\",\"tel\":\"13900088501\"}]");
		assertEquals("[W88G5STF|W88G5新名|W88G5部]", String.valueOf(Screens.column("select concat(s.TOID, '|', s.TNAME, '|', o.FNAME) from TSYSCORESTAFF s"
				+ " left join TORGUNIT o on o.FOID = s.TDEPARTMENTOID where s.TCODE = 'W88G5S1'")));
	}

	/** Sets the integration settings (T_C_APIParams) as key, value, ...; read afresh by the ESB client; answers those before. */
	static String[] esbSettings(String... kv) throws Exception {
		String[] before = kv.clone();
		for (int i = 0; i < kv.length; i += 2) {
			before[i + 1] = (String) Screens.value("select [value] from T_C_APIParams where [key] = ?", kv[i]);
			Screens.sql("delete from T_C_APIParams where [key] = ?", kv[i]);
			Screens.sql("insert into T_C_APIParams ([key], [value]) values (?, ?)", kv[i], kv[i + 1]);
		}
		WSClient.instance(null).freshSetting();
		return before;
	}

	/**
	 * The timed sync (system parameter syndata_hour, the start's interval thread) pulls the org units from the ESB's HR
	 * service (its stand-in on this machine, named by the integration setting esb_hr_api) and makes them under their parents.
	 */
	@Test
	public void timedSyncPullsTheOrgUnitsFromTheEsb() throws Throwable {
		EsbHost hr = new EsbHost().row("ORG", 30, "DEPTID", "HR-D21", "DEPTCODE", "0001021", "PCODE", "0001", "DEPTNAME", "市场部")
				.row("ORG", 20, "DEPTID", "HR-D22", "DEPTCODE", "0001021001", "PCODE", "0001021", "DEPTNAME", "市场一部")
				.row("ORG", 9000000, "DEPTID", "HR-D23", "DEPTCODE", "0001022", "PCODE", "0001", "DEPTNAME", "旧档案部").start(0);
		String[] settings = esbSettings("esb_hr_api", hr.url("/ESB/webService/hrService"), "esb_last_org_time", null, "esb_mapping",
				"{\"BPHC_OA_GETORGINFOBYTIME\":{\"sender\":\"ERP\",\"receiver\":\"HR\",\"rel\":{\"id\":\"DEPTID\",\"code\":\"DEPTCODE\",\"pcode\":\"PCODE\",\"name\":\"DEPTNAME\"}}}");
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
			esbSettings(settings);
			hr.stop();
		}
	}

	/**
	 * The staff screen's synchronize pulls the staff changed since the last pull from the ESB's HR
	 * service (settings esb_hr_api, esb_mapping, esb_last_staff_time) and makes them staff of the departments the ESB names.
	 */
	@Test
	public void staffScreenPullsTheStaffChangedSinceTheLastPull() throws Throwable {
		assertTrue(sync("[{\"id\":\"HR-D31\",\"metaValue\":\"Department\",\"code\":\"0001031\",\"pcode\":\"0001\",\"name\":\"客服热线部\"}]").contains("\"code\":0"));
		EsbHost hr = new EsbHost().row("PERSON", 30, "USERID", "HR-S31", "USERCODE", "P30S31", "USERNAME", "李客服", "DEPTID", "HR-D31", "MOBILE", "13900003101", "SEX", "1", "STATE", "1")
				.row("PERSON", 90, "USERID", "HR-S32", "USERCODE", "P30S32", "USERNAME", "陈离职", "DEPTID", "HR-D31", "MOBILE", "13900003102", "SEX", "2", "STATE", "8")
				.row("PERSON", 4320, "USERID", "HR-S33", "USERCODE", "P30S33", "USERNAME", "旧员工", "DEPTID", "HR-D31", "MOBILE", "13900003103", "STATE", "1")
				.row("PERSON", 10, "USERID", "HR-S34", "USERCODE", "P30S34", "USERNAME", "无电话", "DEPTID", "HR-D31", "STATE", "1").start(0);
		String last = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 2 * 3600000L));
		String[] settings = esbSettings("esb_hr_api", hr.url("/ESB/webService/hrService"), "esb_last_staff_time", last, "esb_mapping", "{\"BPHC_OA_GETUSERINFOBYTIME\":{\"sender\":\"ERP\","
				+ "\"receiver\":\"HR\",\"rel\":{\"id\":\"USERID\",\"code\":\"USERCODE\",\"name\":\"USERNAME\",\"department\":\"DEPTID\",\"tel\":\"MOBILE\",\"sex\":\"SEX\",\"state\":\"STATE\"}}}");
		try {
			StartSupport.ActionRun run = StartSupport.runAction("StaffMnt", new java.util.HashMap<String, String>() {{ put("operation", "synchronize"); put("activitycode", "StaffMnt"); }}, StartSupport.signIn("admin", "admin"));
			// made staff of the department by its ESB id (state 8 = quit); the one changed three days ago is not asked for
			assertEquals("[P30S31|李客服|客服热线部|_DefaultCompanyOId|1|13900003101|1, P30S32|陈离职|客服热线部|_DefaultCompanyOId|2|13900003102|2]", String.valueOf(Screens.column(
					"select concat(s.TCODE, '|', s.TNAME, '|', o.FNAME, '|', s.TCOMPANYOID, '|', s.FQUIT, '|', s.FCELLPHONE, '|', s.FSEX) from TSYSCORESTAFF s"
							+ " join TORGUNIT o on o.FOID = s.TDEPARTMENTOID where s.TCODE like 'P30S3%' order by s.TCODE")));
			assertTrue(run.log, run.log.contains("人员手机号码不能为空,请核实！"));
			// each staff's user is made; its completion (the queue row's FOID) then stops at the licence's user count
			assertEquals("[HR-S31|P30S31|, HR-S32|P30S32|, HR-S34||]", String.valueOf(Screens.column("select concat(q.FID, '|', u.FCODE, '|', q.FOID) from TSYNSDATA q"
					+ " left join TUSER u on u.FCODE = q.FCODE where q.FID like 'HR-S3%' and q.FRETRY >= 0 order by q.FID")));
			assertTrue(last.compareTo((String) Screens.value("select [value] from T_C_APIParams where [key] = 'esb_last_staff_time'")) < 0);
		} finally {
			esbSettings(settings);
			hr.stop();
		}
	}

	/** The ESB's HR service as the integration settings name it, with the mapping of both pulls, the last pulls two hours ago. */
	static String[] esbHr(EsbHost hr) throws Exception {
		String last = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() - 2 * 3600000L));
		return esbSettings("esb_hr_api", hr.url("/ESB/webService/hrService"), "esb_last_org_time", last, "esb_last_staff_time", last, "esb_mapping",
				"{\"BPHC_OA_GETORGINFOBYTIME\":{\"sender\":\"ERP\",\"receiver\":\"HR\",\"rel\":{\"id\":\"DEPTID\",\"code\":\"DEPTCODE\",\"pcode\":\"PCODE\",\"name\":\"DEPTNAME\"}},"
						+ "\"BPHC_OA_GETUSERINFOBYTIME\":{\"sender\":\"ERP\",\"receiver\":\"HR\",\"rel\":{\"id\":\"USERID\",\"code\":\"USERCODE\",\"name\":\"USERNAME\","
						+ "\"department\":\"DEPTID\",\"tel\":\"MOBILE\",\"sex\":\"SEX\",\"state\":\"STATE\"}}}");
	}

	/**
	 * The User screen's synchronize (UserMain:73, service synchronize -> rIMSyncDataDomain.synchronizeUsers) pulls the
	 * org units and then the staff from the ESB's HR service: the department is made under the company, its staff in it with
	 * the staff's user.
	 */
	@Test
	public void userScreenPullsTheOrgUnitsAndTheStaffWithTheirUsers() throws Throwable {
		EsbHost hr = new EsbHost().row("ORG", 20, "DEPTID", "WCR7-D1", "DEPTCODE", "0001WCR71", "PCODE", "0001", "DEPTNAME", "WCR7人事部")
				.row("PERSON", 10, "USERID", "WCR7-S1", "USERCODE", "WCR7S1", "USERNAME", "WCR7周人事", "DEPTID", "WCR7-D1", "MOBILE", "13900007101", "SEX", "1", "STATE", "1")
				.start(0);
		String[] settings = esbHr(hr);
		StartSupport.ActionRun run;
		try {
			run = StartSupport.runAction("User", new java.util.HashMap<String, String>() {{ put("operation", "synchronize"); put("activitycode", "User"); }},
					StartSupport.signIn("admin", "admin"));
		} finally {
			esbSettings(settings);
			hr.stop();
		}
		assertEquals(run.log, "[]", run.errors.toString());
		assertEquals("[WCR7人事部|2|_DefaultCompanyOId]", String.valueOf(Screens.column("select concat(o.FNAME, '|', o.FTYPE, '|', o.FCOMPANYOID) from TORGUNIT o"
				+ " join TSYNSDATA s on s.FOID = o.FOID where s.FID = 'WCR7-D1'")));
		assertEquals("[WCR7S1|WCR7周人事|WCR7人事部|13900007101|WCR7S1]", String.valueOf(Screens.column("select concat(s.TCODE, '|', s.TNAME, '|', o.FNAME, '|',"
				+ " s.FCELLPHONE, '|', u.FCODE) from TSYSCORESTAFF s join TORGUNIT o on o.FOID = s.TDEPARTMENTOID left join TUSER u on u.FCODE = s.TCODE where s.TCODE = 'WCR7S1'")));
	}

	/**
	 * The attendance settings' synchronize (AttendanceSetMain:1439, service synchronizeOrgUnit ->
	 * rIMSyncDataDomain.synchronizeOrgUnit, the org units' pull of synchronizeDatas_in("OrgUnit")): the department the ESB's HR
	 * service has is made under its parent, the staff are not pulled, and the screen tells the sync is done.
	 */
	@Test
	public void attendanceSetPullsTheOrgUnits() throws Throwable {
		EsbHost hr = new EsbHost().row("ORG", 20, "DEPTID", "WCR7-D2", "DEPTCODE", "0001WCR72", "PCODE", "0001", "DEPTNAME", "WCR7考勤部")
				.row("PERSON", 10, "USERID", "WCR7-S2", "USERCODE", "WCR7S2", "USERNAME", "WCR7吴考勤", "DEPTID", "WCR7-D2", "MOBILE", "13900007102", "STATE", "1").start(0);
		String[] settings = esbHr(hr);
		String page;
		try {
			Screens.open("AttendanceSet");
			page = Screens.post("AttendanceSet", "synchronize").body;
		} finally {
			esbSettings(settings);
			hr.stop();
		}
		assertTrue(page, page.contains("同步TEEMS组织结构成功!"));
		assertEquals("[WCR7考勤部|2|_DefaultCompanyOId]", String.valueOf(Screens.column("select concat(o.FNAME, '|', o.FTYPE, '|', o.FCOMPANYOID) from TORGUNIT o"
				+ " join TSYNSDATA s on s.FOID = o.FOID where s.FID = 'WCR7-D2'")));
		assertEquals(null, Screens.value("select TCODE from TSYSCORESTAFF where TCODE = 'WCR7S2'"));
	}

	/**
	 * 001: a workflow's data goes to the OA behind the ESB (WSClient.invoke doCreateWorkflow, the ESB's public service
	 * PublicServiceProxy.unformAgencyRequest at the integration setting esb_oa_api, the ESB's stand-in stubs.esb), as the
	 * platform's /ws/wadl/test posts it (with the system's tkey): the OA gets the form data without the ERP's own keys, and the workflow id it
	 * answers is kept with the data in TSYNSDATA under the form's class.
	 */
	@Test
	public void workflowDataGoesToTheOaBehindTheEsbAndIsKeptUnderItsId() throws Throwable {
		EsbHost oa = new EsbHost().start(0);
		String[] settings = esbSettings("esb_oa_api", oa.url("/ESB/webService/publicService"));
		String r;
		try {
			r = WsHarness.http("POST", "/ws/wadl/test", "application/json", "{\"service\":\"doCreateWorkflow\",\"tkey\":\""
					+ SystemParametersUtil.getInstance().getValue("tkey") + "\",\"data\":"
					+ "\"{\\\"mClassCode\\\":\\\"W8R6Flow\\\",\\\"oid\\\":\\\"W8R6-OID\\\",\\\"title\\\":\\\"W8R6请假\\\"}\"}");
		} finally {
			esbSettings(settings);
			oa.stop();
		}
		assertEquals("{1={\"title\":\"W8R6请假\"}}", oa.workflows().toString());
		assertTrue(r, r.startsWith("200 ") && r.contains("\"1\""));
		assertEquals("[1|{\"title\":\"W8R6请假\"}|3]", String.valueOf(Screens.column("select concat(FID, '|', FDATA, '|', FSTATUS) from TSYNSDATA where FMETAVALUE = 'W8R6Flow'")));
	}
}
