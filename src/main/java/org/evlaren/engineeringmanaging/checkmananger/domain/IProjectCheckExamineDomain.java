package org.evlaren.engineeringmanaging.checkmananger.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 工程检查单
 * 
*/
public interface IProjectCheckExamineDomain extends IPVoucherWithAttachmentDomain {

}
