/*
 * Backs the reception voucher screens. New vouchers start at reception status 1, and
 * closeReception, toRepair and toComplain move every selected voucher to status 2, 3 or 4. Each of
 * those saves the change through updateReceptionVoucherStatus and then refreshes the voucher's row
 * in the query list. Detail actions are mapped to result keys, and the room-line detail is created
 * and saved here from paired customer and room keys looked up through the private invokeService
 * helper. changeRoom returns a room's customers as a delimited string, and setQeruySchemeParam
 * passes the voucher's project to a room prompt.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.sql.Date;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.service.vo.ReceptionVoucherRoomLineVO;
import org.evlaren.crm.service.vo.ReceptionVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.service.vo.CustomerRoomVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class A_ReceptionVoucherMain extends PVoucherWithAttachmentMain implements IA_ReceptionVoucherMain{
	/**
	 * For each selected voucher, this sets status 2, a close date from the current time and the
	 * current user as closer on the in-memory object. It then sends the same status, user name and
	 * current time to updateReceptionVoucherStatus, and updateItem keeps the queryList row in step
	 * with the changed object. A null or empty selection does nothing.
	 */
	public void closeReception() throws BfpException{
		List data=this.getCurrentValueObjects();
		if(data!=null && data.size()>0){
			Iterator it=data.iterator();
			while(it.hasNext()){
				ReceptionVoucherVO rv=(ReceptionVoucherVO)it.next();
				rv.setReceptionStatus((short) 2);
				rv.setCloseDate(new Date(System.currentTimeMillis()));
				rv.setCloseMan(this.getUser().getName());
				invokeService("updateReceptionVoucherStatus"
						     ,new Object[]{rv,(short) 2,this.getUser().getName(),System.currentTimeMillis()}
				             ,new Class[]{ReceptionVoucherVO.class,short.class,String.class,long.class});
				
				getBfpActivityContext().updateItem("queryList",rv);
			}
		}
	}
	
	/**
	 * Same path as closeReception but with status 3: no close date or closer is set on the object,
	 * and null is sent as the user name.
	 */
	public void toRepair()throws BfpException{
		List data=this.getCurrentValueObjects();
		if(data!=null && data.size()>0){
			Iterator it=data.iterator();
			while(it.hasNext()){
				ReceptionVoucherVO rv=(ReceptionVoucherVO)it.next();
				rv.setReceptionStatus((short) 3);				
				invokeService("updateReceptionVoucherStatus"
					     ,new Object[]{rv,(short) 3,null,System.currentTimeMillis()}
			             ,new Class[]{ReceptionVoucherVO.class,short.class,String.class,long.class});
				getBfpActivityContext().updateItem("queryList",rv);
			}
		}
	}
	
	/**
	 * Same path as toRepair but with status 4.
	 */
	public void toComplain()throws BfpException{
		List data=this.getCurrentValueObjects();
		if(data!=null && data.size()>0){
			Iterator it=data.iterator();
			while(it.hasNext()){
				ReceptionVoucherVO rv=(ReceptionVoucherVO)it.next();
				rv.setReceptionStatus((short) 4);		
				invokeService("updateReceptionVoucherStatus"
					     ,new Object[]{rv,(short) 4,null,System.currentTimeMillis()}
			             ,new Class[]{ReceptionVoucherVO.class,short.class,String.class,long.class});
				getBfpActivityContext().updateItem("queryList",rv);
			}
		}
	}
	
	/**
	 * Comma-separated names of the voucher's detail line collections; receptionVoucherRoomLine is
	 * not listed, and execAction and getExecActionResult handle it here.
	 */
	public  String getDetailProperty(){
		return  "receptionVoucherFileLine,receptionVoucherProcessLine";
	}
	
	/**
	 * Always answers "true"; the voucher's project is stored as the prompt parameter only when the
	 * component parameter is room.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component=getParameter("component");
		
		String[] names={"project"};
		Object[] values={((ReceptionVoucherVO)this.getValueObject()).getProject()};
		
		if(component!=null && component.equals("room")) {
			fillSchemaParam(names,values);
		}
		addInitData("returnValue", "true");
	}
	
	/**
	 * Builds a name-to-value map from parallel arrays, so paramValue must be at least as long as
	 * paramName, and puts it into the activity context under promptParam.
	 */
	private void fillSchemaParam(String[] paramName,Object[] paramValue){
		Map<String,Object> params=new HashMap<String,Object>();
		for(int i=0;i<paramName.length;i++) {
			params.put(paramName[i],paramValue[i]);
		}
		getBfpActivityContext().put("promptParam",params);
	}
	
	public void execAction(MAction action) throws BfpException 
	{
		String code=action.getCode();
		// Only saveDetail for the room-line property runs saveDetailRoomMnt; every other case goes
		// to the parent class.
		if(code.equals("saveDetail")){
			String property=getParameter("property");
			if(property!=null && property.equals("receptionVoucherRoomLine")){
				saveDetailRoomMnt();
			}
			else{
				super.execAction(action);
			}
		}else{
			super.execAction(action);	
		}
	}
	
	public String getExecActionResult(MAction action){
		String code=action.getCode();
		if(code.equals("initialDetail")){
			String property=getParameter("property");
			// The room line gets mntInput and attachments get mntDetailInitial; any other property
			// gets its name appended, so receptionVoucherProcessLine gives
			// mntDetailInitialreceptionVoucherProcessLine.
			if(property.equals("receptionVoucherRoomLine"))
				return "mntInput";
			else if(getParameter("property")!=null && property.equals("attachments"))
				return "mntDetailInitial";
			return "mntDetailInitial"+property;
		}else if(code.equals("createDetail")){
			String property=getParameter("property");
			// For room lines, the current lines are first published as the detailRoomLines request
			// attribute; other properties get mntDetailInput followed by the property name.
			if(property.equals("receptionVoucherRoomLine")){
				initDetailRoomLines();
				return "detailRoomLine";
			}
			return "mntDetailInput"+property;
		}else if (code.equals("modifyDetail")){
			return "mntDetailInput"+getParameter("property");
		}else if (code.equals("removeDetail")){
			String property=getParameter("property");
			if(getParameter("property")!=null && getParameter("property").equals("attachments"))
				  return "mntDetailInitial";
			else 
			   return "mntDetailInitial"+property;
		}else if (code.equals("saveDetailRoomMnt")){
			return "none";
		}else if (code.equals("saveDetail")){
			// Room-line saves return temp, matching the branch execAction took; other saveDetail
			// results come from the parent.
			if(getParameter("property")!=null && getParameter("property").equals("receptionVoucherRoomLine"))
			    return "temp";
			else   
				return super.getExecActionResult(action);
		}else if (code.equals("closeReception")){
			// All three status actions return the same mainSuccess key.
			return "mainSuccess";
		}else if (code.equals("toRepair")){
			return "mainSuccess";
		}else if (code.equals("toComplain")){
			return "mainSuccess";
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	/**
	 * Wraps each argument with its declared type in a ParamList and calls the named controller
	 * service. paramClass must be as long as paramObj; a null or empty argument array returns null
	 * without making any call.
	 */
	private Object invokeService(String serviceName,Object[] paramObj,Class[] paramClass) throws BfpException{
		ParamList list=new ParamList();
		if(paramObj==null || paramObj.length==0) return null;
		int l=paramObj.length;
		for(int i=0;i<l;i++){
			ServiceParam param=new ServiceParam();
			param.setParam(paramObj[i]);
			param.setParamType(paramClass[i]);
			list.add(param);
		}
		Object data=null;
		data=InvokeCtrlService(serviceName,list);
		return data;
	}
	
	/**
	 * Answers a UI event with the customers of the current detail line's room, written as
	 * oid%name%tel records joined by ^, so two customers give "c1%Ann%555^c2%Bob%666". The
	 * trailing ^ is cut off below; with no room or no customers, returnValue is null.
	 */
	public void changeRoom() throws BfpException{
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ReceptionVoucherRoomLineVO roomLine=(ReceptionVoucherRoomLineVO)getDetailValueObject();
		RoomVO room=roomLine.getRoom();
		if(room!=null){			
			Collection data=(Collection)invokeService("findCustomerRoomByRoom",new Object[]{room},new Class[]{RoomVO.class});
			if(data!=null && data.size()>0){
				Iterator it=data.iterator();
				while(it.hasNext()){
					CustomerRoomVO cr=(CustomerRoomVO)it.next();
					CustomerVO c=cr.getCustomer();
					String oid=c.getOid();
					String name=c.getName();
					String tel=c.getLinkTel();
					
					result.append(oid);
					result.append("%");
					result.append(name);
					result.append("%");
					result.append(tel);
					result.append("^");
				}						
			}
		}
		int lastIndex = result.lastIndexOf("^");
		if(lastIndex == -1){
			addInitData("returnValue", null);
		}else{
			addInitData("returnValue", result.substring(0, lastIndex));
		}
	}
	
	
	public void submitHead(){
		setUiEvent(true);
		addInitData("returnValue",new String());
	}
	
	/**
	 * Replaces all room lines from the customerOidParam and roomOidParam arrays. The lines are
	 * removed before the empty check, so if either array is missing or empty the voucher ends up
	 * with no room lines. The arrays are paired by index over the customers' length, so
	 * roomOidParam must hold at least as many entries.
	 */
	public void saveDetailRoomMnt() throws BfpException{
		ReceptionVoucherVO vo=(ReceptionVoucherVO)getValueObject();
		String[] customers=(String[])this.getParameterValue("customerOidParam");
		String[] rooms=(String[])this.getParameterValue("roomOidParam");
		vo.removeAllLine("receptionVoucherRoomLine");
		if(customers==null || customers.length<=0 || rooms==null || rooms.length<=0 ) return;
		
		String serviceName="findByPrimaryKey";
		
		// These class codes go in as the first argument of findByPrimaryKey next to each key, and
		// are read once before the loop.
		String customerMCode = new CustomerVO().getMClassValueObjectCode();
		String roomMCode = new RoomVO().getMClassValueObjectCode();
		
		//保存客户信息
		for(int i=0;i<customers.length;i++){
			ReceptionVoucherRoomLineVO line=createReceptionVoucherRoomLine();
			line.setParent(vo);
			
			//查找客户
			CustomerVO cus=(CustomerVO)invokeService(serviceName
					                                 ,new Object[]{customerMCode,customers[i]}
			                                         ,new Class[]{String.class,String.class});
			
			//查找房间
			RoomVO room=(RoomVO)invokeService(serviceName
									 ,new Object[]{roomMCode,rooms[i]}
									 ,new Class[]{String.class,String.class});
			
            line.setCustomer(cus);
			line.setRoom(room);
			vo.addLine("receptionVoucherRoomLine",line);
		}
		
		
	}
	/**
	 * Builds a room line outside the createDetail action, giving it the detail metadata class,
	 * framework initialisation, a newly generated oid and operation status 1.
	 */
	private ReceptionVoucherRoomLineVO createReceptionVoucherRoomLine() throws BfpException {

		ReceptionVoucherRoomLineVO detailValueObject=new ReceptionVoucherRoomLineVO();
	    detailValueObject.setMClass(getDetailMClass());
	    
	    BfpValueObjectUtils.initialVO(detailValueObject,this.getServiceInvoker());
	    detailValueObject.setOid(org.evlaren.common.util.StringUtils.gennerateCode());
	    detailValueObject.setOprStatus((short) 1);
	    return detailValueObject;
	}
	
	private  void initDetailRoomLines(){
		ReceptionVoucherVO rv=(ReceptionVoucherVO)getValueObject();
		Collection data=rv.getReceptionVoucherRoomLine();
		getRequest().setAttribute("detailRoomLines", data);
	}
	
	
	/**
	 * New vouchers get operation status 1, the current company and reception status 1;
	 * closeReception, toRepair and toComplain later replace that status with 2, 3 or 4.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException{
		IBfpValueObject vo=super.createNewValueObject();
		vo.setOprStatus((short) 1);
		vo.setCompany(getCompany());
		ReceptionVoucherVO rv=(ReceptionVoucherVO)vo;
		rv.setReceptionStatus((short) 1);
		return vo;
	}

}
