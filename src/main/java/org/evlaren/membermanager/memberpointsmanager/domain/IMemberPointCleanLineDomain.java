package org.evlaren.membermanager.memberpointsmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <p>
 * Title: 会员信息管理模块
 * </p>
 * <p>
 * Description: 这里定义了对领会员信息的维护方法
 * </p>
 */
public interface IMemberPointCleanLineDomain extends IBfpDomain {
}
