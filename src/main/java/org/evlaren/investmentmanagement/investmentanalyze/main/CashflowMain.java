/*
 * Builds and displays a cash-flow measurement voucher for an investment measure scheme, on top of
 * the HdVoucherMain base flow. createNewValueObject and calculation load an existing CashflowVO or
 * build a new one, pass it through the "calculationCashflow" control service, then call
 * constructCashflow for each of the three grids: cashflowLine, cashflowYearLine and
 * summaryCashflowYearLine. constructCashflow lays out display rows keyed "structId^stage^money",
 * and cal fills them and adds each subject's amounts into its parent subjects. getTableMUIItem and
 * getJqGridJsonData add the period columns and show amount rows in units of 10000, while
 * detailRowEdit scales edited rows back up. State is shared through the VO's addInfo maps, which
 * are named per grid property, and through the context keys "actioncode" and "financing".
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import edu.emory.mathcs.backport.java.util.Collections;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowYearLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.InvestmentProjectVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

public class CashflowMain extends HdVoucherMain implements ICashflowMain {

	/**
	 * Only the development and yearly grids are listed as editable details;
	 * summaryCashflowYearLine is not in this list.
	 */
	public String getEditDetailProperty() {
		return "cashflowLine,cashflowYearLine";
	}

	/**
	 * The "calculation" action added by getCurrentMActionList returns to the "mntInput" result, so
	 * the recalculated grids are shown again on the input page.
	 */
	@Override
	public String getExecActionResult(MAction maction){
		if ("calculation".equals(maction.getCode())) return "mntInput";
		return super.getExecActionResult(maction);
	}
	
	/**
	 * constructCashflow reads "actioncode" from the context and compares it only with
	 * "showInformation", so "create" keeps the editable cell colouring on.
	 */
	@Override
	public void create() throws BfpException {
		getBfpActivityContext().put("actioncode", "create");
		super.create();
	}

	@Override
	public void fresh() throws BfpException {
		super.fresh();
	}
	
	/**
	 * Returns a single tab unless the project has landType 2 and an operationScope other than 1.
	 * In that case it adds the operate and summary tabs and records "showOperate" in the init data
	 * as a side effect.
	 */
	public String getTabNames(){
		CashflowVO vo=(CashflowVO)getValueObject();
		InvestmentProjectVO pro=(InvestmentProjectVO)vo.getMeasureScheme().getInvestmentProject();
		String tabs="开发";
		if(pro.getLandType()==2 && pro.getOperationScope()!=1){
			tabs="开发,运营,汇总";
			this.addInitData("showOperate", true);
		}
		return tabs;
	}
	
	/**
	 * Applies the same project test as getTabNames but only returns the flag, without touching the
	 * init data.
	 */
	public boolean isShowOperate(){
		CashflowVO vo=(CashflowVO)getValueObject();
		InvestmentProjectVO pro=(InvestmentProjectVO)vo.getMeasureScheme().getInvestmentProject();
		if(pro.getLandType()==2 && pro.getOperationScope()!=1){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * Has two paths. With no oid, and when not opened from multifactor analysis, it finds or
	 * builds the VO for a measure scheme. Otherwise it reuses an existing voucher. Both paths
	 * recalculate through the service and rebuild all three grids with financing set to false, so
	 * constructCashflow leaves out financing subjects here.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CashflowVO vo=null;
		String measureSchemeOid=getParameter("measureSchemeOid");
		String oid=this.getParameter("oid");
		String fromGP=this.getParameter("show");
		boolean financing=false;
		if (StringUtils.isEmpty(oid) && !"MultifactorAnalysis".equals(fromGP)){
			// Only a null parameter triggers the fallback to the most recently created
			// TMeasureScheme. An empty parameter skips the lookup and fails the check below.
			if(measureSchemeOid==null){
				List l=(List)InvokeCtrlService("findBySQL","select top 1 fOid from TMeasureScheme order by FCREATETIME desc", String.class);
				if(l!=null && l.size()>0){
					// findBySQL returns rows that are themselves lists, so the oid is the first
					// column of the first row.
					l=(List)l.get(0);
					measureSchemeOid=(String)l.get(0);
				}
			}
			
			if(StringUtils.isEmpty(measureSchemeOid)){
				throw new BfpException("未指定投资测算方案！");
			}
			
			vo=getCashflowVO(measureSchemeOid);
			if(vo==null){
				throw new BfpException("投资测算方案不存在！");
			}
			
			// The VO returned by the service replaces the local one, and every later step works on
			// that returned object.
			vo=(CashflowVO)InvokeCtrlService("calculationCashflow", vo, CashflowVO.class);
		}else{
			// For "modify", the record is fetched by entity simple name and oid. The other
			// branches take the VO already held by the activity.
			if ("modify".equals(this.getAction().getCode())){
				List paramList = new ArrayList();
				paramList.add(new ServiceParam(CashflowVO.class.getSimpleName(), String.class));
				paramList.add(new ServiceParam(oid, String.class));
				vo = (CashflowVO) InvokeCtrlService("findByPrimaryKey", paramList);
			}else if("MultifactorAnalysis".equals(fromGP) && this.getValueObject() instanceof CashflowVO){//查看多因子分析中的现金流测算
				vo=(CashflowVO)this.getValueObject();
			}else{
				vo = (CashflowVO) getCurrentValueObject();
			}
			if (vo==null){
				throw new BfpException("源单据不存在！");
			}
			
			// The VO is flagged with allInfo and oprStatus 2 and stored in the context's queryList
			// item before it is recalculated.
			vo.setAddInfo("allInfo", true);
			vo.setOprStatus((short) 2);
			this.getBfpActivityContext().updateItem("queryList", vo);
			
			vo=(CashflowVO)InvokeCtrlService("calculationCashflow", vo, CashflowVO.class);
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.getBfpActivityContext().put("financing", financing);
		this.addInitData("financing", financing);
		// Each call keeps its own addInfo maps prefixed by the property name, so the three grids
		// do not share row maps. The summary grid is built last.
		this.constructCashflow("cashflowLine", financing);
		this.constructCashflow("cashflowYearLine", financing);
		constructCashflow("summaryCashflowYearLine",financing);
		return vo;
	}
	
	/**
	 * Inserts one "计算" (calculation) action, with permission granted, directly after the first
	 * "save" action. The contains check stops a second one being added when the list already holds
	 * it. If there is no save action, the list is returned unchanged.
	 */
	@Override
	protected List getCurrentMActionList(MUI mui, String property) {
		List actionList=super.getCurrentMActionList(mui,property);
		if (mui==null || actionList==null) return actionList;
		if (CollectionUtils.contains(actionList, "'calculation'.equals(maction.code)")) return actionList;
		for(int i=0;i<actionList.size();i++){
			MActivityAction ma=(MActivityAction)actionList.get(i);
			if ("save".equals(ma.getMAction().getCode())){
				MActivityAction action =new MActivityAction();
				MAction mAction=new MAction();
				mAction.setCode("calculation");
				mAction.setName("计算");
				action.setMAction(mAction);
				action.setPermission(true);
				actionList.add(i+1,action);
				return actionList;
			}
		}
		return actionList;
	}
	
	/**
	 * Puts "modify" into the context and then runs the base create flow, so createNewValueObject
	 * sees the modify action code.
	 */
	@Override
	public void modify() throws BfpException {
		getBfpActivityContext().put("actioncode", "modify");
		super.create();
	}

	/**
	 * Detail data for a scheme is taken once from the session key loginNo+"Cashflow"+oid and moved
	 * to "detailData". If that key is missing, the base class loads the record. The
	 * "showInformation" actioncode turns off the editable colouring in constructCashflow.
	 */
	@Override
	public void showInformation() throws BfpException {
		String measureSchemeOid=this.getParameter("measureSchemeOid");
		if (measureSchemeOid!=null){
			String key=this.getLoginNo()+"Cashflow"+measureSchemeOid;
			BfpValueObject temp=(BfpValueObject)this.getSession().get(key);
			if (temp==null){
				this.getSession().remove("detailData");
			}else{
				this.getSession().remove(key);
				this.getSession().put("detailData", temp);
			}
		}else{
			this.getSession().remove("detailData");
		}
		// The actioncode must be set before the rebuild below, because constructCashflow reads it
		// to decide whether cells get the edit colour.
		getBfpActivityContext().put("actioncode", "showInformation");
		super.showInformation();
		// The return value is discarded. The call matters for its side effects: enrolling the VO,
		// filling the init data and rebuilding the grids.
		createNewValueObject();
	}

	/**
	 * Recalculates first, so the stored object carries the service's computed values and rebuilt
	 * lines rather than what the user last entered.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		calculation();
		return super.save(bfpValueObject);
	}
	
	@Override
	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)throws BfpException {
		calculation();
		return super.tempSave(bfpValueObject);
	}
	
	/**
	 * Here financing is taken from the request: it is true only when the "financing" parameter
	 * equals "financing". It is written to the context and the init data before the service call.
	 * The three grids are rebuilt with that flag, and the edit UI is initialised afterwards.
	 */
	public void calculation() throws BfpException {
		boolean financing = "financing".equals(getParameter("financing"));
		getBfpActivityContext().put("financing", financing);
		addInitData("financing", financing);
		parseModeal();
		
		CashflowVO vo =(CashflowVO)this.getValueObject();
		vo = (CashflowVO) InvokeCtrlService("calculationCashflow", vo, CashflowVO.class);
		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
		this.constructCashflow("cashflowLine", financing);
		this.constructCashflow("cashflowYearLine", financing);
		constructCashflow("summaryCashflowYearLine",financing);
		this.initEditUI();
	}
	
	
	/**
	 * Builds the column layout for a grid. The summary grid has no layout of its own, so it uses a
	 * clone of the yearly grid's layout; if cloning fails, the item stays null and is returned as
	 * is.
	 */
	@Override
	protected MUIItem getTableMUIItem(String property)throws BfpException {
		MUIItem tableItem = super.getTableMUIItem( property);
		if (tableItem==null && "summaryCashflowYearLine".equals(property))
			try {
				tableItem=(MUIItem)getTableMUIItem("cashflowYearLine").clone();
			} catch (CloneNotSupportedException e) {
			}
		// The first column list is saved under "oldList", and each call starts again from a copy
		// of it. Without this, repeated calls would keep adding the extra columns. The copy holds
		// the same item objects, so the width and path changes below land on the saved items too,
		// and repeating them has no further effect.
		if (tableItem!=null){
			if (tableItem.getAddInfo("oldList")==null)
				tableItem.setAddInfo("oldList", ((MSubClassItem)tableItem).getMSubPropertyItemList());
			List subPropertyItemList=new ArrayList((List)tableItem.getAddInfo("oldList"));
			//设置原有列，处理过程中的空列处理
			for(Iterator<MSubPropertyItem> it=subPropertyItemList.iterator();it.hasNext();){
				// The subject column is hidden by its zero width. The code column is switched to
				// show addInfo.codestr, which constructCashflow fills from the line's code.
				MSubPropertyItem item0=it.next();
				if (item0.getMProperty()!=null && "subject".equals(item0.getMProperty().getCode())){
					item0.setWidth(0);
					continue;
				}
				
				if (item0.getMProperty()!=null && "code".equals(item0.getMProperty().getCode())){
					item0.setPropertyPath("addInfo.codestr");
					continue;
				}
			}
			
			MSubPropertyItem item=null;
			// The order comes from tableSeqNo: subject name is 30, the total is 40, and the period
			// columns follow from 41. For example, periods ["A","B"] get 41 and 42. The helper
			// columns at 999 are zero-width and carry measureType, financing, money flag, stage,
			// struId and index into each row.
			item=Jacksons.toObj("{propertyPath:'addInfo.sum',name:'sum',label:'合计',width:100,tableSeqNo:40,"+
					"mproperty:{code:'sum',mdataType:{mprimitiveTypeCon:7}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			
			item=Jacksons.toObj("{propertyPath:'addInfo.subjectName',name:'subjectName',label:'科目',width:180,tableSeqNo:30,"+
					"mproperty:{code:'subjectName',mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			MeasureSchemeVO scheme=((CashflowVO)getValueObject()).getMeasureScheme();
			List<String> dynamicNames=null;
			if ("cashflowLine".equals(property)){
				dynamicNames=MeasureSchemeUtils.getDevelopCycle(scheme);
			}else if("cashflowYearLine".equals(property)){
				dynamicNames=MeasureSchemeUtils.getOperationCycle(scheme);
			}else if("summaryCashflowYearLine".equals(property)){
				dynamicNames=MeasureSchemeUtils.getCycle(scheme);
			}
			
			int i=1;
			for(Iterator<String> it=dynamicNames.iterator();it.hasNext();i++) {
				String name=it.next();
				// Each period name is written straight into the JSON text as the column name,
				// label and property code.
				item =Jacksons.toObj("{dynamic:true,name:'"+name+"',label:'"+name+"',width:100,tableSeqNo:"+(40+i)+","+
									"mproperty:{code:'"+name+"',mdataType:{mprimitiveTypeCon:"+7+"}}}", MSubPropertyItem.class);
				subPropertyItemList.add(item);
			}
			
			item=Jacksons.toObj("{propertyPath:'subject.measureType',name:'measureType',width:0,tableSeqNo:999,"+
					"mproperty:{code:'measureType',mdataType:{mprimitiveTypeCon:1}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			item=Jacksons.toObj("{propertyPath:'subject.financing',name:'financing',width:0,tableSeqNo:999,"+
					"mproperty:{code:'financing',mdataType:{mprimitiveTypeCon:3}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			item=Jacksons.toObj("{propertyPath:'addInfo.money',name:'money',width:0,tableSeqNo:999,"+
					"mproperty:{code:'money',mdataType:{mprimitiveTypeCon:1}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			item=Jacksons.toObj("{propertyPath:'addInfo.stage',name:'stage',width:0,tableSeqNo:999,"+
					"mproperty:{code:'stage',mdataType:{mprimitiveTypeCon:1}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			item=Jacksons.toObj("{propertyPath:'addInfo.struId',name:'struId',width:0,tableSeqNo:999,"+
					"mproperty:{code:'struId',mdataType:{mprimitiveTypeCon:2}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			item=Jacksons.toObj("{name:'index',width:0,tableSeqNo:999,"+
					"mproperty:{code:'index',mdataType:{mprimitiveTypeCon:1}}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
			
			((MSubClassItem)tableItem).setMSubPropertyItemList(subPropertyItemList);
			return tableItem;
		}
		return tableItem;
	}
	
	/**
	 * Sorts the rows, numbers them, lets the base class build the JSON, and then rescales the
	 * amounts for display. It also stores an export copy of the rows, with the financial indicator
	 * rows added, in the session.
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page, String property, MActivity mActivity) throws BfpException{
		CashflowVO vo=(CashflowVO)getValueObject();
		MeasureSchemeVO scheme=vo.getMeasureScheme();
		List<String> dynamicNames=null;
		if ("cashflowLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getDevelopCycle(scheme);
		}else if("cashflowYearLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getOperationCycle(scheme);
		}else if("summaryCashflowYearLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getCycle(scheme);
		}
		
		if (dataList!=null)
			Collections.sort((List)dataList,new Comparator(){
				public int compare(Object vo1, Object vo2) {
					CashflowLineVO line0=(CashflowLineVO)vo1;
					CashflowLineVO line1=(CashflowLineVO)vo2;
					// The sort key is structId padded on the right to 60 characters with '0', then
					// stage padded on the left to 3 with '0', then the money flag. For example,
					// "0001" becomes "0001000…" and "00010001" becomes "00010001000…", so a parent
					// sorts before its children. Stage 0 ("000") comes before stage "001", and a
					// ratio row (money 0) comes before its amount row (money 1).
					String struct0 = line0.getSubject()==null?"z":line0.getSubject().getStructId();
					String struct1 = line1.getSubject()==null?"z":line1.getSubject().getStructId();
					struct0=String.format("%-60s", struct0).replace(" ", "0");
					struct1=String.format("%-60s", struct1).replace(" ", "0");
					String stage0 = line0.getAddInfo("stage")==null?"z":line0.getAddInfo("stage").toString();
					String stage1 = line1.getAddInfo("stage")==null?"z":line1.getAddInfo("stage").toString();
					stage0=String.format("%3s", stage0).replace(" ", "0");
					stage1=String.format("%3s", stage1).replace(" ", "0");
					String money0 = line0.getAddInfo("money")==null?"0":line0.getAddInfo("money").toString();
					String money1 = line1.getAddInfo("money")==null?"0":line1.getAddInfo("money").toString();
					String sortindex0=struct0+stage0+money0;
					String sortindex1=struct1+stage1+money1;
					return sortindex0.compareTo(sortindex1);
				}
			});
		// The 1-based index is assigned after sorting, so it follows display order and fills the
		// hidden "index" column.
		if (dataList!=null) for(int i=0;i<dataList.size();i++){
			CashflowLineVO line = (CashflowLineVO)((List)dataList).get(i);
			line.setIndex(i+1);
		}
		
		JSONObject datas=super.getJqGridJsonData(params, dataList, page, property, mActivity);
	
		if (datas!=null && datas.get("rows")!=null){
			JSONArray rows=(JSONArray)datas.get("rows");
			BigDecimal wy=new BigDecimal(10000);
			for(Iterator it=rows.iterator();it.hasNext();){
				JSONObject rowdata=(JSONObject)it.next();
				// Amount rows (money 1) have each period value and the total divided by 10000, to
				// 2 decimals. For example, 1250000 becomes 125.00. Ratio and progress rows are
				// only converted to BigDecimal.
				if ("1".equals(String.valueOf(rowdata.get("money")))){
					for(int k=0;k<dynamicNames.size();k++){
						String name=dynamicNames.get(k);
						BigDecimal m=NumberUtils.getBD(rowdata.get(name));
						rowdata.put(name, NumberUtils.div(m, wy, 2));
					}
					BigDecimal m=NumberUtils.getBD(rowdata.get("sum"));
					rowdata.put("sum", NumberUtils.div(m, wy, 2));
				}else{
					for(int k=0;k<dynamicNames.size();k++){
						String name=dynamicNames.get(k);
						rowdata.put(name, NumberUtils.getBD(rowdata.get(name)));
					}
					rowdata.put("sum", NumberUtils.getBD(rowdata.get("sum")));
				}
			}
		}
		
		if (datas!=null) datas.put("dynamicNames", dynamicNames);
		datas.put("name", params.get("name") );
		
		// The export map holds the request params plus the grid rows followed by the financial
		// indicator rows. The indicator rows go only to the export template and are not added to
		// the JSON that is returned.
		Map map =  new LinkedHashMap();
		map.put("params", params);
		
		List rows =  new ArrayList();
		
		if (datas.get("rows") != null) {
			rows.addAll((Collection) datas.get("rows"));
		}
		
		rows.addAll(this.getgetFinancialRows(property));
		
		map.put("rows", rows);
		
		MeasureSchemeUtils.putExportTemplate(getSession(), property, map);
		
		return datas;
	}
	
	
	/**
	 * Builds two blocks, without financing and then with financing. Each block has a heading row
	 * that sets only "code", followed by rows for IRR, NPV and dynamic payback period. Each value
	 * is the formatted string from getFinancialIndex, or "" when the model has no value.
	 */
	private List getgetFinancialRows(String property) throws BfpException{
		List rows = new ArrayList();
		
		Map row = new LinkedHashMap();
		
		row.put("code", "财务指标");
		
		rows.add(row);
		
		row = new LinkedHashMap();
		
		row.put("subjectName", "财务内部收益率");
		row.put("sum", this.getFinancialIndex(property,"irr", false));
		rows.add(row);
		
		row = new LinkedHashMap();
		row.put("subjectName", "项目净现值");
		row.put("sum", this.getFinancialIndex(property,"npv", false));
		rows.add(row);
		
		row = new LinkedHashMap();
		row.put("subjectName", "动态回收期");
		row.put("sum", this.getFinancialIndex(property,"n", false));
		rows.add(row);
		
		row = new LinkedHashMap();
		
		row.put("code", "财务指标-含筹融资");
		
		rows.add(row);
		
		row = new LinkedHashMap();
		
		row.put("subjectName", "财务内部收益率");
		row.put("sum", this.getFinancialIndex(property,"irr", true));
		rows.add(row);
		
		row = new LinkedHashMap();
		row.put("subjectName", "项目净现值");
		row.put("sum", this.getFinancialIndex(property,"npv", true));
		rows.add(row);
		
		row = new LinkedHashMap();
		row.put("subjectName", "动态回收期");
		row.put("sum", this.getFinancialIndex(property,"n",true));
		rows.add(row);
		
		return rows;
	}
	
	/**
	 * Undoes the display scaling in getJqGridJsonData. For an amount row, each period value and
	 * the total are multiplied by 10000 before the base edit handling, so 125 becomes 1250000.
	 * This happens only when the posted money value equals the string "1".
	 */
	@Override
	public JSONArray detailRowEdit(Map rowdata, String property) throws BfpException {
		CashflowVO vo=(CashflowVO)getValueObject();
		MeasureSchemeVO scheme=vo.getMeasureScheme();
		List<String> dynamicNames=null;
		if ("cashflowLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getDevelopCycle(scheme);
		}else if("cashflowYearLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getOperationCycle(scheme);
		}else if("summaryCashflowYearLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getCycle(scheme);
		}
		if (rowdata!=null){
			BigDecimal wy=new BigDecimal(10000);
			if ("1".equals(rowdata.get("money"))){
				for(int k=0;k<dynamicNames.size();k++){
					String name=dynamicNames.get(k);
					BigDecimal m=NumberUtils.getBD(rowdata.get(name));
					rowdata.put(name, NumberUtils.mul(m,wy));
				}
				BigDecimal m=NumberUtils.getBD(rowdata.get("sum"));
				rowdata.put("sum", NumberUtils.mul(m,wy));
			}
		}
		
		return super.detailRowEdit(rowdata, property);
	}
	
	/**
	 * Looks for a saved CashflowVO for the scheme through findByHQLPage, with 0 and 1 as the
	 * paging arguments, and uses the first result. If none is found, it loads the scheme and
	 * builds a new VO. It returns null only when the scheme itself cannot be found.
	 */
	private CashflowVO getCashflowVO(String measureSchemeOid) throws BfpException {
		String hql = "from CashflowVO where measureScheme.oid=?";
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[]{measureSchemeOid},Object[].class));
		paramList.add(new ServiceParam(0,int.class));
		paramList.add(new ServiceParam(1,int.class));
		List rs=(List)this.InvokeCtrlService("findByHQLPage",paramList);
		CashflowVO vo=rs!=null && rs.size()>0?(CashflowVO)rs.get(0):null;
		
		MeasureSchemeVO mvo=null;
		if(vo==null){//不存在指定测算方案的现金流测算，则创建正向现金流量数据
			paramList=new ArrayList();
			paramList.add(new ServiceParam(MeasureSchemeVO.class.getSimpleName(),String.class));
			paramList.add(new ServiceParam(measureSchemeOid,String.class));
			mvo=(MeasureSchemeVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
			
			if (mvo==null) return null;
			vo=createCashflowVO(mvo);
		}else{
			// A found record is marked with oprStatus 2, while a newly built one has oprStatus 1
			// (set in createCashflowVO).
			vo.setOprStatus((short) 2);
			mvo=vo.getMeasureScheme();
		}
		
		return vo;
	}
	
	/**
	 * Runs only when the scheme has no progressPara. It adds a finish ratio for every stage and
	 * development period: (k+1)*6 for period index k, and 40 for the last period. For example,
	 * three periods give 6, 12 and 40 in each stage.
	 */
	private void setTestData(CashflowVO vo) throws BfpException {
		MeasureSchemeVO mvo=vo.getMeasureScheme();
		int stages=MeasureSchemeUtils.getInstance().stages(mvo);
		List<String> dynamicNames=MeasureSchemeUtils.getDevelopCycle(mvo);
		boolean hasPropara=mvo.getProgressPara()!=null && mvo.getProgressPara().size()>0;
		if (!hasPropara){
			for(int i=1;i<=stages;i++){
				for(int k=0;k<dynamicNames.size();k++){
					String name=dynamicNames.get(k);
					ProgressParaVO pp=new ProgressParaVO();
					pp.setPeriod(i);
					pp.setCycleNo(name);
					BigDecimal rate=new BigDecimal((k+1)*6);
					if (k==dynamicNames.size()-1){
						rate=new BigDecimal(40);
					}
					pp.setFinishRatio(rate);
					mvo.addLine("progressPara", pp);
				}
			}
		}
	}
	
	/**
	 * Creates one line per leaf subject per stage, with the stage count forced to at least 1. A
	 * calculationRange other than 2 adds a development line coded with code2, and a range other
	 * than 1 adds a yearly line coded with code3. Any other range value therefore adds both lines.
	 * Non-leaf subjects get no lines.
	 */
	private CashflowVO createCashflowVO(MeasureSchemeVO mvo) throws BfpException{
		
		if (mvo==null) return null;
		
		CashflowVO vo =(CashflowVO)super.createNewValueObject();
		vo.setOprStatus((short) 1);
		vo.setMeasureScheme(mvo);
		
		//创建项目现金流测算数据
		if (mvo!=null && mvo.getpCashflowSubject()!=null) for(Iterator<PCashflowSubjectVO> it=mvo.getpCashflowSubject().iterator();it.hasNext();){
			PCashflowSubjectVO subject=it.next();
			if (!subject.isLeaf()) continue;
			int stage=MeasureSchemeUtils.getInstance().stages(mvo);
			stage=stage<1?1:stage;
			for(int i=1;i<=stage;i++){
				if(2!=subject.getCalculationRange()){
					CashflowLineVO line = new CashflowLineVO();
					line.setOprStatus((short) 1);
					line.setParent(vo);
					vo.addLine("cashflowLine", line);
					line.setSubject(subject);
					line.setStage(i);
					line.setCode(subject.getCode2());
				}
				if (1!=subject.getCalculationRange()){
					CashflowYearLineVO line = new CashflowYearLineVO();
					line.setOprStatus((short) 1);
					line.setParent(vo);
					vo.addLine("cashflowYearLine", line);
					line.setStage(i);
					line.setSubject(subject);
					line.setCode(subject.getCode3());
				}
			}
		}
		
		return vo;
	}
	
	/**
	 * Rebuilds the line list of one grid as display rows. Saved leaf lines are indexed first, then
	 * the list is rebuilt in scheme subject order, using saved lines where they exist and
	 * temporary "_temp_line" rows otherwise. Every row is registered in "_lineMap" so cal can fill
	 * it and add it into parent rows.
	 */
	private void constructCashflow(String property,boolean financing) throws BfpException {
		CashflowVO vo =(CashflowVO)getValueObject();
		MeasureSchemeVO measureScheme = vo.getMeasureScheme();
		MeasureSchemeUtils util=MeasureSchemeUtils.getInstance();
		int stage = util.stages(measureScheme);
		stage = stage<1?1:stage;
		
		List<String> dynamicNames=null;
		// The detail class code is the property with its first letter in upper case, for example
		// "CashflowLine". The summary grid uses the yearly line class instead.
		String mClassCode=property.substring(0, 1).toUpperCase()+property.substring(1, property.length());
		if ("cashflowLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getDevelopCycle(measureScheme);
		}else if("cashflowYearLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getOperationCycle(measureScheme);
		}else if("summaryCashflowYearLine".equals(property)){
			dynamicNames=MeasureSchemeUtils.getCycle(measureScheme);
			mClassCode="CashflowYearLine";
		}
		
			// The map of saved lines is kept in addInfo and is only created when it is missing.
			// Lines indexed on an earlier call stay available after the list is cleared below.
			Map cashflowLineMap= (Map) vo.getAddInfo(property+"_cashflowLineMap");
			if (cashflowLineMap== null){
				cashflowLineMap =  new HashMap();
				vo.setAddInfo(property+"_cashflowLineMap", cashflowLineMap);
			}
			Set financingSet=(Set)vo.getAddInfo(property+"_financingSet");
			if (financingSet==null){
				financingSet=new HashSet();
				vo.setAddInfo(property+"_financingSet", financingSet);
			}
			if (vo.getLine(property)!=null) for(Iterator it=vo.getLine(property).iterator();it.hasNext();){
				CashflowLineVO line=(CashflowLineVO)it.next();
				// Lines with oprStatus 3 are skipped but stay in the list. Non-leaf lines and
				// temporary lines from an earlier build are removed through the iterator, so only
				// saved leaf lines carry over.
				if(line.getOprStatus()==3) continue;
				if (line.getSubject()!=null && line.getSubject().isLeaf() && line.getAddInfo("_temp_line")==null){
					int st=line.getStage()<1?1:line.getStage();
					// The key is structId^stage, with a stage below 1 counted as 1. A later line
					// with the same key replaces the earlier one.
					cashflowLineMap.put(line.getSubject().getStructId()+"^"+st, line);
					if (line.getSubject().isFinancing()) financingSet.add(line);
				}else{
					it.remove();
				}
			}
			
		// The list is cleared here and then refilled in subject order, so the grid order follows
		// the scheme's subject list.
		vo.setLine(property, null);
		Map lineMap = new HashMap();
		vo.setAddInfo(property+"_lineMap", lineMap);
		if (measureScheme!=null && measureScheme.getpCashflowSubject()!=null) for(Iterator it=measureScheme.getpCashflowSubject().iterator();it.hasNext();){
			PCashflowSubjectVO subject=(PCashflowSubjectVO)it.next();
			// Development rows leave out subjects with calculationRange 2, yearly rows leave out
			// range 1, and the summary grid keeps both. Financing subjects are dropped unless
			// financing is on.
			if (("cashflowLine".equals(property) && 2==subject.getCalculationRange())
					|| ("cashflowYearLine".equals(property) && 1==subject.getCalculationRange())
					|| (!financing && subject.isFinancing())) continue;
			
			int measureType=subject.getMeasureType();
			
			CashflowLineVO sline =null;
			// A saved stage-1 line is reused as the subject's header row only when there is a
			// single stage and the subject is non-leaf, is in the summary grid, or has a
			// measureType other than 2 and 4. Any other case starts from a fresh temporary row.
			if (stage<=1 && (!subject.isLeaf() || "summaryCashflowYearLine".equals(property) || (measureType!=2 && measureType!=4))){
				sline = (CashflowLineVO)cashflowLineMap.get(subject.getStructId()+"^"+1);
			}
			if (sline!=null){
				vo.addLine(property, sline);
			}else{
				sline =  (CashflowLineVO) createNewValueObject(mClassCode);
				sline.setAddInfo("_temp_line", true);
				vo.addLine(property, sline);
				sline.setSubject(subject);
				if ("cashflowLine".equals(property)){
					sline.setCode(subject.getCode2());
				}else if("cashflowYearLine".equals(property)){
					sline.setCode(subject.getCode3());
				}else if("summaryCashflowYearLine".equals(property)){
					sline.setCode(subject.getCode1());
				}
			}
			sline.setAddInfo("codestr", sline.getCode());
			sline.setAddInfo("subjectName", subject.getName());
			sline.setAddInfo("struId",subject.getStructId());
			// The header row is registered as stage 0 with money 1, so its key is "structId^0^1".
			// cal adds every stage of the subject, and of its children, into this row.
			sline.setAddInfo("stage", 0);
			sline.setAddInfo("money", 1);
			
			String skey=sline.getAddInfo("struId")+"^"+sline.getAddInfo("stage")+"^"+sline.getAddInfo("money");
			lineMap.put(skey, sline);
			
			for(int i=1;i<=stage;i++){
				String sn=stage<=1?"<span style='width:25px;display:inline-block;'></span>":"<span style='width:25px;display:inline-block;'>"+i+"期</span>";
				
				CashflowLineVO rline = null;//比率line 
				CashflowLineVO mline = null;//金额line 
				// Leaf subjects of measureType 2 or 4 get a ratio row (money 0) and an amount row
				// (money 1) for each stage. For example, subject "0001" with 2 stages gives the
				// keys 0001^0^1, 0001^1^0, 0001^1^1, 0001^2^0 and 0001^2^1.
				if (subject.isLeaf() && !"summaryCashflowYearLine".equals(property) && (measureType==2 || measureType==4)){
					
					rline=(CashflowLineVO)createNewValueObject(mClassCode);
					rline.setAddInfo("_temp_line", true);
					vo.addLine(property, rline);
					rline.setSubject(subject);
					rline.setAddInfo("subjectName", sn+"比例%");
					rline.setAddInfo("struId",subject.getStructId());
					rline.setAddInfo("stage",i);
					rline.setStage(i);
					rline.setAddInfo("money", 0);
					
					String rkey=rline.getAddInfo("struId")+"^"+rline.getAddInfo("stage")+"^"+rline.getAddInfo("money");
					lineMap.put(rkey, rline);
					
					mline = (CashflowLineVO)cashflowLineMap.get(subject.getStructId()+"^"+i);
					if(mline!=null){
						vo.addLine(property, mline);
					}else{
						mline =  (CashflowLineVO) createNewValueObject(mClassCode);
						mline.setAddInfo("_temp_line", true);
						vo.addLine(property, mline);
						mline.setSubject(subject);
						mline.setStage(i);
					}
					mline.setAddInfo("subjectName", "<span style='width:25px;display:inline-block;'></span>金额");
					mline.setAddInfo("struId",subject.getStructId());
					mline.setAddInfo("stage",i);
					mline.setAddInfo("money", 1);
					
					String mkey=mline.getAddInfo("struId")+"^"+mline.getAddInfo("stage")+"^"+mline.getAddInfo("money");
					lineMap.put(mkey, mline);
					
				}else {
					// With a single stage, the header row itself becomes the stage-1 amount row
					// and is re-keyed from ^0^1 to ^1^1. It is not added to the list a second
					// time.
					if(stage<=1){
						mline = sline;
						
						lineMap.remove(skey);
						mline.setAddInfo("stage",i);
						mline.setStage(i);
						mline.setAddInfo("money", 1);
						
						String mkey=mline.getAddInfo("struId")+"^"+mline.getAddInfo("stage")+"^"+mline.getAddInfo("money");
						lineMap.put(mkey, mline);
					}else{
						mline = (CashflowLineVO)cashflowLineMap.get(subject.getStructId()+"^"+i);
						if(mline!=null){
							vo.addLine(property, mline);
						}else{
							mline =  (CashflowLineVO) createNewValueObject(mClassCode);
							mline.setAddInfo("_temp_line", true);
							vo.addLine(property, mline);
							mline.setSubject(subject);
							mline.setStage(i);
						}
						mline.setAddInfo("subjectName", sn);
						mline.setAddInfo("struId",subject.getStructId());
						mline.setAddInfo("stage",i);
						mline.setAddInfo("money", 1);
						
						String mkey=mline.getAddInfo("struId")+"^"+mline.getAddInfo("stage")+"^"+mline.getAddInfo("money");
						lineMap.put(mkey, mline);
					}
				}
				
				// The sum read here is the one already present on the amount row's addInfo,
				// because cal sets sums only afterwards. Cells are coloured only when that sum is
				// nonzero, outside the summary grid, and not in showInformation. For measureType 2
				// the ratio row's cells are coloured; for measureType 4 the amount row's cells
				// are.
				String actioncode=(String)getBfpActivityContext().get("actioncode");
				BigDecimal sum = NumberUtils.getBD(mline.getAddInfo("sum"));
				if(!"summaryCashflowYearLine".equals(property) && !"showInformation".equals(actioncode) && sum.compareTo(BigDecimal.ZERO)!=0){
					for(int k=0;k<dynamicNames.size();k++){
						String name=dynamicNames.get(k);
						
						if(subject.isLeaf() && (measureType==4 || measureType==2)){
							if(measureType==2){
								rline.setAddInfo(name+"Color", MeasureSchemeUtils.COLOR_EDIT);
							}
							else{
								mline.setAddInfo(name+"Color", MeasureSchemeUtils.COLOR_EDIT);
							}
						}
					}
				}
			}
		}
		
		// When the scheme has progress parameters, one progress row per stage is added to the
		// development grid. Its oid is "Progress_"+stage, it uses a placeholder subject with
		// structId "0000", its sum is fixed at 100, and its money flag is 0. These rows are not
		// put in lineMap, so cal never changes them.
		if ("cashflowLine".equals(property) && measureScheme.getProgressPara() !=null && measureScheme.getProgressPara().size() > 0 ){ //修改进度
			for(int i=1;i<=stage;i++){
				
				CashflowLineVO line=  (CashflowLineVO) createNewValueObject(mClassCode);
				line.setAddInfo("_temp_line", true);
				line.setOid("Progress_"+i);
				
				PCashflowSubjectVO subject = new PCashflowSubjectVO();
				subject.setStructId("0000");
				if (stage == 1){
					line.setAddInfo("subjectName", "工程开发进度");
				}else{
					line.setAddInfo("subjectName", i + "期&emsp;工程开发进度");
				}
				line.setSubject(subject);
				line.setAddInfo("sum", new BigDecimal(100));
				line.setAddInfo("stage", i);
				line.setAddInfo("money",0);
				vo.addLine(property, line);
				for(Iterator<String> it= dynamicNames.iterator(); it.hasNext();){
					String name = it.next();
					// The first finishRatio whose period equals this stage and whose cycleNo
					// equals the column name fills the cell. A column with no match is left unset.
					List vs=CollectionUtils.fetchValues(measureScheme.getProgressPara(),"(period=="+i+"&&'"+name+"'.equals(cycleNo))?finishRatio:null");
					if (vs!=null && vs.size()>0){
						BigDecimal rate = NumberUtils.getBD(vs.get(0));
						line.setMoney(name,rate);
					}
				}
			}
		}
		cal(property,financing);
	}
	
	/**
	 * Fills the rows registered by constructCashflow and adds them into their parents. The
	 * subjects and stages are the same ones constructCashflow used, and the maps are read from the
	 * VO's addInfo, so constructCashflow must have run first for this property.
	 */
	private void cal(String property,boolean financing) throws BfpException{
			CashflowVO vo =(CashflowVO)getValueObject();
			Map lineMap = (Map) vo.getAddInfo(property+"_lineMap");
			
			Map cashflowLineMap= (Map) vo.getAddInfo(property+"_cashflowLineMap");
			
			MeasureSchemeVO measureScheme = vo.getMeasureScheme();
			int stage = MeasureSchemeUtils.getInstance().stages(measureScheme);
			stage = stage<1?1:stage;
			
			List<String> dynamicNames=null;
			if ("cashflowLine".equals(property)){
				dynamicNames=MeasureSchemeUtils.getDevelopCycle(measureScheme);
			}else if("cashflowYearLine".equals(property)){
				dynamicNames=MeasureSchemeUtils.getOperationCycle(measureScheme);
			}else if("summaryCashflowYearLine".equals(property)){
				dynamicNames=MeasureSchemeUtils.getCycle(measureScheme);
			}
			
			for(Iterator it=measureScheme.getpCashflowSubject().iterator();it.hasNext();){
				PCashflowSubjectVO subject=(PCashflowSubjectVO)it.next();
				// Non-leaf subjects are skipped unless they are one of the two net-cash-flow
				// subjects matched by name. Those two take their values from the service's stage
				// arrays rather than from saved lines.
				if (!subject.isLeaf() && !"当期净现金流".equals(subject.getName()) && !"累计净现金流".equals(subject.getName())) continue;
				

				if (("cashflowLine".equals(property) && 2==subject.getCalculationRange())
						|| ("cashflowYearLine".equals(property) && 1==subject.getCalculationRange())
						|| (!financing && subject.isFinancing())) continue;
				
				for(int i=1;i<=stage;i++){
					String key=subject.getStructId()+"^"+i+"^"+1;
					
					CashflowLineVO mline = (CashflowLineVO)lineMap.get(key);
					if (mline!=null){
						String rkey=subject.getStructId()+"^"+i+"^"+0;
						CashflowLineVO rline=(CashflowLineVO)lineMap.get(rkey);
						CashflowLineVO line = (CashflowLineVO)cashflowLineMap.get(subject.getStructId()+"^"+i);
						// For a leaf subject, the saved line's total and per-period amounts are
						// copied to the amount row. The ratio row gets the stored ratio when
						// measureType is 1, and otherwise money*100/sum. For example, a sum of 200
						// with 50 in a period gives 25.
						if((!"当期净现金流".equals(subject.getName()) && !"累计净现金流".equals(subject.getName()))){
							if (line!=null){
								BigDecimal sum = NumberUtils.getBD(line.getAddInfo("sum"));
								mline.setAddInfo("sum",sum);
								BigDecimal rsum=BigDecimal.ZERO;
								for(int k=0;k<dynamicNames.size();k++){
									String name=dynamicNames.get(k);
									
									if (rline!=null){
										BigDecimal ratio = null;
										if(1==line.getSubject().getMeasureType()){
											ratio = line.getRatio(name);
										}else{
											ratio=NumberUtils.div(NumberUtils.mul(line.getMoney(name),new BigDecimal(100)),sum);
										}
										
										rline.setMoney(name, ratio);
										rsum=NumberUtils.add(rsum, ratio);
									}
									mline.setMoney(name, line.getMoney(name));
								}
								if(rline!=null){
									if(subject.getMeasureType()==2){
										// The ratio row's total is 100 for measureType 2 (0 when
										// the sum is zero). For other types it is the sum of the
										// period ratios.
										rline.setAddInfo("sum",new BigDecimal(sum.compareTo(BigDecimal.ZERO)==0?0:100));
									}else{
										rline.setAddInfo("sum",rsum);
									}
								}
							}else{
								// A leaf with no saved line for this stage is skipped entirely,
								// including the parent roll-up below, so its rows stay empty.
								continue;
							}
						}else{
							// The net-cash-flow rows read a per-stage map from addInfo
							// ("_ms_y_stage" with financing, "_ms_n_stage" without), then the
							// array "cio" or "cioa". Array positions match the period columns in
							// order. If any of these is missing, the subject is skipped.
							int st=mline.getStage()<1?1:mline.getStage();
							Map ms_s=null;
							if(financing){
								ms_s=(Map)vo.getAddInfo(property+"_ms_y_stage");
							}else{
								ms_s=(Map)vo.getAddInfo(property+"_ms_n_stage");
							}
							if (ms_s==null) continue;
							Map ms=(Map)ms_s.get(st);
							if (ms==null) continue;
							String ck="当期净现金流".equals(subject.getName())?"cio":"cioa";
							BigDecimal[] c=(BigDecimal[])ms.get(ck);
							if (c!=null){
								BigDecimal sum=BigDecimal.ZERO;
								for(int k=0;k<dynamicNames.size();k++){
									String name = dynamicNames.get(k);
									mline.setMoney(name,c[k]);
									sum=NumberUtils.add(sum, c[k]);
								}
								// The period subject's total is the sum of its array, while the
								// cumulative one takes its last period value. For example,
								// [10,-5,20] gives totals of 25 and 20.
								if("当期净现金流".equals(subject.getName())){
									mline.setAddInfo("sum",sum);
								}else{
									mline.setAddInfo("sum",mline.getMoney(dynamicNames.get(dynamicNames.size()-1)));
								}
							}
						}
						//行列计算
						for(int len=subject.getStructId().length();len>=4;len-=4){
							// The structId is cut back 4 characters at a time. Each proper prefix
							// gets this stage's amounts added into its "prefix^stage^1" row, and
							// every prefix, including the subject itself, gets them added into its
							// "^0^1" header. For example, "00010002" in stage 1 adds to 0001^1^1,
							// 0001^0^1 and 00010002^0^1. When there is one stage, headers were
							// re-keyed to ^1^1, so the ^0^1 lookup finds nothing and the subject's
							// amounts are not counted twice.
							String struId=subject.getStructId().substring(0,len);
							if (len!=subject.getStructId().length()){
								key=struId+"^"+i+"^"+1;
								CashflowLineVO pline = (CashflowLineVO)lineMap.get(key);
								if (pline!=null){
									for(int k=0;k<dynamicNames.size();k++){
										String name=dynamicNames.get(k);
										BigDecimal pm=NumberUtils.getBD(pline.getMoney(name));
										BigDecimal m=NumberUtils.getBD(mline.getMoney(name));
										pline.setMoney(name, NumberUtils.add(pm,m));
									}
									BigDecimal psum=NumberUtils.getBD(pline.getAddInfo("sum"));
									BigDecimal s=NumberUtils.getBD(mline.getAddInfo("sum"));
									pline.setAddInfo("sum",NumberUtils.add(psum,s));
								}
							}
							key=struId+"^0^"+1;
							CashflowLineVO pline = (CashflowLineVO)lineMap.get(key);
							if (pline!=null){
								for(int k=0;k<dynamicNames.size();k++){
									String name=dynamicNames.get(k);
									BigDecimal pm=NumberUtils.getBD(pline.getMoney(name));
									BigDecimal m=NumberUtils.getBD(mline.getMoney(name));
									pline.setMoney(name, NumberUtils.add(pm,m));
								}
								BigDecimal psum=NumberUtils.getBD(pline.getAddInfo("sum"));
								BigDecimal s=NumberUtils.getBD(mline.getAddInfo("sum"));
								pline.setAddInfo("sum",NumberUtils.add(psum,s));
							}
						}
					}
				}
			}
	}
	
	/**
	 * 验证：测算方案未建立完成时不能开始现金流测算
	*/
	public void measureVerify() throws BfpException{
		// Writes a "true^message" returnValue to the init data for the first unmet precondition:
		// the scheme is missing, the scheme status is not 3, the cost measure is missing or its
		// status is not 3, or the operating measure is missing or not 3 for projects with landType
		// 2 and an operationScope other than 1. When all checks pass, it writes nothing.
		this.setUiEvent(true);
		String measureSchemeOid=getParameter("measureSchemeOid");
		
		String hql=" from MeasureSchemeVO vo where vo.oid=?";
		List<MeasureSchemeVO> schemeList = (List<MeasureSchemeVO>)findFirstByHql(hql, measureSchemeOid);
		if(schemeList == null || schemeList.size() ==0){//如果测算方案没有建立的话则不允许进行成本测算
			addInitData("returnValue","true^该测算方案尚未建立完成，不允许开始销售收入测算！");
			return ;
		}else{
			MeasureSchemeVO scheme = schemeList.get(0);
			if(scheme.getStatus() !=3){
				addInitData("returnValue","true^该测算方案尚未建立完成，不允许开始开发成本测算！");
				return ;
			}
			boolean exist1=false;
			boolean exist2=false;
			
			String hql1=" from CostMVO vo where vo.measureScheme.oid=?";
			// findFirstByHql returns an empty list instead of null, so the size checks here can be
			// made without a null guard.
			List list =  findFirstByHql(hql1, scheme.getOid());
			if(list.size() ==0 && list !=null){
				exist1=true;
			}else{
				CostMVO costMVO = (CostMVO) list.get(0);
				if(costMVO.getStatus() !=3){
					exist2=true;
				}
			}
			if(exist1 || exist2){
				addInitData("returnValue","true^该测算方案的开发成本测算尚未完成，不允许开始现金流量测算！");
				return ;
			}
			
			//判断是否存在运营收益测算数据
			boolean existScope1=false;
			boolean existScope2=false;
			String hql2=" from OperatingMeasureVO vo where vo.measureScheme.oid=?";
			List list2 =  findFirstByHql(hql2, scheme.getOid());
			if(list2.size() ==0 && list2 !=null){
				existScope1=true;
			}else{
				OperatingMeasureVO operatingMeasureVO = (OperatingMeasureVO) list2.get(0);
				if(operatingMeasureVO.getStatus() !=3){
					existScope2=true;
				}
			}
			
			InvestmentProjectVO investmentProject = scheme.getInvestProject();
			// The operating-income check uses the same project condition as isShowOperate. Other
			// projects go ahead even when no operating measure exists.
			if(investmentProject.getLandType()==2 && investmentProject.getOperationScope() !=1 ){
				if(existScope1 || existScope2){
					addInitData("returnValue","true^该测算方案的运营收益测算尚未完成，不允许开始现金流量测算！");//运营收益测算还没有完成
				}
			}
		}
		
	}

	/**
	 * Fetches results of the HQL with one positional oid parameter, passing 0 and 1 as the paging
	 * arguments. A null result becomes an empty list, so callers can call size() directly.
	 */
	private List findFirstByHql(String hql, String oid) throws BfpException {
		List paramList=new ArrayList();
		paramList.add(new ServiceParam(hql,String.class));
		paramList.add(new ServiceParam(new Object[]{oid},Object[].class));
		paramList.add(new ServiceParam(0,int.class));
		paramList.add(new ServiceParam(1,int.class));
		List rs=(List)this.InvokeCtrlService("findByHQLPage",paramList);
		return rs==null?new ArrayList():rs;
	}

	/**
	 * Reads the financing flag from "model.financing". It counts as false when the value is
	 * absent, and otherwise must be a Boolean.
	 */
	public String getFinancialIndex(String property,String key) throws BfpException{
		Object fc=this.findValue("model.financing");
		boolean financing=fc==null?false:(Boolean)fc;
		return getFinancialIndex(property, key, financing);	
	}
	
	/**
	 * Adds a suffix to the key for each grid and financing state: development 1/2, yearly 3/4,
	 * summary 5/6. For example, ("summaryCashflowYearLine","irr",true) reads oprValueObject.irr6.
	 * NPV is divided by 10000, IRR gets a "%" suffix, and a missing value gives "". The npv/irr
	 * flags are taken before the suffix is added.
	 */
	private String getFinancialIndex(String property,String key,boolean financing) throws BfpException{
		boolean isnpv=key.equals("npv");
		boolean isirr=key.equals("irr");
		if ("cashflowLine".equals(property)){
			key=key+(financing?"2":"1");
		}else if("cashflowYearLine".equals(property)){
			key=key+(financing?"4":"3");
		}else if("summaryCashflowYearLine".equals(property)){
			key=key+(financing?"6":"5");
		}
		Object o=this.findValue("model."+"oprValueObject"+"."+key);
		if (o==null) return "";
		if (isnpv) o=NumberUtils.div((BigDecimal)o,new BigDecimal(10000));
		if (isirr) return StringUtils.formatNumber(o.toString(),"##,##0.00")+"%";
		return StringUtils.formatNumber(o.toString(),"##,##0.00");	
			
	}
}
