/*
 * Publishes rooms for rent and recalls them, in batches taken from the selected rooms. publish and
 * recall check the rentStatus of every selected room, store the batch in the activity context
 * under publishingrooms or roomstemp, and open one edit form. save then routes to publishSave or
 * recallSave by whichever key is set; those copy the form's values onto every room, call the
 * publishSave control service once per room and refresh each room in queryList.
 * checkedPublishStatus and checkedRecallStatus run matching checks as UI events and answer isOK.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.PHdBasicDataMain;

import java.sql.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 标 题：房屋放盘和撤销Main类
 */
public class RoomRentPublishMain extends PHdBasicDataMain implements IRoomRentPublishMain{

	@Override
	public void publish() throws BfpException{
		RoomVO currentRoom = null;
		List rooms=getCurrentValueObjects();
		if(rooms!=null&&rooms.size()>0){
			for(Iterator it=rooms.iterator();it.hasNext();){
				RoomVO room=(RoomVO)it.next();
				// Any room already published (rentStatus 2) stops the whole batch before the
				// activity context is touched.
				if(room.getRentStatus()==2){
				       	throw new BizException(room.getCode()+"房屋已放盘，请重新选择！");
				}
			}
			//进入编辑界面之前，先去判断所选的房屋是否是没有放盘的。
		    this.getBfpActivityContext().put("publishingrooms", rooms);	
			// The first selected room becomes the form object, marked oprStatus 2 with today's
			// rent sale date; the values entered on it are later copied to the whole batch.
			currentRoom = (RoomVO)rooms.get(0);
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.getBfpActivityContext().put("initialData", null);
			// The company comes from the first room only.
			this.setCompany(currentRoom.getCompany());
			this.initialData();
			currentRoom.setOprStatus((short)2);
			currentRoom.setRentSaleDate(new java.sql.Date(System.currentTimeMillis()));
			String userName=this.getUser().getStaff().getName();
			this.enrollOprValueObject(currentRoom);
			this.addInitData("oprValueObject",currentRoom);
		}
	}
	
  public void publishSave(RoomVO room) throws BfpException{
    	List rooms=(List)this.getBfpActivityContext().get("publishingrooms");
    	// The publishing list must be present here; each room takes the publish date and publisher
    	// entered on the form and is saved on its own, with endEnable true only for the last one.
    	for(int i=0;i<rooms.size();i++){
    		//了解当前循环到第几个对象。endEnable表示是否循环到了最后一个对象。
    		//endEnable是一个自定义的值，存的是一个vo的属性中(addInfo)
    		RoomVO roomInstance=(RoomVO)rooms.get(i);
    		// With three rooms endEnable is false, false, true, and each room also carries the
    		// full list under rooms.
    		roomInstance.setAddInfo("endEnable", (i==(rooms.size()-1)));
    		roomInstance.setAddInfo("rooms", rooms);
    		roomInstance.setOprStatus((short)2);
    		roomInstance.setRentStatus((short)2);
    		roomInstance.setRentSaleDate(room.getRentSaleDate());
    		roomInstance.setRentSaleMan(room.getRentSaleMan());
    		List paramList=new org.apache.axis.server.ParamList();
    		ServiceParam param=new ServiceParam();
    		param.setParam(roomInstance);
    		param.setParamType(RoomVO.class);
    		paramList.add(param);
    		// Each room is saved by its own service call and refreshed in queryList right after
    		// it.
    		InvokeCtrlService("publishSave",paramList);
    		this.getBfpActivityContext().updateItem("queryList", roomInstance);
    	}
    	// Clearing the key ends publish mode so a later save is not routed to publishSave again.
    	this.getBfpActivityContext().put("publishingrooms", null);
  }

	
	@Override
	public void recall() throws BfpException {
		List rooms=getCurrentValueObjects();
		if(rooms!=null&&rooms.size()>0){
			for(Iterator it=rooms.iterator();it.hasNext();){
				RoomVO room=(RoomVO)it.next();
				if(room.getRentStatus()==1){
					throw new BizException(room.getCode()+"房屋未放盘,请重新选择!");
				}
			}
			// Clearing publishingrooms matters because save checks that key before roomstemp; a
			// leftover publish batch would otherwise take this recall's save.
			this.getBfpActivityContext().put("publishingrooms", null);
			this.getBfpActivityContext().put("roomstemp", rooms);
			// Unlike publish, the form is a new blank room object preset with today's recall date,
			// not one of the selected rooms.
			super.create();
			RoomVO vo= (RoomVO) getValueObject();
			vo.setRentReCallD(new java.sql.Date(System.currentTimeMillis()));
			MUI mui = this.getCurrentEditMUI(this.getMClass());
			this.addInitData("actionList", this.getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(this.getMClass(), "oprValueObject");
			this.setContinueSave();
			this.enrollOprValueObject(vo);
			this.addInitData("oprValueObject",vo);
		}
	}
	
	public void recallSave(RoomVO vo) throws BfpException{ 
		List rooms = (List) this.getBfpActivityContext().get("roomstemp");
		if (rooms != null && ! rooms.isEmpty()) {
			for (int i = 0; i < rooms.size(); i++) {
				RoomVO roomInstance = (RoomVO) rooms.get(i);
				// Recall sets rentStatus 1 and copies the form's recall date and person, then uses
				// the same publishSave service; oprStatus is set to 0 only after that call, before
				// the queryList refresh.
				roomInstance.setRentStatus((short)1);
				roomInstance.setRentReCallD(vo.getRentReCallD());
				roomInstance.setRentReCallP(vo.getRentReCallP());
				List paramList=new org.apache.axis.server.ParamList();
	    		ServiceParam param=new ServiceParam();
	    		param.setParam(roomInstance);
	    		param.setParamType(RoomVO.class);
	    		paramList.add(param);
				InvokeCtrlService("publishSave",paramList);
				roomInstance.setOprStatus((short)0);
				this.getBfpActivityContext().updateItem("queryList", roomInstance);
			}
		}
		this.getBfpActivityContext().put("roomstemp", null);
		
	}

	public String getDetailProperty() {
		// 有多个明细属性，要传入多个属性，用逗号隔开。
		return  "roomInstrumentLine,attachingRoomLine";
	}
	
	public void checkedPublishStatus() throws BizException{		
		// Rejects rooms already published (2) or rented (3); isOK is returned only when at least
		// one room is selected and none is rejected.
		this.setUiEvent(true);
		List rooms = getCurrentValueObjects();
		if(rooms!=null&&rooms.size()>0){
			for (Iterator it=rooms.iterator();it.hasNext();){
				RoomVO vo=(RoomVO)it.next();
				if(vo.getRentStatus()==2){
					throw new BizException(vo.getCode()+"房屋已放盘,请重新选择!");
				}else if(vo.getRentStatus()==3){
					throw new BizException(vo.getCode()+"房屋已租,不可以放盘!");
				}
			}
			addInitData("returnValue","isOK");
		}
    }
	 
	public void checkedRecallStatus() throws BizException{		
		// Rejects rooms not published (1) or already rented (3); an empty selection gives no
		// returnValue.
		this.setUiEvent(true);
		List rooms = getCurrentValueObjects();
		if(rooms!=null&&rooms.size()>0){
			for (Iterator it=rooms.iterator();it.hasNext();){
				RoomVO vo=(RoomVO)it.next();
				if(vo.getRentStatus()==1){
					throw new BizException(vo.getCode()+"房屋未放盘,请重新选择!");
				}else if(vo.getRentStatus()==3){
					throw new BizException(vo.getCode()+"房屋已租,不可以回收!");
				}
			}
			addInitData("returnValue","isOK");
		}
	 }
	 
	@Override
	public String getExecActionResult(MAction action) {
		// publish, showInformation and recall map to results of the same name, and both saves map
		// to mainSuccess.
		if(action.getCode().equals("publish")){
			return "publish";
		}else if(action.getCode().equals("showInformation")){
			return "showInformation";
		}else if(action.getCode().equals("recall")){
			return "recall";
		}else if(action.getCode().equals("publishSave")||action.getCode().equals("recallSave")){
			return "mainSuccess";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	//区分出哪个是放盘的提交，哪个是回收的提交。
		@Override
		public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
			RoomVO vo = (RoomVO) bfpValueObject;
			// publishingrooms is checked first; when neither batch key is set nothing is saved and
			// the form object is returned unchanged.
			if(getBfpActivityContext().get("publishingrooms")!=null){//是放盘的多条单提交
				publishSave(vo);
			}else if(getBfpActivityContext().get("roomstemp")!=null){//是回收的多条单提交
				recallSave(vo);
			}
			return vo;
		}
		
	@Override
	public void showInformation() throws BfpException{
		super.showInformation();
		RoomVO room=(RoomVO)this.getValueObject();
	}

}
