/*
 * Builds an opening-sales statistics report on top of ReportJqMain. It declares the query
 * conditions (an opening-date range and a multi-select amount composition) and builds the grid
 * headers: a fixed push-out block A1–A4, then one five-column group per entry of columns, lettered
 * B–F by getCodeByName. queryDataList works out the company filter, calls the control service
 * "findOpeningStatisReportData" with the conditions and paging, and updates the pager from the
 * returned totalNumber. getJqGridJsonData then adds colour keys to rows whose leaf_field is false
 * or whose struId is "9999", so those rows are highlighted.
 */
package org.evlaren.crm.sale.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.web.utils.Page;

public class OpeningStatisReportMain extends ReportJqMain {
	
	/**
	 * Returning the largest int as the page size lets a single page hold every row of the report.
	 */
	public int getPageSize() {
		return Integer.MAX_VALUE;
	}
	
	/**
     * 查询条件设置（可扩展）
     */
    public List<ReportCondition> getConditionList(){
        List<ReportCondition> conditionList = new ArrayList<ReportCondition>();

        String begin = DateUtils.getbeforeMonth(-3);
        String end = DateUtils.plusDay3(0);

        ReportCondition condition = new ReportCondition();
        condition.setProperty("voucherDate_GTE");
        condition.setLabel("开盘日期");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        condition.setDefalutValue(begin);
        conditionList.add(condition);

        condition = new ReportCondition();
        condition.setProperty("voucherDate_LTE");
        condition.setLabel("至");
        condition.setNullProperty(true);
        condition.setDataType((short) 6);
        condition.setFormat("yyyy-MM-dd");
        condition.setAdvancedConditio(false);
        condition.setDefalutValue(end);
        conditionList.add(condition);
        
        condition = new ReportCondition();
        condition.setProperty("amountCom");
        condition.setLabel("金额组成");
        condition.setDataType((short) 3);
        // This enum code is resolved by findEnumByCode below, which supplies AmountComposition
        // instead of the parent's lookup.
        condition.setEnumProperty("amountCom");
        condition.setMulti(true);
        // The default "1,2,3,4" names every key of AmountComposition, so all four amount parts are
        // selected initially.
        condition.setDefalutValue("1,2,3,4");
        condition.setWidth(300);
        condition.setAdvancedConditio(true);
        conditionList.add(condition);

        return conditionList;
    }
    
    /**
     * Only the code "amountCom" is answered locally; any other code goes to the parent unchanged.
     */
    @Override
    protected Map findEnumByCode(String enumCode) throws BfpException {
        if("amountCom".equals(enumCode)){
            return AmountComposition;
        } else {
            return super.findEnumByCode(enumCode);
        }
    }
    
    /**
     * Keys 1 to 4 are the values behind the default "1,2,3,4" in getConditionList.
     */
    public static final Map<Short, String> AmountComposition = CollectionUtils
            .<Short, String>linkedHashMap()
            .put((short) 1, "房屋成交总价")
            .put((short) 2, "装修总价")
            .put((short) 3, "补充协议总价")
            .put((short) 4, "附属总价")
            .get();
	
	/**
	 * Maps group header text to a field-name prefix; its iteration order sets the order of column
	 * groups in getTableTitle, and each prefix must also be known to getCodeByName and appear in
	 * the colour keys of getJqGridJsonData.
	 */
	public static final Map<String, String> columns =  CollectionUtils
    .<String, String>linkedHashMap()
    .put("开盘当日认购情况", "kpSubCur")
    .put("开盘一周认购情况", "kpSubWeek")
    .put("开盘一月认购情况", "kpSubMonth")
    .put("开盘一月签约情况", "kpSaleOneMonth")
    .put("开盘三月签约情况", "kpSaleThreeMonth")
    .get();
	 
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt ;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
        tt.setName("oid");
        tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("公司/项目");
        tt.setName("company");
        tt.setWidth(200);
		list.add(tt);
		// struId is kept as a zero-width column because getJqGridJsonData reads it from each row
		// to detect the "9999" total row.
		tt = new ReportQueryTitle();
		tt.setDisplay("公司/项目");
        tt.setName("struId");
        tt.setWidth(0);
		list.add(tt);
		// leaf is carried the same way, at zero width, alongside the tree data.
		tt = new ReportQueryTitle();
		tt.setDisplay("leaf");
        tt.setName("leaf");
        tt.setWidth(0);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("楼栋");
        tt.setName("buildingName");
        tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("业态");
        tt.setName("proTypeName");
        tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("开盘时间");
        tt.setName("openDate");
        tt.setFormat("yyyy-MM-dd");
        tt.setAlign("center");
        tt.setWidth(80);
		list.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("A1<br>套数");
        tt.setName("tpfNums");
        // Group number 4 matches the four push-out columns A1–A4 that share the "推盘情况" header.
        tt.setGroupNumber2(4);
        tt.setGroupText2("推盘情况");
        tt.setWidth(80);
        tt.setAlign("right");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("A2<br>面积(平米)");
        tt.setName("tpfAreas");
        tt.setWidth(80);
        tt.setFormat("##,###.00");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("A3<br>金额(万元)");
        tt.setName("tpfAmount");
        tt.setWidth(80);
        tt.setFormat("##,###.00");
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("A4=A3/A2<br>均价(元/平米)");
        tt.setName("tpfNumRate");
        tt.setWidth(80);
        tt.setFormat("##,###.00");
		list.add(tt);
		// For each prefix this adds five columns; for "kpSubCur", startCode is "B", giving fields
		// kpSubCurNums, kpSubCurAreas, kpSubCurAmount, kpSubCurNumRate and kpSubCurAreaRate with
		// headers B1 to B5, where B4 reads B1/A1.
		Iterator<String> it = columns.keySet().iterator();
		while(it.hasNext()){
			String key = it.next();
			String code = columns.get(key);
			String startCode = getCodeByName(code);
			tt = new ReportQueryTitle();
			tt.setDisplay(startCode+"1<br>套数");
	        tt.setName(code+"Nums");
	        // Group number 5 matches the five columns added in each pass under the group's header
	        // text.
	        tt.setGroupNumber2(5);
	        tt.setGroupText2(key);
	        tt.setWidth(80);
	        tt.setAlign("right");
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(startCode+"2<br>面积(平米)");
	        tt.setName(code+"Areas");
	        tt.setWidth(80);
	        tt.setFormat("##,###.00");
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(startCode+"3<br>金额(万元)");
	        tt.setName(code+"Amount");
	        tt.setWidth(80);
	        tt.setFormat("##,###.00");
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(startCode+"4="+startCode+"1/A1<br>套数认购率(%)");
	        tt.setName(code+"NumRate");
	        tt.setFormat("##,###.00");
	        tt.setWidth(100);
			list.add(tt);
			tt = new ReportQueryTitle();
			tt.setDisplay(startCode+"5="+startCode+"2/A2<br>面积认购率(%)");
	        tt.setName(code+"AreaRate");
	        tt.setWidth(100);
	        tt.setFormat("##,###.00");
			list.add(tt);
		}
		return list;
	}
	
	/**
	 * Turns a prefix from columns into the header letter B–F; a code not listed here is returned
	 * unchanged, so its headers would start with the prefix itself.
	 */
	public String getCodeByName(String code){
		if("kpSubCur".equals(code)){
			code = "B";
		}else if("kpSubWeek".equals(code)){
			code = "C";
		}else if("kpSubMonth".equals(code)){
			code = "D";
		}else if("kpSaleOneMonth".equals(code)){
			code = "E";
		}else if("kpSaleThreeMonth".equals(code)){
			code = "F";
		}
		return code;
	}

	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		Map<String,String> conds = toParameterMap(queryDataList);
		// Company options come from the "CompanyPrompt" scheme; only IBfpValueObject entries
		// contribute their oid to the comma-separated list, and any other entries are skipped.
		List dataList = initComboboxDatas("", findMquerySchemeByCode("CompanyPrompt"));
		String coms = "";
		if(dataList!=null && dataList.size()>0){
			for(int i=0;i<dataList.size();i++){
				Object o = dataList.get(i);
				if(o instanceof IBfpValueObject){
					IBfpValueObject valueObject = (IBfpValueObject) o;
					coms +=valueObject.getOid()+",";
				}
			}
		}
		if(StringUtils.isNotEmpty(coms)){
			// Drops the trailing comma, so "a,b," becomes "a,b".
			coms = coms.substring(0, coms.length()-1);
		}else{
			// With no usable options, the filter falls back to the single oid of the current
			// company.
			coms = getCompany().getOid();
		}
		conds.put("company", coms);
		List list ;
		Map rs ;
        Page page = getPager();
        List paramList = new ArrayList();
        // The service receives the conditions, page size and current page in this order and with
        // these types.
        paramList.add(new ServiceParam(conds, Map.class));
        paramList.add(new ServiceParam(page.getPageSize(), int.class));
        paramList.add(new ServiceParam(page.getCurrentPage(), int.class));
        rs = (Map) InvokeCtrlService("findOpeningStatisReportData", paramList);
        // The currentPage request parameter is applied to the pager after the service call, before
        // the total is set and autoCalculate runs.
        if(!StringUtils.isEmpty(getParameter("currentPage"))){
        	page.setCurrentPage(Integer.parseInt(getParameter("currentPage")));
        }
        // A missing result or missing totalNumber counts as zero rows for the pager.
        int totalNumber = (rs == null || rs.get("totalNumber") == null) ?
                0 : (Integer)rs.get("totalNumber");
        page.setTotalNumber(totalNumber);
        page.autoCalculate();
        // A null service result yields a null list, not an empty one.
        list = (rs==null)?null:(List) rs.get("rows");
		return list;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page) throws BfpException {
        JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
        // Rows are only decorated when the parent produced a "rows" array; otherwise the JSON goes
        // back untouched.
        JSONArray list = (JSONArray) jsonObject.get("rows");
        if(list!=null){
        	String color = "#FFFF99";
        	for(int i=0;i<list.size();i++){
        		JSONObject sd =(JSONObject) list.get(i);
        		// Each row must carry leaf_field; a missing value becomes null and fails on
        		// unboxing.
        		boolean leaf = (Boolean)sd.get("leaf_field");
        		String struId = (String)sd.get("struId");
        		// highlight summary rows: non-leaf nodes and the total row
        		if(leaf && !"9999".equals(struId)){
        			continue;
        		}
        		// Each key is a visible column's field name plus "Color", covering the fixed
        		// columns and all five groups; a column added in getTableTitle needs its own key
        		// here to be tinted.
        		sd.put("companyColor", color);
        		sd.put("buildingNameColor", color);
            	sd.put("proTypeNameColor", color);
            	sd.put("openDateColor", color);
            	sd.put("tpfNumsColor", color);
            	sd.put("tpfAreasColor", color);
            	sd.put("tpfAmountColor", color);
            	sd.put("tpfNumRateColor", color);
            	sd.put("kpSubCurNumsColor", color);
            	sd.put("kpSubCurAreasColor", color);
            	sd.put("kpSubCurAmountColor", color);
            	sd.put("kpSubCurNumRateColor", color);
            	sd.put("kpSubCurAreaRateColor", color);
            	sd.put("kpSubWeekNumsColor", color);
            	sd.put("kpSubWeekAreasColor", color);
            	sd.put("kpSubWeekAmountColor", color);
            	sd.put("kpSubWeekNumRateColor", color);
            	sd.put("kpSubWeekAreaRateColor", color);
            	sd.put("kpSubMonthNumsColor", color);
            	sd.put("kpSubMonthAreasColor", color);
            	sd.put("kpSubMonthAmountColor", color);
            	sd.put("kpSubMonthNumRateColor", color);
            	sd.put("kpSubMonthAreaRateColor", color);
            	sd.put("kpSaleOneMonthNumsColor", color);
            	sd.put("kpSaleOneMonthAreasColor", color);
            	sd.put("kpSaleOneMonthAmountColor", color);
            	sd.put("kpSaleOneMonthNumRateColor", color);
            	sd.put("kpSaleOneMonthAreaRateColor", color);
            	sd.put("kpSaleThreeMonthNumsColor", color);
            	sd.put("kpSaleThreeMonthAreasColor", color);
            	sd.put("kpSaleThreeMonthAmountColor", color);
            	sd.put("kpSaleThreeMonthNumRateColor", color);
            	sd.put("kpSaleThreeMonthAreaRateColor", color);
        	}
		}else {
			return jsonObject;
		}
        return jsonObject;
	}
	
	@Override
	public void exportGrid() throws BfpException {
		// Export is left entirely to the parent implementation.
		super.exportGrid();
	}
	
	@Override
	public Map getSheetData(String sheetName, String mClassCode, Map setting, List dataList) throws BfpException {
		// Sheet data is built by the parent with the same arguments and no changes.
		return super.getSheetData(sheetName, mClassCode, setting, dataList);
	}
}
