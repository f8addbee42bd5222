/*
 * Value object of a report-to voucher. It adds a task name and task time to the base voucher and
 * stores its attachment lines in the base line store keyed "reportToLine".
 */
package org.evlaren.officesystem.forinstructionsmanagement.vo;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.officesystem.utils.OAVoucherVO;

public class ReportToVO extends OAVoucherVO {
	
	/**
	 * This key has to match getAttachmentProperty and ReportToMain.getDetailProperty so that all
	 * three reach the same collection.
	 */
	public Collection getReportToLine() {
		return super.getLine("reportToLine");
	}
	
	public void setReportToLine(Collection lineList) {
		setLine("reportToLine", lineList);
	}
	
	/**
	 * The constants carry the property names of the task fields.
	 */
	public static final String TASKNAME = "taskName";
	private String taskName;
	public static final String TASKTIME = "taskTime";
	private Timestamp taskTime;
	public ReportToVO(){
		
	}
        
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Timestamp getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(Timestamp taskTime) {
        this.taskTime = taskTime;
    }
	public String getAttachmentProperty() {
		return "reportToLine";
	}
}
