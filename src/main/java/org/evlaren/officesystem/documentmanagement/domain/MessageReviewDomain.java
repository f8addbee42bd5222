/*
 * Declares no members; every operation is inherited from HdBasicDataDomain.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.template.domain.HdBasicDataDomain;

public class MessageReviewDomain extends HdBasicDataDomain implements IMessageReviewDomain{

}
