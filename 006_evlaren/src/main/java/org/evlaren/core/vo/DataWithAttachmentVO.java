package org.evlaren.core.vo;

/**
 * Title:带附件数据对象基类
 */

public class DataWithAttachmentVO extends HdVO
        implements IDataWithAttachmentVO {

	/**
	 * The line property that holds the attachments; a subclass that keeps them in a line of its own names it.
	 */
	public String getAttachmentProperty() {
		return "attachments";
	}
}
