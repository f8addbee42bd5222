/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * IWorkRegionDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 工作区域
 * 
 */
public class WorkRegionDomain extends GeneralBasicDataDomain implements
		IWorkRegionDomain {
	public WorkRegionDomain() {
		super();
	}

}
