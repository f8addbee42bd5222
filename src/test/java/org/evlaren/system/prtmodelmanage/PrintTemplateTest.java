package org.evlaren.system.prtmodelmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.system.Screens;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Print templates: a Word template is kept with its print model; a record of a
 * screen is printed through it: its place holders filled from the record, the result given as
 * Word or PDF (Word's work done by the plain document of stubs.office where Word cannot run).
 */
public class PrintTemplateTest {

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
	}

	@Test
	public void aRecordIsPrintedThroughItsTemplate() throws Throwable {
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("景观卡片：<#name#>（<#code#>）");
		ByteArrayOutputStream docx = new ByteArrayOutputStream();
		doc.write(docx);
		doc.close();

		Screens.open("Prtmodelmanager");
		Screens.post("Prtmodelmanager", "create");
		Screens.post("Prtmodelmanager", "createDetail", "property", "attachments");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "saveDetail");
		fields.put("activitycode", "Prtmodelmanager");
		fields.put("property", "attachments");
		Response up = WebSupport.upload(Screens.client(), "/Prtmodelmanager.action", fields, "model.oprDetailValueObject.fileContent",
				"景观卡片.docx", docx.toByteArray());
		assertEquals(up.toString(), 200, up.status);
		// a print model belongs to a screen's activity
		String refused = Screens.post("Prtmodelmanager", "save", "model.oprValueObject.code", "PM01", "model.oprValueObject.modelName", "景观卡片").body;
		assertTrue(refused, refused.contains("业务工作不能为空！"));
		Screens.post("Prtmodelmanager", "save", "model.oprValueObject.code", "PM01", "model.oprValueObject.modelName", "景观卡片",
				"model.oprValueObject.activity.oid", "MA_A_Sight");
		Object model = Screens.value("select FOID from TCONTRACTPRTMODEL where FCODE = 'PM01'");
		assertNotNull(model);

		Screens.open("A_Sight");
		Screens.post("A_Sight", "create");
		Screens.post("A_Sight", "save", "model.oprValueObject.code", "S-P1", "model.oprValueObject.name", "湖心景观");
		Object sight = Screens.value("select FOID from TSIGHT where FCODE = 'S-P1'");

		// Word: the template with the record's values
		XWPFDocument printed = new XWPFDocument(new ByteArrayInputStream(
				Screens.download("A_Sight", "printModel", "modelId", model, "oid", sight, "printType", "word")));
		assertEquals("景观卡片：湖心景观（S-P1）", printed.getParagraphs().get(0).getText());
		printed.close();
		// PDF of the same
		PDDocument pdf = PDDocument.load(Screens.download("A_Sight", "printModel", "modelId", model, "oid", sight, "printType", "pdf"));
		try {
			assertTrue(new PDFTextStripper().getText(pdf).contains("S-P1"));
		} finally {
			pdf.close();
		}
	}

	/**
	 * A class's print setting (PrtModelSetting) names a template's fields: one by SQL, one by an OGNL expression, each
	 * taking the record's values through its own place holders (<#oid#>, <#code#>), which are put into the SQL and the
	 * expression before they run.
	 */
	@Test
	public void printSettingFieldsTakeTheRecordsValues() throws Throwable {
		Screens.open("A_FitmentScheme");
		Screens.post("A_FitmentScheme", "create");
		Screens.post("A_FitmentScheme", "save", "model.oprValueObject.code", "W8G-FS1", "model.oprValueObject.name", "精装方案");
		Object scheme = Screens.value("select FOID from TFITMENTSCHEME where FCODE = 'W8G-FS1'");
		Screens.sql("INSERT INTO TPRTMODELSETTING (FOID, FMCLASS, FSTATUS, FCOMPANYOID) VALUES ('W8G_PS', 'MC_FitmentScheme', 3, '_DefaultCompanyOId')");
		Screens.sql("INSERT INTO TPRTMODELSETTINGLINE (FOID, FPARENT, FNAME, FPROPERTYPATH, FDATATYPE, FINDEX, FSTATUS) VALUES"
				+ " ('W8G_PSL1', 'W8G_PS', '方案名称', ?, 9, 1, 3), ('W8G_PSL2', 'W8G_PS', '编号小写', ?, 10, 2, 3)",
				"select FNAME from TFITMENTSCHEME where FOID = '<#oid#>'", "<#code#>.toLowerCase()");
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("<#方案名称#>（<#编号小写#>）");
		Object model = printModel(doc, "W8G-PM4", "装修方案", "MA_A_FitmentScheme");

		Screens.open("A_FitmentScheme");
		XWPFDocument printed = new XWPFDocument(new ByteArrayInputStream(
				Screens.download("A_FitmentScheme", "printModel", "modelId", model, "oid", scheme, "printType", "word")));
		assertEquals("精装方案（w8g-fs1）", printed.getParagraphs().get(0).getText());
		printed.close();
	}

	/**
	 * A print model of a screen's activity kept as the template screen keeps it (Prtmodelmanager): the Word document uploaded
	 * as its attachment, the model saved with its code, name and activity; its oid.
	 */
	public static Object printModel(XWPFDocument doc, String code, String name, String activity) throws Throwable {
		ByteArrayOutputStream docx = new ByteArrayOutputStream();
		doc.write(docx);
		doc.close();
		Screens.open("Prtmodelmanager");
		Screens.post("Prtmodelmanager", "create");
		Screens.post("Prtmodelmanager", "createDetail", "property", "attachments");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "saveDetail");
		fields.put("activitycode", "Prtmodelmanager");
		fields.put("property", "attachments");
		assertEquals(200, WebSupport.upload(Screens.client(), "/Prtmodelmanager.action", fields, "model.oprDetailValueObject.fileContent", name + ".docx",
				docx.toByteArray()).status);
		Screens.post("Prtmodelmanager", "save", "model.oprValueObject.code", code, "model.oprValueObject.modelName", name,
				"model.oprValueObject.activity.oid", activity);
		return Screens.value("select FOID from TCONTRACTPRTMODEL where FCODE = ?", code);
	}

	/** A print setting's fields entered in the grid of its form: two of one alias are refused (别名不能重复！), two aliases saved. */
	@Test
	public void printSettingFieldsEnteredInItsGrid() throws Throwable {
		ContractSupport.op("PrtModelSetting", "create");
		ContractSupport.multipart("PrtModelSetting", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"prtModelSettingLine\",\"edit\":true}");
		String[] save = { "JsonDataSrc_prtModelSettingLine", "[{\"oid\":\"W4N_PSL1\",\"oprStatus\":\"-1\",\"name\":\"W4N名称\",\"propertyPath\":\"name\"},"
				+ "{\"oid\":\"W4N_PSL2\",\"oprStatus\":\"-1\",\"name\":\"W4N名称\",\"propertyPath\":\"code\"}]" };
		assertEquals("别名不能重复！", ContractSupport.error(ContractSupport.multipart("PrtModelSetting", "save", save)).trim());
		save[1] = save[1].replace("W4N名称\",\"propertyPath\":\"code", "W4N编号\",\"propertyPath\":\"code");
		assertEquals(null, ContractSupport.error(ContractSupport.multipart("PrtModelSetting", "save", save)));
		assertEquals(Arrays.asList(Arrays.asList("W4N名称", "name"), Arrays.asList("W4N编号", "code")), ContractSupport.rows("select FNAME, FPROPERTYPATH"
				+ " from TPRTMODELSETTINGLINE where FNAME in ('W4N名称', 'W4N编号') order by FPROPERTYPATH desc"));
	}
	/**
	 * The template picker (PrtmodelPrompt) for a screen with no template of its own (SightQuery, a query of the class Sight)
	 * falls back to the default-view template of the class's maintenance screen (A_Sight): its only match is answered to the
	 * opener. Before, the HQL of the fallback named activity.activityType and activity.mClassOid of a model whose activity
	 * was no entity reference: "could not resolve property".
	 */
	@Test
	public void pickerFallsBackToTheDefaultTemplateOfTheClass() throws Throwable {
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("<#name#>");
		Object model = printModel(doc, "W7R6-PM1", "W7R6景观", "MA_A_Sight");
		Screens.sql("update TCONTRACTPRTMODEL set FDEFAULTVIEW = TRUE where FOID = ?", model);
		Screens.open("A_Sight");
		Screens.post("A_Sight", "create");
		Screens.post("A_Sight", "save", "model.oprValueObject.code", "W7R6-S1", "model.oprValueObject.name", "W7R6景观");
		Object sight = Screens.value("select FOID from TSIGHT where FCODE = 'W7R6-S1'");

		String picked = WebSupport.post(Screens.client(), "/PrtmodelPrompt.action", WebSupport.params("operation", "initial", "activitycode",
				"SightQuery", "MClassCode", "ContractPrtModel", "oid", sight)).body;
		assertTrue(picked, picked.contains("rs.push(\"" + model + "\")"));
	}
}
