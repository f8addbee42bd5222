package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 会员退出原因基础数据Main
 */
public class MemberExitReasonMain extends GeneralBasicDataMain implements IMemberExitReasonMain{

}
