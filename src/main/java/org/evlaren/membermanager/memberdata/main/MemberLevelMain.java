package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 会员等级基础数据Main
 */
public class MemberLevelMain extends GeneralBasicDataMain implements IMemberLevelMain {

}
