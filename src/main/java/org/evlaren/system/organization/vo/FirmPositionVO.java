package org.evlaren.system.organization.vo;

import java.util.Set;

import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.system.systembasedata.vo.PositionCategoryVO;

/**
 * @desccription 部门职位VO
 *  
 */
public class FirmPositionVO extends OrgUnitVO {

	/**
	 * 上级业务类的编码
	 */
	@Override
	public String getSuperMClassValueObjectCode() {
		// Same parent business code as DepartmentVO; both are typed as org units.
		return "OrgUnitVO";
	}

	public FirmPositionVO() {
		super();
	}
	
	
	
	/**
	 * 职位类别
	 */
	public static final String POSITIONCATEGORY = "positionCategory";
	private PositionCategoryVO positionCategory;

	/**
	 * @return 返回 positionCategory。
	 */
	public PositionCategoryVO getPositionCategory() {
		return positionCategory;
	}

	/**
	 * @param _positionCategory
	 *            要设置的 positionCategory。
	 */
	public void setPositionCategory(PositionCategoryVO _positionCategory) {
		positionCategory = _positionCategory;
	}

	/**
	 * 直接主管
	 */
	public static final String DIRECTLEADER = "directLeader";
	/**
	 * Self-reference: a position's direct leader is another position, which allows chains and,
	 * unchecked here, cycles.
	 */
	private FirmPositionVO directLeader;


	/**
	 * @return 返回 directLeader。
	 */
	public FirmPositionVO getDirectLeader() {
		return directLeader;
	}

	/**
	 * @param _directLeader
	 *            要设置的 directLeader。
	 */
	public void setDirectLeader(FirmPositionVO _directLeader) {
		directLeader = _directLeader;
	}
	
	/**
	 * 业务主管
	 */
	public static final String BUSINESSLEADER = "businessLeader";
	/**
	 * Raw Set with no element type given; callers must cast what they read out.
	 */
	private Set businessLeader;

	/**
	 * @return 返回 businessLeader。
	 */
	public Set getBusinessLeader() {
		return businessLeader;
	}

	/**
	 * @param _businessLeader
	 *            要设置的 businessLeader。
	 */
	public void setBusinessLeader(Set _businessLeader) {
		businessLeader = _businessLeader;
	}
	

	/**
	 * 隶属职务
	 */
	public static final String POSITION = "position";
	private PositionVO position;

	/**
	 * @return 返回 position。
	 */
	public PositionVO getPosition() {
		return position;
	}

	/**
	 * @param _position
	 *            要设置的 position。
	 */
	public void setPosition(PositionVO _position) {
		position = _position;
	}
	/**
	 * 是否管理岗
	 */
	public static final String MANAGER = "manager";
	private boolean manager;

	/**
	 * 是否 isManager。
	 * 
	 * @return manager
	 */
	public boolean isManager() {
		return manager;
	}

	/**
	 * 是否 isManager。
	 * 
	 * @param _manager
	 *            manager
	 */
	public void setManager(boolean _manager) {
		this.manager = _manager;
	}


	/**
	 * 全名
	 */
	public static final String FULLNAME = "fullName";
	private String fullName;

	/**
	 * 全名为空或短于名称时返回名称
	 * 
	 * @return fullName
	 */
	public String getFullName() {
		// Falls back to the short name when fullName is null or shorter; for example, fullName
		// "QA" with name "QA Lead" returns "QA Lead". getName() must not be null here, or this
		// throws.
		if(fullName == null || fullName.length() < getName().length()) return getName();
		return fullName;
	}

	/**
	 * 设置 fullName。
	 * 
	 * @param _fullName
	 *            fullName
	 */
	public void setFullName(String _fullName) {
		this.fullName = _fullName;
	}
	
	
    /**
     * 取得当前类的上级业务类
     */
    public static final String  SUPERORGUNIT ="superOrgUnit";
    private OrgUnitVO superOrgUnit;
    
	/**
	 * @return superOrgUnit
	 */
	public OrgUnitVO getSuperOrgUnit() {
		return superOrgUnit;
	}
	/**
	 * @param superOrgUnit 要设置的 superOrgUnit
	 */
	public void setSuperOrgUnit(OrgUnitVO superOrgUnit) {
		this.superOrgUnit = superOrgUnit;
	}


	


	/**
	 * 是否纳入考勤
	 */
	public static final String ATTENDANCE = "attendance";

	/**
	 * Attendance, performance and pay default to true, so a new position is included in all three
	 * unless turned off.
	 */
	private boolean attendance = true;

	/**
	 * 是否纳入绩效考核
	 */
	public static final String PERFORMANCE = "performance";

	private boolean performance = true;


	/**
	 * 是否纳入工资
	 */
	public static final String PAY = "pay";

	private boolean pay = true;

	/**
	 * 工资等级
	 */
	public static final String PAYLEVEL = "payLevel";

	private PayLevelVO payLevel;

	/**
	 * 工资待遇开始范围
	 */
	public static final String STARTPAY = "startPay";

	/**
	 * Both pay bounds default to 0, and nothing here checks that startPay <= endPay.
	 */
	private int startPay = 0;

	/**
	 * 教育背景
	 */
	public static final String EDUCATION = "education";

	private String education;

	/**
	 * 工资待遇结束范围
	 */
	public static final String ENDPAY = "endPay";

	private int endPay = 0;

	/**
	 * 专业要求
	 */
	public static final String MAJAR = "majar";

	private String majar;

	/**
	 * 岗位职责
	 */
	public static final String POSTDUTY = "postDuty";

	private String postDuty;

	/**
	 * 工作经验
	 */
	public static final String WORKEXPERIENCE = "workExperience";

	private String workExperience;

	/**
	 * 岗位说明
	 */
	public static final String POSTEXPLAIN = "postExplain";

	private String postExplain;

	/**
	 * @return 返回 postExplain。
	 */
	public String getPostExplain() {
		return postExplain;
	}

	/**
	 * @param _postExplain 要设置的 postExplain。
	 */
	public void setPostExplain(String _postExplain) {
		postExplain = _postExplain;
	}


	/**
	 * @return 返回 attendance。
	 */
	public boolean isAttendance() {
		return attendance;
	}

	/**
	 * @param _attendance 要设置的 attendance。
	 */
	public void setAttendance(boolean _attendance) {
		attendance = _attendance;
	}

	/**
	 * @return 返回 performance。
	 */
	public boolean isPerformance() {
		return performance;
	}

	/**
	 * @param _performance 要设置的 performance。
	 */
	public void setPerformance(boolean _performance) {
		performance = _performance;
	}

	/**
	 * @return 返回 pay。
	 */
	public boolean isPay() {
		return pay;
	}

	/**
	 * @param _pay 要设置的 pay。
	 */
	public void setPay(boolean _pay) {
		pay = _pay;
	}

	/**
	 * @return 返回 startPay。
	 */
	public int getStartPay() {
		return startPay;
	}

	/**
	 * @param _startPay 要设置的 startPay。
	 */
	public void setStartPay(int _startPay) {
		startPay = _startPay;
	}

	/**
	 * @return 返回 education。
	 */
	public String getEducation() {
		return education;
	}

	/**
	 * @param _education 要设置的 education。
	 */
	public void setEducation(String _education) {
		education = _education;
	}

	/**
	 * @return 返回 endPay。
	 */
	public int getEndPay() {
		return endPay;
	}

	/**
	 * @param _endPay 要设置的 endPay。
	 */
	public void setEndPay(int _endPay) {
		endPay = _endPay;
	}

	/**
	 * @return 返回 majar。
	 */
	public String getMajar() {
		return majar;
	}

	/**
	 * @param _majar 要设置的 majar。
	 */
	public void setMajar(String _majar) {
		majar = _majar;
	}

	/**
	 * @return 返回 postDuty。
	 */
	public String getPostDuty() {
		return postDuty;
	}

	/**
	 * @param _postDuty 要设置的 postDuty。
	 */
	public void setPostDuty(String _postDuty) {
		postDuty = _postDuty;
	}

	/**
	 * @return 返回 workExperience。
	 */
	public String getWorkExperience() {
		return workExperience;
	}

	/**
	 * @param _workExperience 要设置的 workExperience。
	 */
	public void setWorkExperience(String _workExperience) {
		workExperience = _workExperience;
	}
	/**
	 * @return 返回 payLevel。
	 */
	public PayLevelVO getPayLevel() {
		return payLevel;
	}

	/**
	 * @param _payLevel 要设置的 payLevel。
	 */
	public void setPayLevel(PayLevelVO _payLevel) {
		payLevel = _payLevel;
	}
	
	
	
	/**
	 * 所有主管
	 */
	private String directLeaderAll = null;

	/**
	 * @return 返回 directLeaderAll。
	 */
	public String getDirectLeaderAll() {
		return directLeaderAll;
	}

	/**
	 * @param _directLeaderAll 要设置的 directLeaderAll。
	 */
	public void setDirectLeaderAll(String _directLeaderAll) {
		directLeaderAll = _directLeaderAll;
	}


}
