/*
 * Saves and finds calendar records. A record with no srcOid is the single calendar template, and
 * any other record is tied to a source by srcOid and srcType. beforeSave rejects a second template
 * or a repeated source before handing over to the base save. The DAO is returned with its company
 * flag switched off.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import java.util.List;

import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ProjectCalendarVO;

public class ProjectCalendarDomain extends GeneralHdDomain implements IProjectCalendarDomain {

    /**
     * Switches off the DAO's company flag each time the DAO is fetched, so every query in this
     * class runs with it off.
     */
    @Override
    public IBfpDao getBfpDao() {
        IBfpDao dao = super.getBfpDao();
        dao.setHasCompany(false);
        return dao;
    }

    /**
     * 保存前 考勤日历（模板）是否存在唯一
     *
     */
    public void beforeSave(IBfpValueObject valueObject) throws BfpException {
        ProjectCalendarVO vo = (ProjectCalendarVO) valueObject;
        // Template branch: if any other record (oid!=? excludes the one being saved) has no
        // srcOid, the save is rejected. Saving an existing template again therefore passes.
        if (StringUtils.isEmpty(vo.getSrcOid())) {
            String hql = "select count(oid) from ProjectCalendarVO where srcOid is null and oid!=?";
            List rs = getBfpDao().findByHQL(hql, new Object[]{vo.getOid()});
            int count = 0;
            if (rs != null && !rs.isEmpty()) {
                count = NumberUtils.getInt(rs.get(0));
            }
            if (count > 0) {
                throw new BfpException("日历模板已存在，不能增加！");
            }
            if (StringUtils.isEmpty(vo.getTitle())) {
                // A template saved without a title gets a default title.
                vo.setTitle("日历模板");
            }
        }
        // Both srcOid and srcType must be present for the uniqueness check. A source given without
        // a type skips both checks.
        if (!StringUtils.isEmpty(vo.getSrcOid())
                && !StringUtils.isEmpty(vo.getSrcType())) {
            String hql = "select count(oid) from ProjectCalendarVO where srcOid=? and srcType=? and oid!=?";
            List rs = getBfpDao().findByHQL(hql, new Object[]{vo.getSrcOid(), vo.getSrcType(), vo.getOid()});
            int count = 0;
            if (rs != null) {
                count = NumberUtils.getInt(rs.get(0));
            }
            if (count > 0) {
                throw new BfpException("日历来源为逻辑键，不能重复！");
            }
        }
        // The base save logic runs only after both checks pass.
        super.beforeSave(valueObject);
    }

    /**
     * 根据日历来源查询日历主体
     *
     */
    public ProjectCalendarVO findByCalendarProject(String srcType, String srcOid) throws BfpException {
        String hql = "from ProjectCalendarVO vo where vo.srcOid=? and vo.srcType=?";
        // Reads one row from the first page, returning the first match or null.
        List rs = getBfpDao().findByHQLPage(hql, new Object[]{srcOid, srcType}, 0, 1);
        if (rs != null && !rs.isEmpty()) {
            return (ProjectCalendarVO) rs.get(0);
        }
        return null;
    }

    public void findCalenderbyCurDay() throws BfpException {
    }
}
