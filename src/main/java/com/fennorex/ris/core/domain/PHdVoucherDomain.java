/*
 * Extends the voucher domain it inherits from with project lookups and related-process hooks.
 * Project queries and initial-data processing go to a lazily fetched projectAbstractDomain bean.
 * Each submit and validate step, and its undo, first calls the same-named method on the
 * RelatedProcess domain and only then the base step, so an exception there stops the base step.
 * checkRelation blocks changes once a sub-process has started.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class PHdVoucherDomain extends HdVoucherDomain implements
		IPHdVoucherDomain {

	private IPDomain projectAbstractDomain = null;

	/**
	 * Looked up and initialised with the login number only on the first call; later calls reuse
	 * the cached instance.
	 */
	public IPDomain getProjectDomain() {

		if (projectAbstractDomain == null) {
			projectAbstractDomain = (IPDomain) BeanFactoryUtil._singleton()
					.getBean("projectAbstractDomain");
			projectAbstractDomain.initial(getLoginNo());
		}
		return projectAbstractDomain;
	}

	public List findByProject(String mClassCode, IProjectVO project)
			throws BfpException {
		return getProjectDomain().findByProject(mClassCode, project);
	}

	public Map initialData(List argumentList) throws BfpException {
		// The base class builds the map first because processInitialData rewrites the objects in
		// its lists in place.
		Map superInitialData = super.initialData(argumentList);
		processInitialData(superInitialData);
		return superInitialData;
	}

	public Map initProjectData(String mClassCode, IProjectVO project,
			List params) throws BfpException {
		return getProjectDomain().initProjectData(mClassCode, project, params);
	}

	public void processInitialData(Map initialData) throws BfpException {
		getProjectDomain().processInitialData(initialData);
	}

	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		super.checkRelation(valueObject);
		IPRelatedProcessDomain relatedProcessDomain = ((IPRelatedProcessDomain) getDomain("RelatedProcess"));
		boolean subProcessStarted = relatedProcessDomain
				.isSubProcessStarted(valueObject);
		// Checked only after the base relation checks pass; the message says follow-up tasks have
		// started and the record cannot be changed.
		if (subProcessStarted)
			throw new BfpException("已开始后续任务，不能修改！");
	}

	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
				.writeSubmit(valueObject);
		super.writeSubmit(valueObject);
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
				.unWriteSubmit(valueObject);
		super.unWriteSubmit(valueObject);
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
				.writeValidate(valueObject);
		super.writeValidate(valueObject);
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess"))
				.unWriteValidate(valueObject);
		super.unWriteValidate(valueObject);
	}

}
