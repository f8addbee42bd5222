/*
 * Lists bank ledger lines limited to voucher dates from the first day of the current month. find
 * puts that limit into the activity context as "customWhere", and execAction removes any earlier
 * one before query actions run. getSrcMclassOid looks a line up by oid and returns two values
 * joined by "^".
 */
package org.evlaren.financemanagement.ag_financemanagement.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.GeneralDataMain;

/**
 * 银行流水账台账明细
 */
public class BankCurrAcctBookLineMain extends GeneralDataMain implements IBankCurrAcctBookLineMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		// 针对查询条件
		if ("commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode())
				|| "viewScheme".equals(action.getCode())) {
			// Removes the previous filter before the inherited query action runs.
			getBfpActivityContext().remove("customWhere");
		}
		super.execAction(action);
	}

	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		// Any day of a month yields the 1st of that month, formatted yyyy-MM-dd, as the lower
		// bound on voucherDate.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		String dates = sf.format(cal.getTime());
		String condition = " and BankCurrAcctBookLineVO.voucherDate>='" + dates + "'";
		getBfpActivityContext().put("customWhere", condition);
		return super.find(queryScheme);
	}

	public void getSrcMclassOid() throws BfpException {
		// 获取上层传来的id值
		super.setUiEvent(true);
		String oids = getParameter("oid");
		// The last character of the parameter is dropped, so "123," becomes "123".
		String oid = oids.substring(0, (oids.length() - 1));
		// 以字符串的形式
		String ret = "";
		if (oid != null && !oid.equals("")) {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(oid);
			param.setParamType(String.class);
			paramList.add(param);
			List list = (List) this.InvokeCtrlService("findBankBookLineByOid", paramList);
			if (list != null && list.size() > 0) {
				// The first two elements returned by the service are joined with "^", for example
				// "A" and "B" give "A^B".
				ret = list.get(0) + "^" + list.get(1);
			}
		}
		// The value is an empty string when no oid was given or the service found nothing.
		this.addInitData("returnValue", ret);
	}
}
