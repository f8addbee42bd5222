package org.evlaren.officesystem.exchange.vo;

import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.core.template.vo.GeneralHdVO;

/**
 * Topic of the bulletin board; its postings point back to it.
 */
public class BbsTopicVO extends GeneralHdVO {

	/**
	 * 发表人
	 */
	public static final String GESTOR = "gestor";

	private StaffVO gestor;

	/**
	 * 点击次数
	 */
	public static final String CLICK = "click";

	private int click;

	public StaffVO getGestor() {
		return gestor;
	}

	public void setGestor(StaffVO gestor) {
		this.gestor = gestor;
	}

	public int getClick() {
		return click;
	}

	public void setClick(int click) {
		this.click = click;
	}
}
