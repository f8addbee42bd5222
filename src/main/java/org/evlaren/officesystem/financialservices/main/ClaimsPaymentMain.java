/*
 * Drives the payment screen for expense claims. modify loads a claim through the "update" control
 * service, fills in derived amounts and the current date, and renders its attachments as HTML
 * links. save stores the claim and then calls payments, which sets reimbursement state 3 and sends
 * the claim to the "payments" control service. Because state 3 means paid, IDshow and modify both
 * refuse a claim in that state.
 */
package org.evlaren.officesystem.financialservices.main;

import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IAttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.officesystem.financialservices.vo.ClaimsVO;
import org.evlaren.officesystem.financialservices.vo.SingleBorrowerVO;

public class ClaimsPaymentMain extends ClaimsMain implements
		IClaimsPaymentMain {

	/**
	 * Sets the current claim to reimbursement state 3, the value that IDshow and modify reject. It
	 * zeroes the loan balance of the current value object, passes the claim typed as ClaimsVO to
	 * the "payments" control service, and reinitialises the screen.
	 */
	public void payments() throws BfpException {
		ClaimsVO dims = (ClaimsVO)getCurrentValueObject();
		dims.setReimbursementState((short)3);
	    ClaimsVO dim = (ClaimsVO)getCurrentValueObject();
		BigDecimal bd = new BigDecimal(0);
		
		dim.setLoanBalance(bd);
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(dims);
		param.setParamType(ClaimsVO.class);
		paramList.add(param);
		InvokeCtrlService("payments", paramList);
		initial();
	}
	public String getDetailProperty() {
		return "claimsLine,travelDetails,otherDetails";
	}
	/**
	 * Maps action codes to result names. The detail actions append the request's "property"
	 * parameter, so createDetail with property "travelDetails" yields
	 * "mntDetailInputtravelDetails". Unmatched codes go to the parent.
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("payments"))
			return "mainInitial";
		else if(action.getCode().equals("initialDetail"))
			return "mntDetailInitial"+getParameter("property");	
		else if (action.getCode().equals("createDetail"))
			return "mntDetailInput"+getParameter("property");
		else if (action.getCode().equals("modifyDetail"))
			return "mntDetailInput"+getParameter("property");
		else if (action.getCode().equals("removeDetail"))
			return "mntDetailInitial"+getParameter("property");
		return super.getExecActionResult(action);
	}

	/**
	 * UI check made before acting on a claim. With no current claim it returns without setting a
	 * value. A paid claim (state 3) throws, and any other claim sets returnValue to "true".
	 */
	public void IDshow() throws Exception{
		setUiEvent(true);
		ClaimsVO sbv = (ClaimsVO)getCurrentValueObject();
		if(sbv == null)
			return;
		if(sbv.getReimbursementState() == 3){
				throw new BfpException("该申请已支付。");
		}else
		    addInitData("returnValue", "true");
	}
	/**
	 * Returns fact amount minus refund amount as a double; 500 fact and 200 refund give 300.
	 */
	public void up() throws Exception {
		setUiEvent(true);
		ClaimsVO dim = (ClaimsVO)getValueObject();
		double rea = dim.getRefundAmount().doubleValue();
		double dou = dim.getFactAmount().doubleValue();
		double result = dou - rea;
		addInitData("returnValue", result);
	}
	/**
	 * Recomputes the linked borrower record's amount spent as loan balance minus repayment, so 800
	 * minus 300 gives 500, then returns the whole claim.
	 */
	public void jisu() throws Exception{
		ClaimsVO claim = (ClaimsVO)getValueObject();
		SingleBorrowerVO sbvo = claim.getSingleBorrowerId();
		sbvo.setAmountSpent(sbvo.getLoanBalance().subtract(sbvo.getRepayment()));
		claim.setSingleBorrowerId(sbvo);
		addInitData("returnValue", claim);
	}
	public void modify() throws BfpException {
		ClaimsVO singleb = (ClaimsVO)getCurrentValueObject();
		if(singleb == null)
			return;
		else if (singleb.getReimbursementState()==3)
			throw new BfpException("该申请已支付。");
		System.currentTimeMillis();
		// 取得最新的主值对象
		if(getMActivity().isInProcess())
			singleb = (ClaimsVO)getRelationMain().getCurrVOWithWF(singleb);
		// 初始化详值对象
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		param.setParam(singleb);
		param.setParamType(IBfpValueObject.class);
		paramList.add(param);
		// The service result replaces the local claim, so all later setters act on the reloaded
		// object.
		singleb = (ClaimsVO)InvokeCtrlService("update", paramList);
		singleb.getAddInfo().put("allInfo", Boolean.TRUE);
		beforeModify(singleb);
		singleb.setOprStatus((short)2);
		enrollCompany(singleb.getCompany());
		enrollComponentStatus("model.oprValueObject.company", true, true);
		enrollOprValueObject(singleb);
		// Null totals become zero first so the subtraction cannot fail. With a total occurrence of
		// 1200 and a loan balance of 1000, the fact amount becomes 200.
		if(singleb.getLoanBalance() == null)
			singleb.setLoanBalance(BigDecimal.ZERO);
		if(singleb.getTotalOccurrence() == null)
			singleb.setTotalOccurrence(BigDecimal.ZERO);
		BigDecimal num = singleb.getTotalOccurrence().subtract(singleb.getLoanBalance());
		singleb.setFactAmount(num);
		singleb.setRefundAmount(singleb.getLoanAmount());
		singleb.setVoucherDate(new Date(System.currentTimeMillis()));
		addInitData("oprValueObject", singleb);
		
		afterModify(singleb);
		initAttachs();

	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		IBfpValueObject ibf = super.save(bfpValueObject);
		// payments runs only if the parent save returns without throwing. The parent's saved
		// object is what gets returned.
		payments();
		return ibf;
	}
	
	/**
	 * 附件的初始化 先查询数据库关联上相应的附件信息，然后给出相应的HTML <br>
	 * 给initdata添加一个attachments的key，值是附件相应的html,组成方式如下
	 * <a name='F800022416154038403384489384445' style='cursor:hand;'
	 * onmousemove="this.style.color='#F36523';"
	 * onmouseout="this.style.color='#073768';"
	 * onclick="attachment_review('F800022416154038403384489384445');"
	 * >example005.jpg</a><br/>
	 * 
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	private void initAttachs() throws BfpException {
		/*
		 * 如果有附件 则要取出附件并显示
		 */
		StringBuffer attachmentHTML = new StringBuffer();
		// Reads the attachments collection by property name from the current value object. A
		// missing or empty collection still publishes an empty buffer under "attachments". Each
		// oid names its link and is passed to attachment_review, while each file name is escaped.
		Collection attachments = (Collection) BfpBeanUtils
				.getValueByProperty(getCurrentValueObject(), "attachments");
		if (attachments != null && attachments.size() > 0) {
			Iterator it = attachments.iterator();
			IAttachmentVO attachmentVO;
			while (it.hasNext()) {
				attachmentVO = (IAttachmentVO) it.next();
				attachmentHTML
						.append("<a name='")
						.append(attachmentVO.getOid())
						.append(
								"' style='cursor:hand;' onmousemove=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\"")
						.append(" onclick=\"attachment_review('").append(
								attachmentVO.getOid()).append("');\" >").append(
								escapeHtml(attachmentVO.getFileName())).append("</a><br>");
			}
		}
		addInitData("attachments", attachmentHTML);
	}

	/**
	 * Escapes the five HTML-special characters, so a<b becomes a&lt;b. A null input becomes the
	 * text "null" through String.valueOf.
	 */
	private static String escapeHtml(String text) {
		String s = String.valueOf(text);
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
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
}
