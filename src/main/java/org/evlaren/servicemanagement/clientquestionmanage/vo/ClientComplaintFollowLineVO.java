/*
 * Holds one follow-up entry under a client question registration. It records who handled the
 * matter, when, and what was done, along with what the client said and who recorded it. It also
 * covers the later return visit with its satisfaction rating. Each property is a plain field with
 * a getter and a setter, paired with a public string constant whose value equals the field name,
 * so other code can name the property without a bare literal. Two fields, voucherID and parent,
 * both point back to a ClientQuestionRegisterVO. Nothing here keeps them pointing at the same
 * object, so the caller sets each one.
 */
package org.evlaren.servicemanagement.clientquestionmanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.servicemanagement.basedata.vo.ClientSatisfactionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 客户投诉-回访处理
 */
public class ClientComplaintFollowLineVO extends HdVoucherDetailVO {
    public final static String VOUCHERID = "voucherID";
    /**
     * Typed as the registration voucher itself rather than an id value, so this line carries a
     * reference to the whole header object.
     */
    private ClientQuestionRegisterVO voucherID;//单据关联
    public final static String TRANSACTDATE = "transactDate";
    private Date transactDate;//事务处理日期
    public final static String TRANSACTER = "transacter";
    private StaffVO transacter;//事务处理人
    public final static String TRANSACTREMARK = "transactRemark";
    private String transactRemark;//事务处理内容
    public final static String CLIENTIDEA = "clientIdea";
    private String clientIdea;//客户意见
    public final static String RECORDER = "recorder";
    private StaffVO recorder;//记录人
    public final static String RECORDDATE = "recordDate";
    private Date recordDate;//记录日期
    /**
     * Back-reference to the owning registration, set separately from voucherID and without a name
     * constant of its own.
     */
    private ClientQuestionRegisterVO parent;
    public final static String RETURNVISITDATE = "returnVisitDate";
    private Date returnVisitDate;//回访时间
    public final static String RETURNVISITPEOPLE = "returnVisitPeople";
    /**
     * A staff record here, whereas ClientComplaintVisitLineVO keeps the same property name as free
     * text.
     */
    private StaffVO returnVisitPeople;//回访人
    public final static String RETURNVISITREMARK = "returnVisitRemark";
    private String returnVisitRemark;//备注
    public final static String CLIENTSATISFACTION = "clientSatisfaction";
    private ClientSatisfactionVO clientSatisfaction;//客户满意度


    public Date getReturnVisitDate() {
        return returnVisitDate;
    }

    /**
     * Stores the caller's java.sql.Date reference as it is, so later changes to that Date object
     * show up through this line.
     */
    public void setReturnVisitDate(Date returnVisitDate) {
        this.returnVisitDate = returnVisitDate;
    }

    public StaffVO getReturnVisitPeople() {
        return returnVisitPeople;
    }

    public void setReturnVisitPeople(StaffVO returnVisitPeople) {
        this.returnVisitPeople = returnVisitPeople;
    }

    public String getReturnVisitRemark() {
        return returnVisitRemark;
    }

    public void setReturnVisitRemark(String returnVisitRemark) {
        this.returnVisitRemark = returnVisitRemark;
    }

    public ClientSatisfactionVO getClientSatisfaction() {
        return clientSatisfaction;
    }

    public void setClientSatisfaction(ClientSatisfactionVO clientSatisfaction) {
        this.clientSatisfaction = clientSatisfaction;
    }

    public ClientQuestionRegisterVO getVoucherID() {
        return voucherID;
    }

    public void setVoucherID(ClientQuestionRegisterVO voucherID) {
        this.voucherID = voucherID;
    }

    public Date getTransactDate() {
        return transactDate;
    }

    public void setTransactDate(Date transactDate) {
        this.transactDate = transactDate;
    }

    public StaffVO getTransacter() {
        return transacter;
    }

    public void setTransacter(StaffVO transacter) {
        this.transacter = transacter;
    }

    public String getTransactRemark() {
        return transactRemark;
    }

    public void setTransactRemark(String transactRemark) {
        this.transactRemark = transactRemark;
    }

    public String getClientIdea() {
        return clientIdea;
    }

    public void setClientIdea(String clientIdea) {
        this.clientIdea = clientIdea;
    }

    public StaffVO getRecorder() {
        return recorder;
    }

    public void setRecorder(StaffVO recorder) {
        this.recorder = recorder;
    }

    public Date getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(Date recordDate) {
        // Same as the other date setters: the reference is kept, not copied.
        this.recordDate = recordDate;
    }


    public ClientQuestionRegisterVO getParent() {
        return parent;
    }

    public void setParent(ClientQuestionRegisterVO parent) {
        this.parent = parent;
    }

}
