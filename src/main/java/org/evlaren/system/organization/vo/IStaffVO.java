package org.evlaren.system.organization.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.IHdBasicDataVO;

/**
 * @desccription 员工数据类接口
 *              用途：虚拟化在职人员、外部人员、复职人员
 *              为了方面 权限树的 虚拟化 树的孩子只能是一个类，不能是多个接口
 */
public interface IStaffVO extends IHdBasicDataVO {
    
    /**
     * 取得部门
     * 
     * @return 返回 department。
     */
    DepartmentVO getDepartment();
    /**
     * 设置部门
     * 
     * @param _department
     *            要设置的 department。
     */
    void setDepartment(DepartmentVO _department);
    /**
     * 取得职位
     * 
     * @return firmPosition
     */
    FirmPositionVO getFirmPosition();

    /**
     * 设置职位
     * 
     * @param _firmPosition
     *            firmPosition
     */
    void setFirmPosition(FirmPositionVO _firmPosition);

    /**
     * 取得职务
     * 
     * @return 返回 duties。
     */
    PositionVO getDuties();

    /**
     * 设置职务
     * 
     * @param _duties
     *            要设置的 duties。
     */
    void setDuties(PositionVO _duties);

    /**
     * 公司内线电话
     */
    String getFirmphone();

    /**
     * 公司内线电话
     */
    void setFirmphone(String _firmphone);

    /**
     * 移动电话
     */
    String getCellphone();

    /**
     * 移动电话
     */
    void setCellphone(String _cellphone);

    /**
     * 电子邮箱
     */
    String getEmail();

    /**
     * 电子邮箱
     */
    void setEmail(String _email);

    /**
     * 是否接受消息
     */
    boolean isMsgable();

    /**
     * 是否接受消息
     */
    void setMsgable(boolean _msgable);

    /**
     * 性别 1 男 2 女
     */
    short getSex();

    /**
     * 性别 1 男 2 女
     */
    void setSex(short _sex);

    /**
     * 签名
     */
    String getSignature();

    /**
     * 签名
     */
    void setSignature(String _signature);

    /**
     * 在职状态 1 在职 2 离职
     */
    short getPositionState();

    /**
     * 在职状态 1 在职 2 离职
     */
    void setPositionState(short _positionState);
    /**
     * 是否离任 1 离职 2 
     */
    short getQuit();
    /**
     * 是否离任 1 离职 2 
     */
    void setQuit(short _quit);
    /**
     * 兼职信息
     */
    Collection getPartTimeInformation();

    /**
     * 兼职信息
     */
    void setPartTimeInformation(Collection _partTimeInformation);

    /**
     * 创建人主键
     */
    String getCreatorOid();

    /**
     * 创建人主键
     */
    void setCreatorOid(String oid);

}
