/*
 * Header of a contract sample with a name and a submission date. Its attachment rows sit in the
 * inherited line storage under "contractSampleLine".
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

/**
 * 合同样本VO
 * 
 */
public class ContractSampleVO extends PVoucherWithAttachmentVO {

	/**
	 * Fixed serialization version; changing it stops previously serialized instances from being
	 * read.
	 */
	private static final long serialVersionUID = -4452600441223458214L;

	public Collection getContractSampleLine() {
		return super.getLine("contractSampleLine");
	}

	public void setContractSampleLine(Collection contractSampleLine) {
		setLine("contractSampleLine", contractSampleLine);
	}
	
	//合同样板名称
	public static final String NAME = "name";
	private String name;
	
	//送审交齐日期
	public static final String HANDINGDATE = "handingDate";
	private Date handingDate;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getHandingDate() {
		return handingDate;
	}

	public void setHandingDate(Date handingDate) {
		this.handingDate = handingDate;
	}

	/**
	 * Returns the same key used by the line getter and setter, so all three strings must stay
	 * identical.
	 */
	@Override
	public String getAttachmentProperty() {
		return "contractSampleLine";
	}

	
}
