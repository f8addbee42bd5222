package org.evlaren.servicemanagement.roommaintainmanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * <p>
 * 维修派工领域接口
 * </p>
 * 
 */
public interface IMaintainDispatchDomain extends IPVoucherWithAttachmentDomain{

	

}
