package org.evlaren.servicemanagement.salesservicemanage.main;

import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.ComThread;
import com.jacob.com.Dispatch;
import com.jacob.com.Variant;

  /**
   * Drives Microsoft Word through JACOB COM automation. openWord starts or reuses one
   * Word.Application, createNewDocument or openDocument set the current document and selection,
   * the edit, save and print methods act on them, and closeDocument and closeWord release them.
   * Calls must follow that order on the thread that ran openWord, since later methods use fields
   * set by earlier ones.
   */
  public class WordBean {  
	  
	  
	    /**
	     * Null means no Word instance is running; openWord creates it and closeWord sets it back
	     * to null.
	     */
	    private ActiveXComponent MsWordApp = null;  
	  
	 //docment对象是Word文档的最高层，对Word文档的操作都必须通过此对象.  
	    private Dispatch document = null;  
	  
	 //selection对象即“选区”，对文档的文本操作通过此对象实现.  
	    private Dispatch selection = null;  
	    //打开word  
	    public  void openWord(boolean visible) {
	    	// Initialising an STA COM thread is required before calling Word; closeWord
	    	// releases it.
	        // One Word instance is reused for all later calls until closeWord clears it.
	        if (MsWordApp == null){
	        	ComThread.InitSTA();
	        	MsWordApp = new ActiveXComponent("Word.Application");  
	        }
	        Dispatch.put(MsWordApp, "Visible", new Variant(visible));           
	    }  
	  //新建文档对象  
	    public  void createNewDocument() {  
	        Dispatch documents = Dispatch.get(MsWordApp, "Documents")  
	                .toDispatch();  
	  
	        // Documents.Add makes the new document current, and the selection is read afterwards
	        // so it points into that document.
	        document = Dispatch.call(documents, "Add").toDispatch();  
	        selection = Dispatch.get(MsWordApp, "Selection").toDispatch();  
	    }  
	  
	    /**
	     * selection is set by openDocument or createNewDocument, so call one of them before
	     * insertText or insertFile.
	     */
	    public  void insertText(String newText) {  
	  
	        Dispatch.put(selection, "Text", newText);  
	    }  
	    /**
	     * "SaveAs" writes the open document to fileName.
	     */
	    public  void saveFileAs(String fileName) {  
	  
	        Dispatch.call(document, "SaveAs", fileName);  
	    }  
	  
	    public  void printFile() {  
	  
	        Dispatch.call(document, "PrintOut");  
	    }  
	  
	    public  void closeDocument() {  
	        // Close is called with true as its first argument, and the reference is cleared so
	        // that openDocument will not close it again.
	        Dispatch.call(document, "Close", new Variant(true));  
	  
	        document = null;  
	    }  
	  
	  
	    public  void closeWord() {  
	        Dispatch.call(MsWordApp, "Quit");  
	        MsWordApp = null;  
	        document = null;  
	        // Release is the counterpart of InitSTA in openWord and ends the COM apartment on this
	        // thread.
	        ComThread.Release();  
	    }  
	  //通过文件路径打开文档，如果已经打开文档，先关闭文档，初始化selection  
	    public  void openDocument(String filePath) {  
	          
	       // Only one document is tracked, so opening another closes the previous one first.
	       if (document != null)  
	           closeDocument();  
			   
	       Dispatch documents = MsWordApp.getProperty("Documents").toDispatch();  
	       document = Dispatch.call(documents, "Open", filePath).toDispatch();  
	  
	       selection = Dispatch.get(MsWordApp, "Selection").toDispatch();  
	  
	    }  
	  
	  //插入文件  
	    public  void insertFile(String filePath) {  
	  
	        // InsertFile is invoked at the current selection with the given path, an empty range
	        // and three false flags.
	        Dispatch.invoke(selection, "insertFile", Dispatch.Method, new Object[] {  
	                filePath, "", new Variant(false), new Variant(false),  
	                new Variant(false) }, new int[3]);  
	  
	    }  

	/**
	 * Sample run: edits one file, then opens a second, adds text, inserts the first file at the
	 * selection and saves before quitting Word.
	 */
	public static void main(String[] args) {  
	    
	    WordBean jacob2 = new WordBean();  
	      
	   jacob2.openWord(false);  
	   jacob2.openDocument("F:/1.docx");  
	   jacob2.insertText("a");  
	   jacob2.saveFileAs("F:/1.docx");  
	   jacob2.closeDocument();  
	     
	   
	   jacob2.openDocument("F:/2.docx");  
	   jacob2.insertText("b");  
	   jacob2.saveFileAs("F:/2.docx");  
	 //插入文件  
	   jacob2.insertFile("F:/1.docx");  
	   jacob2.saveFileAs("F:/2.docx");  
	   jacob2.closeWord();  
	}  
	  }
