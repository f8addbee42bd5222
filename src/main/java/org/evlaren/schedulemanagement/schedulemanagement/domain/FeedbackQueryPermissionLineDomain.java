package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <li>Title: 月度信息反馈单维护部门下属部门与岗位查询权限</li><li>
 * Description: 维护部门下属部门与岗位查询权限清单</li>
 */

public class FeedbackQueryPermissionLineDomain extends BfpDomain implements
		IFeedbackQueryPermissionLineDomain {

}
