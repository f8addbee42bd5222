/*
 * Empty subclass whose behaviour all comes from BfpDomain.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class MessageReviewLineDomain extends BfpDomain implements IMessageReviewLineDomain{

}
