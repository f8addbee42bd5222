package org.evlaren.membermanager.memberpointsmanager.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>
 * Title: 会员信息管理模块-程序域
 * </p>
 * <p>
 * Description: 这里定义了对领用会员信息的维护方法
 * </p>
 */
public class MemberPointCleanLineDomain
        extends BfpDomain
        implements IMemberPointCleanLineDomain {

}
