package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * <p>请示申报 HDInterface</p>
 *
 */
public interface IForInstructionsDomain extends IVoucherWithAttachmentDomain {
	
	

	

}
