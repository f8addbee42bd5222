/*
 * Contract for the complaint follow-up line domain; it adds nothing to IBfpDomain.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IClientComplaintFollowLineDomain extends IBfpDomain { 

}
