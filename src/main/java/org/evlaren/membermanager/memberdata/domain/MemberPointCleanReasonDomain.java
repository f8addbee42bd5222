package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 清空积分原因基础数据Domain
 */
public class MemberPointCleanReasonDomain extends GeneralBasicDataDomain implements IMemberPointCleanReasonDomain{

}
