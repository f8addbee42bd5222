package org.evlaren.office.utils;

/**
 * Word automation with the older call names (open, save, quit, RowsCounts); cell columns are
 * counted from 0 here. The work is done by MSWordTool.
 */
public class WordTool extends MSWordTool {

	public WordTool() {
		super(false);
	}

	public void open(String path) {
		openDocument(path);
	}

	public void save(String path) {
		saveAs(path);
	}

	/** Closes the document and ends Word. */
	public void quit() {
		close();
	}

	public int RowsCounts(int tableIndex) {
		return getRowsCount(tableIndex);
	}

	/** Row counted from 1, column from 0. */
	@Override
	public void putTxtToCell(int tableIndex, int row, int col, String text) {
		super.putTxtToCell(tableIndex, row, col + 1, text);
	}
}
