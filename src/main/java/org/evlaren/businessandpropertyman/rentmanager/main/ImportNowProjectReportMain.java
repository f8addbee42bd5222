/*
 * Backs a report screen whose condition fields, grid columns, prompt filters and Excel export are
 * all built in code. getConditionList and getTableTitle define the inputs and columns, and
 * getJqGridJsonData tints leaf rows. setQeruySchemeParam turns the parent combo selections into an
 * extra where-clause for each dependent prompt. exportToExcel collects the rows, maps each one
 * through OGNL into a Map keyed by column, and passes them to exportToExcelAll, which writes a jxl
 * workbook. Methods share state through the activity context map, using keys such as initialData,
 * queryList, colspanInfo and promptParamCustomWhere.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.write.DateFormat;
import jxl.write.DateTime;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableImage;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class ImportNowProjectReportMain extends ReportJqMain {

	/**
	 * Looks up the requested company among the "company" list in the context's initialData and
	 * makes it current. It adds returnValue only on a match; an empty parameter, missing
	 * initialData or no match adds nothing.
	 */
	@Override
	public void changeCompany() throws BfpException {
		setUiEvent(true);
		String companyoid = this.getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)this.getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// Backslashes are escaped before quotes so that the backslash added for a quote is
				// not doubled again; a'b becomes a\'b and stays inside the single-quoted literal
				// of the fetchFirst expression.
				String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+escapedOid+"')");
				if(company != null){
					setCompany(company);
					this.addInitData("returnValue", true);
				}
			}
		}
	
	}

	
	/**
	 * Conditions appear in list order. Data type 7 entries get a RelativeVariable combo that shows
	 * "name" and submits the hidden property; type 6 entries are yyyy-MM-dd dates; type 2 entries
	 * take no component.
	 */
	@SuppressWarnings("deprecation")
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable  variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");	
		condition.setRelativeComp(variable);
		// Needs getCompany() to be non-null, because its oid becomes the default company
		// selection.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("楼宇项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		 // A fresh RelativeVariable is created for each condition so that no two conditions share
		 // one combo configuration.
		 variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");	
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("salegroup");
		condition.setLabel("业务组");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		 variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("SaleGroupQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");	
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("saleMan");
		condition.setLabel("业务员");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		 variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");	
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		// The start-date default is the first day of the current year; for year Y it is the text
		// Y-01-01.
		Calendar currCal=Calendar.getInstance();
		int currentYear = currCal.get(Calendar.YEAR);
		condition = new ReportCondition();
		condition.setProperty("begindate");
		condition.setLabel("首接日期");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setDefalutValue(currentYear+"-01-01");
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		condition = new ReportCondition();
		condition.setProperty("begindateEnd");
		condition.setLabel("至");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		// The end default comes from getCurrYearLast, formatted with the same yyyy-MM-dd pattern
		// as the field.
		condition.setDefalutValue(format.format(getCurrYearLast()));
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("visitingway");
		condition.setLabel("首接方式");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		condition.setAdvancedConditio(true);
		 variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("VisitTypeQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");	
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		// There is no setAdvancedConditio call here, so this condition keeps whatever default
		// ReportCondition has.
		condition = new ReportCondition();
		condition.setProperty("customerCategory");
		condition.setLabel("客户类型");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("CustomerCategoryQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		conditionList.add(condition);
		
		
		
		// This condition supplies raw select markup rather than a RelativeVariable; the empty
		// option is preselected and submits '', the others submit '1' or '2'.
		condition = new ReportCondition();
		condition.setProperty("opporunityType");
		condition.setLabel("租售类型");
		condition.setAdvancedConditio(true);
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select name ='opporunityType' style='width:120px;'>").append("<option selected value=''>--</option>");
		sb3.append("<option value='1'>售</option>");
		sb3.append("<option value='2'>租</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		conditionList.add(condition);
		
		
		
		condition = new ReportCondition();
		condition.setProperty("projectName");
		condition.setLabel("项目名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("customerName");
		condition.setLabel("客方名称");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("contactPerson");
		condition.setLabel("联系人");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("phone");
		condition.setLabel("联系电话");
		condition.setNullProperty(true);
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		
		return conditionList;
	}

	/**
	 * Column order here is also the export order before exportToExcelAll regroups it. The name
	 * values are the keys that getJqGridJsonData extends with "Color" and that the export reads
	 * cells by.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		// Zero-width columns (oid, struId, leaf, customerType) are carried in each row without
		// taking visible space; exportToExcelAll moves them to the end and hides them.
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		// getJqGridJsonData compares this value with the string "1" to decide which rows get
		// tinted.
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);
		
	
		
		tt = new ReportQueryTitle();
		tt.setDisplay("序号");
		tt.setName("rowindex");
		tt.setAlign("center");
		tt.setWidth(30);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客户类型");
		tt.setName("customerType");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("部门");
		tt.setName("depart");
		tt.setWidth(190);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目名称");
		tt.setName("projectName");
		tt.setWidth(125);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("计划总投(万元)");
		tt.setName("planTotal");
		// The numeric columns use "##,###.00", so 1234.5 displays as 1,234.50.
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("客方名称");
		tt.setName("customerName");
		tt.setWidth(200);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("企业及项目简介");
		tt.setName("qyProject");
		tt.setWidth(300);
		list.add(tt);	

		
		tt = new ReportQueryTitle();
		tt.setDisplay("征地(亩)");
		tt.setName("land");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("租楼(m2)");
		tt.setName("rentBuy");
		tt.setFormat("##,###.00");
		tt.setWidth(90);
		tt.setAlign("right");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目进展及需要协调的问题");
		tt.setName("mjzProblem");
		tt.setWidth(260);
		tt.setAlign("left");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目负责人");
		tt.setName("projectPerson");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目成熟度");
		tt.setName("projectLevel");
		tt.setWidth(90);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("项目所在城市");
		tt.setName("projectCity");
		tt.setWidth(90);
		list.add(tt);
		
		
		return list;
	}
	/**
	 * Returns the "colspanInfo" context value to the UI as returnValue, or null if nothing is
	 * stored under that key.
	 */
	public void backColspanInfo(){
		this.setUiEvent(true);
		String colspanInfo =(String)this.getBfpActivityContext().get("colspanInfo");
		this.addInitData("returnValue", colspanInfo);
		
	}

	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		return null;
	}

	/**
	 * Reads the context key spelled "titelBudget" and returns it as returnValue; the key must
	 * match that spelling exactly.
	 */
	public void getTotalData(){
		this.setUiEvent(true);
		String titleText =(String)this.getBfpActivityContext().get("titelBudget");
		this.addInitData("returnValue", titleText);
	
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		JSONObject setting = super.getJqGridModel(params);
		return setting;
	}

	/**
	 * Takes the rows built by the parent and adds a "<column>Color" entry for each visible column
	 * of every row whose leaf is "1". The leaf value must be a String or absent; a null leaf
	 * leaves the row untouched.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page)
			throws BfpException {
		JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
		JSONArray list = (JSONArray) jsonObject.get("rows");
		if (list != null) {
			// The one background colour used for every tinted cell.
			String color="#FFFAF0";
			for (int i = 0; i < list.size(); i++) {
				JSONObject sd=(JSONObject)list.get(i);
				String leaf = (String) sd.get("leaf");
			
				if("1".equals(leaf)){
					sd.put("rowindexColor", color);
					sd.put("customerTypeColor", color);
					sd.put("departColor", color);
					sd.put("projectNameColor", color);
					sd.put("planTotalColor", color);
					
					sd.put("customerNameColor", color);
					sd.put("qyProjectColor", color);
					sd.put("landColor", color);
					sd.put("rentBuyColor", color);
					sd.put("mjzProblemColor", color);
					sd.put("projectPersonColor", color);
					sd.put("projectLevelColor", color);
					sd.put("projectCityColor", color);
				}
				
			}
			
			return jsonObject;
		}
		return jsonObject;
	}
	/**
	 * The page size is Integer.MAX_VALUE, so a query paged by this value has room for every row on
	 * one page.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	/**
	 * Sets promptParamCustomWhere for the prompt named by the "component" parameter, then calls
	 * the parent so the value is already in the context when it runs. Components not handled here
	 * add nothing.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		String component = this.getParameter("component");
		if("customerCategory".equals(component)){
			if (this.getCompany() !=null){
				this.getBfpActivityContext().put("promptParamCustomWhere", " and CustomerCategoryVO.company.oid='"+this.getCompany().getOid()+"' ");	
			}
		}else if("project".equals(component)){
			String company = this.getParameter("company");
			String customWhere ="";
			// A positive result from findProjectSaleParameter enables an extra or-clause for
			// projects the user's staff record is authorised for. The returned oids follow "in"
			// directly, so they must already be a parenthesised list.
			int accrossProject = SaleManagementUtils.findProjectSaleParameter(company);
			if(accrossProject >0){
				String accrossCompanyProjectOids = SaleManagementUtils.getProjectAuthorizeOidsByStaff(getUser().getStaff());
				if(!StringUtils.isEmpty(accrossCompanyProjectOids)){
					customWhere = "  or (ProjectVO.oid in "+accrossCompanyProjectOids;
				}
			}
			
			// The menu oid chooses which project flag must be set. Any other menu accepts
			// marketing, tenantry or tenement projects. The flag applies to the company's projects
			// and, within the cross-project or-clause, to the authorised ones.
			String projectFlag;
			if(getMenuOid().equals("BFPID000000LFY0001")){
				projectFlag =" and (ProjectVO.marketing=1)";
			}else if(getMenuOid().equals("BFPID000000LFY0002")){
				projectFlag =" and (ProjectVO.tenantry=1) ";
			}else{
				projectFlag =" and (ProjectVO.marketing=1 or ProjectVO.tenantry=1 or ProjectVO.tenement=1)";
			}
			// Worked example: with the first menu and authorised oids ('a','b'), the result is "
			// and (ProjectVO.marketing=1)  or (ProjectVO.oid in ('a','b') and
			// (ProjectVO.marketing=1))". Because AND binds tighter than OR, authorised projects
			// pass whatever their company.
			customWhere = projectFlag + (StringUtils.isEmpty(customWhere) ? "" : customWhere + projectFlag + ")");
			// With no company parameter nothing is put, so any value already stored under
			// promptParamCustomWhere stays as it is.
			if(!StringUtils.isEmpty(company)){
				
				// Single quotes in the company oid are doubled so the value stays inside the
				// quoted literal.
				this.getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.company.oid='"+company.replace("'", "''")+"' " + customWhere);
			}
		} else if("salegroup".equals(component)){
			String project = this.getParameter("project");
			String permissions="";
			String oids="";
			if(this.getUser().getStaff() != null){
				permissions=this.getUser().getStaff().getOid();

				if(!StringUtils.isEmpty(permissions)){
					// Finds the groups in which the current staff has a member line and whose
					// status is 3. Each result row is a List whose first element is the group oid;
					// the auth column is selected but not read.
					String sql ="select  sta.foid oid,line.fgroupDataAuth auth  from tSaleGroupMemberLine line " +
							"  LEFT join TSALEGROUP sta  on sta.foid=line.fParent where sta.fStatus=3 and line.fprojectStaff='"+permissions+"' ";
					List rss =(List) InvokeCtrlService("findBySQL", sql, String.class);
					if(rss != null && !rss.isEmpty()){
					    Iterator it = rss.iterator();
					    while(it.hasNext()){
					    	List list = (List) it.next();
					    	String oid = (String) list.get(0);
					    	oids += "'"+oid+"',";
					    }
					    // Worked example: rows g1 and g2 build "'g1','g2'," and the trailing comma
					    // is cut, giving " and SaleGroupVO.oid in ( 'g1','g2')". With no staff or
					    // no rows, oids stays empty and no group limit is added.
					    if(!"".equals(oids)){
					    	oids =" and SaleGroupVO.oid in ( " +oids.substring(0,oids.length()-1)+")";
					    }
					}

				}
			}
			// When a project is chosen, groups are also limited to that project; otherwise only
			// the membership limit, if any, applies.
			if(!StringUtils.isEmpty(project)){
				
				this.getBfpActivityContext().put("promptParamCustomWhere", " and SaleGroupVO.project.oid='"+project.replace("'", "''")+"' "+oids);
				
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", oids);
			}
		}else if("saleMan".equals(component)){
			String salegroupOid = this.getParameter("salegroup");
			String permissions="";
			String oids="";
			if(this.getUser().getStaff() != null){
				permissions=this.getUser().getStaff().getOid();
				
				if(!StringUtils.isEmpty(permissions)){
					// Any member line for this staff with fgroupDataAuth=0 narrows the salesman
					// prompt to the user's own staff oid.
					String sql ="select  line.foid   from tSaleGroupMemberLine line " +
							" where  line.fgroupDataAuth=0 and line.fprojectStaff='"+permissions+"'";
					List rss =(List) InvokeCtrlService("findBySQL", sql, String.class);
					if(rss != null && !rss.isEmpty()){
						oids =" and StaffVO.oid ='"+permissions+"'";
					}
				}
			}
			// The own-staff limit is added only when a sales group is chosen. Without one, the
			// prompt only drops staff whose positionState is 4.
			if(!StringUtils.isEmpty(salegroupOid)){
				
				this.getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.oid in (select   vo.projectStaff" +
						" from SaleGroupMemberLineVO  vo where vo.parent.oid = '"+salegroupOid.replace("'", "''")+"')  and StaffVO.positionState!=4 "+oids);
				
			}else{
				this.getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.positionState!=4 ");
			}
			
		}
		super.setQeruySchemeParam();
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void exportToExcel() throws BfpException {
		// Reads "exportCurrentPage" as a comma-separated list of activity codes. With "A,B" and
		// this activity's code "B", only the rows already in the context are exported; otherwise
		// the query is re-run to fetch every row.
		super.exportToExcel();
		List<ReportQueryTitle> tableTitles = getTableTitle();
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings)){
			isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
		}
		List datas = null;
		if(!isCurrentPage){
		
			Page page = getPager();
			// The pager is widened to page 0 with size Integer.MAX_VALUE for one full query. The
			// finally block restores the original page and size even if queryData throws, so the
			// screen's paging is unchanged.
			int cp=page.getCurrentPage();
			int ps=page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		 // Read after any re-query; if it is null or empty, the workbook still gets its header
		 // rows but no data rows.
		 datas = (List)this.getBfpActivityContext().get("queryList");
		try {
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			// The file goes under the web root, inside the folder named by bfp.transferFileHome.
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			File excelFile = new File(realPath+templateFilePath+File.separator+sheetName+"_"+getLoginNo()+"_data.xls");
			
			// The output file is named after the activity code and the login number. Each export
			// overwrites the same user's previous file for that activity.
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// Each row becomes a Map with one entry per title. The value comes from the title's
			// expression if it has one, otherwise from its property path, which falls back to the
			// title name; any OGNL failure stores "" rather than aborting the export.
			if(datas !=null && datas.size()>0){
				Iterator it = datas.iterator();
				while(it.hasNext()){
					Object o = it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while(it1.hasNext()){
						ReportQueryTitle tt = it1.next();
						Object value=null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
						String expression = tt.getExpression();
						try{
							if(!StringUtils.isEmpty(expression)){
								value = Ognl.getValue(expression, o);
							}else{
								value = Ognl.getValue(propertyPath, o);
							}
						}catch(Exception e){
							value ="";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// Both include and except are null, so columns with width above 2 are exported and the
			// rest are moved to the end and hidden.
			exportToExcelAll(getMActivityCode(), tableTitles, exportData, excelFile, null,null);
			// Only the file name is returned to the client, not the full server path.
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		} 
		return;
	}
	
	/**
	 * 
	 * @param name
	 * @param tableTitles 
	 * @param data  List<Map>
	 * @param file 
	 * @throws BfpException
	 */
	public void exportToExcelAll(String name,List tableTitles,List data,File file,String[] include,String[] except) throws BfpException{
		// A null or empty title list throws IllegalArgumentException instead of BfpException.
		if(tableTitles != null && tableTitles.size()>0){
			WritableWorkbook wb = null;
			try {
				WritableFont headerFont =new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD,false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK); 
				WritableCellFormat headerFormat = new  WritableCellFormat(headerFont); 
				headerFormat.setAlignment(Alignment.CENTRE); 
				
				
				WritableFont titleFont =new WritableFont(WritableFont.ARIAL,10,
						WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont detFont =new WritableFont(WritableFont.ARIAL,10,
						WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				
				// Integer cells use the "0" format and Double and BigDecimal cells use "0.00";
				// other Number types such as Long are written as text.
				NumberFormat nf = new NumberFormat("0.00");  
				WritableCellFormat doubleFormat =  new WritableCellFormat(detFont,nf);  
			    doubleFormat.setAlignment(Alignment.CENTRE);
			    
			    NumberFormat nfi = new NumberFormat("0");  
				WritableCellFormat intFormat =  new WritableCellFormat(detFont,nfi);  
				intFormat.setAlignment(Alignment.CENTRE);
			    
				DateFormat df =new DateFormat("yyyy-MM-dd");  
				WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
				dateFormat.setAlignment(Alignment.CENTRE);
			    
				DateFormat dtf =new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL,10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
				wb = Workbook.createWorkbook(file);
				WritableSheet ws = wb.createSheet(name, 0);
				
				
				TableTitle tt=null;
				Label xlslabel ;
				jxl.write.Number number ;
				int col=0;
				List<TableTitle> includelist = null;
				// When include is given, titles follow the order of the include names, each taking
				// its first match; names with no matching title are skipped.
				if(include != null){
					includelist = new ArrayList<TableTitle>();
					for (int i = 0; i < include.length; i++) {
						Iterator<TableTitle> it1 = tableTitles.iterator();
						while(it1.hasNext()){
							TableTitle tt1 = it1.next();
							if(tt1.getName().equals(include[i])){
								includelist.add(tt1);
								break;
							}
							
						}
					}
				}else{
					includelist = new ArrayList<TableTitle>();
					Iterator<TableTitle> it1 = tableTitles.iterator();
					while(it1.hasNext()){
						TableTitle tt1 = it1.next();
						// Without include, titles with width 2 or less are left out; from
						// getTableTitle this drops the four zero-width columns and keeps rowindex
						// at width 30.
						if(tt1.getWidth()<=2){
							continue;
						}else{
							includelist.add(tt1);		
						}
						
					}
				}
				if(except != null){
					Iterator<TableTitle> it1 = includelist.iterator();
					while(it1.hasNext()){
						TableTitle tt1 = it1.next();
						for (int j = 0; j < except.length; j++) {
							if(tt1.getName().equals(except[j])){
								it1.remove();
								break;
							}
							
						}
					}
				}
				
				
				// Moves the included titles to the front and keeps the rest after them, which
				// changes the caller's list in place. From getTableTitle, 12 of the 16 titles lead
				// and oid, struId, leaf and customerType follow.
				if(includelist.size()<tableTitles.size()){
					/**
					 * tableTitles 排序
					 */
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
					
				}
				// The index of the first column that is hidden at the end; 12 in the getTableTitle
				// example.
				int exceptPos = includelist.size();
				
				int count = 0;
					
				ws.mergeCells(col, 0, count, 0);
				StringBuffer sb = new StringBuffer();
				sb.append("数据导入文件,");
			
				sb.append("注：如建立其他工作表,请复制模板工作表,");
				sb.append("同一个工作薄的不同工作表属于同一个数据类！");
				sb.append("枚举类型填写枚举的中文名字，");
				sb.append("布尔类型填写'是'或者'否'");
				// Fixed header layout: row 0 holds the instruction text, row 1 holds empty cells,
				// and row 2 holds the data-name label and the name.
				xlslabel = new Label(col, 0, sb.toString(), normalFormat);
				ws.addCell(xlslabel);
				xlslabel = new Label(col, 1, "", titleFormat);
				ws.addCell(xlslabel);
				
				xlslabel = new Label(col+1, 1, "", normalFormat);
				ws.addCell(xlslabel);
				
				xlslabel = new Label(col, 2, "数据名称", titleFormat);
				ws.addCell(xlslabel);
				xlslabel = new Label(col+1, 2, name, normalFormat);
				ws.addCell(xlslabel);
				
				ws.insertRow(3);
					col=0;
					for(int i=0;i< tableTitles.size();i++){
						tt = (TableTitle)tableTitles.get(i);
						// Row 4 holds the display titles and row 5 the property names, in the
						// regrouped title order.
						xlslabel = new Label(col, 4, tt.getDisplay(), titleFormat);
						ws.addCell(xlslabel);
						col++;
					}
					col=0;
					for(int i=0;i< tableTitles.size();i++){
						tt = (TableTitle)tableTitles.get(i);
						xlslabel = new Label(col, 5, tt.getName(), titleFormat);
						ws.addCell(xlslabel);
						col++;
					}
				// Row 5, with the property names, and row 1 are collapsed so they do not show.
				ws.setRowView(5, true);
				ws.setRowView(1, true);
				// The row counter is incremented before each write, so the first data row is 6.
				int row=5;
				Iterator it1 = data.iterator();
				while(it1.hasNext()){
					Map d= (Map)it1.next();
					col=0;
					row++;
					
					for(int k=0;k< tableTitles.size();k++){
						tt = (TableTitle)tableTitles.get(k);
						Object cellData= d.get(tt.getName());
						if(cellData != null){
							// Timestamp is tested before Date because it is a Date subclass; the
							// other order would give timestamps the date-only format. Both
							// branches add 8*60*60*1000 = 28,800,000 ms before writing.
							if(cellData instanceof java.sql.Timestamp){
								java.sql.Timestamp datetime1 = (java.sql.Timestamp)cellData;
								java.sql.Timestamp datetime =new java.sql.Timestamp(datetime1.getTime()+(8*60*60*1000));
								DateTime dateTime = new DateTime(col, row, datetime, datetimeFormat);
								ws.addCell(dateTime);	
							}else if(cellData instanceof java.util.Date){
								java.util.Date date1 = (java.util.Date)cellData;
								java.util.Date date =new java.util.Date(date1.getTime()+(8*60*60*1000));
								DateTime dateTime = new DateTime(col, row, date, dateFormat);
								ws.addCell(dateTime);
							}else if(cellData instanceof Integer){
								number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), intFormat); 
								ws.addCell(number);
							}else if(cellData instanceof Double){
								number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat); 
								ws.addCell(number);
							}else if(cellData instanceof java.math.BigDecimal){
								number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(), doubleFormat); 
								ws.addCell(number);
							}else if(cellData instanceof byte[]){
								// Image data, whether bytes or a File, is anchored at the cell and
								// spans 2 columns by 3 rows.
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (byte[])cellData);
								ws.addImage(writableImage);  
							}else if(cellData instanceof File){
								WritableImage writableImage = new WritableImage(col, row, 2, 3, (File)cellData);
								ws.addImage(writableImage);  
							}else 	if(cellData instanceof Collection){
								// An empty collection writes no cell at all, whereas a null value
								// writes an empty label.
								if(((Collection)cellData).size()>0){
									String txt = CollectionUtils.toString((Collection)cellData, "#this");
									xlslabel = new Label(col, row, txt,normalFormat);  
									ws.addCell(xlslabel);	
								}
									
							}else{
								String txt = cellData.toString();
			
								xlslabel = new Label(col, row, txt,normalFormat);  
								ws.addCell(xlslabel);	
							}
						}else{
							xlslabel = new Label(col, row, "",normalFormat);  
							ws.addCell(xlslabel);	
						}
						col++;
					}
				}
				// Columns from exceptPos to the end get width 0; when nothing was included,
				// exceptPos is 0 and no columns are hidden.
				if(exceptPos>0){
					//隐藏单元格
					for(int i=exceptPos;i<tableTitles.size();i++){
						ws.setColumnView(i, 0);
					}
				}
				
				
				wb.write();
				wb.close();
				// Setting wb to null after a normal close keeps the finally block from closing it
				// a second time. On an exception, finally closes it and swallows any error from
				// close.
				wb = null;
			} catch (WriteException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			} catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(),e);
			} finally {
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}else{
			throw new IllegalArgumentException("the parameter is invalid!");
		}
	}

	public static Date getCurrYearLast(){
		 
        Calendar currCal=Calendar.getInstance();  
        int currentYear = currCal.get(Calendar.YEAR);
        return getYearLast(currentYear);  
    }
	
	
	// Last day of the given year
	public static Date getYearLast(int year){
        // clear() leaves January 1 of the year at midnight. Rolling DAY_OF_YEAR by -1 wraps within
        // the same year to its last day, day 365 or 366, without changing the year.
        Calendar calendar = Calendar.getInstance();  
        calendar.clear();  
        calendar.set(Calendar.YEAR, year);  
        calendar.roll(Calendar.DAY_OF_YEAR, -1);  
        Date currYearLast = calendar.getTime();  
        return currYearLast;  
    }

}
