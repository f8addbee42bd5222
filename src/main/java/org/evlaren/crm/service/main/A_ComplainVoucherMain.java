/*
 * Backs the complaint voucher screens by mapping each detail action to a result key, and handles
 * the room-line detail here rather than in the parent class. A room-line save rebuilds every room
 * line from paired customer and room keys in the request, looking each key up through the private
 * invokeService helper. changeRoom returns the customers linked to a room as one delimited string.
 * setQeruySchemeParam passes the voucher's project to a room prompt. All other actions fall
 * through to the parent class.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.service.vo.ComplainVoucherRoomLineVO;
import org.evlaren.crm.service.vo.ComplainVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.service.vo.CustomerRoomVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

/************************************************************************
*
* 投诉单
*/
public class A_ComplainVoucherMain extends PVoucherWithAttachmentMain implements IA_ComplainVoucherMain {
	
	/**
	 * Comma-separated names of the voucher's detail line collections; complainVoucherRoomLine is
	 * not listed, and execAction and getExecActionResult handle it here.
	 */
	public  String getDetailProperty(){
		return  "complainVoucherFileLine,complainVoucherProcessLine,complainVoucherReviewLine," +
				"complainVoucherDepositLine," +
				"complainVoucherPenaltyLine,complainVoucherReparationsLine";
	}
	
	public void execAction(MAction action) throws BfpException 
	{
		String code=action.getCode();
		// Only saveDetail for the room-line property is intercepted; saveDetail for any other
		// property, and every other action, goes to the parent class.
		if(code.equals("saveDetail")){
			String property=getParameter("property");
			if(property!=null && property.equals("complainVoucherRoomLine")){
				saveDetailRoomMnt();
			}
			else{
				super.execAction(action);
			}
		}else{
			super.execAction(action);	
		}
	}
	  
	public  String getExecActionResult(MAction action){
		String code=action.getCode();
		// initialDetail builds the key from the property name, so complainVoucherProcessLine gives
		// mntDetailInitialcomplainVoucherProcessLine; the room line and attachments get fixed keys
		// instead.
		if(code.equals("initialDetail")){
			String property=getParameter("property");
			if(getParameter("property")!=null && property.equals("complainVoucherRoomLine"))
				return "mntInput";
			else if(getParameter("property")!=null && property.equals("attachments"))
				return "mntDetailInitial";
			else 
			   return "mntDetailInitial"+getParameter("property");
		}else if(code.equals("createDetail")){
			String property=getParameter("property");
			// For room lines, the existing lines are first published as the detailRoomLines
			// request attribute; other properties take the parent's result.
			if(property.equals("complainVoucherRoomLine")){
				initDetailRoomLines();
				return "detailRoomLine";
			}else{
				return super.getExecActionResult(action);
			}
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
		}else if(code.equals("saveDetail")){
			// Room-line saves return temp, matching the branch execAction took; the other keys
			// follow the same pattern as initialDetail.
			if(getParameter("property")!=null && getParameter("property").equals("complainVoucherRoomLine"))
				return "temp";
			else if(getParameter("property")!=null && getParameter("property").equals("attachments"))
				return "mntDetailInitial";
			else 
			   return "mntDetailInitial"+getParameter("property");
		}else{
			return super.getExecActionResult(action);
		}
	}
	
	
	public void submitHead(){
		setUiEvent(true);
		addInitData("returnValue",new String());
	}
	
	private  void initDetailRoomLines(){
		ComplainVoucherVO rv=(ComplainVoucherVO)getValueObject();
		Collection data=rv.getComplainVoucherRoomLine();
		getRequest().setAttribute("detailRoomLines", data);
	}
	
	/**
	 * Answers a UI event with the customers of the current detail line's room, written as
	 * oid%name%tel records joined by ^, so two customers give "c1%Ann%555^c2%Bob%666". A ^ is
	 * appended after every record, and the last one is cut off below; with no room or no
	 * customers, returnValue is null rather than an empty string.
	 */
	public void changeRoom() throws BfpException{
		setUiEvent(true);
		StringBuffer result = new StringBuffer();
		ComplainVoucherRoomLineVO roomLine=(ComplainVoucherRoomLineVO)getDetailValueObject();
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
	
	/**
	 * Replaces all room lines from the customerOidParam and roomOidParam arrays. The lines are
	 * removed before the empty check, so if either array is missing or empty the voucher ends up
	 * with no room lines. The arrays are paired by index and the loop runs over customers, so
	 * roomOidParam must hold at least as many entries.
	 */
	public void saveDetailRoomMnt() throws BfpException{
		ComplainVoucherVO vo=(ComplainVoucherVO)getValueObject();
		String[] customers=(String[])this.getParameterValue("customerOidParam");
		String[] rooms=(String[])this.getParameterValue("roomOidParam");
		vo.removeAllLine("complainVoucherRoomLine");
		if(customers==null || customers.length<=0 || rooms==null || rooms.length<=0 ) return;
		
		String serviceName="findByPrimaryKey";
		
		// These class codes go in as the first argument of findByPrimaryKey next to each key, and
		// are read once before the loop.
		String customerMCode = new CustomerVO().getMClassValueObjectCode();
		String roomMCode = new RoomVO().getMClassValueObjectCode();
		
		//保存客户信息
		for(int i=0;i<customers.length;i++){
			ComplainVoucherRoomLineVO line=createComplainVoucherRoomLine();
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
			vo.addLine("complainVoucherRoomLine",line);
		}
	
		
	}
	
	/**
	 * Always answers "true"; only for the room component is the voucher's project stored as the
	 * prompt parameter.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component=getParameter("component");
		
		String[] names={"project"};
		Object[] values={((ComplainVoucherVO)this.getValueObject()).getProject()};
		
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
	 * Builds a room line outside the createDetail action, giving it the detail metadata class,
	 * framework initialisation, a newly generated oid and operation status 1.
	 */
	private ComplainVoucherRoomLineVO createComplainVoucherRoomLine() throws BfpException {
		ComplainVoucherRoomLineVO detailValueObject=new ComplainVoucherRoomLineVO();
	    detailValueObject.setMClass(getDetailMClass());
	    
	    BfpValueObjectUtils.initialVO(detailValueObject,this.getServiceInvoker());
	    
 	    detailValueObject.setOid(org.evlaren.common.util.StringUtils.gennerateCode());
	    detailValueObject.setOprStatus((short) 1);
	    
	    return detailValueObject;
	}
}
