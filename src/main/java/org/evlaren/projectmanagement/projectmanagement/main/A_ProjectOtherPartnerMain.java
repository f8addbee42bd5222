/*
 * Partner screen that differs from the shared partner parent only in the role code given to new
 * records.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

/**
 * 文件名称:A_ProjectOtherPartnerMain.java
 * 功能描述:其他合作方信息MAIN实现类
 */
public class A_ProjectOtherPartnerMain extends ProjectPartnerSuperMain
		implements IA_ProjectOtherPartnerMain {
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPartnerVO vo = (ProjectPartnerVO) super
				.createNewValueObject();
		// Role code 8 here; each sibling partner screen in this package uses its own code between
		// 1 and 8.
		vo.setContructRole((short) 8);
		return vo;
	}
}
