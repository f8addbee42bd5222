/*
 * Builds a group report of monthly and yearly plan against actual for sales amount, back amount
 * (回款) and sale area, drawn as ring charts and a per-company table with a spreadsheet export.
 * queryDataList calls the two controller services for all units of type 1 together, and getOptions
 * turns its result into one chart option per period and measure. The jqGrid hooks call
 * getTableDataAuto, which runs the same services once per company and adds the measure columns to
 * each row. The charts and the table share state through getBfpActivityContext: getOptions stores
 * "excelSum" and getTableDataAuto stores "excelDatas". getReportData reads both keys, so
 * printModel exports only what those earlier calls stored.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportEChartsMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.web.utils.EChartsHelper;

/**
 * 集团计划达成率分析
 */
public class SalesPlanReachRateGroupMain extends ReportEChartsMain {
	//图信息
	public Map getOptions(List dataList) throws BfpException {
		// Maps each chart key, such as "msaleAmount" or "ysaleArea", to a finished chart option. A
		// null or empty list returns an empty map and leaves "excelSum" unwritten, so the export
		// gets no total row unless an earlier call stored one.
		Map result = new HashMap();
		if (dataList == null || dataList.isEmpty())
			return result;
		//excel数据
		getBfpActivityContext().put("excelSum", dataList.get(0));
		// Chart keys join a period prefix to a measure code, giving "m" or "y" plus one of these
		// three. Each pass walks the measures and then the list elements.
		String[] len = {"saleAmount", "backAmount","saleArea"};
		for (int i = 0; i < len.length; i++) {
			String code = len[i];
			// Every element with the same key writes to the same result entry, so a later element
			// replaces the chart that an earlier one produced.
			for (int j = 0; j < dataList.size(); j++) {
				Map map = (Map) dataList.get(j);
				String keym = "m" + code;
				// This entry is missing when queryDataList got no plan data for the period, and
				// that chart is then skipped.
				Map data = (Map) map.get(keym);
				if (data == null)
					continue;
				//月计划
				BigDecimal mPlan = (BigDecimal) (data.get("mPlan") == null ? BigDecimal.ZERO : data.get("mPlan"));
				//月实际
				BigDecimal mAct = (BigDecimal) (data.get("mAct") == null ? BigDecimal.ZERO : data.get("mAct"));
				// Only the two money measures are scaled here. Sale area keeps its raw value, and
				// the unit label in setEchartsData follows the same split.
				if(!"saleArea".equals(code)){
					// Money amounts are shown in units of ten thousand with two decimals, e.g.
					// 1234567 becomes 123.46; area stays in square metres. Plain divide by 10000
					// is exact, since it only shifts the decimal point.
					mPlan = mPlan.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					mAct = mAct.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
				}
				//月达成率
				BigDecimal mRate = (BigDecimal) (data.get("mRate") == null ? BigDecimal.ZERO : data.get("mRate"));
				// oRate is the grey remainder slice and comes from the same entry as the rate.
				BigDecimal oRate = (BigDecimal) (data.get("oRate") == null ? BigDecimal.ZERO : data.get("oRate"));
				// A new helper is built for each chart so that every option is a separate object.
				EChartsHelper echart = new EChartsHelper(this);
				// A negative remainder (actual above plan, so 100 minus the rate is below zero) is
				// clamped to zero, because a pie slice cannot take a negative value; for example a
				// rate of 120 gives a remainder of -20, which is drawn as 0.
				setEchartsData(result,keym, getColor(code), mPlan, mAct, mRate, BigDecimal.ZERO.compareTo(oRate)>0 ? BigDecimal.ZERO : oRate, echart);
			}
		}
		// The yearly pass mirrors the monthly one but reads yPlan, yAct and yRate under keys
		// prefixed "y". The remainder still sits under "oRate" inside each entry.
		for (int i = 0; i < len.length; i++) {
			String code = len[i];
			for (int j = 0; j < dataList.size(); j++) {
				Map map = (Map) dataList.get(j);
				String keym = "y" + code;
				Map data = (Map) map.get(keym);
				if (data == null)
					continue;
				//年计划
				BigDecimal mPlan = (BigDecimal) (data.get("yPlan") == null ? BigDecimal.ZERO : data.get("yPlan"));
				//年实际
				BigDecimal mAct = (BigDecimal) (data.get("yAct") == null ? BigDecimal.ZERO : data.get("yAct"));
				if(!"saleArea".equals(code)){
					mPlan = mPlan.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					mAct = mAct.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
				}
				//年达成率
				BigDecimal mRate = (BigDecimal) (data.get("yRate") == null ? BigDecimal.ZERO : data.get("yRate"));
				BigDecimal oRate = (BigDecimal) (data.get("oRate") == null ? BigDecimal.ZERO : data.get("oRate"));
				EChartsHelper echart = new EChartsHelper(this);
				setEchartsData(result,keym, getColor(code), mPlan, mAct, mRate, BigDecimal.ZERO.compareTo(oRate)>0 ? BigDecimal.ZERO : oRate, echart);
			}
		}
		return result;
	}
	/**
	 * 获取图色
	 * @param code
	 * @return
     */
	public String getColor(String code){
		// Picks the ring colour by measure code, and any code other than the two amounts gets the
		// third colour. setEchartsData compares the colour with "#AB8CE4" to choose the 平米 or 万元
		// unit label, so changing the colour here also changes that label.
		String color = "";
		if ("saleAmount".equals(code)) {
			color = "#FFAF23";
		} else if ("backAmount".equals(code))
			color = "#3CCAFF";
		else {
			color = "#AB8CE4";
		}
		return color;
	}
	/**
	 * 获取名字
	 * @param code
	 * @return
     */
	public String getTitName(String code){
		// Builds the chart heading from the key. A leading "m" means monthly and anything else
		// means yearly, and the suffix picks the measure; for example "ybackAmount" gives
		// "年度-回款达成率".
		String name = "";
		if (code.startsWith("m"))
			name = "月度-";
		else
			name = "年度-";
		if (code.endsWith("saleAmount")) {
			name += "销售达成率";
		} else if (code.endsWith("backAmount"))
			name += "回款达成率";
		else {
			name += "面积达成率";
		}
		return name;
	}

	/**
	 * 参数赋值
	 * @param result
	 * @param keym
	 * @param color
	 * @param mPlan
	 * @param mAct
	 * @param mRate
	 * @param oRate
	 * @param echart
     */
	private void setEchartsData(Map result, String keym, String color, BigDecimal mPlan, BigDecimal mAct, BigDecimal mRate, BigDecimal oRate, EChartsHelper echart) {
		// The titles list ends up with four entries: the rate in the ring centre, the chart name
		// at the top left, and the actual (left) and plan (right) figures that setAutoText adds at
		// the bottom.
		List tits=new  ArrayList();
		Map title  =new HashMap();
		// The centre text is the rate followed by a percent sign, e.g. 85.50 shows as "85.50%".
		title.put("text",mRate+"%");
		title.put("subtext","达成率");
		title.put("x","center");
		title.put("y","center");
		Map textStyle =new HashMap();
		textStyle.put("color",color);
		textStyle.put("fontSize","16");
		title.put("textStyle",textStyle);
		Map subtextStyle =new HashMap();
		subtextStyle.put("color","#D9D9D9");
		subtextStyle.put("fontSize","10");
		title.put("subtextStyle",subtextStyle);
		tits.add(title);

		// The second title is the period and measure name from getTitName, placed 10 pixels from
		// the top-left corner.
		title  =new HashMap();
		title.put("text",getTitName(keym));
		title.put("left",10);
		title.put("top",10);
		textStyle =new HashMap();
		textStyle.put("fontSize","15");
		title.put("textStyle",textStyle);
		tits.add(title);

		// Uses grouping and two decimals, so 12345.6 prints as "12,345.60".
		DecimalFormat df = new DecimalFormat("#,###.00");
		String am = df.format(mAct);
		String mp = df.format(mPlan);
		// The "#,###.00" pattern prints values below one without a leading digit, e.g. 0.5 as
		// ".50", so a zero is prefixed to give "0.50".
		am = am.startsWith(".")?"0"+am:am;
		mp = mp.startsWith(".")?"0"+mp:mp;
		// The unit label is chosen by colour, which ties it to the measure through getColor.
		setAutoText(tits,am,"15",20,"left",50
		,"实际"+("#AB8CE4".equals(color)?"(平米)":"(万元)"));
		setAutoText(tits,mp,"15",20,"right",50
		,"计划"+("#AB8CE4".equals(color)?"(平米)":"(万元)"));

		// Every title entry goes into one "title" array on the option.
		echart.put("title", tits);
		Map serie = new HashMap();
		serie.put("type", "pie");
		// An inner radius of 45% and an outer radius of 52% draw a thin ring rather than a filled
		// pie.
		List radius =new ArrayList();
		radius.add("45%");
		radius.add("52%");
		serie.put("radius",radius);
		serie.put("hoverAnimation",false);

		// Hides the label guide lines through itemStyle.normal.labelLine.show set to false.
		Map sLine=new HashMap();
		sLine.put("show",false);
		Map labelLine=new HashMap();
		labelLine.put("labelLine",sLine);
		Map normal=new HashMap();
		normal.put("normal",labelLine);
		serie.put("itemStyle",normal);

		// There are two slices: the rate in the measure colour, then the remainder in grey. Both
		// are percentages, so a rate of 85.50 with a remainder of 14.50 fills 85.5% of the ring in
		// colour. When the remainder is clamped to 0 above 100, the ring is fully coloured.
		List eData = new ArrayList();
		Map one = new HashMap();
		one.put("value", mRate);
		// The slice colour is given as an object holding one colour stop at offset 0.
		Map colorStops=new HashMap();
		List colStops=new ArrayList();
		Map cols=new HashMap();
		cols.put("offset",0);
		cols.put("color",color);
		colStops.add(cols);
		colorStops.put("colorStops",colStops);
		Map colors=new HashMap();
		colors.put("color",colorStops);
		Map normal1=new HashMap();
		normal1.put("normal",colors);
		one.put("itemStyle", normal1);
		eData.add(one);
		// When the rate is zero the grey slice is forced to 100 so the ring still draws as a full
		// grey circle instead of an empty pie with no data.
		if(mRate.compareTo(BigDecimal.ZERO)==0)
			oRate = new BigDecimal("100");
		// Grey remainder slice, built the same way as the rate slice.
		Map two = new HashMap();
		two.put("value", oRate);
		colorStops=new HashMap();
		colStops=new ArrayList();
		cols=new HashMap();
		cols.put("offset",0);
		cols.put("color","#D9D9D9");
		colStops.add(cols);
		colorStops.put("colorStops",colStops);
		colors=new HashMap();
		colors.put("color",colorStops);
		normal1=new HashMap();
		normal1.put("normal",colors);
		two.put("itemStyle", normal1);
		eData.add(two);

		serie.put("data", eData);
		echart.addSerie(serie);
		// Stores the finished option under the chart key, and an existing entry with that key is
		// replaced.
		result.put(keym, echart.getOption());
	}

	/**
	 * 自定义说明内容
	 * @param graphic
	 * @param mAct
	 * @param textType
	 * @param bottom
	 * @param colType
	 * @param colValue
	 * @param subtext
     */
	public void setAutoText(List graphic, String mAct,String textType,int bottom, String colType, int colValue, String subtext) {
		// Appends one title entry to the given list. colType names the position key (for example
		// "left" or "right") that receives colValue, bottom is the bottom offset, and textType is
		// the font size string.
		Map tit3 = new HashMap();
		tit3.put("text", mAct);
		tit3.put("subtext", subtext);
		tit3.put(colType, colValue);
		tit3.put("bottom", bottom);
		Map textStyle = new HashMap();
		textStyle.put("fontSize", textType);
		tit3.put("textStyle", textStyle);
		graphic.add(tit3);
	}

	public List<ReportCondition> getConditionList() {
		// Two query conditions, "year" and "month", are the properties that getqueryConWhere and
		// queryDataList read back from the query data. The month condition has an empty label and
		// zero label width, so it appears next to the year under the single label "年月".
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Calendar c = Calendar.getInstance();
		// ---------------第一个条件---年------------------------
		ReportCondition condition = new ReportCondition();
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年月");
		condition.setAddWidth(true);
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		condition.setWidth(70);
		condition.setLabelWidth(60);
		conditionList.add(condition);
		// -------------------第2个条件---月--------------------
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("");
		condition.setNullProperty(false);
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setWidth(60);
		condition.setLabelWidth(0);
		conditionList.add(condition);
		return conditionList;
	}

	public List<ReportQueryTitle> getTableTitle() {
		// No fixed table titles are returned here, and getJqGridModel puts the titles for each
		// property into the context.
		return null;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		// The property comes from the request parameter, and a non-empty "property" in params
		// takes its place.
		String property = getParameter("property") == null ? "" : getParameter("property");
		property = StringUtils.isEmpty(params.optString("property")) ? property : params.getString("property");
		// Each table property rebuilds its column titles and stores them under the caller's
		// titleKey before the base class builds the grid model.
		if ("companySaleLine".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property);
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		} else if ("companyBackLine".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property);
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		} else if ("companyAreaLine".equals(property)) {
			List titles = (List) getBfpActivityContext().get(params.getString("titleKey"));
			titles = getTableTitleAuto(property);
			getBfpActivityContext().put(params.getString("titleKey"), titles);
		}
		// Any other property leaves the context titles as they are and goes straight to the base
		// grid model.
		return super.getJqGridModel(params);
	}
	public Map getqueryConWhere() {
		String property = getParameter("property") == null ? "" : getParameter("property");
		// Reads the query rows that the context holds under "queryDataList_". Only voucherDate,
		// year and month are used, and the last non-empty value for each property is kept.
		List<ReportQueryData> queryDataList =  (List<ReportQueryData>) getBfpActivityContext().get("queryDataList_");
		String voucherDate=null,year1=null,month1=null;
		// Empty query values are skipped so the current date is used as the default.
		if(queryDataList!=null){
			Iterator<ReportQueryData> it=queryDataList.iterator();
			while(it.hasNext())
			{
				ReportQueryData qd=it.next();
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue()))
					continue;
				if("voucherDate".equals(qd.getProperty()))
					voucherDate=(String) qd.getQueryValue();
				else if("year".equals(qd.getProperty()))
					year1=(String) qd.getQueryValue();
				else if("month".equals(qd.getProperty()))
					month1=(String) qd.getQueryValue();
			}
		}
		// A missing voucherDate becomes the current year and month in "yyyy-MM" form.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Calendar c = Calendar.getInstance();
		if(StringUtils.isEmpty(voucherDate)){
			ReportCondition condition=new ReportCondition();
			voucherDate=sdf.format(c.getTime());
		}
		// Year and month can still be null here, and getTableDataAuto replaces them with the
		// current date.
		Map map = new HashMap();
		map.put("voucherDate",voucherDate);
		map.put("year",year1);
		map.put("month",month1);
		return map;
	}

	@Override
	public Map getJqGridData(String property) throws BfpException {
		// The table data is cached under a per-measure key before the base class returns it.
		if ("companySaleLine".equals(property)) {
			// getTableDataAuto fills every measure whatever property triggered it, and it also
			// writes "excelDatas". The export therefore gets all columns from whichever table
			// loaded last. A null result (no companies) is stored as null.
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companySaleData", dataList);
		} else if ("companyBackLine".equals(property)) {
			Collection dataList = getTableDataAuto(property);
			getBfpActivityContext().put("companyBackData", dataList);
		} else if ("companyAreaLine".equals(property)) {
			Collection dataList =getTableDataAuto(property);
			getBfpActivityContext().put("companyAreaData", dataList);
		}
		return super.getJqGridData(property);
	}
	public List getTableTitleAuto(String code) {
		// Starts with a hidden "oid" column and a 250-wide company name column, then adds six
		// columns for the chosen measure.
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司");
		tt.setName("name");
		tt.setWidth(250);
		list.add(tt);
		// chName holds sales, area and back in that order, and each branch below takes its own
		// index. chCode gives the monthly plan, actual and rate columns followed by the yearly
		// ones.
		String [] chName=new String[]{"销售","面积","回款"};
		String [] chCode=new String[]{"monPlan","monAct","monRate","yearPlan","yearAct","yearRate"};
		// The measure is picked by a substring of the property, e.g. "companySaleLine" gives the
		// sales columns named like "monPlanSale".
		if(code.indexOf("Sale")!=-1){
			String name=chName[0];
			for (int i = 0; i <chCode.length ; i++) {
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol,name));
				tt.setName(codeCol+"Sale");
				// Every measure column uses the "##,###.00" format and a width of 140.
				tt.setFormat("##,###.00");
				tt.setWidth(140);
				list.add(tt);
			}
			return list;
		} else if(code.indexOf("Area")!=-1){
			String name=chName[1];
			for (int i = 0; i <chCode.length ; i++) {
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol,name));
				tt.setName(codeCol+"Area");
				tt.setFormat("##,###.00");
				tt.setWidth(140);
				list.add(tt);
			}
			return list;
		} else if(code.indexOf("Back")!=-1){
			String name=chName[2];
			for (int i = 0; i <chCode.length ; i++) {
				String codeCol = chCode[i];
				tt = new ReportQueryTitle();
				tt.setDisplay(getColName(codeCol,name));
				tt.setName(codeCol+"Back");
				tt.setFormat("##,###.00");
				tt.setWidth(140);
				list.add(tt);
			}
			return list;
		}
		// A property with none of the three substrings gets only the id and name columns.
		return list;
	}
	public String getColName(String code,String name) {
		// Joins a period prefix with the measure name; for example ("monRate", "销售") gives
		// "月度销售达成率%". An unknown code returns an empty string.
		String value = "";
		if ("monPlan".equals(code))
			value = "月度计划"+name;
		else if ("monAct".equals(code))
			value = "月度实际"+name;
		else if ("monRate".equals(code))
			value = "月度"+name+"达成率%";
		else if ("yearPlan".equals(code))
			value = "年度计划"+name;
		else if ("yearAct".equals(code))
			value = "年度实际"+name;
		else if ("yearRate".equals(code))
			value = "年度"+name+"达成率%";
		return value;
	}

	/**
	 * 各公司表格数据
	 * @param code
	 * @return
	 * @throws BfpException
     */
	public List getTableDataAuto(String code) throws BfpException {
		String sql = "";
		// Year and month come from the query filter, and voucherDate is rebuilt from them below.
		Map map = getqueryConWhere();
		if(map==null){
			getBfpActivityContext().put("excelDatas", null);
			return null;
		}
		String voucherDate = (String) map.get("voucherDate");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		String year1 = (String) map.get("year");
		String month1 = (String) map.get("month");
		Calendar c = Calendar.getInstance();
		//判断是否为空时使用当前时间
		try {
			// If either the year or the month is missing, both are replaced by the current ones,
			// and Calendar.MONTH is zero-based, hence the plus one.
			if(StringUtils.isEmpty(year1)||StringUtils.isEmpty(month1)){
				Calendar ca = Calendar.getInstance();
				year1 =ca.get(Calendar.YEAR)+"";
				month1=(ca.get(Calendar.MONTH)+1)+"";
			}
			// The month is zero-padded so the "yyyy-MM" parse gets e.g. "2024-03"; on a parse
			// failure the calendar keeps the current date.
			voucherDate=year1+"-"+(month1.length()<2?"0"+month1:month1);
			c.setTime(sdf.parse(voucherDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Year and month are read back from the parsed calendar, and month again needs the plus
		// one to become 1 to 12.
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		String [] len=new String[]{"saleAmount","backAmount","saleArea"};
		// The sale parameter setting of the default company gives the report standard, which every
		// service call below passes as a short.
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null);
		// The default company is left out so each row is one real company; the group totals come
		// separately from queryDataList.
		sql = "select foid oid,fname name from TORGUNIT where ftype=1 and foid<>'_DefaultCompanyOId'";
		// Each row map holds "oid" and "name", and the loops below add the measure columns
		// straight into these same maps.
		List list = findBySQLMap(sql);

		// With no companies, "excelDatas" is cleared, so the export then has no company rows.
		if (list == null || list.isEmpty()) {
			getBfpActivityContext().put("excelDatas",null);
			return null;
		}
		//月计划
		for (int i = 0; i < list.size(); i++) {
			Map data = (Map) list.get(i);
			String company = (String)data.get("oid");
			String companyName = (String)data.get("name");

			// Arguments for the monthly plan call, in order: company id, four nulls, year, month,
			// a null, then the report standard.
			List serviceParamList = new ArrayList();
			serviceParamList.add(new ServiceParam(company, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(year + "", String.class));
			serviceParamList.add(new ServiceParam(month + "", String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
			//月计划数据
			Map planData1= (Map) this.InvokeCtrlService("findEditSalePlanData",serviceParamList);
			// Monthly plan figures are keyed "m" + month + measure, so March sales is
			// "m3saleAmount". A missing value counts as zero, and a null reply skips every
			// measure.
			for (int j = 0; j <len.length ; j++) {
				String lenName =len[j];
				if(planData1==null)
					continue;
				BigDecimal sale = (BigDecimal)(planData1.get("m"+month+lenName)==null? BigDecimal.ZERO : planData1.get("m"+month+lenName));
				if("saleAmount".equals(lenName)){
					// Money plans are stored in ten thousands with two decimals, while the area
					// plan stays raw.
					data.put("monPlanSale",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
				}else if("backAmount".equals(lenName)){
					data.put("monPlanBack",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
				}else if("saleArea".equals(lenName)){
					data.put("monPlanArea",sale);
				}
			}

			// The monthly actual call uses the same arguments as the plan call.
			serviceParamList=new ArrayList();
			serviceParamList.add(new ServiceParam(company, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(year + "", String.class));
			serviceParamList.add(new ServiceParam(month + "", String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
			//月实际
			Map allData1= (Map) this.InvokeCtrlService("findSalePlanBackAmontData",serviceParamList);
			//月度实际
			for (int j = 0; j <len.length ; j++) {
				String lenName =len[j];
				// A null reply from the service leaves the actual columns empty.
				Map findData = allData1==null ? null : (Map)allData1.get(lenName);
				// The reply holds one sub-map per measure code, and the actual value sits under
				// "m0Act" in it. The call arguments decide whether that value is for the month or
				// the year.
				if (findData==null)
					continue;
				BigDecimal sale = (BigDecimal)(findData.get("m0Act") ==null?BigDecimal.ZERO:findData.get("m0Act"));
				// This step reads the plan column written by the plan loop above, so the plan
				// query must run first. A missing plan counts as zero.
				if("saleAmount".equals(lenName)){
					sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("monActSale",sale);
					//月计划金额
					BigDecimal amount = (BigDecimal)(data.get("monPlanSale")==null? BigDecimal.ZERO:data.get("monPlanSale"));
					//月度达成率
					BigDecimal rate=NumberUtils.div(NumberUtils.mul(sale,new BigDecimal("100")),amount).setScale(2,BigDecimal.ROUND_HALF_UP);
					// The rate is actual times 100 divided by plan, both already in ten thousands
					// and rounded to two places; for example an actual of 85.5 against a plan of
					// 120 gives 71.25.
					data.put("monRateSale",rate);
				} else if("backAmount".equals(lenName)){
					sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("monActBack",sale);
					//月计划金额
					BigDecimal amount = (BigDecimal)(data.get("monPlanBack")==null? BigDecimal.ZERO:data.get("monPlanBack"));
					//月度达成率
					BigDecimal rate=NumberUtils.div(NumberUtils.mul(sale,new BigDecimal("100")),amount).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("monRateBack",rate);
				}else if("saleArea".equals(lenName)){
					// Area actual and plan stay in square metres, so the rate uses the raw values.
					data.put("monActArea",sale);
					//月计划面积
					BigDecimal amount = (BigDecimal)(data.get("monPlanArea")==null? BigDecimal.ZERO:data.get("monPlanArea"));
					//月度达成率
					BigDecimal rate=NumberUtils.div(NumberUtils.mul(sale,new BigDecimal("100")),amount).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("monRateArea",rate);
				}
			}

			//年计划
			serviceParamList=new ArrayList();
			// The yearly plan call passes null in the month slot and otherwise uses the monthly
			// arguments.
			serviceParamList.add(new ServiceParam(company, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(year + "", String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
			//年计划数据
			planData1= (Map) this.InvokeCtrlService("findEditSalePlanData",serviceParamList);
			for (int j = 0; j <len.length ; j++) {
				String lenName =len[j];
				if(planData1==null)
					continue;
				// The yearly plan is read under "m0" + measure, the key used for the whole-year
				// figure.
				BigDecimal sale = (BigDecimal)(planData1.get("m0"+lenName)==null? BigDecimal.ZERO : planData1.get("m0"+lenName));
				// Yearly money plans are scaled to ten thousands, and the area plan stays raw, as
				// in the monthly step.
				if("saleAmount".equals(lenName)){
					data.put("yearPlanSale",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
				}else if("backAmount".equals(lenName)){
					data.put("yearPlanBack",sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP));
				}else if("saleArea".equals(lenName)){
					data.put("yearPlanArea",sale);
				}
			}

			//年实际
			serviceParamList=new ArrayList();
			// The yearly actual call repeats the yearly plan arguments and then adds the month as
			// a tenth argument.
			serviceParamList.add(new ServiceParam(company, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(year + "", String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(null, String.class));
			serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
			// The tenth parameter, the month, is only passed for the yearly actual query, which
			// makes it differ from the monthly call that passes the month in the seventh slot.
			serviceParamList.add(new ServiceParam(month+"", String.class));
			//年实际数据
			allData1= (Map) this.InvokeCtrlService("findSalePlanBackAmontData",serviceParamList);
			//年度实际
			for (int j = 0; j <len.length ; j++) {
				String lenName =len[j];
				// A null reply or a missing measure leaves that measure's yearly actual and rate
				// columns unset, and getReportData later fills them with zero.
				Map findData = allData1==null ? null : (Map)allData1.get(lenName);
				if (findData==null)
					continue;
				// Yearly actuals also come from "m0Act", and the yearly rate reads the yearly plan
				// column set just above.
				BigDecimal sale = (BigDecimal)(findData.get("m0Act") ==null?BigDecimal.ZERO:findData.get("m0Act"));
				if("saleAmount".equals(lenName)){
					sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("yearActSale",sale);
					//年计划金额
					BigDecimal amount = (BigDecimal)(data.get("yearPlanSale")==null? BigDecimal.ZERO:data.get("yearPlanSale"));
					//年度达成率
					BigDecimal rate=NumberUtils.div(NumberUtils.mul(sale,new BigDecimal("100")),amount).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("yearRateSale",rate);
				} else if("backAmount".equals(lenName)){
					sale = sale.divide(new BigDecimal("10000")).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("yearActBack",sale);
					//年计划金额
					BigDecimal amount = (BigDecimal)(data.get("yearPlanBack")==null? BigDecimal.ZERO:data.get("yearPlanBack"));
					//年度达成率
					BigDecimal rate=NumberUtils.div(NumberUtils.mul(sale,new BigDecimal("100")),amount).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("yearRateBack",rate);
				}else if("saleArea".equals(lenName)){
					data.put("yearActArea",sale);
					//年计划面积
					BigDecimal amount = (BigDecimal)(data.get("yearPlanArea")==null? BigDecimal.ZERO:data.get("yearPlanArea"));
					//年度达成率
					BigDecimal rate=NumberUtils.div(NumberUtils.mul(sale,new BigDecimal("100")),amount).setScale(2,BigDecimal.ROUND_HALF_UP);
					data.put("yearRateArea",rate);
				}
			}
		}
		// The filled rows are kept under "excelDatas" for getReportData and also returned to the
		// grid.
		getBfpActivityContext().put("excelDatas",list);
		return list;
	}
	/**
	 * 饼图信息
	 */
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// Parses the query rows the same way getqueryConWhere does.
		String voucherDate=null,year1=null,month1=null;
		if(queryDataList!=null){
			Iterator<ReportQueryData> it=queryDataList.iterator();
			while(it.hasNext())
			{
				ReportQueryData qd=it.next();
				if(qd.getQueryValue()==null||"".equals(qd.getQueryValue()))
					continue;
				if("voucherDate".equals(qd.getProperty()))
					voucherDate=(String) qd.getQueryValue();
				else if("year".equals(qd.getProperty()))
					year1=(String) qd.getQueryValue();
				else if("month".equals(qd.getProperty()))
					month1=(String) qd.getQueryValue();
			}
		}
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		Calendar c = Calendar.getInstance();
		if(StringUtils.isEmpty(voucherDate)){
			ReportCondition condition=new ReportCondition();
			voucherDate=sdf.format(c.getTime());
		}
		// If the year or the month is empty, both are replaced by the current ones.
		if(StringUtils.isEmpty(year1)||StringUtils.isEmpty(month1)){
			Calendar ca = Calendar.getInstance();
			year1 =ca.get(Calendar.YEAR)+"";
			month1=(ca.get(Calendar.MONTH)+1)+"";
		}
		//组装日期
		voucherDate = year1+"-"+(month1.length()<2?"0"+month1:month1);
		List result = new ArrayList();
		// Unlike the per-company table, this list includes the default company, so the group
		// totals cover every unit of type 1.
		String sql = "select foid oid from TORGUNIT where ftype=1";
		// All units of type 1 are gathered into one comma-separated id list for group-wide totals.
		// With no units the list stays empty and the empty string is passed on.
		List list = findBySQLMap(sql);
		String company = "";
		if (list != null && !list.isEmpty()) {
			for (int i = 0; i < list.size(); i++) {
				Map data = (Map) list.get(i);
				String oid = (String) data.get("oid");
				company += oid +",";
			}
			// Drops the trailing comma, giving a comma-separated id list such as "a,b,c".
			if(!"".equals(company))
				company=company.substring(0,company.length()-1);
		}
		ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting("_DefaultCompanyOId",null);
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM");
		Calendar c1 = Calendar.getInstance();
		try {
			// If parsing fails, c1 keeps the current date.
			c1.setTime(sdf1.parse(voucherDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		int year = c1.get(Calendar.YEAR);
		int month = c1.get(Calendar.MONTH) + 1;
		//月度实际数据
		List serviceParamList = new ArrayList();
		// Group monthly actual: the same argument layout as the per-company calls, but with the
		// joined id list first.
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(year + "", String.class));
		serviceParamList.add(new ServiceParam(month + "", String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
		Map allData1 = (Map) this.InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
		//月度计划
		serviceParamList=new ArrayList();
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(year + "", String.class));
		serviceParamList.add(new ServiceParam(month + "", String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
		Map planData1 = (Map) this.InvokeCtrlService("findEditSalePlanData", serviceParamList);
		String [] len=new String[]{"saleAmount","backAmount","saleArea"};

		Map map = new HashMap();
		// Without a plan reply no "m" entries are made, and getOptions then skips all monthly
		// charts.
		if(planData1!=null){
			//月度计划与实际
			for (int i = 0; i <len.length ; i++) {
				Map mMap = new HashMap();
				String code =len[i];
				// The monthly plan key is "m" + month + measure, read from the raw values, which
				// are not scaled here.
				BigDecimal plan = (BigDecimal)(planData1.get("m"+month+code)==null? BigDecimal.ZERO : planData1.get("m"+month+code));
				mMap.put("mPlan",plan);
				// If there is no actual reply or no sub-map for the measure, the entry holds only
				// mPlan, and getOptions treats the missing rate and remainder as zero.
				if(allData1!=null){
					Map daValue = (Map)allData1.get(code);
					if(daValue!=null){
						BigDecimal ac = (BigDecimal)(daValue.get("m0Act")==null? BigDecimal.ZERO : daValue.get("m0Act"));
						mMap.put("mAct",ac);
						//计算月度达成率
						if (BigDecimal.ZERO.compareTo(plan) != 0 && BigDecimal.ZERO.compareTo(ac) != 0) {
							BigDecimal value =NumberUtils.div(NumberUtils.mul(ac,new BigDecimal("100")),plan).setScale(2,BigDecimal.ROUND_HALF_UP);
							mMap.put("mRate",value);
							// The remainder is 100 minus the rate, so the two pie slices add up to
							// 100; above 100 it goes negative and is clamped in getOptions.
							mMap.put("oRate",new BigDecimal("100").subtract(value));
						} else {
							mMap.put("mRate",BigDecimal.ZERO);
							mMap.put("oRate",BigDecimal.ZERO);
						}
					}
				}
				// Each monthly entry is stored as "m" + measure, for example "msaleAmount".
				map.put("m"+code, mMap);
			}
		}
		// The same map is added twice, so result.get(0) and result.get(1) are one object holding
		// both the "m" and "y" entries; getOptions reads each key once per element, and
		// setEchartsData overwrites the same key, so the second pass only rebuilds identical
		// charts.
		result.add(map);
		//年度实际
		serviceParamList=new ArrayList();
		// Group yearly actual, with the month passed as the tenth argument as in the per-company
		// yearly call.
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(year + "", String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
		serviceParamList.add(new ServiceParam(month+"", String.class));
		//年实际数据
		Map allData2 = (Map) this.InvokeCtrlService("findSalePlanBackAmontData", serviceParamList);
		//集团年度计划
		serviceParamList=new ArrayList();
		serviceParamList.add(new ServiceParam(company, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(year + "", String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(null, String.class));
		serviceParamList.add(new ServiceParam(new Short(projectSale.getSaleReportStand()), short.class));
		// Group yearly plan, with null in the month slot.
		Map planData2= (Map) this.InvokeCtrlService("findEditSalePlanData",serviceParamList);
		if(planData2!=null){
			//年度计划与实际
			for (int i = 0; i <len.length ; i++) {
				Map mMap = new HashMap();
				String code =len[i];
				// The yearly plan is read under "m0" + measure.
				BigDecimal plan = (BigDecimal)(planData2.get("m0"+code)==null? BigDecimal.ZERO : planData2.get("m0"+code));
				mMap.put("yPlan",plan);
				if(allData2!=null){
					Map daValue = (Map)allData2.get(code);
					if(daValue!=null){
						BigDecimal ac = (BigDecimal)(daValue.get("m0Act")==null? BigDecimal.ZERO : daValue.get("m0Act"));
						//各公司年实际
						mMap.put("yAct",ac);
						//计算年度达成率
						if (BigDecimal.ZERO.compareTo(plan) != 0 && BigDecimal.ZERO.compareTo(ac) != 0) {
							BigDecimal value =NumberUtils.div(NumberUtils.mul(ac,new BigDecimal("100")),plan).setScale(2,BigDecimal.ROUND_HALF_UP);
							mMap.put("yRate",value);
							mMap.put("oRate",new BigDecimal("100").subtract(value));
						} else {
							mMap.put("yRate",BigDecimal.ZERO);
							mMap.put("oRate",BigDecimal.ZERO);
						}
					}else{
						// If the actual reply has no sub-map for the measure, the yearly rate and
						// remainder are set to zero and yAct is left out.
						mMap.put("yRate",BigDecimal.ZERO);
						mMap.put("oRate",BigDecimal.ZERO);
					}
				}
				// Each yearly entry is stored as "y" + measure in the same map that holds the
				// monthly entries.
				map.put("y"+code, mMap);
			}
		}
		result.add(map);
		// A list of two elements that both refer to the one map.
		return result;
	}

	/**
	 * 查询
	 * @throws BfpException
     */
	@Override
	public void search() throws BfpException {
		super.search();
	}

	/**
	 * 展示图
	 * @throws BfpException
     */
	@Override
	public void getECharts() throws BfpException {
		super.getECharts();
	}
	@Override
	public void printModel() throws BfpException {
		// Output is on unless the "output" parameter is exactly "false".
		String exportReport = getParameter("exportReport");
		// Output is on unless the parameter is exactly "false"; in that case only "true" or
		// "false" is written back, in GBK, to tell whether the file was built.
		boolean output=!("false".equals(getParameter("output")));
		String rs="false";
		try {
			String printType = getParameter("printType");
			ContractPrtModelVO cpmvo = new ContractPrtModelVO();
			AttachmentVO atta = new AttachmentVO();
			// The current date in "yyyy-MM-dd" form is added to the file name after the report
			// title.
			String d = new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(System.currentTimeMillis()));
			// The Java literal here holds two backslash characters.
			addInitData("prtnullstring", "\\\\");
			String fileTitle = "集团计划达成率分析";
			// The spreadsheet template is found under the host's real path at
			// "transferFiles/ProjectSalePlanExceReport.xls".
			atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/ProjectSalePlanExceReport.xls");
			addInitData("prtfilename", fileTitle + "-" + d);
			cpmvo.addLine("attachments", atta);
			// Fills the template with the data map from getReportData. rs becomes "true" only
			// after this returns, and the text it returns is stored as "printinfo".
			String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType, output);
			rs="true";
			addInitData("printinfo",result);
		} catch (Exception e) {
			e.printStackTrace();
			// With output on, a failure is wrapped and rethrown; with output off, it is printed
			// and "false" is written back below.
			if(output){
				throw new BfpException(e.getMessage(), e);
			}
		}
		if(!output)
			try {
				getResponse().setCharacterEncoding("GBK");
				getResponse().getWriter().print(rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
	}
	protected Object getReportData() throws BfpException{
		// The export map holds creator, createTime in "yyyy/MM/dd" form, sheetName and rows.
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		// The staff name is preferred, falling back to the user's name when there is no staff
		// record.
		data.put("creator",getUser().getStaff()!=null?getUser().getStaff().getName():getUser().getName());
		data.put("createTime",new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		data.put("sheetName", "公司计划达成率分析");
		List list = (List)getBfpActivityContext().get("excelDatas");
		List rows=new ArrayList();
		// The three arrays line up by index: entry i in pcs, acs and rcs is the plan, actual and
		// rate column of the same period and measure, in the order area, sale, back for the month
		// and then for the year.
		String [] pcs=new String[]{"monPlanArea","monPlanSale","monPlanBack","yearPlanArea","yearPlanSale","yearPlanBack"};
		String [] acs=new String[]{"monActArea","monActSale","monActBack","yearActArea","yearActSale","yearActBack"};
		String [] rcs=new String[]{"monRateArea","monRateSale","monRateBack","yearRateArea","yearRateSale","yearRateBack"};
		Map sum = new HashMap();
		// The total row takes the current company's name.
		sum.put("name",getCompany().getName());
		if (list!=null){
			Iterator it = list.iterator();
			while(it.hasNext()){
				Map item = (Map)it.next();
				// Missing plan and actual values are written back as zero in the stored row maps
				// themselves, so later exports see the changed values.
				for (int i = 0; i <pcs.length ; i++) {
					BigDecimal p = (BigDecimal)item.get(pcs[i]);
					BigDecimal a = (BigDecimal)item.get(acs[i]);
					if(p==null)p= BigDecimal.ZERO;
					if(a==null)a= BigDecimal.ZERO;
					// A zero plan forces the rate to zero so the export never shows a rate that
					// was divided by zero.
					if(p.compareTo(BigDecimal.ZERO)==0)
						item.put(rcs[i], BigDecimal.ZERO);
					// A rate that is still missing after the zero-plan check is set to zero.
					if(item.get(rcs[i])==null)item.put(rcs[i], BigDecimal.ZERO);
					item.put(pcs[i],p);
					item.put(acs[i],a);
				}
				rows.add(item);
			}
		}
		// excelSum is the first element from queryDataList, which is the one map holding both the
		// "m" and "y" entries, so the yearly keys below are found in it.
		Map sm = (Map)getBfpActivityContext().get("excelSum");
		if(sm!=null){
			String [] len=new String[]{"msaleArea","msaleAmount","mbackAmount","ysaleArea","ysaleAmount","ybackAmount"};
			// Divisor that turns money values into ten thousands in the total row.
			BigDecimal w= new BigDecimal(10000);
			for (int i = 0; i <len.length ; i++) {
				Map item= sm.get(len[i])==null ? new HashMap() : (Map)sm.get(len[i]);
				// Keys starting with "y" read the yearly fields and the others read the monthly
				// ones; the order here must match pcs, acs and rcs so each value lands in the
				// right column.
				if(len[i].startsWith("y")){
					// A missing summary entry, plan or actual value counts as zero.
					BigDecimal yPlan = (BigDecimal)(item.get("yPlan")==null? BigDecimal.ZERO : item.get("yPlan"));
					BigDecimal yAct = (BigDecimal)(item.get("yAct")==null? BigDecimal.ZERO : item.get("yAct"));
					// Only money measures are scaled to ten thousands here, because excelSum holds
					// the raw values from queryDataList, not the ones scaled for the charts.
					if(len[i].endsWith("Amount")){
						// Divides with scale 2, half up; for example 1234567 becomes 123.46.
						yPlan = yPlan.divide(w,2,BigDecimal.ROUND_HALF_UP);
						yAct = yAct.divide(w,2,BigDecimal.ROUND_HALF_UP);
					}
					sum.put(pcs[i],yPlan);
					sum.put(acs[i],yAct);
					// The rate is copied unchanged from queryDataList, where it was already
					// rounded to two decimals from the raw values.
					sum.put(rcs[i],item.get("yRate"));
				}else{
					BigDecimal mPlan = (BigDecimal)(item.get("mPlan")==null? BigDecimal.ZERO : item.get("mPlan"));
					BigDecimal mAct = (BigDecimal)(item.get("mAct")==null? BigDecimal.ZERO : item.get("mAct"));
					if(len[i].endsWith("Amount")){
						mPlan = mPlan.divide(w,2,BigDecimal.ROUND_HALF_UP);
						mAct = mAct.divide(w,2,BigDecimal.ROUND_HALF_UP);
					}
					sum.put(pcs[i],mPlan);
					sum.put(acs[i],mAct);
					// The monthly rate is copied the same way as the yearly one.
					sum.put(rcs[i],item.get("mRate"));
				}
			}
			// The group total row is appended after the company rows and is named after the
			// current company.
			rows.add(sum);
		}
		data.put("rows", rows);
		return data;
	}
}
