/*
 * Extends a header-voucher list with cumulative payment figures per contract. getTableTitle
 * appends four amount columns named "addInfo.*" after the base titles. After the base grid JSON is
 * built, getJqGridJsonData runs one SQL query per row, keyed by the row's oid, and adds the
 * charge, applied and actually paid totals under matching keys. getBaseActions and
 * getDetailProperty adjust the base voucher's actions and detail paths.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class ContractPayByConMain extends PHdVoucherMain implements
		IContractPayByConMain {

	/**
	 * Comma-separated detail property paths; a dotted entry such as
	 * subjectLine.contractProductAssignLine names a line nested under another.
	 */
	public String getDetailProperty() {
		return "contractFiles,contractPaymentItems,estimateAlterLine,inquiryPricePurchasingLine,subjectLine,contractProductLine,subjectLine.contractProductAssignLine";
	}

	@Override
	protected List getBaseActions(MUI mUI, String editStatus) {
		// With no UI metadata, only the create and showInfo actions are offered.
		if (mUI == null) {
			return CollectionUtils.list(new Object[] {
					"contractpayment_create", "showInfo" });
		} else {
			return super.getBaseActions(mUI, editStatus);
		}
	}

	@Override
	protected List getTableTitle(MQueryScheme scheme) throws BfpException {
		List list = super.getTableTitle(scheme);

		ReportQueryTitle t = null;

		t = new ReportQueryTitle();
		t.setDisplay("累计扣款金额");
		t.setName("addInfo.chargeAmount");
		// Two fixed decimals with thousands grouping, so 1234567.5 shows as 1,234,567.50; column
		// names must match the keys that getJqGridJsonData adds.
		t.setFormat("##,###.00");
		t.setWidth(95);
		list.add(t);

		t = new ReportQueryTitle();
		t.setDisplay("合同应付金额");
		t.setName("addInfo.dd");
		t.setFormat("##,###.00");
		t.setWidth(95);
		list.add(t);

		t = new ReportQueryTitle();
		t.setDisplay("累计申请金额");
		t.setName("addInfo.payAmount");
		t.setFormat("##,###.00");
		t.setWidth(95);
		list.add(t);

		t = new ReportQueryTitle();
		t.setDisplay("累计实付金额");
		t.setName("addInfo.finAmount");
		t.setFormat("##,###.00");
		t.setWidth(100);
		list.add(t);

		return list;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject reportType,
			Collection datas, Page page) throws BfpException {

		JSONObject jobRs = super.getJqGridJsonData(reportType, datas, page);

		JSONArray ja = (JSONArray) jobRs.get("rows");
		// No rows means no per-row queries, and the base result is returned as it is.
		if (ja == null || ja.isEmpty()) {
			return jobRs;
		}

		JSONObject parent = null;
		String sql;
		List rs;
		BigDecimal chargeAmount, payAmount, finAmount;
		Map map;
		for (int i = 0; i < ja.size(); i++) {
			parent = (JSONObject) ja.get(i);

			// Doubling single quotes keeps the oid inside the quoted SQL literals, so a'b becomes
			// a''b.
			String oid = quoteLiteral((String) parent.get("oid"));

			// Three scalar subqueries: charges with status 3; payment plan amounts with status 2
			// or 3; and payments from finance pay lines whose header has status 2 or 3 and whose
			// book entry points to a status-3 plan of this contract. isnull turns an empty sum
			// into 0.00.
			sql = new StringBuilder(
					" select   chargeAmount=(select isnull(sum(FCHARGEMONEY),0.00)  from tContractCharge where FCONTRACT='")
					.append(oid)
					.append("' and fstatus in (3)),")
					.append(" payAmount=(select isnull(sum(con.fpaymentPlanOAmount),0.00)  from TCONTRACTPAYMENTPLANV con where FCONTRACT='")
					.append(oid)
					.append("' and con.fStatus in (2,3)),")
					.append(" finAmount=(select  isnull(sum(FnowPayment),0.00)  from TFinancePayMakeLine line left join TFinancePayMake make on make.fOid=line.fParent ")
					.append(" where make.fStatus in (2,3) and line.fBookOid in ( ")
					.append(" select foid from TSERVICECOMEGOBOOK book where fmclassNameOid in (select FOID from TCONTRACTPAYMENTPLANV where FCONTRACT='")
					.append(oid)
					.append("' and FSTATUS=3)")
					.append(" ))").toString();
			rs = this.findBySQLMap(sql);
			// Only the first result row is read; an empty result leaves the row without these
			// keys.
			if (CollectionUtils.isNotEmpty(rs)) {
				map = (Map) rs.get(0);

				// A null column counts as zero.
				chargeAmount = (BigDecimal) (map.get("chargeAmount") == null ? BigDecimal.ZERO
						: map.get("chargeAmount"));
				payAmount = (BigDecimal) (map.get("payAmount") == null ? BigDecimal.ZERO
						: map.get("payAmount"));
				finAmount = (BigDecimal) (map.get("finAmount") == null ? BigDecimal.ZERO
						: map.get("finAmount"));

				// json-lib accumulate sets the key when it is absent and turns an existing value
				// into an array when it is present.
				parent.accumulate("addInfo.chargeAmount", chargeAmount);
				parent.accumulate("addInfo.payAmount", payAmount);
				parent.accumulate("addInfo.finAmount", finAmount);
			}
		}
		return jobRs;
	}

	/**
	 * Returns null for null, otherwise the value with each single quote doubled.
	 */
	private static String quoteLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
}
