/*
 * Static helpers used across the sales module. They round money to a configured step, total and
 * validate payment-plan lines, run HQL and SQL lookups through a DAO fetched per call for the
 * current login, read sale parameters, build project-authorization oid lists, and assemble ledger
 * entries and QR strings. Payment-plan helpers walk subscription or contract plan lines, picked by
 * a type string or Class, and group them by the money name's in/expense property code. A ledger
 * entry ties back to its source document through mclassOid and mclassNameOid:
 * createServiceComeGoBookByBook sets these, and calPayedAmount and the findPayedAmount methods
 * query on them. Sale parameters come either through a BfpMain control service, whose result is
 * stored in the activity context, or straight from the ProjectSaleParameterDomain bean.
 */
package org.evlaren.crm.sale.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.BookingVoucherVO;
import org.evlaren.crm.sale.vo.SaleContractPayPlanRoomLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.constant.CollectTypeCon;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpMain;

/**
 * 销售管理模块工具类
 */
public class SaleManagementUtils {

	
	/**
	 * 合同参数设置枚举类
	 */
	public static enum ParameterSettingEnum {
		//合同参数
		unitroundingType, amountroundingType, whetherValidatePrint, unPricingAllowSale, roomFloorAmountCheck, unPubView,
		holdView, enableDirectContract, chooseHouseView, enableFitAmount, enableAttachAmount,
		enableAttachLowPriceManage, subscribeDate, saleVoucherValidPrint, advanceMoney, joinDate, priceType, agentRate,
		agentControl, amountPrecision, unitPricePrecision,contractDate,checkOutToPricing,
		//业务系统参数
		chooseHouse,            //购房选别
		sailed,                 //销售标识
		allowAddOpporunityWhenCustomerIsRepeat,//客户相同新增商机预警
		allowModifyCustomerFirstDateOffset,//客户首到间隔天数
		areaPresision,          //面积精度
		customerNameDupCheck,   //客户名称重复时自动预警
		allowSaleMultiProject,//允许分销本公司所有项目
		defaultCustomerType,//新增商机时默认客户类型
		opporunityType,//商机类型
		
		/**
		 * Constants are matched by identity in getContractSettingValue, so a constant added here
		 * also needs a branch there; without one, its lookup falls through to the final else and
		 * returns null.
		 */
		enableRefundApproval, //启用退款审批
		customerTelDupCheck, //客户电话重复预警                
		customerTraceDays,   //客户跟踪天数
		saleReportUpToDay,   //销售报表截至日
		customerTraceDisplayScope, //客户跟踪显示范围
		maxDiscountRate,//最高折扣率
		sideAddedTax,//房款是否含增值税
		maxDiscountAmount,//最高总减价
		allowInputContractAmount,//允许输入合同金额
		allowModifyDiscount,//允许修改折扣
		canNotModifyCustomer, //客户不可修改
		customerTrackTipDays,//客户跟踪天数
		customerSignTipDays,//客户签收超时天数
		customerCertificateCheck,//客户证件号重复检查
		customerCheckJustTip,//客户错误检查仅提示
		roomCodeRule,//房源编码规则
		roomLocakTime,//房源锁定时间
		chooseHouseValidTime,//选房有效时间
		saleControlColor,//应售户颜色
		saleQueryColor,//待售户颜色
		saleScreenColor,//已售户颜色
		roomNameSplitSign,//房产名称拆分标记

		//客户跟踪主界面房源详情界面参数
		enableRecordPrice,  //启用备案均价
		enableSidePrice,    //启用侧面单价
		enablePriceExecute, //启用计价执行
		priceManagePeoples, //计价管理人员
		customerSearchUnSale,//前台客户搜索应售
		customerSearchSaled,//前台客户搜索已售
		valueAddedTax,   //增值税 
		useBillMangement, //是否启用认款系统
		defaultBillType, //默认票据类型
		customerSignTipContinueDays,//客户签收重复预警天数
		debtTipDays,//欠款提示天数
		debtTipContinueDays,//欠款提示重复预警天数
		customerBirthdayTipDays,//客户生日提醒天数
		customerBirthdayContinueTipDays,//客户生日重复提醒天数
		customerAllocationTipDays,//客户分配预警天数
		customerAllocationTipContinueDays,//客户分配重复预警天数
		customerTrackMinDays,//客户最低跟踪天数
		customerTrackContinueTipDays,//客户重复跟踪预警天数
		customerSignTip,//客户签收超时预警
		debtTip,//欠款提示
		cannelFilingTip,//取消建档提醒
		customerTrackTip,//客户未及时跟踪预警
		questionnAire,//营销问卷是否启用
		projectFormats,//项目格式代码显示前多少个字符
		enableNetSign,//电子签约是否启用
		xkbwt,//楼栋外围走廊面积是否计入建筑面积计算面积单价
		xkbws,//楼栋外围水箱面积是否计入建筑面积计算面积单价
		xkbbl,//楼栋外围避难层面积是否计入建筑面积计算面积单价
		xkbxf,//楼栋外围消防设备间面积是否计入建筑面积计算面积单价
		xkbxd,//楼栋外围消防电梯是否计入建筑面积计算面积单价
		xkbrg,//楼栋外围热工设备间面积是否计入建筑面积计算面积单价
		xkbcq,//楼栋外围出屋面楼梯间是否计入建筑面积计算面积单价
		xkbwq,//楼栋外围露台是否计入建设面积计算单价
		fwcxws,//公摊分摊建设面积是否考虑外轮廓
		fwcxys, //楼栋外围阳台是否计入建筑面积计算面积单价
		fwcxwt, //公摊分摊建设面积是否考虑外围走廊
		fwcxbl,//公摊分摊建设面积是否考虑避难层
		fwcxxf, //公摊分摊建设面积是否考虑消防水箱
		xsdpws,  //销售单位价格计算是否考虑阳台面积
		xsdpys  ;//销售单位价格计算是否考虑外围走廊面积
	}
	
	
	/**
	 * 根据当前活动设定和上下文，取得Dao
	 * @return
	 */
	public static BfpDao getBfpDao(){
		// Every query helper below calls this once per query, so each call looks up the "bfpDao"
		// bean again for the login number held by ServiceContext at that moment.
		return (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",ServiceContext._singleton().getLogInNo());
	}
	
	/**
	 * @param numberValue ：需要舍入的数字
	 * @param scale ： 根据系统基础属性中的值传1~7 来找到舍入精度，其他值按个位处理
	 * 				<br>1 - 万           2 - 千            3 - 百             4 - 十元
	 * 				<br>5 - 个元            6 - 角                7 - 分
	 * @param rountType :舍入类型<br>1 - 四舍五入         3 - 向下取整           2 - 向上取整
	 * @return
	 */
	public static BigDecimal getScaledBigDecimal(BigDecimal numberValue, short scale, short rountType) {
		
		//处理精度
		BigDecimal calScale = new BigDecimal(0.01);
		
		// Maps the configured precision code to the rounding step that the overload below divides
		// by and multiplies back. For example scale 3 gives a step of 100 and scale 7 gives 0.01.
		switch(scale){
			case 1:     //计算精度到万
				calScale = new BigDecimal(10000);
				break;
			case 2:     //计算精度到千
				calScale = new BigDecimal(1000);
				break;
			case 3:     //计算精度到百
				calScale = new BigDecimal(100);
				break;
			case 4:     //计算精度到十
				calScale = new BigDecimal(10);
				break;
			case 5:     //计算精度到个数
				calScale = new BigDecimal(1);
				break;
			case 6:     //计算精度到角
				calScale = new BigDecimal(0.1);
				// new BigDecimal(0.1) holds the exact binary expansion of the double, not 0.1.
				// setScale(1) trims it to exactly 0.1 so the divide and multiply below use the
				// intended step.
				calScale = calScale.setScale(1, BigDecimal.ROUND_HALF_DOWN);
				break;
			case 7:     //计算精度到分
				calScale = new BigDecimal(0.01);
				// Same trimming for the double 0.01, giving exactly 0.01 with scale 2.
				calScale = calScale.setScale(2, BigDecimal.ROUND_HALF_DOWN);
				break;
			// Any code outside 1 to 7, including 0 and negatives, rounds to whole units.
			default:    //计算精度到个数
				calScale = new BigDecimal(1);
				break;
		}
		
        // Worked example: 12345.678 with scale 3 and rountType 1 becomes 12345.678 / 100 =
        // 123.45678, which rounds to 123 and multiplies back to 12300. With rountType 2 it becomes
        // 124 and then 12400.
        return getScaledBigDecimal(numberValue, calScale, rountType);
	}
	
    /**
     * 根据处理精度处理金额
     *
     * @param numberValue 需要处理的数额
     * @param scale 处理精度
     * @param rountType 处理方式
     * 			<br>1 - 四舍五入         3 - 向下取整           2 - 向上取整
     * @return 处理后的值
     */
	public static BigDecimal getScaledBigDecimal(BigDecimal numberValue, BigDecimal scale, short rountType) {
		// Scales the value so that one step equals one unit, letting the integer rounding below
		// act on the chosen step. DECIMAL128 (34 significant digits) keeps divide from throwing
		// when the quotient does not terminate. numberValue must not be null.
		numberValue = numberValue.divide(scale, MathContext.DECIMAL128);  // 按照传入进来的精度处理
		
		//通过以下方式取出当前处理模式:四舍五入;向下取整;向上取整
		if(rountType == 1){
			// Half-up rounding away from zero on ties: 123.5 gives 124 and -123.5 gives -124. A
			// rountType other than 1, 2 or 3 skips rounding entirely, so the value is only divided
			// and multiplied back.
			numberValue = numberValue.setScale(0, BigDecimal.ROUND_HALF_UP); // 4舍5入
		}else if(rountType == 3){
			// Floor goes through double, so digits beyond double precision are lost. It moves
			// toward negative infinity, so -123.45 gives -124, not -123.
			numberValue = new BigDecimal(Math.floor(numberValue.doubleValue())); // 向下取整	
		}else if(rountType == 2){	
			// Ceiling also goes through double and moves toward positive infinity: 123.01 gives
			// 124, while -123.45 gives -123.
			numberValue = new BigDecimal(Math.ceil(numberValue.doubleValue())); // 向上取整
		}
		
		// Restores the magnitude. For scale 7, 12.345 becomes 1234.5, rounds half-up to 1235, and
		// 1235 × 0.01 gives 12.35 with scale 2.
		numberValue = numberValue.multiply(scale);
		return numberValue;
	}
	
	
	/**
	 * 按收支性质正序排序（暂时没用到）
	 * @param lines 合同付款计划或认购书付款计划明细行
	 * @param type 认购变量类型:subscribeV(认购)   saleContract(合同)
	 * @return
	 * @throws BfpException
	 */
	public static Collection sortDetail(Collection lines,String type) throws BfpException {
		// Copied into a final local so the anonymous comparator below can read it.
		final String t = type;
		List list = new ArrayList();
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.iterator();
			while(it.hasNext()) {
				// Only "subscribeV" and "saleContract" lines are collected. type must be non-null
				// when lines is non-empty, because equals is called on it.
				if (type.equals("subscribeV")) {
					SubscribeVLineVO line = (SubscribeVLineVO)it.next();
					list.add(line);
				} else if (type.equals("saleContract")) {
					SaleContractPayPlanRoomLineVO line = (SaleContractPayPlanRoomLineVO)it.next();
					list.add(line);
				} else if(type.equals("saleTransaction")) {
					// For "saleTransaction" or any other type, elements are consumed but dropped,
					// so the returned list is empty.
					it.next();
				} else {
					it.next();
					
				}
			}
		}
		// Subscription lines sort ascending by their money name's in/expense property, for example
		// 1 before 81. Collections.sort is stable, and contract lines always compare equal, so
		// they keep their input order.
		Collections.sort(list, new Comparator() {
			public int compare(Object o1, Object o2) {
				if (t.equals("subscribeV")) {
					SubscribeVLineVO line1 = (SubscribeVLineVO)o1;
					SubscribeVLineVO line2 = (SubscribeVLineVO)o2;
					if (line1.getMoneyName() != null && line2.getMoneyName() != null) {
						// Both shorts widen to int before subtracting, so the difference cannot
						// overflow.
						return line1.getMoneyName().getInExpenseProperty()-line2.getMoneyName().getInExpenseProperty();
					} else {
						return 0;
					}
				} else if(t.equals("saleContract")) {
					return 0;
				} else if(t.equals("saleTransaction")) {
					return 0;
				}
				return 0;
			}
		});
		return list;
	}
	
	
	/**
	 * 计算首期应付金额(合同总金额减去收支性质为81、2、3、4、5的款项金额)
	 * @param lines 合同付款计划或认购书付款计划明细行
	 * @param contractAmount 合同总金额
	 * @param flag 变量类型:subscribeVLineVO(认购)   saleContractPayPlanRoomLineVO(合同)
	 * @return
	 */
	public static BigDecimal calculateFirstPay(Collection lines,BigDecimal contractAmount,String flag) {
		// Running total of the plan amounts that are deducted from the contract amount.
		BigDecimal amt = BigDecimal.ZERO;
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.iterator();
			while(it.hasNext()) {
				MoneyNameVO moneyNameVO = null;
				BigDecimal amount = BigDecimal.ZERO;
				if (flag.equals("subscribeVLineVO")) {
					SubscribeVLineVO planLine = (SubscribeVLineVO)it.next();
					// Lines whose oprStatus is 3 are skipped and add nothing to the total.
					if (planLine.getOprStatus() == 3)
						continue;
					moneyNameVO = planLine.getMoneyName();
					amount = planLine.getAmount();
				} else if (flag.equals("saleContractPayPlanRoomLineVO")) {
					SaleContractPayPlanRoomLineVO planLine = (SaleContractPayPlanRoomLineVO)it.next();
					// Contract lines are skipped when oprStatus is 3 or status is 7.
					if (planLine.getOprStatus() == 3 || planLine.getStatus() == 7)
						continue;
					moneyNameVO = planLine.getMoneyName();
					amount = planLine.getAmount();
				} else if(flag.equals("saleTransactionLineVO")) {
					//转单
					it.next();
				} else {
					// For any other flag, including "saleTransactionLineVO", the element is
					// consumed but moneyNameVO stays null, so nothing is added and the contract
					// amount comes back unchanged.
					it.next();
				}
				
				// Lines without a money name never count toward the deduction.
				if (moneyNameVO != null) {
					short prop = moneyNameVO.getInExpenseProperty();
					// Only properties 81, 2, 3, 4 and 5 are deducted. Each counted line must carry
					// a non-null amount, since it is passed to add.
					if (prop != 81 && prop != 2 && prop != 3 && prop != 4 && prop != 5) {
						continue;
					}
					amt = amt.add(amount);
				}
			}
			// Example: contract 1,000,000 with lines (81, 300,000), (2, 200,000) and (80, 50,000).
			// The first two are deducted, so the result is 500,000.
			BigDecimal payMentMoney = contractAmount.subtract(amt);
			return payMentMoney;
		}
		// A null or empty collection returns zero, not contractAmount.
		return BigDecimal.ZERO;
	}
	
	
	/**
	 * 计算已付金额
	 * @param oid 单据Oid
	 * @param lineOid 单据行Oid
	 * @param type 单据类型
	 * @return
	 * @throws BfpException
	 */
	public static BigDecimal calPayedAmount(String oid,String lineOid,String type)
	throws BfpException {
		BigDecimal payedAmount = BigDecimal.ZERO;
		// A missing or blank document oid or line oid gives zero without querying.
		if (oid == null || lineOid == null || oid.trim().equals("") || lineOid.trim().equals("")) {
			return payedAmount;
		}
		// Matches ledger rows on document type (mclassOid), document oid (mclassNameOid) and line
		// oid. These are the same keys that createServiceComeGoBookByBook fills in.
		String hql = "select vo.oid,vo.havePayment from ServiceComeGoBookVO vo where vo.mclassOid='"+type
		+"' and vo.mclassNameOid='"+oid+"' and vo.mclassLineOid='"+lineOid+"'";
		List list = getBfpDao().findByHQL(hql, new Object[0]);
		if (list != null && !list.isEmpty()) {
			// The loop overwrites rather than sums, so the result is the havePayment of the last
			// returned row with a non-empty value. The query has no order by, so that is the last
			// row in whatever order the database returns.
			for (Object O : list) {
				Object[] obj = (Object[])O;
				if (obj[1] != null && !"".equals(obj[1])) {
					payedAmount = new BigDecimal(obj[1].toString());
				}
			}
			return payedAmount;
		}
		return payedAmount;
	}
	
	
	/**
	 * 根据跳点取营销款项明细行的数值(首付20%，那首付款应收金额应为20%)
	 * @param saleFundItemVO 营销款项
	 * @param jumpPointMark 跳点值
	 * @return
	 */
	public static BigDecimal getSaleFundItemLineValue(SaleFundItemVO saleFundItemVO,BigDecimal jumpPointMark) {
		Collection itemLines = saleFundItemVO.getSaleFundItemLine();
		Iterator it = itemLines.iterator();
		BigDecimal value = BigDecimal.ZERO;
		while (it.hasNext()) {
			SaleFundItemLineVO itemLine = (SaleFundItemLineVO)it.next();
			BigDecimal floor = itemLine.getFloor();//底数				
			BigDecimal upper = itemLine.getUpper();//上限
			// Picks the first line whose half-open range floor <= jumpPointMark < upper holds.
			// Example: lines [0,20) → 0.2 and [20,50) → 0.3; a jump point of 20 yields 0.3. Every
			// line needs a non-null floor and upper, and the fund item's line collection must be
			// non-null.
			if ((jumpPointMark.compareTo(floor)==1||jumpPointMark.compareTo(floor)==0)&&jumpPointMark.compareTo(upper)==-1) {
				value = itemLine.getValue();//取出明细行数值					
				break;
			}
		}
		// Zero when no range contains the jump point, including when it equals the highest upper
		// bound.
		return value;
	}
	
	/**
	 * 计算已付款项，用于判断可结算出的限款
	 * @param lines 认购付款计划明细行
	 * @return
	 */
	public static BigDecimal calculateClearingLimitMoney(Collection lines) {
		BigDecimal amt = BigDecimal.ZERO;
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.iterator();
			while(it.hasNext()) {
				SubscribeVLineVO line = (SubscribeVLineVO)it.next();
				MoneyNameVO moneyName = line.getMoneyName();
				if (moneyName != null) {
					short prop = moneyName.getInExpenseProperty();
					// Sums paid amounts for properties 81, 2, 3, 4 and 1. This set differs from
					// calculateFirstPay, which uses 5 instead of 1. Lines are not filtered by
					// oprStatus here.
					if (prop == 81 || prop == 2 || prop == 3 || prop == 4 || prop == 1) {
						// A null paid amount counts as zero, and lines without a money name are
						// skipped.
						BigDecimal havePay = line.getPayedAmount() == null ? BigDecimal.ZERO:line.getPayedAmount();
						amt = amt.add(havePay);	
					} else {
						continue;
					}
				}
			}
			// Example: paid 50,000 on a property-81 line, 30,000 on a property-1 line and 10,000
			// on a property-80 line gives 80,000.
			return amt;
		}
		return amt;
	}
	
	/**
	 * 保存时条件判断
	 * @param lines 认购或合同付款计划明细行
	 * @param cls 认购或合同类
	 * @throws BfpException
	 */
	public static void checkBeforeSave(Collection lines,Class cls) throws BfpException {
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.iterator();
			while(it.hasNext()) {
				BigDecimal amount = BigDecimal.ZERO;
				BigDecimal havePay = BigDecimal.ZERO;
				// isInstance on a fresh instance is true when cls is SubscribeVLineVO or one of
				// its supertypes, so this branch wins for a shared supertype. For a class matching
				// neither branch the element is not consumed, amount stays zero, and the first
				// pass throws the zero-amount error.
				if (cls.isInstance(new SubscribeVLineVO())) {
					SubscribeVLineVO line = (SubscribeVLineVO)it.next();
					if (line.getOprStatus() == 3) {
						continue;
					}
					amount = line.getAmount();
					havePay = line.getPayedAmount() == null ? BigDecimal.ZERO:line.getPayedAmount();
				} else if(cls.isInstance(new SaleContractPayPlanRoomLineVO())) {
					SaleContractPayPlanRoomLineVO line = (SaleContractPayPlanRoomLineVO)it.next();
					if (line.getOprStatus() == 3) {
						continue;
					}
					amount = line.getAmount();
					havePay = line.getPayedAmount() == null ? BigDecimal.ZERO:line.getPayedAmount();
					// A contract line marked "删除" cannot be saved once any amount has been
					// received on it. getEditStatus must be non-null.
					if (line.getEditStatus().equals("删除")&&havePay.compareTo(BigDecimal.ZERO)!=0) {
						throw new BfpException("付款计划的收款金额已经大于应收金额，请核实！");
					}
				}
				// Applies to both line types: a null or zero receivable stops the save on the
				// first offending line.
				if (amount == null || amount.compareTo(BigDecimal.ZERO)==0) {
					throw new BfpException("付款计划：应收金额不能为0！");
				}		
				// Compares magnitudes so refunds with negative signs are checked the same way.
				// Equal magnitudes pass. Amount 100 against paid -150 fails because 100 < 150.
				if (amount.abs().compareTo(havePay.abs()) == -1) {
					throw new BfpException("应收金额绝对值应大于已收金额绝对值！");
				}	
			}
		}
	}
	
	
	/**
	 * 检查房源状态
	 * @param room
	 * @throws BfpException
	 */
	public static void checkRoomInfo(RoomVO room) throws BfpException {
		if (room != null) {
			// Status 1 is rejected as not yet launched. Statuses 2, 4, 5 and 6 pass silently.
			if (room.getRoomStatus() == 1) {
				throw new BfpException("该房产尚未推出，请核查！");
			} else if (room.getRoomStatus() == 2 || room.getRoomStatus() == 6
					||room.getRoomStatus() == 5 || room.getRoomStatus() == 4) {
				
			} else {
				// Every other status, including 3 and anything above 6, is reported as already
				// sold.
				throw new BfpException("该房产已出售，请核查！");
			}
		} else {
			// A null room is rejected before any status is read.
			throw new BfpException("请选择房屋！");
		}
	}

	
	/**
	 * 计算认购或合同付款计划总金额，金额不一致提示,全推按钮逻辑
	 * @param lines
	 * @param total
	 * @param oprStatus
	 * @param status
	 * @param src
	 * @return
	 * @throws BfpException
	 */
	public static String calculateRoomPlanTotalMoney(Collection lines,BigDecimal total,short oprStatus,short status,String src)
	throws BfpException{
		BigDecimal roomPlanMoney = BigDecimal.ZERO;
		BigDecimal unPlanMoney = BigDecimal.ZERO;
		if (lines != null && !lines.isEmpty()) {
			Iterator it = lines.iterator();
			while (it.hasNext()) {
				MoneyNameVO moneyName = null;
				BigDecimal amount = BigDecimal.ZERO;
				if (src.equals("subscribe")) {
					SubscribeVLineVO line = (SubscribeVLineVO)it.next();
					moneyName = line.getMoneyName();	
					amount = line.getAmount() == null ? BigDecimal.ZERO:line.getAmount();
				} else if(src.equals("saleTransaction")) {
					//ignore
					it.next();
					// Transaction lines are only consumed. Each one resets unPlanMoney to total
					// minus zero, so the result is "0^total^flag".
					unPlanMoney = total.subtract(roomPlanMoney);
					continue;
				} else {
					// Any src other than "subscribe" or "saleTransaction" is treated as contract
					// lines.
					SaleContractPayPlanRoomLineVO line = (SaleContractPayPlanRoomLineVO)it.next();
					moneyName = line.getMoneyName();
					amount = line.getAmount() == null ? BigDecimal.ZERO:line.getAmount();
				}
				
				// Each counted line must have a money name, since its property is read without a
				// null check.
				short property = moneyName.getInExpenseProperty();
				if (property == 81
						||property == 2
						||property == 3
						||property == 1
						||property == 4) {
					roomPlanMoney = roomPlanMoney.add(amount);
				}
				// Recomputed on every line, so it ends as total minus the final sum. With a null
				// or empty collection it stays zero rather than equal to total.
				unPlanMoney = total.subtract(roomPlanMoney);
			}
		}
		String flag = "0";
		// The third field is "1" only when status is 3 and oprStatus is 2 together; otherwise it
		// is "0".
		if (status == 3 && oprStatus == 2) {
			flag = "1";
		}
		// Caret-separated result. Example: total 1,000,000 with lines (81, 300,000), (1, 100,000)
		// and (80, 20,000) gives "400000^600000^0".
		return roomPlanMoney+"^"+unPlanMoney+"^"+flag;
	}
	

	
	/**
	 * 获取销售类报表用的到的最新报单信息
	 * @param companyOid 公司Oid
	 * @param projectOid 项目Oid
	 * @param roomOid 房源Oid
	 * @return 
	 */
	public static List queryLastQuotation(String companyOid,String projectOid,String roomOid) {
		// java.sql.Date prints as yyyy-mm-dd, which is the form spliced into the query below.
		final java.sql.Date systemDate = new java.sql.Date(System.currentTimeMillis());
		// Takes lines for the room from quotations of the project with status 3 that are already
		// valid today. Ordering by the line's validDate descending puts the newest quotation
		// first, but the whole list is returned.
		String hql = "from QuotationLineVO vo where vo.company='"+companyOid
		+"' and vo.parent in(select oid from QuotationVO where project='"+projectOid
		+"' and status = "+3+" and validDate<='"
		+systemDate+"') and vo.room='"+roomOid+"' order by vo.validDate desc";
		List list = getBfpDao().findByHQL(hql);
		return list;
	}
	

	/**
	 * 根据人员 查询对应的项目销售组
	 * @param projectOid 项目Oid
	 * @param staffOid 员工Oid
	 * @return 销售组
	 */
	public static List querySaleGroup(String projectOid,String staffOid)
	{
		// Finds groups of the given project that have a member line for the staff member.
		String hql=" from SaleGroupVO SaleGroupVO where SaleGroupVO.project.oid = '"+projectOid
		+"' and SaleGroupVO.oid in(" +
				" select SaleGroupMemberLineVO.parent from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.projectStaff.oid='"+staffOid
		+"' )";
		List list=getBfpDao().findByHQL(hql);
		return list;
	}

	/**
	 * 根据人员 查询对应的公司级销售组
	 * @param companyOid 公司Oid
	 * @param staffOid 员工Oid
	 * @return 销售组
	 */
	public static List querySaleGroup_company(String companyOid,String staffOid)
	{
		// Company-level groups are those with no project; membership is matched the same way as in
		// querySaleGroup.
		String hql=" from SaleGroupVO SaleGroupVO where SaleGroupVO.company.oid = '"+companyOid
		+"' and SaleGroupVO.project.oid is null and SaleGroupVO.oid in(" +
				" select SaleGroupMemberLineVO.parent from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.projectStaff.oid='"+staffOid
		+"' )";
		List list=getBfpDao().findByHQL(hql);
		return list;
	}	
	
	/**
	 * 根据项目Oid和款项名称Oid确定营销费用项目
	 * @param projectOid 项目Oid
	 * @param moneynameOid 款项名称OId
	 * @return
	 */
	public static List quertySaleFundItem(String projectOid,String moneynameOid)
	{
		// Returns every fund item configured for the project and money name pair, possibly none.
		String hql=" from SaleFundItemVO SaleFundItemVO where SaleFundItemVO.project.oid ='"+projectOid+"' and SaleFundItemVO.moneyName.oid = '"+moneynameOid+"'";
		List list=getBfpDao().findByHQL(hql);
		return list;
	}
	
	
	
	/**
	 * 根据付款Oid查询已付款项-用于计算状态
	 * @param oid 认购/合同Oid
	 * @return 已付款项
	 * @throws BfpException
	 */
	public static BigDecimal findPayedAmountByOid(String oid) 
	throws BfpException {
		BigDecimal payedAmount = BigDecimal.ZERO;
		if (oid == null || oid.trim().equals("")) {
			return payedAmount;
		}
		// sum over no rows yields a single null, which the check below turns into zero.
		String hql = "select sum(vo.havePayment) from ServiceComeGoBookVO vo where vo.mclassNameOid='"+oid+"'";
		List list = getBfpDao().findByHQL(hql, new Object[0]);
		// The aggregate arrives as a BigDecimal in the first element when any rows matched.
		if (list != null && !list.isEmpty()&&list.get(0) != null) {
			payedAmount = (BigDecimal)list.get(0);
			return payedAmount;
		}
		return payedAmount;
	}
	
	/**
	 * 根据付款Oid查询转单已付款项-用于计算状态
	 * @param transOid 转单Oid
	 * @param subOid 认购/合同Oid
	 * @return 已付款项
	 * @throws BfpException
	 */
	public static BigDecimal findTranscationPayedAmountByOid(String transOid,String subOid) 
	throws BfpException {
		BigDecimal payedAmount = BigDecimal.ZERO;
		// The guard tests transOid, while the query below filters by subOid.
		if (transOid == null || transOid.trim().equals("")) {
			return payedAmount;
		}
		// Counts only ledger rows in status 3 for the subscription or contract oid.
		String hql = "select sum(vo.havePayment) from ServiceComeGoBookVO vo where vo.mclassNameOid='"+subOid+"' and status=3 ";
		List list = getBfpDao().findByHQL(hql, new Object[0]);
		if (list != null && !list.isEmpty()&&list.get(0) != null) {
			payedAmount = (BigDecimal)list.get(0);
			return payedAmount;
		}
		return payedAmount;
	}
	
	
	
	/**
	 * 根据项目，收支属性-查询回款项名称
	 * @param vo 项目Vo
	 * @return 回款项名称
	 * @throws Exception
	 */
	public static SaleFundItemVO findSaleFundItemByProject(ProjectVO vo) throws Exception{
		String hql=null;
		SaleFundItemVO salevo=null;
		if(vo!=null){
			StringBuilder sb = new StringBuilder();
			// Looks for fund items in status 3 whose money name has in/expense type 2 and property
			// 80, newest first.
			sb.append(" from SaleFundItemVO  SaleFundItemVO where  SaleFundItemVO.status=").append(3)
			.append(" and SaleFundItemVO.project.oid='").append(vo.getOid()).append("'")
			.append(" and  SaleFundItemVO.moneyName.inExpenseType=").append(2)
			.append(" and SaleFundItemVO.moneyName.inExpenseProperty= ").append(80).append(" order by SaleFundItemVO.createTime desc ");
			hql=sb.toString();
			List list=getBfpDao().findByHQL(hql);
			// The most recently created match is returned.
			if(list.size()>0){
				salevo=(SaleFundItemVO) list.get(0);
			}else{
				throw new BfpException("当前项目在营销款项名称中,尚未定义收支性质为“订金”的款项名称,请核实!");
			}	
		}
		// A null project returns null without querying.
		return salevo;
	}
	
	

	/**
	 * 根据认款生成收款台帐
	 * @param booking 诚意金单
	 * @param amount 收款金额
	 * @param creditNote 认款单
	 * @param sfVO 款项名称
	 * @return 收款台帐
	 * @throws BfpException
	 */
	public static ServiceComeGoBookVO createServiceComeGoBookByBook
				(BookingVoucherVO booking,BigDecimal amount,boolean creditNote,SaleFundItemVO sfVO)
					throws BfpException {
		
		// Builds an unsaved ledger entry in memory; the caller is responsible for persisting it.
		ServiceComeGoBookVO book = new ServiceComeGoBookVO();
		book.setCompany(booking.getCompany());//公司
		book.setProject((ProjectVO)booking.getProject());//项目
		// Created directly in status 3 with nothing paid yet; shouldPayMent carries the amount to
		// be received.
		book.setStatus((short) 3);//状态为:已审核
		book.setCurrentAccountType((short) 1);       //来往单位类型
		CustomerVO customer = null;
		// The booking must have a sales opportunity with a customer and a salesperson, otherwise
		// the lookups here throw a NullPointerException.
		customer = booking.getSaleOpporunity().getCustomer();
		book.setMoneyDepartment(booking.getSaleOpporunity().getSales().getDepartment());   //款项所属部门
		book.setCurrentAccount(customer);//客户（来往单位）
		book.setCustomer(customer.getName());  //客户名称
		book.setEntityMetaValue("CustomerVO");        //显示类型
		book.setEntityOId(customer.getOid());        //显示来往单位Oid
		book.setFinanceHandle((short) 0);
		book.setFinanceLocking(false);
		MoneyNameVO moneyName = sfVO.getMoneyName();
		book.setMoneyName(moneyName);//款项名称
		book.setInExpenseProperty(moneyName.getInExpenseProperty());//收支性质
		book.setInExpenseTyep(moneyName.getInExpenseType());//收支类型
		// These two keys link the entry back to the booking voucher. They are what
		// findPayedAmountByOid and calPayedAmount filter on.
		book.setMclassNameOid(booking.getOid());   //单据Oid
		book.setMclassOid("A_BookingVoucher");     //单据类型
		book.setRoom(booking.getRoom());               //房源
		// The amount is stored as given, with no rounding or sign check.
		book.setShouldPayMent(amount);   //本次认款金额
		book.setHavePayment(BigDecimal.ZERO);
		book.setSubject(sfVO.getSubject());//会计科目
		// Subject link fields are set only when the fund item has a subject.
		if (sfVO.getSubject() != null) {
			book.setSubjectEntityMetaValue("ProjectAccountLineVO");//会计科目行
			book.setSubjectEntityOId(sfVO.getSubject().getOid());
		}
		// Two separate clock reads, so creation and update times can differ by a millisecond.
		book.setCreateTime(new Timestamp(System.currentTimeMillis()));
		book.setLastUpdTime(new Timestamp(System.currentTimeMillis()));
		return book;
	}
	
	

	/**
	 * 查询公司级销售控制参数，并放入活动上下文
	 * @param bfpMain
	 * @return ProjectSaleParameterVO
	 * @throws BfpException
	 */
	public static ProjectSaleParameterVO getCompanySaleParameter(BfpMain bfpMain, String companyOid) 
	throws BfpException {
		ProjectSaleParameterVO parameter = (ProjectSaleParameterVO)bfpMain.getBfpActivityContext().get("companySaleParameter");
		
		List paramList = new ArrayList();
		// The parameter order is company oid then project oid, with the project left null for
		// company-level settings.
		paramList.add(new ServiceParam(companyOid, String.class));
		paramList.add(new ServiceParam(null, String.class));
		// The service is invoked on every call, and its result replaces whatever the context held
		// under "companySaleParameter".
		parameter = (ProjectSaleParameterVO)bfpMain.InvokeCtrlService("findSaleParameter", paramList);
		bfpMain.getBfpActivityContext().put("companySaleParameter", parameter);
		return parameter;
	}
	
	

	/**
	 * 查询项目级销售控制参数，并放入活动上下文
	 * @param bfpMain
	 * @return ProjectSaleParameterVO
	 * @throws BfpException
	 */
    public static ProjectSaleParameterVO getProjectSaleParameter(BfpMain bfpMain, String projectOid)
    throws BfpException {
        ProjectSaleParameterVO parameter = (ProjectSaleParameterVO)bfpMain.getBfpActivityContext().get("projectSaleParameter");
        
        List paramList = new ArrayList();
        // Mirror of the company case: company left null, project oid second.
        paramList.add(new ServiceParam(null, String.class));
        paramList.add(new ServiceParam(projectOid, String.class));
        // The result is stored under "projectSaleParameter" in the activity context, overwriting
        // any earlier value.
        parameter = (ProjectSaleParameterVO)bfpMain.InvokeCtrlService("findSaleParameter", paramList);
        bfpMain.getBfpActivityContext().put("projectSaleParameter", parameter);
        return parameter;
    }




    /**
     * 查询认购书和合同的参数设置
     * @param companyOid 公司OId
     * @param projectOid 项目OId
     * @return ProjectSaleParameterVO
     * @throws BfpException
     */
	public static ProjectSaleParameterVO getParameterSetting(String companyOid,String projectOid) 
	throws BfpException {
		// Bypasses BfpMain and the activity context and asks the domain bean directly, so it is
		// usable where no BfpMain is available.
		ProjectSaleParameterDomain projectSaleParameterDomain = (ProjectSaleParameterDomain)BeanFactoryUtil._singleton().getBean("projectSaleParameterDomain");
		String loginNo = ServiceContext._singleton().getLogInNo();
		// The login number is set on the bean before the query so that it acts for the current
		// session.
		projectSaleParameterDomain.setLoginNo(loginNo);
		return projectSaleParameterDomain.findSaleParameter(companyOid, projectOid);
	}
	

	
	
	/**
	 * 根据销售报表截至日参数，转换成实际当周，当月，当季的报表截至日期
	 * @param type week/month/quarter
	 * @return String
	 */
	public static String getSaleReportUpToDayByParameter(String companyOid,final String type) throws BfpException {
		// An empty company oid returns "" without reading any parameters.
		if(!StringUtils.isEmpty(companyOid))
		{
			//得到销售系统配置
			ProjectSaleParameterVO proSale=getParameterSetting(companyOid,null);
			//得到销售系统中配置的销售报表截至日期
			int tod=proSale.getSaleReportUpToDay();
			String value="";
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			// In calendar mode the result is "start^end" in yyyy-MM-dd for the current week, month
			// or quarter. An unrecognised type gives "".
			if(tod==0)  //得到当前的 周，月，季的开始和结束日期
			{
				if("week".equals(type))
				{   //当前一周的开始和结束日期
					java.util.Date date1 = DateUtils.getBeginDayOfWeek();
					java.util.Date date2 = DateUtils.getEndDayOfWeek();
					value = sdf.format(date1)+"^"+sdf.format(date2);
				}else if("month".equals(type))  
				{   //得到当前的一月的月初和月末
					Date date1 = DateUtils.getBeginDayOfMonth();
					Date date2 = DateUtils.getEndDayOfMonth();
					value = sdf.format(date1)+"^"+sdf.format(date2);
				}else if("quarter".equals(type))  
				{   //得到当前季的季初和季末
					java.util.Date date1 = DateUtils.getCurrentQuarterStartTime();
					java.util.Date date2 = DateUtils.getCurrentQuarterEndTime();
					value = sdf.format(date1)+"^"+sdf.format(date2);
				}
				
			}else//按销售系统中配置的销售报表截至日期计算
			{
				// In cut-off mode the type is ignored. The start is built from the first day of
				// last month with tod, and the end from the first day of this month with tod - 1,
				// both passed to DateUtils.plusDay3.
				java.util.Date date1=DateUtils.plusDay3(DateUtils.getBeginDayOfLastMonth(),tod);
				java.util.Date date2=DateUtils.plusDay3(DateUtils.getBeginDayOfMonth(),tod-1);
				value = sdf.format(date1)+"^"+sdf.format(date2);
			}
			return value;
		}
		
		return "";
	}

	
	
	
	/**
	 * 根据公司/项目OId，按枚举类别求合同参数的值
	 * @param parameterSettingEnum
	 * @param companyOid
	 * @param projectOid
	 * @return
	 * @throws BfpException
	 */
	public Object getContractSettingValue(BfpMain bfpMain, ParameterSettingEnum parameterSettingEnum, String companyOid,String projectOid) 
	throws BfpException {
		// 参数类
		ProjectSaleParameterVO parameter = null;
		// 项目Oid不为空则取项目级参数
		if (!StringUtils.isEmpty(projectOid)) {
			// Project parameters are used whenever projectOid is non-empty; companyOid is not read
			// in that case.
			parameter = getProjectSaleParameter(bfpMain, projectOid);
		}
		// 否则取公司级参数
		else {
			// Otherwise company parameters are used. The branches below compare by identity and
			// return the getter's value boxed as Object. A constant without a branch, or a null
			// enum, reaches the final else and yields null.
			parameter = getCompanySaleParameter(bfpMain, companyOid);
		}

		// 按枚举类别取对应参数值
		if (parameterSettingEnum == ParameterSettingEnum.unitroundingType)
			return parameter.getUnitroundingType();
		else if (parameterSettingEnum == ParameterSettingEnum.amountroundingType)
			return parameter.getAmountroundingType();
		else if (parameterSettingEnum == ParameterSettingEnum.whetherValidatePrint)
			return parameter.isWhetherValidatePrint();
		else if (parameterSettingEnum == ParameterSettingEnum.unPricingAllowSale)
			return parameter.isUnPricingAllowSale();
		else if (parameterSettingEnum == ParameterSettingEnum.roomFloorAmountCheck)
			return parameter.isRoomFloorAmountCheck();
		else if (parameterSettingEnum == ParameterSettingEnum.unPubView)
			return parameter.isUnPubView();
		else if (parameterSettingEnum == ParameterSettingEnum.holdView)
			return parameter.isHoldView();
		else if (parameterSettingEnum == ParameterSettingEnum.enableDirectContract)
			return parameter.isEnableDirectContract();
		else if (parameterSettingEnum == ParameterSettingEnum.chooseHouseView)
			return parameter.isChooseHouseView();
		else if (parameterSettingEnum == ParameterSettingEnum.enableFitAmount)
			return parameter.isEnableFitAmount();
		else if (parameterSettingEnum == ParameterSettingEnum.enableAttachAmount)
			return parameter.isEnableAttachAmount();
		else if (parameterSettingEnum == ParameterSettingEnum.enableAttachLowPriceManage)
			return parameter.isEnableAttachLowPriceManage();
		else if (parameterSettingEnum == ParameterSettingEnum.subscribeDate)
			return parameter.getSubscribeDate();
		else if (parameterSettingEnum == ParameterSettingEnum.advanceMoney)
			return parameter.getAdvanceMoney();
		else if (parameterSettingEnum == ParameterSettingEnum.joinDate)
			return parameter.getJoinDate();
		else if (parameterSettingEnum == ParameterSettingEnum.priceType)
			return parameter.getPriceType();
		else if (parameterSettingEnum == ParameterSettingEnum.agentRate)
			return parameter.getAgentRate();
		else if (parameterSettingEnum == ParameterSettingEnum.agentControl)
			return parameter.getAgentControl();
		else if (parameterSettingEnum == ParameterSettingEnum.amountPrecision)
			return parameter.getAmountPrecision();
		else if (parameterSettingEnum == ParameterSettingEnum.unitPricePrecision)
			return parameter.getUnitPricePrecision();
		else if (parameterSettingEnum == ParameterSettingEnum.contractDate) {
			return parameter.getContractDate();
		}else if (parameterSettingEnum == ParameterSettingEnum.checkOutToPricing) {
			return parameter.isCheckOutToPricing(); 
		}else if (parameterSettingEnum == ParameterSettingEnum.chooseHouse)
			return parameter.getChooseHouse(); 
		else if (parameterSettingEnum == ParameterSettingEnum.sailed)
			return parameter.getSailed(); 
		else if (parameterSettingEnum == ParameterSettingEnum.allowAddOpporunityWhenCustomerIsRepeat)
			return parameter.isAllowAddOpporunityWhenCustomerIsRepeat(); 
		else if (parameterSettingEnum == ParameterSettingEnum.allowModifyCustomerFirstDateOffset)
			return parameter.getAllowModifyCustomerFirstDateOffset(); 
		else if (parameterSettingEnum == ParameterSettingEnum.areaPresision)
			return parameter.getAreaPresision(); 
		else if (parameterSettingEnum == ParameterSettingEnum.customerNameDupCheck)
			return parameter.getCustomerNameDupCheck(); 
		else if (parameterSettingEnum == ParameterSettingEnum.allowSaleMultiProject)
			return parameter.isAllowSaleMultiProject(); 
		else if (parameterSettingEnum == ParameterSettingEnum.defaultCustomerType)
			return parameter.getDefaultCustomerType(); 
		else if (parameterSettingEnum == ParameterSettingEnum.opporunityType)
			return parameter.getOpporunityType(); 
		else if (parameterSettingEnum == ParameterSettingEnum.enableRefundApproval)
			return parameter.isEnableRefundApproval(); 
		else if (parameterSettingEnum == ParameterSettingEnum.customerTelDupCheck)
			return parameter.isCustomerTelDupCheck();
		else if (parameterSettingEnum == ParameterSettingEnum.customerTraceDays)
			return parameter.getCustomerTraceDays();
		else if (parameterSettingEnum == ParameterSettingEnum.saleReportUpToDay)
			return parameter.getSaleReportUpToDay();
		else if (parameterSettingEnum == ParameterSettingEnum.customerTraceDisplayScope)
			return parameter.getCustomerTraceDisplayScope();
		else if (parameterSettingEnum == ParameterSettingEnum.maxDiscountRate)
			return parameter.getMaxDiscountRate();
		else if (parameterSettingEnum == ParameterSettingEnum.sideAddedTax)
			return parameter.getSideAddedTax();
		else if (parameterSettingEnum == ParameterSettingEnum.maxDiscountAmount)
			return parameter.getMaxDiscountAmount();
		else if (parameterSettingEnum == ParameterSettingEnum.allowInputContractAmount)
			return parameter.isAllowInputContractAmount();
		else if (parameterSettingEnum == ParameterSettingEnum.allowModifyDiscount)
			return parameter.isAllowModifyDiscount();
		else if (parameterSettingEnum == ParameterSettingEnum.canNotModifyCustomer)
			return parameter.isCanNotModifyCustomer();
		else if (parameterSettingEnum == ParameterSettingEnum.customerTrackTipDays)
			return parameter.getCustomerTrackTipDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerSignTipDays)
			return parameter.getCustomerSignTipDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerCertificateCheck)
			return parameter.isCustomerCertificateCheck();
		else if (parameterSettingEnum == ParameterSettingEnum.customerCheckJustTip)
			return parameter.isCustomerCheckJustTip();
		else if (parameterSettingEnum == ParameterSettingEnum.roomCodeRule)
			return parameter.getRoomCodeRule();
		else if (parameterSettingEnum == ParameterSettingEnum.roomLocakTime)
			return parameter.getRoomLocakTime();
		else if (parameterSettingEnum == ParameterSettingEnum.chooseHouseValidTime)
			return parameter.getChooseHouseValidTime();
		else if (parameterSettingEnum == ParameterSettingEnum.saleControlColor)
			return parameter.getSaleControlColor();
		else if (parameterSettingEnum == ParameterSettingEnum.saleQueryColor)
			return parameter.getSaleQueryColor();
		else if (parameterSettingEnum == ParameterSettingEnum.saleScreenColor)
			return parameter.getSaleScreenColor();
		else if (parameterSettingEnum == ParameterSettingEnum.roomNameSplitSign)
			return parameter.getRoomNameSplitSign();
		else if (parameterSettingEnum == ParameterSettingEnum.enableRecordPrice)
			return parameter.isEnableRecordPrice();
		else if (parameterSettingEnum == ParameterSettingEnum.enableSidePrice)
			return parameter.isEnableSidePrice();
		else if (parameterSettingEnum == ParameterSettingEnum.enablePriceExecute)
			return parameter.isEnablePriceExecute();
		else if (parameterSettingEnum == ParameterSettingEnum.priceManagePeoples)
			return parameter.getPriceManagePeoples();
		else if (parameterSettingEnum == ParameterSettingEnum.customerSearchUnSale)
			return parameter.getCustomerSearchUnSale();
		else if (parameterSettingEnum == ParameterSettingEnum.customerSearchSaled)
			return parameter.getCustomerSearchSaled();
		else if (parameterSettingEnum == ParameterSettingEnum.valueAddedTax)
			return parameter.getValueAddedTax();
		else if (parameterSettingEnum == ParameterSettingEnum.useBillMangement){
			return parameter.isUseBillMangement();
		}
		else if (parameterSettingEnum == ParameterSettingEnum.defaultBillType)
			return parameter.getDefaultBillType();
		else if (parameterSettingEnum == ParameterSettingEnum.customerSignTipContinueDays)
			return parameter.getCustomerSignTipContinueDays();
		else if (parameterSettingEnum == ParameterSettingEnum.debtTipDays)
			return parameter.getDebtTipDays();
		else if (parameterSettingEnum == ParameterSettingEnum.debtTipContinueDays)
			return parameter.getDebtTipContinueDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerBirthdayTipDays)
			return parameter.getCustomerBirthdayTipDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerBirthdayContinueTipDays)
			return parameter.getCustomerBirthdayContinueTipDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerAllocationTipDays)
			return parameter.getCustomerAllocationTipDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerAllocationTipContinueDays)
			return parameter.getCustomerAllocationTipContinueDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerTrackMinDays)
			return parameter.getCustomerTrackMinDays();
		else if (parameterSettingEnum == ParameterSettingEnum.customerTrackContinueTipDays)
			return parameter.getCustomerTrackContinueTipDays();
		else if (parameterSettingEnum == ParameterSettingEnum.debtTip)
			return parameter.isDebtTip();
		else if (parameterSettingEnum == ParameterSettingEnum.cannelFilingTip)
			return parameter.isCannelFilingTip();
		else if (parameterSettingEnum == ParameterSettingEnum.customerTrackTip)
			return parameter.isCustomerTrackTip();
		else if (parameterSettingEnum == ParameterSettingEnum.questionnAire)
			return parameter.getQuestionnAire();
		else if (parameterSettingEnum == ParameterSettingEnum.projectFormats)
			return parameter.getProjectFormats();
		else if (parameterSettingEnum == ParameterSettingEnum.enableNetSign)
			return parameter.isEnableNetSign();
		else if (parameterSettingEnum == ParameterSettingEnum.xkbwt)
			return parameter.getXkbwt();
		else if (parameterSettingEnum == ParameterSettingEnum.xkbws)
			return parameter.getXkbws();
		else if (parameterSettingEnum == ParameterSettingEnum.xkbbl)
			return parameter.getXkbbl();
		else if (parameterSettingEnum == ParameterSettingEnum.xkbxd)
			return parameter.getXkbxd();
		else if (parameterSettingEnum == ParameterSettingEnum.xkbrg)
			return parameter.getXkbrg();
		else if (parameterSettingEnum == ParameterSettingEnum.xkbcq)
			return parameter.getXkbcq();
		else if (parameterSettingEnum == ParameterSettingEnum.xkbwq)
			return parameter.getXkbwq();
		else if (parameterSettingEnum == ParameterSettingEnum.fwcxws)
			return parameter.getFwcxws();
		else if (parameterSettingEnum == ParameterSettingEnum.fwcxys)
			return parameter.getFwcxys();
		else if (parameterSettingEnum == ParameterSettingEnum.fwcxwt)
			return parameter.getFwcxwt();
		else if (parameterSettingEnum == ParameterSettingEnum.fwcxbl)
			return parameter.getFwcxbl();
		else if (parameterSettingEnum == ParameterSettingEnum.fwcxxf)
			return parameter.getFwcxxf();
		else if (parameterSettingEnum == ParameterSettingEnum.xsdpws)
			return parameter.getXsdpws();
		else if (parameterSettingEnum == ParameterSettingEnum.xsdpys)
			return parameter.getXsdpys();
		else
			return null;

	}

	
	
    /**
     *  
     *  查询项目销售跨公司分销参数
     *   
     */
    public static int findProjectSaleParameter(String CompanyOid)throws SysException{
              	
    	  // Reads the company-level row only, that is the one with no project. The company oid is
    	  // bound as a parameter rather than spliced in.
    	  String sql = "select FALLOWPROJECTACCROSSCOMPANY from TRENTPROPERTYCONFIG " +
    	   				" where Fproject is null and FCOMPANYOID=?" ;
          
          // findBySQL returns each row as a List of column values.
          List rs = getBfpDao().findBySQL(sql, new Object[]{CompanyOid});
          int count = 0;
          if (rs != null && rs.size() > 0) {
              List tempList = (List) rs.get(0);
              // Returns the first column of the first row as an int, or 0 when there is no row.
              if (tempList != null && !tempList.isEmpty())
                  count = ((Number) tempList.get(0)).intValue();
          }
          return count;
        
    }
         
    
    
	
	/**
     * @return "('w45345435','w43343535','w423434443')"
     * 根据人员获取所有拥有的权限
     */
    public static String getAllProjectAuthorizeOidsByStaff(StaffVO staff)throws SysException{
            	
        // Collects distinct project oids reachable through authorizations linked to the staff
        // member. With a null staff no staff condition is added, so authorizations for all staff
        // are included.
        String sql="select distinct p.foid from tProjectAuthorize pa " +
                   "left join tProject p on pa.fproject=p.foid " +
                   "left join TProjectAuthorizeStaffRel rel on rel.fprojectauthorizeoid=pa.foid " +
                   "left join tsyscorestaff staff on staff.toid=rel.fstaffoid " +
                   "left join TProjectAuthorizeMenuRel rel2 on rel2.fprojectauthorizeoid=pa.foid " +
                   "left join tmmenu menu on menu.foid=rel2.fmenuoid where 1=1 "+
                   (staff==null?"":" and staff.toid='"+staff.getOid()+"'");   	  
        
        BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
        // Each row is a List whose first element is the project oid.
        List rs = getBfpDao().findBySQL(sql);
        
        String oids="";
        if(rs!=null&&rs.size()>0){
        	for(int i=0;i<rs.size();i++){
        		// Example: rows w1 and w2 build "'w1','w2',", which the trimming below turns into
        		// "('w1','w2')".
        		oids+="'"+((List)rs.get(i)).get(0)+"',";
        	}
        }
        if(!StringUtils.isEmpty(oids)){
        	// Drops the trailing comma before wrapping the list in parentheses.
        	oids=oids.substring(0,oids.lastIndexOf(","));
        	oids="("+oids+")";
        }
        // With no rows the result is "('null')", which keeps an IN (...) clause built from it
        // syntactically valid.
        if(StringUtils.isEmpty(oids))oids="('null')";
        return oids;
    }
    
    /**
     * @return 1,2,3,4,5
     * 只取根据人员获取的项目权限
     */
    public static String getAuthProjectOidsByStaff(StaffVO staff)throws SysException{
    	
    	// Same authorization query as above, with the column aliased oid so the rows can be read
    	// by that name.
    	String sql="select distinct p.foid oid from tProjectAuthorize pa " +
	               "left join tProject p on pa.fproject=p.foid " +
	               "left join TProjectAuthorizeStaffRel rel on rel.fprojectauthorizeoid=pa.foid " +
	               "left join tsyscorestaff staff on staff.toid=rel.fstaffoid " +
	               "left join TProjectAuthorizeMenuRel rel2 on rel2.fprojectauthorizeoid=pa.foid " +
	               "left join tmmenu menu on menu.foid=rel2.fmenuoid where 1=1 "+
	               (staff==null?"":" and staff.toid='"+staff.getOid()+"'");
    	
    	BfpDao dao=(BfpDao)BeanFactoryUtil._singleton().getBean("bfpDao");
        List rs = getBfpDao().findBySQL(sql,true);
        
        // CollectionUtils.toString is given the "oid" key to turn the rows into the returned
        // string.
        return CollectionUtils.toString(rs,"oid");
    }
    
    
    /**
     * @return "('w4534','w4333','w32342')"
     * 只取根据人员获取的项目权限
     */
    public static String getProjectAuthorizeOidsByStaff(StaffVO staff)throws BfpException{
    	
    	String oids="";
    	// A null staff, or no matching projects, returns "" here, not "('null')" as in
    	// getAllProjectAuthorizeOidsByStaff.
    	if(staff!=null){
	    	// Restricts to projects of the staff member's own company, so getCompany() must be
	    	// non-null.
	    	String sql="select distinct p.foid from tProjectAuthorize pa " +
		               "left join tProject p on pa.fproject=p.foid " +
		               "left join TProjectAuthorizeStaffRel rel on rel.fprojectauthorizeoid=pa.foid " +
		               "left join tsyscorestaff staff on staff.toid=rel.fstaffoid " +
		               "left join TProjectAuthorizeMenuRel rel2 on rel2.fprojectauthorizeoid=pa.foid " +
		               "left join tmmenu menu on menu.foid=rel2.fmenuoid " +
		               "where staff.toid='"+staff.getOid()+"' and p.fcompanyoid= '"+staff.getCompany().getOid()+"'";
	            
	        List rs = getBfpDao().findBySQL(sql);
	       
	        
	        if(rs!=null&&rs.size()>0){
	        	for(int i=0;i<rs.size();i++){
	        		oids+="'"+((List)rs.get(i)).get(0)+"',";
	        	}
	        }
	        if(!StringUtils.isEmpty(oids)){
	        	oids=oids.substring(0,oids.lastIndexOf(","));
	        	oids="("+oids+")";
	        }
    	}
        // Either "" or a parenthesised, quoted, comma-separated oid list such as "('w1','w2')".
        return oids;
    }
    
    

    
    /**
     * 校验编码和名称在公司/项目内是否重复
     * @param company
     * @param project
     * @param vo
     * @param name
     * @param code
     * @throws BfpException
     */
 public static void filtrationCompanyAndProject(String company ,String project,String vo,
		String name,String code)throws BfpException{
		 String oid="";
		 Short opr=1;
		 // Nothing is checked when the company is empty.
		 if(company!=null&&!"".equals(company)){
			 if(project!=null&&!"".equals(project)){
				 // vo is an entity name spliced into the HQL. code and name pass through
				 // escapeSql, which doubles single quotes.
				 String hql1=" from "+vo+" vo where vo.company.oid='"+company+"' and vo.project.oid='"
				 +project+"'"
				 +" and vo.code='"+StringEscapeUtils.escapeSql(code)+"' ";
				 String hql2=" from "+vo+" vo where vo.company.oid='"+company+"' and vo.project.oid='"
				 +project+"'"
				 +" and vo.name='"+StringEscapeUtils.escapeSql(name)+"' ";
				 if(opr.shortValue()==2){
					 String updateHql1=" from "+vo+" where vo.oid!='"+oid+"' vo.company.oid='"
					 +company+"' and vo.project.oid='"+project+"' "
					 +" and vo.code='"+code+"' ";
					 String updateHql2=" from "+vo+" where vo.oid!='"+oid+"' vo.company.oid='"
					 +company+"' and vo.project.oid='"+project+"' "
					 +" and vo.name='"+name+"' ";
					 List listName=getBfpDao().findByHQL(updateHql1);
					 if(listName.size()>0){
						 throw new BfpException("该编码("+code+")已经存在，不能重复!");
						 
					 }else{
						 List listCode=getBfpDao().findByHQL(updateHql2);
						 if(listCode.size()>0){
							 throw new BfpException("该名称("+name+")已经存在，不能重复!");
						 } 
					 }
				 }
				 // Code is checked before name, so when both clash only the code error is
				 // reported.
				 List listName=getBfpDao().findByHQL(hql1);
				 if(listName.size()>0){
					 throw new BfpException("该编码("+code+")已经存在，不能重复!");
					 
				 }else{
					 List listCode=getBfpDao().findByHQL(hql2);
					 if(listCode.size()>0){
						 throw new BfpException("该名称("+name+")已经存在，不能重复!");
					 } 
				 } 
			 }
			 else{
				 // Without a project the check covers the whole company, across all of its
				 // projects.
				 String hql1=" from "+vo+" vo where vo.company.oid='"+company+"'"
				 +" and vo.code='"+StringEscapeUtils.escapeSql(code)+"' ";
				 String hql2=" from "+vo+" vo where vo.company.oid='"+company+"'"
				 +" and vo.name='"+StringEscapeUtils.escapeSql(name)+"' ";
				 List listName=getBfpDao().findByHQL(hql1);
				 if(listName.size()>0){
					 throw new BfpException("该编码("+code+")已经存在，不能重复!");
					 
				 }else{
					 List listCode=getBfpDao().findByHQL(hql2);
					 if(listCode.size()>0){
						 throw new BfpException("该名称("+name+")已经存在，不能重复!");
					 } 
				 }
			 }
		 }
   }
 
 
 
 /**
  * 校验编码和名称在公司/项目内是否重复，修改时排除自身
  * @param oid
  * @param opr
  * @param company
  * @param project
  * @param vo
  * @param name
  * @param code
  * @throws BfpException
  */
 public static void filtrationCompanyAndProject(String oid,short opr,String company ,String project,String vo,
			String name,String code)throws BfpException{
			 // Nothing is checked when the company is empty.
			 if(company!=null&&!"".equals(company)){
				 // With a project the uniqueness scope is that company and project.
				 if(project!=null&&!"".equals(project)){
					 String hql1=" from "+vo+" vo where vo.company.oid='"+company+"' and vo.project.oid='"
					 +project+"'"
					 +" and vo.code='"+StringEscapeUtils.escapeSql(code)+"' ";
					 String hql2=" from "+vo+" vo where vo.company.oid='"+company+"' and vo.project.oid='"
					 +project+"'"
					 +" and vo.name='"+StringEscapeUtils.escapeSql(name)+"' ";
					 // opr 2 means an existing record is being modified, so its own oid is
					 // excluded from the match. Any other value checks as a new record.
					 if(opr==2){
						 // Without the vo.oid!= condition a record saved unchanged would find
						 // itself and be reported as a duplicate.
						 String updateHql1=" from "+vo+" vo where vo.oid!='"+oid+"' and vo.company.oid='"
						 +company+"' and vo.project.oid='"+project+"' "
						 +" and vo.code='"+StringEscapeUtils.escapeSql(code)+"' ";
						 String updateHql2=" from "+vo+" vo where vo.oid!='"+oid+"' and vo.company.oid='"
						 +company+"' and vo.project.oid='"+project+"' "
						 +" and vo.name='"+StringEscapeUtils.escapeSql(name)+"' ";
						 List listName=getBfpDao().findByHQL(updateHql1);
						 if(listName.size()>0){
							 throw new BfpException("该编码("+code+")已经存在，不能重复!");
							 
						 }else{
							 List listCode=getBfpDao().findByHQL(updateHql2);
							 if(listCode.size()>0){
								 throw new BfpException("该名称("+name+")已经存在，不能重复!");
							 } 
						 }
					 }
					 else{
						 // New record in project scope: code is checked first, then name.
						 List listName=getBfpDao().findByHQL(hql1);
						 if(listName.size()>0){
							 throw new BfpException("该编码("+code+")已经存在，不能重复!");
							 
						 }else{
							 List listCode=getBfpDao().findByHQL(hql2);
							 if(listCode.size()>0){
								 throw new BfpException("该名称("+name+")已经存在，不能重复!");
							 } 
						 }
					 }
				 }
				 else{
					 // Company-wide scope: records in any project of the company count as
					 // duplicates.
					 String hql1=" from "+vo+" vo where vo.company.oid='"+company+"'"
					 +" and vo.code='"+StringEscapeUtils.escapeSql(code)+"' ";
					 String hql2=" from "+vo+" vo where vo.company.oid='"+company+"'"
					 +" and vo.name='"+StringEscapeUtils.escapeSql(name)+"' ";
					 // Modification at company scope excludes the record's own oid, as in the
					 // project branch.
					 if(opr==2){
						 String updateHql1=" from "+vo+" vo where vo.oid!='"+oid+"' and vo.company.oid='"
						 +company+"'"
						 +" and vo.code='"+StringEscapeUtils.escapeSql(code)+"' ";
						 String updateHql2=" from "+vo+" vo where vo.oid!='"+oid+"' and vo.company.oid='"
						 +company+"'"
						 +" and vo.name='"+StringEscapeUtils.escapeSql(name)+"' ";
						 List listName=getBfpDao().findByHQL(updateHql1);
						 if(listName.size()>0){
							 throw new BfpException("该编码("+code+")已经存在，不能重复!");
							 
						 }else{
							 List listCode=getBfpDao().findByHQL(updateHql2);
							 if(listCode.size()>0){
								 throw new BfpException("该名称("+name+")已经存在，不能重复!");
							 } 
						 }
					 }
					 else{
						 List listName=getBfpDao().findByHQL(hql1);
						 if(listName.size()>0){
							 throw new BfpException("该编码("+code+")已经存在，不能重复!");
							 
						 }else{
							 List listCode=getBfpDao().findByHQL(hql2);
							 if(listCode.size()>0){
								 throw new BfpException("该名称("+name+")已经存在，不能重复!");
							 } 
						 }
					 }
				 }
			 }
	   }

    
	/**
	 * 根据折扣Oid查询折扣名称
	 * @param param 折扣表名称
	 * @param Oid
	 * @return
	 */
	public static String getDiscountParameterDisplayName(String param,String Oid)throws BfpException {
		String result="";
		// The table name comes straight from param, and the oid is passed through
		// StringUtils.fillSingleQuote before being spliced in.
		String sql="select fname from "+param+" vo where vo.foid="+StringUtils.fillSingleQuote(Oid);
		List list=getBfpDao().findBySQL(sql, new Object[0]);
		// Returns the first row's fname, or "" when there is no row or the value is null.
		if(list!=null&&!list.isEmpty()&&list.get(0)!=null){
			List lst1=(List)list.get(0);
			if(lst1.get(0)!=null){
				result=(String)lst1.get(0);
			}
		}
		return result;
	}


	/**
	 * 根据授权控制菜单获得菜单下面对应的按钮
	 * @param bfpMain
	 * @param mactivity 菜单活动类
	 * @return
	 */
	public static List getActionListByAuthorize(BfpMain bfpMain, MActivity mactivity) throws BfpException{
		List actionList = new ArrayList();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(mactivity);
		param.setParamType(MActivity.class);
		paramList.add(param);
		// Asks the control service for the actions of the menu activity.
		Collection actions = (Collection) bfpMain.InvokeCtrlService("findMactionsByMactivity",paramList);
		// A null service result gives an empty list, so callers never receive null.
		if(actions != null){
			actionList.addAll(actions);			
		}
		return actionList;
	}
	
	
	/**
	 * 业务层获取MActivity的活动内容-复制原型
	 * @param bfpMain
	 * @param activitycode 活动编码
	 * @param loginNo
	 * @return
	 */
	public static MActivity getMActivityByActivitycode(BfpMain bfpMain, String activitycode,String loginNo) {
		
		MActivity activity = null;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		// The service expects the login number first and the activity code second.
		param.setParam(loginNo);
		param.setParamType(String.class);
		paramList.add(param);
		param = new ServiceParam();
		param.setParam(activitycode);
		param.setParamType(String.class);
		paramList.add(param);
		try {
			// A null first argument is passed as the target of the service invoker.
			MActivity activity1 = (MActivity)bfpMain.getServiceInvoker().servcieInvoker(null, "getActivityAllByCode", paramList);
			if(activity1 == null) return null;
			// The caller receives a clone rather than the instance the service returned.
			activity = (MActivity) activity1.clone();
		}catch(Exception ex) {
			// Any exception is printed and swallowed, and the method returns null in that case.
			ex.printStackTrace();  
		}
		return activity;
	}
	
	/**
	 * 校验客户信息，当前返回空结果
	 * @param parameter 销售参数
	 * @param vo 销售商机
	 * @return
	 */
	public static Map<String,Object> checkCustomerValid(ProjectSaleParameterVO parameter,SaleOpporunityVO vo)throws ParseException {
		// Neither argument is read; callers always get a new, empty map.
		Map<String,Object> resultMap = new HashMap<String,Object>();
		return resultMap;
	}
	

	
	/**
	 * 生成二维码（组装字符串）
	 * @param type 收款类型
	 * @return
	 */
	public static String createQrCodeStr(short type)throws BfpException {

		StringBuilder result = new StringBuilder();

			// Layout: prefix from CollectTypeCon for the collection type, then the first
			// dash-separated group of one random UUID (8 hex digits), then a second, independent
			// full UUID, joined by commas.
			result
			.append(CollectTypeCon.getPrefix(type))
			.append(",")
			.append(UUID.randomUUID().toString().split("-")[0])
			.append(",")
			.append(UUID.randomUUID().toString());

		// Uppercasing applies to the whole string, including the prefix.
		return result.toString().toUpperCase();
	}

	
	
	/**
	 * 检查楼栋选房设置是否有效
	 * @param build
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static boolean checkBuilding(BuildingVO build){
		boolean flag=false;
		// Looks for choose-house settings of the building in status 3 that are flagged valid.
		String hql="select ChooseHouseSettingVO.oid,ChooseHouseSettingVO.startDate,ChooseHouseSettingVO.endDate  from ChooseHouseSettingVO ChooseHouseSettingVO where "
			+" ChooseHouseSettingVO.status="+3+" "
			+" and ChooseHouseSettingVO.building.oid ='"+build.getOid()+"' "
			+" and ChooseHouseSettingVO.valid="+true+" ";
		List list=getBfpDao().findByHQL(hql);
		if(list!=null&&!list.isEmpty()){
			Object[] obj=(Object[])list.get(0);
			// A null start or end is replaced by the current time, so that bound is always met.
			// Only the first returned row is considered.
			Timestamp star=obj[1]==null?new Timestamp(System.currentTimeMillis()):(Timestamp)obj[1];//开始时间
			Timestamp end=obj[2]==null?new Timestamp(System.currentTimeMillis()):(Timestamp)obj[2];//结束时间
			Calendar cal = Calendar.getInstance();
			// The window is inclusive at both ends.
			if(star.getTime()<=cal.getTime().getTime()&&cal.getTime().getTime()<=end.getTime()){ 
				flag=true;
			}
		}
		// False when the building has no matching setting.
		return flag;
	}
	
	
	/**
	 * 检查房源锁定时间是否有效
	 * @param room
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static boolean checkRoomLock(RoomVO room){
		boolean flag=false;
		// Reads the room's lock lines; only the first returned row is used.
		String hql="select RoomLockLineVO.oid,RoomLockLineVO.lockStartTime,RoomLockLineVO.lockTime  from RoomLockLineVO RoomLockLineVO " +
				" where RoomLockLineVO.parent.oid ='"+room.getOid()+"' ";
		List list=getBfpDao().findByHQL(hql);
		if(list!=null&&!list.isEmpty()){
			Object[] obj=(Object[])list.get(0);
			// A null lock start is treated as now.
			Timestamp star=obj[1]==null?new Timestamp(System.currentTimeMillis()):(Timestamp)obj[1];//房源开始锁定时间
			// A null duration counts as 0 hours; otherwise the column must map to Integer for the
			// cast.
			int lockTime=obj[2]==null?0:(Integer)obj[2];//锁定时长
			Calendar cal = Calendar.getInstance();//当前时间
			java.util.Date date=cal.getTime();
				cal.setTime(star);
				// The lock stays valid through start + lockTime hours. Example: start 10:00 with
				// lockTime 2 is valid until 12:00 inclusive.
				cal.add(Calendar.HOUR_OF_DAY, lockTime);
				if(date.getTime()<=cal.getTimeInMillis()){ 
					flag=true;
				}
		}
		return flag;
	}

	
	
	/**
	 * 根据单据类型，客户姓名，办公电话查找单据属性，查不到时返回客户姓名
	 * @param customerName
	 * @param number
	 * @param projectName
	 * @param mclassName
	 * @param propertyName
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static String getValueObjectProperty(String customerName,String number,String projectName,String mclassName,String propertyName)throws BfpException {
		String rs="";
		// Rows with no project pass regardless of the project name, and projectName is still bound
		// as the third parameter.
		String projectWhere = " and ( sl.fproject is null or pro.fname=? )";
		// The column and table names cannot be bound, so they are spliced in after checkSqlName.
		// Example: mclassName "SaleContract" with propertyName "voucherID" builds "select
		// sl.fvoucherID from TSaleContract sl".
		String sql = "select sl.f"+checkSqlName(propertyName)+" " +
		" from T"+checkSqlName(mclassName)+" sl " +
		" left join TCUSTOMER cu on sl.FCUSTOMER=cu.fOid " +
		" left join tproject pro on pro.foid=sl.fproject " +
		" where cu.fName=? and cu.fofficeTel=?"+ projectWhere;
		
		// 查找编码
		List ids = getBfpDao().findBySQL(sql, new Object[]{customerName, number, projectName});
		// Only the first matching row is used.
		if (ids != null && ids.size() > 0) {
			List id = (List) ids.get(0);
	
			// The customer name is the fallback both when the column value is null and when no row
			// matches.
			if (id.get(0) != null)
				rs = id.get(0).toString();
			else
				rs = customerName;
		}else
			rs = customerName;

		return rs;
	}
	
	
	
	/**
	 * 根据外部ID查找销售商机凭证号
	 * @param outID
	 * @return
	 * @throws BfpException
	 */
	@SuppressWarnings({ "unchecked", "deprecation" })
	public static String getSaleOppVoucherID(String outID)throws BfpException {
		String rs="";
		// outID is bound as a parameter. The first row's voucher number is returned, or "" when
		// there is no match or the value is null.
		String sql = "select sj.fvoucherID " +
		" from TSALEOPPORUNITY sj " +
		" where sj.foutid =?";
		
		// 查找编码
		List ids = getBfpDao().findBySQL(sql, new Object[]{outID});
		if (ids != null && ids.size() > 0) {
			List id = (List) ids.get(0);
	
			if (id.get(0) != null)
				rs = id.get(0).toString();
		}

		return rs;
	}

	
	/**
	 * 房源选房界面列表显示附属房源
	 * @param room
	 * @return
	 */
	@SuppressWarnings({ "unchecked" })
	public static String getAttachingRoomLineNames(RoomVO room){
		String attStr = "";
		if(room != null){
				// Null rooms skip the query and return "".
				String hql=" from AttachingRoomLineVO AttachingRoomLineVO where AttachingRoomLineVO.parent.oid ='"+room.getOid()+"'";
				List list = getBfpDao().findByHQL(hql);
				
				if(list!=null && !list.isEmpty()){
					int index = 1;
					Iterator it = list.iterator();
					while(it.hasNext()){
						AttachingRoomLineVO l = (AttachingRoomLineVO)it.next();
						if(l !=null && l.getAttachingRoom()!=null){	
							// Entries take the form "附属1:name,附属2:name".
							attStr+="附属"+index+":"+l.getAttachingRoom().getName()+",";
						}
					    // The index advances even for lines without an attached room, so numbers
					    // follow line positions and may have gaps.
					    index++;
					}	
				}
		}
		// Removes the trailing comma left by the last entry.
		if(StringUtils.isNotEmpty(attStr))
		attStr=attStr.substring(0, attStr.length()-1);
		return attStr;
	}

	/**
	 * 校验表名/列名只包含字母、数字和下划线
	 * @param name
	 * @return
	 * @throws BfpException
	 */
	private static String checkSqlName(String name) throws BfpException {
		// A null or empty name is rejected before any SQL is built.
		if (name == null || name.length() == 0) {
			throw new BfpException("名称不能为空！");
		}
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Only letters, digits and underscores are accepted. Character.isLetterOrDigit also
			// accepts non-ASCII letters such as CJK characters.
			if (!Character.isLetterOrDigit(c) && c != '_') {
				throw new BfpException("名称(" + name + ")不合法！");
			}
		}
		// The name is returned unchanged so the check can be used inline while building the SQL.
		return name;
	}
}
