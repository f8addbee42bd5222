package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class PsalePlanLineVO extends HdVoucherDetailVO {

	/**
	 * 计划标识 默认值：-1
	 */
	public static final String SALEPLANTYPE = "salePlanType";
	/**
	 * Defaults to -1, which marks a type that has not been set. The value goes into getTaskImOid,
	 * so an unset line produces a key ending in "-1".
	 */
	private short salePlanType = -1;

	/**
	 * 物业类型
	 */
	public static final String PROPERTYTYPE = "propertyType";
	private PropertyTypeVO propertyType;

	/**
	 * 年总计 默认值：0
	 */
	public static final String YEAR = "year";
	/**
	 * This holds the stored year total. It is separate from getMonthSum, which adds up m01 to m12.
	 * Nothing keeps the two equal.
	 */
	private BigDecimal year = new BigDecimal(0);

	/**
	 * 一月 默认值：0
	 */
	public static final String M01 = "m01";
	private BigDecimal m01 = new BigDecimal(0);

	/**
	 * 二月 默认值：0
	 */
	public static final String M02 = "m02";
	private BigDecimal m02 = new BigDecimal(0);

	/**
	 * 六月 默认值：0
	 */
	public static final String M06 = "m06";
	/**
	 * The month fields are declared out of calendar order. Order does not matter here, because
	 * every field is reached through its own getter.
	 */
	private BigDecimal m06 = new BigDecimal(0);

	/**
	 * 三月 默认值：0
	 */
	public static final String M03 = "m03";
	private BigDecimal m03 = new BigDecimal(0);

	/**
	 * 四月 默认值：0
	 */
	public static final String M04 = "m04";
	private BigDecimal m04 = new BigDecimal(0);

	/**
	 * 五月 默认值：0
	 */
	public static final String M05 = "m05";
	private BigDecimal m05 = new BigDecimal(0);

	/**
	 * 七月 默认值：0
	 */
	public static final String M07 = "m07";
	private BigDecimal m07 = new BigDecimal(0);

	/**
	 * 十一月 默认值：0
	 */
	public static final String M11 = "m11";
	private BigDecimal m11 = new BigDecimal(0);

	/**
	 * 十二月 默认值：0
	 */
	public static final String M12 = "m12";
	private BigDecimal m12 = new BigDecimal(0);

	/**
	 * 八月 默认值：0
	 */
	public static final String M08 = "m08";
	private BigDecimal m08 = new BigDecimal(0);

	/**
	 * 十月 默认值：0
	 */
	public static final String M10 = "m10";
	private BigDecimal m10 = new BigDecimal(0);

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 九月 默认值：0
	 */
	public static final String M09 = "m09";
	private BigDecimal m09 = new BigDecimal(0);

	private PsalePlanVO parent;

	/**
	 * @return salePlanType short
	 */
	public short getSalePlanType() {
		return salePlanType;
	}

	/**
	 * @param salePlanType
	 *            short
	 */
	public void setSalePlanType(short salePlanType) {
		this.salePlanType = salePlanType;
	}

	/**
	 * @return propertyType PropertyTypeVO
	 */
	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	/**
	 * @param propertyType
	 *            PropertyTypeVO
	 */
	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * @return year BigDecimal
	 */
	public BigDecimal getYear() {
		return year;
	}

	/**
	 * @param year
	 *            BigDecimal
	 */
	public void setYear(BigDecimal year) {
		this.year = year;
	}

	/**
	 * @return m01 BigDecimal
	 */
	public BigDecimal getM01() {
		return m01;
	}

	/**
	 * @param m01
	 *            BigDecimal
	 */
	public void setM01(BigDecimal m01) {
		this.m01 = m01;
	}

	/**
	 * @return m02 BigDecimal
	 */
	public BigDecimal getM02() {
		return m02;
	}

	/**
	 * @param m02
	 *            BigDecimal
	 */
	public void setM02(BigDecimal m02) {
		this.m02 = m02;
	}

	/**
	 * @return m06 BigDecimal
	 */
	public BigDecimal getM06() {
		return m06;
	}

	/**
	 * @param m06
	 *            BigDecimal
	 */
	public void setM06(BigDecimal m06) {
		this.m06 = m06;
	}

	/**
	 * @return m03 BigDecimal
	 */
	public BigDecimal getM03() {
		return m03;
	}

	/**
	 * @param m03
	 *            BigDecimal
	 */
	public void setM03(BigDecimal m03) {
		this.m03 = m03;
	}

	/**
	 * @return m04 BigDecimal
	 */
	public BigDecimal getM04() {
		return m04;
	}

	/**
	 * @param m04
	 *            BigDecimal
	 */
	public void setM04(BigDecimal m04) {
		this.m04 = m04;
	}

	/**
	 * @return m05 BigDecimal
	 */
	public BigDecimal getM05() {
		return m05;
	}

	/**
	 * @param m05
	 *            BigDecimal
	 */
	public void setM05(BigDecimal m05) {
		this.m05 = m05;
	}

	/**
	 * @return m07 BigDecimal
	 */
	public BigDecimal getM07() {
		return m07;
	}

	/**
	 * @param m07
	 *            BigDecimal
	 */
	public void setM07(BigDecimal m07) {
		this.m07 = m07;
	}

	/**
	 * @return m11 BigDecimal
	 */
	public BigDecimal getM11() {
		return m11;
	}

	/**
	 * @param m11
	 *            BigDecimal
	 */
	public void setM11(BigDecimal m11) {
		this.m11 = m11;
	}

	/**
	 * @return m12 BigDecimal
	 */
	public BigDecimal getM12() {
		return m12;
	}

	/**
	 * @param m12
	 *            BigDecimal
	 */
	public void setM12(BigDecimal m12) {
		this.m12 = m12;
	}

	/**
	 * @return m08 BigDecimal
	 */
	public BigDecimal getM08() {
		return m08;
	}

	/**
	 * @param m08
	 *            BigDecimal
	 */
	public void setM08(BigDecimal m08) {
		this.m08 = m08;
	}

	/**
	 * @return m10 BigDecimal
	 */
	public BigDecimal getM10() {
		return m10;
	}

	/**
	 * @param m10
	 *            BigDecimal
	 */
	public void setM10(BigDecimal m10) {
		this.m10 = m10;
	}

	/**
	 * @return remark String
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            String
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return m09 BigDecimal
	 */
	public BigDecimal getM09() {
		return m09;
	}

	/**
	 * @param m09
	 *            BigDecimal
	 */
	public void setM09(BigDecimal m09) {
		this.m09 = m09;
	}

	/**
	 * @return parent PsalePlanVO
	 */
	public PsalePlanVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            PsalePlanVO
	 */
	public void setParent(PsalePlanVO parent) {
		this.parent = parent;
	}

	/**
	 * 虚拟字段，用于保存分页面板计算信息数据字段
	 */
	public static final String TASKIMOID = "taskImOid";
	/**
	 * This stored value is never read, because getTaskImOid computes its result from propertyType
	 * and salePlanType.
	 */
	private String taskImOid;

	/**
	 * 外部查询用于分页计算查询条件获取
	 *
	 * @return String
	 */
	public String getTaskImOid() {
		String task = "";
		// With no property type the key is the empty string, even when salePlanType is set.
		if (this.getPropertyType() != null)
			task = this.getPropertyType().getOid() + "-" + this.getSalePlanType();
		return task;
	}

	/**
	 * 外部查询内部跳转保存查询条件用
	 *
	 * @param taskImOid
	 *            String
	 */
	public void setTaskImOid(String taskImOid) {
		this.taskImOid = taskImOid;
	}

	/**
	 * 虚拟字段： 物业类型名称
	 */
	public static final String PROPERTYNAME = "propertyName";
	private String propertyName;

	public String getPropertyName() {
		// A line with no property type is treated as the total row and shows the label "合计". The
		// stored propertyName is ignored.
		return propertyType == null ? "合计" : propertyType.getName();

	}

	public void setPropertyName(String propertyName) {
		// The stored value has no effect on getPropertyName.
		this.propertyName = propertyName;
	}

	/**
	 * 虚拟字段： 各月合计
	 */
	public static final String MONTHSUM = "monthSum";
	private BigDecimal monthSum;

	/**
	 * 合计各月
	 *
	 * @return BigDecimal
	 */
	public BigDecimal getMonthSum() {
		// The sum is always recomputed from the twelve month fields, and the stored monthSum is
		// ignored. For months of 1 each, the result is 12.
		BigDecimal sum = new BigDecimal(0);
		// If any month field was set to null, this chain throws NullPointerException.
		sum = this.getM01().add(this.getM02()).add(this.getM03()).add(this.getM04()).add(this.getM05()).add(this.getM06())
				.add(this.getM07()).add(this.getM08()).add(this.getM09()).add(this.getM10()).add(this.getM11())
				.add(this.getM12());
		return sum;
	}

	/**
	 * @param monthSum
	 *            BigDecimal
	 */
	public void setMonthSum(BigDecimal monthSum) {
		// The stored value has no effect on getMonthSum.
		this.monthSum = monthSum;
	}

}
