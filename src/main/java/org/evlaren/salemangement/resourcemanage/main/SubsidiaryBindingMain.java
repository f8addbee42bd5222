/*
 * Binds subsidiary rooms to a main room, where the main room is the RoomVO from getValueObject().
 * Bindings are made through the edit page or an Excel import, listed in a jqGrid and removed
 * again. New AttachingRoomLineVO lines are created with status 3 and sent to the control service
 * "updateAttachingRoomStatus" with flag 1, and removeDetail sends an existing line with flag 3.
 * The grid's columns come from the AttachingRoomLineListTitles.json file, and its rows come from
 * SQL in getAttachingRoomLineList, which getJqGridJsonData puts in place of the default rows.
 * Results go back to the page as init data under keys such as returnValue, errLog and
 * oprValueObject.
 */
package org.evlaren.salemangement.resourcemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.businessandpropertyman.constant.RoomAreaStatusCon;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.projectmanagement.constant.RoomBindStatusCon;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.AttachingRoomLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomModelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.TableTitle;
import org.evlaren.web.utils.Page;

/**
 * 描述：房屋（车位、楼层）附属绑定
 * 
 */
public class SubsidiaryBindingMain extends PHdVoucherMain implements
		ISubsidiaryBindingMain {
	/**
	 * The framework uses this name for the detail property. getTableMUIItem, getDetailTableList
	 * and getJqGridJsonData compare against the same literal, so a rename must change all of them.
	 */
	public String getDetailProperty() {
		return "attachingRoomLine";
	}
	
	@Override
	public String getEditDetailProperty() {
		return "attachingRoomLine";
	}

	/**
	 * Maps an action code to a result view name. Both modify and saveAttachingRoomLine return
	 * mntInput, so the edit page is shown again after a save. Any other code falls through to the
	 * parent's mapping.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		String code = action.getCode();
		if (code.equals("initial")) {
			return "initialPage";
		} else if(code.equals("showInformation")) {
			return "showInformation";
		} else if(code.equals("modify")) {
			return "mntInput";
		} else if(code.equals("saveAttachingRoomLine")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Only showInformation is run here, so the binding-line table item is rebuilt after the record
	 * loads; every other action is left to the parent.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("showInformation")){
			showInformation() ;
		}else {
			super.execAction(action);
		}
	}
	
	/**
	 * For the selectRoom component, the room picker is limited by an HQL fragment stored under
	 * promptParamCustomWhere. Rooms must be in the main room's project, have roomStatus 1 or 2 and
	 * below 5, have bindStatus at most 1, and not be the main room itself. They must also not sit
	 * on a countermand line whose header status is 2. Other components use the parent's query
	 * parameters.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		RoomVO vo = (RoomVO) getValueObject();
		String component = getParameter("component");
		if (component.equals("selectRoom")) {
			String hql_p = new StringBuilder("and (RoomVO.roomStatus=1 or RoomVO.roomStatus=2) and RoomVO.building.project='")
					.append(vo.getProject().getOid()).append("' ").toString();
			String hql_bu = new StringBuilder("  and RoomVO.oid<>'")
					.append(vo.getOid())
					.append("' ")
					.append(" and RoomVO.bindStatus<=1")
					.append(" and RoomVO.roomStatus<5")
					.append(" and RoomVO.oid not in (select SaleRoomCountermandLineVO.room.oid from SaleRoomCountermandLineVO SaleRoomCountermandLineVO ")
					.append("where SaleRoomCountermandLineVO.parent in(select SaleRoomCountermandVO.oid from SaleRoomCountermandVO SaleRoomCountermandVO ")
					.append("where SaleRoomCountermandVO.status = ")
					.append(2)
					.append("))")
					.toString();
			this.getBfpActivityContext().put("promptParamCustomWhere",
					new StringBuilder(hql_p).append(hql_bu).toString());
		} else {
			super.setQeruySchemeParam();
		}
		// Runs after both branches, so the page always receives returnValue "true" from this call.
		this.addInitData("returnValue", "true");
	}
	/**
	 * 绑定判断房屋是否为主房清算附属房的状态
	 * */
	public void isAttachingRoom() throws BfpException{
		// Counts the rows for roomId that have fstatus 2 or 3 and a bindStatus other than 0 or 1.
		// The count must be zero for the page to get "true". For example, a count of 1 gives
		// "false", and no result rows at all gives "true". If more than one row comes back, the
		// last row decides.
		setUiEvent(true);
		String errMsg = "";
		String roomId = super.getParameter("roomId");
		StringBuilder sql = new StringBuilder();
		sql.append("select count(*) as cnt from troom room where room.fstatus in (2,3) ")
		   .append("and room.foid = '").append(escapeSqlLiteral(roomId)).append("' ")
		   .append("and fbindStatus<>0 and fbindStatus <> 1");
		List lst = findBySQLMap(sql.toString());
		if(lst != null 
				&& lst.size() > 0){
			for(Object obj : lst){
				Map map = (Map)obj;
				int cnt = Integer.parseInt(map.get("cnt").toString());
				if(cnt > 0){
					errMsg = "false";
				} else {
					errMsg = "true";
				}
			}
		} else {
			errMsg = "true";
		}
		this.addInitData("returnValue", errMsg);
	}
	/**
	 * 描述:根据json文件动态构造视图MUIItem内容
	 */
	@Override
	protected MUIItem getTableMUIItem(String property) throws BfpException {
		// For attachingRoomLine, the column list is replaced with items read from the title JSON
		// file and set on a clone, not on the item the parent returned. Any other property gets
		// the parent's item unchanged.
		MUIItem muiItem = super.getTableMUIItem(property);
		MUIItem muiItem1 = null;
		if ("attachingRoomLine".equals(property)) {
			try {
				muiItem1 = (MUIItem) muiItem.clone();
			} catch (CloneNotSupportedException e) {
				e.printStackTrace();
			}
			MSubClassItem tableItem = (MSubClassItem) muiItem1;
			List<MSubPropertyItem> subPropertyItemList = new ArrayList<MSubPropertyItem>();
			List<Map> titles = null;
			
			// Each entry in the title file is a map that may carry code, name, width, tableSeqNo,
			// readOnly, hidden and mprimitiveTypeCon.
			titles = Jacksons.FileToObj("ui_app/**/AttachingRoomLineListTitles.json",List.class);
			String format = "###,##0";
			for (Map it : titles) {
				// The title values are spliced into a JSON-like string that is then parsed into a
				// column item. Only code and name are quoted; the other values are inserted raw. A
				// missing width becomes 120 and a missing type becomes 7, while readOnly and
				// hidden are written only when present. For example, {code:amount, name:Amount}
				// gives width:120 and type 7.
				MSubPropertyItem item = Jacksons
						.toObj("{name:'" + it.get("code") + "',label:'"
								+ it.get("name") + "'," 
								+"width:"+(it.get("width")==null?120:it.get("width"))+","					
								+"tableSeqNo:"+it.get("tableSeqNo")+","					
								+(it.get("readOnly")==null?"":("readOnly:"+it.get("readOnly")+","))					
								+(it.get("hidden")==null?"":("hidden:"+it.get("hidden")+","))					
								+"mproperty:{oid:'"+it.get("name")+"',code:'" 
								+ it.get("code") + "',"
								+" mdataType:{mprimitiveTypeCon:" 
								+(it.get("mprimitiveTypeCon")==null?7:it.get("mprimitiveTypeCon")) + "}}}",
								MSubPropertyItem.class);
				// Type-7 columns, including those that defaulted to 7, are shown with the ###,##0
				// format and a scale of 2.
				if(item.getMProperty().getMDataType().getMPrimitiveTypeCon() == 7)
				{
					item.getMProperty().setFormat(format);
					item.getMProperty().setScale(Short.valueOf("2"));
				}
				subPropertyItemList.add(item);
			}

			tableItem.setMSubPropertyItemList(subPropertyItemList);
			return muiItem1;
		}else{
			muiItem1 = super.getTableMUIItem(property);
			return muiItem1;
		}
	}

	@Override
	public List getDetailTableList() {
		RoomVO vo = (RoomVO) getValueObject();		
		if (vo != null &&
				"attachingRoomLine".equals(getParameter("property"))) {
			List titles = new ArrayList();
			List<Map> list = Jacksons.FileToObj("ui_app/**/AttachingRoomLineListTitles.json",List.class);
			for(Map it: list){
				TableTitle tt = new TableTitle();
				tt.setDisplay(it.get("name").toString());
				tt.setName(it.get("code").toString());
				tt.setWidth(Integer.parseInt(it.get("width").toString()));
				tt.setHidden(Boolean.parseBoolean(it.get("hidden").toString()));
				titles.add(tt);
			}			

			this.addInitData("attachingRoomLine", titles);
			return titles;
		} else{
			return super.getDetailTableList();
		}
	}

	@Override
	protected JSONObject getJqGridJsonData(JSONObject params, Collection dataList,Page page,String property,MActivity mActivity) throws BfpException {
		// The parent still builds the paging part of the response. For attachingRoomLine, the
		// passed list is cleared and the rows are rebuilt from getAttachingRoomLineList.
		JSONObject data = super.getJqGridJsonData(params, dataList,page,property,mActivity);
		if("attachingRoomLine".equals(property)){
			if(dataList != null)dataList.clear();
			data.remove("rows");
			JSONArray rows = getAttachingRoomLineList();
			data.put("rows", rows);
		}
		return data;
	}
	
	@Override
	public void showInformation() throws BfpException
	{
		// Loads the record through the parent first, so getTableMUIItem runs while the value
		// object is set.
		super.showInformation() ;
		getTableMUIItem("attachingRoomLine");
	}

	/**
	 * 描述：获取主房选房中的已绑定附属房屋
	 * */
	public JSONArray getAttachingRoomLineList() throws BfpException{
		// Works in two passes. The first pass repairs the sales status of bound subsidiary rooms,
		// and the second reads the bound lines. The second pass stores the lines on the main room
		// and returns them as grid rows.
		JSONArray rows = new JSONArray();
		RoomVO vo = (RoomVO) getValueObject();
		// 附属房屋销售状态与主房不一致且无有效认购时，恢复为状态2
		StringBuilder sql = new StringBuilder();
		List ls = null;
		// Selects the subsidiary rooms on this main room's status-3 lines whose roomStatus differs
		// from the main room's roomStatus.
		sql.append("select room.foid oid,room.froomStatus roomStatus from TAttachingRoomLine line ")
		.append("left join TROOM room on line.fattachingRoom = room.fOid ")
		.append("left join TpropertyType property on room.fpropertyType = property.fOid ")
		.append("left join TROOMMODEL roomModel on room.FROOMMODEL = roomModel.foid ")
		.append("left join TROOM pr on pr.foid=line.fparent ")
		.append("where line.fstatus =").append(3)
		.append(" and line.fparent = '").append(vo.getOid()).append("' and pr.froomStatus<>room.froomStatus");  
		ls = findBySQLMap(sql.toString());
		if(ls != null && ls.size()>0)
		{
			Iterator it = ls.iterator();
			while(it.hasNext()){
				Map item = (Map)it.next();
				Short roomStatus = Short.valueOf(item.get("roomStatus")+"");
				// A room above status 5 is reset only when no subscription with fstatus 2 or 3
				// refers to it. The check covers both the room column of TSUBSCRIBEV and the lines
				// of TSUBSCRIBEATTACHINGROOM; either match skips the update.
				if(roomStatus>5)
				{
					
					List cnts = findBySQLMap(new StringBuilder("select foid oid from TSUBSCRIBEV where FROOM='").append(item.get("oid")).append("' and fstatus in (2,3)").toString());
					if(cnts != null&&!cnts.isEmpty())continue;
					cnts = findBySQLMap(new StringBuilder("select l.foid oid from TSUBSCRIBEATTACHINGROOM l LEFT JOIN TSUBSCRIBEV p on p.foid=l.fparent where p.fstatus in (2,3) and l.froom='").append(item.get("oid")).append("'").toString());
					if(cnts != null&&!cnts.isEmpty())continue;
					// Writes the reset straight to TROOM. It runs each time the list is loaded,
					// before the rows below are read.
					executeBySQL(new StringBuilder("update TROOM set froomStatus=").append(2).append(" where foid='").append(item.get("oid")).append("'").toString(),null);
				}
			}
		}
		sql = new StringBuilder();
		// ROW_NUMBER orders the lines by creation time, newest first. The other joined columns
		// fill a detached RoomVO for each line.
		sql.append("select line.foid as oid,ROW_NUMBER()OVER(order by line.fcreateTime desc) as number,")
		.append("room.foid as roomId,room.FRoomStatus as roomStatus,room.fName as roomName,")
		.append("property.fOid as propertyType,roomModel.foid as roomModel,")
		.append("room.FAreaStatus as areaStatus,room.FBUILDAREA buildingArea,room.FINNERAREA as innerArea,")
		.append("room.FBUILDPRICE as buildPrice,room.FAMOUNT as amount ")
		.append("from TAttachingRoomLine line left join TROOM room on line.fattachingRoom = room.fOid ")
		.append("left join TpropertyType property on room.fpropertyType = property.fOid ")
		.append("left join TROOMMODEL roomModel on room.FROOMMODEL = roomModel.foid ")
		.append("where line.fstatus =").append(3)
		.append(" and line.fparent = '").append(vo.getOid()).append("'");  
		List list = findBySQLMap(sql.toString());
		Collection<AttachingRoomLineVO> lineVO = new ArrayList<AttachingRoomLineVO>();
		if(list != null && list.size() > 0){
			for(Object obj : list){
				Map map = (Map)obj;
				AttachingRoomLineVO attachRoomLineVO = new AttachingRoomLineVO();
				// Null columns fall back to defaults: an empty oid or name, status 0, a zero
				// amount, and index 1.
				attachRoomLineVO.setOid(map.get("oid") != null?map.get("oid").toString():"");
				attachRoomLineVO.setIndex(Integer.parseInt(map.get("number") != null?map.get("number").toString():"1"));
				
				RoomVO attachRoomVO = new RoomVO();
				attachRoomVO.setOid(map.get("roomId") != null?map.get("roomId").toString():"");
				short roomStatus = Short.parseShort(map.get("roomStatus") != null?map.get("roomStatus").toString():"0");
				attachRoomVO.setRoomStatus(roomStatus);
				attachRoomVO.setName(map.get("roomName") != null?map.get("roomName").toString():"");
				// Property type and room model are loaded by key one row at a time, only so that
				// their names can be shown.
				PropertyTypeVO propertyTypeVO = (PropertyTypeVO)this.findByPrimaryKey("PropertyTypeVO", map.get("propertyType") != null?map.get("propertyType").toString():"");
				attachRoomVO.setPropertyType(propertyTypeVO);
				RoomModelVO roomModelVO = (RoomModelVO)this.findByPrimaryKey("RoomModelVO", map.get("roomModel") != null?map.get("roomModel").toString():"");
				attachRoomVO.setRoomModel(roomModelVO);
				short areaStatus = Short.parseShort(map.get("areaStatus") != null?map.get("areaStatus").toString():"0");
				attachRoomVO.setAreaStatus(areaStatus);
				attachRoomVO.setBuildArea(new BigDecimal(map.get("buildingArea") != null?map.get("buildingArea").toString():"0"));
				attachRoomVO.setInnerArea(new BigDecimal(map.get("innerArea") != null?map.get("innerArea").toString():"0"));
				attachRoomVO.setBuildPrice(new BigDecimal(map.get("buildPrice") != null?map.get("buildPrice").toString():"0"));
				attachRoomVO.setAmount(new BigDecimal(map.get("amount") != null?map.get("amount").toString():"0"));
				attachRoomLineVO.setAttachingRoom(attachRoomVO);
				
				lineVO.add(attachRoomLineVO);
			}
		}
		// When no lines are found, the main room's line collection is set to null rather than to
		// an empty list.
		if(lineVO != null && lineVO.size() > 0){
			vo.setAttachingRoomLine(lineVO);
		} else {
			vo.setAttachingRoomLine(null);
		}
		if(vo.getAttachingRoomLine() != null
				&& vo.getAttachingRoomLine().size() > 0){
			Iterator<AttachingRoomLineVO> it = vo.getAttachingRoomLine().iterator();
			// The index sent to the grid is counted from 1 in iteration order, not copied from the
			// SQL row number. Status codes are turned into display names through RoomStatusCon and
			// RoomAreaStatusCon.
			int index = 1;
			while(it.hasNext()){
				AttachingRoomLineVO attachRoomLineVO = it.next();
				RoomVO attachRoomVO = attachRoomLineVO.getAttachingRoom();
				JSONObject item = new JSONObject();
				item.put("oid", attachRoomLineVO.getOid());
				item.put("index", index);
				item.put("roomStatusName", RoomStatusCon.getName(attachRoomVO.getRoomStatus()));
				item.put("roomName", attachRoomVO.getName());
				item.put("propertyType", attachRoomVO.getPropertyType() != null?attachRoomVO.getPropertyType().getName():"");
				item.put("roomModel", attachRoomVO.getRoomModel() != null?attachRoomVO.getRoomModel().getName():"");
				item.put("areaStatus", RoomAreaStatusCon.getName(attachRoomVO.getAreaStatus()));
				item.put("buildingArea", attachRoomVO.getBuildArea());
				item.put("innerArea", attachRoomVO.getInnerArea());
				item.put("buildPrice", attachRoomVO.getBuildPrice());
				item.put("amount", attachRoomVO.getAmount());
				rows.add(item);
				index++;
			}
		} else {
			// With no lines, the method returns null instead of an empty array.
			rows = null;
		}
		return rows;
	}
	@Override
	protected List getBaseActions(MUI mui,String property){
		if(mui == null){
			return CollectionUtils.list("pinControlModel","subsidiaryBinding","importDataFromExcel");
		}
		return super.getBaseActions(mui, property);
	}
	/**
	 * 描述：保存录入的房屋附属品绑定
	 * */
	public void saveAttachingRoomLine() throws BfpException{
		// If no value object is held, the main room is loaded by the oid request parameter.
		RoomVO vo = (RoomVO)getValueObject();
		if(vo == null){
			List found = findByHQL(new StringBuilder(" from RoomVO where oid='")
			.append(escapeSqlLiteral(this.getParameter("oid"))).append("'").toString());
			vo = found != null && !found.isEmpty() ? (RoomVO)found.get(0) : null;
		}
		// A main room above status 5, or with bindStatus 3, cannot take subsidiaries, and the save
		// stops before any line is created.
		if(vo.getRoomStatus() > 5){
			throw new BfpException(new StringBuilder("销售状态为")
			.append(RoomStatusCon.getName(vo.getRoomStatus()))
			.append("的房屋").append(vo.getName())
			.append("不允许绑定附属，请核实！").toString());
		} else if(vo.getBindStatus() == 3){
			throw new BfpException(new StringBuilder("绑定状态为")
			.append(RoomBindStatusCon.getName(vo.getBindStatus()))
			.append("的房屋").append(vo.getName())
			.append("不允许绑定附属，请核实！").toString());
		}
		Collection<AttachingRoomLineVO> col = new HashSet<AttachingRoomLineVO>();
		
		if(vo != null){ 
			// oids is a comma-separated list of room ids. A trailing comma is dropped, quotes are
			// doubled, and then each comma becomes a quote-comma-quote. For example, "a,b,"
			// becomes "a,b" and then in ('a','b').
			String oids = this.getParameter("oids");
			if(!"".equals(oids) && oids != null){
				if(oids.endsWith(",")){
					oids = oids.substring(0, oids.length()-1);
				}
				List<RoomVO> list_room = findByHQL(new StringBuilder(" from RoomVO where oid in ('")
						.append(escapeSqlLiteral(oids).replaceAll(",", "','"))
						.append("')").toString());
				if(list_room != null && !list_room.isEmpty()){
					for(RoomVO room:list_room){
						if(room != null){
							// Each candidate room must pass four checks. Its bindStatus must be -1
							// or 1, its project must equal the main room's, its roomStatus must be
							// 1 or 2, and it must not be the main room itself. The first failure
							// throws and ends the save.
							if(!(room.getBindStatus() == -1
									|| room.getBindStatus() == 1)){
								throw new BfpException(new StringBuilder("绑定状态为")
								.append(RoomBindStatusCon.getName(room.getBindStatus()))
								.append("的房屋【").append(room.getName())
								.append("】不允许再次绑定，请核实！").toString());
							}
							if(!room.getProject().getOid().equals(vo.getProject().getOid())){
								throw new BfpException(new StringBuilder("附属房屋")
								.append(room.getName()).append("和主房").append(vo.getName())
								.append("的项目不同不允许绑定，请核实！").toString());
							}else if(!(room.getRoomStatus() == 1 
									|| room.getRoomStatus() == 2)){
								throw new BfpException("销售状态不等于未推或者未售的房屋不允许绑定，请核实！");
							}else if(room.getOid().equals(vo.getOid())){
								throw new BfpException(new StringBuilder("附属房屋")
								.append(room.getName()).append("和主房").append(vo.getName())
								.append(",不能是同一个房屋，请核实！").toString());
							}
							// If a room id repeats within this request, only one line is made for
							// it. A new line gets a generated oid, status 3, the main room's
							// company and the current user, and it is inserted through BfpDao at
							// once.
							if(!whetherRoomRepeat(room, col)){
								AttachingRoomLineVO line = (AttachingRoomLineVO)createNewDetailValueObject(
										getDetailMClass("attachingRoomLine"));
								line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
								line.setAttachingRoom(room);
								line.setCombineContract(false);
								line.setParent(vo);
								line.setStatus((short) 3);
								line.setCompany(vo.getCompany());
								line.setCreator(getUser());
								line.setLastUpdTime(new Timestamp(System.currentTimeMillis()));							
								BfpDao bfpDao = (BfpDao) BeanFactoryUtil
										._singleton().getBeanBfpDao("bfpDao",
												getLoginNo());
								bfpDao.insert(line);
								col.add(line);
							}
						}
					}
				}	
			}	
		}

		if(vo != null && col != null && col.size() > 0){
			Iterator it = col.iterator();
			while(it.hasNext()){
				AttachingRoomLineVO attachVO = ((AttachingRoomLineVO)it.next());
				// Only collected lines whose oprStatus is 1 and that have both rooms set are sent
				// to the status service, with flag 1.
				if(attachVO.getOprStatus() == 1 && attachVO.getAttachingRoom() != null
						&&  attachVO.getParent() != null){		
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(attachVO,
							AttachingRoomLineVO.class));
					paramList.add(new ServiceParam(Short.valueOf((short) 1),
							short.class));
					this.InvokeCtrlService("updateAttachingRoomStatus", paramList);
				}
			}
		}
		// Registers the main room as the operated object, returns it to the page and rebuilds the
		// edit UI.
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	/**
	 * 描述：删除已绑定的附属房屋
	 * */
	@Override
	public void removeDetail() throws BfpException {
		// Main rooms at status 5 or above cannot be unbound. The line named by the oid parameter
		// is loaded, and its subsidiary room must also be below status 5. The line is then passed
		// to updateAttachingRoomStatus with flag 3, and no delete is done here.
		setUiEvent(false);
		RoomVO vo = (RoomVO) getValueObject();
		String oid = this.getParameter("oid");
		if (vo != null) {	
			if(vo.getRoomStatus() >= 5){
				throw new BfpException(new StringBuilder("销售状态为")
				.append(RoomStatusCon.getName(vo.getRoomStatus()))
				.append("的房屋【").append(vo.getName())
				.append("】不允许解绑附属，请核实！").toString());
			}
			List lists = findByHQL(new StringBuilder(" from AttachingRoomLineVO where oid='").append(escapeSqlLiteral(oid)).append("'").toString(), null);
			Iterator it = lists.iterator();
			while(it.hasNext())
			{
				AttachingRoomLineVO attachVO = (AttachingRoomLineVO)it.next();
				if(attachVO.getAttachingRoom().getRoomStatus() >= 5){
					throw new BfpException(new StringBuilder("销售状态为")
					.append(RoomStatusCon.getName(attachVO.getAttachingRoom().getRoomStatus()))
					.append("的房屋【").append(attachVO.getAttachingRoom().getName())
					.append("】不允许解绑附属，请核实！").toString());
				}
				if(attachVO.getAttachingRoom() != null 
						&& attachVO.getParent() != null){		
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(attachVO,
							AttachingRoomLineVO.class));
					paramList.add(new ServiceParam(Short.valueOf((short) 3),
							short.class));
					this.InvokeCtrlService("updateAttachingRoomStatus", paramList);
				}
			}
		}
	}	
	/**
	 * Returns true when any line in col already points at a room with the same oid; the whole
	 * collection is scanned. A null room or a null collection gives false.
	 */
	public boolean whetherRoomRepeat(RoomVO room, Collection col) throws BizException{
		boolean flag = false;
		if(room != null && col != null){
			Iterator iters = col.iterator();
			while(iters.hasNext()){
				AttachingRoomLineVO qlvo = ((AttachingRoomLineVO)iters.next());
				if(room.getOid().equals(qlvo.getAttachingRoom().getOid())){
					flag = true;
				}
			}
			return flag;
		} else {
			return flag;
		}
	}
	
	/**
	 * 描述：根据房屋虚拟OID，查找是否存在标志位对应的主房信息
	 * */
	public void getRoomByRoomOid() throws BfpException{
		// For a room with bindStatus 3, returnValue is the parent oid on its first status-3
		// binding line, or "" when no such line exists. A room that is not found, or has any other
		// bindStatus, returns the given roomOid unchanged.
		setUiEvent(true);
		String result = "";
		String roomOid = this.getParameter("roomOid");
		RoomVO vo = (RoomVO) this.findByPrimaryKey("RoomVO", roomOid);
		if(vo != null
				&& vo.getBindStatus() == 3){
			StringBuilder sql = new StringBuilder();
			sql.append("select vo.fParent as oid from TAttachingRoomLine vo where vo.fStatus = ")
			.append(3)
			.append(" and vo.fAttachingRoom = '").append(vo.getOid()).append("'");
			List list = findBySQLMap(sql.toString());
			if(list != null && list.size() > 0){
				Map map = (Map)list.get(0);
				result = map.get("oid") != null?map.get("oid").toString():"";
			}
		} else {
			result = roomOid;
		}
		this.addInitData("returnValue", result);
	}
	
	  @Override
	  public void importDataFromExcel() {
	        super.importDataFromExcel();
	    }
	  
	    @Override
	    public void importDataFromExcelHDGridRows(){
			// Imports main-to-subsidiary bindings from the uploaded grid and collects a message
			// per outcome into errLog, each ending in "*". Errors are reported in the log instead
			// of being thrown.
			MClass mClass = getMClass();
			Map uniqueKeys = new HashMap();
			if(StringUtils.isEmpty(getParameter("uniqueKey"))){
	 			this.addInitData("errLog", "请设置主表主键,请核实!");
				return ;	 			
	 		}else{
	 			// Each uniqueKey entry is split at its last dot into a class code and a property.
	 			// For example, "RoomVO.name" gives RoomVO → name, and entries without a dot are
	 			// ignored. The main class must have an entry, or the import stops.
	 			String[] keys = getParameter("uniqueKey").split(",");			
	 			for(int i=0;i<keys.length;i++){
	 				if(keys[i].contains(".")){
	 					int pos = keys[i].lastIndexOf(".");
						String k = keys[i].substring(0,pos);
						String v = keys[i].substring(pos+1);
						uniqueKeys.put(k, v);
	 				}
	 			}
	 		}		
			uniqueKeys.put("_alertType_", getParameter("alertType"));
			String pUniqueKey = (String)uniqueKeys.get(mClass.getCode());			
			if(pUniqueKey == null){
				this.addInitData("errLog", "请设置主表主键,请核实!");
				return;
			}
			pUniqueKey = pUniqueKey.replaceAll("\\^", ",");

			//保存Excel校验信息
			StringBuffer sb = new StringBuffer();
			try {
				List fileItemList = (List) getBfpActivityContext().get("importDataFile");
				if(fileItemList!=null&&fileItemList.size()>0)
				{
					Map dm = super.getGridData(mClass, fileItemList);
					List rows = (List) dm.get(mClass.getCode());
					if(rows!=null)
					{
						// The number of attachingRoom_N columns is counted from the first row's
						// keys only. For example, first-row keys name, company, project,
						// attachingRoom_1 and attachingRoom_2 give max 2. An empty row list throws
						// inside the try, and the exception message goes to errLog.
						Map first = (Map) rows.get(0) ;
						Set keys = first.keySet() ;
						Iterator it = keys.iterator() ;
						int max = 0 ;
						while(it.hasNext())
						{
							String k = (String)it.next() ;
							if(k.startsWith("attachingRoom_"))
								max++ ;
						}
						Map infos = new HashMap();
						Map projectInfos = new HashMap();
						it = rows.iterator() ;
						while(it.hasNext())
						{
							Map row = (Map) it.next() ;
							String company = (String) row.get("company") ;
							// Companies and projects are cached by name in separate maps, so a
							// company and a project with the same name do not share one entry.
							CompanyVO c = (CompanyVO) infos.get(company);
							if(c==null)
							{
								// Companies, projects and rooms are matched by name, and the
								// newest by createTime wins. A company or project that is not
								// found is not cached, so later rows look it up again. Its row is
								// skipped with a message.
								List  list = findByHQL(new StringBuilder("from CompanyVO where name='").append(escapeSqlLiteral(company)).append("' order by createTime desc").toString());
								if(list.size()>0)
								{
									c = (CompanyVO)list.get(0);
								}
							}
							if(c==null)
							{
								sb.append(new StringBuilder("公司【").append(company).append("】未找到,请核实！*").toString());
								continue;
							}
							infos.put(company, c);
							String project = (String) row.get("project") ;
							ProjectVO p =(ProjectVO) projectInfos.get(project) ;
							if(p==null)
							{
								List  list = findByHQL(new StringBuilder("from ProjectVO where name='").append(escapeSqlLiteral(project)).append("' order by createTime desc").toString());
								if(list.size()>0)
								{
									p =(ProjectVO) list.get(0) ;
								}
							}
							if(p==null)
							{
								sb.append(new StringBuilder("项目【").append(project).append("】未找到,请核实！*").toString());
								continue;
							}
							projectInfos.put(project, p);
							String room = (String)row.get("name") ;
							// The main room is looked up only inside the row's project. It is
							// rejected when its status is above 4 or its bindStatus is 3.
							List  list = findByHQL(new StringBuilder("from RoomVO where name='").append(escapeSqlLiteral(room)).append("' and project.oid='").append(p.getOid()).append("' order by createTime desc").toString()) ;
							if(list.size()>0)
							{
								RoomVO r = (RoomVO) list.get(0) ;
								if(r.getRoomStatus()>4)
								{
									sb.append(new StringBuilder("主房【").append(r.getName()).append("】的销售状态为【").append(RoomStatusCon.getName(r.getRoomStatus())).append("】不可绑定附属,请核实！*").toString());
									continue;
								}
								if(r.getBindStatus() == 3)
								{
									sb.append(new StringBuilder("主房【").append(r.getName()).append("】的绑定状态为【").append(RoomBindStatusCon.getName(r.getBindStatus())).append("】不可绑定附属,请核实！*").toString());
									continue;
								}
								// Columns 1 to max are read in order, and empty cells are skipped.
								// Messages number each column as "0" followed by i, so column 10
								// shows as "010".
								for(int i=1;i<=max;i++)
								{
									String at = (String)row.get(new StringBuilder("attachingRoom_").append(i).toString()) ;
									if(!StringUtils.isEmpty(at))
									{
										List temps = findByHQL(new StringBuilder("from RoomVO where name='").append(escapeSqlLiteral(at)).append("' and project.oid='").append(p.getOid()).append("' order by createTime desc").toString()) ;
										if(temps.size()>0)
										{
											RoomVO ar = (RoomVO) temps.get(0) ;
											// A subsidiary with bindStatus 3 is checked against
											// its newest line whose status is not 7. If that line
											// belongs to this main room, success is reported and
											// no new line is made. If it has no such line, no
											// message is written.
											if(ar.getBindStatus() == 2)
												sb.append(new StringBuilder("附属房屋0").append(i).append("【").append(at).append("】是主房不可绑定,请核实！*").toString());
											else if(ar.getBindStatus() == 3)
											{
												List attas = findByHQL(new StringBuilder("from AttachingRoomLineVO where attachingRoom.oid='").append(ar.getOid()).append("' and status<>7 order by createTime desc").toString()) ;
												if(attas.size()>0)
												{
													AttachingRoomLineVO al =(AttachingRoomLineVO)attas.get(0) ;
													if(!al.getParent().equals(r))
														sb.append(new StringBuilder("附属房屋0").append(i).append("【").append(at).append("】是主房【").append(al.getParent().getName()).append("】的附属房屋不可绑定,请核实！*").toString());
													else
														sb.append(new StringBuilder("主房【").append(r.getName()).append("】和附属房屋0").append(i).append("【").append(at).append("】绑定成功！*").toString());
												}									
											}
											else if(!r.getProject().equals(ar.getProject()))
												sb.append(new StringBuilder("附属房屋0").append(i).append("【").append(at).append("】和主房【").append(r.getName()).append("】的项目不同不可绑定,请核实！*").toString());
											else if(ar.getRoomStatus()>4)
												sb.append(new StringBuilder("附属房屋0").append(i).append("【").append(ar.getName()).append("】的销售状态为【").append(RoomStatusCon.getName(ar.getRoomStatus())).append("】不可绑定,请核实！*").toString());
											else
											{
												//绑定
												AttachingRoomLineVO line = (AttachingRoomLineVO)createNewDetailValueObject(
														getDetailMClass("attachingRoomLine"));
												line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
												line.setAttachingRoom(ar);
												line.setCombineContract(false);
												line.setParent(r);
												line.setStatus((short) 3);
												line.setCompany(r.getCompany());
												line.setCreator(getUser());
												line.setLastUpdTime(new Timestamp(System.currentTimeMillis()));		
												line.setAddInfo("save", "true");
												List paramList = new ArrayList();
												paramList.add(new ServiceParam(line,
														AttachingRoomLineVO.class));
												paramList.add(new ServiceParam(Short.valueOf((short) 1),
														short.class));
												this.InvokeCtrlService("updateAttachingRoomStatus", paramList);
												sb.append(new StringBuilder("主房【").append(r.getName()).append("】和附属房屋0").append(i).append("【").append(at).append("】绑定成功！*").toString());
											}
										}
										else
										{
											sb.append(new StringBuilder("附属房屋0").append(i).append("【").append(at).append("】不存在,请核实！*").toString());
										}
									}
								}
							}
							else
							{
								sb.append(new StringBuilder("房屋【").append(room).append("】不存在,请核实！*").toString());
							}
						}
						
					}
				}
				else
				{
					sb.append("上传的文件为空,或者上传的过程中出错！*");
				}
			}
			catch (Exception e) {
				// Any exception's message is appended to the log, and the messages gathered so far
				// are still returned.
				e.printStackTrace();
				sb.append(e.getMessage());
			}
			// The log is passed through StringUtils.convertSpecialChar before the page gets it.
			this.addInitData("errLog", sb==null?"":StringUtils.convertSpecialChar(sb.toString()));
	    }
	    /**
	     * When grid is "row", the page gets a fixed binding-import template name; any other grid
	     * uses the parent's export.
	     */
	    @Override
	    public void exportTemplateFile()throws BfpException{
	    	if("row".equals(this.getParameter("grid"))){
	    		this.addInitData("exportFilePath", "RoomSubsidiaryBindingImportTemplate.xlsx");
	    	}else{
	    		super.exportTemplateFile();
	    	}
	    }

	    /**
	     * 转义拼接进SQL/HQL字符串字面量中的单引号
	     */
	    private static String escapeSqlLiteral(String value) {
	    	// Only single quotes are doubled, and null stays null. For example, O'Neil becomes
	    	// O''Neil, which keeps the value inside its quoted literal.
	    	return value == null ? null : value.replace("'", "''");
	    }
}
