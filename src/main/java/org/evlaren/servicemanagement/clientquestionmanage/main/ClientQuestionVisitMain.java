/*
 * Handles actions on client question registers and their follow and visit lines. Three custom
 * actions are routed back to the input page, queries by non-admin users are limited to registers
 * with status 3, and the edited value object is rebuilt when the client name or project changes.
 * Visit-line recorder defaults come from the logged-in user's staff record, which is also returned
 * to the page as a comma-joined string.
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
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientComplaintVisitLineVO;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * Controller for client visits on question registers.
 */
public class ClientQuestionVisitMain extends HdVoucherMain
implements IClientQuestionVisitMain{
	
	public void clientVisit() throws BfpException{	
		
	}

	public String getEditDetailProperty(){
		// Both detail collections are named in one comma-separated string, follow lines before
		// visit lines.
		return "clientComplaintFollowLine,clientComplaintVisitLine";
	}
	
	public String getExecActionResult(MAction action) {
		// Each of the three custom action codes maps to the same mntInput result; any other code
		// falls through to the parent's mapping.
		if ("clientVisit".equals(action.getCode())){
			return "mntInput";
		}else if ("changeClientName".equals(action.getCode())){
			return "mntInput";
		}else if("changeProject".equals(action.getCode())){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	//非管理员只查询状态为有效的问题单
	public void execAction(MAction action)throws BfpException{
		if(action.getCode().equals("queryData") || action.getCode().equals("commonQuery")){
			if (!this.getUser().isAdmin()) {
				// The filter is stored in a context keyed by the login number plus the
				// activitycode parameter, and it is put there before the parent runs the action;
				// admins get no extra condition.
				this.getBfpMainContext().getContext(this.getLoginNo() + getParameter("activitycode"))
				    .put("paramCustomWhere"," and ClientQuestionRegisterVO.status = 3");
			}
			super.execAction(action);
		}else{
			super.execAction(action);
		}		
	}
	//非管理员只查询状态为有效的问题单
	public List find(MQueryScheme queryScheme) throws BfpException{
		// the list's find button hands no scheme (MntMain: find(null)): the one the page posted is read
		MQueryScheme scheme = queryScheme == null ? getQueryMain().getCurrentScheme() : queryScheme;
		if(scheme.getCode().equals("ClientQuestionRegisterQuery")
				&& !this.getUser().isAdmin()){			
			// Only the register query scheme of a non-admin user is narrowed; admins and other
			// schemes run without the status condition.
			scheme.setValue("customWhere"," and ClientQuestionRegisterVO.status = 3");			
		}
		return super.find(queryScheme);
	}
	
	/**
	 * Copies the client name to the questioner and rebuilds the edit UI and data.
	 */
	public void changeClientName() throws BfpException{
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList",getCurrentMActionList(mui,null));
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)this.getValueObject();
		// With no client chosen, the questioner keeps whatever value it already had.
		if(vo.getClientName() != null){
			vo.setQuestioner(vo.getClientName().getName());
		}
		addInitData("oprValueObject",vo);
		initialData();
		initEditUI();
		setContinueSave();
	}
	
	/**
	 * Starts a new value object that keeps only the chosen project; every other entered field is
	 * dropped.
	 */
	public void changeProject()throws BfpException{
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		IBfpValueObject bfpObject = createNewValueObject();
		if(project != null){
			// A null project leaves the new object's project unset; the value is set through the
			// IProjectVO type.
			BfpBeanUtils.setValue(bfpObject,"project",project,new Class[]{IProjectVO.class});
		}
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}
	//将当前用户设为当前回访行的记录人
    public void getDefaultInfoOfLine() throws BfpException {
        this.setUiEvent(true);
        parseModeal();
        StaffVO staff = this.getUser().getStaff();
        String currentOid = getParameter("currentOid");
        ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO) this.
                getValueObject();
        Collection coll = vo.getLine("clientComplaintVisitLine");
        if (coll != null && coll.size() > 0) {
            Iterator it = coll.iterator();
            while (it.hasNext()) {
                ClientComplaintVisitLineVO line = (ClientComplaintVisitLineVO) it.
                        next();
                // Every line whose oid matches currentOid gets the staff member. When none
                // matches, or the collection is empty or null, no line changes but the return
                // value is still sent.
                if (line.getOid().equals(currentOid)) {
                    line.setRecorder(staff);
                }
            }
        }
        // The values are joined in the order name, code, oid; for example name N, code C and oid O
        // give "N,C,O".
        addInitData("returnValue",
                    staff.getName() + "," + staff.getCode() + "," +
                    staff.getOid());
    }
	

}
