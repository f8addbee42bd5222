/*
 * Builds a tree-grid report of project cost figures on top of ReportJqMain, plus a per-row detail
 * view and an Excel export. initial stores the request's condition values in the activity context,
 * and getConditionList reads them back as defaults for the query form. getTableTitle defines the
 * grid columns and lets a JSON file override them. queryDataList picks one of three control
 * services by type and by whether the requested year and month have passed, then caches the result
 * map in the "_cachedata" map that getCacheData keeps in the activity context. initDetail reads
 * that cache for the selected row, exportToExcel turns rows into column-keyed maps through OGNL,
 * and exportToExcelAll writes them to an .xls file with jxl.
 */
package org.evlaren.costmanagement.dynamicscost.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class ProjectCostDynamicsMain extends ReportJqMain {
	@Override
	public void initial() throws BfpException {
		// Runs first so the "_cachedata" map already exists in the activity context before the
		// base initialisation and any later query use it.
		getCacheData();
		super.initial();
		
		// A parameter is copied into the context only when it is non-empty, so a missing one
		// leaves any value already under that key in place; getConditionList and initDetail read
		// these keys.
		String companyCon = getParameter("company");
		String projectCon = getParameter("project");
		String yearCon = getParameter("year");
		String monthCon = getParameter("month");
		
		String inIntransit = getParameter("inIntransit");
		
		if(StringUtils.isNotEmpty(companyCon)){
			getBfpActivityContext().put("companyCon", companyCon);
		}
		if(StringUtils.isNotEmpty(projectCon)){
			getBfpActivityContext().put("projectCon", projectCon);
		}
		if(StringUtils.isNotEmpty(yearCon)){
			getBfpActivityContext().put("yearCon", yearCon);
		}
		if(StringUtils.isNotEmpty(monthCon)){
			getBfpActivityContext().put("monthCon", monthCon);
		}
		if(StringUtils.isNotEmpty(inIntransit)){
			getBfpActivityContext().put("inIntransit", inIntransit);
		}
	}
	
	/**
	 * Creates the map lazily and stores it in the context, so every later call in the activity
	 * returns the same instance. queryDataList and the three find*List methods write to it,
	 * initDetail reads from it, and a costfresh request clears all of it.
	 */
	public Map getCacheData(){
		Map cachedata = (Map)getBfpActivityContext().get("_cachedata");
		if(cachedata == null){
			cachedata = new HashMap();
			getBfpActivityContext().put("_cachedata", cachedata);
		}
		return cachedata;
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// Only the initial action with a non-empty struId parameter switches to the detail view.
		// initDetail fills that view's data before the result name "mainInitialDetail" is
		// returned. Every other case keeps the base behaviour.
		if("initial".equals(action.getCode())){
			if(!StringUtils.isEmpty(getParameter("struId"))){
				initDetail();
				return "mainInitialDetail";
			}else
				return super.getExecActionResult(action);
		}else
			return super.getExecActionResult(action);
	}
	
	@Override
	public void changeCompany() throws BfpException {
		// Marks the call as a UI event before the lookup. If the oid is empty, the initial data is
		// absent, or no company matches, the current company stays as it was and returnValue is
		// not added.
		setUiEvent(true);
		
		String companyoid = getParameter("company");
		if(!StringUtils.isEmpty(companyoid)){
			Map initialdata = (Map)getBfpActivityContext().get("initialData");
			if(initialdata != null){
				List list = (List)initialdata.get("company");
				// escape the value so it stays a literal inside the OGNL expression
				String escapedOid = companyoid.replace("\\", "\\\\").replace("'", "\\'");
				// The escaped oid goes into an OGNL expression matched against each CompanyVO. For
				// example, the oid O'1 becomes O\'1, giving oid.equals('O\'1'), so the quote
				// cannot end the literal early.
				CompanyVO company = (CompanyVO)CollectionUtils.fetchFirst(list, "oid.equals('"+escapedOid+"')");
				if(company != null){
					setCompany(company);
					addInitData("returnValue", true);
				}
			}
		}
	}
	
	
	
	/**
	 * Builds eight conditions in this order: company, project, cost type, year, month, tax
	 * display, shown columns and in-transit flag. Each one takes its default from a context key
	 * set by initial when that key holds a value.
	 */
	public List<ReportCondition> getConditionList(){

		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		
		ReportCondition condition = null;
		
		condition = new ReportCondition();
		condition.setProperty("company" );
		condition.setLabel("公司");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);//类型为关联使用
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");//使用的查询查询服务方案
		variable.setDisplayProperty("name");//显示字段
		variable.setHiddenProperty("oid");//隐藏字段,保存到查询值中
		condition.setRelativeComp(variable);//相关联控件
		condition.setAdvancedConditio(false);
		String company = (String) getBfpActivityContext().get("companyCon");
		// With no companyCon in the context, the default is the current company's oid, so
		// getCompany() must return a company here.
		condition.setDefalutValue(StringUtils.isEmpty(company)? getCompany().getOid():company);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("项目");
		condition.setNullProperty(false);
		condition.setDataType((short) 7);//类型为关联使用
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// The hidden property is the project code, so the project value that reaches
		// queryDataList, the service calls and the cache keys is a code, not a name.
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		
		String project = (String) getBfpActivityContext().get("projectCon");
		if(StringUtils.isNotEmpty(project)){
			condition.setDefalutValue(project);
		}
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setProperty("type");
		condition.setAdvancedConditio(false);
		condition.setLabel("成本维度");
		StringBuffer sb2 = new StringBuffer();
		// The select's values feed the type branches in queryDataList: 1 and 3 are the subject
		// views and 2 is the product view. Value 2 is offered only when the system parameter
		// enableProductView is exactly "true".
		String enableProductView = SystemParametersUtil.getInstance().getValue("enableProductView");
		if("true".equals(enableProductView)){
			sb2.append("<select name='type' class='sel' style='width:90px'>")
					.append("<option value='1' checked>科目视角</option>")
					.append("<option value='3'>科目+合约视角</option>")
					.append("<option value='2' >产品视角</option>")
					.append("</select>");
		}else {
			sb2.append("<select name='type' class='sel' style='width:90px'>")
					.append("<option value='1' checked>科目视角</option>")
					.append("<option value='3'>科目+合约视角</option>")
					.append("</select>");
		}
		condition.setComp(sb2.toString());
		conditionList.add(condition);
		
		
		condition = new ReportCondition();
		condition.setAdvancedConditio(true);
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		// The year is formatted as four digits, which queryDataList relies on when it passes the
		// value to Integer.parseInt.
		condition.setFormat("yyyy");
		
		String year = (String) getBfpActivityContext().get("yearCon");
		if(StringUtils.isNotEmpty(year)){
			condition.setDefalutValue(year);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setAdvancedConditio(true);
		condition.setProperty("month");
		condition.setLabel("月份");
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		// Month may be empty. In that case queryDataList treats only an earlier year as a past
		// period, and the current year goes to the live service.
		condition.setNullProperty(true);
		
		String month = (String) getBfpActivityContext().get("monthCon");
		if(StringUtils.isNotEmpty(month)){
			condition.setDefalutValue(month);
		}
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("taxConfig");//进销项税
		condition.setNullProperty(false);
		condition.setAdvancedConditio(true);
		condition.setLabel("显示进项税");
		condition.setDataType((short) 3);
		condition.setEnumProperty("taxConfig");
		condition.setDefalutValue("1");//仅显示含税
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("taxCols");
		condition.setAdvancedConditio(true);
		condition.setLabel("显示字段");
		condition.setDataType((short) 3);
		condition.setEnumProperty("taxCols");
		condition.setMulti(true);
		// The default selection is a comma list of column names, which must match keys produced by
		// findEnumByCode for "taxCols".
		condition.setDefalutValue("a,b,c,c1,r1,c2");
		condition.setWidth(368);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("inIntransit");
		condition.setAdvancedConditio(true);
		condition.setLabel("含在途成本");
		condition.setDataType((short) 4);
		// The in-transit checkbox starts ticked, and its value is later passed to the services as
		// inIntransit.
		condition.setDefalutValue(1);
		condition.setFormat("checkbox");
		conditionList.add(condition);
		
		return conditionList;
	}
	
	@Override
	protected Map findEnumByCode(String enumCode) throws BfpException {
		if("dimension".equals(enumCode)){
			return CollectionUtils.linkedHashMap().put("bf", "建筑单方")
												.put("sf", "可售单方")
												.put("zddf", "占地单方")
												.put("dsdf", "地上单方")
												.put("dxdf", "地下单方")
												.put("ms", "目标成本调整")
												.put("dbc", "动态成本差异")
												.get();
		}
		else if("taxConfig".equals(enumCode)){//是否绑定进销项
			return CollectionUtils.linkedHashMap().put("1", "仅显示含税")
												 .put("2", "仅显示不含税")
												 .put("3", "全部显示")
												 .get();
		}else if("taxCols".equals(enumCode)){
			Map m = new LinkedHashMap();
			// The same JSON title file that getTableTitle uses for overrides. A null or empty
			// result gives an empty map.
			List<Map> config = (List<Map>) Jacksons.FileToObj("ui_app/**/ProjectCostDynamicsTitles.json", List.class);
			if(config != null && !config.isEmpty()){
				for(Map obj : config){
					ReportQueryTitle title = Jacksons.toObj(Jacksons.toJson(obj),ReportQueryTitle.class);
					if(title.isHidden())
						continue;
					// Only eight column names can become options, and a hidden entry is skipped
					// even when its name is listed.
					if(title.getName().equals("a1")||title.getName().equals("a")||
							title.getName().equals("b")||title.getName().equals("c")||
							title.getName().equals("c1")||title.getName().equals("r1")||
							title.getName().equals("c2")||title.getName().equals("g")){
						// The label is the display text up to its first "(", so "目标成本(含税)..."
						// gives "目标成本". A kept entry must contain "(", because indexOf returns -1
						// otherwise and substring(0, -1) throws StringIndexOutOfBoundsException.
						m.put(title.getName(), title.getDisplay().substring(0, title.getDisplay().indexOf("(")));
					}
				}
			}
			return m;
		}else{
			return super.findEnumByCode(enumCode);
		}
	}
	
	/**
	 * Returns the full column list in display order. The zero-width key columns (struId, oid,
	 * acct, leaf, bookOid) come first, isPlan is hidden, and each cost figure is a triple of
	 * with-tax, tax and without-tax columns. The JSON file may then override per-column settings.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list =  new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("结构码");
		tt.setName("struId");
		tt.setExpression("struId");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("科目");
		tt.setName("acct");
		// The subject column reads the row's oid through its expression, so an export fills it
		// with the same value as the oid column.
		tt.setExpression("oid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
		tt.setName("leaf");
		tt.setExpression("leaf");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("bookOid");
		tt.setName("bookOid");
		tt.setExpression("bookOid");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("isPlan");
		tt.setName("isPlan");
		tt.setHidden(true);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("name");
		tt.setWidth(320);
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("原目标成本(含税)<br>(A1)");
		tt.setName("a1");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("原目标成本(税额)<br>(A1)");
		tt.setName("a1_tax");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("原目标成本(不含税)<br>(A1)");
		tt.setName("a1_noTax");
		tt.setWidth(115);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成本调整(含税)<br>(A2)");
		tt.setName("a2");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成本调整(税额)<br>(A2)");
		tt.setName("a2_tax");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("成本调整(不含税)<br>(A2)");
		tt.setName("a2_noTax");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标成本(含税)<br>(A=A1+A2)");
		tt.setName("a");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标成本(税额)<br>(A=A1+A2)");
		tt.setName("a_tax");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("目标成本(不含税)<br>(A=A1+A2)");
		tt.setName("a_noTax");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单方");
		tt.setName("aBuild");
		tt.setWidth(80);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("可售单方");
		tt.setName("aSale");
		tt.setWidth(80);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("动态成本(含税)<br>(B=C+D+F)");
		tt.setName("b");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("动态成本(税额)<br>(B=C+D+F)");
		tt.setName("b_tax");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("动态成本(不含税)<br>(B=C+D+F)");
		tt.setName("b_noTax");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("与目标偏差<br>(B1=A-B)");
		// Names ending in an underscore, such as this one and je_ below, are not number formatted,
		// so their cell content is written as the service supplies it.
		tt.setName("b1_");
		tt.setAlign("center");
		tt.setWidth(120);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("建筑单方");
		tt.setName("bBuild");
		tt.setWidth(80);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("可售单方");
		tt.setName("bSale");
		tt.setWidth(80);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计已发生(含税)<br>(C=C1+C2)");
		tt.setName("c");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计已发生(税额)<br>(C=C1+C2)");
		tt.setName("c_tax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计已发生(不含税)<br>(C=C1+C2)");
		tt.setName("c_noTax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已发生合同成本(含税)<br>(C1)");
		tt.setName("c1");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已发生合同成本(税额)<br>(C1)");
		tt.setName("c1_tax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已发生合同成本(不含税)<br>(C1)");
		tt.setName("c1_noTax");
		tt.setWidth(135);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际合同成本(含税)");
		tt.setName("r1");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际合同成本(税额)");
		tt.setName("r1_tax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实际合同成本(不含税)<br>");
		tt.setName("r1_noTax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已发生非合同成本(含税)<br>(C2)");
		tt.setName("c2");
		tt.setWidth(135);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已发生非合同成本(税额)<br>(C2)");
		tt.setName("c2_tax");
		tt.setWidth(135);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("已发生非合同成本(不含税)<br>(C2)");
		tt.setName("c2_noTax");
		tt.setWidth(148);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实付金额(含税)");
		tt.setName("g");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实付金额(税额)");
		tt.setName("g_tax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("实付金额(不含税)");
		tt.setName("g_noTax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("节余金额/节余率(含税)<br>(E)");
		tt.setName("je_");
		tt.setAlign("right");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("节余金额/节余率(不含税)<br>(E)");
		tt.setAlign("right");
		tt.setName("je_noTax_");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("与目标差异说明");
		tt.setName("jer");
		tt.setWidth(200);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("待发生成本(含税)<br>(D=A-C-E,\"IF,E>0\")");
		tt.setName("d");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("待发生成本(税额)<br>(D=A-C-E,\"IF,E>0\")");
		tt.setName("d_tax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("待发生成本(不含税)<br>(D=A-C-E,\"IF,E>0\")");
		tt.setName("d_noTax");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预测调整(含税)<BR>(F)");
		tt.setName("tf");
		tt.setWidth(120);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预测调整(税额)<BR>(F)");
		tt.setName("tf_tax");
		tt.setWidth(120);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预测调整(不含税)<BR>(F)");
		tt.setName("tf_noTax");
		tt.setWidth(120);
		tt.setFormat("number");
		list.add(tt);
		
		
		tt = new ReportQueryTitle();
		tt.setDisplay("上期动态成本<br>(G1)");
		tt.setName("upg1");
		tt.setWidth(110);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本期动态与上期偏差<br>(G2=B-G1)");
		tt.setName("upg2");
		tt.setWidth(120);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本期动态与上期偏差率%<br>(G3=G2/G1)");
		tt.setName("upg3");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("本期动态与上期差异说明");
		tt.setName("upgr");
		tt.setWidth(200);
		list.add(tt);

		// For each config entry, the first column with the same name gets its hidden flag, width,
		// display and second-level group fields replaced. Config names with no matching column are
		// ignored, and columns missing from the config keep the values set above.
		List<Map> config = (List<Map>)Jacksons.FileToObj("ui_app/**/ProjectCostDynamicsTitles.json",List.class);
		if(config!=null && !config.isEmpty()){
			for(Map obj : config){
				ReportQueryTitle title = Jacksons.toObj(Jacksons.toJson(obj),ReportQueryTitle.class);
				for(ReportQueryTitle t : list){
					if(title.getName().equals(t.getName())){
						t.setHidden(title.isHidden());
						t.setWidth(title.getWidth());
						t.setDisplay(title.getDisplay());
						t.setGroupNumber2(title.getGroupNumber2());
						t.setGroupText2(title.getGroupText2());
						break;
					}
				}
			}
		}
		return list;
	}
	
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// A costfresh=true request empties the whole cache, including the Contract_, StaffApply_
		// and Finance_ entries, before anything is read.
		if("true".equals(getParameter("costfresh"))){
			getCacheData().clear();
		}
		String project = null;
		String type = null;
		String dimension = null;
		String year = null;
		String month = null;
		String struId = getParameter("struId");
		String dataType = null;
		String inIntransit = null;
		// Only non-null, non-empty values are taken. If a property appears twice, the later value
		// wins, and unknown properties are ignored.
		if(queryDataList != null){
			Iterator<ReportQueryData> it = queryDataList.iterator();
			while(it.hasNext()){
				ReportQueryData qd = it.next();
				if(qd.getQueryValue() != null && !"".equals(qd.getQueryValue())){
					if("project".equals(qd.getProperty())){
						project = (String) qd.getQueryValue();
					}
					else if("type".equals(qd.getProperty())){
						type = (String) qd.getQueryValue();
					}
					else if("dimension".equals(qd.getProperty())){
						dimension = (String) qd.getQueryValue();
					}
					else if("year".equals(qd.getProperty())){
						year = (String) qd.getQueryValue();
					}
					else if("month".equals(qd.getProperty())){
						month = (String) qd.getQueryValue();
					}
					else if("dataType".equals(qd.getProperty())){
						dataType = (String) qd.getQueryValue();
					}
					else if("inIntransit".equals(qd.getProperty())){
						inIntransit = (String) qd.getQueryValue();
					}
				}
			}
		}
		dataType = "1";
		String property = getParameter("property");
		
		// The property parameter selects a detail table. Such a request returns that list
		// directly, stores it in the context and never touches the keyed result map below.
		if("contractTable".equals(property)){
			//合同
			List rs = findContractList(project,struId,inIntransit);
			getBfpActivityContext().put("contractList", rs);
			return rs;
		}
		else if("staffApplyTable".equals(property)){
			List rs = findStaffApplyList(project,struId,inIntransit);
			getBfpActivityContext().put("staffApplyList", rs);
			return rs;
		}
		else if("financeTable".equals(property)){
			List rs = findFinanceList(project,struId,inIntransit);
			getBfpActivityContext().put("financeList", rs);
			return rs;
		}
		
		// The key joins project code, type and struId, with an empty struId for the top level. For
		// example, project P1 with type 1 at the top level gives "P1_1_", the same shape
		// initDetail builds.
		String key = project +"_"+type+"_"+(struId == null ? "" : struId);
		Map rs = (Map) getCacheData().get(key);
		Calendar ca = Calendar.getInstance();
		int currYear = ca.get(Calendar.YEAR);
		int currMonth = ca.get(Calendar.MONTH) + 1;
		// a period that has already passed
		if(currYear > Integer.parseInt(year) || (currYear == Integer.parseInt(year) && StringUtils.isNotEmpty(month) && currMonth > Integer.parseInt(month))){
			List paramList = new ArrayList();
			// In a past period, types 1 and 3 share the subject service, and only type 3 passes
			// its type in conds. Type 2 uses the product service with a null map. Any other type
			// leaves rs as whatever the cache already held for this key. None of these past-period
			// calls receive inIntransit.
			if("1".equals(type) || "3".equals(type)){
				Map conds = new HashMap();
				if("3".equals(type))
					conds.put("type",type);
				paramList.add(new ServiceParam(project,String.class));
				paramList.add(new ServiceParam(struId,String.class));
				paramList.add(new ServiceParam(year,String.class));
				paramList.add(new ServiceParam(month,String.class));
				paramList.add(new ServiceParam(conds,Map.class));
				rs = (Map)InvokeCtrlService("findProjectCostDynamicsSubject_CostPrediction", paramList);
			}else if("2".equals(type)){
				paramList.add(new ServiceParam(project,String.class));
				paramList.add(new ServiceParam(struId,String.class));
				paramList.add(new ServiceParam(year,String.class));
				paramList.add(new ServiceParam(month,String.class));
				paramList.add(new ServiceParam(null,Map.class));
				rs = (Map)InvokeCtrlService("findProjectCostDynamicsProduct_CostPrediction", paramList);
			}
		}else{
			// A current or future period uses a single service that receives the type directly and
			// gets the in-transit flag inside conds.
			Map conds = new HashMap();
			conds.put("inIntransit",inIntransit);
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(project,String.class));
			paramList.add(new ServiceParam(type,String.class));
			paramList.add(new ServiceParam(struId,String.class));
			paramList.add(new ServiceParam(year,String.class));
			paramList.add(new ServiceParam(month,String.class));
			paramList.add(new ServiceParam(conds,Map.class));
			rs = (Map)InvokeCtrlService("findProjectCostDynamics", paramList);
		}
		// The result, even a null one, replaces the cached entry, so initDetail always sees the
		// latest top-level query for that project and type.
		getCacheData().put(key, rs);
	
		// The service result is a map whose "rows" entry holds the grid rows. A null result gives
		// a null list.
		List list = rs == null ? null : (List)rs.get("rows");
		return list;
	}
	
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// Starts from the base settings and then forces an unpaged, non-selectable tree grid with
		// a footer, fully expanded on load, with the name column carrying the tree toggles.
		JSONObject setting = super.getJqGridModel(params);
		String property = getParameter("property") == null ? "" :getParameter("property");
		
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");

		setting.put("multiselect", false);
		setting.put("pager", false);
		setting.put("rownumbers", false);
		setting.put("footer", true);

		setting.put("treeGrid", true);
		setting.put("async", false);
		setting.put("expanded", true);
		setting.put("ExpandColumn", "name");
		

		return setting;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
		return super.getJqGridJsonData(params, dataList, page);
	}

	public void initDetail(){
		// All inputs come from request parameters. getExecActionResult calls this only when struId
		// is non-empty, which the row lookup below needs because it calls struId.equals.
		String struId = getParameter("struId");
		String type = getParameter("type");
		String project = getParameter("project");
		String inIntransit = getParameter("inIntransit");
		addInitData("struId", struId);
		addInitData("project", project);
		addInitData("type", type);
		
		// Any type other than "1" shows the contract tab. The staff-apply and direct-payment tabs
		// are added only when their lists are non-empty, so a contract list plus a finance list
		// gives "合同,直接付款". Type "1" shows only the subject detail tab.
		if(!"1".equals(type)){
			String tabTitles = "合同";
			getBfpActivityContext().put("contractTableTitle", getContractTableTitle());
			getBfpActivityContext().put("contractList", findContractList(project, struId,inIntransit));
			List l1 = findStaffApplyList(project, struId,inIntransit);
			if(l1 != null && l1.size() > 0){
				getBfpActivityContext().put("staffApplyTableTitle", getStaffApplyTableTitle());
				getBfpActivityContext().put("staffApplyList", l1);
				tabTitles += ",非合同费用申请(员工报销)";
			}
			List l2 = findFinanceList(project, struId,inIntransit);
			if(l2 != null && l2.size() > 0){
				getBfpActivityContext().put("financeTableTitle", getFinanceTableTitle());
				getBfpActivityContext().put("financeList", l2);
				tabTitles += ",直接付款";
			}
			addInitData("tabTitles", tabTitles);
		}else{
			addInitData("tabTitles", "科目明细");
		}
		
		addInitData("dimension", getParameter("dimension"));
		
		//取当前行的相关数据
		String key = project+"_"+("1".equals(type)? "2" : "1")+"_";
		Map rs = (Map) getCacheData().get(key);
		if(rs != null && rs.size() > 0){
			if(rs.get("rows") != null){
				List<Map> rows = (List<Map>) rs.get("rows");
				for(Map row : rows){
					if(struId.equals(row.get("struId"))){
						addInitData("oprValueObject", row);
						break;
					}
				}
			}
		}
	}
	
	/**
	 * Sends six positional parameters in a fixed order: project, a null string, false, struId, the
	 * detail kind and the in-transit flag. Callers pass 0 for contracts, 1 for staff applications
	 * and 2 for direct payments, and the result is the service's list.
	 */
	private List findCostDetailBySubjectAndProject(String project,String struId,int type,String inIntransit) throws BfpException{
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam();
		
		param.setParam(project);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(null);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(false);
		param.setParamType(boolean.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(struId);
		param.setParamType(String.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(type);
		param.setParamType(int.class);
		paramList.add(param);
		
		param = new ServiceParam();
		param.setParam(inIntransit);
		param.setParamType(String.class);
		paramList.add(param);
		
		List list = (List)InvokeCtrlService("findCostDetailBySubjectAndProject", paramList);
		return list;
	}
	
	/**
	 * Columns for the contract detail tab. The zero-width id column carries the row key, and the
	 * remaining names must match keys in the rows returned for kind 0.
	 */
	public List getContractTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_key");
		tt.setName("id");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同编码");
		tt.setName("voucherId");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("合同名称");
		tt.setName("contractName");
		tt.setWidth(180);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("签约日期");
		tt.setName("voucherDate");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("归集金额(合同+变更)");
		tt.setName("shareAmount");
		tt.setWidth(130);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("预估变更余量");
		tt.setName("estimateRest");
		tt.setWidth(85);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计变更");
		tt.setName("alterAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计申请");
		tt.setName("countAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		return list;
	}
	
	public List findContractList(String project,String struId,String inIntransit){
		List rs = null;
		if(rs == null){
			try {
				// Calls the service on every use and stores the list under "Contract_" plus
				// project and struId. A BfpException is printed and the method returns null, which
				// initDetail still puts into the context.
				rs = findCostDetailBySubjectAndProject(project,struId,0,inIntransit);
				getCacheData().put("Contract_" + project+"_"+struId,rs);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	/**
	 * Columns for the staff-apply tab, matching the rows the service returns for kind 1.
	 */
	public List getStaffApplyTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_key");
		tt.setName("id");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("类型");
		tt.setName("expenseType");
		tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报销/申请单号");
		tt.setName("voucherId");
		tt.setWidth(110);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("报销/申请日期");
		tt.setName("voucherDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("归集金额");
		tt.setName("shareAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("累计付款");
		tt.setName("countAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		
		return list;
	}
	
	public List findStaffApplyList(String project,String struId,String inIntransit){
		List rs = null;
		if(rs == null){
			try {
				// Same pattern as the contract lookup but with kind 1, cached under "StaffApply_".
				// A failure gives null, and initDetail then leaves the tab out.
				rs = findCostDetailBySubjectAndProject(project,struId,1,inIntransit);
				getCacheData().put("StaffApply_" + project+"_"+struId,rs);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	
	
	/**
	 * Columns for the direct-payment tab, matching the rows returned for kind 2.
	 */
	public List getFinanceTableTitle(){
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_key");
		tt.setName("id");
		tt.setWidth(0);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款单号");
		tt.setName("voucherId");
		tt.setWidth(130);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("付款日期");
		tt.setName("voucherDate");
		tt.setWidth(100);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("科目名称");
		tt.setName("subjectName");
		tt.setWidth(150);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("归集金额");
		tt.setName("shareAmount");
		tt.setWidth(100);
		tt.setFormat("number");
		list.add(tt);
		
		return list;
	}
	/**
	 * This overload takes no arguments and returns null; the three-argument version below performs
	 * the lookup.
	 */
	public List findFinanceList(){
		return null;
	}
	public List findFinanceList(String project,String struId,String inIntransit){
		List rs = null;
		if(rs == null){
			try {
				// Kind 2 is the direct-payment list, cached under "Finance_". A failure gives
				// null, and initDetail then leaves the tab out.
				rs = findCostDetailBySubjectAndProject(project,struId,2,inIntransit);
				getCacheData().put("Finance_" + project+"_"+struId,rs);
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		return rs;
	}
	
	
	@Override
	public void exportToExcel() throws BfpException {
		List<ReportQueryTitle> tableTitles = getTableTitle();
		//设置表单的数据
		getUIHelper().loadReportSetting(getMActivityCode(),tableTitles);
		//判断导出范围
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
		boolean isCurrentPage = false;
		// Export reuses the rows already in the context only when the activity code appears in the
		// comma list of the exportCurrentPage parameter. Otherwise it re-queries everything.
		if(!StringUtils.isEmpty(settings))
			isCurrentPage = Arrays.asList(settings.split(",")).contains(getMActivity().getCode());
		
		List datas = null;
		if(!isCurrentPage){
			Page page = getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			
			try{
				// The pager is set to page 0 with Integer.MAX_VALUE rows so the query returns
				// every row. The finally block restores the original page and size even if
				// queryData throws.
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();
			}finally{
				page.setCurrentPage(cp);
				page.setPageSize(ps);
				page.autoCalculate();
			}
		}
		// Rows are read from the context's queryList, whichever branch ran. A null or empty list
		// produces a workbook with headers and no data rows.
		datas = (List) getBfpActivityContext().get("queryList");
		try{
			String sheetName = getMActivityCode();

			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty(
			"bfp.transferFileHome");			
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			// The file is created under the web root plus the bfp.transferFileHome path, named
			// after the activity code and the login number, so each export of the same activity by one
			// user overwrites that user's last file.
			if(!excelFile.exists()) excelFile.createNewFile();
			if(datas != null && datas.size() > 0){
				Iterator it = datas.iterator();
				while(it.hasNext()){
					Object o = it.next();
					Map data = new HashMap();

					// Each column value comes from its expression if one is set, and otherwise
					// from the property path, falling back to the column name. An OGNL failure
					// becomes an empty string, so one bad column does not stop the export, and the
					// value is stored under the property path.
					for(ReportQueryTitle tt : tableTitles){
						Object value = null;
						String propertyPath = tt.getPropertyPth();
						propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
						String expression = tt.getExpression();
						try{
							if(!StringUtils.isEmpty(expression))
								value = Ognl.getValue(expression, o);
							else
								value = Ognl.getValue(propertyPath, o);
						}catch(Exception e){
							value = "";
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			// No include or except arrays are passed. Note that exportToExcelAll trims the
			// tableTitles list passed here down to the columns named in the cnames parameter.
			exportToExcelAll(getMActivityCode(), tableTitles, exportData, excelFile, null,null);
			// Only the file name is returned to the client, not the server path.
			addInitData("exportFilePath", excelFile.getName());
		}catch(IOException e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	/**
	 * Layout: row 0 holds a note, rows 1 and 2 a name block, row 3 group headers, row 4 column
	 * captions, row 5 column names, and data starts at row 6. The column list is read from request
	 * parameters and changed in place.
	 */
	public void exportToExcelAll(String name, List tableTitles, List data,File file,String[] include, String[] except) throws BfpException{
		// An empty or null column list is rejected before any file is opened.
		if(tableTitles == null || tableTitles.size() == 0)
			throw new IllegalArgumentException("the parameter is invalid!");
		WritableWorkbook wb = null;
		try{
			// Formats are built once and shared by every cell: bold headers, grey title cells,
			// plain detail text, "#,##0.00" for decimals, "#,##0" for integers, and separate date
			// and date-time patterns.
			WritableFont headerFont = new WritableFont(WritableFont.createFont("微软雅黑"), 12,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat headerFormat = new WritableCellFormat(headerFont);
			headerFormat.setAlignment(Alignment.CENTRE);
			headerFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			WritableFont titleFont = new WritableFont(WritableFont.createFont("微软雅黑"), 10,
					WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
			WritableCellFormat titleFormat = new WritableCellFormat(titleFont);
			titleFormat.setAlignment(Alignment.CENTRE);
			titleFormat.setVerticalAlignment(VerticalAlignment.CENTRE);
			titleFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			titleFormat.setBackground(Colour.GREY_25_PERCENT);
			
			WritableCellFormat titleFormatBg = new WritableCellFormat(titleFormat);
			titleFormatBg.setBackground(Colour.GRAY_25);
			
			WritableFont detFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9,
					WritableFont.NO_BOLD, false,	UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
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
			WritableCellFormat dateFormat = new WritableCellFormat(detFont, df);
			dateFormat.setAlignment(Alignment.CENTRE);
			dateFormat.setBorder(Border.ALL, BorderLineStyle.THIN);

			DateFormat dtf = new DateFormat("yyyy-MM-dd hh:mm:ss");
			WritableCellFormat datetimeFormat = new WritableCellFormat(detFont, dtf);
			datetimeFormat.setAlignment(Alignment.CENTRE);
			datetimeFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			WritableFont NormalFont = new WritableFont(WritableFont.createFont("微软雅黑"), 9 );
			WritableCellFormat normalFormat = new WritableCellFormat(NormalFont);
			normalFormat.setAlignment(Alignment.LEFT);
			normalFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
			
			// Creating the workbook on this file replaces its earlier contents when it is written.
			wb = Workbook.createWorkbook(file);
			WritableSheet ws = wb.createSheet(name, 0);
			
			List<TableTitle> includelist = null;
				// The cnames, colSpans and textContents parameters must all be present.
				// textContents is URL-decoded as UTF-8, and a null value makes URLDecoder.decode
				// throw.
				String cnames = getParameter("cnames");
				String colSpans = getParameter("colSpans");
				String textContents = getParameter("textContents");
				textContents = URLDecoder.decode(textContents, "UTF-8");
				includelist = new ArrayList<TableTitle>();
				String[] names = cnames.split(",");
				//获取指定字段
				for (Iterator it = tableTitles.iterator(); it.hasNext();) {
					TableTitle tt = (TableTitle) it.next();
					if(Arrays.asList(names).contains(tt.getName()+""))
						includelist.add(tt);
				}
				tableTitles.clear();
				tableTitles.addAll(includelist);
				
				String[] contents = textContents.split(",");
				String[] colSpan = colSpans.split(",");
				int startCOl = 0;
				int endCOl = 0;
				// Each group label is paired with the span at the same index, so colSpans needs at
				// least as many entries as textContents. Ordinary groups sit side by side from
				// column 1; spans 3 and 2 give columns 1–3 and 4–5.
				for(int i=0;i<contents.length;i++){
					String content = contents[i];
					String colSp = colSpan[i];
					// The group label checked here is always placed over the last columns: with 10
					// columns and span 3 it covers columns 7–9. With span 1 nothing is written for
					// it.
					if("本期成本变动".equals(content) && Integer.parseInt(colSp) == 1){
					}else if("本期成本变动".equals(content) && Integer.parseInt(colSp) != 1){
						ws.mergeCells(tableTitles.size()-Integer.parseInt(colSp), 3, tableTitles.size()-1, 3);
						ws.addCell(new Label(tableTitles.size()-Integer.parseInt(colSp), 3, content, titleFormat));
					}else{
						startCOl = endCOl + 1;
						endCOl = startCOl + Integer.parseInt(colSp) - 1;
						ws.mergeCells(startCOl, 3, endCOl, 3);
						ws.addCell(new Label(startCOl, 3, content, titleFormat));
					}
				}
				//合并单元格
				String neName = "d,e,f,g,name";
				for(int i=0;i<tableTitles.size();i++){
					TableTitle tt = (TableTitle)tableTitles.get(i);
					if(Arrays.asList(neName.split(",")).contains(tt.getName()+"")){
						ws.mergeCells(i, 3, i, 4);
						// Lowercasing before removing "<br>" also strips "<BR>", so
						// "预测调整(含税)<BR>(F)" becomes "预测调整(含税)(F)", and the final uppercase keeps
						// letters such as F as capitals.
						ws.addCell(new Label(i, 3, tt.getDisplay().toLowerCase().replaceAll("<br>", "").toUpperCase(),titleFormat));
					}
				}
			
			int exceptPos = includelist.size();
			int count = 0;
			ws.mergeCells(0,0,count,0);
			StringBuffer sb = new StringBuffer();
			sb.append("数据导入文件,");
			sb.append("注：如建立其他工作表,");
			sb.append("请复制模板工作表,");
			sb.append("同一个工作薄的不同工作表属于同一个数据类！枚举类型填写枚举的中文名字，布尔类型填写'是'或者'否'");
			// The note goes in the first cell, and count advances past it.
			ws.addCell(new Label(count++, 0, sb.toString(), normalFormat));
			
			ws.addCell(new Label(0, 1, "", titleFormat));
			ws.addCell(new Label(1, 1, "", normalFormat));
			ws.addCell(new Label(0, 2, "数据名称", titleFormat));
			ws.addCell(new Label(1, 2, name, normalFormat));
			ws.insertRow(6);
			
			int col = 0;
			TableTitle tt = null;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle)tableTitles.get(i);
				ws.addCell(new Label(col, 4, tt.getDisplay().toLowerCase().replaceAll("<br>", "").toUpperCase(),titleFormat));
				// Width is 10 plus a tenth of the title width, using integer division: 130 gives
				// 23 and 0 gives 10.
				ws.setColumnView(col, 10 + tt.getWidth() / 10);
				col++;
			}
			
			col = 0;
			for (int i = 0; i < tableTitles.size(); i++) {
				tt = (TableTitle)tableTitles.get(i);
				// Row 5 repeats the field names under the captions, and the setRowView calls below
				// collapse rows 5 and 1.
				ws.addCell(new Label(col, 5, tt.getName(),titleFormat));
				ws.setColumnView(col, 10 + tt.getWidth() / 10);
				col++;
			}
			ws.setRowView(5, true);
			ws.setRowView(1, true);
			
			Label xlslabel = null;
			// Row starts at 5 and is increased before each write, so the first data row is 6.
			int row = 5;
			for (Iterator it = data.iterator(); it.hasNext();) {
				Map d = (Map)it.next();
				col = 0;
				row++;
				for (int k = 0; k < tableTitles.size(); k++) {
					tt = (TableTitle)tableTitles.get(k);
					// Values are looked up by column name, so each data map must be keyed by name.
					Object cellData = d.get(tt.getName());
					// Tags are stripped from the first column with a non-greedy pattern, so
					// "<span>土建</span>" becomes "土建". That value must be a non-null String,
					// because of the cast and the replaceAll call.
					if(col == 0){	//导出时去除标签
						String sx = (String)cellData;
						sx = sx.replaceAll("\\<.*?>","");
						cellData = sx;
					}
					
					if (cellData != null){
						if(cellData instanceof Timestamp){
							// Timestamp and Date values are moved 28,800,000 milliseconds (8
							// hours) forward before being written.
							Timestamp datetime = new Timestamp(((Timestamp)cellData).getTime() + 8 * 60 * 60
									* 1000);
							ws.addCell(new DateTime(col, row, datetime, datetimeFormat));
						}
						else if(cellData instanceof Date){
							Date date = new Date(((Date)cellData).getTime() + 8 * 60 * 60
									* 1000);
							DateTime dateTime = new DateTime(col,row,date,dateFormat);
							ws.addCell(dateTime);
						}
						else if(cellData instanceof Integer){
							jxl.write.Number number = new jxl.write.Number(col, row,((Number)cellData).doubleValue(), intFormat);
							ws.addCell(number);
						}
						else if(cellData instanceof Double){
							jxl.write.Number number = new jxl.write.Number(col, row,((Number)cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						}
						else if(cellData instanceof BigDecimal){
							jxl.write.Number number = new jxl.write.Number(col, row,((Number)cellData).doubleValue(), doubleFormat);
							ws.addCell(number);
						}
						else if(cellData instanceof byte[]){
							// A byte array or File becomes an image anchored at the cell and
							// spanning 2 columns by 3 rows.
							WritableImage writableImage = new WritableImage(col, row,2, 3,(byte[]) cellData);
							ws.addImage(writableImage); 
						}
						else if(cellData instanceof File){
							WritableImage writableImage = new WritableImage(col, row,2, 3,(File)cellData);
							ws.addImage(writableImage); 
						}
						else if(cellData instanceof Collection){
							// An empty collection writes no cell. A non-empty one is joined into
							// text by CollectionUtils.toString with the "#this" expression.
							if(((Collection)cellData).size()>0){
								String txt = CollectionUtils.toString((Collection)cellData,"#this");
								xlslabel = new Label(col, row,txt, normalFormat);
								ws.addCell(xlslabel);
							}
						}
						else{
							String txt = cellData.toString();
							xlslabel = new Label(col, row,txt, normalFormat);
							ws.addCell(xlslabel);
						}
					}else{	
						// A null value still gets an empty bordered cell, so the grid stays
						// continuous.
						xlslabel = new Label(col, row, "", normalFormat);
						ws.addCell(xlslabel);
					}
					col++;
					
				}
			}
			if(exceptPos > 0){
				for(int i = exceptPos ; i < tableTitles.size();i++){

					ws.setColumnView(i, 0);
				}
			}
			// wb is set to null after a successful close so the finally block does not close it
			// twice. After a failure, finally closes it and only prints any error from that close.
			wb.write();
			wb.close();
			wb = null;
		}catch(WriteException e){
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}catch(IOException e){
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
	}
	
	
}
