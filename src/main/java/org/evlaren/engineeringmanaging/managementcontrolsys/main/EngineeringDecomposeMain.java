/*
 * Builds a new operation object that carries over only the project of the current value object. It
 * then registers that object as the "oprValueObject" init data and enrolls it through the
 * inherited Main methods.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 *
 * <b>概    述:</b> 工程分解Main
 */
public class EngineeringDecomposeMain extends PGeneralBasicDataMain implements
		IEngineeringDecomposeMain {
	public void changeProject() throws BfpException {
		ProjectVO fProject = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");

		// The new object starts empty, so a current object with no project yields one with no
		// project set.
		IBfpValueObject vo = this.createNewValueObject();
		if (fProject != null) {
			BfpBeanUtils.setValue(vo, "project", fProject,
					new Class[] { IProjectVO.class });
		}

		this.addInitData("oprValueObject", vo);
		this.enrollOprValueObject(vo);
	}

}
