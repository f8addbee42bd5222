/*
 * Loads a .docx into a POI XWPFDocument held for the object's whole life, lets callers find
 * place-holder text by regular expression, change what was found and write the result out. match
 * and find walk every paragraph of the chosen range, including paragraphs nested in table cells at
 * any depth. Before collecting hits they merge any runs a hit spans, so each hit sits in one run,
 * and those runs are the handles that replaceText and the getRun, copy and remove helpers take.
 * All run text goes through runText and setRunText, which turn line breaks into '\n' and back.
 * saveAs picks the output form by extension, and close drops the document.
 */
package org.evlaren.office.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.IBody;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFPicture;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.apache.xmlbeans.XmlCursor;
import org.evlaren.common.util.KeyValue;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTR;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;

/**
 * Word (.docx) documents through Apache POI: finds place holders (regular expressions) in the
 * runs of paragraphs and table cells, replaces them with text or pictures, repeats table rows and
 * paragraphs, and saves as Word or HTML; PDF is made through MSWordTool (MS Word, or the plain
 * document of stubs.office where Word cannot run).
 * <p>
 * A found place holder is moved into a single run first, so the "ranges" handed out are runs
 * (XWPFRun).
 */
public class POIWord {

	private static Logger logger = Logger.getLogger(POIWord.class);

	/**
	 * The one model that every method reads and changes; set to null by close.
	 */
	private XWPFDocument document;

	/**
	 * File the document was opened from, and the target of save.
	 */
	private String path;

	private POIWord(XWPFDocument document, String path) {
		this.document = document;
		this.path = path;
	}

	/**
	 * The input stream is closed whether or not parsing succeeds.
	 */
	public static POIWord openWord(String path) throws IOException {
		InputStream in = new FileInputStream(path);
		try {
			return new POIWord(new XWPFDocument(in), path);
		} finally {
			in.close();
		}
	}

	public XWPFDocument getDocument() {
		return document;
	}

	/** Writes the document back to its file. */
	public void save() throws IOException {
		saveAs(path);
	}

	/** Saves by the extension of path: .html/.htm as HTML, .pdf as PDF, else as Word. */
	public void saveAs(String destPath) throws IOException {
		File file = new File(destPath);
		// A bare file name has no parent, so nothing is created; otherwise missing folders are
		// made so the write below can open the file.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		// Lower-casing makes "Report.PDF" choose PDF; any other extension, ".doc" included, gets
		// .docx bytes.
		String lower = destPath.toLowerCase();
		if (lower.endsWith(".html") || lower.endsWith(".htm")) {
			writeHtml(file);
		} else if (lower.endsWith(".pdf")) {
			writePdf(file);
		} else {
			OutputStream out = new FileOutputStream(file);
			try {
				document.write(out);
			} finally {
				out.close();
			}
		}
	}

	/**
	 * Nulling the field makes a second call do nothing.
	 */
	public void close() throws IOException {
		if (document != null) {
			document.close();
			document = null;
		}
	}

	/** Runs of the whole document whose text matches the pattern. */
	public List find(String pattern) {
		// match can list one run under several matched texts; here it appears once, at its first
		// position.
		List result = new ArrayList();
		List<KeyValue<String, List>> matches = match(null, pattern);
		for (KeyValue<String, List> kv : matches) {
			for (Object run : kv.getValue()) {
				if (!result.contains(run)) {
					result.add(run);
				}
			}
		}
		return result;
	}

	/**
	 * The texts matching the pattern in range (whole document when null, else a table row or a
	 * paragraph), each with the runs holding it.
	 */
	public List<KeyValue<String, List>> match(Object range, String pattern) {
		// The LinkedHashMap keeps matched texts in order of first appearance, and equal texts from
		// different paragraphs share one list of runs.
		Pattern p = Pattern.compile(pattern);
		Map<String, List> found = new LinkedHashMap<String, List>();
		for (XWPFParagraph para : paragraphsOf(range)) {
			matchParagraph(para, p, found);
		}
		List<KeyValue<String, List>> result = new ArrayList<KeyValue<String, List>>();
		for (Map.Entry<String, List> e : found.entrySet()) {
			result.add(new KeyValue<String, List>(e.getKey(), e.getValue()));
		}
		return result;
	}

	/**
	 * Two passes. The first joins the run texts and records where each run starts: runs "${na" and
	 * "me}" give text "${name}" and starts [0, 4]. The match [0, 7) begins in run runAt(0) = 0 and
	 * ends in runAt(6) = 1, so run 0 becomes "${name}" and run 1 is removed. The second pass
	 * matches each run on its own and records the runs.
	 */
	private void matchParagraph(XWPFParagraph para, Pattern p, Map<String, List> found) {
		List<XWPFRun> runs = para.getRuns();
		StringBuilder text = new StringBuilder();
		List<Integer> starts = new ArrayList<Integer>();
		for (XWPFRun run : runs) {
			starts.add(Integer.valueOf(text.length()));
			text.append(runText(run));
		}
		Matcher m = p.matcher(text);
		List<int[]> spans = new ArrayList<int[]>();
		while (m.find()) {
			// Zero-width matches would select no text, so they are dropped.
			if (m.end() > m.start()) {
				spans.add(new int[] { m.start(), m.end() });
			}
		}
		// join the runs of each match into its first run, last match first so indexes stay valid
		for (int s = spans.size() - 1; s >= 0; s--) {
			int first = runAt(starts, spans.get(s)[0]);
			int last = runAt(starts, spans.get(s)[1] - 1);
			// A match inside a single run needs no change. When runs are joined, the later runs'
			// formatting is lost and the first run's formatting covers the whole text.
			if (last > first) {
				StringBuilder joined = new StringBuilder();
				for (int i = first; i <= last; i++) {
					joined.append(runText(runs.get(i)));
				}
				setRunText(runs.get(first), joined.toString());
				for (int i = last; i > first; i--) {
					para.removeRun(i);
				}
			}
		}
		// Fetched again because the removals above changed the paragraph's runs.
		runs = para.getRuns();
		for (int i = 0; i < runs.size(); i++) {
			Matcher rm = p.matcher(runText(runs.get(i)));
			while (rm.find()) {
				if (rm.end() == rm.start()) {
					continue;
				}
				// The key is the matched text itself, not the pattern.
				List list = found.get(rm.group());
				if (list == null) {
					list = new ArrayList();
					found.put(rm.group(), list);
				}
				if (!list.contains(runs.get(i))) {
					list.add(runs.get(i));
				}
			}
		}
	}

	/**
	 * Returns the last run whose start is at or before pos, which is the run holding that
	 * character. With starts [0, 3, 3] and pos 3 it returns 2, so an empty run at 1 is passed
	 * over.
	 */
	private static int runAt(List<Integer> starts, int pos) {
		int index = 0;
		for (int i = 0; i < starts.size(); i++) {
			if (starts.get(i).intValue() <= pos) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * Null means the main body's elements, tables included. A row means all its cells, a run means
	 * its own paragraph, and any other object gives an empty list, so match finds nothing.
	 */
	private List<XWPFParagraph> paragraphsOf(Object range) {
		List<XWPFParagraph> result = new ArrayList<XWPFParagraph>();
		if (range == null) {
			for (IBodyElement e : document.getBodyElements()) {
				addParagraphs(e, result);
			}
		} else if (range instanceof XWPFTableRow) {
			for (XWPFTableCell cell : ((XWPFTableRow) range).getTableCells()) {
				for (IBodyElement e : cell.getBodyElements()) {
					addParagraphs(e, result);
				}
			}
		} else if (range instanceof XWPFParagraph) {
			result.add((XWPFParagraph) range);
		} else if (range instanceof XWPFRun) {
			result.add(getRunParagraph(range));
		}
		return result;
	}

	/**
	 * Recursion reaches tables nested in cells. Body elements that are neither paragraphs nor
	 * tables are skipped.
	 */
	private void addParagraphs(IBodyElement e, List<XWPFParagraph> result) {
		if (e instanceof XWPFParagraph) {
			result.add((XWPFParagraph) e);
		} else if (e instanceof XWPFTable) {
			for (XWPFTableRow row : ((XWPFTable) e).getRows()) {
				for (XWPFTableCell cell : row.getTableCells()) {
					for (IBodyElement ce : cell.getBodyElements()) {
						addParagraphs(ce, result);
					}
				}
			}
		}
	}

	/**
	 * Replaces key in the run (or in each run of a list) by the value: a Map with "file" (paths
	 * separated by "|"), "width" and "height" (pixels, 0 for the picture's size) puts pictures, any
	 * other value its text (line breaks kept).
	 */
	public void replaceText(Object runs, String key, Object value) {
		// Lists are handled element by element, so nested lists work as well; objects that are not
		// runs are ignored.
		if (runs instanceof List) {
			for (Object run : (List) runs) {
				replaceText(run, key, value);
			}
			return;
		}
		if (!(runs instanceof XWPFRun)) {
			return;
		}
		XWPFRun run = (XWPFRun) runs;
		String text = runText(run);
		// The key is removed and the pictures are appended to the same run after its remaining
		// text. For "Photo: ${img}" with file "a.png|b.jpg" and width 100, the run reads "Photo: "
		// followed by two pictures 100 px wide, each at its own pixel height because the missing
		// height reads as 0.
		if (value instanceof Map) {
			setRunText(run, text.replace(key, ""));
			Map m = (Map) value;
			Object files = m.get("file");
			if (files != null) {
				String[] paths = files.toString().split("\\|");
				for (int i = 0; i < paths.length; i++) {
					addPicture(run, paths[i], toInt(m.get("width")), toInt(m.get("height")));
				}
			}
		} else {
			// String.replace swaps every literal occurrence in the run, not a regex. A '\n' in the
			// value becomes a break through setRunText.
			setRunText(run, text.replace(key, value == null ? "" : value.toString()));
		}
	}

	/**
	 * A missing file is skipped without notice. Types other than png, gif and bmp are added as
	 * JPEG. Any error is logged rather than thrown, so the other pictures of the same call are
	 * still added.
	 */
	private void addPicture(XWPFRun run, String file, int width, int height) {
		File f = new File(file);
		if (!f.isFile()) {
			return;
		}
		try {
			String name = f.getName().toLowerCase();
			int type = name.endsWith(".png") ? XWPFDocument.PICTURE_TYPE_PNG : (name
					.endsWith(".gif") ? XWPFDocument.PICTURE_TYPE_GIF : (name.endsWith(".bmp")
					? XWPFDocument.PICTURE_TYPE_BMP : XWPFDocument.PICTURE_TYPE_JPEG));
			// Reading the image is only needed to fill a size given as 0 or less; an unreadable
			// image means no picture.
			if (width <= 0 || height <= 0) {
				java.awt.image.BufferedImage image = ImageIO.read(f);
				if (image == null) {
					return;
				}
				width = width > 0 ? width : image.getWidth();
				height = height > 0 ? height : image.getHeight();
			}
			InputStream in = new FileInputStream(f);
			try {
				// Units.pixelToEMU turns pixels into the EMU measure that Word sizes use.
				run.addPicture(in, type, f.getName(), Units.pixelToEMU(width), Units.pixelToEMU(height));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			logger.error("failed to add picture " + file, e);
		}
	}

	private static int toInt(Object o) {
		// Numbers are truncated, so 12.7 gives 12.
		if (o instanceof Number) {
			return ((Number) o).intValue();
		}
		try {
			// " 40 " gives 40. Null or text such as "40px" gives 0, which addPicture takes as the
			// picture's own size.
			return o == null ? 0 : Integer.parseInt(o.toString().trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** A page break after the run. */
	public void setPageBreak(Object run) {
		// Objects that are not runs are ignored; the break is appended after the run's current
		// content.
		if (run instanceof XWPFRun) {
			((XWPFRun) run).addBreak(BreakType.PAGE);
		}
	}

	/** The table cell holding the run, or null when the run is not in a table. */
	public XWPFTableCell getRunCell(Object run) {
		// Since getRunParagraph also takes a paragraph, a paragraph works here too. Only the
		// directly enclosing cell is returned.
		XWPFParagraph para = getRunParagraph(run);
		if (para != null && para.getBody() instanceof XWPFTableCell) {
			return (XWPFTableCell) para.getBody();
		}
		return null;
	}

	public XWPFParagraph getRunParagraph(Object run) {
		// Any other parent, or any other object, gives null.
		if (run instanceof XWPFRun && ((XWPFRun) run).getParent() instanceof XWPFParagraph) {
			return (XWPFParagraph) ((XWPFRun) run).getParent();
		}
		return run instanceof XWPFParagraph ? (XWPFParagraph) run : null;
	}

	public int getRowIndex(XWPFTableRow row) {
		// Gives -1 when the row is not in its table's list; removeRow checks for this.
		return row.getTable().getRows().indexOf(row);
	}

	/** Position of the paragraph among the paragraphs of its body. */
	public int getParagraphIndex(XWPFParagraph para) {
		// Tables among the body elements are not counted, so this is not a body-element position.
		return para.getBody().getParagraphs().indexOf(para);
	}

	/**
	 * A new empty paragraph just before the given one (so paragraphs made one after another keep
	 * their order).
	 */
	public XWPFParagraph createParagraph(XWPFParagraph before) {
		// A cell body needs the cell's own insertNewParagraph so the paragraph lands in that cell.
		// The XmlBeans cursor is disposed in finally.
		XmlCursor cursor = before.getCTP().newCursor();
		try {
			IBody body = before.getBody();
			if (body instanceof XWPFTableCell) {
				return ((XWPFTableCell) body).insertNewParagraph(cursor);
			}
			return document.insertNewParagraph(cursor);
		} finally {
			cursor.dispose();
		}
	}

	/** Gives target the paragraph properties and the runs (formatting and text) of source. */
	public void copyParagraph(XWPFParagraph target, XWPFParagraph source) {
		// When the source has no paragraph properties, target keeps its own.
		if (source.getCTP().isSetPPr()) {
			target.getCTP().setPPr(source.getCTP().getPPr());
		}
		// All runs are cleared first so target ends up with exactly the source's runs. Only text
		// and line breaks move over, because runText reads nothing else.
		while (target.getRuns().size() > 0) {
			target.removeRun(0);
		}
		for (XWPFRun run : source.getRuns()) {
			XWPFRun nr = target.createRun();
			if (run.getCTR().isSetRPr()) {
				nr.getCTR().setRPr(run.getCTR().getRPr());
			}
			setRunText(nr, runText(run));
		}
	}

	/** Gives the (new, empty) target row the properties and cells of the source row. */
	public void copyTableRow(XWPFTableRow target, XWPFTableRow source) {
		if (source.getCtRow().isSetTrPr()) {
			target.getCtRow().setTrPr(source.getCtRow().getTrPr());
		}
		// Each source cell adds one new cell to target. The new cell's existing paragraphs are
		// reused by position, and more are added when the source cell has more.
		for (XWPFTableCell cell : source.getTableCells()) {
			XWPFTableCell nc = target.createCell();
			if (cell.getCTTc().isSetTcPr()) {
				nc.getCTTc().setTcPr(cell.getCTTc().getTcPr());
			}
			List<XWPFParagraph> paras = cell.getParagraphs();
			for (int i = 0; i < paras.size(); i++) {
				XWPFParagraph np = i < nc.getParagraphs().size() ? nc.getParagraphs().get(i) : nc
						.addParagraph();
				copyParagraph(np, paras.get(i));
			}
		}
	}

	public void removeRow(XWPFTableRow row) {
		XWPFTable table = row.getTable();
		int index = getRowIndex(row);
		if (index >= 0) {
			// A row not found (index -1) is left alone.
			table.removeRow(index);
		}
	}

	public void removeParagraph(XWPFParagraph para) {
		IBody body = para.getBody();
		if (body instanceof XWPFTableCell) {
			XWPFTableCell cell = (XWPFTableCell) body;
			int index = cell.getParagraphs().indexOf(para);
			if (index >= 0) {
				cell.removeParagraph(index);
			}
		} else {
			// A paragraph not found in the main body gives -1 and nothing is removed.
			int pos = document.getPosOfParagraph(para);
			if (pos >= 0) {
				document.removeBodyElement(pos);
			}
		}
	}

	public void removeTable(XWPFTable table) {
		// Tables nested in cells are not in the main body, so they give -1 and are kept.
		int pos = document.getPosOfTable(table);
		if (pos >= 0) {
			document.removeBodyElement(pos);
		}
	}

	/** Merges the cells fromCell..toCell of the row into one. */
	public void mergeCellsHorizontal(XWPFTable table, int row, int fromCell, int toCell) {
		// From 1 to 3 gives cell 1 RESTART and cells 2 and 3 CONTINUE, which Word shows as one
		// cell. Missing cells are skipped.
		for (int c = fromCell; c <= toCell; c++) {
			XWPFTableCell cell = table.getRow(row).getCell(c);
			if (cell == null) {
				continue;
			}
			CTTcPr pr = cell.getCTTc().isSetTcPr() ? cell.getCTTc().getTcPr() : cell.getCTTc()
					.addNewTcPr();
			CTHMerge merge = pr.isSetHMerge() ? pr.getHMerge() : pr.addNewHMerge();
			merge.setVal(c == fromCell ? STMerge.RESTART : STMerge.CONTINUE);
		}
	}

	public void setCellValue(XWPFTable table, int row, int col, Object value) {
		XWPFTableCell cell = table.getRow(row).getCell(col);
		if (cell == null) {
			return;
		}
		List<XWPFParagraph> paras = cell.getParagraphs();
		// Removing from the end keeps the remaining indexes valid and leaves only the first
		// paragraph.
		for (int i = paras.size() - 1; i > 0; i--) {
			cell.removeParagraph(i);
		}
		XWPFParagraph para = cell.getParagraphs().isEmpty() ? cell.addParagraph() : cell
				.getParagraphs().get(0);
		setParagraphText(para, value == null ? "" : value.toString());
	}

	/** Replaces the text of the paragraph, keeping the formatting of its first run. */
	public void setParagraphText(XWPFParagraph para, String text) {
		List<XWPFRun> runs = para.getRuns();
		// The first run is kept before the others are removed, so its formatting carries the new
		// text; an empty paragraph gets a new run.
		XWPFRun run = runs.isEmpty() ? para.createRun() : runs.get(0);
		for (int i = para.getRuns().size() - 1; i > 0; i--) {
			para.removeRun(i);
		}
		setRunText(run, text);
	}

	/**
	 * Walks the run's child elements in order. Text elements add their text, and breaks with no
	 * type or the text-wrapping type add '\n'. Page and column breaks, tabs and pictures add
	 * nothing. For example, a text A, a plain break and a text B give "A\nB".
	 */
	private static String runText(XWPFRun run) {
		StringBuilder sb = new StringBuilder();
		XmlCursor cursor = run.getCTR().newCursor();
		try {
			if (cursor.toFirstChild()) {
				do {
					String name = cursor.getName().getLocalPart();
					Object o = cursor.getObject();
					if ("t".equals(name)) {
						sb.append(cursor.getTextValue());
					} else if ("br".equals(name) && o instanceof CTBr
							&& (!((CTBr) o).isSetType() || ((CTBr) o).getType() == STBrType.TEXT_WRAPPING)) {
						sb.append('\n');
					}
				} while (cursor.toNextSibling());
			}
		} finally {
			cursor.dispose();
		}
		return sb.toString();
	}

	/** Sets the text of the run; line breaks in text become breaks. */
	private static void setRunText(XWPFRun run, String text) {
		CTR ctr = run.getCTR();
		while (ctr.sizeOfTArray() > 0) {
			ctr.removeT(0);
		}
		while (ctr.sizeOfBrArray() > 0) {
			ctr.removeBr(0);
		}
		// The -1 limit keeps trailing empty parts: "a\n" gives ["a", ""], which writes a, a break
		// and an empty text, so the trailing newline survives a later runText. "\r\n" is split the
		// same way.
		String[] lines = (text == null ? "" : text).split("\r?\n", -1);
		for (int i = 0; i < lines.length; i++) {
			if (i > 0) {
				run.addBreak();
			}
			// The text array was emptied, so position i appends the next text element after the
			// break just added.
			run.setText(lines[i], i);
		}
	}

	/** PDF through MSWordTool: MS Word where it runs, else the plain document of stubs.office. */
	private void writePdf(File file) throws IOException {
		// The current document is written to a temporary .docx for MSWordTool to open. The
		// temporary file is deleted in finally even when the conversion fails.
		File tmp = File.createTempFile("poiword", ".docx");
		try {
			OutputStream out = new FileOutputStream(tmp);
			try {
				document.write(out);
			} finally {
				out.close();
			}
			MSWordTool tool = MSWordTool._instance(false);
			tool.openDocument(tmp.getAbsolutePath());
			try {
				tool.saveAsPDF(file.getAbsolutePath());
			} finally {
				tool.close();
			}
		} finally {
			tmp.delete();
		}
	}

	/** Plain HTML of the paragraphs and tables (with pictures inline). */
	private void writeHtml(File file) throws IOException {
		// The UTF-8 named in the meta tag matches the writer's encoding below.
		StringBuilder sb = new StringBuilder();
		sb.append("<html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\"></head><body>\n");
		for (IBodyElement e : document.getBodyElements()) {
			appendHtml(e, sb);
		}
		sb.append("</body></html>\n");
		Writer w = new OutputStreamWriter(new FileOutputStream(file), "utf-8");
		try {
			w.write(sb.toString());
		} finally {
			w.close();
		}
	}

	private void appendHtml(IBodyElement e, StringBuilder sb) {
		if (e instanceof XWPFParagraph) {
			XWPFParagraph p = (XWPFParagraph) e;
			// Only centre and right alignment are kept; every other alignment is shown as left.
			String align = p.getAlignment() == ParagraphAlignment.CENTER ? "center" : (p
					.getAlignment() == ParagraphAlignment.RIGHT ? "right" : "left");
			sb.append("<p style=\"margin:0;text-align:").append(align).append("\">");
			for (XWPFRun run : p.getRuns()) {
				String t = escape(runText(run)).replace("\n", "<br>");
				StringBuilder style = new StringBuilder();
				if (run.isBold()) style.append("font-weight:bold;");
				if (run.isItalic()) style.append("font-style:italic;");
				// Only a positive font size is written into the style.
				if (run.getFontSize() > 0) style.append("font-size:").append(run.getFontSize()).append("pt;");
				sb.append("<span style=\"").append(style).append("\">").append(t);
				for (int i = 0; i < run.getCTR().sizeOfBrArray(); i++) {
					CTBr br = run.getCTR().getBrArray(i);
					// runText already turned plain and text-wrapping breaks into "\n" and "<br>".
					// Breaks with another set type, such as page breaks, are added here after the
					// run's text.
					if (br.isSetType() && br.getType() != STBrType.TEXT_WRAPPING) {
						sb.append("<br>");
					}
				}
				for (XWPFPicture pic : run.getEmbeddedPictures()) {
					// Each picture is inlined as a data URI, using its package part's content
					// type.
					sb.append("<img src=\"data:").append(pic.getPictureData().getPackagePart()
							.getContentType()).append(";base64,").append(
							Base64.getEncoder().encodeToString(pic.getPictureData().getData()))
							.append("\">");
				}
				sb.append("</span>");
			}
			// The &nbsp; keeps empty paragraphs from collapsing to no height.
			sb.append("&nbsp;</p>\n");
		} else if (e instanceof XWPFTable) {
			sb.append("<table border=\"1\" cellspacing=\"0\" cellpadding=\"2\" style=\"border-collapse:collapse\">\n");
			for (XWPFTableRow row : ((XWPFTable) e).getRows()) {
				sb.append("<tr>");
				List<XWPFTableCell> cells = row.getTableCells();
				for (int c = 0; c < cells.size(); c++) {
					XWPFTableCell cell = cells.get(c);
					CTTcPr pr = cell.getCTTc().getTcPr();
					// CONTINUE cells are already covered by the colspan of the cell that starts
					// the merge.
					if (pr != null && pr.isSetHMerge() && pr.getHMerge().getVal() == STMerge.CONTINUE) {
						continue;
					}
					// Span is the grid span plus each following CONTINUE cell: RESTART, CONTINUE
					// and CONTINUE with no grid span give colspan 3.
					int span = pr != null && pr.isSetGridSpan() ? pr.getGridSpan().getVal().intValue() : 1;
					for (int n = c + 1; pr != null && pr.isSetHMerge() && n < cells.size(); n++) {
						CTTcPr npr = cells.get(n).getCTTc().getTcPr();
						if (npr == null || !npr.isSetHMerge() || npr.getHMerge().getVal() != STMerge.CONTINUE) {
							break;
						}
						span++;
					}
					sb.append("<td").append(span > 1 ? " colspan=\"" + span + "\"" : "").append(">");
					for (IBodyElement ce : cell.getBodyElements()) {
						appendHtml(ce, sb);
					}
					sb.append("</td>");
				}
				sb.append("</tr>\n");
			}
			sb.append("</table>\n");
		}
	}

	private static String escape(String s) {
		// "&" is replaced first so the entities added after it are not escaped again.
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
