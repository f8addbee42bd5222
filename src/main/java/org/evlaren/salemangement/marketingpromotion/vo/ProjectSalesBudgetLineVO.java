/*
 * Holds one monthly target row for a sales group or staff member: cycle, target signing amount,
 * area and collected amount. The amount getters return zero for null. The group label and sort key
 * are computed from the linked group, the staff member and the row oid, so their setters store
 * values that the getters never read.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 项目月度目标行
 */
public class ProjectSalesBudgetLineVO extends HdVoucherDetailVO {

    // 周期
    public static final String SALESCYCLE = "salesCycle";
    /**
     * Starts at zero, but its getter has no null check, so a null passed to setSalesCycle comes
     * back as null.
     */
    private BigDecimal salesCycle = BigDecimal.ZERO;
    // 目标签约额(万元)
    public static final String SALESAMOUNT = "salesAmount";
    private BigDecimal salesAmount = BigDecimal.ZERO;

    public BigDecimal getSalesAmount() {

        return salesAmount == null ? BigDecimal.ZERO : salesAmount;
    }

    public void setSalesAmount(BigDecimal salesAmount) {

        this.salesAmount = salesAmount;
    }

    // 面积(平方米)
    public static final String SALESAREA = "salesArea";
    private BigDecimal salesArea = BigDecimal.ZERO;

    public BigDecimal getSalesArea() {

        return salesArea == null ? BigDecimal.ZERO : salesArea;
    }

    public void setSalesArea(BigDecimal salesArea) {

        this.salesArea = salesArea;
    }

    // 回款额(万元)
    public static final String BACKAMOUNT = "backAmount";
    private BigDecimal backAmount = BigDecimal.ZERO;

    public BigDecimal getBackAmount() {

        return backAmount == null ? BigDecimal.ZERO : backAmount;
    }

    public void setBackAmount(BigDecimal backAmount) {

        this.backAmount = backAmount;
    }

    // 业务员
    public static final String STAFF = "staff";
    private StaffVO staff;
    // 备注
    public static final String REMARK = "remark";
    private String remark;
    // 销售小组名称
    public static final String SALEGROUPNAME = "saleGroupName";
    private String saleGroupName;

    /**
     * Chooses the label in order: the linked group's name, then "合计" for a row whose oid is
     * "sumOid", then the fixed label "项目月度目标".
     */
    public String getSaleGroupName() {

        if (this.getSaleGroup() != null) {
            return getSaleGroup().getName();
        } else if ("sumOid".equals(getOid())) {
            return "合计";
        } else {
            return "项目月度目标";
        }
    }

    public void setSaleGroupName(String saleGroupName) {

        this.saleGroupName = saleGroupName;
    }

    // 用于排序
    public static final String SORTCOL = "sortCol";
    private String sortCol;

    /**
     * Joins the group oid and then the staff oid with no separator. Group g1 with staff s7 gives
     * g1s7, and a row with neither gives an empty string. Sorting on this value groups rows by
     * sales group first.
     */
    public String getSortCol() {
        String task = "";
        if (this.getSaleGroup() != null) {
            task += this.getSaleGroup().getOid();
        }
        if (this.getStaff() != null) {
            task += this.getStaff().getOid();
        }
        return task;
    }

    public void setSortCol(String sortCol) {

        this.sortCol = sortCol;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    // 关联销售小组档案
    public static final String SALEGROUP = "saleGroup";
    private SaleGroupVO saleGroup;

    public SaleGroupVO getSaleGroup() {
        return saleGroup;
    }

    public void setSaleGroup(SaleGroupVO saleGroup) {
        this.saleGroup = saleGroup;
    }

    public BigDecimal getSalesCycle() {
        return salesCycle;
    }

    public void setSalesCycle(BigDecimal salesCycle) {
        this.salesCycle = salesCycle;
    }

    public StaffVO getStaff() {
        return staff;
    }

    public void setStaff(StaffVO staff) {
        this.staff = staff;
    }

    /**
     * Back link to the owning ProjectSalesBudgetVO header.
     */
    private ProjectSalesBudgetVO parent;

    public ProjectSalesBudgetVO getParent() {
        return parent;
    }

    public void setParent(ProjectSalesBudgetVO parent) {
        this.parent = parent;
    }

}
