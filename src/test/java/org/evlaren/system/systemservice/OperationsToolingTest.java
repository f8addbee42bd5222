package org.evlaren.system.systemservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.companion.CompanionServiceHost;

/**
 * Operations tooling: the companion services of services.json (beside the
 * settings files) are listed, health-checked, stopped and started over HTTP (here the companion
 * services' stand-in stubs.companion, which keeps whether each runs), and their address is changed; the online
 * update's screen tells the version, keeps its settings and backs the database up.
 */
public class OperationsToolingTest {

	private static CompanionServiceHost companion;

	private static File services;

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
		companion = new CompanionServiceHost().start(0);
		services = new File(new File(OperationsToolingTest.class.getClassLoader().getResource("bfpweb.properties").toURI()).getParentFile(), "services.json");
		// the file is GBK, as the screen reads and writes it
		FileUtils.write(services, ("[{\"id\":\"report\",\"name\":\"报表服务\",\"url\":\"" + companion.url("/report")
				+ "\",\"healthcheck\":\"health\",\"start\":\"/start\",\"stop\":\"stop\"},"
				+ "{\"id\":\"files\",\"name\":\"文件服务\",\"url\":\"files\",\"healthcheck\":\"health\"}]").getBytes("GBK"));
	}

	@AfterClass
	public static void stop() {
		companion.stop();
		services.delete();
	}

	/** An operation of the screen as its page's script calls it (an ajax event: the answer is the text written). */
	private static String call(String operation, Object... params) throws Throwable {
		return ajax("A_SystemService", operation, params);
	}

	private static String ajax(String action, String operation, Object... params) throws Throwable {
		Object[] kv = new Object[params.length + 2];
		kv[0] = "virtual";
		kv[1] = String.valueOf("UpdateOnline".equals(action));
		System.arraycopy(params, 0, kv, 2, params.length);
		return Screens.ajax(action, operation, kv);
	}

	@Test
	public void companionServicesAreCheckedStoppedAndStarted() throws Throwable {
		List list = Jacksons.toList(call("getServices"));
		assertEquals(2, list.size());
		assertEquals("报表服务", ((Map) list.get(0)).get("name"));
		assertEquals(companion.url("/report"), ((Map) list.get(0)).get("url"));
		// a service of this program: its address below the program's own
		assertEquals(WebSupport.baseUrl() + "/files", ((Map) list.get(1)).get("url"));
		assertEquals("true", call("testUrl", "id", "report"));
		assertEquals("true", call("stopService", "id", "report"));
		assertEquals("false", call("testUrl", "id", "report"));
		assertEquals("true", call("startService", "id", "report"));
		assertEquals("true", call("testUrl", "id", "report"));
		// nothing answers there
		assertEquals("false", call("testUrl", "id", "files"));

		assertEquals("true", call("updateService", "id", "files", "url", companion.url("/files")));
		String file = FileUtils.read(services, "GBK");
		assertTrue(file, file.contains(companion.url("/files")) && file.contains("文件服务"));
		assertEquals("true", call("testUrl", "id", "files"));
	}

	/** An id that names no service of services.json: the screen answers "false" and the file stays as it was. */
	@Test
	public void unknownServiceIsAnsweredFalse() throws Throwable {
		String file = FileUtils.read(services, "GBK");
		assertEquals("false", call("testUrl", "id", "mail"));
		assertEquals("false", call("updateService", "id", "mail", "url", companion.url("/mail")));
		assertEquals(file, FileUtils.read(services, "GBK"));
	}

	@Test
	public void onlineUpdateScreenTellsTheVersionKeepsItsSettingsAndBacksUp() throws Throwable {
		assertEquals("{\"current\":\"1.0.0.0.0\",\"last\":\"offline\"}", ajax("UpdateOnline", "checkVersion"));
		Map settings = Jacksons.toMap(ajax("UpdateOnline", "getSettings"));
		assertEquals(Boolean.FALSE, settings.get("auto"));
		assertEquals("RISERPServer", settings.get("serverName"));
		assertEquals(Boolean.TRUE, Jacksons.toMap(ajax("UpdateOnline", "updateSetting", "prop", "auto", "enable", "true")).get("auto"));
		assertEquals("evlaren", Jacksons.toMap(ajax("UpdateOnline", "updateSetting", "prop", "serverName", "value", "evlaren")).get("serverName"));
		assertEquals(Boolean.TRUE, Screens.value("select FAUTO from TUPDATEONLINE"));
		assertEquals("evlaren", Screens.value("select FSERVERNAME from TUPDATEONLINE"));

		List backups = Jacksons.toList(ajax("UpdateOnline", "backupdb"));
		Map version = (Map) backups.get(0);
		assertEquals("1.0.0.0.0", version.get("ver"));
		String file = (String) ((List) version.get("files")).get(0);
		File zip = new File((String) version.get("dir"), file);
		try {
			assertTrue(file, file.matches("backup_.+_\\d{17}\\.bak\\.zip") && zip.length() > 0);
			assertEquals("true", ajax("UpdateOnline", "removeBackupDB", "dir", version.get("dir"), "path", file));
			assertFalse(zip.exists());
			assertEquals("[]", ajax("UpdateOnline", "dbfiles"));
		} finally {
			FileUtils.delDirectory(zip.getParentFile().getParentFile());
		}
	}

	/** A file named like a backup in a folder other than the backup folder is not removed by the backups' remove. */
	@Test
	public void onlyBackupsOfTheBackupFolderAreRemoved() throws Throwable {
		File dir = java.nio.file.Files.createTempDirectory("notes").toFile();
		File note = new File(dir, "backup_plan.txt");
		FileUtils.write(note, "plan".getBytes("UTF-8"));
		try {
			ajax("UpdateOnline", "removeBackupDB", "dir", dir.getPath(), "path", note.getName());
			assertTrue(note.exists());
		} finally {
			FileUtils.delDirectory(dir);
		}
	}

	@Test
	public void savedSqlIsPickedAndRun() throws Throwable {
		Screens.open("SQLExecuteModel");
		Screens.post("SQLExecuteModel", "create");
		Screens.post("SQLExecuteModel", "save", "model.oprValueObject.code", "Q01", "model.oprValueObject.name", "管理员",
				"model.oprValueObject.remark", "select u.fcode, u.fname from tuser u where u.fadmin = 1");
		Object oid = Screens.value("select FOID from TSQLEXECUTEMODEL where FCODE = 'Q01'");
		Screens.open("A_SQLExcute");
		// the saved text goes into the page's script, quoted for it
		assertEquals("select u\\.fcode, u\\.fname from tuser u where u\\.fadmin = 1",
				JSONObject.fromObject(Screens.post("A_SQLExcute", "setSQLValue", "oid", oid).body).getString("returnValue"));
		assertEquals("true", ajax("A_SQLExcute", "executeSQL", "sqlStatement", "update tuser set fremark='运维' where fcode='admin'"));
		assertEquals("[[\"admin\",\"运维\"]]", ajax("A_SQLExcute", "executeSQL", "query", "true", "sqlStatement",
				"select fcode, fremark from tuser where fcode='admin'"));
		// a statement the database refuses: its message is the answer
		assertTrue(ajax("A_SQLExcute", "executeSQL", "query", "true", "sqlStatement", "select * from TNOTHING").contains("TNOTHING"));
	}
}
