/*
 * Declares the user domain contract, extending the general basic-data domain with user-specific
 * operations. These cover password change and checking, user lookups by staff, staff number,
 * position with org unit, or firm position, and direct and business leader resolution. They also
 * cover admin and system user access, a mail engine accessor, and Active Directory domain listing
 * and user sync. Every method except the mail engine accessor declares BfpException.
 */
package org.evlaren.system.user.domain;

import java.util.Collection;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.system.mail.engine.IMailEngine;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.PositionVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p> title: IUserDomain</p>
 */
public interface IUserDomain extends IGeneralBasicDataDomain{

    /**
     * 更新用户口令
     * @param userId
     * @param oldPassword
     * @param newPassword
     * @param repeatPassword
     * @throws BfpException 较验不合法抛出异常
     */
    public void updatePassword(String userId, String oldPassword,
            String newPassword, String repeatPassword) throws BfpException;

    /**
     * 根据staffId查找用户
     * @param staffId
     * @throws BfpException
     */
    public Collection findUserByStaff(String staffId) throws BfpException;

    /**
     * 查找直属领导
     * @throws BfpException
     */
    public Collection findDirectLeader() throws BfpException;

    /**
     * 查找业务领导
     * @throws BfpException
     */
    public Collection findBusinessLeader() throws BfpException;

    /**
     * 根据公司工号查找用户
     * @param staffNumber
     * @throws BfpException
     */
    public UserVO findUserByStaffNumber(String staffNumber) throws BfpException;

    /**
     * 根据组织单元和岗位查找用户
     * @param po
     * @param orgUnit
     * @throws BfpException
     */
    public Collection findUserByPositionAndOrgUnit(PositionVO po, OrgUnitVO orgUnit)
            throws BfpException;

    /**
     * 根据公司内岗位查找用户
     * @param firmPosition
     * @throws BfpException
     */
    public Collection findUserByFirmPosition(String firmPosition) throws BfpException;

    /**
     * Takes a user code and a plain password string and returns one UserVO, reporting failures
     * through BfpException.
     */
    public UserVO checkPassword(String userCode, String userPassword) throws BfpException;

    /**
     * Builds an administrator UserVO from a code and password, tied to the supplied CompanyVO.
     */
    public UserVO createAdminUser(String userCode, String password, CompanyVO companyVO) throws BfpException;

    /**
     * Only member here without a throws clause.
     */
    public IMailEngine getMailEngine();

    /**
     * Looks up by company oid but returns the general IBasicDataVO type rather than UserVO.
     */
    public IBasicDataVO findSystemUser(String companyOid) throws BfpException;

    /**
     * Overload taking a FirmPositionVO, alongside the no-argument form and the oid-string form
     * below.
     */
    public Collection findDirectLeader(FirmPositionVO firmPosition) throws BfpException;

    public Collection findDirectLeader(String firmPositionOid) throws BfpException;

    /**
     * Variant taking a login number plus an MActivity and a value object, so callers can pass
     * activity context.
     */
    public Collection findDirectLeader(String loginNo, MActivity mActivity, IBfpValueObject bfpValueObject) throws BfpException;

    /**
     * Business-leader counterpart of the FirmPositionVO direct-leader overload.
     */
    public Collection findBusinessLeader(FirmPositionVO firmPosition) throws BfpException;

    public Collection findADDomain() throws BfpException;

    /**
     * Takes a BfpAdUser passed as an admin account and returns a Collection.
     */
    public Collection synADUser(BfpAdUser adAdminUser) throws BfpException;

    /**
     * Takes one code string and returns a single UserVO, unlike the Collection-returning lookups.
     */
    public UserVO findByUserByCodeOrStaffCode(String code) throws BfpException;
}
