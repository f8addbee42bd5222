package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.util.HBigDecimalUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVPaymentLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,IA_ContractAlterationMain,IAssignMain,IPHdVoucherEditMain {

	/**
	 * 合同拨款计划按合同科目预算占比自动分配金额
	 * @throws BfpException
	 */
	public void subjectAmountAutoShare()throws BfpException{
		JSONArray jsonArray = new JSONArray();
		String contractOid = getParameter("contract");
		ContractAlterationVVO alterationVVO = (ContractAlterationVVO)getValueObject();
		
		//算出总金额
		BigDecimal totalAmount = BigDecimal.ZERO;
		if(alterationVVO.getContractPlan()!=null){
			//来自合同拨款计划
			ContractPlanBookVO bookVO = alterationVVO.getContractPlan();
			// If the alteration carries a contract plan, the plan takes precedence over the
			// contract parameter.
			Collection<ContractPlanBookSubjectLineVO> bookSubjectLineVOs = bookVO.getLine("contractPlanBookSubjectLine");
			if(bookSubjectLineVOs!=null && !bookSubjectLineVOs.isEmpty()){
				for (ContractPlanBookSubjectLineVO bookSubjectLineVO :bookSubjectLineVOs){
					totalAmount = totalAmount.add(bookSubjectLineVO.getPlanAmount());
				}
			}
			List<Map> comboboxList = new ArrayList<Map>();
			if(bookSubjectLineVOs!=null && bookSubjectLineVOs.size()>0){
				for(ContractPlanBookSubjectLineVO subjectLineVO : bookSubjectLineVOs){
					Map map=new HashMap();
					//合同拨款计划来自于预算
					if(bookVO.getProject()!=null){
						// A plan tied to a project keys shares by project account. Otherwise it
						// keys them by company account. The client matches rows on this oid.
						map.put("oid",subjectLineVO.getProjectAccount().getOid());
					}else{
						map.put("oid",subjectLineVO.getCompanyAccount().getOid());
					}
					
					// Each line's share of the plan total, to 20 decimals. Example: 300 of a 1200
					// total gives 0.25. A zero total, meaning no lines or all-zero amounts, makes
					// divide throw ArithmeticException.
					map.put("percent",subjectLineVO.getPlanAmount().divide(totalAmount,20,BigDecimal.ROUND_HALF_DOWN));
					comboboxList.add(map);
				}
			}
			jsonArray = JSONArray.fromObject(comboboxList);
		}else if(contractOid!=null){
			ContractVO contractVO = (ContractVO) findByPrimaryKey(new ContractVO().getMClassValueObjectCode(), contractOid);
			Collection<SubjectLineVO> lineVOs = contractVO.getLine("subjectLine");
			if(lineVOs!=null && !lineVOs.isEmpty()){
				for (SubjectLineVO lineVO : lineVOs) {
					totalAmount = totalAmount.add(lineVO.getAmount());
				}
				List<Map> comboboxList = new ArrayList<Map>();
				for(SubjectLineVO subjectLineVO : lineVOs){
					Map map=new HashMap();
					if(contractVO.getProject()!=null){
						map.put("oid",subjectLineVO.getProjectSubject().getOid());
					}else{
						map.put("oid",subjectLineVO.getCompanySubject().getOid());
					}
					// Share of the contract's subject amounts. Example: 250 of a 1000 total gives
					// 0.25. The total must be non-zero or divide throws.
					map.put("percent",subjectLineVO.getAmount().divide(totalAmount,20,BigDecimal.ROUND_HALF_DOWN));
					comboboxList.add(map);
				}
				jsonArray = JSONArray.fromObject(comboboxList);
			}
		}
		try {
			getResponse().setContentType("text/xml");
			getResponse().setCharacterEncoding("utf-8");
			// The body is JSON even though the content type says text/xml. An empty array is
			// written when neither a plan nor a contract yields lines.
			getResponse().getWriter().write(jsonArray.toString());  
			getResponse().getWriter().flush();  
		} catch (IOException e) {
			e.printStackTrace();  
		}
	}
	
	/**
	 * oid为null表示保存，否则为删除
	 * @throws BfpException
	 */
	public void checkAlterationAmount()throws BfpException{
		setUiEvent(true);
		String rs = "true";
		String oid = getParameter("oid");
		
		//不为空删除
		if(oid!=null && !oid.isEmpty()){
			ContractAlterationVVO alteration = (ContractAlterationVVO) getCurrentValueObject();
			// The setting is unboxed into a primitive, so a null setting value throws a
			// NullPointerException here.
			boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, alteration.getCompany(), alteration.getProject());
			//非审查复核通过的
			if(alteration.getStatus()!=1){
				ContractVO contract = alteration.getContract();
				if(contract!=null){
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short) 3);
					BigDecimal applySumAmount = getContractAmount(contract, (short) 8);
					BigDecimal marginMoney = getContractAmount(contract, (short) 4);
					
					// Balance still open for payment requests: effective-plus-alteration amount
					// minus the applied sum minus the margin. Example: 1000 - 600 - 50 leaves 350,
					// so removing an alteration worth 400 would push applications 50 over the
					// contract total.
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
					//大于零说明有申请记录才进行比较
					if(applySumAmount.compareTo(BigDecimal.ZERO)>0 && alteration.getOriginalAmount().compareTo(unMarginBalance)>0){
						//不允许超合同总额
						if(!allowExceed){
							throw new BfpException("删除失败，付款申请不允许超合同总额！");
						}
						//允许超合同总额
						else{
							// With allowExceed set, the overage is returned as an HTML prompt for
							// the client to confirm instead of failing. setScale(2) without a
							// rounding mode throws if the value has more than two decimals.
							rs = "付款申请超出合同总额<font color=\\'red\\'>"+alteration.getOriginalAmount().subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
						}
					}
				}
			}
		}
		//保存
		else{
			ContractAlterationVVO alteration = (ContractAlterationVVO) getValueObject();
			// Only oprStatus 2 is checked on save. Other statuses leave rs as "true".
			if(alteration!=null && alteration.getOprStatus()==2){
				boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, alteration.getCompany(), alteration.getProject());
				ContractVO contract = alteration.getContract();
				if(contract!=null){
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short) 3);
					BigDecimal applySumAmount = getContractAmount(contract, (short) 8);
					BigDecimal marginMoney = getContractAmount(contract, (short) 4);
					
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
					//非流程，增加判断
					if(!getMActivity().isInProcess()){
						//保存
						ContractAlterationVVO oldVO = (ContractAlterationVVO) getBfpActivityContext().get("oldVO");
						
						//当前需要扣减合同余额
						BigDecimal balance2 = alteration.getOriginalAmount().compareTo(BigDecimal.ZERO)<=0?BigDecimal.ZERO:oldVO.getOriginalAmount().subtract(alteration.getOriginalAmount());
						
						// The check applies only when payment applications already exist, that is
						// when the applied sum is above zero. With no applications, no save is
						// blocked or warned.
						if(applySumAmount.compareTo(BigDecimal.ZERO)>0 && balance2.compareTo(unMarginBalance)>0){
							//不允许超合同总额
							if(!allowExceed){
								throw new BfpException("保存失败，付款申请不允许超合同总额！");
							}
							//允许超合同总额
							else{
								// Same prompt as the delete path, using the save-time reduction
								// balance2. setScale(2) throws if balance2 - unMarginBalance
								// carries more than two decimals.
								rs = "付款申请超出合同总额<font color=\\'red\\'>"+balance2.subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
							}
						}
					}
				}
			}
		}
		
		addInitData("returnValue", rs);
	}
	
	public void getCurrencyInfo() throws BfpException {
		setUiEvent(true);
		
		StringBuffer result= new StringBuffer();
		ContractAlterationVVO vo=this.getContractAlterationVVO();
		if(vo!=null && vo.getContract()!=null && vo.getContract().getCurrency()!=null){
			result.append(vo.getContract().getCurrency().isNatural()?"NaturalCurrency":"ForeignCurrency");
		}else{
			result.append("NaturalCurrency");
		}
		
		addInitData("returnValue", result.toString());
	}
	
	private ContractAlterationVVO getContractAlterationVVO() throws BfpException{
		return (ContractAlterationVVO) getValueObject();
	}
	public void changeAmount() throws BfpException {
		setUiEvent(true);
		
		ContractAlterationVVO vo =this.getContractAlterationVVO();
		
		if(vo==null){
			return;
		}

		StringBuffer result= new StringBuffer();
		this.calculateNaturalAmount();
		
		// calculateNaturalAmount sets naturalAmount on this same vo, so it is non-null here unless
		// originalAmount was null.
		result.append(vo.getNaturalAmount().toString());

		addInitData("returnValue", result.toString());
	}
	
	private void calculateNaturalAmount() throws BfpException{
		ContractAlterationVVO vo =this.getContractAlterationVVO();
		if(vo!=null){
			if(vo.getContract()!=null 
					&&vo.getContract().getCurrency()!=null 
					&&!vo.getContract().getCurrency().isNatural()){
				
				// Foreign-currency contracts convert at the contract exchange rate, scaled by the
				// naturalAmount property's metadata. Natural currency, or no contract or currency,
				// copies the original amount unchanged.
				vo.setNaturalAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(vo.getOriginalAmount().multiply(vo.getContract().getExchangeRate()), vo, "naturalAmount"));
			
			}else{
				vo.setNaturalAmount(vo.getOriginalAmount());
			}
		}
	}
	
	public void A_ContractAlteration_summy() throws BfpException {
		this.setUiEvent(true);
		super.parseModeal();
		// Starts at scale 2, so the returned string always shows at least two decimals, for
		// example "0.00".
		BigDecimal summy = new BigDecimal(0).setScale(2);
		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
		if (alterationVVO != null) {
			Collection collection = alterationVVO.getLine("contractAlterationVSubjectLine");
			if (collection != null && collection.size() > 0) {
				Iterator it = collection.iterator();
				while (it.hasNext()) {
					ContractAlterationVSubjectLineVO object = (ContractAlterationVSubjectLineVO) it.next();
					// Lines marked 3 (deleted) are left out of the total. Null money counts as
					// zero.
					if (object.getOprStatus() == 3) {
						continue;
					}
					BigDecimal money = object.getMoney();
					summy =summy.add((money == null ? new BigDecimal(0).setScale(2) : money));
				}
			}
		}
		this.addInitData("returnValue", summy.toString());
	}
	
	/**
	 * 根据所选合同带出科目明细与付款明细，并返回subjectSize、noTaxReadly
	 * @throws BfpException
	 */
	public void displayContractInfo() throws BfpException {
		ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
		ProjectVO project = null;
		if (vo != null) {
			project = (ProjectVO) vo.getProject();
		}
		//签证金额
		vo.setAlterstion(vo.getNaturalAmount());
		ContractVO contract = vo.getContract();
		if(contract!=null){
			
		BigDecimal totalOriginalAmount = getTotalOriginalAmount(vo.getContract());
		addInitData("totalOriginalAmount", totalOriginalAmount);
		BigDecimal useAmounting = getSumAletertionMoneyByContractAndOid(vo.getContract(), vo.getOid());
		addInitData("useAmounting", useAmounting);
		setContractPlanInfo(vo, totalOriginalAmount);
		vo.setImplementPartB(contract.getPartB());
		
		//保证金
		vo.setMarginMoney(contract.getMarginMoney()==null?BigDecimal.ZERO:contract.getMarginMoney());
		//到期日期
		vo.setGuaranteeDate(contract.getEnsureDate());
		//保证金比率
		vo.setMarginRatio(contract.getMarginRatio()==null?BigDecimal.ZERO:contract.getMarginRatio());
		if (vo.getContractAlterationVSubjectLine() != null) {
			Iterator it = vo.getContractAlterationVSubjectLine().iterator();
			while (it.hasNext()) {
				// Existing lines are cleared before the contract's lines are copied in. Persisted
				// lines (status 2 or 0) are marked 3 so the save deletes them. Unsaved ones are
				// simply dropped from the collection.
				ContractAlterationVSubjectLineVO oldLine = (ContractAlterationVSubjectLineVO) it.next();
				if (oldLine.getOprStatus() != 3) {
					if (oldLine.getOprStatus() == 2
							|| oldLine.getOprStatus() == 0) {
						oldLine.setOprStatus((short) 3);
					} else {
						it.remove();
					}
				}
			}
		}
	
		if (contract.getSubjectLine() != null && !contract.getSubjectLine().isEmpty()) {
			// The new lines go into a HashSet, so any lines that compare equal collapse into one.
			Collection<ContractAlterationVSubjectLineVO> contractAlterationVSubjectLines = new HashSet<ContractAlterationVSubjectLineVO>();
			Collection<SubjectLineVO> contract_subjectLines = contract.getSubjectLine();
			
			if (contract_subjectLines.size() != 0 && !contract_subjectLines.isEmpty()) {
				for (SubjectLineVO subjectLine : contract_subjectLines) {
					ContractAlterationVSubjectLineVO contractAlterationVSubjectLine = (ContractAlterationVSubjectLineVO) createNewDetailValueObject(getMClass(new ContractAlterationVSubjectLineVO()
							.getMClassCode()));
					// Every copied line gets a fresh oid, so it is saved as a new row and not
					// linked to the contract's own line.
					contractAlterationVSubjectLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					contractAlterationVSubjectLine.setParent(vo);
					contractAlterationVSubjectLine.setIndex(subjectLine.getIndex());//合同子目编号
					contractAlterationVSubjectLine.setCompanySubject(subjectLine.getCompanySubject());//预算子目
					contractAlterationVSubjectLine.setCostproject(subjectLine.getCostproject());//签证子目
					contractAlterationVSubjectLine.setProjectSubject(subjectLine.getProjectSubject());//工程子目
					contractAlterationVSubjectLine.setSum(subjectLine.getSum());//数量
					contractAlterationVSubjectLine.setMeasureUnit(subjectLine.getMeasureUnit());//计量单位
					contractAlterationVSubjectLine.setUnit(subjectLine.getUnit());//单价
					contractAlterationVSubjectLine.setRemark(subjectLine.getRemark());//备注
					if (subjectLine.getTaxs() != null) {
						contractAlterationVSubjectLine.setTaxs(subjectLine.getTaxs());//税务
						contractAlterationVSubjectLine.setIncomeRates(subjectLine.getIncomeRates());//累计完成工程概算占合同预算比重 %
					}

					//合同拨款计划
					contractAlterationVSubjectLine.setContractPLanoid(subjectLine.getContractPLanoid());
					contractAlterationVSubjectLine.setPlanAmount(subjectLine.getPlanAmount());
					contractAlterationVSubjectLine.setPlanSurplus(subjectLine.getPlanSurplus());
					contractAlterationVSubjectLine.setUnPlanAmount(subjectLine.getUnPlanAmount());
					
					
					Collection productLine = subjectLine.getProductSubjectLines();
					BigDecimal productTotal = BigDecimal.ZERO;
					if (productLine != null && productLine.size() > 0) {

						MClass mclass2 = getDetailMClass("contractAlterationVSubjectLine.contractAlterationVProductAssign");
						int n = 1;
						BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;
						BigDecimal subjectSum = subjectLine.getAmount() == null ? BigDecimal.ZERO : subjectLine.getAmount();
						
						for (Iterator iterator2 = productLine.iterator(); iterator2.hasNext();) {
							ContractProductAssignLineVO productShareLineVO = (ContractProductAssignLineVO) iterator2.next();
							if (productShareLineVO != null) {
								ContractAlterationVProductAssignVO assignLineVO = (ContractAlterationVProductAssignVO) createNewDetailValueObject(mclass2);
								assignLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
								assignLineVO.setProduct(productShareLineVO.getProduct());
								assignLineVO.setArea(productShareLineVO.getArea());
								assignLineVO.setSum(productShareLineVO.getSum());
								assignLineVO.setParent(contractAlterationVSubjectLine);
								// Assigned money starts at zero. Only the ratio is carried, from
								// the contract product assignment over the subject amount, to 10
								// places. Example: 300 of 1200 gives 0.25. When the amount is null
								// or not positive, the rate stays zero to avoid dividing by zero.
								assignLineVO.setMoney(BigDecimal.ZERO);
								assignLineVO.setUnit(productShareLineVO.getUnit());
								
								BigDecimal assignRate = BigDecimal.ZERO;
								if(subjectLine.getAmount()!= null 
										&& subjectLine.getAmount().compareTo(BigDecimal.ZERO) > 0){
									// assignRate travels as add-info, not as a persisted field,
									// for the client to spread the alteration money.
									assignRate = NumberUtils.div(productShareLineVO.getAssignMoney(), subjectLine.getAmount(), 10);
								}
								assignLineVO.setAddInfo("assignRate",assignRate);
								contractAlterationVSubjectLine.addLine("contractAlterationVProductAssign", assignLineVO);
							}
							n++;
						}
					}

					
					contractAlterationVSubjectLines.add(contractAlterationVSubjectLine);					
				}
			}
			if (vo.getContractAlterationVSubjectLine() != null) {
				vo.getContractAlterationVSubjectLine().addAll(contractAlterationVSubjectLines);
			} else {
				vo.setLine("contractAlterationVSubjectLine", contractAlterationVSubjectLines);
			}
			if (contractAlterationVSubjectLines == null
					|| contractAlterationVSubjectLines.size() == 0) {
				// Tells the client whether any subject lines were copied from the contract.
				addInitData("subjectSize", "false");
			} else {
				addInitData("subjectSize", "true");
			}
		}
		
		
		Collection<ContractAlterationVPaymentLineVO> paymentLineVOs =vo.getContractAlterationVPaymentLine();
		if (paymentLineVOs != null && !paymentLineVOs.isEmpty()) {
			Iterator it=paymentLineVOs.iterator();
			while (it.hasNext()) {
				
				// Payment lines are replaced the same way as subject lines: persisted ones are
				// marked 3 and unsaved ones are removed.
				ContractAlterationVPaymentLineVO oldLine = (ContractAlterationVPaymentLineVO) it.next();
				if (oldLine.getOprStatus() != 3) {
					if (oldLine.getOprStatus() == 2 || oldLine.getOprStatus() == 0) {
						oldLine.setOprStatus((short) 3);
					} else {
						it.remove();
					}
				}
			}
		}
			
		
		if (contract.getContractPaymentItems() != null && !contract.getContractPaymentItems().isEmpty()) {
			Collection<ContractAlterationVPaymentLineVO> paymentLineVOs2 = new HashSet<ContractAlterationVPaymentLineVO>();
			Collection<ContractPaymentItemsVO> contract_paymentItems = contract.getContractPaymentItems();
			if (contract_paymentItems.size() != 0 && !contract_paymentItems.isEmpty()) {
				for (ContractPaymentItemsVO contract_paymentItem : contract_paymentItems) {
					ContractAlterationVPaymentLineVO vPaymentLineVO = new ContractAlterationVPaymentLineVO();
					
					// Status 1 marks these copied payment lines as new inserts. srcVoucherLineOid
					// keeps the link back to the contract payment item.
					vPaymentLineVO.setOprStatus((short) 1);
					vPaymentLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
					vPaymentLineVO.setMoneyName(contract_paymentItem.getMoneyName());
					vPaymentLineVO.setCountType(contract_paymentItem.getCountType());
					vPaymentLineVO.setPaymentRatio(contract_paymentItem.getPaymentRate());
					vPaymentLineVO.setPaymentAmount(contract_paymentItem.getOriginalPaymentAmount());
					vPaymentLineVO.setPaymentPeriod(contract_paymentItem.getPaymentPeriod());
					vPaymentLineVO.setPlanDate(contract_paymentItem.getPaymentDate());
					vPaymentLineVO.setRemark(contract_paymentItem.getRemark());
					vPaymentLineVO.setComputationBasis(contract_paymentItem.getComputationBasis());
					vPaymentLineVO.setEstimatePaymentAmount(contract_paymentItem.getEstimatePaymentAmount());
					vPaymentLineVO.setBuckleInAdvance(contract_paymentItem.isBuckleInAdvance());
					vPaymentLineVO.setIndex(contract_paymentItem.getIndex());
					vPaymentLineVO.setSrcVoucherLineOid(contract_paymentItem.getOid());
					vPaymentLineVO.setParent(vo);
					paymentLineVOs2.add(vPaymentLineVO);
				}
			}
			if (vo.getContractAlterationVPaymentLine() != null) {
				vo.getContractAlterationVPaymentLine().addAll(paymentLineVOs2);
			} else {
				vo.setLine("contractAlterationVPaymentLine", paymentLineVOs2);
			}
		}
		if (vo.getSubjectLines()== null || vo.getSubjectLines().size() == 0) {
			addInitData("noTaxReadly", false);
		} else {
			addInitData("noTaxReadly", true);
		}
		}else{
			// Clearing the contract resets all contract-derived fields, and marks or drops the
			// detail lines so none from a previous contract remain.
			vo.setContractPlan(null);
			//合同拨款计划总额
			vo.setContractPlanAmount(null);
			
			
			//合同拨款计划未分配额
			vo.setContractPlanSurplus(null);
			vo.setImplementPartB(null);
			vo.setAlterstion(null);
			if (vo.getContractAlterationVSubjectLine() != null) {
				Iterator it = vo.getContractAlterationVSubjectLine().iterator();
				while (it.hasNext()) {
					ContractAlterationVSubjectLineVO oldLine = (ContractAlterationVSubjectLineVO) it.next();
					if (oldLine.getOprStatus() != 3) {
						if (oldLine.getOprStatus() == 2
								|| oldLine.getOprStatus() == 0) {
							oldLine.setOprStatus((short) 3);
						} else {
							it.remove();
						}
					}
				}
			}
			Collection<ContractAlterationVPaymentLineVO> paymentLineVOs =vo.getContractAlterationVPaymentLine();
			if (paymentLineVOs != null && !paymentLineVOs.isEmpty()) {
				Iterator it=paymentLineVOs.iterator();
				while (it.hasNext()) {
					
					ContractAlterationVPaymentLineVO oldLine = (ContractAlterationVPaymentLineVO) it.next();
					if (oldLine.getOprStatus() != 3) {
						if (oldLine.getOprStatus() == 2 || oldLine.getOprStatus() == 0) {
							oldLine.setOprStatus((short) 3);
						} else {
							it.remove();
						}
					}
				}
			}
		}
		
		// The vo must be enrolled again after its lines change, so the edit UI reinitialises from
		// the updated object.
		enrollOprValueObject(vo);
		addInitData("oprValueObject",vo);
		this.initEditUI();
	}

}
