/*
 * Builds a paged report of project and department scores, filtered by company, projects, year and
 * month. The framework calls getConditionList to render the filter inputs. getTableTitle defines
 * the grid columns. queryDataList sends the chosen conditions, with paging values, to the
 * findProjectScore service and copies the returned total into the pager. setQeruySchemeParam
 * narrows the project picker to the company the user selected.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class ProjectScoreReportMain extends ReportJqMain {

    /**
     * When the prompt being filled is the project one and a company oid was sent, puts a where
     * fragment in the activity context under promptParamCustomWhere before the base call. The
     * fragment limits projects to marketing=1 and that company, with single quotes in the oid
     * doubled; any other component, or an empty company, adds nothing.
     */
    @Override
    public void setQeruySchemeParam() throws BfpException
    {
    	// 取组件
    	String component = getParameter("component");
    	if("project".equals(component)) {
    		// 取公司oid
    		String company = getParameter("company");
    		if(!StringUtils.isEmpty(company)) {
        		getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.marketing=1 and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
    		}
    	}
		super.setQeruySchemeParam();
    }
    
    /**
     * Returns four conditions in this order: company, project, year and month. Company, year and
     * month are marked not nullable; project is nullable.
     */
    public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		// 定义查询条件对象
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);// 查询条件类
		RelativeVariable variable = new RelativeVariable();
		// The company combo lists CompanyPrompt rows, showing name and submitting oid.
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");// 前提是有这个查询大框
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);// 默认放到条件输入框中，true就变成弹框的查询条件
		// 将查询条件加入 List 中列表
		conditionList.add(condition);
		
		// 多选项目下拉实现，需要定义ProjectValiaSaleQuerty大框
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);// 查询条件类
		// The project combo allows several choices and submits each project's code rather than its
		// oid, which differs from the company combo.
		condition.setMulti(true); // 设置关联属性多选标志
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaSaleQuerty");// 前提是有这个查询大框
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);// 默认放到条件输入框中，true就变成弹框的查询条件
		// 将查询条件加入 List 中列表
		conditionList.add(condition);

        // 定义年度
		condition = new ReportCondition();
		condition.setProperty("realyear");
		condition.setLabel("年度");
		condition.setNullProperty(false);
        // 自定义实现
        StringBuffer sb = new StringBuffer();
        sb.append( "<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>");

        // 默认选中上个月所在的年份，列出往前 20 年
        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int curYear = Integer.valueOf(sdf.format(currentDate));
        sdf = new SimpleDateFormat("MM");
        int curMonth = Integer.valueOf(sdf.format(currentDate));
        if(curMonth == 1){
        	sb.append("<option  value='" + curYear + "'>" + curYear + "</option>");
        	curYear = curYear - 1;
        	curMonth = 12;
        }else{
        	curMonth = curMonth - 1;
        }
        
        // 起始年
        for (int i = curYear; i > curYear - 20; i--){
          sb.append("<option " + (i == curYear ? "selected" : "") + " value='" + i + "'>" + i + "</option>");
        }

        sb.append("</select>");
        condition.setComp(sb.toString());
        // 将查询条件加入 List 中列表
        conditionList.add(condition);
				
		// 定义月度
		condition = new ReportCondition();
		condition.setProperty("realmonth");
		condition.setLabel("月度");
		condition.setNullProperty(false);
        // 自定义实现
        sb = new StringBuffer();
        // The month select starts with a "--" option of value 0. Options 1 to 12 follow, and the
        // month computed above for the year select is preselected.
        sb.append( "<select id ='sel_realmonth' name ='realmonth'  class='sel' style='width:60px;'>" )
          .append("<option value='0'>--</option>");
        for (int i = 1; i <= 12; i++){
          sb.append("<option " + (i == curMonth ? "selected" : "") + " value='" + i + "'>" + i + "</option>");
        }
        sb.append("</select>");
        condition.setComp(sb.toString());
		// 将查询条件加入 List 中列表
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Nine columns in display order, from index through department score; each name gives the
	 * field the column reads.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();

		ReportQueryTitle tt = new ReportQueryTitle();

		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("index");
		tt.setWidth(60);
		tt.setAlign("center");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("fstatus");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("companyName");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectname");
		tt.setWidth(150);
		list.add(tt);

		tt = new ReportQueryTitle();
		tt.setDisplay("项目评分");
		tt.setName("proKPI");
		tt.setWidth(150);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("年");
		tt.setName("realyear");
		tt.setWidth(200);
		list.add(tt);		

		tt = new ReportQueryTitle();
		tt.setDisplay("月");
		tt.setName("realmonth");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("depname");
		tt.setWidth(200);
		list.add(tt);		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("部门评分");
		tt.setName("depmentobjectKPI");
		tt.setWidth(150);
		list.add(tt);

		return list;

	}

	/**
	 * Converts the conditions to a name/value map. It passes the map, the constant 1, the pager's
	 * page size and the pager's current page to findProjectScore, and expects a Map holding
	 * totalNumber and rows back.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		Page page = this.getPager();

		Map<String,String> Conds = toParameterMap(queryDataList);
		// 查询服务，手动添加一些参数和查询对象
		List paramList = new ArrayList();           
        paramList.add(new ServiceParam(Conds,Map.class));
        paramList.add(new ServiceParam(Integer.valueOf(1),int.class));		
        paramList.add(new ServiceParam(Integer.valueOf(page.getPageSize()),int.class));            
        paramList.add(new ServiceParam(Integer.valueOf(page.getCurrentPage()),int.class));            
		Map rs = (Map)InvokeCtrlService("findProjectScore",paramList);
		// 保存当前页
		if (!StringUtils.isEmpty(getParameter("currentPage"))) {
			page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
		}
		// 总记录数    	
		int totalNumber = (rs == null || rs.get("totalNumber") == null) ? 0 : (Integer) rs.get("totalNumber");

		// 设置总记录数
		page.setTotalNumber(totalNumber);
		page.autoCalculate();

		// Returns null when the service returned nothing; otherwise returns the rows list as
		// given.
		List list = (rs == null ? null : (List)rs.get("rows"));
		
        return list;
	}

    /**
     * Starts from the base grid settings, then turns on the footer and pager and turns off row
     * multi-selection.
     */
    @Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
        JSONObject setting = super.getJqGridModel(params);
        setting.put("footer", true);
        setting.put("pager", true);
        setting.put("multiselect", false);
        return setting;        
    }	
 
    /**
     * Reports Integer.MAX_VALUE as the page size.
     */
    public int getPageSize(){
        return Integer.MAX_VALUE;
    } 	

	@Override
	@SuppressWarnings("rawtypes")
	protected List initComboboxDatas(String select, MQueryScheme queryScheme)
			throws BfpException {
		return super.initComboboxDatas(select, queryScheme);
	}
}
