package org.evlaren.membermanager.memberdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>
 * Title: 会员等级
 * </p>
 * <p>
 * Description: 登记会员等级的类型
 * </p>
 */
public class MemberLevelVO extends GeneralBasicDataVO {
}
