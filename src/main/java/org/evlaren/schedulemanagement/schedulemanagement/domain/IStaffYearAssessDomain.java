/*
 * Empty extension of IVoucherWithAttachmentDomain with no additional methods declared.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public interface IStaffYearAssessDomain extends IVoucherWithAttachmentDomain 
{

}
