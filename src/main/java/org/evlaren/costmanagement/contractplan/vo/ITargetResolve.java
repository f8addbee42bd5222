/*
 * Declares the row contract for a cost target breakdown line on top of IHdVoucherDetailVO. It
 * covers the account line, unit, price, count, target cost, planned and already-planned amounts,
 * staged plan, remark, unshared product amount and apportion type. TargetResolveAdjustVO is the
 * implementation shown. Its BigDecimal getters round to two places and return 0.00 instead of
 * null.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.IHdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 项目目标责任书id 账户核算项目行id 成本目标分解表 ITargetResolve
 */
public interface ITargetResolve extends IHdVoucherDetailVO {
	/** 累计已计划 **/
	public static final String TOTALPLANED = "totalPlaned";
	public  BigDecimal getTotalPlaned();
	public  void setTotalPlaned(BigDecimal totalPlaned);
	/** 计划金额 **/
	public static final String PLANAMOUNT = "planAmount";
	public  BigDecimal getPlanAmount();
	public  void setPlanAmount(BigDecimal planAmount);
	/** 项目账户核算项目 **/
	public static final String PROJECTACCOUNT = "projectAccount";
	public  ProjectAccountLineVO getProjectAccount();
	public  void setProjectAccount(ProjectAccountLineVO projectAccount);
	
	/** 计量单位 **/
	public static final String UNIT = "unit";
	public  MeasureUnitVO getUnit();
	public  void setUnit(MeasureUnitVO unit);
	/** 单价 **/
	public static final String PRICE = "price";
	public abstract BigDecimal getPrice();
	public  void setPrice(BigDecimal price);
	
	/** 数量/含量 **/
	public static final String COUNT = "count";
	public abstract BigDecimal getCount();
	public abstract void setCount(BigDecimal count);
	/** 分解成本 **/
	public static final String TARGETCOST = "targetCost";
	public abstract BigDecimal getTargetCost();
	public abstract void setTargetCost(BigDecimal targetCost);
	/** 暂存计划 **/
	public static final String STAYPLAN = "stayPlan";
	public abstract BigDecimal getStayPlan();
	public abstract void setStayPlan(BigDecimal stayPlan);
	/** 备注 **/
	public static final String REMARK = "remark";
	public abstract String getRemark();
	public abstract void setRemark(String remark);
	
	/** 未分摊成本产品 **/
	public static final String UNSHAREPRODUCT = "unShareProduct";
	public  BigDecimal getUnShareProduct();
	public  void setUnShareProduct(BigDecimal unShareProduct);
	
	/** 分摊方式 **/
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * A short code with no range fixed here; TargetResolveAdjustVO starts it at -1 until it is
	 * set.
	 */
	public  short getApportionType();
	public  void setApportionType(short apportionType);
}
