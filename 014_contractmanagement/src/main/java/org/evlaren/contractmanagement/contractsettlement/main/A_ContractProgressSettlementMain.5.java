package org.evlaren.contractmanagement.contractsettlement.main;
import com.fennorex.ris.util.HParameter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import net.sf.json.JSONObject;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractProductLineVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettleProductLineVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSubjectLineVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

public class A_ContractProgressSettlementMain  extends ContractBaseMain implements IA_ContractProgressSettlementMain,IAssignMain{
	
	/**
	 * 获得采购合同清单
	 */
	private Object getProductLinesXMl(IBfpValueObject valueObject) {
		Element productLines = new Element("productLines");
		Element temp = getProductElementXMl(valueObject);
		if (temp != null) {
			if ("productLines".equals(temp.getName())) {
				productLines = temp;	
			}else {
				productLines.addContent(temp);
			}
		}
		Format format = Format.getPrettyFormat();
        format.setEncoding("UTF-8");
        format.setIndent("\t");  
        XMLOutputter XMLOut = new XMLOutputter(format);
        return XMLOut.outputString(productLines);
	}
	
	/**
	 * 获得采购合同清单Json
	 * @param valueObject
	 * @return
	 */
	private JSONObject getProductLineJson(IBfpValueObject valueObject) {
		return null;
	}

	@Override
	public void parsePromptData() throws BfpException {
		String oid = getParameter("oid");
		String property = getParameter("comProperty");
		setUiEvent(true);
		if ("product".equals(property)) {
			SupplyVO product = null;
			Object promptVO = getBfpMainContext().getContext(getLoginNo() + "prompt").get("queryList", oid);
			if (promptVO instanceof ContractProductLineVO) {
				ContractProductLineVO vo = (ContractProductLineVO)promptVO;
				product = vo.getProduct();
				JSONObject params = getJqGridUtils().getJqGridEditModel("ContractProductLine", "");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, vo);
				BigDecimal count = getDefaultCount((ContractProgressSettlementVO)getValueObject(), vo);
				rowdata.put("count", count);
				rowdata.put("isContract", true);
				addInitData("returnValue", rowdata);
			}else if (promptVO instanceof SupplyVO) {
				product = (SupplyVO)promptVO;
				JSONObject params = getJqGridUtils().getJqGridEditModel("Supply", "");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, product);
				addInitData("returnValue", rowdata);
			}
			if (product != null) {
				enrollPromptData(property, product);
				enrollPromptData("unit", product.getMeasureUnits());
			}
		}else if ("alterName".equals(property)) {
			Object promptVO = getBfpMainContext().getContext(getLoginNo() + "prompt").get("queryList", oid);
			if (promptVO instanceof ContractAlterationVVO) {
				JSONObject params = getJqGridUtils().getJqGridEditModel("ContractAlterationV", "");
				JSONObject rowdata = getJqGridUtils().getJqGridRowData(params, promptVO);
				addInitData("returnValue", rowdata);
				enrollPromptData(property, promptVO);
			}
		}else {
			super.parsePromptData();
		}
	}

	/**
	 * 计量时，检查合同清单是否重复
	 * @param vo
	 * @throws BfpException 
	 */
	private void checkProductRepeat(ContractProgressSettlementVO vo) throws BfpException {
		Collection<ContractProgressSettleProductLineVO> productLines = vo.getLine("contractProgressSettleProductLine");
		if (productLines == null || productLines.isEmpty()) { return; }
		Set<String> repeats = new HashSet<String>();
		List<BfpException> exceptions = new ArrayList<BfpException>();
		for (ContractProgressSettleProductLineVO productLine : productLines) {
			if (productLine.getOprStatus() == 3) { continue; }
			if (productLine.getProduct() == null) {
				continue;
			}
			int i = 0;
			for (ContractProgressSettleProductLineVO productLine2 : productLines) {
				if (productLine2.getOprStatus() == 3) { continue; }
				if (productLine2.getProduct() == null) {
					continue;
				}
				if (productLine2.getProduct().getOid().equals(productLine.getProduct().getOid())
						&& productLine2.getSpecification().equals(productLine.getSpecification())) {
					i++;
				}
			}
			if (i >= 2 && !repeats.contains(productLine.getProduct().getOid())) {
			}
		}
		if (exceptions.size() != 0) {
			throw getBfpException(exceptions);
		}
	}
	
	public void checkAlterationAmount() throws BfpException{
		setUiEvent(true);
		String rs = "true";
		String oid = getParameter("oid");
		if(oid!=null && !"".equals(oid)){
			ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)getCurrentValueObject();
			//查询合同参数设置
			boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
		
			
			if (settlement.getStatus() != 1) {
				ContractVO contract = settlement.getContract();
				if (contract != null) {
					
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
					//已申请金额
					BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
					//保证金
					BigDecimal marginMoney = getContractAmount(contract,(short) 4);
					
					//未申请额度
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);;
					
					//判断总金额不为0 才进行警告!
					if(applySumAmount.compareTo(BigDecimal.ZERO)>0){
						
						if(settlement.getAlterationMoney().compareTo(unMarginBalance)>0){
							if(!allowExceed){
								throw new BfpException("删除失败，付款申请不允许超合同总额！");
							}
							rs = "付款申请超出合同总额<font color=\\'red\\'>"+settlement.getAlterationMoney().subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
						}
					}
				}
			}
			
		}else{
			ContractProgressSettlementVO settlement = (ContractProgressSettlementVO) getValueObject();
			
			if (settlement != null && settlement.getOprStatus() == 2) {
				//查询合同参数设置
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, settlement.getCompany(), settlement.getProject());
				
					ContractVO contract = settlement.getContract();
					if (contract != null) {
						BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
						//已申请金额
						BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
						//保证金
						BigDecimal marginMoney = getContractAmount(contract,(short) 4);
						
						//未申请额度
						BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);;
							//非流程中可编辑
							if (!getMActivity().isInProcess()) {
								//更改前
								ContractProgressSettlementVO oldVO = (ContractProgressSettlementVO)getBfpActivityContext().get("oldVO");
								//原始款项
								BigDecimal balance =oldVO.getAlterationMoney().subtract(settlement.getAlterationMoney());
								
								//判断总金额不为0 才进行警告!
								if(applySumAmount.compareTo(BigDecimal.ZERO)>0){
									if(balance.compareTo(unMarginBalance)>0){
										if(!allowExceed){
											throw new BfpException("保存失败，付款申请不允许超合同总额！");
										}
										rs = "付款申请超出合同总额<font color=\\'red\\'>"+balance.subtract(unMarginBalance).setScale(2)+"</font>，是否继续？";
									}
								}
								
							}
					}
				
			}
		}
		addInitData("returnValue",rs);
	}
	
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		clearActivityContext(bfpValueObject);
		super.remove(bfpValueObject);
	}
	
	// 批量删除
    @Override
	public void remove(List valueObjects) throws BfpException {
		if(valueObjects != null && !valueObjects.isEmpty()){
			for (Object  settlement : valueObjects) {
				clearActivityContext((IBfpValueObject)settlement);
			}
		}
		super.remove(valueObjects);
	}



	/**
     * 清空activityContext中该合同的缓存
     * @param bfpValueObject
     */
	public void clearActivityContext(IBfpValueObject bfpValueObject) {
		ContractProgressSettlementVO settlement = (ContractProgressSettlementVO)bfpValueObject;
		if (settlement.getContract() != null) {
			getBfpActivityContext().put("ContractProductLineList_" + settlement.getContract().getOid(), null);
			getBfpActivityContext().put(settlement.getContract().getOid() + "allProgressSettlementList", null);
		}
	}
	
	public void checkActivityModified() throws BfpException{
		setUiEvent(true);
		ContractProgressSettlementVO bfpValueObject = (ContractProgressSettlementVO) getCurrentValueObject();
		getMActivity().isInProcess();
		if (getMActivity().isInProcess()) {
			if (bfpValueObject.getStatus() == 1) {
				addInitData("returnValue", "RANDOM");
			}else {
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(getLoginNo() + "/" + getMActivity().getCode());
				param1.setParamType(String.class);
				paramList.add(param1);
				ServiceParam param2 = new ServiceParam();
				param2.setParam(bfpValueObject);
				param2.setParamType(IBfpValueObject.class);
				paramList.add(param2);
				Short ret = (Short) getServiceInvoker().servcieInvoker
						(getMActivity().getCode(), "checkActivityModified", paramList);
				String callback = null;
				if (ret.shortValue() == 3) {
					addInitData("returnValue", "NOTCALLBACK");
				}else if (ret.shortValue() == 2) {
					if ("false".equals(HParameter.getStringParameter("workflowCanCallBack"))) {
						//参数不允许时，已领取未操作，不允许回收
						addInitData("returnValue", "NOTCALLBACK");
					}else {
						callback = "CANCALLBACK";
						addInitData("returnValue", "CANCALLBACK");
					}
				}else {
					callback = "RANDOM";
					addInitData("returnValue", "RANDOM");
				}
				if(callback==null){
					return;
				}
				//查询合同参数设置
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
				if(allowExceed){
					ContractVO contract = bfpValueObject.getContract();
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
					//已申请金额
					BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
					//保证金
					BigDecimal marginMoney = getContractAmount(contract,(short) 4);
					
					//未申请额度
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
					if(bfpValueObject.getAlterationMoney().compareTo(unMarginBalance)>0){
						addInitData("returnValue", new StringBuilder(String.valueOf(callback)).append("_WARN").toString());
					}
				}
			}
		}else {
			addInitData("returnValue", "RANDOM");
		}
	}

	/**
	 * 撤回流程
	 * 
	 * @throws BfpException
	 */
	public void pullBackData() throws BfpException {
		setUiEvent(true);
		if (getMActivity().isInProcess()) {
			ContractProgressSettlementVO bfpValueObject = (ContractProgressSettlementVO) getCurrentValueObject();
			//查询合同参数设置
			boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
			ContractVO contract = bfpValueObject.getContract();
			//累计申请（包括原始金额）
			BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
			//已申请金额
			BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
			//保证金
			BigDecimal marginMoney = getContractAmount(contract,(short) 4);
			
			//未申请额度
			BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
			
			if(bfpValueObject.getAlterationMoney().compareTo(unMarginBalance)>0 && !allowExceed){
				throw new BfpException("回收失败，付款申请不允许超合同总额！");
			}
			if (bfpValueObject.getStatus() != 1) {
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				param1.setParam(bfpValueObject);
				param1.setParamType(IBfpValueObject.class);
				paramList.add(param1);
				bfpValueObject = (ContractProgressSettlementVO) getServiceInvoker().servcieInvoker
						(getMActivity().getCode(), "pullBackData", paramList);
				getBfpActivityContext().updateItem("queryList", bfpValueObject);
			}
		}
		addInitData("returnValue", "hasPullBack");
	}

	
	/**
	 * 计算已被计量的累计计量金额
	 * @param contract
	 * @return 累计计量金额
	 * @throws BfpException
	 */
	public BigDecimal getSumSettlementMoney(ContractVO contract) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		BigDecimal sumSettleAmount = (BigDecimal)InvokeCtrlService("getSumSettlementMoney", paramList);
		return sumSettleAmount;
	}
	/**
	 * 计算已被计量的累计应收金额
	 * @param contract
	 * @return 累计应收金额
	 * @throws BfpException
	 */
	public BigDecimal getSumReceivableMoney(ContractVO contract) throws BfpException {
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(contract);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		BigDecimal sumReceivableMoney = (BigDecimal)InvokeCtrlService("getSumReceivableMoney", paramList);
		return sumReceivableMoney;
	}
	/**
	 * 累计该合同状态为2、3的计量单的FPRESSCONTRACTMONEY，item只做非空判断
	 * @param contract
	 * @param item
	 * @return
	 * @throws BfpException  
	 */
	public BigDecimal getSumPressItemMoney(ContractVO contract,ContractPaymentItemsVO item) throws BfpException{
		if(contract == null || item == null){
			return BigDecimal.ZERO;
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam("select SUM(FPRESSCONTRACTMONEY) from TCONTRACTPROGRESSSETTLEMENT where fcontract='"
				+contract.getOid()+"' and fstatus in(2,3) ",String.class));	
		
		List res = (List) InvokeCtrlService("findBySQL", paramList);
		if(res != null && !res.isEmpty()){
			res = (List)res.get(0);
			return res.get(0) == null ? BigDecimal.ZERO :(BigDecimal)(res.get(0));
		}else{
			return BigDecimal.ZERO;
		}
	
	}
	
	/**
	 * 合同计量付款，根据款项行获取累计计量金额 ,应收款金额
	 * @throws BfpException
	 */
	public void setSettleMoneyAndRecMoneyByPayLine()  throws BfpException {
		parseModeal();
		ContractProgressSettlementVO vo = (ContractProgressSettlementVO)getValueObject();
		ContractPaymentItemsVO payLine = vo.getPayMoneyLine();
		
		if(payLine != null){
			BigDecimal exitAlterAmount = vo.getExitAlterAmount() == null ? BigDecimal.ZERO :vo.getExitAlterAmount();
			BigDecimal estimatePaymentAmount = payLine.getEstimatePaymentAmount() == null ? BigDecimal.ZERO:payLine.getEstimatePaymentAmount();
			BigDecimal contractAmount = BigDecimal.ZERO;
			BigDecimal contAndAlterAmount = BigDecimal.ZERO;
			ContractVO contract =vo.getContract();
			if(contract != null){
				//合同原始金额
				contractAmount  = contract.getOriginalEffectiveAmount() == null ? BigDecimal.ZERO : contract.getOriginalEffectiveAmount();
			}
			contAndAlterAmount = contAndAlterAmount.add(exitAlterAmount).add(contractAmount);
			BigDecimal sumSettlementMoney = getSumSettlementMoney(contract);
			BigDecimal sumReceivableMoney = getSumReceivableMoney(contract);
			//应收款金额
			BigDecimal receivableMoney = BigDecimal.ZERO;
			//计价依据 1,合同清单算量
			if(payLine.getComputationBasis() == 1){
				//计量金额=非合同调量+本期完成量, vo.getSettlementMoney为非合同调量+本期完成量
				vo.setSettlementMoney(estimatePaymentAmount.add(exitAlterAmount));
				//计量类型 1、金额  2、比率  3、完成率
				if(payLine.getCountType() == 1){
					//应收款=非合同调量+完工量的 应付金额	 		
					receivableMoney = receivableMoney.add(exitAlterAmount).add(estimatePaymentAmount);

				}else if(payLine.getCountType() == 2){
					//	本期付款比例*本次累计确认金额	+完工量=应收
					receivableMoney = receivableMoney.add(estimatePaymentAmount).add(exitAlterAmount.multiply(payLine.getPaymentRate().divide(new BigDecimal(100))));

				}else if(payLine.getCountType() == 3){
					//	计量金额为非合同调量+完工量
					//	本期付款比例*（完工量+原始合同金额+合同调量-累计应收款）+完工量=应收
					//	应收=本期付款比例*（完工量+原始合同金额+合同调量）-累计应收款+完工量
					receivableMoney = receivableMoney.add(estimatePaymentAmount).add(contAndAlterAmount.multiply(payLine.getPaymentRate().divide(new BigDecimal(100))).subtract(vo.getSumReceivableMoney()==null?BigDecimal.ZERO:vo.getSumReceivableMoney()));

				}
				//设置应收款金额
				vo.setReceivableMoney(receivableMoney);
				//设置累计计量金额 把原累计计量金额加上本次生效后增加的计量
				vo.setSumSettleMoney(sumSettlementMoney.add(estimatePaymentAmount.add(exitAlterAmount)));
				vo.setSumReceivableMoney(sumReceivableMoney.add(receivableMoney));

			}else{
				vo.setSumSettleMoney(sumSettlementMoney);
				vo.setSumReceivableMoney(sumReceivableMoney);
			}

			//更新产品清单金额
			changeSettlementMoney();
			vo.setSettlementApplyMoney(vo.getSettlementMoney());
		}
		enrollComponentStatus("model.oprValueObject.receivableMoney", true, true);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	/**
	 * 通过修改产品清单数量或单价，计算分包工程量清单累计工程量金额
	 * @throws BfpException
	 */
	public void getSubjectLineMoneyByPriceOrNum() throws BfpException{
		setUiEvent(true);
		String subjectLineOid = getParameter("subjectLineOid");
		if(StringUtils.isEmpty(subjectLineOid)){
			return;
		}else{
			parseModeal();
			ContractProgressSettlementVO vo = (ContractProgressSettlementVO)getValueObject();
			Collection collection  = vo.getLine("contractProgressSubjectLine");
			if(collection == null || collection.isEmpty()){
				return;
			}else{
				BigDecimal subjectLine_moneySum = BigDecimal.ZERO;
				BigDecimal productunAssignMoney = null;
				Iterator<ContractProgressSubjectLineVO> it = collection.iterator();
				while(it.hasNext()){
					ContractProgressSubjectLineVO line = it.next();
					if(line.getOid().equals(subjectLineOid)){
						productunAssignMoney = (line.getAlterationAmount() == null ? BigDecimal.ZERO:line.getAlterationAmount())
								.subtract(getProductTotal(line)).setScale(2);
						
					}
					if(line.getOprStatus() != 3){
						if(line.getAlterationAmount() != null){
							subjectLine_moneySum = subjectLine_moneySum.add(line.getAlterationAmount());

						}

					}
				}
				addInitData("returnValue", subjectLine_moneySum + "," + (productunAssignMoney == null ?"":productunAssignMoney));

			}
		}
		
	}
}
