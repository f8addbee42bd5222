/*
 * Web controller for the multi-factor analysis voucher. It checks that a measure scheme has a
 * usable calculation result, builds a MultifactorAnalysisVO tied to that scheme, and fills its
 * add-info entries (rowsData, resultObjectMap, changeList) through controller services. Two jqGrid
 * tables, "multifactorAnalysis" and "multifactorAnalysisResult", take both their columns and their
 * rows from these methods rather than from metadata or stored details. calculation() sends the
 * edited rows back for recomputation and replaces the add-info. multifactorAnalysisResult() then
 * copies one plan's measure objects into the session.
 */
package org.evlaren.investmentmanagement.investmentanalyze.main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.Jacksons;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CalculationResultVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MultifactorAnalysisVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.template.main.HdVoucherMain;
import org.evlaren.web.utils.Page;

/**
 * 多因素分析Maincontroller访问
 *
 */
@SuppressWarnings({ "unchecked" })
public class MultifactorAnalysisMain extends HdVoucherMain implements IMultifactorAnalysisMain {

	public MultifactorAnalysisMain() {
		super();
	}

	// Both the view and the edit paths use the same two detail tables, listed comma-separated.
	public String getDetailProperty() {
		return "multifactorAnalysis,multifactorAnalysisResult";
	}
	
	public String getEditDetailProperty() {
		return "multifactorAnalysis,multifactorAnalysisResult";
	}
	
	/**
	 * 测算结果的验证
	 * @throws BfpException
	 */
	public void measureVerify() throws BfpException {
		setUiEvent(true);
		String measureSchemeOid = getParameter("measureSchemeOid");
		// escapeHqlLiteral doubles single quotes so the oid stays inside the HQL string literal; a
		// null parameter is appended by StringBuilder as the text "null" and simply matches
		// nothing.
		String hql = new StringBuilder(" from CalculationResultVO vo where vo.measureScheme.oid='").append(escapeHqlLiteral(measureSchemeOid)).append("'").toString();
		boolean exist1 = false,exist2 = false;
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List list = (List) InvokeCtrlService("findByHql", paramList);
		// Only the first returned result is checked: no result sets exist1, and a first result
		// whose status is anything but 3 sets exist2.
		if (list != null && list.size() != 0) {//存在测算结果
			CalculationResultVO calculationVO = (CalculationResultVO) list.get(0);
			if(calculationVO.getStatus()!=3){//不存在已确定的测算方案
				exist2 = true;
			}
		} else {
			exist1 = true;
		}
		// The page receives "true^" followed by a message when analysis is refused, or plain
		// "false" when it may proceed.
		if (exist1 || exist2) {
			addInitData("returnValue", "true^该测算方案尚未得出项目测算结果，不允许进行多因素分析!");
		} else {
			addInitData("returnValue", "false");
		}
	}
	
	
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		// For the result action, operation scope and land type of the scheme's project decide
		// which result tabs are enabled. Scope 2 or 3 with land type 2 enables operation; scope 1
		// or 3 with land type 2 enables sale. Scope 3 therefore enables both, and any land type
		// other than 2 enables neither.
		if ("multifactorAnalysisResult".equals(action.getCode())) {
			MultifactorAnalysisVO multifactorAnalysisVO = (MultifactorAnalysisVO) this.getValueObject();
			MeasureSchemeVO measureScheme = multifactorAnalysisVO.getMeasureScheme();
			// 运营按钮在开发且持有的情况下打开
			boolean enableOpreation = (measureScheme.getInvestProject().getOperationScope() == 2 ||
					measureScheme.getInvestProject().getOperationScope() == 3) 
					&& measureScheme.getInvestProject().getLandType() == 2;
			
			this.addInitData("enableOpreation", enableOpreation);
			
			// 销售按钮在开发且持有或者开发且销售的情况下打开
			boolean enableSale = 
					(measureScheme.getInvestProject().getOperationScope() == 1||
					measureScheme.getInvestProject().getOperationScope() == 3) 
					&& measureScheme.getInvestProject().getLandType() == 2;
			
			this.addInitData("enableSale", enableSale);
			
			// The tab titles keep a fixed order, and the cash flow title is always last so no
			// trailing comma remains. Scope 3 with land type 2 gives "销售收入表,开发测算表,运营收益表,现金流量表".
			// Land type 1 gives "开发测算表,现金流量表".
			String subTitle="";
			if(enableSale){
				subTitle = "销售收入表,";
			}
			subTitle+="开发测算表,";
			if(enableOpreation){
				subTitle+="运营收益表,";
			}
			subTitle+="现金流量表";
			this.addInitData("subTitle", subTitle);
			
			return "multifactorAnalysisResult";
		}
		else
			return super.getExecActionResult(action);
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
	}
	
	/**
	 * 多因素分析查看行为调用，将所选方案的测算结果存入会话
	 * @throws BfpException
	 */
	public void multifactorAnalysisResult() throws BfpException{
		// "plan" is the key into resultObjectMap as last stored by beforeInit or calculation. A
		// key that is absent leaves measureMap null, and the following get throws a
		// NullPointerException.
		String plan = this.getParameter("plan");
		MultifactorAnalysisVO vo = (MultifactorAnalysisVO)this.getValueObject();
		Map resultObjectMap = (Map) vo.getAddInfo("resultObjectMap");	
		Map measureMap = (Map) resultObjectMap.get(plan);
		BfpValueObject incomeM = (BfpValueObject) measureMap.get("incomeM");
		// Each key joins the login number, a table label and the scheme oid, so users and schemes
		// get separate slots. Calling again for the same user and scheme overwrites all four
		// entries.
		this.getSession().put(this.getLoginNo()+"IncomeM"+vo.getMeasureScheme().getOid(), incomeM);
		BfpValueObject costM = (BfpValueObject) measureMap.get("costM");
		this.getSession().put(this.getLoginNo()+"CostM"+vo.getMeasureScheme().getOid(), costM);
		BfpValueObject operatingMeasure = (BfpValueObject) measureMap.get("operatingMeasure");
		this.getSession().put(this.getLoginNo()+"OperatingMeasure"+vo.getMeasureScheme().getOid(), operatingMeasure);
		BfpValueObject cashflow = (BfpValueObject) measureMap.get("cashflow");
		this.getSession().put(this.getLoginNo()+"Cashflow"+vo.getMeasureScheme().getOid(), cashflow);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// A missing parameter and a scheme oid that matches no record both end in the same
		// exception message.
		String measureSchemeOid =getParameter("measureSchemeOid"); 
		if (measureSchemeOid == null)
			throw new BfpException("测算方案不可为空!");
		MultifactorAnalysisVO multifactorAnalysisVO = (MultifactorAnalysisVO) super
				.createNewValueObject();
		String hql = new StringBuilder(" from MeasureSchemeVO MeasureSchemeVO where MeasureSchemeVO.oid='").append(escapeHqlLiteral(measureSchemeOid)).append("'").toString();
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		List list = (List) InvokeCtrlService("findByHql", paramList);
		if (list.size() == 0)
			throw new BfpException("测算方案不可为空!");
		MeasureSchemeVO measureScheme = (MeasureSchemeVO) list.get(0);
		multifactorAnalysisVO.setMeasureScheme(measureScheme);
		// The new object gets its grid data right away, because constructJsonData builds rows only
		// from rowsData.
		beforeInit(multifactorAnalysisVO);
		
		return multifactorAnalysisVO;
	}

	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		return super.save(bfpValueObject);
	}

	@Override
	public void saveDetail(IDetailValueObject detailValueObject) throws BfpException {
		super.saveDetail(detailValueObject);
	}

	@Override
	protected IDetailValueObject createNewDetailValueObject() throws BfpException {
		return super.createNewDetailValueObject();
	}
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		MultifactorAnalysisVO multifactorAnalysisVO = (MultifactorAnalysisVO) getValueObject();
		multifactorAnalysisVO.getMeasureScheme();
		// The "showInformation" marker tells constructJsonData not to colour percent rows as
		// editable in this read-only view.
		multifactorAnalysisVO.setAddInfo("action", "showInformation");
		beforeInit(multifactorAnalysisVO);
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		MultifactorAnalysisVO multifactorAnalysisVO = (MultifactorAnalysisVO) getValueObject();
		multifactorAnalysisVO.getMeasureScheme();
		beforeInit(multifactorAnalysisVO);
	}
	
	/**
	 * 初始化前的逻辑
	 * */
	public void beforeInit(MultifactorAnalysisVO multifactorAnalysisVO) throws BfpException{
		// The VO is sent to the constructMultifactorAnalysisLine service. Only three add-info
		// entries are copied from the returned object, so the caller's own instance stays the one
		// the controller holds.
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(
				multifactorAnalysisVO, MultifactorAnalysisVO.class));
		MultifactorAnalysisVO vo = (MultifactorAnalysisVO) InvokeCtrlService(
				"constructMultifactorAnalysisLine", paramList);
		multifactorAnalysisVO.setAddInfo("rowsData", vo.getAddInfo("rowsData"));
		multifactorAnalysisVO.setAddInfo("resultObjectMap", vo.getAddInfo("resultObjectMap"));
		multifactorAnalysisVO.setAddInfo("changeList", vo.getAddInfo("changeList"));
	}
	
	/**
	 * 测算分析重新计算
	 */
	public void calculation() throws BfpException{
		setUiEvent(true);
		MultifactorAnalysisVO vo = (MultifactorAnalysisVO) getValueObject();
		// rowsInfo holds the grid contents posted by the page as a JSON string. It is parsed and
		// stored as rowsData so the calculation service receives the edited factor values.
		String rows = (String) vo.getAddInfo("rowsInfo");
		JSONObject json = JSONObject.fromObject(rows);
		vo.setAddInfo("rowsData", json);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam( vo,
				MultifactorAnalysisVO.class));
		MultifactorAnalysisVO mavo = (MultifactorAnalysisVO) InvokeCtrlService(
				"calculationMultifactorAnalysisResult", paramList);
		vo.setAddInfo("rowsData", mavo.getAddInfo("rowsData"));
		vo.setAddInfo("changeList", mavo.getAddInfo("changeList"));
		vo.setAddInfo("resultObjectMap", mavo.getAddInfo("resultObjectMap"));
		// The line list from the service replaces the VO's own lines, alongside the refreshed
		// add-info copied above.
		vo.setMultifactorAnalysisLine(mavo.getMultifactorAnalysisLine());
		
		// The recomputed VO is registered and sent back as oprValueObject before the edit UI is
		// rebuilt, so the page shows the new results.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	
	public JSONArray constructJsonData(String property, Map conds)
			throws BfpException {
		MultifactorAnalysisVO vo = (MultifactorAnalysisVO) this.getValueObject();
		JSONObject json = (JSONObject) vo.getAddInfo("rowsData");
		// Factor rows lose their "oid" key. Rows whose unit is "%" get Q1Color..Q5Color set to the
		// edit colour unless the action is showInformation. Result rows are returned as stored.
		// Any other property, or a missing rowsData, yields an empty array.
		if ("multifactorAnalysis".equals(property) && json != null){
			JSONArray array = json.getJSONArray(property);
			for (int i = 0; i < array.size(); i++) {
				Map item = (Map) array.get(i);
				item.remove("oid");
				if ("%".equals(item.get("unit")) && "multifactorAnalysis".equals(property) && !"showInformation".equals(vo.getAddInfo("action"))) {
					for (int j = 1; j <= 5; j++) {
						item.put("Q" + j + "Color", MeasureSchemeUtils.COLOR_EDIT);
					}
				}
			}
			return array;
		} else if("multifactorAnalysisResult".equals(property) && json != null){
			JSONArray array = json.getJSONArray(property);
			return array;
		} else{
			JSONArray rows = new JSONArray();
			return rows;
		}
	}
	
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity)
			throws BfpException {
		JSONObject data = super.getJqGridJsonData(params, dataList, page, property, mActivity);
		// For the two analysis tables only the "rows" entry of the superclass result is replaced;
		// every other key it built is kept.
		if ("multifactorAnalysis".equals(property)|| "multifactorAnalysisResult".equals(property)){
			data.remove("rows");
			data.put("rows", constructJsonData(property, null));
		}
		return data;
	}

	
	/**
	 * 构造表格列标题
	 * @param property
	 * @return
	 * @throws BfpException
	 */
	public List getJqGridCustomTitles(String property, Map conds)
			throws BfpException {
		// The factor table gets 14 columns: factor, name, five zero-width keys (factorId, stage,
		// productOid, type, factorName), unit, standard and Q1..Q5. Every other property falls
		// through to the 8-column result layout: index, name, standard and Q1..Q5.
		List titles = new ArrayList();
		Map tt = null;
		if ("multifactorAnalysis".equals(property)) {
			//多因素分析变化因子
			tt = new HashMap();
			tt.put("name", "变化因子");
			tt.put("code", "factor");
			tt.put("width", 100);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
			
			tt = new HashMap();
			tt.put("name", "科目");
			tt.put("code", "name");
			tt.put("width", 150);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);

			tt = new HashMap();
			tt.put("code", "factorId");
			tt.put("width", 0);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
			
			tt = new HashMap();
			tt.put("code", "stage");
			tt.put("width", 0);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
			
			tt = new HashMap();
			tt.put("code", "productOid");
			tt.put("width", 0);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
			
			tt = new HashMap();
			tt.put("code", "type");
			tt.put("width", 0);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
			
			tt = new HashMap();
			tt.put("code", "factorName");
			tt.put("width", 0);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
			
			tt = new HashMap();
			tt.put("name", "单位");
			tt.put("code", "unit");
			tt.put("width", 60);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
			
			tt = new HashMap();
			tt.put("name", "标准方案");
			tt.put("code", "standard");
			tt.put("width", 110);
			// standard and the Q columns here set no mprimitiveTypeCon, so getTableMUIItem gives
			// them type 7 instead of 2.
			titles.add(tt);
			
			// Five plan columns, which match the five Q colour keys set in constructJsonData.
			int cycle = 5;
			for(int i=1;i<=cycle;i++){
				tt=new HashMap();
				tt.put("name", "方案"+i);
				tt.put("code", "Q"+i);
				tt.put("width", 110);
				titles.add(tt);
			}
			return titles;
		}
		//多因素分析结果
		tt=new HashMap();
		tt.put("name", "序号");
		tt.put("code", "index");
		tt.put("width", 40);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		
		tt=new HashMap();
		tt.put("name", "指标名称");
		tt.put("code", "name");
		tt.put("width", 220);
		tt.put("mprimitiveTypeCon", (short) 2);
		titles.add(tt);
		
		tt=new HashMap();
		tt.put("name", "标准方案");
		tt.put("code", "standard");
		tt.put("mprimitiveTypeCon", (short) 2);
		tt.put("width", 120);
		titles.add(tt);
		
		int cycle = 5;
		for(int i=1;i<=cycle;i++){
			tt=new HashMap();
			// Result plan headers are wrapped in <u> tags, so their labels render underlined.
			tt.put("name", "<u>"+"方案"+i+"</u>");
			tt.put("code", "Q"+i);
			tt.put("width", 120);
			tt.put("mprimitiveTypeCon", (short) 2);
			titles.add(tt);
		}
		return titles;
	}
	
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		MUIItem muiItem = super.getTableMUIItem(property);
		if (!"multifactorAnalysis".equals(property)&& !"multifactorAnalysisResult".equals(property)) {
			return muiItem;
		}
		// The two analysis tables get a table item built from the custom titles instead of the
		// superclass item. Each title map becomes JSON text and is parsed into an
		// MSubPropertyItem. For example, the unit title yields
		// {name:'unit',label:'单位',width:60,tableSeqNo:150,mproperty:{oid:'单位',code:'unit',
		// mdataType:{mprimitiveTypeCon:2}}}. A missing width becomes 120 and a missing type
		// becomes 7. Titles without a name produce the text null as both label and oid.
		MSubClassItem tableItem = new MSubClassItem();
		List subPropertyItemList = new ArrayList();
		List<Map> titles = getJqGridCustomTitles(property, null);
		for (Map it : titles) {
			MSubPropertyItem item = Jacksons.toObj(
					"{name:'"
							+ it.get("code")
							+ "',label:'"
							+ it.get("name")
							+ "',"
							+ "width:"
							+ (it.get("width") == null ? 120 : it.get("width"))
							+ ",tableSeqNo:"
							+ 150
							+ ","
							+ (it.get("readOnly") == null ? "" : "readOnly:true,")
							+ "mproperty:{oid:'"
							+ it.get("name")
							+ "',code:'"
							+ it.get("code")
							+ "',"
							+ " mdataType:{mprimitiveTypeCon:"
							+ (it.get("mprimitiveTypeCon") == null ? (short) 7 : it.get("mprimitiveTypeCon")) + "}"
							+ "}}", MSubPropertyItem.class);
			subPropertyItemList.add(item);
		}
		tableItem.setMSubPropertyItemList(subPropertyItemList);
		return tableItem;
	}

	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		return super.getJqGridModel(params);
	}

	@Override
	protected Map getJqGridEditModel(String property, JSONObject params) throws BfpException {
		// The result grid is always forced to read-only by overwriting "edit" in params before the
		// superclass builds the model.
		if ("multifactorAnalysisResult".equals(property)) {
			params.remove("edit");
			params.put("edit", false);
		}
		return super.getJqGridEditModel(property, params);
	}
	
	@Override
	protected void parseJqGridDatas(String tblProperty) throws BfpException {
		super.parseJqGridDatas(tblProperty);
	}

	// Doubling each single quote is how a quote is written inside an HQL string literal; for
	// example O'K becomes O''K. Null passes through as null.
	private static String escapeHqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
	
}
