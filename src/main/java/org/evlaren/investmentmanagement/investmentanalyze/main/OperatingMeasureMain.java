/*
 * Backs the screens for one operating-measure record tied to a measurement scheme. Create, view
 * and modify each read the scheme's operation cycles into the value object's "cycle" count and its
 * "cycleInfoMap" (Q1..Qn to cycle numbers). Each then calls the control service
 * "constructOperatingMeasureLine" and keeps the returned rows under "rowDatas". The
 * "operatingMeasureLine" grid is filled from those rows rather than from the base class data list,
 * and its columns come from getJqGridCustomTitles. calculation sends client-edited rows to
 * "calcOperatinMeasureResult" and swaps in the result.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class OperatingMeasureMain extends
		HdVoucherMain implements IOperatingMeasureMain{


	/**
	 * The detail and edit-detail properties both name the "operatingMeasureLine" table, which is
	 * the property that the grid, title, UI-item and edit-model overrides below check for.
	 */
	public String getDetailProperty() {
		return "operatingMeasureLine";
	}

	public String getEditDetailProperty() {
		return "operatingMeasureLine";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The "calculation" action sets header init data to true and routes to the "mntInput"
		// result; every other action code uses the base class result.
		if("calculation".equals(action.getCode())){
			addInitData("header",true);
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The scheme oid is required before any lookup; a missing oid and an unknown oid raise the
		// same message.
		String measureSchemeOid = getParameter("measureSchemeOid");
		if(measureSchemeOid==null)
			throw new BfpException("测算方案不可为空!");
		String header = getParameter("header");
		// When a "header" request parameter is present, header init data is false; when it is
		// absent, it is true. modify applies the same rule.
		if(header!=null){
			addInitData("header",false);
		}else{
			addInitData("header",true);
		}
		OperatingMeasureVO vo = (OperatingMeasureVO)super.createNewValueObject();
		// The oid is placed inside a quoted HQL literal with single quotes doubled, so for example
		// a'b becomes 'a''b'.
		String hql = new StringBuilder(" from MeasureSchemeVO MeasureSchemeVO where MeasureSchemeVO.oid='").append(measureSchemeOid.replace("'", "''")).append("'").toString();
		//根据条件查询
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		List list = (List)InvokeCtrlService("findByHql", paramList);
		// Only the first match is used; an empty result is treated like a missing oid.
		if(list.size()==0)
			throw new BfpException("测算方案不可为空!");
		MeasureSchemeVO measureScheme = (MeasureSchemeVO)list.get(0);
		vo.setMeasureScheme(measureScheme);
		// With four cycles [c1, c2, c3, c4] this stores cycle=4 and fills Q1->c1 through Q4->c4.
		// An existing map is reused, so keys for the same positions are overwritten while keys
		// beyond the current count stay in place.
		List cycleNoList = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
		int cycle = cycleNoList.size();
		vo.setAddInfo("cycle", cycle);
		Map cycleInfoMap = (Map)vo.getAddInfo("cycleInfoMap");
		if(cycleInfoMap==null){
			cycleInfoMap = new HashMap();
			vo.setAddInfo("cycleInfoMap", cycleInfoMap);
		}
		String cycleNo = null;
		for (int i = 1; i <= cycle; i++) {
			cycleNo = (String)cycleNoList.get(i-1);
			cycleInfoMap.put(new StringBuilder("Q").append(i).toString(), cycleNo);
		}
		//主要是为了初始化表格行数据
		paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,OperatingMeasureVO.class));
		// The service receives the whole value object, but only its "rowDatas" and its line list
		// are copied back; any other change on the returned object is dropped.
		OperatingMeasureVO omvo = (OperatingMeasureVO)InvokeCtrlService("constructOperatingMeasureLine",paramList);
		vo.setAddInfo("rowDatas", omvo.getAddInfo("rowDatas"));
		vo.setOperatingMeasureLine(omvo.getOperatingMeasureLine());
		return vo;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public void showInformation() throws BfpException {
		String measureSchemeOid = getParameter("measureSchemeOid");
		// The session entry is looked up per login and scheme and removed once read, so it is
		// shown only once. When it is missing, stale detail data is cleared and the base class
		// still loads the value object.
		if(measureSchemeOid!=null){
			// For login number 7 and scheme "S1", the key is "7OperatingMeasureS1".
			String key = new StringBuilder(String.valueOf(getLoginNo())).append("OperatingMeasure").append(measureSchemeOid).toString();
			BfpValueObject temp = (BfpValueObject)getSession().get(key);
			if(temp==null){
				getSession().remove("detailData");
			}else{
				getSession().remove(key);
				getSession().put("detailData", temp);
			}
		}else{
			getSession().remove("detailData");
		}
		// The base call loads the value object, so it must run before the cast below. The "action"
		// flag set after it makes constructLineJson skip the edit colours in view mode.
		super.showInformation();
		OperatingMeasureVO vo = (OperatingMeasureVO)getValueObject();
		vo.setAddInfo("action", "showInformation");
		List cycleNoList = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
		int cycle = cycleNoList.size();
		vo.setAddInfo("cycle", cycle);
		Map cycleInfoMap = (Map)vo.getAddInfo("cycleInfoMap");
		if(cycleInfoMap==null){
			cycleInfoMap = new HashMap();
			vo.setAddInfo("cycleInfoMap", cycleInfoMap);
		}
		String cycleNo = null;
		for (int i = 1; i <= cycle; i++) {
			cycleNo = (String)cycleNoList.get(i-1);
			cycleInfoMap.put(new StringBuilder("Q").append(i).toString(), cycleNo);
		}
		//主要是为了初始化表格行数据
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,OperatingMeasureVO.class));
		OperatingMeasureVO omvo = (OperatingMeasureVO)InvokeCtrlService("constructOperatingMeasureLine",paramList);
		vo.setAddInfo("rowDatas", omvo.getAddInfo("rowDatas"));
		vo.setOperatingMeasureLine(omvo.getOperatingMeasureLine());
	}

	@Override
	public void modify() throws BfpException {
		// The base modify runs first so that getValueObject returns the loaded record. The header
		// flag and the cycle and row rebuild then follow the same steps as createNewValueObject.
		super.modify();
		String header = getParameter("header");
		if(header!=null){
			addInitData("header",false);
		}else{
			addInitData("header",true);
		}
		OperatingMeasureVO vo = (OperatingMeasureVO)getValueObject();
		List cycleNoList = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
		int cycle = cycleNoList.size();
		vo.setAddInfo("cycle", cycle);
		Map cycleInfoMap = (Map)vo.getAddInfo("cycleInfoMap");
		if(cycleInfoMap==null){
			cycleInfoMap = new HashMap();
			vo.setAddInfo("cycleInfoMap", cycleInfoMap);
		}
		String cycleNo = null;
		for (int i = 1; i <= cycle; i++) {
			cycleNo = (String)cycleNoList.get(i-1);
			cycleInfoMap.put(new StringBuilder("Q").append(i).toString(), cycleNo);
		}
		//主要是为了初始化表格行数据
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,OperatingMeasureVO.class));
		OperatingMeasureVO omvo = (OperatingMeasureVO)InvokeCtrlService("constructOperatingMeasureLine",paramList);
		vo.setAddInfo("rowDatas", omvo.getAddInfo("rowDatas"));
		vo.setOperatingMeasureLine(omvo.getOperatingMeasureLine());
	}

	public void calculation() throws BfpException {
		//需要重新从客户端获取测算数据重新计算并把数据合并到增加信息中
		OperatingMeasureVO vo = (OperatingMeasureVO)getValueObject();
		// "rowsInfo" is parsed as a JSON array string and put into "rowDatas" before the service
		// call, so the calculation works from the values the client sent.
		String rowsInfo = (String)vo.getAddInfo("rowsInfo");
		JSONArray rows = JSONArray.fromObject(rowsInfo);
		vo.setAddInfo("rowDatas", rows);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo,OperatingMeasureVO.class));
		OperatingMeasureVO tempVO = (OperatingMeasureVO)InvokeCtrlService("calcOperatinMeasureResult",paramList);
		vo.setAddInfo("rowDatas", tempVO.getAddInfo("rowDatas"));
		vo.setOperatingMeasureLine(tempVO.getOperatingMeasureLine());
		// The edit UI is initialised again after the rows and lines are replaced.
		initEditUI();
	}

	/**
	 * When "rowDatas" is absent, an empty array is returned. Otherwise each row map is added as
	 * the same object, so the colour keys written here are also stored in the value object's row
	 * data.
	 */
	public JSONArray constructLineJson() throws BfpException {
		long t = System.currentTimeMillis();
		JSONArray rows = new JSONArray();
		OperatingMeasureVO vo = (OperatingMeasureVO)getValueObject();
		Map item = null;
		boolean isEditable = false;
		List list = null;
		if(vo.getAddInfo("rowDatas")!=null){
			list = (List)vo.getAddInfo("rowDatas");
		}
		if(list==null){
			return rows;
		}
		for (Iterator i = list.iterator(); i.hasNext();) {
			item = (Map) i.next();
			String action = (String)vo.getAddInfo("action");
			if("showInformation".equals(action)){
				//查看时，不需要再设置颜色。
			}else{
				// "editable" is read through its string form, so a missing value gives "null" and
				// therefore false. An editable row in a three-cycle scheme gets Q1Color, Q2Color,
				// Q3Color and remarkColor.
				isEditable = Boolean.valueOf(new StringBuilder().append(item.get("editable")).toString());
				if(isEditable){
					int cycle = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme()).size();
					for (int j = 1; j <= cycle; j++) {
						item.put(new StringBuilder("Q").append(j).append("Color").toString(),MeasureSchemeUtils.COLOR_EDIT);
					}
					item.put("remarkColor",MeasureSchemeUtils.COLOR_EDIT);
				}
				// A missing "sumEditable" is treated explicitly as false; when it is true, both
				// the sum cell and the remark cell get the edit colour.
				boolean isSumEditable = Boolean.valueOf(item.get("sumEditable")==null?"false":new StringBuilder().append(item.get("sumEditable")).toString());
				if(isSumEditable){
					item.put("sumColor",MeasureSchemeUtils.COLOR_EDIT);
					item.put("remarkColor",MeasureSchemeUtils.COLOR_EDIT);
				}
			}
			rows.add(item);
		}
		t = System.currentTimeMillis();
		return rows;
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity activity) throws BfpException {
		long t = System.currentTimeMillis();
		// The caller's collection is emptied before the base call, so the base builds no rows from
		// it.
		dataList.clear();//不优化，直接将数据置空
		JSONObject data = super.getJqGridJsonData(params, dataList, page, property, activity);
		t = System.currentTimeMillis();
		// For the line grid, the base rows are replaced by constructLineJson output, which is also
		// saved in the session under "operatingMeasureLineRows" for export.
		if("operatingMeasureLine".equals(property)){
			data.remove("rows");
			JSONArray rows  = constructLineJson();
			MeasureSchemeUtils.putExportTemplate(getSession(), new StringBuilder(String.valueOf(property)).append("Rows").toString(), rows);
			data.put("rows",rows);
		}
		return data;
	}
	
	/**
	 * The override has an empty body, so the base class parsing of submitted grid data is not
	 * performed for any table here.
	 */
	@Override
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
		
	}

	/**
	 * Columns are built in a fixed order: four visible leading columns, nine hidden ones of width
	 * 0, one "Qi" column of width 80 per cycle, then a remark column and five more hidden ones.
	 * The sum column and the Q columns carry no mprimitiveTypeCon, so getTableMUIItem gives them
	 * type 7 and the numeric format.
	 */
	public List getJqGridCustomTitles(String property, Map conds) throws BfpException {
		List titles = new ArrayList();
		Map tt = new HashMap();
		tt.put("name", "编码");
		tt.put("code", "code");
		tt.put("width", 40);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "科目");
		tt.put("code", "subject");
		tt.put("width", 100);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "name");
		tt.put("mprimitiveTypeCon", (short)2);
		tt.put("width", 150);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "合计");
		tt.put("code", "sum");
		tt.put("width", 80);
		titles.add(tt);
		
		//为构造树服务的隐藏columns
		tt = new HashMap();
		tt.put("code", "parent");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "other");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "editable");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "sumEditable");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "leaf");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "stage");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "subjectOid");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "struId");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("code", "productOid");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		// The value object must already hold its measure scheme, so this method can only run after
		// create, view or modify has loaded it.
		OperatingMeasureVO vo = (OperatingMeasureVO)getValueObject();
		List<String> cycleNoList = MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
		Map cycleInfoMap = (Map)vo.getAddInfo("cycleInfoMap");
		if(cycleInfoMap==null){
			cycleInfoMap = new HashMap();
			vo.setAddInfo("cycleInfoMap", cycleInfoMap);
		}
		String cycleNo = null;
		int cycle = cycleNoList.size();
		for (int i = 1; i <= cycle; i++) {
			tt = new HashMap();
			cycleNo = cycleNoList.get(i-1);
			tt.put("name", cycleNo);
			tt.put("code", new StringBuilder("Q").append(i).toString());
			cycleInfoMap.put(new StringBuilder("Q").append(i).toString(), cycleNo);
			tt.put("width", 80);
			titles.add(tt);
		}
		
		tt = new HashMap();
		tt.put("name", "备注");
		tt.put("code", "remark");
		tt.put("width", 300);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "hiddenName");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "taxEnable");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
	
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "inputTax");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "notSum");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		tt = new HashMap();
		tt.put("name", "");
		tt.put("code", "subjectType");
		tt.put("width", 0);
		tt.put("mprimitiveTypeCon", (short)2);
		titles.add(tt);
		
		List xlsTitles = new ArrayList();
		List xlsCodes = new ArrayList();
		
		// Only columns with a non-zero width go into the export lists, and a missing width counts
		// as 0. With two cycles, that gives seven titles: code, subject, the blank name column,
		// sum, the two cycle numbers, and remark.
		for (Iterator i = titles.iterator(); i.hasNext();) {
			Map m = (Map) i.next();
			int width = m.get("width")==null?0:Integer.valueOf(new StringBuilder().append(m.get("width")).toString());
			if(width!=0){
				xlsTitles.add(m.get("name"));
				xlsCodes.add(m.get("code"));
			}
		}
		// The export titles and codes are stored in the session under the property name plus
		// "Title" and plus "Code".
		MeasureSchemeUtils.putExportTemplate(getSession(), new StringBuilder(String.valueOf(property)).append("Title").toString(), xlsTitles);
		MeasureSchemeUtils.putExportTemplate(getSession(), new StringBuilder(String.valueOf(property)).append("Code").toString(), xlsCodes);
		
		
		return titles;
	}

	@Override
	protected MUIItem getTableMUIItem(String tableName) throws BfpException {
		MUIItem muiItem = super.getTableMUIItem(tableName);
		if("operatingMeasureLine".equals(tableName)){
			MSubClassItem tableItem = (MSubClassItem)muiItem;
			List subPropertyItemList = new ArrayList();
			List<Map> titles = getJqGridCustomTitles(tableName, null);
			MSubPropertyItem item = null;
			// A precision of 2 gives "###,##0.00", while a precision of 0 or less leaves
			// "###,##0".
			String format = "###,##0";
			short precision = (short)InvestmentParaUtils.getInstance().precision();
			if(precision>0){
				format = new StringBuilder(format).append(".").toString();
				for (short i = 1; i <= precision; i++) {
					format = new StringBuilder(format).append("0").toString();
				}
			}
			// Each title becomes an item parsed from JSON text, with the code as name, the title
			// name as label and oid, a default width of 120, tableSeqNo 150 and a default type of
			// 7. The name and code are inserted between single quotes without escaping.
			for (Map it : titles) {
				item = 
				Jacksons.toObj(new StringBuilder("{name:'") 
				 .append(it.get("code"))
				 .append("',label:'")
				 .append(it.get("name")) .append("',")
				 .append("width:")
				 .append(it.get("width")==null?120:it.get("width"))
				 .append(",tableSeqNo:")
				 .append(150) .append(",")
				 .append("mproperty:{oid:'")
				 .append(it.get("name"))
				 .append("',code:'")
				 .append(it.get("code"))
				 .append("',")
				 .append(" mdataType:{mprimitiveTypeCon:")
				 .append(it.get("mprimitiveTypeCon")==null?(short)7:it.get("mprimitiveTypeCon"))
				 .append("}}}")
				 .toString(),
				MSubPropertyItem.class);
				// Only type-7 columns get the number format and the scale; the text columns marked
				// with type 2 keep the defaults.
				if(item.getMProperty().getMDataType().getMPrimitiveTypeCon()==7){
					item.getMProperty().setFormat(format);
					item.getMProperty().setScale(precision);
				}
				subPropertyItemList.add(item);
			}
			// The item list of the base item is replaced in place, so the same muiItem object is
			// returned from either branch.
			tableItem.setMSubPropertyItemList(subPropertyItemList);
			return muiItem;
		}
		return muiItem;
	}

	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		if("operatingMeasureLine".equals(property)){
			// For the line grid, the "edit" flag is always set to true, replacing any value the
			// client sent, before the base class builds the edit model.
			params.remove("edit");
			params.put("edit", true);
		}
			
		return super.getJqGridEditModel(property, params);
	}
	
	
}
