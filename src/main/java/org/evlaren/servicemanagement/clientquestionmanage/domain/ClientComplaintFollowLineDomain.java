/*
 * Domain for complaint follow-up lines; it adds nothing to the BfpDomain behaviour it inherits.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class ClientComplaintFollowLineDomain extends BfpDomain implements IClientComplaintFollowLineDomain {

}
