/*
 * Keeps the link between a user and an openid under an appid, using a DAO with
 * setHasCompany(false) applied. bindUser replaces any earlier link for the same appid and user,
 * then saves a new one. unbindUser deletes by appid and openid, and getWxOpenUsers reads the links
 * of many users at once. The null checks match those in the other settings domains, and checkClass
 * fills in a missing company.
 */
package org.evlaren.system.systemsettings.domain;

import java.util.List;

import org.evlaren.common.util.KeyValue;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.systemsettings.vo.WxOpenUserVO;
import org.evlaren.system.user.vo.UserVO;

public class WxOpenUserDomain extends GeneralDataDomain {
    @Override
    public IBfpDao getBfpDao() {
        IBfpDao bfpDao = super.getBfpDao();
        bfpDao.setHasCompany(false);
        return bfpDao;
    }

    public void checkClass(IBfpValueObject valueObject) throws BfpException {
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
        if (valueObject.getCompany() == null) {
            valueObject.setCompany(getCompany());
        }
    }

    public void checkProperty(IBfpValueObject valueObject) throws BfpException {
        if (valueObject == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
    }

    /**
     * The delete runs first, so each call leaves one link for this appid and user; a second bind
     * with a new openid drops the old link.
     */
    public WxOpenUserVO bindUser(String appid, String openid, String userOid) throws BfpException {
        String hql = "delete from WxOpenUserVO where appid=? and user.oid=?";
        getBfpDao().executeByHQL(hql, new Object[]{appid, userOid});

        WxOpenUserVO wxuser = new WxOpenUserVO();
        wxuser.setAppid(appid);
        wxuser.setOpenid(openid);
        // The UserVO is built with only its oid set, enough to link the saved row to an existing
        // user.
        UserVO userVO = new UserVO();
        userVO.setOid(userOid);
        wxuser.setUser(userVO);
        wxuser.setOprStatus((short) 1);
        return (WxOpenUserVO) save(wxuser);
    }

    /**
     * Matches on appid and openid, not on user, so every user linked to that openid under the
     * appid is unbound.
     */
    public void unbindUser(String appid, String openid) throws BfpException {
        String hql = "delete from WxOpenUserVO where appid=? and openid=?";
        getBfpDao().executeByHQL(hql, new Object[]{appid, openid});
    }

    public List<WxOpenUserVO> getWxOpenUsers(String appid, List<String> userOids) throws BfpException {
        // Uses named parameters: KeyValue binds "appid" to the app id and "alist1" to the list of
        // user oids that fills the IN clause.
        String hql = "from WxOpenUserVO where appid=:appid and user.oid in (:alist1)";
        List<WxOpenUserVO> rs = getBfpDao().findByHQL(hql, new Object[]{new KeyValue("appid", appid), new KeyValue("alist1", userOids)});
        return rs;
    }

}
