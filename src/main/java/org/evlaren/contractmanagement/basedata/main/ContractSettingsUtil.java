/*
 * Caches contract settings per company in one shared instance and turns each setting key into a
 * typed value, with a fixed fallback when no settings exist. getInstance creates the instance
 * once. Its constructor fetches the settings domain bean and gives it the current login number.
 * getContractSettings looks in the cache first and asks the domain only on a miss, storing
 * whatever comes back. getContractSettingValue reads through that cache and picks one field by
 * enum constant. clearContractSettings drops a company's entry so that the next read loads it
 * again.
 */
package org.evlaren.contractmanagement.basedata.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.contractmanagement.basedata.domain.ContractSettingsDomain;
import org.evlaren.contractmanagement.basedata.vo.ContractSettingsVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 合同参数管理类
 *
 */
public class ContractSettingsUtil {
	/**
	 * Keys accepted by getContractSettingValue; each constant selects one getter of
	 * ContractSettingsVO together with the default returned when no settings were loaded.
	 */
	public enum ContractSettingEnum{enableUnitpriceContract,	//启用单价合同
		manyProject,	//可以跨多个项目签的工程
		allowExceed,	//允许超额
		contractPaymentControl,	//合同付款控制
		havePlanMoneyNoModifySubject,	//已纳入资金计划的合同不允许修改合同科目
		monthFinancingProject, //是否按项目进行合同付款月度融资分配-否
		monthFinancingDepartment,	//是否按部门进行合同付款月度融资分配-否
		enableBorrowDef,	//是否启用借款流程
		monthFinancingRequiredSubject, //是否要求按合同进行付款月度融资分配
		monthFinancingTerm, //资金月计划融资时间要求(过早、超期)
		defaultIncomeTaxRate,	//默认合同收款所得税税率
		enditIncomeTax,  //合同余款结算是否计算所得税
		yearConstraintMonthFinancing,	//年度约束月度融资-否
		constraintBeginMonth,	//开始约束月份
		yearConstraintMonthFinancingCheckLevel,	//年度计划核准级数
		capitalPlanModelDepart,	//资金模型是否按部门进行汇总
		capitalPlanModelProject,	//资金模型是否按工程进行汇总
		whetherCheckFinancingV,	//是否校验月度融资计划超过年度
		whetherCheckFinancingCheckLevel,	//校验级别
		costApplyEnableFinancing,	//成本支出审批是否关联融资
		budgetPrecision,	//金额精度控制
		costApplyEnableFinancingCheckLevel,	//核准级级别
		fillCycleStart,	//本年度填报周期（开始日期)
		fillCycleEnd,	//本年度填报周期（结束日期)
		progressSettlementPaymentItems,	//计量工作量是否参与生成进度款结算的付款项
		inquiryPricePurchasing,	//是否开启询价采购
		defaultSupplier,	//默认供应商
		contractPaymentAllows,	//允许零星支出付款
		staffApplyNoAllows,	//工程项目员工不允许生成合同外申请单
		contractValidateNotNull,	//合同生效日期不允许为空
		contractSettlementVreexamineAmount,		//合同决算与合同复审金额是否一致
		borrowManualConfirm,	//借款是否手动确认
		amountNotEdit,	//付款金额不允许编辑
		contractPaymentProject,	//合同付款指定工程
		noContractPaymentProject,	//合同外付款指定工程
		alterEnableSubject,	//修改合同科目是否启用科目
		contractPaymentAPartner,	//合同付款用的合作伙伴
		noContractPaymentAPartner,	//合同外付款用的合作伙伴
		enableOffsetPay,	//是否支持红冲付款
		planSurplusType,	//资金可用余额
		ENBLESUPPLIEREVALUATE,	//启用供应商能力评价
		enableBill,	//是否启用开票流程
		enableProvideConPay,	//付款是否提供合同编号
		contractPayBill,	//合同付款生成分包单
		noContractBill,	//合同外付款生成劳务单
		enableFinancialInterface,	//是否启用与核心财务接口
		contractPayPlanBill,//合同付款计划是否生成分包单
		noContractPayPlanBill//合同外付款计划是否生成劳务单
		}
	
	/**
	 * Lazily created while holding the class lock, so concurrent callers of getInstance share one
	 * instance.
	 */
	private static ContractSettingsUtil contractSettingsUtil=null;	
	/**
	 * Domain bean that loads settings on a cache miss; because the instance is shared, the login
	 * number held here applies to loads made for every caller.
	 */
	private ContractSettingsDomain contractSettingsDomain=null;
	/**
	 * Maps a company oid, or the fixed key "company" when no company is given, to its loaded
	 * settings; the synchronized wrapper makes each get, put and remove call lock the map.
	 */
	private Map<String, ContractSettingsVO> settingsMap=null;
	
	/**
	 * 单实例
	 * @return
	 */
	public static synchronized ContractSettingsUtil getInstance(){
		// The first call runs the constructor, so the bean factory and service context must
		// already be usable at that point; every later call returns the same object.
		if(contractSettingsUtil ==null){
			contractSettingsUtil = new ContractSettingsUtil();			
		}
		return contractSettingsUtil;
	}
	
	/**
	 * 构造函数
	 */
	private ContractSettingsUtil(){
		// The bean name must match the registered domain bean, and the cast throws
		// ClassCastException if that bean is of another type.
		this.contractSettingsDomain= (ContractSettingsDomain) BeanFactoryUtil._singleton().getBean("contractSettingsDomain");
		// The login number is read only once, when the singleton is first built; afterwards it
		// changes only through setLoginNo.
		final String loginNo = ServiceContext._singleton().getLogInNo();
		this.contractSettingsDomain.setLoginNo(loginNo);
		settingsMap= Collections.synchronizedMap(new HashMap<String, ContractSettingsVO>());
	}
	/**
	 * 设置登录人ID
	 * @param loginNo
	 */
	public void setLoginNo(String loginNo){
		// Changes the login number on the shared domain, so it affects later loads for every
		// caller; entries already in the cache are not reloaded.
		this.contractSettingsDomain.setLoginNo(loginNo);
	}
	
	/**
	 * 获取合同参数，
	 * 根据公司获取，假如传入的公司对象为null，获取全公司共用的参数
	 * @param company
	 * @param project
	 * @return
	 * @throws BfpException
	 */
	public ContractSettingsVO getContractSettings(CompanyVO company,IProjectVO project)throws BfpException{
		
		// The cache key is the company alone, and the project reaches the domain only on a miss; a
		// company's entry therefore holds what was loaded with the first project passed for it,
		// and later calls with other projects get that same entry.
		if (company !=null){
			// A cached null reads as a miss, so if the domain returns null for a company, every
			// later call asks the domain again.
			if (this.settingsMap.get(company.getOid()) != null){
				return this.settingsMap.get(company.getOid());
			}else{
				ContractSettingsVO  settings = this.contractSettingsDomain.getContractSettings(company,project);
				this.settingsMap.put(company.getOid(), settings);
				return settings;
			}
		}else{
			// Without a company, all such calls share the entry under the fixed key "company", and
			// on a miss the domain is called with a null company.
			if (this.settingsMap.get("company") != null){
				return this.settingsMap.get("company");
			}else{
				ContractSettingsVO  settings = this.contractSettingsDomain.getContractSettings(company,project);
				this.settingsMap.put("company", settings);
				return settings;
			}
		}
	}
	
	
	/**
	 * 获得设置的HASHMAP
	 * @return
	 */
	public Map<String, ContractSettingsVO> getSettingsMap(){
		// Returns the live cache, not a copy: entries put into or removed from it change what
		// getContractSettings returns next.
		return this.settingsMap;
	}
	
	/**
	 * 清空合同参数
	 * @param company
	 * @param project
	 * @throws BfpException
	 */
	public void clearContractSettings(CompanyVO company,ProjectVO project)throws BfpException {
		// Removes only this company's entry; the project is ignored, the "company" entry is left
		// alone, and a null company throws NullPointerException at getOid.
		this.settingsMap.remove(company.getOid());
	}

	/**
	 * Loads settings through the cache, then returns the field chosen by the key. When no settings
	 * exist, the result is a fixed default: false for flags and a new empty HashSet for set-valued
	 * keys. It is -1 for the financing term, constraint month, check levels and budget precision,
	 * and 0 for the tax rate and fill-cycle start. fillCycleEnd gives 31, defaultSupplier gives
	 * null and planSurplusType gives (short) 1. Primitive results come back autoboxed as Object,
	 * so callers cast to the wrapper type.
	 */
	public Object getContractSettingValue(ContractSettingEnum contractSettingEnum, CompanyVO company, IProjectVO project) throws BfpException {
		ContractSettingsVO setting = this.getContractSettings(company, project);
		if(contractSettingEnum == ContractSettingEnum.enableUnitpriceContract){
			// Each branch first checks for missing settings in the same way, so a company with
			// nothing loaded never causes a NullPointerException here.
			if(setting==null)return false;
			return setting.isEnableUnitpriceContract();
		}else if(contractSettingEnum == ContractSettingEnum.manyProject){
			// A new empty set is built on each call, so a caller that adds to it changes nothing
			// cached.
			if(setting==null)return new HashSet();
			return setting.getManyProject();
		}else if(contractSettingEnum == ContractSettingEnum.allowExceed){
			if(setting==null)return false;
			return setting.isAllowExceed();
		}else if(contractSettingEnum == ContractSettingEnum.contractPaymentControl){
			if(setting==null)return false;
			return setting.isContractPaymentControl();
		}else if(contractSettingEnum == ContractSettingEnum.havePlanMoneyNoModifySubject){
			if(setting==null)return false;
			return setting.isHavePlanMoneyNoModifySubject();
		}else if(contractSettingEnum == ContractSettingEnum.monthFinancingProject){
			if(setting==null)return false;
			return setting.isMonthFinancingProject();
		}else if(contractSettingEnum == ContractSettingEnum.monthFinancingDepartment){
			if(setting==null)return false;
			return setting.isMonthFinancingDepartment();
		}else if(contractSettingEnum == ContractSettingEnum.monthFinancingRequiredSubject){
			if(setting==null)return false;
			return setting.isMonthFinancingRequiredSubject();
		}else if(contractSettingEnum == ContractSettingEnum.monthFinancingTerm){
			// The literal -1 boxes to Integer, so callers cast the result to Integer for this
			// default.
			if(setting==null)return -1;
			return setting.getMonthFinancingTerm();
		}else if(contractSettingEnum == ContractSettingEnum.defaultIncomeTaxRate){
			if(setting==null)return 0;
			return setting.getDefaultIncomeTaxRate();
		}else if(contractSettingEnum == ContractSettingEnum.enditIncomeTax){
			if(setting==null)return false;
			return setting.isEnditIncomeTax();
		}else if(contractSettingEnum == ContractSettingEnum.yearConstraintMonthFinancing){
			if(setting==null)return false;
			return setting.isYearConstraintMonthFinancing();
		}else if(contractSettingEnum == ContractSettingEnum.constraintBeginMonth){
			if(setting==null)return -1;
			return setting.getConstraintBeginMonth();
		}else if(contractSettingEnum == ContractSettingEnum.yearConstraintMonthFinancingCheckLevel){
			if(setting==null)return -1;
			return setting.getYearConstraintMonthFinancingCheckLevel();
		}else if(contractSettingEnum == ContractSettingEnum.capitalPlanModelDepart){ 
			if(setting==null)return false;
			return setting.isCapitalPlanModelDepart();
		}else if(contractSettingEnum == ContractSettingEnum.capitalPlanModelProject){
			if(setting==null)return false;
			return setting.isCapitalPlanModelProject();
		}else if(contractSettingEnum == ContractSettingEnum.whetherCheckFinancingV){
			if(setting==null)return false;
			return setting.isWhetherCheckFinancingV();
		}else if(contractSettingEnum == ContractSettingEnum.whetherCheckFinancingCheckLevel){
			if(setting==null)return -1;
			return setting.getWhetherCheckFinancingCheckLevel();
		}else if(contractSettingEnum == ContractSettingEnum.costApplyEnableFinancing){
			if(setting==null)return false;
			return setting.isCostApplyEnableFinancing();
		}else if(contractSettingEnum == ContractSettingEnum.budgetPrecision){  
			if(setting==null)return -1;
			return setting.getBudgetPrecision();
		}else if(contractSettingEnum == ContractSettingEnum.costApplyEnableFinancingCheckLevel){
			if(setting==null)return -1;
			return setting.getCostApplyEnableFinancingCheckLevel();
		}else if(contractSettingEnum == ContractSettingEnum.fillCycleStart){
			if(setting==null)return 0;
			return setting.getFillCycleStart();
		}else if(contractSettingEnum == ContractSettingEnum.fillCycleEnd){
			// With no settings, fillCycleStart returns 0 and fillCycleEnd returns 31, so the
			// default fill cycle runs from 0 to 31.
			if(setting==null)return 31;
			return setting.getFillCycleEnd();
		}else if(contractSettingEnum == ContractSettingEnum.progressSettlementPaymentItems){
			if(setting==null)return false;
			return setting.isProgressSettlementPaymentItems();
		}else if(contractSettingEnum == ContractSettingEnum.inquiryPricePurchasing){
			if(setting==null)return false;
			return setting.isInquiryPricePurchasing();
		}else if(contractSettingEnum == ContractSettingEnum.defaultSupplier){
			// Only this key defaults to null, so callers must handle null here rather than an
			// empty value.
			if(setting==null)return null;
			return setting.getDefaultSupplier();
		}else if(contractSettingEnum == ContractSettingEnum.contractPaymentAllows){
			if(setting==null)return false;
			return setting.isContractPaymentAllows();
		}else if(contractSettingEnum == ContractSettingEnum.enableBorrowDef){
			if(setting==null)return false;
			return setting.getEnableBorrowDef();
		}else if(contractSettingEnum == ContractSettingEnum.staffApplyNoAllows){
			if(setting==null)return false;
			return setting.isStaffApplyNoAllows();
		}else if(contractSettingEnum == ContractSettingEnum.contractValidateNotNull){
			if(setting==null)return false;
			return setting.isContractValidateNotNull();
		}else if(contractSettingEnum == ContractSettingEnum.contractSettlementVreexamineAmount){
			if(setting==null)return false;
			return setting.isContractSettlementVreexamineAmount();
		}else if(contractSettingEnum == ContractSettingEnum.borrowManualConfirm){
			if(setting==null)return false;
			return setting.isBorrowManualConfirm();
		}else if(contractSettingEnum == ContractSettingEnum.amountNotEdit){
			if(setting==null)return false;
			return setting.isAmountNotEdit();
		}else if(contractSettingEnum == ContractSettingEnum.contractPaymentProject){
			if(setting==null)return new HashSet();
			return setting.getContractPaymentProject();
		}else if(contractSettingEnum == ContractSettingEnum.noContractPaymentProject){
			if(setting==null)return new HashSet();
			return setting.getNoContractPaymentProject();
		}else if(contractSettingEnum == ContractSettingEnum.alterEnableSubject){
			if(setting==null)return false;
			return setting.isAlterEnableSubject();
		}else if(contractSettingEnum == ContractSettingEnum.contractPaymentAPartner){
			if(setting==null)return new HashSet();
			return setting.getContractPaymentAPartner();
		}else if(contractSettingEnum == ContractSettingEnum.noContractPaymentAPartner){
			if(setting==null)return new HashSet();
			return setting.getNoContractPaymentAPartner();
		}else if(contractSettingEnum == ContractSettingEnum.enableOffsetPay){
			if(setting==null)return false;
			return setting.isEnableOffsetPay();
		}else if(contractSettingEnum == ContractSettingEnum.planSurplusType){
			// The cast makes the default box to Short rather than Integer, so callers cast the
			// result to Short.
			if(setting==null)return (short) 1;
			return setting.getPlanSurplusType();
		}else if(contractSettingEnum == ContractSettingEnum.ENBLESUPPLIEREVALUATE){
			if(setting==null)return false;
			return setting.isEnbleSupplierEvaluate();
		}else if(contractSettingEnum == ContractSettingEnum.enableBill){
			if(setting==null)return false;
			return setting.isEnableBill();
		}else if(contractSettingEnum == ContractSettingEnum.enableProvideConPay){
			if(setting==null)return false;
			return setting.isEnableProvideConPay();
		}else if(contractSettingEnum == ContractSettingEnum.contractPayBill){
			if(setting==null)return false;
			return setting.isContractPayBill();
		}else if(contractSettingEnum == ContractSettingEnum.noContractBill){
			if(setting==null)return false;
			return setting.isNoContractBill();
		}else if(contractSettingEnum == ContractSettingEnum.enableFinancialInterface){
			if(setting==null)return false;
			return setting.isEnableFinancialInterface();
		}else if(contractSettingEnum == ContractSettingEnum.contractPayPlanBill){
			if(setting==null)return false;
			return setting.isContractPayPlanBill();
		}else if(contractSettingEnum == ContractSettingEnum.noContractPayPlanBill){
			if(setting==null)return false;
			return setting.isNoContractPayPlanBill();
		}
		// Reached when the key matches no branch, for example when the key is null.
		return null;
	}
	
}
