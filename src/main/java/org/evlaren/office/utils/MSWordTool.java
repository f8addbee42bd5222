package org.evlaren.office.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import org.apache.log4j.Logger;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import stubs.office.PlainWordDocument;

/**
 * Drives MS Word through COM (jacob): open a document, fill and copy parts of it, add tables,
 * join documents and save as Word, PDF or HTML. Needs Windows with Word installed. Tables, rows,
 * columns and paragraphs are numbered from 1 as in Word. Where Word cannot run, the document is a
 * plain stand-in (stubs.office.PlainWordDocument): Dispatch results are then null, and a null range
 * is the whole document.
 */
public class MSWordTool {

	private static Logger logger = Logger.getLogger(MSWordTool.class);

	/** Word constants used here */
	private static final int WD_STORY = 6;
	private static final int WD_CHARACTER = 1;
	private static final int WD_REPLACE_ALL = 2;
	private static final int WD_FIND_STOP = 0;
	private static final int WD_PAGE_BREAK = 7;
	private static final int WD_FORMAT_HTML = 8;
	private static final int WD_FORMAT_PDF = 17;

	/** the Word process shared by all instances, started by start() */
	private static ActiveXComponent word;

	private Dispatch documents;

	private Dispatch document;

	private Dispatch selection;

	private boolean visible;

	/** the document where Word cannot run */
	private PlainWordDocument plain;

	/** the paragraph last asked for, in the plain document */
	private int plainParagraph;

	protected MSWordTool(boolean visible) {
		this.visible = visible;
	}

	public static MSWordTool _instance(boolean visible) {
		return new MSWordTool(visible);
	}

	/** Whether Word can be driven here (Windows only). */
	public static boolean isAvailable() {
		return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
	}

	/**
	 * Starts the shared Word process at system start; where there is no Word (not Windows) it only
	 * logs that Word printing is not available.
	 */
	public static synchronized void start() {
		if (!isAvailable()) {
			logger.info("MS Word is not available on this platform; Word printing is disabled.");
			return;
		}
		getWord();
	}

	private static synchronized ActiveXComponent getWord() {
		if (word == null || word.m_pDispatch == 0) {
			ComThread.InitSTA();
			word = new ActiveXComponent("Word.Application");
			word.setProperty("Visible", new Variant(false));
			word.setProperty("DisplayAlerts", new Variant(0));
		}
		return word;
	}

	public void openDocument(String path) {
		if (!isAvailable()) {
			try {
				plain = new PlainWordDocument(path);
			} catch (IOException e) {
				throw new IllegalStateException("cannot open " + path, e);
			}
			return;
		}
		ActiveXComponent app = getWord();
		if (visible) {
			app.setProperty("Visible", new Variant(true));
		}
		documents = app.getProperty("Documents").toDispatch();
		document = Dispatch.call(documents, "Open", path).toDispatch();
		selection = app.getProperty("Selection").toDispatch();
	}

	/** Saves and closes the open document. */
	public void closeDocument() {
		if (plain != null) {
			save();
			plain = null;
		}
		if (document != null) {
			Dispatch.call(document, "Save");
			Dispatch.call(document, "Close", new Variant(false));
			document = null;
			selection = null;
		}
	}

	/** Closes the open document without saving and ends the Word process. */
	public void close() {
		plain = null;
		try {
			if (document != null) {
				Dispatch.call(document, "Close", new Variant(false));
				document = null;
			}
		} finally {
			synchronized (MSWordTool.class) {
				if (word != null) {
					try {
						word.invoke("Quit", new Variant[] {});
					} finally {
						word = null;
						ComThread.Release();
					}
				}
			}
		}
	}

	public void save() {
		if (plain != null) {
			plainSave(null, 0);
			return;
		}
		Dispatch.call(document, "Save");
	}

	public void saveAs(String path) {
		mkParent(path);
		if (plain != null) {
			plainSave(path, 0);
			return;
		}
		Dispatch.call(document, "SaveAs", path);
	}

	public void saveAsPDF(String path) {
		mkParent(path);
		if (plain != null) {
			plainSave(path, WD_FORMAT_PDF);
			return;
		}
		Dispatch.call(document, "SaveAs", path, new Variant(WD_FORMAT_PDF));
	}

	public void saveAsHtml(String path) {
		mkParent(path);
		if (plain != null) {
			plainSave(path, WD_FORMAT_HTML);
			return;
		}
		Dispatch.call(document, "SaveAs", path, new Variant(WD_FORMAT_HTML));
	}

	private void plainSave(String path, int format) {
		try {
			if (path == null) {
				plain.save();
			} else if (format == WD_FORMAT_PDF) {
				plain.saveAsPdf(path);
			} else if (format == WD_FORMAT_HTML) {
				plain.saveAsHtml(path);
			} else {
				plain.saveAs(path);
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot save " + path, e);
		}
	}

	private static void mkParent(String path) {
		File parent = new File(path).getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
	}

	/** The current selection. */
	public Dispatch select() {
		return selection;
	}

	/** Selects the range. */
	public void select(Dispatch range) {
		if (plain != null) {
			return;
		}
		Dispatch.call(range, "Select");
	}

	/** Moves the cursor to the end of the document. */
	public void goToEnd() {
		if (plain != null) {
			return;
		}
		Dispatch.call(selection, "EndKey", new Variant(WD_STORY));
	}

	public void moveRight(int count) {
		if (plain != null) {
			return;
		}
		Dispatch.call(selection, "MoveRight", new Variant(WD_CHARACTER), new Variant(count));
	}

	public void insertText(String text) {
		if (plain != null) {
			plain.appendText(text);
			return;
		}
		Dispatch.call(selection, "TypeText", text);
	}

	public void insertBreak() {
		if (plain != null) {
			plain.appendPageBreak();
			return;
		}
		Dispatch.call(selection, "InsertBreak", new Variant(WD_PAGE_BREAK));
	}

	/** Inserts the content of another document at the cursor. */
	public void insertFile(String path) {
		if (plain != null) {
			try {
				plain.appendDocument(path);
			} catch (IOException e) {
				throw new IllegalStateException("cannot insert " + path, e);
			}
			return;
		}
		Dispatch.call(selection, "InsertFile", path);
	}

	public void copy() {
		if (plain != null) {
			return;
		}
		Dispatch.call(selection, "Copy");
	}

	public void copy(Dispatch range) {
		if (plain != null) {
			return;
		}
		Dispatch.call(range, "Copy");
	}

	public void paste() {
		if (plain != null) {
			return;
		}
		Dispatch.call(selection, "Paste");
	}

	/** The range of the whole document. */
	public Dispatch getWordContent() {
		if (plain != null) {
			return null;
		}
		return Dispatch.get(document, "Content").toDispatch();
	}

	public String getRangeText(Dispatch range) {
		if (plain != null) {
			int p = plainParagraph;
			plainParagraph = 0;
			return p > 0 ? plain.getParagraphText(p) : plain.getText();
		}
		return Dispatch.get(range, "Text").toString();
	}

	public int getParagraphsCount() {
		return getParagraphsCount(getWordContent());
	}

	public int getParagraphsCount(Dispatch range) {
		if (plain != null) {
			return plain.getParagraphsCount();
		}
		Dispatch paragraphs = Dispatch.get(range, "Paragraphs").toDispatch();
		return Dispatch.get(paragraphs, "Count").getInt();
	}

	public Dispatch getParagraph(int index) {
		if (plain != null) {
			plainParagraph = index;
			return null;
		}
		Dispatch paragraphs = Dispatch.get(document, "Paragraphs").toDispatch();
		return Dispatch.call(paragraphs, "Item", new Variant(index)).toDispatch();
	}

	/** The range of paragraph index of the range. */
	public Dispatch getParagraphRange(int index, Dispatch range) {
		if (plain != null) {
			plainParagraph = index;
			return null;
		}
		Dispatch paragraphs = Dispatch.get(range, "Paragraphs").toDispatch();
		Dispatch paragraph = Dispatch.call(paragraphs, "Item", new Variant(index)).toDispatch();
		return Dispatch.get(paragraph, "Range").toDispatch();
	}

	/** Whether the text occurs in the range. */
	public boolean find(String text, Dispatch range) {
		if (plain != null) {
			return plain.contains(text);
		}
		Dispatch find = Dispatch.get(range, "Find").toDispatch();
		Dispatch.put(find, "Text", text);
		Dispatch.put(find, "Forward", "True");
		Dispatch.put(find, "Format", "False");
		Dispatch.put(find, "MatchCase", "True");
		Dispatch.put(find, "MatchWholeWord", "False");
		Dispatch.put(find, "Wrap", new Variant(WD_FIND_STOP));
		return Dispatch.call(find, "Execute").getBoolean();
	}

	/** Replaces every occurrence in the item's range (the whole document when item is null). */
	public void replaceAll(String findText, String replaceText, Dispatch item) {
		if (plain != null) {
			plain.replaceAll(findText, replaceText);
			return;
		}
		Dispatch range = item == null ? getWordContent() : rangeOf(item);
		// Word cannot replace with more than 255 characters at once
		if (replaceText != null && replaceText.length() > 255) {
			while (find(findText, range)) {
				Dispatch.put(range, "Text", replaceText);
				range = item == null ? getWordContent() : rangeOf(item);
			}
			return;
		}
		replaceAllText(findText, replaceText, item);
	}

	/** Replaces every occurrence in the whole document when given the selection, else in the item's range. */
	public void replaceAll(Dispatch selectionOrRange, String findText, String replaceText) {
		if (plain != null) {
			plain.replaceAll(findText, replaceText);
			return;
		}
		Dispatch range = selectionOrRange == selection ? getWordContent() : rangeOf(selectionOrRange);
		execReplace(range, findText, replaceText);
	}

	public void replaceAllText(String findText, String replaceText, Dispatch item) {
		if (plain != null) {
			plain.replaceAll(findText, replaceText);
			return;
		}
		Dispatch range = item == null ? getWordContent() : rangeOf(item);
		execReplace(range, findText, replaceText);
	}

	private void execReplace(Dispatch range, String findText, String replaceText) {
		Dispatch find = Dispatch.get(range, "Find").toDispatch();
		Dispatch.call(find, "ClearFormatting");
		Dispatch replacement = Dispatch.get(find, "Replacement").toDispatch();
		Dispatch.call(replacement, "ClearFormatting");
		Dispatch.callN(find, "Execute", new Object[] { findText, new Variant(true),
				new Variant(false), new Variant(false), new Variant(false), new Variant(false),
				new Variant(true), new Variant(WD_FIND_STOP), new Variant(false),
				replaceText == null ? "" : replaceText, new Variant(WD_REPLACE_ALL) });
	}

	/**
	 * Replaces each occurrence with the HTML content (written to a temporary file and inserted as
	 * a file).
	 */
	public void replaceAllHTML(String findText, String html, Dispatch item) {
		if (plain != null) {
			plain.replaceAll(findText, html == null ? "" : html.replaceAll("<[^>]*>", ""));
			return;
		}
		File tmp = null;
		try {
			tmp = File.createTempFile("mswordtool", ".html");
			Writer w = new OutputStreamWriter(new FileOutputStream(tmp), "GBK");
			try {
				w.write(html == null ? "" : html);
			} finally {
				w.close();
			}
			Dispatch range = item == null ? getWordContent() : rangeOf(item);
			while (find(findText, range)) {
				Dispatch.put(range, "Text", "");
				Dispatch.call(range, "InsertFile", tmp.getAbsolutePath());
				range = item == null ? getWordContent() : rangeOf(item);
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot write html for " + findText, e);
		} finally {
			if (tmp != null) {
				tmp.delete();
			}
		}
	}

	private static Dispatch rangeOf(Dispatch item) {
		try {
			return Dispatch.get(item, "Range").toDispatch();
		} catch (RuntimeException e) {
			// item is a range already
			return item;
		}
	}

	/** Adds a table at the cursor; behavior is Word's DefaultTableBehavior (1 with borders). */
	public void createTable(int numCols, int numRows, int behavior) {
		if (plain != null) {
			plain.addTable(numRows, numCols);
			return;
		}
		Dispatch tables = getTables();
		Dispatch range = Dispatch.get(selection, "Range").toDispatch();
		Dispatch.call(tables, "Add", range, new Variant(numRows), new Variant(numCols),
				new Variant(behavior));
	}

	public Dispatch getTables() {
		if (plain != null) {
			return null;
		}
		return Dispatch.get(document, "Tables").toDispatch();
	}

	public int getTablesCount(Dispatch tables) {
		if (plain != null) {
			return plain.getTablesCount();
		}
		return Dispatch.get(tables, "Count").getInt();
	}

	private Dispatch getTable(int tableIndex) {
		return Dispatch.call(getTables(), "Item", new Variant(tableIndex)).toDispatch();
	}

	public void addRow(int tableIndex) {
		if (plain != null) {
			plain.addRow(tableIndex);
			return;
		}
		Dispatch rows = Dispatch.get(getTable(tableIndex), "Rows").toDispatch();
		Dispatch.call(rows, "Add");
	}

	public int getRowsCount(int tableIndex) {
		if (plain != null) {
			return plain.getRowsCount(tableIndex);
		}
		Dispatch rows = Dispatch.get(getTable(tableIndex), "Rows").toDispatch();
		return Dispatch.get(rows, "Count").getInt();
	}

	public Dispatch getRow(int tableIndex, int rowIndex) {
		if (plain != null) {
			return null;
		}
		Dispatch rows = Dispatch.get(getTable(tableIndex), "Rows").toDispatch();
		return Dispatch.call(rows, "Item", new Variant(rowIndex)).toDispatch();
	}

	public void putTxtToCell(int tableIndex, int row, int col, String text) {
		if (plain != null) {
			plain.setCellText(tableIndex, row, col, text);
			return;
		}
		Dispatch cell = Dispatch.call(getTable(tableIndex), "Cell", new Variant(row),
				new Variant(col)).toDispatch();
		Dispatch.call(cell, "Select");
		Dispatch.put(selection, "Text", text == null ? "" : text);
	}
}
