/*
 * Holds one return-visit record for a client question registration. It covers when the visit
 * happened, who made it, remarks, who recorded it and when, and the client's satisfaction rating.
 * Each property is a plain field with accessors and a public string constant equal to the field
 * name. The parent field points back to the owning registration.
 */
package org.evlaren.servicemanagement.clientquestionmanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.servicemanagement.basedata.vo.ClientSatisfactionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 客户投诉-回访处理明细
 */
public class ClientComplaintVisitLineVO extends HdVoucherDetailVO {
    public final static String RETURNVISITDATE = "returnVisitDate";
    private Date returnVisitDate;//回访时间
    public final static String RETURNVISITPEOPLE = "returnVisitPeople";
    /**
     * Plain text rather than a StaffVO, so any name can be stored here without a matching staff
     * entry.
     */
    private String returnVisitPeople;//回访人
    public final static String RETURNVISITREMARK = "returnVisitRemark";
    private String returnVisitRemark;//备注
    public final static String RECORDER = "recorder";
    private StaffVO recorder;//记录人
    public final static String RECORDDATE = "recordDate";
    private Date recordDate;//记录日期
    public final static String CLIENTSATISFACTION = "clientSatisfaction";
    private ClientSatisfactionVO clientSatisfaction;//客户满意度
    /**
     * Back-reference to the owning registration; unlike the other fields it has no name constant.
     */
    private ClientQuestionRegisterVO parent;


    public Date getReturnVisitDate() {
        return returnVisitDate;
    }

    /**
     * Keeps the given Date reference as it is, so changes made to that object later are visible
     * here.
     */
    public void setReturnVisitDate(Date returnVisitDate) {
        this.returnVisitDate = returnVisitDate;
    }

    public String getReturnVisitPeople() {
        return returnVisitPeople;
    }

    public void setReturnVisitPeople(String returnVisitPeople) {
        this.returnVisitPeople = returnVisitPeople;
    }

    public String getReturnVisitRemark() {
        return returnVisitRemark;
    }

    public void setReturnVisitRemark(String returnVisitRemark) {
        this.returnVisitRemark = returnVisitRemark;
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
        this.recordDate = recordDate;
    }


    public ClientSatisfactionVO getClientSatisfaction() {
        return clientSatisfaction;
    }

    public void setClientSatisfaction(ClientSatisfactionVO clientSatisfaction) {
        this.clientSatisfaction = clientSatisfaction;
    }

    public ClientQuestionRegisterVO getParent() {
        return parent;
    }

    public void setParent(ClientQuestionRegisterVO parent) {
        this.parent = parent;
    }

}
