/*
 * Holds one detail line of a sale contract: a staff member, a sales group and a decimal rate, plus
 * a back-reference to the owning contract. The setters store their values as given, with no
 * checks.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleContractSalesLineVO extends HdVoucherDetailVO {

    public SaleContractSalesLineVO() {
    }

    //
    //Sale
    //
    public StaffVO getSale() {
        return sale;
    }

    public void setSale(StaffVO sale) {
        this.sale = sale;
    }

    public static final String SALE = "sale";
    private StaffVO sale;

    //
    //SaleGroup
    //
    public SaleGroupVO getSaleGroup() {
        return saleGroup;
    }

    public void setSaleGroup(SaleGroupVO saleGroup) {
        this.saleGroup = saleGroup;
    }

    public static final String SALEGROUP = "saleGroup";
    private SaleGroupVO saleGroup;

    //
    //Rate
    //
    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public static final String RATE = "rate";
    /**
     * No scale, sign or range is enforced on the rate, and it is null until set.
     */
    private BigDecimal rate;
    /**
     * Back-reference to the owning contract; it has no name constant like the other fields and
     * stays null until setParent is called.
     */
    private SaleContractVO parent;

    public SaleContractVO getParent() {
        return parent;
    }

    public void setParent(SaleContractVO parent) {
        this.parent = parent;
    }

}
