/*
 * Backs a voucher screen whose detail lines each point to a reported customer, and builds the data
 * for its detail grid. It creates a query helper on first use that sets permission flags before
 * each list query. The title list and the row maps share the same column codes, so every row key
 * matches a title name. Row building reads the current value object, so a voucher must be loaded
 * first. Several overrides only hand off to the parent.
 */
package org.evlaren.salemangement.channelmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeLineVO;
import org.evlaren.salemangement.channelmanagement.vo.ReportCustomerTakeVO;
import org.evlaren.salemangement.constant.ReportCustomerStatusCon;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class ReportCustomerTakeMain extends PHdVoucherMain implements IReportCustomerTakeMain {
	public String getDetailProperty() {
		return "reportCustomerTakeLine";
	}

	/**
	 * Stays null until the first getQueryMain call, then that one instance is reused.
	 */
	private IBfpQueryMain queryMain = null;

	@Override
	public IBfpQueryMain getQueryMain() {

		if (queryMain == null) {
			queryMain = new BfpQueryMain() {

				@SuppressWarnings("rawtypes")
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {

					// Project permission is switched on and the user and common flags off. This
					// happens on the scheme before the parent runs the query, so the parent's
					// query sees these flags.
					mQueryData.getMQueryScheme().setValue(
							"projectPermission", true);

					mQueryData.getMQueryScheme().setValue("userPermission",
							false);

					mQueryData.getMQueryScheme().setValue("commonPermission",
							false);

					return super.getQueryDataList(mQueryData);
				}

			};
		}

		return queryMain;


	};

	@Override
	public void execAction(MAction action) throws BfpException {

		super.execAction(action);

	}

	@Override
	public String getExecActionResult(MAction action) {

		return super.getExecActionResult(action);

	}

	@Override
	public void create() throws BfpException {

		super.create();

	}

	@Override
	public void showInformation() throws BfpException {

		super.showInformation();

	}

	public List getReportCustomerLineTitle() {

		// The name, code and width arrays are parallel by index. The loop length comes from names,
		// so codes and widths need at least as many entries.
		String[] names = new String[] { "序号", "状态", "客户", "手机", "经纪人", "报备日期", };
		String[] codes = new String[] { "index", "customerStatus", "customerName",
				"mobile", "agent", "reportDate", };
		int[] widths = new int[] { 40, 60, 100, 150, 100, 200, };

		List tableTitleList = new ArrayList();

		for (int i = 0; i < names.length; i++) {

			TableTitle tableTitle = new TableTitle();
			tableTitle.setName(codes[i]);
			tableTitle.setDisplay(names[i]);
			tableTitle.setWidth(widths[i]);

			// None of the current codes contain "amount", so no number format is set today. A code
			// such as "totalAmount" would get the two-decimal grouped format.
			if (codes[i].toLowerCase().contains("amount")) {
				tableTitle.setFormat("###,##0.00");
			}

			tableTitleList.add(tableTitle);

		}

		return tableTitleList;
	}

	public List getReportCustomerLineList() {

		String[] codes = new String[] { "customerStatus", "customerName", "mobile",
				"agent", "reportDate" };

		// Each entry is the property path on the reported customer for the row key at the same
		// index in codes. For example, key "agent" reads "agent.name".
		String[] vcodes = new String[] { "customerStatus", "name", "mobile", "agent.name",
				"reportTime" };

		List datas = new ArrayList();
		ReportCustomerTakeVO voucher = (ReportCustomerTakeVO) getValueObject();
		Collection lines = voucher.getReportCustomerTakeLine();

		Map data = null;
		int index = 1;

		for (Iterator iterator = lines.iterator(); iterator.hasNext();) {

			ReportCustomerTakeLineVO line = (ReportCustomerTakeLineVO) iterator
					.next();

			data = new HashMap();
			// Numbering starts at 1 and fills the "index" title column.
			data.put("index", index++);

			for (int i = 0; i < codes.length; i++) {

				data.put(codes[i], getProperty(vcodes[i], line.getReportCustomer()));

				// The raw status is turned into text and parsed as a Short. Its display name then
				// replaces the raw value stored just above.
				if ("customerStatus".equals(codes[i])) {
					data.put("customerStatus", ReportCustomerStatusCon
							.getName(Short.valueOf(getProperty(vcodes[i],
									line.getReportCustomer()) + "")));
				}
			}

			datas.add(data);

		}

		return datas;
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject postData,
			Collection datas, Page page, String property,
			MActivity curActivity) throws BfpException {

		return super.getJqGridJsonData(postData, datas, page, property,
				curActivity);

	}

	@Override
	protected List findByHQL(String hql, Object[] args) throws BfpException {
		return super.findByHQL(hql, args);
	}

}
