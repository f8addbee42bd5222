/*
 * Builds a per-project report of sold units, area and amount, split into a total group and four
 * sales-channel groups. It also exports that grid to an Excel file. getTableTitle must run before
 * queryDataList: it stores the "sumSql" column list in the activity context, and queryDataList
 * wraps that list around the main query to produce one totals row. That row is stored as "sum" and
 * read by getFooterData and exportGrid. Export re-runs the query into one unbounded page, then
 * restores the pager and the cached grid data.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 销售认购情况-->销售变现值统计 <br>
 */
public class TietouSaleSituationReportMain extends ReportJqMain {
    @Override
    public void setQeruySchemeParam() throws BfpException {
    	// The component parameter names the prompt being filled; only the project prompt gets an
    	// extra filter here.
    	String component = getParameter("component");
    	if("project".equals(component)){
    		/*************项目提示依赖公司，如果没有选定公司，应该提示为空**************/
    		String company = getParameter("company");
    		// Single quotes are doubled so the company oid stays inside the quoted literal of the
    		// prompt filter.
    		if(!StringUtils.isEmpty(company)){
    			getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid='" + company.replace("'", "''") + "' ");
    		}else{
    			// With no company chosen the filter still compares the company oid, to null,
    			// rather than being dropped, so the project prompt is not opened to every
    			// company's projects.
    			getBfpActivityContext().put("promptParamCustomWhere"," and ProjectVO.company.oid=null ");
    		}
    	}    	
    	// The parent builds the prompt query, so the custom where clause must already be in the
    	// context when it runs.
    	super.setQeruySchemeParam();
    }
    /**
	 * 公司选择改变的方法
	 * @throws BfpException
	 */
	@Override
    @SuppressWarnings("unchecked")
	public void changeCompany() throws BfpException{
		// Marks the response as a UI event, the same as getFooterData does.
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			// initialData holds the prompt lists loaded earlier, so the chosen company is found in
			// memory without a database query.
			Map initialdata =  (Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				// Backslashes are escaped before quotes so the backslashes added for quotes are
				// not doubled again; for example a'b becomes a\'b inside the fetchFirst filter
				// expression.
				List list = (List)initialdata.get("company");
				/************根据查询条件的值提取对应的对象**************/
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(
					list, "oid.equals('" + companyoid.replace("\\", "\\\\").replace("'", "\\'") + "')"
				);
				// An oid not found in the list leaves the current company unchanged and sets no
				// returnValue.
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}			
		}		
	}    
    
    /**
     * Returns the five query conditions in display order; queryDataList reads their values back by
     * these same property names.
     */
    public List<ReportCondition> getConditionList() {
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
        ReportCondition condition = null;
        // This variable is used only by the company condition; every later condition gets a fresh
        // RelativeVariable.
        RelativeVariable variable = new RelativeVariable();
        
        /***************公司条件**************/
        condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The default is the session's current company, replaced below when the context holds a
		// non-empty companyCond.
		condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		
		String companyCond = (String)getBfpActivityContext().get("companyCond");
		if(StringUtils.isNotEmpty(companyCond)){
			condition.setDefalutValue(companyCond);
		}
		
		conditionList.add(condition);
		
		/***************项目条件*************/
        condition = new ReportCondition();
        condition.setProperty("project");
        condition.setLabel("项目");
        condition.setNullProperty(false);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        variable.setCombox(true);
        variable.setQuerySchema("ProjectValiaSaleQuerty");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        // A multi-select value arrives as one comma-separated string, which queryDataList turns
        // into an SQL IN list through toSqlInValue.
        condition.setMulti(true);
        conditionList.add(condition);
        /***************业态条件*************/
        condition = new ReportCondition();
        condition.setProperty("propertyType");
        condition.setLabel("业态");
        condition.setNullProperty(true);
        condition.setDataType((short) 7);
        variable = new RelativeVariable();
        condition.setMulti(true);
        variable.setCombox(true);
        variable.setQuerySchema("PropertyTypeQuery");
        variable.setDisplayProperty("name");
        variable.setHiddenProperty("code");
        condition.setRelativeComp(variable);
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        /***************销售日期-起始*************/
        condition = new ReportCondition();
        condition.setProperty("rgBegindate");
        condition.setLabel("销售日期起始");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        // This pattern matches the ten-character date text that queryDataList compares against, so
        // date bounds compare correctly as strings.
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        /***************销售日期-截止*************/
        condition = new ReportCondition();
        condition.setProperty("rgEnddate");
        condition.setLabel("销售日期截止");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        conditionList.add(condition);
        return conditionList;
    }

    /**
     * Builds the 16 grid columns and, as a side effect, the select list that queryDataList uses
     * for the totals row.
     */
    public List<ReportQueryTitle> getTableTitle() {
    	String sumSql = "";
        List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
        ReportQueryTitle tt = new ReportQueryTitle();
        tt = new ReportQueryTitle();
        /*******************项目******************/
        tt.setDisplay("项目");
        tt.setName("projectName");
        /*******************项目******************/
        tt.setWidth(150);
        list.add(tt);
        tt = new ReportQueryTitle();
        /*******************套数******************/
        tt.setDisplay("套数");
        tt.setName("allNum");
        tt.setFormat("###,###");
        // Each group header is followed by exactly three columns (count, area, amount), matching
        // the group size of 3.
        tt.setGroupNumber2(3);
        tt.setGroupText2("总销售情况");
        tt.setAlign("center");
        tt.setDataType((short) 7);
        /*******************套数******************/
        tt.setWidth(100);
        list.add(tt);
        
        // Appends "sum(allNum) allNum,"; projectName is never added, so the totals row carries
        // only the 15 numeric columns.
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************面积******************/
        tt.setDisplay("面积");
        tt.setName("allArea");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************面积******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************金额******************/
        tt.setDisplay("金额");
        tt.setName("allSaleAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************金额******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************套数******************/
        tt.setDisplay("套数");
        tt.setName("channelNum");
        tt.setFormat("###,###");
        tt.setGroupNumber2(3);
        tt.setGroupText2("分销");
        tt.setAlign("center");
        tt.setDataType((short) 7);
        /*******************套数******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************面积******************/
        tt.setDisplay("面积");
        tt.setName("channelArea");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************面积******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************金额******************/
        tt.setDisplay("金额");
        tt.setName("channelAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************金额******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************套数******************/
        tt.setDisplay("套数");
        tt.setName("natrueNum");
        tt.setFormat("###,###");
        tt.setGroupNumber2(3);
        tt.setGroupText2("自然到访");
        tt.setAlign("center");
        tt.setDataType((short) 7);
        /*******************套数******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************面积******************/
        tt.setDisplay("面积");
        tt.setName("natrueArea");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************面积******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************金额******************/
        tt.setDisplay("金额");
        tt.setName("natrueAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************金额******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************套数******************/
        tt.setDisplay("套数");
        tt.setName("referrerNum");
        tt.setFormat("###,###");
        tt.setGroupNumber2(3);
        tt.setGroupText2("全民营销/老带新");
        tt.setAlign("center");
        tt.setDataType((short) 7);
        /*******************套数******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************面积******************/
        tt.setDisplay("面积");
        tt.setName("referrerArea");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************面积******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************金额******************/
        tt.setDisplay("金额");
        tt.setName("referrerAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************金额******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************套数******************/
        tt.setDisplay("套数");
        tt.setName("otherNum");
        tt.setFormat("###,###");
        tt.setGroupNumber2(3);
        tt.setGroupText2("其他");
        tt.setAlign("center");
        tt.setDataType((short) 7);
        /*******************套数******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************面积******************/
        tt.setDisplay("面积");
        tt.setName("otherArea");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************面积******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        tt = new ReportQueryTitle();
        /*******************金额******************/
        tt.setDisplay("金额");
        tt.setName("otherAmount");
        tt.setFormat("###,###.00");
        tt.setDataType((short) 7);
        /*******************金额******************/
        tt.setWidth(100);
        list.add(tt);
        
        sumSql += "sum(" + tt.getName() + ") " + tt.getName() + ",";
        
        // Removes the comma left after the last entry, "sum(otherAmount) otherAmount,".
        if(sumSql.endsWith(",")){
        	sumSql = sumSql.substring(0,sumSql.length()-1);
        }
        
        // queryDataList reads this key; if getTableTitle has not run in this context the totals
        // query has no column list.
        getBfpActivityContext().put("sumSql",sumSql);
        
        return list;
    }
    
    /**
     * Gathers the condition values, turns each into an SQL fragment and runs the grouped query
     * three ways: in full for the row count, wrapped for the totals row, and paged for the grid
     * rows.
     */
    @SuppressWarnings("unchecked")
    public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
    	
    	String company = null;
        String project = null;
        String propertyType = null;
        String rgBegindate = null;
        String rgEnddate = null;
        
        Page page = getPager();
        
        if (queryDataList != null) {
            Iterator<ReportQueryData> it = queryDataList.iterator();
            while (it.hasNext()) {
            	
            	ReportQueryData qd = it.next();
            	// Null or empty values are skipped, so that condition's variable stays null and
            	// its SQL fragment below is empty.
            	if(qd.getQueryValue()!=null && !"".equals(qd.getQueryValue())){
		            if ("company".equals(qd.getProperty())) {
		            	company = (String)qd.getQueryValue();
		            } else if ("project".equals(qd.getProperty())) {
		                project = (String)qd.getQueryValue();
		            } else if ("propertyType".equals(qd.getProperty())) {
		            	propertyType = (String)qd.getQueryValue();
		            } else if ("rgBegindate".equals(qd.getProperty())) {
		            	rgBegindate = (String)qd.getQueryValue();
		            }else if ("rgEnddate".equals(qd.getProperty())) {
		            	rgEnddate = (String)qd.getQueryValue();
		            }
            	}
            }
        }
    	
    	Map rs = new HashMap();
    	
    	// Each fragment starts with " and " so it can be appended directly after the fixed status
    	// filter in the where clause.
    	String companyCond = StringUtils.isEmpty(company) ? 
    			"" : " and xsd.fcompanyOid='"+company.replace("'", "''")+"' ";
    	
    	// A project value of "A,B" becomes " and xsd.fproject in ('A','B')".
    	String projectCond = StringUtils.isEmpty(project) ? 
    			"" : " and xsd.fproject in "+toSqlInValue(project);
    	
    	String propertyTypeCond = StringUtils.isEmpty(propertyType) ? 
    			"" : " and fw.fPropertyType in "+toSqlInValue(propertyType);
    			
    	// SQL Server style 21 formats the voucher date as yyyy-mm-dd followed by the time, and
    	// varchar(10) keeps only the date part; the comparison is therefore a string comparison
    	// with the yyyy-MM-dd input, and both bounds are inclusive.
    	String rgBegindateCond = StringUtils.isEmpty(rgBegindate)?
    			"" : " and Convert(varchar(10),xsd.fVoucherdate,21) >= '"+rgBegindate.replace("'", "''")+"' ";
    			
    	String rgEnddateCond = StringUtils.isEmpty(rgEnddate)?
    			"" : " and Convert(varchar(10),xsd.fVoucherdate,21) <= '"+rgEnddate.replace("'", "''")+"' ";
    			
    	// Added even when no project is chosen, so results are always limited to the projects
    	// returned by getProjectAuthorizeTable for the current user's code.
    	projectCond += " and xsd.fProject in (select foid from getProjectAuthorizeTable('"+getUser().getCode()+"')) ";	
    			
    	
    	// Each voucher row counts as 1; area is build area plus area difference, and amount is
    	// room amount plus area-difference amount. isnull maps a missing channel to '', which
    	// falls into the natrue bucket. The four channel buckets are disjoint and together cover
    	// every value, so channelNum + natrueNum + referrerNum + otherNum always equals allNum,
    	// and the same holds for area and amount.
    	String sql =
    		"Select xm.fName as projectName," +
    		  "xsd.FPROJECT," +
    		  "Sum(1) as allNum," +
    		  "Sum(xsd.FBUILDAREA + xsd.fbuildAreaDiff) as allArea," +
    		  "Sum(xsd.FsaleRoomAmount + xsd.fareaDiffAmount) as allSaleAmount, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') not in ('','BFPID000000M7I00SM','BFPID000000M4400RL','BFPKOE2N14O000004M','BFPID000000M6P224E') then 1 else 0 End )  as channelNum, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') not in ('','BFPID000000M7I00SM','BFPID000000M4400RL','BFPKOE2N14O000004M','BFPID000000M6P224E') then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End )  as channelArea, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') not in ('','BFPID000000M7I00SM','BFPID000000M4400RL','BFPKOE2N14O000004M','BFPID000000M6P224E') then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End )  as channelAmount, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('','BFPID000000M7I00SM') then 1 else 0 End )  as natrueNum, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('','BFPID000000M7I00SM') then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End )  as natrueArea, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('','BFPID000000M7I00SM') then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End )  as natrueAmount, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('BFPKOE2N14O000004M','BFPID000000M6P224E') then 1 else 0 End )  as referrerNum, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('BFPKOE2N14O000004M','BFPID000000M6P224E') then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End )  as referrerArea, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('BFPKOE2N14O000004M','BFPID000000M6P224E') then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End )  as referrerAmount, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('BFPID000000M4400RL') then 1 else 0 End )  as otherNum, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('BFPID000000M4400RL') then xsd.FBUILDAREA + xsd.fbuildAreaDiff else 0 End )  as otherArea, " +
    		 
    		  " Sum(Case When isnull(kh.FSALECHANNEL,'') in ('BFPID000000M4400RL') then xsd.FsaleRoomAmount + xsd.fareaDiffAmount else 0 End )  as otherAmount " +
    		 
    		 " From TSUBSCRIBEV xsd  " +
    		  " Inner Join TSALEOPPORUNITY kh On xsd.FSALEOPPORUNITY = kh.fOid " +
    		  " Inner Join TROOM fw On xsd.FROOM = fw.fOid " +
    		  " Inner Join TPROJECT xm On xsd.FPROJECT = xm.fOid";
    		
    	// Only vouchers with status 2 or 3 and voucher type 2 or 3 are counted. Grouping by both
    	// name and project oid keeps two projects that share a name as separate rows.
    	String where = " where xsd.fStatus in (2,3) and xsd.fsaleVoucherType in (2,3) "+companyCond+projectCond+propertyTypeCond+
    					rgBegindateCond+rgEnddateCond+
    					" Group by xm.fName,xsd.FPROJECT ";
    					
    	sql += where;
    	
    	// This login-bound dao does the paged fetch; the totals query uses the plain bfpDao bean.
    	BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		 	
    	// The unpaged result is fetched only so that its size, the number of project rows, can
    	// feed the pager.
    	List ds = this.findBySQL(sql);
    	
	    rs.put("totalNumber",ds.size());
	    String sumSql = (String)getBfpActivityContext().get("sumSql");
	    
	    IBfpDao dom = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// The grouped query becomes a derived table, so the totals row is summed over the project
		// rows; for example two projects with allNum 3 and 5 give a total allNum of 8.
		List sumMap = dom.findBySQL("select "+sumSql+" from ("+sql+") tb ",true);
	    if(sumMap.size()>0){
	    	rs.put("sum", sumMap.get(0));
	    }
	    // Stored even when absent, so getFooterData and exportGrid read the totals of this most
	    // recent query.
	    getBfpActivityContext().put("sum", rs.get("sum"));
	    
	    // Rows are ordered by project name and cut to the pager's current page and size.
	    List data = dao.findBySQLPage(sql, " projectName asc ", page.getPageSize(), page.getCurrentPage());
	    
	    rs.put("rows", data);
	    
		// The project row count drives autoCalculate, which derives the page count from it and the
		// page size.
		int totalNumber = (rs == null || rs.get("totalNumber") == null)?0:((Integer)rs.get("totalNumber")).intValue();
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        
        List list = (rs == null)?null:(List)rs.get("rows");
        
        return list;
    }

	@Override
    public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Enables the footer row that getFooterData fills with the totals; row numbers are shown
		// in a 50-pixel column.
		JSONObject setting=super.getJqGridModel(params);
		setting.put("footer", true);
		setting.put("multiselect", false);
		setting.put("rownumWidth", 50);
		setting.put("rownumbers", true);
		return setting;
	}

    /**
     * The grid shows 100 project rows per page.
     */
    public int getPageSize(){
    	return 100;
    }
    
    /**
     * Quotes each comma-separated item and doubles any single quotes in it; "a,b'c" becomes
     * ('a','b''c'). Spaces are kept, so "a, b" gives ('a',' b'), and String.split drops trailing
     * empty items, so "a," gives ('a').
     */
    private static String toSqlInValue(String commaStr) {
    	StringBuilder sb = new StringBuilder("(");
    	String[] items = commaStr.split(",");
    	for (int i = 0; i < items.length; i++) {
    		if (i > 0) {
    			sb.append(',');
    		}
    		sb.append('\'').append(items[i].replace("'", "''")).append('\'');
    	}
    	return sb.append(')').toString();
    }
    
    
    /**
	 * 加载Footer数据
	 */
	@SuppressWarnings("unchecked")
	public void getFooterData(){
		setUiEvent(true);
		// Labels the row-number column "rn" of the stored totals map, so the footer shows 共计 where
		// a row number would be.
		Map sum = (Map)getBfpActivityContext().get("sum");
		sum.put("rn", "共计");
		String json = Jacksons.toJson(sum);
		addInitData("returnValue", json);
	}
	
	/**
	 * Exports the grid, plus a totals row, to Excel and returns the file URL to the page as
	 * exportFilePath.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void exportGrid() throws BfpException{
		// 获取配置参数
		String settings=SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage=false;
		if(!StringUtils.isEmpty(settings)){
			// An activity listed in the exportCurrentPage parameter exports only the loaded page
			// unless the request asks for all pages.
			isCurrentPage=Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		boolean all="all".equals(getParameter("exportPage"));
		boolean currentPage="currentPage".equals(getParameter("exportPage"));
		// currentPageForce sets both flags, which skips the reload even for activities that are
		// not listed.
		if("currentPageForce".equals(getParameter("exportPage"))){
			isCurrentPage=true;
			currentPage=true;
		}
		String property = getParameter("property");
		property = property == null ? "" : property;
		JSONObject setting = (JSONObject)this.getBfpActivityContext()
				.get("jqgridParams_"+property);
		// When no grid model is cached for this property, one is built the same way the page
		// builds it.
		if(setting == null){
			setting = this.getJqGridModel(JSONObject.fromObject(
				CollectionUtils.map()
					.put("property", property)
					.get()
			));
		}
		Map tb = null;
		Page page = this.getPager();
		int cp = page.getCurrentPage();
		int ps = page.getPageSize();
		String dataKey = (String)setting.get("dataKey");
		// The cached rows are kept so they can be put back after a full reload has replaced them.
		List oldList = (List)this.getBfpActivityContext()
				.get(dataKey);
		// The data is reloaded when the activity is not configured for current-page export, or
		// when exportPage is all. A configured activity with currentPage, or any request with
		// currentPageForce, exports the cached rows.
		try {
			// 如果包含全部页且不是强制当前页
			if(!isCurrentPage || (all && !currentPage)){
				// 重新加载数据
				page.setCurrentPage(0);
				// Page 0 with the largest int page size makes queryData return every row as one
				// page under dataKey.
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}
			List dataList = (List)this.getBfpActivityContext().get(dataKey);
			
			//将汇总数据加入导出集合中
	    	Map sum = (Map) getBfpActivityContext().get("sum");
	    	if(sum != null){
	    		// The totals map and row list are copied, so adding the label and the extra row
	    		// leaves the cached grid data and footer totals untouched.
	    		sum = new HashMap(sum);
	    		sum.put("projectName", "共计");
	    		dataList = new ArrayList(dataList);
	    		dataList.add(sum);
	    	}
			
			tb = this.getJqGridJsonData(setting, dataList, page);
		} finally {
			// Runs even if the query fails, so the on-screen pager and cached rows are always
			// restored to their state before export.
			page.setCurrentPage(cp);
			page.setPageSize(ps);
			page.autoCalculate();
			this.getBfpActivityContext().put(dataKey, oldList);
		}
		
		// A property adds a suffix to the class code used to look up the sheet's column setup.
		String mClassCode = StringUtils.isEmpty(property)?
	    		this.getMClassCode():this.getMClassCode()+"."+property;
        Map sheetData = this.getSheetData(this.getMActivity().getName(),mClassCode, setting, 
        		tb == null ? null : (List)tb.get("rows"));
        // Always exports a single sheet named after the activity.
        String filePath = exportGrid(this.getMActivityCode()+"_data", CollectionUtils.list(
        	new Object[]{sheetData}
        ));
		this.addInitData("exportFilePath", filePath);
	}

	/**
	 * 导出一个Excel文件<br/>
	 * sheetData结构: <br/>
	 * <pre>
	 * Map sheetData={
	 * 		"sheetName": "sheet1",
	 * 		"setting": {JqGrid的model},
	 * 		"rows": {grid Data}
	 * }
	 * </pre>
	 * @param fileName 文件名称
	 * @param sheetDatas 数据集合
	 * @return 导出的路径
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	public String exportGrid(String fileName, List sheetDatas) throws BfpException{
		// At least one sheet is required; an empty list fails before any file is created.
		if(sheetDatas == null || sheetDatas.isEmpty()){
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		POIExcel tool = null;
		try{
			//文件名称
			String tempfile=PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
			// A leading slash or backslash is removed so the directory joins directly onto the
			// host's real path.
			tempfile=tempfile.startsWith("\\")||tempfile.startsWith("/")?tempfile.substring(1):tempfile;
			// A fresh uuid directory per export lets files with the same name coexist.
			String filePath = ServiceContext._singleton().getHostRealPath()+tempfile+
					File.separator+StringUtils.uuid()+File.separator+fileName+".xlsx";
			tool = POIExcel._instance();
			tool.createExcel(filePath);
			for(Iterator it = sheetDatas.iterator();it.hasNext();){
				Map sheetData = (Map)it.next();
				String sheetName = (String)sheetData.get("sheetName");
				tool.createSheet(sheetName);
				Map setting = (Map)sheetData.get("setting"); 
				// Column widths and hidden flags come from the grid model's colModelTemp, column
				// by column.
				List colModel = (List)setting.get("colModelTemp");
				
				for(int i=0;i<colModel.size();i++){
					Map model = (Map)colModel.get(i);
					if(model.get("width") != null){
						tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
					}
					if(Boolean.TRUE.equals(model.get("hidden"))){
						tool.hideCol(i);
					}
				}
				List rows = (List)sheetData.get("rows");
				//创建行级数据
				for(int i=0;i<rows.size();i++){
					Map row = (Map)rows.get(i);
					if(row != null){
						List cells = (List)row.get("cells");
						String cellstyle = (String)row.get("cellstyle");
						// A cell's style is the row's cellstyle followed by the cell's own style,
						// joined with ';'.
						for(int j=0;j<cells.size();j++){
							Map cell = (Map)cells.get(j);
							if(cell != null){
								String style = (cellstyle==null?"":cellstyle);
								style = cell.get("style")==null?
										style:(style+";"+cell.get("style"));
								tool.setValue(i, j, cell.get("value"), style);
							}
						}
						// The row style is applied after the cells of the row are set; null rows
						// are skipped and leave an empty row.
						tool.setRowStyle(i, (String)row.get("style"));
					}
				}				
				// Protected sheets use the tkey system parameter as the protection password.
				boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				if(protection){
					String password = SystemParametersUtil.getInstance().getValue("tkey");
					tool.setSheetProtection(password);
				}
			}
			tool.setCreateFreezePane(4, 0, 4, 0);
			//物理文件
			File file = tool.save();
			// Removing the host real path leaves a path relative to the web root; backslashes
			// become slashes to form the URL.
			filePath = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
			return ServiceContext._singleton().getHostUrl()+
					'/'+filePath.replace("\\", "/");
		} catch(Exception e){
			// Any failure is rethrown as a BfpException, and the finally block still closes the
			// workbook.
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally {
			try {
				if(tool != null)tool.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}    
}
