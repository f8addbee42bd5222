/*
 * Header of a file appraisal voucher, holding the appraisal type and handling date. Its detail
 * lines are not a field here; they are stored in the base voucher under the key
 * "documentAppraisalLine" and read and written through getLine and setLine.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**文件鉴定单表头*/
public class DocumentAppraisalVO extends HdVoucherVO {

	public static final String APPRAISALTYPE = "appraisalType";
	/**
	 * Starts at -1, so an unset type reads -1, not 0.
	 */
	private short appraisalType = -1;

	public static final String GESTDATE = "gestDate";
	private Date gestDate;

	/**
	 * Uses the same key string as the setter; changing one without the other loses the lines.
	 */
	public Collection getDocumentAppraisalLine() {
		return super.getLine("documentAppraisalLine");
	}

	public void setDocumentAppraisalLine(Collection documentAppraisalLine) {
		setLine("documentAppraisalLine", documentAppraisalLine);
	}
	
	public short getAppraisalType() {
		return appraisalType;
	}
	public void setAppraisalType(short appraisalType) {
		this.appraisalType = appraisalType;
	}
	
	public Date getGestDate() {
		return gestDate;
	}
	public void setGestDate(Date gestDate) {
		this.gestDate = gestDate;
	}

}
