package org.evlaren.contractmanagement.contractpayment.main;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import org.evlaren.budgetmanagement.common.util.IBudgetValidateCommon;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractcharge.vo.ContractChargeVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class A_ContractPaymentPlanSuperMain extends ContractBaseMain implements IA_ContractPaymentPlanSuperMain {

	/**
	 * 校验预算科目是否超预算
	 * @throws BfpException
	 */
	public void checkSubejct()throws BfpException{
		setUiEvent(true);
		parseModeal();
		ContractPaymentPlanVVO paymentPlanVVO = (ContractPaymentPlanVVO) getValueObject();
		String info="";
		IBudgetValidateCommon budValidate = (IBudgetValidateCommon) BeanFactoryUtil._singleton()
				.getBean("budgetValidateCommon");
		info = budValidate.validateBudget(paymentPlanVVO, false);
		addInitData("returnValue", info);
	}
	
	/**
	 * 校验扣款金额
	 * @throws BfpException
	 */
	public void checkCutAmount() throws BfpException {
		setUiEvent(true);
		parseModeal(); 
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
		String info = "";
		String contractId =  vo.getContract().getOid();
		Set set = vo.getContractCharge();
		String oids = "";
		if(CollectionUtils.isNotEmpty(set)){
			Iterator it = set.iterator();
			while(it.hasNext()){
				ContractChargeVO conCharge = (ContractChargeVO) it.next();
				oids = oids + sqlLiteral(conCharge.getOid()) + ",";
			}		
		}
		
		// With no charges selected, "not in ('')" keeps the SQL valid, because an empty "not in
		// ()" list is a syntax error. Otherwise the loop leaves a trailing comma that must be cut.
		if(StringUtils.isEmpty(oids)){
			oids = "''";
		}else{			
			oids = oids.substring(0, oids.length()-1);
		}
		//已审批的扣款单未选择的金额
		String sql = "select isnull(sum(cc.FCHARGEMONEY),0) num from TCONTRACTCHARGE cc "
				+ "where cc.FCONTRACT="+sqlLiteral(contractId)+" "
				+ "and cc.fchargeDeal=1 and cc.foid not in "//1.是否处理标志为是才进行后续操作 2.是否已被选择到本付款计划的不参与统计
				+ "(select cp.fcontractChargeOid from TContractPayByConCharge cp "//--排除已选择到其他付款计划单里面的扣款单
				+ "where cp.fcontractPayOid != "+sqlLiteral(vo.getOid())+" and cp.fcontractPayOid in "
				+ "(select cpp.foid from TCONTRACTPAYMENTPLANV cpp where cpp.FCONTRACT = "+sqlLiteral(contractId)+" and cpp.fStatus in (2,3))) "
				+ "and cc.foid not in ("+oids+") and cc.fStatus=3";
				
		List list = this.findBySQLMap(sql);
		if(CollectionUtils.isNotEmpty(list)){
			Map map = (Map)list.get(0);
			// A null sum is treated as zero. The cast assumes the driver returns the column as
			// BigDecimal.
			BigDecimal num = (BigDecimal) (map.get("num")==null?BigDecimal.ZERO:map.get("num"));
			if(num.compareTo(BigDecimal.ZERO)>0){
				info = "该合同存在未执行的扣款，扣款金额" + num + "，请核实！";
			}
		}
		addInitData("returnValue", info);
	}
	
	/**
	 * 校验申请金额
	 * @throws BfpException 
	 */
	public void checkAmount() throws BfpException{
		setUiEvent(true);
		ContractPaymentPlanVVO paymentPlanVO = (ContractPaymentPlanVVO)getValueObject();
		ContractVO contract = paymentPlanVO.getContract();
		String rs = "true";
		if(paymentPlanVO != null && contract != null){
			BigDecimal effectiveAndAlterationAmount = this.getContractAmount(contract,(short)3);
			BigDecimal applySumAmount = this.getContractAmount(contract,(short)8);
			//如果是修改付款计划单申请金额，去掉旧的申请金额
			ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO)this.getBfpActivityContext().get("old_paymentPlanVVO");
			if(oldVO != null){
				applySumAmount = subtractApplySumAmountByOperation(paymentPlanVO,oldVO,applySumAmount);
			}
			// The remaining room is the signed plus altered contract amount minus all applied
			// amounts. For example, 1000 minus 700 leaves 300, so an application of 350 exceeds it
			// by 50.00, which is the figure shown in the prompt.
			if(paymentPlanVO.getPaymentPlanOAmount() != null && paymentPlanVO.getPaymentPlanOAmount().compareTo(effectiveAndAlterationAmount.subtract(applySumAmount))>0){
				// This setting decides between a hard stop and a warning. The user sees the
				// warning and may confirm it.
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, paymentPlanVO.getCompany(), paymentPlanVO.getProject());
				if(!allowExceed){
					throw new BfpException("申请金额不能超出合同总额（签约+变更），请核实!");
				}
				rs = "申请金额超出合同金额（签约+变更）<font color=\\'red\\'>"+ paymentPlanVO.getPaymentPlanOAmount().subtract(effectiveAndAlterationAmount.subtract(applySumAmount)).setScale(2,RoundingMode.HALF_UP)+"</font>，是否继续!";
			}
		}
		this.addInitData("returnValue", rs);
	}

	/**
	 * Takes the old amount of this plan out of the applied total, so an edit is not counted twice.
	 * This happens only for edits (oprStatus 2). While in a process, it applies when the status is
	 * 2 or 3. In draft, it applies only when the status is 3.
	 */
	private BigDecimal subtractApplySumAmountByOperation(
			ContractPaymentPlanVVO paymentPlanVO,
			ContractPaymentPlanVVO old_paymentPlanVVO, BigDecimal applySumAmount) {
		//计算时减去旧的付款申请金额
		if(this.getMActivity().isInProcess()){//流程过程中的编辑
			//状态为已提交或已审批时的操作标志为修改
			if(paymentPlanVO.getOprStatus() == 2 && (paymentPlanVO.getStatus() == 2  || paymentPlanVO.getStatus() == 3)){
				applySumAmount = applySumAmount.subtract(old_paymentPlanVVO.getPaymentPlanOAmount());
			}
		}else{//起草中的编辑
			if(paymentPlanVO.getOprStatus() == 2 && paymentPlanVO.getStatus() == 3){
				applySumAmount = applySumAmount.subtract(old_paymentPlanVVO.getPaymentPlanOAmount());
			}
		}
		return applySumAmount;
	}
	
	
	/** 按主体科目计算金额分摊比例，以JSON输出*/
	@SuppressWarnings("unchecked")
	public void subjectAmountAutoShare() throws BfpException {
		JSONArray jsonArray = new JSONArray();
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO)this.getValueObject();
		ContractVO contractVO = vo.getContract();
		if (contractVO != null) {
			BigDecimal totalAmount = BigDecimal.ZERO;
			BigDecimal subjectAmount = BigDecimal.ZERO;
			Collection<SubjectLineVO> subjectLines =  contractVO.getSubjectLine();
			List comboboxList = new ArrayList();
			//第一步：得到合同的所有变更科目
			List listParam = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(contractVO);
			param.setParamType(ContractVO.class);
			listParam.add(param);
			// Alteration subject lines of the contract. They are matched below against the
			// contract subject lines by project subject when the contract has a project, and by
			// company subject when it does not.
			List<ContractAlterationVSubjectLineVO> listSubjects = (List<ContractAlterationVSubjectLineVO>)this.InvokeCtrlService("getContractAlterationV", listParam);
			
			if (subjectLines != null && !subjectLines.isEmpty()) {
				//每次都要清空，不然出错。
				Map map = null;
				//第二步：把合同主体科目行加上相同主体科目的变更行的明细才得出主体科目金额和合同总金额
				Map map1 = new HashMap();
				for (SubjectLineVO subjectLineVO : subjectLines) {
					//主体科目行上的
					subjectAmount = subjectAmount.add(subjectLineVO.getAmount());
					//用于计算合同的总金额
					totalAmount = totalAmount.add(subjectLineVO.getAmount());
					if(listSubjects != null && listSubjects.size()>0){
						for(ContractAlterationVSubjectLineVO lineVO : listSubjects){
							if(contractVO.getProject() != null){//有项目时按项目科目匹配
								if (lineVO.getProjectSubject() != null && subjectLineVO.getProjectSubject() != null && (lineVO.getProjectSubject().getOid().equals(subjectLineVO.getProjectSubject().getOid()))) {
									//累计主体科目的变更项目
									subjectAmount = subjectAmount.add((lineVO.getMoney()==null)?BigDecimal.ZERO:lineVO.getMoney());
									//存到map中，如果存在相同的主体科目则更新
									map1.put(subjectLineVO.getProjectSubject().getOid(), subjectAmount);
								}
							}else{//无项目时按公司科目匹配
								if (lineVO.getCompanySubject() != null && subjectLineVO.getCompanySubject() != null && (lineVO.getCompanySubject().getOid().equals(subjectLineVO.getCompanySubject().getOid()))) {
									//累计主体科目的变更项目
									subjectAmount = subjectAmount.add((lineVO.getMoney()==null)?BigDecimal.ZERO:lineVO.getMoney());
									//存到map中，如果存在相同的主体科目则更新
									map1.put(subjectLineVO.getCompanySubject().getOid(), subjectAmount);
								}
							}
						}
					}
				}
				//第三步：加上变更表里，主体科目在合同主体科目不存在的科目累加
				if(listSubjects != null && listSubjects.size()>0){
					for(ContractAlterationVSubjectLineVO lineVO : listSubjects){
						if(lineVO != null && subjectLines != null){
							// For each alteration line, every contract line that does not match it
							// writes the alteration amount into map1 until a matching line is
							// found and the loop breaks. A matching subject can therefore have its
							// value from the step above replaced when the match is not the first
							// contract line.
							for (SubjectLineVO subjectLineVO : subjectLines) {
								if(contractVO.getProjectVO() != null){//存在项目
									if (subjectLineVO.getProjectSubject() != null && lineVO.getProjectSubject() != null && (subjectLineVO.getProjectSubject().getOid().equals(lineVO.getProjectSubject().getOid()))) {
										break;
									}else{
										if(lineVO.getAmount() != null && lineVO.getAmount().compareTo(BigDecimal.ZERO) != 0){//金额不为空则计入map进行运算
											//存到map中，如果存在相同的主体科目则更新
											map1.put(lineVO.getProjectSubject().getOid(), lineVO.getAmount());
										}
									}
								}else{//不存在项目
									if (lineVO.getCompanySubject() != null && subjectLineVO.getCompanySubject() != null && (lineVO.getCompanySubject().getOid().equals(subjectLineVO.getCompanySubject().getOid()))) {
										break;
									}else{
										if(lineVO.getAmount() != null && lineVO.getAmount().compareTo(BigDecimal.ZERO) != 0){//金额不为空则计入map进行运算
											//存到map中，如果存在相同的主体科目则更新
											map1.put(lineVO.getCompanySubject().getOid(), lineVO.getAmount());
										}
									}
								}
							}
						}
					}
				}
				//第四步：加上合同考核虚拟变更总金额的到合同总金额
				List listPara = new ArrayList();
				ServiceParam para = new ServiceParam();
				para.setParam(contractVO);
				para.setParamType(ContractVO.class);
				listPara.add(para);
				// The total alteration amount comes from a separate service. Only the denominator
				// gets it; the per-subject values do not.
				BigDecimal alterAmountTotal = (BigDecimal)this.InvokeCtrlService("getAlterationVAmount", listPara);
				if(alterAmountTotal != null){
					totalAmount = totalAmount.add(alterAmountTotal);
				}
				
				Iterator it = map1.entrySet().iterator();  
				while(it.hasNext()) { 
					Map.Entry entry = (Map.Entry)it.next();
					Object key = entry.getKey();
					Object value = entry.getValue();
					map = new HashMap();
					// A null key or value ends the method at once, so no JSON at all is written to
					// the response.
					if (key == null) {
						return;
					}
					if (value == null) {
						return;
					}
					map.put("oid", key.toString());
					BigDecimal totalSubject = new BigDecimal(value.toString());
					//第五步：比率计算
					if (totalAmount.compareTo(BigDecimal.ZERO) == 0) {//避免除以零
						 map.put("percent", BigDecimal.ZERO);
					} else {
						 // Division uses 20 decimal places, so a 300 over 1200 split yields 0.25
						 // padded to 20 digits.
						 map.put("percent", totalSubject.divide(totalAmount,20, BigDecimal.ROUND_HALF_DOWN));
					}
					comboboxList.add(map);     
				}  
			}
			// With no contract the response is "[]". With no subject lines it is also an empty
			// array.
			jsonArray = JSONArray.fromObject(comboboxList);
		}
		try {
			getResponse().setContentType("text/xml");
			getResponse().setCharacterEncoding("utf-8");
			getResponse().getWriter().write(jsonArray.toString());
			getResponse().getWriter().flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 合同管理项目改变是单据编号重新生成 
	 *@throws BfpException
	 */
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
		// The voucher ID component is re-enabled before the new value object is built, so that a
		// new number can be generated for the changed project.
		this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		// A fresh value object replaces the current one. Only the project is carried over, and an
		// absent project is set explicitly to null.
		ContractPaymentPlanVVO paymentPlanVO = (ContractPaymentPlanVVO)createNewValueObject();
		
		if(project!=null){
			BfpBeanUtils.setValue(paymentPlanVO, "project", project , new Class[]{IProjectVO.class});
		}else{
			BfpBeanUtils.setValue(paymentPlanVO, "project", null , new Class[]{IProjectVO.class});
		}
		this.addInitData("oprValueObject", paymentPlanVO);
		this.enrollOprValueObject(paymentPlanVO);
		this.initEditTable();
	}

	/**
	 * 校验质保金
	 * 
	 * @throws BfpException
	 */
	protected void checkRetentionMoney() throws BfpException {
		ContractPaymentPlanVVO vo = (ContractPaymentPlanVVO) this.getValueObject();
		ContractVO contract = vo.getContract();
		if (contract != null) {
			BigDecimal marginMoney = contract.getMarginMoney() == null ? BigDecimal.ZERO : contract.getMarginMoney();
			// 存在&非作废的质保扣款付款计划单总额
			BigDecimal applyRetentionSumAmount = getApplyRetentionSumAmount(contract);
			// 存在&非作废的非质保扣款付款计划单总额
			BigDecimal applySumAmount = getApplyUnRetentionSumAmount(contract);
			//如果是编辑则去除旧值再加上新申请的金额进行运算
			ContractPaymentPlanVVO oldVO = (ContractPaymentPlanVVO) this.getBfpActivityContext().get("old_paymentPlanVVO");
			if (oldVO != null) {
				applySumAmount = subtractApplySumAmountByOperation(vo, oldVO, applySumAmount);
			}
			// 合同总已扣质保费用
			BigDecimal chargeSumAmount = getAllRetentionChargeSum(contract);
			// 合同签约金额
			BigDecimal effectiveAmount = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount();
			BigDecimal alterationAmount = getTotalOriginalAmount(contract);
			BigDecimal effectiveAndAlterationAmount = effectiveAmount.add(alterationAmount);
			// 质保金付款余额 = 总质保金额 - 已申请质保扣款付款计划单总额 - 已扣质保费用
			BigDecimal marginBalance = marginMoney.subtract(applyRetentionSumAmount).subtract(chargeSumAmount);
			// 非质保金付款余额= 合同总额-总质保金额 - 非质保扣款付款计划单总额
			BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
			// 本次申请金额
			BigDecimal applyAmount = vo.getPaymentPlanOAmount() == null ? BigDecimal.ZERO: vo.getPaymentPlanOAmount();
			//结算单
			List<List<BigDecimal>> settlementInfo = getSumbitSettlement(vo);
			// All of the limits below apply only when exceeding the contract is not allowed.
			// Otherwise nothing is checked.
			boolean allowExceed = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, vo.getCompany(), vo.getProject());
			if (!allowExceed) {
				if(checkIsMarginPayment(vo)){//质保金付款计划
					// When a submitted or approved settlement exists, its summed margin money caps
					// the application instead of the computed margin balance.
					if(settlementInfo != null && !settlementInfo.isEmpty()){
						BigDecimal settlementMarginMoney = settlementInfo.get(0).get(1);
						//其结算单的质保金，本次申请的金额仅能付款不超过结算单额度的金额
						if (applyAmount.compareTo(settlementMarginMoney) > 0) {
							throw new BfpException("本次申请金额必须小于等于结算单中质保金额：<font color=\\'red\\'>" + settlementMarginMoney.setScale(2) + "</font>元，请核实！");
						}
					}else{
						if (applyAmount.compareTo(marginBalance) > 0) {
							throw new BfpException("本次申请金额必须小于等于质保金付款申请余额：<font color=\\'red\\'>" + marginBalance + "</font>元，请核实！");
						}
					}
				}else{//工程款付款计划
					if(settlementInfo != null && !settlementInfo.isEmpty()){
						BigDecimal settlementMarginMoney = settlementInfo.get(0).get(1);//质保金
						BigDecimal settlementMoney = settlementInfo.get(0).get(0);//结算金额
						// Settlement money minus settlement margin minus the already applied
						// amount. For example, 800 - 80 - 500 leaves 220.
						BigDecimal settleUnMarginBalance = NumberUtils.sub(settlementMoney, new BigDecimal[]{settlementMarginMoney, applySumAmount});
						//结算金额-质保金-累计已申请金额
						if (applyAmount.compareTo(settleUnMarginBalance) > 0) {
							throw new BfpException("本次申请金额必须小于等于<font color=\\'red\\'>" + settleUnMarginBalance.setScale(2) + "</font>（合同结算单中结算金额-质保金-累计已申请付款金额），请核实！");
						}
					}else{
						if (applyAmount.compareTo(unMarginBalance) > 0) {
							throw new BfpException("本次申请金额必须小于等于非质保金付款申请余额：<font color=\\'red\\'>" + unMarginBalance + "</font>元，请核实！");
						}
					}
				}
			}
		}
	}
	
	/*判断是否是质保金付款计划*/
	private boolean checkIsMarginPayment(ContractPaymentPlanVVO planVO)throws BfpException{
		MoneyNameVO moneyName = planVO.getFundName();
		if(moneyName == null){
			throw new BfpException("款项名称必须录入!");
		}else{
			// Property 84 marks a retention payment. Any other value counts as a project payment.
			if(moneyName.getInExpenseProperty() == 84){//质保金
				return true;
			}else{
				return false;
			}
		}
	}

	/** 
	 * 获取合同结算单相关的总结算金额，质保金总额
	 * @param planVO
	 * @return  总结算金额/质保金
	 * @throws BfpException 
	 */
	@SuppressWarnings("unchecked")
	private List getSumbitSettlement(ContractPaymentPlanVVO planVO) throws BfpException {
		if(planVO.getContract()==null){
			return null;
		}
		// When there is no submitted or approved settlement, this returns null, which callers
		// treat as "no settlement". When one exists, the result is one row holding [settlement
		// sum, margin sum].
		List lists=this.findBySQL("SELECT foid oid FROM dbo.TCONTRACTSETTLEMENTV WHERE fStatus IN (2,3) AND FCONTRACT = "+sqlLiteral(planVO.getContract().getOid())+" ");
		if(lists.isEmpty()){
			return null;
		}
		String sql="SELECT ISNULL(sum(FSETTLEMENTMONEY),0),ISNULL(sum(FMARGINMONEY),0) FROM dbo.TCONTRACTSETTLEMENTV  WHERE fStatus IN (2,3) AND FCONTRACT = "+sqlLiteral(planVO.getContract().getOid())+" ";
		return this.findListBySQL(sql);
	}

	/** 将值写为SQL字符串常量 */
	private static String sqlLiteral(Object value) {
		// Quotes any value as a SQL string literal by doubling each single quote, so an oid like
		// a'b becomes 'a''b'. A null value becomes the literal 'null', not SQL NULL.
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * 将合同申请单的无效科目删除
	 * 
	 * @param valueobject
	 */
	private void removeAllDetail(IBfpValueObject valueobject) {
		Map lines = ((IHdVO) valueobject).getAllDetail();
		if (lines != null) {
			Iterator it = lines.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				Collection line = (Collection) entry.getValue();
				if (line != null) {
					Iterator iter = line.iterator();
					while (iter.hasNext()) {
						IDetailValueObject valueObject = (IDetailValueObject) iter.next();
						// Detail lines with oprStatus 1 are dropped outright. Every other line,
						// along with its nested lines, is marked with status 3 instead.
						if (valueObject.getOprStatus() == 1) {
							iter.remove();
						} else {
							deleteOprStatus(valueObject);
						}
					}
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void deleteOprStatus(IDetailValueObject valueObject) {
		// Marks this line and then recurses into every child line collection, so a whole subtree
		// gets the same status.
		valueObject.setOprStatus((short) 3);
		Map lines = valueObject.getLines();
		if (lines == null || lines.isEmpty()) return;
		Iterator it = lines.keySet().iterator();
		while (it.hasNext()) {
			String linePropertyCode = (String) it.next();
			Collection detail = valueObject.getLine(linePropertyCode);
			if (detail == null || detail.isEmpty()) continue;
			Iterator iter = detail.iterator();
			while (iter.hasNext()) {
				IDetailValueObject detailVO = (IDetailValueObject) iter.next();
				deleteOprStatus(detailVO);
			}
		}
	}
}
