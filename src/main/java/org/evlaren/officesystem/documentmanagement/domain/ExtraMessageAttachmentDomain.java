/*
 * Empty subclass; every operation comes from BfpDomain.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExtraMessageAttachmentDomain extends BfpDomain implements IExtraMessageAttachmentDomain{

}
