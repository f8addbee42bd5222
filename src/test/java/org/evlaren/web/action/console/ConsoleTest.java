package org.evlaren.web.action.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.net.URLEncoder;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The console over HTTP for a signed-in user: a menu click goes through the activity
 * dispatcher into the main frame (top bar, menu, the screen), the top bar's company switch and design
 * view, the navigation (product, a module's tree of the activities the user's roles grant), the
 * worksheet and the about page. The top bar's normal
 * view reads the licence and refuses without one, as the menu does.
 */
public class ConsoleTest {

	private static Client admin;

	@BeforeClass
	public static void start() throws Throwable {
		admin = WebSupport.signIn("admin", "admin");
	}

	@Test
	public void menuClickOpensTheScreenInTheMainFrame() throws Exception {
		Response r = WebSupport.get(admin, "/activity?activityCode=MessageMnt&nodeCode=MENU_MessageMnt%24MessageMnt");
		assertEquals(r.toString(), 302, r.status);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8");
		assertEquals("MessageMnt.action?operation=initial&activitycode=MessageMnt&nodeCode=MENU_MessageMnt%24MessageMnt", url);
		Response frame = WebSupport.get(admin, r.location.substring(r.location.indexOf("/mainFrame.action")));
		assertTrue(frame.body, frame.body.contains("/top.action?operation=inital") && frame.body.contains("/loadMenu.action?operation=load")
				&& frame.body.contains("/MessageMnt.action?operation=initial&amp;activitycode=MessageMnt&amp;nodeCode=MENU_MessageMnt%24MessageMnt"));
		// a value passed through keeps its '&' and characters inside the frame's url
		r = WebSupport.get(admin, "/activity?activityCode=MessageMnt&title=" + URLEncoder.encode("甲&乙", "UTF-8"));
		url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8");
		assertTrue(url, url.contains("&title=" + URLEncoder.encode("甲&乙", "UTF-8")));
		// without a screen the frame opens the worksheet, which has no default tab here
		assertTrue(WebSupport.get(admin, "/mainFrame.action").body.contains("/worksheet.action?operation=inital"));
		Response sheet = WebSupport.get(admin, "/worksheet.action?operation=inital");
		assertTrue(sheet.body, sheet.body.contains("<dt>defualtTab</dt><dd>false</dd>"));
	}

	@Test
	public void topBarSwitchesCompanyAndStopsAtTheLicence() throws Exception {
		Response top = WebSupport.get(admin, "/top.action?operation=inital");
		assertTrue(top.body, StartSupport.isLicenceRefusal(top.body) && top.body.contains("class=\"error\""));
		Response design = WebSupport.get(admin, "/top.action?operation=design");
		assertTrue(design.body, design.body.contains("selected value='_DefaultCompanyOId'&gt;&#38598;&#22242;&#20844;&#21496;&lt;/option&gt;"));
		assertEquals("true", WebSupport.get(admin, "/top.action?operation=changeCompany&selected=_DefaultCompanyOId").body);
	}

	@Test
	public void navigationShowsTheModuleTreeAndTheProduct() throws Exception {
		Response nav = WebSupport.get(admin, "/navigation.action?operation=inital&packagecode=org.evlaren.personaldesk.dg_personaldesk");
		assertTrue(nav.body, nav.body.contains("<dt>productInfo</dt><dd>evlaren ERP1.0</dd>"));
		// the menu service keeps the activities of the user's roles: the administrator has none here
		assertTrue(nav.body, nav.body.contains("<div class=\"tree\"></div>"));
		Response about = WebSupport.get(admin, "/about.action?operation=inital");
		assertTrue(about.body, about.body.contains("<dt>aboutInfo</dt><dd>evlaren 1.0<br></dd>"));
	}
}
