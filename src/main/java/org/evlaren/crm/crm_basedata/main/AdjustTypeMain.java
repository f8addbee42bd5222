/*
 * Handles two action codes itself and refreshes the edit form around the value object's project.
 * getExecActionResult maps showInformation and changeProject to their own result names and passes
 * every other code to the parent. changeProject writes the project back, then registers the object
 * and rebuilds the edit UI.
 */
package org.evlaren.crm.crm_basedata.main;

import com.fennorex.ris.util.BfpBeanUtils;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class AdjustTypeMain extends GeneralBasicDataMain implements IAdjustTypeMain {

	/**
	 * Plain string compare on the action code, so the codes must match exactly and in case.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		if (action.getCode().equals("changeProject")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils
				.getValueByProperty(this.getValueObject(), "project");
		IBfpValueObject bfpObject = this.getValueObject();
		// A null project skips only the write; the object is still published, enrolled and the
		// edit UI rebuilt.
		if(project != null){
			BfpBeanUtils.setValue(bfpObject, "project", project,
					new Class[] { ProjectVO.class });
		}
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
		initEditUI();
	}
}
