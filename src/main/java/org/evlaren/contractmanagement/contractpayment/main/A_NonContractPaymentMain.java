/*
 * Drives the edit screen of a payment made against a non-contract cost, and prints it. The payment
 * being edited is the current value object, and most handlers write it back under "oprValueObject"
 * in the activity context. Picking a cost (changeContract) builds one payment line per cost line.
 * Editing an amount (changeAmount) moves that change onto the line and its cost line and re-sums
 * the payment total. UI-event handlers answer through "returnValue" as strings split by "^".
 * Printing copies the model's Word file and fills it from printdefine.properties and the cost's
 * audits. The result is streamed back as a download.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HDateTime;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.axis.server.ParamList;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractpayment.vo.NonContractPaymentLineVO;
import org.evlaren.contractmanagement.contractpayment.vo.NonContractPaymentVO;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostLineVO;
import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.BankVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.office.utils.ChangeRMB;
import org.evlaren.office.utils.WordTool;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;
import org.evlaren.web.utils.BfpValueObjectUtils;
import org.evlaren.workflow.vo.WfAuditVO;

/**
 * <p>
 * Description: 非合同付款控制器,基于VoucherWithAttachmentMain
 * </p>
 */

public class A_NonContractPaymentMain extends VoucherWithAttachmentMain
		implements IA_NonContractPaymentMain {

	public static final String ALLPAYMENTPLANLIST = "allPaymentPlanList";
	/**
	 * Prefix of the HTML id and name of each amount input in getDetailPayment; the cost line oid
	 * is appended, so the field for line "L1" is "currentPaidL1".
	 */
	public static final String PREFIXDETAILAMT = "currentPaid";
	public static final String TEMPDETAILAMOUNT = "tempDetailAmount";

	/**
	 * Names the two detail collections of the payment, separated by a comma, as one string.
	 */
	public String getDetailProperty() {
		return "nonContractPaymentFiles,nonContractPaymentLine";
	}

	/**
	 * Three action codes are handled here as in-place UI events; every other code falls through to
	 * the base controller.
	 */
	public void execAction(MAction action) throws BfpException {
		if ("changeContract".equals(action.getCode())) {
			changeContract();
		} else if ("changeBank".equals(action.getCode())) {
			changeBank();
		} else if ("changeAmount".equals(action.getCode())) {
			changeAmount();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Opens a non-contract cost read-only, taking it from the session when present and otherwise
	 * loading it by the "oid" request parameter.
	 */
	public void viewDetail() throws BfpException {
		initial();
		CompanyVO curcomp = getCompany();
		// Only a NonContractCostVO in "detailData" is reused; any other object there is ignored
		// and the cost is fetched.
		Object obj = getSession().get("detailData");
		NonContractCostVO vo = null;
		if (obj instanceof NonContractCostVO) {
			vo = (NonContractCostVO) obj;
		}
		if (vo == null) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new NonContractCostVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(getParameter("oid"));
			param.setParamType(String.class);
			paramList.add(param);
			vo = (NonContractCostVO) InvokeCtrlService("findByPrimaryKey",
					paramList);
		}
		// Status 0 marks the object as viewed rather than new or edited.
		vo.setOprStatus((short) 0);
		// The cost's own company is enrolled only while the value object is registered; the user's
		// company, saved above, is restored right after.
		enrollCompany(vo.getCompany());
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		setCompany(curcomp);
		MUI mui = getCurrentEditMUI(getMClass());
		// A null action list leaves the detail view without action buttons.
		addInitData("actionList", null);
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
	}

	/**
	 * 保存的时候要判断项目是否一致
	 * 
	 * @param bfpValueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		// The argument is replaced by the payment held in the activity context, so the object that
		// is validated and saved is always the one being edited on screen.
		bfpValueObject = (NonContractPaymentVO) getBfpActivityContext().get(
				"oprValueObject");
		NonContractPaymentVO obj = (NonContractPaymentVO) bfpValueObject;
		Collection<NonContractPaymentLineVO> set = ((NonContractPaymentVO) bfpValueObject)
				.getNonContractPaymentLine();
		// Only the first payment line is checked. Its parent's project must equal the project of
		// the selected cost, or saving stops with an exception. With no lines, no check is done.
		if (bfpValueObject != null && set != null && set.size() > 0) {
			NonContractPaymentLineVO value = set
					.iterator().next();
			if (!value.getParent().getProject().equals(obj
					.getNonContractCost().getProject())) {
				throw new BfpException("非合同费用付款：项目合同不相符");
			}
		}
		return super.save(bfpValueObject);
	}

	/**
	 * 当输入金额时,重新设置金额对应的大写,同时设置费用明细中的记录
	 * 
	 * @throws BfpException
	 */
	public void changeAmount() throws BfpException {
		this.setUiEvent(true);
		// "valueData" is the typed amount and "doid" is the oid of the cost line whose field
		// changed.
		String value = this.getParameter("valueData");
		String oid = this.getParameter("doid");
		NonContractPaymentVO vo = this.getNonContractPayment();
		if (vo == null) {
			return;
		}
		// This reads the payment itself and updates its lines before the reply is built.
		this.putTempAmount(oid, value);
		// The reply is "total^uppercase total". For a total of 150, the part before "^" is "150"
		// and the part after is what ChangeRMB returns for it. If the conversion throws, the part
		// after "^" is empty.
		StringBuffer result = new StringBuffer();
		result.append(vo.getPaymentAmount().toString());
		String tmp = null;
		result.append("^");
		try {
			tmp = ChangeRMB.doChangeRMB(vo.getPaymentAmount().toString());

		} catch (Exception e) {
			e.printStackTrace();
		}
		result.append(tmp == null ? "" : tmp);
		this.addInitData("returnValue", result.toString());
	}

	/**
	 * Sets the typed amount on the one line tied to cost line oid. It pushes the change onto that
	 * cost line and re-sums all lines into the payment total. A value that is not numeric makes
	 * new BigDecimal throw NumberFormatException.
	 */
	private void putTempAmount(String oid, String value) {
		Set<NonContractPaymentLineVO> set = (Set<NonContractPaymentLineVO>) this
				.getNonContractPayment().getNonContractPaymentLine();
		BigDecimal bd = new BigDecimal(0);
		for (NonContractPaymentLineVO line : set) {
			// A line with no amount yet counts as zero when working out the change.
			BigDecimal srcAmount = line.getPaidAmount();
			if (srcAmount == null){
				srcAmount = new BigDecimal(0.0d);
			}
			if (line.getForeign().getOid().equals(oid)) {
				line.setPaidAmount(new BigDecimal(value));
				NonContractCostLineVO nccl = line.getForeign();
				// The matched cost line gets status 2 each time its payment amount is edited.
				nccl.setStatus((short) 2);
				// Only the difference is added to the cost line, so retyping does not double
				// count. A line at 100 changed to 150 adds 50, and a cost line paid 300 becomes
				// 350. Changing 150 back to 100 subtracts 50.
				srcAmount = new BigDecimal(value).subtract(srcAmount);
				nccl.setPaidAmount(nccl.getPaidAmount().add(srcAmount));
			}
			// The total takes every line, not just the edited one, and lines still without an
			// amount add zero.
			bd = bd.add(line.getPaidAmount() != null ? line.getPaidAmount()
					: new BigDecimal(0));
		}
		// The recomputed total and the changed lines are stored back as "oprValueObject" so the
		// next request sees them.
		this.getNonContractPayment().setPaymentAmount(bd);
		this.getBfpActivityContext().put("oprValueObject",
				this.getNonContractPayment());

	}

	/**
	 * 获取返回结果名称
	 * 
	 * @param action
	 *            MAction
	 * @return String
	 */
	public String getExecActionResult(MAction action) {
		// Picking a cost and picking a project both redraw the whole input page. Opening a detail
		// tab picks a result named after the "property" request parameter.
		if (action.getCode().equals("changeContract")) {
			return "mntInput";
		} else if (action.getCode().equals("initialDetail")) {
			return "mntDetailInitial" + this.getParameter("property");
		} else if (action.getCode().equals("changeProject")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 设置查询条件对于没有项目
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {
		// Prepares the lookup dialog opened from a field: it restricts choices to the payment's
		// project. For the cost field, it also keeps only costs not yet fully paid.
		this.setUiEvent(true);
		String component = this.getParameter("component");
		if (component != null) {
			Map params = new HashMap();
			NonContractPaymentVO vo = (NonContractPaymentVO) this
					.getValueObject();
			if (vo == null) {
				vo = (NonContractPaymentVO) this.getCurrentValueObject();
			}
			params.put("project", vo.getProject());
			this.getBfpActivityContext().put("promptParam", params);
			// 如果是合同费用选项卡则需要进行过滤
			if ("nonContractCost".equals(component)) {
				// The subquery sums every payment already made against a cost, with isNull turning
				// "no payments" into 0. A cost of 1000 with 1000 paid is hidden, while one with
				// 600 paid still shows.
				this
						.getBfpActivityContext()
						.put(
								"promptParamCustomWhere",
								" and NonContractCostVO.costAmount > (select isNull(sum(pvo.paymentAmount),0) from NonContractPaymentVO pvo where pvo.nonContractCost = NonContractCostVO.oid)");
			}
		}
		// "true" is returned whether or not a component was given.
		this.addInitData("returnValue", "true");
	}

	/**
	 * 当收款银行改变时,设置收款账号
	 * 
	 * @throws BfpException
	 */
	public void changeBank() throws BfpException {
		// Refreshes the account choices after the bank changes.
		this.setUiEvent(true);
		StringBuffer result = new StringBuffer();
		NonContractPaymentVO vo = this.getNonContractPayment();
		if (vo == null || vo.getBank() == null)
			return;
		// With no bank, or a bank without usable accounts, nothing is put in "returnValue".
		List accounts = this.getBankAccountList(vo.getBank());
		if (accounts == null || accounts.size() <= 0)
			return;
		else {
			// Each account is sent as "value#label" with both parts equal. Options are joined by
			// commas, and the trailing comma is removed below.
			for (int j = 0; j < accounts.size(); j++) {
				result.append((String) accounts.get(j)).append("#").append(
						(String) accounts.get(j)).append(",");
			}
			if (result != null && result.length() > 0) {
				result.deleteCharAt(result.length() - 1);
			}
			// After "^" comes the payment's current account in its string form. For accounts A1
			// and A2 the reply is "A1#A1,A2#A2^" followed by that account.
			result.append("^").append(vo.getBankAccount());
			this.addInitData("returnValue", result.toString());
		}
	}

	/**
	 * Returns the non-blank account numbers of a bank, or null when there are none.
	 */
	private List getBankAccountList(BankVO bankVO) throws BfpException {
		if (bankVO == null)
			return null;
		// A bank not yet marked with "allInfo" is loaded in full by oid, then marked so the loaded
		// object is not fetched again.
		if (bankVO.getAddInfo() == null
				|| bankVO.getAddInfo().get("allInfo") == null) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(new BankVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(bankVO.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			bankVO = (BankVO) InvokeCtrlService("findByPrimaryKey", paramList);
			bankVO.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		if (bankVO.getBankAccount() == null || bankVO.getBankAccount().isEmpty())
			return null;
		// The full account objects are kept in the session under "bankAccounts", while only their
		// number strings are returned.
		this.getSession().put("bankAccounts", bankVO.getBankAccount());
		List result = new ArrayList();
		Iterator it = bankVO.getBankAccount().iterator();
		while (it.hasNext()) {
			BankAccountVO bankAcctVO = (BankAccountVO) it.next();
			// Accounts with a null or all-blank number are skipped.
			if (bankAcctVO.getAccount() == null
					|| bankAcctVO.getAccount().trim().equals(""))
				continue;
			result.add(bankAcctVO.getAccount());
		}
		if (result.size() <= 0)
			return null;
		else
			return result;
	}

	/** *****费用******** */
	private boolean validateNonContractInCollection(
			HashSet<NonContractPaymentLineVO> set, NonContractCostLineVO nccl) {
		boolean no = true;
		for (NonContractPaymentLineVO ncpl : set) {
			no = ncpl.getForeign().equals(nccl);
			if (no)
				break;
		}
		return no;
	}

	public void changeContract() throws BfpException {
		// The screen is rebuilt first. The lines are rebuilt afterwards from the chosen cost, into
		// the same value object the screen reads.
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",
				getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		NonContractPaymentVO vo = this.getNonContractPayment();
		// The total restarts at zero because all lines are recreated with zero amounts.
		vo.setPaymentAmount(new BigDecimal(0.0d));
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
		// With no cost chosen, the screen is redrawn with the zero total and the old lines are
		// left in place.
		if(vo.getNonContractCost()==null){
			return;
		}
		Set hset = (Set) vo.getNonContractCost().getNonContractCostLine();
		Set<NonContractPaymentLineVO> pset = (Set) vo.getNonContractPaymentLine();
		// A non-empty set is replaced by a fresh one, so lines of an earlier cost are dropped. A
		// null set is replaced too. Only an existing empty set is reused.
		if (pset == null || pset.size() > 0) {
			pset = new HashSet<NonContractPaymentLineVO>();
		}
		// One payment line per cost line, linked both to the cost line (foreign) and to this
		// payment (parent), with paid and temp amounts at zero.
		for (Object object : hset) {
			NonContractCostLineVO costValue = (NonContractCostLineVO) object;
			NonContractPaymentLineVO detailValueObject = null;
			detailValueObject = this.createPaymentLineVO();
			detailValueObject.setForeign(costValue);
			detailValueObject.setParent(vo);
			detailValueObject.setPaidAmount(new BigDecimal(0));
			detailValueObject.setTempAmount(new BigDecimal(0));
			pset.add(detailValueObject);
		}
		vo.setNonContractPaymentLine(pset);
		getBfpActivityContext().put("oprValueObject", vo);
	}
	   
	/**
	 * 构造business的VO
	 * @return NonContractPaymentLineVO
	 * @throws BfpException
	 */ 
	protected NonContractPaymentLineVO createPaymentLineVO() throws BfpException
	{
		NonContractPaymentLineVO detailValueObject = null;
		try{
			detailValueObject = (NonContractPaymentLineVO) Class.forName("org.evlaren.contractmanagement.contractpayment.vo.NonContractPaymentLineVO").newInstance();
			BfpValueObjectUtils.initialVO(detailValueObject,this.getServiceInvoker());
			// A nanoTime string serves as the oid so that lines made in one request stay distinct
			// in the HashSet before they are saved.
			detailValueObject.setOid(System.nanoTime()+"");
			detailValueObject.setOprStatus((short) 1);
		} catch (ClassNotFoundException ex) {
			ex.printStackTrace();
		} catch (Exception ex) {
			// Failures are only printed, so the caller can get null or a line without oid and
			// status.
			ex.printStackTrace();
		}
		return detailValueObject;
	}	


	public NonContractPaymentVO getNonContractPayment() {
		return (NonContractPaymentVO) getValueObject();
	}

	/**
	 * 根据非合同款费用计算已付款金额
	 * 
	 * @param oid
	 * @return BigDecimal
	 */
	private BigDecimal getPaidAmountByNonContractOid(String oid) {
		BigDecimal result = new BigDecimal(0);
		ArrayList paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(oid);
		param.setParamType(String.class);
		paramList.add(param);
		try {
			List<NonContractPaymentLineVO> list = (List<NonContractPaymentLineVO>) this
					.InvokeCtrlService("findNonPaymentByNonContractLineOid",
							paramList);
			for (NonContractPaymentLineVO ncpl : list) {
				result = result.add(ncpl.getPaidAmount());
			}
			return result;
		} catch (Exception e) {
			result = new BigDecimal(0);
		}
		return result;
	}

	/**
	 * Builds the HTML of the payment grid. A fixed header table sits above a scrolling body table,
	 * with one row per cost line of the chosen cost.
	 */
	public String getDetailPayment() throws BfpException {
		StringBuffer html = new StringBuffer();
		NonContractPaymentVO vo = this.getNonContractPayment();
		List allPaymentPlanList = new ArrayList();
		List costList = new ArrayList();
		if(vo!=null && vo.getNonContractCost()!=null){
			
			// The payment lines only decide below whether real rows are drawn; the rows themselves
			// come from the cost lines.
			if(vo.getNonContractPaymentLine()!=null ){
				allPaymentPlanList.addAll(vo.getNonContractPaymentLine());
			}
			costList.addAll(vo.getNonContractCost().getNonContractCostLine());
			
		}
		html
				.append("<table width=\"95%\"  border=\"0\" cellspacing=\"0\" cellpadding=\"0\" onkeydown='keyboardHandle(this)'>")
				.append("<tr>")
				.append("<td >")
				.append(
						"<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >")
				.append("<tr>").append(
						"<th width=\"80\" height=\"20\">计划日期</th>").append(
						"<th width=\"60\" height=\"20\">款项类型</th>").append(
						"<th  height=\"20\">款项名称</th>").append(
						"<th width=\"80\" height=\"20\">计划金额</th>").append(
						"<th width=\"80\" height=\"20\">已付款金额</th>").append(
						"<th width=\"120\" height=\"20\">本次付款金额</th>");
		html.append("<th width=\"80\">选择付款</th>");
		html.append("</tr>").append("</table>").append("</td>")
				.append("</tr>").append("<tr>").append("<td>").append(
						"<div style=\"overflow:auto;height:180px;SCROLLBAR-FACE-COLOR:#D2E3F0;SCROLLBAR-SHADOW-COLOR:#F4F8FB;SCROLLBAR-ARROW-COLOR:#30424C;scrollbar-track-color :#D6E8F0;scrollbar-3dlight-color:#29206A;\">")
				.append(
						"<table width=\"100%\" border=\"1\" cellspacing=\"0\" cellpadding=\"0\" bordercolor=\"#FFFFFF\" bordercolorlight=\"#000000\"  >");
		// Real rows need both a chosen cost and at least one payment line. Otherwise five blank
		// rows with bare checkboxes keep the grid's shape.
		if (vo!=null && vo.getNonContractCost()!=null
				&& allPaymentPlanList != null && allPaymentPlanList.size() > 0) {
			for (int i = 0; i < costList.size(); i++) {
				NonContractCostLineVO noncl = (NonContractCostLineVO) costList
						.get(i);

				html
						.append("<tr>")
						.append(
								"<td align=\"center\" width=\"80\"  class=\"aNoLink1\">")
						.append(noncl.getPaymentDate())
						.append("</td>")
						.append(
								"<td align=\"center\" width=\"60\"  class=\"aNoLink1\">")
						.append(
								noncl.getPaymentKind() == null ? "&nbsp;"
										: StringUtils.escapeXMLstr(noncl.getPaymentKind().getName()))
						.append("</td>").append(
								"<td align=\"center\"  class=\"aNoLink1\">")
						.append(
								noncl.getParent().getCostName() == null ? "&nbsp;" : StringUtils.escapeXMLstr(noncl.getParent().getCostName()))
						.append("</td>").append(
								"<td align=\"center\" width=\"80\"  class=\"aNoLink1\">")
						.append(noncl.getPaymentAmount()).append("</td>")
						.append(
								"<td align=\"center\" width=\"80\"  class=\"aNoLink1\">");

				html.append(noncl.getPaidAmount()).append("</td>").append(
						"<td align=\"center\" width=\"120\"  class=\"aNoLink1\">").append(
						"<input type=\"text\" id=\"").append(PREFIXDETAILAMT).append(
						noncl.getOid()).append("\"");
				// The amount already entered on this payment for the cost line, or zero.
				BigDecimal curPaidAmt = this.calculateCurrentPaidAmt(vo, noncl);
				// The hidden lUnpaidAmt field carries plan amount minus amount already paid. For a
				// plan of 1000 with 400 paid it holds 600.
				BigDecimal unPaidAmt = noncl.getPaymentAmount().subtract(
						noncl.getPaidAmount());
				// A fully paid line (unpaid 0, or 0.00 as doubleValue compares numerically) gets a
				// read-only input and a checked, disabled checkbox.
				boolean ispay = unPaidAmt.doubleValue() == 0;
				final String code = this.getAction().getCode();
				// Right after a cost is picked, no entered amount is written into the input.
				if (!"changeContract".equals(code)) {
					html.append("value='").append(curPaidAmt.toString()).append("'");
				}
				if (ispay) {
					html.append(" readonly='true' ");
				}
				html.append(" name=\"").append(PREFIXDETAILAMT).append(
										noncl.getOid()).append(
										"\" maxlength=\"200\" scale=\"2\" onblur=\"setScale(2);\" onfocus=\"setImeMode('Float');\" onkeypress=\"return checkString('Float');\" style=\"text-align:right;width:120px\" class=\"text\" ");
				html.append("value=\"").append("0.00").append(
						"\" onchange=\"detailAmtChanged();\" />").append(
						 "<input type=\"hidden\"  name=\"lUnpaidAmt")
						.append(noncl.getOid()).append("\" value=\"").append(unPaidAmt.toString()).append("\" />").append("</td>");
				// Every row carries its cost line oid three times: in the checkbox id, in the
				// checkbox value of "selectedDetail", and in a hidden "planOID".
				html
						.append(
								"<td width=\"80\" align=\"center\" class=\"aNoLink1\"><input type=\"checkbox\" id=\"select")
						.append(noncl.getOid())
						.append(
								"\" name=\"selectedDetail\" ");
				if (ispay) {
					html.append("disabled='true' checked");
				}
				html
						.append(
								" value=\"")
						.append(noncl.getOid())
						.append(
								"\" onclick='selectDetailAmt();' />")
						.append(
								"<input type=\"hidden\"  name=\"planOID\" value=\""
										+ noncl.getOid() + "\" />").append(
								"</td>");
				html.append("</tr>");
			}
		} else {
			for (int i = 0; i < 5; i++) {
				html
						.append("<tr>")
						.append(
								"<td align=\"left\" width=\"80\">&nbsp;</td>")
						.append(
								"<td align=\"left\" width=\"60\">&nbsp;</td>")
						.append("<td align=\"left\"  >&nbsp;</td>").append(
								"<td align=\"left\" width=\"80\">&nbsp;</td>")
						.append(
								"<td align=\"left\" width=\"80\">&nbsp;</td>")
						.append(
								"<td align=\"left\" width=\"120\">&nbsp;</td>")
						.append(
								"<td align=\"center\" width=\"80\"> <input type=\"checkbox\" name=\"selectedDetail\" /></td>")
						.append(" </tr>");
			}

		}
		html.append("</table>").append("</div>").append("</td>").append(
				"</tr>").append("</table>");
		return html.toString();
	}

	/**
	 * 获取编号对应的明细
	 * 
	 * @param allPaymentPlanList
	 *            List
	 * @param oid
	 *            String
	 * @return NonContractPaymentLineVO
	 */
	private NonContractPaymentLineVO getPaidAmount(List allPaymentPlanList,
			String oid) {
		for (Iterator iterator = allPaymentPlanList.iterator(); iterator
				.hasNext();) {
			Object obj = iterator.next();
			NonContractPaymentLineVO payLine = (NonContractPaymentLineVO) obj;
			if (payLine.getOid().equals(oid))
				return payLine;
		}
		return null;
	}

	/**
	 * Summary text of the chosen cost's total amount followed by ";", or an empty string when no
	 * cost is chosen.
	 */
	public String getNonContractInfo() {
		NonContractPaymentVO vo = this.getNonContractPayment();
		if (vo != null && vo.getNonContractCost() != null) {
			StringBuffer info = new StringBuffer();
			info.append("非合同性费用总额:").append(
					vo.getNonContractCost().getCostAmount());
			info.append(";");
			return info.toString();
		}
		return "";
	}

	/**
	 * 计算当前付款费用
	 * 
	 * @param vo
	 *            NonContractPaymentVO
	 * @param planVO
	 *            NonContractCostLineVO
	 * @return BigDecimal
	 * @throws BfpException
	 */
	private BigDecimal calculateCurrentPaidAmt(NonContractPaymentVO vo,
			NonContractCostLineVO planVO) throws BfpException {
		BigDecimal result = new BigDecimal(0);
		if (vo == null || vo.getNonContractPaymentLine() == null
				|| vo.getNonContractPaymentLine().isEmpty())
			return result;
		Iterator it = vo.getNonContractPaymentLine().iterator();
		while (it.hasNext()) {
			NonContractPaymentLineVO lineVO = (NonContractPaymentLineVO) it
					.next();
			// Lines without a cost line are skipped. If several match, the last one iterated wins.
			// A missing amount reads as zero.
			if (lineVO.getForeign()!=null &&
					lineVO.getForeign().getOid().equals(planVO.getOid())) {
				result = lineVO.getPaidAmount() == null ? new BigDecimal(0)
						: lineVO.getPaidAmount();
			}
		}
		return result;
	}

	/***************************************************************************
	 * 打印相关
	 **************************************************************************/

	/**
	 * 打印模板
	 * 
	 * @throws BfpException
	 */
	public void printModel() throws BfpException {
		// Nothing happens, and no reply is set, when no "modelId" is given or the model is not
		// found.
		String modelId = this.getParameter("modelId");
		if (modelId == null || modelId.length() <= 0) {
			return;
		}
		ArrayList paramList = new ArrayList();
		ServiceParam mclass = new ServiceParam();
		mclass.setParam(new ContractPrtModelVO().getMClassValueObjectCode());
		mclass.setParamType(String.class);
		paramList.add(mclass);
		ServiceParam oid = new ServiceParam();
		oid.setParam(modelId);
		oid.setParamType(String.class);
		paramList.add(oid);
		ContractPrtModelVO cpmvo = null;
		try {
			cpmvo = (ContractPrtModelVO) InvokeCtrlService("findByPrimaryKey",
					paramList);
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		}
		if (cpmvo == null) {
			return;
		}
		// "0" is set before the document is built and streamed; errors in that step surface as
		// exceptions.
		this.addInitData("returnValue", "0");
		this.replaceFileContext(cpmvo);
	}

	/**
	 * 根据要打印的模版将本项目信息替换模版
	 * 
	 * @param cpmvo
	 *            ContractPrtModelVO
	 * @throws BfpException
	 */
	public synchronized void replaceFileContext(ContractPrtModelVO cpmvo)
			throws BfpException {
		// Fills the first attachment of the print model with this payment's data and sends it as a
		// download. It is synchronized, so one instance runs one print at a time.
		Set prtModel = (Set) cpmvo
				.getLine("attachments");
		if (prtModel == null || prtModel.size() == 0) {
			throw new BizException("选定的模版没有上传模版文件");
		}
		AttachmentVO attachment = (AttachmentVO) prtModel.iterator().next();
		// The copy gets a millisecond timestamp in its name, which keeps prints started at
		// different moments apart in the shared temp folder.
		String prtFileFullName = this.getTmpModelPath() + "/model"
				+ System.currentTimeMillis() + ".doc";
		OutputStream os = null;
		RandomAccessFile raf = null;
		try {
			os = new FileOutputStream(prtFileFullName);
			// Copies in 1 KB chunks. flip limits the write to the bytes just read, and clear
			// readies the buffer for the next read.
			ByteBuffer buf = ByteBuffer.allocate(1024);
			raf = new RandomAccessFile(attachment.getRealName(), "r");
			FileChannel fc = raf.getChannel();
			while (fc.read(buf) != -1) {
				buf.flip();
				if (buf.hasArray()) {
					os.write(buf.array(), 0, buf.limit());
				}
				buf.clear();
			}
		} catch (IOException e) {
			// Any copy failure is reported as a business error, and the streams are still closed
			// in the finally block.
			throw new BizException("不能创建模版临时文件....");
		} finally {
			try {
				if (os != null)
					os.close();
				if (raf != null) {
					raf.close();
					raf = null;
				}
			} catch (IOException e) {
			}

		}
		// The keys of this map are the placeholder texts in the document and the values are their
		// replacements.
		Map<String, String> prtParam = this.loadPrtParam();
		WordTool jacob = new WordTool();
		try {
			jacob.open(prtFileFullName);
			for (String key : prtParam.keySet()) {
				// Every occurrence of each placeholder in the selection is replaced.
				jacob.replaceAll(jacob.select(), key, prtParam.get(key));
			}
			NonContractPaymentVO pvo = (NonContractPaymentVO) this.getValueObject();
			if (pvo == null) {
				pvo = (NonContractPaymentVO) this.getCurrentValueObject();
			}
			IBfpValueObject cvo = pvo.getNonContractCost();
			// The audits are those of the cost, not of the payment. Each goes into a newly added
			// row, into the cell at index 0 of the last row, and with no audits one row says none
			// exist.
			List<WfAuditVO> valueObjects = this.getAllAuditInfoListByVO(cvo);
			if (valueObjects != null && valueObjects.size() > 0) {
				for (WfAuditVO wavo : valueObjects) {
					jacob.addRow(1);
					jacob.putTxtToCell(1, jacob.RowsCounts(1), 0, auditText(wavo));
				}
			} else {
				jacob.addRow(1);
				jacob.putTxtToCell(1, jacob.RowsCounts(1), 0, "无审批");
			}
			jacob.save(prtFileFullName);
		} catch (Exception e) {
			throw new BfpException(e.getMessage(), e);
		} finally {
			// Word is closed even when filling fails.
			jacob.quit();

		}
		// The filled file is sent back with a download content type under its generated name. The
		// finally block deletes it after sending, even on failure.
		File prtFile = new File(prtFileFullName);
		try {
			HttpServletResponse response = this.getResponse();
			response.setContentType("application/x-msdownload");
			response.setHeader("Content-Disposition",
					"attachment; filename=" + prtFile.getName());
			ByteBuffer buf = ByteBuffer.allocate(1024);
			raf = new RandomAccessFile(prtFileFullName, "r");
			FileChannel fc = raf.getChannel();
			while (fc.read(buf) != -1) {
				buf.flip();
				if (buf.hasArray()) {
					response.getOutputStream().write(buf.array(), 0, buf.limit());
				}
				buf.clear();
			}
		} catch (Exception ex) {
			throw new BfpException(ex.getMessage(), ex);
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				raf = null;
			}
			prtFile.delete();
			prtFile = null;
		}
	}

	/**
	 * 加载打印参数
	 * 
	 * @return Map
	 * @throws BfpException
	 */
	protected synchronized Map loadPrtParam() throws BfpException {
		// The print definitions are read once per controller object and then reused; a failed read
		// becomes a business error.
		if (property == null) {
			try {
				initPrtProperty();
			} catch (Exception e) {
				throw new BizException("没有找到配置文件");
			}
		}
		// Builds the placeholder map. Each entry of printdefine.properties maps a data name to the
		// placeholder text used in the Word model.
		Map paramMap = new HashMap();
		NonContractPaymentVO pvo = (NonContractPaymentVO) this
				.getValueObject();
		if (pvo == null) {
			pvo = (NonContractPaymentVO) this.getCurrentValueObject();
		}
		NonContractCostVO cvo = pvo.getNonContractCost();
		// Named keys are matched first, each with its own source: the cost's name, handling
		// department, handler and project, and the payment's amount, payment mode, company, bank,
		// account and creation time.
		for (Object propertyName : property.keySet()) {// 遍历打印参数集合
			// Entries with a blank name or blank placeholder are skipped.
			if (propertyName == null
					|| "".equals(propertyName.toString().trim())
					|| property.get(propertyName) == null
					|| "".equals(property.get(propertyName).toString().trim())) {
				continue;
			}
			if ("noncCostName".equals(propertyName)) {
				try {
					// Properties.load reads the file as ISO-8859-1. Re-decoding those bytes as
					// UTF-8 restores placeholders written in UTF-8.
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), cvo
							.getCostName());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("nonpPaymentAmount".equals(propertyName)) {
				try {
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), pvo
							.getPaymentAmount().toString());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("noncHanderDepart".equals(propertyName)) {
				try {
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), cvo
							.getHanderDepart().getName());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("noncHandler".equals(propertyName)) {
				try {
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), cvo
							.getHandler());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("nonpPaymentMode".equals(propertyName)) {
				try {
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), pvo
							.getPaymentMode().getName());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("company".equals(propertyName)) {
				try {
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), pvo
							.getCompany().getName());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("bank".equals(propertyName)) {
				try {
					// Bank, account and creation time fall back to an empty string when absent.
					String name = pvo.getBank() == null ? "" : pvo.getBank()
							.getName();
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), name);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("bankAccount".equals(propertyName)) {
				try {
					String account = pvo.getBankAccount() == null ? "" : pvo
							.getBankAccount().getAccount();
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"),
							account);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("createTime".equals(propertyName)) {
				try {
					String ct = pvo.getCreateTime() == null ? ""
							: HDateTime.format(pvo.getCreateTime(),
									"yyyy-MM-dd HH:mm");
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"), ct);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("prject".equals(propertyName)) {
				try {
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"),
							((ProjectVO) cvo.getProject()).getName());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			if ("audit".equals(propertyName)) {
				try {
					// The cost's audits as the print's table lists them: date, handler, result and opinion.
					StringBuffer audits = new StringBuffer();
					List<WfAuditVO> auditList = this.getAllAuditInfoListByVO(cvo);
					for (int i = 0; auditList != null && i < auditList.size(); i++) {
						// Audits are joined with a full-width semicolon, each formatted by
						// auditText.
						audits.append(i > 0 ? "；" : "").append(auditText(auditList.get(i)));
					}
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"),
							audits.toString());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				continue;
			}
			// Any other key is read through a getter on the payment, named "get" plus the key with
			// its first letter upper-cased. The key "code", for example, calls getCode().
			StringBuilder methodName = new StringBuilder();
			methodName.append("get");
			String propertyStr = propertyName.toString();
			// 如果vo的字段名首字母是小写的
			// 必须把字段名转成大写
			char firstChar = propertyStr.charAt(0); // 获取第一个字母
			// Only an ASCII lowercase first letter is shifted; other first characters are kept as
			// they are.
			if ('a' <= firstChar && firstChar <= 'z') {
				firstChar = (char) (firstChar - ('a' - 'A'));
			}
			methodName.append(firstChar);
			methodName.append(propertyStr, 1, propertyStr.length());
			try {
				Class voClass = ((Object) pvo).getClass();
				Method voMethod = voClass.getMethod(methodName.toString(), null);
				// A blank value prints as "----". A missing getter, a failing call or a null
				// result throws and also ends as "----" in the catch below.
				String value = voMethod.invoke(pvo).toString();
				if (value == null || "".equals(value.trim())) {
					value = "----";
				}
				if (property.get(propertyName) == null
						|| "".equals(property.get(propertyName))) {
					continue;
				}
				paramMap.put(new String(property.get(propertyName).toString()
						.getBytes("iso-8859-1"), "utf-8"), value);
			} catch (Exception e) {
				try {
					paramMap.put(new String(property.get(propertyName)
							.toString().getBytes("iso-8859-1"), "utf-8"),
							"----");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
			// The builder is emptied so the next key starts with an empty name.
			methodName.delete(0, methodName.length());
		}
		return paramMap;
	}

	/**
	 * 属性文件对象
	 */
	protected Properties property = null;

	/**
	 * 初始化打印参数
	 * 
	 * @throws Exception
	 */
	protected void initPrtProperty() throws Exception {
		// Loads when unset or empty. On a read error the field is reset to null so the next call
		// tries again.
		if (property == null || property.isEmpty()) {
			try {
				property = new Properties();
				// The file is looked up on the thread's context class loader, so it must be on the
				// web application's classpath.
				URL settingsUrl = Thread.currentThread().getContextClassLoader()
						.getResource("printdefine.properties");
				InputStream in = settingsUrl.openStream();
				try {
					property.load(in);
				} finally {
					in.close();
				}
			} catch (FileNotFoundException e1) {
				property = null;
				throw new BfpException("没有找到printdefine.properties配置文件");
			} catch (IOException e2) {
				property = null;
				throw new BfpException("装载printdefine.properties文件失败");
			}
		}
	}

	/**
	 * 获取打印模版的临时路径
	 */
	private String getTmpModelPath() {
		HttpServletRequest req = this.getRequest();
		// A "tmpmodel" folder under the web application's real path, created on first use with
		// mkdir, which makes only that last folder.
		String tmppath = req.getSession().getServletContext().getRealPath("")
				+ "\\tmpmodel";
		File tmpdir = new File(tmppath);
		if (!tmpdir.exists()) {
			tmpdir.mkdir();
		}
		tmpdir = null;
		return tmppath;
	}

	/**
	 * One audit of the cost as the print lists it: date, handler, result and opinion.
	 */
	private String auditText(WfAuditVO wavo) {
		StringBuffer value = new StringBuffer();
		String result = null;
		// Result codes 1 to 4 map to fixed labels, and any other code shows as unknown.
		switch (wavo.getResult()) {
		case 1:
			result = "同意";
			break;
		case 2:
			result = "不同意";
			break;
		case 3:
			result = "待处理";
			break;
		case 4:
			result = "同意转向法律顾问";
			break;
		default:
			result = "未知";
		}
		// Fields are separated by two spaces, the date is in yyyy-MM-dd, and a missing opinion
		// leaves the text ending after the result.
		value.append(HDateTime.format(wavo.getVoucherDate(),
				"yyyy-MM-dd")).append("  ").append(
				wavo.getHandler()).append("  ").append(result)
				.append(
						"  "
								+ (wavo.getOpinion() == null ? ""
										: wavo.getOpinion()));
		return value.toString();
	}

	/**
	 * 获取审批信息
	 * 
	 * @param vo
	 *            IBfpValueObject
	 * @return List
	 * @throws BfpException
	 */
	public List getAllAuditInfoListByVO(IBfpValueObject vo) throws BfpException {
		// Returns null for a null object; otherwise the audit service is called for the object on
		// each call.
		if (vo == null)
			return null;
		List allAuditInfoList = null;
		if (allAuditInfoList == null || allAuditInfoList.isEmpty()) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(vo);
			param.setParamType(IBfpValueObject.class);
			paramList.add(param);
			allAuditInfoList = (List) InvokeCtrlService("findAuditByVO",
					paramList);
		}
		return allAuditInfoList;
	}
	
	
	public void changeProject() throws BfpException{
		// Switching project starts a fresh payment that keeps only the chosen project, dropping
		// any cost, lines or amounts entered before.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(project!=null){
			NonContractPaymentVO pvo = (NonContractPaymentVO) bfpObject;
			pvo.setProject(project);
		}
		// The new object is registered and then the screen is rebuilt, as in changeContract, so
		// the form shows the cleared payment.
		this.addInitData("oprValueObject", bfpObject);	
		enrollOprValueObject(bfpObject);	
		MUI mui = getCurrentEditMUI(getMClass());	 
		addInitData("actionList",getCurrentMActionList(mui, null));	
		addInitData("ui", mui);	 	
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		setContinueSave();
	}
}
