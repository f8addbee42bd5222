/*
 * Holds one row of a project sales plan for a property type and plan type, with twelve monthly
 * amounts, an unsold-stock figure for the year and a remark. A row with no property type stands
 * for the total row. getPropertyName, getMonthSum and getTaskImOid compute their results from
 * other fields, so their setters store values that those getters never read back. The month and
 * year getters turn null into zero, which keeps the sum from failing on unset months.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class ProjectSalePlanLineVO extends HdVoucherDetailVO {

    // 房屋类型
    public static final String PROPERTYTYPE = "propertyType";
    private PropertyTypeVO propertyType;
    // 房屋类型名称，无类型时为合计行
    public static final String PROPERTYNAME = "propertyName";
    private String propertyName;

    /**
     * Returns "合计" for the total row, meaning no propertyType, and otherwise that type's name.
     */
    public String getPropertyName() {

        return propertyType == null ? "合计" : propertyType.getName();
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    // 总销售计划
    public static final String MONTHSUM = "monthSum";
    private BigDecimal monthSum;

    /**
     * Adds m01 to m12 through the null-safe getters. With m01 = 10, m02 = 5 and the rest unset, it
     * returns 15. The stored monthSum is ignored.
     */
    public BigDecimal getMonthSum() {

        BigDecimal sum = BigDecimal.ZERO;
        sum = getM01().add(getM02()).add(getM03()).add(getM04()).add(getM05()).add(getM06()).add(
                getM07()).add(getM08()).add(getM09()).add(getM10()).add(getM11()).add(getM12());

        return sum;
    }

    public void setMonthSum(BigDecimal monthSum) {
        this.monthSum = monthSum;
    }

    // 关联任务
    public static final String TASKIMOID = "taskImOid";
    private String taskImOid;

    /**
     * Builds the key as propertyType oid, a dash, then salePlanType. An oid of abc with type 2
     * gives abc-2, and with the type left at -1 gives abc--1. The total row gets an empty string.
     */
    public String getTaskImOid() {
        String task = "";
        if (this.getPropertyType() != null) {
            task = this.getPropertyType().getOid() + "-" + getSalePlanType();
        }
        return task;
    }

    public void setTaskImOid(String taskImOid) {
        this.taskImOid = taskImOid;
    }

    // 计划类型
    public static final String SALEPLANTYPE = "salePlanType";
    /**
     * Starts at -1, and that value shows up in the task key until a plan type is set.
     */
    private short salePlanType = -1;

    // 未销售年度剩余房源
    public static final String YEAR = "year";
    /**
     * Read through a getter that returns zero for null, like the months.
     */
    private BigDecimal year;
    // 1月计划
    public static final String M01 = "m01";
    private BigDecimal m01;
    // 2月计划
    public static final String M02 = "m02";
    private BigDecimal m02;
    // 5月计划
    public static final String M05 = "m05";
    /**
     * The months are declared out of calendar order. getMonthSum names each getter explicitly, so
     * this order does not affect the total.
     */
    private BigDecimal m05;
    // 6月计划
    public static final String M06 = "m06";
    private BigDecimal m06;
    // 7月计划
    public static final String M07 = "m07";
    private BigDecimal m07;
    // 3月计划
    public static final String M03 = "m03";
    private BigDecimal m03;
    // 4月计划
    public static final String M04 = "m04";
    private BigDecimal m04;
    // 8月计划
    public static final String M08 = "m08";
    private BigDecimal m08;
    // 9月计划
    public static final String M09 = "m09";
    private BigDecimal m09;
    // 10月计划
    public static final String M10 = "m10";
    private BigDecimal m10;
    // 11月计划
    public static final String M11 = "m11";
    private BigDecimal m11;
    // 12月计划
    public static final String M12 = "m12";
    private BigDecimal m12;
    // 备注
    public static final String REMARK = "remark";
    private String remark;

    public short getSalePlanType() {
        return salePlanType;
    }

    public void setSalePlanType(short salePlanType) {
        this.salePlanType = salePlanType;
    }

    public PropertyTypeVO getPropertyType() {
        return propertyType;
    }

    public void setPropertyType(PropertyTypeVO propertyType) {
        this.propertyType = propertyType;
    }

    public BigDecimal getYear() {

        return year == null ? BigDecimal.ZERO : year;
    }

    public void setYear(BigDecimal year) {
        this.year = year;
    }

    public BigDecimal getM01() {
        return m01 == null ? BigDecimal.ZERO : m01;
    }

    public void setM01(BigDecimal m01) {
        this.m01 = m01;
    }

    public BigDecimal getM02() {
        return m02 == null ? BigDecimal.ZERO : m02;
    }

    public void setM02(BigDecimal m02) {
        this.m02 = m02;
    }

    public BigDecimal getM05() {
        return m05 == null ? BigDecimal.ZERO : m05;
    }

    public void setM05(BigDecimal m05) {
        this.m05 = m05;
    }

    public BigDecimal getM06() {
        return m06 == null ? BigDecimal.ZERO : m06;
    }

    public void setM06(BigDecimal m06) {
        this.m06 = m06;
    }

    public BigDecimal getM07() {
        return m07 == null ? BigDecimal.ZERO : m07;
    }

    public void setM07(BigDecimal m07) {
        this.m07 = m07;
    }

    public BigDecimal getM03() {
        return m03 == null ? BigDecimal.ZERO : m03;
    }

    public void setM03(BigDecimal m03) {
        this.m03 = m03;
    }

    public BigDecimal getM04() {
        return m04 == null ? BigDecimal.ZERO : m04;
    }

    public void setM04(BigDecimal m04) {
        this.m04 = m04;
    }

    public BigDecimal getM08() {
        return m08 == null ? BigDecimal.ZERO : m08;
    }

    public void setM08(BigDecimal m08) {
        this.m08 = m08;
    }

    public BigDecimal getM09() {
        return m09 == null ? BigDecimal.ZERO : m09;
    }

    public void setM09(BigDecimal m09) {
        this.m09 = m09;
    }

    public BigDecimal getM10() {
        return m10 == null ? BigDecimal.ZERO : m10;
    }

    public void setM10(BigDecimal m10) {
        this.m10 = m10;
    }

    public BigDecimal getM11() {
        return m11 == null ? BigDecimal.ZERO : m11;
    }

    public void setM11(BigDecimal m11) {
        this.m11 = m11;
    }

    public BigDecimal getM12() {
        return m12 == null ? BigDecimal.ZERO : m12;
    }

    public void setM12(BigDecimal m12) {
        this.m12 = m12;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Back link to the owning plan header, set separately from the month data.
     */
    private ProjectSalePlanVO parent;

    public ProjectSalePlanVO getParent() {
        return parent;
    }

    public void setParent(ProjectSalePlanVO parent) {
        this.parent = parent;
    }

}
