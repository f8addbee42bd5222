package org.evlaren.office.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType0Font;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationWidget;
import org.apache.pdfbox.pdmodel.interactive.form.PDAcroForm;
import org.apache.pdfbox.pdmodel.interactive.form.PDField;
import org.apache.pdfbox.pdmodel.interactive.form.PDTerminalField;
import org.evlaren.core.exception.BfpException;

/**
 * Fills PDF templates (AcroForm fields) with Apache PDFBox: text fields get the values of the
 * same name, the fields named in "imageLists" get the picture whose path is their value;
 * creatPdf takes the text fields from data.datamap and the pictures from data.imgmap, and draws
 * data.list.tableList (rows of cells, the first row the heading) as a table at the field "list"
 * (or below the form). The form is flattened.
 * <p>
 * Chinese text needs a CJK font: the first of the usual system fonts found (SimSun, SimHei,
 * Microsoft YaHei, Noto/Source Han, WenQuanYi) is used; else the template's own field fonts.
 */
public class PrintPdfUtil {

	private static Logger logger = Logger.getLogger(PrintPdfUtil.class);

	private static final String[] FONT_FILES = { "C:/Windows/Fonts/simsun.ttc",
			"C:/Windows/Fonts/simhei.ttf", "C:/Windows/Fonts/msyh.ttc", "C:/Windows/Fonts/msyh.ttf",
			"/usr/share/fonts/truetype/wqy/wqy-microhei.ttc",
			"/usr/share/fonts/truetype/wqy/wqy-zenhei.ttc",
			"/usr/share/fonts/opentype/noto/NotoSansCJK-Regular.ttc",
			"/usr/share/fonts/noto-cjk/NotoSansCJK-Regular.ttc",
			"/usr/share/fonts/truetype/arphic/uming.ttc", "/System/Library/Fonts/PingFang.ttc" };

	/** Fills the template's fields from infos and writes the result to outPath. */
	public static void pdfout(String templatePath, String outPath, Map infos) throws BfpException {
		fill(templatePath, outPath, infos, null);
	}

	/**
	 * Like pdfout with the text fields of data.datamap and the pictures of data.imgmap (field name
	 * to picture path), and draws data.list.tableList as a table.
	 */
	public static void creatPdf(Map data, String outPath, String templatePath) throws BfpException {
		Object list = data == null ? null : data.get("list");
		List rows = null;
		if (list instanceof Map && ((Map) list).get("tableList") instanceof List) {
			rows = (List) ((Map) list).get("tableList");
		}
		Map infos = new HashMap();
		if (data != null && data.get("datamap") instanceof Map) {
			infos.putAll((Map) data.get("datamap"));
		}
		if (data != null && data.get("imgmap") instanceof Map) {
			infos.putAll((Map) data.get("imgmap"));
			infos.put("imageLists", new ArrayList(((Map) data.get("imgmap")).keySet()));
		}
		fill(templatePath, outPath, infos, rows);
	}

	private static void fill(String templatePath, String outPath, Map infos, List rows)
			throws BfpException {
		PDDocument doc = null;
		try {
			doc = PDDocument.load(new File(templatePath));
			PDFont font = loadFont(doc);
			PDAcroForm form = doc.getDocumentCatalog().getAcroForm();
			Collection images = infos != null && infos.get("imageLists") instanceof Collection ? (Collection) infos
					.get("imageLists")
					: new ArrayList();
			PDRectangle tableArea = null;
			PDPage tablePage = null;
			float lowest = Float.MAX_VALUE;
			PDPage lowestPage = null;
			if (form != null) {
				if (font != null) {
					PDResources dr = form.getDefaultResources();
					if (dr == null) {
						dr = new PDResources();
						form.setDefaultResources(dr);
					}
					COSName fontName = dr.add(font);
					form.setDefaultAppearance("/" + fontName.getName() + " 0 Tf 0 g");
				}
				List<PDField> fields = new ArrayList<PDField>();
				for (PDField f : form.getFieldTree()) {
					fields.add(f);
				}
				for (PDField field : fields) {
					if (!(field instanceof PDTerminalField)) {
						continue;
					}
					String name = field.getFullyQualifiedName();
					for (PDAnnotationWidget w : ((PDTerminalField) field).getWidgets()) {
						if (w.getRectangle() != null && w.getRectangle().getLowerLeftY() < lowest) {
							lowest = w.getRectangle().getLowerLeftY();
							lowestPage = w.getPage();
						}
						if ("list".equals(name) || "tableList".equals(name)) {
							tableArea = w.getRectangle();
							tablePage = w.getPage();
						}
					}
					Object value = infos == null ? null : infos.get(name);
					if (value == null) {
						continue;
					}
					if (images.contains(name)) {
						drawImage(doc, (PDTerminalField) field, value.toString());
						field.setValue("");
					} else if (!(value instanceof Map) && !(value instanceof Collection)) {
						if (font != null && field.getCOSObject().containsKey(COSName.DA)) {
							field.getCOSObject().setString(COSName.DA, form.getDefaultAppearance());
						}
						try {
							field.setValue(value.toString());
						} catch (IllegalArgumentException e) {
							// the field's font lacks some of the characters
							logger.warn("cannot fill pdf field " + name + ": " + e.getMessage());
						}
					}
				}
				form.flatten();
			}
			if (rows != null && !rows.isEmpty()) {
				if (tablePage == null) {
					tablePage = lowestPage != null ? lowestPage : doc.getPage(0);
					PDRectangle media = tablePage.getMediaBox();
					float top = lowest == Float.MAX_VALUE ? media.getHeight() - 60 : lowest - 20;
					tableArea = new PDRectangle(40, 40, media.getWidth() - 80, top - 40);
				}
				drawTable(doc, tablePage, tableArea, rows, font != null ? font : PDType1Font.HELVETICA);
			}
			File out = new File(outPath);
			if (out.getParentFile() != null) {
				out.getParentFile().mkdirs();
			}
			doc.save(out);
		} catch (IOException e) {
			logger.error("failed to make pdf " + outPath, e);
			throw new BfpException("生成PDF文件失败：" + e.getMessage());
		} finally {
			if (doc != null) {
				try {
					doc.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
	}

	private static PDFont loadFont(PDDocument doc) {
		for (int i = 0; i < FONT_FILES.length; i++) {
			File f = new File(FONT_FILES[i]);
			if (!f.isFile()) {
				continue;
			}
			try {
				if (FONT_FILES[i].endsWith(".ttc")) {
					// read into memory so that no file handle stays open while the subset is embedded at save
					org.apache.fontbox.ttf.TrueTypeCollection ttc;
					InputStream in = new FileInputStream(f);
					try {
						ttc = new org.apache.fontbox.ttf.TrueTypeCollection(in);
					} finally {
						in.close();
					}
					org.apache.fontbox.ttf.TrueTypeFont ttf = ttc.getFontByName(ttcFirstName(ttc));
					if (ttf != null) {
						return PDType0Font.load(doc, ttf, true);
					}
				} else {
					return PDType0Font.load(doc, f);
				}
			} catch (IOException e) {
				logger.warn("cannot use font " + f, e);
			}
		}
		return null;
	}

	private static String ttcFirstName(org.apache.fontbox.ttf.TrueTypeCollection ttc)
			throws IOException {
		final String[] name = new String[1];
		ttc.processAllFonts(new org.apache.fontbox.ttf.TrueTypeCollection.TrueTypeFontProcessor() {
			public void process(org.apache.fontbox.ttf.TrueTypeFont ttf) throws IOException {
				if (name[0] == null) {
					name[0] = ttf.getName();
				}
			}
		});
		return name[0];
	}

	/** Draws the picture file into the widget rectangles of the field, keeping its proportions. */
	private static void drawImage(PDDocument doc, PDTerminalField field, String path)
			throws IOException {
		File file = new File(path);
		if (!file.isFile()) {
			return;
		}
		PDImageXObject image = PDImageXObject.createFromFileByContent(file, doc);
		for (PDAnnotationWidget w : field.getWidgets()) {
			PDRectangle r = w.getRectangle();
			PDPage page = w.getPage() != null ? w.getPage() : doc.getPage(0);
			float scale = Math.min(r.getWidth() / image.getWidth(), r.getHeight() / image.getHeight());
			PDPageContentStream cs = new PDPageContentStream(doc, page,
					PDPageContentStream.AppendMode.APPEND, true, true);
			try {
				cs.drawImage(image, r.getLowerLeftX(), r.getLowerLeftY(), image.getWidth() * scale,
						image.getHeight() * scale);
			} finally {
				cs.close();
			}
		}
	}

	/** Draws the rows as a grid from the top of area downwards, going on to new pages. */
	private static void drawTable(PDDocument doc, PDPage page, PDRectangle area, List rows,
			PDFont font) throws IOException {
		int cols = 0;
		for (Object row : rows) {
			if (row instanceof Collection) {
				cols = Math.max(cols, ((Collection) row).size());
			}
		}
		if (cols == 0) {
			return;
		}
		float fontSize = 9f;
		float rowHeight = 18f;
		float colWidth = area.getWidth() / cols;
		float x0 = area.getLowerLeftX();
		float y = area.getUpperRightY();
		PDPageContentStream cs = new PDPageContentStream(doc, page,
				PDPageContentStream.AppendMode.APPEND, true, true);
		try {
			for (Object row : rows) {
				if (y - rowHeight < 30) {
					cs.close();
					PDPage next = new PDPage(page.getMediaBox());
					doc.addPage(next);
					page = next;
					cs = new PDPageContentStream(doc, page);
					y = page.getMediaBox().getHeight() - 40;
				}
				List cells = row instanceof Collection ? new ArrayList((Collection) row)
						: new ArrayList();
				for (int c = 0; c < cols; c++) {
					float x = x0 + c * colWidth;
					cs.addRect(x, y - rowHeight, colWidth, rowHeight);
					cs.stroke();
					Object v = c < cells.size() ? cells.get(c) : null;
					String text = fit(font, v == null ? "" : v.toString(), fontSize, colWidth - 4);
					if (text.length() > 0) {
						cs.beginText();
						cs.setFont(font, fontSize);
						cs.newLineAtOffset(x + 2, y - rowHeight + 5);
						cs.showText(text);
						cs.endText();
					}
				}
				y -= rowHeight;
			}
		} finally {
			cs.close();
		}
	}

	/** The text cut to the width; characters the font lacks are left out. */
	private static String fit(PDFont font, String text, float size, float width) {
		StringBuilder sb = new StringBuilder();
		float w = 0;
		for (int i = 0; i < text.length(); i++) {
			String ch = text.substring(i, i + 1);
			float cw;
			try {
				cw = font.getStringWidth(ch) / 1000 * size;
			} catch (Exception e) {
				continue;
			}
			if (w + cw > width) {
				break;
			}
			w += cw;
			sb.append(ch);
		}
		return sb.toString();
	}
}
