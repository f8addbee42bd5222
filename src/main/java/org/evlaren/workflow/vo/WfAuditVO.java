/*
 * An audit voucher built on GeneralVoucherVO that carries one workflow decision: a short result
 * code, the opinion text with its attachment paths, and the source business object with its
 * metaclass, oid, activity and mail. Most properties have a matching key constant, but opinionPath
 * and points have none. Attachment paths are kept as one string and are read or written as
 * KeyValue pairs through StringUtils.
 */
package org.evlaren.workflow.vo;

import java.io.Serializable;
import java.util.List;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;

public class WfAuditVO extends GeneralVoucherVO implements Serializable {
	//流程处理结果
	public static final String RESULT="result";
	private short result;
	
	//意见
	public static final String OPINION="opinion";
	private String opinion;
	
	//[源]节点类元
	public static final String METACLASS="metaClass";
	private MClass metaClass;
	
	//原始单据的oid，本地使用和上面metaclass->(虚拟类元->转为业务类元)
	public static final String SRCOID="srcOid";
	private String srcOid;
	
	//[源]业务数据
	public static final String	BIZDATA="bizData";
	private IBfpValueObject bizData;
	
	//活动
	public static final String ACTIVITY="activity";
	private MActivity activity;
	
	//提交信息（字段名称，属性变更）
	public static final String BIZDATAINFO="bizDataInfo";
	private String bizDataInfo;
	
	//是否公共
	public static final String ISPUBLIC="isPublic";
	/**
	 * Defaults to true, so an audit is public unless setPublic(false) is called.
	 */
	private boolean isPublic=true;
	
	//源邮件
	public static final String  SRCBIZMAILOID="srcBizMailOid";
	private String srcBizMailOid;
	
	//附件路径
	private String opinionPath;
	
	/**
	 * Kept as a plain string with no key constant; nothing here parses it.
	 */
	private String points;
	
	public String getOpinion() {
		return opinion;
	}
	
	public void setOpinion(String opinion) {
		this.opinion = opinion;
	}
	
	public short getResult() {
		return result;
	}
	
	public void setResult(short result) {
		this.result = result;
	}
	
	public String getSrcOid() {
		return srcOid;
	}
	
	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}
	
	public IBfpValueObject getBizData() {
		return bizData;
	}
	
	public void setBizData(IBfpValueObject bizData) {
		this.bizData = bizData;
	}
	
	public MActivity getActivity() {
		return activity;
	}
	
	public void setActivity(MActivity activity) {
		this.activity = activity;
	}
	
	public MClass getMetaClass() {
		return metaClass;
	}
	
	public void setMetaClass(MClass metaClass) {
		this.metaClass = metaClass;
	}

	public String getBizDataInfo() {
		return bizDataInfo;
	}

	public void setBizDataInfo(String bizDataInfo) {
		this.bizDataInfo = bizDataInfo;
	}

	public boolean isPublic() {
		return isPublic;
	}

	public void setPublic(boolean isPublic) {
		this.isPublic = isPublic;
	}

	public String getSrcBizMailOid() {
		return srcBizMailOid;
	}

	public void setSrcBizMailOid(String srcBizMailOid) {
		this.srcBizMailOid = srcBizMailOid;
	}

	public String getOpinionPath() {
		return opinionPath;
	}

	public void setOpinionPath(String opinionPath) {
		this.opinionPath = opinionPath;
	}
	
	/**
	 * Parses the stored opinionPath string on every call. Because the field is an immutable
	 * String, edits to the returned list reach this object only when the list is passed back
	 * through setOpinionPathList.
	 */
	public List<KeyValue> getOpinionPathList() {
		return StringUtils.stringToKVList(opinionPath);
	}

	/**
	 * Replaces opinionPath with the string that StringUtils builds from the list, so the list form
	 * and the string form hold the same data.
	 */
	public void setOpinionPathList(List<KeyValue> list) {
		this.opinionPath =  StringUtils.kvListToString(list);
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}
}
