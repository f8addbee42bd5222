/*
 * Holds one fee standard definition as basic data: which fee it prices, how price, measurement and
 * time units combine, when payment falls due, and how amounts are rounded and posted to an
 * accounting subject. The class only stores values; no method here computes a fee, and each short
 * code is a number this class does not interpret. Every short code except lessThanCycle starts at
 * -1 as an unset marker, the booleans start false, and the price and precision values start at
 * null or zero.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

import java.math.BigDecimal;

import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class FeeStandardDefineVO extends PGeneralBasicDataVO{
	public FeeStandardDefineVO(){}
    //费用名称
    public static final String FEENAME = "feeName";
    /**
     * Uses the same MoneyNameVO type whose income/expense type CustomerReturnHouseLineVO reads for
     * its fee rows.
     */
    private MoneyNameVO feeName;
	public MoneyNameVO getFeeName(){
		return this.feeName;
	}	
	public void setFeeName(MoneyNameVO feeName){
		this.feeName = feeName;
	}
   	
		
	//是否代收款
    public static final String AGENCYFUND = "agencyFund";
   	/**
   	 * Booleans default to false, so an unset definition is not agency collected, not standard, not
   	 * enabled on its own and not sales-based.
   	 */
   	private boolean agencyFund;
   	public boolean isAgencyFund() { return agencyFund; }
   	public void setAgencyFund(boolean agencyFund) { this.agencyFund = agencyFund; } 
	
	//是否标准费用
    public static final String STANDARD = "standard";
   	private boolean standard;
   	public boolean isStandard() { return standard; }
   	public void setStandard(boolean standard) { this.standard = standard; } 
	

	//是否单独启用
    public static final String STARTUSE = "startUse";
   	private boolean startUse;
   	public boolean isStartUse() { return startUse; }
   	public void setStartUse(boolean startUse) { this.startUse = startUse; } 
	

	//单价
    public static final String UNITPRICE = "unitPrice";
   	/**
   	 * Has no default and stays null until set, so a caller that multiplies by it has to handle
   	 * null.
   	 */
   	private BigDecimal unitPrice;
   	public BigDecimal getUnitPrice() { return unitPrice; }
   	public void setUnitPrice(BigDecimal unitPrice) { this.unitPrice = unitPrice; } 
	
   	//计量单位
	public static final String MEASUREMENT = "measurement";
	/**
	 * -1 marks an unset unit of measure; the other short codes below follow the same convention
	 * except lessThanCycle.
	 */
	private short measurement = -1;
	public short getMeasurement() { return measurement; }
	public void setMeasurement(short measurement) { this.measurement = measurement; } 
	
    //单位时间
    public static final String UNITTIME = "unitTime";
   	private short unitTime = -1;
   	public short getUnitTime() { return unitTime; }
   	public void setUnitTime(short unitTime) { this.unitTime = unitTime; } 
	
	
	//面积标准
    public static final String AREASTANDARD = "areaStandard";
   	private short areaStandard = -1;
   	public short getAreaStandard() { return areaStandard; }
   	public void setAreaStandard(short areaStandard) { this.areaStandard = areaStandard; } 
	
	//默认缴费周期
	public static final String DEFAULTPAYCYCLE = "defaultPayCycle";
	private short defaultPayCycle = -1;
	public short getDefaultPayCycle() { return defaultPayCycle; }
	public void setDefaultPayCycle(short defaultPayCycle) { this.defaultPayCycle = defaultPayCycle; } 
	
	//对账周期类型
	public static final String CYCLETYPE= "cycleType";
	private short cycleType = -1;
	public short getCycleType() { return cycleType; }
	public void setCycleType(short cycleType) { this.cycleType = cycleType; } 
		
	//付款日期标准
    public static final String PAYDATESTANDARD = "payDateStandard";
   	private short payDateStandard = -1;
   	public short getPayDateStandard() { return payDateStandard; }
   	public void setPayDateStandard(short payDateStandard) { this.payDateStandard = payDateStandard; } 
	
	
	//付款日期天数
    public static final String PAYDATENUM = "payDateNum";
   	/**
   	 * A plain count that defaults to 0; its unit is kept separately in payDateUnit.
   	 */
   	private int payDateNum;
   	public int getPayDateNum() { return payDateNum; }
   	public void setPayDateNum(int payDateNum) { this.payDateNum = payDateNum; } 
	
	//付款日期单位
	public static final String PAYDATEUNIT = "payDateUnit";
	private short payDateUnit = -1;
	public short getPayDateUnit() { return payDateUnit; }
	public void setPayDateUnit(short payDateUnit) { this.payDateUnit = payDateUnit; } 
	
	//费用单价精度
	public static final String UNITPRICEDEGREE= "unitPriceDegree";
	/**
	 * Defaults to 0; it is kept apart from totalPriceDegree so that unit prices and total prices
	 * can carry different precisions.
	 */
	private int unitPriceDegree;
	public int getUnitPriceDegree() { return unitPriceDegree; }
	public void setUnitPriceDegree(int unitPriceDegree) { this.unitPriceDegree = unitPriceDegree; } 
	
	//费用合价精度
	public static final String TOTALPRICEDEGREE = "totalPriceDegree";
	private int totalPriceDegree;
	public int getTotalPriceDegree() { return totalPriceDegree; }
	public void setTotalPriceDegree(int totalPriceDegree) { this.totalPriceDegree = totalPriceDegree; } 
	
	//舍入方式
    public static final String ROUNDINGTYPE = "roundingType";
   	/**
   	 * -1 until a rounding mode is chosen; the mapping from codes to rounding behaviour is not in
   	 * this class.
   	 */
   	private short roundingType = -1;
   	public short getRoundingType() { return roundingType; }
   	public void setRoundingType(short roundingType) { this.roundingType = roundingType; } 
	
	

	//费用备注
	public static final String FEERERAMK = "feeReramk";
	private String feeReramk;
	public String getFeeReramk() { return feeReramk; }
	public void setFeeReramk(String feeReramk) { this.feeReramk = feeReramk; } 
	
	//会计科目
	public ProjectAccountLineVO subject;
	public ProjectAccountLineVO getSubject(){
		return subject;
	}
	
	public void setSubject(ProjectAccountLineVO subject){
		this.subject = subject;		
	}
	
	//按营业额提成
	public static final String RENTBYSALES = "rentBySales";
	private boolean rentBySales;
	public boolean isRentBySales() { return rentBySales; }
	public void setRentBySales(boolean rentBySales) { this.rentBySales = rentBySales; } 
	//计算周期小于周期时的处理方式
   	public static final String LESSTHANCYCLE = "lessThanCycle";
   	/**
   	 * Unlike the other short codes it has no -1 initialiser, so an unset value reads as 0.
   	 */
   	private short lessThanCycle;
	public short getLessThanCycle() { return lessThanCycle; }
	public void setLessThanCycle(short lessThanCycle) { this.lessThanCycle = lessThanCycle; } 
}
