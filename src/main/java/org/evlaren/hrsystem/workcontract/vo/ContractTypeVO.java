/*
 * Holds a contract type header, made of its name plus a collection of detail rows kept in the
 * inherited line storage under the key contractTypeLine.
 */
package org.evlaren.hrsystem.workcontract.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

public class ContractTypeVO extends VoucherWithAttachmentVO {
	//本表属性
	public static final String CONTRACTNAME = "contractName";
	private String contractName;//合同名称
	/**
	* @return contractTypeLine
	*/
	public Collection getContractTypeLine() {
		return super.getLine("contractTypeLine");
	}
	/**
	* @param set contractTypeLine
	*/
	public void setContractTypeLine(Collection contractTypeLine) {
		setLine("contractTypeLine", contractTypeLine);
	}
	/**
	* @return contractName
	*/
	public String getContractName() {
		return contractName;
	}
	/**
	* @param set contractName
	*/
	public void setContractName(String contractName) {
		this.contractName = contractName;
	}
	/**
	 * Returns the same key the line accessors use, so the attachment rows are the contractTypeLine
	 * collection; changing one string without the others would split them apart.
	 */
	public String getAttachmentProperty() {
		return "contractTypeLine";
	}
}
