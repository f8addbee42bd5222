/*
 * Domain contract for reminder schemes on top of the general basic-data domain: one method
 * resolves a scheme's participators for an owner and activity, and the other sends reminder
 * messages for a work item to a participator list.
 */
package org.evlaren.messagecenter.remaind.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.messagecenter.remaind.vo.RemaindSchemeVO;
import org.evlaren.metadata.core.MActivity;

public interface IRemaindSchemeDomain extends
		IGeneralBasicDataDomain {
	
	public List getParticipators(RemaindSchemeVO vo, Object owner, MActivity activity)  throws BfpException;
	public void remaindSendMessage(RemaindSchemeVO vo,  Object workitem, List participators)  throws BfpException;
}
