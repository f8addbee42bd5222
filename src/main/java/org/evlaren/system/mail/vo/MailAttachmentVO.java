/*
 * Holds one mail attachment: its file name, its size in bytes and the mail it belongs to, on top
 * of the content and extension kept by AttachmentVO.
 */
package org.evlaren.system.mail.vo;

import org.evlaren.core.vo.AttachmentVO;

/**
 * 邮件附件 文件内容和扩展名在 AttachmentVO 中
 */
public class MailAttachmentVO extends AttachmentVO {

	/**
	 * 文件名
	 */
	public static final String FILENAME = "filename";

	private String filename;

	/**
	 * 文件大小(字节)
	 */
	public static final String SIZE = "size";

	private int size;

	/**
	 * 所属邮件
	 */
	public static final String MAILOID = "mailOid";

	/**
	 * Despite the name, this holds the whole owning MailVO object, not a key string.
	 */
	private MailVO mailOid;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public MailVO getMailOid() {
		return mailOid;
	}

	public void setMailOid(MailVO mailOid) {
		this.mailOid = mailOid;
	}
}
