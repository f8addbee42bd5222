package org.evlaren.office.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.sf.mpxj.Duration;
import net.sf.mpxj.ProjectFile;
import net.sf.mpxj.Relation;
import net.sf.mpxj.RelationType;
import net.sf.mpxj.Task;
import net.sf.mpxj.TimeUnit;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.evlaren.common.util.FileUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.messagecenter.engine.webservice.WsHarness;
import org.junit.Test;

/**
 * The office files of the program: a project plan read and written as MS Project
 * XML and as the Gantt page's JSON (the schedule screens' import reads either), the data
 * dictionary workbook of the mapped classes, and amounts in Chinese capital words.
 */
public class OfficeFilesTest {

	private static final long JAN_1_2026 = 1767225600000L;

	private static ProjectFile plan() {
		ProjectFile pf = new ProjectFile();
		pf.addDefaultBaseCalendar();
		pf.getProjectProperties().setStartDate(new Date(JAN_1_2026));
		Task t1 = pf.addTask();
		t1.setName("基础施工");
		t1.setStart(new Date(JAN_1_2026));
		t1.setDuration(Duration.getInstance(10, TimeUnit.DAYS));
		Task t2 = pf.addTask();
		t2.setName("主体结构");
		t2.setDuration(Duration.getInstance(20, TimeUnit.DAYS));
		t2.addPredecessor(t1, RelationType.FINISH_START, null);
		return pf;
	}

	@Test
	public void projectPlanAsXmlAndJson() throws Exception {
		File xml = File.createTempFile("plan", ".xml");
		File json = File.createTempFile("plan", ".json");
		try {
			POIProject.writeFile(plan(), xml.getAbsolutePath());
			ProjectFile read = POIProject.readFile(xml.getAbsolutePath());
			assertTrue(POIProject.toJSON(read).contains("\"Name\":\"主体结构\""));

			// the Gantt JSON written and imported again (readFile of a .json goes through fromJSON)
			POIProject.writeFile(read, json.getAbsolutePath());
			ProjectFile back = POIProject.readFile(json.getAbsolutePath());
			Task first = back.getTaskByUniqueID(1);
			Task second = back.getTaskByUniqueID(2);
			assertEquals("基础施工", first.getName());
			assertEquals("主体结构", second.getName());
			assertEquals(20, Math.round(second.getDuration().convertUnits(TimeUnit.DAYS, back.getProjectProperties()).getDuration()));
			List<Relation> links = second.getPredecessors();
			assertEquals(1, links.size());
			assertEquals(first.getUniqueID(), links.get(0).getTargetTask().getUniqueID());
			assertTrue(POIProject.toXML(back).contains("<Name>基础施工</Name>"));

			// a file that is not a plan is refused with the code's own message; no file, no plan
			FileUtils.write(xml, "<Project><Tasks><Task>".getBytes("UTF-8"));
			try {
				POIProject.readFile(xml.getAbsolutePath());
				fail("a broken plan was read");
			} catch (BfpException e) {
				assertEquals("文件格式错误！", e.getMessage());
			}
			assertNull(POIProject.readFile(xml.getAbsolutePath() + ".none"));
		} finally {
			xml.delete();
			json.delete();
		}
	}

	/** After a task two levels deeper, a top task is a root again: in the Gantt JSON and in the graph. */
	@Test
	public void aTopTaskAfterADeeperOneIsARoot() throws Exception {
		ProjectFile pf = plan();
		Task basement = pf.getTaskByUniqueID(2).addTask();
		basement.setName("地下室");
		basement.addTask().setName("底板");
		pf.addTask().setName("屋面工程");
		com.fasterxml.jackson.databind.ObjectMapper mapper = new com.fasterxml.jackson.databind.ObjectMapper();
		List<String> roots = new ArrayList<String>();
		for (com.fasterxml.jackson.databind.JsonNode t : mapper.readTree(POIProject.toJSON(pf)).get("Tasks")) {
			roots.add(t.get("Name").asText());
		}
		assertEquals("[基础施工, 主体结构, 屋面工程]", roots.toString());
		for (com.fasterxml.jackson.databind.JsonNode t : mapper.readTree(POIProject.toGraphJSON(pf)).get("Tasks")) {
			if ("屋面工程".equals(t.get("Name").asText())) {
				assertEquals(0, t.get("ParentTaskUID").asInt());
			}
		}
	}

	/** The open API's /system/dict/file: the workbook of the mapped classes, for a token holder. */
	@Test
	public void dataDictionaryListsTheMappedClasses() throws Throwable {
		WsHarness.start();
		HttpURLConnection c = (HttpURLConnection) new URL(WsHarness.base() + "/ws/wadl/api/system/dict/file").openConnection();
		c.setRequestProperty("token", CGI.getAccessToken("office-test"));
		assertTrue(c.getHeaderField("Content-Disposition"), c.getHeaderField("Content-Disposition").contains(".xlsx"));
		XSSFWorkbook book = new XSSFWorkbook(c.getInputStream());
		Sheet sheet = book.getSheet("数据字典");
		List<String> cells = new ArrayList<String>();
		for (Row row : sheet) {
			cells.add(row.getCell(1) == null ? "" : String.valueOf(row.getCell(1)));
		}
		book.close();
		assertTrue(cells.toString(), cells.contains("RIM-数据字典清单"));
		boolean user = false;
		for (String cell : cells) {
			user |= cell.startsWith("模型: User/用户, 表名: TUSER");
		}
		assertTrue(cells.toString(), user);
		assertTrue(cells.toString(), cells.contains("序号"));
	}

	@Test
	public void amountsInCapitalWords() {
		assertEquals("壹仟贰佰叁拾肆元伍角整", ChangeRMB.doChangeRMB("1234.50"));
		assertEquals("壹拾万零叁元零柒分", ChangeRMB.doChangeRMB("100003.07"));
		assertEquals("壹亿元整", ChangeRMB.doChangeRMB("100000000"));
		assertEquals("零元整", ChangeRMB.doChangeRMB("0.001"));
		assertEquals("负伍角整", ChangeRMB.doChangeRMB("-0.5"));
	}
}
