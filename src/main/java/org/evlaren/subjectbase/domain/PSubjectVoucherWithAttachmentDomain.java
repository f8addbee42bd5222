/*
 * Gives the attachment-bearing subject voucher domain the same project delegation: project lookup,
 * project initial data and post-processing of initial data go to a project domain bean. The bean
 * is fetched lazily from the bean factory and cached per instance. No related-process hooks are
 * added here, so submit and validate use the inherited behaviour unchanged.
 */
package org.evlaren.subjectbase.domain;

import com.fennorex.ris.core.domain.IPDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;

/**
 * 带附件的项目科目单据业务层
 */
public class PSubjectVoucherWithAttachmentDomain extends SubjectVoucherWithAttachmentDomain implements
		IPSubjectVoucherWithAttachmentDomain {
	// 动态获取项目domain
	private IPDomain projectAbstractDomain = null;

	/**
	 * Fetched and initialised with the login number on first use only; the cached bean serves
	 * every later call.
	 */
	public IPDomain getProjectDomain() {
		if (projectAbstractDomain == null) {
			projectAbstractDomain = (IPDomain) BeanFactoryUtil._singleton().getBean("projectAbstractDomain");
			projectAbstractDomain.initial(getLoginNo());
		}
		return projectAbstractDomain;
	}

	public List findByProject(String mClassName, IProjectVO project) throws BfpException {
		return getProjectDomain().findByProject(mClassName, project);
	}

	@Override
	public Map initialData(List argumentList) throws BfpException {
		// The map from the parent is handed to the project domain, which edits it in place before
		// it is returned.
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

}
