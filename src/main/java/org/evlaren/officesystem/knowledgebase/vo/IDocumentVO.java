package org.evlaren.officesystem.knowledgebase.vo;

import org.evlaren.core.vo.IBfpValueObject;

/**
 * 文档管理的接口类
 */
public interface IDocumentVO extends IBfpValueObject {

	/**
	 * 获取显示文本
	 */
	public String getLinkText();

	/**
	 * 获取编码
	 */
	public String getVoucherID();
}
