/*
 * Handles one value object that is both a header-detail document and basic data. It forwards
 * lookups, validation, cancel and line handling to two helper domains, each fetched from the bean
 * factory on first use. Save checks and fills the object, then runs write-back hooks chosen by the
 * operation status and the status the caller passed in. It then writes the header through the DAO
 * followed by its lines, and validates at once when no workflow activity is in process. Remove
 * reloads the stored object by class code and oid before deleting it. The write-back hooks are
 * empty here and can be overridden; initial passes the login number to both helpers.
 */
package org.evlaren.core.template.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BasicDataDomain;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IBasicDataDomain;
import org.evlaren.core.domain.IHdDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.workflow.domain.IWfBizDomain;

/**
 * 单据 + 明细 + 基础数据的增删改逻辑
 * 
 */
public class HdBasicDataDomain extends BfpDomain implements IHdBasicDataDomain
{
    /**
     * Used only for info-level timing entries in save, remove and update.
     */
    private Logger logger = Logger.getLogger(HdBasicDataDomain.class);

    /**
     * Stays null until getHdDomain or setHdDomain fills it; use the getter so the lazy lookup
     * runs.
     */
    private IHdDomain hdDomain;

    /**
     * Stays null until the getter or setter fills it; the getter also registers this domain as
     * owner.
     */
    private IBasicDataDomain basicDataDomain;

    /**
     * @return 返回 basicDataDomain。
     */
    public IBasicDataDomain getBasicDataDomain()
    {
        // On first use it looks up the "basicDataDomain" bean and casts it to BasicDataDomain to
        // call setOwner, so that bean must be that class. A helper injected through the setter
        // skips setOwner.
        if (basicDataDomain == null)
        {
            basicDataDomain = (IBasicDataDomain) BeanFactoryUtil._singleton().getBean("basicDataDomain");
            ((BasicDataDomain) basicDataDomain).setOwner(this);
        }
        return basicDataDomain;
    }

    /**
     * @param basicDataDomain
     *            设置 basicDataDomain。
     */
    public void setBasicDataDomain(IBasicDataDomain basicDataDomain)
    {
        // No setOwner call here, unlike the lazy path in the getter.
        this.basicDataDomain = basicDataDomain;
    }

    /**
     * @return 返回 hdDomain。
     */
    public IHdDomain getHdDomain()
    {
        // Looked up by bean name "hdDomain" on first use; unlike the basic-data helper, no owner
        // is set on it.
        if (hdDomain == null)
        {
            hdDomain = (IHdDomain) BeanFactoryUtil._singleton().getBean("hdDomain");
        }
        return hdDomain;
    }

    /**
     * @param hdDomain
     *            设置 hdDomain。
     */
    public void setHdDomain(IHdDomain hdDomain)
    {
        this.hdDomain = hdDomain;
    }

    /**
     * This and the following basic-data calls forward unchanged to the lazily created helper. Save
     * reaches validate and setBasicDataProperty through these methods, so overriding them here
     * changes save as well.
     */
    @Override
    public IBasicDataVO unValidate(IBasicDataVO basicDataVO) throws BfpException
    {
        return getBasicDataDomain().unValidate(basicDataVO);
    }

    @Override
    public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException
    {
        return getBasicDataDomain().validate(basicDataVO);
    }

    @Override
    public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException
    {
        return getBasicDataDomain().cancel(basicDataVO);
    }

    @Override
    public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException
    {
        return getBasicDataDomain().unCancel(basicDataVO);
    }

    @Override
    public IBasicDataVO findByCode(String mClassCode, String code) throws BfpException
    {
        return getBasicDataDomain().findByCode(mClassCode, code);
    }

    @Override
    public IBasicDataVO findAllByCode(String mClassCode, String code) throws BfpException
    {
        return getBasicDataDomain().findAllByCode(mClassCode, code);
    }

    @Override
    public List findByName(String mClassCode, String name) throws BfpException
    {
        return getBasicDataDomain().findByName(mClassCode, name);
    }

    @Override
    public List findLikeCode(String mClassCode, String code) throws BfpException
    {
        return getBasicDataDomain().findLikeCode(mClassCode, code);
    }

    @Override
    public List findLikeName(String mClassCode, String name) throws BfpException
    {
        return getBasicDataDomain().findLikeName(mClassCode, name);
    }

    @Override
    public void setBasicDataProperty(IBasicDataVO basicDataVO) throws BfpException
    {
        getBasicDataDomain().setBasicDataProperty(basicDataVO);
    }

    /**
     * Save reaches saveLine, setHdProperty and insertLine through these forwards, so they always
     * run on the hd helper unless overridden.
     */
    @Override
    public void saveLine(IHdVO hdVO) throws BfpException
    {
        getHdDomain().saveLine(hdVO);
    }

    @Override
    public void setHdProperty(IHdVO hdVO) throws BfpException
    {
        getHdDomain().setHdProperty(hdVO);
    }

    @Override
    public List findDetailByPrimaryKey(String mClassCode, String oid) throws BfpException
    {
        return getHdDomain().findDetailByPrimaryKey(mClassCode, oid);
    }

    @Override
    public List findHeaderByPrimaryKey(String mClassCode, String oid) throws BfpException
    {
        return getHdDomain().findHeaderByPrimaryKey(mClassCode, oid);
    }

    /**
     * Calls super first, then both helpers; calling the getters here creates any helper not yet
     * present, so both hold the login number afterwards.
     */
    @Override
    public void initial(String loginNo)
    {
        super.initial(loginNo);
        getBasicDataDomain().setLoginNo(loginNo);
        getHdDomain().setLoginNo(loginNo);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException
    {
        long startTime = System.currentTimeMillis();
        // A null object is rejected with IllegalArgumentException rather than BfpException; an
        // object that is not IHdBasicDataVO fails on the cast below with ClassCastException.
        if (valueObject == null)
        {
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
        }
        IHdBasicDataVO hdBasicDataVO = (IHdBasicDataVO) valueObject;
        // Captured before the check and set steps run, so the write-back hooks see the status the
        // caller passed in.
        short oldStatus = valueObject.getStatus();

        // 处理值对象
        this.checkProperty(hdBasicDataVO);
        // Checks come first and property filling second, and beforeSave runs last, so it sees a
        // fully filled object.
        this.checkClass(hdBasicDataVO);
        this.checkStatus(valueObject);
        this.setSystemProperty(hdBasicDataVO);
        this.setBasicDataProperty(hdBasicDataVO);
        this.setHdProperty(hdBasicDataVO);
        this.beforeSave(valueObject);

        // 与本BFP无关业务处理
        this.writeBeforeSave(valueObject, oldStatus);
        // Operation status 1 inserts the header, then its lines. Status 2 updates the header, then
        // saves the lines. Status 3 deletes the header only, with no line call from this method.
        // Any other value writes nothing but still goes on to validation and afterSave.
        switch (valueObject.getOprStatus())
        {
        case 1: // 新增
            this.getBfpDao().insert(valueObject);
            this.insertLine(hdBasicDataVO);
            break;
        case 2:
            this.getBfpDao().update(valueObject);
            this.saveLine(hdBasicDataVO);
            break;
        case 3: // 删除
            this.getBfpDao().delete(valueObject);
            break;
        default:
            break;
        }

        // 不在流程中时直接生效
        if ((this.getActivity() == null || !this.getActivity().isInProcess()) && valueObject.getOprStatus() != 3)
        {
            // Runs for every status except 3 when there is no activity or it is not in process.
            // For example, status 2 with no activity is validated here; the same object inside a
            // running process is not.
            this.validate((IBasicDataVO) valueObject);
        }

        // 后继处理
        this.afterSave(valueObject);
        if (logger.isInfoEnabled())
        {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ").append(
                            endTime - startTime).append("ms.").toString());
        }

        // The object returned by clearOprStatus is the result, so callers should use it rather
        // than the argument.
        return this.clearOprStatus(hdBasicDataVO);
    }

    @Override
    public List save(List valueObjects) throws BfpException
    {
        // Each element goes through the single-object save in list order. An empty list gives an
        // empty result. An exception from any element ends the loop and propagates, so no partial
        // result is returned.
        long startTime = System.currentTimeMillis();
        if (valueObjects == null)
        {
            throw new IllegalArgumentException("the value objcet set must not be null!");
        }
        List result = new ArrayList();
        Iterator it = valueObjects.iterator();
        while (it.hasNext())
        {
            IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
            result.add(this.save(bfpValueObject));
        }
        if (logger.isInfoEnabled())
        {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(BfpValueObjects=").append(valueObjects.toString()).append(
                    ") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ")
                    .append(endTime - startTime).append("ms.").toString());
        }
        return result;
    }

    /**
     * Runs the full save, then puts back the status read before it, so any status change made
     * during save is undone on the returned object. There is no null check, so a null argument
     * fails at getStatus before save's own check.
     */
    public IBfpValueObject saveInMatter(IBfpValueObject valueObject) throws BfpException
    {
        short oldStatus = valueObject.getStatus();
        valueObject = this.save(valueObject);
        valueObject.setStatus(oldStatus);
        return valueObject;
    }

    /**
     * Writes header and lines like save, but skips checkProperty, checkClass, beforeSave, the
     * write-back hooks, automatic validation and afterSave.
     */
    public IBfpValueObject updateInMatter(IBfpValueObject valueObject) throws BfpException
    {
        long startTime = System.currentTimeMillis();
        if (valueObject == null)
        {
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
        }
        IHdBasicDataVO hdBasicDataVO = (IHdBasicDataVO) valueObject;
        this.checkStatus(valueObject);
        this.setSystemProperty(hdBasicDataVO);
        this.setBasicDataProperty(hdBasicDataVO);
        this.setHdProperty(hdBasicDataVO);
        switch (valueObject.getOprStatus())
        {
        case 1: // 新增
            this.getBfpDao().insert(valueObject);
            this.insertLine(hdBasicDataVO);
            break;
        case 2:
            this.getBfpDao().update(valueObject);
            this.saveLine(hdBasicDataVO);
            break;
        case 3: // 删除
            this.getBfpDao().delete(valueObject);
            break;
        default:
            break;
        }
        if (logger.isInfoEnabled())
        {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ").append(
                            endTime - startTime).append("ms.").toString());
        }
        return this.clearOprStatus(hdBasicDataVO);
    }

    /**
     * Same loop as save(List) but through saveInMatter and without timing entries; an empty list
     * returns an empty result.
     */
    public List saveInMatter(List valueObjects) throws BfpException
    {
        if (valueObjects == null)
        {
            throw new IllegalArgumentException("the value objcet set must not be null!");
        }
        List result = new ArrayList();
        Iterator it = valueObjects.iterator();
        while (it.hasNext())
        {
            IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
            result.add(this.saveInMatter(bfpValueObject));
        }
        return result;
    }

    @Override
    public void remove(IBfpValueObject valueObject) throws BfpException
    {
        long startTime = System.currentTimeMillis();
        if (valueObject == null)
        {
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
        }
        // The stored copy is loaded by class code and oid; checkStatus and the DAO delete act on
        // it, while the hooks and afterRemove get the argument.
        IHdBasicDataVO hdBasicDataVO = (IHdBasicDataVO) this.findByPrimaryKey(valueObject.getMClassValueObjectCode(),
                valueObject.getOid());
        short oldStatus = valueObject.getStatus();
        this.checkStatus(hdBasicDataVO);
        this.beforeRemove(valueObject);

        // 与本BFP无关业务处理
        this.writeBeforeRemove(valueObject, oldStatus);
        // Only the header object is passed to the DAO; this method makes no line call.
        this.getBfpDao().delete(hdBasicDataVO);

        // 后继处理
        this.afterRemove(valueObject);
        if (logger.isInfoEnabled())
        {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ").append(
                            endTime - startTime).append("ms.").toString());
        }
    }

    @Override
    public void remove(List valueObjects) throws BfpException
    {
        long startTime = System.currentTimeMillis();
        // Unlike save(List), an empty list is rejected here as well as null.
        if (valueObjects == null || valueObjects.isEmpty())
        {
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
        }
        Iterator it = valueObjects.iterator();
        while (it.hasNext())
        {
            IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
            this.remove(bfpValueObject);
        }
        if (logger.isInfoEnabled())
        {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(BfpValueObjects=").append(valueObjects.toString()).append(
                    ") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ")
                    .append(endTime - startTime).append("ms.").toString());
        }
    }

    @Override
    public List initialData() throws BfpException
    {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public IBfpValueObject update(IBfpValueObject valueObject) throws BfpException
    {
        long startTime = System.currentTimeMillis();
        // Only reloads the stored object by class code and oid and returns it; nothing is written.
        IBfpValueObject bfpValueObject = this.findByPrimaryKey(valueObject.getMClassValueObjectCode(), valueObject
                .getOid());
        if (logger.isInfoEnabled())
        {
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder("Param(BfpValueObject=").append(valueObject.toString()).append(") started at ")
                    .append(startTime).append(" ended at ").append(endTime).append(" total process ").append(
                            endTime - startTime).append("ms.").toString());
        }
        return bfpValueObject;
    }

    @Override
    public void insertLine(IHdVO hdVO) throws BfpException
    {
        getHdDomain().insertLine(hdVO);
    }

    /**
     * 与提交相关的逻辑处理
     * 
     * @param valueObject
     * @param oldStatus
     * @throws BfpException
     */
    private void writeBeforeSave(IBfpValueObject valueObject, short oldStatus) throws BfpException
    {
        // With operation status 2 and old status 3, it runs checkRelation, unWriteValidate,
        // unWriteSubmit, then writeSubmit. With old status 2 it runs unWriteSubmit, then
        // writeSubmit. Any other old status runs writeSubmit alone. Status 3 uses the removal
        // path, which also clears pending workflow mail.
        switch (valueObject.getOprStatus())
        {
        case 1: // 新增
            this.writeSubmit(valueObject);
            break;
        case 2:
            if (oldStatus == 3)
            {
                this.checkRelation(valueObject);
                this.unWriteValidate(valueObject);
            }
            if (oldStatus == 3 || oldStatus == 2)
            {
                this.unWriteSubmit(valueObject);
            }
            this.writeSubmit(valueObject);
            break;
        case 3: // 删除
            this.writeBeforeRemove(valueObject, oldStatus);
            break;
        default:
            break;
        }
    }

    /**
     * 删除前相关的逻辑处理
     * 
     * @param valueObject
     * @param oldStatus
     * @throws BfpException
     */
    private void writeBeforeRemove(IBfpValueObject valueObject, short oldStatus) throws BfpException
    {
        // The undo steps mirror those of an update: old status 3 runs checkRelation and
        // unWriteValidate, and old status 2 or 3 runs unWriteSubmit.
        if (oldStatus == 3)
        {
            this.checkRelation(valueObject);
            this.unWriteValidate(valueObject);
        }
        if (oldStatus == 3 || oldStatus == 2)
        {
            this.unWriteSubmit(valueObject);
        }

        // 删除待处理的邮件
        IWfBizDomain wfBizDomain = (IWfBizDomain) this.getDomain("WfBizMail");
        // Runs for every removal whatever the old status, through the domain registered as
        // "WfBizMail".
        wfBizDomain.removeWFBizMailInfo(valueObject);
    }

    /**
     * 保存前完整性校验
     */
    @Override
    public void checkRelation(IBfpValueObject valueObject) throws BfpException
    {
    }

    /**
     * 与本BFP无关，回写到已提交状态业务逻辑
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException
    {
    }

    /**
     * 与本BFP无关，删除已提交状态业务逻辑
     */
    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException
    {
    }

    /**
     * 与本BFP无关，回写到已生效状态业务逻辑
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException
    {
    }

    /**
     * 与本BFP无关，删除已生效状态业务逻辑
     */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException
    {
    }

}
