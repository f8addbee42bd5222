/*
 * Declares nothing new on top of IGeneralBasicDataDomain; the body is empty.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ITaskImportantTypeDomain extends IGeneralBasicDataDomain 
{
	
}
