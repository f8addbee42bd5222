package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 *
 * <b>概    述:</b> 事故处理意见
 * <p>
 * 
 */
public interface IAccidentRecordDealDomain extends IPVoucherWithAttachmentDomain{
	
}
