/*
 * Drives the contract entry screen, including contracts seeded from a purchase plan. When create()
 * gets a modelId parameter, it loads that plan and stores it in the activity context under
 * "cpmvo". createNewValueObject then reads the plan to prefill the new contract, and save later
 * stamps the plan's tender status through the "updatePlan" service. The change* handlers recompute
 * amounts on the loaded contract or payment item. They send the results back as a "^"-joined
 * string under the init-data key "returnValue".
 */
package org.evlaren.purchasemanagement.contractregister.main;

import com.fennorex.ris.util.HBigDecimalUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.purchasemanagement.purchaseplan.vo.PurchasePlanVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 合同前台界面控制器
 */
public class ContractPurchaseMain extends VoucherWithAttachmentMain implements IContractPurchaseMain {
	/**
	 * Holds the product info collection of the plan loaded in create(); it stays null for
	 * contracts not created from a plan.
	 */
	private Collection myList = null;
	/**
	 * Filled only by queryPlan. If the lookup call throws, it is not reassigned and keeps its
	 * earlier value.
	 */
	private PurchasePlanVO cpmvo = null;

	/**
	 * 保存合同，并更新来源采购计划的招标状态
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// The parent save runs first, so the plan is touched only after the contract save has not
		// thrown.
		super.save(bfpValueObject);
		// create() always resets this context entry, so it is non-null only when the contract was
		// created from a plan.
		PurchasePlanVO ppvo = ((PurchasePlanVO) getBfpActivityContext().get("cpmvo"));
		// 未从采购计划生成的合同没有需要更新的计划
		if (ppvo != null) {
			// The tender status is set to 10 on the context's plan object, and that object is then
			// passed as the single typed service parameter.
			ppvo.setTenderStatus((short) 10);
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(ppvo);
			param.setParamType(PurchasePlanVO.class);
			paramList.add(param);
			InvokeCtrlService("updatePlan", paramList);
		}
		// Returns the argument it received, not the parent save's return value.
		return bfpValueObject; 
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Maps each detail action to a result name by appending the "property" request parameter.
		// For example, createDetail with property=contractPaymentItems gives
		// "mntDetailInputcontractPaymentItems". Initial and remove actions go to the Initial view,
		// while create and modify go to the Input view.
		if (action.getCode().equals("initialDetail")) {
			return "mntDetailInitial" + getParameter("property");
		}
		if (action.getCode().equals("createDetail")) {
			return "mntDetailInput" + getParameter("property");
		}
		if (action.getCode().equals("modifyDetail")) {
			return "mntDetailInput" + getParameter("property");
		}
		if (action.getCode().equals("removeDetail")) {
			return "mntDetailInitial" + getParameter("property");
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Comma-separated names of the two detail collections the screen manages.
	 */
	public String getDetailProperty() {
		return "contractFiles,contractPaymentItems";
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractVO newVO = (ContractVO) super.createNewValueObject();
		newVO.setIndependence(true);
		// The department is copied only when user, staff and department are all present.
		if (getUser() != null && getUser().getStaff() != null && getUser().getStaff().getDepartment() != null) {
			newVO.setDepartment(getUser().getStaff().getDepartment());
		}
		// All eight amounts start at zero, so the later toString calls in the change handlers have
		// a value to read on a fresh contract.
		newVO.setOriginalTotalAmount(new BigDecimal(0));
		newVO.setOriginalPartAAmount(new BigDecimal(0));
		newVO.setOriginalExceptAmount(new BigDecimal(0));
		newVO.setOriginalEffectiveAmount(new BigDecimal(0));
		newVO.setNaturalTotalAmount(new BigDecimal(0));
		newVO.setNaturalPartAAmount(new BigDecimal(0));
		newVO.setNaturalEffectiveAmount(new BigDecimal(0));
		newVO.setNaturalExceptAmount(new BigDecimal(0));
		newVO.setCompany(getUser().getCompany());

		// 从采购计划带入到合同
		PurchasePlanVO pcvo = (PurchasePlanVO) getBfpActivityContext().get("cpmvo");
		if (pcvo != null) {
			newVO.setTitle(pcvo.getName());
			newVO.setContractType(pcvo.getContractCatalog());
			newVO.setProject(pcvo.getProject());
		}
		return newVO;
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only changeCurrency is routed here; every other action code goes to the parent.
		if (action.getCode().equals("changeCurrency")) {
			changeCurrency();
		} else {
			super.execAction(action);
		}
		System.out.println(getExecActionResult(action));
	}

	/**
	 * Reports "NaturalCurrency" when there is no contract or no currency. For a natural currency
	 * it also copies each payment item's original amount into its natural amount, which is the
	 * same as applying a rate of 1.
	 */
	public void changeCurrency() throws BfpException {
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ContractVO vo = (ContractVO) getValueObject();
		if (vo == null || vo.getCurrency() == null) {
			result.append("NaturalCurrency");
		} else {
			result.append(vo.getCurrency().isNatural() == true ? "NaturalCurrency" : "ForeignCurrency");
			if (vo.getCurrency().isNatural()) {
				if (vo.getContractPaymentItems() != null && !vo.getContractPaymentItems().isEmpty()) {
					Iterator it = vo.getContractPaymentItems().iterator();
					while (it.hasNext()) {
						ContractPaymentItemsVO paymentItemsVO = (ContractPaymentItemsVO) it.next();
						paymentItemsVO.setNaturalPaymentAmount(paymentItemsVO.getOriginalPaymentAmount());
					}
				}
			}
		}
		this.addInitData("returnValue", result.toString());
	}

	public void changeExchangeRate() throws BfpException {
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ContractVO vo = (ContractVO) getValueObject();
		// With no contract loaded it returns without setting returnValue.
		if (vo == null) {
			return;
		}
		// Recomputes the four natural amounts and returns them as total^partA^except^effective.
		calculateNaturalAmount();
		result.append(vo.getNaturalTotalAmount().toString()).append("^")
				.append(vo.getNaturalPartAAmount().toString()).append("^")
				.append(vo.getNaturalExceptAmount().toString()).append("^")
				.append(vo.getNaturalEffectiveAmount().toString());
		this.addInitData("returnValue", result.toString());
	}

	@Override
	public void create() throws BfpException {
		// Clears any plan left in the context by an earlier create, so a plain create never
		// inherits it.
		getBfpActivityContext().put("cpmvo", null);
		String modelId = getParameter("modelId");
		if (modelId == null) {
			super.create();
		} else {
			// queryPlan swallows service errors, so a missing plan is detected here by the null
			// check.
			queryPlan();
			if (cpmvo == null) {
				throw new BfpException("没有此采购计划");
			}
			myList = cpmvo.getProductInfo();
			getBfpActivityContext().put("cpmvo", cpmvo);
			super.create();
		}
	}

	/**
	 * Looks up a purchase plan by its value-object class code and the modelId parameter, then
	 * reports "true" or "false" under returnValue.
	 */
	public void queryPlan() {
		setUiEvent(true);
		String modelId = getParameter("modelId");
		ArrayList paramList = new ArrayList();
		ServiceParam mclass = new ServiceParam();
		mclass.setParam(new PurchasePlanVO().getMClassValueObjectCode());
		mclass.setParamType(String.class);
		paramList.add(mclass);
		ServiceParam oid = new ServiceParam();
		oid.setParam(modelId);
		oid.setParamType(String.class);
		paramList.add(oid);
		try {
			cpmvo = (PurchasePlanVO) InvokeCtrlService("findByPrimaryKey", paramList);
		} catch (Exception e) {
		}
		if (cpmvo == null) {
			this.addInitData("returnValue", "false");
		} else {
			this.addInitData("returnValue", "true");
		}
	}

	/**
	 * Always throws, with the message that no such purchase plan exists.
	 */
	public void queryErro() throws BizException {
		throw new BizException("没有此采购计划");
	}

	
	public Collection getMyList() {
		return myList;
	}

	
	public void setMyList(Collection myList) {
		this.myList = myList;
	}

	/**
	 * The effective amount must be computed before the natural amounts, because the natural
	 * effective amount multiplies it. For example, total 1000, part A 200 and except 100 give
	 * effective 700. A rate of 6.5 then gives natural amounts 6500, 1300, 650 and 4550, returned
	 * as "700^6500^1300^650^4550" with each value scaled by its property.
	 */
	public void changeAmount() throws BfpException {
		setUiEvent(true);
		ContractVO vo = (ContractVO) getValueObject();
		if (vo == null) {
			return;
		}
		StringBuffer result = new StringBuffer();
		calculateOriginalEffectiveAmount();
		result.append(vo.getOriginalEffectiveAmount().toString()).append("^");
		calculateNaturalAmount();
		result.append(vo.getNaturalTotalAmount().toString()).append("^")
				.append(vo.getNaturalPartAAmount().toString()).append("^")
				.append(vo.getNaturalExceptAmount().toString()).append("^")
				.append(vo.getNaturalEffectiveAmount().toString());
		this.addInitData("returnValue", result.toString());
	}

	private void calculateOriginalEffectiveAmount() throws BfpException {
		BigDecimal result = null;
		ContractVO vo = (ContractVO) getValueObject();
		if (vo == null) {
			return;
		}
		// Each null original amount counts as zero, so effective = total - partA - except.
		result = (vo.getOriginalTotalAmount() == null ? new BigDecimal(0) : vo.getOriginalTotalAmount());
		result = result.subtract(vo.getOriginalPartAAmount() == null ? new BigDecimal(0) : vo.getOriginalPartAAmount());
		result = result.subtract(vo.getOriginalExceptAmount() == null ? new BigDecimal(0) : vo
				.getOriginalExceptAmount());
		// Rounds to the scale configured for the originalEffectiveAmount property.
		result = HBigDecimalUtil.getMPropertyScaleBigDecimal(result, vo, "originalEffectiveAmount");
		vo.setOriginalEffectiveAmount(result);
	}

	private void calculateNaturalAmount() throws BfpException {
		BigDecimal[] result = { new BigDecimal(0), new BigDecimal(0), new BigDecimal(0), new BigDecimal(0) };

		ContractVO vo = (ContractVO) getValueObject();
		if (vo == null) {
			return;
		}
		// A natural currency overwrites any stored exchange rate with 1.
		if (vo.getCurrency() != null && vo.getCurrency().isNatural()) {
			vo.setExchangeRate(new BigDecimal(1));
		}
		// A missing rate becomes zero here, so every natural amount becomes 0.
		BigDecimal exchangeRate = vo.getExchangeRate() == null ? new BigDecimal(0) : vo.getExchangeRate();

		vo.setNaturalTotalAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal((vo.getOriginalTotalAmount() == null ? new BigDecimal(
				0)
				: vo.getOriginalTotalAmount()).multiply(exchangeRate), vo, "naturalTotalAmount"));
		vo.setNaturalPartAAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal((vo.getOriginalPartAAmount() == null ? new BigDecimal(
				0)
				: vo.getOriginalPartAAmount()).multiply(exchangeRate), vo, "naturalPartAAmount"));
		vo.setNaturalExceptAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal((vo.getOriginalExceptAmount() == null ? new BigDecimal(
				0)
				: vo.getOriginalExceptAmount()).multiply(exchangeRate), vo, "naturalExceptAmount"));
		vo.setNaturalEffectiveAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal((vo.getOriginalEffectiveAmount() == null ? new BigDecimal(
				0)
				: vo.getOriginalEffectiveAmount()).multiply(exchangeRate), vo, "naturalEffectiveAmount"));
	}

	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		IDetailValueObject detailValueObject = super.createNewDetailValueObject();
		return detailValueObject;
	}

	public void changeOriginalPaymentAmount() throws BfpException {
		setUiEvent(true);
		ContractVO vo = (ContractVO) getValueObject();
		ContractPaymentItemsVO paymentItemsVO = (ContractPaymentItemsVO) getDetailValueObject();
		if (vo == null || paymentItemsVO == null) {
			return;
		}
		StringBuffer result = new StringBuffer();
		calculateNaturalPaymentAmount();
		result.append(paymentItemsVO.getNaturalPaymentAmount().toString());
		this.addInitData("returnValue", result.toString());
	}

	/**
	 * Natural payment = original payment × exchange rate, where a missing rate defaults to 1 in
	 * this method.
	 */
	private void calculateNaturalPaymentAmount() throws BfpException {
		ContractVO vo = (ContractVO) getValueObject();
		ContractPaymentItemsVO paymentItemsVO = (ContractPaymentItemsVO) getDetailValueObject();
		if (vo == null || paymentItemsVO == null) {
			return;
		}
		paymentItemsVO.setNaturalPaymentAmount(HBigDecimalUtil
				.getMPropertyScaleBigDecimal((paymentItemsVO.getOriginalPaymentAmount() == null ? new BigDecimal(0)
						: paymentItemsVO.getOriginalPaymentAmount()).multiply(vo.getExchangeRate() == null ? new BigDecimal(
						1)
						: vo.getExchangeRate()), paymentItemsVO, "naturalPaymentAmount"));
	}

	/**
	 * First derives the original payment from the rate, then the natural payment, and returns
	 * original^natural. For example, effective 700 and payment rate 0.3 give 210, and an exchange
	 * rate of 6.5 gives 1365.
	 */
	public void changeOriginalPaymentRate() throws BfpException {
		setUiEvent(true);
		ContractVO vo = (ContractVO) getValueObject();
		ContractPaymentItemsVO paymentItemsVO = (ContractPaymentItemsVO) getDetailValueObject();		
		if (vo == null || paymentItemsVO == null) {
			return;
		}	
		calculateOriginalPaymentAmount();
		calculateNaturalPaymentAmount();
		StringBuffer result = new StringBuffer();
		result.append(paymentItemsVO.getOriginalPaymentAmount().toString()).append("^")
				.append(paymentItemsVO.getNaturalPaymentAmount().toString());
		this.addInitData("returnValue", result.toString());
	}

	private void calculateOriginalPaymentAmount() throws BfpException {
		ContractVO vo = (ContractVO) getValueObject();
		ContractPaymentItemsVO paymentItemsVO = (ContractPaymentItemsVO) getDetailValueObject();
		if (vo == null || paymentItemsVO == null) {
			return;
		}
		// The payment rate is multiplied directly, so it must be a fraction. A null effective
		// amount or null rate makes the payment zero.
		paymentItemsVO.setOriginalPaymentAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal((vo
				.getOriginalEffectiveAmount() == null ? new BigDecimal(0) : vo.getOriginalEffectiveAmount())
				.multiply(paymentItemsVO.getPaymentRate() == null ? new BigDecimal(0) : paymentItemsVO.getPaymentRate()),
				paymentItemsVO, "originalPaymentAmount"));
	}

	@Override
	public void checkActivityModified() throws BfpException {
		ContractVO cvo = (ContractVO) getCurrentValueObject();
		// A contract with status 3 is rejected before the parent modification check runs.
		if (cvo.getStatus() == 3)
			throw new BfpException("数据为有效状态，不允许被修改！");
		super.checkActivityModified();
	}

	@Override
	protected IBfpValueObject getCurrentValueObject() throws BfpException {
		// If the parent has no current object, it loads the contract by class code and the "oid"
		// request parameter. A found object is flagged with "allInfo" = TRUE in its add-info map.
		IBfpValueObject valueObject = super.getCurrentValueObject();
		if (valueObject == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new ContractVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(getParameter("oid"));
			param.setParamType(String.class);
			paramList.add(param);
			valueObject = (IBfpValueObject) InvokeCtrlService("findByPrimaryKey", paramList);
			if (valueObject != null) {
				valueObject.getAddInfo().put("allInfo", Boolean.TRUE);
			}
		}
		return valueObject;
	}

}
