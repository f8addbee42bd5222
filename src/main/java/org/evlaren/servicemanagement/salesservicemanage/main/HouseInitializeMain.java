/*
 * Lets the user pick rooms for house initialization and hands the chosen rooms to the control
 * service for saving. getRoomList publishes a fixed eight-column table title and the picked rooms
 * under "tableTitle" and "tableData", and its result is routed to "roomList". saveRoomToHouse
 * loads the rooms named in the comma-separated "oid" parameter and caches them in the activity
 * context under "houseList". A request with a non-empty oid clears the cache first and reloads; a
 * request without one reuses the cache. save and baocun send the cached list to
 * "saveRoomToHouseInitialize" and then drop the cache. changeProject starts a fresh value object
 * that keeps only the current project.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseInitializeVO;
import org.evlaren.web.taglib.data.TableTitle;

public class HouseInitializeMain extends PHdVoucherMain implements IHouseInitializeMain {

	@Override
	public void registration() throws BfpException {
	}
	
	

	@Override
	public String getExecActionResult(MAction action) {
		// getRoomList publishes its data for the "roomList" result instead of the superclass's
		// default result.
		if (action.getCode().equals("getRoomList")) {
			return "roomList";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	public void getRoomList() throws BfpException {
		// Titles and rows are published as separate entries, "tableTitle" and "tableData".
		List titileList = createTableTitile();
		this.addInitData("tableTitle", titileList);
		List<RoomVO> roomList = getSelectedRooms();
		this.addInitData("tableData", roomList);
	}

	/**
	 * Return the selected room list.
	 */
	private List getSelectedRooms() throws BfpException {
		List list = saveRoomToHouse();
		return list;
	}

	public List createTableTitile() {

		List titleList = new ArrayList();

		TableTitle tt = new TableTitle();
		tt = new TableTitle();
		tt.setName("oid");
		// The oid column is shown with display "hidden" rather than a caption, so each row keeps
		// its key without a visible label.
		tt.setDisplay("hidden");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("building.name");
		tt.setDisplay("楼栋");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("code");
		tt.setDisplay("房号");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("houseRegisterNumber");
		tt.setDisplay("房产证登记证号");
		tt.setMProperty(null);
		tt.setWidth(200);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("unitCode");
		tt.setDisplay("单元");
		tt.setMProperty(null);
		tt.setWidth(100);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("layerCode");
		tt.setDisplay("楼层");
		tt.setMProperty(null);
		tt.setWidth(180);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("buildArea");
		tt.setDisplay("建筑面积");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		tt = new TableTitle();
		tt.setName("innerArea");
		tt.setDisplay("套内面积");
		tt.setMProperty(null);
		tt.setWidth(80);
		titleList.add(tt);

		return titleList;
	}

	/**
	 * Loads the rooms for the "oid" parameter and caches them in the activity context.
	 */
	public List saveRoomToHouse() throws BfpException {
		// A new non-empty oid parameter discards the previous selection, so the rooms are always
		// reloaded from it.
		if(getParameter("oid") != null && !"".equals(getParameter("oid"))){//有新的oid参数时，清空缓存的list
			getBfpActivityContext().remove("houseList");
		}
		// When no oid is given, the cached list from an earlier request is returned as is, or null
		// if none was cached.
		List<RoomVO> roomList = (List) getBfpActivityContext().get("houseList");
		String houseOid = this.getParameter("oid");
		this.setUiEvent(true);
		
		// Loading happens only with no cached list and a non-empty oid; for example "r1,r2" clears
		// the cache at the check above and then issues two lookups.
		if (roomList == null &&(getParameter("oid")!= null && !getParameter("oid").isEmpty())) {
			roomList = new ArrayList();
			if(!StringUtils.isEmpty(houseOid)){
				String oids[] = houseOid.split(",");
				String s = "";
				for (int i = 0; i < oids.length; i++) {
					List<ServiceParam> paramList = new ArrayList<ServiceParam>();
					ServiceParam sp1 = new ServiceParam();
					sp1.setParamType(String.class);
					sp1.setParam("RoomVO");
					paramList.add(sp1);
					ServiceParam sp2 = new ServiceParam();
					sp2.setParamType(String.class);
					sp2.setParam(oids[i]);
					paramList.add(sp2);
					// Each lookup passes the class code "RoomVO" and then the oid, and oids with
					// no matching room are left out of the list.
					RoomVO room=(RoomVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
					if (room != null) {
						roomList.add(room);
					}
				}
			}
		}
		// Only a non-empty list is cached; if every lookup returns null, the cache stays cleared
		// and an empty list is returned.
		if (roomList != null && !roomList.isEmpty()) {
			getBfpActivityContext().put("houseList", roomList);//缓存到活动上下文
		}
		return roomList;
	}
	
	@Override
	public void changeProject() throws BfpException {
		// The project is read from the current object before createNewValueObject, so it can be
		// copied into the new object while every other field starts from the new object's
		// defaults.
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");//根据obejct对象和值获取projectVO属性
		IBfpValueObject bfpObject = this.createNewValueObject();
		if(project != null){
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { IProjectVO.class });
		}
		// 设置 oprObject 节点
		this.addInitData("oprValueObject", bfpObject);
		// 注册操作对象
		this.enrollOprValueObject(bfpObject);
	}
	
	//重写父类的保存方法
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		// The argument is cast to RoomVO, and the service is called only when both the cached list
		// and that object are non-null and the list is non-empty.
		List<RoomVO> roomList = (List) getBfpActivityContext().get("houseList");
		RoomVO roomvo = (RoomVO) bfpValueObject;
		if(roomList != null && roomList.size() > 0 && roomvo != null){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam sp1 = new ServiceParam();
			sp1.setParamType(List.class);
			sp1.setParam(roomList);
			paramList.add(sp1);
			ServiceParam sp2 = new ServiceParam();
			sp2.setParamType(HouseInitializeVO.class);
			paramList.add(sp2);
			this.InvokeCtrlService("saveRoomToHouseInitialize", paramList);
		}
		// The cache is removed whether or not the service was called, so a later request without
		// an oid finds no selection.
		this.getBfpActivityContext().remove("houseList");
		return bfpValueObject;
	}
	
	//调用保存
	public RoomVO baocun() throws BfpException {
		// Works like save, but checks the current value object instead of an argument and sends
		// only the room list to the service.
		List<RoomVO> roomList = (List) getBfpActivityContext().get("houseList");
		RoomVO roomvo = (RoomVO) this.getValueObject();
		if(roomList != null && roomList.size() > 0 && roomvo != null){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam sp1 = new ServiceParam();
			sp1.setParamType(List.class);
			sp1.setParam(roomList);
			paramList.add(sp1);
			this.InvokeCtrlService("saveRoomToHouseInitialize", paramList);
		}
		this.getBfpActivityContext().remove("houseList");
		return roomvo;
	}
}
