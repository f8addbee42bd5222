package org.evlaren.web;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.Test;

/**
 * Every activity opens: each menu leaf's link, as the console builds it
 * (activity?activityCode=..&nodeCode=<leaf oid>$<leaf code>[&<FURL after "?">]; reports through activity
 * VirtualMain), and each activity no leaf points at, goes through the dispatcher to its screen's
 * initial, which answers a page and not the error page; NEED_STAFF, screens that take the signed-in
 * user's staff record, open as a user with one. STILL_FAILING holds the screens whose initial
 * still fails for a reason a part's issue owns, with that reason; the part issues empty it.
 */
public class AllActivitiesTest {

	/** part, screen (menu leaf code or activity code), why its initial fails. */
	static final String[][] STILL_FAILING = {
		{ "008_evlaren", "ExpressionDefineGuide", "a prompt: needs the calling screen's class" },
		{ "015_costmanagement", "CostAccounting", "a contract's dialog: opens with costAccount and the contract (CostJobsTest), not by initial" },
		{ "026_officesystem", "WorkItemTemplateTypeSimpleTree", "opens from WorkItem (its context and parameter WorkItemTemplateType)" },
		{ "034_system", "A_Register", "calls the licence check (no licence ships)" },
		{ "034_system", "PrtmodelPrompt", "a prompt: needs the calling screen's value object" },
		{ "034_system", "WfProcessMnt", "the process view an audited voucher's audit information links: opens with processView, the process and the voucher (WorkflowTest), not by initial" },
	};

	/** Screens whose initial takes the signed-in user's staff record (admin has none): opened as a user with one. */
	static final List<String> NEED_STAFF = Arrays.asList("A_ContractMonthFinancing", "A_ContractMonthFinancingQuery", "AccidentRecord",
			"StaffBorrow", "AttendanceSet", "DocumentView", "MessageReview", "SealApply", "WorkLog", "MonthPlanAdjust", "MonthPlanSummary");

	@Test
	public void everyActivityOpens() throws Throwable {
		Client client = WebSupport.signIn("admin", "admin");
		assertNotNull("admin signs in through logIn", client);
		Client staff = BudgetJobsTest.staffUser("AAS", "aasadmin", "王员工", "00019011").client;
		Map<String, String> links = new LinkedHashMap<String, String>();
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			ResultSet rs = con.createStatement().executeQuery("select m.FOID, m.FCODE, m.FURL, a.FCODE from TMMENU m"
					+ " join TMACTIVITY a on a.FOID = m.FMACTIVITY where m.FLEAF = 1 order by m.FSTRUID");
			while (rs.next()) {
				String furl = rs.getString(3);
				links.put(rs.getString(2), "activityCode=" + rs.getString(4) + "&nodeCode=" + rs.getString(1) + "%24" + rs.getString(2)
						+ (furl != null && furl.startsWith("?") ? "&" + furl.substring(1) : ""));
			}
			rs = con.createStatement().executeQuery("select a.FCODE from TMACTIVITY a where a.FCODE <> 'VirtualMain'"
					+ " and not exists (select 1 from TMMENU m where m.FMACTIVITY = a.FOID)");
			while (rs.next()) {
				links.put(rs.getString(1), "activityCode=" + rs.getString(1));
			}
		} finally {
			con.close();
		}
		assertTrue("menu leaves and activities: " + links.size(), links.size() > 1400);
		Map<String, String> listed = new LinkedHashMap<String, String>();
		for (String[] s : STILL_FAILING) {
			listed.put(s[1], s[0] + ": " + s[2]);
		}
		List<String> failing = new ArrayList<String>();
		List<String> opening = new ArrayList<String>();
		for (Map.Entry<String, String> e : links.entrySet()) {
			String error = initialError(NEED_STAFF.contains(e.getKey()) ? staff : client, e.getValue());
			if (error != null && !listed.containsKey(e.getKey())) {
				failing.add(e.getKey() + " (" + e.getValue() + "): " + error);
			} else if (error == null && listed.containsKey(e.getKey())) {
				opening.add(e.getKey());
			}
		}
		if (!opening.isEmpty()) {
			System.out.println("opening now, may leave STILL_FAILING: " + opening);
		}
		assertTrue(failing.size() + " screens whose initial fails:\n" + String.join("\n", failing), failing.isEmpty());
	}

	/** null when the link's screen answers a page, else what it answered. */
	static String initialError(Client client, String link) throws Exception {
		Response r = WebSupport.get(client, "/activity?" + link);
		if (r.location == null || !r.location.contains("url=")) {
			return "dispatcher: " + r.status + " " + r.body;
		}
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		Response page = WebSupport.get(client, "/" + url);
		if (page.status == 200 && !page.body.contains("<body class=\"error\"")) {
			return null;
		}
		String text = page.body.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
		return page.status + " " + (text.length() > 300 ? text.substring(0, 300) : text);
	}

	/** The project subject templates' create makes a voucher of their class, which must be a project one (PSubjectHdVoucherMain:192). */
	@Test
	public void projectSubjectTemplatesCreate() throws Throwable {
		Client client = WebSupport.signIn("admin", "admin");
		for (String screen : new String[] { "PSubjectHdVoucher", "PSubjectVoucherWithAttachment" }) {
			assertNull(screen, initialError(client, "activityCode=" + screen));
			Response page = WebSupport.get(client, "/" + screen + ".action?operation=create&activitycode=" + screen);
			String text = page.body.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
			assertTrue(screen + ": " + text.substring(0, Math.min(300, text.length())), page.status == 200 && !page.body.contains("<body class=\"error\""));
		}
	}
}
