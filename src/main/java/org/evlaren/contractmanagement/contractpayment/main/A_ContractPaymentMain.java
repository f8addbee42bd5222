/*
 * Runs the contract payment voucher screen. It handles UI actions on the payment being edited,
 * renders the payment grid for plans and deposits as HTML, and on save turns the amounts posted
 * for each row into payment lines before calling the base save. Payment plans for a contract are
 * cached in the activity context under the contract oid plus a fixed suffix. The two plan getters
 * fill that cache through the "findPaymentPlanByContract" control service, and save and both
 * remove overrides clear it. Deposits are only read from a similar context entry, which
 * payDesposit adjusts and save writes back through "updateDeposit". Bank accounts listed by
 * changeBank are parked in the session and used up by the next save.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.HBigDecimalUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractDepositVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.office.utils.ChangeRMB;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.workflow.vo.WfAuditVO;
import org.compass.core.util.backport.java.util.Arrays;

/**
 * 
 * 合同付款节点model数据模型
 * 
 */
public class A_ContractPaymentMain extends ContractBaseMain implements IA_ContractPaymentMain {
	/**
	 * Suffix added to a contract oid to form the activity-context key of that contract's cached
	 * payment plans; for example, oid "C1" gives "C1allPaymentPlanList".
	 */
	public static final String ALLPAYMENTPLANLIST = "allPaymentPlanList";

	/**
	 * Prefix of the amount inputs in the grid. save reads each posted value back as this prefix
	 * plus the plan oid, so the rendering and the reading must use the same prefix.
	 */
	public static final String PREFIXDETAILAMT = "currentPaid";

	/**
	 * Suffix added to a contract oid to form the context key of its cached deposit list; this
	 * class only reads and rewrites that entry and never fetches it.
	 */
	private static final String ALLDEPOSIT = "alldeposit";

	/**
	 * Comma-separated names of the payment's detail collections, handed to the base class.
	 */
	@Override
	public String getDetailProperty() {
		return "contractPaymentFiles,contractPaymentLine";
	}

	private ContractPaymentVVO getContractPaymentVVO() throws BfpException {
		return (ContractPaymentVVO) this.getValueObject();
	}

	/**
	 * 改变原币
	 *  
	 */
	public void changeAmount() throws BfpException {
		setUiEvent(true);
		ContractPaymentVVO vo = getContractPaymentVVO();
		if (vo == null) {
			return;
		}
		// The reply is the natural amount, a caret, then ChangeRMB's text for that amount. If the
		// conversion throws, nothing follows the caret, so 100.00 yields "100.00^" followed by the
		// text or by nothing.
		StringBuffer result = new StringBuffer();
		// Must run before paymentNAmount is read, because it defaults a null original amount to
		// zero and sets the natural amount from it.
		calculateNaturalAmount();
		result.append(vo.getPaymentNAmount().toString());
		String tmp = null;
		result.append("^");
		try {
			tmp = ChangeRMB.doChangeRMB(vo.getPaymentNAmount().toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		result.append(tmp == null ? "" : tmp);
		addInitData("returnValue", result.toString());
	}

	/**
	 * 计算本币
	 */
	private void calculateNaturalAmount() throws BfpException {
		ContractPaymentVVO vo = getContractPaymentVVO();
		if (vo != null) {
			if (vo.getPaymentOAmount() == null) {
				vo.setPaymentOAmount(new BigDecimal(0));
			}
			// Only a payment that has a contract and a foreign (non-natural) currency is
			// converted, as original × exchange rate scaled by the paymentNAmount property's
			// metadata; for example, 100 at a rate of 6.5 gives 650. In every other case the
			// natural amount is the original amount.
			if (vo.getContract() != null && vo.getCurrency() != null && !vo.getCurrency().isNatural()) {
				vo.setPaymentNAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(vo.getPaymentOAmount().multiply(
						vo.getExchangeRate()), vo, "paymentNAmount"));
			} else {
				vo.setPaymentNAmount(vo.getPaymentOAmount());
			}
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The currency and contract actions redisplay "mntInput", model selection goes to
		// "selectModel", and all other codes fall through to the base class.
		if (action.getCode().equals("changeCurrency") || action.getCode().equals("changeContract"))
			return "mntInput";
		else if ("selectModel".equals(action.getCode())) {
			return "selectModel";
		} else
			return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		action.getCode();
		// Dispatches the same codes as getExecActionResult. After any branch, including base-class
		// actions, the currency component's status is enrolled again.
		if (action.getCode().equals("changeCurrency"))
			changeCurrency();
		else if (action.getCode().equals("changeContract"))
			changeContract();
		else if ("selectModel".equals(action.getCode())) {
			selectModel();
		} else
			super.execAction(action);

		System.out.println(getExecActionResult(action));
		enrollComponentStatus("model.oprValueObject.currency", true, true);
	}

	/**
	 * Builds a semicolon-separated summary of the selected contract: its currency, its exchange
	 * rate only when that currency is foreign, total and effective amounts, then the paid-up
	 * totals wrapped in red font tags. Returns an empty string when there is no payment or
	 * contract.
	 */
	public String getContractInfo() throws BfpException {
		ContractPaymentVVO vo = getContractPaymentVVO();
		vo = getContractPaymentVVO();
		if (vo == null || vo.getContract() == null)
			return "";
		StringBuffer info = new StringBuffer();
		info.append("合同币种:").append(vo.getContract().getCurrency() == null ? "" : vo.getContract().getCurrency().getName());
		info.append(";");
		if (vo.getContract().getCurrency() != null && !vo.getContract().getCurrency().isNatural()) {
			info.append("合同汇率:").append(vo.getContract().getExchangeRate());
			info.append(";");
		}
		info.append("合同总额:").append(vo.getContract().getOriginalTotalAmount());
		info.append(";");
		info.append("有效签约金额:").append(vo.getContract().getOriginalEffectiveAmount());
		info.append(";");
		// The zero defaults are replaced by the service result. Index 0 is shown as the
		// original-currency total and index 1 as the natural total.
		BigDecimal[] paidupAmt = { new BigDecimal(0), new BigDecimal(0) };
		paidupAmt = calculatePaidupAmt(vo.getContract());
		// The branch follows the payment's currency, not the contract's. A natural currency shows
		// one total, a foreign one shows both.
		if (this.isNaturalCurreny()) {
			info.append("合同付款总额:");
			info.append("<font color='red'>").append(paidupAmt[0]).append("</font>");
		} else {
			info.append("合同付款原币总额:");
			info.append("<font color='red'>").append(paidupAmt[0]).append("</font>");
			info.append(";");
			info.append("合同付款本币总额:");
			info.append("<font color='red'>").append(paidupAmt[1]).append("</font>");
		}
		return info.toString();
	}

	/**
	 * Returns an HTML fragment: a fixed header table, then a scrolling body with one row for each
	 * plan and each deposit that has status 3, each row holding an amount input and a select
	 * checkbox. With no payment, contract or plans, it draws five blank rows instead.
	 */
	public String getDetailPayment() throws BfpException {
		StringBuffer html = new StringBuffer();
		ContractPaymentVVO vo = getContractPaymentVVO();
		vo = getContractPaymentVVO();
		List allPaymentPlanList = getAllPaymentPlanList();
		html
				.append("<table width=\"95%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>")
				.append("<tr>").append("<td >")
				.append(
						"<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >")
				.append("<tr>").append("<th width=\"80\" height=\"20\">计划日期</th>").append("<th width=\"60\" height=\"20\">款项类型</th>")
				.append("<th height=\"20\">款项名称</th>").append("<th width=\"80\" height=\"20\">计划金额</th>").append(
						"<th width=\"80\" height=\"20\">已付款金额</th>").append("<th width=\"120\" height=\"20\">本次付款金额</th>");
		html.append("<th width=\"80\">选择付款</th>");
		html.append("</tr>").append("</table>").append("</td>").append("</tr>").append("<tr>").append("<td>").append(
				"<div style=\"overflow:auto;height:350px;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">")
				.append(
						"<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >");
		// Deposits are rendered only inside this branch, so a contract without plans shows no
		// deposit rows either.
		if (vo != null && vo.getContract() != null && allPaymentPlanList != null && allPaymentPlanList.size() > 0) {
			for (int i = 0; i < allPaymentPlanList.size(); i++) {
				ContractPaymentPlanVVO contractPaymentPlanVVO = (ContractPaymentPlanVVO) allPaymentPlanList.get(i);
				// Only plans with status 3 get a row, the same status the contract picker filters
				// on. Other plans are skipped, so there can be fewer rows than list entries.
				if (3 == contractPaymentPlanVVO.getStatus()) {
					html.append("<tr>").append("<td align=\"center\" width=\"80\"  class=\"aNoLink1\">").append(
							contractPaymentPlanVVO.getPaymentPlanDate())
							.append("</td>").append("<td align=\"center\" width=\"60\"  class=\"aNoLink1\">").append(
									contractPaymentPlanVVO.getFundItem() == null ? "&nbsp;" : StringUtils.escapeXMLstr(contractPaymentPlanVVO.getFundItem()
											.getName())).append("</td>").append("<td align=\"center\"  class=\"aNoLink1\">").append(
									contractPaymentPlanVVO.getFundName() == null ? "&nbsp;" : StringUtils.escapeXMLstr(String.valueOf(contractPaymentPlanVVO.getFundName())))
							.append("</td>").append("<td align=\"center\" width=\"80\"  class=\"aNoLink1\">").append(
									contractPaymentPlanVVO.getPaymentPlanOAmount()).append("</td>").append(
									"<td align=\"center\" width=\"80\"  class=\"aNoLink1\">").append(
									contractPaymentPlanVVO.getPaidupOAmount() == null ? "0.00" : contractPaymentPlanVVO
											.getPaidupOAmount().toString()).append("</td>").append(
									"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">").append("<input type=\"text\" id=\"")
							.append(new StringBuilder(PREFIXDETAILAMT).append(contractPaymentPlanVVO.getOid()).append("\" name=\"")
									.append(PREFIXDETAILAMT).append(contractPaymentPlanVVO.getOid()).append("\" ").append(
									" maxlength=\"200\" scale=\"2\" onblur=\"setScale(2);\" onfocus=\"setImeMode('Float');\" onkeypress=\"return checkString('Float');\" ").append(
									" style=\"text-align:right;width:120px\" class=\"text\" ").toString());
					// curPaidAmt is the amount this payment already holds on a line for the plan
					// and becomes the input's value. The remainder is the plan amount minus that
					// amount.
					BigDecimal curPaidAmt = calculateCurrentPaidAmt(vo, contractPaymentPlanVVO);
					BigDecimal unPaidAmt = contractPaymentPlanVVO.getPaymentPlanOAmount().subtract(curPaidAmt);
					BigDecimal paidAmt = contractPaymentPlanVVO.getPaidupOAmount() == null ? new BigDecimal(0)
							: contractPaymentPlanVVO.getPaidupOAmount();
					// The row is locked (read-only input, checked and disabled box) when the
					// remainder is not greater than the paid-up amount. For example, plan 1000,
					// this payment 400 and paid-up 600 give a remainder of 600 ≤ 600, so the row
					// is locked.
					boolean ispay = unPaidAmt.equals(paidAmt)
							|| unPaidAmt.compareTo(paidAmt) <= 0;
					if (ispay)
						html.append("readonly='true' ");
					// The hidden lUnpaidAmt field, suffixed with the plan oid, carries the
					// remainder for the page script.
					html.append(
							new StringBuilder("value=\"").append(curPaidAmt.toString()).append("\" onchange=\"detailAmtChanged();\" />")
									.toString()).append(
							new StringBuilder("<input type=\"hidden\"  name=\"lUnpaidAmt").append(contractPaymentPlanVVO.getOid())
									.append("\" value=\"").toString()).append(unPaidAmt.toString()).append("\" />").append("</td>");
					html
							.append("<td width=\"80\" align=\"center\" class=\"aNoLink1\"><input type=\"checkbox\" name=\"selectedDetail\" ");
					if (ispay)
						html.append("disabled='true' checked ");
					// Each row also emits a hidden planOID, so the page posts every plan oid
					// alongside the values of the selected checkboxes.
					html.append(" value=\"").append(contractPaymentPlanVVO.getOid()).append("\" onclick='selectDetailAmt();' />")
							.append(
									new StringBuilder("<input type=\"hidden\"  name=\"planOID\" value=\"").append(
											contractPaymentPlanVVO.getOid()).append("\" />").toString()).append("</td>");
					html.append("</tr>");
				}
			}
			// Deposit rows show today's date in yyyy-MM-dd format in the plan date column.
			SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd");
			List depositList = getAllContractDeposit();
			if (depositList != null) {
				for (int i = 0; i < depositList.size(); i++) {
					ContractDepositVVO contractDepositVVO = (ContractDepositVVO) depositList.get(i);
					if (3 == contractDepositVVO.getStatus()) {

						// The effective deposit is the applied amount minus the penalty, with a
						// null penalty counted as zero; for example, 500 − 50 = 450.
						BigDecimal effectAmount = new BigDecimal("0.00");
						effectAmount = effectAmount.add(contractDepositVVO.getApplyAmount());
						effectAmount = effectAmount.subtract(contractDepositVVO.getPenaltyAmount() == null ? new BigDecimal("0.00")
								: contractDepositVVO.getPenaltyAmount());
						html.append("<tr>").append("<td align=\"center\" width=\"80\"  class=\"aNoLink1\">").append(
								sm.format(new Date())).append("</td>").append("<td align=\"center\" width=\"60\"  class=\"aNoLink1\">")
								.append("质保金").append("</td>").append("<td align=\"center\"  class=\"aNoLink1\">").append("质保金")
								.append("</td>").append("<td align=\"center\" width=\"80\"  class=\"aNoLink1\">").append(effectAmount)
								.append("</td>").append("<td align=\"center\" width=\"80\"  class=\"aNoLink1\">").append(
										contractDepositVVO.getPaidupOAmount()).append("</td>").append(
										"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">").append(
										new StringBuilder("<input type=\"text\" id=\"").append(PREFIXDETAILAMT).append(
												contractDepositVVO.getOid()).append("\" name=\"").append(PREFIXDETAILAMT).append(
												contractDepositVVO.getOid()).append("\" ").append(
												" maxlength=\"200\" scale=\"2\" onblur=\"setScale(2);\" onfocus=\"setImeMode('Float');\" onkeypress=\"return checkString('Float');\" ").append(
												" style=\"text-align:right;width:120px\" class=\"text\" ").toString());

						// Same lock rule as for plans, but comparing the effective amount with the
						// paid-up amount. The input value and the hidden remainder are both
						// effective minus paid-up, for example 450 − 200 = 250.
						if (effectAmount.compareTo(contractDepositVVO.getPaidupOAmount()) <= 0)
							html.append("readonly='true' ");
						html
								.append(
										new StringBuilder("value=\"").append(effectAmount.subtract(contractDepositVVO.getPaidupOAmount()))
												.append("\" onchange=\"detailAmtChanged();\" />").toString()).append(
										new StringBuilder("<input type=\"hidden\"  name=\"lUnpaidAmt").append(
												contractDepositVVO.getOid()).append("\" value=\"").toString()).append(
										effectAmount.subtract(contractDepositVVO.getPaidupOAmount())).append("\" />").append("</td>");

						html
								.append("<td width=\"80\" align=\"center\" class=\"aNoLink1\"><input type=\"checkbox\" name=\"selectedDetail\" ");
						if (effectAmount.compareTo(contractDepositVVO.getPaidupOAmount()) <= 0)
							html.append("disabled='true' checked ");
						html.append(" value=\"").append(contractDepositVVO.getOid()).append("\" onclick='selectDetailAmt();' />")
								.append(
										new StringBuilder("<input type=\"hidden\"  name=\"planOID\" value=\"").append(
												contractDepositVVO.getOid()).append("\" />").toString()).append("</td>");
						html.append("</tr>");
					}
				}
			}
		} else {
			// Placeholder rows keep the grid's shape when there is nothing to pay.
			for (int i = 0; i < 5; i++) {
				html.append("<tr>").append("<td align=\"left\" width=\"80\">&nbsp;</td>").append(
						"<td align=\"left\" width=\"60\">&nbsp;</td>").append("<td align=\"left\" >&nbsp;</td>").append(
						"<td align=\"left\" width=\"80\">&nbsp;</td>").append("<td align=\"left\" width=\"80\">&nbsp;</td>").append(
						"<td align=\"left\" width=\"120\">&nbsp;</td>").append(
						"<td align=\"center\" width=\"80\"> <input type=\"checkbox\" name=\"selectedDetail\" /></td>").append(" </tr>");
			}
		}
		// Closes the scrolling div and the outer table opened in the header part.
		html.append("</table>").append("</div>").append("</td>").append("</tr>").append("</table>");

		return html.toString();
	}

	/**
	 * Scans the payment's lines for one linked to this plan's oid and returns its original amount,
	 * with a null amount counted as zero. Returns zero when no line matches. If several lines
	 * match, the last one wins.
	 */
	private BigDecimal calculateCurrentPaidAmt(ContractPaymentVVO vo, ContractPaymentPlanVVO contractPaymentPlanVVO)
			throws BfpException {
		BigDecimal result = new BigDecimal(0);
		if (vo == null || vo.getContractPaymentLine() == null || vo.getContractPaymentLine().isEmpty())
			return result;
		Iterator it = vo.getContractPaymentLine().iterator();
		while (it.hasNext()) {
			ContractPaymentLineVO lineVO = (ContractPaymentLineVO) it.next();
			if (lineVO.getPaymentPlanV() != null && lineVO.getPaymentPlanV().getOid().equals(contractPaymentPlanVVO.getOid())) {
				result = lineVO.getPaymentOAmount() == null ? new BigDecimal(0) : lineVO.getPaymentOAmount();
			}
		}
		return result;
	}

	/**
	 * Asks the control service for the contract's paid-up totals; the returned array is read by
	 * index in getContractInfo.
	 */
	private BigDecimal[] calculatePaidupAmt(ContractVO contractVO) throws BfpException {
		List paramList = new ParamList();
		ServiceParam param = new ServiceParam();
		param.setParam(contractVO);
		param.setParamType(ContractVO.class);
		paramList.add(param);
		return (BigDecimal[]) this.InvokeCtrlService("calculatePaidupAmtByContract", paramList);
	}

	/**
	 * Rebuilds the edit screen in order: UI metadata, action list, constants, property map,
	 * initial data, and the continue-save flag.
	 */
	public void changeCurrency() throws BfpException {
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
	}

	/**
	 * After the same rebuild as changeCurrency, copies the contract's currency and exchange rate
	 * onto the payment, so later natural-amount conversions use the contract's rate.
	 */
	public void changeContract() throws BfpException {
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
		ContractPaymentVVO vo = getContractPaymentVVO();
		if (vo == null || vo.getContract() == null)
			return;
		vo.setCurrency(vo.getContract().getCurrency());
		vo.setExchangeRate(vo.getContract().getExchangeRate());
	}

	public boolean checkContain(ContractPaymentVVO vo, String key) throws BfpException {
		if (vo == null || key != null)
			return false;

		return false;
	}

	public String getDate(ContractPaymentVVO vo, String key) throws BfpException {
		if (vo == null)
			return null;
		return null;
	}

	public String getString(ContractPaymentVVO vo, String key) throws BfpException {
		if (vo == null)
			return null;
		return null;
	}

	/**
	 * Returns the plans of the edited payment's contract from the context cache, or from the
	 * service when the cache is missing or empty, storing what is fetched. An empty result is
	 * returned as null, and an empty cached list triggers a new fetch each time.
	 */
	public List getAllPaymentPlanList() throws BfpException {
		ContractPaymentVVO vo = getContractPaymentVVO();
		if (vo == null || vo.getContract() == null)
			return null;
		List allPaymentPlanList = (List) getBfpActivityContext().get(
				(vo.getContract().getOid() + ALLPAYMENTPLANLIST));
		if (allPaymentPlanList == null || allPaymentPlanList.size() <= 0) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo.getContract());
			param.setParamType(ContractVO.class);
			paramList.add(param);
			allPaymentPlanList = (List) this.InvokeCtrlService("findPaymentPlanByContract", paramList);
			getBfpActivityContext().put((vo.getContract().getOid() + ALLPAYMENTPLANLIST), allPaymentPlanList);
		}
		if (allPaymentPlanList == null || allPaymentPlanList.size() <= 0)
			return null;
		else {
			return allPaymentPlanList;
		}

	}

	/**
	 * getCurAllPaymentPlanList 取查询列表中当前付款单所属合同的付款计划，缓存中没有时从后台查询
	 * 
	 * @return List
	 */
	public List getCurAllPaymentPlanList() throws BfpException {
		// Takes the payment from the "queryList" item matching the request's oid parameter rather
		// than from the edited value object, and shares the same cache key as
		// getAllPaymentPlanList.
		ContractPaymentVVO vo = (ContractPaymentVVO) this.getBfpActivityContext().get("queryList", getParameter("oid"));
		if (vo == null || vo.getContract() == null)
			return null;
		List allPaymentPlanList = (List) getBfpActivityContext().get(
				(vo.getContract().getOid() + ALLPAYMENTPLANLIST));
		if (allPaymentPlanList == null || allPaymentPlanList.size() <= 0) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo.getContract());
			param.setParamType(ContractVO.class);
			paramList.add(param);
			allPaymentPlanList = (List) this.InvokeCtrlService("findPaymentPlanByContract", paramList);
			getBfpActivityContext().put((vo.getContract().getOid() + ALLPAYMENTPLANLIST), allPaymentPlanList);
		}
		if (allPaymentPlanList == null || allPaymentPlanList.size() <= 0)
			return null;
		else {
			return allPaymentPlanList;
		}
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		ContractPaymentVVO vo = (ContractPaymentVVO) bfpValueObject;
		// Binds the bank account by matching the posted account number against the accounts
		// getBankAccountList left in the session. The session entry is removed before matching, so
		// each list serves at most one save.
		String bankAccountNo = getRequest().getParameter("model.oprValueObject.bankAccount");
		BankVO bank = vo.getBank();
		Collection bankAccounts = (Collection) getSession().get("bankAccounts");
		getSession().remove("bankAccounts");
		if (bank != null && bankAccounts != null && bankAccounts.size() != 0) {
			Iterator it = bankAccounts.iterator();
			while (it.hasNext()) {
				BankAccountVO bankAccount = (BankAccountVO) it.next();
				if (bankAccount.getAccount().equals(bankAccountNo)) {
					vo.setBankAccount(bankAccount);
					break;
				}
			}
		}
		// Rebuilds every line from the posted amounts. Existing lines are dropped, then one line
		// is added for each plan whose field parses to a nonzero value; a missing or unparsable
		// field counts as zero and is skipped. For example, "250" gives a line of 250 and "" gives
		// none. The index passed is the plan's list position, not a line count.
		List allPaymentPlanList = getAllPaymentPlanList();
		if (allPaymentPlanList != null && allPaymentPlanList.size() > 0) {
			vo.removeAllLine("contractPaymentLine");
			for (int i = 0; i < allPaymentPlanList.size(); i++) {
				ContractPaymentPlanVVO contractPaymentPlanVVO = (ContractPaymentPlanVVO) allPaymentPlanList.get(i);
				String argDetailAmt = this.getParameter(PREFIXDETAILAMT + contractPaymentPlanVVO.getOid());
				BigDecimal detailAmt = null;
				try {
					detailAmt = new BigDecimal(argDetailAmt);
				} catch (Exception e) {
					detailAmt = new BigDecimal(0);
				}
				if (detailAmt == null || detailAmt.compareTo(new BigDecimal(0)) == 0)
					continue;
				ContractPaymentLineVO paymentLineVO = createContractPaymentLineVO(vo, contractPaymentPlanVVO, detailAmt, i);

				vo.addLine("contractPaymentLine", paymentLineVO);
			}
		}
		// Deposits are written back before the payment itself is saved.
		updateDeposit();
		vo = (ContractPaymentVVO) super.save(bfpValueObject);
		// Clears the contract's cached plans, so the next read fetches them again with their
		// updated paid-up amounts.
		this.getBfpActivityContext().put((vo.getContract().getOid() + ALLPAYMENTPLANLIST), null);
		return vo;
	}

	/**
	 * Builds a line with oprStatus 1, the same value saveDeposit treats as new. The natural amount
	 * is the amount × the payment's exchange rate, scaled by the line property's metadata; for
	 * example, 250 at rate 1 gives 250.
	 */
	private ContractPaymentLineVO createContractPaymentLineVO(ContractPaymentVVO vo,
			ContractPaymentPlanVVO contractPaymentPlanVVO, BigDecimal detailAmt, int id) throws BfpException {
		ContractPaymentLineVO paymentLineVO = new ContractPaymentLineVO();
		paymentLineVO.setParent(vo);
		paymentLineVO.setOprStatus((short) 1);
		paymentLineVO.setCompany(vo.getCompany());
		paymentLineVO.setIndex(id);
		paymentLineVO.setPaymentPlanV(contractPaymentPlanVVO);

		paymentLineVO.setPaymentOAmount(detailAmt);
		paymentLineVO.setPaymentNAmount(HBigDecimalUtil.getMPropertyScaleBigDecimal(detailAmt.multiply(vo.getExchangeRate()),
				paymentLineVO, "paymentNAmount"));
		return paymentLineVO;
	}

	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		// After the base removal, drops the cached plans of the removed payment's contract.
		super.remove(bfpValueObject);
		this.getBfpActivityContext().put(
				(((ContractPaymentVVO) bfpValueObject).getContract().getOid() + ALLPAYMENTPLANLIST), null);
	}

	/**
	 * The reply is comma-separated "account#account" pairs, a caret, then the current bank
	 * account; for example, A1 and A2 with current X give "A1#A1,A2#A2^X". There is no reply when
	 * there is no bank or no account.
	 */
	public void changeBank() throws BfpException {
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ContractPaymentVVO vo = getContractPaymentVVO();
		if (vo == null || vo.getBank() == null)
			return;
		List accounts = getBankAccountList(vo.getBank());
		if (accounts == null || accounts.size() <= 0)
			return;
		for (int j = 0; j < accounts.size(); j++)
			result.append((String) accounts.get(j)).append("#").append((String) accounts.get(j)).append(",");

		// Removes the trailing comma left by the loop.
		if (result != null && result.length() > 0)
			result.setLength(result.length() - 1);
		result.append("^").append(vo.getBankAccount());
		addInitData("returnValue", result.toString());
	}

	/**
	 * Loads the full bank through findByPrimaryKey unless its addInfo "allInfo" marks it as
	 * already loaded. It stores the bank's account collection in the session for save and returns
	 * the non-blank account numbers, or null when there are none.
	 */
	private List getBankAccountList(BankVO bankVO) throws BfpException {
		List paramList = null;
		ServiceParam param = null;
		if (bankVO == null)
			return null;
		if (bankVO.getAddInfo() == null || bankVO.getAddInfo().get("allInfo") == null) {
			paramList = new ArrayList();
			param = new ServiceParam();
			param.setParam(new BankVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(bankVO.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			bankVO = (BankVO) this.InvokeCtrlService("findByPrimaryKey", paramList);
			// Flags the freshly loaded bank as fully loaded.
			bankVO.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		if (bankVO.getBankAccount() == null || bankVO.getBankAccount().isEmpty())
			return null;
		this.getSession().put("bankAccounts", bankVO.getBankAccount());
		List result = new ArrayList();
		Iterator it = bankVO.getBankAccount().iterator();
		while (it.hasNext()) {
			BankAccountVO bankAcctVO = (BankAccountVO) it.next();
			if (bankAcctVO.getAccount() == null || bankAcctVO.getAccount().trim().equals(""))
				continue;
			result.add(bankAcctVO.getAccount());
		}
		if (result.size() <= 0)
			return null;
		else
			return result;
	}

	/**
	 * Returns true when there is no payment or no currency; otherwise returns the currency's
	 * natural flag.
	 */
	public boolean isNaturalCurreny() throws BfpException {
		ContractPaymentVVO vo = this.getContractPaymentVVO();
		vo = getContractPaymentVVO();
		if (vo == null || vo.getCurrency() == null)
			return true;
		return vo.getCurrency().isNatural();
	}

	@Override
	public void printPayPlan() throws BfpException {
	}

	/**
	 * Deposits come only from the context entry and are never fetched here, so the result is null
	 * unless that key already holds a non-empty list.
	 */
	private List getAllContractDeposit() throws BfpException {
		ContractPaymentVVO vo = getContractPaymentVVO();
		if (vo == null || vo.getContract() == null)
			return null;
		List alldeposit = (List) getBfpActivityContext().get(vo.getContract().getOid() + ALLDEPOSIT);
		if (alldeposit != null)
			alldeposit.size();
		if (alldeposit == null || alldeposit.size() <= 0)
			return null;
		else {
			return alldeposit;
		}

	}

	/**
	 * payDesposit 描述: 将本次支付金额累加到缓存中指定质保金的已付金额
	 * 
	 * @throws BfpException
	 */
	public void payDesposit() throws BfpException {
		setUiEvent(true);
		ContractPaymentVVO vo = getContractPaymentVVO();
		String doid = getParameter("doid");
		String valueData = getParameter("valueData");
		// Adds valueData to the paid-up amount of the deposit whose oid is doid. The new total is
		// kept only if it stays between zero and the effective amount (applied minus penalty). For
		// example, paid 200 plus 100 against an effective 450 stores 300, while adding −300 gives
		// −100 and is ignored. The list is then stored back under the same key.
		List<ContractDepositVVO> depositList = getAllContractDeposit();
		if (depositList == null || doid == null || "".equals(doid.trim()))
			return;
		for (ContractDepositVVO cdvo : depositList) {
			if (doid.equals(cdvo.getOid())) {
				BigDecimal paidAmount = cdvo.getPaidupOAmount().add(new BigDecimal(valueData));
				BigDecimal effectAmount = cdvo.getApplyAmount().subtract(
						cdvo.getPenaltyAmount() == null ? new BigDecimal("0.00") : cdvo.getPenaltyAmount());
				if (paidAmount.signum() >= 0 && paidAmount.compareTo(effectAmount) <= 0) {
					cdvo.setPaidupOAmount(paidAmount);
				}
			}
		}
		getBfpActivityContext().put(vo.getContract().getOid() + ALLDEPOSIT, depositList);
	}

	private void updateDeposit() throws BfpException {
		// Sends each cached deposit to saveDeposit in list order; with no cached list, nothing is
		// saved.
		List<ContractDepositVVO> depositList = getAllContractDeposit();
		if (depositList == null) {
			return;
		}
		for (ContractDepositVVO cdvo : depositList) {
			saveDeposit(cdvo);
		}
	}

	private ContractDepositVVO saveDeposit(ContractDepositVVO bfpValueObject) throws BfpException {

		// When generateFlag is "true", the related main's save runs instead and the deposit is
		// returned unchanged.
		String genrateFlag = getParameter("generateFlag");
		if (genrateFlag != null && genrateFlag.equals("true")) {
			getRelationMain().save();
			return bfpValueObject;
		}

		System.currentTimeMillis();
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(bfpValueObject);
		param.setParamType(bfpValueObject.getClass());
		paramList.add(param);

		// Inside a workflow, the deposit carries an isWorkFlow marker and, if one was posted, the
		// participator to the control service.
		if (this.getMActivity().isInProcess()) {
			// 针对工作流页面做的处理，增加一个内存对象标志，传递到后台
			bfpValueObject.setAddInfo("isWorkFlow", new Boolean(true));

			String participator = getParameter("participator");
			if (participator != null && !participator.trim().equals("")) {
				bfpValueObject.setAddInfo("participator", participator);
			}
		}
		// Captured before the service call. A status of 1 adds the returned object to queryList;
		// any other status updates the existing item.
		short oprStatus = bfpValueObject.getOprStatus();

		IBfpValueObject valueObject = (IBfpValueObject) this.InvokeCtrlService("updateDeposit", paramList);

		if (oprStatus == 1)
			getBfpActivityContext().addItem("queryList", valueObject);
		else
			getBfpActivityContext().updateItem("queryList", valueObject);

		// When the request sets mail=true and the result is a voucher, its voucher ID is returned
		// to the page.
		if (getParameter("mail") != null && getParameter("mail").equals("true") && valueObject instanceof IVoucherVO) {
			addInitData("returnVoucherID", ((IVoucherVO) valueObject).getVoucherID());
		}

		return (ContractDepositVVO) valueObject;

	}

	private BigDecimal getAlterationAmount(ContractVO contract) throws BfpException {
		List alterations = new ArrayList();
		BigDecimal amount = new BigDecimal("0.00");
		double tmpAmount = 0.0;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(new ContractAlterationVVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList.add(param);
		alterations = (List) this.InvokeCtrlService("findAll", paramList);
		if (alterations == null)
			return amount;
		Iterator it = alterations.iterator();
		while (it.hasNext()) {
			ContractAlterationVVO vo = (ContractAlterationVVO) it.next();
			ContractVO temp = vo.getContract();
			if (contract.equals(temp))
				amount = amount.add(vo.getOriginalAmount());
		}
		return amount;
	}

	private String getTmpModelPath() {
		HttpServletRequest req = this.getRequest();
		String tmppath = req.getSession().getServletContext().getRealPath("") + "\\tmpmodel";
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists())
			tmpdir.mkdir();
		tmpdir = null;
		return tmppath;
	}

	@Override
	public void printModel() throws BfpException {
		super.printModel();
	}

	@Override
	public void addInitData(String key, Object value) {
		super.addInitData(key, value);
	}

	private void selectModel() throws BfpException {
		// Loads the print models at most once per activity context. When the list is absent, it
		// fetches all of them under the edited value object's company, temporarily swapping the
		// main's company and then restoring it.
		List dataList = (List) getBfpActivityContext().get("valueObjectList");
		if (dataList == null || dataList.size() <= 0) {
			ArrayList paramList = new ArrayList();
			ServiceParam mcode = new ServiceParam();
			mcode.setParam(new ContractPrtModelVO().getMClassValueObjectCode());
			mcode.setParamType(String.class);
			paramList.add(mcode);
			CompanyVO temcomp = this.getCompany();
			this.setCompany(getCurrentValueObject().getCompany());
			dataList = (List) this.InvokeCtrlService("findAll", paramList);
			addInitData("valueObjectList", dataList);
			this.getBfpActivityContext().put("valueObjectList", dataList);
			setCompany(temcomp);
		}
	}

	protected List getCurrAuditList() throws BfpException {
		// Returns the workflow audit records for the first payment line only. It finds the plan
		// whose oid matches that line's plan, queries findBySrcOid with that oid, and stops at the
		// first match. Returns an empty list when there are no plans or lines.
		List<ContractPaymentPlanVVO> planList = getCurAllPaymentPlanList();
		ContractPaymentVVO pvwavo = (ContractPaymentVVO) this.getValueObject();
		Collection payLine = pvwavo.getContractPaymentLine();
		if (planList == null || payLine == null || payLine.isEmpty())
			return new ArrayList();
		Iterator iter = payLine.iterator();
		ContractPaymentLineVO cplvo = (ContractPaymentLineVO) iter.next();
		List<WfAuditVO> valueObjects = new ArrayList();
		for (int i = 0; i < planList.size(); i++) {
			ContractPaymentPlanVVO cpvo = planList.get(i);

			if (cplvo.getPaymentPlanV().getOid().equals(cpvo.getOid())) {
				List paramList = new ArrayList();
				ServiceParam param = new ServiceParam();
				param.setParam(cpvo.getOid());
				param.setParamType(String.class);
				paramList.add(param);
				List tmp = (List) this.InvokeCtrlService("findBySrcOid", paramList);

				if (tmp != null && tmp.size() > 0) {
					valueObjects.addAll(Arrays.asList(tmp.toArray()));
				}
				break;
			}
		}

		return valueObjects;
	}

	/**
	 * setQeruySchemeParam 描述: 选择合同时只列出有未完成且已审核付款计划的合同
	 * 
	 * @throws BfpException
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the contract picker, a project must be chosen first: returnValue is set and a
		// business exception is thrown. Otherwise a customWhere HQL clause is put in the session
		// that limits contracts to those with incomplete plans of status 3. Other components use
		// the base behaviour.
		if (component != null && component.equals("contract")) {
			if (((PVoucherWithAttachmentVO) getValueObject()).getProject() == null) {
				addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}

			getSession().put(
					"customWhere",
					" and ContractVO.oid in(select p.contract.oid from ContractPaymentPlanVVO p where p.complete=0 and p.status=3) ");
		} else
			super.setQeruySchemeParam();
		addInitData("returnValue", "true");
	}

	@Override
	public void remove(List valueObjects) throws BfpException {
		// After the base removal, clears the plan cache of each removed payment's contract.
		// Exceptions while clearing are printed, not thrown, so the removal stands.
		super.remove(valueObjects);
		try {
			if (valueObjects != null && valueObjects.size() > 0) {
				for (int i = 0; i < valueObjects.size(); i++) {
					this.getBfpActivityContext().put(
							(((ContractPaymentVVO) valueObjects.get(i)).getContract().getOid() + ALLPAYMENTPLANLIST), null);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void copy() throws BfpException {
		// After the base copy, sets both amounts of every line on the copied payment to zero.
		super.copy();
		ContractPaymentVVO paymentVO = this.getContractPaymentVVO();
		if (paymentVO instanceof ContractPaymentVVO) {
			Collection<ContractPaymentLineVO> lines = paymentVO.getContractPaymentLine();
			for (ContractPaymentLineVO line : lines) {
				line.setPaymentOAmount(new BigDecimal(0));
				line.setPaymentNAmount(new BigDecimal(0));
			}
		}
	}
}
