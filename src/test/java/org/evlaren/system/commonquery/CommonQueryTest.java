package org.evlaren.system.commonquery;

import static org.junit.Assert.assertEquals;

import net.sf.json.JSONObject;

import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Common query: the rights of the common query on a business object (which records
 * a user may query: own, department's, company's, ...) come from the authorizations of the user's
 * roles for the object's class and menu; without one the default rights hold.
 */
public class CommonQueryTest {

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
	}

	private static String rights(String menuOid) throws Throwable {
		return JSONObject.fromObject(Screens.ajax("CommonQuery", "getCurrentAuthorize", "mActivityOid", "MA_A_Sight", "menuOid", menuOid))
				.getString("returnValue");
	}

	@Test
	public void rightsComeFromTheRolesAuthorizations() throws Throwable {
		// the console's main frame is open, as in the browser
		WebSupport.get(Screens.client(), "/mainFrame.action");
		Screens.open("CommonQuery");
		assertEquals("0010000", rights("MENU_A_Sight"));

		// the administrator holds a role whose authorization names the sights' class on their menu
		Screens.sql("insert into TROLE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) values ('BFPROLEQUERY00001', 'RQ', '查询员', 3, '_DefaultCompanyOId')");
		Screens.sql("insert into TPERMISSIONAUTHORIZE (FOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID, FTYPE, FSTATUS, FCOMPANYOID)"
				+ " values ('BFPPAQUERY0000001', 'UserVO', '_DefaultUserOID001', 1, 3, '_DefaultCompanyOId')");
		Screens.sql("insert into TPERMISSIONAUTHORIZEROLEREL (FPERMISSIONAUTHORIZEOID, FROLEOID) values ('BFPPAQUERY0000001', 'BFPROLEQUERY00001')");
		Screens.sql("insert into TCOMMONQUERYAUTHORIZE (FOID, FABLEMETAVALUE, FABLEOID, FSTATUS, FCOMPANYOID)"
				+ " values ('BFPCQAUTHORIZE001', 'RoleVO', 'BFPROLEQUERY00001', 3, '_DefaultCompanyOId')");
		Screens.sql("insert into TCOMMONQUERYAUTHORIZELINE (FOID, FPARENT, FMETACLASS, FMENUOID, FQUERYAUTHORIZE, FINDEX)"
				+ " values ('BFPCQAUTHLINE0001', 'BFPCQAUTHORIZE001', 'MC_Sight', 'MENU_A_Sight', '1100001', 0)");
		PreReadingManager._singleton().clearFromCache("roles");
		try {
			Screens.open("CommonQuery");
			assertEquals("1100001", rights("MENU_A_Sight"));
			// another menu of the same activity: the default rights
			assertEquals("0010000", rights("MENU_OTHER"));
		} finally {
			// the administrator without the role again
			Screens.sql("delete from TPERMISSIONAUTHORIZEROLEREL where FPERMISSIONAUTHORIZEOID = 'BFPPAQUERY0000001'");
			Screens.sql("delete from TPERMISSIONAUTHORIZE where FOID = 'BFPPAQUERY0000001'");
			PreReadingManager._singleton().clearFromCache("roles");
		}
	}

	@Test
	public void confirmSaveMakesTheAuthorizationLine() throws Throwable {
		Screens.open("CommonQueryAuthorize");
		// the page posts the authorizable (a staff) with one line (entity, menu, rights); the answer is the saved data with its oids
		String saved = JSONObject.fromObject(Screens.ajax("CommonQueryAuthorize", "confirmSave", "pageData",
				"[{\"authorizable\":{\"oid\":\"W8LSTAFF1\",\"MClassValueObjectCode\":\"StaffVO\"},"
						+ "\"commonQueryAuthorizeLine\":[{\"metaClassOid\":\"MC_Staff\",\"queryAuthorize\":\"W8L1101\",\"menuOid\":\"W8LMENU1\"}]}]"))
				.getString("returnValue");
		assertEquals("MC_Staff;W8L1101", Screens.value("select l.FMETACLASS || ';' || l.FQUERYAUTHORIZE from TCOMMONQUERYAUTHORIZELINE l"
				+ " join TCOMMONQUERYAUTHORIZE h on l.FPARENT = h.FOID where l.FMENUOID = ? and h.FAUTHORIZABLEOID = ?", "W8LMENU1", "W8LSTAFF1"));
		assertEquals(Screens.value("select FOID from TCOMMONQUERYAUTHORIZELINE where FMENUOID = ?", "W8LMENU1"),
				net.sf.json.JSONArray.fromObject(saved).getJSONObject(0).getJSONArray("commonQueryAuthorizeLine").getJSONObject(0).getString("oid"));
	}
}
