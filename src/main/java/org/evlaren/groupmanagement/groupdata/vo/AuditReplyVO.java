/*
 * Holds one reply in an audit discussion: the replying and replied-to staff, the reply text, a
 * publish flag, the audit text and attached file names. A reply can point to a parent reply of the
 * same type, so replies can nest into a chain. File names are stored as one string in
 * replyContentPath. The list accessors convert to and from that string through StringUtils. Each
 * constant holds the property name of the field it precedes, spelled exactly as the field.
 */
package org.evlaren.groupmanagement.groupdata.vo;

import java.util.List;

import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

public class AuditReplyVO extends GeneralBasicDataVO {

    public final static String REPLYPESRON = "replyPesron";
    /**
     * 回复人
     */
    private StaffVO replyPesron;

    public final static String REPLYEDPESRON = "replyedPesron";
    /**
     * 被回复人
     */
    private StaffVO replyedPesron;

    public final static String PUBLISH = "publish";
    private boolean publish;

    public final static String REPLYCONTENT = "replyContent";
    /***
     * 回复内容
     */
    private String replyContent;

    public final static String PARENTREPLY = "parentReply";
    /**
     * Links to another AuditReplyVO, which lets replies form a chain of answers.
     */
    private AuditReplyVO parentReply;

    public final static String AUDIT = "audit";

    /**
     * 审批内容
     */
    private String audit;

    public final static String REPLYCONTENTPATH = "replyContentPath";
    /**
     * 回复内容中的文件名
     */
    private String replyContentPath;

    public StaffVO getReplyPesron() {
        return replyPesron;
    }

    public void setReplyPesron(StaffVO replyPesron) {
        this.replyPesron = replyPesron;
    }

    public StaffVO getReplyedPesron() {
        return replyedPesron;
    }

    public void setReplyedPesron(StaffVO replyedPesron) {
        this.replyedPesron = replyedPesron;
    }

    public boolean isPublish() {
        return publish;
    }

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public AuditReplyVO getParentReply() {
        return parentReply;
    }

    public void setParentReply(AuditReplyVO parentReply) {
        this.parentReply = parentReply;
    }

    public String getAudit() {
        return audit;
    }

    public void setAudit(String audit) {
        this.audit = audit;
    }

    public String getReplyContentPath() {
        return replyContentPath;
    }

    public void setReplyContentPath(String replyContentPath) {
        this.replyContentPath = replyContentPath;
    }

    /**
     * Derived from replyContentPath on every call rather than kept in a field of its own, so it
     * follows the latest stored string.
     */
    public List<KeyValue> getReplyContentPathList() {
        return StringUtils.stringToKVList(replyContentPath);
    }

    /**
     * Replaces the whole stored string with the converted list, so this setter and
     * setReplyContentPath write the same field.
     */
    public void setReplyContentPathList(List<KeyValue> list) {
        replyContentPath = StringUtils.kvListToString(list);
    }

}
