/*
 * Drives a voucher form that holds a set of buildings. It handles action dispatch, choosing and
 * removing buildings, and the list and grid views. New vouchers start with the current user's
 * staff, department and today's date. savePreSaleLine adds to the voucher's building set and
 * removeDetail rebuilds it, and each then registers the voucher as "oprValueObject", which
 * onExecute reads to publish sorted detail rows and their column titles. Query results and grid
 * data both get a per-row SQL lookup that joins the names of linked buildings into an addInfo
 * entry named "building".
 */
package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;
import org.evlaren.salemangement.resourcemanage.vo.BuildingValueVO;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

public class BuildingValueMain extends PHdVoucherMain {//作价入股

	@Override
	public String getExecActionResult(MAction action) {
		// Result names pick the next view; for "initialDetail" the request's "property" parameter
		// is appended, so property "X" gives "mntDetailInitialX".
		if (action.getCode().equals("initialDetail")) {
			return "mntDetailInitial"+getParameter("property");
		}else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}else if (action.getCode().equals("savePreSaleLine")) {//保存选中的楼座
			return "mntInput";
		}else if (action.getCode().equals("removeDetail")) {//删除楼座
			// setQeruySchemeParam sets this flag and removeDetail clears it, so the result here
			// depends on which of them ran last.
			if(isUiEvent()){
				return "eventResult";
			}else{
				return super.getExecActionResult(action);
			}
		}else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only modify and showInformation are handled here; every other code goes to the parent
		// dispatch.
		if (action.getCode().equals("modify")) {//修改
			modify();
		}else if (action.getCode().equals("showInformation")) {
			showInformation();
		}else {
			super.execAction(action);
		}

	}

	@Override
	public void onExecute(MAction action) throws BfpException {
		super.onExecute(action);
		// Detail rows are built only when the voucher was stored as "oprValueObject", which
		// createNewValueObject, removeDetail and savePreSaleLine each do; the "charges" flag is
		// set alongside.
		if(hasInitData("oprValueObject")){
			List preSaleLineList = getPreSaleLineList();
			addInitData("charges" , true);
			getBfpActivityContext().put("preSaleLineList",preSaleLineList);//楼座明细
			getBfpActivityContext().put("preSaleLineTitle",getPreSaleLineTitle()); 
		}
	}

	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		BuildingValueVO  vo = (BuildingValueVO) super.createNewValueObject();
		vo.setGestor(getUser().getStaff());//经办人
		// Built from the current millis, so the handling date is today.
		vo.setGestorDate(new Date(System.currentTimeMillis()));//经办日期
		vo.setGestorDept(getUser().getStaff().getDepartment());//经办人部门
		// The register date starts empty.
		vo.setRegisterDate(null);//登记日期	
		// Storing the new voucher as "oprValueObject" makes onExecute build the (empty) building
		// detail for the new form.
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		return vo;
	}
	
	/**
	 * @description:重载BuildingVO辅助过滤的条件参数
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		BuildingValueVO  vo = (BuildingValueVO)getValueObject();
		Set buildingSet = vo.getBuilding();
		// Builds a quoted, comma-separated oid list for SQL: oids A and B give "'A','B',", and the
		// substring drops the trailing comma to "'A','B'". A null or empty set leaves it empty, so
		// no exclusion clause is added.
		String buildId = "";
		if(buildingSet != null && buildingSet.size() > 0){
			Iterator it = buildingSet.iterator();
			while(it.hasNext()){
				BuildingVO  buildVO = (BuildingVO) it.next();
				buildId += "'"+buildVO.getOid()+"',";
			}
			buildId = buildId.substring(0,buildId.length() - 1);
		}
		String component =  getParameter("component");
		// For the building prompt, candidates are limited to the voucher's project and company
		// with status 3, excluding buildings already on the voucher; other components use the
		// parent's parameters.
		if(component.equals("selectBuilding")){
			String where = "";
			if(StringUtils.isNotEmpty(buildId)){
				where = " and BuildingVO.oid not in ("+buildId+")";
			}
			//只取本项目、本公司、状态为3且尚未选中的楼座
			getBfpActivityContext().put("promptParamCustomWhere", " and BuildingVO.project = '"+vo.getProject().getOid()+"' and BuildingVO.status=3 and BuildingVO.company.oid='"+vo.getCompany().getOid()+"'"+where);
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");

	}
	
	
	@Override
	public void removeDetail() throws BfpException {//楼座子表删除
		// Clearing the flag makes getExecActionResult hand this removal to the parent's result.
		setUiEvent(false);
		BuildingValueVO  vo = (BuildingValueVO)getValueObject();
		String oid = getParameter("oid");
		Set buildSet = vo.getBuilding();
		// A new set is built instead of removing in place; every building whose oid equals the
		// "oid" parameter is skipped, and an unmatched oid leaves the contents unchanged.
		Set newBuildSet = new HashSet();
		if(buildSet != null && buildSet.size() > 0){
			Iterator<BuildingVO> it = buildSet.iterator();
			while(it.hasNext()){
				BuildingVO buildingVo = it.next();
				if(buildingVo.getOid().equals(oid)){
					continue;
				}
				newBuildSet.add(buildingVo);
			}
		}
		vo.setBuilding(newBuildSet);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		addInitData("returnValue", "true");
	}
	
	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {//查询列表增加楼座列
		List tt = super.getTableTitle(queryScheme); 
		TableTitle tableTitle = new TableTitle();			
		tableTitle.setDisplay("楼座");
		tableTitle.setName("addInfo.building");
		tableTitle.setWidth(300);
		// Inserting at position 5 makes the building column the sixth; the parent's title list
		// must already hold at least five entries or add throws IndexOutOfBoundsException.
		tt.add(5,tableTitle);
		return tt;
	}
	/**
	 * Created on first use and then reused by later calls on this instance.
	 */
	BfpQueryMain queryMain = null;
	@Override
	public IBfpQueryMain getQueryMain() {//根据参数重置返回数据
		if(queryMain == null){
			queryMain = new BfpQueryMain(){
				@Override
				public List getQueryDataList(MQueryData mQueryData) throws BfpException {				
					MQueryScheme ms = null;
					Set qdps = mQueryData.getMQueryDataParams() ;
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while(it.hasNext()){
						MQueryDataParam m = (MQueryDataParam)it.next();
						maps.put(m.getMQueryCondition().getOid(),m.getValue());
					}
					Set mdp = null;
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the param set copied so the customWhere changes
						// below land on the copies placed on mQueryData, not on the original
						// scheme object. If cloning fails the trace is printed and ms stays null.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					}catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter = null;
					if(ms != null){
						iter = ms.getMQueryConditionList() == null ? null
								: ms.getMQueryConditionList().iterator();	
					}
					// A missing customWhere becomes an empty string, which is saved in the context
					// as "customWhere_page" and written back to the scheme.
					String customWhere = ms.getValue("customWhere") == null?"":(String)ms.getValue("customWhere");//没有自定义where条件时取空串
					getBfpActivityContext().put("customWhere_page",customWhere); 
					ms.setValue("customWhere", customWhere);
					String property = getParameter("property");
					// With no "jqGridInitial_" entry for the request's property, customWhere is
					// re-read from "customWhere_page", which at this point holds the value stored
					// just above.
					if(getBfpActivityContext().get("jqGridInitial_"+property) == null){
						ms.setValue("customWhere", getBfpActivityContext().get("customWhere_page"));//非jqGrid初始化时取页面保存的自定义where条件
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					List rs = super.getQueryDataList(mQueryData);
					if(rs == null || rs.isEmpty()){
						return rs;
					}
					// For each result row, names of buildings linked through the T<class
					// code>BuildingRel table are fetched and joined with commas: names "A1" and
					// "B2" give "A1,B2", a null name adds an empty entry, and a row with no links
					// gets "".
					int i = 0;
					while(i < rs.size()){
						BuildingValueVO vo = (BuildingValueVO)rs.get(i);
						String buildingName = "";
						String sql = "select building.fName as buildingName from T"+vo.getMClassCode() +"BuildingRel saleRel,TBUILDING building "+
			   			             "where saleRel.fBuildingOid = building.fOid and saleRel.f"+vo.getMClassCode()+"Oid = '"+vo.getOid()+"'";
						List list = findBySQL(sql);
						if(list != null && list.size() > 0){
							Iterator i1 = list.iterator();
							while(i1.hasNext()){
								List newList = (List) i1.next();
								String bName = newList.get(0) != null ? newList.get(0).toString() : "";
								buildingName += bName+",";
							}
						}
						vo.setAddInfo("building", buildingName != "" ? buildingName.subSequence(0, buildingName.length() - 1) : "");
						i++;
					}
					return rs;					
				}
			};
		}
		return queryMain;
	}
	
	/**
	 * @description:加入楼座属性
	 */
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params,Collection dataList,Page page) throws BfpException {
		// Null or empty data goes straight to the parent without the lookup.
		if(dataList == null || dataList.size() <= 0){
			return super.getJqGridJsonData(params, dataList, page);
		}
		Iterator it = dataList.iterator();
		while(it.hasNext()){
			BuildingValueVO vo = (BuildingValueVO)it.next();
			String buildingName = "";
			// Same name lookup as the query main, applied to each grid row before the parent
			// builds the JSON.
			String sql = "select building.fName as buildingName from T"+vo.getMClassCode() +"BuildingRel saleRel,TBUILDING building "+
			             "where saleRel.fBuildingOid = building.fOid and saleRel.f"+vo.getMClassCode()+"Oid = '"+vo.getOid()+"'";
			List list = findBySQL(sql);
			if(list != null && list.size() > 0){
				Iterator i = list.iterator();
				while(i.hasNext()){
					List newList = (List) i.next();
					String bName = newList.get(0) != null ? newList.get(0).toString() : "";
					buildingName += bName+",";
				}
			}
			vo.setAddInfo("building", buildingName != "" ? buildingName.subSequence(0, buildingName.length() - 1) : "");
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	/**
	 * @description:设置楼座明细标题
	 */
	public List getPreSaleLineTitle(){
		// Titles match the keys of getPreSaleLineList rows; oid is a hidden column and
		// buildingCode has width 0. Rows also carry joinDate, which has no title here.
		List tableTitleList = new ArrayList();
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("oid");
		tableTitle.setDisplay("hidden");
		tableTitleList.add(tableTitle);		
		
		tableTitle = new TableTitle();
		tableTitle.setName("index");
		tableTitle.setDisplay("序号");
		tableTitle.setWidth(40);
		tableTitle.setAlign("right");
		tableTitleList.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("buildingCode");
		tableTitle.setDisplay("楼座编码");
		tableTitle.setWidth(0);
		tableTitleList.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("buildingName");
		tableTitle.setDisplay("楼座名称");
		tableTitle.setWidth(200);
		tableTitleList.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("propertyType");
		tableTitle.setDisplay("业态");
		tableTitle.setWidth(100);
		tableTitleList.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("buildingArea");
		tableTitle.setDisplay("建筑面积");
		tableTitle.setFormat("###,###.000");
		tableTitle.setWidth(150);
		tableTitleList.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("roomQuantity");
		tableTitle.setDisplay("房屋套数");
		tableTitle.setWidth(100);
		tableTitle.setFormat("###,###");
		tableTitleList.add(tableTitle);
		
		tableTitle = new TableTitle();
		tableTitle.setName("startDate");
		tableTitle.setDisplay("开工日期");
		tableTitle.setWidth(120);
		tableTitleList.add(tableTitle);
		
		return tableTitleList;		
	}
	
	/**
	 * @description:返回楼座详细
	 */
	public JSONArray  getPreSaleLineList() throws BfpException{
		JSONArray  rows = new JSONArray();
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		BuildingValueVO vo = (BuildingValueVO) getValueObject();
		// With no buildings the empty array is returned and no service call is made.
		if(vo.getBuilding() == null || vo.getBuilding().size() <= 0){
			return rows;
		}
		List  buildingSet = new ArrayList(vo.getBuilding());
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(buildingSet, List.class));
		// The buildings are re-fetched through the "findRecordsByBP" control service, and the
		// returned list replaces the copy before it is sorted by code.
		buildingSet = (List) InvokeCtrlService("findRecordsByBP", splist);
		Collections.sort(buildingSet, new Comparator<BuildingVO>(){
			@Override
			public int compare(BuildingVO o1, BuildingVO o2) {
				return o1.getCode().compareTo(o2.getCode());
			}	
		});
		
		if(buildingSet != null && buildingSet.size() > 0){
			Iterator<BuildingVO> it = buildingSet.iterator();
			// The index is the 1-based order after sorting; a null property type or date becomes
			// "", and dates are formatted yyyy-MM-dd.
			int index = 1;
			while(it.hasNext()){
				BuildingVO buildingVo = it.next();
				JSONObject item = new JSONObject();
				item.put("oid",buildingVo.getOid());
				item.put("index",index);
				item.put("buildingCode",buildingVo.getCode().toString());
				item.put("buildingName",buildingVo.getName());
				item.put("propertyType", buildingVo.getPropertyType() != null ? buildingVo.getPropertyType().getName() : "");
				item.put("buildingArea",buildingVo.getBuildingArea());
				item.put("roomQuantity",buildingVo.getRoomQuantity());
				item.put("startDate",buildingVo.getStartDate() != null ? format.format(buildingVo.getStartDate()) : "");
				item.put("joinDate",buildingVo.getJoinDate() != null ? format.format(buildingVo.getJoinDate()) : "");
				rows.add(item);
				index++;
			}
			return rows;
		}else{
			return rows;
		}
	}
	
	//  保存筛选楼座
	public void savePreSaleLine() throws BfpException {
		
		// parseModeal runs before the voucher is read.
		parseModeal();
		BuildingValueVO vo = (BuildingValueVO)getValueObject();
		String selOids = getParameter("selOids");
		// Starts from the voucher's existing buildings, or a new set when there are none.
		Set buildingSet = vo.getBuilding() != null && vo.getBuilding().size() > 0 ? vo.getBuilding() : new HashSet();
		
		// Everything below runs only for a non-blank selOids; blank input stores nothing and does
		// not refresh the edit UI.
		if (selOids!=null &&!"".equals(selOids.trim())) {
			String oidList[] = selOids.split(",");
			for (int i = 0; i < oidList.length; i++) {
				// buildingList is created empty on each pass, so the scan ends with n equal to its
				// size 0 and each oid is loaded by primary key and added when found.
				List buildingList = new ArrayList();
				if (buildingList != null) {
					Iterator<BuildingVO> it = buildingList.iterator();
					int n = 0;
					while (it.hasNext()) {
						BuildingVO buildingVo = it.next();
						if(buildingVo.getOid().equals(oidList[i])){
							break;
						}
						n++;
					}					
					if(n==buildingList.size()){
						BuildingVO buildingVo = (BuildingVO) findByPrimaryKey("BuildingVO",
								 oidList[i]);
						if(buildingVo !=null){
							buildingSet.add(buildingVo);
						}
					}		
				} else {
					BuildingVO buildingVo = (BuildingVO) findByPrimaryKey("BuildingVO",
							oidList[i]);
					if(buildingVo !=null){
						buildingSet.add(buildingVo);
					}
				}
	
		}
		
		// The merged set is stored, and the voucher is registered again so onExecute rebuilds the
		// detail rows.
		vo.setBuilding(buildingSet);
		enrollOprValueObject(vo); 
		addInitData("oprValueObject",vo);
		initEditUI();	
}
	}

}
