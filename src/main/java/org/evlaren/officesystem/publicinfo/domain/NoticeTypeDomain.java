package org.evlaren.officesystem.publicinfo.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 公告分类Domain实现类
 */
public class NoticeTypeDomain extends GeneralBasicDataDomain implements INoticeTypeDomain {

}
