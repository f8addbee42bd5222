/*
 * Drives a tree-grid report of property types. It supplies the toolbar actions, the search
 * conditions and the column titles, and it runs one SQL query on tPropertyType filtered by
 * company, name and status. The rows are sorted by struId and cached in the activity context as
 * "PropertyTypeVOList". checkfirst, PropertyTypeMoveNoe and PropertyTypeKeyNodesModify rebuild
 * value objects from that cache to find siblings or parents by struId, then call the
 * updateMoveType service, so a query must run before any of them. exportToExcel, printModel and
 * getReportData can widen the pager to re-query all rows, and they restore it afterwards.
 */
package org.evlaren.businessandpropertyman.basedata.main;

import com.opensymphony.util.BeanUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.AttachmentVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.report.base.ReportCondition;
import org.evlaren.report.base.ReportJqMain;
import org.evlaren.report.base.ReportQueryData;
import org.evlaren.report.base.ReportQueryTitle;
import org.evlaren.system.prtmodelmanage.main.PrtModelUtils;
import org.evlaren.system.prtmodelmanage.vo.ContractPrtModelVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.utils.IJqGridTreeModel;
import org.evlaren.web.utils.Page;

/**
 * Hooks of ReportJqMain are overridden here; the shared per-user state lives in
 * getBfpActivityContext().
 */
public class PropertyTypeMain extends ReportJqMain {	 
	// 获取操作列表
	@SuppressWarnings("unchecked")
	public List getActionList() {
		// Holds only the filtered toolbar actions; the drop-down menus go out separately through
		// addInitData.
		List actionList = new ArrayList();
		
		List mActivityActionList = getMActivity(getCompany()).getMActivityActionList();
		if (mActivityActionList != null) {
			// Collections.sort reorders the list returned by getMActivityActionList in place
			// rather than a copy.
			Collections.sort(mActivityActionList, new Comparator() {
				public int compare(Object o1, Object o2) {
					// Actions are ordered by ascending seqNo. Subtraction is used, so seqNo values
					// far apart could overflow int.
					return ((MActivityAction) o1).getSeqNo() - ((MActivityAction) o2).getSeqNo();
				}
			});
			for (int i = 0; mActivityActionList != null && i < mActivityActionList.size(); i++) {
				MActivityAction action = (MActivityAction) mActivityActionList.get(i);
				// Only these six action codes are returned as toolbar buttons; the other actions
				// are still sorted but dropped.
				if ("keyNodesModify".equals(action.getMAction().getCode()) || "create".equals(action.getMAction().getCode())
						|| "modify".equals(action.getMAction().getCode()) || "remove".equals(action.getMAction().getCode())
						|| "view".equals(action.getMAction().getCode()) || "more".equals(action.getMAction().getCode())) {
					actionList.add(action);
				}
				// The create, keyNodesModify and more actions each get a drop-down of four
				// entries, keyed as code + "Lists", with width code + "ListWidth".
				if ("create".equals(action.getMAction().getCode())) {
					String code = action.getMAction().getCode();
					this.addInitData(code + "MenuList", "true");
					this.addInitData(code + "ListWidth", "55");
					List list = new ArrayList();
					list.add(new Node("1", "新建"));
					list.add(new Node("2", "新建子集"));
					list.add(new Node("3", "之前插入"));
					list.add(new Node("4", "之后插入"));
					this.addInitData(code + "Lists", list);
				}
				if ("keyNodesModify".equals(action.getMAction().getCode())) {
					String code = action.getMAction().getCode();
					this.addInitData(code + "MenuList", "true");
					this.addInitData(code + "ListWidth", "55");
					List list = new ArrayList();
					list.add(new Node("1", "上移"));
					list.add(new Node("2", "下移"));
					list.add(new Node("3", "升级"));
					list.add(new Node("4", "降级"));
					this.addInitData(code + "Lists", list);
				}
				if ("more".equals(action.getMAction().getCode())) {
					String code = action.getMAction().getCode();
					this.addInitData(code + "MenuList", "true");
					this.addInitData(code + "ListWidth", "60");
					List list = new ArrayList();
					list.add(new Node("1", "导入"));
					list.add(new Node("2", "导出"));
					list.add(new Node("3", "作废"));
					list.add(new Node("4", "反作废"));
					this.addInitData(code + "Lists", list);
				}
			}
		}
		return actionList;
	}

	/**
	 * The property names "name" and "status" are the keys queryDataList reads from toParameterMap,
	 * so renaming one here silently drops its filter.
	 */
	public List<ReportCondition> getConditionList() {
		List<ReportCondition> conditionList = new ArrayList<ReportCondition>();
		ReportCondition condition = null;
		condition = new ReportCondition();
		condition.setProperty("name");
		condition.setLabel("名称");
		condition.setDataType((short) 2);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		condition = new ReportCondition();
		condition.setProperty("status");
		condition.setEnumProperty("status");
		condition.setLabel("状态");
		condition.setDataType((short) 3);
		condition.setAdvancedConditio(false);
		conditionList.add(condition);
		return conditionList;
	}
	
	/**
	 * Column names must match the SQL aliases in queryDataList (oid, struId, leaf, code, name,
	 * remark), plus statusName, which queryDataList adds to each row. The hidden oid, struId and
	 * leaf columns carry tree data without showing it.
	 */
	public List<ReportQueryTitle> getTableTitle() {
		List<ReportQueryTitle> list = new ArrayList<ReportQueryTitle>();
		ReportQueryTitle tt = new ReportQueryTitle();
		tt.setDisplay("primary_oid");
		tt.setName("oid");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("struId");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setName("leaf");
		tt.setHidden(true);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("状态");
		tt.setName("statusName");
		tt.setAlign("center");
		tt.setWidth(60);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("编码");
		tt.setName("code");
		tt.setWidth(80);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("名称");
		tt.setName("name");
		tt.setWidth(200);
		list.add(tt);
		tt = new ReportQueryTitle();
		tt.setDisplay("描述");
		tt.setName("remark");
		tt.setWidth(400);
		list.add(tt);
		return list;
	}

	public int getPageSize() {
		// Integer.MAX_VALUE pages the whole tree as a single page.
		return Integer.MAX_VALUE;
	}

	// 转义单引号，防止拼接 SQL 时被注入
	private static String escapeSql(String value) {
		// Only single quotes are changed; for example O'Neil becomes O''Neil. A null value would
		// throw NullPointerException, which is why every caller checks for null first.
		return value.replace("'", "''");
	}

	@SuppressWarnings("unchecked")
	public List queryDataList(List<ReportQueryData> queryDataList) throws BfpException {
		// A condition the user left out gives null here, and its filter string is then empty.
		Map<String,String> conds = toParameterMap(queryDataList);
		// Company and name values are quoted and have single quotes doubled before being
		// concatenated, so a quote in the input cannot end the SQL literal.
		String companyStr= conds.get("company") == null?"":" and fcompanyOid ='"+escapeSql(conds.get("company"))+"' ";
		String nameStr= conds.get("name") == null ? "":" and fname like '%"+escapeSql(conds.get("name"))+"%'";
		// The status filter is only added when the value is all digits and not -1, because it is
		// concatenated unquoted into the SQL; -1 means no status filter.
		String statusStr = (conds.get("status") != null && !conds.get("status").equals("-1") && conds.get("status").matches("\\d+")) ?" and fstatus ="+conds.get("status"):"";
		// "where 1=1" lets each optional filter simply begin with " and ", in any combination or
		// none.
		String select = " select foid as oid,fstruId as struId ,fleaf as leaf,fcode as code,fname as name,fstatus as status,fremark as remark	from tPropertyType  where 1=1";
		String where =companyStr +nameStr+statusStr;
		List paramList = new ArrayList();
		// findBySQL takes its arguments in this order: SQL text, the string "struId", page size
		// and page number.
		paramList.add(new ServiceParam(select+where, String.class));
		paramList.add(new ServiceParam("struId", String.class));
		// Fetches every row in one call (maximum size, page 1), matching getPageSize, so the tree
		// is never split across pages.
		paramList.add(new ServiceParam(Integer.MAX_VALUE, int.class));
		paramList.add(new ServiceParam(1, int.class));
		List rs = (List)InvokeCtrlService("findBySQL",paramList);
		// A null or empty result returns early without touching the cache, so any
		// "PropertyTypeVOList" from an earlier query stays in place.
		if(rs ==null || rs.isEmpty()){
			return rs;
		}
		// Rows are sorted by struId so each parent precedes its children; the same sorted list is
		// cached for the move and level actions.
		CollectionUtils.sort(rs, "struId");
		getBfpActivityContext().put("PropertyTypeVOList", rs);
		Map map;
		// The row maps are the same objects that were just cached, so statusName is also added to
		// the cached rows.
		for(int i=0;i<rs.size();i++){
			map = (Map)rs.get(i);
			// A missing status is treated as 0 before its display name is looked up.
			short status = map.get("status") == null ? (short) 0 : Short.valueOf(map.get("status").toString());
			map.put("statusName", StatusCon.getName(status));
		}
		return rs;
	}
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		if ("".equals(action.getCode())) {
		}
		return super.getExecActionResult(action);
	}
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}
	/**
	 * Delegates to the four-argument overload of the base class; exportToExcel calls a
	 * three-argument form instead.
	 */
	@SuppressWarnings("unchecked")
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList, Page page,
			IJqGridTreeModel treeModel) throws BfpException{
		return super.getJqGridJsonData(params, dataList, page, treeModel);
	} 
	@SuppressWarnings("unchecked")
	public List senBfpValueObjectList(List list){
		List ls = new ArrayList();
		if( list== null || list.isEmpty())return ls;
		PropertyTypeVO PropertyType;  
		Map map;
		for(int i=0;i<list.size();i++){
			map =(Map)list.get(i);
			PropertyType = new PropertyTypeVO();
			String orgunitoid = map.get("oid")==null?"":map.get("oid").toString(); 
			PropertyType.setOid(orgunitoid);
			String struId = map.get("struId")==null?"":map.get("struId").toString(); 
			PropertyType.setStruId(struId);
			short status = map.get("status") == null ? (short) 0 : Short.valueOf(map.get("status").toString());  
			PropertyType.setStatus(status);
			String code = map.get("code")==null?"":map.get("code").toString();
			PropertyType.setCode(code);
			String name = map.get("name")==null?"":map.get("name").toString();
			PropertyType.setName(name);
			String remark = map.get("remark")==null?"":map.get("remark").toString(); 
			PropertyType.setRemark(remark); 
			boolean leaf = map.get("leaf")==null?false:Boolean.valueOf(map.get("leaf").toString()  );
			PropertyType.setLeaf(leaf);
			ls.add(PropertyType);
		}
		CollectionUtils.sort(ls, "struId");
		return ls;
	}	
	 @SuppressWarnings("unchecked")
		public static Map CollectionToMap(Collection<IBfpValueObject > lists,String property){
			Map<String,IBfpValueObject > map = new HashMap<String,IBfpValueObject >();
			if(lists == null || lists.isEmpty())return map;
			Iterator<IBfpValueObject > it = lists.iterator();
			IBfpValueObject  l;
			while(it.hasNext()){
				l = it.next();
				if(property == null||!StringUtils.isNotEmpty(property)){
					map.put(l.getOid(), l);
					continue;
				}
				String key =  BeanUtils.getValue(l, property)==null?"":BeanUtils.getValue(l, property).toString();
				if(StringUtils.isNotEmpty(key))map.put(key, l);
			} 
			return map;
		}
		@SuppressWarnings("unchecked")
		public void checkfirst() throws BfpException{
			this.setUiEvent(true);
			String result = "";
			String moveType = this.getParameter("moveType");
			String oid = this.getParameter("oid");
			if(this.getBfpActivityContext().get("PropertyTypeVOList")==null)
			{
				result = "error";
			}else{
				// The map and the sibling list are both built from this one list, so indexOf finds
				// the very instance looked up by oid.
				List list = senBfpValueObjectList((List)this.getBfpActivityContext().get("PropertyTypeVOList"));
				Map PropertyTypeLs = CollectionToMap(list,null);
				PropertyTypeVO PropertyType = (PropertyTypeVO)PropertyTypeLs.get(oid);
				String struId = PropertyType.getStruId();
				// For a node with an empty struId no sibling check runs, and the result stays "".
				if(!"".equals(struId)){  
					// Each level adds four characters to struId, so the parent prefix is struId
					// minus its last four. For example, "00010002" has the parent "0001", and its
					// siblings are the nodes of length 8 that start with "0001".
					List ls = findLineNextLayer(list, struId.substring(0,struId.length()-4));
					CollectionUtils.sort(ls,"struId");
					int index = ls.indexOf(PropertyType);
					if(moveType.equals("moveDown")&&(index ==ls.size()-1)){
						result = "moveDown";
					}if(moveType.equals("moveUp")&&(index ==0)){
						result = "moveUp";
					}
				}
			}
			this.addInitData("returnValue", result);
		}
		@SuppressWarnings("unchecked")
		public static List<PropertyTypeVO> findLineNextLayer(List<PropertyTypeVO> lines,String struId){
			List<PropertyTypeVO> list = new ArrayList<PropertyTypeVO>();
			if( lines==null){
				return list;
			}
			for(PropertyTypeVO PropertyType:lines){
				if((null!=PropertyType)&&!StringUtils.isEmpty(PropertyType.getStruId()))
					if(PropertyType.getStruId().length()-4==struId.length()&&PropertyType.getStruId().startsWith(struId)){ 
						list.add(PropertyType);
					}
			}
			return list;
		}	
		@SuppressWarnings("unchecked")
		public void PropertyTypeMoveNoe() throws BfpException{
			String oid = this.getParameter("oid");
			String moveType = this.getParameter("moveType");
			String rs = "";
			if(!StringUtils.isEmpty(oid)&&!StringUtils.isEmpty(moveType)){ 
				String targetOid = "";
				if(this.getBfpActivityContext().get("PropertyTypeVOList")!=null)
				{
					// Each call rebuilds the value objects, so moves are worked out from the
					// cached rows, not from the database.
					List list = senBfpValueObjectList((List)this.getBfpActivityContext().get("PropertyTypeVOList"));
					Map PropertyTypeLs = CollectionToMap(list,null);
					PropertyTypeVO PropertyType = (PropertyTypeVO)PropertyTypeLs.get(oid);
					String struId = PropertyType.getStruId();
					if(!"".equals(struId)){  
						List ls = findLineNextLayer(list, struId.substring(0,struId.length()-4));
						CollectionUtils.sort(ls,"struId");
						int index = ls.indexOf(PropertyType);
						if(moveType.equals("moveDown")){    
							PropertyType = (PropertyTypeVO)ls.get(index+1);
							targetOid = PropertyType.getOid();
						}
						if(moveType.equals("moveUp")){ 
							PropertyType = (PropertyTypeVO)ls.get(index-1);
							targetOid = PropertyType.getOid(); 
						} 
					}
				} 
				// The service is called even when targetOid stayed "", for instance when nothing
				// is cached or moveType is neither moveUp nor moveDown.
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("PropertyTypeVO", String.class));
				paramList.add(new ServiceParam(oid, String.class));
				paramList.add(new ServiceParam(targetOid, String.class));
				paramList.add(new ServiceParam(moveType, String.class));
				 
				Collection orgs  = (Collection)this.InvokeCtrlService("updateMoveType",paramList);
				if(orgs ==null || orgs.isEmpty()){
					
				}else{ 
					// The oid is returned only when the service returns a non-empty result;
					// otherwise returnValue stays "".
					rs = oid;
				} 
			}else{
				// A missing oid or moveType parameter skips the service and reports "error".
				rs = "error";
			}
			this.addInitData("returnValue", rs);
		}  
		@SuppressWarnings("unchecked")
		public static List<PropertyTypeVO> findLineLevelLeaf(List<PropertyTypeVO> lines,String struId){
			List<PropertyTypeVO> list = new ArrayList<PropertyTypeVO>();
			if( lines==null){
				return list;
			}
			for(PropertyTypeVO orgunit:lines){
				if((null!=orgunit)&&!StringUtils.isEmpty(orgunit.getStruId())&&orgunit.getStruId().startsWith(struId))
					list.add(orgunit);
			}
			return list;
		}	
		@SuppressWarnings("unchecked")
		public void PropertyTypeKeyNodesModify() throws BfpException{
			String oid = this.getParameter("oid");
			String moveType = this.getParameter("moveType");
			String rs = "";
			if(!StringUtils.isEmpty(oid)&&!StringUtils.isEmpty(moveType)){ 
				String targetOid = "";
				if(this.getBfpActivityContext().get("PropertyTypeVOList")!=null)
				{
					List list = senBfpValueObjectList((List)this.getBfpActivityContext().get("PropertyTypeVOList"));
					Map orgunitLs = CollectionToMap(list,null);
					PropertyTypeVO orgUnit = (PropertyTypeVO)orgunitLs.get(oid);
					String struId = orgUnit.getStruId();
					if(!"".equals(struId)){  
						// For innerUp, the target is the grandparent when the parent sits at depth
						// two or more (struId of 8 or more characters); otherwise it is the
						// parent.
						if(moveType.equals("innerUp")){
							Map orgList = CollectionToMap(list,"struId");
							// Example: for "000100020003" the parent key is "00010002", which is
							// eight characters long, so the target is the grandparent "0001". For
							// "00010002" the parent "0001" is shorter, so "0001" itself is the
							// target. For a top-level "0001" the key is "", which CollectionToMap
							// never stores, so parentOrg is null and the exception is thrown.
							PropertyTypeVO parentOrg = (PropertyTypeVO)orgList.get(struId.substring(0,struId.length()-4));
							if(parentOrg == null){
								throw new BfpException("已经是最顶级！");
							}
							String pstruId = parentOrg.getStruId();
							if(pstruId.length()>=8){
								parentOrg = (PropertyTypeVO)orgList.get(struId.substring(0,struId.length()-8));
								targetOid = parentOrg.getOid();
							}else{
								targetOid = parentOrg.getOid();
							}
						}
						if(moveType.equals("innerDown")){ 
							List ls = findLineNextLayer(list, struId.substring(0,struId.length()-4));
							// For innerDown, the target is the adjacent sibling (the next one if
							// the node is first, otherwise the previous one), so the node needs at
							// least one sibling.
							if(ls.size()<2){
								throw new BfpException("已经是最末级！");
							}
								CollectionUtils.sort(ls,"struId");
							int index = ls.indexOf(orgUnit);
							// Example: with sorted siblings A, B and C, node A (index 0) targets
							// B, and node C (index 2) also targets B.
							if(index==0){
								orgUnit = (PropertyTypeVO)ls.get(index+1);
							}else{
								orgUnit = (PropertyTypeVO)ls.get(index-1);
							}
							targetOid = orgUnit.getOid();
						} 
					}
				} 
				// No service call is made when neither branch produced a target.
				if(StringUtils.isNotEmpty(targetOid)){
				List paramList = new ArrayList();
				paramList.add(new ServiceParam("PropertyTypeVO", String.class));
				paramList.add(new ServiceParam(oid, String.class));
				paramList.add(new ServiceParam(targetOid, String.class));
				paramList.add(new ServiceParam(moveType, String.class));
				Collection orgs  = (Collection)this.InvokeCtrlService("updateMoveType",paramList);
				if(orgs ==null || orgs.isEmpty()){
				}else{ 
					// returnValue carries the moved oid only after a non-empty service result;
					// when nothing is cached the call is skipped and it stays "".
					rs = oid;
				}
				}
			}else{
				rs = "error";
			}
			this.addInitData("returnValue", rs);
		} 
		
		public void exportToExcel() throws BfpException {
	    	// Export is limited to the current page only when this activity's code is listed in
	    	// the comma-separated exportCurrentPage parameter, and even then "all" overrides it.
	    	// "currentPageForce" always forces the current page.
	    	String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
	    	boolean isCurrentPage = false;
	    	if(!StringUtils.isEmpty(settings)){
	    		// The activity code must equal one whole entry of the comma-separated list; spaces
	    		// around the commas would stop a match.
	    		isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
	    	}
	    	boolean all = "all".equals(getParameter("exportPage"));
	    	boolean currentPage = "currentPage".equals(getParameter("exportPage"));
	    	if("currentPageForce".equals(getParameter("exportPage"))){
	    		isCurrentPage = true;
	    		currentPage = true;
	    	}
	    	
	    	Map tb = null;
			
			String property = getParameter("property");
			property = property==null? "": property;
			// The grid settings cached for this property are used when present; otherwise they are
			// rebuilt with getJqGridModel. Their "dataKey" names the context entry that holds the
			// grid rows.
			JSONObject setting = (JSONObject) getBfpActivityContext().get("jqgridParams_"+property);
			
			if(setting == null){
				setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils.map().put("property", property).get()));
			}
			
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();

			String dataKey = (String) setting.get("dataKey");
			// The rows on screen are kept here so the finally block can put them back after a
			// full-data query replaces them.
			List oldList = (List) getBfpActivityContext().get(dataKey);
			
			// The query for the full data set temporarily widens the pager and replaces the cached
			// data. The finally block restores both, so the on-screen grid is left unchanged even
			// if the export fails.
			try{
				// Example: the parameter lists this activity and exportPage is "all", so a full
				// export runs; with exportPage "currentPage" or absent, the rows already on screen
				// are exported. If the activity isn't listed, everything is exported whatever
				// exportPage says.
				if(!isCurrentPage || (all && !currentPage)){//导出全部
					page.setCurrentPage(0);
					page.setPageSize(Integer.MAX_VALUE);
					page.autoCalculate();
					queryData();//查询全部数据
				}
				List dataList = (List) getBfpActivityContext().get(dataKey);
				tb = getJqGridJsonData(setting, dataList, page);
	    	}finally{
	    		page.setCurrentPage(cp);
	    		page.setPageSize(ps);
	    		page.autoCalculate();
	    		getBfpActivityContext().put(dataKey, oldList);
	    	}
			
			// A property selects a sub-grid, so the class code gets that property appended after a
			// dot, for example code + ".lines".
			String mClassCode = StringUtils.isEmpty(property) ? getMClassCode() :  (getMClassCode() + "." + property); 
	    	// When no grid data was produced, null rows are handed to getSheetData.
	    	Map sheetData = getSheetData(getMActivity().getName(), mClassCode, setting, tb==null ? null : (List) tb.get("rows"));
			List rows = (List) sheetData.get("rows");
			if(rows != null && !rows.isEmpty()){
				for (Object element : rows) {
					List l = (List) ((Map)element).get("cells");
					// Drops the first cell of every row so that the first grid column is left out
					// of the sheet.
					l.remove(0);
				}
			}
	    	// The file is named after the activity code plus "_data", and its path goes back to
	    	// the page as exportFilePath.
	    	String filePath = TransferDataUtils._singleton().exportGrid(getMActivityCode()+"_data",sheetData); 
	    	this.addInitData("exportFilePath", filePath);
	}
	 /**
	  * Without exportReport=true, the base printModel runs. Otherwise the report fills the
	  * PropertyTypeTemplate.xlsx template under the host's transferFiles folder with getReportData
	  * and stores the result as printinfo. Any parameter value for output other than exactly
	  * "false" counts as true.
	  */
	 public void printModel() throws BfpException {
			String exportReport = this.getParameter("exportReport");
			boolean output = !"false".equals(this.getParameter("output"));
			if(!"true".equals(exportReport)){
				super.printModel();
			}else{
				String prtfilename = "";
				String rs = "false";
				try {
					String printType = this.getParameter("printType");
					ContractPrtModelVO cpmvo = new ContractPrtModelVO();
					AttachmentVO atta = new AttachmentVO();
					// This value is computed but never read.
					String datetime = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());

					this.addInitData("prtnullstring", "");

					prtfilename = "PropertyType";
					atta.setRealName(ServiceContext._singleton().getHostRealPath() + "transferFiles/PropertyTypeTemplate.xlsx");
					this.addInitData("prtfilename", prtfilename);

					cpmvo.addLine("attachments", atta);
					
					String result = new PrtModelUtils(this).replaceFileContext(cpmvo, getReportData(), printType, output);
					rs = "true";
					this.addInitData("printinfo", result);

				} catch (Exception e) {
					e.printStackTrace();
					if(output){
						throw BfpException.get(e);
					}
				}
				// With output=false, the result flag "true" or "false" is written straight to the
				// response in GBK.
				if(!output){
					try {
						this.getResponse().setCharacterEncoding("GBK");
						this.getResponse().getWriter().print(rs);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		
	/**
	 * Applies the same current-page rule as exportToExcel, without the currentPageForce option,
	 * and restores only the pager. The rows are read from the "queryList" context entry, not from
	 * a grid dataKey. The result map holds the creator (the staff name when a staff record exists,
	 * else the user name), the creation date as yyyy/MM/dd, the sheet name and the rows.
	 */
	protected Object getReportData() throws BfpException {
		String settings = SystemParametersUtil.getInstance().getValue("exportCurrentPage");
    	boolean isCurrentPage = false;
    	if(!StringUtils.isEmpty(settings)){
    		isCurrentPage = Arrays.asList(settings.split(",")).contains(this.getMActivity().getCode());
    	}
    	boolean all = "all".equals(getParameter("exportPage"));
    	boolean currentPage = "currentPage".equals(getParameter("exportPage"));
		List datas = null;
		if(!isCurrentPage || (all && !currentPage)){//导出全部
			Page page = this.getPager();
			int cp = page.getCurrentPage();
			int ps = page.getPageSize();
			try{
				page.setCurrentPage(0);
				page.setPageSize(Integer.MAX_VALUE);
				page.autoCalculate();
				queryData();//查询全部数据
	    	}finally{
	    		page.setCurrentPage(cp);
	    		page.setPageSize(ps);
	    		page.autoCalculate();
	    	}
		}
		List rs = (List)getBfpActivityContext().get("queryList");
		Map data = new HashMap();
		Date createTime = new Date(System.currentTimeMillis());
		data.put("creator", getUser().getStaff()!=null?getUser().getStaff().getName():getUser().getName());
		data.put("createTime", new SimpleDateFormat("yyyy/MM/dd").format(createTime));
		data.put("sheetName", "业态");
		List rows = new ArrayList();
		// If a cached row is not a Map, the exception is printed and the data goes back without a
		// "rows" entry.
		try{
			if(rs != null){
				Map row;
				for (int i = 0; i < rs.size(); i++) {
					row = (Map) rs.get(i);
					// Each row is copied so that report rendering cannot change the cached query
					// rows.
					row = new HashMap(row);
					rows.add(row);
				}
			}
			data.put("rows", rows);
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return data;
	}
}
