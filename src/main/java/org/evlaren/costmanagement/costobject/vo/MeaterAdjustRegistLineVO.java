/*
 * Holds one body row of a material adjustment registration: the supplied item, its measure unit,
 * the adjusted quantity, the reference and settlement unit prices, the adjustment amount, a
 * fluctuation range and a remark, with a back reference to the MeaterAdjustRegistVO header. Its
 * fields and accessors match MeaterAdjustRegistLineHVO one for one, and each accessor just reads
 * or writes its field.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
*
* 
* 物料调整信息表体
*/
public class MeaterAdjustRegistLineVO extends  HdVoucherDetailVO{
    //物品
    public static final String PRODUCT = "product";
    private SupplyVO product;

    //计量单位
    public static final String UNIT = "unit";
    private MeasureUnitVO unit;

   // 调整数量
    public static final String NUM = "num";
    /**
     * Quantity, prices, amount and range are BigDecimal so money keeps exact decimal scale; each
     * is null until its setter runs and no getter supplies a zero.
     */
    private BigDecimal num;

    //参考单价
    public static final String STANDPRICE = "standPrice";
    private BigDecimal standPrice;

    //决算单价
    public static final String SETTLEPRICE = "settlePrice";
    private BigDecimal settlePrice;

    // 调整金额
    public static final String SUM = "sum";
    /**
     * No method here multiplies num by a price, so this amount holds whatever the caller set.
     */
    private BigDecimal sum;

    // 波动范围
    public static final String RISKRANGE = "riskRange";
    private BigDecimal riskRange;

    // 备注
    public static final String REMARK = "remark";
    private String remark;

    //调整申请登记单
    private MeaterAdjustRegistVO parent;


	public SupplyVO getProduct() {
		return product;
	}

	public void setProduct(SupplyVO product) {
		this.product = product;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public BigDecimal getStandPrice() {
		return standPrice;
	}

	public void setStandPrice(BigDecimal standPrice) {
		this.standPrice = standPrice;
	}

	public BigDecimal getSettlePrice() {
		return settlePrice;
	}

	public void setSettlePrice(BigDecimal settlePrice) {
		this.settlePrice = settlePrice;
	}

	public BigDecimal getSum() {
		return sum;
	}

	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}

	public BigDecimal getRiskRange() {
		return riskRange;
	}

	public void setRiskRange(BigDecimal riskRange) {
		this.riskRange = riskRange;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public MeaterAdjustRegistVO getParent() {
		return parent;
	}

	/**
	 * Only records the header; it does not put this row into either line collection of that
	 * header.
	 */
	public void setParent(MeaterAdjustRegistVO parent) {
		this.parent = parent;
	}


}
