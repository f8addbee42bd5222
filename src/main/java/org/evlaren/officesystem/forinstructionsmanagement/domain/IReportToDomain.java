package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * <p>报告表 HDInterface</p>
 *
 */
public interface IReportToDomain extends IVoucherWithAttachmentDomain {
	
	

	

}
