package org.evlaren.core.vo;

/**
 * Key constants name the bean properties that belong to an attachment row.
 */
public interface IAttachmentVO extends IDetailValueObject {
	public static final String	FILENAME = "fileName";
	public static final String	FILEEXT	= "fileExt";
	public static final String	FILECONTENT = "fileContent";
	public static final String VOUCHERCODE = "voucherCode";
	public static final String FILESIZE = "fileSize";
	/**
	 * The voucher code is an int here, while other code fields in this package are strings.
	 */
	public int getVoucherCode(); 
	public void setVoucherCode(int voucherCode); 
	/**
	 * 获取附件名
	 * @return 附件名
	 */
	public String getFileName();
	/**
	 * 设置附件名
	 * @param filename 附件名
	 */
	public void setFileName(String filename);
	/**
	 * 获取扩展名
	 * @return 扩展名
	 */
	public String getFileExt();
	/**
	 * 设置扩展名
	 * @param fileExt 扩展名
	 */
	public void setFileExt(String fileExt);
	/**
	 * 获取文件内容
	 * @return 文件内容
	 */
	public byte[] getFileContent();
	/**
	 * 设置文件内容
	 * @param fileContente 文件内容
	 */
	public void setFileContent(byte[] fileContente);
	/**
	 * 获取文件大小
	 * @return 文件大小
	 */
	public long getFileSize();
	/**
	 * 设置文件大小
	 * @param fileSize 文件大小
	 */
	public void setFileSize(long fileSize);
	/**
	 * 获取文件在服务器里的实际文件名
	 * @return 文件实际文件名
	 */
	public String getRealName();
	/**
	 * 设置文件在服务器里的实际文件名
	 * @param realName 实际文件名
	 */
	public void setRealName(String realName);
    /**
     * 获取是否需要归档
     * @return true 需要归档
     */
	public boolean getFiling();
    /**
     * 设置是否需要归档
     * @param filing true 需要归档
     */	
	public void setFiling(boolean filing);
    /**
     * 获取是否上传至远程服务器
     * @return true则需要上传至远程服务器，false则不需要上传至远程服务器
     */
	public boolean getUpload();
    /**
     * 设置是否上传至远程服务器
     * @param upload true则需要上传至远程服务器，false则不需要上传至远程服务器
     */	
	public void setUpload(boolean upload);
    /**
     * 获取文件在服务器存取的相对路径
     * @return 文件存取的相对路径
     */
	public String getDirectory();
    /**
     * 设置文件在服务器存取的相对路径
     * @param directory 文件存取的相对路径
     */	
	public void setDirectory(String directory);
    /**
     * 获得附件来源
     * @return 附件来源
     */
	public String getSource();
	/**
	 * 设置附件来源
	 * @param source 附件来源
	 */
	public void setSource(String source);

	/**
     * 获取附件描述
     * @return 附件描述
     */
	public String getRemark();
    /**
     * 设置附件描述
     * @param remark 附件描述
     */
	public void setRemark(String remark);
	/**
	 * 获取文档编码
	 * @return 文档编码
	 */
	public String getDocumentCode();
	/**
	 * 设置文档编码
	 * @param documentCode 文档编码
	 */
	public void setDocumentCode(String documentCode);
	
	/**
	 * Only a setter is declared; the interface offers no getter for the project.
	 */
	public void setProject(IBfpValueObject project);
}
