/*
 * An archival object detail line: one record under an ArchivalObjectVO that describes a filed item
 * by name, directory, grade, storage period, content, count and location, with a code and a status
 * flag. Most fields are paired with a public constant equal to the field's name, but parent and
 * documentCode have none. Unlike ArchivalDocumentVO, which keeps filingVisual as a boolean, this
 * class keeps it as text.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Title: 档案对象子表</p>
 * <p>Description:档案对象子表 </p>
 */

public class ArchivalObjectLineVO
    extends HdVoucherDetailVO {
      public ArchivalObjectLineVO() {
      }
      /**
       * This is held as a String, not a boolean. It starts as "true", and the setter accepts any
       * text, null included.
       */
      private String filingVisual ="true";

      public void setFilingVisual(String filingVisual) {
          this.filingVisual = filingVisual;
      }

      public String getFilingVisual() {
          return filingVisual;
      }

      /**文件名*/
      public static final String FILENAME="fileName";
      private String fileName;
      /**文档目录*/
      public static final String DOCUMENTDIRECTORY="documentDirectory";
      private DocumentDirectoryVO documentDirectory;
      /**文档密级*/
      public static final String DOCUMENTGRADE="documentGrade";
      private DocumentGradeVO documentGrade;
      /**存放生限*/
      public static final String STOCKTIME="stockTime";
      private StockTimeVO stockTime;
      /**内容*/
      public static final String CONTENT="content";
      private String content;
      /**数量*/
      public static final String OBJECTCOUNT="objectCount";
      /**
       * This is a primitive int, so an unset count reads 0 rather than null.
       */
      private int objectCount;
      /**存放位置*/
      public static final String OBJECTLOCATION="objectLocation";
      private String objectLocation;
      /**上级单据*/
      private ArchivalObjectVO parent;
      /**档案对象主表编码**/
      private  String documentCode;

      /**
       * documentCode is plain text stored on the line itself, and nothing in this class fills it
       * from the parent header.
       */
      public String getDocumentCode() {
          return documentCode;
      }

      public void setDocumentCode(String documentCode) {
          this.documentCode = documentCode;
      }

     public String getFileName() {
         return fileName;
     }

     public void setFileName(String fileName) {
         this.fileName = fileName;
     }

     public DocumentDirectoryVO getDocumentDirectory() {
         return documentDirectory;
     }

     public void setDocumentDirectory(DocumentDirectoryVO documentDirectory) {
         this.documentDirectory = documentDirectory;
     }

     public DocumentGradeVO getDocumentGrade() {
         return documentGrade;
     }

     public void setDocumentGrade(DocumentGradeVO documentGrade) {
         this.documentGrade = documentGrade;
     }

     public StockTimeVO getStockTime() {
         return stockTime;
     }

     public void setStockTime(StockTimeVO stockTime) {
         this.stockTime = stockTime;
     }

     public String getContent() {
         return content;
     }

     public void setContent(String content) {
         this.content = content;
     }

     public int getObjectCount() {
         return objectCount;
     }

     public void setObjectCount(int objectCount) {
         this.objectCount = objectCount;
     }

     public String getObjectLocation() {
         return objectLocation;
     }

     public void setObjectLocation(String objectLocation) {
         this.objectLocation = objectLocation;
     }

     /**
      * Nothing in this class sets parent, so it stays null until setParent is called.
      */
     public ArchivalObjectVO getParent() {
         return parent;
     }

     public void setParent(ArchivalObjectVO parent) {
         this.parent = parent;
     }

     /**
      * This is a primitive boolean that reads false until set. Its name constant is declared after
      * the field, unlike the others.
      */
     private boolean documentStatus;
     public static final String DOCUMENTSTATUS="documentStatus";

     public boolean isDocumentStatus() {
         return documentStatus;
     }

     public void setDocumentStatus(boolean documentStatus) {
         this.documentStatus = documentStatus;
     }

}
