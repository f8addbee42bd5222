package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * <p>请示申报 HD</p>
 *
 */
public class ForInstructionsDomain extends VoucherWithAttachmentDomain implements IForInstructionsDomain {

}
