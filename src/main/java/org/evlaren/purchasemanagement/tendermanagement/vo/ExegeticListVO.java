/*
 * Holds one evaluator's row in an ExegeticMarkedVO: the evaluator's name, technical and business
 * scores, remarks and a back-reference to that voucher. Each public String constant spells the
 * field after it, and the accessors only read or write, with no totals computed.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

public class ExegeticListVO extends GeneralHdDetailVO {

	
	/**评标委员姓名*/
	public static final String SYNDIC="syndic";
	private String syndic;

	/**技术评标得分*/
	public static final String ARTEXEGETIC="artExegetic";
	/**
	 * No default and no bounds check, so both scores are null until set and are stored exactly as
	 * given.
	 */
	private  BigDecimal artExegetic;
	
	/**商务评标得分*/
	public static final String BUSINESSEXEGETIC="businessExegetic";
	private BigDecimal businessExegetic;
	
	/**意见及评分依据*/
	public static final String REMARK="remark";
	private String remark;

	
	/**所属单据*/
	private ExegeticMarkedVO parent;

	public String getSyndic() {
		return syndic;
	}

	public void setSyndic(String syndic) {
		this.syndic = syndic;
	}

	public BigDecimal getArtExegetic() {
		return artExegetic;
	}

	public void setArtExegetic(BigDecimal artExegetic) {
		this.artExegetic = artExegetic;
	}

	public BigDecimal getBusinessExegetic() {
		return businessExegetic;
	}

	public void setBusinessExegetic(BigDecimal businessExegetic) {
		this.businessExegetic = businessExegetic;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ExegeticMarkedVO getParent() {
		return parent;
	}

	public void setParent(ExegeticMarkedVO parent) {
		this.parent = parent;
	}
}
