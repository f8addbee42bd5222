/*
 * Certificate voucher domain whose generic wrappers pass HQL queries (whole or paged), SQL queries
 * and statements, and insert, update or delete of arbitrary objects straight to the DAO returned
 * by getBfpDao(). Two workflow hooks, writeSubmit and writeValidate, read the voucher's process
 * status and hand it, with the voucher, to the domain registered under the name RelatedProcess,
 * which updates the related-process status.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import com.fennorex.ris.core.domain.IPRelatedProcessDomain;
import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.Collection;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReCertificateVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;

public class ConstReCertificateDomain extends PVoucherWithAttachmentDomain
        implements IConstReCertificateDomain {
    /**
     * 按照给定条件进行查询
     * 
     * @param hql
     *            查询语句
     * @param paramsList
     *            参数
     * @return List 查询结果
     * @throws BfpException
     */
    public List guidequeryHQL(String hql, Object[] paramsList)
            throws BfpException {
        return getBfpDao().findByHQL(hql, paramsList);
    }

    /**
     * 分页查询
     * 
     * @param hql
     *            查询语句
     * @param paramsList
     *            参数
     * @param from
     *            开始
     * @param count
     *            数量单页查询条目
     * @return List 查询结果
     * @throws BfpException
     */
    public List guidequeryHQLPage(String hql, Object[] paramsList,
            Integer from, Integer count) throws BfpException {
        // The from and count values go to the DAO unchanged, so their meaning as offset and page
        // size is whatever findByHQLPage applies.
        return getBfpDao().findByHQLPage(hql, paramsList, from, count);
    }

    /**
     * 更新对象
     * 
     * @param obj
     *            要更新的
     */
    public void guideupdateobj(Object obj) throws BfpException {
        // Any Collection goes to the batch update overload; every other object is updated on its
        // own.
        if (obj instanceof Collection) {
            getBfpDao().update((Collection) obj);
        } else {
            getBfpDao().update(obj);
        }
    }

    /**
     * 删除对象
     * 
     * @param obj
     *            要删除的
     */
    public void guidedeleteobj(Object obj) throws BfpException {
        // Only a List goes to the list delete overload; any other object, including a collection
        // of another type, goes to the single-object delete.
        if (obj instanceof List) {
            getBfpDao().delete((List) obj);
        } else {
            getBfpDao().delete(obj);
        }
    }

    /**
     * 插入一个对象
     * 
     * @param obj
     *            要插入的
     */
    public String guideinsertobj(Object obj) throws BfpException {
        String rv = null;
        // Only IBfpValueObject instances are inserted; for anything else nothing is written and
        // null is returned.
        if (obj instanceof IBfpValueObject) {
            ((IBfpValueObject) obj).setOid(ObjectIdGenerator
                    .generateId(getConnection()));
            // The oid is generated from the current connection and set before the insert, so the
            // stored row carries it and it can be read back as the return value.
            getBfpDao().insert(obj);
            rv = ((IBfpValueObject) obj).getOid();
        }
        return rv;
    }

    /**
     * 按照给定条件进行查询
     * 
     * @param sql
     *            查询语句
     * @return List 查询结果
     * @throws BfpException
     */
    public List guidefindbysql(String sql) throws BfpException {
        return getBfpDao().findBySQL(sql);
    }

    /**
     * 按照给定条件进行查询
     * 
     * @param sql
     *            查询语句
     * @param toMap
     *            选择返回值为List<Map>类型
     * @return List 查询结果
     * @throws BfpException
     */
    public List guidefindbysql(String sql, boolean toMap) throws BfpException {
        // The toMap flag chooses whether each row comes back as a Map rather than the default row
        // form.
        return getBfpDao().findBySQL(sql, toMap);
    }

    /**
     * 执行SQL
     * 
     * @param sql
     *            执行的sql语句
     * @param paramsList
     *            参数
     * @throws BfpException
     */
    public void guideexecutebysql(String sql, Object[] paramsList)
            throws BfpException {
        getBfpDao().executeBySQL(sql, paramsList);
    }

    /**
     * 
     * 方法功能说明：流程更新
     */
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        // The cast requires a ConstReCertificateVO; any other value object throws
        // ClassCastException.
        ConstReCertificateVO vo = (ConstReCertificateVO) valueObject;
        Short status = vo.getProcessStatus();
        IPRelatedProcessDomain dogRelatedProcess = (IPRelatedProcessDomain) this
                .getDomain("RelatedProcess");
        // The process status is unboxed here, so a voucher with a null process status throws
        // NullPointerException before anything is updated.
        dogRelatedProcess.updateRelatedProcessStatusPub(valueObject,
                status.shortValue());

    }

    /**
     * 
     * 方法功能说明：流程更新
     */
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        // Same steps as writeSubmit: read the voucher's process status and pass it to the
        // RelatedProcess domain.
        ConstReCertificateVO vo = (ConstReCertificateVO) valueObject;
        Short status = vo.getProcessStatus();
        IPRelatedProcessDomain dogRelatedProcess = (IPRelatedProcessDomain) this
                .getDomain("RelatedProcess");
        dogRelatedProcess.updateRelatedProcessStatusPub(valueObject,
                status.shortValue());

    }

}
