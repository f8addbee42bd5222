/*
 * Builds the controller for check templates kept as general basic data. changeProject gives a new
 * template the current template's project. getExecActionResult sends the showInformation action to
 * its own result. getRefId makes a reference id from the current time. Other actions and object
 * creation go to the parent class.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Controller for check templates kept as general basic data.
 */
public class CheckTemplateMain extends PGeneralBasicDataMain implements
		ICheckTemplateMain {

	public void changeProject()throws BfpException{
		// The project of the current object is copied onto the new one before it is enrolled for
		// editing.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		// With no project on the current object, the new one keeps whatever project
		// createNewValueObject gave it.
		if(project != null){
		BfpBeanUtils.setValue(bfpObject, "project", project,new Class[]{IProjectVO.class});//创建并写值
		}
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}
	@Override
	public String getExecActionResult(MAction action) {
		// Only the showInformation code gets its own result name; every other code falls through
		// to the parent.
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
		
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		return super.createNewValueObject();
	}
	//验收方案自动生成一个编号，格式为BFP+日期（yyyyMMddHHmmss）
	public String getRefId(){
		Date date = new Date();
		// The pattern uses the JVM's default time zone, and a new formatter is built on each call.
		SimpleDateFormat sd=new SimpleDateFormat("yyyyMMddHHmmss");  
		// The id is always 17 characters, and two calls within the same second return the same id.
		String refid = "BFP"+sd.format(date);
		return refid;
	}
	
}
