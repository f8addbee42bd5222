package org.evlaren.membermanager.memberdata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * <p>
 * Title: 会员退出原因
 * </p>
 * <p>
 * Description: 登记会员退出原因的原因
 * </p>
 */
public class MemberExitReasonVO extends GeneralBasicDataVO {

}
