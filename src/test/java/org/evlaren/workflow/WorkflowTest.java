package org.evlaren.workflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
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
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.workflow.core.WfEnder;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfNodeInfo;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfStarter;
import org.evlaren.workflow.domain.WfProcessDomain;
import org.evlaren.workflow.vo.WfAuditVO;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * P15 (issue 26): a process designed through the process domain (start, the voucher's filling node,
 * an approval node whose participator is a user, end on agreement) makes the voucher screen's save a
 * submission: the voucher is submitted and the approver gets a mail; the approver's audit (as the
 * approval service takes it) ends the process and the voucher is valid; a handled mail cannot be
 * handled twice, and the audits are there for the others to see.
 */
public class WorkflowTest {

	private static final String APPROVER = "BFPIDTESTWFUSER001";

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
		// the approver: an administrator as the seeded one (the first sign-in replaces the init valid code)
		dao().executeBySQL("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FVALIDCODE)"
				+ " VALUES (?, 'shenpi', '审批人', ?, 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', ?)",
				new Object[] { APPROVER, PasswordSecurityUtil.encrypt("shenpi"), DigestUtils.md5Hex(APPROVER + "-init") });
		// the monthly financial report's approval: an audit activity on its class, the audit screen
		dao().executeBySQL("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES ('MA_FinanceMonthAudit', 'FinanceMonthAudit', '财务月报审批', 3, 0, 0, 1, 1, 0, 'MC_FinanceMonth', 'MUM_Audit')", null);
		dao().executeBySQL("INSERT INTO TMAUDITACTIVITY (FOID, FMACTIVITY, FAPPEND, FCANSEE) VALUES ('MAU_FinanceMonthAudit', 'MA_FinanceMonthAudit', 1, 1)", null);
		design((String) StartSupport.signIn("admin", "admin").attributes.get("logInNo"));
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
	private static void design(String logInNo) throws Exception {
		WfProcessDomain domain = (WfProcessDomain) StartSupport.bean("wfProcessDomain");
		domain.initial(logInNo);
		WfProcess p = new WfProcess();
		p.setCode("FM_FLOW");
		p.setName("财务月报流程");
		p.setStatus((short) 3);
		p.setOprStatus((short) 1);
		p.setMClass(mClass(logInNo, "WfProcess"));
		TransactionManager tm = TransactionManager.start();
		try {
			domain.save(p);
			WfStarter start = node(new WfStarter(), 1, "start", "开始");
			WfProcessor fill = node(new WfProcessor(), 2, "fill", "填报");
			fill.setActivity(activity("MA_GeneralVoucher"));
			WfProcessor approve = node(new WfProcessor(), 2, "approve", "审批");
			approve.setActivity(activity("MA_FinanceMonthAudit"));
			approve.setPermission(false);
			WfParticipator who = new WfParticipator();
			who.setType((short) 3);
			UserVO user = new UserVO();
			user.setOid(APPROVER);
			who.setUser(user);
			who.setParent(approve);
			who.setOprStatus((short) 1);
			approve.setWfParticipator(new LinkedHashSet(Arrays.asList(who)));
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
	}
}
