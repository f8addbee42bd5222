/*
 * Drives a running Excel application through JACOB COM dispatch calls to open a workbook, read and
 * write cell values and fonts, search cells by pattern, copy rows and columns, adjust page setup,
 * print, and save or export the workbook. OpenExcel must run first: it starts or reuses the Excel
 * application and Workbooks collection, held in static fields shared by every instance, and then
 * opens the file into this instance's workbook. Most cell methods resolve the sheet again from
 * currentSheetIndex on each call. Close, or a failed open, quits Excel, clears the static handles
 * and releases the COM thread.
 */
package org.evlaren.office.utils;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;

/**
 * Instances come only from _instance, since the constructor is private; each instance keeps its
 * own workbook and sheet handles but shares the Excel process with all others.
 */
public class MSExcelTool {
	/**
	 * Values for the type argument of SaveAs(String,int): PDF selects ExportAsFixedFormat, and any
	 * other value is handed unchanged to Excel's SaveAs as the file format.
	 */
	public static int PDF = 57;
	public static int HTML = 44;
	public static int VER2003 = 18;
	/**
	 * VERDEFUALT is the format used when an .xls source is first re-saved as a temporary copy in
	 * SaveAs(String,int).
	 */
	public static int VERDEFUALT = 51;
	private MSExcelTool(){

	}

	/**
	 * Returns a new instance on every call; the Excel process behind it is still the shared static
	 * xl.
	 */
	public static MSExcelTool _instance(){
		return new MSExcelTool();
	}

	/**
	 * Static, so all instances drive the same Excel process; releaseSource nulls it, and OpenExcel
	 * starts a new one when it is null or its dispatch pointer is 0.
	 */
	private static ActiveXComponent xl = null;
	private static Dispatch workbooks = null;
	/**
	 * Per-instance handles, cleared by initComponents at the start of each OpenExcel; sheets is
	 * filled lazily by getSheets or setPrintArea.
	 */
	private Dispatch workbook = null;
	private Dispatch sheets = null;
	private Dispatch  currentSheet = null;
	/**
	 * 1-based position of the sheet in the workbook, because COM collections count from 1;
	 * getCurrentSheet re-resolves currentSheet from it.
	 */
	private int currentSheetIndex = 1 ;
	/**
	 * Path of the open file; SaveAs(String,int) checks its extension to decide whether the .xls
	 * conversion step runs.
	 */
	private String filepath ;

	public void OpenExcel(String filepath,boolean visible) {
		try {
			// Clears the previous workbook and sheet handles first, so a Sheets collection cached
			// from an earlier file is not reused.
			initComponents ();
			// Joins this thread to COM as a single-threaded apartment before any dispatch call is
			// made on it.
			ComThread.InitSTA();
			// Reuses a live Excel process; a released ActiveXComponent has m_pDispatch 0, so a new
			// one is started in that case.
			if (xl == null || xl.m_pDispatch == 0) {
				xl = new ActiveXComponent("Excel.Application");
			}
			xl.setProperty("Visible", new Variant(visible));

			if(workbooks == null || workbooks.m_pDispatch == 0){
				workbooks = xl.getProperty("Workbooks").toDispatch();
			}

			// The trailing arguments go to Workbooks.Open in positional order. The first
			// Variant(false) is UpdateLinks, so link updates are not requested on open; the second is
			// ReadOnly, so Save can write the edits back to the file.
			workbook = Dispatch.invoke(workbooks, "Open", Dispatch.Method,
					new Object[] { filepath,
				new Variant(false),new Variant(false),"1","pwd"}, new int[1])
					.toDispatch();

			// filepath is recorded only after Open succeeds; setPrintArea then applies the page
			// setup to every sheet of the new workbook.
			this.filepath = filepath;
			setPrintArea();
		} catch (Exception e) {
			releaseSource();
			throw new RuntimeException("cannot open " + filepath, e);
		}
	}
	/**
	 * Saves in Excel's default way for the given name, without creating directories and without
	 * the .xls conversion done by the two-argument form.
	 */
	public void SaveAs(String destPath) {
		Dispatch.call(workbook, "SaveAs",destPath);
	}

	/**
	 * Creates the parent directory of destPath first. A destPath with no parent makes
	 * getParentFile() return null, and the outer catch then rethrows the error.
	 */
	public void SaveAs(String destPath,int type){
		try {
			File file = new File(destPath);
			if(!file.getParentFile().exists()){
				file.getParentFile().mkdirs();
			}

			//处理Excel2003 方式
			if(filepath.toLowerCase().endsWith(".xls")){
				File f = new File(filepath);
				// Example: for C:/data/r.xls this yields C:/data/_temp_r.xlsx, since the trailing
				// x turns the extension into xlsx.
				String xlsx = f.getParent() + File.separator +  "_temp_" + f.getName() + "x";
				File nf = new File(xlsx);
				// An older temp copy is deleted first so SaveAs does not meet an existing file at
				// that path.
				if(nf.exists()){
					nf.delete();
				}

				// Errors in the conversion are only printed, not rethrown; the method then carries
				// on with the save or export below.
				try {
					Dispatch.invoke(workbook, "SaveAs", Dispatch.Method,
							new Object[] { xlsx,new Variant(VERDEFUALT)
						}, new int[1]);
					try {
						// Closes the original without saving changes; OpenExcel then reopens the
						// temp copy, which also resets filepath to the .xlsx path.
						Dispatch.call(workbook, "Close" , new Object[]{new Variant(false)});
					} catch (Exception e) {
						e.printStackTrace();
					}
					OpenExcel (xlsx , false );
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// The three positional arguments of ExportAsFixedFormat are Type, Filename and
			// Quality, with both numeric ones set to 0.
			if (type == PDF){
				   Dispatch.invoke(workbook,"ExportAsFixedFormat", Dispatch.Method,
						new Object[]{new Variant(0), destPath , new Variant(0) } , new int[1]);
			}else{
				Dispatch.invoke(workbook, "SaveAs", Dispatch.Method,
					new Object[] { destPath,new Variant(type)
				}, new int[1]);
			}
		} catch (Exception e) {
			// Wraps any failure, including a destination without a parent directory, together with
			// the destination path.
			throw new RuntimeException("cannot save as " + destPath, e);
		}
	}


	/**
	 * Saves in place to the path the workbook was opened from or last saved as.
	 */
	public void Save() {
		Dispatch.call(workbook, "Save");
	}

	/**
	 * Errors from Close are only printed; the finally block still quits Excel and releases the COM
	 * thread.
	 */
	public void Close() {
		try {
			Dispatch.call(workbook, "Close" , new Object[]{new Variant(false)});
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			releaseSource () ;
		}
	}

	/**
	 * Close runs even when Save throws, so Excel is not left running; the Save exception still
	 * propagates to the caller.
	 */
	public void SaveAndClose(){
		try {
			Save () ;
		} finally {
			Close () ;
		}
	}

	/**
	 * Resets only per-instance state; the static Excel and Workbooks handles survive for reuse by
	 * the next open.
	 */
	private void initComponents () {
		workbook = null ;
	   	currentSheet = null ;
		sheets 	 = null ;
		filepath = null;
	}

	/**
	 * Static because it tears down the shared Excel process: errors from Quit are swallowed, both
	 * static handles are cleared so the next OpenExcel starts fresh, and the COM thread is
	 * released.
	 */
	private static void releaseSource(){
		if(xl != null){
			try {
				xl.invoke("Quit", new Variant[] {});
			} catch (Exception e) {
			}
			xl = null ;

		}
		workbooks = null ;
		ComThread.Release();
		System.gc () ;
	}

	/**
	 * Looks the sheet up again from currentSheetIndex on every call, so changes made by
	 * setCurrentSheet or addSheet take effect.
	 */
	private  Dispatch getCurrentSheet(){
		currentSheet = getSheetByIndex (currentSheetIndex) ;
		return currentSheet;
	}

	/**
	 * The index is stored before the lookup, so an out-of-range value stays in currentSheetIndex
	 * even when Item fails.
	 */
	public void setCurrentSheet (int index) {
		this.currentSheetIndex = index ;
		currentSheet  = getSheetByIndex ( this.currentSheetIndex );
	}
	
	private void modifyCurrentSheetName(String newName){
		Dispatch.put (getCurrentSheet () , "name" , newName );
	}
	 
	/**
	 * Reads the name of the one sheet passed in; the parameter holds a single sheet, not the
	 * collection.
	 */
	private String getCurrentSheetName(Dispatch sheets)
	{ 
		return Dispatch.get(sheets, "name").toString();
		 
	}
	
	private Dispatch getSheetByName (String name) {
		return Dispatch.invoke(getSheets () , "Item" , Dispatch.Get,
						new Object[] { name }, new int[1]).toDispatch();
		 
	}
	
	/**
	 * Caches the Sheets collection on first use; initComponents clears the cache so each newly
	 * opened workbook gets its own.
	 */
	private Dispatch getSheets() {
		if (sheets == null) {
			sheets = Dispatch.get(workbook, "sheets").toDispatch();
		}
		return sheets;

	}
	
	/**
	 * The Integer is passed to Item as a number, so it selects by 1-based position, whereas
	 * getSheetByName passes a string and selects by name.
	 */
	private Dispatch getSheetByIndex (Integer index) {
		return Dispatch.invoke(getSheets () , "Item" , Dispatch.Get,
						new Object[] { index }, new int[1]).toDispatch();
	}
	
	
	public int getSheetCount() { 
		int count =Dispatch.get(getSheets(),"count").getInt(); 
		return count;
	}
	
	/**
	 * Applies the same image file to every sheet, 1 through getSheetCount(); the parameter shadows
	 * the filepath field and is not the workbook path.
	 */
	public  void setBlackGroudPrituce(String filepath){
	  int  num =getSheetCount() ;
	  for(int i= 1 ;i <= num ;i++){
		 Dispatch sheets = getSheetByIndex (i) ;							
		 Dispatch.call(sheets, "SetBackgroundPicture", filepath);							
	  }		
	} 
	
	
	public void addSheet (String name) {
		// The new sheet becomes the current one, hidden. currentSheetIndex is set to the new
		// sheet's position in the workbook. The name argument is not applied.
		currentSheet = Dispatch.get(Dispatch.get(workbook, "sheets").toDispatch(), "add").toDispatch();
		currentSheetIndex = Dispatch.get(currentSheet, "Index").getInt();
		
		// Hidden sheets are still reachable by index, so later cell methods write into this
		// invisible sheet.
		Dispatch.put (currentSheet , "Visible" , new Boolean(false));
	}
	
	 
	
	/**
	 * Returns null instead of failing when no workbook is open.
	 */
	public String getWorkbookName(){
		 if(workbook == null){
			 return null ;
		 }
		 return Dispatch.get(workbook, "name").toString();
	}
	
	/**
	 * Walks the sheets 1..count by position; currentSheet is left at the last sheet while
	 * currentSheetIndex is unchanged, so the next getCurrentSheet restores the current one.
	 */
	public List findSheetName(){
		int num = getSheetCount  () ;
		List list = new ArrayList();
		for(int i= 1 ; i <= num ; i++){
			currentSheet  = getSheetByIndex(i);
			list.add  (getCurrentSheetName (currentSheet) );
		}
		return   list ;
	}
	
	
	/**
	 * Writes the centre footer of the sheet at currentSheetIndex only.
	 */
	public void setFooter (String foot)
	{
		currentSheet = getCurrentSheet();
		Dispatch PageSetup = Dispatch.get(currentSheet, "PageSetup").toDispatch();
		Dispatch.put(PageSetup, "CenterFooter", foot);
		
	}

	public String getFooter ()
	{
		currentSheet = getCurrentSheet();
		Dispatch PageSetup = Dispatch.get(currentSheet, "PageSetup").toDispatch();
		return Dispatch.get(PageSetup, "CenterFooter").toString();
		
	}
	
	
	/**
	 * The int is the password; the next two positional arguments of Protect, Structure and
	 * Windows, are true and false.
	 */
	public void setPassword (int password) {
		Dispatch.call(workbook , "Protect", new Object[]{password,true,false});
	}
	
	/**
	 * Adds a workbook-level defined name: place is the RefersTo text and false is the Visible
	 * argument.
	 */
	public void setName (String name,String place,String comment){
		Dispatch Names = Dispatch.get(workbook , "Names").toDispatch();
		Dispatch Name = Dispatch.call(Names,"Add", new Object[]{name,place,false}).toDispatch();
		Dispatch.put(Name , "Comment" , comment);
	}
	
	public String getName (String name){
		Dispatch Names = Dispatch.get(workbook , "Names").toDispatch();
		Dispatch Name = Dispatch.call(Names,"Item", name).toDispatch();
		return Dispatch.get(Name , "Value").toString();
	}


	/**
	 * position is an A1-style address such as B3, or a range such as A1:C2, in which case every
	 * cell in it receives the value.
	 */
	public void setValue ( String position, Object value )
	{
		currentSheet = getCurrentSheet();
		Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
				new Object[] { position }, new int[1]).toDispatch();

		Dispatch.put(cell, "Value", value);
	}
	
	/**
	 * Row and column are 1-based and converted by getCellPosition; for example (5,4) becomes D5.
	 */
	public void setValue ( int rnum,int cnum, Object value ){
		setValue(getCellPosition(rnum,cnum) , value) ;
	}

	/**
	 * @param position
	 * @param font
	 *            [fontStyle , fontSize , FontColor]
	 */
	public void setFont ( String position, Object[] font )
	{
		// font needs at least three entries in the order style, size, colour; a shorter array
		// throws ArrayIndexOutOfBoundsException.
		currentSheet = getCurrentSheet();
		Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
				new Object[] { position }, new int[1]).toDispatch();
		Dispatch f = Dispatch.get(cell, "Font").toDispatch();

		Dispatch.put(f, "FontStyle", font[0]);
		Dispatch.put(f, "size", font[1]);
		Dispatch.put(f, "color", font[2]);
	}
	
	public void setFont (int rnum,int cnum, Object[] font ){
		setFont(getCellPosition(rnum,cnum ) , font) ;
	}
	
	/**
	 * Performs the same property writes as the public overloads, on a range the caller has already
	 * resolved.
	 */
	private void setFont (Dispatch cell,Object[] font ){
		Dispatch f = Dispatch.get(cell, "Font").toDispatch();
		Dispatch.put(f, "FontStyle", font[0]);
		Dispatch.put(f, "size", font[1]);
		Dispatch.put(f, "color", font[2]);
	}
	
	/**
	 * Returns the interior fill colour of the cell as the string form of its Variant.
	 */
	private String getColor(   Dispatch cell  ){
		 Dispatch Interior = Dispatch.get(cell , "Interior").toDispatch();
		 String color  = Dispatch.get(Interior, "color").toString();
		return color ;
	}


	/**
	 * Converts whatever the cell holds to text through a VariantString conversion; a null Variant
	 * gives null.
	 */
	public String getValue(String position){
		currentSheet = getCurrentSheet();
		Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
				new Object[] { position }, new int[1]).toDispatch();
		Variant value = Dispatch.get(cell , "Value") ;
		return  value == null ? null : value.changeType(Variant.VariantString).getString() ;
	}
	
	public String getValue(int rnum,int cnum ){
		return getValue(getCellPosition(rnum , cnum )) ;
	}

	/**
	 * Counts the rows of UsedRange, which may start below row 1; the search methods add the
	 * UsedRange start row for that reason.
	 */
	public int getRowCount(){
		currentSheet = getCurrentSheet ();
		Dispatch UsedRange	= Dispatch.get(currentSheet , "UsedRange").toDispatch();
		Dispatch rows = Dispatch.get(UsedRange , "Rows").toDispatch();
		int num = Dispatch.get(rows , "count").getInt();
		return num ;
	}
	
	/**
	 * Counts the columns of UsedRange only, not the column where it starts.
	 */
	public int getColumnCount(){
		currentSheet = getCurrentSheet();
		Dispatch UsedRange	= Dispatch.get(currentSheet , "UsedRange").toDispatch();
		Dispatch Columns = Dispatch.get(UsedRange , "Columns").toDispatch();
		int num = Dispatch.get(Columns , "count").getInt();
		return num ;
	}
	
	/**
	 * font {FontStyle , FontSize , FontColor}
	 */
	public Object[] getFont (int row,int col){
		// Returns the three font properties converted by parseVariant, in the order setFont
		// expects, so the array can be passed back to setFont.
		currentSheet =  getCurrentSheet() ;
		Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
				new Object[] { getCellPosition(row,col)}, new int[1]).toDispatch();
		Object font [] = new Object[3];
		Dispatch f = Dispatch.get(cell, "Font").toDispatch();
		font [0] = parseVariant( Dispatch.get(f, "FontStyle"));
		font [1] = parseVariant(Dispatch.get(f, "size"));
		font [2] = parseVariant(Dispatch.get(f, "color"));
		return  font  ;
	}

	/**
	 * Maps each listed Variant type to the matching Java value; every other type falls back to
	 * converting the Variant to a string.
	 */
	public Object parseVariant(Variant var){
		Object rs = null ;
		switch(var.getvt()){
			case Variant.VariantBoolean:  rs= var.getBoolean(); break;
			case Variant.VariantCurrency: rs= var.getCurrency().toString(); break; 	//VariantCurrency = 0x6, // 该值指明有一个Currency long值
			case Variant.VariantDate: rs= var.getJavaDate(); break;	//VariantDate = 0x7, // 该值指明有一个Date long值
			case Variant.VariantDecimal: rs= var.getDecimal(); break; 	//VariantDecimal = 0xe,// 该值指明有一个Decimal long值
			case Variant.VariantDispatch : rs= var.getDispatch(); break; //VariantDispatch = 0x9,//该值指明有一个调度指针(dispatch pointer)
			case Variant.VariantDouble : rs= var.getDouble(); break; 	//VariantDouble = 0x5,// 该值指明有一个double long值
			case Variant.VariantError:  rs= var.getError(); 	break; 	//VariantError = 0xa,//该值指明有一个错误码
			case Variant.VariantFloat: rs= var.getFloat(); 	break; 	//VariantFloat = 0x4,// 该值指明有一个float long值
			case Variant.VariantInt :  rs= var.getInt(); 	break; 	//VariantInt = 0x3,//该值指明有一个整型数
			case Variant.VariantShort:  rs= var.getShort(); 	break; 	//VariantShort = 0x2,// 该值指明有一个short long值
			case Variant.VariantString :  rs= var.getString(); 	break; 	//VariantString = 0x8,//该值指明有一个字符串(LPSTR)
			case Variant.VariantVariant:  rs= var.getVariant(); 	break; 	//VariantVariant = 0xc,//使用另外的Variant，变体指针
			default:  rs= var.changeType(Variant.VariantString).getString(); 	break;
		}
		return rs ;
	}

	/**
	 * Non-static inner class, so each Cell carries a reference to its MSExcelTool; a plain holder
	 * filled by getCell and the find methods, with 1-based row and column.
	 */
	public class Cell {
		 private int row ;
		 private int column ;
		 private String contents ;
		 private Object font[] = null;
		 
		public Cell(){
			
		}
		
		public  Cell(int row,int column, String contents,Object[] font){
			this.row = row ;
			this.column = column ;
			this.contents = contents ;
			this.font = font ;
		}

		public int getRow() {
			return row;
		}

		public void setRow(int row) {
			this.row = row;
		}

		public int getColumn() {
			return column;
		}

		public void setColumn(int column) {
			this.column = column;
		}

		public String getContents() {
			return contents;
		}

		public void setContents(String contents) {
			this.contents = contents;
		}

		public Object[] getFont() {
			return font;
		}

		public void setFont(Object[] font) {
			this.font = font;
		}
	};
	
	/**
	 * Re-fetches the current sheet from currentSheetIndex before reading the cell.
	 */
	public Cell getCell ( int rnum , int cnum ) {
		currentSheet = getCurrentSheet();
		Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
				new Object[] { getCellPosition(rnum,cnum)}, new int[1]).toDispatch();
		Variant value = Dispatch.get(cell , "Value") ;
		String v =value == null ? null :  value.changeType(Variant.VariantString).getString() ;
		
		// Font array built in the same order as getFont.
		Object font [] = new Object[3];
		Dispatch f = Dispatch.get(cell, "Font").toDispatch();
		font [0] = parseVariant( Dispatch.get(f, "FontStyle"));
		font [1] = parseVariant(Dispatch.get(f, "size"));
		font [2] = parseVariant(Dispatch.get(f, "color"));
		
		return new Cell (rnum , cnum , v , font);
	}

    /**
     * Scans the used range row by row, left to right, and returns the first cell whose text passes
     * StringUtils.test, or null when none does.
     */
    public Cell findCell(String pattern){
    	int rnum = getRowCount();
    	int cnum = getColumnCount();
    	// getRowCount has just refreshed currentSheet, so UsedRange is read from the current
    	// sheet; a used range covering rows 3..7 gives first 3 and rnum 5, so rows 3 to 7 are
    	// scanned.
    	int first = Dispatch.get(Dispatch.get(currentSheet , "UsedRange").toDispatch(), "Row").getInt();

		for (int i = first  ; i < first + rnum ; i++) {
			for (int j = 1 ; j <= cnum ; j++) {

				Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
						new Object[] { getCellPosition(i,j)}, new int[1]).toDispatch();
				Variant value = Dispatch.get(cell , "Value") ;
				String v =value == null ? null :  value.changeType(Variant.VariantString).getString() ;

				Object font [] = new Object[3];
				Dispatch f = Dispatch.get(cell, "Font").toDispatch();
				font [0] = parseVariant( Dispatch.get(f, "FontStyle"));
				font [1] = parseVariant(Dispatch.get(f, "size"));
				font [2] = parseVariant(Dispatch.get(f, "color"));

				if (StringUtils.test (v,pattern)) {
					return new Cell(i,j,v,font);
				}
			}

		}
    	return null ;
    }

    /**
     * Same scan as findCell but collects every match in row-major order; an empty list means
     * nothing matched.
     */
    public List<Cell> findCells (String pattern) {
    	List rs = new ArrayList();
    	int rnum = getRowCount();
    	int cnum = getColumnCount();
    	int first = Dispatch.get(Dispatch.get(currentSheet , "UsedRange").toDispatch(), "Row").getInt();

		for (int i = first  ; i < first + rnum ; i++) {
			for (int j = 1 ; j <= cnum ; j++) {
				Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
						new Object[] { getCellPosition(i,j)}, new int[1]).toDispatch();
				Variant value = Dispatch.get(cell , "Value") ;
				String v =value == null ? null :  value.changeType(Variant.VariantString).getString() ;

				Object font [] = new Object[3];
				Dispatch f = Dispatch.get(cell, "Font").toDispatch();
				font [0] = parseVariant( Dispatch.get(f, "FontStyle"));
				font [1] = parseVariant(Dispatch.get(f, "size"));
				font [2] = parseVariant(Dispatch.get(f, "color"));

				if (StringUtils.test(v , pattern)) {
					rs.add( new Cell(i,j,v,font) );
				}
			}
		}
		return rs;
	}

    /**
     * Scans only row rnum, columns 1..getColumnCount(); getColumnCount also refreshes currentSheet
     * before the loop.
     */
    public List<Cell> findCells (String pattern, int rnum) {
    	List rs = new ArrayList();
    	int cnum = getColumnCount();

		for (int j = 1 ; j <= cnum ; j++) {
			Dispatch cell = Dispatch.invoke(currentSheet, "Range", Dispatch.Get,
					new Object[] { getCellPosition(rnum,j)}, new int[1]).toDispatch();
			Variant value = Dispatch.get(cell , "Value") ;
			String v =value == null ? null :  value.changeType(Variant.VariantString).getString() ;

			Object font [] = new Object[3];
			Dispatch f = Dispatch.get(cell, "Font").toDispatch();
			font [0] = parseVariant( Dispatch.get(f, "FontStyle"));
			font [1] = parseVariant(Dispatch.get(f, "size"));
			font [2] = parseVariant(Dispatch.get(f, "color"));

			if (StringUtils.test (v , pattern)) {
				rs.add( new Cell(rnum,j,v,font) );
			}
		}
		return rs;
	}


	/**
	 * Copies row from and inserts the copy above row to, pushing that row and those below it down
	 * by one; after rowCopyTo(4,5) the old row 5 is row 6. Uses the currentSheet field as last
	 * resolved, without re-reading currentSheetIndex.
	 */
	public void rowCopyTo (int from , int to) {

		Dispatch rows = Dispatch.get(currentSheet , "Rows").toDispatch();
		Dispatch rowFrom = Dispatch.invoke(rows , "Item" , Dispatch.Get,
				new Object[] { from }, new int[1]).toDispatch();
				
		Dispatch rowTo = Dispatch.invoke(rows , "Item" , Dispatch.Get,
				new Object[] { to }, new int[1]).toDispatch();	
		
		Dispatch.call(
				rowFrom , "Copy"
				);
		// Insert puts in the copied cells only because Copy ran just before it, so the two calls
		// must stay in this order.
		Dispatch.call(rowTo , "Insert");
	}

	/**
	 * Same as rowCopyTo for columns: the copy is inserted before column to, shifting that column
	 * and those after it right by one.
	 */
	public void columnCopyTo (int from , int to) {

		Dispatch cols = Dispatch.get(currentSheet , "Columns").toDispatch();
		Dispatch colFrom = Dispatch.invoke(cols , "Item" , Dispatch.Get,
				new Object[] { from }, new int[1]).toDispatch();

		Dispatch colTo = Dispatch.invoke(cols , "Item" , Dispatch.Get,
				new Object[] { to }, new int[1]).toDispatch();

		Dispatch.call(
				colFrom , "Copy"
				);
		Dispatch.call(colTo , "Insert");
	}



    /**
     * Builds an A1 address from 1-based indices; adding 64 maps 1..26 to A..Z. Example: cnum 28
     * gives multiple 1 and remainder 2, so AB, and with rnum 5 the result is AB5.
     */
    public String getCellPosition( int rnum ,int cnum ){
    	String cposition = "";
    	// 两个字母的列名
        if( cnum > 26 ){
        	int multiple = (cnum - 1) / 26 ;//倍数
        	// The -1 and +1 keep exact multiples of 26 in range: cnum 52 gives multiple 1 and
        	// remainder 26, so AZ.
        	int remainder = (cnum - 1) % 26 + 1 ;//余数

        	char mchar = ( char ) (multiple + 64);
        	char rchar = ( char ) (remainder + 64);
        	cposition = mchar+""+rchar;
        }else{
        	cposition = ((char) (cnum + 64))+"";
        }
        cposition += rnum;
        return cposition ;
    }
    
    /**
     * Disables Excel's compatibility checker for this workbook, which otherwise reports features
     * lost when saving to an older format.
     */
    public void setCheckCompatibility()
    {
    	Dispatch.put(workbook, "CheckCompatibility", false);
    }
    
    /**
     * Walks every sheet from last to first and sets Orientation to 2, turns Zoom off so the
     * FitToPages values apply, and fits each sheet to one page wide with no limit on page height.
     */
    public void setPrintArea (){
    	if(sheets == null){
    	    	sheets = Dispatch.get (workbook,"sheets").toDispatch();
			}
			int count = Dispatch.get(sheets, "count").changeType(Variant.VariantInt).getInt();
		    for(int i=count;i>=1;i--)
		    {
		        Dispatch sheet = Dispatch.invoke(sheets, "Item", Dispatch.Get, new Object[]{i}, new int[1]).toDispatch();
		        Dispatch page = Dispatch.get(sheet, "PageSetup").toDispatch();
		        Dispatch.put(page, "Orientation", 2);
		        Dispatch.put(page, "Zoom", false);
		        Dispatch.put(page, "FitToPagesTall", false);
		        Dispatch.put(page, "FitToPagesWide", 1);

		    }
    }
    
    /**
     * Uses the sheets field directly, relying on the cache that setPrintArea fills during
     * OpenExcel; sheets are printed from last to first.
     */
    public void print(){
	    int count = Dispatch.get(sheets, "count").changeType(Variant.VariantInt).getInt();
	    for(int i=count;i>=1;i--)
	    {
	        Dispatch sheet = Dispatch.invoke(sheets, "Item", Dispatch.Get, new Object[]{i}, new int[1]).toDispatch();
	        Dispatch.call(sheet, "PrintOut");
	    }
    }

	/**
	 * Sample run: reads C4, inserts three copies of row 4 at rows 5 to 7, writes D5, saves under
	 * an .xls name and closes.
	 */
	public static void main(String[] args) {
		MSExcelTool tool = MSExcelTool._instance ();
		tool.OpenExcel ("F:/temp/ABC2.xlsx",false);
		tool.setCheckCompatibility();
		System.out.println(tool.getValue(4,3));
		tool.rowCopyTo(4,5);
		tool.rowCopyTo(4,6);
		tool.rowCopyTo(4,7);
		tool.setValue("D5",123123213);
		tool.SaveAs("F:\\temp\\ABC3_temp_1111.xls");
		tool.Close();
	}

}
