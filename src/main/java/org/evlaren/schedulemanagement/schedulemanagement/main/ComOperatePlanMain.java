/*
 * Handles plan vouchers with attachments and one detail collection, "comOperatePlanLine". Listing
 * shows only plans starting in the current year or later, and new plans default to the current
 * year. Saving first gathers every validation failure into one combined exception and only then
 * calls the parent save.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ComOperatePlanVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class ComOperatePlanMain extends VoucherWithAttachmentMain implements
		IComOperatePlanMain {

	public String getDetailProperty() {
		return "comOperatePlanLine";
	}

	@Override
	public void execAction(MAction ma) throws BfpException {
		super.execAction(ma);
	}

	/**
	 * The "showInformation" action renders the "information" result, and every other action keeps
	 * the parent's mapping.
	 */
	public String getExecActionResult(MAction myAction) {
		if ("showInformation".equals(myAction.getCode())) {
			return "information";
		}
		return super.getExecActionResult(myAction);
	}


	@Override
	public List find(MQueryScheme mqs) throws BfpException {
		// Date.getYear counts from 1900, so adding 1900 gives the calendar year. The parent query
		// reads the extra where clause and hides plans whose beginYear is earlier.
		Date date = new Date();
		int year=date.getYear()+1900;
		this.getBfpActivityContext().put("promptParamCustomWhere", " and ComOperatePlanVO.beginYear>="+year);
		return super.find(mqs);
	}

	public IBfpValueObject save(IBfpValueObject ivo) throws BfpException {
		ComOperatePlanVO vo = (ComOperatePlanVO) ivo;
		List bfpExceptionList = new ArrayList();
		// Failures are collected rather than thrown one by one, so a single save reports all of
		// them together.
		if (vo.getName() == null) {
			bfpExceptionList.add(new BfpException("\u516c\u53f8\u53d1\u5c55\u76ee\u6807\uff1a\u89c4\u5212\u540d\u79f0\u5fc5\u987b\u5f55\u5165"));
		}
		if (vo.getBeginYear() < 1900) {
			bfpExceptionList.add(new BfpException("\u516c\u53f8\u53d1\u5c55\u76ee\u6807\uff1a\u89c4\u5212\u5e74\u5ea6\u5fc5\u987b\u5927\u4e8e\u7b49\u4e8e1900"));
		}
		if (exists(vo.getOid(), vo.getCompany().getOid(), vo.getBeginYear())) {
			bfpExceptionList.add(new BfpException( "\u8be5"
					+ vo.getCompany().getName() + vo.getBeginYear()
					+ "\u7684\u516c\u53f8\u53d1\u5c55\u76ee\u6807\u5df2\u5b58\u5728\uff0c\u8bf7\u6838\u5b9e\u3002"));
		}

		if (bfpExceptionList.size() > 0) {
			throw this.getBfpException(bfpExceptionList);
		}
		return super.save(ivo);
	}

	public IBfpValueObject tempSave(IBfpValueObject ivo) throws BfpException {
		ComOperatePlanVO vo = (ComOperatePlanVO) ivo;
		return super.tempSave(ivo);
	}

	/**
	 * Builds "JYJH" + company code + current year + a two-digit sequence. It asks the service for
	 * plans matching that prefix, reads the last two characters of each voucher ID as a number,
	 * and uses the largest plus one. IDs ending 03 and 07 give 08, no matches give 01, and 99
	 * gives the three-digit 100. If the service call fails, the bare prefix is returned.
	 */
	private String getCode() {
		String code = "JYJH" + this.getCompany().getCode()
				+ (new Date().getYear() + 1900);

		List param = new ArrayList();

		ServiceParam sp1 = new ServiceParam();
		sp1.setParamType(String.class);
		sp1.setParam(code);
		param.add(sp1);
		try {
			List vos = (List) this.getServiceInvoker().servcieInvoker(
					"ComOperatePlan", "comOperatePlanGetAll", param);
			ComOperatePlanVO vo = null;
			int max = 0;
			int temp = -1;
			for (int i = 0; vos != null && i < vos.size(); i++) {
				vo = (ComOperatePlanVO) vos.get(i);
				temp = Integer.parseInt((vo.getVoucherID().substring(vo
						.getVoucherID().length() - 2)));
				if (temp > max) {
					max = temp;
				}
			}
			max++;
			if (max < 10) {
				code += "0" + max;
			} else {
				code += max;
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}

		return code;
	}

	/**
	 * Parameters are passed in the order oid, company oid, year, with matching declared types. A
	 * non-empty result means a matching plan exists; a null or empty result means it does not.
	 */
	public boolean exists(String oid, String comp, int year) throws BfpException {
		List param = new ArrayList();

		ServiceParam sp1 = new ServiceParam();
		sp1.setParam(oid);
		sp1.setParamType(String.class);
		param.add(sp1);
		ServiceParam sp2 = new ServiceParam();
		sp2.setParam(comp);
		sp2.setParamType(String.class);
		param.add(sp2);
		ServiceParam sp3 = new ServiceParam();
		sp3.setParam(year);
		sp3.setParamType(int.class);
		param.add(sp3);
		List vos = (List) this.getServiceInvoker().servcieInvoker(
				"ComOperatePlan", "comOperatePlanExists", param);
		if (vos != null && vos.size() > 0) {
			return true;
		}

		return false;
	}

	/**
	 * Returns null for a null or empty collection. Otherwise it joins the messages, with double
	 * quotes turned into single quotes, into one BizException, and joins the remarks the same way.
	 * Each entry is followed by the two characters backslash and n.
	 */
	protected BfpException getBfpException(Collection bfpExceptions)
			throws BfpException {
		if (bfpExceptions == null || bfpExceptions.isEmpty()) {
			return null;
		} else {
			String msg = "";
			String remark = "";
			for (Iterator iterator = bfpExceptions.iterator(); iterator
					.hasNext();) {
				BfpException be = (BfpException) iterator.next();
				msg += be.getMessage().replaceAll("\"", "'") + "\\n";
				remark += be.getRemark() + "\\n";
			}
			// drop the trailing "\n" separator
			BizException bfpException = new BizException(msg.substring(0, msg
					.length() - 2));
			bfpException.setRemark(remark);
			return bfpException;
		}
	}
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ComOperatePlanVO vo = (ComOperatePlanVO)super.createNewValueObject();
		// Defaulting to the current year keeps a new plan inside the listing filter and above the
		// 1900 minimum checked on save.
		int year=(new Date().getYear() + 1900);

		vo.setBeginYear(year);
		return vo;
		}
}
