/*
 * Holds one interview arrangement for a resume: a serial code, the date and time, whether an
 * invitation was sent, an outcome code, the interviewer and a second-round interviewer, the place,
 * and a set of related records. It extends GeneralBasicDataVO and adds only plain properties, each
 * with a name constant whose text matches the field.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Timestamp;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * @模块名称:InterviewRecordvo
 */
public class InterviewRecordVO extends GeneralBasicDataVO {

	private String interviewCode; // 流水帐号
	public static final String INTERVIEWCODE = "interviewCode";

	/**
	 * A Timestamp, so unlike the java.sql.Date fields in the other classes it keeps the time of
	 * day as well as the date.
	 */
	private Timestamp interviewDate; // 面试日期
	public static final String INTERVIEWDATE = "interviewDate";

	/**
	 * A primitive boolean, so it is false until set and can never be null; following the bean
	 * naming for booleans, its getter is isInterviewState.
	 */
	private boolean interviewState; // 发送面试邀请 是否

	public static final String INTERVIEWSTATE = "interviewState";

	/**
	 * Starts at -1 and keeps that value until a result code is set.
	 */
	private short interviewResult = -1; // 面试结果参加面试或者拒绝面试

	public static final String INTERVIEWRESULT = "interviewResult";
	
    private UserVO interviewPeople; // 面试人员
    public static final String INTERVIEWPEOPLE = "interviewPeople";
    
    private String interviewAddr; // 面试地点
    public static final String INTERVIEWADDR = "interviewAddr";

    private PeopleResumeVO resume;//简历
    public static final String RESUME="resume";

    /**
     * A raw Set, so the compiler does not check its element type; it is null until
     * setInterViewRecords is called.
     */
    private Set interViewRecords;; // 明细帐对象

    public static final String INTERVIEWRECORDS = "interViewRecords";
    
	// 复试
	private UserVO reInterviewPeople; // 复试人员
	/**
	 * A second UserVO, separate from interviewPeople; both may hold the same user, since nothing
	 * compares them.
	 */
	public static final String REINTERVIEWPEOPLE = "reInterviewPeople";

	public String getInterviewAddr()
	{
		return interviewAddr;
	}

	public void setInterviewAddr(String interviewAddr)
	{
		this.interviewAddr = interviewAddr;
	}

	public InterviewRecordVO()
	{
	}

	public String getInterviewCode()
	{
		return interviewCode;
	}

	public void setInterviewCode(String interviewCode)
	{
		this.interviewCode = interviewCode;
	}

	public Timestamp getInterviewDate()
	{
		return interviewDate;
	}

	public void setInterviewDate(Timestamp interviewDate)
	{
		this.interviewDate = interviewDate;
	}

	public boolean isInterviewState()
	{
		return interviewState;
	}

	public void setInterviewState(boolean interviewState)
	{
		this.interviewState = interviewState;
	}

	public short getInterviewResult()
	{
		return interviewResult;
	}

	public void setInterviewResult(short interviewResult)
	{
		this.interviewResult = interviewResult;
	}

	public UserVO getInterviewPeople()
	{
		return interviewPeople;
	}

	public void setInterviewPeople(UserVO interviewPeople)
	{
		this.interviewPeople = interviewPeople;
	}

	public PeopleResumeVO getResume()
	{
		return resume;
	}

	public void setResume(PeopleResumeVO resume)
	{
		this.resume = resume;
	}

	public Set getInterViewRecords()
	{
		return interViewRecords;
	}

	public void setInterViewRecords(Set interViewRecords)
	{
		this.interViewRecords = interViewRecords;
	}

	public UserVO getReInterviewPeople()
	{
		return reInterviewPeople;
	}

	public void setReInterviewPeople(UserVO reInterviewPeople)
	{
		this.reInterviewPeople = reInterviewPeople;
	}



}
