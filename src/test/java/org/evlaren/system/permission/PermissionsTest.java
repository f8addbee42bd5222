package org.evlaren.system.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.evlaren.officesystem.OfficeSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Roles and permissions: role types and roles are kept on their screens and a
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

	/** From the role's side (Role_User): a role's users are picked on the same screen. */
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
		// and offers its operations with the inputs they read: the role picked (currentOid), the users kept (selected)
		assertTrue(r.body, r.body.contains("value=\"userlist\"") && r.body.contains("name=\"currentOid\"") && r.body.contains("name=\"selected\""));
		// the roles' list opens on its first role; then the role is picked
		Screens.post("PermissionAuthorizeMnt", "userlist", "auType", "1");
		Screens.post("PermissionAuthorizeMnt", "userlist", "auType", "1", "currentOid", "ROLE_AUDITOR");
		assertEquals("true", Screens.ajax("PermissionAuthorizeMnt", "confirm", "auType", "1", "currentOid", "ROLE_AUDITOR",
				"selected", "BFPUSERSUNJIU0001|孙九,BFPUSERZHOUSHI001|周十"));
		assertEquals(Arrays.asList((Object) "BFPUSERSUNJIU0001", "BFPUSERZHOUSHI001"), Screens.column("select p.FAUTHORIZABLEOID from TPERMISSIONAUTHORIZEROLEREL r"
				+ " join TPERMISSIONAUTHORIZE p on p.FOID = r.FPERMISSIONAUTHORIZEOID where r.FROLEOID = 'ROLE_AUDITOR' order by p.FAUTHORIZABLEOID"));
	}

	/**
	 * Work delegation: Li delegates car applications of his department to another user from the
	 * WorkAuthorize screen (an overlapping second one refused); a car application waiting for Li's
	 * approval then reaches the bailee too.
	 */
	@Test
	public void workIsDelegatedToAnotherUser() throws Throwable {
		OfficeSupport.admin();
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FCOMPANYOID, FSTATUS, FADMIN, FFORBID, FTYPE) values"
				+ " ('BFPUSERWUSHIER001', 'wushier', '吴十二', '_DefaultCompanyOId', 3, 0, 1, 1)");
		WebSupport.Client li = WebSupport.signIn("oali", "oali");
		java.time.LocalDate today = java.time.LocalDate.now();
		WebSupport.post(li, "/WorkAuthorize.action", WebSupport.params("operation", "initial", "activitycode", "WorkAuthorize"));
		for (int i = 0; i < 2; i++) {
			WebSupport.post(li, "/WorkAuthorize.action", WebSupport.params("operation", "create", "activitycode", "WorkAuthorize"));
			String page = WebSupport.post(li, "/WorkAuthorize.action", WebSupport.params("operation", "save", "activitycode", "WorkAuthorize",
					"model.oprValueObject.bailee.oid", "BFPUSERWUSHIER001", "model.oprValueObject.startDate", today.minusDays(i * 5),
					"model.oprValueObject.endDate", today.plusDays(30 + i * 5), "businessMClass", "MC_CarApply", "department", OfficeSupport.DEPT)).body;
			if (i == 1) {
				assertTrue(page, page.contains("在授权期间内已经进行过授权，不能再次授权！"));
			}
		}
		assertEquals(Arrays.asList((Object) OfficeSupport.USER_LI + "|MC_CarApply|" + OfficeSupport.DEPT), Screens.column("select w.FCONSIGNOR || '|' || l.FBUSINESSMCLASS || '|' || d.FDEPT"
				+ " from TWORKAUTHORIZE w join TWORKAUTHORIZELINE l on l.FPARENT = w.FOID join TWORKAUTHORIZEDEPT d on d.FPARENT = l.FOID where w.FBAILEE = 'BFPUSERWUSHIER001'"));

		// car applications filled on a second activity of their screen go to Li's approval
		Screens.sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES ('MA_CarApplyWA', 'CarApplyWA', '用车申请审批', 1, 0, 0, 1, 1, 0, 'MC_CarApply', 'MUM_CarApply')");
		OfficeSupport.approvalProcess("CarApplyWA", "CarApply");
		WebSupport.post(OfficeSupport.admin(), "/CarApply.action", WebSupport.params("operation", "create", "activitycode", "CarApplyWA"));
		WebSupport.post(OfficeSupport.admin(), "/CarApply.action", WebSupport.params("operation", "save", "activitycode", "CarApplyWA",
				"model.oprValueObject.voucherID", "YC-WA12", "model.oprValueObject.applyPerson.oid", OfficeSupport.STAFF, "model.oprValueObject.department.oid",
				OfficeSupport.DEPT, "model.oprValueObject.startTime", "2030-02-10 09:00:00", "model.oprValueObject.endTime", "2030-02-10 18:00:00"));
		assertEquals(Arrays.asList((Object) "BFPUSERWUSHIER001", OfficeSupport.USER_LI), Screens.column("select p.FWFMAILPARTICIPATOROID from TWFBIZMAIL m"
				+ " join TWFMAILPARTICIPATOR p on p.FPARENT = m.FOID join TCARAPPLY c on c.FOID = m.FSRCOID where c.FVOUCHERID = 'YC-WA12' and m.FSTATUS = 1"
				+ " order by p.FWFMAILPARTICIPATOROID"));
	}

	/** A second delegation of the same work to the same user, starting on the same day, is refused. */
	@Test
	public void aDelegationStartingTheSameDayIsRefused() throws Throwable {
		OfficeSupport.admin();
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FCOMPANYOID, FSTATUS, FADMIN, FFORBID, FTYPE) values"
				+ " ('BFPUSERZHENGSS001', 'zhengshisan', '郑十三', '_DefaultCompanyOId', 3, 0, 1, 1)");
		WebSupport.Client li = WebSupport.signIn("oali", "oali");
		java.time.LocalDate today = java.time.LocalDate.now();
		WebSupport.post(li, "/WorkAuthorize.action", WebSupport.params("operation", "initial", "activitycode", "WorkAuthorize"));
		for (int i = 0; i < 2; i++) {
			WebSupport.post(li, "/WorkAuthorize.action", WebSupport.params("operation", "create", "activitycode", "WorkAuthorize"));
			String page = WebSupport.post(li, "/WorkAuthorize.action", WebSupport.params("operation", "save", "activitycode", "WorkAuthorize",
					"model.oprValueObject.bailee.oid", "BFPUSERZHENGSS001", "model.oprValueObject.startDate", today,
					"model.oprValueObject.endDate", today.plusDays(10 + i * 10), "businessMClass", "MC_CarApply", "department", OfficeSupport.DEPT)).body;
			if (i == 1) {
				assertTrue(page, page.contains("在授权期间内已经进行过授权，不能再次授权！"));
			}
		}
		assertEquals(1, Screens.column("select FOID from TWORKAUTHORIZE where FBAILEE = 'BFPUSERZHENGSS001'").size());
	}
}
