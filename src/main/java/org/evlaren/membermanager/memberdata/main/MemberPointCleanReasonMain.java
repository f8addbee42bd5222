package org.evlaren.membermanager.memberdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 清空积分原因基础数据Main
 */
public class MemberPointCleanReasonMain extends GeneralBasicDataMain implements IMemberPointCleanReasonMain{

}
