/*
 * Basic-data domain for check templates; it only calls the inherited constructor.
 */
package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

/**
 *
 * <b>概    述:</b> 模板管理
 * <p>
 */
public class CheckTemplateDomain extends PGeneralBasicDataDomain implements ICheckTemplateDomain{
	
	public CheckTemplateDomain(){
		super();
	}
}
