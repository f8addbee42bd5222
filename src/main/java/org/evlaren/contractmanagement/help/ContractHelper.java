/*
 * Gathers a contract's money figures, related voucher lists and table setup data for the contract
 * screens. Rows come through InvokeCtrlService calls and a few hand-built SQL and HQL queries.
 * Most lookups store their result with putCache under a key built from the contract oid, so
 * repeated calls for one contract reuse earlier answers. getContractAmount keeps a per-contract
 * map of numbered amounts, which getContractInfo reads to build its summary of applied, paid and
 * retention figures. The init methods describe columns as small JSON arrays and pass them with a
 * data list to getInitData, which uses constructInitData and OGNL to turn each value object into
 * display rows.
 */
package org.evlaren.contractmanagement.help;

import com.fennorex.ris.util.HBigDecimalUtil;
import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.BizHelper;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.IBizHelper;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.vo.DeductTypeVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractcharge.vo.ChargeBackMoneyVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeReturnVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractprocess.vo.ContractClarificationVVO;
import org.evlaren.contractmanagement.contractprocess.vo.ContractExecuteReportVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.contractstop.vo.ContractStopApplyVO;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.utils.Page;

/**
 * Cached lookups share the store behind the inherited getCache and putCache. Keys join the
 * contract oid with a list name, so getPaymentPlanList and getAllPaymentPlanList read and write
 * the same oid+"allPaymentPlanList" entry.
 */
public class ContractHelper extends BizHelper {
    public ContractHelper(BfpMain main) {
        super(main);
    }

    public ContractHelper(IBizHelper provider) {
        super(provider);
    }
	
	/**
	 * Returns formatted strings keyed effective_alteration, apply, payment, unPayment, unMargin,
	 * margin, marginApply, marginPayment, marginCharge and marginUnPayment. It returns null when
	 * vo is not a payment plan, stop apply or contract, when the contract has no oid, or when the
	 * contract row cannot be found.
	 */
	public Map getContractInfo(IBfpValueObject vo) throws BfpException{
		ContractVO contract = null;
		if(vo == null) return null;
		if(vo instanceof ContractPaymentPlanVVO){
			contract = ((ContractPaymentPlanVVO)vo).getContract();
		}else if(vo instanceof ContractStopApplyVO){
			contract = ((ContractStopApplyVO)vo).getContract();
		}else if(vo instanceof ContractVO){
			contract = (ContractVO)vo;
		}
		if(contract == null || contract.getOid() == null) return null;
		
		// Unless the contract already carries the newInfo marker, a minimal ContractVO is rebuilt
		// from the stored row. The amounts then come from the database, not from values held on
		// the passed object.
		if(contract.getAddInfo("newInfo") == null){
			String oid = contract.getOid();
			String hql = "select vo.originalEffectiveAmount,vo.marginMoney from ContractVO vo where vo.oid=?";
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(hql,String.class));
			paramList.add(new ServiceParam(new Object[]{oid},Object[].class));
			List rs = (List)InvokeCtrlService("findByHQL", paramList);
			if(rs == null || rs.size() == 0){
				return null;
			}
			Object[] row = (Object[])rs.get(0);
			
			// The rebuilt object holds only oid, original effective amount and margin money.
			// getContractAmount caches by oid, so any amount already cached for this oid wins over
			// these freshly read values.
			contract = new ContractVO();
			contract.setOid(oid);
			contract.setOriginalEffectiveAmount((BigDecimal)row[0]);
			contract.setMarginMoney((BigDecimal)row[1]);
			contract.setAddInfo("newInfo", true);
		}
		
		Map m = new HashMap();
		getContractAmount(contract,(short)1);//合同原始生效金额
		BigDecimal alterationAmount = getContractAmount(contract,(short)2);//合同变更金额
		BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short)3);//合同生效+变更金额
		BigDecimal marginMoney = getContractAmount(contract,(short)4);//保留金
		BigDecimal applyRetentionSumAmount = getContractAmount(contract,(short)5);//保留金累计申请
		BigDecimal chargeSumAmount = getContractAmount(contract,(short)6);//保留金累计抵扣
		BigDecimal applySumAmount = getContractAmount(contract,(short)8);//累计申请付款
		
		// A payment plan whose status and oprStatus are both 2 has its own stored amount taken out
		// of the matching cumulative total. For example, an applied total of 5000 and a stored
		// non-retention amount of 800 give 4200.
		if( vo instanceof ContractPaymentPlanVVO && vo.getStatus()==2 && vo.getOprStatus()==2){
			// The left join keeps the plan row even when no fund name matches, so mn.foid can come
			// back null.
			String sql = new StringBuilder("select mn.foid,mn.FinExpenseProperty,t.FPAYMENTPLANOAMOUNT from TContractPaymentPlanV t left join TMoneyName mn on mn.foid=t.ffundName")
			.append(" where t.foid='").append(escapeSqlLiteral(vo.getOid())).append("'").toString(); 
			List rs = (List)InvokeCtrlService("findBySQL", sql,String.class);
			if(rs != null && rs.size()>0){
				List row = (List)rs.get(0);
				String fundname =(String)row.get(0);
				// A null expense property counts as 0. The row then goes to the non-retention
				// branch, provided a fund name was found.
				short inExpense = row.get(1)==null?0:((Number)row.get(1)).shortValue();
				BigDecimal paymentPlanOAmount = row.get(2)==null?BigDecimal.ZERO:(BigDecimal)row.get(2);
				//84：保留金款项
				if(fundname != null && inExpense!=84){
					// With no fund name, or with a retention item, the amount is subtracted from
					// the retention total instead.
					applySumAmount = applySumAmount.subtract(paymentPlanOAmount);
				}else{
					applyRetentionSumAmount = applyRetentionSumAmount.subtract(paymentPlanOAmount);
				}
			}
		}
		
		
		
		// Applicable non-retention balance equals effective plus alteration, minus applied, minus
		// margin. For example, 1200 − 300 − 100 = 800. Retention balance is margin minus retention
		// applied.
		BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);//非保金可申请付款金额
		BigDecimal marginBalance = marginMoney.subtract(applyRetentionSumAmount);//保留金剩余金额
		
		// Codes 1 and 2 added here give the same figure as code 3.
		m.put("effective_alteration",HBigDecimalUtil.bigDecimalCurrencyFormat(getContractAmount(contract,(short)1).add(alterationAmount)));//合同生效+变更
		
		BigDecimal paymentAmt = BigDecimal.ZERO;//累计已付款（不包括保留金）
		BigDecimal marginPaymentAmt = BigDecimal.ZERO;//累计已付款（保留金）
		BigDecimal unPaymentAmt = BigDecimal.ZERO;//累计未付款（不包括保留金）
		// Paid amounts are split on the fund item's expense property. Each plan's paidupOAmount is
		// added to either the retention or the non-retention total. A plan without a fund name
		// would fail here.
		List allPaymentPlanList = getPaymentPlanList(contract);
		if(allPaymentPlanList!=null&&allPaymentPlanList.size()>0){
			for(int i=0;i<allPaymentPlanList.size();i++){
				ContractPaymentPlanVVO listVO = (ContractPaymentPlanVVO)allPaymentPlanList.get(i);
				BigDecimal paidupAmount = listVO.getPaidupOAmount();
				MoneyNameVO moneyName = listVO.getFundName();
				if(moneyName.getInExpenseProperty()==84){
					marginPaymentAmt = marginPaymentAmt.add(paidupAmount);
				}else{
					paymentAmt = paymentAmt.add(paidupAmount);
				}
			}
		}
		
		// Unpaid equals applied minus paid, both without retention. For example, 4200 − 3000 =
		// 1200.
		unPaymentAmt = applySumAmount.subtract(paymentAmt);
		
		BigDecimal num1 = BigDecimal.ZERO;
		BigDecimal num2 = BigDecimal.ZERO;
		BigDecimal num3 = BigDecimal.ZERO;
		
		//计算累计申请付款占合同生效+变更(不含保留金)
		if(effectiveAndAlterationAmount != null && effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO) !=0){
			num1 = applySumAmount.divide(effectiveAndAlterationAmount,4,BigDecimal.ROUND_HALF_UP);
			//计算累计已付款占合同生效+变更(不含保留金)
			num2 = paymentAmt.divide(effectiveAndAlterationAmount,4,BigDecimal.ROUND_HALF_UP);
			//计算保留金占合同生效+变更(不含保留金)
			num3 = marginMoney.divide(effectiveAndAlterationAmount,4,BigDecimal.ROUND_HALF_UP);
		}
		
		// Each value is shown as the formatted amount followed by the percentage in brackets, such
		// as "(25.00%)".
		m.put("apply",new StringBuilder(String.valueOf(HBigDecimalUtil.bigDecimalCurrencyFormat(applySumAmount))).append("(").append(num1.multiply(new BigDecimal(100)).setScale(2)).append("%)").toString());//累计申请付款(不含保留金)
		m.put("payment",new StringBuilder(String.valueOf(HBigDecimalUtil.bigDecimalCurrencyFormat(paymentAmt))).append("(").append(num2.multiply(new BigDecimal(100)).setScale(2)).append("%)").toString());//累计已付款(不含保留金)
		m.put("unPayment",HBigDecimalUtil.bigDecimalCurrencyFormat(unPaymentAmt));//累计未付款(不含保留金)
		m.put("unMargin",HBigDecimalUtil.bigDecimalCurrencyFormat(unMarginBalance));//非保留金可申请付款余额
		m.put("margin",new StringBuilder(String.valueOf(HBigDecimalUtil.bigDecimalCurrencyFormat(marginMoney))).append("(").append(num3.multiply(new BigDecimal(100)).setScale(2)).append("%)").toString());//保留金
		// With zero margin the bracket holds the integer 0, so it shows "(0%)" rather than
		// "(0.00%)".
		m.put("marginApply",new StringBuilder(String.valueOf(HBigDecimalUtil.bigDecimalCurrencyFormat(applyRetentionSumAmount))).append("(").append(marginMoney.compareTo(BigDecimal.ZERO)==0?0:applyRetentionSumAmount.divide(marginMoney,4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100)).setScale(2)).append("%)").toString());//保留金累计申请付款
		m.put("marginPayment",HBigDecimalUtil.bigDecimalCurrencyFormat(marginPaymentAmt));//保留金累计已付款
		m.put("marginCharge", HBigDecimalUtil.bigDecimalCurrencyFormat(chargeSumAmount));//保留金累计抵扣
		m.put("marginUnPayment",HBigDecimalUtil.bigDecimalCurrencyFormat(marginBalance));//保留金剩余金额
		
		return m;
	}
	
	/**
	 * 取合同各种类型的金额(cache)
	 * @param contract
	 * @param contractAmount
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getContractAmount(ContractVO contract,short contractAmount) throws BfpException{
		// The cache maps contract oid to a map from Short code to amount. Lookups box the short
		// argument to Short, so keys stored under any other type would not be found.
		Map<String,Map> amountMap = (Map)getCache("ContractAmountMap");
		if(amountMap == null) amountMap = new HashMap();
		// The switch runs only when this oid has no map yet, or its map lacks the requested code.
		// Otherwise the cached value is returned directly.
		if(amountMap.get(contract.getOid()) == null || (amountMap.get(contract.getOid()) !=null && amountMap.get(contract.getOid()).get(contractAmount)==null)){
			Map<Short,BigDecimal> m = amountMap.get(contract.getOid()) == null?new HashMap():amountMap.get(contract.getOid());
			switch (contractAmount) {
			case 1://合同原始生效金额
				// A null original effective amount is stored as zero, so code 3 can always add.
				if(m.get((short)1) == null) m.put((short)1,contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount());
				break;
			case 2://合同变更金额
				if(m.get((short)2) == null) m.put((short)2, getTotalOriginalAmount(contract));
				break;
			// Codes 1 and 2 are filled first through recursive calls, then summed. For example, an
			// original amount of 1000 and alterations of 200 store 1200 under code 3.
			case 3://合同生效+变更金额
				m.put((short)1,getContractAmount(contract,(short)1));
				m.put((short)2,getContractAmount(contract,(short)2));
				if(m.get((short)3) == null) m.put((short)3, m.get((short)1).add(m.get((short)2)));
				break;
			case 4://保留金
				if(m.get((short)4) == null) m.put((short)4, contract.getMarginMoney()==null?BigDecimal.ZERO:contract.getMarginMoney());
				break;
			case 5://保留金累计申请
				if(m.get((short)5) == null) m.put((short)5, getApplyRetentionSumAmount(contract));
				break;
			case 6://保留金累计抵扣
				if(m.get((short)6) == null) m.put((short)6, getAllRetentionChargeSum(contract));
				break;
			// Follows the same pattern as code 3, using codes 4 and 5. For example, a margin of
			// 100 with 40 applied stores 60.
			case 7://保留金余额
				m.put((short)4,getContractAmount(contract,(short)4));
				m.put((short)5,getContractAmount(contract,(short)5));
				if(m.get((short)7) == null) m.put((short)7, m.get((short)4).subtract(m.get((short)5)));
				break;
			case 8://累计申请付款(不含保留金)
				if(m.get((short)8) == null) m.put((short)8, getApplyUnRetentionSumAmount(contract));
				break;
			// Any code outside 1 to 8 stores nothing, so the final lookup returns null for it.
			default:
				break;
			}
			// The whole per-contract map is written back. The maps built by recursive calls for
			// codes 3 and 7 are replaced by this one, which already holds their values.
			amountMap.put(contract.getOid(), m);
			putCache("ContractAmountMap", amountMap);
		}
		return (BigDecimal)amountMap.get(contract.getOid()).get(contractAmount);
	}
	
	/**
	 * 取累计申请金额
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getApplySumAmount(ContractVO contract) throws BfpException{
		if(contract == null) return BigDecimal.ZERO;
		
		// Adds the uncached non-retention total to the retention total. Neither part goes through
		// getContractAmount.
		return getApplyUnRetentionSumAmount(contract).add(getApplyRetentionSumAmount(contract));
	}
	
	/**
	 * 累计申请付款(不含保留金)
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getApplyUnRetentionSumAmount(ContractVO contract) throws BfpException{
		if(contract == null) return BigDecimal.ZERO;

		BigDecimal sum = new BigDecimal(0);
		// Each call fetches payment rows afresh through getContractPaymentInfoList rather than the
		// cached plan list.
		List<ContractPaymentPlanVVO> rs = getContractPaymentInfoList(contract);
		if(rs == null || rs.isEmpty()) return BigDecimal.ZERO;
		
		// Plans without a fund name, and plans whose item has expense property 84, are left out of
		// the sum.
		for(ContractPaymentPlanVVO plan:rs){
			if(plan.getFundName()!=null && plan.getFundName().getInExpenseProperty() != 84)
				sum = sum.add(plan.getPaymentPlanOAmount());
		}
		return sum;
	}
	
	/**
	 * 保留金累计申请付款
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getApplyRetentionSumAmount(ContractVO contract) throws BfpException{
		if(contract == null) return BigDecimal.ZERO;
		
		// getContractMarginMoneyInfoList returns rows laid out as in getContractMarginMoneyInfo:
		// oid, margin, applied, paid, charged, balance. Column 2 of the first row is the retention
		// applied; a null there counts as zero.
		List<List<Object>> list = (List)InvokeCtrlService("getContractMarginMoneyInfoList", new Object[]{contract}, new Class[]{ContractVO.class});
		if(list == null || list.isEmpty()) return BigDecimal.ZERO;
		
		BigDecimal applySumPayment = list.get(0).get(2) == null?BigDecimal.ZERO:(BigDecimal)list.get(0).get(2);
		return applySumPayment;
	}
	
	/**
	 * 累计已付款
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getPaidupSumAmount(ContractVO contract) throws BfpException{
		if(contract == null) return BigDecimal.ZERO;
		
		return getPaidupUnRetentionSumAmount(contract).add(getPaidupRetentionSumAmount(contract));
	}
	
	/**
	 * 累计已付款(不含保留金)
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getPaidupUnRetentionSumAmount(ContractVO contract) throws BfpException{
		BigDecimal paymentAmt = BigDecimal.ZERO;//累计已付款（不包括保留金）
		// A null contract makes getPaymentPlanList return null, so the loop is skipped and zero is
		// returned.
		List allPaymentPlanList = getPaymentPlanList(contract);
		if(allPaymentPlanList!=null&&allPaymentPlanList.size()>0){
			for(int i=0;i<allPaymentPlanList.size();i++){
				ContractPaymentPlanVVO listVO = (ContractPaymentPlanVVO)allPaymentPlanList.get(i);
				MoneyNameVO moneyName = listVO.getFundName();
				if(moneyName.getInExpenseProperty()!=84){
					// Unlike getContractInfo, each non-retention plan's paid amount comes from its
					// own findHavePaymentWithoutDetail call, one service call per plan.
					BigDecimal paidupAmount = getPaidupAmount(listVO);
					paymentAmt = paymentAmt.add(paidupAmount);
				}
			}
		}
		return paymentAmt;
	}
	
	/**
	 * 保留金累计已付款
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getPaidupRetentionSumAmount(ContractVO contract) throws BfpException{
		if(contract == null) return BigDecimal.ZERO;
		
		// Reads column 3, the retention paid, from the first margin row.
		List<List<Object>> list = (List)InvokeCtrlService("getContractMarginMoneyInfoList", new Object[]{contract}, new Class[]{ContractVO.class});
		if(list == null || list.isEmpty()) return BigDecimal.ZERO;
		
		BigDecimal paidAmount = list.get(0).get(3) == null?BigDecimal.ZERO:(BigDecimal)list.get(0).get(3);
		return paidAmount;
	}
	
	/**
	 * 所有保金扣款金额
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getAllRetentionChargeSum(ContractVO contract) throws BfpException{
		
		if(contract == null) return BigDecimal.ZERO;
		
		// Reads column 4, the retention charged, from the first margin row.
		List<List<Object>> list = (List)InvokeCtrlService("getContractMarginMoneyInfoList", new Object[]{contract}, new Class[]{ContractVO.class});
		if(list == null || list.isEmpty()) return BigDecimal.ZERO;
		
		BigDecimal chargeSumAmount = list.get(0).get(4) == null?BigDecimal.ZERO:(BigDecimal)list.get(0).get(4);
		return chargeSumAmount;
	}
	
	/**
	 * 获得合同累计变更金额
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getTotalOriginalAmount(ContractVO contract) throws BfpException{
		
		if(contract == null) return BigDecimal.ZERO;
		
		BigDecimal sum = new BigDecimal(0);
		// Column 1 of each alteration row holds its amount, and nulls count as zero. For example,
		// rows of 150, null and 50 give 200.
		List<List<Object>> list = getContractAlterationInfoList(contract);
		if(list == null || list.isEmpty()) return BigDecimal.ZERO;
		
		for(List<Object> o:list){
			sum = sum.add( (BigDecimal)o.get(1) == null ? BigDecimal.ZERO:(BigDecimal)o.get(1)); 
		}
		
		return sum;
	}
	
	/**
	 * 所有应扣款单列表
	 * @param contractVO (ContractVO)
	 * @return List(ChargeBackMoneyVO)
	 * @throws BfpException
	 */
	public List getAllChargeRetentionList(ContractVO contractVO) throws BfpException{
		
		if (null == contractVO) return null;
		
		// A non-empty list is cached per contract. An empty or missing result returns null without
		// caching, so the next call queries again.
		List<ChargeBackMoneyVO> allChargeRetentionList = (List<ChargeBackMoneyVO>) getCache(contractVO.getOid()+"allChargeRetentionList");
		
		if (null != allChargeRetentionList) return allChargeRetentionList;
		
		List<ServiceParam> paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contractVO);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		allChargeRetentionList = (List<ChargeBackMoneyVO>) InvokeCtrlService("findAllChargeRetentionList", paramList);
		
		if (null == allChargeRetentionList || allChargeRetentionList.isEmpty()) return null;
		
		putCache(contractVO.getOid()+"allChargeRetentionList", allChargeRetentionList);
		
		return allChargeRetentionList;
	}
	
	/**
	 * 取合同科目行累计变更金额
	 * @param contract
	 * @return
	 */
	public BigDecimal getLineAlterationSumAmount(ContractVO contract,SubjectLineVO subjectLineVO) throws BfpException{
		if(contract == null) return new BigDecimal(0);
		
		List<ContractAlterationVVO> list = getAlterationList(contract);
		// Builds a quoted, comma-separated list of alteration oids for the IN clause. The trailing
		// comma is removed afterwards.
		StringBuffer oidStr = new StringBuffer("");
		if(list != null && !list.isEmpty()){
			for(ContractAlterationVVO planVVO:list){
				oidStr = oidStr.append("'").append(escapeSqlLiteral(planVVO.getOid())).append("',");
			}
			if(list.size()>0){
				oidStr = oidStr.deleteCharAt(oidStr.toString().length()-1);
			}
		}else{
			// With no alterations, a single empty literal keeps the IN clause well formed.
			oidStr = oidStr.append("''");
		}
		String sql = "";
		// Contracts with a project match on the line's project subject. The others match on the
		// company subject.
		if(contract.getProject() == null){
			sql = new StringBuilder("SELECT SUM(FALTERATIONAMOUNT) FROM TCONTRACTALTERATIONVSUBJECTLINE WHERE fParent IN (")
					.append(oidStr).append(") AND FCOMPANYSUBJECT = '")
					.append(escapeSqlLiteral(subjectLineVO.getCompanySubject().getOid())).append("'").toString();
		}else{
			sql = new StringBuilder("SELECT SUM(FALTERATIONAMOUNT) FROM TCONTRACTALTERATIONVSUBJECTLINE WHERE fParent IN (")
					.append(oidStr).append(") AND FPROJECTSUBJECT = '")
					.append(escapeSqlLiteral(subjectLineVO.getProjectSubject().getOid())).append("'").toString();
		}
		// SUM over no matching rows yields a null cell, which is returned as zero.
		List<List<BigDecimal>> planAmounts = findListBySQL(sql);
		if(planAmounts == null || planAmounts.get(0)==null || planAmounts.get(0).get(0)==null){
			return BigDecimal.ZERO;
		}
		return planAmounts.get(0).get(0);
	}
	
	/**
	 * 取得扣款单已返还金额
	 * @param contractChargeVO
	 * @return
	 */
	public BigDecimal getReturnedMoney(ContractChargeVO contractChargeVO) throws BfpException{
		if(contractChargeVO == null) return BigDecimal.ZERO;
		
		// Sums all return amounts recorded against this charge. No matching rows give zero.
		String sql = new StringBuilder("SELECT SUM(FRETURNMONEY) FROM dbo.TCONTRACTCHARGERETURN WHERE FCHARGE = '")
				.append(escapeSqlLiteral(contractChargeVO.getOid())).append("'").toString();
		List<List<BigDecimal>> rs = findListBySQL(sql);
		if(rs == null || rs.isEmpty() || rs.get(0)==null || rs.get(0).get(0)==null){
			return BigDecimal.ZERO;
		}
		return rs.get(0).get(0);
	}
	
	/**
	 * 累计申请付款金额(各科目核算线，cache)
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getSubjectLineSumApplyAmount(ContractVO contract,CmpAndProAccountLineVO cmpAccount,ProjectAccountLineVO proAccount) throws BfpException{
		if(contract == null) return BigDecimal.ZERO;
		
		// Rows hold an account oid in column 0 and a summed amount in column 1. The first row
		// whose oid matches the project account is returned, or the company account when the
		// contract has no project. A null amount counts as zero.
		List<List<Object>> list = getSubjectLineSumApplyAmountList(contract);
		BigDecimal applySumAmount = BigDecimal.ZERO;
		if(list == null || list.isEmpty()) return BigDecimal.ZERO;
		
		if(contract.getProject() != null){
			for(List<Object> o:list){
				if( ((String)o.get(0)).equals(proAccount.getOid())) 
					return (BigDecimal)o.get(1) == null?BigDecimal.ZERO:(BigDecimal)o.get(1);
			}
		}else{
			for(List<Object> o:list){
				if( ((String)o.get(0)).equals(cmpAccount.getOid())) 
					return (BigDecimal)o.get(1) == null?BigDecimal.ZERO:(BigDecimal)o.get(1);
			}
		}
		// No matching account row also gives zero.
		return BigDecimal.ZERO;
	}

    public BigDecimal getSubjectLineSumApplyAmount(ContractPaymentPlanVSubjectLineVO line) throws BfpException {
        ContractVO contract = null;
        CmpAndProAccountLineVO cmpAccount = line.getCompanySubject();
        ProjectAccountLineVO proAccount = line.getProjectSubject();
        // A loaded parent contract is used as is. Otherwise the contract oid and project oid are
        // read from the database.
        if (line.getParent() != null && line.getParent().getContract() != null) {
            contract = line.getParent().getContract();
        } else {
            String hql = "select line.parent.contract.oid,line.parent.contract.project.oid from ContractPaymentPlanVSubjectLineVO line where line.oid=?";
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(hql, String.class));
            paramList.add(new ServiceParam(new Object[]{line.getOid()}, Object[].class));
            List rs = (List) InvokeCtrlService("findByHQL", paramList);
            if (rs != null && rs.size() > 0 && rs.get(0) != null) {
                Object[] row = (Object[]) rs.get(0);
                String oid = (String) row[0];
                String pid = (String) row[1];
                // The stub carries only oid and, when present, a project holding just its oid.
                // That is enough to choose the account column and to form the cache key.
                contract = new ContractVO();
                contract.setOid(oid);
                if (pid != null) {
                    ProjectVO p = new ProjectVO();
                    p.setOid(pid);
                    contract.setProject(p);
                }
            }
        }
        if (contract == null) return BigDecimal.ZERO;

        List<List<Object>> list = getSubjectLineSumApplyAmountList(contract);
        BigDecimal applySumAmount = BigDecimal.ZERO;
        if (list == null || list.isEmpty()) return BigDecimal.ZERO;

        if (contract.getProject() != null) {
            for (List<Object> o : list) {
                if (((String) o.get(0)).equals(proAccount.getOid()))
                    return (BigDecimal) o.get(1) == null ? BigDecimal.ZERO : (BigDecimal) o.get(1);
            }
        } else {
            for (List<Object> o : list) {
                if (((String) o.get(0)).equals(cmpAccount.getOid()))
                    return (BigDecimal) o.get(1) == null ? BigDecimal.ZERO : (BigDecimal) o.get(1);
            }
        }
        return BigDecimal.ZERO;
    }

    /**
     * This returns the effective amount of the loaded parent contract, or the stored one when the
     * parent contract is not loaded. A missing amount gives zero.
     */
    public BigDecimal getSubjectLineContractSumAmount(ContractPaymentPlanVSubjectLineVO line) throws BfpException {

        BigDecimal money = BigDecimal.ZERO;

        // Only when the parent or its contract is not loaded is the stored amount queried.
        if (line.getParent() == null || line.getParent().getContract() == null) {
            String hql = "select line.parent.contract.originalEffectiveAmount from ContractPaymentPlanVSubjectLineVO line where line.oid=?";
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(hql, String.class));
            paramList.add(new ServiceParam(new Object[]{line.getOid()}, Object[].class));

            List rs = (List) InvokeCtrlService("findByHQL", paramList);
            if (rs != null && rs.size() > 0 && rs.get(0) != null) {
                // A single-column HQL select returns bare values rather than Object[] rows, so the
                // first element is the amount itself.
                money = (BigDecimal)rs.get(0);
            }
        } else if (line.getParent().getContract().getOriginalEffectiveAmount() != null) {
            money = line.getParent().getContract().getOriginalEffectiveAmount();
        }

        return money;
    }
	
	/**
	 * 取合同各科目累计申请付款(各科目核算线，cache)
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getSubjectLineSumApplyAmountList(ContractVO contract) throws BfpException{
		if(contract == null) return null;
		// Results are cached under SubjectLineSumApplyAmountList_ plus the oid. A null service
		// result is stored too, but reads back as a miss, so it is fetched again on each call.
		List rs = (List)getCache("SubjectLineSumApplyAmountList_"+contract.getOid());		
		if(rs == null){
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			rs = (List<ContractPaymentPlanVVO>) InvokeCtrlService("getSubjectLineSumApplyAmountList", paramList);
			putCache("SubjectLineSumApplyAmountList_"+contract.getOid(), rs);
		}
		return rs;
	}
	
	/**
	 * 取得合同下所有支付明细
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getContractPaymentInfoList(ContractVO contract) throws BfpException{
		if(contract != null){
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contract);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			paramList.add(new ServiceParam(false, boolean.class));
			List<List<Object>> rs = (List<List<Object>>) InvokeCtrlService("getContractPaymentInfoList", paramList);
			if(rs != null && !rs.isEmpty()){
				List<ContractPaymentPlanVVO> list = new ArrayList<ContractPaymentPlanVVO>();
				// Columns used per row: 1 oid, 2 status, 3 voucher ID, 4 plan timestamp, 5–7 fund
				// oid, name and expense property, 8 plan amount, 9 paid amount, 10 remark. Column
				// 0 is not read.
				for(int i=0; i<rs.size(); i++){
					ContractPaymentPlanVVO _plan = new ContractPaymentPlanVVO();
					_plan.setOid((String)rs.get(i).get(1));
					// Status and expense property go through toString, so any numeric column type
					// parses into a short.
					_plan.setStatus(Short.valueOf(rs.get(i).get(2).toString()));
					_plan.setVoucherID((String)rs.get(i).get(3));
					// The timestamp is narrowed to java.sql.Date, keeping its millisecond value.
					_plan.setPaymentPlanDate(new java.sql.Date(((Timestamp)rs.get(i).get(4)).getTime()));
					MoneyNameVO _moneyName = new MoneyNameVO();
					_moneyName.setOid((String)rs.get(i).get(5));
					_moneyName.setName((String)rs.get(i).get(6));
					_moneyName.setInExpenseProperty(Short.valueOf(rs.get(i).get(7).toString()));
					_plan.setFundName(_moneyName);
					_plan.setPaymentPlanOAmount((BigDecimal)rs.get(i).get(8));					
					_plan.setPaidupOAmount((BigDecimal)rs.get(i).get(9));
					// Unpaid equals plan amount minus paid. For example, 500 − 200 = 300.
					_plan.setUnPaidupOAmount(((BigDecimal)rs.get(i).get(8)).subtract(((BigDecimal)rs.get(i).get(9))));
					_plan.setPaymentRemark((String)rs.get(i).get(10));
					list.add(_plan);
				}
				return list;
			}
		}
		// A null contract or an empty result gives null, not an empty list.
		return null;
	}
	/**
	 * 取合同变更信息列表
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getContractAlterationInfoList(ContractVO contract) throws BfpException{
		// Does no null check; the contract is passed straight to the service.
		List rs = new ArrayList();
		List<ServiceParam> paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		rs = (List) InvokeCtrlService("getContractAlterationInfoList", paramList);
		return rs;
	}

	/**
	 * 取得某一种类型支付计划单已经计划单中有效的已付款
	 * @param voucherVO(_payMent,_payBackUp,_payContract,IVoucherVO)
	 * @return
	 * @throws BfpException
	 */
	public BigDecimal getPaidupAmount(IBfpValueObject voucherVO) throws BfpException{
		if(voucherVO == null) return BigDecimal.ZERO;
		BigDecimal paidupAmount = new BigDecimal(0);
		List<ServiceParam> paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		// The argument must implement IVoucherVO, or the cast throws ClassCastException. The
		// service's value is returned as it comes.
		param.setParam((IVoucherVO)voucherVO);		
		param.setParamType(IVoucherVO.class);
		paramList.add(param);
		paidupAmount = (BigDecimal) InvokeCtrlService("findHavePaymentWithoutDetail", paramList);
		return paidupAmount;
	}
	
	/**
	 * 取得保留金基本信息列表
	 * @param contracts
	 * @return
	 * @throws BfpException
	 */
	public List<ContractVO> getContractMarginMoneyInfoList(Collection<ContractVO> contracts) throws BfpException{
		List<ContractVO> rs = new ArrayList<ContractVO>();
		// Fetches all the given contracts in one call, with the same column layout as
		// getContractMarginMoneyInfo. Each row becomes one ContractVO holding only these fields.
		// An empty result returns null.
		List<List<Object>> list = (List)InvokeCtrlService("getContractMarginMoneyInfoList", new Object[]{contracts}, new Class[]{Collection.class});
		if(list == null || list.isEmpty()) return null;
		
		for(int i=0; i<list.size(); i++){
			ContractVO contract = new ContractVO();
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
	
	/**
	 * 获得合同保留金信息
	 * @param contract
	 * @return
	 */
	public ContractVO getContractMarginMoneyInfo(ContractVO contract) throws BfpException{
		if (null != contract) {
			// Uses only the first row. Its six columns map in order to oid, margin money, applied
			// sum, paid amount, charged sum and balance.
			List<List<Object>> list = (List)InvokeCtrlService("getContractMarginMoneyInfoList", new Object[]{contract}, new Class[]{ContractVO.class});
			if(list == null || list.isEmpty()) return null;
			ContractVO _contract = new ContractVO();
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

	public List<ContractPaymentPlanVVO> getPaymentPlanList(ContractVO contract) throws BfpException{
		if(contract == null) return null;
		// An empty cached list counts as a miss. An empty fetch returns null and is not cached.
		List<ContractPaymentPlanVVO> allPaymentPlanList = (List<ContractPaymentPlanVVO>)getCache(contract.getOid()+"allPaymentPlanList");
		if(allPaymentPlanList != null && !allPaymentPlanList.isEmpty()){
			return allPaymentPlanList;
		}
		allPaymentPlanList = getContractPaymentInfoList(contract);//返回的是付款明细列表
		if(allPaymentPlanList == null || allPaymentPlanList.isEmpty()) return null;
		
		putCache(contract.getOid()+"allPaymentPlanList", allPaymentPlanList);
		return allPaymentPlanList;
	}
	
	/**
	 * 所有付款计划单
	 * @param vo (ContractPaymentPlanVVO)
	 * @return List(ContractPaymentPlanVVO)
	 * @throws BfpException
	 */
	public List getAllPaymentPlanList(ContractPaymentPlanVVO vo) throws BfpException{
		if(vo == null || vo.getContract() == null) return null;
		
		// Repeats the cache check done by getPaymentPlanList, which already caches on a non-empty
		// result. Storing again here can write a null entry, which later reads as a miss.
		List<ContractPaymentPlanVVO> allPaymentPlanList = (List<ContractPaymentPlanVVO>) getCache(vo.getContract().getOid()+"allPaymentPlanList");
		
		if (null == allPaymentPlanList || allPaymentPlanList.size()<=0) {
			allPaymentPlanList = getPaymentPlanList(vo.getContract());
			putCache(vo.getContract().getOid()+"allPaymentPlanList", allPaymentPlanList);
		}
		
		if (null == allPaymentPlanList || allPaymentPlanList.isEmpty()) return null;
		
		
		
		return allPaymentPlanList;
	}
	
	private Map getInitData(List titleList,List dataList,String mClassCode) throws BfpException{
		Map datas = new LinkedHashMap();
		// All rows go on one page of up to 1000 entries, with the total set to the list size
		// before autoCalculate.
		Page page = new Page();
		page.setCurrentPage(1);
		page.setPageSize(1000);
		page.setTotalNumber(dataList==null?0:dataList.size());
		page.autoCalculate();
		datas.put("page", page);
	
		if(dataList != null){
			Collection rows = new ArrayList();;
			// The rows list is placed in the map before it is filled. Rows added later appear
			// through the same reference.
			datas.put("dataList",rows);
			for(Iterator<IBfpValueObject>  it = dataList.iterator();it.hasNext();){
				Map data = constructInitData(titleList,it.next(),mClassCode); 
				rows.add(data);
			}
		}else{
			return datas;
		}
		return datas;
	}
	
	private Map constructInitData(List titles,IBfpValueObject vo,String mClassCode) throws BfpException{
		Map data = new LinkedHashMap();
		if(vo == null) return data;
		// i counts columns and is written into each descriptor's index.
		int i = 0;
		data.put("oid", vo.getOid());
		data.put("oprStatus", "0");
		
		List initDatas = new ArrayList();
		
		for(Iterator it = titles.iterator();it.hasNext();){
			Map m = (Map)it.next();
			String p = (String)m.get("p");
			// A title without p gets the key "_p_" plus its column index. For example, the seventh
			// column becomes _p_6.
			p = StringUtils.isEmpty(p)? "_p_"+i : p; 
			String exp = (String)m.get("exp");
			
			String name = (String)m.get("r");
			Object v = null;
			try {
				String fromat = (String)m.get("f");
				// Format menum sends the value through formatToString with type code 0, which
				// yields the enumeration literal's name.
				if("menum".equals(fromat)){
					v = formatToString(vo, p,null,(short)0);
				}else{
					// Without exp, the property path itself is the OGNL expression. For example,
					// exp paymentPlanOAmount-paidupOAmount with 500 and 200 yields 300.
					exp = StringUtils.isEmpty(exp)? p : exp;
					v = Ognl.getValue(exp,vo);
					v = v == null? "" : v.toString();
				}
			} catch (OgnlException e) {
				e.printStackTrace();
			}
			// Values are keyed by path, so two titles with the same p keep only the later value.
			data.put(p, v==null?"":v.toString());
			
			StringBuilder sb = new StringBuilder();
			// A missing hidden flag means the column is shown.
			boolean hidden = m.get("hidden")== null? false:(Boolean)m.get("hidden");
			
			// Builds a single-quoted pseudo-JSON descriptor for each column, which string2Json
			// converts before it is parsed. The value is set on the parsed map afterwards, so a
			// quote inside a value does not change the text that is parsed.
			sb.append("{'addInfo':{'valueString':'")
			.append("','index':").append(i++)
			.append(",'hidden':").append(hidden).append("}")
			.append(",'mproperty':{'mdataType':{'mprimitiveTypeCon':2,'code':'String'},'nullity':false,'name':'")
			.append(name).append("','code':'").append(p).append("'}")
			.append(",'muicomponentTypeCon':7,'propertyPath':'").append(p).append("','label':'").append(name).append("'}");
			Map initData = Jacksons.toMap(StringUtils.string2Json(sb.toString()));
			((Map)initData.get("addInfo")).put("valueString", v == null? "" : v.toString());
			initDatas.add(initData);
		}
		// The descriptors and the metadata class code travel together under addInfo, next to the
		// per-column values.
		Map addInfo = new HashMap();
		addInfo.put("initData", initDatas);
		addInfo.put("mClassCode", mClassCode);
		data.put("addInfo", addInfo);
		
		return data;
	}
	
	/**
	 * 取得对象由expression确定的成员变量的值,如果是枚举类型，返回枚举值的文本
	 * @param root
	 * @param expression
	 * @param format
	 * @return
	 * @throws BfpException 
	 */
	public String formatToString(IBfpValueObject root,String expression,String format) throws BfpException{
		// Defaults to type code 4, the date branch.
		return formatToString(root, expression, format, (short)4);
	}
	
	/**
	 * 取得对象由expression确定的成员变量的值,如果是枚举类型，返回枚举值的文本
	 * @param root
	 * @param expression
	 * @param format
	 * @param modelDataTypeCon 数据类型，0：枚举,1、7：数字格式化,2、6：String.format格式化,4、5：日期格式化。<br />format为空且非枚举时直接转成字符串
	 * @return
	 * @throws BfpException 
	 */
	public String formatToString(IBfpValueObject root,String expression,String format,short modelDataTypeCon) throws BfpException{
		Object o = null;
		try {
			o = Ognl.getValue(expression,root);
		} catch (OgnlException e) {
			e.printStackTrace();
		}
	
		if(o==null) return "";
		// With no format, any type other than the enumeration (0) returns plain toString. The
		// enumeration path ignores format.
		if(StringUtils.isEmpty(format) && modelDataTypeCon!=0){
			return o.toString();
		}
		String rs = "";
		switch (modelDataTypeCon) {
		case 0:
			//枚举
			String property = expression;
			// Only the last path segment names the property. For example, charge.status looks up
			// status.
			if (property.indexOf(".") > -1) {
				property = property.substring(property.lastIndexOf(".")+1);
			}
			MClass mClass = root.getMClass();
			// Falls back to loading the class by code when the object's own metadata lacks a
			// property list.
			if(mClass == null || mClass.getMPropertyList()==null){
				mClass = getMClass(root.getMClassCode());
			}
			MProperty mproperty = getMProperty(mClass, property);
			if(mproperty ==null || mproperty.getMDataType()==null || mproperty.getMDataType().getMEnumerationType()==null) return rs;
			List l = mproperty.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
			if(l==null) return rs;
			for(int i=0;i<l.size();i++){
				MEnumerationLiteral m = (MEnumerationLiteral)l.get(i);
				// The value must be a Short, or this cast fails. The loop does not stop at a
				// match, so the last literal with an equal id wins.
				short value = (Short)o;
				if(value == m.getId()) rs = m.getName();
			}
			break;
		case 1:
		case 7:
			//1，数字,7，浮点数字
			rs = StringUtils.formatNumber(o.toString(), format);
			break;
		case 2:
		case 6:
			// Codes 2 and 6 pass format and value to String.format.
			rs = String.format(format, o);
			break;
		// Codes 4 and 5 cast the value to java.sql.Date before formatting. Any other value type
		// throws ClassCastException.
		case 4:
			//4，时间
		case 5:
			//5，小时
			rs = HDateTime.format((java.sql.Date)o, format);
			break;
		// Unknown codes return the empty string.
		default:
			break;
		}
		
		return rs;
	}
	
	/**
	 * Searches linearly by property code. It returns null when the list is absent or nothing
	 * matches.
	 */
	public MProperty getMProperty(MClass mclass,String property){
		if(mclass.getMPropertyList()!=null){
			for(Iterator it = mclass.getMPropertyList().iterator();it.hasNext();){
				MProperty mproperty = (MProperty)it.next();
				if(property.equals(mproperty.getCode())) return mproperty;
			}
		}else{
			return null;
		}
		return null;
	}
	
	
	public MClass getMClass(String mClassCode) throws BfpException{
		if(mClassCode == null) return  null;
		
		// Metadata is cached per class code under MClass_ plus the code. A null result is stored
		// but reads as a miss, so it is queried again.
		MClass mc = (MClass)getCache("MClass_"+mClassCode);
		if(mc == null){
			List paramList = new ArrayList();
			// The current service context's login number is sent along with the class code.
			paramList.add(new ServiceParam(ServiceContext._singleton().getLogInNo(), String.class));
			paramList.add(new ServiceParam(mClassCode, String.class));
			mc = (MClass) InvokeCtrlService("getClassAllByCode", paramList);
			
			putCache("MClass_"+mClassCode, mc);
		}
		return mc;
	}
	
	/**
	 * 取合同的变更单信息数据，为VVO
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List<ContractAlterationVVO> getAlterationList(ContractVO contract) throws BfpException{
		if(contract == null) return null;
		// Uncached, unlike getAllAlterationList, and it uses a different service operation.
		return (List) InvokeCtrlService("findAllAlterationList", new Object[]{contract}, new Class[]{ContractVO.class});
	}
	
	/**
	 * 获得所有交底单列表
	 * @param contractVO(ContractVO)
	 * @return List(ContractClarificationVVO)
	 * @throws BfpException
	 */
	public List getAllContractClarificationList(ContractVO contractVO) throws BfpException{
		if(contractVO == null) return null;
		List<ContractClarificationVVO> allContractClarificationList = (List<ContractClarificationVVO>) getCache(contractVO.getOid()+"allContractClarificationList");
		
		// An empty result leaves the list null before it is stored. Null reads as a miss, so empty
		// contracts are queried on every call.
		if (null == allContractClarificationList) {
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractClarificationVVO> rs = (List<ContractClarificationVVO>) InvokeCtrlService("findAllContractClarificationList", paramList); 
			if (null != rs && !rs.isEmpty()) {
				allContractClarificationList = rs;
			}
			
			putCache(contractVO.getOid()+"allContractClarificationList", allContractClarificationList);
		}
		return allContractClarificationList;
	}
	
	//---------------------------------------------合同模块初始化所需方法---------------------------------------------------------------
	/**
	 *  所有付款计划单-初始化
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Map initAllPaymentPlanListInitData(ContractPaymentPlanVVO vo) throws BfpException{
		// The unpaid column has no p, so constructInitData stores it under _p_6, its column index.
		List list = getAllPaymentPlanList(vo);
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'status',r:'状态',f:'menum'},")
		.append("{p:'voucherID',r:'付款单号'},")
		.append("{p:'paymentPlanDate',r:'应付日期'},")
		.append("{p:'fundName',r:'款项名称'},")
		.append("{p:'paymentPlanOAmount',r:'申请付款金额'},")
		.append("{p:'paidupOAmount',r:'已付金额'},")
		.append("{r:'未付金额',exp:'paymentPlanOAmount-paidupOAmount'},")
		.append("{p:'paymentRemark',r:'付款说明'}")
		.append("]");
		
		List titles = Jacksons.toList(sb.toString());
		return getInitData(titles,list,"AllPaymentPlanList");
	}
	/**
	 * 合同下支付明细-初始化
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Map initContractPaymentInfoListInitData(ContractVO vo) throws BfpException{
		// Here the unpaid column sits at index 5, so its key is _p_5.
		List list = getContractPaymentInfoList(vo);
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'voucherID',r:'付款单号'},")
		.append("{p:'paymentPlanDate',r:'应付日期'},")
		.append("{p:'fundName',r:'款项名称'},")
		.append("{p:'paymentPlanOAmount',r:'申请付款金额'},")
		.append("{p:'paidupOAmount',r:'已付金额'},")
		.append("{exp:'paymentPlanOAmount-paidupOAmount',r:'未付金额'},")
		.append("{p:'paymentRemark',r:'付款说明'}")
		.append("]");
		
		List titles = Jacksons.toList(sb.toString());
		return getInitData(titles,list,"ContractPaymentInfoList");
	}
	/**
	 *  所有扣款单-初始化
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Map initAllContractChargeListInitData(ContractVO vo) throws BfpException{
		// Charge rows include the retention charge-backs appended by getAllContractChargeList.
		List list = getAllContractChargeList(vo);
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'voucherID',r:'扣款单号'},")
		.append("{p:'chargeDate',r:'扣款日期'},")
		.append("{p:'chargeName',r:'款项名称'},")
		.append("{p:'chargeMan',r:'扣款人'},")
		.append("{p:'chargeMoney',r:'扣款金额'},")
		.append("{p:'receivedMoney',r:'已收款金额'},")
		.append("{p:'returnedMoney',r:'已返还金额'}")
		.append("]");
		
		List titles = Jacksons.toList(sb.toString());
		return getInitData(titles,list,"AllContractChargeList");
	}
	
	/**
	 * 进度结算初始化
	 * @param 
	 * @return
	 * @throws BfpException
	 */
	public Map initAllContractProSettleListInitData(ContractVO vo) throws BfpException{
		
		// Columns map fields of the progress settlement objects returned by
		// getAllContractProSettles.
		List list = getAllContractProSettles(vo);
		
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'voucherID',r:'结算单号'},")
		.append("{p:'voucherDate',r:'结算日期'},")
		.append("{p:'settlementMoney',r:'结算金额'},")
		.append("{p:'settlementman',r:'结算人'},")
		.append("{p:'settlementDept',r:'结算部门'}")
		.append("]");
		
		List titles = Jacksons.toList(sb.toString());
		
		return getInitData(titles, list, "AllContractProSettleList");
		
	}
	
	/**
	 * 合同变更单初始化
	 * @param vo
	 * @return
	 * @throws BfpException
	 */
	public Map initAllAlterationListInitData(ContractVO vo) throws BfpException{
		
		// Reads the cached list from getAllAlterationList, not the uncached getAlterationList.
		List list = getAllAlterationList(vo);
		
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'voucherID',r:'变更单号'},")
		.append("{p:'type',r:'变更类型'},")
		.append("{p:'originalAmount',r:'变更金额'},")
		.append("{p:'duty',r:'责任人'},")
		.append("{p:'presenter',r:'提出方'},")
		.append("{p:'validDate',r:'生效日期'},")
		.append("{p:'reasons',r:'变更说明'}")
		.append("]");
		List titles = Jacksons.toList(sb.toString());
		
		return getInitData(titles, list, "AllAlterationList");
	}
	
	/**
	 * 取得合同汇报单列表--初始化
	 * @param 
	 * @return
	 * @throws BfpException
	 */
	public Map initAllExecuteReportListInitData(ContractVO vo) throws BfpException{
		
		List list = getAllExecuteReportList(vo);
		
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'voucherID',r:'汇报单号'},")
		.append("{p:'voucherDate',r:'汇报日期'},")
		.append("{p:'reportType',r:'汇报类型'},")
		.append("{p:'undertaker',r:'承办人'},")
		.append("{p:'undertakeDate',r:'承办日期'},")
		.append("{p:'reportDisputeRemark',r:'汇报及争议内容'}")
		.append("]");
		List titles = Jacksons.toList(sb.toString());
		
		return getInitData(titles, list, "AllExecuteReportList");
	}
	
	/**
	 * 合同交底列表
	 * @param 
	 * @return
	 * @throws BfpException
	 */
	public Map initAllContractClarificationListInitData(ContractVO vo) throws BfpException{
		
		List list = getAllContractClarificationList(vo);
		
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'voucherID',r:'交底单号'},")
		.append("{p:'voucherDate',r:'交底日期'},")
		.append("{p:'title',r:'交底主题'},")
		.append("{p:'compere',r:'主持人'},")
		.append("{p:'address',r:'交底地址'},")
		.append("{p:'content',r:'交底内容'},")
		.append("{p:'remark',r:'备注'}")
		.append("]");
		List titles = Jacksons.toList(sb.toString());
		
		return getInitData(titles, list, "AllContractClarificationList");
	}
	
	public Map initAllChargeReturnListInitData(ContractVO vo) throws BfpException{
		// The first column uses the nested path charge.voucherID, which OGNL resolves through the
		// return's charge object.
		List<ContractChargeReturnVO> list = getAllChargeReturnList(vo);
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'charge.voucherID',r:'扣款单号'},")
		.append("{p:'voucherID',r:'返还单号'},")
		.append("{p:'returnDate',r:'返还日期'},")
		.append("{p:'returnMan',r:'返还人'},")
		.append("{p:'returnMoney',r:'返还金额'},")
		.append("{p:'returnExplain',r:'返还原因'}")
		.append("]");
		List titles = Jacksons.toList(sb.toString());
		return getInitData(titles,list,"AllChargeReturnListInit");
	}
	
	public Map initAllChargeRetentionListInitData(ContractVO contract) throws BfpException{
		// A null list from getAllChargeRetentionList yields only the page entry, with a total of
		// 0.
		List list = getAllChargeRetentionList(contract);
		StringBuilder sb = new StringBuilder();
		sb.append("[")
		.append("{p:'voucherID',r:'扣款单号'},")
		.append("{p:'voucherDate',r:'申请扣款日期'},")
		.append("{p:'applyChargeMoney',r:'扣款金额'},")
		.append("{p:'applyDepartment',r:'申请部门'},")
		.append("{p:'applyman',r:'申请人'},")
		.append("{p:'chargeExplain',r:'扣款说明'}")
		.append("]");
		
		List titles = Jacksons.toList(sb.toString());
		
		
		return getInitData(titles,list,"AllChargeRetentionList");
	}
	
	/**
	 * 所有费用扣款单列表
	 * @param contractVO(ContracVO)
	 * @return List(ContractChargeVO)
	 * @throws BfpException
	 */
	public List getAllContractChargeList(ContractVO contractVO) throws BfpException{
		if(contractVO == null) return null;
		
		List<ContractChargeVO> allContractChargeList = (List<ContractChargeVO>) getCache(contractVO.getOid()+"allContractChargeList");
		
		// On a miss, each charge costs two further lookups: its paid amount through
		// getPaidupAmount and its returned amount through getReturnedMoney.
		if (null == allContractChargeList) {
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			List<ContractChargeVO> rs = (List<ContractChargeVO>) InvokeCtrlService("findAllContractChargeList", paramList);
			if (null != rs && !rs.isEmpty()) {
				for(ContractChargeVO chargeVO:rs){
					chargeVO.setReceivedMoney(getPaidupAmount(chargeVO));
					chargeVO.setReturnedMoney(getReturnedMoney(chargeVO));
				}
				allContractChargeList = rs;
			}
			
			//追加保留金扣款信息
			List<ServiceParam> paramList2 = new ParamList();
			ServiceParam param2 = new ServiceParam(contractVO,ContractVO.class);
			paramList2.add(param2);
			param2 = new ServiceParam("3",String.class);
			paramList2.add(param2);
			// Retention charge-backs are appended as extra rows. Each row gives voucher ID,
			// timestamp, staff name, charge money and received money, in that order.
			List rs2 = (List) InvokeCtrlService("getChargeBackByContract", paramList2);
			if(rs2 != null){
				if(allContractChargeList==null){
					allContractChargeList = new ArrayList<ContractChargeVO>();
				}
				for(int i=0;i<rs2.size();i++){
					List list = (List)rs2.get(i);
					if(list!=null && list.size()>0){
						ContractChargeVO reduce = new ContractChargeVO();
						reduce.setVoucherID((String) list.get(0));
						try {
							// A parse failure prints the stack trace and leaves the charge date
							// unset.
							reduce.setChargeDate(parseDateFromTimeStamp((Timestamp)list.get(1)));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						// These rows get a deduct type holding only a name, and a staff object
						// holding only a name.
						DeductTypeVO deductType = new DeductTypeVO();
						deductType.setName("扣质保金");
						reduce.setDeductType(deductType);
						
						StaffVO staff = new StaffVO();
						staff.setName((String) list.get(2));
						reduce.setChargeMan(staff);
						reduce.setChargeMoney((BigDecimal) list.get(3));
						reduce.setReceivedMoney((BigDecimal) list.get(4));
						allContractChargeList.add(reduce);
					}
				
				}
			}
			
			// When neither source returned rows, null is stored and the next call fetches again.
			putCache(contractVO.getOid()+"allContractChargeList", allContractChargeList);
		}
		
		return allContractChargeList;
	}
	
	/**
	 * 所有扣款返回单
	 * @param contractVO (ContractVO)
	 * @return List(ContractChargeReturnVO)
	 * @throws BfpException
	 */
	public List getAllChargeReturnList(ContractVO contractVO) throws BfpException{
		if(contractVO == null) return null;
		
		List allChargeReturnList = (List) getCache(contractVO.getOid()+"allChargeReturnList");
		
		// An empty cached list is refetched. Whatever the service returns is stored, even if
		// empty.
		if (null == allChargeReturnList || allChargeReturnList.size()<=0) {
			
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			allChargeReturnList = (List) InvokeCtrlService("findAllChargeReturnList", paramList);
			
			putCache(contractVO.getOid()+"allChargeReturnList", allChargeReturnList);
		}
		
		
		// Empty or missing results are returned as null.
		if (null == allChargeReturnList || allChargeReturnList.size()<=0 ) {
			return null;
		}
		
		return allChargeReturnList;
	}
	
	/**
	 * 从Timestamp获得日期
	 * @param stamp 
	 * @return
	 * @throws ParseException
	 */
	private Date parseDateFromTimeStamp(Timestamp stamp) throws ParseException{
		// Formatting to a day string and parsing it back drops the time of day in the default time
		// zone. For example, a timestamp at 15:30 becomes midnight of the same day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		java.util.Date uDate = new java.util.Date(stamp.getTime());
		return new Date(sdf.parse(sdf.format(uDate)).getTime());
	}
	
	/**
	 * 取得合同汇报单列表
	 * @param contractVO (ContractVO)
	 * @return List(ContractExecuteReportVO)
	 * @throws BfpException
	 */
	public List getAllExecuteReportList(ContractVO contractVO) throws BfpException{
		if(contractVO == null) return null;
		
		List<ContractExecuteReportVO> allExecuteReportList = (List<ContractExecuteReportVO>) getCache(contractVO.getOid()+"allExecuteReportList");
		
		if (null == allExecuteReportList) {
			// Starting from an empty list means an empty result is cached as empty, not null.
			// Later calls then hit the cache instead of querying again.
			allExecuteReportList = new ArrayList<ContractExecuteReportVO>();
			
			List<ServiceParam> paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			
			List<ContractExecuteReportVO> rs = (List<ContractExecuteReportVO>) InvokeCtrlService("findAllExecuteReportList", paramList);
			
			if (null != rs && !rs.isEmpty()) {
				allExecuteReportList = rs;
			}
			
			putCache(contractVO.getOid()+"allExecuteReportList", allExecuteReportList);
		}
		
		return allExecuteReportList;
	}
	
	/**
	 * 合同所有变更单(cache)
	 * @param contractVO
	 * @return
	 * @throws BfpException
	 */
	public List getAllAlterationList(ContractVO contractVO) throws BfpException{
		
		if(contractVO == null) return null;
		
		List allAlterationList = (List) getCache(contractVO.getOid()+"allAlterationList");//取得缓存
		
		if (null == allAlterationList) {
			List paramList = new ParamList();
			
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			
			List<ContractAlterationVVO> rs = (List<ContractAlterationVVO>) InvokeCtrlService("findAlterVByContract", paramList);
			
			// An empty result stays null when stored, so it is fetched again next time.
			if (null != rs && !rs.isEmpty()) {
				allAlterationList = rs;
			}
			
			putCache(contractVO.getOid()+"allAlterationList", allAlterationList);
		}
		return allAlterationList;
	}
	
	/**
	 * 所有进度结算单
	 * @param contractVO (ContractVO)
	 * @return
	 * @throws BfpException
	 */
	public List getAllContractProSettles(ContractVO contractVO) throws BfpException{
		if(contractVO == null) return null;
		
		List allContractProSettleList = (List) getCache(contractVO.getOid()+"allContractProSettleList");
		if (null == allContractProSettleList) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			paramList.add(param);
			
			List<ContractAlterationVVO> rs = (List<ContractAlterationVVO>) InvokeCtrlService("getProgressSettlementList", paramList);
			
			// Follows the same pattern: an empty result leaves a null entry and is refetched.
			if (null != rs && !rs.isEmpty()) {
				allContractProSettleList = rs;
			}
			
			putCache(contractVO.getOid()+"allContractProSettleList", allContractProSettleList);
		}
		
		return allContractProSettleList;
	}
	
	//--------------------------------------解决合同模块取数据问题--------------------------------------------------
	/**
	 * 取合同有效付款计划单信息数据，为VVO
	 * @param contract
	 * @return
	 * @throws BfpException
	 */
	public List getValidPaymentPlanList(ContractVO contract) throws BfpException{
		// Sends the contract and the short value 3 to getPaymentPlanList. Nothing here checks for
		// a null contract.
		List<ServiceParam> paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam((short)3);
		param.setParamType(short.class);
		paramList.add(param);
		
		return (List<ContractPaymentPlanVVO>) InvokeCtrlService("getPaymentPlanList", paramList);
	}
	/**
	 * 取合同结算单信息(取一个)
	 * @param contract
	 * @return
	 * @throws BfpException 
	 */
	public ContractSettlementVVO getSettlementByContract(ContractVO contract) throws BfpException{ 
		// The service returns a single settlement object, not a list.
		List<ServiceParam> paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		return (ContractSettlementVVO) InvokeCtrlService("getSettlementByContract", paramList);
	}
	/**
	 * 检查合同状态
	 * @param contract
	 * @param contractStatus
	 * @param containsProcress
	 * @throws BfpException
	 */
	public void checkContractStatus(ContractVO contract,short contractStatus,boolean containsProcress) throws BfpException{
		if(contract == null) return;
		// When the service returns true, codes 1 and 2 raise an exception with the matching
		// message. Other codes return normally even then.
		boolean status = (Boolean)InvokeCtrlService("checkContractStatus", new Object[]{contract, contractStatus,containsProcress}, new Class[]{ContractVO.class,short.class,boolean.class});
		if(status){
			switch (contractStatus) {
				case 1://已结算
					throw new BfpException("保存失败，该合同已被结算");
				case 2://已终止
					throw new BfpException("保存失败，该合同已被终止");
				default:
					break;
			}
		}
	}
	/**
	 * 直接写sql出返回结果
	 * sql查询语句
	 * @return  List<list<Object<->数据库类型，java.sql.类型的数据>
	 * @throws BfpException
	 */
	public List findListBySQL(String sql) throws BfpException{
		// Each row comes back as a list of column values in select order.
		return (List)InvokeCtrlService("findBySQL", sql, String.class);
	}
	
	/**
	 * Doubles each single quote, so a value placed between quotes in SQL text ends the literal
	 * only at the closing quote it is given.
	 */
	private static String escapeSqlLiteral(String value){
		return value == null ? null : value.replace("'", "''");
	}
	
	public Map getContractInfoValueByTime(ContractPaymentPlanVVO vo,String time) throws BfpException{
		ContractVO contract = vo == null ? null : vo.getContract();
		if(vo != null && contract != null){
			// A blank time defaults to now, formatted as yyyy-MM-dd HH:mm:ss.
			if(StringUtils.isEmpty(time)){
				Calendar cl = Calendar.getInstance();
				time = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(cl.getTime());
			}
			// The time is escaped once here and reused in every subquery. The contract oid is
			// escaped separately below.
			time = escapeSqlLiteral(time);
			Map map = new HashMap();
			// Uses T-SQL style alias=(subquery) columns and isnull. Each subquery counts only rows
			// updated before the given time; payment makes are also counted at the time itself.
			// When a settlement row joins, its settlement money fills both produceValue and
			// pressContractMoney; otherwise they are sums over progress settlements. Applied, cut
			// and paid figures exclude expense property 84, while applyMargin includes only it.
			String sql = new StringBuilder("SELECT ht.foid oid,ht.fOriginalEffectiveAmount effectiveAmount,ht.fMarginMoney marginMoney, ")
			 .append(" alterationAmount= (SELECT sum(FORIGINALAMOUNT) from TCONTRACTALTERATIONV bg where bg.FCONTRACT=ht.foid and bg.fstatus in(2,3)") 
			 .append(" and bg.fLastUpdTime<'").append(time).append("'),")
			 .append(" produceValue=(case isnull(js.foid,'') when '' then ") 
			 .append(" (SELECT sum(FSETTLEMENTMONEY) from TCONTRACTPROGRESSSETTLEMENT pv ")
			 .append(" where pv.FCONTRACT=ht.foid and pv.fstatus in(2,3) and pv.fLastUpdTime<'").append(time).append("') else js.fsettlementMoney end),")
			 .append(" pressContractMoney=(case isnull(js.foid,'') when '' then ")
			 .append(" (SELECT sum(fpressContractMoney) from TCONTRACTPROGRESSSETTLEMENT pv ")
			 .append(" where pv.FCONTRACT=ht.foid and pv.fstatus in(2,3) and pv.fLastUpdTime<'").append(time).append("')")
			 .append(" else js.fsettlementMoney end),")
			 .append(" applySumAmount=(select sum(FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV sq,TMONEYNAME kx ")
			 .append(" WHERE sq.FCONTRACT=ht.foid and sq.fStatus in(2,3) and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty<>84 and sq.fLastUpdTime<'").append(time).append("'),")
			 .append(" cutAmount=(select sum(fcutAmount) from TCONTRACTPAYMENTPLANV sq,TMONEYNAME kx")
			 .append(" WHERE sq.FCONTRACT=ht.foid and sq.fStatus in(2,3) and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty<>84 and sq.fLastUpdTime<'").append(time).append("'),")
			 .append(" paiedAmount=(select sum(FnowPayment) from TCONTRACTPAYMENTPLANV sq,TFinancePayMake make, TFinancePayMakeLine mx,TSERVICECOMEGOBOOK book,TMONEYNAME kx")
			 .append(" WHERE sq.FCONTRACT=ht.foid and sq.foid=book.fmclassNameOid and mx.fparent=make.foid  ")
			 .append(" and mx.fbookoid=book.foid and book.fStatus<>7 ")
			 .append(" and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty<>84 and sq.fStatus in(2,3) and make.fStatus in(2,3) and sq.fLastUpdTime<'").append(time)
			 .append("' and make.fLastUpdTime<='").append(time).append("'),")
			 .append(" applyMargin=(select sum(FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV sq ,TMONEYNAME kx ")
			 .append("  WHERE sq.FCONTRACT=ht.foid and sq.FFUNDNAME=kx.foid and kx.finExpenseProperty=84 and sq.fStatus in(2,3) and sq.fLastUpdTime<'").append(time).append("')")
			 .append(" from TCONTRACT ht left join tcontractSettlementV js on js.fcontract=ht.foid and js.fstatus=3 and js.fcontractSettlementType<>1 and js.fLastUpdTime<'")
			 .append(time).append("'")
			 .append(" where ht.fstatus=3 and ht.foid='").append(escapeSqlLiteral(contract.getOid())).append("'").toString();
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(sql,String.class));
			// findBySQLMap returns one map per row, keyed by the column aliases. With no matching
			// row an empty map is returned; a null vo or contract returns null.
			List list = (List)InvokeCtrlService("findBySQLMap", paramList);
			if(CollectionUtils.isNotEmpty(list)){
				map = (Map)list.get(0);
			}
			return map;
		}
		return  null;
	}
}
