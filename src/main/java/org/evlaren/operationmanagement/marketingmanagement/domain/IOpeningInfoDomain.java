package org.evlaren.operationmanagement.marketingmanagement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/** 
 *
 * 开工信息． 
 */
public interface IOpeningInfoDomain extends IPVoucherWithAttachmentDomain{
	
}
