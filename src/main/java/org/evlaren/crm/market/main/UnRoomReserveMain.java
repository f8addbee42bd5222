/*
 * Drives the edit screen for an UnRoomReserveVO voucher on top of PGeneralVoucherMain, and most
 * methods only delegate to that base class. create() stamps the date and gestor, then fills rooms,
 * company and project from comma-separated room oids or from a chosen RoomReserveVO, keeping only
 * rooms in status 3. changeRoomReserve() refreshes just the rooms from the reservation and returns
 * the form through "mntInput". setQeruySchemeParam restricts the reservation lookup to status 3
 * records of the voucher's company and project that have no countermandMan.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.RoomReserveVO;
import org.evlaren.crm.market.vo.UnRoomReserveVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

public class UnRoomReserveMain extends PGeneralVoucherMain implements IUnRoomReserveMain {

	public UnRoomReserveMain() {
		super();
	}

	/**
	 * When an edited voucher has been published, its room names are joined into "roomNames", with
	 * an empty string if it has no rooms.
	 */
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			UnRoomReserveVO vo = (UnRoomReserveVO)getValueObject();
			String roomNames = "";
			if(vo.getRoom()!=null&&!vo.getRoom().isEmpty()){
				roomNames = CollectionUtils.toString(vo.getRoom(), "name");
			}
			addInitData("roomNames",roomNames);
		}
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * "changeRoomReserve" maps to "mntInput", and codes other than the two handled here fall back
	 * to the base result.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}else if ("changeRoomReserve".equals(action.getCode())) {
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}

	public void initial() throws BfpException {
		super.initial();
	}

	public void getJqGridData() throws BfpException {
		super.getJqGridData();
	}

	protected List getActionListGroup(List actionList, MUI mui, String property) {
		return super.getActionListGroup(actionList, mui, property);
	}

	protected List getCurrentMActionList(MUI mui, String property) {
		return super.getCurrentMActionList(mui, property);
	}

	/**
	 * Gestor is left null when no user is present, and the voucher is dated today.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		UnRoomReserveVO vo = (UnRoomReserveVO)super.createNewValueObject();
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}

	public void create() throws BfpException {
		super.create();
		UnRoomReserveVO vo = (UnRoomReserveVO)getValueObject();
		// Date and gestor are reapplied after super.create(), replacing the values set by the base
		// step.
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setGestor(getUser().getStaff());
		
		RoomReserveVO roomReserve = null;
		String RoomReserveOid = getParameter("RoomReserveOid");
		if(StringUtils.isNotEmpty(RoomReserveOid)){
			roomReserve = (RoomReserveVO)findByPrimaryKey("RoomReserveVO", RoomReserveOid);
		}
		// "roomOids" is read first and "room" serves as the fallback. changeRoom is raised only
		// when neither a reservation oid nor room oids are given.
		String roomOid = getParameter("roomOids");
		if(StringUtils.isEmpty(roomOid)){
			roomOid = getParameter("room");
		}
		if(StringUtils.isEmpty(RoomReserveOid)&&StringUtils.isEmpty(roomOid)){
			vo.setAddInfo("changeRoom", true);
		}
		//通过缩款房号
		if(StringUtils.isNotEmpty(roomOid)){
			// Only rooms that exist and are in status 3 are kept. Company and project are taken
			// from the last kept room, so for "x,y" with both kept they are y's.
			String[] oidArray = roomOid.split(",");
			Set<RoomVO> rooms = new HashSet<RoomVO>();
			CompanyVO comv = null;
			IProjectVO prov = null;
			for(int i=0;i<oidArray.length;i++){
				RoomVO room = (RoomVO)findByPrimaryKey("RoomVO",oidArray[i]);
				//只有预定标房才能缩小退款
				if(room!=null&&room.getRoomStatus()==3){
					comv = room.getCompany();
					prov = room.getProject();
					rooms.add(room);
				}
			}
			// Nothing changes if no room qualified. Otherwise the reservation link is cleared and
			// the project list is reduced to the voucher's project.
			if(!rooms.isEmpty()){
				vo.setRoomReserve(null);
				vo.setRoom(rooms);
				vo.setCompany(comv);
				vo.setProject(prov);
				this.setCompany(vo.getCompany());
				this.enrollCompany(vo.getCompany());
				List projects = (List)findValue("model.project");
				projects.clear();
				if (vo.getProject() != null)
					projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
				this.enrollComponentStatus("model.oprValueObject.roomReserve.voucherID", true, true);
			}
		}
		
		// This branch runs after the room branch, so a found reservation overrides rooms, company
		// and project taken from room oids.
		if(roomReserve!=null){
			vo.setRoomReserve(roomReserve);
			// Copies the reservation rooms in status 3 into a fresh set, leaving the reservation's
			// set untouched.
			Set<RoomVO> rooms = new HashSet<RoomVO>();
			if(vo.getRoomReserve().getRoom()!=null){
				Set<RoomVO> roomreserveRooms = vo.getRoomReserve().getRoom();
				for(RoomVO roomv:roomreserveRooms){
					if(roomv.getRoomStatus()==3){
						rooms.add(roomv);
					}
				}
			}
			vo.setRoom(rooms);
			vo.setCompany(roomReserve.getCompany());
			vo.setProject(roomReserve.getProject());
			this.setCompany(vo.getCompany());
			this.enrollCompany(vo.getCompany());
			List projects = (List)findValue("model.project");
			projects.clear();
			if (vo.getProject() != null)
				projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.roomReserve.voucherID", true, true);
		}
	}

	//公司发生变化，房源信息牵涉到项目+期间选择
	public void changeCompany() throws BfpException {
		super.changeCompany();
		UnRoomReserveVO vo = (UnRoomReserveVO)getValueObject();
		//进行房源刷新
		vo.setAddInfo("changeRoom", true);
	}

	public void changeProject() throws BfpException {
		super.changeProject();
	}

	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		UnRoomReserveVO vo = (UnRoomReserveVO)getValueObject();
		String component = this.getParameter("component");
		// Only the exact component "roomReserve" gets the custom clause. A missing project is
		// reported before a missing company.
		if(StringUtils.isNotEmpty(component)&&component.equals("roomReserve")){
			if(vo.getProject()==null){
				throw new BfpException("请选择项目!");
			}
			if(vo.getCompany()==null){
				throw new BfpException("请选择公司!");
			}
			//查询上报预定的房号
			StringBuilder hql = new StringBuilder(" and RoomReserveVO.company.oid ='").append(vo.getCompany().getOid()).append("' and ");
			hql.append("RoomReserveVO.project.oid ='").append(vo.getProject().getOid()).append("'");
			hql.append(" and RoomReserveVO.status =").append(3);
			hql.append(" and RoomReserveVO.countermandMan is null");//已经注销的RoomReserve不能再做退款
			this.getBfpActivityContext().put("promptParamCustomWhere",hql.toString() );
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	public void modify() throws BfpException {
		super.modify();
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		return super.save(bfpValueObject);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	/**
	 * Only the status 3 rooms of the reservation are copied. Without a voucher or a reservation,
	 * the form is still enrolled and redrawn unchanged.
	 */
	public void changeRoomReserve() throws BfpException{
		UnRoomReserveVO vo = (UnRoomReserveVO)getValueObject();
		if(vo!=null&&vo.getRoomReserve()!=null){
			Set<RoomVO> rooms = new HashSet<RoomVO>();
			if(vo.getRoomReserve().getRoom()!=null){
				Set<RoomVO> roomreserveRooms = vo.getRoomReserve().getRoom();
				for(RoomVO room:roomreserveRooms){
					if(room.getRoomStatus()==3){
						rooms.add(room);
					}
				}
			}
			vo.setRoom(rooms);
			//其他信息不自动填写，设置为必须手工修改
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
}
