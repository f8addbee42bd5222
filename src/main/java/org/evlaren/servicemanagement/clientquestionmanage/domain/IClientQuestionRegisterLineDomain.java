/*
 * Contract for the question register line domain; it adds nothing to IBfpDomain.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IClientQuestionRegisterLineDomain extends IBfpDomain { 

}
