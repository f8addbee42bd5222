package org.evlaren.messagecenter.engine.webservice;

import static org.evlaren.crm.SalesFixture.exec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * P28 the sales report page that a WeChat follower opens from the report message (/ws/wadl/projectReport), laid out by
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
}
