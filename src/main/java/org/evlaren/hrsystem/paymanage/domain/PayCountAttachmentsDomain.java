/*
 * Concrete domain with no members; all behavior is inherited from BfpDomain.
 */
package org.evlaren.hrsystem.paymanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class PayCountAttachmentsDomain extends BfpDomain implements
		IPayCountAttachmentsDomain {

}
