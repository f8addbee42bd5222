/*
 * Describes a file attachment as a serializable object: file name, extension, size, an optional
 * File handle, the content as a JDBC Blob, and a read-only oid. The constants name the matching
 * properties.
 */
package org.evlaren.core.vo;

import java.io.File;
import java.io.Serializable;
import java.sql.Blob;

/**
 * 
 * 附件值对象接口。<br>
 * 
 */

public interface IBlobVO extends Serializable {
     public static final String FILENAME = "filename";
     public static final String FILEEXT = "fileExt";
     public static final String FILECONTENT = "fileContent";
     public static final String SIZE = "size";
     public File getFile() ;
	 public void setFile(File file) ;
    public  Blob getFileContent() ;
    public void setFileContent(Blob fileContent);
    public String getFileExt() ;
    public void setFileExt(String fileExt);
    public String getFilename();
    public void setFilename(String filename);
    public int getSize();
    public void setSize(int size);
    public String getOid();
}
