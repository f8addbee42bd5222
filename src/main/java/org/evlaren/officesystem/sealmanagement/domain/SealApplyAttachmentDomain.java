package org.evlaren.officesystem.sealmanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 姓名：印章申请附件域服务类
 **/
public class SealApplyAttachmentDomain extends BfpDomain implements ISealApplyAttachmentDomain
{
}
