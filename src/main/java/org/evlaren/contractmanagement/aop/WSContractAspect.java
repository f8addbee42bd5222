/*
 * Adds display data to detail views and list rows of a web-service UI, and serves certain
 * sub-lists from a session cache. beforeLoadUISetting runs before UIHelper.loadUISetting and sends
 * each value object to a type-specific handler. Detail handlers (forBudGet,
 * forContractSettlementV, forRentSignning and others) put a prepared list map into the
 * WebServiceContext session under "<oid>_<listCode>", and put its row count into request
 * attributes through getHProvider. aroundList later answers findListByCond for those list codes by
 * slicing the stored map instead of calling the target, so a detail view must be loaded before its
 * sub-lists are paged.
 */
package org.evlaren.contractmanagement.aop;

import com.fennorex.ris.util.HBigDecimalUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.evlaren.budgetmanagement.companybudgetset.vo.DeptBudgetSetVO;
import org.evlaren.budgetmanagement.help.BudgetHelper;
import org.evlaren.budgetmanagement.projectbudgetset.vo.ProBudgetSetVO;
import org.evlaren.businessandpropertyman.help.BusinessHelper;
import org.evlaren.businessandpropertyman.rentmanager.vo.CustomerDecorationVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.HouseDetailVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignReverseWHVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningLineVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.RentSignningVO;
import org.evlaren.businessandpropertyman.rentmanager.vo.ReverseHouseDetailVO;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractcharge.vo.ChargeBackMoneyVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.contractstop.vo.ContractStopApplyVO;
import org.evlaren.contractmanagement.help.ContractHelper;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.dg_financemanagement.vo.StaffApplyVO;
import org.evlaren.financemanagement.utils.FinanceHelper;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialApplyVO;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeLeaveRegisterVO;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.messagecenter.engine.webservice.domain.WSBaseDomain;
import org.evlaren.messagecenter.engine.webservice.support.UIHelper;
import org.evlaren.officesystem.supplymanagement.vo.GoodsStockVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyOutLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * Has no fields. Each handler builds its helpers per call and keeps state only in the
 * WebServiceContext session and request attributes, so the same instance can serve all calls.
 */
public class WSContractAspect {

	/**
	 * Runs before UIHelper.loadUISetting(?, Map, vo) and fills the vo's addInfo, or the row map,
	 * with derived values for display. Detail views are handled when the service is
	 * showInformation or a vo is given outside findListByCond; list rows are handled for findListByCond. A vo that
	 * matches no branch is left unchanged.
	 */
	public void beforeLoadUISetting(JoinPoint jp) {
		// Checks both the argument count and the method name, so other loadUISetting overloads and
		// other intercepted methods pass through untouched.
		Object[] args = jp.getArgs();
		if (args != null
				&& args.length == 3
				&& "loadUISetting".equals(jp.getSignature().getName())) {
			// The casts assume the argument layout (?, Map, IBfpValueObject); other types throw
			// ClassCastException. A null vo matches no instanceof branch and is ignored.
			Map data = (Map) args[1];
			IBfpValueObject vo = (IBfpValueObject) args[2];

			// The domain is only reachable through a UIHelper target; any other target gets no
			// enrichment.
			Object target = jp.getTarget();
			if (target instanceof UIHelper) {
				WSBaseDomain domain = ((UIHelper) target).getDomain();

				String service = WebServiceContext.instance().getCurrentService();
				// A non-null vo selects this branch for any service other than findListByCond,
				// which is handled by the list-row branch below.
				if ("showInformation".equals(service) || (vo != null && !"findListByCond".equals(service))) {
					// The checks run in order, so a vo that is an instance of several listed types
					// goes only to the first matching handler.
					if (vo instanceof ContractPaymentPlanVVO) {
						forContractPaymentPlanV(domain,
								(ContractPaymentPlanVVO) vo);
					} else if (vo instanceof ContractSettlementVVO) {
						forContractSettlementV(domain,
								(ContractSettlementVVO) vo);
					}else if(vo instanceof ContractChargeVO){
						forContractCharge(domain,(ContractChargeVO)vo);
						
					}else if(vo instanceof StaffApplyVO){
						forStaffApply(domain,(StaffApplyVO)vo);
					}else if(vo instanceof EmployeeLeaveRegisterVO){
						forEmployeeLeaveRegister(domain,(EmployeeLeaveRegisterVO)vo);
					}else if(vo instanceof RentSignningVO){
						forRentSignning(domain,(RentSignningVO)vo);
					}else if(vo instanceof CustomerDecorationVO){
						forCustomerDecoration(domain,(CustomerDecorationVO)vo);
					}else if(vo instanceof RentSignReverseWHVO){
						forRentSignReverseWH(domain,(RentSignReverseWHVO)vo);
					}else if(vo instanceof EmployeeOfficialApplyVO){
						forEmployeeOfficialApply(domain,(EmployeeOfficialApplyVO) vo);
					}else if(vo instanceof DeptBudgetSetVO){
						forBudGet(domain,(DeptBudgetSetVO) vo);
					}else if(vo instanceof ProBudgetSetVO){
						forProBudGet(domain,(ProBudgetSetVO) vo);
					}else if(vo instanceof ChargeBackMoneyVO){
						forChargeBackMoney(domain,(ChargeBackMoneyVO) vo);
					}else if(vo instanceof ContractStopApplyVO){
						forContractStopApply(domain,(ContractStopApplyVO) vo);
					}
					
				} else if ("findListByCond".equals(service)) {
					if (vo instanceof SupplyOutLineVO) {
						forSupplyOutLine(domain, data, (SupplyOutLineVO) vo);
					} else if (vo instanceof ContractPaymentPlanVSubjectLineVO) {
						forContractPaymentPlanVSubjectLine(domain, data,
								(ContractPaymentPlanVSubjectLineVO) vo);
					}else if(vo instanceof HouseDetailVO){
						forHouseDetailLine(domain,data,(HouseDetailVO) vo);
					}else if (vo instanceof RentSignningLineVO){
						forRentSignningLine(domain,data,(RentSignningLineVO) vo);
					}else if (vo instanceof ReverseHouseDetailVO){
						forReverseHouseDetail(domain,data,(ReverseHouseDetailVO) vo);
					}
				}
			}
		}
	}//end beforeLoadUISetting


	/**
	 * Around advice for findListByCond. For the list codes below, and when a "parent" condition is
	 * present, it returns the page from the map a detail handler stored in the session and never
	 * calls the target. All other calls proceed unchanged.
	 */
	public Object aroundList(ProceedingJoinPoint pjp) throws Throwable {
		Object[] args = pjp.getArgs();
		if (args != null && args.length >= 4
				&& "findListByCond".equals(pjp.getSignature().getName())
				&& "findListByCond".equals(WebServiceContext.instance().getCurrentService())) {
			String mClassCode = (String) args[0];
			// Unboxing the Integer arguments throws NullPointerException if the caller passes null
			// for page number or page size.
			int currentPage = (Integer) args[1];
			int pageSize = (Integer) args[2];
			Map conds = (Map) args[3];

			Object target = pjp.getTarget();
			// "parent" holds the oid of the detail vo that stored the list. It must equal the oid
			// the matching handler used when building its session key.
			if (target instanceof WSBaseDomain && conds != null && conds.get("parent") != null) {
				if ("DeptBudgetAdjustLine".equals(mClassCode)
						|| "ProBudgetAdjustLine".equals(mClassCode)
						|| "AllPaymentPlanList".equals(mClassCode)
						|| "AllRentDecorationHouseLine".equals(mClassCode)
						|| "ReceivableMoneyList".equals(mClassCode)
						|| "ContractPaymentInfoList".equals(mClassCode)
						|| "AllContractChargeList".equals(mClassCode)
						|| "AllAlterationList".equals(mClassCode)
						|| "AllExecuteReportList".equals(mClassCode)
						|| "AllContractClarificationList".equals(mClassCode)
						|| "AllChargeReturnList".equals(mClassCode)
						|| "AllChargeRetentionList".equals(mClassCode)
						|| "AllContractProSettleList".equals(mClassCode)) {
					String parentOid=(String)conds.get("parent");
					
					// Example: parent "A1" with code "AllPaymentPlanList" reads the key
					// "A1_AllPaymentPlanList", which forContractPaymentPlanV writes when the
					// payment plan detail is shown.
					Map m= (Map) WebServiceContext.instance().getSession().get(parentOid+"_"+mClassCode);
					// With no cached entry the result is null, not a call to the target. Paging
					// these codes before the detail view was loaded in the same session therefore
					// yields nothing.
					if(m==null){
						return null;
					}
					
					Page page=(Page)m.get("page");
					List dataList=(List)m.get("dataList");
					
					//需要进行断页
					if(page!=null){
						// The Page object from the session is changed in place, so the stored map
						// keeps the most recent page number and size.
						page.setCurrentPage(currentPage);
						page.setPageSize(pageSize);
						page.autoCalculate();
						// The end index is clamped to the list size. Example: start 20, page size
						// 10 and 25 cached rows give to=25 and rows 20 to 24. A start of 30 makes
						// from greater than to, so the page list stays null.
						int from=page.getStartindex();
						int to=from+page.getPageSize();
						List list=null;
						if(dataList!=null){
							to=to<=dataList.size()?to:dataList.size();
							if(from<=to){
								// subList returns a view backed by the cached list, not a copy.
								list=dataList.subList(from, to);
							}
						}
						// A new map is returned, so the session entry keeps the full dataList for
						// later pages. When page is null the stored map is returned as it is.
						m=new LinkedHashMap();
						m.put("page", page);
						m.put("dataList", list);
					}
					
					return m;
				}

			}
		}

		// The original arguments are passed on unchanged.
		return pjp.proceed(args);
	}
	
	/**
	 * 预算附加日志
	 * @param domain
	 * @param vo
	 */
	private void forBudGet(WSBaseDomain domain,DeptBudgetSetVO vo){
		// The helper's cache is the request attribute map (see getHProvider), so the count stored
		// below lasts only for the current request.
		BudgetHelper helper=new BudgetHelper(getHProvider(domain));
		try {
			
			//部门预算
			int budgetPeriod = vo.getBudgetPeriod();
			// A missing responsible department passes a null dept id to the helper.
			String deptId = vo.getDutyDept() == null ? null : vo.getDutyDept().getOid();
			
			String data_json = helper.initDeptBudgetAdjustDetailList(vo,deptId,vo.getBudgetYear(),vo.getBudgetPeriod());
			// An empty JSON result leaves data null, which gives a cached count of 0 and a null
			// session entry.
			Map data = StringUtils.isEmpty(data_json)?null:Jacksons.toMap(data_json);
			
			// The count is taken from "total" before initDeptBudgetAdjustDetailListInitData
			// receives the map.
			helper.putCache(vo.getOid()+"_DeptBudgetAdjustLine_count", data!=null?data.get("total"):0);
			helper.initDeptBudgetAdjustDetailListInitData(data, vo.getCompany(), budgetPeriod);
			// The key matches the DeptBudgetAdjustLine code that aroundList serves. A BfpException
			// anywhere above skips this store.
			WebServiceContext.instance().getSession().put(vo.getOid()+"_DeptBudgetAdjustLine", data);

		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 预算附加日志
	 * @param domain
	 * @param vo
	 */
	private void forProBudGet(WSBaseDomain domain,ProBudgetSetVO vo){
		// Same steps as forBudGet, but for project budgets and the ProBudgetAdjustLine key.
		BudgetHelper helper=new BudgetHelper(getHProvider(domain));
		try {	
			int budgetPeriod = vo.getBudgetPeriod();
			Map data=null;
			String deptId = vo.getDutyDept() == null ? null : vo.getDutyDept().getOid();
			String data_json = helper.initProBudgetAdjustDetailList(vo,deptId,vo.getBudgetYear(),vo.getBudgetPeriod());
			data = StringUtils.isEmpty(data_json)?null:Jacksons.toMap(data_json);
			// The count is cached as "total" from the JSON, or 0 when the helper returned an empty
			// string.
			helper.putCache(vo.getOid()+"_ProBudgetAdjustLine_count", data!=null?data.get("total"):0);
			helper.initProBudgetAdjustDetailListInitData(data, vo.getCompany(), budgetPeriod);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_ProBudgetAdjustLine", data);
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 租金合同日志处理
	 * @param domain
	 */
	private void forRentSignReverseWH(WSBaseDomain domain,RentSignReverseWHVO vo){
		BusinessHelper helper=new BusinessHelper(getHProvider(domain));
		// The duration is only computed when both the start and end dates are set.
		if(vo.getAvailableDate()!=null && vo.getInavailableDate()!=null){
			//计算签订日后多少年多少月多少天
			java.util.Calendar calendarValid=java.util.Calendar.getInstance();
			calendarValid.setTime(vo.getAvailableDate());
			java.util.Calendar calendarUnValid=java.util.Calendar.getInstance();
			calendarUnValid.setTime(vo.getInavailableDate());
			// The three ints are used as years, months and days. Example: {1, 2, 3} becomes
			// "1年2月3天" under addInfo "rentYMD".
			int[] arr=helper.getNeturalAge(calendarValid, calendarUnValid);
			String ymd=arr[0]+"年"+arr[1]+"月"+arr[2]+"天";
			vo.setAddInfo("rentYMD",ymd);
		}
		// The oid goes through quoteLiteral, which doubles single quotes. The query counts the
		// detail rows of this vo and sums their current rent area.
		String sql="select count(hd.foid),sum(hd.fcurrentRentArea) from treverseHouseDetail hd where hd.fparent='"+quoteLiteral(vo.getOid())+"'";
		try {
			// The first row is read as [Integer count, BigDecimal sum]. A null sum, as for no
			// matching rows, is shown as "0.00".
			List rs=(List)helper.InvokeCtrlService("findBySQL", sql,String.class);
			if(rs!=null && rs.size()>0){
				List row=(List)rs.get(0);
				int count=(Integer)row.get(0);
				BigDecimal sum=(BigDecimal)row.get(1);
				vo.setAddInfo("currentRentArea",sum==null?"0.00":sum.toPlainString());
				vo.setAddInfo("count", String.valueOf(count));
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 日志反向处理第一块 标的行别
	 * @param domain
	 * @param data
	 * @param line
	 */
	private void forReverseHouseDetail(WSBaseDomain domain, Map data,
			ReverseHouseDetailVO line) {
		BusinessHelper helper=new BusinessHelper(getHProvider(domain));
		try {
			// The parent vo is kept in the request attribute "forReverseHouseDetail_parent". Each
			// row passes it to setHouseDetailArea and stores the returned vo back, so its state
			// carries from row to row within one request.
			RentSignReverseWHVO vo=(RentSignReverseWHVO)helper.getCache("forReverseHouseDetail_parent");
			vo=helper.setHouseDetailArea(vo, line);
			helper.putCache("forReverseHouseDetail_parent", vo);
			
			// Null area values are shown as "0.00". The same strings are written to the row map
			// and to the matching initData entries below.
			data.put("buildingArea", line.getBuildingArea()==null?"0.00":line.getBuildingArea().toPlainString());
			data.put("building", line.getBuilding());
			data.put("innerArea", line.getInnerArea()==null?"0.00":line.getInnerArea().toPlainString());
			
			data.put("rentArea", line.getRentArea()==null?"0.00":line.getRentArea().toPlainString());//租赁面积
			data.put("rentedArea", line.getRentedArea()==null?"0.00":line.getRentedArea().toPlainString());//已租赁面积
			
			data.put("rentingArea", line.getRentingArea()==null?"0.00":line.getRentingArea().toPlainString());

			// addInfo must hold an "initData" collection of field maps keyed by "propertyPath".
			// Each matching field's "valueString" is overwritten so it shows the row's values.
			if (data.get("addInfo") != null) {
				Map addInfo = (Map) data.get("addInfo");

				Iterator it = ((Collection) addInfo.get("initData")).iterator();
				while (it.hasNext()) {
					Map d = (Map) it.next();
					if ("buildingArea".equals(d.get("propertyPath"))) {
						((Map) d.get("addInfo")).put("valueString", data.get("buildingArea"));
					}else if ("building".equals(d.get("propertyPath"))){
						((Map) d.get("addInfo")).put("valueString", data.get("building"));
					}else if("innerArea".equals(d.get("propertyPath"))) {
						((Map) d.get("addInfo")).put("valueString", data.get("innerArea"));
					}else if("rentArea".equals(d.get("propertyPath"))){
						((Map) d.get("addInfo")).put("valueString", line.getRentArea()==null?"0.00":line.getRentArea().toPlainString());
					}else if("rentedArea".equals(d.get("propertyPath"))){
						((Map) d.get("addInfo")).put("valueString", line.getRentedArea()==null?"0.00":line.getRentedArea().toPlainString());
					}else if("rentingArea".equals(d.get("propertyPath"))){
						((Map) d.get("addInfo")).put("valueString", line.getRentingArea()==null?"0.00":line.getRentingArea().toPlainString());

					}
				}

			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 日志处理第一块 标的行别
	 * @param domain
	 * @param data
	 * @param line
	 */
	private void forHouseDetailLine(WSBaseDomain domain, Map data,
			HouseDetailVO line) {
		BusinessHelper helper=new BusinessHelper(getHProvider(domain));
		try {
			// The parent RentSignningVO is kept across the rows of one request in the request
			// attribute "forHouseDetailLine_parent", updated by setHouseDetailArea for each line.
			RentSignningVO vo=(RentSignningVO)helper.getCache("forHouseDetailLine_parent");
			vo=helper.setHouseDetailArea(vo, line);
			helper.putCache("forHouseDetailLine_parent", vo);
			
			// Only the three rent area fields are copied here, with null shown as "0.00".
			data.put("rentArea", line.getRentArea()==null?"0.00":line.getRentArea().toPlainString());//租赁面积
			data.put("rentedArea", line.getRentedArea()==null?"0.00":line.getRentedArea().toPlainString());//已租赁面积
			data.put("rentingArea", line.getRentingArea()==null?"0.00":line.getRentingArea().toPlainString());

			if (data.get("addInfo") != null) {
				Map addInfo = (Map) data.get("addInfo");

				Iterator it = ((Collection) addInfo.get("initData")).iterator();
				while (it.hasNext()) {
					Map d = (Map) it.next();
					if ("rentArea".equals(d.get("propertyPath"))) {
						((Map) d.get("addInfo")).put("valueString", line.getRentArea()==null?"0.00":line.getRentArea().toPlainString());
					}else if("rentedArea".equals(d.get("propertyPath"))) {
						((Map) d.get("addInfo")).put("valueString", line.getRentedArea()==null?"0.00":line.getRentedArea().toPlainString());
					}else if ("rentingArea".equals(d.get("propertyPath"))){
						((Map) d.get("addInfo")).put("valueString", line.getRentingArea()==null?"0.00":line.getRentingArea().toPlainString());
	
					}
				}

			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	private void forContractPaymentPlanV(WSBaseDomain domain,
			ContractPaymentPlanVVO vo) {
		ContractHelper helper=new ContractHelper(getHProvider(domain));
		try{
			// Contract information is attached only when the helper finds it.
			Map contractInfo=helper.getContractInfo(vo);
			if(contractInfo!=null){
				vo.setAddInfo("contractInfo",contractInfo);
			}

			// The contract performance block below is built only when the system parameter
			// "enableProductionValue" equals "1".
			String enableProductionValue= SystemParametersUtil.getInstance().getValue("enableProductionValue");
			
			//此参数决定合同履行字段是否显示
			if("1".equals(enableProductionValue)){
				
				java.util.Calendar calendar=java.util.Calendar.getInstance();
				// Figures are read as of the vo's last update time, formatted as yyyy-MM-dd
				// HH:mm:ss for getContractInfoValueByTime.
				String time=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(vo.getLastUpdTime().getTime());
				Map map =helper.getContractInfoValueByTime(vo,time);
				
				//金额 
				BigDecimal effectiveAmount=BigDecimal.ZERO,alterationAmount=BigDecimal.ZERO,effectiveAndAlterationAmount=BigDecimal.ZERO,produceValue=BigDecimal.ZERO,pressContractMoney=BigDecimal.ZERO,applySumAmount=BigDecimal.ZERO;
				BigDecimal applySumRate=BigDecimal.ZERO,cutAmount=BigDecimal.ZERO,paiedAmount=BigDecimal.ZERO,unApplyAmount=BigDecimal.ZERO,unApplySumRate=BigDecimal.ZERO;
				BigDecimal marginMoney=BigDecimal.ZERO,applyMargin=BigDecimal.ZERO,marginBalance=BigDecimal.ZERO;
				//合同类型是否是项目合同
				boolean isProjectContract=vo.getContract().getContractType().isProjectContract();
				
				Map contractInfoII=new HashMap();

				if(map!=null ){
					effectiveAmount=NumberUtils.getBD(map.get("effectiveAmount"));
					alterationAmount=NumberUtils.getBD(map.get("alterationAmount"));	
					effectiveAndAlterationAmount=NumberUtils.add(effectiveAmount,alterationAmount);
					produceValue=NumberUtils.getBD(map.get("produceValue"));	
					pressContractMoney=NumberUtils.getBD(map.get("pressContractMoney"));
					applySumAmount=NumberUtils.getBD(map.get("applySumAmount"));	
					cutAmount=NumberUtils.getBD(map.get("cutAmount"));
					paiedAmount=NumberUtils.getBD(map.get("paiedAmount"));	
					marginMoney=NumberUtils.getBD(map.get("marginMoney"));
					applyMargin=NumberUtils.getBD(map.get("applyMargin"));
					// Margin balance is the margin money minus the applied margin, e.g. 1000 - 300
					// = 700.
					marginBalance=NumberUtils.sub(marginMoney, applyMargin);
					
					if(isProjectContract){
						// Example for a project contract: pressContractMoney 1000 and
						// applySumAmount 250 give unApplyAmount 750. Division to 4 decimals gives
						// 0.2500 and 0.7500, and times 100 gives rates 25 and 75.
						unApplyAmount=NumberUtils.sub(pressContractMoney,applySumAmount);
						applySumRate=NumberUtils.div(applySumAmount, pressContractMoney,4).multiply(new BigDecimal(100));
						unApplySumRate=NumberUtils.div(unApplyAmount, pressContractMoney,4).multiply(new BigDecimal(100));
					}else{
						unApplyAmount=NumberUtils.sub(effectiveAndAlterationAmount,applySumAmount);
						applySumRate=NumberUtils.div(applySumAmount, effectiveAndAlterationAmount,4).multiply(new BigDecimal(100));
						unApplySumRate=NumberUtils.div(unApplyAmount, effectiveAndAlterationAmount,4).multiply(new BigDecimal(100));
					}
					
				}
				contractInfoII.put("effectiveAmount", HBigDecimalUtil.bigDecimalCurrencyFormat(effectiveAmount));
				contractInfoII.put("alterationAmount", HBigDecimalUtil.bigDecimalCurrencyFormat(alterationAmount));
				contractInfoII.put("effectiveAndAlterationAmount", HBigDecimalUtil.bigDecimalCurrencyFormat(effectiveAndAlterationAmount));
				contractInfoII.put("produceValue", HBigDecimalUtil.bigDecimalCurrencyFormat(produceValue));
				contractInfoII.put("pressContractMoney", HBigDecimalUtil.bigDecimalCurrencyFormat(pressContractMoney));
				// Shown as "amount(rate%)", with the rate formatted by the same currency formatter
				// as the amounts.
				contractInfoII.put("applySumAmount", HBigDecimalUtil.bigDecimalCurrencyFormat(applySumAmount)+"("+HBigDecimalUtil.bigDecimalCurrencyFormat(applySumRate)+"%)");
				contractInfoII.put("cutAmount", HBigDecimalUtil.bigDecimalCurrencyFormat(cutAmount));
				contractInfoII.put("paiedAmount", HBigDecimalUtil.bigDecimalCurrencyFormat(paiedAmount));
				contractInfoII.put("marginMoney", HBigDecimalUtil.bigDecimalCurrencyFormat(marginMoney));
				contractInfoII.put("applyMargin", HBigDecimalUtil.bigDecimalCurrencyFormat(applyMargin));
				contractInfoII.put("marginBalance", HBigDecimalUtil.bigDecimalCurrencyFormat(marginBalance));
				contractInfoII.put("unApplyAmount",HBigDecimalUtil.bigDecimalCurrencyFormat(unApplyAmount) +"("+HBigDecimalUtil.bigDecimalCurrencyFormat(unApplySumRate)+"%)" );
				contractInfoII.put("applySumRate",HBigDecimalUtil.bigDecimalCurrencyFormat(applySumRate));
				vo.setAddInfo("contractInfoII",contractInfoII);
				
			}
			
			// The full payment plan list is stored under "<oid>_AllPaymentPlanList" for
			// aroundList, and its total row count is cached in the request.
			Map m=helper.initAllPaymentPlanListInitData(vo);
			int total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllPaymentPlanList_count",total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllPaymentPlanList", m);
		}catch(BfpException e){
			e.printStackTrace();
		}
	}
	
	//合同终止申请日志
	private void forContractStopApply(WSBaseDomain domain,ContractStopApplyVO vo){
		// Only attaches contract information, when the helper returns any.
		ContractHelper helper=new ContractHelper(getHProvider(domain));
		try{
			Map contractInfo=helper.getContractInfo(vo);
			if(contractInfo!=null){
				vo.setAddInfo("contractInfo",contractInfo);
			}
		}catch(BfpException e){
			e.printStackTrace();
		}
	}

	
	private void forContractSettlementV(WSBaseDomain domain,
			ContractSettlementVVO vo) {
		ContractHelper helper=new ContractHelper(getHProvider(domain));
		Map m=null;
		int total=0;
		try{
			// A null total becomes zero before it is attached.
			BigDecimal totalOriginalAmount=helper.getTotalOriginalAmount(vo.getContract());
			totalOriginalAmount=totalOriginalAmount==null?BigDecimal.ZERO:totalOriginalAmount;
			
			vo.setAddInfo("totalOriginalAmount",totalOriginalAmount);
			
			m=helper.initContractPaymentInfoListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			// A zero total is cached as -1 here, unlike the other handlers, which cache 0.
			helper.putCache(vo.getOid()+"_ContractPaymentInfoList_count",total==0?-1:total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_ContractPaymentInfoList", m);
			
			//付款-台账 
			m=helper.initAllContractChargeListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllContractChargeList_count",total==0?-1:total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllContractChargeList", m);
			
			//变更-台账
			m=helper.initAllAlterationListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllAlterationList_count",total==0?-1:total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllAlterationList", m);
			
			//履行报告-台账
			m=helper.initAllExecuteReportListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllExecuteReportList_count",total==0?-1:total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllExecuteReportList", m);
			
			//合同澄清-台账(结算)
			m=helper.initAllContractChargeListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllContractClarificationList_count",total==0?-1:total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllContractClarificationList", m);
			
			//合同项目结算台账信息
			m=helper.initAllContractProSettleListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllContractProSettleList_count",total==0?-1:total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllContractProSettleList", m);
			
		}catch(BfpException e){
			e.printStackTrace();
		}
	}

	private void forContractCharge(WSBaseDomain domain,ContractChargeVO vo){
		// Stores two lists from the contract, charges and charge returns, with their raw row
		// counts.
		ContractHelper helper=new ContractHelper(getHProvider(domain));
		Map m=null;
		int total=0;
		try{
			m=helper.initAllContractChargeListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllContractChargeList_count",total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllContractChargeList", m);
			
			//收款-台账
			m=helper.initAllChargeReturnListInitData(vo.getContract());
			total=((Page)m.get("page")).getTotalNumber();
			helper.putCache(vo.getOid()+"_AllChargeReturnList_count",total);
			WebServiceContext.instance().getSession().put(vo.getOid()+"_AllChargeReturnList", m);
		}catch(BfpException e){
			e.printStackTrace();
		}
	}
	
	private void forChargeBackMoney(WSBaseDomain domain,ChargeBackMoneyVO vo){
		ContractHelper helper=new ContractHelper(getHProvider(domain));
		Map m=null;
		int total=0;
		try{
			// Without a contract nothing is attached or stored.
			if(vo.getContract()!=null){
				ContractVO contract=vo.getContract();
				vo.setProject(contract.getProject());

				// The margin figures are copied onto the contract vo in memory before the
				// retention list is built from it.
				ContractVO _contractInfo=helper.getContractMarginMoneyInfo(contract);
				//设置各种类型的保证金
				if(_contractInfo!=null){
					contract.setApplySumPayment(_contractInfo.getApplySumPayment());//申请付款 保证金
					contract.setPaidAmount(_contractInfo.getPaidAmount());//累计付款 保证金
					
					//经已审核，则避开本次申请的金额
					if(vo.getStatus()==2&&vo.getOprStatus()==2){
						BigDecimal applyChargeMoney=vo.getApplyChargeMoney()==null?BigDecimal.ZERO:vo.getApplyChargeMoney();
						contract.setChargeSumAmount(_contractInfo.getChargeSumAmount().subtract(applyChargeMoney));
						contract.setBalance(_contractInfo.getBalance().add(applyChargeMoney));
					}else{
						contract.setChargeSumAmount(_contractInfo.getChargeSumAmount());
						contract.setBalance(_contractInfo.getBalance());	
					}
				}
				
				// The retention list is built from the adjusted contract, so it reflects the
				// figures set above.
				m=helper.initAllChargeRetentionListInitData(contract);
				total=((Page)m.get("page")).getTotalNumber();
				helper.putCache(vo.getOid()+"_AllChargeRetentionList_count",total);
				WebServiceContext.instance().getSession().put(vo.getOid()+"_AllChargeRetentionList", m);
			}

		}catch(BfpException e){
			e.printStackTrace();
		}
		
	}
	
	private void forRentSignning(WSBaseDomain domain,RentSignningVO vo){
		BusinessHelper helper=new BusinessHelper(getHProvider(domain));
		if(vo.getAvailableDate()!=null && vo.getInavailableDate()!=null){
			//计算签订日后多少年多少月多少天
			java.util.Calendar calendarValid=java.util.Calendar.getInstance();
			calendarValid.setTime(vo.getAvailableDate());
			java.util.Calendar calendarUnValid=java.util.Calendar.getInstance();
			calendarUnValid.setTime(vo.getInavailableDate());
			int[] arr=helper.getNeturalAge(calendarValid, calendarUnValid);
			String ymd=arr[0]+"年"+arr[1]+"月"+arr[2]+"天";
			vo.setAddInfo("rentYMD",ymd);
		}
		Map m=null;
		int total=0;
		
		try{
			// A failure leaves m null, which caches a count of 0 and stores null in the session.
			// aroundList then returns null for AllRentDecorationHouseLine.
			m=helper.initAllRentDecorationHouseLineInitData(vo);
		}catch(BfpException e){
			e.printStackTrace();
		}
		total=m==null?0:((Page)m.get("page")).getTotalNumber();
		helper.putCache(vo.getOid()+"_AllRentDecorationHouseLine_count",total);
		WebServiceContext.instance().getSession().put(vo.getOid()+"_AllRentDecorationHouseLine", m);
		
		m=null;
		try{
			// If this call throws, m stays null and the count stored under the
			// ReceivableMoneyList keys is 0.
			m=helper.initReceivableMoneyListInitData(vo);
			
			// Sums shouldPayment by each item's "inexP" into addInfo "mn_<inexP>". Example: items
			// (1, 100) and (1, 50) give mn_1 = 150. Each item must carry both values, and an
			// existing mn_ value is added to.
			List lists=(List)m.get("lists");
			if(lists!=null){
				Iterator it=lists.iterator();
				while(it.hasNext()){
					Map item=(Map)it.next();
					int inexP=(Integer)item.get("inexP");
					String key="mn_"+String.valueOf(inexP);
					BigDecimal s=(BigDecimal)vo.getAddInfo(key);
					if(s==null){
						s=BigDecimal.ZERO;
					}
					BigDecimal v=(BigDecimal)item.get("shouldPayment");
					s=s.add(v);
					vo.setAddInfo(key, s);
				}
			}
		}catch(BfpException e){
			e.printStackTrace();
		}
		total=m==null?0:((Page)m.get("page")).getTotalNumber();
		helper.putCache(vo.getOid()+"_ReceivableMoneyList_count",total);
		WebServiceContext.instance().getSession().put(vo.getOid()+"_ReceivableMoneyList", m);
	}
	private void forCustomerDecoration(WSBaseDomain domain, CustomerDecorationVO vo){
			BusinessHelper helper=new BusinessHelper(getHProvider(domain));
			// The duration and area figures come from the linked rent signing vo. Without one,
			// nothing is added.
			RentSignningVO rsvo=vo.getRentVoucherId();
			if(rsvo!=null){
				if(rsvo.getAvailableDate()!=null && rsvo.getInavailableDate()!=null){
					//计算签订日后多少年多少月多少天
					java.util.Calendar calendarValid=java.util.Calendar.getInstance();
					calendarValid.setTime(rsvo.getAvailableDate());
					java.util.Calendar calendarUnValid=java.util.Calendar.getInstance();
					calendarUnValid.setTime(rsvo.getInavailableDate());
					int[] arr=helper.getNeturalAge(calendarValid, calendarUnValid);
					String ymd=arr[0]+"年"+arr[1]+"月"+arr[2]+"天";
					vo.setAddInfo("rentYMD",ymd);
				}
				// Counts and sums the current rent area of the linked signing's house details. The
				// oid is quoted with quoteLiteral.
				String sql="select count(hd.foid),sum(hd.fcurrentRentArea) from tHouseDetail hd where hd.fparent='"+quoteLiteral(rsvo.getOid())+"'";
				try {
					List rs=(List)helper.InvokeCtrlService("findBySQL", sql,String.class);
					if(rs!=null && rs.size()>0){
						List row=(List)rs.get(0);
						int count=(Integer)row.get(0);
						BigDecimal sum=(BigDecimal)row.get(1);
						vo.setAddInfo("currentRentArea",sum==null?"0.00":sum.toPlainString());
						vo.setAddInfo("count", String.valueOf(count));
					}
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
	}

	private void forEmployeeLeaveRegister(WSBaseDomain domain, EmployeeLeaveRegisterVO vo){
		if(vo.getLeaveMan()!=null){
			// The positional HQL parameter is bound from the object array that follows. The list
			// must hold the query first and its argument array second.
			String hql = "select vo.joinDate from EmployeeVO vo where vo.oid=?";
			List paramList=new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{vo.getLeaveMan().getOid()},Object[].class));
			try {
				// The first result is taken as the join date. A failed lookup leaves joinDate
				// unset and is not logged.
				List rs=(List)domain.InvokeCtrlService("findByHQL", paramList);
				if(rs!=null && rs.size()>0	&&
						rs.get(0)!=null){
					Object o=rs.get(0);
					vo.setAddInfo("joinDate",o);
				}
			} catch (BfpException e) {

			}
		}
	}
	private void forEmployeeOfficialApply(WSBaseDomain domain, EmployeeOfficialApplyVO vo){

	}

	
	
	private void forStaffApply(WSBaseDomain domain,StaffApplyVO vo){
		StaffVO staff=vo.getApplier();
		if(staff!=null){
			DepartmentVO deptVo=vo.getApplyDepartment();
			FinanceHelper helper=new FinanceHelper(getHProvider(domain));
			try {
				// The department is optional; a null id is passed when the vo has none.
				FirmPositionVO position=helper.getFirmPosition(staff.getOid(),deptVo==null?null:deptVo.getOid());
				vo.setAddInfo("position",position);
				
				Map m=helper.getStaffApplyInfo(vo);	
				// The map's entries are merged into addInfo, replacing any key already there,
				// including "position".
				vo.getAddInfo().putAll(m);
			} catch (BfpException e1) {
				e1.printStackTrace();
			}
			
		}
		
	}
	/**
	 * Doubles each single quote, e.g. O'Neil becomes O''Neil. A null value becomes the text "null"
	 * through String.valueOf.
	 */
	private static String quoteLiteral(String value){
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Adapts the domain to IBizHelper. Its cache is the current request's attribute map, shared by
	 * all helpers built during that request, and service calls go to the domain.
	 */
	private IBizHelper getHProvider(final WSBaseDomain domain){
		return new IBizHelper(){
			public Object getCache(String key) {
				return WebServiceContext.instance().getRequest().getAttribute(key);
			}

			public void putCache(String key, Object o) {
				WebServiceContext.instance().getRequest().setAttribute(key, o);
			}

			public Object InvokeCtrlService(String serviceCode, List paramList)
					throws BfpException {
				return domain.InvokeCtrlService(serviceCode, paramList);
			}
		};
	}

	// 付款计划标的行 申请金额与合同金额
	private void forContractPaymentPlanVSubjectLine(WSBaseDomain domain,
			Map data, ContractPaymentPlanVSubjectLineVO line) {
		ContractHelper helper = new ContractHelper(getHProvider(domain));
		
		try {
			// If either lookup throws, the line keeps its previous amounts, and those are what get
			// shown below.
			line.setSumApplyAmount(helper.getSubjectLineSumApplyAmount(line));
			line.setContractSumAmount(helper.getSubjectLineContractSumAmount(line));		
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		data.put("contractSumAmount",line.getContractSumAmount().toPlainString());
		data.put("sumApplyAmount", line.getSumApplyAmount().toPlainString());

		// Stops scanning once both fields have been updated, so each propertyPath is expected to
		// appear at most once.
		int count = 0;
		if (data.get("addInfo") != null) {
			Map addInfo = (Map) data.get("addInfo");

			Iterator it = ((Collection) addInfo.get("initData")).iterator();
			while (it.hasNext()) {
				Map d = (Map) it.next();
				if ("sumApplyAmount".equals(d.get("propertyPath"))) {
					((Map) d.get("addInfo")).put("valueString", line.getSumApplyAmount().toPlainString());
					count++;
				} else if ("contractSumAmount".equals(d.get("propertyPath"))) {
					((Map) d.get("addInfo")).put("valueString", line.getContractSumAmount().toPlainString());
					count++;
				}
				if (count == 2) {
					break;
				}
			}

		}
	}

	// 供应出库明细 标的数量
	private void forSupplyOutLine(WSBaseDomain domain, Map data,
			SupplyOutLineVO line) {
		// Null amounts count as zero. Example: amount 10 with 4 received gives unReceiveNum 6.
		BigDecimal amount = line.getAmount() == null ? BigDecimal.ZERO : line
				.getAmount();
		BigDecimal receiveNum = line.getReceiveNum() == null ? BigDecimal.ZERO
				: line.getReceiveNum();

		line.setUnReceiveNum(amount.subtract(receiveNum));

		String company = null;
		String storageAddr = null;
		String supplyName = null;

		try {
			// (法人公司名称 库房 物品)
			String hql = "select line.parent.company.oid,line.parent.storageAddr.oid,line.supplyName.oid from SupplyOutLineVO line where line.oid=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql, String.class));
			paramList.add(new ServiceParam(new Object[] { line.getOid() },
					Object[].class));
			List rs = (List) domain.InvokeCtrlService("findByHQL", paramList);
			if (rs != null && rs.size() > 0) {
				Object[] row = (Object[]) rs.get(0);
				company = (String) row[0];
				storageAddr = (String) row[1];
				supplyName = (String) row[2];
			}

			// The list is reused for the stock lookup. The three String parameters must stay in
			// this order: company, storage location, item.
			paramList.clear();
			ServiceParam param = new ServiceParam();
			param.setParam(company);
			param.setParamType(String.class);
			paramList.add(param); // 法人公司名称

			param = new ServiceParam();
			param.setParam(storageAddr);
			param.setParamType(String.class);
			paramList.add(param); // 库房

			param = new ServiceParam();
			param.setParam(supplyName);
			param.setParamType(String.class);
			paramList.add(param); // 物品

			GoodsStockVO stockVo = (GoodsStockVO) domain.InvokeCtrlService(
					"findGoodsStockByOid", paramList);
			if (stockVo != null) {
				// usedNum is set from the stock amount only when a stock record is found;
				// otherwise the line keeps its current value.
				line.setUsedNum(stockVo.getAmount());
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}
		
		// The same strings are copied into the matching initData fields, so the row map and the
		// field descriptors agree.
		data.put("unReceiveNum", line.getUnReceiveNum().toPlainString());
		data.put("usedNum", line.getUsedNum().toPlainString());

		if (data.get("addInfo") != null) {
			Map addInfo = (Map) data.get("addInfo");

			Iterator it = ((Collection) addInfo.get("initData")).iterator();
			while (it.hasNext()) {
				Map d = (Map) it.next();
				if ("unReceiveNum".equals(d.get("propertyPath"))) {
					((Map) d.get("addInfo")).put("valueString", line
							.getUnReceiveNum().toPlainString());
				} else if ("usedNum".equals(d.get("propertyPath"))) {
					((Map) d.get("addInfo")).put("valueString", line
							.getUsedNum().toPlainString());
				}
			}

		}
	}
	
	private void forRentSignningLine(WSBaseDomain domain,Map data,RentSignningLineVO line){
		BusinessHelper helper=new BusinessHelper(getHProvider(domain));
		try{
			// The helper sets the line's reduce money before it is read. A null value is shown as
			// "0.00" in both the row map and the matching field.
			helper.setReduceMoneyForChargeDetail(line);
			data.put("reduceMoney", line.getReduceMoney()==null?"0.00":line.getReduceMoney().toPlainString());
			
			if (data.get("addInfo") != null) {
				Map addInfo = (Map) data.get("addInfo");

				Iterator it = ((Collection) addInfo.get("initData")).iterator();
				while (it.hasNext()) {
					Map d = (Map) it.next();
					if("reduceMoney".equals(d.get("propertyPath"))){
						((Map) d.get("addInfo")).put("valueString", line.getReduceMoney()==null?"0.00":line.getReduceMoney().toPlainString());
					}
				}

			}
		}catch(BfpException e){
			e.printStackTrace();
		}
	}
}
