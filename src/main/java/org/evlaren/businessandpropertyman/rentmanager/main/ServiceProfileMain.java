/*
 * Serves a service-profile report page on top of ReportJqMain: it defines the filter conditions,
 * the grid columns and the jqGrid settings, and fetches data from two control services. initial
 * copies the companyCond and projectCond request parameters into the activity context, and
 * getConditionList reads them back as default values, so initial must run before the conditions
 * are built. search takes the chosen company and project from the query data stored in the
 * context, calls findServiceProfile and publishes the reply as JSON under returnValue.
 * queryDataList instead reads its filters from request parameters, calls findServiceProfileNum
 * with paging values and feeds the returned total back into the pager.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class ServiceProfileMain extends ReportJqMain {

	@Override
	public String getExecActionResult(MAction action) {
		// Only the action code changeServiceNum gets its own result name; every other code falls
		// back to the base class result.
		if ("changeServiceNum".equals(action.getCode())) {
			return "changeServiceNum";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * Always returns 100, whatever the request holds.
	 */
	public int getPageSize() {
		return 100;
	}

	@Override
	public void initial() throws BfpException {
		// The base initialisation runs first; a missing parameter is stored as whatever
		// getParameter returns, and getConditionList treats null or empty as no override.
		super.initial();
		this.getBfpActivityContext().put("companyCond",
				this.getParameter("companyCond"));
		this.getBfpActivityContext().put("projectCond",
				this.getParameter("projectCond"));
	}

	/**
	 * Returns two conditions in the order company, then project. Company defaults to the current
	 * company's oid, but a non-empty companyCond replaces it, e.g. companyCond "C1" makes "C1" the
	 * default; project has no default unless projectCond is non-empty.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		

		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		// The company picker submits the oid while showing the name; the project picker below
		// submits the code instead, so the two values passed on later are of different kinds.
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		String companyCond = (String)this.getBfpActivityContext().get("companyCond");
		if (StringUtils.isNotEmpty(companyCond)) {
			condition.setDefalutValue(companyCond);
		}
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		String projectCond = (String)this.getBfpActivityContext().get("projectCond");
		if (StringUtils.isNotEmpty(projectCond)) {
			condition.setDefalutValue(projectCond);
		}
		conditionList.add(condition);
		return conditionList;
	}

	@Override
	public void search() throws BfpException {
		// Any exception from the base search is passed on to the caller, so the service call below
		// runs only after a successful base search.
		try {
			super.search();
		} catch (BfpException e) {
			throw e;
		}
		// A missing property parameter becomes "", so the context key looked up is then just
		// "queryDataList_".
		String property = this.getParameter("property") == null ? "" : this
				.getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) this
				.getBfpActivityContext().get("queryDataList_" + property);
		String project = null;
		String company = null;
		// Only entries with a non-null, non-empty value count, and a later entry for the same
		// property overwrites an earlier one; with no list or no such entries, both filters reach
		// the service as null.
		if (queryDataList != null) {
			for (ReportQueryData qd : queryDataList) {
				if (qd.getQueryValue() != null
						&& !"".equals(qd.getQueryValue())) {
					if ("company".equals(qd.getProperty())) {
						company = (String) qd.getQueryValue();
					} else if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					}
				}
			}
		}
		// 调用服务
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		// The service takes company first, then project, so the order of the list above must
		// match.
		Map rs = (Map) this.InvokeCtrlService("findServiceProfile", paramList);
		// A null reply is swapped for an empty map so that JSON is still produced for returnValue
		// instead of serializing null.
		rs = rs==null?new LinkedHashMap():rs;
		this.addInitData("returnValue", Jacksons.toJson(rs));
	}

	/**
	 * List order sets the grid column order; oid and propertyOwner are given width 0 while still
	 * being part of the model.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("oid");
		tt.setName("oid");
		tt.setWidth(0);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("服务状态");
		tt.setName("serviceStatus");
		tt.setWidth(80);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("房屋");
		tt.setName("roomName");
		tt.setWidth(150);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("客户");
		tt.setName("customerName");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("联系电话");
		tt.setName("linkTel");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("权益人");
		tt.setName("propertyOwner");
		tt.setWidth(0);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setWidth(80);
		tt.setAlign("center");
		// Date columns use the yyyy-MM-dd pattern; the amount column below uses the
		// DecimalFormat-style pattern ##,###.00, under which 1234567.5 reads 1,234,567.50.
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("付款方式");
		tt.setName("payment");
		tt.setWidth(120);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("协议总价");
		tt.setName("agreementAmount");
		tt.setWidth(100);
		tt.setFormat("##,###.00");
		tt.setAlign("right");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("网签日期");
		tt.setName("netSignDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备案日期");
		tt.setName("recordHandleDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备案进度");
		tt.setName("recordHandleSchedule");
		tt.setWidth(100);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("备案编码");
		tt.setName("recordNo");
		tt.setWidth(100);
		tt.setAlign("left");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款日期");
		tt.setName("loanHandleDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("商业贷款进度");
		tt.setName("loanHandleSchedule");
		tt.setWidth(120);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款日期");
		tt.setName("fundHandleDate");
		tt.setWidth(95);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("公积金贷款进度");
		tt.setName("fundHandleSchedule");
		tt.setWidth(120);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预告登记日期");
		tt.setName("noticeHandleDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("预告登记进度");
		tt.setName("noticeHandleSchedule");
		tt.setWidth(120);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("入住日期");
		tt.setName("checkInHandleDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("入住进度");
		tt.setName("checkInHandleSchedule");
		tt.setWidth(120);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("产权办理日期");
		tt.setName("propertyHandleDate");
		tt.setWidth(80);
		tt.setAlign("center");
		tt.setFormat("yyyy-MM-dd");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("产权办理进度");
		tt.setName("propertyHandleSchedule");
		tt.setWidth(120);
		tt.setAlign("center");
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("置业顾问");
		tt.setName("saler");
		tt.setWidth(80);
		tt.setAlign("center");
		list.add(tt);

		return list;
	}

	public void changeServiceNum() {
		
	}

	
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		
		String str = this.getParameter("value");
		if (str == null || "".equals(str))
			str = "";
		
		// These filters come straight from request parameters, not from the queryDataList
		// argument; an absent parameter is passed on as null.
		String company = this.getParameter("company");
		String project = this.getParameter("project");
		String type = this.getParameter("type");
		String sch = this.getParameter("sch");
		
		Page page = this.getPager();
		//获取页码
		if(!StringUtils.isEmpty(this.getParameter("currentPage"))){
			// The page number is applied before the service call, so the call below receives
			// the requested page.
			page.setCurrentPage(Integer.parseInt(this.getParameter("currentPage")));
		}
		// The service expects company, project, type, sch, page size and current page in this
		// order, the last two as int.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company, String.class));
		paramList.add(new ServiceParam(project, String.class));
		paramList.add(new ServiceParam(type, String.class));
		paramList.add(new ServiceParam(sch, String.class));
		paramList.add(new ServiceParam(page.getPageSize(), int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
		Map rs = (Map) this.InvokeCtrlService("findServiceProfileNum", paramList);
		
		//处理分页，获取总记录数
		int totalNumber = rs == null||rs.get("totalNumber") == null? 0 : ((Integer)rs.get("totalNumber")).intValue();
		// A null reply or a missing totalNumber counts as zero records, and autoCalculate then
		// recomputes the pager from that total; a non-Integer totalNumber would fail the cast.
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		// The rows entry is returned as it stands, and null is returned when the service gave no
		// reply.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base settings are kept and then footer, multiselect and rownumbers are overwritten,
		// so these three values hold whatever the base model set.
		JSONObject setting = super.getJqGridModel(params);
		setting.put("footer", false);
		setting.put("multiselect", false);
		setting.put("rownumbers", true);
		return setting;
	}
}
//end ServiceProfileMain.java
