/*
 * Tree basic-data domain for project contract types that adds direct insert-based saving of one or
 * many value objects, plus lookups of the projects that have types and of one project's types.
 */
package org.evlaren.projectmanagement.projectdata.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 项目合同类型
 */

public class ProjectContractTypeDomain extends TreeBasicDataDomain implements
		IProjectContractTypeDomain {

	public IBfpValueObject saveProjectPlanType(IBfpValueObject valueObject)
			throws BfpException {
		// System properties are filled in first, then the object is inserted straight through the
		// DAO rather than through the parent's save.
		setSystemProperty(valueObject);
		getBfpDao().insert(valueObject);
		return valueObject;
	}

	public void saveContractTypeList(ArrayList set) throws BfpException {
		// A null list is rejected with IllegalArgumentException; an empty list inserts nothing.
		if (set == null) {
			throw new IllegalArgumentException(
					"the value objcet set must not be null!");
		}
		IBfpValueObject bfpValueObject;
		for (Iterator it = set.iterator(); it.hasNext();) {
			bfpValueObject = (IBfpValueObject) (it.next());
			saveProjectPlanType(bfpValueObject);
		}
	}

	@SuppressWarnings("unchecked")
	public List save(List list) throws BfpException {
		return super.save(list);
	}

	public List findExisProject() throws BfpException {
		return getBfpDao().findBySQL(
				"select distinct fproject from TPROJECTCONTRACTTYPE");
	}

	public List findContractTypeByProject(String projectoid)
			throws BfpException {
		List list = getBfpDao().findByHQL(
				"from ProjectContractTypeVO pc where pc.project.oid=?",
				new Object[] { projectoid });
		return list;
	}

}
