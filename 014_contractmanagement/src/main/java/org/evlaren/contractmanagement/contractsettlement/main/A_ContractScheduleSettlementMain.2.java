package org.evlaren.contractmanagement.contractsettlement.main;

import cn.hutool.core.collection.CollectionUtil;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractScheduleSettlementMain extends ContractBaseMain
		implements IA_ContractScheduleSettlementMain, IPHdVoucherEditMain, IAssignMain {
	
	public String getSubTitleName(ContractSettlementVVO settlement,String actionCode) throws BfpException {
		StringBuilder titles = new StringBuilder();//标题集合
		if(settlement!=null) {
			//判断是否是启用成本还是报价
			boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(settlement.getCompany(), (ProjectVO) settlement.getProject());
			//判断合同是否采购流程
			boolean enableUnitpriceContract =(Boolean)ContractSettingsUtil.getInstance()
					.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableUnitpriceContract, settlement.getCompany(), settlement.getProject());
			addInitData("enableUnitpriceContract", enableUnitpriceContract);
			boolean enableContractPlan=CostSettingsUtil.getInstance()
					.contractEnableContractPlan(settlement.getCompany(), (ProjectVO) settlement.getProject());
			addInitData("enableContractPlan", enableContractPlan);
			// The cost-collection tab appears only when unit-price cost is on and the adjustment
			// amount is non-zero. A null adjustment amount would throw here.
			if(enableUnitpriceCost&&BigDecimal.ZERO.compareTo(settlement.getSettlementadjustMoney())!=0) {
				addInitData("enableUnitpriceCost", enableUnitpriceCost);
				titles.append("成本归集");
			}
			if(enableUnitpriceContract){
				titles.append(",产品与服务");
            }
			
			ContractVO contract = settlement.getContract();
			//在合同进度结算单中
			List contractProgressSettlements = getContractScheSettlements(contract);
			if(contractProgressSettlements != null && !contractProgressSettlements.isEmpty()) {
				addInitData("contractProgressSettlements", true);
				getBfpActivityContext().put("contractProgressSettlementsList", contractProgressSettlements);
				getBfpActivityContext().put("contractProgressSettlementsTitle", getProgressSettlementsTitle());
				titles.append(",合同进度结算");
			}
			//在结算单中查询(按合同)
			List settlementlist = getSettlementByContract(contract,0);
			if(settlementlist != null && !settlementlist.isEmpty()) {
				titles.append(",结算记录");
				addInitData("settlementlist", true);
				getBfpActivityContext().put("settlementlistList", settlementlist);
				getBfpActivityContext().put("settlementlistTitle", getSettlementlistTitle());
			}
			//如果是查看合同信息，就查出订单的清单验收记录
			if("showInformation".equals(actionCode)) {
				List dataList = getCheckDataList(contract);
        		if (CollectionUtil.isNotEmpty(dataList)) {
        			titles.append(",材料订单记录");
        			addInitData("supplyCheckLine", true);
	        		this.getBfpActivityContext().put("supplyCheckLineList", dataList);
	        		this.getBfpActivityContext().put("supplyCheckLineTitle", getCheckTitle());
        		}
			}
			//合同变更单
			List alterations = getAlterationList(contract);
			if(alterations != null && !alterations.isEmpty() ){
				addInitData("alterations", true);
				getBfpActivityContext().put("alterationsList", alterations);
				getBfpActivityContext().put("alterationsTitle", getAlterationTitle());
				titles.append(",合同变更");
			}
			//产品进度结算单据
			if(enableUnitpriceContract&& settlement!=null&& settlement.getContract() != null){
		        List settleList = findProgressSettlementByContract(settlement.getContract());
				if(settleList != null && !settleList.isEmpty() ){
					addInitData("settleList", true);
					titles.append(",进度结算产品明细");
					getBfpActivityContext().put("settleListList", settleList);
					getBfpActivityContext().put("settleListTitle", getProgressSettlementProductTitle());
				}					
				//设备材料采购订货清单
				List orderList = getStuffDeviceOrderProductList(settlement.getContract());
				if(orderList != null && !orderList.isEmpty() ){
					addInitData("orderList", true);
					titles.append(",订货清单");
					getBfpActivityContext().put("orderListList", orderList);
					getBfpActivityContext().put("orderListTitle", getStuffDeviceOrderProductTitle());
				}
				//设备材料订货验收清单
				List checkList = getStuffDeviceCheckProductList(settlement.getContract());
				if(checkList != null && !checkList.isEmpty() ){
					addInitData("checkList", true);
					titles.append(",订货验收清单");
					getBfpActivityContext().put("checkListList", checkList);
					getBfpActivityContext().put("checkListTitle", getStuffDeviceCheckProductTitle());
				}
			}
		}
		// Every other title is appended with a leading comma. The first comma is removed below,
		// and the attachment tab is always present, so the builder is never empty when charAt(0)
		// runs.
		titles.append(",附件");
		if(titles.charAt(0)==','){
			titles.deleteCharAt(0);
		}
		if(titles.charAt(titles.length()-1)==','){
			titles.deleteCharAt(titles.length()-1);
		}
		return titles.toString();
	}
	
	public void checkContract() throws BfpException {
		setUiEvent(true);
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		ContractVO cvo = vo.getContract();
		if(cvo != null){
			//判断是否有需要结算但尚未结算的合同变更单
			String sqlP = "select foid from TCONTRACTALTERATIONV where fstatus<>7 and fsettlementDate is null and fneedSettlement=1 and fcontract='"+quoteSqlValue(vo.getContract().getOid())+"'";
			List listP = findListBySQL(sqlP);
				// Code false1 means at least one alteration that needs settlement has not been
				// settled and is not in status 7. It is checked before the service-side check,
				// which returns false2.
				if(listP!=null&&listP.size()>0){
					this.addInitData("returnValue", "false1");
					return;
				}
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(cvo, ContractVO.class));
			//校验是否存在未审批的合同变更
			boolean falg = (Boolean) this.InvokeCtrlService("checkContractAlterationWhetherSettlement",splist);
			if(falg){
				this.addInitData("returnValue", "false2");
				return;
			}
		}
		// An empty return value means both checks passed, or no contract was selected.
		this.addInitData("returnValue", "");
	}
	
	public void changeContract() throws BfpException, CloneNotSupportedException {
		parseModeal();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		// The amounts are reset first so that a cleared contract leaves no totals from the
		// contract chosen before.
		vo.setReportAmount(BigDecimal.ZERO);
		vo.setReexamineAmount(BigDecimal.ZERO);
		vo.setSettlementMoney(BigDecimal.ZERO);
		//合同变更后，产品清单，科目，合同变更科目清空
		clearProductLine(vo);
		clearSubjectAndProAssignLine(vo);
		//拆分计划
		setContractPlanDatas(vo);	
		ContractVO contract = vo.getContract();
		this.getContractAmount(contract,(short)3);
		if(contract !=null){
			//合同的税收
			vo.setAddInfo("taxs", contract.getTaxs()!=null?contract.getTaxs().getName():"");
			//合同变更原币金额
			BigDecimal sumChangeMoney = getTotalOriginalAmount(contract); 
			this.addInitData("totalOriginalAmount", sumChangeMoney);
			this.addInitData("totalOriginalAmountDD", sumChangeMoney);
			//合同原币
			BigDecimal contractMoney = contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();
			// The report, reexamine and settlement amounts all start at original amount plus
			// alterations. For example, 1000 + 200 gives 1200.
			BigDecimal sum = sumChangeMoney.add(contractMoney);
			//给上报金额、复审金额和结算金额赋值
			vo.setReportAmount(sum);
			vo.setSettlementMoney(sum);
			vo.setReexamineAmount(sum);
			//有质保比例时按比例计算质保金，否则取合同质保金
			BigDecimal marginRatio = contract.getMarginRatio();
			if(marginRatio != null && marginRatio.compareTo(BigDecimal.ZERO)>0){
				// When the contract ratio is positive, the margin follows this settlement's
				// amount. Otherwise it is copied from the contract's fixed margin money.
				BigDecimal a = vo.getSettlementMoney()==null?BigDecimal.ZERO:vo.getSettlementMoney().multiply(marginRatio);
				// Rounding mode 4 is ROUND_HALF_UP, so the margin is kept to 2 decimal places.
				a = a.divide(new BigDecimal(100), 2, 4);
				vo.setMarginMoney(a);
				vo.setMarginRatio(marginRatio);
			}else{
				vo.setMarginMoney(contract.getMarginMoney());
			}
			vo.setProject(contract.getProject());
			vo.setEnsureDate(contract.getEnsureDate());
			if(vo.getSettlementMoney()==null){
				vo.setSettlementMoney(BigDecimal.ZERO);
			}
			//合同费用
			this.getAllContractCharge(contract);
			//执行报告
			this.getAllExecuteReport(contract);
			//拨付计划
			this.getAllPaymentPlan(contract);
			//合同变更，里面查询获取合同变更科目
			getAllAlteration(contract);
			//合同变更澄清科目
			this.getAllContractClarification(contract);
			//获取合同产品清单
			setProductLineByContract(vo);
			setSubjectLineByContract(vo,sum);
			setPageMoney(vo,sumChangeMoney,contractMoney);
		}else{
			setPageMoney(vo,null,null);
		}
		// Recomputes the cumulative totals, the adjustment and the tax from the freshly filled
		// amounts. It also clears and rebuilds the subject lines again.
		changeSettlementMoney();
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	/**
	 * 描述：合同变更或者添加多科目行计算
	 * @throws BfpException 
	 * @throws CloneNotSupportedException 
	 */
	public void changeSettlementMoney() throws BfpException, CloneNotSupportedException{
		setUiEvent(true);
		String result = "";
		parseModeal();
		ContractSettlementVVO vo = (ContractSettlementVVO) this.getValueObject();
		//始终为0，仅用于返回值
		BigDecimal totalOriginalAmount = BigDecimal.ZERO;
		ContractVO contract = vo.getContract();
		if(contract !=null){
			//添加科目之后变更金额清0 重新计算
			clearSubjectAndProAssignLine(vo);
			BigDecimal sumChangeMoney = BigDecimal.ZERO;
			//合同变更原币金额
			String sql = "select isnull(sum(FORIGINALAMOUNT),0) amount from TCONTRACTALTERATIONV v where v.fcontract='"+quoteSqlValue(contract.getOid())+"' and v.fstatus=3 "
			+ "and isnull(v.FSRCVOUCHEROID,'')<>'" + quoteSqlValue(vo.getOid()) + "'";
			List ls = findBySQL(sql);
			if(!CollectionUtils.isEmpty(ls)){
				sumChangeMoney = NumberUtils.getBD(((List)ls.get(0)).get(0));
			}
			this.addInitData("totalOriginalAmount", sumChangeMoney);
			this.addInitData("totalOriginalAmountDD", sumChangeMoney);
			//累计总结算单金额
			BigDecimal settlementMoneysum = BigDecimal.ZERO;
			//合同内暂估累计
			BigDecimal partasupplyamountsum = BigDecimal.ZERO;
			sql = "select isnull(sum(FSETTLEMENTMONEY),0) amount,isnull(sum(FpartASupplyAmount),0) partASupplyAmount from TContractSettlementV v where v.fcontract='"+quoteSqlValue(contract.getOid())+"' and v.fstatus=3 "
			+ "and v.foid<>'" + quoteSqlValue(vo.getOid()) + "'";
			List lsSettle = findBySQL(sql);
			if(!CollectionUtils.isEmpty(lsSettle)){
				settlementMoneysum = NumberUtils.getBD(((List)lsSettle.get(0)).get(0));
				partasupplyamountsum = NumberUtils.getBD(((List)lsSettle.get(0)).get(1));//合同内暂估累计
			}
			//计算累计总结算单金额含本单金额
			settlementMoneysum = NumberUtils.add(vo.getSettlementMoney(),settlementMoneysum);
			this.addInitData("settlementMoneysum", settlementMoneysum);
			//累计总结算单金额含本单
			vo.setSettlementMoneysum(settlementMoneysum);
			this.addInitData("partasupplyamountsumPre", partasupplyamountsum);
			//合同内暂估累计含本单
			partasupplyamountsum = NumberUtils.add(vo.getPartASupplyAmount(),partasupplyamountsum);
			this.addInitData("partasupplyamountsum", partasupplyamountsum);
			//累计总有效金额=累计总结算金额+累计合同内暂估金额
			BigDecimal contractValidMoneysum = settlementMoneysum.add(partasupplyamountsum);
			this.addInitData("contractValidMoneysum", contractValidMoneysum);
			//结算单的结算调整金额
			//=本期累计结算金额-合同变更的累计金额-合同原币
			BigDecimal settlementadjustMoney = settlementMoneysum.subtract(sumChangeMoney).subtract(contract.getOriginalEffectiveAmount());
			vo.setSettlementadjustMoney(settlementadjustMoney);
			result= ",settlementMoneysum:"+settlementMoneysum+",partasupplyamountsum:"+partasupplyamountsum+",contractValidMoneysum:"+contractValidMoneysum;
			//合同原币
			BigDecimal contractMoney = contract.getOriginalEffectiveAmount()==null?BigDecimal.ZERO:contract.getOriginalEffectiveAmount();
			BigDecimal sum = sumChangeMoney.add(contractMoney);
			setPageMoney(vo,sumChangeMoney,contractMoney);
			//设置科目 
			setSubjectLineByContract(vo,sum);
		}else{
			setPageMoney(vo,null,null);
		}
		String taxInfo="";
		boolean enditIncomeTax = (Boolean)ContractSettingsUtil.getInstance()
		.getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		if(vo.getContract()!=null&&enditIncomeTax){
			BigDecimal amount = vo.getSettlementadjustMoney()==null?BigDecimal.ZERO:vo.getSettlementadjustMoney();
			BigDecimal rate = new BigDecimal(vo.getContract().getDefaultIncomeTaxRate());
			// The net amount backs the tax out of a tax-inclusive amount: net =
			// amount*100/(100+rate), rounded half-up to 2 places. For example, 1130 at rate 13
			// gives 1000.00 net and 130.00 tax.
			BigDecimal noTaxAmount = amount.multiply(new BigDecimal(100)).divide(new BigDecimal(100).add(rate),2,4);
			BigDecimal tax = amount.subtract(noTaxAmount);
			vo.setInputTax(tax);
			vo.setNoTaxAmount(noTaxAmount);
			taxInfo =",inputTax:"+vo.getInputTax()+",noTaxAmount:"+vo.getNoTaxAmount(); 
		}
		// The return value is a brace-wrapped key:value string that the page reads. The result and
		// taxInfo pieces each start with a comma, so they are appended as they are.
		this.addInitData("returnValue", "{costEnable:"+CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(), vo.getProjectVO())+",totalOriginalAmount:"+totalOriginalAmount+",settlementadjustMoney:"+vo.getSettlementadjustMoney()
		+result+",marginMoney:"+vo.getMarginMoney()+",marginRatio:"+vo.getMarginRatio()+",contractPlanRemainder:"+vo.getContractPlanRemainder()+taxInfo+"}");
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.initEditUI();
	}
	/**
	 * 描述：计算质保金、质保比例及合同计划余额
	 * @throws BfpException 
	 */
	private void setPageMoney(ContractSettlementVVO vo,BigDecimal sumChangeMoney,BigDecimal contractMoney) throws BfpException {
		//当前结算金额。
		BigDecimal settlementMoney = vo.getSettlementMoney();
		//质保金=质保比例*本次累计金额/100
		if(vo.getMarginRatio()!=null && vo.getMarginRatio().compareTo(BigDecimal.ZERO)>0){
			if(settlementMoney!=null&&settlementMoney.compareTo(BigDecimal.ZERO)>0){
				// Margin = settlement * ratio / 100, rounded half-up to 2 places. For example,
				// 50000 at ratio 5 gives 2500.00. A settlement that is zero, negative or null
				// gives a margin of zero.
				vo.setMarginMoney(settlementMoney.multiply(vo.getMarginRatio()).divide(new BigDecimal(100), 2, 4));
			}else{
				vo.setMarginMoney(BigDecimal.ZERO);
			}
		}else{
			ContractVO contract = vo.getContract();
			if(contract!=null){
				// If the voucher has no positive ratio, it falls back to the contract ratio, with
				// zero when the contract has none, and the margin is computed from that.
				BigDecimal contractMar = contract.getMarginRatio()==null?BigDecimal.ZERO:contract.getMarginRatio();
				vo.setMarginRatio(contractMar);
				if(settlementMoney!=null&&settlementMoney.compareTo(BigDecimal.ZERO)>0){
					vo.setMarginMoney(settlementMoney.multiply(vo.getMarginRatio()).divide(new BigDecimal(100), 2, 4));
				}else{
					vo.setMarginMoney(BigDecimal.ZERO);
				}
			}else if(this.isBigDecimalZERO(settlementMoney)){
				BigDecimal marginMoney = vo.getMarginMoney()==null?BigDecimal.ZERO:vo.getMarginMoney();
				// Here no contract is set and no positive ratio is known, so the ratio is worked
				// back from the margin money: ratio = margin*100/settlement, to 2 places.
				vo.setMarginRatio(marginMoney.multiply(new BigDecimal(100)).divide(settlementMoney,2,4));
			}
		}
		BigDecimal settlementadjustMoney = vo.getSettlementadjustMoney()==null?BigDecimal.ZERO:vo.getSettlementadjustMoney();
		// The plan remainder is computed from the adjustment amount, treating null as zero, after
		// the margin values are settled.
		calContractPlanSurplus(vo,settlementadjustMoney);
	}
	
	@Override
	public BigDecimal getLineSumAmount(ContractVO contract,SubjectLineVO subjectLineVO) throws BfpException {
		return super.getLineAlterationSumAmount(contract,subjectLineVO);
	}
	 /**
	    * 描    述：获取拆分计划 产品或服务可以签单的数量
	    * @return BigDecimal
	    * @throws BfpException
	    */
	   private BigDecimal getDefaultCount(ContractVO contract,SupplyVO product) throws BfpException{
		   if(product==null){
				return BigDecimal.ZERO;
			}
			// Product lines are cached in the activity context per contract oid, so that repeated
			// lookups in one request query only once.
			List<ContractProductLineVO> productLines = (List<ContractProductLineVO>)getBfpActivityContext().get(new StringBuilder("ContractProductLineList_").append(contract.getOid()).toString());
			if(productLines==null){
				productLines = this.getContractProductLineList(contract);
				getBfpActivityContext().put(new StringBuilder("ContractProductLineList_").append(contract.getOid()).toString(), productLines);
			}
			if(productLines == null || productLines.isEmpty()){
				return BigDecimal.ZERO;
			}else{
				for(ContractProductLineVO line : productLines){
					if(line.getProduct().getOid().equals(product.getOid())){
						// The signable count is the checked count, or else the contracted count,
						// minus the count already progress-settled. It is zero when the product is
						// not found or neither count is positive.
						if(line.getCheckCount()!=null&&line.getCheckCount().compareTo(BigDecimal.ZERO)>0){
							return line.getCheckCount().subtract(line.getProgressCount());
						}else{
							if(line.getCount()!=null&&line.getCount().compareTo(BigDecimal.ZERO)>0){
								return line.getCount().subtract(line.getProgressCount());
							}
						}
					}
				}
			}
			return BigDecimal.ZERO;
	   }
	   public void productAndspecificationChange() throws BfpException {
		    setUiEvent(true);
			ContractSettlementVVO settlement = (ContractSettlementVVO)getValueObject();
			String productOid = getParameter("productOid");
			String specification = getParameter("specification");
			BigDecimal rs = this.getDefaultCount(settlement, productOid, specification);
			addInitData("returnValue",String.valueOf(rs));
	}
	public BigDecimal getDefaultCount(ContractSettlementVVO settlement,String productOid,String specification) throws BfpException {
		BigDecimal rs = (BigDecimal)InvokeCtrlService("getSettlementProductDefaultCount",new Object[] { settlement , productOid , specification },new Class[] { ContractSettlementVVO.class , String.class , String.class });
		return rs;
	}
	
	private static String quoteSqlValue(Object value) {
		// Doubles single quotes so that the value can sit inside a quoted SQL string literal. A
		// null value becomes the text "null".
		return String.valueOf(value).replace("'", "''");
	}
}
