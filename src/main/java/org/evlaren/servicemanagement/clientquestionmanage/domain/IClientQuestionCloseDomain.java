/*
 * Contract for the question close domain; it adds nothing to IGeneralBasicDataDomain.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IClientQuestionCloseDomain extends IGeneralBasicDataDomain { 

}
