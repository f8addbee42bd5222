/*
 * Backs the room maintenance screen. It seeds new rooms with default statuses, fills the building
 * and property-type choice lists on load and enforces sale-project rules on save. It also answers
 * several UI requests by putting a result under "returnValue" in the init data. Lookups are built
 * as SQL text, with each embedded value passed through escapeSql, and run either through the
 * control service "findBySQL" or directly on the bfpDao bean. checkSign depends on checkAuth, and
 * initialData depends on filterBuilding, which reads the project and building already set on the
 * loaded room.
 */
package org.evlaren.projectmanagement.crm.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;

public class A_RoomMain extends RoomSuperMain implements IA_RoomMain {

	public String getDetailProperty() {
		return "roomInstrumentLine,changeLogLine,roomLockLine";
	}

	/**
	 * Starts from the base value object and presets the status, unit, layer and level fields to
	 * fixed defaults, with sale enabled. When the new room already has a project, that project's
	 * tenantry and tenement flags are exposed as whetherRent and whetherProperty init data.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomVO room = (RoomVO)super.createNewValueObject();
		room.setRoomStatus((short)1);
		room.setRentStatus((short)1);
		room.setPropertyStatus((short)1);
		room.setAreaStatus((short)3);
		room.setUnitNo(1);
		room.setUnitCode("1");
		room.setLayerCode("1");
		room.setLayerNo(1);
		room.setLevelNo(1);
		room.setWhetherSale(true);
		if(room.getProject() != null){
			ProjectVO project = (ProjectVO)room.getProject();
			this.addInitData("whetherRent", project.isTenantry());
			this.addInitData("whetherProperty", project.isTenement());
		}
		return room;
	}

	@Override
	public void initialData() throws BfpException {
		// The base load must run first so that getValueObject returns the loaded room before
		// filterBuilding reads its project and building.
		super.initialData();
		RoomVO room = (RoomVO)this.getValueObject();
		filterBuilding(room);
	}

	/**
	 * Hides the three adjust/trade record actions and moves every pinControlModel action to the
	 * head of the list, keeping their relative order, before the base class groups them. For
	 * example, [save, pinControlModel, delete] becomes [pinControlModel, save, delete].
	 */
	@Override
	protected List getActionListGroup(List actionList, MUI mui, String property) {
		List list = new ArrayList();
		for (int i = 0; i < actionList.size(); i++) {
			MActivityAction mAction = (MActivityAction)actionList.get(i);
			MAction action = mAction.getMAction();
			if (action.getCode().equals("viewAdjustRecord") || action.getCode().equals("viewAdjustInfo") || action.getCode().equals("viewTradRecord")) {
				mAction.setHide(true);
			}
			if("pinControlModel".equals(action.getCode())){
				list.add(mAction);
			}
		}
		// Removing and then inserting at index 0 is what performs the move; the caller's list
		// itself is modified.
		actionList.removeAll(list);
		actionList.addAll(0, list);
		return super.getActionListGroup(actionList, mui, property);
	} 
	
	/**
	 * 过滤相关楼号信息
	 */
	private void filterBuilding(RoomVO vo) throws BfpException {
		// Publishes choice lists as key/value Node entries. "building" holds all buildings of the
		// room's project. "propertyType" is filled only when oprStatus is 1 and the building has a
		// property type: a leaf type is listed alone and also assigned to the room; otherwise
		// every leaf type whose struId starts with the building type's struId is listed. Each
		// findBySQL row is a list read as [oid, name].
		if (vo == null) {
			return;
		}
		if(vo.getProject() != null){
			List rs = new ArrayList();
			String sql = new StringBuilder()
			.append(" select foid oid,fname name from Tbuilding where fproject='" + escapeSql(vo.getProject().getOid()) + "' ")
			.toString();
			List pros = (List)InvokeCtrlService("findBySQL", sql, String.class);	
			if(pros != null && !pros.isEmpty()){
				for(int i = 0;i < pros.size();i++){
					List pro =(List)pros.get(i);
					if (pros != null && !pros.isEmpty()) {
						String oid = (String) pro.get(0);
						String name = (String) pro.get(1);
						Node node = new Node();
						node.setKey(oid);
						node.setValue(name);
						rs.add(node);
					}	
				}
				// "building" is added only when the query returns rows, so a project without
				// buildings leaves the key unset rather than empty.
				this.addInitData("building", rs);
			}			
		}
		if(vo.getOprStatus() == 1 && vo.getBuilding() != null && vo.getBuilding().getPropertyType() != null){
			PropertyTypeVO property = vo.getBuilding().getPropertyType();
			List rs = new ArrayList();
			if(property.isLeaf()){
				vo.setPropertyType(property);
				Node node = new Node();
				node.setKey(property.getOid());
				node.setValue(property.getName());
				rs.add(node);
				this.addInitData("propertyType", rs);
				return;
			}
			String struid = property.getStruId();
			// The LIKE prefix match means a struId of "A1" picks up "A1" itself and deeper codes
			// such as "A1B2", limited to leaf types.
			if(!StringUtils.isEmpty(struid)){
				String sql = new StringBuilder()
				.append(" select foid oid,fname name from tpropertyType where fstruId like '" + escapeSql(struid) + "%' and fleaf=1 ")
			    .toString();
				List pros = (List)InvokeCtrlService("findBySQL", sql, String.class);	
				if(pros != null && !pros.isEmpty()){
					for(int i = 0;i < pros.size();i++){
						List pro =(List)pros.get(i);
						if (pros != null && !pros.isEmpty()) {
							String oid = (String) pro.get(0);
							String name = (String) pro.get(1);
							Node node = new Node();
							node.setKey(oid);
							node.setValue(name);
							rs.add(node);
						}	
					}	
				}		
			}
			// Unlike "building", "propertyType" is always added here, as an empty list when struId
			// is empty or nothing matches.
			this.addInitData("propertyType", rs);
			return;
		}
	} 
	
	public void setPropertyByBuilding() {
		// UI event handler: copies the building's property type onto the room and returns its oid,
		// or the string "false" when there is no building or no type.
		this.setUiEvent(true);
		RoomVO vo = (RoomVO) this.getValueObject();
		if(vo.getBuilding() != null && vo.getBuilding().getPropertyType() != null){
			vo.setPropertyType(vo.getBuilding().getPropertyType());
			this.addInitData("returnValue", vo.getBuilding().getPropertyType().getOid());
		}else{
			this.addInitData("returnValue", "false");
		}
	}
	
	/**
	 * 判断报价是够维护完成
	 * @throws BfpException
	 */
	public void whetherFinishQuotation() throws BfpException {
		// Returns "" unless oprStatus is 2, status is 3 and company, project and oid are all set.
		// In that case it returns "false" only when the room has no price table oid and no price
		// manager line for this project and room whose parent status is 2 or 3; otherwise it
		// returns "true".
		this.setUiEvent(true);
		String result = "";
		RoomVO vo = (RoomVO) this.getValueObject();
		if(vo != null && vo.getOprStatus() == 2 && vo.getStatus() == 3 && vo.getCompany() != null && vo.getProject() != null && vo.getOid() != null && !"".equals(vo.getOid())){
			String sql = new StringBuilder()
			.append(" select line.foid from TROOMPRICEMANAGERLINE line left join TROOMPRICEMANAGER parent on parent.fOid = line.fParent ")
			.append(" where parent.FPROJECT = '").append(escapeSql(vo.getProject().getOid())).append("' and line.FROOM = '").append(escapeSql(vo.getOid())).append("' and parent.fstatus in (2,3) ")
			.toString();
			List lis = (List)InvokeCtrlService("findBySQL", sql, String.class);
			if(StringUtils.isEmpty(vo.getPriceTableOid()) && lis.isEmpty()){
				result = "false";
			}else{
				result = "true";
			}
		}
		this.addInitData("returnValue",result);		
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// Only rooms with a project are checked: a non-marketing project is rejected, and in a
		// marketing project the sale flag must be set. The area and level copies below run on
		// every save before the base save.
		RoomVO vo = (RoomVO)bfpValueObject;
		if(vo.getProject() != null){
			ProjectVO project = (ProjectVO)vo.getProject();
			if(!project.isMarketing()){
				throw new BizException(project.getName() + "项目不是销售项目，请核实！");
			}else{
				if(!vo.isWhetherSale()){
					throw new BizException("销售房屋数据添加时，销售必须勾选，请核实！");
				}
			}
		}
		vo.setPropertyArea(vo.getBuildArea());
		vo.setRentArea(vo.getBuildArea());
		// levelCode is the decimal text of levelNo; for example, levelNo 12 gives "12".
		vo.setLevelCode(vo.getLevelNo() + "");
		return super.save(bfpValueObject);
	}	

	@Override
	public Map<String, String[]> getExcelIncludeMap() {
		// Columns allowed for Excel exchange under the key "Room", in this order.
		String[] include = new String[] { "company", "project", "building", "propertyType",
				"unitNo", "unitCode", "layerNo", "layerCode", "levelNo", "code", "buildArea", "innerArea", 
				"areaStatus", "roomModel", "orientation", "sight", "fitmentStandard", "roomStatus"};
		Map map = new HashMap();
		map.put("Room", include);
		return map;
	}

	@Override
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}
	
	//解销控房源
	public void unLockRoomByOid() throws BfpException {
		// Passes roomOid to the control service's unLockRoomByOid. returnValue is set to "true"
		// only after that call returns, so a thrown exception leaves it unset.
		this.setUiEvent(true);
		String result = "false";
		String roomOid = this.getParameter("roomOid");
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam(roomOid, String.class));
		InvokeCtrlService("unLockRoomByOid", splist);
		result = "true";
		this.addInitData("returnValue", result);
	}
	
	/**
	 * Replies "true" when the room may proceed, or a message text otherwise. The permission
	 * message is returned when checkAuth fails. A block message is returned when tag "1" finds a
	 * subscription, or tag "2" finds a sale contract, for the room with a status other than 7. Any
	 * other tag checks permission only.
	 */
	public void checkSign() throws BfpException {
		this.setUiEvent(true);
		String result = "true";
		String roomOid = this.getParameter("roomOid");
		
		//判断房源的销售权限
		String pro = this.getParameter("project");
		boolean hasAuth = checkAuth(roomOid,pro);
		if(!hasAuth){
			this.addInitData("returnValue", "您无此房屋数据权限！");
			return;			
		}
		String tag = this.getParameter("tag");
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",this.getLoginNo());
		if("1".equals(tag)){
			String sql = "select count(*) from tsubscribev where froom='"+escapeSql(roomOid) + "' and fstatus<>7";
			List list = bfpDao.findBySQL(sql);
	        // count(*) yields one row whose first column is read as an Integer; only a positive
	        // count changes the result.
	        if (list.size() > 0) {
	           List list2 = (List) list.get(0);
	           int tmp = ((Integer) list2.get(0)).intValue();
	           if (tmp > 0) {
		          result = "该房屋有认购记录，不可认购！";
	           }
	        }    
		}
		if("2".equals(tag)){
			String sql = "select count(*) from tsalecontract where froom='"+escapeSql(roomOid) + "' and fstatus<>7";
			List listHT = bfpDao.findBySQL(sql);
	        if (listHT.size() > 0) {
	           List list2 = (List) listHT.get(0);
	           int tmp = ((Integer) list2.get(0)).intValue();
	           if (tmp > 0) {
		          result = "该房屋有签约记录，不可转签约！";
	           }
	        }
		}
		this.addInitData("returnValue", result);
	}

	/**
	 * 判断当前用户对房源是否有销售数据权限
	 */
	public boolean checkAuth(String roomOid,String pro) throws BfpException{
		// Reads the current user's staff, sale group and group data-auth flag from the first sale
		// group membership row for the project or for groups with no project. With auth 1 it
		// counts the room's status-3 subscriptions credited to that sale group; otherwise it
		// counts those credited to the staff member. Returns false only when that count is 0. A
		// user with no membership row, or a count query with no rows, yields true.
		String userOid = this.getUser().getOid();
		BfpDao bfpDao = (BfpDao)BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this.getLoginNo());
		String sql  = "SELECT FPROJECTSTAFF staff,FgroupDataAuth auth ,saleg.foid saleGroup from TSALEGROUP saleg,TSALEGROUPMEMBERLINE mx,TSYSCORESTAFF staff ,TUSER yh where mx.FPROJECTSTAFF=staff.toid and saleg.foid=mx.FPARENT  and (saleg.fproject ='"+escapeSql(pro)+"' or saleg.FPROJECT is NULL)"
				+" and yh.fstaff=staff.toid and  yh.foid='"+escapeSql(userOid)+"' ";
		List res = bfpDao.findBySQL(sql, true);
		if(res != null && res.size()>0){
			Map m = (Map)res.get(0);
			String staffOid = (String)m.get("staff");
			String saleGoid = (String)m.get("saleGroup");
			int auth =  (Integer)m.get("auth");
			//自己区域
			if(auth == 1){
				sql = "select count(*) cnt from tsubscribev sub,TSUBSCRIBESALESLINE mx ,troom r  where sub.froom=r.foid and r.foid='"+escapeSql(roomOid)+"' and mx.fparent=sub.foid and sub.fstatus=3"
						+" and mx.FsaleGroup='"+escapeSql(saleGoid)+"'" ;
				
			}else{
				sql = "select count(*) cnt from tsubscribev sub,TSUBSCRIBESALESLINE mx ,troom r  where sub.froom=r.foid and r.foid='"+escapeSql(roomOid)+"' and mx.fparent=sub.foid and sub.fstatus=3"
						+" and mx.fsale='"+escapeSql(staffOid)+"'" ;  //0自己的客户
			}
			List res2 = bfpDao.findBySQL(sql, true);
			if(res2 != null && res2.size()>0){
				Map map = (Map)res2.get(0);
				int cnt =  (Integer)map.get("cnt");
				if(cnt == 0){
					return false;
				}
			}
	
		}	
		return true;
	}

	//转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
		// O'Neil becomes O''Neil.
		return value == null ? null : value.replace("'", "''");
	}

	@Override
	public void exportTemplateFile() throws BfpException {
		// Only grid "true" returns the fixed room template name; any other value, including an
		// absent one, uses the base export.
		String grid = this.getParameter("grid");
		if("true".equals(grid)){
			this.addInitData("exportFilePath", "RoomImportTemplate.xlsx");
		}else{
			super.exportTemplateFile();
		}
	}

}
