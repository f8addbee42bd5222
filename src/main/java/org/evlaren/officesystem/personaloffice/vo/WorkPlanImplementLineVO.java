/*
 * Adds to an attachment record who processed the plan, on which date, and the oid of the uploader.
 */
package org.evlaren.officesystem.personaloffice.vo;

import java.sql.Date;
import org.evlaren.core.vo.AttachmentVO;

/**
 * Implementation record of a work plan, with its file.
 */
public class WorkPlanImplementLineVO extends AttachmentVO {

	/**
	 * 处理人
	 */
	public static final String PROCESSMAN = "processMan";

	private String processMan;

	/**
	 * 处理日期
	 */
	public static final String PROCESSDATE = "processDate";

	private Date processDate;

	/**
	 * 上传人
	 */
	public static final String USEROID = "userOid";

	/**
	 * userOid is a bare id string, not a reference, and is set apart from processMan, so the
	 * uploader and the processor can differ.
	 */
	private String userOid;

	public String getProcessMan() {
		return processMan;
	}

	public void setProcessMan(String processMan) {
		this.processMan = processMan;
	}

	public Date getProcessDate() {
		return processDate;
	}

	public void setProcessDate(Date processDate) {
		this.processDate = processDate;
	}

	public String getUserOid() {
		return userOid;
	}

	public void setUserOid(String userOid) {
		this.userOid = userOid;
	}
}
