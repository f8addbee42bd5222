/*
 * Declares nothing beyond IGeneralDataDomain, so DingTalkDomain's own methods are not part of it.
 */
package org.evlaren.workflow.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IDingTalkDomain extends IGeneralDataDomain {
	
}
