package org.evlaren.engineeringmanaging.qualitymanage.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 *
 * <b>概    述:</b> 方案管理 Domain接口
 * <p>
 */
public interface ISchemeManagerDomain extends IPVoucherWithAttachmentDomain {

}
