/*
 * Builds a paged design-defect detail report on the jqGrid report base. getConditionList declares
 * three filters: project (multi-select), design profession and design phase. getTableTitle
 * declares the grid columns. queryDataList reads the submitted filter values by the same property
 * names, quotes the project values, and calls the control service "findProjectDesignDefectAccount"
 * with the filters, page size and current page. It then stores the returned total on the pager and
 * hands back the returned rows. changeCompany swaps the report's company for one chosen from the
 * "company" list in the activity context's initial data.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.utils.Page;

/**
 * 设计缺陷明细表
 *
 */
public class ProjectDesignDefectAccountMain extends ReportJqMain {

	/**
	 * Acts only when a non-empty "company" parameter is given and initialData exists. It sets
	 * returnValue to true only when a company with that oid is found; otherwise nothing is added
	 * and the current company stays.
	 */
	@Override
	public void changeCompany() throws BfpException {
        this.setUiEvent(true);
        String companyoid = this.getParameter("company");
        if(!StringUtils.isEmpty(companyoid)){
        	Map initialdata = (Map) this.getBfpActivityContext().get(
					"initialData");
			if (initialdata != null) {
				List list = (List) initialdata.get("company");
				// Backslashes are doubled before quotes are escaped so that the quoted oid literal
				// inside the match expression stays intact, e.g. a'b becomes a\'b. In the reverse
				// order, the backslash added for the quote would itself be doubled.
				CompanyVO company = (CompanyVO) CollectionUtils.fetchFirst(list,
						"oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')");
				if(company!=null){
					this.setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
        }
	}
	
	/**
	 * Each condition's property ("project", "DesignProfess", "DesignPhase") must equal the string
	 * queryDataList compares against, or the chosen value is silently ignored.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
    	condition = new ReportCondition();
    	condition.setProperty("project");
    	condition.setLabel("项目");
    	condition.setNullProperty(true);
    	condition.setDataType((short) 7);
    	RelativeVariable variable = new RelativeVariable();
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	// Multi-select is the reason queryDataList splits the project value on commas.
    	variable.setMulti(true);
    	variable.setQuerySchema("ProjectValiaQ");
    	variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
    	condition.setRelativeComp(variable);
    	condition.setAdvancedConditio(false);
    	conditionList.add(condition);
    	
    	condition = new ReportCondition();
    	condition.setProperty("DesignProfess");
    	condition.setLabel("设计专业");
    	condition.setNullProperty(true);
    	condition.setDataType((short) 7);
    	variable = new RelativeVariable();
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("DesignProfessQuery");
    	variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
    	condition.setRelativeComp(variable);
    	condition.setAdvancedConditio(false);
    	conditionList.add(condition);
    	
    	condition = new ReportCondition();
    	condition.setProperty("DesignPhase");
    	condition.setLabel("设计阶段");
    	condition.setNullProperty(true);
    	condition.setDataType((short) 7);
    	variable = new RelativeVariable();
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("DesignPhaseQuery");
    	variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
    	condition.setRelativeComp(variable);
    	condition.setAdvancedConditio(false);
    	conditionList.add(condition);
    	return conditionList;
	}

	/**
	 * The first column carries the row oid and is hidden from display. The remaining columns
	 * appear in the order they are added.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
    	ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("fstatus");
		tt.setWidth(40);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("project");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("设计专业");
		tt.setName("sjzy");
		tt.setWidth(80);
		list.add(tt);

    	tt = new ReportQueryTitle();
		tt.setDisplay("设计阶段");
		tt.setName("sjjd");
		tt.setWidth(80);
		list.add(tt);
		
    	tt = new ReportQueryTitle();
		tt.setDisplay("设计单位");
		tt.setName("sjdw");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("缺陷编码");
		tt.setName("code");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("缺陷内容");
		tt.setName("context");
		tt.setWidth(200);
		list.add(tt);			

		tt = new ReportQueryTitle();
		tt.setDisplay("整改说明");
		tt.setName("remark");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("登记人");
		tt.setName("register");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("登记日期");
		tt.setName("registerDate");
		// Only the date part of the registration date is shown.
		tt.setFormat("yyyy-MM-dd");
		tt.setWidth(80);
		list.add(tt);
		
		return list;
	}

	/**
	 * Null or empty filter values are skipped, so that filter stays null for the service. If a
	 * property appears more than once, the later entry overwrites the earlier one.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		String project = null;
		String DesignProfess = null;
		String DesignPhase = null;
		Page page = this.getPager();
		if(queryDataList!=null){
			for(Iterator<ReportQueryData> it = queryDataList.iterator();it.hasNext();){
				ReportQueryData qd= it.next();
				if (qd.getQueryValue()!=null&&!"".equals(qd.getQueryValue())) {
					if ("project".equals(qd.getProperty())) {
						project = (String) qd.getQueryValue();
					} else if ("DesignProfess".equals(qd.getProperty())) {
						DesignProfess = (String) qd.getQueryValue();
					} else if ("DesignPhase".equals(qd.getProperty())) {
						DesignPhase = (String) qd.getQueryValue();
					}
				}
			}
		}
		String projectOids = "";
		// Turns the comma-separated selection into a quoted list with embedded quotes doubled. For
		// example, "A,O'K" becomes "'A','O''K'": each item gets a trailing comma, and the final
		// comma is then cut off.
		if(project!=null){//拼oid
			String[] oids = project.split(",");
			for(int i = 0;i<oids.length;i++){
				projectOids += "'"+oids[i].replace("'", "''")+"',";
			}
			if(!"".equals(projectOids)){
				project = projectOids.substring(0,projectOids.length()-1);
			}
		}
        // Parameters are passed by position, so this order of project, profession, phase, page
        // size and current page has to be kept.
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(project, String.class));
        paramList.add(new ServiceParam(DesignProfess, String.class));
        paramList.add(new ServiceParam(DesignPhase, String.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
        
        Map rs = (Map) this.InvokeCtrlService(
                "findProjectDesignDefectAccount", paramList);
        // A null result or a missing "totalNumber" gives a total of 0. The total is set before
        // autoCalculate so that paging is worked out from it.
        int totalNumber = rs != null && rs.get("totalNumber") != null ? ((Integer) rs.get("totalNumber")).intValue() : 0;
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
		// Returns null when the service returns no map.
		List list = rs == null ? null : (List) rs.get("rows");
		return list;
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{		
		JSONObject setting = super.getJqGridModel(params);
		// Turns off row checkboxes and adds a row-number column and a footer row on top of the
		// base grid settings.
		setting.put("multiselect",false);
		setting.put("rownumbers", true);
		setting.put("footer", true);
		return setting;
	}
	
	/**
	 * Fixed at 100 rows, whatever the base class would return.
	 */
	public int getPageSize() {
		
		return 100;
	}

	@Override
    public void setQeruySchemeParam()throws BfpException {
        super.setQeruySchemeParam();
    }


}
