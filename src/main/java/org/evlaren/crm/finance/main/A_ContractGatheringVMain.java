/*
 * Runs a receipt or refund voucher for a room sale against a source contract, where contractType 1
 * means a subscription agreement (SubscribeVVO) and 2 means a sale contract (SaleContractVO). The
 * changeRoom and withdraw actions prepare the edit page, and the change* handlers recompute
 * amounts and answer the page through the "returnValue" init data, usually as "^"-separated
 * strings. getDetailPayment renders the source contract's payment-plan lines as an HTML table with
 * one amount input per plan line, and save reads those inputs back to rebuild the voucher's
 * contractGatheringVLine collection. Cancellation vouchers are cached in the activity context
 * under the contract voucher ID plus "CancelV", and shared by withdraw and isWithdraw. The session
 * key "bankAccounts" is written by getBankAccountList (through changeBank) and consumed by the
 * next save, so a bank change must precede save for the chosen account to be accepted.
 */
package org.evlaren.crm.finance.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.util.HBigDecimalUtil;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.finance.vo.ContractGatheringVLineVO;
import org.evlaren.crm.finance.vo.ContractGatheringVVO;
import org.evlaren.crm.sale.vo.ContractCancelVVO;
import org.evlaren.crm.sale.vo.SaleContractPayPlanRoomLineVO;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * The current value object is treated as a ContractGatheringVVO throughout. Its contractType
 * decides how getSourceVO() is cast: 1 to SubscribeVVO and 2 to SaleContractVO.
 */
public class A_ContractGatheringVMain  extends PHdVoucherMain implements IA_ContractGatheringVMain {
	//付款明细输入框名称前缀
	public static final String PREFIXDETAILAMT = "currentPayment";

	/**
	 * getContractGatheringVVO
	 *
	 * @return ContractGatheringVVO
	 */
	private ContractGatheringVVO getContractGatheringVVO() throws BfpException {
		return (ContractGatheringVVO) getValueObject();
	}

	/**
	 * Used for the room lookup prompt. When the request's "component" parameter is "room", it
	 * places the voucher's project in the activity context under "promptParam". Any other value,
	 * or no parameter, leaves the context as it was. It answers "true" in every case.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if (component != null) {
			if (component.equals("room")) {
				Map params = new HashMap();
				params.put("project", getContractGatheringVVO().getProject());
				getBfpActivityContext().put("promptParam", params);
			}
		}
		addInitData("returnValue", "true");
	}

	protected List getProjectInitDataKey() {
		return super.getProjectInitDataKey();
	}

	/**
	 * getExecActionResult
	 *
	 * @param action MAction
	 * @return String
	 */
	public String getExecActionResult(MAction action) {
		// Maps the two custom action codes to their result names, "mntInput" for changeRoom and
		// "withdraw" for withdraw. Every other code goes to the base class. Keep this in step with
		// execAction, which dispatches the same two codes.
		if (action.getCode().equals("changeRoom")) {
			return "mntInput";
		}
		if (action.getCode().equals("withdraw")) {
			return "withdraw";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * execAction
	 *
	 * @param action MAction
	 * @throws BfpException
	 */
	public void execAction(MAction action) throws BfpException {
		// Only "changeRoom" and "withdraw" are handled here. Every other action code goes to the
		// base implementation.
		if (action.getCode().equals("changeRoom")) {
			changeRoom();
		} else if (action.getCode().equals("withdraw")) {
			withdraw();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * withdraw
	 *
	 * @throws BfpException
	 */
	public void withdraw() throws BfpException {
		// Prepares the edit page the same way changeRoom does, then builds a new refund voucher
		// from the selected receipt. The UI setup runs first, so the page is ready even when no
		// refund voucher can be built.
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
		initProjectData();
		ContractGatheringVVO selectVO = (ContractGatheringVVO)
				getCurrentValueObject();
		if (selectVO != null) {
			// A refund is built only when the selected voucher has both a room and a contract
			// voucher ID. Otherwise no "oprValueObject" is added for the page.
			if (selectVO.getRoom() != null && selectVO.getContractVoucherID() != null) {
				ContractCancelVVO cancelVVO = null;
				// Cache key is the contract voucher ID followed by "CancelV", so ID "SV001" gives
				// "SV001CancelV". isWithdraw uses the same key, so a cancellation found by one is
				// reused by the other within the activity.
				cancelVVO = (ContractCancelVVO) getBfpActivityContext().get(new StringBuilder().append(
						selectVO.getContractVoucherID()).append("CancelV"). toString());
				if (cancelVVO == null) {
					// The service takes its parameters positionally, as project (ProjectVO),
					// contract voucher ID (String) and contract type (short). Keep this order and
					// these types.
					List paramList = new ArrayList();
					ServiceParam param = new ServiceParam();
					param.setParam(selectVO.getProject());
					param.setParamType(ProjectVO.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(selectVO.getContractVoucherID());
					param.setParamType(String.class);
					paramList.add(param);
					param = new ServiceParam();
					param.setParam(selectVO.getContractType());
					param.setParamType(short.class);
					paramList.add(param);
					cancelVVO = (ContractCancelVVO) InvokeCtrlService(
							"findContractCancelVBySourceVoucherID", paramList);
					// Only a found cancellation is cached. A missing one is queried again on the
					// next call.
					if (cancelVVO != null) {
						getBfpActivityContext().put(
								new StringBuilder().append(selectVO.getContractVoucherID()).
								append("CancelV").toString(), cancelVVO);
					}
				}
				// The refund copies contract, customer, payer, source, bank, company, currency,
				// rate, project and room from the selected receipt. It is marked as a new object
				// (oprStatus 1), status 3 and voucher type 2, with today's date and the current
				// user as handler.
				ContractGatheringVVO withdrawVO = (ContractGatheringVVO)
						createNewValueObject();
				withdrawVO.setOprStatus((short) 1);
				withdrawVO.setContractType(selectVO.getContractType());
				withdrawVO.setContractID(selectVO.getContractID());
				String temp = selectVO.getContractVoucherID();
				withdrawVO.setContractVoucherID(temp);

				withdrawVO.setCustomer(selectVO.getCustomer());
				withdrawVO.setPayer(selectVO.getPayer());

				withdrawVO.setSourceVO(selectVO.getSourceVO());

				withdrawVO.setBalanceMode(selectVO.getBalanceMode());
				withdrawVO.setBank(selectVO.getBank());
				withdrawVO.setBankAccount(selectVO.getBankAccount());
				withdrawVO.setCompany(selectVO.getCompany());
				withdrawVO.setCurrency(selectVO.getCurrency());
				withdrawVO.setExchangeRate(selectVO.getExchangeRate());
				withdrawVO.setHandler(getUser().getName());
				withdrawVO.setProject(selectVO.getProject());
				withdrawVO.setRoom(selectVO.getRoom());
				withdrawVO.setStatus((short) 3);
				withdrawVO.setVoucherDate(new Date(System.currentTimeMillis()));
				withdrawVO.setVoucherType((short) 2);

				// With no cancellation voucher, each amount is the negative of the original, so an
				// actual gathering of 5000 becomes -5000. With one, all four amounts become minus
				// its returnAmount, the natural amounts included, without applying the exchange
				// rate. A returnAmount of 3000 therefore gives -3000 in all four fields.
				if (cancelVVO == null) {
					withdrawVO.setActualGathering(new BigDecimal(0).subtract(selectVO.
							getActualGathering()));
					withdrawVO.setActuralGatheringNatural(new BigDecimal(0).
							subtract(selectVO.getActuralGatheringNatural()));
					withdrawVO.setGatheringAmount(new BigDecimal(0).subtract(selectVO.
							getGatheringAmount()));
					withdrawVO.setNaturalAmount(new BigDecimal(0).subtract(selectVO.
							getNaturalAmount()));
				} else {
					withdrawVO.setActualGathering(new BigDecimal(0).subtract(cancelVVO.getReturnAmount()));
					withdrawVO.setActuralGatheringNatural(new BigDecimal(0).
							subtract(cancelVVO.getReturnAmount()));
					withdrawVO.setGatheringAmount(new BigDecimal(0).subtract(cancelVVO.
							getReturnAmount()));
					withdrawVO.setNaturalAmount(new BigDecimal(0).subtract(cancelVVO.getReturnAmount()));
					// The remark records the cancellation's voucher ID, amount to return, penalty
					// and approver, each behind a fixed label.
					withdrawVO.setRemark(new StringBuilder().append("退款单号:").
										 append(cancelVVO.getVoucherID()).append(",应退金额:").
										 append(cancelVVO.getReturnAmount()).append(",违约金额:").
										 append(cancelVVO.getPenalty()).append(",批准人:").
										 append(cancelVVO.getAuditMan()).toString());
				}
				// Sets the refund's company as the active company and registers component status
				// for the company, project, room code and voucher type fields. Then the refund is
				// enrolled and handed to the page as "oprValueObject".
				this.enrollCompany(withdrawVO.getCompany());
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
				this.enrollComponentStatus("model.oprValueObject.room.code", true, true);
				this.enrollComponentStatus("model.oprValueObject.voucherType", true, true);
				this.enrollOprValueObject(withdrawVO);
				addInitData("oprValueObject", withdrawVO);
			}
		}
	}

	/**
	 * isWithdraw
	 *
	 * @throws BfpException
	 */
	public void isWithdraw() throws BfpException {
		// Answers through "returnValue" without building anything. "Already" means a cancellation
		// exists and isRefundment() is true, "True" means a cancellation exists but is not yet
		// refunded, and "False" means no cancellation was found or the voucher lacks a room or
		// contract voucher ID. The lookup and caching match withdraw.
		setUiEvent(true);
		ContractGatheringVVO vo = (ContractGatheringVVO)
				getCurrentValueObject();
		if (vo != null && vo.getRoom() != null && vo.getContractVoucherID() != null) {
			ContractCancelVVO cancelVVO = null;
			cancelVVO = (ContractCancelVVO) getBfpActivityContext().get(new StringBuilder().append(
					vo.getContractVoucherID()).append("CancelV").toString());
			if (cancelVVO == null) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(vo.getProject());
				param.setParamType(ProjectVO.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(vo.getContractVoucherID());
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(vo.getContractType());
				param.setParamType(short.class);
				paramList.add(param);
				cancelVVO = (ContractCancelVVO) InvokeCtrlService(
						"findContractCancelVBySourceVoucherID", paramList);
				if (cancelVVO != null) {
					getBfpActivityContext().put(
							new StringBuilder().append(vo.getContractVoucherID()).
							append("CancelV").toString(), cancelVVO);
				}
			}
			if (cancelVVO != null) {
				if (cancelVVO.isRefundment()) {
					addInitData("returnValue", "Already");
				} else {
					addInitData("returnValue", "True");
				}
			} else {
				addInitData("returnValue", "False");
			}
		} else {
			addInitData("returnValue", "False");
		}
	}

	/**
	 * changeRoom
	 *
	 * @throws BfpException
	 */
	public void changeRoom() throws BfpException {
		// Prepares the edit page, then relinks the voucher to the subscription agreement of its
		// room. This happens only when the room's status is 6. Any other status, or a missing
		// room, leaves the contract fields unchanged.
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
		initProjectData();
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo != null) {
			if (vo.getRoom() != null) {
				if (vo.getRoom().getRoomStatus() == 6) {
					SubscribeVVO subscribeVO = null;
					// Voucher type 1 (receipt) fetches the room's current subscription. Type 2
					// (refund) takes the first entry of the room's cancelled-subscription list.
					// Any other type leaves subscribeVO null, and the method returns at the check
					// below.
					if (vo.getVoucherType() == 1) { //收款搜索择认购协议
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(vo.getRoom());
						param.setParamType(RoomVO.class);
						paramList.add(param);
						subscribeVO = (SubscribeVVO)
									  InvokeCtrlService("findSubscribeVByRoom", paramList);
					} else if (vo.getVoucherType() == 2) { //退款搜索择认购解除协议
						List paramList = new ArrayList();
						ServiceParam param = new ServiceParam();
						param.setParam(vo.getRoom());
						param.setParamType(RoomVO.class);
						paramList.add(param);
						List result = (List)
									  InvokeCtrlService(
								"findCancelSubscribeVByRoom", paramList);
						if (result != null && result.size() > 0) {
							subscribeVO = (SubscribeVVO) result.get(0);
						}
					}
					if (subscribeVO == null) {
						// When nothing is found the old contract link is kept as it was.
						return;
					}
					// Setting type 1 makes getDetailPayment and save cast the source to
					// SubscribeVVO. The ID, voucher ID and source are taken from the same
					// subscription so they agree.
					vo.setContractType((short) 1);
					vo.setContractID(subscribeVO.getOid());
					vo.setContractVoucherID(subscribeVO.getVoucherID());
					vo.setSourceVO(subscribeVO);
				}
			}
		}
	}

	/**
	 * After the base modify, the room code component status is registered again. The base call
	 * runs first so that it cannot override this registration.
	 */
	public void modify() throws BfpException {
		super.modify();
		this.enrollComponentStatus("model.oprValueObject.room.code", true, true);
	}

	/**
	 * changeCurrency
	 *
	 * @throws BfpException
	 */
	public void changeCurrency() throws BfpException {
		// Answers "NaturalCurrency" when the voucher's currency is natural and "ForeignCurrency"
		// otherwise. A missing voucher or currency is reported as "NaturalCurrency".
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo != null && vo.getCurrency() != null) {
			result.append(vo.getCurrency().isNatural() ? "NaturalCurrency" : "ForeignCurrency");
		} else {
			result.append("NaturalCurrency");
		}
		addInitData("returnValue", result.toString());
	}

	/**
	 * changeExchangeRate
	 *
	 * @throws BfpException
	 */
	public void changeExchangeRate() throws BfpException {
		// Recomputes the natural amounts and answers
		// "naturalAmount^acturalGatheringNatural^transferNatural". With no value object it returns
		// without setting "returnValue".
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo == null) {
			return;
		}
		calculateNaturalAmount();
		result.append(vo.getNaturalAmount().toString()).append("^").append(vo.
				getActuralGatheringNatural().toString()).append("^").append(vo.getTransferNatural().
				toString());
		addInitData("returnValue", result.toString());
	}

	/**
	 * changeGatheringAmount
	 *
	 * @throws BfpException
	 */
	public void changeGatheringAmount() throws BfpException {
		// Keeps gathering amount = actual gathering + transfer amount. A missing gathering amount
		// counts as 0. If both parts are missing, the whole gathering is taken as actual and the
		// transfer is 0. If actual is present, it wins and the transfer is derived, so gathering
		// 10000 with actual 8000 gives transfer 2000. Only when actual is missing is it derived
		// from the transfer.
		setUiEvent(true);
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo == null) {
			return;
		}
		StringBuffer result = new StringBuffer();
		//收款金额不能为空
		if (vo.getGatheringAmount() == null) {
			vo.setGatheringAmount(new BigDecimal(0));
		}
		//如果实收金额与转款金额全部为空
		if (vo.getActualGathering() == null && vo.getTransferAmount() == null) {
			vo.setActualGathering(vo.getGatheringAmount());
			vo.setTransferAmount(new BigDecimal(0));
		} else if (vo.getActualGathering() != null) { //实收金额缺省值
			vo.setTransferAmount(vo.getGatheringAmount().subtract(vo.getActualGathering()));
		} else if (vo.getTransferAmount() != null) { //转款金额缺省值
			vo.setActualGathering(vo.getGatheringAmount().subtract(vo.getTransferAmount()));
		}
		calculateNaturalAmount();
		// Five fields in this order: actual gathering, transfer, natural amount, natural actual
		// gathering, natural transfer. The page splits them on "^".
		result.append(vo.getActualGathering().toString()).append("^").append(vo.getTransferAmount().
				toString()).append("^").append(vo.getNaturalAmount().toString())
				.append("^").append(vo.getActuralGatheringNatural().toString()).
				append("^").append(vo.getTransferNatural().toString());
		addInitData("returnValue", result.toString());
	}

	/**
	 * changeActualGatheringAmount
	 *
	 * @throws BfpException
	 */
	public void changeActualGatheringAmount() throws BfpException {
		// The edited actual gathering is kept and the transfer is derived as gathering minus
		// actual. Missing values count as 0. There is no clamping, so gathering 10000 with actual
		// 12000 gives a transfer of -2000. It answers transfer, natural amount, natural actual and
		// natural transfer.
		setUiEvent(true);
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo == null) {
			return;
		}
		StringBuffer result = new StringBuffer();
		//收款金额不能为空
		if (vo.getGatheringAmount() == null) {
			vo.setGatheringAmount(new BigDecimal(0));
		}
		//实收金额不能为空
		if (vo.getActualGathering() == null) {
			vo.setActualGathering(new BigDecimal(0));
		}
		vo.setTransferAmount(vo.getGatheringAmount().subtract(vo.getActualGathering()));
		calculateNaturalAmount();
		result.append(vo.getTransferAmount().toString()).append("^").append(vo.getNaturalAmount().
				toString()).append("^").append(vo.getActuralGatheringNatural().toString()).
				append("^").append(vo.getTransferNatural().toString());
		addInitData("returnValue", result.toString());
	}

	/**
	 * changeTransferAmount
	 *
	 * @throws BfpException
	 */
	public void changeTransferAmount() throws BfpException {
		// Mirror of changeActualGatheringAmount: the transfer is kept and actual gathering =
		// gathering - transfer, with missing values as 0. Gathering 10000 with transfer 2500 gives
		// actual 7500. The answer starts with the actual gathering instead of the transfer.
		setUiEvent(true);
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo == null) {
			return;
		}
		StringBuffer result = new StringBuffer();
		//收款金额不能为空
		if (vo.getGatheringAmount() == null) {
			vo.setGatheringAmount(new BigDecimal(0));
		}
		//转款金额不能为空
		if (vo.getTransferAmount() == null) {
			vo.setTransferAmount(new BigDecimal(0));
		}
		vo.setActualGathering(vo.getGatheringAmount().subtract(vo.getTransferAmount()));
		calculateNaturalAmount();
		result.append(vo.getActualGathering().toString()).append("^").append(vo.getNaturalAmount().
				toString()).append("^").append(vo.getActuralGatheringNatural().toString()).
				append("^").append(vo.getTransferNatural().toString());
		addInitData("returnValue", result.toString());
	}

	/**
	 * calculateNaturalAmount
	 *
	 * @throws BfpException
	 */
	private void calculateNaturalAmount() throws BfpException {
		// Fills the three natural amounts from gathering, actual gathering and transfer. A natural
		// currency forces the rate to 1. A missing rate counts as 0, which makes all three natural
		// amounts 0. Each product is scaled to the scale of its own property through
		// HBigDecimalUtil, so 1000 at rate 6.5 gives 6500 at that property's scale.
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo != null) {
			if (vo.getCurrency().isNatural()) {
				vo.setExchangeRate(new BigDecimal(1));
			}
			BigDecimal exchangeRate = vo.getExchangeRate() == null ? new java.math.BigDecimal(0) :
									  vo.getExchangeRate();
			//按自然币币金额=币金额*折算率
			vo.setNaturalAmount( //收款金额
					HBigDecimalUtil.getMPropertyScaleBigDecimal(
							(vo.getGatheringAmount() == null ? new java.math.BigDecimal(0) :
							 vo.getGatheringAmount()).multiply(exchangeRate),
							// BigDecimal scale object
							vo, // MClass object for format.
							"naturalAmount" // MProperty code.
							)
					);
			vo.setActuralGatheringNatural( //实收金额
					HBigDecimalUtil.getMPropertyScaleBigDecimal(
							(vo.getActualGathering() == null ? new java.math.BigDecimal(0) :
							 vo.getActualGathering()).multiply(exchangeRate),
							// BigDecimal scale object
							vo, // MClass object for format.
							"acturalGatheringNatural" // MProperty code.
							)
					);
			vo.setTransferNatural( //转款金额
					HBigDecimalUtil.getMPropertyScaleBigDecimal(
							(vo.getTransferAmount() == null ? new java.math.BigDecimal(0) :
							 vo.getTransferAmount()).multiply(exchangeRate),
							// BigDecimal scale object
							vo, // MClass object for format.
							"transferNatural" // MProperty code.
							)
					);
		}
	}

	/**
	 * Loads the source contract by primary key when it is not yet attached, using the value object
	 * code of SubscribeVVO or SaleContractVO and the contract ID, and keeps the result on the
	 * voucher. Only contract type 2 supplies contractAmount, taken from the sale contract. It
	 * returns "" when there is no voucher or no source.
	 */
	public String getContractInfo() throws BfpException {
		ContractGatheringVVO vo = getContractGatheringVVO();
		vo = getContractGatheringVVO();
		if (vo == null) {
			return "";
		}
		if (vo.getSourceVO() == null) {
			String mClassValueObjectCode = null;
			if (vo.getContractType() == 1) {
				mClassValueObjectCode = new SubscribeVVO().getMClassValueObjectCode();
			} else if (vo.getContractType() == 2) {
				mClassValueObjectCode = new SaleContractVO().getMClassValueObjectCode();
			}
			java.util.List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(mClassValueObjectCode);
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(vo.getContractID());
			param.setParamType(String.class);
			paramList.add(param);
			IBfpValueObject sourceVO = (IBfpValueObject)
									   InvokeCtrlService("findByPrimaryKey", paramList);
			if (sourceVO != null) {
				vo.setSourceVO(sourceVO);
			}
		}
		if (vo.getSourceVO() == null) {
			return "";
		} else {
			BigDecimal contractAmount = null;
			if (vo.getContractType() == 1) {
				SubscribeVVO subscibeVO = (SubscribeVVO) vo.getSourceVO();
			} else if (vo.getContractType() == 2) {
				contractAmount = ((SaleContractVO) vo.getSourceVO()).
								 getContractAmount();
			}
			StringBuffer info = new StringBuffer();
			info.append("合同总额:").append(contractAmount);
			return info.toString();
		}
	}

	/**
	 * 生成付款计划明细的HTML表格
	 * @return String
	 * @throws BfpException
	 */
	public String getDetailPayment() throws BfpException {
		// Builds the payment-plan grid as a fixed header table above a scrollable body table. The
		// source contract is loaded as in getContractInfo, but only when contractType is greater
		// than 0.
		ContractGatheringVVO vo = getContractGatheringVVO();
		vo = getContractGatheringVVO();
		if (vo == null) {
			return "";
		}
		if (vo.getSourceVO() == null) {
			if (vo.getContractType() > 0) {
				String mClassValueObjectCode = null;
				if (vo.getContractType() == 1) {
					mClassValueObjectCode = new SubscribeVVO().getMClassValueObjectCode();
				} else if (vo.getContractType() == 2) {
					mClassValueObjectCode = new SaleContractVO().getMClassValueObjectCode();
				}
				java.util.List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(mClassValueObjectCode);
				param.setParamType(String.class);
				paramList.add(param);
				param = new ServiceParam();
				param.setParam(vo.getContractID());
				param.setParamType(String.class);
				paramList.add(param);
				IBfpValueObject sourceVO = (IBfpValueObject)
										   InvokeCtrlService("findByPrimaryKey", paramList);
				if (sourceVO != null) {
					vo.setSourceVO(sourceVO);
				}
			}
		}
		StringBuffer html = new StringBuffer("");

		html.append("<table width=\"95%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>")
				.append("<tr>")
				.append("<td >")
				.append("<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >")
				.append("<tr>")
				.append("<th width=\"100\" height=\"20\">计划日期</th>")
				.append("<th width=\"120\" height=\"20\">款项类型</th>")
				.append("<th width=\"100\" height=\"20\">计划金额</th>")
				.append("<th width=\"100\" height=\"20\">已付款金额</th>")
				.append("<th width=\"120\" height=\"20\">本次付款金额</th>");
		// The "showInformation" action is the read-only view. It drops the selection column and
		// shows amounts as text instead of inputs. The header and every body row apply the same
		// test, so their column counts match.
		if (!getAction().getCode().equals("showInformation")) {
			html.append("<th width=\"80\">选择付款</th>");
		}
		html.append("</tr>")
				.append("</table>")
				.append("</td>")
				.append("</tr>")
				.append("<tr>")
				.append("<td>")
				.append("<div style=\"overflow:auto;height:200px;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">")
				.
				append("<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >");

		// With no source contract the body shows five empty placeholder rows, keeping the grid's
		// height and column layout.
		if (vo == null || vo.getSourceVO() == null) {
			for (int i = 0; i < 5; i++) {
				html.append("<tr>")
						.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
						.append("<td align=\"left\" width=\"120\">&nbsp;</td>")
						.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
						.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
						.append("<td align=\"left\" width=\"120\">&nbsp;</td>");
				if (!getAction().getCode().equals("showInformation")) {
					html.append(
							"<td align=\"center\" width=\"80\"> <input type=\"checkbox\" name=\"selectedDetail\" /></td>");
				}
				html.append(" </tr>");
			}
		} else {
			// Type 1 lists the subscription's plan lines. Type 2, below, repeats the same layout
			// for the sale contract's pay-plan lines, except that amounts are right-aligned.
			if (vo.getContractType() == 1) {
				SubscribeVVO subscibeVO = (SubscribeVVO) vo.getSourceVO();
				if (subscibeVO.getSubscribeVLine() != null &&
					!subscibeVO.getSubscribeVLine().isEmpty()) {
					for (Iterator it = subscibeVO.getSubscribeVLine().iterator();
						 it.hasNext(); ) {
						SubscribeVLineVO planVO = (SubscribeVLineVO) it.next();
						html.append("<tr>")
								.append("<td align=\"center\" width=\"100\"  class=\"aNoLink1\">")
								.append(planVO.getPlanDate()).append("</td>")
								.append(
										"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">")
								.append(
										"<td align=\"center\" width=\"100\"  class=\"aNoLink1\">")
								.append(planVO.getAmount()).append("</td>")
								.append(
										"<td align=\"center\" width=\"100\"  class=\"aNoLink1\">")
								.append(planVO.getPayedAmount() == null ?
										"0.00" : planVO.getPayedAmount().toString())
								.append("</td>");
						if (!getAction().getCode().equals("showInformation")) {
							html.append(
									"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">")
									.append("<input type=\"text\" id=\"").append(
											PREFIXDETAILAMT).append(planVO.getOid())
									.append("\" name=\"").append(
											PREFIXDETAILAMT).append(planVO.getOid())
									.append("\" ")
									.append(
											" maxlength=\"200\" scale=\"2\" onblur=\"setScale(2);\" onfocus=\"setImeMode('Float');\" onkeypress=\"return checkString('Float');\" ")
									.append(
											" style=\"text-align:right;width:120px\" class=\"text\" ");

							// The input is prefilled with what this voucher already assigns to the
							// plan line. The hidden "lUnpaidAmt"+oid field carries amount minus
							// paid, with a missing paid amount counted as 0, so 5000 planned with
							// 2000 paid gives 3000 for the page script to check against.
							BigDecimal curPaidAmt = calculateCurrentPaidAmt(
									vo, planVO);
							BigDecimal unPaidAmt = planVO.getAmount()
												   .subtract(
													planVO.getPayedAmount() ==
													null
													? new BigDecimal(0) : planVO.getPayedAmount());

							html.append(
									"value=\"" + curPaidAmt.toString() +
									"\" onchange=\"detailAmtChanged();\" />")
									.append(
											"<input type=\"hidden\"  name=\"lUnpaidAmt" +
											planVO.getOid() + "\" value=\"")
									.append(
											unPaidAmt.toString() + "\" />")
									.append("</td>");
						}
						// In the read-only view the cell shows "0.00" when the plan line has no
						// paid amount, and otherwise this voucher's amount for the line.
						if (getAction().getCode().equals("showInformation")) {
							html.append(
									"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">");
							BigDecimal curPaidAmt = calculateCurrentPaidAmt(
									vo, planVO);
							BigDecimal unPaidAmt = planVO.getAmount()
												   .subtract(
													planVO.getPayedAmount() ==
													null
													? new BigDecimal(0) : planVO.getPayedAmount());

							html.append(
									planVO.getPayedAmount() == null ?
									"0.00" : curPaidAmt.toString())
									.append("</td>");
						}
						if (!getAction().getCode().equals("showInformation")) {

							// The checkbox value and the hidden "planOID" field both carry the
							// plan line's oid. The page script uses these to tie a selection to
							// its amount input.
							html.append(
									"<td width=\"80\" align=\"center\" class=\"aNoLink1\">")
									.append(
											"<input type=\"checkbox\" name=\"selectedDetail\" ")
									.append(" value=\"").append(planVO.getOid()).
									append(
											"\" onclick=\"selectDetailAmt()\" />")
									.
									append(
											"<input type=\"hidden\"  name=\"planOID\" value=\"" +
											planVO.getOid() + "\" />")
									.append("</td>");
						}
						html.append("</tr>");
					}
				} else {
					for (int i = 0; i < 5; i++) {
						html.append("<tr>")
								.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"120\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"120\">&nbsp;</td>");
						if (!getAction().getCode().equals("showInformation")) {
							html.append(
									"<td align=\"center\" width=\"80\"> <input type=\"checkbox\" name=\"selectedDetail\" /></td>");
						}
						html.append(" </tr>");
					}
				}
			} else if (vo.getContractType() == 2) {
				SaleContractVO saleContractVO = (SaleContractVO) vo.
						getSourceVO();
				if (saleContractVO.getSaleContractPayPlanRoomLine() != null &&
					!saleContractVO.getSaleContractPayPlanRoomLine().isEmpty()) {
					for (Iterator it = saleContractVO.
								 getSaleContractPayPlanRoomLine()
								 .iterator(); it.hasNext(); ) {
						SaleContractPayPlanRoomLineVO planVO = (
								SaleContractPayPlanRoomLineVO) it.next();
						html.append("<tr>")
								.append("<td align=\"center\" width=\"100\"  class=\"aNoLink1\">")
								.append(planVO.getPlanDate()).append("</td>")
								.append(
										"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">")
								.append(
										"<td align=\"right\" width=\"100\"  class=\"aNoLink1\">")
								.append(planVO.getAmount()).append("</td>")
								.append(
										"<td align=\"right\" width=\"100\"  class=\"aNoLink1\">")
								.append(planVO.getPayedAmount() == null ?
										"0.00" : planVO.getPayedAmount().toString())
								.append("</td>");
						if (!getAction().getCode().equals("showInformation")) {
							html.append(
									"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">")
									.append("<input type=\"text\" id=\"").append(
											PREFIXDETAILAMT).append(planVO.getOid())
									.append("\" name=\"").append(
											PREFIXDETAILAMT).append(planVO.getOid())
									.append("\" ")
									.append(
											" maxlength=\"200\" scale=\"2\" onblur=\"setScale(2);\" onfocus=\"setImeMode('Float');\" onkeypress=\"return checkString('Float');\" ")
									.append(
											" style=\"text-align:right;width:120px\" class=\"text\" ");

							BigDecimal curPaidAmt = calculateCurrentPaidAmt(
									vo, planVO);
							BigDecimal unPaidAmt = planVO.getAmount()
												   .subtract(
													planVO.getPayedAmount() ==
													null
													? new BigDecimal(0) : planVO.getPayedAmount());

							html.append(
									"value=\"" + curPaidAmt.toString() +
									"\" onchange=\"detailAmtChanged();\" />")
									.append(
											"<input type=\"hidden\"  name=\"lUnpaidAmt" +
											planVO.getOid() + "\" value=\"")
									.append(
											unPaidAmt.toString() + "\" />")
									.append("</td>");
						}
						if (getAction().getCode().equals("showInformation")) {
							html.append(
									"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">");
							BigDecimal curPaidAmt = calculateCurrentPaidAmt(
									vo, planVO);
							BigDecimal unPaidAmt = planVO.getAmount()
												   .subtract(
													planVO.getPayedAmount() ==
													null
													? new BigDecimal(0) : planVO.getPayedAmount());

							html.append(
									planVO.getPayedAmount() == null ?
									"0.00" : curPaidAmt.toString())
									.append("</td>");
						}

						if (!getAction().getCode().equals("showInformation")) {

							html.append(
									"<td width=\"80\" align=\"center\" class=\"aNoLink1\">")
									.append(
											"<input type=\"checkbox\" name=\"selectedDetail\" ")
									.append(" value=\"").append(planVO.getOid()).
									append(
											"\" onclick=\"selectDetailAmt()\" />")
									.
									append(
											"<input type=\"hidden\"  name=\"planOID\" value=\"" +
											planVO.getOid() + "\" />")
									.append("</td>");
						}
						html.append("</tr>");
					}
				} else {
					for (int i = 0; i < 5; i++) {
						html.append("<tr>")
								.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"120\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"100\">&nbsp;</td>")
								.append("<td align=\"left\" width=\"120\">&nbsp;</td>");
						if (!getAction().getCode().equals("showInformation")) {
							html.append(
									"<td align=\"center\" width=\"80\"> <input type=\"checkbox\" name=\"selectedDetail\" /></td>");
						}
						html.append(" </tr>");
					}
				}
			}
		}

		html.append("</table>").append("</div>").append("</td>")
				.append("</tr>").append("</table>");
		return html.toString();
	}

	/**
	 * Finds this voucher's amount for one subscription plan line by scanning the gathering lines
	 * for a matching contractPlanID. When several lines match, the last one wins. No match, or no
	 * lines at all, gives 0, and a matching line with a null amount also gives 0.
	 */
	private BigDecimal calculateCurrentPaidAmt(ContractGatheringVVO vo,
			SubscribeVLineVO planVVO) throws BfpException {
		BigDecimal result = new BigDecimal(0);
		if (vo == null || vo.getContractGatheringVLine() == null ||
			vo.getContractGatheringVLine().isEmpty()) {
			return result;
		}
		for (Iterator it = vo.getContractGatheringVLine().
					 iterator(); it.hasNext(); ) {
			ContractGatheringVLineVO lineVO = (ContractGatheringVLineVO)
					it.next();
			if (lineVO.getContractPlanID() != null &&
				lineVO.getContractPlanID().equals(planVVO.getOid())) {
				result = lineVO.getGatheringOAmount() == null ? new
						 BigDecimal(0) :
						 lineVO.getGatheringOAmount();
			}
		}
		return result;
	}

	/**
	 * Same lookup as the subscription overload, for a sale contract pay-plan line.
	 */
	private BigDecimal calculateCurrentPaidAmt(ContractGatheringVVO vo,
			SaleContractPayPlanRoomLineVO planVVO) throws BfpException {
		BigDecimal result = new BigDecimal(0);
		if (vo == null || vo.getContractGatheringVLine() == null ||
			vo.getContractGatheringVLine().isEmpty()) {
			return result;
		}
		for (Iterator it = vo.getContractGatheringVLine().
					 iterator(); it.hasNext(); ) {
			ContractGatheringVLineVO lineVO = (ContractGatheringVLineVO) it
											  .next();
			if (lineVO.getContractPlanID() != null &&
				lineVO.getContractPlanID().equals(planVVO.getOid())) {
				result = lineVO.getGatheringOAmount() == null ? new
						 BigDecimal(0) :
						 lineVO.getGatheringOAmount();
			}
		}
		return result;
	}

	/**
	 * Accepts the submitted bank account only when a bank is set and the account matches one of
	 * the accounts cached in the session by getBankAccountList. Without a match the voucher keeps
	 * its previous account. The session entry is removed before the check, so each save consumes
	 * it.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws
			BfpException {
		ContractGatheringVVO vo = (ContractGatheringVVO) bfpValueObject;
		String bankAccountNo = getRequest().getParameter(
				"model.oprValueObject.bankAccount");
		BankVO bank = vo.getBank();
		Collection bankAccounts = (Collection) getSession().get("bankAccounts");
		getSession().remove("bankAccounts");
		if (bank != null) {
			if (bankAccounts != null && bankAccounts.size() != 0) {
				for (Iterator it = bankAccounts.iterator(); it.hasNext(); ) {
					BankAccountVO bankAccount = (BankAccountVO) it.next();
					if (bankAccount.getAccount().equals(bankAccountNo)) {
						vo.setBankAccount(bankAccountNo);
						break;
					}
				}
			}
		}
		// The gathering lines are rebuilt from the submitted inputs rather than updated, so lines
		// for plans left at zero disappear. A missing or unparsable input makes the BigDecimal
		// constructor throw, and it is caught as 0. Zero amounts are skipped, so "1500.00" creates
		// a line for 1500 while "" creates none. Negative amounts are kept.
		if (vo.getSourceVO() != null) {
			//重新设置收款计划每期计划明细
			vo.removeAllLine("contractGatheringVLine");
			if (vo.getContractType() == 1) { //认购协议
				SubscribeVVO subscribeVVO = (SubscribeVVO) vo.getSourceVO();
				if (subscribeVVO.getSubscribeVLine() != null &&
					!subscribeVVO.getSubscribeVLine().isEmpty()) {
					for (Iterator it = subscribeVVO.getSubscribeVLine().
								 iterator(); it.hasNext(); ) {
						SubscribeVLineVO planVO = (SubscribeVLineVO) it.next();
						//如果本计划有非零的付款金额，创建此行
						String argDetailAmt = getParameter(
								new StringBuilder().append(
								PREFIXDETAILAMT).append(planVO.getOid()).
								toString());
						BigDecimal detailAmt = null;
						try {
							detailAmt = new BigDecimal(argDetailAmt);
						} catch (Exception e) {
							detailAmt = new BigDecimal(0);
						}

						if (detailAmt == null || (detailAmt.compareTo(new BigDecimal(0)) == 0)) {
							continue; //金额错误
						}
						ContractGatheringVLineVO gatheringLineVO = createContractGatheringLineVO(
								vo, planVO, detailAmt, planVO.getIndex());
						vo.addLine("contractGatheringVLine", gatheringLineVO);
					}
				}
			} else if (vo.getContractType() == 2) { //出售协议
				SaleContractVO saleContractVO = (SaleContractVO)
												vo.getSourceVO();

				if (saleContractVO.getSaleContractPayPlanRoomLine() !=
					null && !saleContractVO.getSaleContractPayPlanRoomLine().
					isEmpty()) {
					for (Iterator it = saleContractVO.
								 getSaleContractPayPlanRoomLine().
								 iterator(); it.hasNext(); ) {
						SaleContractPayPlanRoomLineVO planVO = (
								SaleContractPayPlanRoomLineVO)
								it.next();
						//如果本计划有非零的付款金额，创建此行
						String argDetailAmt = getParameter(
								new StringBuilder().append(
								PREFIXDETAILAMT).append(planVO.getOid()).
								toString());
						BigDecimal detailAmt = null;
						try {
							detailAmt = new BigDecimal(argDetailAmt);
						} catch (Exception e) {
							detailAmt = new BigDecimal(0);
						}
						if (detailAmt == null || (detailAmt.compareTo(new BigDecimal(0)) == 0)) {
							continue; //金额错误
						}
						// Builds the line from the sale contract pay-plan line, like the
						// subscription branch above.
						ContractGatheringVLineVO gatheringLineVO = createContractGatheringLineVO(
								vo, planVO, detailAmt, planVO.getIndex());
						vo.addLine("contractGatheringVLine", gatheringLineVO);
					}
				}
			}
		}
		// bfpValueObject is the same object as vo, so the base save receives the rebuilt lines and
		// the chosen bank account.
		vo = (ContractGatheringVVO) super.save(bfpValueObject);
		return vo;
	}

	/**
	 * Builds one new gathering line (oprStatus 1) under the voucher. The entered amount is the
	 * original amount. The natural amount is that amount times the voucher's exchange rate, scaled
	 * to the gatheringNAmount property, so 1500 at rate 1 gives 1500.
	 */
	private ContractGatheringVLineVO createContractGatheringLineVO(
			ContractGatheringVVO vo, SaleContractPayPlanRoomLineVO planVO,
			BigDecimal detailAmt, int id) throws BfpException {
		ContractGatheringVLineVO gatheringLineVO = new ContractGatheringVLineVO();
		gatheringLineVO.setParent(vo);
		gatheringLineVO.setOprStatus((short) 1);
		gatheringLineVO.setCompany(vo.getCompany());
		gatheringLineVO.setIndex(id);
		gatheringLineVO.setContractPlanID(planVO.getOid());

		gatheringLineVO.setGatheringOAmount(detailAmt);
		gatheringLineVO.setGatheringNAmount(HBigDecimalUtil.
				getMPropertyScaleBigDecimal(
				detailAmt.multiply(vo.getExchangeRate()),
				// BigDecimal scale object
				gatheringLineVO, // MClass object for format.
				"gatheringNAmount" // MProperty code.
				));
		return gatheringLineVO;
	}

	/**
	 * Same construction as the sale contract overload, keyed to a subscription plan line.
	 */
	private ContractGatheringVLineVO createContractGatheringLineVO(
			ContractGatheringVVO vo, SubscribeVLineVO planVO,
			BigDecimal detailAmt, int id) throws BfpException {
		ContractGatheringVLineVO gatheringLineVO = new ContractGatheringVLineVO();
		gatheringLineVO.setParent(vo);
		gatheringLineVO.setOprStatus((short) 1);
		gatheringLineVO.setCompany(vo.getCompany());
		gatheringLineVO.setIndex(id);
		gatheringLineVO.setContractPlanID(planVO.getOid());

		gatheringLineVO.setGatheringOAmount(detailAmt);
		gatheringLineVO.setGatheringNAmount(HBigDecimalUtil.
				getMPropertyScaleBigDecimal(
				detailAmt.multiply(vo.getExchangeRate()),
				// BigDecimal scale object
				gatheringLineVO, // MClass object for format.
				"gatheringNAmount" // MProperty code.
				));

		return gatheringLineVO;
	}

	/**
	 * changeBank
	 */
	public void changeBank() throws BfpException {
		// Answers with the bank's account list followed by the voucher's current account. Accounts
		// "A1" and "B2" with current "A1" give "A1#A1,B2#B2^A1". With no bank or no usable
		// accounts, no "returnValue" is set.
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ContractGatheringVVO vo = getContractGatheringVVO();
		if (vo != null && vo.getBank() != null) {
			List accounts = getBankAccountList(vo.getBank());
			if (accounts != null && accounts.size() > 0) {
				for (int j = 0; j < accounts.size(); j++) {
					// Each account appears as "value#label,", and the current account follows
					// after "^". The trailing comma is dropped before the "^".
					result.append( (String) accounts.get(j)).append("#").append(
							(String) accounts.get(j)).append(",");
				}
				if (result != null && result.length() > 0) {
					result.setLength(result.length() - 1);
				}
				result.append("^").append(vo.getBankAccount());
				addInitData("returnValue", result.toString());
			}
		}
	}

	/**
	 * getBankAccountList
	 *
	 * @param bankVO BankVO
	 * @return List
	 */
	private List getBankAccountList(BankVO bankVO) throws BfpException{
		// Reloads the bank by primary key unless its addInfo already holds the "allInfo" marker,
		// then marks the reloaded copy. The reloaded bank stays in the local variable and does not
		// replace the voucher's bank.
		if (bankVO == null) {
			return null;
		}
		if (bankVO.getAddInfo() == null ||
			bankVO.getAddInfo().get("allInfo") == null) {
			java.util.List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new BankVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(bankVO.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			bankVO = (BankVO)InvokeCtrlService("findByPrimaryKey", paramList);
			bankVO.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		if (bankVO.getBankAccount() == null ||
			bankVO.getBankAccount().isEmpty()) {
			return null;
		}
		// The full account collection goes into the session, blank accounts included, for save to
		// match the submitted account against.
		getSession().put("bankAccounts", bankVO.getBankAccount());
		List result = new ArrayList();
		Iterator it = bankVO.getBankAccount().iterator();
		for (; it.hasNext(); ) {
			BankAccountVO bankAcctVO = (BankAccountVO) it.next();
			// Blank or whitespace-only account numbers are left out of the list. A bank with only
			// blank accounts yields null, the same as one with none.
			if (bankAcctVO.getAccount() == null ||
				bankAcctVO.getAccount().trim().equals("")) {
				continue;
			}
			result.add(bankAcctVO.getAccount());
		}
		if (result.size() <= 0) {
			return null;
		}
		return result;
	}
}
