/*
 * Mail participant records whose workflow data hooks do nothing, so the finders from WfCacheDomain
 * return records as loaded.
 */
package org.evlaren.workflow.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 工作流管理-公文参与人 Domain 接口具体实现
 * 
 */
public class WfMailParticipatorDomain extends WfCacheDomain implements IWfMailParticipatorDomain {	
	
	public void constructWfData(IBfpValueObject vo) throws BfpException {
		
	}
	
	public void constructWfData(Collection wfMailParticipators) throws BfpException {
		
	}
}
