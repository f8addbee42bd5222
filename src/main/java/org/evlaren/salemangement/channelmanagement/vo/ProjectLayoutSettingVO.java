package org.evlaren.salemangement.channelmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;
import java.util.Collection;

/**
 * 项目布局设置
 *
 * The layout of a project's page for the sales channel: one setting per project, its cells kept as
 * ProjectLayoutSettingLineVO lines.
 */
public class ProjectLayoutSettingVO extends PHDVoucherVO {

	/**
	 * 布局明细
	 */
	public Collection getProjectLayoutSettingLine() {
		return super.getLine("projectLayoutSettingLine");
	}

	public void setProjectLayoutSettingLine(Collection projectLayoutSettingLine) {
		setLine("projectLayoutSettingLine", projectLayoutSettingLine);
	}

}
