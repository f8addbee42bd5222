package org.evlaren.web;

import static org.evlaren.web.ExcelTransferTest.match;
import static org.evlaren.web.QueryReportTemplatesTest.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The generic views as a user follows them: the parameters a screen appends to its result name carried to the frames of
 * its form, a jq-grid report shown as a tree, a plan board listing the nodes its services answer.
 */
public class GenericViewsTest {

	private static Client client;

	@BeforeClass
	public static void signIn() throws Throwable {
		client = WebSupport.signIn("admin", "admin");
		assertNotNull("admin signs in through logIn", client);
	}

	/**
	 * A new cost sheet (A_ECost, CostSuperMain) of a project of its own picked in the screen's project tree,
	 * and a forward cost of that project with a line (IntendingCost, FlexSuperMain) opened from its list: the frame of their
	 * lines, whose result the screens name with the link's shareType, reaches their line list (the forward cost's line in
	 * it). A sign-in of its own keeps the picked project to itself.
	 */
	@Test
	public void costFormsFramesReachTheirLineLists() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WDR7EP', 'WDR7EP', 'WDR7费用苑', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TINTENDINGCOST (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WDR7IC', 'WDR7IC', 'WDR7待发生', 'WDR7EP', 1, '_DefaultCompanyOId')");
		sql("INSERT INTO TINTENDINGCOSTLINE (FOID, FPARENT, FAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('WDR7ICL', 'WDR7IC', 7300, 1, '_DefaultCompanyOId')");
		Client me = WebSupport.signIn("admin", "admin");
		WebSupport.get(me, "/A_ECost.action?operation=initial&activitycode=A_ECost");
		WebSupport.post(me, "/A_ECost.action", WebSupport.params("operation", "clickNode", "activitycode", "A_ECost", "proOid", "WDR7EP"));
		WebSupport.get(me, "/IntendingCost.action?operation=initial&activitycode=IntendingCost");
		String[][] screens = { { "A_ECost", "create", "eCostLine", null }, { "IntendingCost", "modify&oid=WDR7IC", "intendingCostLine", "WDR7ICL" } };
		for (String[] screen : screens) {
			Response form = WebSupport.get(me, "/" + screen[0] + ".action?operation=" + screen[1] + "&activitycode=" + screen[0]);
			assertTrue(form.toString(), form.body.contains("<body class=\"form\">"));
			String src = match(form.body, "name=\"lines_" + screen[2] + "\" src=\"([^\"]+)\"").replace("&amp;", "&");
			Response lines = WebSupport.get(me, src);
			assertTrue(src + ": " + lines, lines.status == 200 && lines.body.contains("<body class=\"detaillist\">")
					&& (screen[3] == null || lines.body.contains("name=\"row\" value=\"" + screen[3] + "\"")));
		}
	}

	/**
	 * 开盘统计 (a jq-grid report of a tree of companies, projects and buildings) opened from its menu leaf: with the
	 * grid parameters its page gives, the grid answers the building of a project of its own under its project, and the
	 * project under its company.
	 */
	@Test
	public void openingStatisticsShownAsATree() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('WDR7OP', 3, '_DefaultCompanyOId', 'WDR7OP', 'WDR7开盘苑')");
		sql("INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('WDR7OB', 3, '_DefaultCompanyOId', 'WDR7OB', 'WDR7一栋', 'WDR7OP')");
		sql("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FBUILDAREA, FAMOUNT, FOPENINGDATE) VALUES"
				+ " ('WDR7OR1', 3, '_DefaultCompanyOId', 'WDR7O-1', '1', 'WDR7OP', 'WDR7OB', 100, 1000000, '2046-07-10')");
		Response menu = WebSupport.get(client, "/activity?activityCode=VirtualMain&nodeCode=MENU_OpeningStatisReport%24OpeningStatisReport");
		String url = java.net.URLDecoder.decode(menu.location.substring(menu.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		Response page = WebSupport.get(client, "/" + url);
		String tagParams = match(page.body, "call\\('getJqGridModel', \\{isAjaxEvent: 'true', tagParams: '([^']+)'");
		assertTrue(tagParams, report("search", "isUiEvent", "true").body.contains("\"errors\":[]"));
		assertTrue(report("getJqGridModel", "isAjaxEvent", "true", "tagParams", tagParams).body.contains("\"colModel\""));
		Response data = report("getJqGridData", "isAjaxEvent", "true");
		assertTrue(data.body, data.body.trim().startsWith("{\"") && data.body.contains("\"rows\""));
		Map<String, JSONObject> byName = new LinkedHashMap<String, JSONObject>();
		JSONArray rows = JSONObject.fromObject(data.body).getJSONArray("rows");
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			byName.put(row.optString("buildingName").isEmpty() ? row.optString("company") : row.optString("buildingName"), row);
		}
		JSONObject building = byName.get("WDR7一栋"), project = byName.get("WDR7开盘苑");
		assertNotNull(byName.keySet().toString(), building);
		assertEquals(Boolean.TRUE, building.get("leaf_field"));
		assertEquals(project.getString("id_field"), building.getString("parent_id_field"));
		assertEquals("1 1 3", building.get("tpfNums") + " " + project.get("tpfNums") + " " + building.get("level_field"));
	}

	/**
	 * The plan board (RIMPlanBoard) of a project of its own with a released plan of one task: the fishbone view
	 * (yugutu, getfishboneDiagram) lists the task with its project, dates and state; the all-element view (quanyaosu,
	 * getAllElements) lists the task under its responsible department.
	 */
	@Test
	public void planBoardListsItsNodes() throws Throwable {
		String c = "3, '_DefaultCompanyOId'";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WDR7PRJ', 'WDR7PRJ', 'WDR7花园', " + c + ")");
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FTYPE, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('WDR7DEP', 'WDR7DEP', 'WDR7工程部', 2, 'WDR7DEP', 1, " + c + ")");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WDR7PP', 'WDR7PP', 'WDR7总体计划', 'WDR7PRJ', " + c + ")");
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FNAME, FPARENT, FCONTROLLEVEL, FISMILESTONE, FWHETHERTEMPLATE, FRESPONSEDEPART, FPLANBEGINDATE, FPLANENDDATE,"
				+ " FSTRUID, FSTATUS, FCOMPANYOID) VALUES ('WDR7PPL', 'WDR7桩基', 'WDR7PP', 1, 0, 0, 'WDR7DEP', DATE '2074-01-01', DATE '2074-03-31', '0001', " + c + ")");
		String keep = "&activitycode=RIMPlanBoard&nodeCode=MENU_RIMPlanBoard%24RIMPlanBoard&virtual=true";
		WebSupport.get(client, "/RIMPlanBoard.action?operation=initial" + keep);
		String fishbone = WebSupport.get(client, "/RIMPlanBoard.action?operation=yugutu&oid=WDR7PRJ" + keep).toString();
		List<String> task = cells(fishbone, "WDR7桩基");
		assertTrue(fishbone, task.containsAll(java.util.Arrays.asList("WDR7花园", "WDR7工程部", "2074-01-01 00:00:00", "2074-03-31 00:00:00", "未开始")));
		String all = WebSupport.get(client, "/RIMPlanBoard.action?operation=quanyaosu&oid=WDR7PRJ" + keep).toString();
		assertTrue(all, cells(all, "WDR7工程部").contains("WDR7花园") && all.matches("(?s).*<td>WDR7工程部</td>.*<table.*<td>WDR7桩基</td>.*"));
	}

	/** The cells of the board's row that holds a cell of this text. */
	static List<String> cells(String page, String text) {
		List<String> l = new ArrayList<String>();
		String row = match(page, "(<tr>(?:(?!<tr>).)*<td>" + text + "</td>(?:(?!</tr>).)*</tr>)");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<td>([^<]*)</td>").matcher(row);
		while (m.find()) {
			l.add(m.group(1));
		}
		return l;
	}

	/** An operation of 开盘统计 as its page calls it (multipart, its condition fields: July 2046). */
	static Response report(String operation, String... kv) throws Exception {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", operation);
		fields.put("activitycode", "OpeningStatisReport");
		fields.put("virtual", "true");
		fields.put("voucherDate_GTE", "2046-07-01");
		fields.put("voucherDate_LTE", "2046-07-31");
		fields.put("amountCom", "1,2,3,4");
		for (int i = 0; i < kv.length; i += 2) {
			fields.put(kv[i], kv[i + 1]);
		}
		return WebSupport.upload(client, "/OpeningStatisReport.action", fields, null, null, null);
	}
}
