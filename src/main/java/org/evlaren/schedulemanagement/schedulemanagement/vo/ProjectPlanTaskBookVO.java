/*
 * Represents one task of a plan book on top of BasicProjectPlanLineVO, carrying the values used to
 * work out a single task's completion percentage and its place in the task structure. The leaf and
 * master flags are held in this class's own fields by overriding the inherited accessors, while
 * duty person and feedback status are aliases that forward to the inherited responsePeople and
 * backFeedStatus accessors. Predecessor tasks are kept both as the inherited line collection under
 * "planbookFrontTaskLine" and as a single beforeTask reference with a beforeType code. The fields
 * from refenceNote onward have no name constants.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Set;

/**
 * 项目计划书，专门用来任务书单个任务书算百分比 VO类
 */
public class ProjectPlanTaskBookVO extends BasicProjectPlanLineVO {

    /**
     * 专项类别
     */
    public final static String SPECIALTYPE = "specialType";
    private SpecializedPlanTypeVO specialType;
    public SpecializedPlanTypeVO getSpecialType() {
        return specialType;
    }

    public void setSpecialType(SpecializedPlanTypeVO specialType) {
        this.specialType = specialType;
    }

    /**
     * 叶子节点
     */
    public final static String LEAF = "leaf";
    private boolean leaf;
    /**
     * 主干节点
     */
    public final static String MASTER = "master";
    private boolean master;

    /**
     * Overrides the inherited accessor so that it reads this class's own leaf field, which starts
     * false.
     */
    @Override
    public boolean isLeaf() {
        return leaf;
    }

    @Override
    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }
    /**
     * Same pattern as leaf: the master flag is held in this class and defaults to false.
     */
    @Override
    public boolean isMaster() {
        return master;
    }
    @Override
    public void setMaster(boolean master) {
        this.master = master;
    }

    /**
     * 完成进度
     */
    public final static String COMPLETEPROGRESS = "completeProgress";
    /**
     * Plain int starting at 0; the setter stores any value, with no clamp to a percentage range.
     */
    private int completeProgress = 0;

    public int getCompleteProgress() {
        return completeProgress;
    }

    public void setCompleteProgress(int completeProgress) {
        this.completeProgress = completeProgress;
    }

    /**
     * Alias for the inherited responsePeople set, so dutyPerson and responsePeople name the same
     * data rather than two copies.
     */
    public Set getDutyPerson() {
        return getResponsePeople();
    }

    public void setDutyPerson(Set dutyPerson) {
        setResponsePeople(dutyPerson);
    }

    /**
    *反馈状态 已反馈为1  取消反馈为-1
    * */
    public final static String FEEDBACKSTATUS = "feedbackStatus";
    private short feedbackStatus = -1;

    /**
     * Forwards to the inherited getBackFeedStatus and setBackFeedStatus, so the status is read and
     * written through the back-feed accessors; per the comment above, 1 means fed back and -1
     * means cancelled.
     */
    public short getFeedbackStatus() {
        return getBackFeedStatus();
    }

    public void setFeedbackStatus(short feedbackStatus) {
        setBackFeedStatus(feedbackStatus);
    }

    /**
     * 反馈状态 已反馈为TRUE  取消反馈为FALSE
     */
    public final static String FEEDBACKROWS = "feedbackRows";
    /**
     * A boolean flag kept apart from feedbackStatus; setting one does not change the other.
     */
    private boolean feedbackRows = false;

    public boolean isFeedbackRows() {
        return feedbackRows;
    }

    public void setFeedbackRows(boolean feedbackRows) {
        this.feedbackRows = feedbackRows;
    }

    public final static String PARENTMEETPLAN = "parentMeetPlan";
    private String  parentMeetPlan;
    /**
     * 点评人
     */
    public final static String COMMENTPEOPLE = "commentPeople";
    /**
     * A String here, whereas ProjectPlanExecuteFeedBackVO keeps commentPeople as a Set under the
     * same property name.
     */
    private String commentPeople;
    /**
     * 点评备注
     */
    public final static String COMMENTREMARK = "commentRemark";
    private String   commentRemark;

    /**
     * 计划完成率
     * 周报的百分比
     */

    public final static String FINALLYPERCENT = "finallyPercent";
    /**
     * Starts at BigDecimal.ZERO; this class only stores the percentage and never computes it.
     */
    private BigDecimal finallyPercent = BigDecimal.ZERO;

    public BigDecimal getFinallyPercent() {
        return finallyPercent;
    }

    public void setFinallyPercent(BigDecimal finallyPercent) {
        this.finallyPercent = finallyPercent;
    }


    public String getParentMeetPlan() {
        return parentMeetPlan;
    }

    public void setParentMeetPlan(String parentMeetPlan) {
        this.parentMeetPlan = parentMeetPlan;
    }

    public String getCommentPeople() {
        return commentPeople;
    }

    public void setCommentPeople(String commentPeople) {
        this.commentPeople = commentPeople;
    }

    public String getCommentRemark() {
        return commentRemark;
    }

    public void setCommentRemark(String commentRemark) {
        this.commentRemark = commentRemark;
    }

    /**
     * 前置任务行
     * 返回前置任务行
     */
    public Collection getPlanbookFrontTaskLine() {
        // Reads the inherited line collection under a fixed key that must match the one used in
        // setPlanbookFrontTaskLine.
        return super.getLine("planbookFrontTaskLine");
    }

    /**
     * 前置任务行
     * 设置前置任务行
     * @param planbookFrontTaskLine
     */
    public void setPlanbookFrontTaskLine(Collection planbookFrontTaskLine) {
        setLine("planbookFrontTaskLine", planbookFrontTaskLine);
    }

    /* read by the task book query (ProjectPlanTaskBookDomain.findTaskBookVOByCondition) */
    /**
     * 参考说明
     */
    private String refenceNote;

    public String getRefenceNote() {
        return refenceNote;
    }

    public void setRefenceNote(String refenceNote) {
        this.refenceNote = refenceNote;
    }
    /**
     * 前置关系类型
     */
    private short beforeType;

    public short getBeforeType() {
        return beforeType;
    }

    public void setBeforeType(short beforeType) {
        this.beforeType = beforeType;
    }
    /**
     * 前置任务
     */
    private ProjectPlanTaskBookVO beforeTask;

    /**
     * Refers to another task of the same type, so a predecessor chain can be followed through
     * beforeTask, while beforeType holds the relation code, which starts at 0.
     */
    public ProjectPlanTaskBookVO getBeforeTask() {
        return beforeTask;
    }

    public void setBeforeTask(ProjectPlanTaskBookVO beforeTask) {
        this.beforeTask = beforeTask;
    }
    /**
     * 延期天数
     */
    private int delayDay;

    public int getDelayDay() {
        return delayDay;
    }

    public void setDelayDay(int delayDay) {
        this.delayDay = delayDay;
    }
    /**
     * 允许专项修改
     */
    private boolean allowSpecialModify;

    public boolean isAllowSpecialModify() {
        return allowSpecialModify;
    }

    public void setAllowSpecialModify(boolean allowSpecialModify) {
        this.allowSpecialModify = allowSpecialModify;
    }
    /**
     * 累计工期
     */
    private int sumDuration;

    /**
     * Plain int stored as set; nothing here sums it from individual durations.
     */
    public int getSumDuration() {
        return sumDuration;
    }

    public void setSumDuration(int sumDuration) {
        this.sumDuration = sumDuration;
    }
    /**
     * 关注类别
     */
    private AttentionTypeVO attentionType;

    public AttentionTypeVO getAttentionType() {
        return attentionType;
    }

    public void setAttentionType(AttentionTypeVO attentionType) {
        this.attentionType = attentionType;
    }
    /**
     * 指派人
     */
    private org.evlaren.system.organization.vo.StaffVO assignedPerson;

    public org.evlaren.system.organization.vo.StaffVO getAssignedPerson() {
        return assignedPerson;
    }

    public void setAssignedPerson(org.evlaren.system.organization.vo.StaffVO assignedPerson) {
        this.assignedPerson = assignedPerson;
    }
    /**
     * 阶段
     */
    private short stage;

    /**
     * stage, keyNodes and fiveClass are short codes that start at 0; their meanings are not
     * defined in this class.
     */
    public short getStage() {
        return stage;
    }

    public void setStage(short stage) {
        this.stage = stage;
    }
    /**
     * 关键节点
     */
    private short keyNodes;

    public short getKeyNodes() {
        return keyNodes;
    }

    public void setKeyNodes(short keyNodes) {
        this.keyNodes = keyNodes;
    }
    /**
     * 五类节点
     */
    private short fiveClass;

    public short getFiveClass() {
        return fiveClass;
    }

    public void setFiveClass(short fiveClass) {
        this.fiveClass = fiveClass;
    }
}
