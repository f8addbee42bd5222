/*
 * Handles the project-modification voucher, which has an attachment line and a detail line. It
 * routes detail actions to result names built from the property parameter and gives the contract
 * prompt the voucher's project.
 */
package org.evlaren.crm.service.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.service.vo.ProjectModifyVVO;
import org.evlaren.metadata.core.MAction;

public class A_ProjectModifyMain extends PVoucherWithAttachmentMain implements IA_ProjectModifyMain{


	public String getDetailProperty(){
		
		
		return "projectModifyVFilesLine,projectModifyVLine";
	}

	
	public void execAction(MAction action) throws BfpException{
		
		super.execAction(action);
		
	}

	
	public String getExecActionResult(MAction action) {
		
		// Detail actions pick their result from the property parameter. Attachments give
		// mntDetailInitial, except under modifyDetail; any other property is appended, e.g.
		// projectModifyVLine gives mntDetailInitialprojectModifyVLine for initialDetail and
		// mntDetailInputprojectModifyVLine for createDetail.
		if(action.getCode().equals("initialDetail")){
			if(getParameter("property")!=null&&getParameter("property").equals("attachments")){
				return "mntDetailInitial";
			}
			return "mntDetailInitial"+getParameter("property");
		}
		else if(action.getCode().equals("createDetail")){
			if(getParameter("property")!=null&&getParameter("property").equals("attachments")){
				return "mntDetailInitial";
			}
			return "mntDetailInput"+getParameter("property");
		}
		else if(action.getCode().equals("modifyDetail")){
			 // modifyDetail has no attachments case and always appends the property to
			 // mntDetailInput.
			 return "mntDetailInput"+getParameter("property");
		}
		else if(action.getCode().equals("removeDetail")){
			  
		       String property = getParameter("property");  
	           if(getParameter("property")!=null&&getParameter("property").equals("attachments")){
		       return "mntDetailInitial";
	           }
	          return "mntDetailInitial"+property;
	   }
		return super.getExecActionResult(action);
	}
	
	

	
	/**
	 * 根据组件情况设置查询方案参数界面事件
	 * 
	 * @throws BfpException
	 */
	public void setQeruySchemeParam() throws BfpException {

		//设置uiEvent标志，标明uiEvent为true
		setUiEvent(true);
		
		//获得页面组件标识
		String component = this.getParameter("component");
		// Only the contract component gets a prompt parameter, the voucher's project under
		// promptParam; for any other component the activity context is left unchanged, and
		// returnValue is true either way.
		if(component != null && component.equals("contract")){
			//添加查询方案参数
			Map params = new HashMap();
			params.put("project", this.getVO().getProject());
			getBfpActivityContext().put("promptParam", params);
		}
		
			addInitData("returnValue", "true");
		
	}

	
	
	private ProjectModifyVVO getVO(){
		return (ProjectModifyVVO)getValueObject();
	}

	

	
}
