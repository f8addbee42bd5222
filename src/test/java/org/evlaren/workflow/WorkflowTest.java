package org.evlaren.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.codec.digest.DigestUtils;
import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.scheduling.controller.ScheduleJobController;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.workflow.core.WfBizFunction;
import org.evlaren.workflow.core.WfCopyTo;
import org.evlaren.workflow.core.WfEnder;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfNodeInfo;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfStarter;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.WfBizDomain;
import org.evlaren.workflow.domain.WfProcessDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A process designed through the process domain (start, the voucher's filling node,
 * an approval node whose participator is a user and which copies the reader, end on agreement) makes
 * the voucher screen's save a submission: the voucher is submitted and the approver gets a mail; the
 * approver's audit (as the approval service takes it) ends the process, the voucher is valid and the
 * reader has a copy; a handled mail cannot be handled twice, and the audits are there for the others
 * to see. The task lists, the monitor and audit points follow the same process.
 */
public class WorkflowTest {

	private static final String APPROVER = "BFPIDTESTWFUSER001";

	private static final String READER = "BFPIDTESTWFUSER002";

	private static boolean started;

	/** Once per JVM: the mobile app's approvals (MobileApiTest) submit on the same design. */
	@BeforeClass
	public static synchronized void start() throws Throwable {
		if (started) {
			return;
		}
		started = true;
		WebSupport.start();
		// the approver: an administrator as the seeded one (the first sign-in replaces the init valid code)
		user(APPROVER, "shenpi", "审批人", "STAFF_WF_SP");
		user(READER, "yuedu", "阅读人", "STAFF_WF_YD");
		// the monthly financial report's approval: an audit activity on its class, the audit screen
		dao().executeBySQL("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES ('MA_FinanceMonthAudit', 'FinanceMonthAudit', '财务月报审批', 3, 0, 0, 1, 1, 0, 'MC_FinanceMonth', 'MUM_Audit')", null);
		dao().executeBySQL("INSERT INTO TMAUDITACTIVITY (FOID, FMACTIVITY, FAPPEND, FCANSEE) VALUES ('MAU_FinanceMonthAudit', 'MA_FinanceMonthAudit', 1, 1)", null);
		// the same report filled on a second activity, whose process approves by countersign (会签, audit type 2)
		dao().executeBySQL("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES ('MA_FinanceMonthSign', 'FinanceMonthSign', '财务月报会签', 1, 0, 0, 1, 1, 0, 'MC_FinanceMonth', 'MUM_GeneralVoucher')", null);
		String logInNo = (String) StartSupport.signIn("admin", "admin").attributes.get("logInNo");
		design(logInNo, "FM_FLOW", "MA_GeneralVoucher", 0);
		design(logInNo, "FM_SIGN", "MA_FinanceMonthSign", 2);
		// the report filled on a third activity turns, at its processor node, into a quarter standing book (a header/detail voucher on its screen)
		dao().executeBySQL("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES ('MA_FinanceMonthGen', 'FinanceMonthGen', '财务月报转销售', 1, 0, 0, 1, 1, 0, 'MC_FinanceMonth', 'MUM_GeneralVoucher')", null);
		dao().executeBySQL("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES ('MA_QuarterGen', 'QuarterGen', '季度台账生成', 1, 0, 0, 1, 1, 0, 'MC_QuarterStandingBook', 'MUM_HdVoucher')", null);
		dao().executeBySQL("INSERT INTO TWFVOUCHERRELATION (FOID, FSTATUS, FKIND, FCODE, FNAME, FRELTIONTYPE, FGENTYPE, FSRCCLASS, FTARGETCLASS, FCOMPANYOID)"
				+ " VALUES ('WVR_FM_QS', 3, 'R', 'FM_QS', '财务月报转季度台账', 1, 1, 'MC_FinanceMonth', 'MC_QuarterStandingBook', '_DefaultCompanyOId')", null);
		for (String property : new String[] { "Year", "Month" }) {
			dao().executeBySQL("INSERT INTO TWFVOUCHERRELATIONLINE (FOID, FSTATUS, FKIND, FPARENT, FSRCTYPE, FMPROPERTY, FEXPRESSION, FPROPERTYPATH) VALUES (?, 3, 'R', 'WVR_FM_QS', 2, ?, ?, ?)",
					new Object[] { "WVRL_FM_QS_" + property, "MPR_QuarterStandingBook_plan" + property, property.toLowerCase(), "plan" + property });
		}
		design(logInNo, "FM_GEN", "MA_FinanceMonthGen", "MA_QuarterGen", "WVR_FM_QS", 0);
	}

	/** An administrator as the seeded one, with a staff record (the first sign-in replaces the init valid code). */
	private static void user(String oid, String code, String name, String staff) throws Exception {
		dao().executeBySQL("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, 3, '_DefaultCompanyOId')",
				new Object[] { staff, staff, name });
		dao().executeBySQL("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES (?, ?, ?, ?, 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', ?, ?)",
				new Object[] { oid, code, name, PasswordSecurityUtil.encrypt(code), staff, DigestUtils.md5Hex(oid + "-init") });
	}

	private static BfpDao dao() throws Exception {
		return (BfpDao) StartSupport.bean("bfpDao");
	}

	private static List row(String sql, Object... args) throws Exception {
		List rs = dao().findBySQL(sql, args);
		return rs == null || rs.isEmpty() ? null : (List) rs.get(0);
	}

	private static MClass mClass(String logInNo, String code) throws Exception {
		return (MClass) ((MClassDomain) StartSupport.bean("mClassDomain")).findAllByCode(logInNo, code);
	}

	private static <T extends WfNode> T node(T n, int type, String code, String name) {
		n.setNodeType((short) type);
		n.setCode(code);
		n.setName(name);
		n.setOprStatus((short) 1);
		n.setWfNodeInfo(new WfNodeInfo());
		return n;
	}

	private static WfLine line(WfProcess p, WfNode from, WfNode to, int decision) {
		WfLine l = new WfLine();
		l.setFromNode(from);
		l.setToNode(to);
		l.setDecisionType((short) decision);
		l.setParent(p);
		l.setOprStatus((short) 1);
		return l;
	}

	private static MActivity activity(String oid) {
		MActivity a = new MActivity();
		a.setOid(oid);
		return a;
	}

	/** The designer's two saves: the process, then its nodes and lines (which marks the activities in process). */
	private static void design(String logInNo, String code, String fillActivity, int auditType) throws Exception {
		design(logInNo, code, fillActivity, "MA_FinanceMonthAudit", null, auditType);
	}

	/** The same with the second node's activity and the voucher relation its business function names (none: null). */
	private static void design(String logInNo, String code, String fillActivity, String approveActivity, String relation, int auditType) throws Exception {
		WfProcessDomain domain = (WfProcessDomain) StartSupport.bean("wfProcessDomain");
		domain.initial(logInNo);
		WfProcess p = new WfProcess();
		p.setCode(code);
		p.setName("财务月报流程");
		p.setStatus((short) 3);
		p.setOprStatus((short) 1);
		p.setMClass(mClass(logInNo, "WfProcess"));
		TransactionManager tm = TransactionManager.start();
		try {
			domain.save(p);
			WfStarter start = node(new WfStarter(), 1, "start", "开始");
			// the filling node: a mail from it is a task the filler sent (the sent list knows it by this code)
			WfProcessor fill = node(new WfProcessor(), 2, "manpower", "填报");
			fill.setActivity(activity(fillActivity));
			WfProcessor approve = node(new WfProcessor(), 2, "approve", "审批");
			approve.setActivity(activity(approveActivity));
			if (relation != null) {
				WfBizFunction function = new WfBizFunction();
				WfVoucherRelation r = new WfVoucherRelation();
				r.setOid(relation);
				function.setWfVoucherRelation(r);
				function.setWfProcessor(approve);
				function.setOprStatus((short) 1);
				approve.setWfBizFunction(new LinkedHashSet(Arrays.asList(function)));
			}
			approve.setPermission(false);
			approve.setWfAuditType((short) auditType);
			// an hour to handle it, else the scheduled job agrees in the approver's place
			approve.setAutoSubmit(true);
			approve.setMaxWorkTime(1);
			approve.setTimeUnit((short) 1);
			WfParticipator who = new WfParticipator();
			who.setType((short) 3);
			UserVO user = new UserVO();
			user.setOid(APPROVER);
			who.setUser(user);
			who.setParent(approve);
			who.setOprStatus((short) 1);
			approve.setWfParticipator(new LinkedHashSet(Arrays.asList(who)));
			// the reader gets a copy once the approver agrees
			WfCopyTo copy = new WfCopyTo();
			copy.setType((short) 3);
			UserVO reader = new UserVO();
			reader.setOid(READER);
			copy.setUser(reader);
			copy.setParent(approve);
			copy.setOprStatus((short) 1);
			approve.setWfCopyTo(new LinkedHashSet(Arrays.asList(copy)));
			WfEnder end = node(new WfEnder(), 4, "end", "结束");
			Set nodes = new LinkedHashSet(Arrays.asList(start, fill, approve, end));
			for (Object n : nodes) {
				((WfNode) n).setParent(p);
			}
			p.setNodes(nodes);
			p.setLines(new LinkedHashSet(Arrays.asList(line(p, start, fill, 0), line(p, fill, approve, 0), line(p, approve, end, 1))));
			domain.saveProcess(p);
			tm.commit();
		} catch (Exception e) {
			tm.rollback();
			throw e;
		}
	}

	/** The approver's audit of a mail, built as the approval service builds it. */
	private static void approve(ServiceInvoker approver, String mailOid, String opinion) throws Exception {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(mailOid, String.class));
		WfBizMailVO mail = (WfBizMailVO) approver.servcieInvoker("FinanceMonthAudit", "findWfBizMailByPrimaryKey", params);
		IBfpValueObject voucher = mail.getBizData();
		voucher.setMClass(mClass(approver.getLogInNo(), "FinanceMonth"));
		voucher.setAddInfo("isWorkFlow", Boolean.TRUE);
		WfAuditVO audit = new WfAuditVO();
		audit.setMClass(mClass(approver.getLogInNo(), "WfAudit"));
		audit.setOprStatus((short) 1);
		audit.setResult((short) 1);
		audit.setOpinion(opinion);
		audit.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		audit.setHandler("审批人");
		audit.setBizData(voucher);
		audit.setAddInfo("bizMail", mail);
		audit.setMetaClass(voucher.getMClass());
		audit.setSrcBizMailOid(mailOid);
		audit.setSrcOid(voucher.getOid());
		audit.setCompany(voucher.getCompany());
		audit.setActivity(((WfProcessor) mail.getDestNode()).getActivity());
		params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(audit, WfAuditVO.class));
		approver.servcieInvoker("FinanceMonthAudit", "auditSubmit", params);
	}

	@Test
	public void aVoucherIsSubmittedApprovedAndValid() throws Throwable {
		WebSupport.Client filler = WebSupport.signIn("admin", "admin");
		WebSupport.post(filler, "/GeneralVoucher.action", WebSupport.params("operation", "create", "activitycode", "GeneralVoucher"));
		WebSupport.Response r = WebSupport.post(filler, "/GeneralVoucher.action", WebSupport.params("operation", "save",
				"activitycode", "GeneralVoucher", "model.oprValueObject.voucherID", "FM-W1", "model.oprValueObject.year", "2026",
				"model.oprValueObject.month", "4"));
		assertTrue(r.body, !r.body.contains("class=\"errors\""));

		// submitted: the voucher waits (2) and the approver has a mail at the approval node
		List voucher = row("select FOID, FSTATUS from TFINANCEMONTH where FVOUCHERID = ?", "FM-W1");
		assertEquals(2, ((Number) voucher.get(1)).intValue());
		List mail = row("select m.FOID, m.FSTATUS, n.FCODE, p.FWFMAILPARTICIPATOROID from TWFBIZMAIL m join TWFNODE n on n.FOID = m.FCURNODE"
				+ " join TWFMAILPARTICIPATOR p on p.FPARENT = m.FOID where m.FSRCOID = ?", voucher.get(0));
		assertEquals(Arrays.asList(1, "approve", APPROVER), Arrays.asList(((Number) mail.get(1)).intValue(), mail.get(2), mail.get(3)));

		// approved: the process ends, the voucher is valid, the mail handled, the audit kept
		ServiceInvoker approver = (ServiceInvoker) StartSupport.signIn("shenpi", "shenpi").attributes.get("serviceInvoker");
		approve(approver, (String) mail.get(0), "同意");
		assertEquals(3, ((Number) row("select FSTATUS from TFINANCEMONTH where FOID = ?", voucher.get(0)).get(0)).intValue());
		assertEquals(3, ((Number) row("select FSTATUS from TWFBIZMAIL where FOID = ?", mail.get(0)).get(0)).intValue());
		assertEquals(Arrays.asList(1, "同意", APPROVER).toString(),
				row("select FRESULT, FOPINION, FCREATOR from TWFAUDIT where FSRCOID = ?", voucher.get(0)).toString());

		// a handled mail is not handled again
		try {
			approve(approver, (String) mail.get(0), "再次同意");
			fail("a handled mail was handled again");
		} catch (BfpException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("当前邮件已经处理，请刷新后操作"));
		}

		// the others' audits of the voucher
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		IBfpValueObject vo = (IBfpValueObject) Class.forName("org.evlaren.operationmanagement.financelinemanagement.vo.FinanceMonthVO").newInstance();
		vo.setOid((String) voucher.get(0));
		vo.setMClass(mClass(approver.getLogInNo(), "FinanceMonth"));
		vo.setCompany(approver.getUserVO().getCompany());
		params.add(new ServiceParam(vo, IBfpValueObject.class));
		Collection audits = (Collection) approver.servcieInvoker("FinanceMonthAudit", "seeOtherWfAudit", params);
		assertEquals(1, audits.size());
		assertEquals("同意", ((WfAuditVO) audits.iterator().next()).getOpinion());
		// and on the audit screen's list (its voucher, an any-typed column, among them)
		String screen = list(WebSupport.signIn("shenpi", "shenpi"), "Audit");
		assertTrue(screen, screen.contains("<td>审批人</td>") && screen.contains("<td>同意</td>") && screen.contains("<td>" + voucher.get(0) + "</td>"));

		// the designed copy: a mail of its own (4) to the reader, in the reader's copied list
		List copy = row("select m.FOID, m.FSUBJECT from TWFBIZMAIL m join TWFMAILPARTICIPATOR p on p.FPARENT = m.FOID"
				+ " where m.FSRCOID = ? and m.FSTATUS = 4 and p.FWFMAILPARTICIPATOROID = ?", voucher.get(0), READER);
		assertEquals("抄送-", copy.get(1));
		WebSupport.Client reader = WebSupport.signIn("yuedu", "yuedu");
		String copied = list(reader, "CopytoTask");
		assertTrue(copied, copied.contains((String) copy.get(0)) && copied.contains("name=\"operation\" value=\"view\""));
		// the copied list (its activity made by its code) offers its menu activity's view, which opens the mail's voucher
		String viewed = WebSupport.post(reader, "/CopytoTask.action", WebSupport.params("operation", "view", "activitycode", "CopytoTask",
				"oid", copy.get(0), "oids", copy.get(0))).body;
		assertTrue(viewed, viewed.contains("<span class=\"value\" id=\"oid\">" + voucher.get(0) + "</span>"));
	}

	/** A monthly report saved on its screen by the given user: the voucher's oid and the approver's mail. */
	public static String[] submit(WebSupport.Client filler, String voucherID) throws Throwable {
		return submit(filler, "GeneralVoucher", voucherID);
	}

	private static String[] submit(WebSupport.Client filler, String activity, String voucherID) throws Throwable {
		WebSupport.post(filler, "/GeneralVoucher.action", WebSupport.params("operation", "create", "activitycode", activity));
		WebSupport.post(filler, "/GeneralVoucher.action", WebSupport.params("operation", "save", "activitycode", activity,
				"model.oprValueObject.voucherID", voucherID, "model.oprValueObject.year", "2026", "model.oprValueObject.month", "6"));
		String voucher = (String) row("select FOID from TFINANCEMONTH where FVOUCHERID = ?", voucherID).get(0);
		return new String[] { voucher, (String) row("select FOID from TWFBIZMAIL where FSRCOID = ? and FSTATUS = 1", voucher).get(0) };
	}

	/** The rows of a task list, as its screen shows them. */
	private static String list(WebSupport.Client c, String activity) throws Throwable {
		WebSupport.Response r = WebSupport.post(c, "/" + activity + ".action", WebSupport.params("operation", "initial", "activitycode", activity));
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** The rows of a grid screen (its model, then its data) as JSON. */
	private static String grid(WebSupport.Client c, String activity, String... conditions) throws Throwable {
		String path = "/" + activity + ".action";
		WebSupport.post(c, path, WebSupport.params("operation", "initial", "activitycode", activity));
		Map<String, String> p = new LinkedHashMap<String, String>();
		p.put("activitycode", activity);
		if (conditions.length > 0) {
			p.put("operation", "search");
			p.put("isUiEvent", "true");
			for (int i = 0; i < conditions.length; i += 2) {
				p.put(conditions[i], conditions[i + 1]);
			}
			WebSupport.upload(c, path, p, null, null, null);
		}
		p.put("operation", "getJqGridModel");
		p.put("isAjaxEvent", "true");
		p.put("tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false,\"dataKey\":\"queryList\",\"pageKey\":\"queryPage\"}");
		WebSupport.upload(c, path, p, null, null, null);
		p.put("operation", "getJqGridData");
		p.put("property", "");
		return WebSupport.upload(c, path, p, null, null, null).body;
	}

	/** The mail in the approver's pending, batch, handled and the filler's sent lists; forwarded, it is in the reader's copied list; the monitor shows it. */
	@Test
	public void theTaskListsFollowTheMail() throws Throwable {
		WebSupport.Client filler = WebSupport.signIn("yuedu", "yuedu");
		String[] vm = submit(filler, "FM-T1");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		String pending = list(approver, "UnhandledTask");
		assertTrue(pending, pending.contains(vm[1]) && pending.contains("审批中") && pending.contains("1小时"));
		String batch = grid(approver, "BatchhandledTask", "activity", "MA_FinanceMonthAudit");
		assertTrue(batch, batch.contains("\"oid\":\"" + vm[1] + "\"") && batch.contains("\"destNodeName\":\"审批\""));
		WebSupport.Client admin = WebSupport.signIn("admin", "admin");
		WebSupport.post(admin, "/WfMonitor.action", WebSupport.params("operation", "initial", "activitycode", "WfMonitor"));
		String monitor = WebSupport.post(admin, "/WfMonitor.action", WebSupport.params("operation", "queryData", "activitycode", "WfMonitor")).body;
		assertTrue(monitor, monitor.contains(vm[1]));

		// forwarded to the reader's staff: a mail of its own (4), in the reader's copied list
		WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "encyclic", "activitycode", "UnhandledTask",
				"oid", vm[1], "participator", "STAFF_WF_YD"));
		List copy = row("select FOID, FSTATUS, FSUBJECT from TWFBIZMAIL where FSRCOID = ? and FOID <> ?", vm[0], vm[1]);
		assertEquals(Arrays.asList(4, "转发--"), Arrays.asList(((Number) copy.get(1)).intValue(), copy.get(2)));
		assertTrue(list(filler, "CopytoTask").contains((String) copy.get(0)));

		approve((ServiceInvoker) StartSupport.signIn("shenpi", "shenpi").attributes.get("serviceInvoker"), vm[1], "同意");
		String handled = list(approver, "HandledTask");
		assertTrue(handled, handled.contains(vm[1]) && handled.contains("已完结"));
		assertTrue(!list(approver, "UnhandledTask").contains(vm[1]));
		assertTrue(list(filler, "SendedTask").contains(vm[0]));
	}

	/** The monitor searches a process's mails by their voucher number (the process's option is its class oid). */
	@Test
	public void theMonitorFindsAMailByItsVoucherNumber() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-M1");
		WebSupport.Client admin = WebSupport.signIn("admin", "admin");
		WebSupport.post(admin, "/WfMonitor.action", WebSupport.params("operation", "initial", "activitycode", "WfMonitor"));
		// the classes not read yet, as after a start
		org.evlaren.metadata.cache.PreReadingManager._singleton().clearFromCache("TMClass");
		String found = WebSupport.post(admin, "/WfMonitor.action", WebSupport.params("operation", "queryData", "activitycode", "WfMonitor",
				"custom_metaClass_oid", "MC_FinanceMonth", "custom_voucherId", "FM-M1")).body;
		assertTrue(found, found.contains(vm[1]));
		String other = WebSupport.post(admin, "/WfMonitor.action", WebSupport.params("operation", "queryData", "activitycode", "WfMonitor",
				"custom_metaClass_oid", "MC_FinanceMonth", "custom_voucherId", "FM-M2")).body;
		assertTrue(other, !other.contains(vm[1]));
	}

	/** Auto-submit and overtime: a mail past its hour is overtime; the scheduled job agrees in the approver's place. */
	@Test
	public void aMailPastItsTimeIsOvertimeAndSubmittedByTheJob() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-T2");
		dao().executeBySQL("update TWFBIZMAIL set FRECEIVETIME = dateadd(hour, -2, FRECEIVETIME) where FOID = ?", new Object[] { vm[1] });
		String overtime = list(WebSupport.signIn("shenpi", "shenpi"), "OvertimeTask");
		assertTrue(overtime, overtime.contains(vm[1]));

		// the last timeout run is more than ten minutes ago
		Field last = WfBizDomain.class.getDeclaredField("prevTimeout");
		last.setAccessible(true);
		last.set(null, 0L);
		((ScheduleJobController) StartSupport.bean("scheduleJobController")).process();
		assertEquals(3, ((Number) row("select FSTATUS from TFINANCEMONTH where FOID = ?", vm[0]).get(0)).intValue());
		assertEquals(Arrays.asList(1, "处理超时，系统自动提交", APPROVER).toString(),
				row("select FRESULT, FOPINION, FCREATOR from TWFAUDIT where FSRCOID = ?", vm[0]).toString());
	}

	/** The monitor's removal of a voucher's workflow (pullBackData with removeWFBizMailInfo) removes its mails' messages too. */
	@Test
	public void theMonitorsRemovalTakesTheMailsMessages() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-R2");
		ServiceInvoker admin = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(vm[1], String.class));
		IBfpValueObject voucher = ((WfBizMailVO) admin.servcieInvoker("WfMonitor", "findWfBizMailByPrimaryKey", params)).getBizData();
		voucher.setMClass(mClass(admin.getLogInNo(), "FinanceMonth"));
		voucher.setAddInfo("removeWFBizMailInfo", true);
		String messages = "select FOID from TMESSAGE where FMESSAGETYPE = 'UnhandledTask' and FURL like ?";
		assertTrue(row(messages, "%," + vm[1]) != null);
		params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(voucher, IBfpValueObject.class));
		admin.servcieInvoker("WfMonitor", "pullBackData", params);
		assertEquals(1, ((Number) row("select FSTATUS from TFINANCEMONTH where FOID = ?", vm[0]).get(0)).intValue());
		assertEquals(null, row(messages, "%," + vm[1]));
	}

	/** Plus-sign: the approver asks the reader to sign first; the signing mail is not signed further; both audits stand. */
	@Test
	public void theApproverPlusSignsTheReader() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-T3");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		list(approver, "UnhandledTask");
		WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "plusSign", "activitycode", "UnhandledTask",
				"oid", vm[1], "participator", "3|" + READER + "|true"));
		assertEquals("正在加签:", row("select FSUBJECT from TWFBIZMAIL where FOID = ?", vm[1]).get(0));
		List sign = row("select m.FOID, m.FSTATUS, m.FSUBJECT, p.FWFMAILPARTICIPATOROID from TWFBIZMAIL m join TWFMAILPARTICIPATOR p on p.FPARENT = m.FOID"
				+ " where m.FSRCOID = ? and m.FOID <> ?", vm[0], vm[1]);
		assertEquals(Arrays.asList(1, "加签:", READER), Arrays.asList(((Number) sign.get(1)).intValue(), sign.get(2), sign.get(3)));

		WebSupport.Client reader = WebSupport.signIn("yuedu", "yuedu");
		list(reader, "UnhandledTask");
		String refused = WebSupport.post(reader, "/UnhandledTask.action", WebSupport.params("operation", "plusSign", "activitycode", "UnhandledTask",
				"oid", sign.get(0), "participator", "3|" + APPROVER + "|true")).body;
		assertTrue(refused, refused.contains("待处理的业务不是审核业务，不能加签！"));

		approve((ServiceInvoker) StartSupport.signIn("yuedu", "yuedu").attributes.get("serviceInvoker"), (String) sign.get(0), "同意加签");
		approve((ServiceInvoker) StartSupport.signIn("shenpi", "shenpi").attributes.get("serviceInvoker"), vm[1], "同意");
		assertEquals(3, ((Number) row("select FSTATUS from TFINANCEMONTH where FOID = ?", vm[0]).get(0)).intValue());
		assertEquals(Arrays.asList((Object) Arrays.asList("同意加签", READER), Arrays.asList("同意", APPROVER)).toString(),
				dao().findBySQL("select FOPINION, FCREATOR from TWFAUDIT where FSRCOID = ? order by FCREATETIME", new Object[] { vm[0] }).toString());
	}

	/** A pending mail marked read without its list loaded (opened from a message link) is found in the database and read. */
	@Test
	public void theApproverMarksAMailReadOutsideTheList() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-R1");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		WebSupport.Response r = WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "remove", "activitycode", "UnhandledTask", "oid", vm[1]));
		assertEquals(r.toString(), 200, r.status);
		assertEquals(2, ((Number) row("select FSTATUS from TWFBIZMAIL where FOID = ?", vm[1]).get(0)).intValue());
	}

	/** A voucher opened from its mail on its own screen is the mail's voucher, found by the mail's source. */
	@Test
	public void theApproverOpensTheVoucherFromItsMail() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-O1");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		assertTrue(list(approver, "UnhandledTask").contains(vm[1]));
		String shown = WebSupport.post(approver, "/GeneralVoucher.action", WebSupport.params("operation", "showInformation",
				"activitycode", "GeneralVoucher", "oid", vm[1], "mail", "true")).body;
		assertTrue(shown, shown.contains("FM-O1"));
	}

	/** On the screens: the task, straight from the pending list, opens the audit screen (the answer of checkHandleType), whose auditSubmit agrees. */
	@Test
	public void theApproverAgreesOnTheAuditScreen() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-T4");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		assertTrue(list(approver, "UnhandledTask").contains(vm[1]));
		String handle = WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType", "activitycode", "UnhandledTask",
				"oid", vm[1], "currentOid", vm[1])).body;
		assertTrue(handle, handle.startsWith("OK|Audit_Create|FinanceMonthAudit|AuditMain|" + vm[1]));
		WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditDetail", "activitycode", "FinanceMonthAudit", "oid", vm[1], "mail", "true"));
		WebSupport.Response r = WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditSubmit", "activitycode", "FinanceMonthAudit",
				"oid", vm[1], "mail", "true", "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "屏幕同意"));
		assertTrue(r.body, !r.body.contains("class=\"errors\""));
		assertEquals(3, ((Number) row("select FSTATUS from TFINANCEMONTH where FOID = ?", vm[0]).get(0)).intValue());
		assertEquals(Arrays.asList(1, "屏幕同意", APPROVER).toString(), row("select FRESULT, FOPINION, FCREATOR from TWFAUDIT where FSRCOID = ?", vm[0]).toString());
	}

	/** Countersign: on the audit screen the approver asks the reader to countersign: the audit is kept, the reader gets a countersign mail, the approver the mail that ends it. */
	@Test
	public void theApproverAsksTheReaderToCountersign() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-T7");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType", "activitycode", "UnhandledTask", "oid", vm[1], "currentOid", vm[1]));
		WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditDetail", "activitycode", "FinanceMonthAudit", "oid", vm[1], "mail", "true"));
		WebSupport.Response r = WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "multiSubmit", "activitycode", "FinanceMonthAudit",
				"oid", vm[1], "mail", "true", "participator", "3|" + READER, "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "请会签"));
		assertTrue(r.body, !r.body.contains("class=\"errors\""));
		assertEquals(Arrays.asList(1, "请会签", APPROVER).toString(), row("select FRESULT, FOPINION, FCREATOR from TWFAUDIT where FSRCOID = ?", vm[0]).toString());
		assertEquals(3, ((Number) row("select FSTATUS from TWFBIZMAIL where FOID = ?", vm[1]).get(0)).intValue());
		// the mail that ends the countersign is the audit's
		assertEquals("[[1, 会签, " + READER + "], [1, 结束会签, " + APPROVER + "]]", dao().findBySQL("select m.FSTATUS, m.FSUBJECT, p.FWFMAILPARTICIPATOROID from TWFBIZMAIL m join TWFMAILPARTICIPATOR p"
				+ " on p.FPARENT = m.FOID where (m.FSRCOID = ? or m.FSRCOID in (select FOID from TWFAUDIT where FSRCOID = ?)) and m.FOID <> ? order by m.FSUBJECT", new Object[] { vm[0], vm[0], vm[1] }).toString());
	}

	/** Parallel audit: on a countersign node (会签) the reader's countersign mail opens the parallel audit screen, whose submission ends the countersign. */
	@Test
	public void theReaderCountersignsOnTheParallelAuditScreen() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FinanceMonthSign", "FM-S1");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType", "activitycode", "UnhandledTask", "oid", vm[1], "currentOid", vm[1]));
		WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditDetail", "activitycode", "FinanceMonthAudit", "oid", vm[1], "mail", "true"));
		WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "multiSubmit", "activitycode", "FinanceMonthAudit",
				"oid", vm[1], "mail", "true", "participator", "3|" + READER, "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "请会签"));
		String sign = (String) row("select FOID from TWFBIZMAIL where FSRCOID = ? and FSUBJECT like '会签%'", vm[0]).get(0);
		WebSupport.Client reader = WebSupport.signIn("yuedu", "yuedu");
		String handle = WebSupport.post(reader, "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType", "activitycode", "UnhandledTask", "oid", sign, "currentOid", sign)).body;
		assertTrue(handle, handle.startsWith("OK|Audit_Parallel|FinanceMonthAudit|Audit|" + sign + "|FinanceMonth"));
		// the parallel audit screen shows the countersigned report and its submit action
		String detail = WebSupport.post(reader, "/ParallelAudit.action", WebSupport.params("operation", "auditDetail", "activitycode", "FinanceMonthAudit", "oid", sign, "mail", "true")).body;
		assertTrue(detail, detail.contains("value=\"FM-S1\"") && detail.contains("value=\"auditSubmit\">提交"));
		WebSupport.Response r = WebSupport.post(reader, "/ParallelAudit.action", WebSupport.params("operation", "auditSubmit", "activitycode", "FinanceMonthAudit",
				"oid", sign, "mail", "true", "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "会签同意"));
		assertTrue(r.body, !r.body.contains("class=\"errors\""));
		// plusSignSubmit: the countersign mail handled, the reader's audit kept, the node passed: the report is valid
		assertEquals(3, ((Number) row("select FSTATUS from TWFBIZMAIL where FOID = ?", sign).get(0)).intValue());
		assertEquals(3, ((Number) row("select FSTATUS from TFINANCEMONTH where FOID = ?", vm[0]).get(0)).intValue());
		assertEquals(Arrays.asList((Object) Arrays.asList("请会签", APPROVER), Arrays.asList("会签同意", READER)).toString(),
				dao().findBySQL("select FOPINION, FCREATOR from TWFAUDIT where FSRCOID = ? order by FCREATETIME", new Object[] { vm[0] }).toString());
		// handled once, the countersign mail is refused a second time
		String again = WebSupport.post(reader, "/ParallelAudit.action", WebSupport.params("operation", "auditSubmit", "activitycode", "FinanceMonthAudit",
				"oid", sign, "mail", "true", "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "再次会签")).body;
		assertTrue(again, again.contains("当前邮件已经处理，请刷新后操作！"));
	}

	/** Voucher into voucher: at a processor node of another class the approver's task generates that class's voucher from the report, by the relation's lines. */
	@Test
	public void theReportIsConvertedIntoAQuarterBook() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FinanceMonthGen", "FM-G1");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		String handle = WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType", "activitycode", "UnhandledTask", "oid", vm[1], "currentOid", vm[1])).body;
		assertTrue(handle, handle.startsWith("OK|Generate_NoneMUI|QuarterGen|HdVoucher|" + vm[1]));
		// the generated book on its screen: the report's year and month in its plan year and month
		String shown = WebSupport.post(approver, "/HdVoucher.action", WebSupport.params("operation", "create", "activitycode", "QuarterGen", "oid", vm[1], "mail", "true")).body;
		assertTrue(shown, shown.contains("name=\"model.oprValueObject.planYear\" value=\"2026\"") && shown.contains("name=\"model.oprValueObject.planMonth\" value=\"6\""));
		WebSupport.Response r = WebSupport.post(approver, "/HdVoucher.action", WebSupport.params("operation", "save", "activitycode", "QuarterGen",
				"oid", vm[1], "mail", "true", "generateFlag", "true", "model.oprValueObject.voucherID", "QS-G1"));
		assertTrue(r.body, !r.body.contains("class=\"errors\""));
		// kept from the report, the process ended on it (valid); the report's mail handled, not handled twice
		assertEquals("[[QS-G1, 2026, 6, 3]]", dao().findBySQL("select FVOUCHERID, FPLANYEAR, FPLANMONTH, FSTATUS from TQUARTERSTANDINGBOOK where FSRCVOUCHEROID = ?", new Object[] { vm[0] }).toString());
		assertEquals(3, ((Number) row("select FSTATUS from TWFBIZMAIL where FOID = ?", vm[1]).get(0)).intValue());
		handle = WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType", "activitycode", "UnhandledTask", "oid", vm[1], "currentOid", vm[1])).body;
		assertTrue(handle, handle.startsWith("ERROR|工作已经收回或转交下一步或结束，你不能处理!"));
	}

	/** Two tasks chosen together at a node that generates one voucher from many: the answer names both. */
	@Test
	public void twoTasksChosenTogetherGenerateFromBoth() throws Throwable {
		WebSupport.Client admin = WebSupport.signIn("admin", "admin");
		String[] one = submit(admin, "FinanceMonthGen", "FM-G2");
		String[] two = submit(admin, "FinanceMonthGen", "FM-G3");
		// the relation made many into one for this case
		dao().executeBySQL("update TWFVOUCHERRELATION set FRELTIONTYPE = 2 where FOID = 'WVR_FM_QS'", null);
		String handle;
		try {
			handle = WebSupport.post(WebSupport.signIn("shenpi", "shenpi"), "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType",
					"activitycode", "UnhandledTask", "oid", one[1] + "," + two[1], "currentOid", one[1])).body;
		} finally {
			dao().executeBySQL("update TWFVOUCHERRELATION set FRELTIONTYPE = 1 where FOID = 'WVR_FM_QS'", null);
		}
		assertTrue(handle, handle.startsWith("OK|Generate_NoneMUI|QuarterGen|HdVoucher|" + one[1] + "," + two[1] + "||"));
	}

	/** Batch handling: two pending tasks chosen together open one audit screen, whose submission agrees to both. */
	@Test
	public void theApproverAgreesToTwoTasksAtOnce() throws Throwable {
		WebSupport.Client admin = WebSupport.signIn("admin", "admin");
		String[] one = submit(admin, "FM-T8");
		String[] two = submit(admin, "FM-T9");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		String both = one[1] + "," + two[1];
		String handle = WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "checkHandleType", "activitycode", "UnhandledTask",
				"oid", both, "currentOid", one[1])).body;
		assertTrue(handle, handle.startsWith("OK|Audit_Create|FinanceMonthAudit|AuditMain|" + both + "|"));
		// the screen shows the first, the submission names both
		WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditDetail", "activitycode", "FinanceMonthAudit", "oid", one[1], "mail", "true"));
		WebSupport.Response r = WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditSubmit", "activitycode", "FinanceMonthAudit",
				"oid", both, "mail", "true", "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "批量同意"));
		assertTrue(r.body, !r.body.contains("class=\"errors\""));
		assertEquals("[[FM-T8, 3, 批量同意], [FM-T9, 3, 批量同意]]", dao().findBySQL("select v.FVOUCHERID, v.FSTATUS, a.FOPINION from TFINANCEMONTH v"
				+ " join TWFAUDIT a on a.FSRCOID = v.FOID where v.FOID in (?, ?) order by v.FVOUCHERID", new Object[] { one[0], two[0] }).toString());
	}

	/**
	 * Two mails approved at once from the batch list (BatchhandledTask): its page offers 批量审批, which posts the
	 * picked mails (oid and oids) with the list's conditions; the batch page lists them with the business's audit activity
	 * and approves each as the approval page does (auditDetail, then auditSubmit with the result and opinion given once).
	 */
	@Test
	public void theApproverAgreesToTwoMailsOnTheBatchPage() throws Throwable {
		WebSupport.Client admin = WebSupport.signIn("admin", "admin");
		String[] one = submit(admin, "FM-B1");
		String[] two = submit(admin, "FM-B2");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		// the list from its menu, in the console's frame (whose context the approval page reads its mails from)
		String link = WebSupport.get(approver, "/activity?activityCode=BatchhandledTask").location;
		WebSupport.get(approver, "/" + link.substring(link.indexOf("mainFrame.action")));
		String page = WebSupport.get(approver, "/" + java.net.URLDecoder.decode(link.substring(link.indexOf("url=") + 4), "UTF-8").replace("%26", "&")).body;
		assertTrue(page, page.contains("value=\"batchAudit\">批量审批</button>"));
		String rows = grid(approver, "BatchhandledTask", "activity", "MA_FinanceMonthAudit");
		assertTrue(rows, rows.contains("\"oid\":\"" + one[1] + "\"") && rows.contains("\"oid\":\"" + two[1] + "\""));
		String both = one[1] + "," + two[1];
		String batch = WebSupport.post(approver, "/BatchhandledTask.action", WebSupport.params("operation", "batchAudit", "activitycode", "BatchhandledTask",
				"activity", "MA_FinanceMonthAudit", "oid", both, "oids", both)).body;
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("data-activitycode=\"([^\"]+)\"|data-mail=\"([^\"]+)\"").matcher(batch);
		List<String> found = new ArrayList<String>();
		while (m.find()) {
			found.add(m.group(1) != null ? m.group(1) : m.group(2));
		}
		assertEquals(batch, Arrays.asList("FinanceMonthAudit", one[1], two[1]), found);
		assertTrue(batch, batch.contains("<option value=\"1\" selected>成功</option>") && batch.contains("name=\"model.oprValueObject.opinion\""));
		assertEquals("[[2], [2]]", dao().findBySQL("select FSTATUS from TFINANCEMONTH where FOID in (?, ?)", new Object[] { one[0], two[0] }).toString());
		// the page's script, for each mail
		for (String mail : found.subList(1, 3)) {
			WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditDetail", "activitycode", found.get(0), "oid", mail, "mail", "true"));
			WebSupport.Response r = WebSupport.post(approver, "/AuditMain.action", WebSupport.params("operation", "auditSubmit", "activitycode", found.get(0),
					"oid", mail, "mail", "true", "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "批量页同意"));
			assertTrue(r.body, !r.body.contains("class=\"errors\""));
		}
		assertEquals("[[FM-B1, 3, 批量页同意], [FM-B2, 3, 批量页同意]]", dao().findBySQL("select v.FVOUCHERID, v.FSTATUS, a.FOPINION from TFINANCEMONTH v"
				+ " join TWFAUDIT a on a.FSRCOID = v.FOID where v.FOID in (?, ?) order by v.FVOUCHERID", new Object[] { one[0], two[0] }).toString());
	}

	/** The handled-task report: without a company the search is refused; for the company it lists the approver's handled mail. */
	@Test
	public void theHandledReportListsTheApproversMail() throws Throwable {
		String[] vm = submit(WebSupport.signIn("admin", "admin"), "FM-T5");
		approve((ServiceInvoker) StartSupport.signIn("shenpi", "shenpi").attributes.get("serviceInvoker"), vm[1], "同意");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		WebSupport.Response r = WebSupport.get(approver, "/activity?activityCode=VirtualMain&nodeCode=MENU_HandledTaskReport%24HandledTaskReport");
		WebSupport.get(approver, "/" + java.net.URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&"));
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "search");
		f.put("activitycode", "HandledTaskReport");
		f.put("virtual", "true");
		f.put("isUiEvent", "true");
		assertTrue(WebSupport.upload(approver, "/HandledTaskReport.action", f, null, null, null).body.contains("公司不能为空！"));
		f.put("company.oid", "_DefaultCompanyOId");
		WebSupport.upload(approver, "/HandledTaskReport.action", f, null, null, null);
		f.put("operation", "findTableListJson");
		f.put("isAjaxEvent", "true");
		String rows = WebSupport.upload(approver, "/HandledTaskReport.action", f, null, null, null).body;
		assertTrue(rows, rows.matches(".*\\{\"statusStr\":\"已完结\",\"activityName\":\"财务月报审批\"[^}]*\"nodeAuditPeole\":\"审批人\"[^}]*\"srcOid\":\"" + vm[0] + "\".*"));
	}

	/** Followed tasks: the approver follows a pending mail's voucher, the followed list shows it; a user with no staff cannot follow. */
	@Test
	public void theApproverFollowsATask() throws Throwable {
		WebSupport.Client admin = WebSupport.signIn("admin", "admin");
		String[] vm = submit(admin, "FM-T6");
		WebSupport.Client approver = WebSupport.signIn("shenpi", "shenpi");
		list(approver, "UnhandledTask");
		WebSupport.post(approver, "/UnhandledTask.action", WebSupport.params("operation", "addAttention", "activitycode", "UnhandledTask", "oids", vm[1], "pop", "true"));
		assertEquals(Arrays.asList("STAFF_WF_SP"), row("select FATTENTIONOID from TWFVOUCHERATTENTIONREL where FVOUCHEROID = ?", vm[0]));
		assertTrue(list(approver, "AttentionTask").contains(vm[1]));

		list(admin, "UnhandledTask");
		String refused = WebSupport.post(admin, "/UnhandledTask.action", WebSupport.params("operation", "addAttention", "activitycode", "UnhandledTask", "oids", vm[1], "pop", "true")).body;
		assertTrue(refused, refused.contains("当前用户未关联人员，不能关注业务"));
	}

	/**
	 * The process view that a submitted voucher's audit information links (AuditInfoUtils:
	 * WfProcessMnt.action?operation=processView&wfSimulation=true, the process of the voucher's mail): the voucher's path
	 * through its process as the workflow simulates it, its filling handled, the approval its current step, with their people.
	 */
	@Test
	public void theAuditInfoLinksTheVouchersProcessView() throws Throwable {
		WebSupport.Client filler = WebSupport.signIn("admin", "admin");
		String voucher = submit(filler, "W7R7-PV1")[0];
		String process = (String) row("select n.FWFPROCESS from TWFBIZMAIL m join TWFNODE n on n.FOID = m.FCURNODE where m.FSRCOID = ?", voucher).get(0);
		WebSupport.Response view = WebSupport.get(filler, "/WfProcessMnt.action?operation=processView&activitycode=WfProcessMnt&wfSimulation=true"
				+ "&srcactivitycode=GeneralVoucher&oid=" + process + "&srcOid=" + voucher + "&mClassCode=FinanceMonth");
		assertEquals(view.toString(), 200, view.status);
		List<String> steps = new ArrayList<String>();
		java.util.regex.Matcher step = java.util.regex.Pattern.compile("<tr class=\"(\\w+)\"><td>([^<]*)</td><td>([^<]*)</td>").matcher(view.body);
		while (step.find()) {
			steps.add(step.group(2) + " " + step.group(3) + " " + step.group(1));
		}
		assertTrue(view.body, view.body.contains("<h1>财务月报流程</h1>"));
		assertEquals(view.body, Arrays.asList("填报 [系统管理员] true", "审批 [审批人] current", "结束  false"), steps);
	}
}
