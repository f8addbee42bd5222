/*
 * Partner screen that differs from the shared partner parent only in the role code given to new
 * records.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

/**
 * 文件名称:A_ProjectBuyerMain.java
 * 功能描述:采购单位MAIN实现类
 */
public class A_ProjectBuyerMain extends ProjectPartnerSuperMain implements
		IA_ProjectBuyerMain {
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPartnerVO vo = (ProjectPartnerVO) super
				.createNewValueObject();
		// Role code 1 here; each sibling partner screen in this package uses its own code between
		// 1 and 8.
		vo.setContructRole((short) 1);
		return vo;
	}
}
