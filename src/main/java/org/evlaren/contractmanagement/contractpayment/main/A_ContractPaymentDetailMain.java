/*
 * Drives the contract payment voucher screen. The "viewDetail" action takes the voucher from the
 * session, trying "detailData" before "ContractPaymentVVO". If the voucher is not marked
 * "allInfo", it is reloaded through the "findByPrimaryKey" service, then enrolled as
 * "oprValueObject". For page rendering it builds an HTML grid of payment lines and a contract
 * summary string; both read the same session voucher. In the grid, each line's current amount
 * comes from calculateCurrentPaidAmt. The summary's paid totals come from the
 * "calculatePaidupAmtByContract" service.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class A_ContractPaymentDetailMain extends
		VoucherWithAttachmentMain implements
		IA_ContractPaymentDetailMain {
	/** 付款line金额控件的前缀（本次付款） */
	public static final String PREFIXDETAILAMT = "currentPaid";
	public A_ContractPaymentDetailMain() {
		super();
	}


	/**
	 * Returns the names of the two detail collections, attachment files and payment lines, as one
	 * comma-separated string.
	 */
	public String getDetailProperty() {
		return "contractPaymentFiles,contractPaymentLine";
	}


	/**
	 * Only "viewDetail" is handled locally; every other code, including the detail codes mapped in
	 * getExecActionResult, goes to the superclass.
	 */
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		if (code.equals("viewDetail")) {
			viewDetail();
		} else {
			super.execAction(action);
		}
	}


	/**
	 * Builds the UI data first, then the voucher. If neither session key holds a voucher, it
	 * returns with only the UI, constants and property map registered.
	 */
	private void viewDetail() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);

		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		ContractPaymentVVO vo=(ContractPaymentVVO) getSession().get("detailData");;
		if(vo==null) vo=(ContractPaymentVVO)getSession().get("ContractPaymentVVO");
		if (vo == null)
			return;
		// The "allInfo" flag marks a voucher that was already fully loaded. When the flag is
		// absent, the voucher is fetched again by class code and oid. The reloaded object, not the
		// session one, gets the flag and is enrolled below.
		if (vo.getAddInfo() == null|| vo.getAddInfo().get("allInfo") == null) {
			List paramList = new ParamList();
			ServiceParam param1 = null;
			param1 = new ServiceParam();
			param1.setParam((new ContractPaymentVVO())
					.getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);

			ServiceParam param2 = null;
			param2 = new ServiceParam();
			param2.setParam(vo.getOid());
			param2.setParamType(String.class);
			paramList.add(param2);

			vo = (ContractPaymentVVO) InvokeCtrlService("findByPrimaryKey",
					paramList);
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		// Sets operation status 0 on the voucher before it is enrolled with its company and the
		// billType component status.
		vo.setOprStatus((short) 0);
		enrollCompany(vo.getCompany());
		enrollOprValueObject(vo);
		enrollComponentStatus("model.oprValueObject.billType", true, true);
		addInitData("oprValueObject", vo);
	}



	/**
	 * Returns null when no value object is bound; otherwise formats from the bound voucher.
	 */
	public String getDateString(String key) throws BfpException {
		if(getContractPaymentVVO()==null) return null;
		ContractPaymentVVO vo = getContractPaymentVVO();
		return getDateString(vo, key);
	}
	
	/**
	 * Only "voucherDate" is formatted, as yyyy-MM-dd, for example "2020-03-05". A null date gives
	 * null, a null voucher gives null, and any other key gives "".
	 */
	public String getDateString(ContractPaymentVVO vo, String key) throws BfpException {
		if(vo == null) return null;
		if (key.equals("voucherDate")) {
			return vo.getVoucherDate() == null ? null : HDateTime.format(vo.getVoucherDate(), "yyyy-MM-dd");
		}
		return "";
	}


	/**
	 * Detail codes append the request parameter "property" to the view name. For example,
	 * createDetail with property "contractPaymentLine" gives "mntDetailInputcontractPaymentLine".
	 * initialDetail and removeDetail both return to the Initial view.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewDetail")) {
			return "mntInput";
		}else if(action.getCode().equals("initialDetail")){
			return "mntDetailInitial"+getParameter("property");			
		}else if(action.getCode().equals("createDetail")){
			return "mntDetailInput"+getParameter("property");						
		}else if(action.getCode().equals("modifyDetail")){
			return "mntDetailInput"+getParameter("property");						
		}else if(action.getCode().equals("removeDetail")){
			return "mntDetailInitial"+getParameter("property");									
		}		
		return super.getExecActionResult(action);
	}
    /**
     * 获得ContractPaymentVVO 对象
     */
    private ContractPaymentVVO getContractPaymentVVO()throws BfpException{
    	return (ContractPaymentVVO)getValueObject();
    }
	/**
	 * 合同付款 - 获取合同付款计划
	 */
	public String getDetailPayment() throws BfpException {
		// The header sits in its own table outside the 200px scrolling div, which holds a separate
		// body table. Column widths are repeated in both tables so the columns line up.
		StringBuffer html = new StringBuffer();
		ContractPaymentVVO vo=(ContractPaymentVVO) getSession().get("detailData");;
		if(vo==null) vo=(ContractPaymentVVO)getSession().get("ContractPaymentVVO");

		vo=(ContractPaymentVVO) getSession().get("detailData");;
		if(vo==null) vo=(ContractPaymentVVO)getSession().get("ContractPaymentVVO");

		// Returns null, not an empty string, when no voucher is in the session.
		if(vo==null)return null;
		Collection allPaymentPlanList=vo.getContractPaymentLine();

		html.append("<table width=\"95%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>")
				.append("<tr>").append("<td >")
				.append(
						"<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >")
				.append("<tr>")
				.append("<th width=\"80\" height=\"20\">")
				.append("计划日期").append("</th>")
				.append("<th width=\"60\" height=\"20\">")
				.append("款项类型").append("</th>")
				.append("<th height=\"20\">")
				.append("款项名称").append("</th>")
				.append("<th width=\"80\" height=\"20\">")
				.append("计划金额").append("</th>")
				.append("<th width=\"80\" height=\"20\">")
				.append("已付款金额").append("</th>")
				.append("<th width=\"120\" height=\"20\">")
				.append("本次付款金额").append("</th>");

		html.append("</tr>").append("</table>").append("</td>").append("</tr>")
				.append("<tr>").append("<td>").append(
						"<div style=\"overflow:auto;height:200px;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">")
				.append(
						"<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >");
		// Real rows are drawn only when the voucher has a contract and at least one payment line;
		// otherwise the else branch draws placeholder rows.
		if (vo!=null &&vo.getContract() != null && allPaymentPlanList != null
				&& allPaymentPlanList.size() > 0) {
			for (Iterator it = allPaymentPlanList.iterator(); it.hasNext();) {
				ContractPaymentLineVO paymentLine=(ContractPaymentLineVO)it.next(); 
				ContractPaymentPlanVVO contractPaymentPlanVVO = paymentLine.getPaymentPlanV();

				// Fund type and fund name go through escapeHtml; the date and the amounts are
				// appended as their string form.
				html.append("<tr>")
				// 计划日期
						.append("<td align=\"center\" width=\"80\"  class=\"aNoLink1\">")
						.append(
								contractPaymentPlanVVO.getPaymentPlanDate() == null ? "&nbsp;"
										: contractPaymentPlanVVO
												.getPaymentPlanDate()).append(
								"</td>")
				// 款项类型
						.append(
								"<td align=\"center\" width=\"60\"  class=\"aNoLink1\">")
						.append(
								contractPaymentPlanVVO.getFundItem() == null ? "&nbsp;"
										: escapeHtml(contractPaymentPlanVVO.getFundItem()
												.getName())).append("</td>")

						// 款项名称
						.append("<td align=\"center\"  class=\"aNoLink1\">")
						.append(
								contractPaymentPlanVVO.getFundName() == null ? "&nbsp;"
										: escapeHtml(contractPaymentPlanVVO.getFundName()))
						.append("</td>")

				// 计划金额(原币)
						.append(
								"<td align=\"center\" width=\"80\"  class=\"aNoLink1\">")
						.append(
								contractPaymentPlanVVO.getPaymentPlanOAmount() == null ? "0.00"
										: contractPaymentPlanVVO
												.getPaymentPlanOAmount())
						.append("</td>")

				// 已付款金额(原币)
						.append(
								"<td align=\"center\" width=\"80\"  class=\"aNoLink1\">")
						.append(
								contractPaymentPlanVVO.getPaidupOAmount() == null ? "0.00"
										: contractPaymentPlanVVO
												.getPaidupOAmount().toString())
						.append("</td>")

				// 本次付款金额
						.append(
								"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">")
						.append(
								"<input type=\"text\" disabled=\"true\" id=\""
										+ PREFIXDETAILAMT
										+ contractPaymentPlanVVO.getOid()
										+ "\" name=\"" + PREFIXDETAILAMT
										+ contractPaymentPlanVVO.getOid()
										+ "\" ")
						.append(
								" maxlength=\"200\" scale=\"2\" onblur=\"setScale(2);\" onfocus=\"setImeMode('Float');\" onkeypress=\"return checkString('Float');\" ")
						.append(
								" style=\"text-align:right;width:120px\" class=\"text\" ");
						// Remaining unpaid equals planned minus this payment. For example, planned
						// 1000.00 and current 300.00 give 700.00. A null planned amount counts as
						// 0, so the result can be negative. The visible input is named
						// "currentPaid" plus the plan oid, and the hidden remainder "lUnpaidAmt"
						// plus the plan oid.
						BigDecimal curPaidAmt = calculateCurrentPaidAmt(vo, contractPaymentPlanVVO);
						//获取本次付款计划剩余未付款金额。
						BigDecimal unPaidAmt = (contractPaymentPlanVVO.getPaymentPlanOAmount() == null ? new BigDecimal(0) : contractPaymentPlanVVO.getPaymentPlanOAmount()).subtract(curPaidAmt);
						html.append("value=\"" + curPaidAmt.toString() + "\" onchange=\"detailAmtChanged();\" />")
						.append("<input type=\"hidden\"  name=\"l"
								+ "UnpaidAmt" + contractPaymentPlanVVO.getOid()
								+ "\" value=\"")
						.append(unPaidAmt.toString())
						. append("\" />")
						.append("</td>");
						// Every row posts a field with the same name "planOID", so the form
						// submits the plan oids as a repeated parameter in row order.
						html.append("<input type=\"hidden\"  name=\"planOID\" value=\"" + contractPaymentPlanVVO.getOid() + "\" />").append("</td>");
						
						html.append("</tr>");
			}// end for
		}// end if
		else
		{
			// Five empty rows with the header's six widths keep the grid height when there is
			// nothing to list.
			for (int i = 0; i < 5; i++) {
				html.append("<tr>")
				// 计划日期
						.append(
								"<td align=\"left\" width=\"80\">&nbsp;</td>")

				// 款项类型
						.append(
								"<td align=\"left\" width=\"60\">&nbsp;</td>")

				// 款项名称
						.append("<td align=\"left\" >&nbsp;</td>")

				// 计划金额(原币)
						.append(
								"<td align=\"left\" width=\"80\">&nbsp;</td>")

				// 已付款金额(原币)
						.append(
								"<td align=\"left\" width=\"80\">&nbsp;</td>")

				// 本次付款金额
						.append(
								"<td align=\"left\" width=\"120\">&nbsp;</td>")
						.append(" </tr>");
		
			}//end for
		
		}
		html.append("</table>").append("</div>").append("</td>").append(
				"</tr>").append("</table>");
		return html.toString();
	}

//计算本次付款计划金额
private BigDecimal calculateCurrentPaidAmt(ContractPaymentVVO vo,ContractPaymentPlanVVO contractPaymentPlanVVO) throws BfpException{
	// Returns zero when the voucher has no lines. If several lines point to the same plan oid, the
	// last one wins because each match overwrites the result. A matching line with a null amount
	// yields 0.
	BigDecimal result =new BigDecimal(0);
	if(vo ==null || vo.getContractPaymentLine()==null || vo.getContractPaymentLine().isEmpty()){
		return result;
	}
	for(Iterator it=vo.getContractPaymentLine().iterator();it.hasNext();){
		ContractPaymentLineVO lineVO=(ContractPaymentLineVO)it.next();
		// Lines without a plan are skipped; a match needs equal oids.
		if(lineVO.getPaymentPlanV()!=null && 
				lineVO.getPaymentPlanV().getOid().equals(contractPaymentPlanVVO.getOid())){
			result=lineVO.getPaymentOAmount()==null ? new BigDecimal(0) : lineVO.getPaymentOAmount();
		}	
	}
	return result;
}

/**
 * Replaces the five HTML-special characters, so A&B <x> becomes A&amp;B &lt;x&gt;. String.valueOf
 * turns a null value into the text "null".
 */
private static String escapeHtml(Object value) {
	String text = String.valueOf(value);
	StringBuffer out = new StringBuffer(text.length());
	for (int i = 0; i < text.length(); i++) {
		char c = text.charAt(i);
		switch (c) {
		case '&': out.append("&amp;"); break;
		case '<': out.append("&lt;"); break;
		case '>': out.append("&gt;"); break;
		case '"': out.append("&quot;"); break;
		case '\'': out.append("&#39;"); break;
		default: out.append(c);
		}
	}
	return out.toString();
}

public String getContractInfo() throws BfpException {
	
	// Builds a semicolon-separated summary: currency name; exchange rate only for a non-natural
	// contract currency; total amount; and effective amount. Paid totals follow in red font tags.
	// Returns "" when there is no voucher or contract.
	ContractPaymentVVO vo=(ContractPaymentVVO) getSession().get("detailData");;
	if(vo==null) vo=(ContractPaymentVVO)getSession().get("ContractPaymentVVO");

	vo=(ContractPaymentVVO) getSession().get("detailData");;
	if(vo==null) vo=(ContractPaymentVVO)getSession().get("ContractPaymentVVO");
	if(vo==null || vo.getContract()==null) return "";

	StringBuffer info = new StringBuffer();
	info.append("合同币种:").append(vo.getContract().getCurrency() == null ? "" : vo.getContract().getCurrency().getName());
	info.append(";");
	
	if(vo.getContract().getCurrency() !=null && !vo.getContract().getCurrency().isNatural()){
		//非本币
		info.append("合同汇率:").append(vo.getContract().getExchangeRate());
		info.append(";");
	}
	info.append("合同总额:").append(vo.getContract().getOriginalTotalAmount());
	info.append(";");
	info.append("有效签约金额:").append(vo.getContract().getOriginalEffectiveAmount());
	info.append(";");
	
	BigDecimal [] paidupAmt = new BigDecimal [] {new BigDecimal(0),new BigDecimal(0)};
	// The service result replaces the zero-filled array. Per the inline notes, index 0 is the
	// original-currency total and index 1 the natural-currency total.
	paidupAmt = calculatePaidupAmt(vo.getContract());//计算已付款原币总额和 本币总额。
	// This choice uses the voucher's currency through isNaturalCurreny, while the exchange-rate
	// line above uses the contract's currency.
	if( isNaturalCurreny()){
		info.append("合同付款总额:");
		info.append("<font color='red'>").append(paidupAmt[0]).append("</font>");//本币，只知道原币。
	}else{
		info.append("合同付款原币总额:");
		info.append("<font color='red'>").append(paidupAmt[0]).append("</font>");//原币
		info.append(";");	
		info.append("合同付款本币总额:");	
		info.append("<font color='red'>").append(paidupAmt[1]).append("</font>");	//本币
	}
	return info.toString();	
}

private BigDecimal[] calculatePaidupAmt(ContractVO contractVO) throws BfpException{
	// Sends the contract as the only parameter, typed as ContractVO, and casts the service result
	// to a BigDecimal array.
	List paramList = new ParamList();
	ServiceParam param = null;
	
	param = new ServiceParam();
	param.setParam(contractVO);
	param.setParamType(ContractVO.class);
	paramList.add(param);
	return (BigDecimal[]) InvokeCtrlService("calculatePaidupAmtByContract", paramList);
}

public boolean isNaturalCurreny() throws BfpException {
	// Uses the same session lookup order as the other methods.
	ContractPaymentVVO vo=(ContractPaymentVVO) getSession().get("detailData");;
	if(vo==null) vo=(ContractPaymentVVO)getSession().get("ContractPaymentVVO");
	
	// Treats a missing voucher or a null voucher currency as natural, returning true.
	return vo!=null && vo.getCurrency()!=null  ? vo.getCurrency().isNatural():true;
		
	}
}
