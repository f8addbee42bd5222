package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.fennorex.ris.util.HParameter;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVProductAssignVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductAssignLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookSubjectLineVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MClass;

public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain, IA_ContractAlterationMain ,IAssignMain,IPHdVoucherEditMain {

	/**
	 * 自动生成产品分配行中的分配比例
	 * @param vo
	 * @param subjectLine
	 * @throws BfpException
	 */
	private void getProductAssignRate(ContractAlterationVVO vo,
			ContractAlterationVSubjectLineVO subjectLine) throws BfpException{
		ContractVO contractVO = vo.getContract();
		Collection productLine = subjectLine.getProductSubjectLines();
		BigDecimal productTotal = BigDecimal.ZERO;
		if(productLine != null && productLine.size() > 0){ // 当产品分配行有数据的时，批量自动生成数据
			MClass detailMClass = getDetailMClass("contractAlterationVSubjectLine.contractAlterationVProductAssign");
			BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;

			BigDecimal subjectSum = subjectLine.getAmount() == null? BigDecimal.ZERO : subjectLine.getAmount();
				Iterator productIterator = productLine.iterator();
				while(productIterator.hasNext()){
					ContractProductAssignLineVO productShareLineVO =  (ContractProductAssignLineVO)productIterator.next();
					if(productShareLineVO != null){

						ContractAlterationVProductAssignVO assignLineVO;
						// Every non-null product line gets a new assignment row with money reset
						// to zero; null entries are skipped.
						assignLineVO = (ContractAlterationVProductAssignVO) createNewDetailValueObject(detailMClass);
						assignLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
						assignLineVO.setProduct(productShareLineVO.getProduct());
						assignLineVO.setArea(productShareLineVO.getArea());
						assignLineVO.setSum(productShareLineVO.getSum());
						assignLineVO.setMoney(BigDecimal.ZERO);
						assignLineVO.setUnit(productShareLineVO.getUnit());
						BigDecimal assignRate = BigDecimal.ZERO;
						if(subjectLine.getAmount() != null && subjectLine.getAmount().compareTo(BigDecimal.ZERO)>0){
							// The rate keeps 10 decimal places with half-up rounding. Example: 250
							// / 1000 = 0.2500000000. Lines with a zero or negative subject amount
							// keep a rate of zero, which avoids a division by zero.
							assignRate = productShareLineVO.getAssignMoney().divide(subjectLine.getAmount(),10, RoundingMode.HALF_UP);
						}
						assignLineVO.setAddInfo("assignRate", assignRate);

					}
				}
		}
	}



	private BigDecimal getSumAletertionMoneyByContractAndOid(ContractVO contract,String oid)throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(contract, ContractVO.class);
		spList.add(sp);
		sp = new ServiceParam(oid, String.class);
		spList.add(sp);
		return (BigDecimal) InvokeCtrlService("getSubmitSumAletertionByContractOid", spList);
	}
	
	public void getContractPlanSurplus()throws BfpException{
		setUiEvent(true);
		addInitData("returnValue", calContractPlanSurplus());
	}
	
	public BigDecimal calContractPlanSurplus()throws BfpException{
		 ContractAlterationVVO cont = (ContractAlterationVVO)this.getValueObject();
		 // Without a contract or a contract plan the surplus is zero and the value object is left
		 // unchanged.
		 if(cont != null&&cont.getContract()!=null&&cont.getContractPlan()!=null){
			 // 计算分段变更单签署的合同金额
			 ContractPlanBookVO contractPlan = cont.getContractPlan();
			 List paramList = new ArrayList();
			 paramList.add(new ServiceParam(contractPlan.getOid(), String.class));
			 // A null second parameter, unlike the alteration lookup below, applies no oid to the
			 // signed-money query.
			 paramList.add(new ServiceParam(null, String.class));
			 BigDecimal contractAmount = (BigDecimal) InvokeCtrlService("getContractSignMoneyByContractPlan", paramList);			 
			 List paramList2 = new ArrayList();
			 paramList2.add(new ServiceParam(contractPlan.getOid(), String.class));
			 // Passing this alteration's own oid so its amount is counted once, through
			 // currAmount, rather than again in alterAmount.
			 paramList2.add(new ServiceParam(cont.getOid(), String.class));
			 BigDecimal alterAmount = (BigDecimal) InvokeCtrlService("getContractALterVMoneyByContractPlan", paramList2);			 
			 alterAmount = alterAmount == null ? BigDecimal.ZERO:alterAmount;
			 BigDecimal  currAmount = cont.getOriginalAmount();
			 currAmount = currAmount == null ? BigDecimal.ZERO : currAmount;
			 BigDecimal contractPlanAmount = cont.getContractPlan().getAmount() == null ? BigDecimal.ZERO : cont.getContractPlan().getAmount();
			 // Surplus is plan amount minus (signed contract money + other alterations + this
			 // alteration). Example: 1000 - (600 + 150 + 100) = 150. contractAmount is not
			 // defaulted to zero, so a null result from the service would throw here.
			 BigDecimal surplus = contractPlanAmount.subtract(contractAmount.add(alterAmount).add(currAmount));
			 //计划结余=分段总额-分段变更单金额-已签署的合同-该变更单金额
			 cont.setContractPlanSurplus(surplus);
			 return surplus;
		 }
		 
		 return BigDecimal.ZERO;
	}
	
	/**
	 * 填充计划书对象相关的信息
	 * @param vo
	 * @param totalMoney
	 * @throws BfpException 
	 */
	private ContractAlterationVVO setContractPlanInfo(ContractAlterationVVO vo,BigDecimal totalMoney) throws BfpException{
		ContractVO contract = vo.getContract();
		if(contract != null){
			ContractPlanBookVO contractPlanBook = contract.getContractPlan();
			vo.setContractPlan(contractPlanBook);
			if(contractPlanBook != null){
				BigDecimal contractPlanMoney = contractPlanBook.getAmount();
				vo.setContractPlanAmount(contractPlanMoney);
				if(contractPlanMoney == null){
					vo.setContractPlanSurplus(BigDecimal.ZERO);
				}else{
					// calContractPlanSurplus reads getValueObject(), not the vo argument, so the
					// result matches only when both are the same object.
					vo.setContractPlanSurplus(calContractPlanSurplus());  // 计划结余=计划金额-已签署的合同-已添加的变更单
				}
			}else{
				
				vo.setContractPlanAmount(null);
				vo.setContractPlanSurplus(BigDecimal.ZERO);
			}
		}else{
			// 没有合同时清空计划书相关信息
			vo.setContractPlan(null);
			vo.setContractPlanAmount(null);
			// Surplus is null here but zero in the branches above, so callers must handle both.
			vo.setContractPlanSurplus(null);
			vo.setImplementPartB(null);
		}
		return vo;
	}


	public Boolean checkPaymentItem(ContractPaymentItemsVO contract_paymentItem)
			throws BfpException {
		List<ServiceParam> listParam =new ArrayList<ServiceParam>();
		ServiceParam param=new ServiceParam();
		param.setParam(contract_paymentItem);
		param.setParamType(ContractPaymentItemsVO.class);
		listParam.add(param);
		Boolean flag =(Boolean) this.InvokeCtrlService("checkPaymentItem", listParam);
		return flag;
	}
	public String getEnumValue(String key) throws BfpException {
		ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();
		if (vo == null) {
			return null;
		} else {
			// Every key, including "gutCondition", yields an empty string once a value object
			// exists.
			if ("gutCondition".equals(key)) {
				return "";
			}
			return "";
		}
	}
	
	public void checkActivityModified() throws BfpException {
		setUiEvent(true);
		ContractAlterationVVO bfpValueObject = (ContractAlterationVVO) getCurrentValueObject();
		// Alterations produced by settlement, design change, site visa or schedule settlement
		// (properties 2 to 5) cannot be edited here; any other property falls through to the later
		// checks.
		switch (bfpValueObject.getAlterationProperty()){
			case 2: throw new BfpException("合同结算生成合同变更单不能修改或删除，请核实!");
			case 3: throw new BfpException("设计变更生成合同变更单不能修改或删除，请核实！");
			case 4: throw new BfpException("现场签证生成合同变更单不能修改或删除，请核实！");
			case 5: throw new BfpException("进度结算生成合同变更单不能修改或删除，请核实!");
			}
		if(bfpValueObject.getType()!=null){
			short alterationReason = bfpValueObject.getType().getAlterationReason();
			// Alteration reason 4 marks a settlement adjustment, which stays read-only even when
			// the property check passed.
			if(alterationReason == 4){
				throw new BfpException("该变更单属于合同结算时的结算调整，不允许修改!");
			}
		}		
		List<ServiceParam> splist=new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(bfpValueObject, ContractAlterationVVO.class));
		List<ContractAlterationSettlementVO> list_contractAS=(List<ContractAlterationSettlementVO>)InvokeCtrlService("findContractASByAlteration", splist);
		// An alteration that already has alteration-settlement records is locked.
		if(list_contractAS != null &&!list_contractAS.isEmpty()){
			throw new BfpException("该合同变更单已经做了变更结算不能修改或删除，请核实！");
		}
		if (getMActivity().isInProcess()) {
			// A status of 1 skips the workflow service call and the exceed check entirely.
			if (bfpValueObject.getStatus() == 1) {
				addInitData("returnValue", "RANDOM");
			} else {
				List<ServiceParam> paramList = new ArrayList<ServiceParam>();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(getLoginNo() + "/" + getMActivity().getCode());
				param1.setParamType(String.class);
				paramList.add(param1);
				// 查询条件
				ServiceParam param2 = new ServiceParam();
				param2.setParam(bfpValueObject);
				param2.setParamType(IBfpValueObject.class);
				paramList.add(param2);
				Short ret = (Short) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "checkActivityModified", paramList);
				String callback = null;
				// A result of 3 always blocks callback; 2 allows it unless the
				// "workflowCanCallBack" parameter is the string "false"; any other value is
				// treated as "RANDOM".
				if (ret == 3) {
					addInitData("returnValue", "NOTCALLBACK");
				} else {
					if (ret == 2) {
						String workflowCanCallBack = HParameter.getStringParameter("workflowCanCallBack");
						if ("false".equals(workflowCanCallBack)) {
							addInitData("returnValue", "NOTCALLBACK");
						} else {
							callback = "CANCALLBACK";
							addInitData("returnValue", "CANCALLBACK");
						}
					} else {
						callback = "RANDOM";
						addInitData("returnValue", "RANDOM");
					}
				}
					// Reached only when the activity check chose a callback value; with
					// "NOTCALLBACK" the total-exceed check is skipped.
					if(callback == null)
						return;
					//检查超合同总额的风险
					boolean allowExceed=(Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
					if (allowExceed) {
						// 3-有效合同总额合同总额的定义
						ContractVO contract = bfpValueObject.getContract();
						BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
						// 8-已申请付款总额
						BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
						// 4-解除质保金期间的质保金处理规则
						BigDecimal marginMoney = getContractAmount(contract,(short) 4);
						BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
						// Triggers a warning only when allowExceed is true; the suffix "_WARN" is
						// appended to whichever callback value was chosen. Example: effective
						// total 1000, applied payments 600, retained margin 100 leave a balance of
						// 300, so an alteration of 350 warns.
						if(bfpValueObject.getOriginalAmount().compareTo(unMarginBalance)>0){
							addInitData("returnValue",callback+"_WARN");
						}
					}
				}
		} else {
			addInitData("returnValue", "RANDOM");
		}
	}	

	/**
	 * 电子流驳回后取回
	 */
	public void pullBackData() throws BfpException {
			setUiEvent(true);
			if (getMActivity().isInProcess()) {
				ContractAlterationVVO bfpValueObject = (ContractAlterationVVO) getCurrentValueObject();
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());				
				ContractVO contract = bfpValueObject.getContract();
				// 3-有效合同总额合同总额的定义
				BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
				// 8-已申请付款总额
				BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
				// 4-解除质保金期间的质保金处理规则
				BigDecimal marginMoney = getContractAmount(contract,(short) 4);				
				// Withdrawal is refused only when exceeding is disallowed and the applied payment
				// total is above the effective total plus this alteration minus the margin.
				// Example: 600 applied against 500 + 50 - 20 = 530 throws.
				if (applySumAmount.compareTo(effectiveAndAlterationAmount.add(bfpValueObject.getOriginalAmount()).subtract(marginMoney)) > 0&&!allowExceed) {
					throw new BfpException("回收失败，付款申请不允许超合同总额！");
				}
				if (bfpValueObject.getStatus() != 1) {
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					ServiceParam param1 = new ServiceParam();
					param1.setParam(bfpValueObject);
					param1.setParamType(IBfpValueObject.class);
					paramList.add(param1);
					bfpValueObject = (ContractAlterationVVO) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "pullBackData", paramList);
					this.getBfpActivityContext().updateItem("queryList", bfpValueObject);
				}
			}
		addInitData("returnValue", "hasPullBack");

	}
	
	public void validateSubjectSignl() throws BfpException {
		setUiEvent(true);

		ContractAlterationVVO alterationVVO = (ContractAlterationVVO) this.getValueObject();
		ContractAlterationVSubjectLineVO alterationVSubjectLineVO = new ContractAlterationVSubjectLineVO();
		boolean validateResult = true;
		StringBuffer message = new StringBuffer();
		StringBuffer data = new StringBuffer();
		try {
			super.parseModeal();
			String lineOid = this.getParameter("lineOid");
			String subjectOid = this.getParameter("subjectOid");
			Collection subjectCollection = alterationVVO.getLine("contractAlterationVSubjectLine");
			if (subjectCollection != null && subjectCollection.size() > 0) {
				Iterator iterator = subjectCollection.iterator();
				while (iterator.hasNext()) {
					ContractAlterationVSubjectLineVO lineVO = (ContractAlterationVSubjectLineVO) iterator.next();
					// 跳过已删除的行
					if (lineVO.getOprStatus() == 3) {
						continue;
					}
					HdVoucherDetailVO hdVoucherDetailVO = null;
					// The project account is compared when the alteration has a project, otherwise
					// the company account; the same rule applies to contract and plan lines below.
					if (alterationVVO.getProject() != null) {
						hdVoucherDetailVO = lineVO.getProAccount();
					} else {
						hdVoucherDetailVO = lineVO.getCmpAccount();
					}
					if (lineVO.getOid().equals(lineOid)) {
						alterationVSubjectLineVO = lineVO;
					}
					// A subject used on any row other than the one being edited fails validation,
					// and every such clash adds its own message.
					if (hdVoucherDetailVO != null && hdVoucherDetailVO.getOid().equals(subjectOid) && !lineVO.getOid().equals(lineOid)) {
						validateResult = false;
						message.append(new StringBuilder("当前所选科目: ").append(BeanUtils.getProperty(hdVoucherDetailVO, "name")).append(" 已经在成本归集行中存在,请核实!").toString());
					}
				}

			}
			BigDecimal price = new BigDecimal(0).setScale(2);
			MeasureUnitVO measureUnitVO = null;
			SubjectLineVO subjectLineVO = null;
			ContractPlanBookSubjectLineVO targetVO = null;
			if (alterationVVO.getContract() != null) {
				Collection subjectLineCollection = alterationVVO.getContract().getLine("subjectLine");
				if (subjectLineCollection != null && subjectLineCollection.size() > 0) {
					Iterator iterator = subjectLineCollection.iterator();
					while (iterator.hasNext()) {
						// If no line matches, subjectLineVO holds the last line after the loop, so
						// its price and unit are still used below.
						subjectLineVO = (SubjectLineVO) iterator.next();
						HdVoucherDetailVO hdVoucherDetailVO = null;
						if (alterationVVO.getProject() != null) {
							hdVoucherDetailVO = subjectLineVO.getProAccount();
						} else {
							hdVoucherDetailVO = subjectLineVO.getCmpAccount();
						}
						if (hdVoucherDetailVO != null && hdVoucherDetailVO.getOid().equals(subjectOid)) {
							break;
						}
					}

				}
			}
			BigDecimal planAmount = null;
			if (alterationVVO.getContractPlan() != null) {

				Collection targetCollection = alterationVVO.getContractPlan().getLine("contractPlanBookSubjectLine");
				if (targetCollection != null && targetCollection.size() > 0) {
					Iterator targetIterator = targetCollection.iterator();
					while (targetIterator.hasNext()) {
						targetVO = (ContractPlanBookSubjectLineVO) targetIterator.next();
						HdVoucherDetailVO hdVoucherDetailVO = null;
						HdVoucherDetailVO projectAccount = null;
						if (alterationVVO.getProject() != null) {
							projectAccount = targetVO.getProjectAccount();
						} else {
							projectAccount = targetVO.getCompanyAccount();
						}
						if (projectAccount != null && projectAccount.getOid().equals(subjectOid)) {
							// Plan amount is taken only for project-level alterations;
							// company-level ones report zero.
							if (alterationVVO.getProject() != null) {
								planAmount = targetVO.getPlanAmount();
							}
							break;
						}
					}

				}
				// Contract subject line price and unit take precedence over the plan line; price
				// and unit are filled in only when a contract plan exists.
				if (subjectLineVO != null) {
					price = subjectLineVO.getUnit();
					measureUnitVO = subjectLineVO.getMeasureUnit();
				} else {
					if (targetVO != null) {
						price = targetVO.getPrice();
						measureUnitVO = targetVO.getUnit();
					}
				}
				data.append(price == null ? ":" : (price + ":"));
				if (measureUnitVO != null) {
					data.append(measureUnitVO.getName() + "," + measureUnitVO.getCode() + "," + measureUnitVO.getOid());
					alterationVSubjectLineVO.setMeasureUnit(measureUnitVO);
				} else {
					data.append("");
				}
				planAmount = planAmount == null ? BigDecimal.ZERO : planAmount;
				data.append(":" + planAmount);

			}

		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} finally {
			// The reply is always sent, even after a reflection error, as result, message and data
			// joined by "@#$"; data is "price:name,code,oid:planAmount".
			addInitData("returnValue", validateResult + "@#$" + message.toString() + "@#$" + data.toString());
		}

	}

	@Override
	public JSONArray detailRowEdit (Map rowdata,String property)throws BfpException{
		JSONArray rs =super.detailRowEdit(rowdata, property); 
		return rs;
	}


}
