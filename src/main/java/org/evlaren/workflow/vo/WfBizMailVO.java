/*
 * A workflow mail item, used as a to-do entry and built on GeneralDataVO. It links the mail to its
 * source business object (metaclass, oid, voucher oid, data) and to the source and destination
 * WfNode, and it keeps recipients, handler, forwarding and circulation details and timing figures.
 * Nodes can also be set by oid alone; the oid setters keep the current node when its oid already
 * matches. Two values are computed on read: a subject over 250 characters is cut to 249, and the
 * overtime flag compares the standard and handling times in milliseconds.
 */
package org.evlaren.workflow.vo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfNode;

public class WfBizMailVO extends GeneralDataVO  implements Serializable{

	//主题，摘要
	public static String SUBJECT = "subject";
	/**
	 * Read through getSubject, which trims long values in place; setSubject stores a value of any
	 * length.
	 */
	private String subject;
	
	//发件人（待办状态传递的相关流程的知会人：｛"userId","userName"｝）
	public static String ADDRESSER = "addresser";
	private String addresser;
	
	//接受时间（待办状态：任务生效时间）
	public static String RECEIVETIME = "receiveTime";
	/**
	 * A java.sql.Timestamp, while startTime, encyclicTime and transmitTime are plain
	 * java.util.Date values.
	 */
	private Timestamp receiveTime;
	
	//优先级
	public static String PRIORITY = "priority";
	private short priority;
	
	//子数量
	public String CHILDRENNUMBER = "childrenNumber";
	private int childrenNumber;
	
	//流程活动的名字
	public static String ACTIVITYNAME = "activityName";
	private String activityName;
	
	//[源]节点类元
	public static String METACLASS = "metaClass";
	private MClass metaClass;
	
	//原始单据的oid，本地使用和上面metaclass->(虚拟类元->转为业务类元)
	public static String SRCOID = "srcOid";
	private String srcOid;
	
	//[源]业务数据
	public static String BIZDATA = "bizData";
	private IBfpValueObject bizData;
	
	//当前节点
	public static String CURNODE = "destNodeOid";
	/**
	 * The CURNODE key names this node by its oid property, destNodeOid, which getDestNodeOid and
	 * setDestNodeOid serve.
	 */
	private WfNode destNode;
	
	//原节点
	public static String SRCNODE = "srcNodeOid";
	/**
	 * Follows the same pattern as destNode: SRCNODE names the oid property srcNodeOid.
	 */
	private WfNode srcNode;
	
	public static String SRCVOUCHEROID = "srcVoucherOid";
	private String srcVoucherOid;
	
	//实际谁接受了
	public static String HANDLER = "handler";
	/**
	 * A plain string; setting it does not change mailParticipators.
	 */
	private String handler;
	
	//starttaskId，wfbizMail的oid
	public static String VOUCHEROID = "voucherOid";
	private String voucherOid;
	
	//所有参与者
	public static String MAILPARTICIPATORS = "mailParticipators";
	/**
	 * A raw Set; its element type is not checked here.
	 */
	private Set mailParticipators;
	
	//处理意见
	public static final String ADVICE = "advice";
	private String advice;
	
	//标准时间
	private String standardTime;
	//标准时间（毫秒）
	private long standardTimeMillis;
	
	private String  handleTime;//耗时
	/**
	 * Only the millisecond forms of handling time and standard time feed getOverTime; the string
	 * forms are set separately and are not read there.
	 */
	private long handleTimeMillis;
	
	private String completeTime;//完成时间
	
	private Date startTime;//启动时间
	
	private String totalHandleTime;//总耗时
	
	private String totalCompleteTime;//总完成时间
	
	
	/**
	 * A raw List; its contents are not typed or counted here.
	 */
	private List attention;//关注计数
	
	private String  statusStr;
	
	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public String getActivityName() {
		return activityName;
	}
	
	public void setActivityName(String activityName) {
		this.activityName = activityName;
	}
	
	public String getAddresser() {
		return addresser;
	}
	
	public void setAddresser(String addresser) {
		this.addresser = addresser;
	}
	
	public IBfpValueObject getBizData() {
		return bizData;
	}
	
	public void setBizData(IBfpValueObject bizData) {
		this.bizData = bizData;
	}
	
	public int getChildrenNumber() {
		return childrenNumber;
	}
	public void setChildrenNumber(int childrenNumber) {
		this.childrenNumber = childrenNumber;
	}

	public WfNode getDestNode() {
		return destNode;
	}
	public void setDestNode(WfNode curNode) {
		this.destNode = curNode;
	}

	public Set getMailParticipators() {
		return mailParticipators;
	}
	
	public void setMailParticipators(Set mailParticipators) {
		this.mailParticipators = mailParticipators;
	}
	
	public short getPriority() {
		return priority;
	}
	
	public void setPriority(short priority) {
		this.priority = priority;
	}
	
	public Timestamp getReceiveTime() {
		return receiveTime;
	}
	
	public void setReceiveTime(Timestamp receiveTime) {
		this.receiveTime = receiveTime;
	}
	
	public WfNode getSrcNode() {
		return srcNode;
	}
	
	public void setSrcNode(WfNode srcNode) {
		this.srcNode = srcNode;
	}
	
	public String getSrcOid() {
		return srcOid;
	}
	
	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}
	
	public String getSubject() {
		// A subject longer than 250 characters keeps its first 246 characters and gains "...",
		// which gives 249; for example, 300 characters become 249, while exactly 250 stay
		// unchanged. The trimmed value is written back to the field, so later reads return the
		// short form even though setSubject was never called.
		if(subject != null && subject.length() > 250) {
			subject = subject.substring(0, 246) + "...";
		}
		return subject;
	}
	
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public MClass getMetaClass() {
		return metaClass;
	}
	
	public void setMetaClass(MClass metaClass) {
		this.metaClass = metaClass;
	}

	public String getHandler() {
		return handler;
	}
	
	public void setHandler(String handler) {
		this.handler = handler;
	}
	
	public String getVoucherOid() {
		return voucherOid;
	}
	
	public void setVoucherOid(String taskId) {
		this.voucherOid = taskId;
	}
	
	public String getSrcVoucherOid() {
		return srcVoucherOid;
	}
	
	public void setSrcVoucherOid(String srcVoucherOid) {
		this.srcVoucherOid = srcVoucherOid;
	}
	
	public String getDestNodeOid(){
		// Null when no destination node is set; otherwise the node's oid, which may itself be
		// null.
		return destNode == null? null:destNode.getOid();
	}
	
	public void setDestNodeOid(String curNodeOid){
		if(curNodeOid==null){
			destNode = null;
		}else{
			// A fresh WfNode holding only the oid replaces the current node when there is none,
			// when it has no oid, or when its oid differs; a matching oid keeps the existing node
			// and any other data on it. For example, with node "A" set, setDestNodeOid("A") keeps
			// it, while setDestNodeOid("B") swaps in a bare node.
			if(destNode==null||destNode.getOid()==null||(destNode!=null&&!destNode.getOid().equals(curNodeOid))){
				destNode=new WfNode();
				destNode.setOid(curNodeOid);
			}
		}
	}
	
	public String getSrcNodeOid(){
		return srcNode == null? null:srcNode.getOid();
	}
	
	public void setSrcNodeOid(String srcNodeOid){
		if(srcNodeOid==null){
			srcNode = null;
		}else{
			// Follows the same rule as setDestNodeOid: the node is rebuilt only when it is
			// missing, has no oid or holds a different oid.
			if(srcNode==null||srcNode.getOid()==null||(srcNode!=null&&!srcNode.getOid().equals(srcNodeOid))){
					srcNode=new WfNode();
					srcNode.setOid(srcNodeOid);
			}
		}
	}
	
	private short overTime = 0 ;
	public short getOverTime() {
		// Computed on every read: 1 when a positive standard time is below the handling time,
		// otherwise 0. For example, a standard of 3600000 ms and a handling time of 5400000 ms
		// give 1, and a standard of 0 gives 0 whatever the handling time.
		if(getStandardTimeMillis() > 0 &&  getStandardTimeMillis() < getHandleTimeMillis()){
			return 1;
		}
		return 0;
	}
	
	public void setOverTime(short overTime) {
	}


	/**
	 * Typed as StaffVO, whereas transmitMan is typed as UserVO.
	 */
	private StaffVO startMan;
	public StaffVO getStartMan() {
		return startMan;
	}

	public void setStartMan(StaffVO startMan) {
		this.startMan = startMan;
	}

	private String currentAudit;
	
	public String getCurrentAudit() {
		return currentAudit;
	}

	public void setCurrentAudit(String currentAudit) {
		this.currentAudit = currentAudit;
	}
	/**
	 * Set independently of destNode; setting destNode or its oid does not update this name.
	 */
	private String destNodeName;
	public String getDestNodeName() {
		return destNodeName;
	}

	public void setDestNodeName(String destNodeName) {
		this.destNodeName = destNodeName;
	}
	private String encyclicMan;
	
	public String getEncyclicMan() {
		return encyclicMan;
	}

	public void setEncyclicMan(String encyclicMan) {
		this.encyclicMan = encyclicMan;
	}
	private Date encyclicTime;
	
	public Date getEncyclicTime() {
		return encyclicTime;
	}

	public void setEncyclicTime(Date encyclicTime) {
		this.encyclicTime = encyclicTime;
	}
	private UserVO transmitMan;
	public UserVO getTransmitMan() {
		return transmitMan;
	}

	public void setTransmitMan(UserVO transmitMan) {
		this.transmitMan = transmitMan;
	}

	private Date transmitTime;
	public Date getTransmitTime() {
		return transmitTime;
	}

	public void setTransmitTime(Date transmitTime) {
		this.transmitTime = transmitTime;
	}

	//流程记录oid
	public static String FLOWRECOID = "flowRecOid";
	/**
	 * Kept as a bare oid; nothing here loads the record it refers to.
	 */
	private String flowRecOid;

	//appId
	private String appId;

	//邮件的原始状态
	public static final String OLDSTATUS="oldStatus";
	/**
	 * Separate from the status that getStatusStr reads through getStatus(); nothing here copies
	 * one into the other.
	 */
	private short oldStatus;

	/**
	 * A primitive flag, false until setOverall(true) is called.
	 */
	private boolean overall;
	public String getFlowRecOid() {
		return flowRecOid;
	}

	public void setFlowRecOid(String flowRecOid) {
		this.flowRecOid = flowRecOid;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public short getOldStatus() {
		return oldStatus;
	}

	public void setOldStatus(short oldStatus) {
		this.oldStatus = oldStatus;
	}
	

	public String getNodeAuditPeole() {
		return nodeAuditPeole;
	}

	public void setNodeAuditPeole(String nodeAuditPeole) {
		this.nodeAuditPeole = nodeAuditPeole;
	}
	private String nodeAuditPeole;
	
	

	public String getStandardTime() {
		return standardTime;
	}

	public void setStandardTime(String standardTime) {
		this.standardTime = standardTime;
	}

	public long getStandardTimeMillis() {
		return standardTimeMillis;
	}

	public void setStandardTimeMillis(long standardTimeMillis) {
		this.standardTimeMillis = standardTimeMillis;
	}

	public String getHandleTime() {
		return handleTime;
	}

	public void setHandleTime(String handleTime) {
		this.handleTime = handleTime;
	}

	public long getHandleTimeMillis() {
		return handleTimeMillis;
	}

	public void setHandleTimeMillis(long handleTimeMillis) {
		this.handleTimeMillis = handleTimeMillis;
	}

	public String getCompleteTime() {
		return completeTime;
	}

	public void setCompleteTime(String completeTime) {
		this.completeTime = completeTime;
	}

	public List getAttention() {
		return attention;
	}

	public void setAttention(List attention) {
		this.attention = attention;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public String getTotalHandleTime() {
		return totalHandleTime;
	}

	public void setTotalHandleTime(String totalHandleTime) {
		this.totalHandleTime = totalHandleTime;
	}

	public String getTotalCompleteTime() {
		return totalCompleteTime;
	}

	public void setTotalCompleteTime(String totalCompleteTime) {
		this.totalCompleteTime = totalCompleteTime;
	}
	
	public void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}

	/**
	 * Adds "(作废)" when the status is 2 and statusStr is not empty. Other statuses add nothing. A
	 * null statusStr gives an empty string.
	 */
	public String getStatusStr() {
		String status = "";
		if(!StringUtils.isEmpty(statusStr) && getStatus() >0){
			switch(getStatus()){
			case 2: status = "(作废)";
				break;
			}
		}
		// With a null statusStr the suffix stays empty, so an empty string is returned.
		return statusStr == null ? "" : statusStr+status;
	}

	public boolean isOverall() {
		return overall;
	}

	public void setOverall(boolean overall) {
		this.overall = overall;
	}

}
