/*
 * Holds one dated detail row of a competitor market record: lowest, highest and average price,
 * sales rate and a remark, plus a link back to its CompetitiveMarketVO header. Each property
 * except parent has a public constant carrying its property name.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 
 * 竞品动态明细信息VO对象
 * 
 */
public class CompetitiveMarketLineVO extends HdVoucherDetailVO {
	
	/**
	 * 日期
	 */
	public static final String TRACEDATE = "traceDate";
	private Date traceDate;
	
	/**
	 * 最低价
	 */
	public static final String LOWERPRICE = "lowerPrice";
	/**
	 * Nothing here ties lowest, highest and average price together; each setter stores any value,
	 * null included.
	 */
	private BigDecimal lowerPrice;
	
	/**
	 * 最高价
	 */
	public static final String HIGHPRICE = "highPrice";
	private BigDecimal highPrice;
	
	/**
	 * 平均价
	 */
	public static final String ANERAGEPRINCE = "aneragePrince";
	/**
	 * The constant value and the accessors share the spelling aneragePrince, so code that refers
	 * to this property by name must use that same spelling.
	 */
	private BigDecimal aneragePrince;
	
	/**
	 * 销售率
	 */
	public static final String SALESRATE = "salesRate";
	private BigDecimal salesRate;
	
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * Back reference to the header record; unlike the other properties it has no name constant.
	 */
	private CompetitiveMarketVO parent;

	public Date getTraceDate() {
		return traceDate;
	}

	public void setTraceDate(Date traceDate) {
		this.traceDate = traceDate;
	}

	public BigDecimal getLowerPrice() {
		return lowerPrice;
	}

	public void setLowerPrice(BigDecimal lowerPrice) {
		this.lowerPrice = lowerPrice;
	}

	public BigDecimal getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(BigDecimal highPrice) {
		this.highPrice = highPrice;
	}

	public BigDecimal getAneragePrince() {
		return aneragePrince;
	}

	public void setAneragePrince(BigDecimal aneragePrince) {
		this.aneragePrince = aneragePrince;
	}

	public BigDecimal getSalesRate() {
		return salesRate;
	}

	public void setSalesRate(BigDecimal salesRate) {
		this.salesRate = salesRate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public CompetitiveMarketVO getParent() {
		return parent;
	}

	public void setParent(CompetitiveMarketVO parent) {
		this.parent = parent;
	}

}
