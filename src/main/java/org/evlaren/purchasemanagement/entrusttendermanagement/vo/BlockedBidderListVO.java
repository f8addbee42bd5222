/*
 * Holds one row of the blocked-bidder list kept by an ExegeticMarkedAuditingVO: a bidder name, a
 * composite score, a quotation and an explanatory note, plus a link back to the owning voucher.
 * Each public constant holds the matching field's name as a string.
 */
package org.evlaren.purchasemanagement.entrusttendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p> Entity class for voucher:拦标供应商 </p>
 */
public class BlockedBidderListVO extends HdVoucherDetailVO {
    //供应商名称
    public static final String BIDDERNAME = "bidderName";
    private String bidderName;
    //综合评分
    public static final String COMPOSITESCORE = "compositeScore";
    /**
     * Score and quotation use BigDecimal, so decimal values keep exact precision; both are null
     * until set.
     */
    private BigDecimal compositeScore;
    //报价
    public static final String QUOTATION = "quotation";
    private BigDecimal quotation;
    //说明
    public static final String EXPLAIN = "explain";
    private String explain;
    
    /**
     * Set this to the ExegeticMarkedAuditingVO whose blockedBidderList collection holds this row.
     */
    private ExegeticMarkedAuditingVO parent;
    
    public String getBidderName() {
		return bidderName;
	}

	public void setBidderName(String bidderName) {
		this.bidderName = bidderName;
	}

	public BigDecimal getCompositeScore() {
		return compositeScore;
	}

	public void setCompositeScore(BigDecimal compositeScore) {
		this.compositeScore = compositeScore;
	}

	public BigDecimal getQuotation() {
		return quotation;
	}

	public void setQuotation(BigDecimal quotation) {
		this.quotation = quotation;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public ExegeticMarkedAuditingVO getParent() {
		return parent;
	}

	public void setParent(ExegeticMarkedAuditingVO parent) {
		this.parent = parent;
	}

}
