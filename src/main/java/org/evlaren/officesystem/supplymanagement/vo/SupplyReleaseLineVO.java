package org.evlaren.officesystem.supplymanagement.vo;

import java.math.BigDecimal;

/**
 * Detail line of a supply release voucher (SupplyReleaseVO).
 */
public class SupplyReleaseLineVO extends SuperSupplyHDVO {
    /**
     * 数量
     */
    public static final String NUM = "num";
    private BigDecimal num;
    /**
     * 剩余量
     */
    public static final String RESIDUE = "residue";
    /**
     * Nothing here keeps residue in step with num. Callers must keep them consistent.
     */
    private BigDecimal residue;
    /**
     * 金额
     */
    public static final String TOTAL = "total";
    /**
     * Not derived from num. It must be set by callers.
     */
    private BigDecimal total;
    /**
     * 表头VO
     */
    private SupplyReleaseVO parent;

    /**
     * @return the num
     */
    public BigDecimal getNum() {
	return num;
    }

    /**
     * @param num
     *                the num to set
     */
    public void setNum(BigDecimal num) {
	this.num = num;
    }

    /**
     * @return the total
     */
    public BigDecimal getTotal() {
	return total;
    }

    /**
     * @param total
     *                the total to set
     */
    public void setTotal(BigDecimal total) {
	this.total = total;
    }

    /**
     * @return the parent
     */
    public SupplyReleaseVO getParent() {
	return parent;
    }

    /**
     * @param parent
     *                the parent to set
     */
    public void setParent(SupplyReleaseVO parent) {
	this.parent = parent;
    }

    /**
     * @return the residue
     */
    public BigDecimal getResidue() {
	return residue;
    }

    /**
     * @param residue
     *                the residue to set
     */
    public void setResidue(BigDecimal residue) {
	this.residue = residue;
    }
}
