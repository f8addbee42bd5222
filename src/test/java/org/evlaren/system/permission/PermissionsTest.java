package org.evlaren.system.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Roles and permissions (issue 28, P35): role types and roles are kept on their screens and a
 * user gets roles on the permission assignment screen; a role's rights on the menu's activities
 * are picked from the console's menu, which is read behind the licence (none here).
 */
public class PermissionsTest {

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
	}

	@Test
	public void rolesAreKeptAndAssignedToUsers() throws Throwable {
		Screens.open("RoleType");
		Screens.post("RoleType", "create");
		Screens.post("RoleType", "save", "model.oprValueObject.code", "RT01", "model.oprValueObject.name", "财务类");
		Object type = Screens.value("select FOID from TROLETYPE where FNAME = '财务类'");
		assertNotNull(type);

		Screens.open("RoleMnt");
		for (String[] role : new String[][] { { "R01", "出纳" }, { "R02", "会计" } }) {
			Screens.post("RoleMnt", "create");
			Screens.post("RoleMnt", "save", "model.oprValueObject.code", role[0], "model.oprValueObject.name", role[1],
					"model.oprValueObject.roleType.oid", type);
		}
		assertEquals(Arrays.asList((Object) "出纳", "会计"), Screens.column("select FNAME from TROLE where FROLETYPE = ? order by FCODE", type));
		Object cashier = Screens.value("select FOID from TROLE where FCODE = 'R01'");
		Object accountant = Screens.value("select FOID from TROLE where FCODE = 'R02'");

		// a user of the company (a disabled one: enabled users count against the licence)
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FCOMPANYOID, FSTATUS, FADMIN, FFORBID, FTYPE) values"
				+ " ('BFPUSERQIANBA0001', 'qianba', '钱八', '_DefaultCompanyOId', 7, 0, 1, 1)");
		Screens.open("PermissionAuthorizeMnt");
		// the users' list opens on its first user; then the user is picked
		Screens.post("PermissionAuthorizeMnt", "rolelist", "auType", "1");
		Screens.post("PermissionAuthorizeMnt", "rolelist", "auType", "1", "currentOid", "BFPUSERQIANBA0001");
		assertEquals("true", Screens.ajax("PermissionAuthorizeMnt", "confirm", "auType", "1", "selected", cashier + "|出纳," + accountant + "|会计"));
		assertEquals(Arrays.asList(cashier, accountant), Screens.column("select r.FROLEOID from TPERMISSIONAUTHORIZEROLEREL r"
				+ " join TPERMISSIONAUTHORIZE p on p.FOID = r.FPERMISSIONAUTHORIZEOID where p.FAUTHORIZABLEOID = 'BFPUSERQIANBA0001' order by r.FROLEOID"));
		// one role taken away again
		Screens.post("PermissionAuthorizeMnt", "rolelist", "auType", "1", "currentOid", "BFPUSERQIANBA0001");
		assertEquals("true", Screens.ajax("PermissionAuthorizeMnt", "confirm", "auType", "1", "selected", accountant + "|会计"));
		assertEquals(Arrays.asList(accountant), Screens.column("select r.FROLEOID from TPERMISSIONAUTHORIZEROLEREL r"
				+ " join TPERMISSIONAUTHORIZE p on p.FOID = r.FPERMISSIONAUTHORIZEOID where p.FAUTHORIZABLEOID = 'BFPUSERQIANBA0001'"));

		// rights on activities are picked in the console's menu, which is read behind the licence:
		// without it the role's screen has no menu to take them from
		WebSupport.get(Screens.client(), "/mainFrame.action");
		Screens.post("RoleMnt", "modify", "oid", accountant);
		// the form posts the picked tree as JSON, multipart (the XSS filter leaves it as it is)
		Map<String, String> form = new LinkedHashMap<String, String>();
		form.put("operation", "save");
		form.put("activitycode", "RoleMnt");
		form.put("saveToCompanys", "_DefaultCompanyOId");
		form.put("selectedMenus", "[{\"menuOid\":\"MENU_RoleMnt\",\"activity\":\"MA_RoleMnt\",\"checked\":true}]");
		String refused = WebSupport.upload(Screens.client(), "/RoleMnt.action", form, null, null, null).body;
		assertTrue(refused, refused.contains("菜单项为空!"));
	}

	/** P35: from the role's side (Role_User): a role's users are picked on the same screen. */
	@Test
	public void aRoleGetsItsUsers() throws Throwable {
		Screens.sql("insert into TROLE (FOID, FCODE, FNAME, FADMIN, FPORTALROLE, FSTATUS, FCOMPANYOID) values ('ROLE_AUDITOR', 'R09', '审计', 0, 0, 3, '_DefaultCompanyOId')");
		for (String[] u : new String[][] { { "BFPUSERSUNJIU0001", "sunjiu", "孙九" }, { "BFPUSERZHOUSHI001", "zhoushi", "周十" } }) {
			Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FCOMPANYOID, FSTATUS, FADMIN, FFORBID, FTYPE) values"
					+ " ('" + u[0] + "', '" + u[1] + "', '" + u[2] + "', '_DefaultCompanyOId', 7, 0, 1, 1)");
		}
		Screens.open("PermissionAuthorizeMnt");
		WebSupport.Response r = Screens.post("PermissionAuthorizeMnt", "initial", "dimensionality", "Role_User");
		// the list of that side opens (its result carries the dimensionality)
		assertTrue(r.toString(), r.body.contains("<h1>PermissionAuthorize</h1>") && !r.body.contains("class=\"errors\""));
		// the roles' list opens on its first role; then the role is picked
		Screens.post("PermissionAuthorizeMnt", "userlist", "auType", "1");
		Screens.post("PermissionAuthorizeMnt", "userlist", "auType", "1", "currentOid", "ROLE_AUDITOR");
		assertEquals("true", Screens.ajax("PermissionAuthorizeMnt", "confirm", "auType", "1", "currentOid", "ROLE_AUDITOR",
				"selected", "BFPUSERSUNJIU0001|孙九,BFPUSERZHOUSHI001|周十"));
		assertEquals(Arrays.asList((Object) "BFPUSERSUNJIU0001", "BFPUSERZHOUSHI001"), Screens.column("select p.FAUTHORIZABLEOID from TPERMISSIONAUTHORIZEROLEREL r"
				+ " join TPERMISSIONAUTHORIZE p on p.FOID = r.FPERMISSIONAUTHORIZEOID where r.FROLEOID = 'ROLE_AUDITOR' order by p.FAUTHORIZABLEOID"));
	}

	/**
	 * P35 work delegation: the administrator delegates car applications of a department to another
	 * user from the WorkAuthorize screen; a second, overlapping delegation is refused.
	 */
	@Test
	public void workIsDelegatedToAnotherUser() throws Throwable {
		Screens.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('DEPT_WA12', 'WA12', '车队十二', '0001Z112', 2, 1, 3, '_DefaultCompanyOId')");
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FCOMPANYOID, FSTATUS, FADMIN, FFORBID, FTYPE) values"
				+ " ('BFPUSERWUSHIER001', 'wushier', '吴十二', '_DefaultCompanyOId', 3, 0, 1, 1)");
		java.time.LocalDate today = java.time.LocalDate.now();
		Screens.open("WorkAuthorize");
		for (int i = 0; i < 2; i++) {
			Screens.post("WorkAuthorize", "create");
			String page = Screens.post("WorkAuthorize", "save", "model.oprValueObject.bailee.oid", "BFPUSERWUSHIER001",
					"model.oprValueObject.startDate", today.minusDays(i * 5), "model.oprValueObject.endDate", today.plusDays(30 + i * 5),
					"businessMClass", "MC_CarApply", "department", "DEPT_WA12").body;
			if (i == 1) {
				assertTrue(page, page.contains("在授权期间内已经进行过授权，不能再次授权！"));
			}
		}
		assertEquals(Arrays.asList((Object) "_DefaultUserOID001|MC_CarApply|DEPT_WA12"), Screens.column("select w.FCONSIGNOR || '|' || l.FBUSINESSMCLASS || '|' || d.FDEPT"
				+ " from TWORKAUTHORIZE w join TWORKAUTHORIZELINE l on l.FPARENT = w.FOID join TWORKAUTHORIZEDEPT d on d.FPARENT = l.FOID where w.FBAILEE = 'BFPUSERWUSHIER001'"));
	}
}
