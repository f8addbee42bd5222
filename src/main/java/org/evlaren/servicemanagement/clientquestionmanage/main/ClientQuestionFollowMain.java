/*
 * Supports follow-up work on client question records. List queries for non-admin users are limited
 * to status 3, and several edit actions return to the maintenance input page. changeClientName and
 * changeProject rebuild the edited object from posted values: the first copies the client's name
 * into the questioner field, and the second starts a fresh object that keeps only the project.
 * getDefaultInfoOfLine puts the current user into one follow-up line and returns that user's
 * details to the page.
 */
package org.evlaren.servicemanagement.clientquestionmanage.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientComplaintFollowLineVO;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class ClientQuestionFollowMain extends HdVoucherMain implements IClientQuestionFollowMain{

	/* 
	 * @see org.evlaren.servicemanagement.clientquestionmanage.main.IClientQuestionFollowMain#clientFollow()
	 */
	public void clientFollow() throws BfpException {
	}
	
	/**
	 * Names the two detail line collections that can be edited on the form, as a comma-separated
	 * list.
	 */
	public String getEditDetailProperty(){
		return "clientComplaintFollowLine,clientComplaintVisitLine";
	}
	
	public String getExecActionResult(MAction action){
		// These three actions all render the maintenance input page; any other action uses the
		// parent's result.
		if("clientFollow".equals(action.getCode())){
			return "mntInput";
		}			
		if("changeClientName".equals(action.getCode())){
			return "mntInput";
		}
		if("changeProject".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("queryData")||action.getCode().equals("commonQuery")){
			if(!getUser().isAdmin()){
				//取Http的UI会话上下文，非管理员只查询状态为3的记录
				getBfpMainContext().getContext(getLoginNo()+getParameter("activitycode")).put("paramCustomWhere"," and ClientQuestionRegisterVO.status = 3");
			}
			super.execAction(action);
		}else{
		super.execAction(action);
		}
	}
	
	public List find(MQueryScheme queryScheme) throws BfpException{
		// the list's find button hands no scheme (MntMain: find(null)): the one the page posted is read
		MQueryScheme scheme = queryScheme == null ? getQueryMain().getCurrentScheme() : queryScheme;
		if(scheme.getCode().equals("ClientQuestionRegisterQuery")){
			if(!getUser().isAdmin()){
		    	scheme.setValue("customWhere"," and ClientQuestionRegisterVO.status = 3");
			}
		}
		return super.find(queryScheme);
	}
	
	public void changeClientName()throws BfpException {

		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",getCurrentMActionList(mui,null));
		addInitData("ui",mui);
		setPropertyMap(getMClass(),"oprValueObject");
		
		// Questioner is only overwritten when a client is selected; otherwise it keeps the posted
		// value.
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)getValueObject();
		
		if(vo.getClientName() != null){
			vo.setQuestioner(vo.getClientName().getName());
		}
		
		addInitData("oprValueObject",vo);		

		// The UI metadata, action list and the updated object are registered first, so the edit
		// page is rebuilt from them.
		initialData();
		
		initEditUI();
		
		setContinueSave();//表明可以连续保存
	}
	
	public void changeProject()throws BfpException {

		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(),"project");

		// The new object starts empty apart from the project, so other posted values are dropped;
		// with no project it stays blank.
		IBfpValueObject bfpObject = createNewValueObject();
		if(project != null)
			BfpBeanUtils.setValue(bfpObject,"project",project,new Class[]{IProjectVO.class});
        addInitData("oprValueObject",bfpObject);
        
        enrollOprValueObject(bfpObject);
	}
	
	public void getDefaultInfoOfLine()throws BfpException {
		setUiEvent(true);
		
		parseModeal();
		
		StaffVO staffvo = getUser().getStaff();
		
		String currentOid = getParameter("currentOid");
		
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)getValueObject();
		
		// Only the line whose oid matches the currentOid request parameter gets the user as
		// recorder and transacter; a null or empty line collection changes nothing.
		Collection coll = vo.getLine("clientComplaintFollowLine");
		if(coll != null && coll.size()>0){
			for(Iterator it = coll.iterator();it.hasNext();){
				ClientComplaintFollowLineVO llvo = (ClientComplaintFollowLineVO)it.next();
				
				if(llvo.getOid().equals(currentOid)){
					llvo.setRecorder(staffvo);
					llvo.setTransacter(staffvo);
				}
			}
		}
		
		// The page receives the staff name, code and oid joined by commas, in that order.
		addInitData("returnValue",staffvo.getName()+","+staffvo.getCode()+","+staffvo.getOid()); 
		
	}

}
