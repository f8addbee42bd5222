/*
 * Drives the house-deblocking voucher screen. A new voucher is marked deblocked with today's date,
 * and gets the user's staff as gestor when one exists. create() builds one line per room oid in
 * the comma-separated oid parameter, copying room descriptors as text. The iswhetherRegister_value
 * event re-syncs the date and gestor with the deblocking flag and routes to the mntInput result.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseDeblockingLineVO;
import org.evlaren.servicemanagement.salesservicemanage.vo.HouseDeblockingVO;

public class A_HouseDeblockingMain extends PHdVoucherMain implements IA_HouseDeblockingMain
{
	public String getEditDetailProperty() {
		return "houseDeblockingLine";
	}
	

	
	@Override
	public void changeProject() throws BfpException {
		super.changeProject();
	}

	@Override
	public void execAction(MAction action) throws BfpException 
	{
		// Both create and iswhetherRegister_value call modifyRefresh to register the project and
		// company fields before the inherited handling.
		if(action.getCode().equals("create"))
		{
			modifyRefresh();
			super.execAction(action);
		}else if(action.getCode().equals("iswhetherRegister_value"))
		{
			modifyRefresh();
			super.execAction(action);
			
		
		}else
		{
			super.execAction(action);
		}
	}
	
	@Override
	public String getExecActionResult(MAction action){
		
		if(action.getCode().equals("iswhetherRegister_value"))
		{
			// iswhetherRegister_value renders mntInput; every other action keeps the inherited
			// result.
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	/**
	 * 新增单据预处理
	 */
	public void modifyRefresh()
	{
		enrollComponentStatus("model.oprValueObject.project", true, true);
		enrollComponentStatus("model.oprValueObject.company", true, true);
	}	
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		HouseDeblockingVO hdvo=( HouseDeblockingVO)super.createNewValueObject();
		if(getUser().getStaff()!=null){
			hdvo.setGestor(getUser().getStaff());
		}
		hdvo.setDelbockingDate(new Date(System.currentTimeMillis()));
		hdvo.setWhetherDelbocking(true);
		return hdvo;
	}
	
	@Override
	public void create() throws BfpException {
		super.create();
		HouseDeblockingVO hdvo=(HouseDeblockingVO)this.getValueObject();
		Collection<HouseDeblockingLineVO> hil_col = new ArrayList<HouseDeblockingLineVO>();
		if(hdvo!=null){
			
			String oid=getParameter("oid");
			String[] oids=new String[0];
			// An empty oid parameter produces no lines, and rooms that cannot be found are
			// skipped.
			if(!"".equals(oid))
			{
				oids=oid.split(",");
				
				if(oids!=null&&oids.length!=0){
				for(int i=0;i<oids.length;i++)
				{
					RoomVO room=getRoomkey(oids[i]);
					if(room!=null){
						HouseDeblockingLineVO hdlvo =new HouseDeblockingLineVO();
						hdlvo.setOprStatus((short) 1);
						
						// A missing building, room model or orientation becomes an empty string;
						// unit and floor codes are copied as they are.
						hdlvo.setBuilding(room.getBuilding()==null?"":room.getBuilding().getName());
						hdlvo.setHouseID(room);
						hdlvo.setRoomModel(room.getRoomModel()==null?"":room.getRoomModel().getName());
						hdlvo.setRoomUnit(room.getUnitCode());
						hdlvo.setRoomFloor(room.getLayerCode());
						hdlvo.setOrientations(room.getOrientation()==null?"":room.getOrientation().getName());
						// A room without a build or inner area gets an empty value for it.
						hdlvo.setRoomTotalArea(room.getBuildArea()==null?"":room.getBuildArea().toString());
						hdlvo.setInnerArea(room.getInnerArea()==null?"":room.getInnerArea().toString());
						// The header project is set from each room in turn, so the last room's
						// project is the one kept.
						hdvo.setProject(room.getProject());
						
						hil_col.add(hdlvo);
						
					}
				}
				}
			}
			// The line collection is an ArrayList, so repeated oids give repeated lines.
			hdvo.setLine("houseDeblockingLine", hil_col);
			addInitData("oprValueObject",hdvo);
			initEditUI();
			enrollOprValueObject(hdvo);
		}
	}
	public RoomVO getRoomkey(String oid) throws BfpException
	{
		// The RoomVO made here is replaced by the findByPrimaryKey result for the entity name
		// "RoomVO" and the oid.
		RoomVO room = new RoomVO();
		List<ServiceParam> splist = new ArrayList<ServiceParam>();
		splist.add(new ServiceParam("RoomVO",String.class));
		splist.add(new ServiceParam(oid,String.class));
		room = (RoomVO)InvokeCtrlService("findByPrimaryKey", splist);
		return room;
	}
	
	
	//是否登记
	public void iswhetherRegister_value() throws BfpException {
		parseModeal();
		HouseDeblockingVO hdvo=(HouseDeblockingVO)this.getValueObject();
		if(hdvo!=null ){
			
			// A set flag stamps the current date and staff, and a cleared flag nulls both, so
			// toggling off and on again restamps them.
			if(hdvo.isWhetherDelbocking()){
				hdvo.setDelbockingDate(new Date(System.currentTimeMillis()));
				hdvo.setGestor(getUser().getStaff());
			}else{
				hdvo.setDelbockingDate( null );
				hdvo.setGestor( null );
			}
		}
		
		addInitData("oprValueObject",hdvo);
		enrollOprValueObject(hdvo);
		initEditUI();
	}
    
}
