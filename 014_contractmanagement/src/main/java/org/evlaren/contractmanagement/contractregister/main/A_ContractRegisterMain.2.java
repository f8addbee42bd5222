package org.evlaren.contractmanagement.contractregister.main;

import bsh.EvalError;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.util.BeanUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class A_ContractRegisterMain extends A_ContractSuperMain implements IA_ContractRegisterMain,IAssignMain,IPHdVoucherEditMain {

	/**
	 * 检查归集行的税种
	 * @param vo
	 * @throws BfpException
	 */
	private void checkContractTaxs(ContractVO vo) throws BfpException{
		boolean enditIncomeTax = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enditIncomeTax, vo.getCompany(), vo.getProject());
		if(enditIncomeTax){//归集行的税种不能为空
			Collection<SubjectLineVO> subjectLines = vo.getSubjectLine();
			if(subjectLines!=null&&!subjectLines.isEmpty()){
				for (SubjectLineVO subjectLine : subjectLines) {
					if(subjectLine.getOprStatus() == 3){//已删除的行不检查
						continue;
					}else if(subjectLine.getTaxs()==null){
						throw new BfpException("归集行的税种不能为空，请核实!");
					}
				}
			}
		}
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		ContractVO vo = getValueObject();
		setContractPaymentItemValue(vo);//设置合同支付项目的已付金额
		if(vo.getPurchaseProgramme()!=null&&vo.getPurchaseProgramme().getPurchasePlan()!=null){//采购方案带有采购计划时，设置采购部门、合同来源、采购方式的组件状态
			this.enrollComponentStatus("model.oprValueObject.purchaseDept",true, true);
			this.enrollComponentStatus("model.oprValueObject.contractSource",true, true);
			this.enrollComponentStatus("model.oprValueObject.purchaseForm",true, true);
		}
		setContractPlanMoney(vo);
		if(vo.getContractPlan()!=null){
			setSubjectLine(vo);
		}
		if(vo.getSubjectLine()!=null){
			if(vo.getSubjectLine().size()!=0){
				addInitData("subjectSize", "true");
			}
		}else{
			addInitData("subjectSize", "false");
		}
		if(isAutoGenVoucherID()){
			this.enrollComponentStatus("model.oprValueObject.voucherID",true, true);
		}else{
			this.enrollComponentStatus("model.oprValueObject.voucherID",false, true);
		}
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * 设置合同支付项目的已付金额(已审核付款计划的原币金额合计)
	 * @param contract
	 * @throws BfpException
	 */
	public void setContractPaymentItemValue(ContractVO contract) throws BfpException {
		Collection<ContractPaymentItemsVO> coll = contract.getContractPaymentItems();
		if (coll != null) {
			for (ContractPaymentItemsVO item : coll) {
				String sql = "select sum(FPAYMENTPLANOAMOUNT) from TCONTRACTPAYMENTPLANV where fcontract='" + contract.getOid()
						+ "' and FCONTRACTPAYMENTITEM='" + item.getOid() + "' and fstatus=3";
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(sql, String.class));
				List res = (List) InvokeCtrlService("findBySQL", paramList);
				res = (List) res.get(0);
				BigDecimal amount = (BigDecimal) (res.get(0) == null ? BigDecimal.ZERO : res.get(0));
				item.setOriginalPaymentAmount(amount);
			}
		}
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		initialSettlementInfo();
		ContractVO contract = getValueObject();
		setContractPaymentItemValue(contract);
		contract.setContractProductLine(getContractProductLineList(contract));
		setContractPlanMoney(contract);
		setSubjectLine(contract);
		enrollOprValueObject(contract);
		BigDecimal alterationSumAmount = getContractAmount(contract, (short) 2);
		addInitData("alterationSumAmount", alterationSumAmount);
		BigDecimal effectiveAndAlterationAmount = getContractAmount(contract, (short) 3);
		addInitData("effectiveAndAlterationAmount", effectiveAndAlterationAmount);
		BigDecimal marginMoney = getContractAmount(contract, (short) 4);
		BigDecimal applySumAmount = getContractAmount(contract, (short) 8);
		BigDecimal applySumAmount_B = BigDecimal.ZERO;
		if (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO) != 0) {
			applySumAmount_B = applySumAmount.divide(effectiveAndAlterationAmount, 4, 4).multiply(new BigDecimal(100)).setScale(2);
		}
		String applySumAmountStr = "0.00";
		try {
			applySumAmountStr = formatToString(applySumAmount, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		applySumAmountStr = applySumAmountStr + "(" + applySumAmount_B + "%)";
		boolean enableOffsetPay = (Boolean) ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.enableOffsetPay, contract.getCompany(), contract.getProject());
		BigDecimal applyOffsetSumAmount = BigDecimal.ZERO;
		String applyOffsetSumAmountStr = "";
		if (enableOffsetPay) {//启用抵付时，申请金额分为现付和抵付
			applyOffsetSumAmount = getContractAmount(contract, (short) 9);
			BigDecimal applyOffsetSumAmount_B = BigDecimal.ZERO;
			if (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO) != 0) {
				applyOffsetSumAmount_B = applyOffsetSumAmount.divide(effectiveAndAlterationAmount, 4, 4).multiply(new BigDecimal(100)).setScale(2);
			}
			applyOffsetSumAmountStr = "0.00";
			try {
				applyOffsetSumAmountStr = formatToString(applyOffsetSumAmount, "###,##0.00", (short) 7);
			} catch (EvalError e) {
				e.printStackTrace();
			}
			applyOffsetSumAmountStr = "</br>抵付：" + applyOffsetSumAmountStr + "(" + applyOffsetSumAmount_B + "%) ";
			applySumAmountStr = "现付：" + applySumAmountStr + applyOffsetSumAmountStr;
			applySumAmount = applySumAmount.add(applyOffsetSumAmount);
		}
		addInitData("applySumAmount", applySumAmountStr);
		BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount).subtract(marginMoney);
		String unMarginBalanceStr = "0.00";
		try {
			unMarginBalanceStr = formatToString(unMarginBalance, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("unMarginBalance", unMarginBalanceStr);
		BigDecimal applyRetentionSumAmount = getContractAmount(contract, (short) 5);
		BigDecimal applyRetentionSumAmount_B = BigDecimal.ZERO;
		if (marginMoney.compareTo(BigDecimal.ZERO) != 0) {
			applyRetentionSumAmount_B = applyRetentionSumAmount.divide(marginMoney, 4, 4).multiply(new BigDecimal(100)).setScale(2);
		}
		String applyRetentionSumAmountStr = "0.00";
		try {
			applyRetentionSumAmountStr = formatToString(applyRetentionSumAmount, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("applyRetentionSumAmount", applyRetentionSumAmountStr + "(" + applyRetentionSumAmount_B + "%)");
		BigDecimal marginBalance = getContractAmount(contract, (short) 7);
		String marginBalanceStr = "0.00";
		try {
			marginBalanceStr = formatToString(marginBalance, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("marginBalance", marginBalanceStr);
		BigDecimal paymentAmt = BigDecimal.ZERO;
		BigDecimal marginPaymentAmt = BigDecimal.ZERO;
		BigDecimal unPaymentAmt = BigDecimal.ZERO;
		List allPaymentPlanList = getPaymentPlanList(contract);
		if (allPaymentPlanList != null && allPaymentPlanList.size() > 0) {
			for (int i = 0; i < allPaymentPlanList.size(); i++) {
				ContractPaymentPlanVVO listVO = (ContractPaymentPlanVVO) allPaymentPlanList.get(i);
				BigDecimal paidupAmount = listVO.getPaidupOAmount();
				MoneyNameVO moneyName = listVO.getFundName();
				if (moneyName.getInExpenseProperty() == 84) {//保证金类款项单独累计
					marginPaymentAmt = marginPaymentAmt.add(paidupAmount);
				} else {
					paymentAmt = paymentAmt.add(paidupAmount);
				}
			}
		}
		BigDecimal paymentAmt_B = BigDecimal.ZERO;
		if (effectiveAndAlterationAmount.compareTo(BigDecimal.ZERO) != 0) {
			paymentAmt_B = paymentAmt.divide(effectiveAndAlterationAmount, 4, 4).multiply(new BigDecimal(100)).setScale(2);
		}
		String paymentAmtStr = "0.00";
		try {
			paymentAmtStr = formatToString(paymentAmt, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		paymentAmtStr = paymentAmtStr + "(" + paymentAmt_B + "%)";
		if (enableOffsetPay) {
			paymentAmtStr = "现付：" + paymentAmtStr + applyOffsetSumAmountStr;
		}
		addInitData("paymentAmt", paymentAmtStr);
		unPaymentAmt = applySumAmount.subtract(paymentAmt);
		String unPaymentAmtStr = "0.00";
		try {
			unPaymentAmtStr = formatToString(unPaymentAmt, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("unPaymentAmt", unPaymentAmtStr);
		String marginPaymentAmtStr = "0.00";
		try {
			marginPaymentAmtStr = formatToString(marginPaymentAmt, "###,##0.00", (short) 7);
		} catch (EvalError e) {
			e.printStackTrace();
		}
		addInitData("marginPaymentAmt", marginPaymentAmtStr);
		String settings = SystemParametersUtil.getInstance().getValue("paymentplanShowPayment");
		boolean isCurrentPage = true;
		if (!StringUtils.isEmpty(settings)) {
			isCurrentPage = Boolean.parseBoolean(settings);
		}
		addInitData("paymentplanShowPayment", isCurrentPage);
		String directPurchaseOid = "";
		if (contract.getPurchaseProgramme() != null && contract.getPurchaseProgramme().getPurchasePattern() == 2) {//直接采购时查找已审核的直接采购申请
			BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", getLoginNo());
			String sql = "select foid from TDIRECTPURCHASEAPPLY where FPURCHASEPROGRAMME='" + contract.getPurchaseProgramme().getOid() + "' and fStatus=3";
			List res = dao.findBySQL(sql);
			if (res != null && res.size() > 0) {
				directPurchaseOid = (String) ((List) res.get(0)).get(0);
			}
		}
		addInitData("directPurchaseOid", directPurchaseOid);
		addInitData("oprValueObject", contract);
	}

	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUI mui = null;
		List list = getMActivity().getMUIMain().getMUIList();
		for (int i = 0; list != null && i < list.size(); i++) {
			if (((MUI) list.get(i)).getMUITypeCon() == 1) {
				mui = (MUI) list.get(i);
				break;
			}
		}
		MUIItem tableItem = null;
		if (mui != null) {
			List itemList = mui.getMUIItemList();
			for (int i = 0; itemList != null && i < itemList.size(); i++) {
				MUIItem item = (MUIItem) itemList.get(i);
				if (item.getMUIItemTypeCon() == 1 && ((MPropertyItem) (Object) item).getMUIComponentTypeCon() == 4) {
					MSubClassItem classItem = (MSubClassItem) (Object) item;
					if (classItem.getMProperty().getCode().equals(property)) {
						Object obj = getBfpActivityContext().get("jqgridParams_contractProductLine");
						boolean readonly = obj == null ? false : ((JSONObject) obj).getBoolean("readOnly");
						//查看或只读时，产品线使用查看用的表格
						if (("showInformation".equals(getAction().getCode()) || readonly)
								&& "contractProductLine".equals(property)
								&& "产品与服务查看".equals(item.getName())) {
							tableItem = item;
							break;
						}
						if (!"产品与服务查看".equals(item.getName())) {
							tableItem = item;
							break;
						}
					}
				}
			}
		}
		short index = 0;
		if (tableItem != null && "contractPaymentItems".equals(property)) {//付款期次列放到已付金额列的位置
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				if ("originalPaymentAmount".equals(item.getMProperty().getCode())) {
					index = item.getTableSeqNo();
				}
				if ("paymentPeriod".equals(item.getMProperty().getCode())) {
					if (index != 0) {
						item.setTableSeqNo(index);
					}
					item.setWidth(60);
				}
			}
		}
		if (tableItem != null && "subjectLine".equals(property)) {//归集行按是否有项目、是否有计划隐藏列
			boolean hasProject = false;
			if (!getAction().getCode().equals("showInformation") && !getAction().getCode().equals("viewDetail")) {
				hasProject = getValueObject() == null ? false : BeanUtils.getValue(getValueObject(), "project") != null;
			} else {
				IBfpValueObject bfpValueObject = null;
				if (bfpValueObject == null) {
					bfpValueObject = (IBfpValueObject) getSession().get("detailData");
					if (!StringUtils.isEmpty(getParameter("oid")) && bfpValueObject != null
							&& !getParameter("oid").equals(bfpValueObject.getOid())) {
						bfpValueObject = null;
					}
					if (bfpValueObject == null) {
						String oid = getParameter("oid");
						if (!StringUtils.isEmpty(oid)) {
							String hql = "select count(vo.project.oid) from ContractVO vo where vo.oid=?";
							List listParam = new ArrayList();
							listParam.add(new ServiceParam(hql, String.class));
							listParam.add(new ServiceParam(new Object[]{oid}, Object[].class));
							List rs = (List) InvokeCtrlService("findByHQL", listParam);
							long count = (Long) rs.get(0);
							hasProject = count > 0L;
						}
					}
				}
				if (bfpValueObject != null) {
					hasProject = BeanUtils.getValue(bfpValueObject, "project") != null;
				}
			}
			try {
				tableItem = (MUIItem) tableItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			List subPropertyItemList = ((MSubClassItem) (Object) tableItem).getMSubPropertyItemList();
			for (int i = 0; subPropertyItemList != null && i < subPropertyItemList.size(); i++) {
				MSubPropertyItem item = (MSubPropertyItem) subPropertyItemList.get(i);
				if ("projectSubject".equals(item.getMProperty().getCode())) {
					if (!hasProject) {
						item.setWidth(0);
					}
				} else if ("costproject".equals(item.getMProperty().getCode())) {
					if (!hasProject) {
						item.setWidth(0);
					}
				} else if ("companySubject".equals(item.getMProperty().getCode()) && hasProject) {
					item.setWidth(0);
				}
				ContractVO cont = getValueObject();
				if (cont != null && cont.getContractPlan() == null) {
					if ("planAmount".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					} else if ("planSurplus".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					} else if ("unPlanAmount".equals(item.getMProperty().getCode())) {
						item.setWidth(0);
					}
				}
			}
		}
		return tableItem;
	}

}
