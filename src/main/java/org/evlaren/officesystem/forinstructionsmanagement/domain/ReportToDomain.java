package org.evlaren.officesystem.forinstructionsmanagement.domain;

import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**
 * <p>报告表 HD</p>
 *
 */
public class ReportToDomain extends VoucherWithAttachmentDomain implements IReportToDomain {

}
