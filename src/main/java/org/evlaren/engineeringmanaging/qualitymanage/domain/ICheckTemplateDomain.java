package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

/**
 *
 * <b>概    述:</b> 模板管理
 * <p>
 * 
 */
public interface ICheckTemplateDomain extends IPGeneralBasicDataDomain{

	
}
