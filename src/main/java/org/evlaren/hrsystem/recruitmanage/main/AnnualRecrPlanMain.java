/*
 * Builds the annual recruitment plan report: filters for company, year and departments, a column
 * layout whose department columns depend on how deep the planned departments go, paged rows
 * fetched through the "findAnnualRecrPlan" service, and an Excel export with merged multi-row
 * headers. getTableTitle works out the department depth and caches it as "departLevel" in the
 * activity context. queryDataList and exportToExcelAll read that value, so titles must be built
 * before rows are queried or a sheet is written. Empty filters fall back to the user's company and
 * the current calendar year. The export can rerun the query over all rows, maps each row to a
 * property-keyed map and writes one sheet per title list.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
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
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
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

import net.sf.json.JSONObject;

import ognl.Ognl;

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
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class AnnualRecrPlanMain extends ReportJqMain
{
	
	//转义单引号，用于拼接到SQL字符串常量中
	private static String escapeSql(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Returns three filters in display order: company (a combo box over CompanyPrompt, preset to
	 * the current company's oid), year (formatted "yyyy") and department (multi-select over
	 * DepartmentQuery). The property names company, year and department are the keys that
	 * getTableTitle and queryDataList look for.
	 */
	public List<ReportCondition> getConditionList()
	{
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);//连表查询条件框
    	RelativeVariable variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("CompanyPrompt");
    	variable.setDisplayProperty("name");
    	variable.setHiddenProperty("oid");
    	condition.setRelativeComp(variable);
    	condition.setDefalutValue(getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(true);
		condition.setAdvancedConditio(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("计划部门");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);//连表查询条件框
		// Multi-select makes the value arrive as comma-separated oids, which getTableTitle splits
		// on commas.
		condition.setMulti(true);
    	variable = new RelativeVariable();
    	variable.setCombox(true);
    	variable.setQuerySchema("DepartmentQuery");
    	variable.setDisplayProperty("name");
    	variable.setHiddenProperty("oid");
    	condition.setRelativeComp(variable);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Builds the column titles for the current filters: it reads the filters, queries the
	 * department depth, caches it, then emits the columns. With a depth of 2 it returns 34 titles:
	 * the hidden oid, company, two department columns, six plan columns and 24 monthly columns.
	 */
	public List<ReportQueryTitle> getTableTitle()
	{
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		
		String property = getParameter("property")==null?"":getParameter("property"); 
		// The filters come from the activity context under "queryDataList_" plus the property
		// parameter; with no entry, all three stay null and the defaults below apply.
		List<ReportQueryData>  condisiton = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_"+property);
		String company = null;
		String department = null;
		String year = null;
		if(condisiton !=null)
		{
			Iterator<ReportQueryData>  it = condisiton.iterator();
			while(it.hasNext())
			{
				ReportQueryData qd = it.next();
				// Empty values are skipped, so an unset filter behaves like an absent one.
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue()))
				{
					continue;
				}
				if("company".equals(qd.getProperty()))
				{
					company =(String) qd.getQueryValue();
					
				} else if("department".equals(qd.getProperty()))
				{
					department =(String) qd.getQueryValue();
					
				}else if("year".equals(qd.getProperty()))
				{
					year =(String) qd.getQueryValue();
					
				}
				
			}
		}
		
		String where = "";
		// Each selected department adds a prefix test: a line matches when its department's
		// FSTRUID starts with the selected unit's FSTRUID, which includes sub-departments. Clauses
		// end in "or", and the last two characters are cut off, so "A,B" gives "(prefix A)
		// or(prefix B)" wrapped in one pair of parentheses.
		if(department!=null && !"".equals(department))
		{
			String[] departs = department.split(",");
			String ds = "";
			for(int i=0;i<departs.length;++i)
			{
				String depart = departs[i];
				ds +="((select FSTRUID from TORGUNIT where foid=line.fdepartment) Like (select FSTRUID+'%' from TORGUNIT where foid ='"+escapeSql(depart)+"')) or" ;
			}
			if(!"".equals(ds))
				ds =ds.substring(0, ds.length()-2);
			where +=" and ("+ds+")";
		}
		// A missing company or year falls back to the user's company and the current year, the
		// same defaults queryDataList uses.
		if(company!=null)
		{
			where +=" and pla.fcompanyOid = '"+escapeSql(company)+"' ";
		}else{
			where +=" and pla.fcompanyOid = '"+getUser().getCompany().getOid()+"' ";
			// company also feeds the depth query's own FSTRUID length lookup, so it must be set
			// even when no filter was given.
			company = getUser().getCompany().getOid();
		}
		if(year!=null)
		{
			where +=" and pla.fyear = '"+escapeSql(year)+"' ";
		} else
		{
			java.util.Calendar c= java.util.Calendar.getInstance(); 
			where +=" and pla.fyear = '"+c.get(c.YEAR)+"' ";
		}
		
		
		// Depth of the deepest planned department below the chosen company, counted in levels.
		// Each level takes 4 characters of FSTRUID. Example: the company's FSTRUID is 8 characters
		// (level 2) and the longest department one is 16 (level 4), so 16/4 - 8/4 = 2 department
		// columns; with no approved line there are none (0). The result is cached as "departLevel"
		// and also drives queryDataList and the Excel layout.
		String sql =" select convert(int,isnull(MAX(len(org.fstruid))/4-(select LEN(fstruid)/4 from TORGUNIT where FOID='"+escapeSql(company)+"'),0)) num from TYearStaffingPlanLine line "
		+" left join TORGUNIT org on org.FOID=line.fdepartment "
		+" left join  TYearStaffingPlan pla on pla.fOid=line.fparent where pla.fstatus=3 "+where;
		List departs = null;
		try
		{
			departs = (List)InvokeCtrlService("findBySQL",sql , String.class);
		} catch (BfpException e)
		{
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// The service returns a list of rows, each a list of columns; the single cell holds the
		// depth as an Integer, and 0 stays when the result is null.
		int departLevel = 0;
		if(departs!=null)
		{
			List depart =(List) departs.get(0);
			departLevel = (Integer)depart.get(0);
		}
		 
		// queryDataList, findDepartmentLevel and exportToExcelAll read this value; every call to
		// this method overwrites it.
		getBfpActivityContext().put("departLevel", departLevel);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
	
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("company");
		tt.setWidth(150);
		list.add(tt);
		// One column per level, named depart_1 to depart_N; the expression shows a single
		// backslash where the row has no value at that level. Only depart_1 carries the "部门" group
		// header, spanning all N department columns.
		for(int i=1;i<=departLevel;++i)
		{
			tt = new ReportQueryTitle();
	 		tt.setDisplay(i+"级部门");
	 		tt.setName("depart_"+i);
	 		tt.setExpression("null==depart_"+i+" ? '\\\\' : depart_"+i);
	 		if(i ==1)
	 		{
	 			tt.setGroupNumber2(departLevel);
	 	 		tt.setGroupText2("部门");
	 	 		tt.setWidth(220);
	 		}else
	 		{
	 	 		tt.setWidth(120);
	 		}
	 		list.add(tt);
		}
		tt = new ReportQueryTitle();
 		tt.setDisplay("职位");
 		tt.setName("firmName");
 		tt.setWidth(150);
 		list.add(tt);
 		tt = new ReportQueryTitle();
 		tt.setDisplay("本年编制");
 		tt.setName("yearEdit");
 		tt.setWidth(60);
 		tt.setAlign("right");
 		list.add(tt);
 		tt = new ReportQueryTitle();
 		tt.setDisplay("年度已申请");
 		tt.setName("ysq");
 		tt.setWidth(80);
 		tt.setAlign("right");
 		list.add(tt);
 		tt = new ReportQueryTitle();
 		tt.setDisplay("现有人员");
 		tt.setName("nowPerson");
 		tt.setWidth(60);
 		tt.setAlign("right");
 		list.add(tt);
 		tt = new ReportQueryTitle();
 		tt.setDisplay("待招聘");
 		tt.setName("dzp");
 		tt.setWidth(60);
 		tt.setAlign("right");
 		list.add(tt);
 		tt = new ReportQueryTitle();
 		tt.setDisplay("规划薪级(起薪~顶薪)");
 		tt.setName("ghxj");
 		tt.setWidth(120);
 		list.add(tt);
 		// Twelve month pairs, ysq_M and dzp_M, each grouped under its month header with a span of
 		// 2, giving 24 columns after the plan columns.
 		for(int i=1;i<=12;++i)
 		{
 			tt = new ReportQueryTitle();
 	 		tt.setDisplay("已申请");
 	 		tt.setName("ysq_M"+i);
 	 		tt.setWidth(55);
 	 		tt.setAlign("right");
 	 		tt.setGroupNumber2(2);
 	 		tt.setGroupText2(String.valueOf(i)+"月");
 	 		list.add(tt);
 			tt = new ReportQueryTitle();
 	 		tt.setDisplay("待招聘");
 	 		tt.setName("dzp_M"+i);
 	 		tt.setWidth(55);
 	 		tt.setAlign("right");
 	 		list.add(tt);
 		}
 		
 		return list;
	}
	
	/**
	 * Fetches one page of rows. It reads the shared Page from "queryPage" and passes seven
	 * parameters in fixed order (company, departments, year, depth, report code, page size,
	 * current page) to findAnnualRecrPlan. It then sets the page total from "totalNumber" and
	 * returns "rows".
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException
	{
		String company = null;
		String department = null;
		String year = null;

		Page page = (Page) getBfpActivityContext().get("queryPage");

		if(queryDataList !=null)
		{
			Iterator<ReportQueryData>  it = queryDataList.iterator();
			while(it.hasNext())
			{
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue()))
				{
					continue;
				}
				if("company".equals(qd.getProperty()))
				{
					company =(String) qd.getQueryValue();
					
				} else if("department".equals(qd.getProperty()))
				{
					department =(String) qd.getQueryValue();
					
				}else if("year".equals(qd.getProperty()))
				{
					year=(String) qd.getQueryValue();
					
				}
				
			}
		}
		// Stored before defaulting, so companyOid stays null when no company was picked;
		// findDepartmentLevel reads this value.
		getBfpActivityContext().put("companyOid", company);
		// Falls back to 0 when getTableTitle has not run yet, which yields no department columns
		// in the rows.
		int departLevel = (Integer)(getBfpActivityContext().get("departLevel")==null?0:getBfpActivityContext().get("departLevel"));
		
		if(company ==null)
			company =getUser().getCompany().getOid(); 
		if(year==null)
			year = Calendar.getInstance().get(Calendar.YEAR)+"";
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(department,String.class));
		paramList.add(new ServiceParam(year,String.class));
		paramList.add(new ServiceParam(departLevel,int.class));
		paramList.add(new ServiceParam("AnnualRecrPlan",String.class));
		paramList.add(new ServiceParam(page.getPageSize(),int.class));	//每页条数
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));	//当前页
		Map rs = (Map)InvokeCtrlService("findAnnualRecrPlan", paramList);
		// A null result or a missing count gives a total of 0; a null result also returns a null
		// row list.
		int totalNumber =(rs!=null && rs.get("totalNumber")!=null) ? (Integer)rs.get("totalNumber"):0;
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		List list = rs==null ? null : (List)rs.get("rows");
		return list;
	}
	
	/**
	 * Answers the UI with a department depth through "returnValue". A cached "departLevel" is
	 * returned as is. Otherwise it takes the org units of ftype 2 whose FSTRUID starts with the
	 * company's and counts the longest FSTRUID in 4-character levels, so a longest code of 16
	 * characters gives 4. Unlike getTableTitle, this count does not subtract the company's own
	 * depth.
	 */
	public void findDepartmentLevel() throws BfpException
	{
		setUiEvent(true);
		int departLevel = 0;
		if(getBfpActivityContext().get("departLevel")==null)
		{
			// The company is whatever queryDataList last stored, which may be null when no company
			// filter was set.
			String company =(String) getBfpActivityContext().get("companyOid");
			String sql =" select convert(int,isnull(MAX(len(org.fstruid))/4,0)) num from  TORGUNIT org " +
			"  where org.fstruid like (select FSTRUID+'%' from TORGUNIT where foid='"+escapeSql(company)+"') and ftype=2";
			List departs = null;
			try
			{
				departs = (List)InvokeCtrlService("findBySQL",sql , String.class);
			} catch (BfpException e)
			{

				e.printStackTrace();
				throw e;
			}
			if(departs!=null)
			{
				List depart =(List) departs.get(0);
				departLevel = (Integer)depart.get(0);
			}
			 
			getBfpActivityContext().put("departLevel", departLevel);
		}else
		{
			departLevel = (Integer)getBfpActivityContext().get("departLevel");
		}
		addInitData("returnValue", departLevel);
	}
	
	public int getPageSize()
	{
		return 1000;//单页显示1000条数据
	}
	
	/**
	 * For the department prompt, puts a where fragment on DepartmentVO.company.oid into
	 * "promptParamCustomWhere" so the lookup lists only the chosen company's departments. Other
	 * components are handled by the parent. "returnValue" is set to "true" in both cases.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException
	{
		setUiEvent(true);
		String component = getParameter("component");
		if("department".equals(component)) 
		{
			String company =getParameter("company");
			if(!StringUtils.isEmpty(company))
			{
				getBfpActivityContext().put("promptParamCustomWhere", "and DepartmentVO.company.oid ='"+escapeSql(company)+"'");
			}
		}else
		{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * Keeps the parent's grid settings but turns off row multi-selection.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException
	{
		JSONObject setting = super.getJqGridModel(params);
		setting.put("multiselect", false);
		return setting;
	}
	
	/**
	 * Switches the current company to the entry in initialData's "company" list whose oid equals
	 * the parameter. "returnValue" is set to true only on a match; an empty parameter, missing
	 * data or no match leave it unset.
	 */
	@Override
	public void changeCompany() throws BfpException
	{
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid))
		{
			Map initialdata =(Map) getBfpActivityContext().get("initialData");
			if(initialdata!=null)
			{
				List list = (List)initialdata.get("company");
				//转义后作为OGNL字符串常量
				String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				CompanyVO company =(CompanyVO) CollectionUtils.fetchFirst(list, "oid.equals('" + escapedOid + "')");
				if(company !=null)
				{
					setCompany(company);
					addInitData("returnValue",true);
				}
			}
		}
	}
	
	/**
	 * Rebuilds the titles first, which also refreshes departLevel. It then collects rows, turns
	 * them into maps and writes a single-sheet workbook.
	 */
	@Override
	public void exportToExcel() throws BfpException
	{
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if(!StringUtils.isEmpty(settings))
		{
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}
		boolean all = "all".equals(getParameter("exportPage"));
		boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		List datas = null;
		// Requeries everything unless the activity code is listed in the comma-separated
		// "exportCurrentPage" setting; even then, exportPage "all" forces the full query, and
		// otherwise the rows already held are exported.
		if(!isCurrentPage || (all&&!currentPage))
		{
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try
			{
				// Page 0 with Integer.MAX_VALUE rows lets queryData fetch everything in one call;
				// the finally block restores the user's page position and size even if the query
				// fails.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			} finally
			{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		} 
		
		// Rows are read from "queryList" in the context, whatever the last query left there.
		datas = (List)getBfpActivityContext().get("queryList");
		try
		{
			String sheetName = getMActivityCode();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file lives under the web root plus bfp.transferFileHome and is named after the
			// activity code and the login number, so each user's exports of this activity reuse one file.
			File excelFile = new File(realPath+templateFilePath+File.separator+sheetName+"_"+getLoginNo()+"_data.xls");
			if(!excelFile.exists())
			{
				excelFile.createNewFile();
			}
			// Each row becomes a map keyed by the title's property path, or by its name when the
			// path is empty. An expression, when set, takes precedence, and any OGNL failure
			// stores "". exportToExcelAll later looks these values up by title name.
			if(datas !=null && datas.size()>0)
			{
				Iterator it = datas.iterator();
				while(it.hasNext())
				{
					Object o =it.next();
					Map data = new HashMap();
					Iterator<ReportQueryTitle> it1 = tableTitles.iterator();
					while(it1.hasNext())
					{
						ReportQueryTitle tt = it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
						String expression = tt.getExpression();
						try
						{
							if(!StringUtils.isEmpty(expression))
							{
								value = Ognl.getValue(expression, o);
							}else
							{
								value = Ognl.getValue(propertyPath, o);
							}
						}catch(Exception e)
						{
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// One sheet named after the activity, with include and except null, so only the width
			// filter decides the exported columns; the client receives just the file name.
			exportToExcelAll(new String[]{getMActivity().getName()}, new List[]{tableTitles}, new List[]{exportData},excelFile, null,null);
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}
	}
	
	/**
	 * Writes one sheet per entry in names, pairing titles and rows by the same index, and skips
	 * entries with no titles. The workbook is created at the first sheet actually written, written
	 * once after the loop and closed in finally.
	 */
	public void exportToExcelAll(String[] names,List[] tts,List[] datas,File file,String[] include, String[] except) throws BfpException
	{
		if(names ==null || names.length <=0)
		{
			return;
		}
		WritableWorkbook wb = null;
		try
		{
			for(int n=0;n<names.length;++n)
			{
				String name = names[n];
				List tableTitles = (tts!=null && tts.length>n)?tts[n]:null;
				List data = (datas!=null&&datas.length>n)?datas[n]:null;
				if(tableTitles == null || tableTitles.size()<=0)
				{
					continue;
				}
				WritableFont headerFont = new WritableFont(WritableFont.ARIAL, 12, WritableFont.BOLD, false, 
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont); // 定义格式 字体 下划线 斜体 粗体 颜色	
				headerFormat.setAlignment(Alignment.CENTRE);

				WritableFont titleFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.BOLD, false, 
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont); // 定义格式 字体 下划线 斜体 粗体 颜色	
				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
				titleFormat.setBorder(Border.ALL,BorderLineStyle.THIN);

				WritableCellFormat titleFormat1 = new WritableCellFormat(titleFont); // 定义格式 字体 下划线 斜体 粗体 颜色	
				titleFormat1.setAlignment(Alignment.CENTRE);
				titleFormat1.setBackground(Colour.SKY_BLUE);
				titleFormat1.setVerticalAlignment(VerticalAlignment.CENTRE);
				titleFormat1.setBorder(Border.ALL,BorderLineStyle.THIN);

				WritableFont detFont = new WritableFont(WritableFont.ARIAL, 10, WritableFont.NO_BOLD, false,
						UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				detFormat.setBorder(Border.ALL,BorderLineStyle.THIN);

				NumberFormat nf = new NumberFormat("0.00");
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.CENTRE);
				doubleFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
				NumberFormat nfi = new NumberFormat("0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.CENTRE);
				intFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
				dateFormat.setAlignment(Alignment.CENTRE);
				dateFormat.setBorder(Border.ALL,BorderLineStyle.THIN);

				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				datetimeFormat.setBorder(Border.ALL,BorderLineStyle.THIN);
				WritableFont NormalFont = new WritableFont(WritableFont.ARIAL, 10);
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
				normalFormat.setAlignment(Alignment.CENTRE);
				normalFormat.setBorder(Border.ALL,BorderLineStyle.THIN);

				if(wb==null)
				{
					wb = Workbook.createWorkbook(file);
				}
				// Sheet layout: row 3 holds merged group headers, row 4 the column labels and row
				// 5 the property names; rows 1 and 5 are hidden, and data starts at row 6.
				WritableSheet ws = wb.createSheet(name, n);//第n页
				//设置导出列
				List<TableTitle> includelist = null;
				// With include, titles are picked in include order, taking only the first name
				// match. Without it, any title of width 2 or less is dropped. except then removes
				// matching names from the picked list.
				if(include!=null)
				{
					includelist = new ArrayList<TableTitle>();
					for(int i=0;i<include.length;++i)
					{
						Iterator<TableTitle> it = tableTitles.iterator();
						while(it.hasNext())
						{
							TableTitle tt = it.next();
							if(tt.getName().equals(include[i]))
							{
								includelist.add(tt);
								break;
							}
						}
					}
				}else
				{
					//过滤导出列
					includelist = new ArrayList<TableTitle>();
					Iterator<TableTitle> it = tableTitles.iterator();
					while(it.hasNext())
					{
						TableTitle tt = it.next();
						if(tt.getWidth()<=2)
							continue;
						includelist.add(tt);
					}
				}
				if(except!=null)
				{
					Iterator<TableTitle> it = includelist.iterator();
					while(it.hasNext())
					{
						TableTitle tt = it.next();
						for(int j=0;j<except.length;++j)
						{
							if(tt.getName().equals( except[j]))
							{
								it.remove();
								break;
							}
						}
						
					}
				}
				// Moves the picked titles to the front of the caller's list in picked order, with
				// the rest after them. exceptPos marks the first of those trailing titles, whose
				// columns are hidden at the end.
				if(includelist.size() < tableTitles.size())
				{
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}
				int exceptPos = includelist.size();
				//合并表头
				int departLevel = (Integer)(getBfpActivityContext().get("departLevel"));
				String[] mergeTitles = new String[0];
				int step,startCOl,endCOl;
				step = 2;
				startCOl=2;
				// Group header arithmetic: the department header spans columns 2 to 1+departLevel,
				// the six plan columns end at departLevel+7, and each month takes the next two
				// columns. With departLevel 2, departments use columns 2–3, January is 10–11 and
				// December ends at 33.
				endCOl=departLevel+7;
	            mergeTitles = new String[]{"部门","一月","二月","三月","四月","五月","六月","七月","八月","九月","十月","十一月","十二月"};
				for(int i=0;i<mergeTitles.length;++i)
				{
					String title = mergeTitles[i];
					if("部门".equals(title))
					{
						int ds =1+departLevel;
						ws.mergeCells(2, 3, ds, 3);//合并列标题头
						ws.addCell(new Label(2,3,title,titleFormat1));
					}else
					{
						startCOl = endCOl+1;
						endCOl =startCOl+step-1;
						ws.mergeCells(startCOl, 3, endCOl, 3);//合并列标题头
						ws.addCell(new Label(startCOl,3, title,titleFormat1));
					}
				}
				//合并左边列表头
				List tits = new ArrayList();
				for (int i = 0; i < tableTitles.size(); i++)
				{
					TableTitle tt = (TableTitle) tableTitles.get(i);
					if (tt.isHidden() || tt.getWidth() == 0)
					{
						 continue;
					}
					tits.add(tt);
				}
				for(int i=0;i<tits.size();++i)
				{
					TableTitle tt =(TableTitle) tits.get(i);
					// Department and monthly titles are skipped because their row 3 cells already
					// hold group headers; every other visible title is merged across rows 3 and 4
					// and labelled there.
					if(tt.getName().indexOf("depart")!=-1 || tt.getName().indexOf("ysq_M")!=-1 || tt.getName().indexOf("dzp_M")!=-1)
					{
						continue;
					}
					ws.mergeCells( i+1, 3, i+1, 4);//合并行标题头
					ws.addCell(new Label(i+1,3,tt.getDisplay(),titleFormat1));
				}
				ws.insertRow(6);//插入单据头行
				int col = 0;
				TableTitle tt = null;
				for (int i = 0; i < tableTitles.size(); i++)
				{
					tt = (TableTitle) tableTitles.get(i);
					String label = tt.getDisplay();
					if(label!=null)
					{
						label = label.toLowerCase().replaceAll("<br>", "");
					}
					// Labels are lower-cased with "<br>" removed. Column width is 14 plus a tenth
					// of the title width, so 150 gives 29, while hidden or zero-width titles get
					// 0.
					ws.addCell(new Label(col, 4, label,titleFormat1));
					ws.setColumnView(col, (tt.isHidden()||tt.getWidth()==0)?0:(14 + tt.getWidth() / 10));
					col++;				
				}
				col = 0;
				for (int i = 0; i < tableTitles.size(); i++)
				{
					tt = (TableTitle) tableTitles.get(i);
					ws.addCell(new Label(col, 5, tt.getName(), titleFormat));
					ws.setColumnView(col, (tt.isHidden()||tt.getWidth()==0)?0:(14 + tt.getWidth() / 10));
					col++;				
				}
				ws.setRowView(5,true);//隐藏显示
				ws.setRowView(1,true);//隐藏显示
				Label xlslabel = null;
				// row starts at 5 and is incremented before each write, so the first data row is
				// 6.
				int row = 5;
				Iterator it = data.iterator();
				while(it.hasNext())
				{
					Map d =(Map)it.next();
					col =0;
					row+=1;
					for(int k=0;k<tableTitles.size();++k)
					{
						tt = (TableTitle)tableTitles.get(k);
						Object cellData = d.get(tt.getName());
						if(cellData!=null)
						{
							// Timestamp is tested before Date because it is a subclass. Both are
							// moved forward by 28,800,000 ms (eight hours); Timestamps are written
							// with date and time, plain Dates with the date only.
							if(cellData instanceof java.sql.Timestamp)
							{
								Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime()+1000*60*60*8);
								ws.addCell(new DateTime(col, row, datetime,datetimeFormat));
							}else if(cellData instanceof java.util.Date)
							{
								Date date =new Date(((Date)cellData).getTime()+1000*60*60*8);
								DateTime dateTime = new DateTime(col, row, date , dateFormat);
								ws.addCell(dateTime);
							}else if(cellData instanceof Integer)
							{//数字
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(),intFormat);
								ws.addCell(number);
							}else if(cellData instanceof Double)
							{
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(),doubleFormat);
								ws.addCell(number);
							}else if (cellData instanceof BigDecimal)
							{//小数
								jxl.write.Number number = new jxl.write.Number(col, row, ((Number)cellData).doubleValue(),doubleFormat);
								ws.addCell(number);
							} else if(cellData instanceof byte[])
							{
								// Byte arrays and files are placed as images 2 columns wide and 3
								// rows high.
								WritableImage writableImage = new WritableImage(col, row, 2.0, 3.0, (byte[]) cellData);	
								ws.addImage(writableImage);
							}else if(cellData instanceof File)
							{
								WritableImage writableImage = new WritableImage(col, row, 2.0, 3.0, (File) cellData);
								ws.addImage(writableImage);
							}else if(cellData instanceof Collection)
							{
								// An empty collection writes no cell at all, while a null value
								// writes an empty label.
								if(((Collection)cellData).size()>0)
								{
									String txt = CollectionUtils.toString((Collection)cellData,"#this");
									xlslabel = new Label(col, row, txt,normalFormat);
									ws.addCell(xlslabel);
								}
							}else
							{
								String txt = cellData.toString();
								xlslabel = new Label(col, row, txt, normalFormat);
								ws.addCell(xlslabel);
								
							}
						}else
						{
							xlslabel = new Label(col, row, "",normalFormat);
							ws.addCell(xlslabel);
						}
						col++;
					}
				}

				//合并部门
				int startRow = 5;
				// Vertical merges start at row 5 and use column i+1, as in the header. company and
				// depart_1 pass only their own name, while deeper department columns pass
				// "depart_1," plus their own name with the flag set to true.
				for(int i=0;i<tits.size();++i)
				{
					TableTitle tt1 = (TableTitle)tits.get(i);
					if("depart_1".equals(tt1.getName()))
					{
						TransferDataUtils._singleton().rowsMerger(data, titleFormat, ws, tt1.getName(), startRow, i+1, false);
					}else if(tt1.getName().indexOf("depart")!=-1)
					{
						TransferDataUtils._singleton().rowsMerger(data, titleFormat, ws, "depart_1,"+tt1.getName(), startRow, i+1, true);
					}else if("company".equals(tt1.getName()))
					{
						TransferDataUtils._singleton().rowsMerger(data, titleFormat, ws, tt1.getName(), startRow, i+1, false);
					}
				}
				
				if(exceptPos >0)
				{//隐藏非导出列
					// Columns from exceptPos on belong to titles dropped by include, the width
					// filter or except; width 0 hides them.
					for(int i=exceptPos;i<tableTitles.size();++i)
					{
						ws.setColumnView(i, 0);
					}
				}
				
			}
			wb.write();
		} catch (WriteException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		}catch (IOException e)
		{
			e.printStackTrace();
			throw new BfpException(e.getMessage(), e);
		} finally
		{
			// close runs even after an error; when every sheet was skipped and no workbook exists,
			// an IllegalArgumentException is thrown instead.
			if(wb!=null)
			{
				 try
				{
					wb.close();
				} catch (Exception e)
				{
					throw new BfpException(e.getMessage(), e);		
				}
			}else
			{
				   throw new IllegalArgumentException("the parameter is invalid!");
			}
		}
	}
}
