/*
 * Contract for the complaint visit line domain; it adds nothing to IBfpDomain.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IClientComplaintVisitLineDomain extends IBfpDomain { 

}
