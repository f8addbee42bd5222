/*
 * Backs a report on plan revision nodes that shows a yearly table and a line chart together.
 * getConditionList builds the query form (company, year, control level and view type), and
 * queryDataList passes the converted conditions to the control service "findPlanNodeAnalysis".
 * getOptions then turns those rows into an ECharts option with one line per project, plus the raw
 * rows for the table. initial runs the base initialisation and then getDeptCurrentYearPlanList,
 * which publishes the departments that have status-3 plan adjustments for a year. Paging is
 * effectively turned off, both through the page size and through the jqGrid model.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.main.context.BfpActivityContext;
import org.evlaren.web.main.context.IBfpActivityContext;
import org.evlaren.web.utils.Page;

/**
 * 进度计划修订节点分析Main层
 */
public class PlanNodeAnalysisMain extends ReportEChartsMain{
	
	
	/**
	 * Groups rows by "projectname" into a LinkedHashMap, so legends keep the order in which they
	 * first appear. Each legend owns a 12-slot array, one slot per month on the X axis. Every slot
	 * receives a {value: monthcomplete} map taken from the current row. A later row with the same
	 * project name reuses that array and overwrites all 12 slots.
	 */
	public Map getOptions(List dataList)throws BfpException{
		String type=getParameter("type");
		String property=getParameter("property")==null?"":getParameter("property");
		List<ReportQueryData> conditions =(List<ReportQueryData>) getBfpActivityContext().get("queryDataList_"+property);
		List xdata= new ArrayList();    
		Map ydata=new LinkedHashMap();
		if(dataList!=null&&(dataList.size()>0)){
			//构建X轴--1至12月
			for(int i=1;i<=12;i++){
				xdata.add(i);
			}
			Iterator it=dataList.iterator();
			while(it.hasNext()){
				Map data=(Map) it.next();
				String legend=(String)data.get("projectname");								
				Object[] vs=(Object[])ydata.get(legend);
				if(vs==null){
					vs=new Object[xdata.size()];
					ydata.put(legend, vs);
				}
				for(int i=0;i<xdata.size();i++){
					int month=(Integer)(xdata.get(i));
					Map d=new LinkedHashMap();
					d.put("value", data.get("monthcomplete"));
					vs[i]=d;
				}
			}
		}
		// The helper is configured even when dataList is null or empty, which yields the axes with
		// an empty legend and no series.
		getHelper().setTitle("",null).setLegend(new ArrayList(ydata.keySet())).setTooltip("axis")
				.setToolbox(true,true,new String[]{"line","bar"},true,true)
				.setXAxis("月份", "{value}月", xdata).setYAxis("完成率", null);
		
		if(ydata.size()>0){
			Iterator it=ydata.entrySet().iterator();
			while(it.hasNext()){
				Map.Entry entry=(Map.Entry)it.next();
				String legend=(String) entry.getKey();
				Object[] data=(Object[])entry.getValue();
				getHelper().addSerie(legend,"line",data);
			}
		}
		Map cdata=new LinkedHashMap();
		// The raw rows, or null, are attached under cdata.rows next to the chart option.
		cdata.put("rows", dataList);
		getHelper().getOption().put("cdata", cdata);
		return getHelper().getOption();
	}
	
	

   
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        ReportCondition condition = null;
// 公司select控件
        condition = new ReportCondition();
        condition.setProperty("company");
        condition.setLabel("公司");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        RelativeVariable variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("CompanyPrompt");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("oid");
        condition.setRelativeComp(variable);
        // Defaults to the oid of the logged-in user's company.
        condition.setDefalutValue(getCompany().getOid());
        conditionList.add(condition);

        // year
        condition = new ReportCondition();
        condition.setProperty("realyear");
        condition.setLabel("年度");
        condition.setNullProperty(false);
        StringBuffer selectHtml = new StringBuffer();
        selectHtml.append("<select id='sel_realyear' name ='realyear'  class='text sel' style='width:120px;'>");
        Date currentDate = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        int curYear = Integer.valueOf(sdf.format(currentDate));
        sdf = new SimpleDateFormat("MM");
        int curMonth = Integer.valueOf(sdf.format(currentDate));
        // In January, the current year Y is emitted first as an unselected option, and the list
        // then starts from Y-1. For example, a January page lists Y, then Y-1 (selected) down to
        // Y-20; any other month lists Y (selected) down to Y-19.
        if(curMonth==1){
            selectHtml.append("<option  value='" + curYear + "'>" + curYear + "</option>");
            curYear--;
            curMonth = 12;
        }else{
            curMonth--;
        }
        // Emits exactly 20 descending years, and only the first of them is marked selected.
        for(int i=curYear;i>curYear-20;i--){
            selectHtml.append("<option " + (i==curYear?"selected":"") + " value='" + i + "'>" + i + "</option>");
        }
        selectHtml.append("</select>");
        condition.setComp(selectHtml.toString());
        conditionList.add(condition);
        //管控界别
        condition = new ReportCondition();
        condition.setProperty("controlLevel");
        condition.setLabel("管控界别");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ControlLevelBasicDataQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        // Because setMulti is true, the default is a comma-joined string of three control-level
        // codes.
        condition.setDefalutValue("BFPID000000MPZ0001,BFPID000000MPZ0002,BFPID000000MPZ0003");
        condition.setMulti(true);
        conditionList.add(condition);
        //查询维度：按项目 / 按部门
        condition = new ReportCondition();
        condition.setProperty("viewType");
        condition.setLabel("查询维度");
        StringBuffer viewTypeHtml = new StringBuffer();
        // "project" is preselected, so the project view applies unless the user picks
        // "department".
        viewTypeHtml.append("<select name ='viewType'  class='sel' style='width:120px;'>")
                    .append("<option selected value='project'>按项目</option>")
                    .append("<option value='department'>按部门</option>");
        viewTypeHtml.append("</select>");
        condition.setComp(viewTypeHtml.toString());
        conditionList.add(condition);
       
        
        
        
        return conditionList;
    }

    /*
     * 表头：隐藏主键、项目/月份，以及1至12月每月的修订节点数和修订占比(%)
     */
    public List<ReportQueryTitle> getTableTitle(){
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        // The oid column is hidden but still carried with each row.
        tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
        list.add(tt);

        tt = new ReportQueryTitle();
        tt.setDisplay("项目/月份");
        tt.setName("projectName");
        tt.setWidth(150);
        list.add(tt);
         // Each month adds a count column "planAdjust_i" and a rate column "planAdjustRate_i".
         // With the two leading columns this gives 2 + 24 = 26 titles. The month label "i月" with
         // group number 2 is set on the count column of each pair.
         for(int i=1;i<=12;i++){
             tt= new ReportQueryTitle();
             tt.setDisplay("修订<BR>节点");
             tt.setName("planAdjust_"+i);
             tt.setWidth(40);
             tt.setAlign("center");
             tt.setGroupNumber2(2);
             tt.setGroupText2(i+"月");
             tt.setFormat("##,###");
             list.add(tt);
             
             
             tt= new ReportQueryTitle();
             tt.setDisplay("修订<BR>占比(%)");
             tt.setName("planAdjustRate_"+i);
             tt.setAlign("right");
             tt.setWidth(40);
             // This second setAlign call replaces "right", so the rate column ends up
             // centre-aligned.
             tt.setAlign("center");
             list.add(tt);
         }

        
        return list;
    }

    
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
        // The conditions are flattened into a name-to-value map and sent as a single Map-typed
        // service parameter.
        Map<String,String> conds=toParameterMap(queryDataList);
        
      //获取配置根分页信息
        Page page=getPager();
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(conds, Map.class));
        
        
        // The service result is returned unchanged, and its rows feed both the table and
        // getOptions.
        List list=(List)InvokeCtrlService("findPlanNodeAnalysis", paramList);
        int num=0;
      //为分页添加总的个数
        page.setTotalNumber(num);
        //自动设置分页变量
        page.autoCalculate();

        return list;
    }
    /**
     * 从列表中取出指定月份对应的数量，未找到时返回0
     */
    private int fetchFromList(List list,int month){
    	// Scans the rows in order and returns the "cnt" of the first row whose "month" equals the
    	// argument. A null list, an empty list or no matching row all give 0.
    	int num=0;
    	if(list!=null&&list.size()>0){
    		for(int i=0;i<list.size();i++){
    			Map map=(Map)list.get(i);
    			if((Integer)(map.get("month"))==month){
    				num=(Integer)map.get("cnt");
    				return num;
    			}
    		}
    	}
    	return num;
    }

    public void setQeruySchemeParam() throws BfpException {
        super.setQeruySchemeParam();
        String component = getParameter("component");
        String comp = getParameter("company");
        // This only acts when the "company" component requested the schema and a company oid was
        // supplied.
        if("company".equals(component)&&!StringUtils.isEmpty(comp)){
            IBfpActivityContext context = getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode"));
            // Makes sure a context exists under the key loginNo + activitycode by storing an empty
            // one when none is found.
            if (context== null){
                BfpActivityContext newContext = new BfpActivityContext();

                getBfpMainContext().setContext(getLoginNo() +
                                               getParameter("activitycode"),
                                               newContext);
            }
            CompanyVO vo = (CompanyVO)findByPrimaryKey(CompanyVO.class.getSimpleName(), comp);

        }
    }
    
    /**
     * Sends the class's simple name and the oid to the control service as two String parameters.
     */
    protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid) throws
            BfpException {
        List paramList = new ArrayList();
        paramList.add(new ServiceParam(mClassCode, String.class));
        paramList.add(new ServiceParam(oid, String.class));
        return (IBfpValueObject)InvokeCtrlService("findByPrimaryKey", paramList);
    }


	public boolean isTableEnable() {
		return true;
	}

	public boolean isEchartsEnable() {
		return true;
	}
	
	
	public void getDeptCurrentYearPlanList()throws BfpException{
		// Marks the call as a UI event before the initial data is filled in.
		this.setUiEvent(true);
		String currentYear=this.getParameter("year");
		String returnValue="";
		// 年份只接受数字，其余情况取当前年份
		if(StringUtils.isEmpty(currentYear)||!currentYear.matches("\\d+")){
			Calendar cal=Calendar.getInstance();
			currentYear=String.valueOf(cal.get(Calendar.YEAR));
		}
		// The digits-only check above ensures that the year is concatenated as a numeric literal.
		String sql="SELECT FresponseDepart from tMonthPlanAdjust where Fplanyear="+currentYear+" and fstatus=3";
		BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this
                .getLoginNo());
		List rs=dao.findBySQL(sql);
		if(rs!=null&&rs.size()>0){
			for(int i=0;i<rs.size();i++){
				List item=(List)rs.get(i);
				String deptOid=(String)item.get(0);
				// Every department oid is prefixed with a comma, so departments A and B give
				// ",A,B". No rows leave the string empty.
				returnValue+=","+deptOid;
			}
		}
		// The same string is published under two keys, "deptCurrentYearPlanList" and
		// "returnValue".
		this.addInitData("deptCurrentYearPlanList", returnValue);
		super.addInitData("returnValue", returnValue);
	}
	
	

	public void initialData() throws BfpException {
		super.initialData();
	}


	/**
	 * Because of this order, the department list is added after the base initialisation each time
	 * the page initialises.
	 */
	@Override
	public void initial()throws BfpException {
		super.initial();
		getDeptCurrentYearPlanList();
	}
	
	
	 /**
	  * Loads the company, then selects the type-1 org units whose struid begins with the company's
	  * struId. For example, struId "001002" (length 6) matches "001002003". The matching oids are
	  * joined and turned into an SQL IN value, and when nothing matches the result falls back to
	  * ('companyOid').
	  */
	 public String findSubCompanyOid(String companyOid)throws BfpException{
	       String returnValue="";
	        BfpDao dao=(BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this
                .getLoginNo());
	        // 转义单引号，防止拼接语句被注入
	        String safeOid=companyOid==null?null:companyOid.replace("'", "''");
	        String hql="from CompanyVO where oid='"+safeOid+"'";
	        List res=dao.findByHQL(hql);
	        // Only the first HQL result is used. An empty result list makes get(0) throw before
	        // any SQL is built.
	        CompanyVO company=(CompanyVO)res.get(0);
	        int struLen=company.getStruId().length();
	        String sql="select foid from torgunit where ftype=1 and left(fstruid,"+struLen+")='"+company.getStruId()+"'";
	        List rs=dao.findBySQL(sql);
	       if(rs!=null&&rs.size()>0){
	        for(int i=0;i<rs.size();i++){
	            String oid=(String)((List)rs.get(i)).get(0);
	            // The first oid is added without a comma so the joined string has no leading
	            // separator.
	            if(i==0)
	                returnValue=oid;
	            else{
	                returnValue+=","+oid;
	            }
	        }
	       }
	       if(StringUtils.isEmpty(returnValue)){
	           returnValue="('"+safeOid+"')";
	       }else{
	           returnValue=StringUtils.commaStrToSqlInValue(returnValue);
	       }
	       return returnValue;
	    }
	 
	 /**
	  * 
	  * 分页控制
	  */
	 public int getPageSize(){
		 // Returning Integer.MAX_VALUE puts every row on one page, which matches the jqGrid pager
		 // being turned off below.
		 return Integer.MAX_VALUE;
	 }


	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The base jqGrid model is kept, with multiselect, pager, row numbers and footer switched
		// off.
		JSONObject o = super.getJqGridModel(params);
		o.put("multiselect", false);
		o.put("pager", false);
		o.put("rownumbers", false);
		o.put("footer", false);
		return o;
	}

	
}
