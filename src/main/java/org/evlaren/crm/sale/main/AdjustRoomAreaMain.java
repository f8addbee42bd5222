/*
 * Handles area adjustment vouchers: each voucher holds lines that pair a room with its old and
 * adjusted build and inner areas. Action codes are routed to result pages, and line rows are added
 * from rooms picked in a prompt that is limited to the voucher's project. The list views derive an
 * area compensation status for each voucher from its line rows by SQL. Edits are checked against
 * price audit and compensation records, and lines go to and from Excel. Methods share the current
 * voucher through getValueObject, the init data keys "oprValueObject" and "returnValue", and the
 * activity context.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.opensymphony.util.BeanUtils;
import com.opensymphony.webwork.ServletActionContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONObject;

import org.apache.commons.lang.StringUtils;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.AdjustTypeVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AdjustRoomAreaLineVO;
import org.evlaren.crm.sale.vo.AdjustRoomAreaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryData;
import org.evlaren.metadata.query.core.MQueryDataParam;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.transfer.util.TransferDataUtils;
import org.evlaren.web.main.BfpQueryMain;
import org.evlaren.web.main.IBfpQueryMain;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.Page;

public class AdjustRoomAreaMain extends PHdVoucherMain implements
		IAdjustRoomAreaMain {

	/**
	 * Names the voucher collection property that holds the line rows; the edit variant below
	 * returns the same name.
	 */
	public String getDetailProperty() {
		return "adjustRoomAreaLine";
	}
	
	@Override
	public String getEditDetailProperty(){
		return "adjustRoomAreaLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		// Maps action codes to result names. For initialDetail the property parameter is appended,
		// so a property of "adjustRoomAreaLine" yields "mntDetailInitialadjustRoomAreaLine". The
		// company, project and line save actions all return to the input page.
		if(action.getCode().equals("initialDetail")){
			return "mntDetailInitial"+getParameter("property");
		}else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else if (action.getCode().equals("changeCompany")) {
			return "mntInput";
		} else if (action.getCode().equals("changeProject")) {
			return "mntInput";
		} else if (action.getCode().equals("saveAdujstRoomAreaLine")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	@Override
	protected List getBaseActions(MUI mui, String property) {
		// Without a UI the four header actions are offered. On the line grid only create and
		// remove are offered, so lines cannot be modified or viewed one by one; any other property
		// falls back to the base list.
		if (mui == null) {
			return CollectionUtils.list("create", "modify", "remove",
					"view");
		} else {
			if ("adjustRoomAreaLine".equals(property)) {
				return CollectionUtils.list("adjustRoomAreaLine_create",
						"adjustRoomAreaLine_remove");
			}
		}
		return super.getBaseActions(mui, property);

	}

	@Override
	public void execAction(MAction action) throws BfpException {
		// Only showInformation is dispatched here, so the line building fix-up below runs; every
		// other code goes to the base class.
		if (action.getCode().equals("showInformation")) {
			showInformation();
		} else {
			super.execAction(action);
		}
	}

	@Override
	protected List getTableTitle(MQueryScheme queryScheme) throws BfpException {
		List tt = super.getTableTitle(queryScheme);

		TableTitle tableTitle = new TableTitle();
		tableTitle.setDisplay("面积补差状态");
		tableTitle.setName("addInfo.areaCompensationStatus");
		tableTitle.setWidth(100);

		// Inserts the compensation status column at position 5 and shifts later columns right. The
		// base list needs at least five titles, or add throws IndexOutOfBoundsException.
		tt.add(5, tableTitle);

		return tt;
	}

	@Override
	protected List getProjectInitDataKey() {
		// The two arrays line up by index: the first holds the init data key names and the second
		// the value object code for each key.
		List result = new ArrayList();
		result.add(new String[] { "adjustType" });
		result.add(new String[] { (new AdjustTypeVO())
				.getMClassValueObjectCode() });
		return result;
	}

	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO) getValueObject();
		String adjustTypeOid = null;

		// The model's adjustType list is cleared in place before refilling, so a project change
		// does not leave options from the previous company or project.
		List adjustTypeList = (List) findValue("model.adjustType");
		if (adjustTypeList == null) {
			adjustTypeList = new ArrayList();
		}
		adjustTypeList.clear();
		String companyOid = "";
		String projectOid = "";
		if (vo != null) {
			companyOid = (vo.getCompany() != null) ? vo.getCompany().getOid()
					: "";
			projectOid = (vo.getProject() != null) ? vo.getProject().getOid()
					: "";
			adjustTypeOid = vo.getAdjustType() != null ? vo.getAdjustType()
					.getOid() : null;
		}
		// Single quotes in the oids are doubled before they are put into the literal, so an oid
		// such as O'x becomes O''x. Only adjust types with fstatus 3 for the voucher's company and
		// project are listed.
		String sql = "select vo.foid as oid,vo.fName as name from TAdjustType vo"
				+ " where vo.fstatus = 3 and vo.fCompanyOid = '"
				+ StringUtils.replace(companyOid, "'", "''")
				+ "' and vo.fProject = '" + StringUtils.replace(projectOid, "'", "''") + "'";
		List list = findBySQLMap(sql);
		// With no matching types the option list stays empty and the voucher keeps whatever adjust
		// type it had.
		if ((list == null) || list.isEmpty()) {
			return;
		}
		for (Iterator it = list.iterator(); it.hasNext();) {
			Map map = (Map) it.next();
			Node node = new Node();
			node.setKey(map.get("oid") != null ? map.get("oid").toString() : "");
			node.setValue(map.get("name") != null ? map.get("name").toString()
					: "");
			adjustTypeList.add(node);
			// When the voucher has no adjust type yet, the first row returned becomes the default.
			// An existing choice is kept and is then reloaded by primary key below.
			if (adjustTypeOid == null) {
				adjustTypeOid = node.getKey();
			}
		}
		AdjustTypeVO adjustType = (AdjustTypeVO) findByPrimaryKey(
				"AdjustTypeVO", adjustTypeOid);
		vo.setAdjustType(adjustType);
	}
	
	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page) throws BfpException {
		// For each voucher only line rows whose status differs from "已补差" are fetched. Any such
		// row marks the voucher "未补差", and a voucher with no lines shows "已补差". Under SQL's <>
		// rule, lines with a NULL status are not returned and so do not count.
		if(dataList!= null && dataList.size()>0){
			for(Iterator it = dataList.iterator();it.hasNext();){
				AdjustRoomAreaVO vo = (AdjustRoomAreaVO)it.next();
				String sql = "select vo.fAreaCompensationStatus as areaCompensationStatus from TAdjustRoomAreaLine vo where vo.fParent = '"+StringUtils.replace(vo.getOid(), "'", "''")+"' and vo.fAreaCompensationStatus<>'已补差'";
				List list = findBySQLMap(sql);
				vo.setAddInfo("areaCompensationStatus",list.size()>0?"未补差":"已补差");
			}
		}
		return super.getJqGridJsonData(params, dataList, page);
	}
	
	
	
	/**
	 * Built on first use by getQueryMain and reused on later calls.
	 */
	BfpQueryMain queryMain = null;

	@Override
	public IBfpQueryMain getQueryMain() {
		if (queryMain == null) {

			queryMain = new BfpQueryMain() {
				@Override
				public List getQueryDataList(MQueryData mQueryData)
						throws BfpException {
					Set mdp = null;
					MQueryScheme ms = null;
					Set qdps = mQueryData.getMQueryDataParams();
					Map maps = new HashMap();
					Iterator it = qdps.iterator();
					while (it.hasNext()) {
						MQueryDataParam m = (MQueryDataParam) it.next();
						maps.put(m.getMQueryCondition().getOid(), m.getValue());
					}
					try {
						MQueryScheme m = mQueryData.getMQueryScheme();
						// The scheme is cloned and the parameters copied into a new set, and both
						// are then put back on mQueryData. The customWhere changes below are made
						// on the clone rather than the scheme passed in.
						ms = (MQueryScheme) m.clone();
						mdp = new HashSet(mQueryData.getMQueryDataParams());
					} catch (CloneNotSupportedException e) {
						e.printStackTrace();
					}
					Iterator iter = null;
					if (ms != null) {
						iter = ms.getMQueryConditionList() == null ? null : ms
								.getMQueryConditionList().iterator();
					}
					// A missing customWhere is treated as empty. The value is saved in the
					// activity context under customWhere_page and reapplied when no jqGridInitial_
					// marker exists for the current property parameter.
					String customWhere = ms.getValue("customWhere") == null ? ""
							: (String) ms.getValue("customWhere");
					this.getBfpActivityContext().put("customWhere_page",
							customWhere);
					ms.setValue("customWhere", customWhere);
					String property=  getParameter("property");
					if(this.getBfpActivityContext().get("jqGridInitial_"+property) == null){
						ms.setValue("customWhere", this.getBfpActivityContext().get("customWhere_page"));
					}
					mQueryData.setMQueryScheme(ms);
					mQueryData.setMQueryDataParams(mdp);
					List rs = super.getQueryDataList(mQueryData);
					if (rs != null && !rs.isEmpty()) {
						for (int i = 0; i < rs.size(); i++) {
							AdjustRoomAreaVO vo = (AdjustRoomAreaVO) rs.get(i);
							// Unlike the grid method above, this reads every line row of the
							// voucher, so a voucher with no lines gets an empty status instead of
							// "已补差".
							String sql = "select vo.fAreaCompensationStatus as areaCompensationStatus from TAdjustRoomAreaLine vo "
									+ " where vo.fParent = '"
									+ StringUtils.replace(vo.getOid(), "'", "''")
									+ "'";
							List list = findBySQLMap(sql);
							if (list != null && list.size() > 0) {
								// Every line status is checked in turn: any "未补差" line makes the
								// voucher "未补差", otherwise it is "已补差". Empty statuses are
								// skipped, and a voucher with no lines gets an empty status.
								for (int t = 0; t < list.size(); t++) {
									Map map = (Map) list.get(t);
									String areaCompensationStatus = map
											.get("areaCompensationStatus") != null ? map
											.get("areaCompensationStatus")
											.toString()
											: "";
									if (!StringUtils
											.isNotEmpty(areaCompensationStatus)) {
										continue;
									} else {
										if ("未补差".equals(areaCompensationStatus)) {
											vo.setAddInfo("areaCompensationStatus",
													"未补差");
											break;
										} else {
											vo.setAddInfo("areaCompensationStatus",
													"已补差");
										}
									}
								}
							} else {
								vo.setAddInfo("areaCompensationStatus", "");
							}
						}

						return rs;
					} else {
						return rs;
					}
				}
			};
		}
		return queryMain;
	}
	
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO) getValueObject();
		String component = getParameter("component");
		// The component parameter must be present. For the selectRoom prompt the voucher must
		// already have a project. The HQL fragment keeps rooms in that project and drops any room
		// listed on a countermand voucher whose status is 2. The prompt reads the fragment from
		// the activity context.
		if (component.equals("selectRoom")) {
			String hql_p = " and RoomVO.building.project='"
					+ StringUtils.replace(vo.getProject().getOid(), "'", "''") + "' ";
			String hql_bu = " and RoomVO.oid not in (select SaleRoomCountermandLineVO.room.oid from SaleRoomCountermandLineVO SaleRoomCountermandLineVO where SaleRoomCountermandLineVO.parent in(select SaleRoomCountermandVO.oid from SaleRoomCountermandVO SaleRoomCountermandVO where SaleRoomCountermandVO.status = 2)) ";
			this.getBfpActivityContext().put("promptParamCustomWhere",
					hql_p + hql_bu);
		}else{
			super.setQeruySchemeParam();
		}
		// The client treats the string "true" in returnValue as completion for both branches.
		addInitData("returnValue", "true");
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Fills the handler, handler date and change date with the current user and time. The
		// department stays null when the user has no staff record.
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO) super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setGestorDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setGestorDept(this.getUser().getStaff()==null?null:this.getUser().getStaff().getDepartment());
		vo.setChangeDate(new java.sql.Date(System.currentTimeMillis()));
		// Registers the new voucher as the operation object and exposes it as init data so the
		// input page can bind to it.
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		return vo;
	}
	
	@Override
	public void modify() throws BfpException {
		super.modify();
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO) this.getValueObject();
		// Copies each line's building from its room so the building column matches the room. Lines
		// without a room are left as they are.
		if(vo != null){
			Collection col = vo.getAdjustRoomAreaLine();
			if(col != null){
				Iterator iters = col.iterator();
				while(iters.hasNext()){
					AdjustRoomAreaLineVO line = (AdjustRoomAreaLineVO)iters.next();
					if(line.getRoom()!=null){
						RoomVO room = line.getRoom();
						line.setBuilding(room.getBuilding());
					}
				}
			}
		}
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO) this.getValueObject();
		if(vo!=null){
			Collection col = vo.getAdjustRoomAreaLine();
			if(col != null){
				Iterator iters = col.iterator();
				while(iters.hasNext()){
					AdjustRoomAreaLineVO line = (AdjustRoomAreaLineVO)iters.next();
					if(line.getRoom()!=null){
						RoomVO room = line.getRoom();
						line.setBuilding(room.getBuilding());
					}
				}
			}
		}
		
		// hasInitData is checked before the addInitData call further down, so the line list and
		// line titles are put into the context only when "oprValueObject" was set earlier in the
		// request. The vo is assumed non-null here.
		if (hasInitData("oprValueObject")) {
			if (vo.getAdjustRoomAreaLine()!= null&& vo.getAdjustRoomAreaLine().size()>0) {
				List lineList = new ArrayList(vo.getAdjustRoomAreaLine());
				this.getBfpActivityContext().put("lineList", lineList);
			}
			this.getBfpActivityContext().put("lineTitle",this.getLineTitle());
		}
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		initEditUI();
	}
	
	
	/**
	 * Column order for the line table: the hidden oid comes first, then index, building, room, old
	 * areas, adjusted areas, compensation status and remark. The name values must match line
	 * property names.
	 */
	public List getLineTitle() {
		List tableTitleList = new ArrayList();
		TableTitle tableTitle = new TableTitle();
		tableTitle.setName("oid");
		tableTitle.setDisplay("hidden");
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("index");
		tableTitle.setDisplay("序号");
		tableTitle.setWidth(40);
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("building");
		tableTitle.setDisplay("楼座");
		tableTitle.setWidth(80);
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("room");
		tableTitle.setDisplay("房号");
		tableTitle.setWidth(100);
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("oldBuildArea");
		tableTitle.setDisplay("建筑面积");
		tableTitle.setWidth(80);
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("oldInnerArea");
		tableTitle.setDisplay("套内面积");
		tableTitle.setWidth(80);
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("newBuildArea");
		tableTitle.setDisplay("调整后建筑面积");
		tableTitle.setWidth(100);
		tableTitleList.add(tableTitle);

		tableTitle = new TableTitle();
		tableTitle.setName("newInnerArea");
		tableTitle.setDisplay("调整后套内面积");
		tableTitle.setWidth(100);
		tableTitleList.add(tableTitle);
		
		tableTitle = new TableTitle();
        tableTitle.setName("areaCompensationStatus");
        tableTitle.setDisplay("面积补差状态");
        tableTitle.setWidth(80);
        tableTitleList.add(tableTitle);
        
		tableTitle = new TableTitle();
		tableTitle.setName("remark");
		tableTitle.setDisplay("备注");
		tableTitle.setWidth(200);
		tableTitleList.add(tableTitle);
		return tableTitleList;
	}
	

	public void checkPriceAduit() throws BfpException{
		this.setUiEvent(true); 
		// An empty returnValue means the voucher may be edited or removed. Otherwise it holds the
		// message to show.
		String errMsg= "";
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO)getValueObject();
		if(vo != null && vo.getProject()!=null){
			ProjectSaleParameterVO psVo = SaleManagementUtils.getProjectSaleParameter(this, vo.getProject().getOid());
			//面积调整后是否更新单价
			//true:更新单价 false:不更新单价
			if(psVo.isAreaAdjustNewPrice()){
				String adjustRoomAreaOid = getParameter("adjustRoomAreaOid");
				String sql = "select fsrcvoucherOid from TROOMPRICEMANAGER where (fstatus = 2 or fstatus =3) and fsrcvoucherOid = '"+StringUtils.replace(adjustRoomAreaOid, "'", "''")+"'";
				List lst = findBySQL(sql);
				if(lst != null && lst.size()>0){
					errMsg = "本调整单生成的价格审核单已转为提交或有效状态不可进行操作,请核实!";
				}else{
					errMsg = "";
				}
			}
			
			//判断面积补差流水中是否已存在该面积调整单，如果存在则不可修改
			String sql = "select foid from TAreaCompensationLine where fareaAdjustLineOid = '"+StringUtils.replace(vo.getOid(), "'", "''")+"'";
			// This check runs last, so when both conditions hold, its message replaces the price
			// audit message.
			List list = findBySQL(sql);
			if(list!=null && list.size()>0){
				errMsg = "本单据的面积调整已经进行了面积补差，不可进行修改或删除操作,请核实!";
			}
		}
		addInitData("returnValue",errMsg);
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,
			Page page, String property, MActivity mActivity)
			throws BfpException {
		if("adjustRoomAreaLine".equals(property)){
			// Before rendering, the line grid is sorted by building code, unit, layer and level of
			// each room. Other grids are passed through unchanged.
			RoomVO.sort((List)dataList, 18, "room.building.code, room.unitNo, room.layerNo, room.levelNo");
		}
		return super.getJqGridJsonData(params, dataList, page, property, mActivity);
	}

	public void saveAdujstRoomAreaLine() throws BfpException{  
		setUiEvent(true); 
		// The submitted form is parsed into the current voucher first, so lines entered on the
		// page are kept before the picked rooms are added.
		parseModeal();
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO)this.getValueObject();
		if(vo!=null){
			Collection col = vo.getAdjustRoomAreaLine();
			if(col == null){
				col = new HashSet();
			}
			
			List<RoomVO> list_room = null;
			String oids = getParameter("oids");
			if(!"".equals(oids)&&oids!=null){
				if(oids.endsWith(",")){
					oids = oids.substring(0,oids.length()-1);
				}			
				// The oids parameter is a comma list that may end with a comma. For "a,b," the
				// trailing comma is cut, quotes are doubled, and commas become "','", which yields
				// in ('a','b').
				list_room = (List<RoomVO>)findByHQL(" from RoomVO where oid in ('"+oids.replace("'", "''").replaceAll(",", "','")+"')");
				// New lines continue the numbering: three existing lines give a start index of 4,
				// and none gives 1.
				int index = vo.getAdjustRoomAreaLine()!=null?(vo.getAdjustRoomAreaLine().size()>=1?vo.getAdjustRoomAreaLine().size()+1:1):1;
				if(list_room != null && !list_room.isEmpty()){
					for(RoomVO room:list_room){
						if(room!=null){
							ProjectVO roomProject = room.getProject()!=null?(ProjectVO)room.getProject():null;
							// Any picked room whose project differs from the voucher's project
							// aborts the whole save with an exception. Rooms without a project are
							// accepted.
							if(roomProject!=null&&!roomProject.getOid().equals(vo.getProject()!=null?vo.getProject().getOid():"")){
								throw new BfpException("选择的房屋项目和当前单据的项目不一致，请核实！");
							}
							// A room already on a line is skipped, so picking the same room twice
							// adds only one line.
							if(!Boolean.valueOf(whetherRoomRepeat(room,col))){
								AdjustRoomAreaLineVO line = (AdjustRoomAreaLineVO)createNewDetailValueObject();    
								line.setIndex(index);
								line.setRoom(room);
								line.setBuilding(room.getBuilding());   
								line.setOldBuildArea(room.getBuildArea());
								line.setOldInnerArea(room.getInnerArea());
								// The adjusted areas start equal to the room's current areas, so
								// the user edits only the figures that change.
								line.setNewBuildArea(room.getBuildArea());
								line.setNewInnerArea(room.getInnerArea());
								line.setParent(vo);
								col.add(line);
								index ++;
							}
						}
					}
				}
			}	
			
			// Setting the collection back is needed when the voucher had no line set, because a
			// new HashSet was used instead.
			vo.setAdjustRoomAreaLine(col);
		}
		
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		this.addInitData("returnValue", true);
	}
	
	/**
	 * Returns true when any line in col refers to the same room oid. A null room or a null col
	 * gives false. Lines without a room are skipped.
	 */
	public boolean whetherRoomRepeat(RoomVO room,Collection col) 
        throws BizException{
		boolean flag = false;
		if(room != null&&col!=null){
			Iterator iters = col.iterator();
			while(iters.hasNext()){
				AdjustRoomAreaLineVO qlvo = (AdjustRoomAreaLineVO)iters.next();
				if(qlvo.getRoom() != null && room.getOid().equals(qlvo.getRoom().getOid())){
					flag = true;
				}
			}
			return flag;
		}
		return flag;
	}
	
	@Override
	public void importDataFromExcel()
	{
		// After the base import, each line's building and old areas are refreshed from its room.
		// The adjusted areas keep the imported values, and lines without a room are left
		// untouched.
		super.importDataFromExcel();
		AdjustRoomAreaVO vo = (AdjustRoomAreaVO) getValueObject();

		if(vo != null){
			Collection col = vo.getAdjustRoomAreaLine();
			if(col == null){
				col = new HashSet();
			}
			for(Iterator it = col.iterator();it.hasNext();){
				AdjustRoomAreaLineVO line = (AdjustRoomAreaLineVO)it.next();
				RoomVO room = line.getRoom();
				if(room!=null){
					line.setBuilding(room.getBuilding());
					line.setOldBuildArea(room.getBuildArea());
					line.setOldInnerArea(room.getInnerArea());
				}
			}
			vo.setAdjustRoomAreaLine(col);
		}
	}
	@Override
	public void exportTemplateFile() throws BfpException
	{
		// When HDType is "true", a fixed line template file name is returned instead of the base
		// template.
		if("true".equals(this.getParameter("HDType"))){
			this.addInitData("exportFilePath", "AdjustRoomAreaLinetemplate.xls");
		}else{
			super.exportTemplateFile();
		}
	}
	
	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// Keyed by the line class code. The exporter reads this array as the include list for that
		// class.
		String[] except = new String[] { "index","building","room","oldBuildArea",
				"oldInnerArea","newBuildArea","newInnerArea","remark"};
		Map map = new HashMap();
			map.put("AdjustRoomAreaLine", except);
		return map;
	}
	
	public void exportToExcelAll(MClass mClass, Collection datas)
			throws BfpException{
		try {
			mClass.getName();
			List exportData = new ArrayList();
			String templateFilePath = BfpPropertiesConfig
					._sigleton("bfpweb").getConfigProperty(
							"bfp.transferFileHome");
			String realPath = ServletActionContext.getServletContext()
					.getRealPath("/");
			// The target is the transfer folder under the web root with a name built from class
			// code and login. Class AdjustRoomAreaLine with login u01 gives
			// AdjustRoomAreaLine_u01_data.xls, and an existing file of that name is reused.
			File excelFile = new File(realPath + templateFilePath + File.separator
					+ mClass.getCode() + "_" + getLoginNo() + "_data.xls");
			if (!excelFile.exists()) {
				excelFile.createNewFile();
			}
			// With no data the file is still written and its name returned, with no rows.
			if (datas == null || datas.size() <= 0)
				;
			else {
				String orderby = getParameter("orderby");
				if (!StringUtils.isEmpty(orderby)) {
					boolean desc = "true".equals(getParameter("desc")) ? true
							: false;
					// The data is copied into a new ArrayList before sorting, so the caller's
					// collection keeps its order. An orderby parameter sorts by that property,
					// descending only when desc is "true". Without one, detail classes are sorted
					// by index.
					datas = new ArrayList(datas);
					CollectionUtils.sort((List) datas, orderby, desc);
				} else {
					String className = mClass.getPackageName() + ".vo."
							+ mClass.getCode() + "VO";
					if (ClassUtils.checkClassExtends(className,
							"org.evlaren.core.vo.IDetailValueObject")) {
						orderby = "index";
						datas = new ArrayList(datas);
						CollectionUtils.sort((List) datas, orderby);
					}
				}
				for (Iterator it = datas.iterator(); it.hasNext();) {
					Object o = it.next();
					IBfpValueObject bfpValueObject = (IBfpValueObject) o;
					// Rows whose operation status is 3 are left out of the export.
					if (bfpValueObject.getOprStatus() == 3){
						continue;
					}
					Map data = new HashMap();
					for (Iterator it1 = mClass.getMPropertyList().iterator(); it1
							.hasNext();) {
						MProperty mProperty = (MProperty) it1.next();
						Object value = null;
						String propertyPath = mProperty.getCode();
						try {
							// The room column is written as the room's name rather than the
							// object. This cast assumes rows of this class are lines.
							if("room".equals(propertyPath)){
								AdjustRoomAreaLineVO vo = (AdjustRoomAreaLineVO)bfpValueObject;
								value = vo.getRoom()!=null?vo.getRoom().getName():"";
							}else{
								value = BeanUtils.getValue(bfpValueObject,
									propertyPath);
							}
						} catch (Exception e) {
							value = "";
						}
						if (value == null || "".equals(value)) {
							data.put(propertyPath, value);
							continue;
						}
						// Values of a property whose primitive type code is 8 are passed to the
						// exporter as File objects built from the value's text.
						if (mProperty != null
								&& mProperty.getMDataType() != null
								&& mProperty.getMDataType()
										.getMPrimitiveTypeCon() == 8) {
							data.put(propertyPath, new File(value.toString()));
							continue;
						}
						data.put(propertyPath, value);
					}
					exportData.add(data);
				}
			}
			Map ExceptMap = getExcelExceptMap();
			String[] except = ExceptMap == null ? null : (String[]) ExceptMap
					.get(mClass.getCode());
			Map includeMap = getExcelIncludeMap();
			String[] include = includeMap == null ? null
					: (String[]) includeMap.get(mClass.getCode());
			TransferDataUtils._singleton().exportToExcelAll(mClass, exportData,
					excelFile, include, except);
			// Only the file name is returned. The page resolves it against the transfer folder for
			// download.
			addInitData("exportFilePath", excelFile.getName());
		} catch (IOException e) {
			e.printStackTrace();
			// The IOException itself is passed on as the cause.
			throw new BfpException(e.getMessage(), e);
		}
}
	
}
