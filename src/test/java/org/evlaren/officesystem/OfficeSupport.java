package org.evlaren.officesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.controller.ServiceParam;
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
import org.evlaren.web.utils.Encrypt;

/**
 * The office screens over HTTP, signed in as the office administrator oaadmin (an administrator
 * like the seeded admin, whom the other tests use unchanged): a staff member of the general office,
 * as the office screens take the applicant, department and owner from the signed-in user's staff.
 * A second staff member of that office, Li (user oali), receives mail and requests.
 */
public final class OfficeSupport {

	public static final String COMPANY = "_DefaultCompanyOId";

	public static final String DEPT = "DEPT_OA";

	public static final String STAFF = "STAFF_OA";

	public static final String USER = "USER_OAADMIN";

	public static final String STAFF_LI = "STAFF_OALI";

	public static final String USER_LI = "USER_OALI";

	private static WebSupport.Client admin;

	private OfficeSupport() {
	}

	public static synchronized WebSupport.Client admin() throws Throwable {
		if (admin == null) {
			WebSupport.start();
			sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 2, 1, 3, ?)", DEPT,
					"OA01", "综合办公室", "00010009", COMPANY);
			staff(STAFF, "OA001", "王文员", "13800000001", "wang@oa.test");
			staff(STAFF_LI, "OA002", "李主任", "13800000002", "li@oa.test");
			user(USER, "oaadmin", "办公管理员", STAFF);
			user(USER_LI, "oali", "李主任", STAFF_LI);
			admin = WebSupport.signIn("oaadmin", "oaadmin");
			assertNotNull("oaadmin signs in through logIn", admin);
		}
		return admin;
	}

	private static void staff(String oid, String code, String name, String phone, String mail) throws Exception {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, FCELLPHONE, FEMAIL, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 3, ?)",
				oid, code, name, DEPT, phone, mail, COMPANY);
	}

	private static void user(String oid, String code, String name, String staff) throws Exception {
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID,"
				+ " FSTAFF, FVALIDCODE) VALUES (?, ?, ?, ?, 1, 0, 0, 1, 0, 3, ?, ?, ?)", oid, code, name, PasswordSecurityUtil.encrypt(code),
				COMPANY, staff, Encrypt.getMD5(oid + "-init"));
	}

	/** Runs an update on a connection of the program's data source (committed). */
	public static void sql(String sql, Object... args) throws Exception {
		Connection c = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ps.executeUpdate();
			if (!c.getAutoCommit()) {
				c.commit();
			}
		} finally {
			c.close();
		}
	}

	/** The first column of the first row, null when there is none. */
	public static Object value(String sql, Object... args) throws Exception {
		List<Object[]> rows = rows(sql, args);
		return rows.isEmpty() ? null : rows.get(0)[0];
	}

	public static List<Object[]> rows(String sql, Object... args) throws Exception {
		Connection c = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = c.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet rs = ps.executeQuery();
			List<Object[]> rows = new ArrayList<Object[]>();
			while (rs.next()) {
				Object[] row = new Object[rs.getMetaData().getColumnCount()];
				for (int i = 0; i < row.length; i++) {
					row[i] = rs.getObject(i + 1);
				}
				rows.add(row);
			}
			return rows;
		} finally {
			c.close();
		}
	}

	/** The page a menu leaf opens: the dispatcher's redirect to mainFrame, then the screen's URL in it. */
	public static String open(String action) throws Throwable {
		WebSupport.Response r = WebSupport.get(admin(), "/activity?activityCode=" + action + "&nodeCode=MENU_" + action + "%24" + action);
		assertNotNull("dispatcher redirects " + action + ": " + r, r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		r = WebSupport.get(admin(), "/" + url);
		assertEquals(r.toString(), 200, r.status);
		assertFalse(r.body, r.body.contains("<body class=\"error\""));
		return r.body;
	}

	/** Runs an operation of a screen (POST, as from its menu leaf), the page it answers with. */
	public static String op(String action, String operation, Object... more) throws Throwable {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		if (!p.containsKey("nodeCode")) {
			p.put("nodeCode", "MENU_" + p.get("activitycode") + "$" + p.get("activitycode"));
		}
		WebSupport.Response r = WebSupport.post(admin(), "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** Runs an operation as a multipart POST, as a grid sends it (JSON parameters pass unescaped). */
	public static String multipart(String action, String operation, String... more) throws Throwable {
		Map<String, String> p = new java.util.LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action);
		p.put("nodeCode", "MENU_" + action + "$" + action);
		for (int i = 0; i < more.length; i += 2) {
			p.put(more[i], more[i + 1]);
		}
		return WebSupport.upload(admin(), "/" + action + ".action", p, null, null, null).body;
	}

	/** Saves what the screen's form holds with these values of its value object, the error shown (null when saved). */
	public static String save(String action, Object... values) throws Throwable {
		return error(op(action, "save", fields("model.oprValueObject.", values)));
	}

	/** create, then save with these values; the error shown, null when saved. */
	public static String saveNew(String action, Object... values) throws Throwable {
		String form = op(action, "create");
		assertEquals(null, error(form));
		return save(action, values);
	}

	/** The list's query form: the default scheme of the class and one condition (its path and oid twice); the rows' oids. */
	public static List<String> find(String action, String classCode, String property, String value) throws Throwable {
		String condition = "MQC_" + classCode + "_" + property;
		return rows(op(action, "find", "qyindex", "MQS_" + classCode, property + condition + condition, value));
	}

	/** The oids of a list's rows. */
	public static List<String> rows(String page) {
		List<String> oids = new ArrayList<String>();
		Matcher m = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(page);
		while (m.find()) {
			oids.add(m.group(1));
		}
		return oids;
	}

	/** The oids a picker (Prompt) lists for a reference of the screen's value object, with its filter as the screen set it. */
	public static List<String> prompt(String action, String classCode) throws Throwable {
		return rows(op("Prompt", "initial", "activitycode", action, "MClassCode", classCode));
	}

	/** Picks a value object for a reference of the screen's value object as the picker does (its list, then select). */
	public static void pick(String action, String classCode, String relation, String oid) throws Throwable {
		prompt(action, classCode);
		assertEquals(null, error(op("Prompt", "select", "activitycode", action, "MClassCode", classCode, "oid", oid, "relation", relation)));
	}

	/**
	 * An approval process on a screen's activity, designed as the process designer saves one: the
	 * voucher filled on the screen goes to Li's approval (an audit activity on its class) and ends
	 * when Li agrees; a save on the screen is then a submission.
	 */
	public static void approvalProcess(String action, String classCode) throws Throwable {
		admin();
		BfpDao dao = (BfpDao) StartSupport.bean("bfpDao");
		dao.executeBySQL("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES (?, ?, ?, 3, 0, 0, 1, 1, 0, ?, 'MUM_Audit')", new Object[] { "MA_" + action + "Audit", action + "Audit", action + "审批", "MC_" + classCode });
		dao.executeBySQL("INSERT INTO TMAUDITACTIVITY (FOID, FMACTIVITY, FAPPEND, FCANSEE) VALUES (?, ?, 1, 1)", new Object[] { "MAU_" + action + "Audit",
				"MA_" + action + "Audit" });
		String logInNo = (String) StartSupport.signIn("oaadmin", "oaadmin").attributes.get("logInNo");
		WfProcessDomain domain = (WfProcessDomain) StartSupport.bean("wfProcessDomain");
		domain.initial(logInNo);
		WfProcess p = new WfProcess();
		p.setCode(action + "_FLOW");
		p.setName(action + "审批流程");
		p.setStatus((short) 3);
		p.setOprStatus((short) 1);
		p.setMClass(mClass(logInNo, "WfProcess"));
		TransactionManager tm = TransactionManager.start();
		try {
			domain.save(p);
			WfStarter start = node(new WfStarter(), 1, "start", "开始");
			WfProcessor fill = node(new WfProcessor(), 2, "fill", "填报");
			fill.setActivity(activity("MA_" + action));
			WfProcessor approve = node(new WfProcessor(), 2, "approve", "审批");
			approve.setActivity(activity("MA_" + action + "Audit"));
			approve.setPermission(false);
			WfParticipator who = new WfParticipator();
			who.setType((short) 3);
			UserVO li = new UserVO();
			li.setOid(USER_LI);
			who.setUser(li);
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

	/** Li agrees to the mail waiting for him on a voucher, as the approval service takes it. */
	public static void approve(String action, String classCode, String voucherOid, String opinion) throws Throwable {
		ServiceInvoker approver = (ServiceInvoker) StartSupport.signIn("oali", "oali").attributes.get("serviceInvoker");
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(value("select FOID from TWFBIZMAIL where FSRCOID = ? and FSTATUS = 1", voucherOid), String.class));
		WfBizMailVO mail = (WfBizMailVO) approver.servcieInvoker(action + "Audit", "findWfBizMailByPrimaryKey", params);
		IBfpValueObject voucher = mail.getBizData();
		voucher.setMClass(mClass(approver.getLogInNo(), classCode));
		voucher.setAddInfo("isWorkFlow", Boolean.TRUE);
		WfAuditVO audit = new WfAuditVO();
		audit.setMClass(mClass(approver.getLogInNo(), "WfAudit"));
		audit.setOprStatus((short) 1);
		audit.setResult((short) 1);
		audit.setOpinion(opinion);
		audit.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		audit.setHandler("李主任");
		audit.setBizData(voucher);
		audit.setAddInfo("bizMail", mail);
		audit.setMetaClass(voucher.getMClass());
		audit.setSrcBizMailOid(mail.getOid());
		audit.setSrcOid(voucher.getOid());
		audit.setCompany(voucher.getCompany());
		audit.setActivity(((WfProcessor) mail.getDestNode()).getActivity());
		params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(audit, WfAuditVO.class));
		approver.servcieInvoker(action + "Audit", "auditSubmit", params);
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

	static Object[] fields(String prefix, Object... values) {
		Object[] more = new Object[values.length];
		for (int i = 0; i < values.length; i += 2) {
			more[i] = prefix + values[i];
			more[i + 1] = values[i + 1];
		}
		return more;
	}

	/**
	 * A form saved as its page saves it: every grid of the form (the screen's getEditDetailProperty) asked and its rows posted
	 * back as received, the row whose <key> is <match> given a value, with the form's other fields; the page it answers with.
	 */
	public static String savedWithEveryGrid(String action, String grids, String key, String match, String property, String value, String... more)
			throws Throwable {
		List<String> p = new ArrayList<String>(Arrays.asList(more));
		for (String g : grids.split(",")) {
			multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + g + "\",\"edit\":true,\"readOnly\":false}");
			JSONArray rows = JSONObject.fromObject(multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", g)).getJSONArray("rows");
			for (Object o : rows) {
				if (match.equals(((JSONObject) o).opt(key))) {
					((JSONObject) o).put(property, value);
				}
			}
			p.add("JsonDataSrc_" + g);
			p.add(rows.toString());
		}
		return multipart(action, "save", p.toArray(new String[0]));
	}

	/** The first error a page shows (action errors, or a page event's errors), null when there is none. */
	public static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		if (i >= 0) {
			i = page.indexOf("<li>", i);
			return page.substring(i + 4, page.indexOf("</li>", i)).replaceAll("<[^>]+>", "").trim();
		}
		i = page.indexOf("\"errors\":[\"");
		return i < 0 ? null : page.substring(i + 11, page.indexOf("\"", i + 11));
	}
}
