/*
 * Drives the drawing-sheet check voucher screen on top of PVoucherWithAttachmentMain: it picks
 * view names for actions, fills defaults on a new voucher, answers UI events for department,
 * disclosure name, project and lookup changes, and syncs attend-person lines on save. On save,
 * saveOrUpdateStaffdetail reconciles the stored attend-person lines against the comma-separated
 * staff oids submitted in model.attendPersons_oid, and getUserOidsByStaffs then collects the oids
 * of lines not marked 3. The showInformation action leaves a detailView flag in the activity
 * context, which the next initialDetail action reads and removes.
 */
package org.evlaren.designmanager.drawingman.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.designmanager.drawingman.vo.AttendPersonsVO;
import org.evlaren.designmanager.drawingman.vo.DrawingSheetCheckVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.BfpValueObjectUtils;

public class DrawingSheetCheckMain extends PVoucherWithAttachmentMain
		implements IDrawingSheetCheckMain {

	public DrawingSheetCheckMain() {
	}

	/**
	 * Comma-separated names of the two detail collections, drawingSheetCheckLine and
	 * attendPersons, reported to the base class.
	 */
	public String getDetailProperty() {
		return "drawingSheetCheckLine,attendPersons";
	}
	
	
	/**
	 * Builds the view name from the action code. For initialDetail on the attachments property
	 * with the detailView flag set, the result is mntDetailInitialattachmentsView; with neither,
	 * plain mntDetailInitial. Any other code falls through to the base class.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			// Read by the next initialDetail call to choose the View variant of its result.
			getBfpActivityContext().put("detailView", "true");
            return "showInformation";
		}
		if(action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if("attachments".equals(getCurrentProperty())){
				result += "attachments";
			}
			if("true".equals(getBfpActivityContext().get("detailView"))){
				result += "View";
			}
			// Removing the flag keeps it from carrying over to later initialDetail calls.
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Reconciles the attend-person lines first and registers the result as the operated object,
	 * records the remaining participants' staff oids as participator add-info on the incoming
	 * object, then runs the base save on the reconciled voucher.
	 */
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		DrawingSheetCheckVO dshvo = this.saveOrUpdateStaffdetail();
		this.enrollOprValueObject(dshvo);
		String participators= this.getUserOidsByStaffs();
		bfpValueObject.setAddInfo("participator", participators);
		return super.save(dshvo);
	}
	
	/**
	 * Brings the voucher's attend-person lines in line with the submitted staff oids. Stored lines
	 * whose staff is not submitted are dropped on a new voucher or marked 3 otherwise; submitted
	 * oids already present are kept; the rest get new lines with status 1. Example: stored A,B and
	 * submitted B,C on a saved voucher leaves A at 3, keeps B and adds C at 1.
	 */
	public DrawingSheetCheckVO saveOrUpdateStaffdetail() throws BfpException  {
	   String paticipators = this.getParameter("model.attendPersons_oid");//得到前台修改的值
	   List paramList = new ArrayList();
       ServiceParam param1 = new ServiceParam();
       param1.setParam(new StaffVO().getMClassValueObjectCode());
       param1.setParamType(String.class);
       paramList.add(param1);
       // Loads every staff record so submitted oids can be matched to StaffVO objects by the
       // linear scans below.
       List<StaffVO> userss = (List<StaffVO>)InvokeCtrlService("findAll", paramList);     
       DrawingSheetCheckVO dscvo = (DrawingSheetCheckVO)this.getValueObject();
       Collection<AttendPersonsVO> attendPersons = dscvo.getAttendPersons();//得到数据库中获得的值    
       // Without a submitted value the stored lines are left as they are.
       if(paticipators==null) {
   		   return dscvo;		   
   	   }
   	   String[] it= paticipators.split(",");
   	   StaffVO stvo;
   	   int i;
   	   boolean isNew;
   	   boolean isDel;
   	   if(attendPersons!=null&&!attendPersons.isEmpty()){//当数据库不为空时
   		   for (Iterator<AttendPersonsVO> apItor = attendPersons.iterator(); apItor.hasNext();) {
   	    		AttendPersonsVO apvo = apItor.next();
   	    		// Each stored line counts as removed until its staff oid is found in the
   	    		// submission; a line with no staff always counts as removed.
   	    		isDel = true;
   				stvo = apvo.getAttendPerson();
   				for ( i=0;i<it.length;i++) {
					if(stvo!=null && stvo.getOid().equals(it[i])){
						isDel = false;
						break;
					}
				}
   				
   				if(isDel){
   					// On a voucher that is itself new (status 1) the line leaves the collection
   					// outright; otherwise it stays, marked 3, which getUserOidsByStaffs skips.
   					if(dscvo.getOprStatus() == 1){
   						apItor.remove();
   	    	    		continue;
   					}
   					apvo.setOprStatus((short)3);
               }
		   }
   	       
   		   // Second pass over the submitted oids: a match revives a line marked 3 back to status
   		   // 0, and any other match is left as is.
   		   for (i=0;i<it.length;i++) {
   			isNew = true;
   	       for (Iterator iterss = attendPersons.iterator(); iterss.hasNext();) {
   	    		AttendPersonsVO apvo = (AttendPersonsVO) iterss.next();
   				stvo = apvo.getAttendPerson();
				if(stvo!=null && stvo.getOid().equals(it[i])){
					if(apvo.getOprStatus() == 3){
	   	    			apvo.setOprStatus((short)0);              		
	              	}
					isNew = false;
					break;
				}       				   			        	
   			}
   	       // An unmatched oid gets a new line only when a staff record with that oid exists;
   	       // otherwise it is skipped.
   	       if(isNew) {
   					   for (Iterator it1 = userss.iterator(); it1.hasNext();) {
   						   stvo = (StaffVO) it1.next();
						   if(stvo.getOid().equals(it[i])){
							    AttendPersonsVO apvo = (AttendPersonsVO)this.createAttendPersonsObject("AttendPersons");
							    apvo.setAttendPerson(stvo);
							    apvo.setParent(dscvo);
	                			apvo.setOprStatus((short)1);                			
	                			dscvo.addLine("attendPersons", apvo);	 
	                			break;
						   }		
   					   }
   	       }
   		   }
   	   }else {//当数据库中为空时，为每个选中的人员添加一条数据
		   // Same creation step as above, applied to every submitted oid that matches a staff
		   // record.
		   for (i=0;i<it.length;i++) {
			   for (Iterator it1 = userss.iterator(); it1.hasNext();) {
				   stvo = (StaffVO) it1.next();
				   if(stvo.getOid().equals(it[i])){
					    AttendPersonsVO apvo = (AttendPersonsVO)this.createAttendPersonsObject("AttendPersons");
					    apvo.setAttendPerson(stvo);
					    apvo.setParent(dscvo);
            			apvo.setOprStatus((short)1);                			
            			dscvo.addLine("attendPersons", apvo);	 
            			break;
				   }		
			   }
		   }   		   
       }
       return dscvo;  
	}
	
	/**
	 * Builds a detail VO by reflection: the class name is the attendPersons detail metaclass's
	 * package plus ".vo." plus className plus "VO", so "AttendPersons" gives
	 * <package>.vo.AttendPersonsVO. The object is then bound to that metaclass, initialized, given
	 * an oid and status 1. A missing class or any other failure is rethrown as BfpException naming
	 * the metaclass code.
	 */
	protected IDetailValueObject createAttendPersonsObject(String className)throws BfpException {
		IDetailValueObject detailValueObject = null;
    	try{
    		detailValueObject = (IDetailValueObject)Class.forName(getDetailMClass("attendPersons").getPackageName()+
	    					   ".vo."+className+"VO").newInstance();
    		detailValueObject.setMClass(getDetailMClass("attendPersons"));
    		BfpValueObjectUtils.initialVO(detailValueObject,getServiceInvoker());
    		// A generated 18-character oid, so lines created in one save get distinct oids.
    		detailValueObject.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
    		detailValueObject.setOprStatus((short)1);
    		return detailValueObject;
    	}
    	catch( ClassNotFoundException ex ){
    		throw new BfpException(getDetailMClass("attendPersons").getCode()+"VO class not found!",ex);
    	}
    	catch( Exception ex ){
    		throw new BfpException(getDetailMClass("attendPersons").getCode()+"VO class initial error!",ex);
    	}
	}
	   
	/**
	 * Joins the staff oids of lines not marked 3 with commas, so lines A, B (marked 3) and C give
	 * "A,C". Returns null when there are no lines or none qualify, never an empty string.
	 */
	public String getUserOidsByStaffs() throws BfpException {
       StringBuffer sb = new StringBuffer();
       DrawingSheetCheckVO dscvo = (DrawingSheetCheckVO) this.getValueObject();
       Collection co = dscvo.getAttendPersons();
       if(co==null||co.isEmpty()){
    	   return null;
       }
       for(Iterator<AttendPersonsVO> it = co.iterator();it.hasNext();){
    	   AttendPersonsVO apvo = it.next();
    	   StaffVO stvo = apvo.getAttendPerson();
    	   if(stvo!=null && apvo.getOprStatus()!=3)
    		   sb.append(stvo.getOid()+",");
       }
       if(sb.length()>0){
    	  // Drops the trailing comma left by the loop.
    	  sb.deleteCharAt(sb.lastIndexOf(","));
       }
       if(StringUtils.isEmpty(sb.toString())){
    	   return null;
       }else{
    	   return sb.toString();
       }
	}
    
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		DrawingSheetCheckVO dshvo = (DrawingSheetCheckVO) super.createNewValueObject();
		UserVO u = this.getUser();
		// A user without a staff record leaves the person and department fields empty.
		dshvo.setResPerson(u.getStaff());
		
		if (u.getStaff() != null && u.getStaff().getDepartment() != null) {
			dshvo.setResDept(u.getStaff().getDepartment());
		}
		dshvo.setGestor(u.getStaff());
		this.enrollOprValueObject(dshvo);
		return dshvo;
	}

	/**
	 * UI event: copies the responsible person's department onto the voucher and returns it as
	 * "oid,name" in returnValue. A person without a department clears the department and returns
	 * nothing; with no person nothing changes.
	 */
	public void getResDeptByResPerson() {
		this.setUiEvent(true);
		DrawingSheetCheckVO dshvo = (DrawingSheetCheckVO) this.getValueObject();
		StaffVO resPerson = dshvo.getResPerson();
		if (resPerson != null) {
			DepartmentVO resDept = resPerson.getDepartment();
			dshvo.setResDept(resDept);
			if (resDept != null) {
				String deptOid = resDept.getOid();
				String deptName = resDept.getName();
				addInitData("returnValue", deptOid + "," + deptName);
			}
		}
		this.enrollOprValueObject(dshvo);
	}
	
	/**
	 * UI event returning the linked technical disclosure's name in returnValue; nothing is sent
	 * when no disclosure is set.
	 */
	public void changeDisclosureNameByID(){
		this.setUiEvent(true);
		DrawingSheetCheckVO  dshvo =(DrawingSheetCheckVO)this.getValueObject();
		if(dshvo.getTechDisclosure()!=null) {
			String res = dshvo.getTechDisclosure().getName();
			addInitData("returnValue", res);
		}
		
	}

	public String getTechDisclosureName() throws BfpException {
		return null;
		
	}
	
	/**
	 * Joins the staff names of all lines with commas, including lines marked 3, reading the
	 * current value object; gives an empty string when there are no lines.
	 */
	public String getAttendPersonText() throws BfpException {
		StringBuffer sb = new StringBuffer();
		DrawingSheetCheckVO dshvo=(DrawingSheetCheckVO) this
				.getCurrentValueObject();
		Collection co = dshvo.getAttendPersons();
		if (co == null || co.isEmpty()) {
			;
		} else {
			for (Iterator<AttendPersonsVO> it = co.iterator(); it.hasNext();) {
				AttendPersonsVO apvo = it.next();
				StaffVO stvo = apvo.getAttendPerson();
				if (stvo != null)
					sb.append(stvo.getName() + ",");
			}
			if (sb.length() > 0) {
				sb.deleteCharAt(sb.lastIndexOf(","));
			}
		}
		return sb.toString();
	}

	public String getDateByFormat(String date) throws BfpException {
		return null;
		
	}
	@SuppressWarnings("unchecked")
	public void changeProject() throws BfpException {
		ProjectVO project=(ProjectVO)BfpBeanUtils.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject=this.createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		}
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component=this.getParameter("component");
		if(component!=null&&component.equals("techDisclosure")){
		    DrawingSheetCheckVO dscvo=(DrawingSheetCheckVO) this.getValueObject();
		    if(dscvo.getProject()==null){
		    	throw new BizException("项目不能为空");
		    }
			 Map params=new HashMap();
		     params.put("project", ((PVoucherWithAttachmentVO)this.getValueObject()).getProject());
		     this.getBfpActivityContext().put("promptParam", params);
		}else{
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

}
