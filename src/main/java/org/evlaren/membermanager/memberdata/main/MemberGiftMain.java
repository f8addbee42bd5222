package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 会员礼品基础数据Main
 */
public class MemberGiftMain extends GeneralBasicDataMain implements IMemberGiftMain {

}
