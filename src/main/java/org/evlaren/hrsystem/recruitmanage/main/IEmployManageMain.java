/*
 * Basic-data controller contract that adds conduct; EmployManageMain implements it with an empty
 * body.
 */
package org.evlaren.hrsystem.recruitmanage.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * IEmployManageMain interface Description:录用管理
 */
public interface IEmployManageMain extends IGeneralBasicDataMain {

	public void conduct() throws BfpException;
}
