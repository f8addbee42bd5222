/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * INoticeHandleProgessDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class NoticeHandleProgessDomain extends GeneralBasicDataDomain implements INoticeHandleProgessDomain {

	public NoticeHandleProgessDomain() {
		
	}

	
}
