/*
 * Backs a report page that loads operation target results for the chosen companies, projects,
 * periods, time dimensions and target classifications, and lets the user recalculate, edit and
 * save them. search() turns the conditions into a parameter map and fetches results from a
 * controller service, which caches them under "currentDataList". constructDatas() then groups them
 * per company or project and stores each group's column titles and rows as "title_<oid>" and
 * "data_<oid>", plus a "groups" list. calculation(), save() and detailRowEdit() work on the cached
 * list, and exportToExcel() reads the stored titles and rows, so a search must run first.
 */
package org.evlaren.newoperationmanagement.newoperationdata.main;

import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.core.MDataType;
import org.evlaren.metadata.core.MEnumerationType;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.newoperationmanagement.constant.TimeDimensionCon;
import org.evlaren.newoperationmanagement.newoperationdata.vo.OperationTargetResultVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.report.base.RelativeVariable;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 新经营指标计算页面
 */
public class TargetCalculationMain extends ReportJqMain {
	/**
	 * Each grid page holds a fixed 100 rows.
	 */
	public int getPageSize() {
		return 100;
	}
	
	/**
	 * Builds six filter conditions in this order: company, project, year, month, time dimension
	 * and target classification. Company, project and classification are multi-select comboboxes
	 * backed by query schemes.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("company");
		condition.setLabel("公司");
		condition.setDataType((short) 7);
		RelativeVariable variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("CompanyPrompt");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("oid");
		condition.setRelativeComp(variable);
		// Preselects the oid of the company returned by getCompany(), so a company filter is
		// present unless the user clears it.
		condition.setDefalutValue(getCompany().getOid());
		condition.setMulti(true);//多选
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("project");
		condition.setLabel("计算项目");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("ProjectValiaQ");
		variable.setDisplayProperty("name");
		// Project options submit the project code, while company options submit the oid;
		// initComboboxDatas replaces this combobox's option list with getProjects().
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("year");
		condition.setLabel("年度");
		condition.setDataType((short) 6);
		condition.setFormat("yyyy");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("month");
		condition.setLabel("月份");
		condition.setDataType((short) 6);
		condition.setFormat("MM");
		condition.setMulti(true);
		// Defaults to all twelve months.
		condition.setDefalutValue("1,2,3,4,5,6,7,8,9,10,11,12");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("timeDimension");
		condition.setLabel("时间维度");
		condition.setNullProperty(false);
		condition.setDataType((short) 3);
		condition.setEnumProperty("TimeDimension");
		condition.setMulti(true);
		// The default includes dimension 4, but constructDatas only builds value columns for
		// dimensions 1, 2 and 3.
		condition.setDefalutValue("1,2,3,4");
		conditionList.add(condition);
		
		condition = new ReportCondition();
		condition.setProperty("targetClassify");
		condition.setLabel("指标分类");
		condition.setDataType((short) 7);
		variable = new RelativeVariable();
		variable.setCombox(true);
		variable.setQuerySchema("OperationTargetClassifyQuery");
		variable.setDisplayProperty("name");
		variable.setHiddenProperty("code");
		condition.setRelativeComp(variable);
		condition.setMulti(true);
		conditionList.add(condition);
		
		return conditionList;
	}

	/**
	 * Returns null because titles are built per group in constructDatas and stored as
	 * "title_<oid>".
	 */
	public List<ReportQueryTitle> getTableTitle() {
		return null;
	}

	@Override
	public List initQueryCondition() throws BfpException {
		List<ReportQueryData> queryDataList = super.initQueryCondition();
		String company = null;
		String project = null;
		for(ReportQueryData qd : queryDataList){
			if("company".equals(qd.getProperty())){
				company = (String) qd.getQueryValue();
			}else if("project".equals(qd.getProperty())){
				project = (String) qd.getQueryValue();
			}
		}
		// Rejects the query only when both company and project are empty. A selected company with
		// no project passes, and so does a project with no company.
		if(StringUtils.isEmpty(company) && StringUtils.isEmpty(project)){
			throw new BfpException("请选择计算公司和计算项目！");
		}
		return queryDataList;
	}

	@Override
	public List getActionList() {
		List list = super.getActionList();
		MActivityAction ma = new MActivityAction();
		MAction a = new MAction();
		// Adds a "calculation" button whose code matches the name of the calculation() method
		// below; permission is forced to true.
		a.setCode("calculation");
		a.setName("计算");
		ma.setMAction(a);
		ma.setPermission(true);
		list.add(ma);
		return list;
	}
	
	@Override
	public void queryData() throws BfpException{
		super.queryData();
	}
	
	@Override
	public void search() throws BfpException {
		super.search();
		// A missing "property" parameter becomes "", so the conditions are read from the context
		// key "queryDataList_".
		String property = this.getParameter("property") == null ? "" : this.getParameter("property");		
		List<ReportQueryData> queryDataList = (List<ReportQueryData>) this.getBfpActivityContext().get("queryDataList_" + property);
		Map<String, String> cond = this.toParameterMap(queryDataList);//获取查询条件，构造map为后台提供参数
		List<OperationTargetResultVO> dataList = findTargetCalculation(cond);
		this.constructDatas(dataList);
	}
	
	
	/**
	 * Groups results by project oid, or by company oid when the result has no project. Inside a
	 * group, each target definition oid gets one row map, and each result adds one value cell to
	 * that row. Which cell it fills depends on the time dimension. Rows are kept in first-seen
	 * order. Group keys and row keys share one LinkedHashMap with the reserved keys "oid",
	 * "struId", "name" and "vnames", which the second loop removes.
	 */
	private Map<String , Map> constructDatas(final List<OperationTargetResultVO> dataList) throws BfpException {
		Map<String , Map> datas = new LinkedHashMap<String , Map>();
		if(dataList != null){
			// Suffix appended to the company struId for project groups. It is advanced for every
			// result that has a project, including repeated rows of the same project, but only the
			// value current when a group is first created is stored.
			String pros = "Z000";
			int i = 0;
			for(OperationTargetResultVO result : dataList){
				String oid = null;
				String name = null;
				String struId = null;
				// Unsaved results get "tempoid0", "tempoid1" and so on, so every value cell has an
				// "_oid" that detailRowEdit can match. When the list comes from the cache, these
				// ids are written into the cached objects.
				if(result.getOid() == null){
					result.setOid("tempoid" + i++);
				}
				if(result.getProject() == null){
					oid = result.getCompany().getOid();
					name = result.getCompany().getName();
					struId = result.getCompany().getStruId();
				}else{
					oid = result.getProject().getOid();
					name = result.getProject().getName();
					pros = StringUtils.struIdIncrease(pros);
					struId = result.getCompany().getStruId() + pros;
				}
				// The first result seen for an oid fixes the group's struId and name.
				Map group = datas.get(oid);
				if(group == null){
					group = new LinkedHashMap();
					datas.put(oid, group);
					group.put("oid", oid);
					group.put("struId", struId);
					group.put("name", name);
					group.put("vnames", new ArrayList());
				}
				List<String> vnames = (List<String>)group.get("vnames");
				Map row = (Map)group.get(result.getTargetDefinition().getOid());
				if(row == null){
					row = new LinkedHashMap();
					group.put(result.getTargetDefinition().getOid(), row);
				}
				// These are overwritten by every result of the same target, with the same values.
				row.put("oid", result.getTargetDefinition().getOid());
				row.put("code", result.getTargetDefinition().getCode());
				row.put("name", result.getTargetDefinition().getName());
				row.put("targetClassify", result.getTargetDefinition().getTargetClassify().getName());
				row.put("benchmarking", result.getTargetDefinition().isBenchmarking());
				row.put("timeDimension", result.getTimeDimension());
				String vname = null;
				String vlabel = null;
				// 时间维度：3 整盘，1 年度，2 月度
				if(result.getTimeDimension() == 3){
					vlabel = "整盘";
					vname = "v_a";
				}else if(result.getTimeDimension() == 1){
					vlabel = result.getYear() + "年";
					vname = "v_b" + result.getYear();
				}else if(result.getTimeDimension() == 2){
					vlabel = result.getMonth() + "月";
					vname = "v_c" + result.getYear() + (result.getMonth() < 10 ? "0" + result.getMonth() : result.getMonth());
				}
				// Results whose dimension is not 1, 2 or 3 add no cell, but they still create the
				// group and the row.
				if(vname != null){
					row.put(vname, result.getValue());
					row.put(vname + "_oid", result.getOid());
					// Only targets without a formula get a Color entry. detailRowEdit writes a
					// value back only for cells with a non-empty Color.
					if(StringUtils.isEmpty(result.getTargetDefinition().getFormula())){
						//非计算结果，设置颜色显示为浅黄色
						row.put(vname + "Color", "#FAFAD2");
					}
					// Each entry is stored as "key,label" and kept once per group; getTableTiles
					// splits it on the comma again.
					String s = vname + "," + vlabel;
					if(!vnames.contains(s)){
						vnames.add(s);
					}
				}
			}			
		}
		// Second pass: splits each group into a summary {oid, name, struId} and stores its sorted
		// titles and row list in the context.
		List groups = new ArrayList();
		Iterator it = datas.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry entry = (Map.Entry)it.next();
			Map group = (Map)entry.getValue();
			Map g = new LinkedHashMap();
			g.put("oid", group.get("oid"));
			g.put("name", group.get("name"));
			g.put("struId", group.get("struId"));
			groups.add(g);

			List vnames = (List) group.get("vnames");
			CollectionUtils.sort(vnames);
			getBfpActivityContext().put("title_" + g.get("oid"), getTableTiles(vnames));
			// Once the reserved keys are removed, group.values() holds only the row maps, in
			// insertion order.
			group.remove("oid");
			group.remove("name");
			group.remove("struId");
			group.remove("vnames");
			List list = new ArrayList(group.values());
			getBfpActivityContext().put("data_" + g.get("oid"), list);
		}
		//对公司/项目分组排序
		CollectionUtils.sort(groups, "struId");
		// Sends the group summaries, sorted by struId, to the page as JSON. "allDatas" keeps the
		// stripped group maps.
		addInitData("returnValue", Jacksons.toJson(groups));
		getBfpActivityContext().put("allDatas", datas);
		getBfpActivityContext().put("groups", groups);
		return datas;
	}
	
	/**
	 * Builds five fixed read-only columns: hidden oid, code, name, classification and time
	 * dimension. Each "key,label" entry then adds three columns: a visible formatted value, a
	 * hidden "<key>_oid" and a hidden "<key>Color". For example, "v_a,整盘" adds v_a, v_a_oid and
	 * v_aColor.
	 */
	private List getTableTiles(final List<String> vnames) throws BfpException {
		List<ReportQueryTitle> tts = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = null;
		tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		tt.setReadonly(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("编码");
		tt.setName("code");
		tt.setWidth(70);
		tt.setReadonly(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("name");
		tt.setWidth(160);
		tt.setReadonly(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("指标分类");
		tt.setName("targetClassify");
		tt.setWidth(80);
		tt.setReadonly(true);
		tts.add(tt);
		
		tt = new ReportQueryTitle();
		tt.setDisplay("时间维度");
		tt.setName("timeDimension");
		tt.setReadonly(true);
		// Attaches the TimeDimension enumeration to the column's property metadata. The lookup is
		// cached per code by getMEnumerationTypeByCode.
		MProperty p = new MProperty();
		p.setCode("timeDimension");
		MDataType mDataType = new MDataType();
		mDataType.setMEnumerationType(this.getMEnumerationTypeByCode("TimeDimension"));
		p.setMDataType(mDataType);
		tt.setMProperty(p);
		tt.setWidth(60);
		tts.add(tt);
		
		for(String vname : vnames){
			String[] arr = vname.split(",");
			String name = arr[0];
			String label = arr[1];
			tt = new ReportQueryTitle();
			tt.setDisplay(label);
			tt.setName(name);
			tt.setWidth(70);
			tt.setFormat("###,#00.00");
			tts.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(name + "_oid");
			tt.setHidden(true);
			tt.setReadonly(true);
			tts.add(tt);
			
			tt = new ReportQueryTitle();
			tt.setName(name + "Color");
			tt.setHidden(true);
			tt.setReadonly(true);
			tts.add(tt);
		}
		return tts;
	}

	/**
	 * Returns null because the data comes from search() through constructDatas.
	 */
	public List queryDataList(List<ReportQueryData> queryDataList)
			throws BfpException {
		return null;
	}
	
	/**
	 * Sends the six condition values as strings, in a fixed order, and caches the returned list as
	 * "currentDataList". calculation, save and detailRowEdit later work on that list.
	 */
	public List<OperationTargetResultVO> findTargetCalculation(Map<String, String> cond) throws BfpException{
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(cond.get("company"),String.class));
		paramList.add(new ServiceParam(cond.get("project"),String.class));
		paramList.add(new ServiceParam(cond.get("year"),String.class));
		paramList.add(new ServiceParam(cond.get("month"),String.class));
		paramList.add(new ServiceParam(cond.get("timeDimension"),String.class));
		paramList.add(new ServiceParam(cond.get("targetClassify"),String.class));
		List<OperationTargetResultVO> dataList = (List<OperationTargetResultVO>) this.InvokeCtrlService("findTargetCalculation", paramList);
		getBfpActivityContext().put("currentDataList", dataList);
		return dataList;
	}
	
	@SuppressWarnings("unchecked")
	private List<OperationTargetResultVO> getCurrentDataList(){
		return (List<OperationTargetResultVO>) this.getBfpActivityContext().get("currentDataList");
	}
	
	/**
	 * Joins one "table_<oid>" per group with commas; for example, groups A and B give
	 * "table_A,table_B". Returns null before any search and "" when the group list is empty.
	 */
	public String getEditDetailProperty(){
		List<Map> groups = (List<Map>) this.getBfpActivityContext().get("groups");
		String editDetailProperty = null;
		if(groups != null){
			editDetailProperty = "";
			for(int i = 0; i < groups.size(); i ++){
				Map g = groups.get(i);
				if(i > 0){
					editDetailProperty += ",";
				}
				editDetailProperty += "table_" + g.get("oid");
			}
		}
		return editDetailProperty;
	}
	
	@Override
	public void parseModeal() throws BfpException {
		super.parseModeal();
	}
	
	/**
	 * 计算
	 */
	public void calculation() throws BfpException{
		this.setUiEvent(true);
		// The cached list already carries any values written by detailRowEdit, and it is sent to
		// the service as a whole.
		List<OperationTargetResultVO> dataList = getCurrentDataList();
		this.parseModeal();
		if(dataList != null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(dataList,List.class));
			// The service result replaces the cache after regrouping. Unlike save, this runs even
			// when the list is empty.
			dataList = (List<OperationTargetResultVO>) this.InvokeCtrlService("calOperationTargetResult", paramList);
			// constructDatas sets "returnValue" to the group JSON, and the addInitData call below
			// replaces it with true.
			this.constructDatas(dataList);
			getBfpActivityContext().put("currentDataList", dataList);
			//构建初始化列表，通知前台「重绑列表」
			this.addInitData("returnValue", true);
		}
	}
	
	public void parseModealEvent() throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		this.addInitData("returnValue", true);
	}
	
	/**
	 * 数据保存
	 */
	public void save() throws BfpException{
		this.setUiEvent(true);
		List<OperationTargetResultVO> dataList = getCurrentDataList();
		// Saving is skipped when nothing is cached or the cache is empty.
		if(dataList != null && !dataList.isEmpty()){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(dataList,List.class));
			// The returned list becomes the new cache before regrouping, so any temporary oids
			// assigned to it go into the cache.
			dataList = (List<OperationTargetResultVO>) this.InvokeCtrlService("save", paramList);
			this.getBfpActivityContext().put("currentDataList", dataList);
			this.constructDatas(dataList);
			this.addInitData("returnValue", true);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void exportToExcel() throws BfpException{
		// Reads the "groups", "title_<oid>" and "data_<oid>" entries written by the last
		// constructDatas; with no groups, empty arrays are exported.
		List<Map> groups = (List<Map>) this.getBfpActivityContext().get("groups");
		try {
			String sheetName = this.getMActivityCode();
			String templateFilePath = BfpPropertiesConfig._sigleton("bfpweb").getConfigProperty("bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext().getRealPath("/");
			// The file name depends on the activity code and the login number, so each export of the
			// same activity by one user reuses and overwrites that user's file.
			File excelFile = new File(realPath + templateFilePath + File.separator + sheetName + "_" + getLoginNo() + "_data.xls");
			// An existing file is reused and overwritten; only a missing one is created.
			if(!excelFile.exists()){
				excelFile.createNewFile();
			}
			List<List<ReportQueryTitle>> tts = new ArrayList<List<ReportQueryTitle>>();
			List<List<Map>> exportData = new ArrayList<List<Map>>();
			List names = new ArrayList();
			if(groups != null){
				for(Map group : groups){
					String oid = (String) group.get("oid");
					names.add(group.get("name"));
					List<ReportQueryTitle> titles = (List<ReportQueryTitle>) this.getBfpActivityContext().get("title_" + oid);
					List dataList = (List) this.getBfpActivityContext().get("data_" + oid);
					List datas = new ArrayList();
					tts.add(titles);
					exportData.add(datas);
					// Converts each row into a map keyed by property path, using the column name
					// when no path is set. The value comes from the column's OGNL expression, or
					// else from the path. Hidden columns are included, timeDimension codes become
					// names, and any failure leaves "" for that cell.
					for(Object o : dataList){
						Map data = new HashMap();
						for(int i = 0; i < titles.size() ; i ++){
							ReportQueryTitle tt = titles.get(i);
							Object value = null;
							String propertyPath = tt.getPropertyPth();
							propertyPath = StringUtils.isEmpty(propertyPath) ? tt.getName() : propertyPath;
							String expression = tt.getExpression();
							try {
								if(!StringUtils.isEmpty(expression)){
									value = Ognl.getValue(expression, o);
								}else{									
									value = Ognl.getValue(propertyPath, o);
								}
								if("timeDimension".equals(propertyPath)){
									value = TimeDimensionCon.getName(NumberUtils.getShort(value));
								}
							} catch (Exception e) {
								value = "";
							}
							data.put(propertyPath, value);
						}
						datas.add(data);
					}
				}
			}
			// The three arrays stay index-aligned, one name, one title list and one row list per
			// group, in "groups" order.
			String[] arr1 = new String[names.size()];
			List[] arr2 = new List[tts.size()];
			List[] arr3 = new List[exportData.size()];
			names.toArray(arr1);
			tts.toArray(arr2);
			exportData.toArray(arr3);

			TransferDataUtils._singleton().exportToExcelAll(arr1, arr2, arr3, excelFile, null, null);
			// Only the file name is returned to the page, not the server path.
			this.addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			throw new BfpException(e.getMessage(),e);
		}
	}
	
	@Override
	public JSONObject getJqGridModel(JSONObject params) throws BfpException {
		return super.getJqGridModel(params);
	}

	@Override
	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}
	
	//覆写该方法，按所选公司过滤项目，初始化项目选项值
	@Override
	protected List initComboboxDatas(String property, MQueryScheme mQueryScheme) throws BfpException {
		// Project options follow the "company" request parameter, so they are re-filtered when the
		// selected companies change.
		if("project".equals(property)){
			return getProjects(getParameter("company"));
		}else{			
			return super.initComboboxDatas(property, mQueryScheme);
		}
	}
	
	/**
	 * Loads every project once per activity context, then filters by company. The load adds a
	 * result column for company.oid to the ProjectValiaQ scheme and drops its company condition so
	 * that projects of all companies come back. Conditions with a preset expression become fixed
	 * parameters, except those with processComponent 2 that are marked hasNotBlank.
	 */
	private List getProjects(String companys) throws BfpException {
		List<ProjectVO> allProjects = (List<ProjectVO>) getBfpActivityContext().get("allProjects");
		if(allProjects == null){			
			MQueryData queryData = new MQueryData();
			MQueryScheme mQueryScheme = this.findMquerySchemeByCode("ProjectValiaQ");
			String rs1 = "{mproperty:{code:'company'},propertyPath:'company.oid'}";
			mQueryScheme.getMQueryResultList().add(Jacksons.instanceNormal().json2Obj(rs1, MQueryResult.class));
			Set set = new HashSet();
			List conditonList = mQueryScheme.getMQueryConditionList();
			for (Iterator it = conditonList.iterator(); it.hasNext();) {
				MQueryCondition mQueryCondition = (MQueryCondition) it.next();
				if("company".equals(mQueryCondition.getMProperty().getCode())){
					it.remove();
					continue;
				}
				if (mQueryCondition.getExpression() != null
						&& !"".equals(mQueryCondition.getExpression())) {
					if (mQueryCondition.getProcessComponent() == 2
							&& mQueryCondition.isHasNotBlank()) {
						continue;
					}
					MQueryDataParam mQueryDataParam = new MQueryDataParam();
					mQueryDataParam.setMQueryCondition(mQueryCondition);
					mQueryDataParam.setOperator(mQueryCondition.getOperatorType());
					mQueryDataParam.setValue(mQueryCondition.getExpression());
					set.add(mQueryDataParam);
				}
			}
			queryData.setMQueryScheme(mQueryScheme);
			queryData.setMQueryDataParams(set);	
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(queryData, MQueryData.class));
			List queryList = (List) this.getServiceInvoker().servcieInvoker(this.getMActivity().getCode(), "findByCond", paramList);
			if(queryList != null && !queryList.isEmpty()){
				queryList.remove(queryList.size()-1);// 去掉最后一条count统计行
			}
			// A null result is cached as an empty list, so the service is not called again in this
			// context.
			allProjects = queryList == null ? new ArrayList() : queryList;
			getBfpActivityContext().put("allProjects", allProjects);
		}
		List rs = new ArrayList();
		// Splits the comma-separated oids; "A,B" keeps projects whose company oid is A or B. An
		// empty parameter returns the whole cached list itself, not a copy.
		List companyoids = StringUtils.isEmpty(companys) ? new ArrayList() : Arrays.asList(companys.split(","));
		if(!companyoids.isEmpty()){
			for(ProjectVO p :allProjects){
				if(companyoids.contains(p.getCompany().getOid())){
					rs.add(p);
				}
			}
		}else{
			rs = allProjects;
		}
		return rs;
	}
	
	/**
	 * Caches a clone per code under "MEnumerationType_<code>". A null service result is not cached
	 * and returns null, so the next call asks again. An exception is printed and leaves the result
	 * null.
	 */
	public MEnumerationType getMEnumerationTypeByCode(String code) throws BfpException{
		MEnumerationType menum  = (MEnumerationType) getBfpActivityContext().get("MEnumerationType_" + code);
		if(menum == null){
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(getLoginNo(),String.class));
			paramList.add(new ServiceParam(code,String.class));
			try {
				MEnumerationType menum1 = (MEnumerationType) InvokeCtrlService("findMenumByCode", paramList);
				if(menum1 != null){
					menum = (MEnumerationType) menum1.clone();
					getBfpActivityContext().put("MEnumerationType_" + code, menum);
				}else {
					return null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return menum;
	}
	
	@SuppressWarnings("unchecked")
	public JSONArray detailRowEdit(final Map rowdata, final String tblProperty) throws BfpException, OgnlException{
		// The result is [true, "", row...]: it holds the matching grid row once for each value
		// cell written back.
		if(tblProperty == null){
			return null;
		}
		String id = (String) rowdata.get("oid");
		List dataList = this.getValueObjectList(tblProperty);
		JSONArray result = new JSONArray();
		result.add(true);
		result.add("");
		List<OperationTargetResultVO> results = getCurrentDataList();
		if(dataList != null && !dataList.isEmpty()){
			String oid;
			for(Object line : dataList){
				// Finds the grid row whose oid equals the edited row's oid; only the first match
				// is processed.
				oid = (String) Ognl.getValue("oid", line);
				if(oid != null && oid.equals(id)){
					for(Iterator it = rowdata.keySet().iterator();it.hasNext();){
						String cname = (String) it.next();
						// Only value columns with a non-empty Color are written back. The key is
						// derived by stripping the suffix, so "v_c05Color" gives "v_c05". The
						// value then goes both into the grid row map and into the cached result
						// whose oid equals "<key>_oid", which is what calculation() and save()
						// later send to the service.
						if(cname.startsWith("v_a") || cname.startsWith("v_b") || cname.startsWith("v_c")){
							if(cname.endsWith("Color") && StringUtils.isNotEmpty((String) rowdata.get(cname))){
								String key = cname.substring(0, cname.length() - 5);
								((Map)line).put(key, rowdata.get(key));
								BigDecimal value1 = NumberUtils.getBD(rowdata.get(key));
								String roid = (String) rowdata.get(key + "_oid");
								OperationTargetResultVO vo = null;
								if(results != null){
									for(OperationTargetResultVO r : results){
										if(roid != null && roid.equals(r.getOid())){
											vo = r;
											break;
										}
									}
								}
								vo.setValue(value1);
								result.add(line);
							}
						}
					}
					break;
				}
			}
		}
		return result;
	}
	
	@Override
	public JSONArray detailRowDel(Map rowdata, String tblProperty)
			throws BfpException, OgnlException {
		return super.detailRowDel(rowdata, tblProperty);
	}
	
}
