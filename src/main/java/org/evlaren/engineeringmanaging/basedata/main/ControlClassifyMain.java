/*
 * Adds a changeProject action: it reads the project from the current value object, creates a new
 * value object, copies that project into it when present, then publishes the new object as init
 * data under oprValueObject and enrolls it.
 */
package org.evlaren.engineeringmanaging.basedata.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ControlClassifyMain extends PGeneralBasicDataMain implements
		IControlClassifyMain {
	@SuppressWarnings("unchecked")
	public void changeProject() throws BfpException {
		// The cast throws ClassCastException if the project property holds anything other than a
		// ProjectVO, while a null value passes through.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject = createNewValueObject();
		// With no project the new object is still published and enrolled, only without a project
		// set.
		if(project!=null){
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[]{IProjectVO.class});
		}
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}
}
