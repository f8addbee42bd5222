/*
 * Holds a sale plan for one project and one year and month: planned unit count, area, contract
 * amount, collection amount and average price. PVoucherWithAttachmentVO, the superclass, holds the
 * staff rows and attached files under the keys "salePlanLine" and "salePlanFilesLine".
 * getAttachmentProperty returns that second key, the same string used by getSalePlanFilesLine and
 * setSalePlanFilesLine. Changing the key in one place without the others would point them at
 * different lines.
 */
package org.evlaren.crm.market.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalePlanVO extends PVoucherWithAttachmentVO{
    /**
     *     项目
     */
    public static final String PROJECT = "project";
    private ProjectVO project;
    /**
     *     年份
     */
    public static final String YEAR = "year";
    /**
     * Year and month are ints with no range check. They read 0 until set, and a month outside 1 to
     * 12 is stored as given.
     */
    private int year;
    /**
     *     月份
     */
    public static final String MONTH = "month";
    private int month;
    /**
     *     计划销售套数
     */
    public static final String PLANQUANTITY = "planQuantity";
    /**
     * Planned unit count. Nothing here compares it with the sum of saleCount over the staff rows.
     */
    private int planQuantity;
    /**
     *     计划销售面积
     */
    public static final String PLANAREAS = "planAreas";
    private BigDecimal planAreas;
    /**
     *     计划合同金额
     */
    public static final String PLANCONTRACTAMOUNT = "planContractAmount";
    private BigDecimal planContractAmount;
    /**
     *     计划收款金额
     */
    public static final String PLANGATHERING = "planGathering";
    private BigDecimal planGathering;
    /**
     *     计划销售均价
     */
    public static final String PLANAVERAGEPRICE = "planAveragePrice";
    /**
     * Stored as given. Nothing here derives it from planContractAmount divided by planAreas, so
     * the three values can disagree.
     */
    private BigDecimal planAveragePrice;
    
    public Collection getSalePlanLine(){
        return super.getLine("salePlanLine");
    }
    public void setSalePlanLine(Collection salePlanLine){
        super.setLine("salePlanLine",salePlanLine);
    }
    public Collection getSalePlanFilesLine(){
        return super.getLine("salePlanFilesLine");
    }
    public void setSalePlanFilesLine(Collection salePlanFilesLine){
        super.setLine("salePlanFilesLine",salePlanFilesLine);
    }
    /**
     * Overrides a superclass getProject, so code that works through the superclass type gets this
     * plan's project field.
     */
    @Override
    public ProjectVO getProject() {
        return project;
    }
    public void setProject(ProjectVO project) {
        this.project = project;
    }
    public int getYear() {
        return year;
    }
    public void setYear(int year) {
        this.year = year;
    }
    public int getMonth() {
        return month;
    }
    public void setMonth(int month) {
        this.month = month;
    }
    public int getPlanQuantity() {
        return planQuantity;
    }
    public void setPlanQuantity(int planQuantity) {
        this.planQuantity = planQuantity;
    }
    public BigDecimal getPlanAreas() {
        return planAreas;
    }
    public void setPlanAreas(BigDecimal planAreas) {
        this.planAreas = planAreas;
    }
    public BigDecimal getPlanContractAmount() {
        return planContractAmount;
    }
    public void setPlanContractAmount(BigDecimal planContractAmount) {
        this.planContractAmount = planContractAmount;
    }
    public BigDecimal getPlanGathering() {
        return planGathering;
    }
    public void setPlanGathering(BigDecimal planGathering) {
        this.planGathering = planGathering;
    }
    public BigDecimal getPlanAveragePrice() {
        return planAveragePrice;
    }
    public void setPlanAveragePrice(BigDecimal planAveragePrice) {
        this.planAveragePrice = planAveragePrice;
    }
    /**
     * Returns the key of the files collection, and the value is held in a literal rather than a
     * constant.
     */
    public String getAttachmentProperty() {
        return "salePlanFilesLine";
    }
}
