package org.evlaren.projectmanagement.crm.domain;

import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.start.StartSupport;
import org.evlaren.web.servlet.SystemServiceInvoker;
import org.junit.Test;

/**
 * 029.7: the room-lock and channel tasks the start sets off (Sysloader's step checkUnLockByTime,
 * run as the system user) and the runs of the tasks of the background pool.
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
}
