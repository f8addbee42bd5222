/*
 * Drives the edit screen for an UnRoomMortgageVO voucher on top of PHdVoucherMain, and most
 * methods simply delegate to that base class. create() stamps the date and gestor, then fills
 * rooms, company and project from comma-separated room oids, from a chosen RoomMortgageVO, or from
 * both. changeRoomMortgage() copies the selected mortgage's data back into the form, which
 * getExecActionResult then shows through "mntInput". setQeruySchemeParam limits the mortgage
 * lookup to status 3 records of the voucher's company and project that have no countermandMan.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.market.vo.RoomMortgageVO;
import org.evlaren.crm.market.vo.UnRoomMortgageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.taglib.data.Node;

public class UnRoomMortgageMain extends PHdVoucherMain implements IUnRoomMortgageMain {

	public UnRoomMortgageMain() {
		super();
	}

	/**
	 * When an edited voucher has been published, its room names are joined into "roomNames". A
	 * voucher with no rooms sends an empty string, so the key is still present.
	 */
	public void onExecute(MAction action) throws BfpException{
		super.onExecute(action);
		if(hasInitData("oprValueObject")){
			UnRoomMortgageVO vo = (UnRoomMortgageVO)getValueObject();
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
	 * The "changeRoomMortgage" action maps to "mntInput" so the refilled form comes back for
	 * editing. Codes other than the two handled here use the base result.
	 */
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}else if ("changeRoomMortgage".equals(action.getCode())) {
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
	 * Gestor is set only when a user is present and is otherwise left null. The voucher date is
	 * today's date as a java.sql.Date.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		UnRoomMortgageVO vo = (UnRoomMortgageVO)super.createNewValueObject();
		vo.setGestor(getUser() == null ? null : getUser().getStaff());
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		return vo;
	}

	public void create() throws BfpException {
		super.create();
		// Date and gestor are set again after super.create(), so these values replace anything the
		// base step filled in.
		UnRoomMortgageVO vo = (UnRoomMortgageVO)getValueObject();
		vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
		vo.setGestor(getUser().getStaff());
		
		RoomMortgageVO RoomMortgage = null;
		String RoomMortgageOid = getParameter("RoomMortgageOid");
		if(StringUtils.isNotEmpty(RoomMortgageOid)){
			RoomMortgage = (RoomMortgageVO)findByPrimaryKey("RoomMortgageVO", RoomMortgageOid);
		}
		// "roomOids" takes precedence, and "room" is read only when it is empty. The changeRoom
		// flag below is raised only when no mortgage oid and no room oids arrive.
		String roomOid = getParameter("roomOids");
		if(StringUtils.isEmpty(roomOid)){
			roomOid = getParameter("room");
		}
		if(StringUtils.isEmpty(RoomMortgageOid)&&StringUtils.isEmpty(roomOid)){
			vo.setAddInfo("changeRoom", true);
		}
		//通过缩款房号
		if(StringUtils.isNotEmpty(roomOid)){
			// Missing rooms and rooms whose status is not 2 are skipped. Company and project come
			// from the last room that matches: for "a,b,c" where only a and c match, they are c's.
			String[] oidArray = roomOid.split(",");
			Set<RoomVO> rooms = new HashSet<RoomVO>();
			CompanyVO comv = null;
			IProjectVO prov = null;
			for(int i=0;i<oidArray.length;i++){
				RoomVO room = (RoomVO)findByPrimaryKey("RoomVO",oidArray[i]);
				//只有订金标房才能缩小退款
				if(room!=null&&room.getRoomStatus()==2){
					comv = room.getCompany();
					prov = room.getProject();
					rooms.add(room);
				}
			}
			// This applies only when at least one room matched, and the mortgage link is cleared.
			// If no room matches, the voucher keeps the values set by the base step.
			if(!rooms.isEmpty()){
				vo.setRoomMortgage(null);
				vo.setRoom(rooms);
				vo.setCompany(comv);
				vo.setProject(prov);
				this.setCompany(vo.getCompany());
				this.enrollCompany(vo.getCompany());
				// The project list is emptied and refilled with just the voucher's project, or
				// left empty when the project is null.
				List projects = (List)findValue("model.project");
				projects.clear();
				if (vo.getProject() != null)
					projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
				this.enrollComponentStatus("model.oprValueObject.company", true, true);
				this.enrollComponentStatus("model.oprValueObject.project", true, true);
				this.enrollComponentStatus("model.oprValueObject.RoomMortgage.voucherID", true, true);
			}
		}
		// This branch runs after the room branch. When both oids are given, the mortgage's rooms,
		// company and project replace those taken from the room oids. A mortgage oid that finds
		// nothing skips this branch.
		if(RoomMortgage!=null){
			vo.setRoomMortgage(RoomMortgage);
			// Copies into a new set, so later edits to the voucher's rooms leave the mortgage's
			// own set untouched; only its rooms in status 2 are taken here, as in changeRoomMortgage.
			Set<RoomVO> rooms = new HashSet<RoomVO>();
			if(vo.getRoomMortgage().getRoom()!=null){
				Set<RoomVO>RoomMortgageRooms = vo.getRoomMortgage().getRoom();
				for(RoomVO roomv:RoomMortgageRooms){
					if(roomv.getRoomStatus()==2){
						rooms.add(roomv);
					}
				}
			}
			vo.setRoom(rooms);
			vo.setCompany(RoomMortgage.getCompany());
			vo.setProject(RoomMortgage.getProject());
			this.setCompany(vo.getCompany());
			this.enrollCompany(vo.getCompany());
			List projects = (List)findValue("model.project");
			projects.clear();
			if (vo.getProject() != null)
				projects.add(new Node(vo.getProject().getOid(), vo.getProject().toString()));
			this.enrollComponentStatus("model.oprValueObject.company", true, true);
			this.enrollComponentStatus("model.oprValueObject.project", true, true);
			this.enrollComponentStatus("model.oprValueObject.RoomMortgage.voucherID", true, true);
		}
	}

	//公司发生变化，房源信息牵涉到项目+期间选择
	public void changeCompany() throws BfpException {
		super.changeCompany();
		UnRoomMortgageVO vo = (UnRoomMortgageVO)getValueObject();
		//进行房源刷新
		vo.setAddInfo("changeRoom", true);
	}

	public void changeProject() throws BfpException {
		super.changeProject();
	}

	/**
	 * Project is checked before company, so a voucher missing both reports the project message.
	 * Any run that does not throw ends by adding returnValue "true".
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		UnRoomMortgageVO vo = (UnRoomMortgageVO)getValueObject();
		String component = this.getParameter("component");
		if(StringUtils.isNotEmpty(component)&&component.equals("RoomMortgage")){
			if(vo.getProject()==null){
				throw new BfpException("请选择项目!");
			}
			if(vo.getCompany()==null){
				throw new BfpException("请选择公司!");
			}
			//查询已生效的按揭单
			StringBuilder hql = new StringBuilder(" and RoomMortgageVO.company.oid ='").append(StringEscapeUtils.escapeSql(vo.getCompany().getOid())).append("' and ");
			hql.append("RoomMortgageVO.project.oid ='").append(StringEscapeUtils.escapeSql(vo.getProject().getOid())).append("'");
			hql.append(" and RoomMortgageVO.status =").append(3);
			hql.append(" and RoomMortgageVO.countermandMan is null");//已经注销的RoomMortgage不能再做退款
			this.getBfpActivityContext().put("promptParamCustomWhere",hql.toString() );
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	public void modify() throws BfpException {
		super.modify();
	}

	public IBfpValueObject tempSave(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.tempSave(bfpValueObject);
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {
		return super.save(bfpValueObject);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	/**
	 * With no voucher or no mortgage, nothing is copied, but the form is still enrolled and
	 * redrawn.
	 */
	public void changeRoomMortgage() throws BfpException{
		UnRoomMortgageVO vo = (UnRoomMortgageVO)getValueObject();
		if(vo!=null&&vo.getRoomMortgage()!=null){
			RoomMortgageVO rm = vo.getRoomMortgage();
			Set<RoomVO> rooms = new HashSet<RoomVO>();
			if(rm.getRoom()!=null){
				Set<RoomVO> RoomMortgageRooms = rm.getRoom();
				for(RoomVO room:RoomMortgageRooms){
					if(room.getRoomStatus()==2){
						rooms.add(room);
					}
				}
			}
			vo.setRoom(rooms);
			vo.setRoomStr(rm.getRoomStr());
			vo.setCustomer(rm.getCustomer());
			vo.setCustomerStr(rm.getCustomerStr());
			vo.setMortgageMoney(rm.getMortgageMoney());//默认获取上报的金额
			vo.setSaleOpporunity(rm.getSaleOpporunity());//获取的置业顾问
			vo.setMortgageRemark(rm.getRemark());//获取上报备注
		}
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
	}
	
	public void importDataFromExcel() {
		super.importDataFromExcel();
	}

	public Map<String, String[]> getExcelExceptMap() {
		return super.getExcelExceptMap();
	}

	public Map<String, String[]> getExcelIncludeMap() {
		return super.getExcelIncludeMap();
	}

	public void exportToExcelFile() throws BfpException {
		super.exportToExcelFile();
	}

	public void exportTemplateFile() throws BfpException {
		// The "row" grid gets a fixed template file name, and other grids use the base template.
		if ("row".equals(this.getParameter("grid"))) {
			addInitData("exportFilePath",
					"RentSignningImportTemplate.xlsx");
		} else {
			super.exportTemplateFile();
		}
	}

	public void importDataFromExcelHDGridRows() {
		super.importDataFromExcelHDGridRows();
	}
}
