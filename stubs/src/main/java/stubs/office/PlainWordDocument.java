/*
 * Stand-in for MS Word, the host program that MSWordTool drives over COM (jacob), where Word cannot
 * run (not Windows, no Office): a plain document that lets the printing code run. A .docx file is
 * read and written with Apache POI (text replaced paragraph by paragraph, text, page breaks, other
 * documents' text and tables appended at the end); any other file is kept as it is. Saving as HTML
 * writes the paragraphs and tables as plain HTML, saving as PDF writes the text with PDFBox. It is
 * no word processor: formatting of a replaced paragraph is that of its first run.
 */
package stubs.office;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

public class PlainWordDocument {

	/** TrueType fonts with Chinese glyphs; without one, characters Helvetica lacks print as '?' */
	private static final String[] CJK_FONTS = { "C:/Windows/Fonts/simhei.ttf", "C:/Windows/Fonts/msyh.ttf",
			"/usr/share/fonts/truetype/droid/DroidSansFallbackFull.ttf" };

	private final File file;

	/** the document when the file is a .docx, else null (the file's bytes are kept as they are) */
	private XWPFDocument docx;

	private byte[] bytes;

	public PlainWordDocument(String path) throws IOException {
		file = new File(path);
		bytes = Files.readAllBytes(file.toPath());
		try {
			docx = new XWPFDocument(new ByteArrayInputStream(bytes));
		} catch (Exception e) {
			docx = null;
		}
	}

	public void replaceAll(String find, String replace) {
		if (docx == null || find == null || find.length() == 0) {
			return;
		}
		for (XWPFParagraph p : paragraphs()) {
			String text = p.getText();
			if (text != null && text.contains(find)) {
				setText(p, text.replace(find, replace == null ? "" : replace));
			}
		}
	}

	public boolean contains(String find) {
		return getText().contains(find);
	}

	/** Appends text at the end; "\r" or "\n" start new paragraphs. */
	public void appendText(String text) {
		if (docx == null) {
			return;
		}
		String[] lines = text.split("\r\n|\r|\n", -1);
		XWPFParagraph last = docx.getParagraphs().isEmpty() ? docx.createParagraph()
				: docx.getParagraphs().get(docx.getParagraphs().size() - 1);
		last.createRun().setText(lines[0]);
		for (int i = 1; i < lines.length; i++) {
			docx.createParagraph().createRun().setText(lines[i]);
		}
	}

	public void appendPageBreak() {
		if (docx != null) {
			docx.createParagraph().createRun().addBreak(BreakType.PAGE);
		}
	}

	/** Appends the paragraphs and tables (their text) of another document. */
	public void appendDocument(String path) throws IOException {
		PlainWordDocument other = new PlainWordDocument(path);
		if (docx == null || other.docx == null) {
			return;
		}
		for (IBodyElement e : other.docx.getBodyElements()) {
			if (e instanceof XWPFParagraph) {
				docx.createParagraph().createRun().setText(((XWPFParagraph) e).getText());
			} else if (e instanceof XWPFTable) {
				XWPFTable from = (XWPFTable) e;
				XWPFTable to = null;
				for (XWPFTableRow row : from.getRows()) {
					List<XWPFTableCell> cells = row.getTableCells();
					if (to == null) {
						to = docx.createTable(1, cells.size());
					} else {
						to.createRow();
					}
					XWPFTableRow target = to.getRow(to.getNumberOfRows() - 1);
					for (int c = 0; c < cells.size() && c < target.getTableCells().size(); c++) {
						setText(target.getCell(c), cells.get(c).getText());
					}
				}
			}
		}
	}

	public void addTable(int rows, int cols) {
		if (docx != null) {
			docx.createTable(rows, cols);
		}
	}

	public int getTablesCount() {
		return docx == null ? 0 : docx.getTables().size();
	}

	/** Rows and tables counted from 1. */
	public int getRowsCount(int table) {
		return docx == null ? 0 : docx.getTables().get(table - 1).getNumberOfRows();
	}

	public void addRow(int table) {
		if (docx != null) {
			docx.getTables().get(table - 1).createRow();
		}
	}

	/** Table, row and column counted from 1. */
	public void setCellText(int table, int row, int col, String text) {
		if (docx == null) {
			return;
		}
		setText(docx.getTables().get(table - 1).getRow(row - 1).getCell(col - 1), text == null ? "" : text);
	}

	private static void setText(XWPFTableCell cell, String text) {
		if (cell.getParagraphs().isEmpty()) {
			cell.addParagraph();
		}
		setText(cell.getParagraphs().get(0), text);
	}

	public int getParagraphsCount() {
		return docx == null ? 0 : docx.getParagraphs().size();
	}

	/** Paragraph counted from 1. */
	public String getParagraphText(int index) {
		return docx == null ? "" : docx.getParagraphs().get(index - 1).getText();
	}

	public String getText() {
		StringBuilder sb = new StringBuilder();
		for (XWPFParagraph p : paragraphs()) {
			sb.append(p.getText()).append('\n');
		}
		return sb.toString();
	}

	public void save() throws IOException {
		saveAs(file.getPath());
	}

	public void saveAs(String path) throws IOException {
		OutputStream out = new FileOutputStream(path);
		try {
			if (docx == null) {
				out.write(bytes);
			} else {
				docx.write(out);
			}
		} finally {
			out.close();
		}
	}

	public void saveAsHtml(String path) throws IOException {
		StringBuilder html = new StringBuilder("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"></head><body>");
		if (docx != null) {
			for (IBodyElement e : docx.getBodyElements()) {
				if (e instanceof XWPFParagraph) {
					html.append("<p>").append(escape(((XWPFParagraph) e).getText())).append("</p>");
				} else if (e instanceof XWPFTable) {
					html.append("<table border=\"1\">");
					for (XWPFTableRow row : ((XWPFTable) e).getRows()) {
						html.append("<tr>");
						for (XWPFTableCell cell : row.getTableCells()) {
							html.append("<td>").append(escape(cell.getText())).append("</td>");
						}
						html.append("</tr>");
					}
					html.append("</table>");
				}
			}
		}
		html.append("</body></html>");
		Files.write(new File(path).toPath(), html.toString().getBytes("UTF-8"));
	}

	public void saveAsPdf(String path) throws IOException {
		PDDocument pdf = new PDDocument();
		try {
			PDFont font = null;
			for (String f : CJK_FONTS) {
				if (new File(f).isFile()) {
					font = PDType0Font.load(pdf, new File(f));
					break;
				}
			}
			if (font == null) {
				font = PDType1Font.HELVETICA;
			}
			List<String> lines = new ArrayList<String>();
			for (String l : getText().split("\n")) {
				lines.add(encodable(font, l));
			}
			int perPage = 48;
			for (int start = 0; start < lines.size() || start == 0; start += perPage) {
				PDPage page = new PDPage();
				pdf.addPage(page);
				PDPageContentStream cs = new PDPageContentStream(pdf, page);
				cs.beginText();
				cs.setFont(font, 11);
				cs.setLeading(14);
				cs.newLineAtOffset(50, 740);
				for (int i = start; i < lines.size() && i < start + perPage; i++) {
					cs.showText(lines.get(i));
					cs.newLine();
				}
				cs.endText();
				cs.close();
			}
			pdf.save(path);
		} finally {
			pdf.close();
		}
	}

	private static String encodable(PDFont font, String s) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			String c = s.substring(i, i + 1);
			try {
				font.encode(c);
				sb.append(c);
			} catch (Exception e) {
				sb.append('?');
			}
		}
		return sb.toString();
	}

	private List<XWPFParagraph> paragraphs() {
		List<XWPFParagraph> all = new ArrayList<XWPFParagraph>();
		if (docx == null) {
			return all;
		}
		all.addAll(docx.getParagraphs());
		for (XWPFTable t : docx.getTables()) {
			for (XWPFTableRow row : t.getRows()) {
				for (XWPFTableCell cell : row.getTableCells()) {
					all.addAll(cell.getParagraphs());
				}
			}
		}
		return all;
	}

	/** The paragraph's text in its first run, the other runs emptied. */
	private static void setText(XWPFParagraph p, String text) {
		List<XWPFRun> runs = p.getRuns();
		if (runs.isEmpty()) {
			p.createRun().setText(text);
			return;
		}
		runs.get(0).setText(text, 0);
		for (int i = runs.size() - 1; i > 0; i--) {
			p.removeRun(i);
		}
	}

	private static String escape(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
