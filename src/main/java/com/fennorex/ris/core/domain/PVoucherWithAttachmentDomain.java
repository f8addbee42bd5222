/*
 * Adds project lookups and related-process hooks to the voucher-with-attachment domain it extends.
 * Project queries and initial-data rewriting are delegated to a projectAbstractDomain bean fetched
 * on first use. For submit, validate and their undo steps, the RelatedProcess domain's same-named
 * method runs before the base step, so a failure there skips the base step. checkRelation refuses
 * edits when that domain reports a started sub-process.
 */
package com.fennorex.ris.core.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;

public class PVoucherWithAttachmentDomain extends VoucherWithAttachmentDomain
		implements IPVoucherWithAttachmentDomain {

	private IPDomain projectAbstractDomain = null;

	/**
	 * initial is called only when the bean is first fetched, with the login number current at that
	 * moment.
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
		// Order matters: processInitialData needs the map the base class returns, and it replaces
		// data objects inside its lists.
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
		// Reached only after the base checkRelation has returned without throwing.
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
