/*
 * Controls the land initialization voucher. saveRoomToHouse turns a comma-separated oid parameter
 * into a list of rooms and caches it in the activity context under houseList. baocun then hands
 * that cached list to the LandInitialize service and clears it, so saveRoomToHouse must run first
 * within the same activity context. A project change rebuilds the voucher and keeps only the
 * project. save refuses a house that is already in status 3, and registration does nothing.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.LandInitializeVO;

/**
 * 地初始化
 */
public class LandInitializeMain extends PHdVoucherMain implements ILandInitializeMain{

	/**
	 * 登记房屋信息 
	 * @throws BfpException 
	 */
	public void registration() throws BfpException {
		
	}
	
	/**
	 * The getRoomList action is routed to the roomList result; every other action uses the
	 * inherited mapping.
	 */
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("getRoomList")){
			return "roomList";
		}
		return super.getExecActionResult(action);
	}
	
	public void execAction(MAction action) throws BfpException {
		action.getCode();
		super.execAction(action);
	}
	
	public List saveRoomToHouse() throws BfpException{
		// A non-empty oid parameter discards the cached list, so a new selection replaces the old
		// one instead of being merged into it.
		if(this.getParameter("oid")!= null&&!"".equals(this.getParameter("oid"))){
			this.getBfpActivityContext().remove("houseList");
		}
		List<RoomVO> roomList = (List<RoomVO>) this.getBfpActivityContext().get("houseList");
		String houseOid = this.getParameter("oid");
		this.setUiEvent(true);
		// Rooms are looked up only when there is no cached list and an oid parameter is present;
		// otherwise the cached list, or null, is returned unchanged.
		if(roomList==null&&this.getParameter("oid")!= null&&!this.getParameter("oid").isEmpty()){
			roomList = new ArrayList<RoomVO>();
			if(!StringUtils.isEmpty(houseOid)){
				// Each comma-separated oid is loaded with findByPrimaryKey, and rooms that are not
				// found are skipped; for example, oid "a,b" where only a exists gives a one-room
				// list.
				String[] oids = houseOid.split(",");
				String s="";
				for(int i = 0;i<oids.length;i++){
				List<ServiceParam> paramList = new ArrayList<ServiceParam>();
				ServiceParam sp1 = new ServiceParam();
				sp1.setParamType(String.class);
				sp1.setParam("RoomVO");
				paramList.add(sp1);
				ServiceParam sp2 = new ServiceParam();
				sp2.setParamType(String.class);
				sp2.setParam(oids[i]);
				paramList.add(sp2);
				RoomVO room = (RoomVO)InvokeCtrlService("findByPrimaryKey", paramList);
				if(room!=null){
					roomList.add(room);
				}
				}
			}
		}
		// Only a non-empty list is cached, so a selection in which no rooms were found leaves
		// houseList unset.
		if(roomList!=null&&!roomList.isEmpty()){
			this.getBfpActivityContext().put("houseList", roomList);
		}
		return roomList;
		
	}
	
	public void changeProject() throws BfpException {
		// Only the project is carried over; the new value object resets every other field before
		// it is published.
		ProjectVO project=(ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(),"project");
		IBfpValueObject bfpObject = this.createNewValueObject();
		if (project != null)
		BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}
	
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// The house code is looked up by its oid property; a match that has this voucher's oid and
		// status 3 stops the save with an error naming the room code.
		LandInitializeVO vo = (LandInitializeVO) getValueObject();
		ArrayList paramList1 = new ArrayList();
		
		ServiceParam param = new ServiceParam();
		param.setParam(new LandInitializeVO().getMClassValueObjectCode());
		param.setParamType(String.class);
		paramList1.add(param);
		param = new ServiceParam();
		param.setParam(new String[] { "oid" });
		param.setParamType(String[].class);
		paramList1.add(param);
		param = new ServiceParam();
		param.setParam(new Object[]{vo.getHouseCode()});
		param.setParamType(Object[].class);
		paramList1.add(param);
	 List list=(List) InvokeCtrlService("findByProperties", paramList1);
	if(list!=null&&!list.isEmpty()){
		for (Iterator it=list.iterator(); it.hasNext();) {
			RoomVO hvo=(RoomVO)it.next();
			if(hvo.getOid().equals(vo.getOid())){
				if(hvo.getStatus()==3){
					throw new BfpException("房号"+hvo.getCode()+"已经解压过,不能再次解压,请核实!");
				}
			}
		
		 
	 }
 }	
	return super.save(bfpValueObject);	
 }
	
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RoomVO rvo = (RoomVO) super.createNewValueObject();
		if(rvo != null) {
			this.getUser().getStaff();
		}
		return rvo;
	}
	
	public RoomVO baocun() throws BfpException{
		// Reads the list cached by saveRoomToHouse; when there is no list or no current value
		// object, nothing is sent.
		List<RoomVO> roomList = (List<RoomVO>) this.getBfpActivityContext().get("houseList");
		RoomVO roomvo=(RoomVO) this.getValueObject();
		if(roomList!=null&&roomList.size()>0&&roomvo!=null){
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam sp1 = new ServiceParam();
			sp1.setParamType(List.class);
			sp1.setParam(roomList);
			paramList.add(sp1);
			this.getServiceInvoker().servcieInvoker("LandInitialize", "saveRoomToLandInitialize", paramList);
			
		}
		// The cache is cleared even when nothing was sent, so the next saveRoomToHouse call starts
		// again from the oid parameter.
		this.getBfpActivityContext().remove("houseList");
		
		return roomvo;
		
	}

}
