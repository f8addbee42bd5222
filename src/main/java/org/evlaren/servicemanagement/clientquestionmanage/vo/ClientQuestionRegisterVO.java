/*
 * Header record for a client question or complaint. It holds who raised it, the customer and room,
 * its type and level, reply and deadline dates, who took it on, and how and when it was closed.
 * Scalar properties live in fields, each with a public name constant. The three kinds of detail
 * lines are not fields: they are collections kept by the superclass, each stored and fetched
 * through setLine and getLine under its own string key. The attachment, follow-up and return-visit
 * line classes each hold a parent reference of this type.
 */
package org.evlaren.servicemanagement.clientquestionmanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.service.vo.ComplainLevelVO;
import org.evlaren.servicemanagement.basedata.vo.CloseTypeVO;
import org.evlaren.servicemanagement.basedata.vo.ComplaintTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 客户问题登记
 */
public class ClientQuestionRegisterVO extends PVoucherWithAttachmentVO {
    public final static String QUESTIONER = "questioner";
    private String questioner;//提问人
    public final static String CLIENTNAME = "clientName";
    private CustomerVO clientName;//客户名称
    public final static String CONTACT = "contact";
    private String contact;//提问人联系方式
    public final static String ROOMNUMBER = "roomNumber";
    private RoomVO roomNumber;//房间号
    public final static String QUESTIONTYPE = "questionType";
    /**
     * Defaults to 2 when nothing sets it; unlike complainType this is a bare short code, and
     * nothing here checks which values are allowed.
     */
    private short questionType = 2;//问题类型
    public final static String COMPLAINTYPE = "complainType";
    private ComplaintTypeVO complainType;//投诉类型
    public final static String COMPLAINLEVEL = "complainLevel";
    private ComplainLevelVO complainLevel;//投诉级别
    public final static String REPLYDATE = "replyDate";
    private Date replyDate;//答复时间
    public final static String DEADLINEDATE = "deadlineDate";
    private Date deadlineDate;//截止时间
    /**
     * The key is lower-case hearpeople, matching the field name exactly, so code using the
     * constant must not expect hearPeople.
     */
    public final static String HEARPEOPLE = "hearpeople";
    private StaffVO hearpeople;//受理人
    public final static String HEARDEPARTMENT = "hearDepartment";
    private DepartmentVO hearDepartment;//受理部门
    public final static String HANDLEDATE = "handleDate";
    private Date handleDate;//办理时间
    public final static String QUESTIONCONTACT = "questionContact";
    private String questionContact;//办理联系电话
    public final static String CLOSEDATE = "closeDate";
    private Date closeDate;//办结时间
    public final static String CLOSEPEOPLE = "closePeople";
    private StaffVO closePeople;//处理人
    public final static String CLOSETYPE = "closeType";
    private CloseTypeVO closeType;//结案类型
    public final static String ASKREPAIRTYPE = "askRepairType";
    /**
     * Defaults to -1 until set; as a primitive short it cannot be null, so an unset value shows up
     * as -1.
     */
    private short askRepairType=-1;//报修类型
    public static final String CLOSEREMARK ="closeRemark"; //处理意见
    private String closeRemark;

	/**
	 * The key string differs from the constant's name: it is clientQuestionRegisterLine, the key
	 * under which the attachment lines are stored and fetched.
	 */
	public static final String CLIENTQUESTIONREGISTER = "clientQuestionRegisterLine";//客户问题登记明细
    /**
     * Static accessor returning the same key, for callers that want it through a method rather
     * than the constant.
     */
    public static String getClientQuestionRegister() {
        return CLIENTQUESTIONREGISTER;
    }
    /**
     * Returns whatever collection the superclass holds under this key; the raw Collection type
     * means the elements are not type-checked here.
     */
    public Collection getClientQuestionRegisterLine() {
        return super.getLine(CLIENTQUESTIONREGISTER);
    }
    /**
     * Hands the given collection to the superclass under this key, replacing what was stored there
     * before.
     */
    public void setClientQuestionRegisterLine(Collection clientQuestionRegisterLine) {
         setLine(CLIENTQUESTIONREGISTER, clientQuestionRegisterLine);
    }
    
    /**
     * Key for follow-up lines; getLine and setLine tell the three collections apart only by this
     * string, so each key must stay distinct.
     */
    public static final String CLIENTCOMPLAINTFOLLOWLINE = "clientComplaintFollowLine";//客户投诉-回访处理
    public Collection getClientComplaintFollowLine() {
        return super.getLine(CLIENTCOMPLAINTFOLLOWLINE);
    }
    public void setClientComplaintFollowLine(Collection clientComplaintFollowLine) {
         setLine(CLIENTCOMPLAINTFOLLOWLINE, clientComplaintFollowLine);
    }
    
    /**
     * Carries the same Chinese comment as the follow-up key, but its string is different, so
     * follow-up and return-visit collections are stored apart.
     */
    public static final String CLIENTCOMPLAINTVISITLINE = "clientComplaintVisitLine";//客户投诉-回访处理
    public Collection getClientComplaintVisitLine() {
        return super.getLine(CLIENTCOMPLAINTVISITLINE);
    }
    public void setClientComplaintVisitLine(Collection clientComplaintVisitLine) {
         setLine(CLIENTCOMPLAINTVISITLINE, clientComplaintVisitLine);
    }
    
    /**
     * No-argument constructor; fields start null or at their declared defaults (questionType 2,
     * askRepairType -1), and no detail collections are set.
     */
    public ClientQuestionRegisterVO() {
    }

    public String getQuestioner() {
        return questioner;
    }

    public void setQuestioner(String questioner) {
        this.questioner = questioner;
    }

    public CustomerVO getClientName() {
        return clientName;
    }

    public void setClientName(CustomerVO clientName) {
        this.clientName = clientName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public RoomVO getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(RoomVO roomNumber) {
        this.roomNumber = roomNumber;
    }

    public short getQuestionType() {
        return questionType;
    }

    public void setQuestionType(short questionType) {
        this.questionType = questionType;
    }

    public ComplaintTypeVO getComplainType() {
        return complainType;
    }

    public void setComplainType(ComplaintTypeVO complainType) {
        this.complainType = complainType;
    }

    public ComplainLevelVO getComplainLevel() {
        return complainLevel;
    }

    public void setComplainLevel(ComplainLevelVO complainLevel) {
        this.complainLevel = complainLevel;
    }

    public Date getReplyDate() {
        return replyDate;
    }

    public void setReplyDate(Date replyDate) {
        this.replyDate = replyDate;
    }

    public Date getDeadlineDate() {
        return deadlineDate;
    }

    public void setDeadlineDate(Date deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public StaffVO getHearpeople() {
        return hearpeople;
    }

    public void setHearpeople(StaffVO hearpeople) {
        this.hearpeople = hearpeople;
    }

    public DepartmentVO getHearDepartment() {
        return hearDepartment;
    }

    public void setHearDepartment(DepartmentVO hearDepartment) {
        this.hearDepartment = hearDepartment;
    }

    public Date getHandleDate() {
        return handleDate;
    }

    public void setHandleDate(Date handleDate) {
        this.handleDate = handleDate;
    }

    public String getQuestionContact() {
        return questionContact;
    }

    public void setQuestionContact(String questionContact) {
        this.questionContact = questionContact;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    /**
     * Keeps the given Date reference rather than a copy, so changes the caller makes to that
     * object later show up here.
     */
    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public StaffVO getClosePeople() {
        return closePeople;
    }

    public void setClosePeople(StaffVO closePeople) {
        this.closePeople = closePeople;
    }

    public CloseTypeVO getCloseType() {
        return closeType;
    }

    public void setCloseType(CloseTypeVO closeType) {
        this.closeType = closeType;
    }
    
    public String getCloseRemark() {
		return closeRemark;
	}
	public void setCloseRemark(String closeRemark) {
		this.closeRemark = closeRemark;
	}
	public short getAskRepairType() {
		return askRepairType;
	}

	public void setAskRepairType(short askRepairType) {
		this.askRepairType = askRepairType;
	}
}
