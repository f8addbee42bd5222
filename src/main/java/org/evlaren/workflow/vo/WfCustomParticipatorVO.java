/*
 * A user-defined workflow participant that implements IWfParticipator and stores its index in the
 * id field. Detail lines are not held directly: every line, detail and attachment method goes
 * through getHdVO, which creates an HdVO on first use, so reading any line creates the holder.
 * Instances are ordered by index through compareTo, so sorting a list puts lower indexes first.
 * WfCustomParticipatorTemplateVO extends this class without adding members.
 */
package org.evlaren.workflow.vo;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;

import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.HdVO;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;

/**
 * 流程参与者，自定义的流程参与者
 */
public class WfCustomParticipatorVO extends BfpValueObject implements IDetailValueObject,Serializable,Comparable,IWfParticipator {

	//类型
	public static String TYPE = "type";
	private short type;
	
	//邮件参与者
	public static String WFMAILPARTICIPATOR = "wfMailParticipator";
	private Object wfMailParticipator;
	
	//所属Hd
	public static String PARENT = "parent";
	private Object parent;
	
	/**
	 * Backs getIndex and setIndex, which use the name index rather than id; it starts at 0.
	 */
	private int	id;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public Object getWfMailParticipator() {
		return wfMailParticipator;
	}

	public void setWfMailParticipator(Object wfMailParticipator) {
		this.wfMailParticipator = wfMailParticipator;
	}

	public Object getParent() {
		return parent;
	}

	public void setParent(Object parent) {
		this.parent = parent;
	}

	public int getIndex() {
		return id;
	}

	public void setIndex(int id) {
		this.id = id;
	}
	
	private IHdVO hdVO;

	public IHdVO getHdVO() {
		// getHdVO never returns null: a null holder, including one set through setHdVO(null), is
		// replaced by a new HdVO on the next call.
		if(hdVO == null){
			hdVO = new HdVO();
		}
		return hdVO;
	}

	public void setHdVO(IHdVO hdVO) {
		this.hdVO = hdVO;
	}

	public Collection getLine(String propertyName) {
		return getHdVO().getLine(propertyName);
	}

	public void setLine(String propertyName, Collection line) {
		getHdVO().setLine(propertyName, line);
	}

	public void addLine(String propertyName, IDetailValueObject detailValueObject) {
		getHdVO().addLine(propertyName, detailValueObject);
	}

	public void removeLine(String propertyName, IDetailValueObject detailValueObject) {
		getHdVO().removeLine(propertyName, detailValueObject);
	}

	public void removeAllLine(String propertyName) {
		getHdVO().removeAllLine(propertyName);
	}

	public Map getAllDetail() {
		return getHdVO().getAllDetail();
	}

	public void setAllDetail(Map detail) {
		getHdVO().setAllDetail(detail);
	}

	public Map getLines() {
		return getHdVO().getLines();
	}

	public void setLines(Map lines) {
		getHdVO().setLines(lines);
	}

	public Collection getAttachments() {
		return getHdVO().getLine("attachments");
	}

	public void setAttachments(Collection attachments) {
		// Writes into the map from getLines instead of calling setLine, under the same
		// "attachments" name that getAttachments reads.
		getHdVO().getLines().put("attachments",attachments);
	}

	/**
	 * Returns 1, -1 or 0 as this index is greater than, less than or equal to the other. The argument must
	 * be an IDetailValueObject, otherwise the cast throws ClassCastException.
	 */
	public int compareTo(Object o) {
		// For example, indexes 3 and 5 give -1, indexes 5 and 3 give 1, and equal indexes give 0.
		if(this.getIndex()>((IDetailValueObject)o).getIndex()){
			return 1;
		}
		if(this.getIndex()<((IDetailValueObject)o).getIndex()){
			return -1;
		}
		return 0;
	}
	
	
}
