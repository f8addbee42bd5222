/*
 * Serves a contract page: it gathers money figures, related record lists and table column
 * definitions for one contract at a time, fetching them through named control-service calls and
 * raw SQL and pushing results to the page with addInitData. Many results are cached in the
 * activity context under keys built from the contract oid, and getContractAmount keeps its own
 * cache of numbered figures there, which fresh resets. constructMultiTabTitle ties the list
 * readers to the title builders, storing each non-empty list with its columns for a tabbed view.
 * formatToName and formatToString render a value object's properties, evaluating arithmetic
 * expressions with BeanShell. productAutoShare, subjectProductShare and subjectAutoShare split a
 * subject line's amount across product structure lines by weight and write the shares back as
 * product lines.
 */
package org.evlaren.contractmanagement.main;

import bsh.EvalError;
import bsh.Interpreter;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.vo.DeductTypeVO;
import org.evlaren.contractmanagement.constant.settlementTypeCon;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractprocess.vo.ContractClarificationVVO;
import org.evlaren.contractmanagement.contractprocess.vo.ContractExecuteReportVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettleProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceCheckVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderDetailVO;
import org.evlaren.engineeringmanaging.stuffdevicemanager.vo.StuffDeviceOrderVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.subjectbase.main.PSubjectVoucherWithAttachmentMain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.jdom.Element;
import org.jdom.Text;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * 有关合同操作的方法(注意:不支持多对象操作,只对当前对象的合同进行操作)
 */
public class ContractBaseMain extends PSubjectVoucherWithAttachmentMain {
    /*
    * 默认项目
    * */
	private static final String DEFAULTPROJECT = "constract_default_project";
	/**
	 * Action code that getExecActionResult answers with the code itself as the result name,
	 * instead of asking the parent class.
	 */
	private static final String AUDITSTATUS = "auditStatus";
	/**
	 * 在合同的查看情况下，允许查看附属数据
	 */
	public void execAction(MAction action) throws BfpException {
		// A view-only flag named showInformation lives in the activity context. The
		// showInformation action sets it after the parent runs, create and modify clear it, and
		// while it is set the initialDetail action also pushes actionList as null to the page.
		// Each branch runs the parent's execAction first, so the flag changes only after the
		// parent finishes without throwing.
		if("create".equals(action.getCode()) || "modify".equals(action.getCode())){
			super.execAction(action);
			if(getBfpActivityContext().get("showInformation") != null){
				getBfpActivityContext().remove("showInformation");
			}
				
		}
		else if("showInformation".equals(action.getCode())){
			super.execAction(action);
			getBfpActivityContext().put("showInformation",true);
		}else if("initialDetail".equals(action.getCode()) && getBfpActivityContext().get("showInformation") != null && (Boolean)getBfpActivityContext().get("showInformation")){
			// The null test before the Boolean cast keeps a missing flag from failing on unboxing;
			// a flag stored as false also skips this branch.
			super.execAction(action);
			addInitData("actionList",null);
		}else{
			super.execAction(action);
		}
	}
	/**
	 * The auditStatus code returns its own code as the result name; every other code takes the
	 * parent's result.
	 */
	public String getExecActionResult(MAction action) {
		getParameter("property");
		if(action.getCode().equals(AUDITSTATUS)){
			return AUDITSTATUS;
		}
		return super.getExecActionResult(action);
	}

	public IProjectVO getDefaultProject() throws BfpException {
		return super.getDefaultProject();
	}

	/**
	 * Runs the parent refresh, then drops the per-request amount cache so the next
	 * getContractAmount call recomputes every figure from the services. The per-contract list
	 * caches kept under other keys are not touched here.
	 */
	public void fresh() throws BfpException {
		super.fresh();
		getBfpActivityContext().put("ContractAmountMap",null);
	}
	/**
	 * 1.原有效金额
	 * 2.变更金额合计
	 * 3.原有效金额+变更金额合计
	 * 4.保证金
	 * 5.累计申请保留金
	 * 6.累计已扣保留金
	 * 7.保证金-累计申请保留金-累计已扣保留金
	 * 8.累计申请付款（不含保留金）
	 * 9.累计申请抵消款项
	 */
	@SuppressWarnings("unchecked")
	protected BigDecimal getContractAmount(ContractVO contract,short contractAmount) throws BfpException {
		// A null contract yields zero before the cache is read or created.
		if(contract == null)
			return BigDecimal.ZERO;
		// The cache maps a contract oid to a map from figure code to amount and sits in the
		// activity context under ContractAmountMap, so several contracts on one page each keep
		// their own figures.
		Map<String,Map> amountMap = (Map<String,Map>)getBfpActivityContext().get("ContractAmountMap");
		if(amountMap == null){
			amountMap = new HashMap<String,Map>();
		}
		// Per-request cache keyed by contract oid, then by amount code. A value is computed only
		// when that code is missing, and "fresh" clears the whole map.
		if(amountMap.get(contract.getOid()) == null || (amountMap.get(contract.getOid()) != null && amountMap.get(contract.getOid()).get(contractAmount) == null)){
			// An existing inner map is reused so that figures already cached for this contract
			// survive. The short parameter boxes to Short, the same key type as the (short)
			// literals used below, so lookups by contractAmount find them.
			Map<Short,BigDecimal> m = amountMap.get(contract.getOid())==null?new HashMap<Short,BigDecimal>():amountMap.get(contract.getOid());
			switch (contractAmount) {
				case 1:
					if(m.get((short) 1) == null){
						m.put((short) 1,contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount());
					}
					break;
				case 2:
					if(m.get((short) 2) == null){
						m.put((short) 2,getTotalOriginalAmount(contract));
					}
					break;
				case 3:
				    // Codes 3 and 7 call back into this method for their parts, so each part is
				    // cached first and then combined. Example: code 7 = 1000 - 200 - 50 = 750.
				    m.put((short) 1,getContractAmount(contract,(short) 1));
					m.put((short) 2,getContractAmount(contract,(short) 2));
					// The recursive calls register their own inner map in the cache. The put after
					// the switch then stores m in its place, and by then m holds parts 1 and 2 as
					// well as the total, so nothing computed is lost.
					if(m.get((short) 3) == null){
						m.put((short) 3,m.get((short) 1).add(m.get((short) 2)));
					}
					break;
				case 4:
					if(m.get((short) 4) == null){
						m.put((short) 4,contract.getMarginMoney()==null?BigDecimal.ZERO:contract.getMarginMoney());
					}
					break;
				case 5:
					if(m.get((short) 5) == null){
						m.put((short) 5,getApplyRetentionSumAmount(contract));
					}
					break;
				case 6:
					if(m.get((short) 6) == null){
						m.put((short) 6,getAllRetentionChargeSum(contract));
					}
					break;
				case 7:
				      m.put((short) 4,getContractAmount(contract,(short) 4));
					  m.put((short) 5,getContractAmount(contract,(short) 5));
					  m.put((short) 6,getContractAmount(contract,(short) 6));
					if(m.get((short) 7) == null){
						m.put((short) 7,m.get((short) 4).subtract(m.get((short) 5)).subtract(m.get((short) 6)));
					}
					break;
				case 8:
					if(m.get((short) 8) == null){
						m.put((short) 8, getApplyUnRetentionSumAmount(contract));
					}
					break;
				case 9:
					if(m.get((short) 9) == null){
						m.put((short) 9, getApplyOffsetSumAmount(contract));
					}
					break;
			}
			// The outer map is written back because on a first call it is a new map that the
			// context does not hold yet.
			amountMap.put(contract.getOid(), m);
			getBfpActivityContext().put("ContractAmountMap",amountMap);
		}
		// Unknown codes, and missing values, yield zero.
		if(amountMap.get(contract.getOid()).get(contractAmount) == null){
			return BigDecimal.ZERO;
		}
		return (BigDecimal) amountMap.get(contract.getOid()).get(contractAmount);
	}

	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * ----------------
	 * 申请总金额(保留金+不保留金)
	 */
	public BigDecimal getApplySumAmount(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		// Adds the non-retention plan amounts, read with offset false, to the applied retention
		// from the margin-money service. Example: plans of 300 and 200 plus 50 applied retention
		// give 550.
		return getApplyUnRetentionSumAmount(contract).add(getApplyRetentionSumAmount(contract));
	}

	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * ----------------
	 * 累计申请付款（不含保留金）(不含抵消款项)
	 */
	public BigDecimal getApplyUnRetentionSumAmount(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		BigDecimal sum = new BigDecimal(0);
		try {
			// Asking with offset false also pushes paymentPlanAmount, paidupAmount and
			// unPaidupAmount to the page, so calling this method updates those figures as a side
			// effect.
			List<ContractPaymentPlanVVO> rs = getContractPaymentInfoList(contract, false);
			if (rs != null && !rs.isEmpty()) {
				//排除“保留金”
				for (ContractPaymentPlanVVO plan : rs) {
					// Money items with inExpenseProperty 84 are the retention money and are
					// skipped. Plans with no money item are skipped too.
					if (plan.getFundName() == null || plan.getFundName().getInExpenseProperty() == 84) {
						continue;
					}
					sum = sum.add(plan.getPaymentPlanOAmount());
				}
				return sum;
			}
		} catch (EvalError e) {
			// An EvalError raised while formatting the page totals is printed and the method falls
			// through to zero.
			e.printStackTrace();
		}
		return BigDecimal.ZERO;
	}

	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * ----------------
	 * 累计申请抵消款项(不含保留金)
	 */
	public BigDecimal getApplyOffsetSumAmount(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		BigDecimal sum = new BigDecimal(0);
		try {
			// With offset true, getContractPaymentInfoList returns the plans without pushing the
			// plan totals, so the figures on the page stay as they were. Retention items are
			// skipped the same way as in the non-offset sum.
			List<ContractPaymentPlanVVO> rs = getContractPaymentInfoList(contract, true);
			if (rs != null && !rs.isEmpty()) {
				//排除“保留金”
				for (ContractPaymentPlanVVO plan : rs) {
					if (plan.getFundName() == null || plan.getFundName().getInExpenseProperty() == 84) {
						continue;
					}
					sum = sum.add(plan.getPaymentPlanOAmount());
				}
				return sum;
			}
		} catch (EvalError e) {
			e.printStackTrace();
		}
		return BigDecimal.ZERO;
	}


	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * ----------------
	 * 累计申请保留金
	 */
	public BigDecimal getApplyRetentionSumAmount(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		// Row columns, as read in getContractMarginMoneyInfo: 0 contract oid, 1 margin money, 2
		// applied retention, 3 paid retention, 4 charged-back sum, 5 balance. Only the first row
		// is used for a single contract.
		List list = (List<List<Object>>) InvokeCtrlService("getContractMarginMoneyInfoList",
		         new Object[]{contract}, new Class[]{ContractVO.class});
		if (list != null && !list.isEmpty()) {
			// Column 2 of the first margin-money row holds the applied retention amount. Column 3
			// holds the paid amount (see getPaidupRetentionSumAmount).
			BigDecimal applySumPayment = ((List<Object>)list.get(0)).get(2) == null ? BigDecimal.ZERO : (BigDecimal) ((List<Object>)list.get(0)).get(2);
			return applySumPayment;
		}
		return BigDecimal.ZERO;
	}

	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * ----------------
	 * 累计已付款项(含保留金)
	 */
	public BigDecimal getPaidupSumAmount(ContractVO contract) throws BfpException {
		BigDecimal amount = BigDecimal.ZERO;
		try {
			// The null check sits inside the try, which catches only the EvalError from the
			// non-retention part; on that error the zero set above is returned and the retention
			// part is dropped as well.
			if (contract == null)
				return BigDecimal.ZERO;
			amount = getPaidupUnRetentionSumAmount(contract).add(getPaidupRetentionSumAmount(contract));
		} catch (EvalError e) {
			e.printStackTrace();
		}
		return amount;
	}

	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * @throws EvalError 
	 * ----------------
	 * 累计已付款项(不含保留金)
	 */
	public BigDecimal getPaidupUnRetentionSumAmount(ContractVO contract) throws BfpException, EvalError {
		BigDecimal paymentAmt = BigDecimal.ZERO;
		// Reads the cached offset-false plan list, then makes one findHavePaymentWithoutDetail
		// call for each non-retention plan to get its paid total. A null contract gives a null
		// list and so zero.
		List<ContractPaymentPlanVVO> allPaymentPlanList = getPaymentPlanList(contract);
		if (allPaymentPlanList != null && allPaymentPlanList.size() > 0) {
			for (int i = 0; i < allPaymentPlanList.size(); i++) {

				ContractPaymentPlanVVO listVO = allPaymentPlanList.get(i);
				MoneyNameVO moneyName = listVO.getFundName();
				
				// Every plan is assumed to have a money item; a null fund name here fails.
				if(moneyName.getInExpenseProperty()==84){
					continue;//过滤保留金的
				}
				
				BigDecimal paidupAmount = getPaidupAmount(listVO);
				
				paymentAmt = paymentAmt.add(paidupAmount);
			}
		} else return paymentAmt;
		return paymentAmt;
	}

	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * ----------------
	 * 累计已付保留金
	 */
	public BigDecimal getPaidupRetentionSumAmount(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		List list = (List<List<Object>>) InvokeCtrlService("getContractMarginMoneyInfoList",
		         new Object[]{contract}, new Class[]{ContractVO.class});
		if (list != null && !list.isEmpty()) {
			// A null paid column counts as zero.
			BigDecimal paidAmount = ((List<Object>)list.get(0)).get(3) == null ? BigDecimal.ZERO : (BigDecimal) ((List<Object>)list.get(0)).get(3);
			return paidAmount;
		}
		return BigDecimal.ZERO;
	}

	/**
	 * @param contract
	 * @return
	 * @throws BfpException
	 * ----------------
	 * 累计已扣保留金总额
	 */
	public BigDecimal getAllRetentionChargeSum(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		// Charge-back records in status 2 or 3 are summed. The oid is escaped by doubling single
		// quotes.
		String sql=new StringBuilder("select sum(FAPPLYCHARGEMONEY) from TCHARGEBACKMONEY where fcontract='").append(escapeSqlLiteral(contract.getOid())+"'").append(" and fstatus in(2,3)").toString();
		// The SUM returns one row whose first column holds the total, converted through
		// NumberUtils.getBD. Example: charges of 40 and 60 in status 2 and 3 plus 30 in status 1
		// give 100.
		List<List<Object>> list=findBySQL(sql);
		if (list != null && !list.isEmpty()) {
			BigDecimal chargeSumAmount=NumberUtils.getBD(list.get(0).get(0));
			return chargeSumAmount;
		}
		return BigDecimal.ZERO;
	}

	/**
	 * @param contract
	 * @throws BfpException
	 * ----------------
	 * 获取合同变更金额合计
	 */
	@SuppressWarnings("unchecked")
	public BigDecimal getTotalOriginalAmount(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		BigDecimal sum = new BigDecimal(0);
		// Each alteration row carries its change amount in column 1, and null amounts count as
		// zero. Example: rows of 500, null and -200 give 300.
		List<List<Object>> list = getContractAlterationInfoList(contract);
		if (list != null && !list.isEmpty()) {
			for (List<Object> o : list) {
				sum = sum.add((BigDecimal) o.get(1)== null ? BigDecimal.ZERO : (BigDecimal) o.get(1));
			}
			return sum;
		}
		return BigDecimal.ZERO;
	}

	/**
	 * @param contract
	 * @param subjectLineVO
	 * @return
	 * @throws BfpException 
	 * ----------------
	 * 获取项目级合同变更金额
	 */
	public BigDecimal getLineAlterationSumAmount(ContractVO contract, SubjectLineVO subjectLineVO) throws BfpException {
		if (contract == null)
			return new BigDecimal(0);
		// The changes come from the findAllAlterationList service on each call, not from the
		// allAlterationList cache.
		List<ContractAlterationVVO> list = getAlterationList(contract);
		StringBuffer oidStr = new StringBuffer("");
		if (list != null && !list.isEmpty()) {
			for (ContractAlterationVVO planVVO : list) {
				// Change oids become a quoted, comma-joined IN list. With no changes the list is a
				// single empty string literal, so the IN still parses.
				oidStr = oidStr.append("'").append(escapeSqlLiteral(planVVO.getOid())).append("',");
			}
			// This test holds whenever the branch runs; it drops the comma left after the last
			// oid. Example: changes A and B give 'A','B'.
			if (list.size() > 0) {
				oidStr = oidStr.deleteCharAt(oidStr.toString().length() - 1);
			}
		} else
			oidStr = oidStr.append("''");
		String sql = "";
		// Without a project the company subject column is matched; otherwise the project subject
		// column.
		if (contract.getProject() == null) {
			sql = new StringBuilder("SELECT SUM(FALTERATIONAMOUNT) FROM TCONTRACTALTERATIONVSUBJECTLINE ").append("WHERE ").append("fParent IN (").append(oidStr).append(") ")
								.append("AND FCOMPANYSUBJECT = '").append(escapeSqlLiteral(subjectLineVO.getCompanySubject().getOid())).append("'").toString();
		} else {
			sql = new StringBuilder("SELECT SUM(FALTERATIONAMOUNT) FROM TCONTRACTALTERATIONVSUBJECTLINE ").append("WHERE ").append("fParent IN (").append(oidStr).append(") ")
		                        .append("AND FPROJECTSUBJECT = '").append(escapeSqlLiteral(subjectLineVO.getProjectSubject().getOid())).append("'").toString();
		}
		// Only the subject that matches the contract's project setting is read from subjectLineVO:
		// the company subject without a project, the project subject with one. A SUM with no
		// matching lines has a null first column, which returns zero below.
		List<List<BigDecimal>> planAmounts = (List<List<BigDecimal>>) findListBySQL(sql);
		// planAmounts is not checked for being empty before get(0).
		if (planAmounts != null && planAmounts.get(0)!= null && planAmounts.get(0) .get(0)!= null)
			return planAmounts.get(0).get(0);
		else
			return BigDecimal.ZERO;
	}

	/*
	 * 获取累计归还扣款金额 
	 */
	public BigDecimal getReturnedMoney(ContractChargeVO contractChargeVO) throws BfpException{
		if(contractChargeVO == null){
			return BigDecimal.ZERO;
		}

		// A charge with no return rows sums to null and keeps the zero default. Example: returns
		// of 100 and 50 give 150.
		String sql = new StringBuilder("SELECT SUM(FRETURNMONEY) FROM dbo.TCONTRACTCHARGERETURN ").append("WHERE FCHARGE = '").append(escapeSqlLiteral(contractChargeVO.getOid())) .append("'").toString();
		List<List<BigDecimal>> rs = (List<List<BigDecimal>>) findListBySQL(sql);
		BigDecimal returnedMoney = BigDecimal.ZERO;
		if(rs != null && !rs.isEmpty()){
			if(rs.get(0) != null && rs.get(0).get(0) != null){
				returnedMoney = rs.get(0).get(0);
			}
		}
		return returnedMoney;
	}
	
	/**
	 * Looks up one subject's applied sum in the cached per-contract rows of subject oid and
	 * amount. With a project the row must match the project account line, without one the company
	 * account line; the first match wins and a null amount gives zero. Only the account for the
	 * chosen side is read.
	 */
	public BigDecimal getSubjectLineSumApplyAmount(ContractVO contract, CmpAndProAccountLineVO cmpAccount, ProjectAccountLineVO proAccount) throws BfpException{
		if(contract == null){
			return BigDecimal.ZERO;
		}
		
		List<List<Object>> list = getSubjectLineSumApplyAmountList(contract);
		BigDecimal applySumAmount = BigDecimal.ZERO;
		if (list != null && !list.isEmpty()) {
			if(contract.getProject()!=null){
				for(List<Object> o:list){
					if(((String)o.get(0)).equals(proAccount.getOid())){
						applySumAmount = (BigDecimal) o.get(1)== null ? BigDecimal.ZERO : (BigDecimal) o.get(1);
						return applySumAmount;
					}
				}
		}else{
				for(List<Object> o:list){
					if(((String)o.get(0)).equals(cmpAccount.getOid())){
						applySumAmount = (BigDecimal) o.get(1)== null ? BigDecimal.ZERO : (BigDecimal) o.get(1);
						return applySumAmount;
					}
				}
			}
		} else {
			return BigDecimal.ZERO;
		}
		return BigDecimal.ZERO;
	}
	
	public List getSubjectLineSumApplyAmountList(ContractVO contract) throws BfpException{
		if(contract == null){
			return null;
		}
		// Cached under "SubjectLineSumApplyAmountList_" plus the contract oid. A null service
		// result is cached too, and is fetched again on the next call.
		List rs = (List) getBfpActivityContext().get(new StringBuilder("SubjectLineSumApplyAmountList_").append(contract.getOid()).toString());
		if(rs == null){
			// Apache Axis ParamList serves as the parameter list here, as in several other
			// single-contract service calls of this class.
			List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			rs = (List<List<Object>>) InvokeCtrlService("getSubjectLineSumApplyAmountList", paramList);
			getBfpActivityContext().put(new StringBuilder("SubjectLineSumApplyAmountList_").append(contract.getOid()).toString(), rs);
		}
		return rs;
	}
	
	/*
	 * 获取合同的付款计划信息，并汇总申请、已付、未付金额
	 */
	public List getContractPaymentInfoList(ContractVO contract,boolean offset) throws BfpException, EvalError{
		// Running totals over all plans; they reach the page only when offset is false.
		BigDecimal paymentPlanAmount = BigDecimal.ZERO;
		BigDecimal paidupAmount = BigDecimal.ZERO;
		BigDecimal unPaidupAmount = BigDecimal.ZERO;
		
		if(contract!=null){
			List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			// The offset flag goes as the second service parameter, typed as a primitive boolean.
			paramList.add(new ServiceParam(offset, boolean.class));
			List<List<Object>> rs = (List<List<Object>>)InvokeCtrlService(
                    "getContractPaymentInfoList", paramList);
			
			// A null or empty result returns null, not an empty list, and callers test for both.
			if(rs!=null&&!rs.isEmpty()){
				List<ContractPaymentPlanVVO> list = new ArrayList<ContractPaymentPlanVVO>();
				for(int i=0;i<rs.size();i++){
					ContractPaymentPlanVVO _plan = new ContractPaymentPlanVVO();
					_plan.setOid((String)rs.get(i).get(1));
					// Row column layout: 1 oid, 2 status, 3 voucher id, 4 date, 5–7 money item, 8
					// plan amount, 9 paid, 10 remark, 11 offset flag.
					_plan.setStatus(Short.valueOf(rs.get(i).get(2).toString()));
					_plan.setVoucherID((String)rs.get(i).get(3));
					// Column 4 must hold a Timestamp; it becomes a java.sql.Date for the same
					// instant.
					_plan.setPaymentPlanDate(new java.sql.Date(((java.sql.Timestamp)rs.get(i).get(4)).getTime()));
					MoneyNameVO _moneyName = new MoneyNameVO();
					_moneyName.setOid((String)rs.get(i).get(5));
					_moneyName.setName((String)rs.get(i).get(6));
					// Column 7 is the money item's expense property; callers skip plans whose
					// value is 84 as retention money.
					_moneyName.setInExpenseProperty(Short.valueOf(rs.get(i).get(7).toString()));
					_plan.setFundName(_moneyName);
					_plan.setPaymentPlanOAmount((BigDecimal)rs.get(i).get(8));
					_plan.setPaidupOAmount((BigDecimal)rs.get(i).get(9));
					// The unpaid amount is plan minus paid. Columns 8 and 9 must be non-null.
					_plan.setUnPaidupOAmount(((BigDecimal)rs.get(i).get(8)).subtract((BigDecimal)rs.get(i).get(9)));
					_plan.setPaymentRemark((String)rs.get(i).get(10));
					// The offset flag is true for any non-null value other than "0".
					_plan.setOffset(rs.get(i).get(11)==null?false:!rs.get(i).get(11).toString().trim().equals("0"));
					
					paymentPlanAmount = paymentPlanAmount.add(_plan.getPaymentPlanOAmount());
					paidupAmount = paidupAmount.add(_plan.getPaidupOAmount());
					// The running unpaid total equals the plan total less the paid total.
					unPaidupAmount = paymentPlanAmount.subtract(paidupAmount);
					
					list.add(_plan);
				}
				
				//平台参数，在合同主页面和付款计划页面中，是否显示该三项金额
				String settings = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");
				boolean isCurrentPage = true;
				// paymentplanShowPayment is pushed only when the system parameter is set;
				// otherwise the page default applies.
				if(!StringUtils.isEmpty(settings)){
					isCurrentPage = Boolean.parseBoolean(settings);
				    addInitData("paymentplanShowPayment",isCurrentPage);
				}
				
				if(!offset){
			    // Totals are formatted as type 7 money with the default two-decimal pattern.
			    // Example: plans of 1000 and 250.5 with 600 paid push 1,250.50, 600.00 and 650.50.
			    addInitData("paymentPlanAmount",formatToString(paymentPlanAmount,null,(short)7));
			
			    addInitData("paidupAmount",formatToString(paidupAmount,null,(short)7));
				
			    addInitData("unPaidupAmount",formatToString(unPaidupAmount,null,(short)7));
				}
				
				return list;
			}
		}
		return null;
	}
	
	/**
	 * Returns the service rows unchanged; getTotalOriginalAmount reads column 1 of each as the
	 * change amount. The contract is passed on even when null, and a null result comes back as
	 * null.
	 */
	public List getContractAlterationInfoList(ContractVO contract) throws BfpException{
		List rs = new ArrayList();
		List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		rs = (List<List<Object>>) InvokeCtrlService("getContractAlterationInfoList",paramList);
		return rs;
	}
	
	/**
	 * 获取付款计划的已付总额
	 */
	public BigDecimal getPaidupAmount(IBfpValueObject voucherVO) throws BfpException{
		if(voucherVO == null){
			return BigDecimal.ZERO;
		}
		BigDecimal paidupAmount = new BigDecimal(0);
			List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			// The argument is cast to IVoucherVO, so only voucher objects can be passed; payment
			// plans and charge records both go through here.
			param.setParam((IVoucherVO)voucherVO);
			param.setParamType(IVoucherVO.class);
			paramList.add(param);
			// The service's total is returned as is.
			paidupAmount = (BigDecimal) InvokeCtrlService("findHavePaymentWithoutDetail", paramList);
		return paidupAmount;
	}
	
	/**
	 * 获取当前合同的进度结算金额
	 * @param contract
	 * @throws BfpException
	 */
	public BigDecimal getTotalProgressSettlementAmount(ContractVO contract) throws BfpException {
		if (contract == null)
			return BigDecimal.ZERO;
		BigDecimal sum = new BigDecimal(0);
		// Uses the cached progress-settlement list; null settlement money counts as zero. Example:
		// settlements of 400 and 600 give 1000.
		List<ContractProgressSettlementVO> list = getProgressSettlementList(contract);
		if (list != null && !list.isEmpty()) {
			for (ContractProgressSettlementVO settlement : list) {
				sum = sum
				        .add(settlement.getSettlementMoney() == null ? BigDecimal.ZERO
				                : settlement.getSettlementMoney());
			}
			return sum;
		}
		return BigDecimal.ZERO;
	}

	

	
	/**
	 * 获取当前合同的产品行
	 * @param contract
	 * @throws BfpException
	 */
	public List getContractProductLineList(ContractVO contract) throws BfpException {
		if (contract == null)
			return null;
		// Row columns: 1 contract flag, 2 delivery type, 3 and 4 product oid and name, 5 to 7 unit
		// oid, name and scale, 8 brand flag, 9 specification, 10 price-check flag, 11 to 13 unit
		// price, count and total, then count and amount pairs for settled (14, 15), progress (16,
		// 17), ordered (18, 19) and checked (20, 21).
		List<List<Object>> rs = (List<List<Object>>) InvokeCtrlService("getContractProductLineInfoList",
                new Object[]{contract}, new Class[]{ContractVO.class});
		if(rs!=null&&!rs.isEmpty()){
			List<ContractProductLineVO> list = new ArrayList<ContractProductLineVO>();
			for(int i=0;i<rs.size();i++){
				ContractProductLineVO _productLine = new ContractProductLineVO();
				// Flag columns 1, 8 and 10 are true only when their text is "1".
				_productLine.setContract("1".equals(rs.get(i).get(1).toString()));
				_productLine.setDeliveryType(Short.valueOf(rs.get(i).get(2).toString()));
				SupplyVO product = new SupplyVO();
				product.setOid((String)rs.get(i).get(3));
				product.setName((String)rs.get(i).get(4));
				MeasureUnitVO unit = new MeasureUnitVO();
				unit.setOid((String)rs.get(i).get(5));
				unit.setName((String)rs.get(i).get(6));
				// A null scale column becomes scale 0.
				unit.setScale(Integer.valueOf(rs.get(i).get(7)==null?"0":rs.get(i).get(7).toString()));
				product.setMeasureUnits(unit);
				_productLine.setProduct(product);
				// The same unit object is set on both the product and the line, so a change
				// through one shows through the other.
				_productLine.setUnit(unit);
				_productLine.setSpecifyBrand("1".equals(rs.get(i).get(8).toString()));
				_productLine.setSpecification((String)rs.get(i).get(9));
				_productLine.setCheckPrice("1".equals(rs.get(i).get(10).toString()));
				_productLine.setUnitPrice((BigDecimal)rs.get(i).get(11));
				_productLine.setCount((BigDecimal)rs.get(i).get(12));
				_productLine.setTotalPrice((BigDecimal)rs.get(i).get(13));
				_productLine.setSettlementCount((BigDecimal)rs.get(i).get(14));
				_productLine.setSettlementAmount((BigDecimal)rs.get(i).get(15));
				_productLine.setProgressCount((BigDecimal)rs.get(i).get(16));
				_productLine.setProgressAmount((BigDecimal)rs.get(i).get(17));
				_productLine.setOrderCount((BigDecimal)rs.get(i).get(18));
				_productLine.setOrderAmount((BigDecimal)rs.get(i).get(19));
				_productLine.setCheckCount((BigDecimal)rs.get(i).get(20));
				_productLine.setCheckAmount((BigDecimal)rs.get(i).get(21));
				list.add(_productLine);
			}
			return list;
		}
		return null;
	}

	/**
	 * 获取合同的保证金
	 */
	protected List<ContractVO> getContractMarginMoneyInfoList(Collection<ContractVO> contracts) throws BfpException {
		    List<ContractVO> rs = new ArrayList<ContractVO>();
			// Sends the whole collection in one service call. Each row becomes a new ContractVO
			// holding only the oid and the five money columns, not the caller's objects, and an
			// empty result returns null rather than the empty rs.
			List<List<Object>> list = (List<List<Object>>) InvokeCtrlService("getContractMarginMoneyInfoList", new Object[]{contracts}, new Class[]{Collection.class});
			if(list!=null&&!list.isEmpty()){
				for(int i=0;i<list.size();i++){
					ContractVO contract =  new ContractVO();
					contract.setOid((String)list.get(i).get(0));
					contract.setMarginMoney((BigDecimal)list.get(i).get(1));
					contract.setApplySumPayment((BigDecimal)list.get(i).get(2));
					contract.setPaidAmount((BigDecimal)list.get(i).get(3));
					contract.setChargeSumAmount((BigDecimal)list.get(i).get(4));
					contract.setBalance((BigDecimal)list.get(i).get(5));
					rs.add(contract);
				}
				return rs;
			}
		return null;
	}
	
	/**
	 * 获取合同的保证金
	 */
	protected ContractVO getContractMarginMoneyInfo(ContractVO contract) throws BfpException {
		   if(contract!=null){
			    // Same service and row layout as the collection form, but only the first row is
			    // read and copied into a new ContractVO.
			    List<List<Object>> list = (List<List<Object>>) InvokeCtrlService("getContractMarginMoneyInfoList", new Object[]{contract}, new Class[]{ContractVO.class});
				if(list!=null&&!list.isEmpty()){
						ContractVO _contract =  new ContractVO();
						_contract.setOid((String)list.get(0).get(0));
						_contract.setMarginMoney((BigDecimal)list.get(0).get(1));
						_contract.setApplySumPayment((BigDecimal)list.get(0).get(2));
						_contract.setPaidAmount((BigDecimal)list.get(0).get(3));
						_contract.setChargeSumAmount((BigDecimal)list.get(0).get(4));
						_contract.setBalance((BigDecimal)list.get(0).get(5));
					return _contract;
				}
			    return null;
		   }
		return null;
	}

	/**
	 * 付款计划有效数据
	 * @throws BfpException 
	 */
	protected List<ContractPaymentPlanVVO> getPaymentPlanList(ContractVO contract) throws BfpException {
		try {
			if (contract == null){
				return null;
			}
			BigDecimal paymentPlanAmount = BigDecimal.ZERO;
			BigDecimal paidupAmount = BigDecimal.ZERO;
			BigDecimal unPaidupAmount = BigDecimal.ZERO;

			// The cache key is the oid text followed by allPaymentPlanList, so each contract has
			// its own cached plans; String.valueOf turns a null oid into the text null.
			List<ContractPaymentPlanVVO> allPaymentPlanList = (List<ContractPaymentPlanVVO>)
				getBfpActivityContext().get(new StringBuilder(String.valueOf(contract.getOid())).append("allPaymentPlanList").toString());
			// Plans already cached for this contract are summed again, so the page totals are
			// re-published on each call.
			if(allPaymentPlanList != null && !allPaymentPlanList.isEmpty()){
				for(int i = 0 ; i < allPaymentPlanList.size();i++){
					ContractPaymentPlanVVO _plan = allPaymentPlanList.get(i);

					paymentPlanAmount = paymentPlanAmount.add(_plan.getPaymentPlanOAmount());
					paidupAmount = paidupAmount.add(_plan.getPaidupOAmount());
					unPaidupAmount = paymentPlanAmount.subtract(paidupAmount);
				}

				String settings = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");
				boolean isCurrentPage = true;
				if(!StringUtils.isEmpty(settings)){
					isCurrentPage = Boolean.parseBoolean(settings);
				    addInitData("paymentplanShowPayment",isCurrentPage);
				}

			    addInitData("paymentPlanAmount",formatToString(paymentPlanAmount,null,(short)7));
			
			    addInitData("paidupAmount",formatToString(paidupAmount,null,(short)7));
				
			    addInitData("unPaidupAmount",formatToString(unPaidupAmount,null,(short)7));

				return allPaymentPlanList;
			}

			// Only offset=false plans are fetched and cached, and only when the list is not empty.
			allPaymentPlanList = getContractPaymentInfoList(contract,false);
			if(allPaymentPlanList == null || allPaymentPlanList.isEmpty()){
				return null;
			}
			
			getBfpActivityContext().put(new StringBuilder(String.valueOf(contract.getOid())).append("allPaymentPlanList").toString(), allPaymentPlanList);
			
			return allPaymentPlanList;
		} catch (EvalError e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Not cached: each call invokes findAllAlterationList. constructMultiTabTitle and
	 * getLineAlterationSumAmount both read changes this way.
	 */
	protected List<ContractAlterationVVO> getAlterationList(ContractVO contract) throws BfpException{
		if (contract == null){
			return null;
		}
		
		return (List<ContractAlterationVVO>)InvokeCtrlService("findAllAlterationList",
                new Object[]{contract}, new Class[]{ContractVO.class});

	}
	
	/**
	 * 由于合同中的列表不是每次都需要计算出来，所以将其缓存起来
	 */
	public List getAllContractClarificationList(ContractVO contractVO)throws BfpException {
		if(contractVO == null){
			return null;
		}
		List<ContractClarificationVVO> allContractClarificationList = (List)getBfpActivityContext()
                .get(new StringBuilder(String.valueOf(contractVO.getOid())).append("allContractClarificationList")
                        .toString());
		if(allContractClarificationList == null){
			List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractClarificationVVO> rs = (List<ContractClarificationVVO>) InvokeCtrlService("findAllContractClarificationList", paramList);
			// An empty service result is cached as null, so it is fetched again each call.
			if(rs!=null&&!rs.isEmpty()){
				allContractClarificationList = rs ;
			}
			
			// Cached per contract under the oid followed by allContractClarificationList.
			getBfpActivityContext().put(new StringBuilder(String.valueOf(contractVO.getOid())).append("allContractClarificationList").toString(), allContractClarificationList);
		}
		
		return allContractClarificationList;
	}
	
	/**
	 *获取当前合同所有的扣款记录单
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public List getAllContractChargeList(ContractVO contractVO) throws BfpException{
		if(contractVO == null){
			return null;
		}
		List<ContractChargeVO> allContractChargeList = (List)getBfpActivityContext()
                .get(new StringBuilder(String.valueOf(contractVO.getOid())).append("allContractChargeList")
                        .toString());
		if(allContractChargeList == null){
			List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			// On a cache miss each charge record costs two lookups: the paid-total service for its
			// received money and a SQL sum for its returned money.
			List<ContractChargeVO> rs = (List<ContractChargeVO>) InvokeCtrlService("findAllContractChargeList", paramList);
			if(rs!=null&&!rs.isEmpty()){
				for(ContractChargeVO chargeVO:rs){
					// The paid amount is negated into the received money.
					chargeVO.setReceivedMoney(getPaidupAmount(chargeVO).negate());
					chargeVO.setReturnedMoney(getReturnedMoney(chargeVO));
				}
				allContractChargeList = rs ;
			}

			List<ServiceParam> paramList2 = new org.apache.axis.server.ParamList();
			ServiceParam param2 = new ServiceParam(contractVO, ContractVO.class);
			paramList2.add(param2);
			// Appends rows whose charge-back status is 3, labelled as a retention deduction. Row
			// columns: 0 voucher id, 1 timestamp, 2 staff name, 3 charge, 4 received.
			param2 = new ServiceParam("3", String.class);//只查询状态为3的扣款记录
			paramList2.add(param2);
			// This query runs whether or not the first one found charges. Its rows are appended as
			// new ContractChargeVO objects built only from the five columns, without an oid.
			List rs2 = (List) InvokeCtrlService("getChargeBackByContract", paramList2);
			if(rs2!=null){
				if(allContractChargeList == null){
					allContractChargeList = new ArrayList<ContractChargeVO>();
				}
				for (int i = 0; i < rs2.size(); i++) {
					List list = (List) rs2.get(i);
					if(list != null && list.size() > 0){
						ContractChargeVO reduce = new ContractChargeVO();
						reduce.setVoucherID((String) list.get(0));
						try {
							// On a parse failure the charge date stays unset; the exception is
							// printed and the row is still added.
							reduce.setChargeDate(parseDateFromTimeStamp((Timestamp)list.get(1)));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						
						DeductTypeVO deductType = new DeductTypeVO();
						deductType.setName("扣质保金");
						reduce.setDeductType(deductType);
						
						StaffVO staff = new StaffVO();
						staff.setName((String) list.get(2));
						reduce.setChargeMan(staff);
						
						reduce.setChargeMoney((BigDecimal)list.get(3));
						reduce.setReceivedMoney((BigDecimal)list.get(4));
						allContractChargeList.add(reduce);
					}
				}
			}
			
			// When both queries give nothing, null is cached and the next call queries again.
			getBfpActivityContext().put(new StringBuilder(String.valueOf(contractVO.getOid())).append("allContractChargeList").toString(), allContractChargeList);
		}
		
		return allContractChargeList;
	}
	private Date parseDateFromTimeStamp(Timestamp stamp) throws ParseException{
		// Each call makes its own SimpleDateFormat, since that class is not thread-safe and a
		// shared one could mix up concurrent requests.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date uDate = new java.util.Date(stamp.getTime());
		// Drops the time of day by formatting as yyyy-MM-dd and parsing the result back.
		return new Date(sdf.parse(sdf.format(uDate)).getTime());
	}

	public List getAllExecuteReportList(ContractVO contractVO)
			throws BfpException {
		if(contractVO == null){
			return null;
		}
		List<ContractExecuteReportVO> allExecuteReportList = (List)getBfpActivityContext()
                .get(new StringBuilder(String.valueOf(contractVO.getOid())).append("allExecuteReportList")
                        .toString());
		if(allExecuteReportList == null){
			// Starting from an empty list means an empty or null service result is cached as an
			// empty list and not fetched again, unlike the charge and clarification caches.
			allExecuteReportList = new ArrayList<ContractExecuteReportVO>();
			List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractExecuteReportVO> rs = (List<ContractExecuteReportVO>) InvokeCtrlService("findAllExecuteReportList", paramList);
			if(rs!=null&&!rs.isEmpty()){
				allExecuteReportList = rs ;
			}
			
			getBfpActivityContext().put(new StringBuilder(String.valueOf(contractVO.getOid())).append("allExecuteReportList").toString(), allExecuteReportList);
		}
		
		return allExecuteReportList;
	}

	public List getAllAlterationList(ContractVO contractVO)
			throws BfpException {
		if(contractVO == null){
			return null;
		}
		List allAlterationList = (List)getBfpActivityContext()
                .get(new StringBuilder(String.valueOf(contractVO.getOid())).append("allAlterationList")
                        .toString());
		if(allAlterationList == null){
			List paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractAlterationVVO> rs = (List<ContractAlterationVVO>) InvokeCtrlService("findAlterVByContract", paramList);
			// An empty result is cached as null and so fetched again. This list comes from
			// findAlterVByContract and is separate from the one getAlterationList returns.
			if(rs!=null&&!rs.isEmpty()){
				allAlterationList = rs ;
			}
			
			getBfpActivityContext().put(new StringBuilder(String.valueOf(contractVO.getOid())).append("allAlterationList").toString(), allAlterationList);
		}
		
		return allAlterationList;
	}

	public List getValidPaymentPlanList(ContractVO contract) throws BfpException{
		List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		param = new ServiceParam();
		// The second parameter is status 3, sent as a primitive short alongside the contract.
		param.setParam((short)3);
		param.setParamType(short.class);
		paramList.add(param);
		return (List) InvokeCtrlService("getPaymentPlanList", paramList);
	}

	@SuppressWarnings("unchecked")
	public ContractSettlementVVO getSettlementByContract(ContractVO contract) throws BfpException{
		List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		
		return (ContractSettlementVVO)InvokeCtrlService("getSettlementByContract",paramList);
	}
  
	//供货材料商列表
	
	public List getSupplyMaterialslist(ContractVO contract) throws BfpException {
		List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		// This parameter has no type set, unlike the other service parameters here.
		paramList.add(param);
 
		List list = (List) InvokeCtrlService("getSupplyByContract", paramList);
		return list;
	}
	
	@SuppressWarnings("unchecked")
	public List getSettlementByContract(ContractVO contract, int type) throws BfpException {
		List<ServiceParam> paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		// The type goes as a primitive int; constructMultiTabTitle passes 0. The single-object
		// overload above calls the same service code with the contract alone and returns one
		// settlement.
		paramList.add(new ServiceParam(type, int.class));

		List list = (List) InvokeCtrlService("getSettlementByContract", paramList);
		
		return list;
	}

	/**
	 * Sums one field over the contract's status-3 settlements: settlementMoney sums settlement
	 * money, partASupplyAmount sums the party A supply amount, and any other type leaves zero.
	 * Null values count as zero. Example: settlements of 800 and null with type settlementMoney
	 * give 800.
	 */
	public BigDecimal getContractSettlementsByContract(ContractVO contract,String type) throws BfpException {
		BigDecimal result = BigDecimal.ZERO;
		List list =getContractSettlementsByContract(contract);
		if (list != null && !list.isEmpty()) {
			for (Iterator it = list.iterator(); it.hasNext();) {
				ContractSettlementVVO v = (ContractSettlementVVO) it.next();
				if (StringUtils.isNotEmpty(type) && "settlementMoney".equals(type)) {
					BigDecimal settlementmoney = v.getSettlementMoney() == null ? BigDecimal.ZERO : v.getSettlementMoney();
					result = result.add(settlementmoney);
				} else if (StringUtils.isNotEmpty(type) && "partASupplyAmount".equals(type)) {
					BigDecimal PartASupplyAmount = v.getPartASupplyAmount() == null ? BigDecimal.ZERO : v.getPartASupplyAmount();
					result = result.add(PartASupplyAmount);
				}
			}
			return result;
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	public List getContractSettlementsByContract(ContractVO contract) throws BfpException{
		// Uses the six-argument findByProperties, not the three-argument one below: contract and
		// status must equal the contract and 3, ordered by voucherDate with order code 1.
		List list=findByProperties(new ContractSettlementVVO().getMClassValueObjectCode(),
				new String[]{"contract","status",}, new Object[]{contract,new Short((short)3)}, null, new String[] { "voucherDate" },new short[]{1});
		return list;
	}
	/**
	 * 由于合同中的列表不是每次都需要计算出来，所以将其缓存起来，
	 * 注意：为了方便显示，此处会设置结果中的状态名称和结算类型
	 */
	@SuppressWarnings("unchecked")
	public List getProgressSettlementList(ContractVO contract) throws  BfpException{
		if (contract == null)
			return null;

		List allProgressSettlementList = (List)getBfpActivityContext()
                .get(new StringBuilder(String.valueOf(contract.getOid())).append("allProgressSettlementList")
                        .toString());
		
		// On a miss the service list is decorated and cached; an empty result is cached as null
		// and so fetched again next time.
		if(allProgressSettlementList == null){
			List paramList = new org.apache.axis.server.ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractProgressSettlementVO> rs = (List<ContractProgressSettlementVO>) InvokeCtrlService("getProgressSettlementList", paramList);
			if(rs!=null&&!rs.isEmpty()){
				allProgressSettlementList = rs;

				for(int i=0; i< allProgressSettlementList.size();i++){
					ContractProgressSettlementVO _progressSettlement = (ContractProgressSettlementVO)allProgressSettlementList.get(i);
					// Status names come from StatusCon for each row's status, and the rows are
					// changed in place before they are cached.
					_progressSettlement.setStatusName(StatusCon.getName(_progressSettlement.getStatus()));
					// Every row gets settlement type 1 for display.
					_progressSettlement.setSettlementType(settlementTypeCon.getName((short)1));
				}
			}
			getBfpActivityContext().put(new StringBuilder(String.valueOf(contract.getOid())).append("allProgressSettlementList").toString(), allProgressSettlementList);
		}
		
		return allProgressSettlementList;
	}
	
	public List findProgressSettlementByContract(ContractVO contract) throws  BfpException{
		if(contract == null){
			return null;
		}
		// Rebuilt on every call: the product lines of all settlements are flattened into one list,
		// counts are rescaled to each unit's precision, and the list is sorted. The result is also
		// stored under the oid plus _progressSettlementProductList.
		List progressSettlementProductList = new ArrayList();
		List paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		List<ContractProgressSettlementVO> settles = (List<ContractProgressSettlementVO>) InvokeCtrlService("findProgressSettlementByContract", paramList);
		if(settles != null && !settles.isEmpty()){
			for(int i = 0; i<settles.size();i++){
				ContractProgressSettlementVO settle = settles.get(i);
				if(settle != null && settle.getContractProgressSettleProductLine() != null && !settle.getContractProgressSettleProductLine().isEmpty()){
					progressSettlementProductList.addAll(settle.getContractProgressSettleProductLine());
				}
			}
			//需要根据单位的规格对数值进行设置
			Map map = getUnitScaleMap();
			// One query loads every measure unit's scale, keyed by unit oid; each value is cast to
			// Integer when used.
			for(int i = 0;i< progressSettlementProductList.size();i++){
				ContractProgressSettleProductLineVO detail = (ContractProgressSettleProductLineVO)progressSettlementProductList.get(i);
				// Every line's unit is read, and lines whose unit is missing from the map keep
				// their count. Example: count 2.345 with unit scale 2 becomes 2.35.
				Object scale = map.get(detail.getUnit().getOid());
				if(scale != null){
					// Counts are rescaled to the unit's precision, rounding half up.
					detail.setCount(detail.getCount().setScale((Integer)scale, BigDecimal.ROUND_HALF_UP));
				}
			}
			//按日期倒序、单号、产品名称排序
			Collections.sort(progressSettlementProductList,
				new Comparator() {   
		          public int compare(Object o1, Object o2) { 
		        	  // Sorts by voucher date descending, then voucher id ascending, then product
		        	  // name. Null dates or ids fail here.
		        	  int j = ((ContractProgressSettleProductLineVO) o1).getParent().getVoucherDate().compareTo(((ContractProgressSettleProductLineVO) o2).getParent().getVoucherDate());
		              if (j != 0) {   
		                   return -j;   
		              } 
		              j = ((ContractProgressSettleProductLineVO) o1).getParent().getVoucherID().compareTo(((ContractProgressSettleProductLineVO) o2).getParent().getVoucherID());
		              if(j != 0) {
		            	  return j;
		              }
		              return ((ContractProgressSettleProductLineVO) o1).getProduct().getName().compareTo(((ContractProgressSettleProductLineVO) o2).getProduct().getName());
		          }   
			});
		}
		// Stored even when empty; this method writes the entry but does not read it back.
		getBfpActivityContext().put(new StringBuilder(String.valueOf(contract.getOid())).append("_progressSettlementProductList").toString(), progressSettlementProductList);
		return progressSettlementProductList;
		
	}
	public List getStuffDeviceOrderProductList(ContractVO contract) throws BfpException{
		if(contract == null){
			return null;
		}
		List stuffDeviceOrderProductList = new ArrayList();
		List paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		// Same flatten, rescale and sort steps as the progress list, applied to order detail lines
		// and their amount field.
		List<StuffDeviceOrderVO> orders = (List<StuffDeviceOrderVO>) InvokeCtrlService("findStuffDeviceOrderByContract", paramList);
		if(orders != null && !orders.isEmpty()){
			for(int i = 0 ;i < orders.size();i++){
				StuffDeviceOrderVO order = orders.get(i);
				if(order != null && order.getStuffDeviceOrderDetail() !=null && !order.getStuffDeviceOrderDetail().isEmpty()){
					stuffDeviceOrderProductList.addAll(order.getStuffDeviceOrderDetail());
				}
			}
			//设置数值为含多少位小数
			Map map = getUnitScaleMap();
			for(int i = 0;i< stuffDeviceOrderProductList.size();i++){
				StuffDeviceOrderDetailVO detail = (StuffDeviceOrderDetailVO)stuffDeviceOrderProductList.get(i);
				Object scale = map.get(detail.getUnit().getOid());
				// Example: amount 10.5 with unit scale 0 becomes 11.
				if(scale != null){
					detail.setAmount(detail.getAmount().setScale((Integer)scale, BigDecimal.ROUND_HALF_UP));
				}
			}
			//排序
			Collections.sort(stuffDeviceOrderProductList,
				new Comparator() {   
		          public int compare(Object o1, Object o2) { 
		        	  Date d1 = ((StuffDeviceOrderDetailVO) o1).getParent().getOrderDate();
		        	  Date d2 = ((StuffDeviceOrderDetailVO) o2).getParent().getOrderDate();
		        	  // A null order date counts as epoch 0 and a null id or name as "", so these
		        	  // rows sort last by date.
		        	  d1 = (d1 == null ? new Date(0) : d1);
		        	  d2 = (d2 == null ? new Date(0) : d2);
		        	  int j = d1.compareTo(d2);
		              if (j != 0) {   
		                   return -j;   
		              } 
		              String voucherID1 = ((StuffDeviceOrderDetailVO) o1).getParent().getVoucherID();
		              String voucherID2 = ((StuffDeviceOrderDetailVO) o2).getParent().getVoucherID(); 
		              voucherID1 = (voucherID1 == null ? "" : voucherID1);
		              voucherID2 = (voucherID2 == null ? "" : voucherID2);
		              int i = voucherID1.compareTo(voucherID2);
		              if(i != 0){
		            	  return i;
		              }
		             // The supply name falls back to "" when the supply item or its name is null,
		             // so such lines sort first among lines with the same date and voucher.
		             String supplyName1 =((StuffDeviceOrderDetailVO) o1).getSupplyName()== null?"":((StuffDeviceOrderDetailVO) o1).getSupplyName().getName();
		             String supplyName2 = ((StuffDeviceOrderDetailVO) o2).getSupplyName() == null?"":((StuffDeviceOrderDetailVO) o2).getSupplyName().getName();
		             supplyName1 = (supplyName1 == null ? "" : supplyName1);
		             supplyName2 = (supplyName2 == null ? "" : supplyName2);
		             return supplyName1.compareTo(supplyName2);
		          } 
			});
		}
		// Unlike the progress and check lists, this list is not stored in the activity context.
		return stuffDeviceOrderProductList;
	}
	public List getStuffDeviceCheckProductList(ContractVO contract) throws BfpException{
		if(contract == null){
			return null;
		}
		List stuffDeviceCheckProductList = new ArrayList();
		List paramList = new org.apache.axis.server.ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		List<StuffDeviceCheckVO> checks = (List<StuffDeviceCheckVO>) InvokeCtrlService("findStuffDeviceCheckByContract", paramList);
		if(checks != null && !checks.isEmpty()){
			for(int j=0;j<checks.size();j++){
				StuffDeviceCheckVO check = checks.get(j);
				if(check != null && check.getStuffDeviceCheckDetail() != null && !check.getStuffDeviceCheckDetail().isEmpty()){
					stuffDeviceCheckProductList.addAll(check.getStuffDeviceCheckDetail());
				}
			}
			//需要根据单位的规格对数值进行设置
			Map map = getUnitScaleMap();
			for(int i = 0;i< stuffDeviceCheckProductList.size();i++){
				StuffDeviceCheckDetailVO detail = (StuffDeviceCheckDetailVO)stuffDeviceCheckProductList.get(i);
				Object scale = map.get(detail.getUnit().getOid());
				if(scale != null){
					detail.setCheckAmount(detail.getCheckAmount().setScale((Integer)scale, BigDecimal.ROUND_HALF_UP));
				}
			}
			Collections.sort(stuffDeviceCheckProductList,
				new Comparator() {   
		          public int compare(Object o1, Object o2) { 
		        	  // Sorts newest arrival date first, then voucher id ascending, then supply
		        	  // name.
		        	  int j = ((StuffDeviceCheckDetailVO) o1).getParent().getArriveDate().compareTo(((StuffDeviceCheckDetailVO) o2).getParent().getArriveDate());
		              if (j != 0) {   
		                   return -j;   
		              } 
		              int i = ((StuffDeviceCheckDetailVO) o1).getParent().getVoucherID().compareTo(((StuffDeviceCheckDetailVO) o2).getParent().getVoucherID());
		              if(i != 0){
		            	  return i;
		              }
		              return ((StuffDeviceCheckDetailVO) o1).getSupplyName().getName().compareTo(((StuffDeviceCheckDetailVO) o2).getSupplyName().getName());
		          }   
			});
		}
		// Stored in the context under the oid plus _stuffDeviceCheckProductList, even when empty.
		getBfpActivityContext().put(new StringBuilder(String.valueOf(contract.getOid())).append("_stuffDeviceCheckProductList").toString(), stuffDeviceCheckProductList);
		return stuffDeviceCheckProductList;
	}
	/**
	 * 计量单位及其精度的XML
	 */
	public Object getUnitScaleXMl() throws BfpException{
		// Builds a Units element with one Unit child per measure unit, holding the oid as text and
		// code, name and scale as attributes. It is returned as a tab-indented XML string declared
		// as UTF-8.
		Element units = new Element("Units");
		String sql = "SELECT fOid,fCode,fName,FSCALE FROM dbo.TMEASUREUNIT";
		List<List<Object>> list = (List<List<Object>>) findListBySQL(sql);
		for(int i=0;i<list.size();i++){
			Element measureUnits = new Element("Unit");
			measureUnits.addContent(new Text((String)list.get(i).get(0)));
			measureUnits.setAttribute("code",(String)list.get(i).get(1));
			measureUnits.setAttribute("name",(String)list.get(i).get(2));
			// A null scale becomes the text null in the attribute.
			measureUnits.setAttribute("scale",String.valueOf((Number)list.get(i).get(3)));
			units.addContent(measureUnits);
		}
		Format format = Format.getPrettyFormat();
		format.setEncoding("UTF-8");// 设置xml文件的字符为UTF-8，解决中文问题
		format.setIndent("\t"); // 设置xml节点的缩进方式

		XMLOutputter XMLOut = new XMLOutputter(format);
		
		return XMLOut.outputString(units);
	}

	public Map getUnitScaleMap() throws BfpException {
		Map map = new HashMap();
		String sql = "SELECT fOid,FSCALE FROM dbo.TMEASUREUNIT";
		List<List<Object>> list = (List<List<Object>>) findListBySQL(sql);
		for (int i = 0; i < list.size(); i++) {
			// Keys are unit oids and values the raw scale column, so callers cast them to Integer
			// before use.
			map.put(list.get(i).get(0), list.get(i).get(1));
		}
		return map;
	}

	public void checkContractStatus(ContractVO contract, short contractStatus, boolean containsProcress) throws BfpException{
		//合同状态校验
	    if(contract != null && contract.getOid() != null){
			// Throws only when the service reports the status and the code is 1 (settled) or 2
			// (terminated).
			boolean status = (Boolean) InvokeCtrlService("checkContractStatus",
	                new Object[] { contract ,contractStatus,containsProcress},
	                new Class[] { ContractVO.class ,short.class,boolean.class});
			// The service result is unboxed, so it must be a Boolean. Codes other than 1 and 2
			// never throw, even when it is true.
			if(status){
				switch (contractStatus) {
					case 1:
						throw new BfpException("该合同已被结算，请核实！");
					case 2:
						throw new BfpException("该合同已被终止，请核实");
				}
		
			}
	    }
	}
	
	public String constructMultiTabTitle(ContractVO contract)
			throws BfpException, EvalError {
		// Each non-empty related list adds its tab name with a leading comma, in fixed order:
		// charges, changes, progress settlements, settlements, payment plans, execution reports,
		// clarifications. Example: with only charges and plans the result is ",扣款记录,付款申请记录".
		StringBuilder titles = new StringBuilder();
		//扣款记录
		List charges = getAllContractChargeList(contract);
		if(charges != null && !charges.isEmpty()){
			titles.append(",扣款记录");
			addInitData("charges", true);
			// Each list is flagged with addInitData and stored in the context under its name plus
			// List, with its columns under its name plus Title.
			getBfpActivityContext().put("chargesList", charges);
			getBfpActivityContext().put("chargesTitle",getAllContractChargeTitle());
		}
		//变更记录
		List alterations = getAlterationList(contract);
		if(alterations != null && !alterations.isEmpty()){
			titles.append(",变更记录");
			addInitData("alterations", true);
			getBfpActivityContext().put("alterationsList", alterations);
			getBfpActivityContext().put("alterationsTitle",getAlterationTitle());
		}
		//进度结算记录
		List progressSettlement = getProgressSettlementList(contract);
		if(progressSettlement != null && !progressSettlement.isEmpty()){
			titles.append(",进度结算记录");
			addInitData("progressSettlement", true);
			getBfpActivityContext().put("progressSettlementList", progressSettlement);
			getBfpActivityContext().put("progressSettlementTitle", getProgressSettlementTitle());
		}
		//结算记录
		List settlementlist = getSettlementByContract(contract,0);
		if(settlementlist != null && !settlementlist.isEmpty()){
			titles.append(",结算记录");
			addInitData("settlementlist", true);
			getBfpActivityContext().put("settlementlistList", settlementlist);
			getBfpActivityContext().put("settlementlistTitle", getSettlementlistTitle());
		}
		//付款申请记录
		List plans = getPaymentPlanList(contract);
		// Reading plans here also pushes the plan totals to the page.
		if(plans != null && !plans.isEmpty()){
			titles.append(",付款申请记录");
			addInitData("plans", true);
			getBfpActivityContext().put("plansList", plans);
			getBfpActivityContext().put("plansTitle", getPaymentPlanTitle());
		}
		//执行汇报
		List reports = getAllExecuteReportList(contract);
		if(reports != null && !reports.isEmpty()){
			titles.append(",执行汇报");
			addInitData("reports", true);
			getBfpActivityContext().put("reportsList", reports);
			getBfpActivityContext().put("reportsTitle", getAllExecuteReportTitle());
		}
		//交底记录
		List clarifications = getAllContractClarificationList(contract);
		if(clarifications != null && !clarifications.isEmpty()){
			titles.append(",交底记录");
			addInitData("clarifications", true);
			getBfpActivityContext().put("clarificationsList", clarifications);
			getBfpActivityContext().put("clarificationsTitle", getAllContractClarificationTitle());
		}
		return titles.toString();
	}

	public List getPaymentPlanTitle() {
		// Columns for the plan tab; each name is a property path on the plan rows, and primary_oid
		// is hidden.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(80);
		titleList.add(tt);
		{
			// The status column gets the status property of getMClass(), the first one with that
			// code.
			if (getMClass().getMPropertyList() != null) {
				//增加状态格式
				for (Iterator it = getMClass().getMPropertyList().iterator(); it
						.hasNext();) {
					MProperty p = (MProperty) it.next();
					if ("status".equals(p.getCode())) {
						tt.setMProperty(p);
						break;
					}
				}
			}
		}
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("付款单号");
		tt.setWidth(180);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("paymentPlanDate");
		tt.setDisplay("应付日期");
		tt.setWidth(80);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("fundName.name");
		tt.setDisplay("款项名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("paymentPlanOAmount");
		tt.setDisplay("申请付款金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		//平台参数，在合同主页面和付款计划页面中，是否显示该三项金额
		String paymentplanShowPayment = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");
		// The paid and unpaid columns appear only when the parameter parses as true, in any letter
		// case; a missing parameter hides them.
		if(paymentplanShowPayment !=null && Boolean.parseBoolean(paymentplanShowPayment)){
			tt = new TableTitle();
			tt.setName("paidupOAmount");
			tt.setDisplay("已付金额");
			tt.setWidth(120);
			tt.setFormat("###,##0.00");
			titleList.add(tt);
			//未付款金额=申请付款额-已付款额
			tt = new TableTitle();
			tt.setName("unpaymentOAmount");
			// Unpaid is computed per row from the expression. Example: 1000 applied and 400 paid
			// shows 600.00.
			tt.setExpression("paymentPlanOAmount-paidupOAmount");
			tt.setDisplay("未付金额");
			tt.setWidth(120);
			tt.setFormat("###,##0.00");
			titleList.add(tt);
		}
		tt = new TableTitle();
		tt.setName("paymentRemark");
		tt.setDisplay("付款说明");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	public List getAllContractChargeTitle() {
		// Column names match ContractChargeVO properties; receivedMoney and returnedMoney are the
		// values filled in getAllContractChargeList.
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("扣款单号");
		tt.setWidth(180);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("chargeDate");
		tt.setDisplay("扣款日期");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("chargeName");
		tt.setDisplay("款项名称");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("chargeMan");
		tt.setDisplay("扣款人");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("chargeMoney");
		tt.setDisplay("扣款金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		// Received money is the negated paid total for charge records, or column 4 for the
		// appended status-3 rows.
		tt.setName("receivedMoney");
		tt.setDisplay("已收款金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("returnMan");//经办人
		tt.setDisplay("返还人");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("returnTime");//经办日期
		tt.setDisplay("返还时间");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("returnedMoney");
		tt.setDisplay("已返还金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		return titleList;
	}

	public List getAlterationTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("status");
		tt.setDisplay("状态");
		tt.setWidth(50);
		titleList.add(tt);
		{
			// Same status-column step as in getPaymentPlanTitle.
			if (getMClass().getMPropertyList() != null) {
				//增加状态格式
				for (Iterator it = getMClass().getMPropertyList().iterator(); it
						.hasNext();) {
					MProperty p = (MProperty) it.next();
					if ("status".equals(p.getCode())) {
						tt.setMProperty(p);
						break;
					}
				}
			}
		}
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("变更单号");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("type");
		tt.setDisplay("变更类型");
		tt.setWidth(60);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("originalAmount");
		tt.setDisplay("变更金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("presenter");
		tt.setDisplay("提出方");
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("gestor");
		tt.setDisplay("经办人");
		tt.setWidth(60);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("validDate");
		tt.setDisplay("生效日期");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("reasons");
		tt.setDisplay("变更说明");
		tt.setWidth(480);
		titleList.add(tt);
		return titleList;
	}

	public List getProgressSettlementTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		// statusName, not status, because getProgressSettlementList sets the name on each row.
		tt.setName("statusName");
		tt.setDisplay("状态");
		tt.setWidth(40);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("申请单号");
		tt.setWidth(130);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("申请日期");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("name");
		tt.setDisplay("进度结算名称");
		tt.setWidth(210);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementApplyMoney");
		tt.setDisplay("申请金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementMoney");
		tt.setDisplay("复核金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("pressContractMoney");
		tt.setDisplay("按合同应付款");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementman");
		tt.setDisplay("申请人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementDept");
		tt.setDisplay("申请部门");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("结算说明");
		tt.setWidth(250);
		titleList.add(tt);

		return titleList;
	}

	public List getSettlementlistTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		// Status and settlement type are read from each row's addInfo entries.
		tt.setName("addInfo.statusName");
		tt.setDisplay("状态");
		tt.setWidth(40);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("结算单号");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("结算日期");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("addInfo.settlementTypeName");
		tt.setDisplay("结算类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementMoney");
		tt.setDisplay("结算金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("settlementman");
		tt.setDisplay("结算人");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("setlementRemark");
		tt.setDisplay("结算说明");
		tt.setWidth(450);
		titleList.add(tt);

		return titleList;
	}

	public List getSupplyMaterialslistTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		// checkOid and orderOid are hidden like primary_oid, so they travel with each row without
		// showing.
		tt.setName("checkOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("orderOid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherId");
		tt.setDisplay("验收单号");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("supplyVoucherID");
		tt.setDisplay("采购单号");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("supplyName");
		tt.setDisplay("需求名称");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("constructionName");
		tt.setDisplay("施工单位");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("supplyId");
		tt.setDisplay("订货单号");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("voucherType");
		tt.setDisplay("订单类型");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("construction");
		tt.setDisplay("材料供应商");
		tt.setWidth(150);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("price");
		tt.setDisplay("材料金额");
		tt.setWidth(90);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(300);
		titleList.add(tt);

		return titleList;
	}

	public List getProgressSettlementProductTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		// The parent paths read the owning settlement's id and date, the same keys
		// findProgressSettlementByContract sorts by.
		tt.setName("parent.voucherID");
		tt.setDisplay("进度结算单号");
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("parent.voucherDate");
		tt.setDisplay("结算日期");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("product");
		tt.setDisplay("产品名称");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("specification");
		tt.setDisplay("规格型号");
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("unit");
		tt.setDisplay("计量单位");
		tt.setWidth(120);
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("unitPrice");
		tt.setDisplay("单价");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("count");
		tt.setDisplay("数量");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("totalPrice");
		tt.setDisplay("金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("说明");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}

	public List getAllExecuteReportTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("汇报单号");
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("reportType");
		tt.setDisplay("汇报类型");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("undertaker");
		tt.setDisplay("承办人");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("undertakeDate");
		tt.setDisplay("承办日期");
		tt.setWidth(80);
		// The undertake date column uses the yyyy-MM-dd pattern.
		tt.setFormat("yyyy-MM-dd");
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("reportDisputeRemark");
		tt.setDisplay("汇报及争议内容");
		tt.setWidth(200);
		titleList.add(tt);

		return titleList;
	}

	public List getAllContractClarificationTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		// Columns for the clarification tab, filled from getAllContractClarificationList.
		tt = new TableTitle();
		tt.setName("voucherID");
		tt.setDisplay("交底单号");
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("voucherDate");
		tt.setDisplay("交底日期");
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("title");
		tt.setDisplay("交底主题");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("compere");
		tt.setDisplay("主持人");
		tt.setWidth(120);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("address");
		tt.setDisplay("交底地址");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("content");
		tt.setDisplay("交底内容");
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}
	public List getStuffDeviceOrderProductTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("parent.voucherID");
		tt.setDisplay("订货单号");
		tt.setWidth(180);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("parent.orderDate");
		tt.setDisplay("订货日期");
		tt.setWidth(80);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("supplyName.name");
		tt.setDisplay("产品名称");
		tt.setWidth(180);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("standard");
		tt.setDisplay("规格型号");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("unit.name");
		tt.setDisplay("计量单位");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("price");
		tt.setDisplay("单价");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		
		// The quantity has no format, so it shows the amount as rescaled to the unit's precision
		// in getStuffDeviceOrderProductList.
		tt = new TableTitle();
		tt.setName("amount");
		tt.setDisplay("数量");
		tt.setWidth(120);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("total");
		tt.setDisplay("金额");
		tt.setWidth(120);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}
	
	public List getStuffDeviceCheckProductTitle() {
		List titleList = new ArrayList();
		TableTitle tt = new TableTitle();
		tt.setName("primary_oid");
		tt.setDisplay("hidden");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("parent.voucherID");
		tt.setDisplay("验收单号");
		tt.setWidth(180);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("parent.arriveDate");
		tt.setDisplay("验收日期");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("supplyName.name");
		tt.setDisplay("产品名称");
		tt.setWidth(180);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("standard");
		tt.setDisplay("规格型号");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("unit.name");
		tt.setDisplay("计量单位");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("price");
		tt.setDisplay("单价");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		
		tt = new TableTitle();
		// Likewise the check quantity shows as rescaled in getStuffDeviceCheckProductList.
		tt.setName("checkAmount");
		tt.setDisplay("数量");
		tt.setWidth(100);
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("totalMoney");
		tt.setDisplay("金额");
		tt.setWidth(100);
		tt.setFormat("###,##0.00");
		titleList.add(tt);
		
		tt = new TableTitle();
		tt.setName("remark");
		tt.setDisplay("备注");
		tt.setWidth(200);
		titleList.add(tt);
		return titleList;
	}
	
	/**
	 * 格式化金额
	 * @param expression 待格式化的金额
	 * @param format 如果没有任何说明，则按下面类型进行特殊处理
	 * @param modelDataTypeCon 使用DataTypeCon
	 * @return 格式化后的字符串
	 */
	public String formatToString(BigDecimal expression,String format, short modelDataTypeCon) throws BfpException, EvalError{
		//未定义格式时使用默认格式
		if (StringUtils.isEmpty(format) && modelDataTypeCon == 7){
			// Type 7 means money, and its default format has two decimals.
			format = "###,##0.00";//默认显示2位小数		
		}
		// Only type 7 yields text; any other type returns the empty string.
		String rs = "";
		switch (modelDataTypeCon) {
		case 7:
			BigDecimal amount = BigDecimal.ZERO;
			// Example: 1234567.891 formats as 1,234,567.89.
			rs= new DecimalFormat(format).format(expression);
			break;
		default:
			break;
		}
		return rs;
	}
	/**
	 * 格式化显示信息，表达式中的数据使用模版进行解析
	 * @param vo 如果不为空，则优先使用此vo对象进行处理，如果为空，则使用getValueObject()对象进行处理
	 * @param expression 不能为空
	 * @param format 如果没有任何说明，则按下面类型进行特殊处理
	 * @param modelDataTypeCon 使用DataTypeCon
	 * @return 格式化后的字符串
	 */
	public String formatToName(IBfpValueObject vo, String expression,String format, short modelDataTypeCon) throws BfpException, EvalError{
		//首先校验vo和定义是否为空
		if (vo == null) {
			// Without a vo the page's current value object is used, and null is returned when
			// there is none.
			if (getValueObject() == null)
				return null;
			else
				vo = getValueObject();
		}
		Object o =null;
		// For types other than 7 and 3 the property value is read first. A null value returns "".
		if(modelDataTypeCon!=7&&modelDataTypeCon!=3){
			o= BfpBeanUtils.getValueByProperty(vo, expression);
			if(o==null) return "";
		}
		//如果不定义格式，并且不是特殊类型直接返回
		if (StringUtils.isEmpty(format) && modelDataTypeCon!=0&& modelDataTypeCon!=7&&modelDataTypeCon!=3)
			return o.toString();

		// Reaching this point with no format means type 0, 3 or 7: types 1, 2, 4, 5 and 6 without
		// a format have already returned the raw value's text, so their cases below run only with
		// a format.
		if (StringUtils.isEmpty(format) && modelDataTypeCon == 7){
			format = "###,##0.00";//默认显示2位小数		
		}
		String rs = "";
		switch (modelDataTypeCon) {
		case 0:
			String property = expression;
			// Only the last segment of a dotted path names the property. Example: parent.status
			// looks up status.
			if(property.indexOf(".")>-1){
				property = property.substring(property
					.lastIndexOf(".") + 1);
			}
			//根据property在属性列表中查找枚举值名称
			List li = vo.getMClass().getMPropertyList();
			// The enumeration is looked up on the value object's own class, checking every
			// property whose code equals the name.
			if(li!=null&&li.size()>0){
				for (int i = 0; i < li.size(); i++) {
					MProperty mproperty = (MProperty)li.get(i);
					if (mproperty != null
							&& mproperty.getCode() != null
							&& mproperty.getCode().equals(
									property)
							&& mproperty != null
							&& mproperty.getMDataType() != null
							&& mproperty.getMDataType()
									.getMEnumerationType() != null) {
						List l = mproperty.getMDataType()
								.getMEnumerationType()
								.getMEnumerationLiteralList();
						if (l != null) {
							for (int j = 0; j < l.size(); j++) {
								MEnumerationLiteral m = (MEnumerationLiteral) l
										.get(j);
								// The enum literal's name is the one whose id equals the short
								// value; the last match wins.
								short value = (Short) o;
								if (value == m.getId()) {
									rs = m.getName();
								}
							}
						}
					}
				}
			}
			break;
		case 1:
		case 7:
			// Types 1 and 7 share the arithmetic path; with no format, type 7 uses the two-decimal
			// default set above.
			Interpreter interpreter = new Interpreter();
			BigDecimal amount = BigDecimal.ZERO;
			if(expression.contains("+")||expression.contains("-")||expression.contains("*")||expression.contains("/")){
				// Every character that is not a letter, '|', '^' or '.' becomes a comma, which
				// leaves the property paths. Each path is replaced by its value, and BeanShell
				// evaluates the result.
				String tempexpression = expression.replaceAll("[^a-zA-Z|^.]", ",");//保留自定义模型名称，去掉前缀
				String[] codes = tempexpression.split(",");
				String newExpression = expression;
				// Example: amount-paid with amount 100 and paid 30 becomes 100-30, which BeanShell
				// evaluates to 70, shown as 70.00. Empty pieces left by runs of operators or
				// digits are skipped.
				for (String code : codes) {
					if ("".equals(code))
						continue;

					BigDecimal tempAmount = BigDecimal.ZERO;
					if (code.indexOf("model.") >= 0)
						tempAmount = (BigDecimal) findValue(code);
					else
					{
						tempAmount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, code);
					}
					// The lookarounds stop a code from matching inside a longer name, so paid is
					// not replaced inside paidTotal. Pattern.quote makes dots in paths literal,
					// and quoteReplacement keeps the value text literal.
					newExpression = newExpression.replaceAll("(?<![a-zA-Z|^.])" + Pattern.quote(code)
							+ "(?![a-zA-Z|^.])", Matcher.quoteReplacement(tempAmount.toString()));
				}
				// The BeanShell result is read as any Number.
				amount = new BigDecimal(((Number) interpreter.eval(newExpression)).doubleValue());
			}else{
				if (expression.indexOf("model.") >= 0){
					amount = (BigDecimal)findValue(expression);
				}else{
					amount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, expression);
				}
			}

			rs= new DecimalFormat(format).format(amount);
			break;
		case 2:
		case 6:
			// Types 2 and 6 pass the raw value to String.format. Example: %05d turns 42 into
			// 00042.
			rs = String.format(format, o);
			break;
		case 3:
			// Type 3 ignores the expression and shows 是 or 否 from the payment item's
			// buckle-in-advance flag; any other value object gives "".
			if(vo!=null&&vo instanceof ContractPaymentItemsVO){				
				ContractPaymentItemsVO itemsVO=(ContractPaymentItemsVO) vo;
				if(itemsVO!=null){
					if(itemsVO.isBuckleInAdvance()){
						rs="是";
					}else{
						rs="否";
					}
				}
			}
			break;
		case 4:
		case 5:
			// Types 4 and 5 cast the value to java.sql.Date, the Date imported here, and format it
			// with HDateTime.
			rs = HDateTime.format((Date) o, format);
			break;
		default:
			break;
		}
		return rs;

	}
	/**
	 * 格式化显示信息，表达式中的数据使用模版进行解析
	 * @param vo 如果不为空，则优先使用此vo对象进行处理，如果为空，则使用getValueObject()对象进行处理
	 * @param expression 不能为空
	 * @param format 如果没有任何说明，则按下面类型进行特殊处理
	 * @param modelDataTypeCon 使用DataTypeCon
	 * @return 格式化后的字符串
	 */
	public String formatToString(IBfpValueObject vo, String expression,String format, short modelDataTypeCon) throws BfpException, EvalError{
		// Same steps as formatToName apart from the enumeration lookup and type 3.
		if (vo == null) {
			if (getValueObject() == null)
				return null;
			else
				vo = getValueObject();
		}
		Object o =null;
		// In this overload only type 7 skips the property read first; type 3 has no case and gives
		// "".
		if(modelDataTypeCon!=7){
			o= BfpBeanUtils.getValueByProperty(vo, expression);
			if(o==null) return "";
		}
		//如果不定义格式，并且不是特殊类型直接返回
		if (StringUtils.isEmpty(format) && modelDataTypeCon!=0&& modelDataTypeCon!=7)
			return o.toString();

		if (StringUtils.isEmpty(format) && modelDataTypeCon == 7){
			format = "###,##0.00";//默认显示2位小数
		}
		String rs = "";
		switch (modelDataTypeCon) {
		case 0:
			// Same last-segment rule, but the enumeration comes from findValue on model.property
			// plus the name, so it is the page model's property rather than the value object's
			// class.
			String property = expression;
			if(property.indexOf(".")>-1){
				property = property.substring(property.lastIndexOf(".") + 1);
			}
			//从模型属性定义中取枚举值名称
			MProperty mproperty = (MProperty) findValue("model.property." + property);
			if (mproperty != null
					&& mproperty.getMDataType() != null
					&& mproperty.getMDataType().getMEnumerationType() != null) {
				List l = mproperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
				if (l != null) {
					for (int i = 0; i < l.size(); i++) {
						MEnumerationLiteral m = (MEnumerationLiteral) l.get(i);
						short value = (Short) o;
						if (value == m.getId()) {
							rs = m.getName();
						}
					}
				}
			}
			break;
		case 1:
		case 7:
			// Arithmetic path identical to formatToName's types 1 and 7.
			Interpreter interpreter = new Interpreter();
			BigDecimal amount = BigDecimal.ZERO;
			if(expression.contains("+")||expression.contains("-")||expression.contains("*")||expression.contains("/")){
				String tempexpression = expression.replaceAll("[^a-zA-Z|^.]", ",");//保留自定义模型名称，去掉前缀
				String[] codes = tempexpression.split(",");
				String newExpression = expression;
				for (String code : codes) {
					if ("".equals(code))
						continue;

					BigDecimal tempAmount = BigDecimal.ZERO;
					if (code.indexOf("model.") >= 0)
						tempAmount = (BigDecimal) findValue(code);
					else
						tempAmount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, code);
					newExpression = newExpression.replaceAll("(?<![a-zA-Z|^.])" + Pattern.quote(code)
							+ "(?![a-zA-Z|^.])", Matcher.quoteReplacement(tempAmount.toString()));
				}
				amount = new BigDecimal(((Number) interpreter.eval(newExpression)).doubleValue());
			}else{
				if (expression.indexOf("model.") >= 0){
					amount = (BigDecimal)findValue(expression);
				}else{
					amount = (BigDecimal) BfpBeanUtils.getValueByProperty(vo, expression);
				}
			}

			rs= new DecimalFormat(format).format(amount);
			break;
		case 2:
		case 6:
			rs = String.format(format, o);
			break;
		case 4:
		case 5:
			rs = HDateTime.format((Date) o, format);
			break;
		default:
			break;
		}
		return rs;
	}
	protected BfpException getBfpException(
			Collection bfpExceptions) throws BfpException{
		// Returns null for a null or empty collection; otherwise a BizException that is returned,
		// not thrown, so the caller decides whether to throw it.
		if(bfpExceptions!=null && !bfpExceptions.isEmpty()){
			String message = "";
			String remark = "";
			for (Iterator it = bfpExceptions.iterator(); it
					.hasNext();) {
				BfpException bfpException = (BfpException) it.next();
				// Messages are joined with a literal backslash-n, with double quotes changed to
				// single ones. The last two characters are cut off.
				message+=bfpException.getMessage().replaceAll("\"", "'")+"\\n";
				remark += bfpException.getRemark() + "\\n";
			}
			// Cutting two characters removes the last literal backslash-n. Example: messages A and
			// B give A, a backslash-n, then B.
			BizException bizException = new BizException(message.substring(0,message.length()-2));
			// The remarks keep their trailing backslash-n.
			bizException.setRemark(remark);
			return bizException;
		}
		return null;
	}

	public Object InvokeCtrlService(String serviceCode,Object[] params,Class[] paramTypes) throws BfpException{
		// Array form of the service call: each value is wrapped with the type at the same index,
		// then the list form is called.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = null;
		// params and paramTypes are paired by index and must have the same length.
		for(int i=0;i<params.length;i++){
			param = new ServiceParam();
			param.setParam(params[i]);
			param.setParamType(paramTypes[i]);
			paramList.add(param);
		}
		
		return InvokeCtrlService(serviceCode,paramList);
	}
	public List findListBySQL(String sql) throws  BfpException{
		// Sends the SQL text as the only parameter of the guidefindbysql service; callers treat
		// the result as a list of rows, each a list of columns.
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(sql);
		param.setParamType(String.class);
		paramList.add(param);
		return (List) getServiceInvoker().servcieInvoker(null,"guidefindbysql", paramList);
	}
	
	public BfpValueObject findByPrimaryKey(String mClassCode,String oid) throws BfpException{
		// Looks up one object of the given model class by oid through the findByPrimaryKey
		// service.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		
		BfpValueObject result = (BfpValueObject) InvokeCtrlService("findByPrimaryKey",paramList);
		return result;
	}
	
	public List findByProperties(String mClassCode,String[] wherePropertyCodes,Object[] whereValues)throws BfpException{
		// The i-th property code is matched with the i-th value; both arrays go to the service as
		// they are.
		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		param.setParam(mClassCode);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(wherePropertyCodes);
		param.setParamType(String[].class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(whereValues);
		param.setParamType(Object[].class);
		paramList.add(param);
		
		List result = (List) InvokeCtrlService("findByProperties",paramList);
		return result;
	}
	
	/**
	 * 合同的权限过滤
	 */
	public String getContractAuthorization(){
		// Builds a query-language filter over ContractVO that passes a contract when any of five
		// holds: a type-4 authorization whose role lines include one of the user's roles, a type-5
		// authorization whose user lines include the user, a type-1 authorization for it, the user
		// created it, or its handler equals the user's name. One outer pair of parentheses lets
		// callers and it with other conditions.
		StringBuffer customWhere = new StringBuffer();
		customWhere.append("( ");
			//(角色权限)
			customWhere.append(" ContractVO.oid in ( ");
			customWhere.append("select lineVO.parent.contract.oid ");
			customWhere.append("from ContractAuthorizationRoleLineVO lineVO ");
			customWhere.append("where ");
			customWhere.append("lineVO.parent.authorizationType=4 ");
			// getUserRoles returns oids already quoted and escaped, so they are appended as is.
			customWhere.append(new StringBuilder("and lineVO.role in(").append(getUserRoles()).append(")").toString());
			customWhere.append(") ");
			//(用户权限)
			customWhere.append("or ");
			customWhere.append(" ContractVO.oid in (");
			customWhere.append("select lineVO.parent.contract.oid ");
			customWhere.append("from ContractAuthorizationUserLineVO lineVO ");
			customWhere.append("where ");
			customWhere.append("lineVO.parent.authorizationType=5 ");
			customWhere.append(new StringBuilder("and lineVO.user in('").append(escapeSqlLiteral(getUser().getOid())).append("') ").toString());
			customWhere.append(") ");
			//公共权限
			customWhere.append("or ");
			customWhere.append("  ContractVO.oid in (");
			customWhere.append("select contractAuthorizationVO.contract.oid ");
			customWhere.append("from ContractAuthorizationVO contractAuthorizationVO ");
			customWhere.append("where ");
			customWhere.append("(contractAuthorizationVO.authorizationType=1)) ");
			//创建人
			customWhere.append("or ");
			customWhere.append(new StringBuilder("( ContractVO.creator='").append(escapeSqlLiteral(getUser().getOid())).append("') ").toString());
			//经办人（当前用户的姓名相等认为是经办人），姓名中的单引号需转义
			customWhere.append("or ");
			// The handler is matched by the user's display name, with single quotes doubled.
			customWhere.append(new StringBuilder("( ContractVO.handler='").append(String.valueOf(getUser().getName()).replace("'", "''")).append("') ").toString());
		customWhere.append(") ");
		
		return customWhere.toString();
	}
	
	@SuppressWarnings("unchecked")
	protected String getUserRoles() {
		// Returns the user's role oids as a quoted, comma-joined list for an IN clause. Example:
		// roles r1 and r2 give 'r1','r2'.
		ServiceParam param = new ServiceParam();
		param.setParam(getUser());
		param.setParamType(UserVO.class);
		List list = new ArrayList();
		list.add(param);
		try{
	        Collection roles = (Collection) getServiceInvoker().servcieInvoker(null, "getRolesByUser", list);
			// With no roles the IN list is '0'. On a lookup error it falls back to '1'.
			if (roles == null || roles.isEmpty())
				return "'0'";

			Iterator it = roles.iterator();
			StringBuffer result = new StringBuffer();
			while (it.hasNext()) {
				RoleVO roleVO = (RoleVO) it.next();
				result.append("'").append(escapeSqlLiteral(roleVO.getOid())).append("'").append(",");
			}
			
			// Drops the trailing comma.
			return result.substring(0, result.length() - 1);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return "'1'";
	}

	private static String escapeSqlLiteral(Object value) {
		// Quote doubling for a value that will sit inside single quotes; String.valueOf turns null
		// into the text null. Example: it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}
	
	public void changeCompany() throws BfpException{
		super.changeCompany();
	}
	
	/**
	 * 
	* @param vo 目标数据对象
	* @param subjectOid 改变的科目
	* @param productOids 改变的产品
	* @param unitPrice 单价
	* @param number 数量
	* @param assignMoney 金额
	* @param incomeRates 税率
	* @param inputTax 税额
	* @param assignProductCode 产品明细的类编码
	* @throws BfpException
	* 合同科目分摊（产值分摊）后台机制
	 */
	public void productAutoShare(Object vo,String subjectOid,String productOids,BigDecimal unitPrice,BigDecimal number,BigDecimal assignMoney,BigDecimal incomeRates,BigDecimal inputTax,String assignProductCode) throws BfpException{
		
		
	    // On a change to one subject line: finds the line by oid, sets its gross, tax, net and
	    // rate, spreads it over products through subjectProductShare, then returns the product
	    // lines to the page as JSON under returnValue.
	    JSONArray jsonArray=new JSONArray();
		List comboboxList=new ArrayList();
		// vo must implement IAssignObject.
		IAssignObject settle = (IAssignObject)vo;
		
		IAssignSubject _subject = null;
		Collection<IAssignSubject> subjectLines = settle.getAssignSubjectLines();
		
		//获取科目明细行（含产品+金额）
		for(IAssignSubject subject : subjectLines){
			if(subject.getOid().equals(subjectOid)){
				_subject = subject;
				break;
			}
		}
		// The subject line is looked up by oid. If nothing matches, _subject stays null and these
		// calls fail. The net amount is assignMoney less inputTax.
		_subject.setAssignMoney(assignMoney);
		_subject.setInputTax(inputTax);
		_subject.setNoTaxAmount(assignMoney.subtract(inputTax));
		_subject.setIncomeRates(incomeRates);
		
		// The subject's money and rate must be set first, since subjectProductShare reads them
		// back from the line.
		subjectProductShare(_subject,productOids,settle,assignProductCode);
		
		Collection<IAssignProduct> pls = _subject.getAssignProductLines();
		Map map = null;
		// Only product lines with a product struct go into the JSON. An empty array sends null
		// instead of "[]".
		if(pls != null && !pls.isEmpty()){
			for(IAssignProduct pl : pls){
				if(pl.getProductStruct() == null){
					continue;
				}
				// Each entry carries one product line's tax, net, struct oid, number, unit price
				// and money, including lines that subjectProductShare left unchanged.
				map =  new HashMap();
				map.put("inputTax", pl.getInputTax());
				map.put("noTaxAmount", pl.getNoTaxAmount());
				map.put("productStruct",pl.getProductStruct().getOid());
				map.put("number", pl.getNumber());
				map.put("unitPrice", pl.getUnitPrice());
				map.put("money", pl.getAssignMoney());
				comboboxList.add(map);
			}
			
		}
		
		jsonArray=JSONArray.fromObject(comboboxList);
	    if(jsonArray.size()==0)
	    {
	       addInitData("returnValue", null);
	    }
	    else
	    {	   
	       addInitData("returnValue", jsonArray.toString());
	    }
	}
	/**
	 * 分摊时计算分摊逻辑-按产品文件系数分摊
	 * @param _subject 项目科目
	 * @param productOids 参与分摊的产品，逗号分隔
	 * @param assignMoney 分摊金额
	 * @param incomeRates 税率
	 * @param inputTax 税额
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	public Map subjectAutoShare(ProjectAccountLineVO _subject,String productOids,BigDecimal unitPrice,BigDecimal number,BigDecimal assignMoney,BigDecimal incomeRates,BigDecimal inputTax) throws BfpException{
		// Returns a map keyed by product struct oid; each value holds shareRate, productStructOid,
		// productStruct (the name), number, unitPrice, money, struid, inputTax and noTaxAmount.
		// subjectProductShare reads money, noTaxAmount, inputTax, shareRate and struid from it.
		Map result = new HashMap(); 
		// A null rate counts as zero, which makes each net equal its gross.
		incomeRates = incomeRates == null ? BigDecimal.ZERO : incomeRates;

		List<ServiceParam> paramList = new ArrayList<ServiceParam>();
		ServiceParam param = new ServiceParam();
		// Looks for cost-measure gather rows in status 3 for the subject's project. Only when such
		// rows exist are the subject's own product records tried first.
		param.setParam("select foid from TCOSTMEASUREGATHER where fproject='"+(_subject==null?"":escapeSqlLiteral(_subject.getParent().getProject().getOid()))+"' and fstatus=3");
		param.setParamType(String.class);
		paramList.add(param);
		// findBySql here is a control-service code, separate from the guidefindbysql service in
		// findListBySQL.
		List costMeasureGathers = (List) InvokeCtrlService("findBySql", paramList);
		boolean isHaveCostGather = false;
		if(costMeasureGathers != null && !costMeasureGathers.isEmpty()){
			isHaveCostGather = true;
		}
		
		BigDecimal productSUM = BigDecimal.ZERO;
		List productRecords = null;
		int shareCount = 0;
		// A null subject skips every step and returns the empty map.
		if(_subject!=null){
			if(isHaveCostGather){
			//金额按产品对应产品文件分摊比例
				
				String condsProductoid = StringUtils.isEmpty(productOids)?"":" and pl.foid in ('" + productOids.replace("'", "''").replace(",", "','") + "')";
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>();
				ServiceParam param2 = new ServiceParam();
				// Rows are joined to leaf product structure lines. The last three columns are
				// struId, oid and name; the code reads them by offset from the end of the row.
				param2.setParam("select pr.*,pl.FSTRUID,pl.foid,pl.FNAME from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid "+" where fsubject='"+escapeSqlLiteral(_subject.getOid())+"' "+condsProductoid+" and pl.fleaf=1"+" order by pr.FFINALCOST,pl.FSTRUID ");
				param2.setParamType(String.class);
				paramList2.add(param2);
				productRecords = (List) InvokeCtrlService("findBySql", paramList2);
				// Column 2 of each record is summed as its weight, and shareCount counts the
				// records that take part.
				if(productRecords != null && productRecords.size() != 0) {
					for(int i = 0; i < productRecords.size(); i++){
						List list = (List) productRecords.get(i);
						String poid = (String)list.get(list.size() - 2);
						if(StringUtils.isEmpty(productOids) || productOids.contains(poid)){
							productSUM = productSUM.add((BigDecimal)list.get(2));
							shareCount ++;
						}
					}
				}
				
			}
			// Fallback when the subject has no product records, or their column-2 values sum to
			// zero: records are re-read from the project's product structure lines and weighted by
			// the area column chosen by getProductAreaType. shareCount is reset so it counts only
			// this second set.
			if(productRecords == null || productRecords.isEmpty() || productSUM.compareTo(BigDecimal.ZERO) == 0){
				//按文件维护的可售面积等面积类型来分摊
				shareCount = 0;
				// Same IN-list building, here over the structure line oids.
				String condsProductoid = StringUtils.isEmpty(productOids)?"":" and psl.foid in ('" + productOids.replace("'", "''").replace(",", "','") + "')";
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>();
				ServiceParam param2 = new ServiceParam();
				// The column name comes only from getProductAreaType's fixed set. Column 2 is the
				// chosen area, used as the weight.
				param2.setParam("SELECT psl.fcode,psl.foccupyArea,psl."+ getProductAreaType(_subject)+",psl.FSTRUID,psl.foid,psl.fname from TProductStructLine psl LEFT JOIN TPRODUCTSTRUCT ps on ps.foid=psl.fparent where ps.fproject='"+escapeSqlLiteral(_subject.getParent().getProject().getOid())+"' "+condsProductoid+" and psl.fleaf=1"+" order by psl.fbuildingArea,psl.FSTRUID");
				param2.setParamType(String.class);
				paramList2.add(param2);
				productRecords = (List) InvokeCtrlService("findBySql", paramList2);
				
				productSUM =  BigDecimal.ZERO;
				// A null area counts as zero weight.
				for(int i = 0; i < productRecords.size(); i++){
					List list = (List) productRecords.get(i);
					BigDecimal productPrice = (BigDecimal)(list.get(2)==null?BigDecimal.ZERO:list.get(2));
					String poid = (String)list.get(list.size() - 2);
					if(StringUtils.isEmpty(productOids) || productOids.contains(poid)){
						productSUM = productSUM.add(productPrice);
						shareCount ++;
					}
				}
			}
			BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
			BigDecimal sumInputTaxs = BigDecimal.ZERO;
			BigDecimal productPrice = BigDecimal.ZERO;
			BigDecimal productNums = BigDecimal.ZERO;
			String productName = "";
			String struid = "";
			String prodcutOid = "";
			// No product rows at all means an empty map, and no share is written.
			if(productRecords == null || productRecords.size() == 0){
				return result;
			}else{
				// n counts rows already given a share; count counts selected rows seen so far, and
				// together they decide which row takes the remainder.
				int n = 0;//用于选择分摊最后一个合同产品
				BigDecimal sumNotaxAmount = BigDecimal.ZERO;
				BigDecimal notaxAmount = BigDecimal.ZERO;
				// notaxAmount stays zero when assignMoney is zero. That case leaves inputTax out
				// of the remainder row's net amount.
				if(assignMoney.compareTo(BigDecimal.ZERO)!= 0){
					notaxAmount = assignMoney.subtract(inputTax);
				}
				// rateSum adds up the rates handed out, so the remainder row's rate is one minus
				// that sum.
				BigDecimal rateSum = BigDecimal.ZERO;
				int count = 0;//记录待分摊的产品个数
				for(int i = 0; i < productRecords.size(); i++){
					List list = (List) productRecords.get(i);
					// Rows are read by position: weight in column 2, and struId, oid and name as
					// the last three columns, which fits both query shapes.
					productPrice = (BigDecimal)(list.get(2)==null?BigDecimal.ZERO:list.get(2));
					// The product quantity is read from column 9 only when the row has more than 9
					// columns; the area-based query returns six columns, so there it stays zero.
					// With a zero quantity the unit price stays zero.
					productNums = (BigDecimal)(list.size()>9?list.get(9):BigDecimal.ZERO);
					productName = (String)list.get(list.size() - 1);
					prodcutOid = (String)list.get(list.size() - 2);
					struid = (String)list.get(list.size() - 3);
					// The test is a plain substring match on the comma-joined oid list, so an oid
					// that is a substring of a listed oid also counts as listed.
					if(productOids != null && !productOids.contains(prodcutOid)){
						//合同科目未选择该产品
						if(productSUM != null && productSUM.compareTo(BigDecimal.ZERO) != 0){
							// Rows outside productOids also get a weighted share here but do not
							// advance count, so the remainder still lands on the last selected
							// row.
							BigDecimal _assignMoney = null;
							BigDecimal _noTaxAmount = BigDecimal.ZERO;
							BigDecimal _inputTax = BigDecimal.ZERO;
							// The share rate is kept to 8 decimals with rounding mode 4 (HALF_UP).
							// Example: a product value of 300 over a productSUM of 900 gives
							// 0.33333333.
							BigDecimal shareRate = productPrice.divide(productSUM,8,BigDecimal.ROUND_HALF_UP);
							// Every row but the last counted one takes assignMoney times shareRate
							// at 2 decimals. The last one takes whatever is left, so the parts add
							// up exactly to assignMoney. Example: 100.00 over three equal products
							// gives 33.33, 33.33 and 33.34.
							if(n != productRecords.size() -1 && count!=shareCount){
								//合同金额按比例分摊
								_assignMoney = assignMoney.multiply(shareRate).setScale(2,BigDecimal.ROUND_HALF_UP);
								// Net amount = gross * 100 / (100 + rate), so incomeRates is read
								// as a percentage. Example: 113.00 at a rate of 13 gives 100.00
								// net and 13.00 tax.
								_noTaxAmount = _assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal("100").add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
								
								rateSum = rateSum.add(shareRate);
							}else{
								//最后一个产品，则通过合同金额相减，以避免误差
								shareRate = BigDecimal.ONE.subtract(rateSum);
								// The remainder row also takes the net amount as notaxAmount less
								// the nets already handed out. The per-row tax is then gross less
								// net, so the summed tax equals assignMoney less notaxAmount.
								_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
								_noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
							}
							// Tax per row is gross less net, so on each row tax plus net equals
							// the money handed out.
							_inputTax = _assignMoney.subtract(_noTaxAmount);
							BigDecimal price = BigDecimal.ZERO;
							// The unit price is set only for a nonzero quantity. Example: 100.00
							// over a quantity of 3 gives 33.33.
							if(productNums != null && productNums.compareTo(BigDecimal.ZERO) != 0){
								price = _assignMoney.divide(productNums,2,BigDecimal.ROUND_HALF_UP);
							}
							Map map = new HashMap();
							map.put("shareRate",shareRate);
							map.put("productStructOid", prodcutOid);
							map.put("productStruct",productName);
							map.put("number",productNums == null ? BigDecimal.ZERO : productNums);//数量
							map.put("unitPrice", price);
							map.put("money", _assignMoney);
							map.put("struid", struid);
							map.put("inputTax", _inputTax);
							map.put("noTaxAmount", _noTaxAmount);
							result.put(prodcutOid,map);
							n++;
							// The running sums feed the remainder row, which takes assignMoney
							// less all money given out and notaxAmount less all net given out.
							sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
							sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
						}
					}
					/*
					 * 产品分摊金额的设置
					 */
					else{
						//合同科目已选择该产品，或未指定产品
						count ++; //记录已处理的待分摊产品个数
						// With a nonzero weight sum the share follows the weight; with a zero sum
						// every selected product gets an equal share below.
						if(productSUM != null && productSUM.compareTo(BigDecimal.ZERO) != 0){
							//产值总计不为 0  合同金额按比例分摊
							BigDecimal _assignMoney = null;
							BigDecimal _noTaxAmount = BigDecimal.ZERO;
							BigDecimal _inputTax = BigDecimal.ZERO;
							BigDecimal shareRate = productPrice.divide(productSUM,8,BigDecimal.ROUND_HALF_UP);
							// count and shareCount both count only the selected products, so the
							// remainder row is the last selected product, or the very last record
							// if that comes first.
							if(n != productRecords.size() -1 && count!=shareCount){
								_assignMoney = assignMoney.multiply(shareRate).setScale(2,BigDecimal.ROUND_HALF_UP);
								_noTaxAmount = _assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal("100").add(incomeRates),2,BigDecimal.ROUND_HALF_UP);
								
								rateSum = rateSum.add(shareRate);
							}else{
								//最后一个产品，则通过合同金额相减，以避免误差
								shareRate = BigDecimal.ONE.subtract(rateSum);

								_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
								_noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
							}
							_inputTax = _assignMoney.subtract(_noTaxAmount);
							BigDecimal price = BigDecimal.ZERO;
							if(productNums != null && productNums.compareTo(BigDecimal.ZERO) != 0){
								price = _assignMoney.divide(productNums,2,BigDecimal.ROUND_HALF_UP);
							}
							Map map = new HashMap();
							map.put("shareRate",shareRate);
							map.put("productStructOid", prodcutOid);
							map.put("productStruct",productName);
							map.put("number",productNums == null ? BigDecimal.ZERO : productNums);//数量
							map.put("unitPrice", price);
							map.put("money", _assignMoney);
							map.put("struid", struid);
							map.put("inputTax", _inputTax);
							map.put("noTaxAmount", _noTaxAmount);
							result.put(prodcutOid,map);
							n++;
							sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
							sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
						}else{
							//产值总计为 0  合同金额均分
							BigDecimal _assignMoney = null;
							BigDecimal _noTaxAmount = BigDecimal.ZERO;
							BigDecimal _inputTax = BigDecimal.ZERO;

							// When the weights sum to zero, each selected product gets an equal
							// 1/shareCount share, rounded to 2 decimals. Example: with 3 products
							// the rate is 0.33 and the last one takes the rest. shareCount is at
							// least 1 here because count was just incremented.
							BigDecimal shareRate = BigDecimal.ONE.divide(new BigDecimal(shareCount),2,BigDecimal.ROUND_HALF_UP);
							// Example: 100 over three selected products gives 33.00000000 twice
							// and then 34.00000000 for the last. Money keeps 8 decimals here,
							// unlike the weighted branch's 2.
							if(count != shareCount){
								//前n-1个产品，各分摊合同金额的 1/n,n为待分摊的产品个数
								_assignMoney = assignMoney.multiply(shareRate).setScale(8,BigDecimal.ROUND_HALF_UP);
								rateSum = rateSum.add(shareRate);
								_noTaxAmount = _assignMoney.multiply(new BigDecimal(100)).divide(new BigDecimal("100").add(incomeRates),2,BigDecimal.ROUND_HALF_UP);

							}else{
							    //最后一个产品，则通过合同金额相减，以避免误差
								shareRate = BigDecimal.ONE.subtract(rateSum);
								_assignMoney = assignMoney.subtract(sumProduductAssignMoney);
								_noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
							}
							_inputTax = _assignMoney.subtract(_noTaxAmount);
							BigDecimal price = BigDecimal.ZERO;
							if(productNums != null && productNums.compareTo(BigDecimal.ZERO) != 0){
								price = _assignMoney.divide(productNums,2,BigDecimal.ROUND_HALF_UP);
							}
							Map map = new HashMap();
							map.put("shareRate",shareRate);
							map.put("productStructOid", prodcutOid);
							map.put("productStruct",productName);
							map.put("number",productNums == null ? BigDecimal.ZERO : productNums);//数量
							map.put("unitPrice", price);
							map.put("money", _assignMoney);
							map.put("struid", struid);
							map.put("inputTax", _inputTax);
							map.put("noTaxAmount", _noTaxAmount);
							result.put(prodcutOid,map);
							// In this branch the map is put twice and n is increased twice. A
							// later result.put for the same oid replaces the earlier one.
							n++;
							map.put("inputTax", _inputTax);
							map.put("noTaxAmount", _noTaxAmount);
							result.put(prodcutOid,map);
							n++;
							sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
							sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
						}
					}
				}
			}
		}
		return result;
	}
	/**
	 * Maps the subject's apportion type 1–5 to an area column of the product structure line. Any
	 * other value falls back to building area.
	 */
	public String getProductAreaType(ProjectAccountLineVO sub) {
		String result = "";
		// Example: apportion type 3 picks fsaleableArea as the weight column.
		switch (sub.getApportionType()) {
		case 1:
			{
				result = "fbuildingArea";
				break;
			}
		case 2:
			{
				result = "foccupyArea";
				break;
			}
		case 3:
			{
				result = "fsaleableArea";
				break;
			}
		case 4:
			{
				result = "fusableArea";
				break;
			}
		case 5:
			{	
				result = "fundergroundArea";
				break;
			}
			default:
			{		
				result = "fbuildingArea";
				break;
			}
		}
		return result;
	}
	/**
	 * 
	* @param l
	* @param productOids
	* @param parent
	* @throws BfpException
	 */
	public void subjectProductShare(IAssignSubject l,String productOids,IAssignObject parent,String assginProductCode) throws BfpException{

			// The subject's current product lines; they are changed in place and set back on the
			// subject at the end.
			Collection<IAssignProduct> pls = l.getAssignProductLines();
			
		// When no products are given, the list is built from the subject's current product lines.
		// If there are none, the subject's leaf product records are used. The list is comma-joined
		// with the trailing comma removed.
		if(StringUtils.isEmpty(productOids)){
			productOids = "";
			if(pls != null && !pls.isEmpty()){
				for(IAssignProduct p : pls){
					if(p == null || p.getProductStruct() == null){
						continue;
					}
					productOids += p.getProductStruct().getOid()+",";
				}
			}else{
				//未指定产品时，取科目产品档案中的末级产品
				List<ServiceParam> paramList2 = new ArrayList<ServiceParam>();
				ServiceParam param2 = new ServiceParam();
				// A null project subject matches fsubject equal to the empty string.
				param2.setParam("select pr.fproduct from TPRODUCTRECORDS pr left join TProductStructLine pl on pr.fproduct= pl.foid"+" where pl.fleaf=1 and pr.fsubject='"+(l.getProjectSubject()==null?"":escapeSqlLiteral(l.getProjectSubject().getOid()))+"'");
				param2.setParamType(String.class);
				paramList2.add(param2);
				List list = (List) InvokeCtrlService("findBySql", paramList2);
				if(list != null && !list.isEmpty()){
					for(Iterator it = list.iterator();it.hasNext();){
						List ls = (List)it.next();
						if(ls != null && ls.get(0) != null){
							productOids += ls.get(0)+",";
						}
					}
				}
			}
			if (StringUtils.isNotEmpty(productOids))
				productOids = productOids.substring(0, productOids.length() - 1); // 去除最后的逗号
		}
		
		// Null money or rate count as zero.
		BigDecimal money = l.getAssignMoney() == null ? BigDecimal.ZERO : l.getAssignMoney();
		BigDecimal rate = l.getIncomeRates() == null ? BigDecimal.ZERO : l.getIncomeRates();
		// The gross amount is split into net and tax at 2 decimals, HALF_UP. Example: 226.00 at a
		// rate of 13 gives 200.00 net and 26.00 tax.
		BigDecimal noTax = money.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate),2,BigDecimal.ROUND_HALF_UP);
		//税额
		BigDecimal tax = money.subtract(noTax).setScale(2, BigDecimal.ROUND_HALF_UP); 
		// Passes the project subject with the gross, rate and computed tax; unit price and number
		// go as zero.
		Map map = subjectAutoShare(l.getProjectSubject(),productOids,BigDecimal.ZERO,BigDecimal.ZERO,money,rate,tax);
		// A new HashSet stands in when the line has no products, so new lines have somewhere to
		// go.
		if(pls == null || pls.isEmpty()) pls = new HashSet();
		// existMap records which shared products already have a line, so new lines are made only
		// for the rest.
		Map existMap = new HashMap();
		Map _projectProductMap = new HashMap();
		IAssignProduct caspalvo = null;
		for(Iterator np = pls.iterator();np.hasNext();){
			IAssignProduct p = (IAssignProduct)np.next();
			// Lines with operation status 3 and lines without a product struct are never changed.
			if(p.getProductStruct() == null || p.getOprStatus()==3){//删除状态的不受影响
				continue;
			}
			if(productOids.contains(p.getProductStruct().getOid())){//本次分摊的产品包含明细中的产品
				existMap.put(p.getProductStruct().getOid(), p);
				// A selected line missing from the share map gets zero money, net, tax and share
				// rate; its unit price and number are left alone.
				Map info = (Map)map.get(p.getProductStruct().getOid());
				//合同分摊不修改单价和数量
				p.setAssignMoney(info == null?BigDecimal.ZERO:(BigDecimal)info.get("money"));
				p.setNoTaxAmount(info == null?BigDecimal.ZERO:(BigDecimal)info.get("noTaxAmount"));
				p.setInputTax(info == null?BigDecimal.ZERO:(BigDecimal)info.get("inputTax"));
				 
				p.setAddInfo("shareRate",info == null?BigDecimal.ZERO:info.get("shareRate"));
				// A non-leaf product line is given the sum of every shared row whose struId starts
				// with its own struId. That is a prefix match over the structure path.
				if(!p.getProductStruct().isLeaf() && map != null){
					//非末级节点则汇总一次
					Set set = map.keySet();
					BigDecimal sum = BigDecimal.ZERO;
					BigDecimal sumNo = BigDecimal.ZERO;
					BigDecimal sumTax = BigDecimal.ZERO;
					for(Iterator np2 = set.iterator();np2.hasNext();){
						String key = (String)np2.next();
						Map nmap = (Map)map.get(key);
						String struid = (String)(nmap.get("struid") == null?"":nmap.get("struid"));
						// Example: a node with struId 01 collects rows with struid 01001 and 01002
						// but not 02001.
						if(struid.startsWith(p.getProductStruct().getStruId())){
							sum = sum.add((nmap.get("money") == null ?BigDecimal.ZERO:(BigDecimal)nmap.get("money")));
							sumNo = sumNo.add((nmap.get("noTaxAmount") == null?BigDecimal.ZERO:(BigDecimal)nmap.get("noTaxAmount")));
							sumTax = sumTax.add((nmap.get("inputTax") == null?BigDecimal.ZERO:(BigDecimal)nmap.get("inputTax")));	
						}
					}
					p.setAssignMoney(sum);
					p.setNoTaxAmount(sumNo);
					p.setInputTax(sumTax);
				}
			}else{					
				// Unselected lines that are still new (status 1) are removed. Lines that already
				// exist are kept unchanged.
				if(p.getOprStatus()==1){//不选中且为新增状态的不在单据中显示
					np.remove();
				}
			}
		}
		// The project's product structure lines are loaded once to attach the struct object to
		// each new line.
		List<ProductStructLineVO> list_Product = getProductStructLineVOs(l.getCostproject());
		Set<String> keys = map.keySet();
		
		for(String pOid:keys){
			// Shared products without a line yet get a new detail object marked as new (status 1),
			// with its parent set through OGNL.
			if(!StringUtils.isEmpty(productOids) && !productOids.contains(pOid)){//该产品没有被选上，跳过
				continue;
			}
			if(existMap.get(pOid) != null){
				continue;
			}
			Map info = (Map)map.get(pOid);
			// assginProductCode names the detail class of the new product line.
			caspalvo = (IAssignProduct)createNewDetailValueObject(getDetailMClass(assginProductCode));
			// The struct is null when the oid is not a leaf in the project list.
			caspalvo.setProductStruct(getProductStructLine(list_Product, pOid));
			//合同分摊不修改单价和数量
			caspalvo.setAssignMoney((BigDecimal)info.get("money"));
			caspalvo.setNoTaxAmount((BigDecimal)info.get("noTaxAmount"));
			caspalvo.setInputTax((BigDecimal)info.get("inputTax"));
			caspalvo.setAddInfo("shareRate",info.get("shareRate"));
			try {
				// The parent link is set through OGNL by property name; a failure is printed and
				// the line is still added.
				Ognl.setValue("parent", caspalvo, l);
			} catch (OgnlException e) {
				e.printStackTrace();
			}
			caspalvo.setOprStatus((short)1);
			pls.add(caspalvo);
		}
		// Setting the collection back matters when pls is the new HashSet made above.
		l.setAssignProductLines(pls);
	}
	
	public List<ProductStructLineVO> getProductStructLineVOs(IProjectVO project)
			throws BfpException {
		// A null project returns null without a service call.
		if(project!=null){
			List<ServiceParam> splist=new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(project == null ? null:project,ProjectVO.class));

			List<ProductStructLineVO> list=(List<ProductStructLineVO>)InvokeCtrlService("findProductByProject",splist);
			return list;
		}
		return null;
	
	}
	/**
	 * 获取产品结构
	 * @return ProductStructLineVO
	 */
	public  ProductStructLineVO getProductStructLine(List<ProductStructLineVO> list_products,String oid){
		ProductStructLineVO vo = null;
		// Returns null for a null or empty list, an empty oid, or no leaf match.
		if(list_products!=null&&!list_products.isEmpty()){
			if(oid!=null&&!"".equals(oid)){
				
				for(ProductStructLineVO pslvo:list_products){
					// Only leaf lines match; the last match wins.
					if(pslvo.isLeaf()&&pslvo.getOid().equals(oid))
					vo = pslvo;
				}
			}
		}
		return vo;
	}
	
	/**
	 * 选择税率时返回对应的税率
	 * @throws BfpException 
	 */
	public void changeTaxs() throws BfpException{
		// Calls setUiEvent and parseModeal before reading taxs from the value object, then sends
		// the rate as text under returnValue, or "" when no tax or rate is set. Example: a rate of
		// 13 returns "13".
		setUiEvent(true);
		parseModeal();
		String info="";
		TaxsVO taxs = (TaxsVO)BfpBeanUtils.getValueByProperty(getValueObject(), "taxs");
		if(taxs != null && taxs.getIncomeRates() != null){
			info = taxs.getIncomeRates()+"";
		}
		addInitData("returnValue", info);
	}
}
