/*
 * Holds one planned follow-up for a sale opportunity: the SaleOpporunityVO it belongs to, the day
 * of the next trace and what to do then. It extends PHDVoucherVO, and each constant repeats the
 * name of its field.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;

/**
 * 客户跟踪计划
 *
 */
public class SaleOpporunityTracePlanVO extends PHDVoucherVO {

	public final static String SALEOPPORUNITY="saleOpporunity";
	private SaleOpporunityVO saleOpporunity;
	public SaleOpporunityVO getSaleOpporunity() {
		return saleOpporunity;
	}
	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity) {
		this.saleOpporunity = saleOpporunity;
	}
	

	public final static String NEXTTRACEDATE="nextTraceDate";
	/**
	 * A java.sql.Date, so only a day is kept, unlike the Timestamp traceDate of
	 * SaleOpporunityTraceVO.
	 */
	private Date nextTraceDate;
	public Date getNextTraceDate() {
		return nextTraceDate;
	}
	public void setNextTraceDate(Date nextTraceDate) {
		this.nextTraceDate = nextTraceDate;
	}
	

	
	public final static String NEXTTRACECONTENT="nextTraceContent";
	private String nextTraceContent;
	public String getNextTraceContent() {
		return nextTraceContent;
	}
	public void setNextTraceContent(String nextTraceContent) {
		this.nextTraceContent = nextTraceContent;
	}
	

}
