package org.evlaren.system.prtmodelmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.system.Screens;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Print templates (issue 28, P12): a Word template is kept with its print model; a record of a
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
}
