/*
 * Holds one additional clause of a sale contract: a clause type and its free-text content, linked
 * back to the owning SaleContractVO through parent. The content is stored as given, with none of
 * the character replacement used by the owner line's setters.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.ContractAddtionalTypeVO;

public class SaleContractAddtionalVO extends HdVoucherDetailVO {

	/**
	 * 类型
	 */
	public static final String TYPE = "type";
	private ContractAddtionalTypeVO type;

	/**
	 * 备注内容
	 */
	public static final String CONTENT = "content";
	private String content;
	
	/**
	 * setParent only assigns this reference; it does not add the clause to the contract.
	 */
	private SaleContractVO parent;

	/**
	 * 类型
	 */
	public ContractAddtionalTypeVO getType() {
		return type;
	}

	/**
	 * 类型
	 */
	public void setType(ContractAddtionalTypeVO type) {
		this.type = type;
	}

	/**
	 * 备注内容
	 */
	public String getContent() {
		return content;
	}

	/**
	 * 备注内容
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}

}
