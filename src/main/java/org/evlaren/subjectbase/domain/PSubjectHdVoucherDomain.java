/*
 * Adds project handling to the subject voucher domain. Project lookups, project initial data and
 * post-processing of the initial-data map are delegated to a project domain bean. That bean is
 * fetched lazily from the bean factory and cached per instance. Edit checks and the submit and
 * validate write-backs are also sent to the "RelatedProcess" domain before the inherited logic
 * runs, so the related process is updated first, and a failure there stops the parent step.
 */
package org.evlaren.subjectbase.domain;

import com.fennorex.ris.core.domain.IPDomain;
import com.fennorex.ris.core.domain.IPRelatedProcessDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 扩展项目类
 */
public class PSubjectHdVoucherDomain extends SubjectHdVoucherDomain implements IPSubjectHdVoucherDomain {
	// 动态获取项目domain
	private IPDomain projectAbstractDomain = null;

	/**
	 * The bean is looked up and given the current login number only on the first call; later calls
	 * return the cached instance without calling initial again.
	 */
	public IPDomain getProjectDomain() {
		if (projectAbstractDomain == null) {
			projectAbstractDomain = (IPDomain) BeanFactoryUtil._singleton().getBean("projectAbstractDomain");
			projectAbstractDomain.initial(getLoginNo());
		}
		return projectAbstractDomain;
	}

	public List findByProject(String mClassName, IProjectVO project) throws BfpException {
		return getProjectDomain().findByProject(mClassName,project);
	}

	public Map initialData(List argumentList) throws BfpException {
		// The parent builds the map first, and processInitialData then amends that same map in
		// place, so the returned object carries both the parent's and the project domain's
		// entries.
		Map initialDataMap = super.initialData(argumentList);
		processInitialData(initialDataMap);
		return initialDataMap;
	}

	/**
	 * 由项目domain初始化项目相关数据
	 * 
	 * @throws BfpException
	 */
	public Map initProjectData(String mClassName, IProjectVO project, List paramList) throws BfpException {
		return getProjectDomain().initProjectData(mClassName, project, paramList);
	}

	/**
	 * 处理数据
	 * 
	 * @param initDataMap
	 * @throws BfpException
	 */
	public void processInitialData(Map initDataMap) throws BfpException {
		getProjectDomain().processInitialData(initDataMap);
	}

	@Override
	public void checkRelation(IBfpValueObject bfpValueObject) throws BfpException {
		// The inherited checks run first; then the edit is refused with a BfpException whenever
		// the related process reports that a sub-process has already started for this value
		// object.
		super.checkRelation(bfpValueObject);
		if (((IPRelatedProcessDomain) getDomain("RelatedProcess")).isSubProcessStarted(bfpValueObject)) {
			throw new BfpException("已开始后续任务，不能修改！");
		}
	}

	@Override
	public void writeSubmit(IBfpValueObject bfpValueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess")).writeSubmit(bfpValueObject);
		// The related process is written before the parent's submit write-back; if it throws, the
		// parent's write does not run.
		super.writeSubmit(bfpValueObject);
	}

	@Override
	public void unWriteSubmit(IBfpValueObject bfpValueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess")).unWriteSubmit(bfpValueObject);
		// Undoes in the same order as writeSubmit: the related process first, then the parent.
		super.unWriteSubmit(bfpValueObject);
	}

	@Override
	public void writeValidate(IBfpValueObject bfpValueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess")).writeValidate(bfpValueObject);
		// Same ordering as the submit pair: related process first, then the inherited validate
		// write-back.
		super.writeValidate(bfpValueObject);
	}

	@Override
	public void unWriteValidate(IBfpValueObject bfpValueObject) throws BfpException {
		((IPRelatedProcessDomain) getDomain("RelatedProcess")).unWriteValidate(bfpValueObject);
		super.unWriteValidate(bfpValueObject);
	}

}
