package org.evlaren.messagecenter.engine.webservice;

import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * The sales report page that a WeChat follower opens from the report message (/ws/wadl/projectReport), laid out by
 * the settings file ui_app/WXMsgSetting.json.
 */
public class ProjectReportPageTest {

	/**
	 * The day report of 2046-07-01 for the follower (openid) of a staff member whose user is granted a project of its own:
	 * the project's stored report result under its name, the day's title, the customers, receipts and subscriptions in
	 * the settings' formats, no contracts; another date shows nothing of it, an unknown follower the page 404.
	 */
	@Test
	public void followersDayReportLaidOutBySettings() throws Throwable {
		WebSupport.start();
		exec("INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, FWXOPENID) VALUES ('WDR7STF', 3, '_DefaultCompanyOId', 'WDR7STF', 'WDR7员工',"
				+ " 'WDR7-OPENID')");
		exec("INSERT INTO TUSER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FSTAFF) VALUES ('WDR7USR', 'WDR7USR', 'WDR7员工', 3, '_DefaultCompanyOId', 'WDR7STF')");
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('WDR7WXP', 'WDR7WXP', 'WDR7周报苑', 3, '_DefaultCompanyOId')");
		exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('WDR7WXPA', 'WDR7WXP', 3, '_DefaultCompanyOId')");
		exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('WDR7WXPA', 'WDR7STF')");
		exec("INSERT INTO TPROJECT_REPORT_RESULT (FPROJECT, FDATE, FRESULT) VALUES ('WDR7WXP', '2046-07-01', '{\"name\":\"WDR7周报苑\",\"report\":{\"dayMap\":{"
				+ "\"cus\":{\"ld\":3,\"lf\":2,\"qt\":0,\"dzf\":1,\"gjxx\":4,\"sum\":5},\"hk\":{\"fdk\":100.5,\"dk\":200,\"total\":300.5},"
				+ "\"rg\":[{\"ptName\":\"住宅\",\"num\":1,\"buildArea\":90.5,\"amount\":905000}],\"qy\":[]}}}')");
		String page = WebSupport.get(new WebSupport.Client(), "/ws/wadl/projectReport?openid=WDR7-OPENID&date=2046-07-01&type=1").body;
		assertTrue(page, page.contains("<h3>WDR7周报苑</h3><h4>日报</h4>客户：来电 3，来访 2，电转访 1，其他 0，跟进 4，合计 5<br>"
				+ "回款：非贷款 100.5，贷款 200，合计 300.5<br>认购：<br>业态 套数 面积 金额<br>住宅 1 90.5 905000<br>签约：&nbsp;<font color='red'>无</font><br>"));
		page = WebSupport.get(new WebSupport.Client(), "/ws/wadl/projectReport?openid=WDR7-OPENID&date=2046-07-02&type=1").body;
		assertTrue(page, page.startsWith("<html>") && !page.contains("WDR7周报苑"));
		assertEquals("404", WebSupport.get(new WebSupport.Client(), "/ws/wadl/projectReport?openid=WDR7-NOBODY&date=2046-07-01&type=1").body);
	}

	/**
	 * The report by companies (setting wxopen.reportModel Company): each company sums the subscriptions of its own projects by
	 * product type, a type that only the second project of the later company reports among that company's.
	 */
	@Test
	public void companyReportSumsEachCompanysOwnProjects() throws Throwable {
		WebSupport.start();
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W88G5CA', 'W88G5CA', 'W88G5甲公司', '9885', 1, 0, 3,"
				+ " 'W88G5CA'), ('W88G5CB', 'W88G5CB', 'W88G5乙公司', '9886', 1, 0, 3, 'W88G5CB')");
		exec("INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, FWXOPENID) VALUES ('W88G5WXS', 3, '_DefaultCompanyOId', 'W88G5WXS', 'W88G5员工',"
				+ " 'W88G5-OPENID')");
		exec("INSERT INTO TUSER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FSTAFF) VALUES ('W88G5WXU', 'W88G5WXU', 'W88G5员工', 3, '_DefaultCompanyOId', 'W88G5WXS')");
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W88G5PA1', 'W88G5PA1', 'W88G5甲苑', 3, 'W88G5CA'),"
				+ " ('W88G5PB1', 'W88G5PB1', 'W88G5乙苑', 3, 'W88G5CB'), ('W88G5PB2', 'W88G5PB2', 'W88G5乙园', 3, 'W88G5CB')");
		String day = "'{\"name\":\"%s\",\"report\":{\"dayMap\":{\"cus\":{\"ld\":1,\"lf\":1,\"qt\":0,\"dzf\":0,\"gjxx\":0,\"sum\":2},"
				+ "\"hk\":{\"fdk\":0,\"dk\":0,\"total\":0},\"rg\":[{\"ptName\":\"%s\",\"num\":%s,\"buildArea\":%s,\"amount\":%s}],\"qy\":[]}}}'";
		for (String[] p : new String[][] { { "W88G5PA1", "W88G5甲苑", "商铺", "1", "10", "100" }, { "W88G5PB1", "W88G5乙苑", "住宅", "1", "20", "200" },
				{ "W88G5PB2", "W88G5乙园", "商铺", "2", "30", "300" } }) {
			exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('" + p[0] + "A', '" + p[0] + "', 3, '_DefaultCompanyOId')");
			exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('" + p[0] + "A', 'W88G5WXS')");
			exec("INSERT INTO TPROJECT_REPORT_RESULT (FPROJECT, FDATE, FRESULT) VALUES ('" + p[0] + "', '2046-08-01', "
					+ String.format(day, p[1], p[2], p[3], p[4], p[5]) + ")");
		}
		String before = hwtweb("wxopen.reportModel", "Company");
		String page;
		try {
			page = WebSupport.get(new WebSupport.Client(), "/ws/wadl/projectReport?openid=W88G5-OPENID&date=2046-08-01&type=1").body;
		} finally {
			hwtweb("wxopen.reportModel", before);
		}
		for (String[] company : new String[][] { { "W88G5甲公司", "<br>商铺 1 10 100<br>" }, { "W88G5乙公司", "<br>住宅 1 20 200<br>商铺 2 30 300<br>" } }) {
			String part = page.substring(page.indexOf("<h3>" + company[0] + "</h3>"));
			assertTrue(page, part.substring(0, part.indexOf("<h3>", 4)).contains("认购：<br>业态 套数 面积 金额" + company[1]));
		}
	}
}
