/*
 * Partner screen that differs from the shared partner parent only in the role code given to new
 * records.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;

/**
 * 文件名称:A_ProjectSupplierMain.java
 * 功能描述:供应商信息B_ProjectSupplier同时增加一个供应商信息公用A_ProjectSupplier
 */
public class A_ProjectSupplierMain extends ProjectPartnerSuperMain implements
		IA_ProjectSupplierMain {

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectPartnerVO vo = (ProjectPartnerVO) super
				.createNewValueObject();
		// Role code 7 here; each sibling partner screen in this package uses its own code between
		// 1 and 8.
		vo.setContructRole((short) 7);
		return vo;
	}
}
