package org.evlaren.contractmanagement.contractpayment.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVSubjectLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.domain.ContractDomain;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.engine.finance.FinanceMessage;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class ContractPaymentPlanVDomain extends PVoucherWithAttachmentDomain implements IContractPaymentPlanVDomain{

	public ContractPaymentPlanVVO setContractPaymentSubjectLineMoney(ContractPaymentPlanVVO vo) throws BfpException{
			ContractVO contract = vo.getContract();
				try {
					//重新统计主合同各科目金额、
					Collection<ContractAlterationVSubjectLineVO> alteration_subjectLines = getContractAlterationV(contract);
					boolean isProjectAccount = vo.getProjectVO() != null;
					alteration_subjectLines = mergeSameSubjectAlterationData(alteration_subjectLines,isProjectAccount);
					//不获取请款金额
					Map subjectData = getSubjectDataByContractSubPayMent(contract,alteration_subjectLines ,null);
					
					StringBuffer sb = new StringBuffer();
					StringBuffer taxsb = new StringBuffer();
					Collection<ContractPaymentPlanVSubjectLineVO>  subjectLines = vo.getLine("contractPaymentPlanVSubjectLine");
					for(ContractPaymentPlanVSubjectLineVO subjectLine : subjectLines ){
						TaxsVO tax = subjectLine.getTaxs();
						String taxOid = tax == null ? "" : tax.getOid(); //税率
						String costpOid = subjectLine.getCostproject() == null ? "" : subjectLine.getCostproject().getOid();
						String contractPLanoid = subjectLine.getContractPLanoid() == null ? "" : subjectLine.getContractPLanoid();
						BfpValueObject o = (isProjectAccount ? subjectLine.getProjectSubject() : subjectLine.getCompanySubject());
						 
						// The lookup key must match, part for part and in order, the keys built by
						// getSubjectDataByContractSubPayMent: subject oid, tax oid, plan oid, cost
						// project oid, line index. A null tax, plan or cost project becomes "", so
						// a line without tax gives a key like "S1--P1-C1-0". The subject here is
						// not null-checked, so a line without the subject that fits the account
						// type fails and drops into the catch.
						BigDecimal[] moneydata = (BigDecimal[]) subjectData.get(o.getOid()+"-"+taxOid+"-"+contractPLanoid+"-"+costpOid+"-"+subjectLine.getIndex());
						if(moneydata != null){
							// Only slot 1 of the money array is read, and only when the key
							// matched; lines with no match keep their old contract sum amount.
							subjectLine.setContractSumAmount(moneydata[1]);
						}
						// Builds a quoted, comma-separated IN list, for example 'S1','S2', with
						// one trailing comma that is cut off before the query runs. Quotes inside
						// oids are doubled so the literal stays closed.
						sb.append("'"+escapeSqlLiteral(o.getOid())+"',");
						if (tax != null) {
							taxsb.append("'"+escapeSqlLiteral(tax.getOid())+"',");
						}
					}
					// A comma only shows up once at least one subject oid has been added, so an
					// empty line set skips the query. The current voucher's own oid is passed so
					// its amounts stay out of the accumulated applied sum.
					if(sb.indexOf(",") > 0){//取除付款申请外的其他已经请款的单子累计已申请金额
						Map sumApplyData = findSumPaymentPlanVSubjectMoney(contract,vo.getOid(),isProjectAccount, sb.substring(0,sb.length() - 1),
								taxsb.length() > 0 ? taxsb.substring(0,taxsb.length()-1) : null);
						if(sumApplyData != null && sumApplyData.size() > 0){
							for(ContractPaymentPlanVSubjectLineVO subjectLine : subjectLines ){
								String subjectOid = (isProjectAccount ?  (subjectLine.getProjectSubject() == null ? null : subjectLine.getProjectSubject().getOid()) : 
										(subjectLine.getCompanySubject() == null ? null : subjectLine.getCompanySubject().getOid()));
								if(subjectOid != null){
									// The applied sum map uses a shorter key than the contract
									// sums: subject oid and tax oid only, with "" for no tax.
									// Lines sharing a subject and tax all get the same total, and
									// a key with no match sets null.
									subjectLine.setSumApplyAmount((BigDecimal) sumApplyData.get(subjectOid+"-"+(subjectLine.getTaxs() == null ? "" : subjectLine.getTaxs().getOid())));
								}
							}
						}
					}
				} catch (Exception e) {
					// Every failure, including BfpException, is only printed here, and the vo
					// comes back with whatever lines were already filled in.
					e.printStackTrace();
				}
			
		return vo;
	}

	
	/*
	 * 取合同月度付款计划
	 */

	public List getContractMonthFinancingOid(String applyDepartmentOid,BigDecimal year,BigDecimal month) throws BfpException{
		// year and month are put into the SQL as plain numbers with no quotes. Only records with
		// status 3 are returned.
		String Sql = "select t.foid from tContractMonthFinancingV t where t.fdepartment='"+escapeSqlLiteral(applyDepartmentOid) +"'"
		+" and t.fyear="+year+" and t.fmonth="+month+" and t.fstatus=3";
		
		List list = this.getBfpDao().findBySQL(Sql);
		
		return list;
	}
	
	/**
	 * 获得合同的请款信息
	 */
	public List<ContractPaymentPlanVVO> getContractPaymentAmount(ContractVO contract,ContractPaymentPlanVVO paymentPlan)
			throws BfpException {
		String hql="";
		if(paymentPlan != null && paymentPlan.getOid() != null){
			// When the plan already has an oid, it is left out so it does not count its own
			// amount. Only statuses 2 and 3 are counted.
			hql = " from ContractPaymentPlanVVO vo where vo.oid!='"+ escapeSqlLiteral(paymentPlan.getOid()) +"' and vo.contract.oid='"+escapeSqlLiteral(contract.getOid())+"' and vo.status in(2,3)";
		}else{
			hql = " from ContractPaymentPlanVVO vo where vo.contract.oid='"+escapeSqlLiteral(contract.getOid())+"' and vo.status in(2,3)";
		}
		List list = this.getBfpDao().findByHQL(hql, null);
		return list;
	}
	
	/**
	 * 作废，并撤回已生成的财务单据
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		super.cancel(voucherVO);
        ContractPaymentPlanVVO newVO = (ContractPaymentPlanVVO)voucherVO;
        // The stored state is loaded after super.cancel, and the credentials code is taken from it
        // rather than from the incoming object.
        ContractPaymentPlanVVO oldVo = (ContractPaymentPlanVVO) this.getBfpDao().findOriginalValueObject(voucherVO);
        if(MessageCenter.isFinanceEnginEnable()){
        	String billNo = oldVo.getCredentialsCode();
        	if(!StringUtils.isEmpty(billNo)){
        		// Only codes starting with "RIM" are recalled through the finance engine. Other
        		// codes, and any result other than "success", leave both objects' codes untouched.
        		if(billNo.startsWith("RIM")){
    				FinanceMessage message = new FinanceMessage(oldVo,"backFrmAp");					
    				String result = (String)MessageCenter.send(message);
    				if("success".equals(result)){
    					oldVo.setCredentialsCode(null);
                        newVO.setCredentialsCode(null);
                        
                        Collection oldList = oldVo.getContractPaymentPlanVSubjectLine();
                        if(oldList != null){
                        	Iterator it = oldList.iterator();
                        	while(it.hasNext()){
                        		ContractPaymentPlanVSubjectLineVO linevo =(ContractPaymentPlanVSubjectLineVO)it.next();
                        		linevo.setCredentialsCode(null);
                        		// Every line of both the stored and the incoming object is cleared
                        		// and marked status 2 so both copies match after the recall.
                        		linevo.setOprStatus((short) 2);
                        	}
                        }
                        Collection newList = newVO.getContractPaymentPlanVSubjectLine();
                        if(newList != null){
                        	Iterator it = newList.iterator();
                        	while(it.hasNext()){
                        		ContractPaymentPlanVSubjectLineVO linevo = (ContractPaymentPlanVSubjectLineVO)it.next();
                        		linevo.setCredentialsCode(null);
                        		linevo.setOprStatus((short) 2);
                        	}
                        }
    				}
        		}
        	}
        }
        
		return voucherVO;
	}

	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		return super.unCancel(voucherVO);
	}
	
	/**
	 * 检查付款申请是否超标
	 */
	public String checkPaymentApplication(String fromWhere, BfpValueObject vo)
			throws BfpException {
		//是否超标提示后可以继续
		String msg = "";
		// The cast expects the allowExceed setting to be a non-null Boolean, otherwise unboxing
		// throws.
		boolean allowExceed = (boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, 
				vo.getCompany(), (IProjectVO) BfpBeanUtils.getValueByProperty(vo, "project"));
		ContractVO contract = null;
		ContractAlterationVVO alteration = null;
		ContractAlterationSettlementVO alterationSettlement = null;
		ContractPaymentPlanVVO paymentPlan = null;
		BigDecimal currendAmount = BigDecimal.ZERO;

		BigDecimal alterationAmount = BigDecimal.ZERO;
		BigDecimal applyRetentionSumAmount = BigDecimal.ZERO;
		BigDecimal applySumAmount = BigDecimal.ZERO;
		BigDecimal marginMoney = BigDecimal.ZERO;
		// fromWhere must not be null. An unknown value leaves contract null, so no check runs and
		// "" is returned.
		if (fromWhere.equals("contract")) {
			contract = (ContractVO) vo;
			// 合同累计数
			alterationAmount = this.getTotalAlterationAmount(
					contract.getOid(), null);
			// 质保金的申请数
			applyRetentionSumAmount = this.getApplyRetentionSumAmount(contract,
					null);
			// 费用性的申请数
			applySumAmount = this.getApplyUnRetentionSumAmount(contract, null);
			marginMoney = contract.getMarginMoney() == null ? BigDecimal.ZERO
					: contract.getMarginMoney();
		} else if (fromWhere.equals("contractAlteration")) {
			alteration = (ContractAlterationVVO) vo;
			contract = alteration.getContract();
			if (contract != null) {
				// 合同累计数
				alterationAmount = this.getTotalAlterationAmount(
						contract.getOid(), alteration.getOid());
				// 质保金的申请数
				applyRetentionSumAmount = this.getApplyRetentionSumAmount(
						contract, null);
				// 费用性的申请数
				applySumAmount = this.getApplyUnRetentionSumAmount(contract,
						null);
			}
			// 本次已录数
			currendAmount = alteration.getOriginalAmount() == null ? BigDecimal.ZERO
					: alteration.getOriginalAmount(); 
			  
			// 总数加本次
			alterationAmount = alterationAmount.add(currendAmount);
			marginMoney = alteration.getMarginMoney() == null ? BigDecimal.ZERO
					: alteration.getMarginMoney();
		} else if (fromWhere.equals("contractAlterationSettlement")) {
			alterationSettlement = (ContractAlterationSettlementVO) vo;
			alteration = alterationSettlement.getContractAlteration();
			contract = alterationSettlement.getContract();
			if (contract != null) {
				// 合同累计数
				alterationAmount = this.getTotalAlterationAmount(
						contract.getOid(), alteration.getOid());
				// 质保金的申请数
				applyRetentionSumAmount = this.getApplyRetentionSumAmount(
						contract, null);
				// 费用性的申请数
				applySumAmount = this.getApplyUnRetentionSumAmount(contract,
						null);
			}
			// 本次已申请
			currendAmount = alterationSettlement.getSettlementAmount() == null ? BigDecimal.ZERO
					: alterationSettlement.getSettlementAmount();
			// 总数加本次
			alterationAmount = alterationAmount.add(currendAmount);
			marginMoney = alterationSettlement.getMarginMoney() == null ? BigDecimal.ZERO
					: alterationSettlement.getMarginMoney();
		} else if (fromWhere.equals("contractPaymentPlan")) {
			paymentPlan = (ContractPaymentPlanVVO) vo;
			contract = paymentPlan.getContract();
			if (paymentPlan.getFundName() == null) {
				throw new BfpException("请选择款项名称！");
			}
			if (contract != null) {
				// 合同累计数
				alterationAmount = this.getTotalAlterationAmount(
						contract.getOid(), null);
				// 质保金的申请数
				applyRetentionSumAmount = this.getApplyRetentionSumAmount(
						contract, paymentPlan.getOid());
				// 费用性的申请数
				applySumAmount = this.getApplyUnRetentionSumAmount(contract,
						paymentPlan.getOid());
			}
			// 本次已申请
			currendAmount = paymentPlan.getPaymentPlanOAmount() == null ? BigDecimal.ZERO
					: paymentPlan.getPaymentPlanOAmount();
			// 总数加本次（84为质保金款项）
			if (paymentPlan.getFundName().getInExpenseProperty() == 84) {
				applyRetentionSumAmount = applyRetentionSumAmount
						.add(currendAmount);
			} else {
				applySumAmount = applySumAmount.add(currendAmount);
			}
			if(contract != null){
				marginMoney = contract.getMarginMoney() == null ? BigDecimal.ZERO
						: contract.getMarginMoney();
			}
		}

		if (contract != null) {
			// 成立金额
			BigDecimal effectiveAmount = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO
					: contract.getOriginalEffectiveAmount();
			// 全部扣款
			BigDecimal chargeSumAmount = this.getAllRetentionChargeSum(contract);
			// 成立加变更
			BigDecimal effectiveAndAlterationAmount = effectiveAmount
					.add(alterationAmount);

			// 质保金金额减质保金已申请金额减质保金预扣款金额
			BigDecimal marginBalance = marginMoney.subtract(
					applyRetentionSumAmount).subtract(
					chargeSumAmount);
			// 费用性金额
			BigDecimal applyAmount =effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
				
					
			// Example: effective 100, alterations -120 gives -20, which is rejected. This is
			// thrown even when exceeding is allowed.
			if (effectiveAmount.compareTo(BigDecimal.ZERO) < 0 || effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO)  < 0) {
				throw new BfpException("本合同的合同总额（含变更）不能为负数，请核实！");
			} else {
				//最开始的额度
				applyAmount = effectiveAndAlterationAmount.subtract(marginMoney);
				if (applySumAmount.compareTo(applyAmount) > 0
						 || applySumAmount.compareTo(effectiveAndAlterationAmount.subtract(marginMoney)) > 0) {
					if(allowExceed){
						msg = "本合同的付款申请金额已经超出合同总额（不含质保金），是否继续！";	
					}else{
						throw new BfpException("本合同的付款申请金额已经超出合同总额（不含质保金），请核实！");
					}
				}
			}
			// 质保金是否超付
			if (marginBalance.compareTo(BigDecimal.ZERO) < 0) {
				if(allowExceed){
					msg = "本合同质保金的付款申请金额已经超出(合同质保金减扣质保金额)，是否继续！";
				}else{
					throw new BfpException("本合同质保金的付款申请金额已经超出(合同质保金减扣质保金额)，请核实！");	
				}
			}
		}
		return msg;
	}

	// 质保金的申请数
	public BigDecimal getApplyRetentionSumAmount(ContractVO contract,
			String paymentPlanOid) throws BfpException {
		if (contract == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal sum = BigDecimal.ZERO;
		List list = this.getContractMarginMoneyInfoList(contract, paymentPlanOid);
		if(list == null || list.isEmpty()){
			sum = BigDecimal.ZERO;
		}else{
			// 统计金额
			sum = ((List<Object>) list.get(0)).get(2) == null ? BigDecimal.ZERO
					: (BigDecimal)((List<Object>) list.get(0)).get(2);
		}
		return sum;
	}

	//质保金信息统计
	public List getContractMarginMoneyInfoList(ContractVO contract,
			String paymentPlanOid) throws BfpException {
		String sql = "SELECT v.contractId,sum(v.marginMoney),sum(v.paymentAmount),sum(v.havePayment),sum(v.chargeAmount),sum(v.balance) FROM dbo.View_ContractMarginMoneyDetailInfo v ";
		sql += "where v.contractId = '"+escapeSqlLiteral(contract.getOid())+"'";
		if(paymentPlanOid != null){
			sql +=  " and  v.PAYMENTPLANOID<>'"+escapeSqlLiteral(paymentPlanOid)+"'";
		}
		sql += " group by v.contractId";
		List rs = this.getBfpDao().findBySQL(sql);
		return rs;
	}

	private ContractDomain getContractDomain() throws BfpException {
		return (ContractDomain) this.getDomain(new ContractVO().getMClassCode());
	}

	private BigDecimal getTotalAlterationAmount(String contractOid, String altOid)
			throws BfpException {
		//获取已变更变更金额
		BigDecimal alterAmount = BigDecimal.ZERO;
		String sql = "SELECT sum(v.alterationAmount) as alterationAmount FROM dbo.View_ContractAlterationDetailInfo v ";
		sql += "where v.contractId = '"+escapeSqlLiteral(contractOid)+"'";
		if(!StringUtils.isEmpty(altOid)){
			// An empty or null altOid includes every alteration. Otherwise that alteration is left
			// out so its current amount is not counted twice.
			sql +=  " and  v.alterOId<>'"+escapeSqlLiteral(altOid)+"'";
		}
		List list= this.getBfpDao().findBySQL(sql);
		if(list != null && !list.isEmpty()){
			alterAmount = ((List<Object>) list.get(0)).get(0) == null ? BigDecimal.ZERO
					: (BigDecimal)((List<Object>) list.get(0)).get(0);
		}
	
		return alterAmount;
	}

	public BigDecimal getApplyUnRetentionSumAmount(ContractVO contract,
			String paymentPlanOid) throws BfpException {
		if (contract == null) {
			return BigDecimal.ZERO;
		}
		BigDecimal sum = new BigDecimal(0);
		List rs = this.getContractPaymentInfoList(contract, paymentPlanOid);
		if(rs == null || rs.isEmpty()){
			return BigDecimal.ZERO;
		}
		Iterator it = rs.iterator();
		while(it.hasNext()){
			List list = (List) it.next();
			// Column 6 is inExpenseProperty and column 7 is paymentAmount, by the select order in
			// getContractPaymentInfoList. Column 6 is expected to come back as an Integer. A null
			// amount on a non-84 row throws.
			if(((Integer)list.get(6)).intValue() != 84){
				sum = sum.add((BigDecimal) list.get(7));
			}
		}
		return sum;
	}

	//请款信息视图
	public List getContractPaymentInfoList(ContractVO contract,String paymentPlanOid) throws BfpException{
		
		String sql = "SELECT v.contractId,v.planStatus,v.planId,v.paymentPlanDate,v.fundNameOid," +
				"v.fundName,v.inExpenseProperty,v.paymentAmount,v.havePayment,v.paymentRemark " +
				"FROM dbo.View_ContractPaymentInfo v ";
		
		sql += "WHERE v.contractId ='"+escapeSqlLiteral(contract.getOid())+"'";
		if(paymentPlanOid != null){
			sql +=  " and v.planid='"+escapeSqlLiteral(paymentPlanOid)+"'";
		}
		
		List rs = this.getBfpDao().findBySQL(sql);
		
		return rs;
		
	}
	
	public BigDecimal getAllRetentionChargeSum(ContractVO contract)
			throws BfpException {
		if (contract == null) {
			return BigDecimal.ZERO;
		}
		// This is the only query here that uses a bound parameter. Charges with status 2 or 3
		// count, and isnull makes missing money add as zero.
		String sql = "select sum(isnull(FAPPLYCHARGEMONEY,0.00)) amount from TCHARGEBACKMONEY where FCONTRACT=?"
				+ " and fstatus in (2,3)";
		List list = this.getBfpDao().findBySQLMap(sql, new Object[] { contract.getOid() });
		if (CollectionUtils.isNotEmpty(list)) {
			Map map = (Map) list.get(0);
			return map.get("amount") == null ? BigDecimal.ZERO : (BigDecimal) map
					.get("amount");
		}
		return BigDecimal.ZERO;
	}
	
	//校验是否是质保金款项
	private boolean checkIsMarginPayment(ContractPaymentPlanVVO planVO)throws BfpException {
		
		MoneyNameVO moneyName = planVO.getFundName();
		
		if(moneyName == null){
			throw new BfpException("款项名称必须录入!");
		}else if(moneyName.getInExpenseProperty() == 84){
			return true;
		}
		
		return false;
	}
	//已提交的质保金结算信息
	private List getSumbitSettlement(ContractPaymentPlanVVO planVO)throws BfpException{
		if(planVO.getContract() == null){
			return null;
		}
		String sql = "SELECT FSETTLEMENTMONEY,FMARGINMONEY FROM dbo.TCONTRACTSETTLEMENTV WHERE fStatus IN (2,3) AND FCONTRACT = '"+escapeSqlLiteral(planVO.getContract().getOid())+"'";
		return this.getBfpDao().findBySQL(sql);
	}

	private static String escapeSqlLiteral(String value) {
		// Doubling single quotes keeps a value inside its quoted SQL literal. A null value stays
		// null and is concatenated as the text "null".
		return value == null ? null : value.replace("'", "''");
	}

	public static String DIRECTSAVEPAYMENTAUTOASSIGNSUJECTLINE = "directSavePaymentAutoAssignSujectLine";
	
}
