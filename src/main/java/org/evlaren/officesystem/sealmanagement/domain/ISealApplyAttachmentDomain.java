package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 姓名：印章申请附件域服务接口
 **/
public interface ISealApplyAttachmentDomain extends IBfpDomain
{
}
