package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 *
 * <b>概    述:</b> 项目安全检查 Domain接口
 * <p>
 * 
 */
public interface ISafetyCheckDomain extends IPVoucherWithAttachmentDomain {

}
