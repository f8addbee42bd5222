package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 *
 * <b>概    述:</b> 生产事故登记
 * <p>
 * 
 */
public interface IAccidentRecordDomain extends IPVoucherWithAttachmentDomain {
	
}
