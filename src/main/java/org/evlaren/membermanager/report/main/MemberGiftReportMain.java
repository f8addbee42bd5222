/*
 * Produces the member gift report as a jqGrid table whose columns depend on the data. After a
 * hidden oid column and the project name, one column is added for each gift row read from
 * TMemberGift, followed by a 合计 column. Rows come from the findMemberGiftReport control service,
 * filtered by company and a voucher date range that defaults to the last month. The grid shows 100
 * rows per page with row numbers and a footer.
 */
package org.evlaren.membermanager.report.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;

public class MemberGiftReportMain extends ReportJqMain{
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition=null;
		condition= new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable company = new RelativeVariable();
		company.setCombox(true);
		company.setQuerySchema("CompanyPrompt");
		company.setDisplayProperty("name");
		company.setHiddenProperty("oid");
		condition.setRelativeComp(company);
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition= new ReportCondition();
		condition.setProperty("voucherDate_GTE");
		condition.setLabel("统计日期");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// now is taken before the calendar is moved back, so it still holds today's date for the
		// end default.
		String now = sdf.format(c.getTime());
		// start defaults to one month ago
		c.add(Calendar.MONTH, -1);
		// Calendar clamps the day when stepping back a month, so on the 31st of March the start
		// default is the last day of February.
		condition.setDefalutValue(sdf.format(c.getTime()));
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition= new ReportCondition();
		condition.setProperty("voucherDate_LTE");
		condition.setLabel("至");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(now);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		return conditionList;
	}

	@Override
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		List gifts = new ArrayList();
		try {
			// Only gifts with fstatus 3 become columns, ordered by fcode from highest to lowest.
			// Each column's name is the gift's oid, so the service rows must carry their amounts
			// under those oid keys.
			gifts = findBySQLMap("select foid oid,fname name from TMemberGift where fstatus=3 order by fcode desc");
		} catch (BfpException e) {
			// getTableTitle declares no checked exception, so the query error is rethrown as a
			// RuntimeException that keeps the message and the cause.
			throw new RuntimeException(e.getMessage(), e);
		}
		// When no gifts match, the table has only the oid, project and 合计 columns.
		for(int i=0;i<gifts.size();i++) {
			Map gift = (Map)gifts.get(i);
			tt = new ReportQueryTitle();
			tt.setDisplay((String)gift.get("name"));
			tt.setName((String)gift.get("oid"));
			tt.setWidth(100);
			tt.setFormat("##,###.00");
			list.add(tt);
		}
		tt = new ReportQueryTitle();
		tt.setDisplay("合计");
		tt.setName("sum");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		list.add(tt);
		
		return list;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map ps = toParameterMap(queryDataList);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(ps,Map.class));
		List rs = (List)InvokeCtrlService("findMemberGiftReport", paramList);
		return rs;
	}

	@Override
	public int getPageSize() {
		return 100;
	}
	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params)
			throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		// These three settings are added on top of the base model returned by super.
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}

}
