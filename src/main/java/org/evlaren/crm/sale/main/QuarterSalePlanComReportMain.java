/*
 * Builds a company sales-plan completion report, by project and quarter, on top of the
 * ReportJqMain grid framework. getConditionList declares the filters, and getTableTitle declares
 * the grouped columns. queryDataList sends the filled filters to the "findSalePlanCompleteReport"
 * controller service and scales every money column by 10000 in place. Column names are built from
 * the prefixes that getCodeByName returns, plus the suffixes Num, Area, Amount, Back and the Rate
 * variants; setParentTotalSum relies on those suffixes. getConditionDateByEnd and getPlanCol turn
 * a period code and an end date into a date range or an SQL month-column expression, and
 * exportGrid writes the grid to an .xlsx file.
 */
package org.evlaren.crm.sale.main;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.office.utils.POIExcel;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

/**
 * 公司项目套数面积销售回款统计季度计划实现：
 */
@SuppressWarnings({"rawtypes"})
public class QuarterSalePlanComReportMain extends ReportJqMain{ 
	
	// Returns Integer.MAX_VALUE, so any caller that pages by this size gets every row on a single
	// page.
	public int getPageSize(){
		return Integer.MAX_VALUE;
	}
	// Runs the base company change, then looks up the quarter default date pair for the chosen
	// company. The pair is returned as "returnValue" init data only when a company was given.
	@Override
	public void changeCompany()throws BfpException {
		super.changeCompany();
		String oid=this.getParameter("company");
		String value = SaleManagementUtils.getSaleReportUpToDayByParameter(oid,"quarter");
		if(!StringUtils.isEmpty(oid)){
			this.addInitData("returnValue", value);
		}
		
	}
	// For the project prompt, the query is limited to the selected company by placing a where
	// fragment in the context. Single quotes are doubled, so an oid such as a'b becomes a''b and
	// stays inside the literal. The fragment is stored before super.setQeruySchemeParam runs, so
	// it is already in the context during that call.
	@Override
	public void setQeruySchemeParam()throws BfpException {
		String component =this.getParameter("component");
		if("project".equals(component)){
			String company =this.getParameter("company");
			if(!StringUtils.isEmpty(company))
				this.getBfpActivityContext().put("promptParamCustomWhere", new StringBuilder(" and ProjectVO.company.oid='").append(company.replace("'", "''")).append("' ").toString());
		}
		super.setQeruySchemeParam();
	}
	
	// Declares six filters in display order: company, project, begin date, end date, quarter and
	// amount composition. The last two are advanced conditions.
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// The company filter defaults to the oid returned by getCompany().
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(true);
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setMulti(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// Projects are multi-selected and submitted by code, not by oid.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		//默认日期
		String date1=null;
		String date2=null;
		// The stored value is read as two dates joined by ^, the first becoming the begin default
		// and the second the end default. An empty value, or a BfpException that is printed and
		// ignored, leaves both defaults null while the remaining conditions are still built.
		try {
			String value = SaleManagementUtils.getSaleReportUpToDayByParameter(this.getCompany().getOid(), "quarter");
			if(!StringUtils.isEmpty(value)){
				String[] data =value.split("\\^");
				date1=data[0];
				date2=data[1];
			}
		} catch (BfpException e) {
			e.printStackTrace();
		}	
		
		condition = new ReportCondition();
		condition.setProperty("beginDate");
		condition.setLabel("统计开始");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		condition.setDefalutValue(date1);
		conditionList.add(condition);

		condition = new ReportCondition();
		condition.setProperty("endDate");
		condition.setLabel("统计结束");
		condition.setNullProperty(true);
		condition.setDataType((short) 6);
		condition.setDefalutValue(date2);
		condition.setFormat("yyyy-MM-dd");
		condition.setAdvancedConditio(false);
		conditionList.add(condition);	
		condition = new ReportCondition();
		condition.setProperty("quarter");
		condition.setLabel("季度");
		// Option 0 ("--") is preselected. Values 1 to 4 are the same strings getConDate accepts as
		// its type parameter.
		StringBuffer sb3 = new StringBuffer();
		sb3.append("<select name ='quarter'  class='sel' style='width:120px;'>")
		.append("<option  selected  value='0'>--</option>")
		.append("<option value='1'>1</option>")
		.append("<option value='2'>2</option>")
		.append("<option value='3'>3</option>")
		.append("<option value='4'>4</option>");
		sb3.append("</select>");
		condition.setComp(sb3.toString());
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("amountCom");
		condition.setLabel("金额组成");
		condition.setDataType((short) 3);
		condition.setEnumProperty("amountCom");
		condition.setMulti(true);
		// "1,2,3,4" preselects all four amount components that findEnumByCode supplies.
		condition.setDefalutValue("1,2,3,4");
		condition.setWidth(300);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		return conditionList;
	}
	// Supplies the amountCom enum locally with Short keys 1 to 4. Any other enum code is resolved
	// by the base class.
	@Override
	protected Map findEnumByCode(String enumCode)throws BfpException {
		if("amountCom".equals(enumCode)){
			Map map = new HashMap();
			map.put(Short.valueOf((short)1), "房屋成交总价");
			map.put(Short.valueOf((short)2), "装修总价");
			map.put(Short.valueOf((short)3), "补充协议总价");
			map.put(Short.valueOf((short)4), "附属总价");
			return map;
		}
		return super.findEnumByCode(enumCode);
	}
	// Column order is fixed: a hidden oid, the zero-width struId and leaf columns, the project
	// name, and three 3-column groups built from lenOne. These are followed by backAmount and one
	// group per lenTwo entry. A plan group has 4 columns (A1 to A4), and an actual group has 7 (B1
	// to B4 plus three rates). Each group's groupNumber2 must equal the number of columns it adds.
	// For example, "本月实际" maps to monAct and yields monActNum, monActArea, monActAmount,
	// monActBack, monActAreaRate, monActAmountRate and monActBackRate.
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		String[] lenOne=new String[]{"本季度净认购","本季度净签约","截至本季度认购未签约"};
		String[] lenTwo=new String[]{"本月计划","本月实际","本季度计划","本季度实际","至本月累计计划","至本月累计实际","本年计划","本年实际"};
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("struId");
		tt.setName("struId");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("项目");
		tt.setName("projectName");
		tt.setWidth(180);
		list.add(tt);
		String one ;
		for(int i =0;i<lenOne.length;i++){
			one=this.getCodeByName(lenOne[i]);
			tt = new ReportQueryTitle();
			tt.setGroupNumber2(3);
			tt.setGroupText2(lenOne[i]);
			tt.setDisplay("套数");
			tt.setName(new StringBuilder(one).append("Num").toString());
			tt.setFormat("##,###");
			tt.setWidth(70);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay("面积");
			tt.setName(new StringBuilder(one).append("Area").toString());
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay("金额(万)");
			tt.setName(new StringBuilder(one).append("Amount").toString());
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
		}
		tt = new ReportQueryTitle();
		tt.setDisplay("本期房款回款(万)");
		tt.setName("backAmount");
		tt.setFormat("##,###.00");
		tt.setWidth(100);
		list.add(tt);
		for(int i =0;i<lenTwo.length;i++){
			String name=lenTwo[i];
			one=this.getCodeByName(name);
			// A marks plan columns and B marks actual columns. The rate headers refer to these
			// letters, as in B2/A2.
			String zm =name.indexOf("实际")!=-1?"B":"A";
			tt = new ReportQueryTitle();
			tt.setGroupNumber2(name.indexOf("实际")!=-1?7:4);
			tt.setGroupText2(name);
			tt.setDisplay(new StringBuilder(zm).append("1<br>销售套数").toString());
			tt.setName(new StringBuilder(one).append("Num").toString());
			tt.setFormat("##,###");
			tt.setWidth(70);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(new StringBuilder(zm).append("2<br>销售面积").toString());
			tt.setName(new StringBuilder(one).append("Area").toString());
			tt.setFormat("##,###.00");
			tt.setWidth(70);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(new StringBuilder(zm).append("3<br>销售金额(万)").toString());
			tt.setName(new StringBuilder(one).append("Amount").toString());
			tt.setFormat("##,###.00");
			tt.setWidth(75);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(new StringBuilder(zm).append("4<br>房款回款金额(万)").toString());
			tt.setName(new StringBuilder(one).append("Back").toString());
			tt.setFormat("##,###.00");
			tt.setWidth(100);
			list.add(tt);
			if(name.indexOf("实际")!=-1){
				tt = new ReportQueryTitle();
				tt.setDisplay(new StringBuilder(zm).append("5=B2/A2<br>销售面积完成率(%)").toString());
				tt.setName(new StringBuilder(one).append("AreaRate").toString());
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay(new StringBuilder(zm).append("6=B3/A3<br>销售金额完成率(%)").toString());
				tt.setName(new StringBuilder(one).append("AmountRate").toString());
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
				tt = new ReportQueryTitle();
				tt.setDisplay(new StringBuilder(zm).append("7=B4/A4<br>回款金额完成率(%)").toString());
				tt.setName(new StringBuilder(one).append("BackRate").toString());
				tt.setFormat("##,###.00");
				tt.setWidth(120);
				list.add(tt);
			}
		}
		return list;
	}
	
	 // Maps each of the eleven Chinese group labels to the column prefix used in row keys. An
	 // unmapped label is returned unchanged and becomes its own prefix.
	 public String getCodeByName(String code){
		if ("本季度净认购".equals(code)) {
			code = "bSub"; 
		} else if("本季度净签约".equals(code)){
			code = "bSale";
		} else if("截至本季度认购未签约".equals(code)){
			code = "bNoSub";
		} 
		else if("本月计划".equals(code)){
			code = "monPlan"; 
		} else if("本月实际".equals(code)){
			code = "monAct";
		} else if("本季度计划".equals(code)){
			code = "quPlan";
		}  else if("本季度实际".equals(code)){
			code = "quAct";
		}  else if("至本月累计计划".equals(code)){
			code = "zMonPlan";
		}  else if("至本月累计实际".equals(code)){
			code = "zMonAct";
		}  else if("本年计划".equals(code)){
			code = "yearPlan";
		}  else if("本年实际".equals(code)){
			code = "yearAct";
		} 
	    return code;
	 }
	   // Returns {begin, end} for the period that a code names around endDate: the month, the
	   // quarter via DateUtils, January to the end month, or the whole year. An unknown code
	   // returns two empty strings. If endDate fails to parse, the exception is printed and the
	   // Calendar keeps the current time. For an end date in May, a zMon code gives
	   // getFirstDayOfMonth(year, "1") through getEndDayOfMonth(year, "5").
	   public String[] getConditionDateByEnd(String endDate,String code){
		   String[] value=new String[2];
		   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		    Calendar c=Calendar.getInstance();
		    try {
				c.setTime(sdf.parse(endDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		   int year=c.get(Calendar.YEAR);
		   // Calendar.MONTH counts from 0, so 1 is added to get a 1-based month for DateUtils.
		   int month=c.get(Calendar.MONTH)+1;
		   String begin="";
		   String end="";
		   if("monPlan".equals(code)||"monAct".equals(code)){
			   begin=DateUtils.getFirstDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),new StringBuilder(String.valueOf(month)).toString());
			   end=DateUtils.getLastDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),new StringBuilder(String.valueOf(month)).toString());
		   }else if("quPlan".equals(code)||"quAct".equals(code)){
				   begin = DateUtils.getCurrentQuarterStartTime(endDate);
				   end =DateUtils.getCurrentQuarterEndTime(endDate);
		   }else if("zMonPlan".equals(code)||"zMonAct".equals(code)){
			   begin=DateUtils.getFirstDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"1");
			   end=DateUtils.getEndDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),new StringBuilder(String.valueOf(month)).toString());
		   }else if("yearPlan".equals(code)||"yearAct".equals(code)){
			   begin= DateUtils.getFirstDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"1");
			   end=  DateUtils.getEndDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"12");
		   }
		   value[0]=begin;
		   value[1]=end;
		   return value;
	   }
	   // Builds an SQL expression over the fm01 to fm12 plan columns for the period that code
	   // names in endDate's month. isnull turns a null month into 0, so one empty month does not
	   // null the whole sum. For May, a month code gives "isnull(fm05,0.00)", and October gives
	   // "isnull(fm10,0.00)" because months above 9 need no zero pad. A year code uses line.fyear.
	   // An unknown code gives "".
	   public String getPlanCol(String endDate,String code){
		   String value = "";
		   SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		   Calendar c = Calendar.getInstance();
		    try {
				c.setTime(sdf.parse(endDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
		   c.get(Calendar.YEAR);
		   int currentMonth = c.get(Calendar.MONTH)+1;
			if ("monPlan".equals(code) || "monAct".equals(code)) {
				value = currentMonth > 9 ? new StringBuilder("isnull(fm").append(currentMonth).append(",0.00)").toString() : new StringBuilder("isnull(fm0").append(currentMonth).append(",0.00)").toString();
			} else if ("quPlan".equals(code) || "quAct".equals(code)) {
				// Picks the three months of the quarter that contains the end month. For example,
				// month 8 falls in 7 to 9 and sums fm07, fm08 and fm09.
				if (currentMonth >= 1 && currentMonth <= 3) {// 第一季度
					value = "isnull(fm01,0.00)+isnull(fm02,0.0)+isnull(fm03,0.00)";
				} else if (currentMonth >= 4 && currentMonth <= 6) {// 第二季度
					value = "isnull(fm04,0.00)+isnull(fm05,0.0)+isnull(fm06,0.00)";
				} else if (currentMonth >= 7 && currentMonth <= 9) {// 第三季度
					value = "isnull(fm07,0.00)+isnull(fm08,0.0)+isnull(fm09,0.00)";
				} else if (currentMonth >= 10 && currentMonth <= 12) {// 第四季度
					value = "isnull(fm10,0.00)+isnull(fm11,0.0)+isnull(fm12,0.00)";
				}
			} else if ("zMonPlan".equals(code) || "zMonAct".equals(code)) {
				for(int i=0;i<currentMonth;i++){
					// Every month appends a trailing "+" that the stripping step below removes.
					// For an end date in March this builds
					// "isnull(fm01,0.00)+isnull(fm02,0.00)+isnull(fm03,0.00)".
					value = new StringBuilder(value).append((i+1)>9?new StringBuilder("isnull(fm").append(i+1).append(",0.00)+").toString():new StringBuilder("isnull(fm0").append(i+1).append(",0.00)+").toString()).toString();
				}
			} else if ("yearPlan".equals(code) || "yearAct".equals(code)) {
				value="isnull(line.fyear,0.00)";
			}	
			// Only the cumulative branch leaves a trailing "+". Every other branch ends with a
			// closing parenthesis or is empty, so this strip does not change them.
			if(value.endsWith("+")){
				value = value.substring(0,value.length()-1);
			}
		   return value;
	   }
	   
		// Fetches the permission domain bean on each call and initialises it with the login number
		// before asking it for the staff member's authorised projects.
		public List getProjectAuthorizeByStaff(StaffVO staff)throws BfpException {
			IPermissionDomain permissionDomain = (IPermissionDomain)BeanFactoryUtil._singleton().getBean("permissionDomain");
			permissionDomain.initial(getLoginNo());
			return permissionDomain.getProjectAuthorizeByStaff(staff);
		}
		
		
		// UI event that returns "begin^end" for quarter type 1 to 4 of the current calendar year.
		// This is the same ^ format that getConditionList splits. Any other type returns an empty
		// string. The year always comes from the system clock, never from a request parameter.
		public void getConDate(){
			this.setUiEvent(true);
			String type =this.getParameter("type");
			String value="";
			  Calendar cal=Calendar.getInstance();
			  int year=cal.get(Calendar.YEAR);
			if("1".equals(type)){
				String date0=DateUtils.getFirstDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"1");
				String date00=DateUtils.getEndDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"3");
				value = date0+"^"+date00;
			}
			if("2".equals(type)){
				String date0=DateUtils.getFirstDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"4");
				String date00=DateUtils.getEndDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"6");
				value = date0+"^"+date00;
			}
			if("3".equals(type)){
				String date0=DateUtils.getFirstDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"7");
				String date00=DateUtils.getEndDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"9");
				value = date0+"^"+date00;
			}
			if("4".equals(type)){
				String date0=DateUtils.getFirstDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"10");
				String date00=DateUtils.getEndDayOfMonth(new StringBuilder(String.valueOf(year)).toString(),"12");
				value = date0+"^"+date00;
			}
				this.addInitData("returnValue", value);
		}
		
		
		// Collects every condition with a non-null, non-empty value into a property-to-value map;
		// a repeated property keeps its last value. The map is passed with the page size and
		// current page to the controller service. A null service result yields a total of 0 and an
		// empty list.
		public List queryDataList(List<ReportQueryData> queryDataList)
				throws BfpException {
			Page page = getPager();
			Map map = new HashMap<>();
			if (queryDataList != null) {
				for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
					ReportQueryData qd = it.next();
					if (qd.getQueryValue() == null || "".equals(qd.getQueryValue())) {
						continue;
					}else{
						map.put(qd.getProperty(), qd.getQueryValue());
					}
				}
		    }
			List paramList = new ArrayList<>();
			paramList.add(new ServiceParam(map,Map.class));
			paramList.add(new ServiceParam(page.getPageSize(),Integer.TYPE));
			paramList.add(new ServiceParam(page.getCurrentPage(),Integer.TYPE));
			//查询数据列表
			Map rs = (Map)InvokeCtrlService("findSalePlanCompleteReport",paramList);
			// The service must return totalNumber as an Integer, because it is cast directly.
			int totalNumber = (rs!=null && rs.get("totalNumber")!=null)?((Integer)rs.get("totalNumber")).intValue():0;
			page.setTotalNumber(totalNumber);
			page.autoCalculate();
			List lists  = rs == null ? new ArrayList() : (List)rs.get("rows");
			// Rows are rescaled in place here, once per query. Running them through
			// setParentTotalSum again would divide them by 10000 a second time.
			this.setParentTotalSum(lists);
			return lists;
		}
		
		// Starts from the base grid model, then turns off row checkboxes and turns on row numbers
		// and the footer row.
		@Override
		public JSONObject getJqGridModel(JSONObject params)throws BfpException {
			JSONObject setting = super.getJqGridModel(params);
			setting.put("multiselect", false);
			
			//是否显示行号
			setting.put("rownumbers", true);
			
			//是否显示底部统计信息
			setting.put("footer",true);
			return setting;
		}
		
		// Replaces every value whose key ends in Amount or Back, including backAmount, with that
		// value divided by 10000 and rounded half up to 2 decimals. A null becomes 0.00. Keys
		// ending in Rate are left alone. For example, 1234567 becomes 123.4567 and then 123.46.
		// Because the divisor is a power of ten, divide always terminates. Each of these values
		// must be a BigDecimal, since it is cast.
		public void setParentTotalSum(List datas){
			for (Iterator its = datas.iterator(); its.hasNext(); ) {
				Map nmaps = (Map)its.next();
				for (Iterator it = nmaps.keySet().iterator(); it.hasNext();) {
					String key = (String)it.next();
					if((!key.endsWith("Amount"))&&(!key.endsWith("Back"))) continue;
					BigDecimal amount = (BigDecimal)(nmaps.get(key)==null?BigDecimal.ZERO:nmaps.get(key));
					nmaps.put(key, amount.divide(new BigDecimal("10000")).setScale(2, BigDecimal.ROUND_HALF_UP));
				}
			}
		}
		// Returns the base class JSON as it is.
		@Override
		protected JSONObject getJqGridJsonData(JSONObject params,
				Collection dataList, Page page) throws BfpException {
			JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
			JSONArray list = (JSONArray)jsonObject.get("rows");
			return jsonObject;
		}
		// Exports all rows unless current-page export applies. Current-page export applies when
		// the comma-separated "exportCurrentPage" system parameter lists this activity's code and
		// exportPage is not "all", or when exportPage is "currentPageForce". Without that
		// parameter entry, "currentPage" still exports everything.
		@Override
		public void exportGrid() throws BfpException {
			// 后台配置导出当前页所需参数
			String settings = SystemParametersUtil.getInstance()
					.getValue("exportCurrentPage");
			boolean isCurrentPage = false;
			if (!StringUtils.isEmpty(settings)) {
				isCurrentPage = Arrays.asList(settings.split(",")).contains(
						getMActivity().getCode());
			}
			boolean all = "all".equals(getParameter("exportPage"));
			boolean currentPage = "currentPage"
					.equals(getParameter("exportPage"));
			// 指定导出当前页且不受系统参数控制
			if ("currentPageForce".equals(getParameter("exportPage"))) {
				isCurrentPage = true;
				currentPage = true;
			}
			// 获取JqGrid配置数据
			String property = getParameter("property");
			property = property == null ? "" : property;
			JSONObject setting = (JSONObject) getBfpActivityContext().get(
					"jqgridParams_" + property);
			// Reuses the grid settings cached under "jqgridParams_" plus the property, or rebuilds
			// them when absent.
			if (setting == null) {
				setting = getJqGridModel(JSONObject.fromObject(CollectionUtils
						.map().put("property", property).get()));
			}
			Map tb = null;
			Page page = getPager();
			// 保存当前页码、记录数，临时用于查询全部数据
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			// 保存当前界面数据，查询全部后在执行恢复
			String dataKey = (String) setting.get("dataKey");
			List oldList = (List) getBfpActivityContext().get(dataKey);
			try {
				if (!isCurrentPage || (all && !currentPage)) {
					// Page 0 with an unlimited size makes queryData fetch every row. The list is
					// then read back from dataKey.
					page.setCurrentPage(0);
					page.setPageSize(Integer.MAX_VALUE);
					page.autoCalculate();
					queryData();
				}
				List dataList = (List) getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, page);
			} finally {
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
				getBfpActivityContext().put(dataKey, oldList);
			}
			// A non-empty property is appended to the class code after a dot.
			String mClassCode = StringUtils.isEmpty(property) ? getMClassCode()
					: getMClassCode() + "." + property;
			Map sheetData = getSheetData(getMActivity().getName(), mClassCode,
					setting, tb == null ? null : (List) tb.get("rows"));
			// 导出文件
			String filePath = exportGrid(getMActivityCode() + "_data",
					CollectionUtils.list(new Object[] { sheetData }));
			addInitData("exportFilePath", filePath);
		}
		
	
		// Writes the sheets to an .xlsx file in a new uuid-named folder under the configured temp
		// directory of the host path, and returns its URL. A null or empty list throws
		// IllegalArgumentException before the try, so it is not wrapped in BfpException.
		public String exportGrid(String fileName, List sheetDatas)
				  throws BfpException
				{
				  if ((sheetDatas == null) || (sheetDatas.isEmpty())) {//sheetDatas为空 抛出异常
				    throw new IllegalArgumentException("the parameter is invalid!");
				  }

				  POIExcel tool = null;
				  try {
				    String tempfile = PropertiesUtil.getHwtwebParameter("hwt.tempfile.dir");
				    // Removes one leading / or \ from the temp directory so that it is appended to
				    // the host real path as a relative part.
				    tempfile = (!tempfile.startsWith("\\")) && (!tempfile.startsWith("/")) ? tempfile : tempfile.substring(1);
				    String filePath = ServiceContext._singleton().getHostRealPath() + tempfile + File.separator + StringUtils.uuid() + 
				      File.separator + fileName + ".xlsx";
				    tool = POIExcel._instance();
				    tool.createExcel(filePath);
			//遍历所有页签		
				    for (Iterator it = sheetDatas.iterator(); it.hasNext(); ) {
				      Map sheetData = 
				        (Map)it.next();
				      String sheetName = (String)sheetData.get("sheetName");
				      tool.createSheet(sheetName);
			//遍历某个页签中的所有列		
				      Map setting = 
				        (Map)sheetData.get("setting");
				      List colModel = 
				        (List)setting.get("colModelTemp");
				      // Entry i of colModelTemp drives sheet column i. Only width values set a
				      // width, and only Boolean.TRUE hides a column; the string "true" does not.
				      for (int i = 0; i < colModel.size(); i++) {
				        Map model = (Map)colModel.get(i);
				        if (model.get("width") != null) {
				          tool.setColumnWidthPX(i, NumberUtils.getInt(model.get("width")));
				        }

				        if (Boolean.TRUE.equals(model.get("hidden"))) {
				          tool.hideCol(i);
				        }
				      }

			//遍历某个页签中的所有行
				      List rows = (List)sheetData.get("rows");//rows 数据
				      // List index i is used directly as the sheet row index. Null rows and null
				      // cells are skipped, leaving their positions empty.
				      for (int i = 0; i < rows.size(); i++) {
				        Map row = (Map)rows.get(i);
				        if (row != null) {
				          List cells = (List)row.get("cells");//row中所有单元格的数据
				          String cellstyle = (String)row.get("cellstyle");
				          for (int j = 0; j < cells.size(); j++) {
				            Map cell = (Map)cells.get(j);
				            if (cell == null)
				            {
				              continue;
				            }

				            // The row cellstyle comes first, then ";" and the cell's own style.
				            // For example, a row style "a" with cell style "b" gives "a;b", and no
				            // row style with "b" gives ";b".
				            String style = cellstyle == null ? "" : cellstyle;
				            style = cell.get("style") == null ? style : style + ";" + 
				              cell.get("style");
				            tool.setValue(i, j, cell.get("value"), style);
				          }
				          tool.setRowStyle(i, (String)row.get("style"));
				        }
				      }
			//遍历行结束
				      boolean protection = Boolean.TRUE.equals(sheetData.get("protection"));
				      if (protection) {
				        String password = SystemParametersUtil.getInstance().getValue("tkey");
				        tool.setSheetProtection(password);
				      }
			//结束遍历页签
				    }
				    tool.setCreateFreezePane(1, 0, 1, 0);
				    File file = tool.save();
				    // The host real path is stripped from the absolute file path, and backslashes
				    // become slashes so the remainder can be appended to the host URL.
				    String url = file.getAbsolutePath().replace(ServiceContext._singleton().getHostRealPath(), "");
				    return ServiceContext._singleton().getHostUrl() + "/" + url.replace("\\", "/");
				  } catch (Exception e) {
				    e.printStackTrace();
				    // Any failure is rethrown as BfpException, carrying the caught exception as its
				    // cause.
				    throw new BfpException(e.getMessage(), e);
				  } finally {
				    // The workbook is closed whether or not saving succeeded. An IOException on
				    // close is only printed, so it cannot replace the returned URL or the
				    // exception already being thrown.
				    try {
				      if (tool != null) {
				        tool.close();
				      }
				    } catch (IOException e) {
				      e.printStackTrace();
				    }
				  }
				}
}
