/*
 * Builds a contract execution analysis report: it declares the filter conditions, calls the
 * findContractExecuteAnalysis service, shapes its totals into ECharts pie rows and a summary
 * table, and serves a paged detail grid and an Excel export. queryDataList saves the submitted
 * filters in the activity context under ContractListCon, which queryContractDataList reuses for
 * the detail grid, while search reads its filters from queryDataList_ plus the property parameter.
 * Each query stores its rows under calData and exportToExcelData. exportToExcel raises the
 * exportToExcel flag so that getTableTitle and queryData switch to detail rows before
 * exportToExcelAll writes them with jxl.
 */
package org.evlaren.contractmanagement.report.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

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
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

/**
 * Overrides hooks of ReportEChartsMain. The activity context returned by getBfpActivityContext is
 * the shared state through which the query, grid and export methods pass filters, rows, pages and
 * the export flag to each other.
 */
public class ContractExecuteAnalysisMain extends ReportEChartsMain{

	
	
	/**
	 * Returns true unconditionally; no state is consulted.
	 */
	public boolean isTableEnable() {
		return true;
	}

	/**
	 * Expects each element of dataList to be a Map with a 'name' entry, as queryDataList produces.
	 * Rows are indexed by name in a LinkedHashMap, so legend entries and pie slices keep the list
	 * order, and a repeated name keeps its first position but carries the later row.
	 */
	public Map getOptions(List dataList) throws BfpException {

		Map datas = new LinkedHashMap();
		String defaultDimension = "合同执行分析";
		for (Object m : dataList) {
			Map value = (Map) m;
			datas.put(value.get("name"), value);
		}

		// The title and the series name are spliced into relaxed JSON text for Jacksons.toMap, so
		// defaultDimension must not contain a single quote or the parsed literal changes.
		Map title = Jacksons.toMap("{text:'" + defaultDimension + "',x:'center'}");
		Map legends = Jacksons.toMap("{bottom:'left'}");
		// Legend data is the list of slice names, e.g. the five category names in the order
		// queryDataList adds them.
		legends.put("data", new ArrayList(datas.keySet()));
		// In the ECharts item formatter, {a} is the series name, {b} the slice name, {c} its value
		// and {d} the percentage ECharts computes from the slice values, not the 'rate' field of
		// the row.
		Map tooltip = Jacksons.toMap("{trigger:'item',formatter:'{a} <br/>{b} : {c} ({d}%)'}");
		// The helper setters return the helper, so the calls chain and accumulate into the option
		// that getOption returns at the end.
		getHelper().setTitle(title).setLegend(legends).setTooltip(tooltip).setToolbox(true, true, null, true, true);

		// With an empty dataList no series is added, and the option still carries the title,
		// tooltip, toolbox and an empty legend.
		if (datas.size() > 0) {
			
			Map serie = Jacksons.toMap("{name:'" + defaultDimension + "',type:'pie',radius:'60%',center:['50%','50%']}");
			Map itemStyle = Jacksons.toMap("{emphasis:{shadowBlur:2,shadowOffsetX:0,shadowColor:'rgba(0, 0, 0, 0.5)'}}");
			serie.put("itemStyle", itemStyle);
			// The row maps themselves become the slice data, so each slice has name and value plus
			// the extra rate entry.
			serie.put("data", new ArrayList(datas.values()));
			getHelper().addSerie(serie);
		}
		Map cdata = new LinkedHashMap();
		cdata.put("rows", dataList);
		// The returned option is the helper's accumulated state, not the local maps built here.
		return getHelper().getOption();
	}
	/**
	 * Switches the current company to the one whose oid equals the 'company' request parameter,
	 * choosing only among the CompanyVO entries cached in the activity context under
	 * initialData.company. An empty parameter, a missing initialData or list, or no match leaves
	 * the company unchanged and sets no returnValue.
	 */
	public void changeCompany() throws BfpException{
		setUiEvent(true);
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
    		Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata!=null){
				List list = (List)initialdata.get("company");
				// look up the company by oid without evaluating the parameter as an expression
				CompanyVO company = null;
				if(list!=null){
					// Entries are cast to CompanyVO. Null entries are skipped, and the first oid
					// match wins because of the break.
					for(Object item : list){
						CompanyVO candidate = (CompanyVO)item;
						if(candidate!=null && companyoid.equals(candidate.getOid())){
							company = candidate;
							break;
						}
					}
				}
				// returnValue is a Boolean here, while setQeruySchemeParam stores the string
				// 'true'.
				if(company!=null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	/**
	 * Narrows the lookup prompts of four filter components by storing a where-clause fragment
	 * under promptParamCustomWhere. partA and partB are filtered by company only; department and
	 * contract are filtered by company and, when given, by project. Any other component is handled
	 * by the base class. Example: component 'contract', company 'c1' and project 'p1' yield " and
	 * ContractVO.company.oid = 'c1' and ContractVO.project='p1' ".
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		
	
		setUiEvent(true);
		String component = getParameter("component");
		if("partA".equals(component)){
			String company = getParameter("company");	
			if(!StringUtils.isEmpty(company)){
				// Values are quote-doubled before concatenation, so an input such as a'b becomes
				// 'a''b' and stays one literal.
				getBfpActivityContext().put("promptParamCustomWhere", " and ProjectPartnerVO.company.oid = '"+escapeQuotes(company)+"'  ");
			}
		}else if("partB".equals(component)){
			String company = getParameter("company");	
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ProviderDirectoryVO.company.oid = '"+escapeQuotes(company)+"'  ");
			}
		}else if("department".equals(component)){
			String company = getParameter("company");	
			String project = getParameter("project");	
			// Project alone does nothing: an empty company skips the fragment even when a project
			// is set.
			if(!StringUtils.isEmpty(company)){
				// The department and contract prompts also filter by project when one is given.
				getBfpActivityContext().put("promptParamCustomWhere", " and DepartmentVO.company.oid = '"+escapeQuotes(company)+"'"+(StringUtils.isEmpty(project)?"":" and DepartmentVO.project='"+escapeQuotes(project)+"'")+" ");
			}
		}else if("contract".equals(component)){
			String company = getParameter("company");	
			String project = getParameter("project");	
			if(!StringUtils.isEmpty(company)){
				getBfpActivityContext().put("promptParamCustomWhere", " and ContractVO.company.oid = '"+escapeQuotes(company)+"'"+(StringUtils.isEmpty(project)?"":" and ContractVO.project='"+escapeQuotes(project)+"'")+" ");
			}
	}else{
		super.setQeruySchemeParam();
	}
		// Reached on every return, including the delegated one, so the client gets returnValue
		// 'true' even when no fragment was stored.
		addInitData("returnValue", "true");
	}
	
	// doubles single quotes so a value stays inside its quoted literal
	private static String escapeQuotes(String value) {
		// A null value passes through as null. Each single quote is doubled, e.g. x'y'z becomes
		// x''y''z.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Builds the eleven filter conditions in display order. Each property name here is one that
	 * the query methods look for when they map ReportQueryData entries to service arguments. The
	 * first five are plain conditions and the last six are marked advanced.
	 */
	public List<ReportCondition>getConditionList() {
		//组织查询条件
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;

		//公司
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);	
		// The default company is the current company's oid, so getCompany must not return null
		// when the conditions are built; changeCompany is what replaces that company.
		condition.setDefalutValue(this.getCompany().getOid());
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

		//业务所属项目
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("业务归属项目");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The project, department and partB prompts use code as the hidden property, while the
		// others use oid, so the hidden values differ in kind between filters.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);	
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//部门
		condition = new ReportCondition();
		condition.setProperty("department");
		condition.setLabel("责任部门");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("DepartmentQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);	
		condition.setAdvancedConditio(false);
		conditionList.add(condition);

	
	
		condition = new ReportCondition();
		condition.setProperty("contractName");
		condition.setLabel("合同名称");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		variable = new RelativeVariable();
		// Contract name and contract number both prompt on ContractValidQ with oid hidden. They
		// differ only in the displayed property, title versus voucherID.
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("title");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("contractID");
		condition.setLabel("合同编号");
		condition.setNullProperty(true);
		condition.setDataType((short)2);
		variable = new RelativeVariable();
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("voucherID");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		
		//合同分类
		condition = new ReportCondition();
		condition.setProperty("contractType");
		condition.setLabel("合同分类");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ContractCatalogQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("settlement");
		condition.setLabel("是否结算");
		// This condition uses a raw HTML select instead of a prompt. Its options carry '1' for
		// '--', then '2' and '3'; since '1' is not empty, the query methods forward it to the
		// service just like the other two values.
		StringBuffer settlementSb = new StringBuffer();
		settlementSb.append("<select name ='settlement'  class='sel' style='width:120px;'>")
		  .append("<option  selected  value='1'>--</option>")
		  .append("<option value='2'>未结算</option>")
		  .append("<option value='3'>已结算</option>");
		settlementSb.append("</select>");
		condition.setComp(settlementSb.toString());
	    condition.setAdvancedConditio(true);
		conditionList.add(condition);

		//经办人
		condition = new ReportCondition();
		condition.setProperty("gestor");
		condition.setLabel("经办人");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("StaffQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);	
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//甲方
		condition = new ReportCondition();
		condition.setProperty("partA");
		condition.setLabel("甲方单位");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectBuyerQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);	
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//乙方
		condition = new ReportCondition();
		condition.setProperty("partB");
		condition.setLabel("乙方单位");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ValidProviderQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);	
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		//合同
		condition = new ReportCondition();
		condition.setProperty("contract");
		condition.setLabel("合同");
		condition.setNullProperty(true);
		condition.setDataType((short)7);
		variable = new RelativeVariable();
		variable.setCombox(false);
		variable.setQuerySchema("ContractValidQ");
		variable.setDisplayProperty("title");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);	
		condition.setAdvancedConditio(true);
		conditionList.add(condition);
		
		return conditionList;
	}
	
	public List<ReportQueryTitle> getTableTitle() {

		// The export flag set by exportToExcel switches the columns to the contract detail layout.
		// Otherwise the four columns match the keys of the rows queryDataList builds (name, value
		// and rate), with oid hidden.
		Boolean exportToExcel = (Boolean)getBfpActivityContext().get("exportToExcel");
		if(exportToExcel!=null && exportToExcel){
			return getDetailTableTitle();
		}else{
			//组织显示字段
			List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
			ReportQueryTitle tt = new ReportQueryTitle();
			tt.setDisplay("primary_oid");
			tt.setName("oid");
			tt.setHidden(true);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay("类型");
			tt.setName("name");
			tt.setWidth(150);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("金额");
			tt.setName("value");
			// Amount and rate are formatted with grouping and two decimals, e.g. 1234.5 shows as
			// 1,234.50.
			tt.setFormat("###,##0.00");
			tt.setWidth(150);
			list.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setDisplay("占比%");
			tt.setName("rate");
			tt.setFormat("###,##0.00");
			tt.setWidth(150);
			list.add(tt);
			
			return list;
		}
	}
	/**
	 * Runs the analysis service for the submitted filters and turns its first sumInfo map into
	 * five chart rows, one per change category. The filter list is saved under ContractListCon
	 * before anything else, so that queryContractDataList can repeat the same query for the detail
	 * grid.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException{
		
		String company=null;
		String project=null;
		String contractID=null;
		String contractName=null;
		String department=null;
		String contractType=null;
		String settlement=null;
		String contract=null;
		String partB =null;
		String partA =null;
		String gestor =null;
		Page page = getPager();
		getBfpActivityContext().put("ContractListCon", queryDataList);
		
		if(queryDataList!=null){
			
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				// Entries with a null or empty value are skipped, so their variable stays null.
				// When a property appears twice, the later value wins.
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())) continue;
				
				if("company".equals(qd.getProperty())){
					company=(String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project=(String)qd.getQueryValue();
				}else if("contractID".equals(qd.getProperty())){
					contractID=(String)qd.getQueryValue();
				}else if("contractName".equals(qd.getProperty())){
					contractName=(String)qd.getQueryValue();
				}else if("department".equals(qd.getProperty())){
					department=(String)qd.getQueryValue();
				}else if("contract".equals(qd.getProperty())){
					contract=(String)qd.getQueryValue();
				}else if("partA".equals(qd.getProperty())){
					partA=(String)qd.getQueryValue();
				}else if("partB".equals(qd.getProperty())){
					partB=(String)qd.getQueryValue();
				}else if("contractType".equals(qd.getProperty())){
					contractType=(String)qd.getQueryValue();
				}else if("settlement".equals(qd.getProperty())){
					settlement=(String)qd.getQueryValue();
				}else if("gestor".equals(qd.getProperty())){
					gestor=(String)qd.getQueryValue();
				}else if("contract".equals(qd.getProperty())){
					contract=(String)qd.getQueryValue();
				}
			}
		}
		// Arguments are positional: eleven filter strings in this exact order, then page size and
		// current page. The order differs from the declaration order above and must match the
		// service. search and queryContractDataList repeat the same sequence.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(contractID,String.class));
		paramList.add(new ServiceParam(contractName,String.class));
		paramList.add(new ServiceParam(department,String.class));
		paramList.add(new ServiceParam(contractType,String.class));
		paramList.add(new ServiceParam(settlement,String.class));
		paramList.add(new ServiceParam(gestor,String.class));
		paramList.add(new ServiceParam(partA,String.class));
		paramList.add(new ServiceParam(partB,String.class));
		paramList.add(new ServiceParam(contract,String.class));
		// 系统分页参数
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		
		Map rs = (Map) this.InvokeCtrlService("findContractExecuteAnalysis", paramList);
		
		// A missing totalNumber counts as zero rows, and the pager is recalculated from that
		// total.
		int totalNumber = rs!=null && rs.get("totalNumber")!=null?((Integer)rs.get("totalNumber")).intValue(): 0;
		
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		// The same row list is stored as calData and exportToExcelData, and the pager as calPage,
		// for later grid and export calls.
		getBfpActivityContext().put("calData", rs.get("rows"));
		getBfpActivityContext().put("exportToExcelData", rs.get("rows") );
		getBfpActivityContext().put("calPage", page);
		List list = (List)rs.get("sumInfo");
		
		List datas = new ArrayList();
		// Only the first sumInfo map is used; an empty list here throws instead of producing zero
		// rows.
		Map sumMap = (Map)list.get(0);
		// Null totals become BigDecimal.ZERO so that each slice gets a number. A key absent from
		// the map still yields null below.
		for(Iterator iterator = sumMap.keySet().iterator();iterator.hasNext();){
			String key = (String)iterator.next();
			sumMap.put(key, sumMap.get(key)==null?BigDecimal.ZERO:sumMap.get(key));
		}

		// Each row pairs a label with an amount key and a rate key: siteVisa/siteRate,
		// designAlter/designRate, otherAlter/otherRate,
		// supplementalAgreement/supplementalAgreementRate and settlementAlter/settlementRate. The
		// rows are added in that order, which is also the legend order in getOptions.
		String legend="现场签证";
		Map value = new HashMap();
		value.put("value", sumMap.get("siteVisa"));
		value.put("name", legend);
		value.put("rate", sumMap.get("siteRate"));
		datas.add(value);
		
		legend="设计变更";
		value = new HashMap();
		value.put("value", sumMap.get("designAlter"));
		value.put("name", legend);
		value.put("rate", sumMap.get("designRate"));
		datas.add(value);
		
		legend="其他变更";
		value = new HashMap();
		value.put("value", sumMap.get("otherAlter"));
		value.put("name", legend);
		value.put("rate", sumMap.get("otherRate"));
		datas.add(value);
		
		legend="补充协议";
		value = new HashMap();
		value.put("value", sumMap.get("supplementalAgreement"));
		value.put("name", legend);
		value.put("rate", sumMap.get("supplementalAgreementRate"));
		datas.add(value);
		
		legend="结算调整";
		value = new HashMap();
		value.put("value", sumMap.get("settlementAlter"));
		value.put("name", legend);
		value.put("rate", sumMap.get("settlementRate"));
		datas.add(value);
		return datas;
	}
	
	/**
	 * Configures two kinds of grid. The contractAlterList detail grid gets row numbers and a
	 * footer, and reuses column titles cached under the titleKey from params, building them from
	 * getDetailTableTitle on first use. Any other grid loses its pager, row numbers and footer. A
	 * non-empty property in params overrides the request parameter.
	 */
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException{
		String property = getParameter("property")==null?"":getParameter("property");
		property = StringUtils.isEmpty(params.optString("property"))?property:params.getString("property");
		if("contractAlterList".equals(property)){
			List titles = (List)getBfpActivityContext().get(params.getString("titleKey"));
			
			if(titles==null){
				titles = getDetailTableTitle();
				// Caching under titleKey means later calls with the same key reuse this list
				// instead of rebuilding it.
				getBfpActivityContext().put(params.getString("titleKey"), titles);
			}
			params.put("multiselect", false);
			params.put("rownumbers", true);
			params.put("footer", true);
		}else{
			params.put("multiselect", false);
			// pager is set as the string 'false', while the other flags are booleans.
			params.put("pager", "false");
			params.put("rownumbers", false);
			params.put("footer", false);
		
		}
		return super.getJqGridModel(params);
	}
	
	/**
	 * For the detail grid, pages through the contract rows and writes the grid JSON straight to
	 * the response; other grids fall back to the base class. params is read from the context key
	 * jqgridParams_ plus the property, so it must already be stored there, or params is null.
	 */
	@Override
	public void getJqGridData() throws BfpException {
		String property = getParameter("property");
		JSONObject params = (JSONObject)getBfpActivityContext().get("jqgridParams_"+property);

		if("contractAlterList".equals(property)){
			try {
				Page page = (Page)getBfpActivityContext().get(params.getString("pageKey"));
				// The Page is created once per pageKey, taking pageSize from params when present.
				// Later calls reuse it, so only currentPage changes.
				if(page==null){
					page = new Page();
					if(params.get("pageSize")!=null)
						page.setPageSize(params.getInt("pageSize"));
					getBfpActivityContext().put(params.getString("pageKey"), page);
				}
		
				String currentPage = getParameter("currentPage");
				// A missing currentPage means page 1. A non-numeric value makes Integer.valueOf
				// throw NumberFormatException.
				currentPage = StringUtils.isEmpty(currentPage)?"1":currentPage;
				page.setCurrentPage(Integer.valueOf(currentPage));
				page.autoCalculate();
				Collection dataList = queryContractDataList(page);
				JSONObject tb = getJqGridJsonData(params, dataList, page);
		
				HttpServletResponse rep = this.getResponse();
				rep.setContentType("text/json;charset=gbk");
				// The regex undoes escaped closing slashes, so a sequence like <\/b> in the JSON
				// text is written as </b>.
				rep.getWriter().println(tb.toString().replaceAll("<\\\\/", "</"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			super.getJqGridData();
		}
	}
	
	public int getPageSize(){
		// Constant page size, independent of the request.
		return 110;
	}
	
	/**
	 * Runs the base search, then calls the analysis service with the filters stored under
	 * queryDataList_ plus the property parameter (queryDataList_ alone when that parameter is
	 * absent). It returns the totals as formatted strings in returnValue instead of chart rows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void search() throws BfpException{
		super.search();
		String property = getParameter("property")==null?"":getParameter("property");
		List<ReportQueryData> queryDataList = (List<ReportQueryData>)getBfpActivityContext().get("queryDataList_"+property);
		String company=null;
		String project=null;
		String department=null;
		String contractID=null;
		String contractName=null;
		String contractType=null;
		String settlement=null;
		String contract=null;
		String partB =null;
		String partA =null;
		String gestor =null;
		Page page = getPager();

		if(queryDataList!=null){
			
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())) continue;
				
				if("company".equals(qd.getProperty())){
					company=(String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project=(String)qd.getQueryValue();
				}else if("contractID".equals(qd.getProperty())){
					contractID=(String)qd.getQueryValue();
				}else if("contractName".equals(qd.getProperty())){
					contractName=(String)qd.getQueryValue();
				}else if("department".equals(qd.getProperty())){
					department=(String)qd.getQueryValue();
				}else if("contract".equals(qd.getProperty())){
					contract=(String)qd.getQueryValue();
				}else if("partA".equals(qd.getProperty())){
					partA=(String)qd.getQueryValue();
				}else if("partB".equals(qd.getProperty())){
					partB=(String)qd.getQueryValue();
				}else if("contractType".equals(qd.getProperty())){
					contractType=(String)qd.getQueryValue();
				}else if("settlement".equals(qd.getProperty())){
					settlement=(String)qd.getQueryValue();
				}else if("gestor".equals(qd.getProperty())){
					gestor=(String)qd.getQueryValue();
				}else if("contract".equals(qd.getProperty())){
					contract=(String)qd.getQueryValue();
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(contractID,String.class));
		paramList.add(new ServiceParam(contractName,String.class));
		paramList.add(new ServiceParam(department,String.class));
		paramList.add(new ServiceParam(contractType,String.class));
		paramList.add(new ServiceParam(settlement,String.class));
		paramList.add(new ServiceParam(gestor,String.class));
		paramList.add(new ServiceParam(partA,String.class));
		paramList.add(new ServiceParam(partB,String.class));
		paramList.add(new ServiceParam(contract,String.class));
		// 系统分页参数
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		
		Map rs = (Map) this.InvokeCtrlService("findContractExecuteAnalysis", paramList);
		
		int totalNumber = rs!=null && rs.get("totalNumber")!=null?((Integer)rs.get("totalNumber")).intValue(): 0;
		
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		
		getBfpActivityContext().put("calData", rs.get("rows") );
		getBfpActivityContext().put("exportToExcelData", rs.get("rows") );
		getBfpActivityContext().put("calPage", page);
		
		List list = (List)rs.get("sumInfo");
		Map sumInfo = (Map)list.get(0);
		// Every total is rendered with grouping and two decimals: 1234567.5 becomes
		// '1,234,567.50', and null or the string 'null' becomes '0.00'. DecimalFormat rejects any
		// other non-numeric value with IllegalArgumentException.
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for(Iterator iterator = sumInfo.keySet().iterator();iterator.hasNext();){
			String key = (String)iterator.next();
			sumInfo.put(key, df.format(sumInfo.get(key)==null||"null".equals(sumInfo.get(key))?0:sumInfo.get(key)));
		}
		addInitData("returnValue", Jacksons.toJson(sumInfo));
	}
	
	
	/**
	 * Returns seventeen columns, the first two hidden. Positions 8 to 12 hold the five change
	 * amounts B1 to B5. exportToExcelAll groups these under one header by fixed column index, so
	 * inserting or moving columns ahead of them shifts that grouping.
	 */
	public List<ReportQueryTitle> getDetailTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同oid");
		tt.setName("contractId");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编码");
		tt.setName("contractCode");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("signDate");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("结算日期");
		tt.setName("settlementDate");
		tt.setWidth(110);
		list.add(tt);
	
		tt = new ReportQueryTitle();
		tt.setDisplay("乙方单位");
		tt.setName("partB");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		// The <br> in display labels splits the header text in the grid. exportToExcelAll strips
		// it for spreadsheet headers.
		tt.setDisplay("签约金额<br>(A)");
		tt.setName("signMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(110);
		list.add(tt);
	
		tt = new ReportQueryTitle();
		tt.setDisplay("现场签证<br>(B1)");
		tt.setName("siteVisa");
		tt.setFormat("###,##0.00");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("设计变更<br>(B2)");
		tt.setName("designAlter");
		tt.setFormat("###,##0.00");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("其他变更<br>(B3)");
		tt.setName("otherAlter");
		tt.setFormat("###,##0.00");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("结算调整<br>(B4)");
		tt.setName("settlementAlter");
		tt.setFormat("###,##0.00");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("补充协议<br>(B5)");
		tt.setName("supplementalAgreement");
		tt.setFormat("###,##0.00");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合计<br>(B=B1+B2+B3+B4+B5)");
		tt.setName("sumAlterAmount");
		tt.setFormat("###,##0.00");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同总额<br>(C=A+B)");
		tt.setName("sumMoney");
		tt.setFormat("###,##0.00");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("责任部门");
		tt.setName("department");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("经办人");
		tt.setName("gestor");
		tt.setWidth(110);
		list.add(tt);
		
		return list; 
	}
	
	@SuppressWarnings({ "unchecked" })
	public List queryContractDataList(Page page) throws BfpException{
		String company=null;
		String project=null;
		String department=null;
		String contractID=null;
		String contractName=null;
		String contractType=null;
		String settlement=null;
		String contract=null;
		String partB =null;
		String partA =null;
		String gestor =null;

		List queryDataList = (List)getBfpActivityContext().get("ContractListCon");
		
		if(queryDataList!=null){
		
			for (Iterator<ReportQueryData> it = queryDataList.iterator(); it.hasNext();) {
				ReportQueryData qd = it.next();
				if(qd.getQueryValue()==null || "".equals(qd.getQueryValue())) continue;
				
				if("company".equals(qd.getProperty())){
					company=(String)qd.getQueryValue();
				}else if("project".equals(qd.getProperty())){
					project=(String)qd.getQueryValue();
				}else if("contractID".equals(qd.getProperty())){
					contractID=(String)qd.getQueryValue();
				}else if("contractName".equals(qd.getProperty())){
					contractName=(String)qd.getQueryValue();
				}else if("department".equals(qd.getProperty())){
					department=(String)qd.getQueryValue();
				}else if("contract".equals(qd.getProperty())){
					contract=(String)qd.getQueryValue();
				}else if("partA".equals(qd.getProperty())){
					partA=(String)qd.getQueryValue();
				}else if("partB".equals(qd.getProperty())){
					partB=(String)qd.getQueryValue();
				}else if("contractType".equals(qd.getProperty())){
					contractType=(String)qd.getQueryValue();
				}else if("settlement".equals(qd.getProperty())){
					settlement=(String)qd.getQueryValue();
				}else if("gestor".equals(qd.getProperty())){
					gestor=(String)qd.getQueryValue();
				}else if("contract".equals(qd.getProperty())){
					contract=(String)qd.getQueryValue();
				}
			}
		}
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(company,String.class));
		paramList.add(new ServiceParam(project,String.class));
		paramList.add(new ServiceParam(contractID,String.class));
		paramList.add(new ServiceParam(contractName,String.class));
		paramList.add(new ServiceParam(department,String.class));
		paramList.add(new ServiceParam(contractType,String.class));
		paramList.add(new ServiceParam(settlement,String.class));
		paramList.add(new ServiceParam(gestor,String.class));
		paramList.add(new ServiceParam(partA,String.class));
		paramList.add(new ServiceParam(partB,String.class));
		paramList.add(new ServiceParam(contract,String.class));
		// 系统分页参数
		paramList.add(new ServiceParam(page.getPageSize(),int.class));
		paramList.add(new ServiceParam(page.getCurrentPage(),int.class));
		
		Map rs = (Map) this.InvokeCtrlService("findContractExecuteAnalysis", paramList);
		
		int totalNumber = rs!=null && rs.get("totalNumber")!=null?((Integer)rs.get("totalNumber")).intValue(): 0;
		
		page.setTotalNumber(totalNumber);
		page.autoCalculate();
		// Overwrites exportToExcelData with the rows of this page only.
		getBfpActivityContext().put("exportToExcelData", rs.get("rows"));
		getBfpActivityContext().put("calData", rs.get("rows"));
		getBfpActivityContext().put("calPage", page);
		
		List datas = (List)rs.get("rows");
		Map sumInfo = (Map)(((List)rs.get("sumInfo")).get(0));
		DecimalFormat df = new DecimalFormat("###,##0.00");
		for(Iterator iterator = sumInfo.keySet().iterator();iterator.hasNext();){
			String key = (String)iterator.next();
			sumInfo.put(key, df.format(sumInfo.get(key)==null||"null".equals(sumInfo.get(key))?0:sumInfo.get(key)));
		}
		addInitData("returnValue", Jacksons.toJson(sumInfo));
		return datas;
	}

    /**
     * After the base query, and only while the export flag is set, queryList is replaced by the
     * rows last stored under exportToExcelData by queryDataList, search or queryContractDataList.
     */
    @Override
    public void queryData() throws BfpException{
    	super.queryData();
    	
    	Boolean exportToExcel = (Boolean)getBfpActivityContext().get("exportToExcel");
		if(exportToExcel!=null && exportToExcel){
			getBfpActivityContext().put("queryList", getBfpActivityContext().get("exportToExcelData"));
		}
    }
    
    /**
     * Writes the detail rows to a per-user .xls file and returns its bare name in exportFilePath.
     * The export flag is set first so that getTableTitle and queryData switch to detail mode. It
     * is reset in the outer finally, so a failure does not leave it on.
     */
    public void exportToExcel() throws BfpException{
    	
		//设置标记，用于方法queryData
		getBfpActivityContext().put("exportToExcel", true);
		try {
		getBfpActivityContext().put("queryList", getBfpActivityContext().get("exportToExcelData"));
	
		//根据配置自动映射显示区域字段
		List<ReportQueryTitle> tableTitles = getTableTitle();
		getUIHelper().loadReportSetting(getMActivityCode(), tableTitles);

		//是否根据分页信息导出
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		if (!StringUtils.isEmpty(settings)) {
			// exportCurrentPage holds a comma-separated list of activity codes, matched exactly
			// without trimming. With 'A,B', activity B exports only the rows already stored, while
			// 'A, B' would not match B.
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		}

		List datas = null;
		// Otherwise the pager is widened to page 0 with Integer.MAX_VALUE rows for one queryData
		// call. It is restored in finally, so the user's paging survives even if the query fails.
		if (!isCurrentPage) {
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try {
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);//仅在此达到导出全部数据
				page.autoCalculate();
				queryData();
			} finally {
				//还原原始分页
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// queryList holds either the stored rows or those of the widened query, through the
		// override of queryData.
		datas = (List) getBfpActivityContext().get("queryList");

		//导出格式转换
		try
		{
			String sheetName = this.getMActivityCode();
			List exportData = new ArrayList(); 
			//导出文件路径
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name is derived from the activity code and the login number, so repeated
			// exports of the same activity by one user reuse and overwrite that user's file. Only the
			// bare file name is returned to the client.
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			if(datas!=null && datas.size()>0){
				// Each row becomes a map keyed by the title's property path (propertyPth, or name
				// when that is empty), read with OGNL. An expression on the title takes precedence
				// over the path.
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					Map data = new HashMap();
					for (Iterator<ReportQueryTitle> it1 = tableTitles.iterator(); it1.hasNext();) {
						ReportQueryTitle tt = it1.next();
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath)?tt.getName():propertyPath;
						String expression = tt.getExpression();
						try{
							if(!StringUtils.isEmpty(expression)){
								value = Ognl.getValue(expression, o);
							}
							else{
								value = Ognl.getValue(propertyPath, o);
							}
						}catch(Exception e){
							value = "";
						}
						data.put(propertyPath,value);
					}
					exportData.add(data);
				}
			}
			
			// No include or except lists are passed, so exportToExcelAll picks columns by width
			// alone.
			this.exportToExcelAll(getMActivityCode(),tableTitles, exportData, excelFile, null, null);
						
			addInitData("exportFilePath", excelFile.getName());
		}
		catch(IOException e){
			e.printStackTrace();
			// IO failures are rethrown as BfpException; the flag reset in the outer finally still
			// runs.
			throw new BfpException(e.getMessage(), e);
		}
		
		} finally {
		//恢复状态
		getBfpActivityContext().put("exportToExcel", false);
		}
    }
    
    /**
     * 导出所有列
     * 
     * @param name 当前导出的sheet名称名称
     * @param tableTitles 映射关系
     * @param data 数据
     * @param file 输出文件
     * @param include 包含的字段，没有字段可以传null
     * @param except 排除的字段，没有字段可以传null
     * @throws BfpException
     */
    public void exportToExcelAll(String name, List tableTitles, List data, File file, String[] include, String[] except)throws BfpException {
		// A null or empty title list is rejected with IllegalArgumentException before any workbook
		// is created.
		if (tableTitles != null && tableTitles.size() > 0) {
			WritableWorkbook wb = null;
			try {
				// Cell formats are built on each call: a bold 12 pt header, bold 10 pt titles
				// (plus a grey variant), and 9 pt body formats for text, two-decimal numbers,
				// integers, dates and date-times, each with thin borders.
				WritableFont headerFont = new WritableFont( WritableFont.createFont("微软雅黑"), 12, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
				headerFormat.setAlignment(Alignment.CENTRE);
				headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
				titleFormat.setAlignment(Alignment.CENTRE);
				titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);				
				titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				
				WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
				titleFormatBg.setBackground(Colour.GRAY_25);

				WritableFont  detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE,Colour.BLACK);
				WritableCellFormat detFormat = new WritableCellFormat(detFont);
				detFormat.setAlignment(Alignment.CENTRE);
				detFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
				
				NumberFormat nf = new NumberFormat("#,##0.00"); 
				WritableCellFormat doubleFormat = new WritableCellFormat(detFont, nf);
				doubleFormat.setAlignment(Alignment.RIGHT);
				doubleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				NumberFormat nfi = new NumberFormat("#,##0");
				WritableCellFormat intFormat = new WritableCellFormat(detFont, nfi);
				intFormat.setAlignment(Alignment.RIGHT);
				intFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				DateFormat df = new DateFormat("yyyy-MM-dd");
				WritableCellFormat dateFormat = new WritableCellFormat(detFont,df);
				dateFormat.setAlignment(Alignment.CENTRE);
				dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
				WritableCellFormat datetimeFormat = new WritableCellFormat(detFont,dtf);
				datetimeFormat.setAlignment(Alignment.CENTRE);
				datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				WritableFont  NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9);	
				WritableCellFormat normalFormat = new WritableCellFormat(NormalFont); 
				normalFormat.setAlignment(Alignment.LEFT);
				normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

				wb = Workbook.createWorkbook(file);
				WritableSheet ws = wb.createSheet(name, 0);
				
				List<TableTitle> includelist = null;
				// With include given, columns follow the include order, and names with no matching
				// title are skipped. Otherwise every title wider than 2 is kept in its original
				// order.
				if(include!=null){
					includelist = new ArrayList<TableTitle>();
					for(int i=0;i<include.length;i++){
						for(Iterator<TableTitle> it1=tableTitles.iterator();it1.hasNext();){
							TableTitle tt = it1.next();
							if(tt.getName().equals(include[i])){
								includelist.add(tt);
								break;
							}
						}
					}
				}else{
					includelist = new ArrayList<TableTitle>();
					for(Iterator<TableTitle> it1=tableTitles.iterator();it1.hasNext();){
						TableTitle tt = it1.next();
						if(tt.getWidth()<=2)
						{
							continue;
						}
						includelist.add(tt);
					}
				}
				
				// except then drops included titles by name.
				if(except!=null){
					for(Iterator<TableTitle> it1=includelist.iterator();it1.hasNext();){
						TableTitle tt = it1.next();
						for(int j=0;j<except.length;j++){
							if(tt.getName().equals(except[j])){
								it1.remove();
								break;
							}
						}
					}
				}
				
				// When some titles were left out, the caller's list is reordered in place:
				// included titles first, the rest after. For example, keeping 15 of 17 titles puts
				// the two left-out ones in the last two positions.
				if(includelist.size()<tableTitles.size()){
					tableTitles.removeAll(includelist);
					tableTitles.addAll(0, includelist);
				}
				
				// exceptPos marks where the left-out columns start; their widths are zeroed after
				// the data is written.
				int exceptPos=includelist.size();
				
				int count=0;
				// Merging row 0 from column 0 to column 0 covers a single cell, since count stays
				// 0.
				ws.mergeCells(0, 0, count, 0);

				StringBuffer sb = new StringBuffer();
				sb.append("数据导入文件,注：如建立其他工作表,请复制模板工作表,同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
				ws.addCell(new Label(0, 0, sb.toString(), normalFormat));

				ws.addCell(new Label(0, 1, "", titleFormat));				
				ws.addCell(new Label(1, 1, "", normalFormat));
				
				// Rows 0 to 2 hold the note, an empty row and the sheet name. Row 3 is inserted
				// empty, and headers go on rows 4 and 5.
				ws.addCell(new Label(0, 2, "数据名称", titleFormat));												
				ws.addCell(new Label(1, 2, name, normalFormat));
				
				ws.insertRow(3);
				int col = 0;
				TableTitle tt =null;
				
				for(int i=0;i<tableTitles.size();i++){
					tt=  (TableTitle)tableTitles.get(i);
					// Each header is written on both rows 4 and 5 with <br> removed and letters
					// upper-cased, e.g. '签约金额<br>(A)' becomes '签约金额(A)'. Lower-casing first means
					// <BR> is removed too.
					ws.addCell(new Label(col, 4, tt.getDisplay().toLowerCase().replaceAll("<br>", "").toUpperCase(), titleFormat)); 
					ws.addCell(new Label(col, 5, tt.getDisplay().toLowerCase().replaceAll("<br>", "").toUpperCase(), titleFormat));
					// Width is 0 for hidden or zero-width columns, and otherwise 8 plus a tenth of
					// the title width, e.g. 110 gives 19 and 200 gives 28.
					ws.setColumnView(col, tt.isHidden() || tt.getWidth()==0?0:8+tt.getWidth()/10);					
					++col;
				}
				col=0;
	
				for(int i=0;i<tableTitles.size();i++){
					tt = (TableTitle)tableTitles.get(i);					
					
					ws.setColumnView(col, tt.isHidden() || tt.getWidth()==0?0:8+tt.getWidth()/10);
				    col++;
					// Columns outside 8 to 12 merge rows 4 and 5 into one header. Columns 8 to 12
					// keep their own label on row 5, under a shared '变更总额' cell merged across row
					// 4.
					if (i<8 || i> 12) {
						ws.mergeCells(i, 4, i, 5);
					}
					
					// This merge and label use fixed column indexes regardless of the titles, so
					// they line up only with a layout whose change columns sit at 8 to 12.
					ws.mergeCells(8, 4, 12, 4);
					ws.addCell(new Label(8, 4, "变更总额", titleFormat));
				}
				// Collapses row 1, the empty spacer row.
				ws.setRowView(1, true);
				
				
				Label xlslabel = null;
				// Data starts on row 6 because row is incremented before each record is written.
				int row = 5;
                for(Iterator it1 = data.iterator();it1.hasNext();){
                	Map d=(Map)it1.next();
                	col = 0;
                	++row;
                	for(int k=0;k<tableTitles.size();k++){
                		tt=(TableTitle)tableTitles.get(k);
						// Cells are looked up by title name, and the cell type follows the Java
						// type of the value.
						Object cellData = d.get(tt.getName());
						if(cellData != null){
							//时间显示8小时时差问题
							if (cellData instanceof Timestamp) {
								// 28800000 ms is 8 hours, added to timestamps and dates before
								// writing.
								Timestamp datetime = new Timestamp(((Timestamp) cellData).getTime() + 28800000);
								ws.addCell(new DateTime(col,row,datetime,datetimeFormat));
							}else if (cellData instanceof Date) {
								Date date = new Date(((Date) cellData).getTime() + 28800000);
								DateTime dateTime = new DateTime(col, row, date, dateFormat);
								ws.addCell(dateTime);
							}else if(cellData instanceof Integer) {
								jxl.write.Number number = new jxl.write.Number(col, row ,((Number)cellData).doubleValue(),intFormat);
								ws.addCell(number);
							}else if(cellData instanceof Double) {
								jxl.write.Number number = new jxl.write.Number(col, row ,((Number)cellData).doubleValue(),doubleFormat);
								ws.addCell(number);
							}else if(cellData instanceof BigDecimal) {
								jxl.write.Number number = new jxl.write.Number(col, row ,((Number)cellData).doubleValue(),doubleFormat);
								ws.addCell(number);
							}else if(cellData instanceof byte[]) {
								// Images span 2 columns by 3 rows starting from the cell.
								WritableImage writableImage = new WritableImage(col, row, 2,3, (byte[]) cellData);
								ws.addImage(writableImage);
							}else if (cellData instanceof File) {
								WritableImage writableImage = new WritableImage(col, row, 2,3,(File)cellData);
								ws.addImage(writableImage);
							}else if (cellData instanceof Collection){
								// An empty collection writes no cell at all, so that position has
								// no border.
								if(((Collection)cellData).size()>0){
									String txt = CollectionUtils.toString((Collection)cellData, "#this");
									xlslabel = new Label(col, row, txt ,normalFormat);
									ws.addCell(xlslabel);
								}
							}else{
								String txt = cellData.toString();
								xlslabel = new Label(col, row, txt ,normalFormat);
								ws.addCell(xlslabel);
							}
						}else{
							// Null values still get an empty bordered text cell.
							xlslabel = new Label(col, row, "" ,normalFormat);
							ws.addCell(xlslabel);
						}
						++col;
                	}
                }    
                
                // Left-out columns stay in the sheet but are shrunk to width 0.
                if(exceptPos>0){
                	for(int i=exceptPos;i<tableTitles.size();i++){
                		ws.setColumnView(i, 0);
                	}
                }
                wb.write();
                wb.close();
                // wb is cleared after a successful close, so the finally block only closes a
                // workbook left open by a failure.
                wb = null;
                
			} catch (WriteException e) {
				e.printStackTrace();
				// Write and IO errors are printed and rethrown as BfpException.
				throw new BfpException(e.getMessage(), e);
			} 
			catch (IOException e) {
				e.printStackTrace();
				throw new BfpException(e.getMessage(), e);
			} finally {
				if (wb != null) {
					try {
						wb.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		else
		{
			throw new IllegalArgumentException("the parameter is invalid!");
		}
		
	}

}
