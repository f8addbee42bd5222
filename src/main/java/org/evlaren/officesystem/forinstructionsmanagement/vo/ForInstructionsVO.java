/*
 * Value object of a for-instructions voucher. It adds a task name and task time to the base
 * voucher and keeps its attachment lines in the base line store under the key
 * "forInstructionsLine".
 */
package org.evlaren.officesystem.forinstructionsmanagement.vo;

import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.officesystem.utils.OAVoucherVO;

public class ForInstructionsVO extends OAVoucherVO {
 
	/**
	 * The key must match getAttachmentProperty and ForInstructionsMain.getDetailProperty, or reads
	 * and writes reach different line collections.
	 */
	public Collection getForInstructionsLine() {
		return super.getLine("forInstructionsLine");
	}
	
	public void setForInstructionsLine(Collection lineList) {
		setLine("forInstructionsLine", lineList);
	}
	
	/**
	 * TASKTIME and TASKNAME hold the property names of the two fields as strings.
	 */
	public static final String TASKTIME = "taskTime";
	private Timestamp taskTime;
	public static final String TASKNAME = "taskName";
	private String taskName;
	
	public ForInstructionsVO() {
		
	}
        
    public Timestamp getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(Timestamp taskTime) {
        this.taskTime = taskTime;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

	public String getAttachmentProperty() {
		return "forInstructionsLine";
	}

}
