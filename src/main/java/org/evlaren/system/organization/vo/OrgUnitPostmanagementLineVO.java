package org.evlaren.system.organization.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.system.systembasedata.vo.PositionCategoryVO;

/**
 * Flat row that merges the company, department and position fields of an org unit into one record.
 * Which group applies follows type (1 company, 2 department, 3 position).
 */
public class OrgUnitPostmanagementLineVO extends HdVoucherDetailVO{
    /**
     * 公司或部门的视图编码
     */
    public static final String VIEWCODE = "viewCode";

    private String viewCode;

    /**
     * 公司或部门的视图说明
     */
    public static final String VIEWEXPLAIN = "viewExplain";

    private String viewExplain;

    /**
     * @return 返回 viewCode。
     */
    public String getViewCode() {
        return viewCode;
    }

    /**
     * @param _viewCode 要设置的 viewCode。
     */
    public void setViewCode(String _viewCode) {
        viewCode = _viewCode;
    }

    /**
     * @return 返回 viewExplain。
     */
    public String getViewExplain() {
        return viewExplain;
    }

    /**
     * @param _viewExplain 要设置的 viewExplain。
     */
    public void setViewExplain(String _viewExplain) {
        viewExplain = _viewExplain;
    }

    /**
     * 临时编码
     */
    public static final String TEMPCODE = "tempCode";

    private String tempCode;

    /**
     * 虚拟位图标志
     */
    public static final String VIRTUAL = "virtual";

    private boolean virtual;

    /**
     * 机构类别 1 公司 2 部门 3 职位
     */
    public static final String TYPE = "type";

    /**
     * Defaults to 0, which matches none of the OrgUnitType codes until it is set.
     */
    private short type;
    /**
     * 备注1
     */
    private String remark1;
    /**
     * 备注1
     */
    public String getRemark1() {
        return remark1;
    }
    /**
     * 备注1
     */
    public void setRemark1(String _remark1) {
        remark1 = _remark1;
    }

    /**
     * @return 返回 tempCode。
     */
    public String getTempCode() {
        return tempCode;
    }

    /**
     * @param _tempCode
     *            要设置的 tempCode。
     */
    public void setTempCode(String _tempCode) {
        tempCode = _tempCode;
    }

    /**
     * @return 返回 virtual。
     */
    public boolean isVirtual() {
        return virtual;
    }

    /**
     * @param _virtual
     *            要设置的 virtual。
     */
    public void setVirtual(boolean _virtual) {
        virtual = _virtual;
    }

    /**
     * @return 返回 type。
     */
    public short getType() {
        return type;
    }

    /**
     * @param _type
     *            要设置的 type。
     */
    public void setType(short _type) {
        type = _type;
    }

    /**
     * 备注
     */
    public static final String REMARK = "remark";

    private String remark;

    /**
     * 返回 remark。
     * 
     * @return remark
     */
    public String getRemark() {
        return this.remark;
    }

    /**
     * 设置 remark。
     * 
     * @param remark
     *            remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 结构码
     */
    public static final String STRUID = "struId";

    /**
     * Starts null; OrgUnitVO's constructor uses "" instead, so code comparing the two must handle
     * both.
     */
    private String struId = null;

    /**
     * 返回 struId。
     * 
     * @return struId
     */
    public String getStruId() {
        return this.struId;
    }

    /**
     * 设置 struId。
     * 
     * @param struId
     *            struId
     */
    public void setStruId(String struId) {
        this.struId = struId;
    }

    /**
     * 是否为叶子节点标志
     */
    public static final String LEAF = "leaf";

    /**
     * Leaf is held as a stored flag, not derived from children, so it must be kept in line when
     * rows are added.
     */
    private boolean leaf;

    /**
     * 返回 leaf。
     * 
     * @return leaf
     */
    public boolean isLeaf() {
        return leaf;
    }

    /**
     * 设置 leaf。
     * 
     * @param _leaf
     *            leaf
     */
    public void setLeaf(boolean _leaf) {
        this.leaf = _leaf;
    }

    /**
     * 编码
     */
    public static final String CODE = "code";

    private String code;

    /**
     * 返回 code。
     * 
     * @return code
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置 code。
     * 
     * @param _code
     *            code
     */
    public void setCode(String _code) {
        this.code = _code;
    }

    /**
     * 名称
     */
    public static final String NAME = "name";

    private String name;

    /**
     * 返回 name。
     * 
     * @return name
     */
    public String getName() {
        return name;
    }

    /**
     * 设置 name。
     * 
     * @param _name
     *            name
     */
    public void setName(String _name) {
        this.name = _name;
    }

    /**
     * 父组织
     */
    private OrgUnitPostmanagementVO parent;

    /**
     * 获得父组织
     * 
     * @return parent
     */
    public OrgUnitPostmanagementVO getParent() {
        // Owning aggregate; the parent set from here is not linked back to it in this class.
        return parent;
    }

    /**
     * 设置 父结构
     * 
     * @param _parent
     *            parent
     */
    public void setParent(OrgUnitPostmanagementVO _parent) {
        this.parent = _parent;
    }

    /***********************************************************************************************
     * *********************************************************************************************
     * 公司
     * *********************************************************************************************
     * *********************************************************************************************
     */

    /**
     * 所属部门OID,公司主键
     */
    public static final String DEPARTOID = "departOID";

    /**
     * Used for company rows; when type is a department or position it is expected to stay null.
     */
    private String departOID;

    /**
     * @return 返回当前组织的所属部门OID。
     */
    public String getDepartOID() {
        return this.departOID;
    }

    /**
     * @param _departOID
     *            要设置的当前组织的所属部门OID。
     */
    public void setDepartOID(String _departOID) {
        this.departOID = _departOID;
    }

    /***********************************************************************************************
     * *********************************************************************************************
     * 部门
     * *********************************************************************************************
     * *********************************************************************************************
     */

    /**
     * 分管副总
     */
    public static final String VICEPRESIDENT = "vicePresident";

    /**
     * Department-only field; it stays null for company and position rows.
     */
    private StaffVO vicePresident;

    /**
     * 返回 vicePresident。
     * 
     * @return vicePresident
     */
    public StaffVO getVicePresident() {
        return vicePresident;
    }

    /**
     * 设置 vicePresident。
     * 
     * @param vicePresident
     *            vicePresident
     */
    public void setVicePresident(StaffVO vicePresident) {
        this.vicePresident = vicePresident;
    }

    /**
     * 职能说明
     */
    public static final String FUNCTIONEXPLAIN = "functionExplain";

    private String functionExplain;

    /**
     * 返回 functionExplain。
     * 
     * @return functionExplain
     */
    public String getFunctionExplain() {
        return functionExplain;
    }

    /**
     * 设置 functionExplain。
     * 
     * @param functionExplain
     *            functionExplain
     */
    public void setFunctionExplain(String functionExplain) {
        this.functionExplain = functionExplain;
    }

    /***********************************************************************************************
     * *********************************************************************************************
     * 职位
     * *********************************************************************************************
     * *********************************************************************************************
     */

    /**
     * 部门职位
     */
    public static final String FIRMPOSITION = "firmPosition";

    /**
     * Plain String here, unlike FirmPositionVO and DepartmentPositionVO, which hold the object
     * under the same key name.
     */
    private String firmPosition;

    /**
     * @return 返回 firmPosition。
     */
    public String getFirmPosition() {
        return firmPosition;
    }

    /**
     * @param _firmPosition
     *            要设置的 firmPosition。
     */
    public void setFirmPosition(String _firmPosition) {
        firmPosition = _firmPosition;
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
     * 返回 fullName。
     * 
     * @return fullName
     */
    public String getFullName() {
        // Returns the raw value with no fallback to name, unlike FirmPositionVO.getFullName.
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
    public static final String SUPERORGUNIT = "superOrgUnit";

    private OrgUnitVO superOrgUnit;

    /**
     * @return superOrgUnit
     */
    public OrgUnitVO getSuperOrgUnit() {
        return superOrgUnit;
    }

    /**
     * @param superOrgUnit
     *            要设置的 superOrgUnit
     */
    public void setSuperOrgUnit(OrgUnitVO superOrgUnit) {
        this.superOrgUnit = superOrgUnit;
    }

    /**
     * 直接主管
     */
    public static final String DIRECTLEADER = "directLeader";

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
     * 职位类别
     */
    public static final String POSITIONCATEGORY = "PositionCategory";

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
     * 是否纳入考勤
     */
    public static final String ATTENDANCE = "attendance";

    /**
     * Inclusion flags default to true, the same as FirmPositionVO, so an unfilled line imports as
     * included.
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
     * Pay bounds default to 0, and their order is not enforced.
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
     * @param _postExplain
     *            要设置的 postExplain。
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
     * @param _attendance
     *            要设置的 attendance。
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
     * @param _performance
     *            要设置的 performance。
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
     * @param _pay
     *            要设置的 pay。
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
     * @param _startPay
     *            要设置的 startPay。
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
     * @param _education
     *            要设置的 education。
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
     * @param _endPay
     *            要设置的 endPay。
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
     * @param _majar
     *            要设置的 majar。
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
     * @param _postDuty
     *            要设置的 postDuty。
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
     * @param _workExperience
     *            要设置的 workExperience。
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
     * @param _payLevel
     *            要设置的 payLevel。
     */
    public void setPayLevel(PayLevelVO _payLevel) {
        payLevel = _payLevel;
    }

  


}
