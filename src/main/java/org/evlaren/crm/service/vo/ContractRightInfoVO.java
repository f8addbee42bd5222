package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PGeneralHdVO;

import java.util.Collection;

import org.evlaren.crm.sale.vo.SaleContractVO;

/**
 * Property-right record header for a sale contract. Its detail lines are stored in the base class
 * under "contractRightInfoLine".
 */
public class ContractRightInfoVO extends PGeneralHdVO {

	public final static String CONTRACT = "contract";
	private SaleContractVO contract;

	public final static String RIGHTSTATUS = "rightStatus";
	/**
	 * Starts at -1, so it is distinct from any status value set later, including 0.
	 */
	private short rightStatus = -1;

	public final static String FULLDOCUMENT = "fullDocument";
	private boolean fullDocument;

	public final static String DOCUMENTINFO = "documentInfo";
	private String documentInfo;

	public final static String RIGHTNO = "rightNo";
	private String rightNo;

	public final static String TAXINFO = "taxInfo";
	private String taxInfo;

	/**
	 * The constant and field use the lower-case spelling "maintainfundInfo". Both must change
	 * together, since the constant holds the property name.
	 */
	public final static String MAINTAINFUNDINFO = "maintainfundInfo";
	private String maintainfundInfo;

	public final static String REMARK = "remark";
	private String remark;

	/**
	 * @return the contractRightInfoLine
	 */
	public Collection getContractRightInfoLine() {
		// This key must stay identical to the one in setContractRightInfoLine.
		return super.getLine("contractRightInfoLine");
	}

	/**
	 * @param contractRightInfoLine
	 *            the contractRightInfoLine to set
	 */
	public void setContractRightInfoLine(Collection contractRightInfoLine) {
		setLine("contractRightInfoLine", contractRightInfoLine);
	}

	/**
	 * @return the contract
	 */
	public SaleContractVO getContract() {
		return contract;
	}

	/**
	 * @param contract
	 *            the contract to set
	 */
	public void setContract(SaleContractVO contract) {
		this.contract = contract;
	}

	/**
	 * @return the rightStatus
	 */
	public short getRightStatus() {
		return rightStatus;
	}

	/**
	 * @param rightStatus
	 *            the rightStatus to set
	 */
	public void setRightStatus(short rightStatus) {
		this.rightStatus = rightStatus;
	}

	/**
	 * @return the fullDocument
	 */
	public boolean isFullDocument() {
		return fullDocument;
	}

	/**
	 * @param fullDocument
	 *            the fullDocument to set
	 */
	public void setFullDocument(boolean fullDocument) {
		this.fullDocument = fullDocument;
	}

	/**
	 * @return the documentInfo
	 */
	public String getDocumentInfo() {
		return documentInfo;
	}

	/**
	 * @param documentInfo
	 *            the documentInfo to set
	 */
	public void setDocumentInfo(String documentInfo) {
		this.documentInfo = documentInfo;
	}

	/**
	 * @return the rightNo
	 */
	public String getRightNo() {
		return rightNo;
	}

	/**
	 * @param rightNo
	 *            the rightNo to set
	 */
	public void setRightNo(String rightNo) {
		this.rightNo = rightNo;
	}

	/**
	 * @return the taxInfo
	 */
	public String getTaxInfo() {
		return taxInfo;
	}

	/**
	 * @param taxInfo
	 *            the taxInfo to set
	 */
	public void setTaxInfo(String taxInfo) {
		this.taxInfo = taxInfo;
	}

	/**
	 * @return the maintainfundInfo
	 */
	public String getMaintainfundInfo() {
		return maintainfundInfo;
	}

	/**
	 * @param maintainfundInfo
	 *            the maintainfundInfo to set
	 */
	public void setMaintainfundInfo(String maintainfundInfo) {
		this.maintainfundInfo = maintainfundInfo;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

}
