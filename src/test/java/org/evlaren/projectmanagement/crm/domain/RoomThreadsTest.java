package org.evlaren.projectmanagement.crm.domain;

import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.start.StartSupport;
import org.evlaren.web.servlet.SystemServiceInvoker;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.channel.ChannelHost;
import stubs.wangke.WangkeHost;

/**
 * The room-lock, channel and Wangke tasks the start sets off (Sysloader's step
 * checkUnLockByTime, run as the system user) and the runs of the tasks of the background pool.
 */
public class RoomThreadsTest {

	static void lock(String oid, int type, String voucher) throws Exception {
		sql("INSERT INTO TROOMLOCKLINE (FOID, FPARENT, FLOCKTYPE, FLOCKVOUCHEROID, FSTATUS, FLOCKSTARTTIME) VALUES (?, 'ROOM_T1', ?, ?, 3,"
				+ " CURRENT_TIMESTAMP)", oid, type, voucher);
	}

	@Test
	public void startClearsEditLocksAndTasksRun() throws Throwable {
		ContractSupport.admin();
		lock("LK1", 1, "V1");
		lock("LK2", 3, "V2");
		// the start's step: edit locks (type 1) go, the change lock stays
		new SystemServiceInvoker().invoke("checkUnLockByTime", null);
		assertEquals(Arrays.asList(Arrays.asList("LK2", 3)), rows("select FOID, FLOCKTYPE from TROOMLOCKLINE where FPARENT = 'ROOM_T1'"));

		RoomDomain domain = (RoomDomain) StartSupport.bean("roomDomain");
		domain.initial("_SystemServiceInvoker");
		// an edit lock's time is up: its task unlocks the rooms of the lock voucher
		lock("LK3", 1, "V3");
		domain.new LockRoomRunnable("ROOM_T1", "V3").run();
		assertEquals(Arrays.asList(Arrays.asList("LK2")), rows("select FOID from TROOMLOCKLINE where FPARENT = 'ROOM_T1'"));

		// channel filing: a report whose validity has passed expires, with a history line; a valid one stays
		sql("INSERT INTO TSUPPLIERSTAFF (FOID, FNAME, FSTATUS, FCOMPANYOID) VALUES ('AGENT_T1', '渠道经纪人甲', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TREPORTCUSTOMER (FOID, FNAME, FAGENT, FPROJECT, FCUSTOMERSTATUS, FREPORTVALIDITY, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('RC_T1', '客户甲', 'AGENT_T1', ?, 1, DATEADD('DAY', -1, CURRENT_TIMESTAMP), 3, '_DefaultCompanyOId'),"
				+ " ('RC_T2', '客户乙', 'AGENT_T1', ?, 1, DATEADD('DAY', 1, CURRENT_TIMESTAMP), 3, '_DefaultCompanyOId')",
				ContractSupport.PROJECT, ContractSupport.PROJECT);
		domain.new CancelReportCustomerRunnable().run();
		assertEquals(Arrays.asList(Arrays.asList("RC_T1", 6, 7), Arrays.asList("RC_T2", 1, 3)),
				rows("select FOID, FCUSTOMERSTATUS, FSTATUS from TREPORTCUSTOMER where FOID like 'RC_T%' order by FOID"));
		assertEquals(Arrays.asList("渠道经纪人甲", "客户报备过期！", ContractSupport.PROJECT, "系统管理员"),
				row("select FOPERATOR, FREMARK, FPROJECT, FHANDLER from TREPORTCUSTOMERHISTORY where FREPORTCUSTOMER = 'RC_T1'"));
	}

	/** The timed unlock: a room locked longer than the company's 30 lock minutes is freed, one locked shorter stays. */
	@Test
	public void timedUnlockAfterTheLockMinutes() throws Throwable {
		ContractSupport.admin();
		String company = "FPROJECT is null and FCOMPANYOID = '_DefaultCompanyOId'";
		List kept = rows("select FOID, FROOMLOCAKTIME from TPROJECTSALEPARAMETER where " + company);
		if (kept == null || kept.isEmpty()) {
			sql("INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID) VALUES ('SP_LK30', 3, '_DefaultCompanyOId')");
		}
		sql("UPDATE TPROJECTSALEPARAMETER SET FROOMLOCAKTIME = 30 WHERE " + company);
		sql("INSERT INTO TROOM (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FISLOCK, FLOCKTIME) VALUES"
				+ " ('ROOM_LK31', 'LK-31', 'LK-31', 3, '_DefaultCompanyOId', 1, DATEADD('MINUTE', -31, CURRENT_TIMESTAMP)),"
				+ " ('ROOM_LK29', 'LK-29', 'LK-29', 3, '_DefaultCompanyOId', 1, DATEADD('MINUTE', -29, CURRENT_TIMESTAMP))");
		RoomDomain domain = (RoomDomain) StartSupport.bean("roomDomain");
		domain.initial("_SystemServiceInvoker");
		try {
			domain.unLockRoomsByTime();
			assertEquals(Arrays.asList(Arrays.asList("ROOM_LK29", 1), Arrays.asList("ROOM_LK31", 0)),
					rows("select FOID, FISLOCK from TROOM where FOID like 'ROOM_LK%' order by FOID"));
		} finally {
			sql("DELETE FROM TPROJECTSALEPARAMETER WHERE FOID = 'SP_LK30'");
			for (Object k : kept == null ? Arrays.asList() : kept) {
				sql("UPDATE TPROJECTSALEPARAMETER SET FROOMLOCAKTIME = ? WHERE FOID = ?", ((List) k).get(1), ((List) k).get(0));
			}
		}
	}

	/**
	 * The Wangke customer task: for each project linked to a Wangke estate (outID) it asks the host
	 * for a token, then for the estate's customers changed since the last pull, and keeps the pull's
	 * time; here the host is its stand-in stubs.wangke, the settings pointed at it.
	 */
	@Test
	public void wangkeCustomerPull() throws Throwable {
		ContractSupport.admin();
		WangkeHost wangke = new WangkeHost().app("APP-37", "SECRET-37").start(0);
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FOUTID, FINVESTMONEY, FVOUCHERDATE) VALUES"
				+ " ('PRJ_WK', 'WK1', '旺客楼盘', 1, 3, '_DefaultCompanyOId', '9001', 0, '2026-01-01')");
		RoomDomain domain = (RoomDomain) StartSupport.bean("roomDomain");
		domain.initial("_SystemServiceInvoker");
		try {
			withSettings(domain.new WangkeCustomerRunnable(), "wangke.url", wangke.url(""), "wangke.appid", "APP-37", "wangke.keySecret",
					"SECRET-37");
		} finally {
			wangke.stop();
		}
		List<String> calls = wangke.requests();
		assertEquals(calls.toString(), 2, calls.size());
		assertEquals("GET /oauth/token {client_id=APP-37, client_secret=SECRET-37, grant_type=client_credentials}", calls.get(0));
		assertTrue(calls.get(1), calls.get(1).startsWith("GET /api/crm/out-api/v1/estate-customer {estateId=9001, pageNo=1, pageSize=100, updateTime=2026-01-01"));
		assertTrue(String.valueOf(row("select FLASTUPDATECUSTOMERDATE from TPROJECT where FOID = 'PRJ_WK'")),
				((String) row("select FLASTUPDATECUSTOMERDATE from TPROJECT where FOID = 'PRJ_WK'").get(0)).startsWith("20"));
	}

	/**
	 * A building of a project linked to a Wangke estate pushed from its screen: the host
	 * (its stand-in stubs.wangke) keeps it under the estate and answers its id, which the building keeps;
	 * then its rooms pushed under that id (a room for sale stays back), each keeping its own id.
	 */
	@Test
	public void buildingPushedToWangke() throws Throwable {
		ContractSupport.admin();
		WangkeHost wangke = new WangkeHost().app("APP-37", "SECRET-37").start(0);
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FOUTID, FMARKETING) VALUES"
				+ " ('PRJ_WKB', 'WK2', '旺客花园', 1, 3, '_DefaultCompanyOId', '9002', 1)");
		sql("INSERT INTO TPROJECTSTAGES (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('STG_WK', 'ST1', '一期', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FPROJECTSTAGES, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('BLD_WK', 'B1', '1号楼', 'PRJ_WKB', 'STG_WK', 3, '_DefaultCompanyOId'),"
				+ " ('BLD_NO', 'B9', '9号楼', ?, 'STG_WK', 3, '_DefaultCompanyOId')", ContractSupport.PROJECT);
		// rooms of the building: one under sales control (pushed), one for sale (not yet pushed)
		sql("INSERT INTO TROOMMODEL (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('RM_WK', 'M3', '三房', 'PRJ_WKB', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FROOMMODEL, FUNITCODE, FLAYERNO, FLEVELNO, FROOMSTATUS) VALUES"
				+ " ('RM_WK1', 3, '_DefaultCompanyOId', '1-1201', '1号楼1-1201', 'PRJ_WKB', 'BLD_WK', 'RM_WK', '1', 12, 1, 2),"
				+ " ('RM_WK2', 3, '_DefaultCompanyOId', '1-1202', '1号楼1-1202', 'PRJ_WKB', 'BLD_WK', 'RM_WK', '1', 12, 2, 1)");
		final String[] page = new String[3];
		try {
			withSettings(new Runnable() {
				public void run() {
					try {
						ContractSupport.op("A_Building", "modify", "oid", "BLD_WK");
						page[0] = ContractSupport.op("A_Building", "pushBuilding", "oid", "BLD_WK");
						page[1] = ContractSupport.op("A_Building", "pushBuilding", "oid", "BLD_NO");
						// the building opened again from the list, with the id the host gave it
						ContractSupport.op("A_Building", "initial");
						ContractSupport.op("A_Building", "modify", "oid", "BLD_WK");
						page[2] = ContractSupport.op("A_Building", "pushRoom", "oid", "BLD_WK");
					} catch (Throwable e) {
						throw new RuntimeException(e);
					}
				}
			}, "wangke.url", wangke.url(""), "wangke.appid", "APP-37", "wangke.keySecret", "SECRET-37", "wangke.tenantid", "T-37");
		} finally {
			wangke.stop();
		}
		assertTrue(page[0], page[0].contains("\"returnValue\":\"[1号楼]抛转成功;\""));
		// the host keeps the building and its room under ids of its own, which they keep
		Map<String, JsonNode> builds = wangke.kept("/api/saas/build"), houses = wangke.kept("/api/saas/house");
		String build = builds.keySet().iterator().next(), house = houses.keySet().iterator().next();
		assertEquals(page[2], Arrays.asList("9002 旺客花园一期1号楼", "9002 " + build + " 1201 三房 2"), Arrays.asList(builds.get(build).path("estateId").asText() + " "
				+ builds.get(build).path("buildFullName").asText(), houses.get(house).path("estateId").asText() + " " + houses.get(house).path("buildId").asText() + " "
				+ houses.get(house).path("roomNo").asText() + " " + houses.get(house).path("houseType").asText() + " " + houses.get(house).path("saleStatus").asText()));
		assertEquals(Arrays.asList(1, 1), Arrays.asList(builds.size(), houses.size()));
		assertEquals(Arrays.asList(Arrays.asList("RM_WK1", house), Arrays.asList("RM_WK2", null)),
				rows("select FOID, FOUTID from TROOM where FBUILDING = 'BLD_WK' order by FOID"));
		assertEquals(Arrays.asList(build, null), Arrays.asList(row("select FOUTID from TBUILDING where FOID = 'BLD_WK'").get(0),
				row("select FOUTID from TBUILDING where FOID = 'BLD_NO'").get(0)));
		// a building of a project no estate is linked to
		assertTrue(page[1], page[1].contains("项目未匹配[滨江花园一期]，请核实！"));
	}

	/** Sets hwtweb keys while the task runs (the settings cached by PropertiesUtil), then puts them back. */
	static void withSettings(Runnable task, String... keyValues) throws Exception {
		Field cache = PropertiesUtil.class.getDeclaredField("map");
		cache.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("wangke.url");
		Properties hwtweb = (Properties) ((Map) cache.get(null)).get("hwtweb.properties");
		Properties saved = (Properties) hwtweb.clone();
		for (int i = 0; i < keyValues.length; i += 2) {
			hwtweb.setProperty(keyValues[i], keyValues[i + 1]);
		}
		try {
			task.run();
		} finally {
			hwtweb.clear();
			hwtweb.putAll(saved);
		}
	}

	/**
	 * The face-recognition task: signed contracts of channel-filed customers whose push has not
	 * succeeded go to the channel platform again (a contract, then the customer's status).
	 */
	@Test
	public void signedContractsPushedAgain() throws Throwable {
		ContractSupport.admin();
		// the customer filed by an agent at the channel platform
		ChannelHost channel = new ChannelHost("", "", "", "", "").filing("{\"id\":\"F-100\",\"name\":\"王先生\"}").start(0);
		sql("INSERT INTO TCUSTOMER (FOID, FNAME, FOFFICETEL, FSTATUS, FCOMPANYOID) VALUES ('CU_T1', '王先生', '13900000001', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSALEOPPORUNITY (FOID, FFILINGID, FCUSTOMER, FSTATUS, FCOMPANYOID) VALUES ('SO_T1', 'F-100', 'CU_T1', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSUBSCRIBEV (FOID, FVOUCHERID, FSALEVOUCHERTYPE, FSTATUS, FSALEOPPORUNITY, FPUTCUSTOMERRESULT, FCREATETIME, FCOMPANYOID) VALUES"
				+ " ('SV_T1', 'QY-001', 3, 3, 'SO_T1', NULL, CURRENT_TIMESTAMP, '_DefaultCompanyOId'),"
				+ " ('SV_T2', 'QY-002', 3, 3, 'SO_T1', 'success', CURRENT_TIMESTAMP, '_DefaultCompanyOId')");
		final RoomDomain domain = (RoomDomain) StartSupport.bean("roomDomain");
		domain.initial("_SystemServiceInvoker");
		try {
			withSettings(domain.new WangZiaoBaoRunnable(), "QuDao.URL", channel.url("/"));
		} finally {
			channel.stop();
		}
		// the contract added at the platform (it held none: ExistContract, then AddContract), the filing's status moved on
		JsonNode contract = channel.contracts().get("SV_T1");
		assertEquals("QY-001 F-100 王先生 签约", contract.path("ContractNo").asText() + " " + contract.path("FilingId").asText() + " "
				+ contract.path("CustomerName").asText() + " " + contract.path("Status").asText());
		assertEquals("签约", channel.filings().get("F-100").path("status").asText());
	}
}
