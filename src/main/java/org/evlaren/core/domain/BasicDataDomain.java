/*
 * Runs the status lifecycle of basic-data records: validate, unValidate, cancel and unCancel each
 * set a new status number through updateStatus and on the value object. Along the way they call
 * the submit and validate write hooks, which do nothing here unless an owner domain is set. Cancel
 * records the prior status in the LogData domain, and unCancel reads that status back from those
 * log entries, so the two rely on the same log data format. Lookup methods query the DAO on the
 * code or name property, either exactly or as a substring, and the lifecycle and lookup methods
 * log their elapsed time when info logging is on.
 */
package org.evlaren.core.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.log.domain.ILogDataDomain;
import org.evlaren.system.log.vo.LogDataVO;
import org.evlaren.workflow.domain.IWfBizDomain;

public class BasicDataDomain extends BfpDomain
    implements IBasicDataDomain
{
  private Logger logger = Logger.getLogger(BasicDataDomain.class);

  /**
   * Domain that receives the four write hooks; when it is null, those hooks do nothing.
   */
  private IBasicDataDomain owner;

  public void setOwner(IBasicDataDomain owner)
  {
    this.owner = owner;
  }

  public IBasicDataDomain getOwner() {
    return this.owner;
  }

  /**
   * A record with status 1 only goes through checkStatus and is returned unchanged. Any other
   * status gets writeValidate and then status 3, so a hook that throws stops the method before
   * updateStatus is reached.
   */
  public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException
  {
    long startTime = System.currentTimeMillis();

    if (basicDataVO == null)
    {
      throw new IllegalArgumentException("the voucher value objcet must not be null!");
    }

    checkStatus(basicDataVO);

    if (basicDataVO.getStatus() != 1)
    {
      writeValidate(basicDataVO);
      updateStatus(basicDataVO, (short)3);
      // The object is given the same status that was passed to updateStatus, so callers see the
      // new status without reloading it.
      basicDataVO.setStatus((short)3);
    }

    // Only the end time is read inside this guard; startTime is always taken.
    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(VoucherVO=").append(basicDataVO.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    return basicDataVO;
  }

  /**
   * Moves a record to status 2 without checking its current status here. checkRelation runs first,
   * so an override that throws stops the method before unWriteValidate undoes the validation
   * writes.
   */
  public IBasicDataVO unValidate(IBasicDataVO basicDataVO)
    throws BfpException
  {
    long startTime = System.currentTimeMillis();

    if (basicDataVO == null)
    {
      throw new IllegalArgumentException("the voucher value objcet must not be null!");
    }

    checkStatus(basicDataVO);

    checkRelation(basicDataVO);

    unWriteValidate(basicDataVO);
    updateStatus(basicDataVO, (short)2);
    basicDataVO.setStatus((short)2);

    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(VoucherVO=").append(basicDataVO.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    return basicDataVO;
  }

  /**
   * Only statuses 1, 2 and 3 may be cancelled; any other status throws the coded BfpException.
   * Example: a record with status 3 has its validation writes and then its submit writes undone,
   * its mail cancelled, and ends with status 7.
   */
  public IBasicDataVO cancel(IBasicDataVO basicDataVO)
    throws BfpException
  {
    long startTime = System.currentTimeMillis();

    short oldStatus = 0;

    if (basicDataVO == null)
    {
      throw new IllegalArgumentException("the basicData value objcet must not be null!");
    }

    if ((basicDataVO.getStatus() != 2) && (basicDataVO.getStatus() != 3) && (basicDataVO.getStatus() != 1))
    {
      throw getBfpException("B-SYS-#BFP#-000011");
    }

    checkStatus(basicDataVO);

    // The current status is logged before it is overwritten with 7, because unCancel later reads
    // this logged value to know what to restore.
    oldStatus = logCancel(basicDataVO);

    if (oldStatus == 3)
    {
      checkRelation(basicDataVO);

      unWriteValidate(basicDataVO);
    }

    // Status 2 undoes only the submit writes, and status 1 undoes neither.
    if ((oldStatus == 3) || (oldStatus == 2))
    {
      unWriteSubmit(basicDataVO);
    }

    ((IWfBizDomain)getDomain("WfBizMail")).cancelAllMail(basicDataVO);

    // Status 7 is also the value that the ancestor check in logUnCancel counts as cancelled.
    updateStatus(basicDataVO, (short)7);
    basicDataVO.setStatus((short)7);

    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(BasicDataVO=").append(basicDataVO.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    return basicDataVO;
  }

  /**
   * Restores a cancelled record to the prior status read from the cancel log.
   */
  public IBasicDataVO unCancel(IBasicDataVO basicDataVO)
    throws BfpException
  {
    long startTime = System.currentTimeMillis();

    if (basicDataVO == null)
    {
      throw new IllegalArgumentException("the basicData value objcet must not be null!");
    }

    checkStatus(basicDataVO);

    // logUnCancel throws if a tree ancestor is cancelled or if no open cancel entry exists, so no
    // hook runs in those cases.
    short oldStatus = logUnCancel(basicDataVO);

    // Writes are reapplied in the opposite order to cancel, submit before validate. A record
    // cancelled from status 1 gets neither hook and goes back to 1.
    if ((oldStatus == 3) || (oldStatus == 2))
    {
      writeSubmit(basicDataVO);
    }

    if (oldStatus == 3)
    {
      writeValidate(basicDataVO);
    }

    ((IWfBizDomain)getDomain("WfBizMail")).unCancelAllMail(basicDataVO);

    // oldStatus is the status held by the latest open cancel entry that logUnCancel read.
    updateStatus(basicDataVO, oldStatus);
    basicDataVO.setStatus(oldStatus);

    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(BasicDataVO=").append(basicDataVO.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    return basicDataVO;
  }

  /**
   * Returns the first record whose code equals the given code, or null when none match; any
   * further matches are ignored.
   */
  public IBasicDataVO findByCode(String mClassCode, String code) throws BfpException
  {
    long startTime = System.currentTimeMillis();

    List list = 
      getBfpDao().findByProperty(mClassCode, "code", code);

    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(mClassCode=").append(mClassCode).append(",code=").append(code).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    if ((list != null) && (!list.isEmpty())) {
      return (IBasicDataVO)list.get(0);
    }

    return null;
  }

  /**
   * Builds the full value object from the findByCode result, which may be null.
   */
  public IBasicDataVO findAllByCode(String mClassCode, String code) throws BfpException
  {
    IBasicDataVO basicDataVO = 
      findByCode(mClassCode, code);
    return (IBasicDataVO)constructValueObject(basicDataVO);
  }

  public List findLikeCode(String mClassCode, String code) throws BfpException
  {
    long startTime = System.currentTimeMillis();

    // The text is wrapped in % wildcards to form a substring pattern, so code 01 becomes %01%.
    List list = getBfpDao().findLikeProperty(mClassCode, "code", 
      new StringBuilder().append("%").append(code).append("%").toString());

    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(mClassCode=").append(mClassCode).append(",code=").append(code).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    return list;
  }

  public List findByName(String mClassCode, String name) throws BfpException
  {
    long startTime = System.currentTimeMillis();
    List list = null;
    // mClassCode must not be null, since equals is called on it. For CompanyVO alone, the DAO's
    // hasCompany flag is switched off before the query.
    if (mClassCode.equals("CompanyVO"))
      getBfpDao().setHasCompany(false);
    list = getBfpDao().findByProperty(mClassCode, "name", name);
    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(mClassCode=").append(mClassCode).append(",name=").append(name).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    return list;
  }

  public List findLikeName(String mClassCode, String name) throws BfpException
  {
    long startTime = System.currentTimeMillis();

    // Uses the same %name% pattern as findLikeCode, applied to the name property.
    List list = getBfpDao().findLikeProperty(mClassCode, "name", 
      new StringBuilder().append("%").append(name).append("%").toString());

    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(mClassCode=").append(mClassCode).append(",name=").append(name).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }

    return list;
  }

  /**
   * Derives status from oprStatus. For 1 or 2 the record gets status 2 while the current activity
   * is in process and status 3 otherwise, and any other oprStatus leaves status unchanged.
   * Example: oprStatus 1 with no activity gives status 3.
   */
  public void setBasicDataProperty(IBasicDataVO basicDataVO)
    throws BfpException
  {
    long startTime = System.currentTimeMillis();

    if (basicDataVO == null)
    {
      throw new IllegalArgumentException("the basicData value objcet must not be null!");
    }

    switch (basicDataVO.getOprStatus())
    {
    case 1:
    case 2:
      basicDataVO.setStatus((short)2);
      if ((getActivity() != null) && (getActivity().isInProcess())) {
        // The break skips the step up to 3; without an in-process activity, control falls through
        // to that assignment.
        break;
      }
      basicDataVO.setStatus((short)3);
    }

    if (this.logger.isInfoEnabled())
    {
      long endTime = System.currentTimeMillis();
      this.logger.info(new StringBuilder().append("Param(BasicDataVO=").append(basicDataVO.toString()).append(") started at ").append(startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append("ms.").toString());
    }
  }

  /**
   * Hook that accepts every relation. Because it runs before any undo in unValidate and cancel, an
   * override that throws stops those operations before anything changes.
   */
  public void checkRelation(IBfpValueObject valueObject)
    throws BfpException
  {
  }

  /**
   * Each write hook forwards to the owner only when one is set.
   */
  public void writeSubmit(IBfpValueObject valueObject)
    throws BfpException
  {
    if (getOwner() != null)
      getOwner().writeSubmit(valueObject);
  }

  public void unWriteSubmit(IBfpValueObject valueObject)
    throws BfpException
  {
    if (getOwner() != null)
      getOwner().unWriteSubmit(valueObject);
  }

  public void writeValidate(IBfpValueObject valueObject)
    throws BfpException
  {
    if (getOwner() != null)
      getOwner().writeValidate(valueObject);
  }

  public void unWriteValidate(IBfpValueObject valueObject)
    throws BfpException
  {
    if (getOwner() != null)
      getOwner().unWriteValidate(valueObject);
  }

  /**
   * Writes a cancel entry holding the oid and the current status, along with the caller's IP and
   * host from ServiceContext, and returns that status. Class metadata is logged only when an
   * activity is present.
   */
  public short logCancel(IBasicDataVO basicDataVO)
    throws BfpException
  {
    ILogDataDomain logdomain = (ILogDataDomain)getDomain("LogData");
    MClass mc = getActivity() == null ? null : basicDataVO.getMClass();
    // logUnCancel reads the status key of this map back from operateData, so the key names in both
    // places must stay the same.
    Map info = CollectionUtils.linkedHashMap().put("oid", basicDataVO.getOid()).put("status", basicDataVO.getStatus()).get();
    logdomain.logMethodInvoke(getUser(), getActivity(), "cancel", mc, info, 
      ServiceContext._singleton().getFromIP(getLoginNo()), ServiceContext._singleton().getFromHost(getLoginNo()), basicDataVO.toString());

    return basicDataVO.getStatus();
  }

  public short logUnCancel(IBasicDataVO basicDataVO) throws BfpException
  {
    // For tree records, uncancel is refused if any ancestor is cancelled. Ancestors are found
    // through struId prefixes in steps of four characters, so struId 000100020003 yields 0001 and
    // 00010002. A struId of four characters or fewer has no ancestor and skips the check.
    if ((basicDataVO instanceof ISimpleTreeVO)) {
      String struId = ((ISimpleTreeVO)basicDataVO).getStruId();
      if ((struId != null) && (struId.length() > 4)) {
        // The entity name is the class code with VO appended, as the HQL from clause requires.
        String mClassCode = new StringBuilder().append(basicDataVO.getMClassCode()).append("VO").toString();
        String hql = new StringBuilder().append("select count(vo.oid) from ").append(mClassCode).append(" vo").append(" where vo.struId in (:alist) and vo.status=7").toString();
        List alist = new ArrayList();
        for (int i = 4; i < struId.length(); i += 4) {
          String pstruId = struId.substring(0, i);
          alist.add(pstruId);
        }
        int count = 0;
        try {
          List rs = getBfpDao().findByHQL(hql, new Object[] { new KeyValue("alist", alist) });
          if ((rs != null) && (rs.size() > 0))
            count = ((Number)rs.get(0)).intValue();
        }
        catch (Exception e) {
        }
        // Any ancestor with status 7 blocks the uncancel with a BfpException naming the class and
        // the record.
        if (count > 0) {
          String voucherName = basicDataVO.getMClass() == null ? "" : basicDataVO.getMClass().getName();
          throw new BfpException(new StringBuilder().append(voucherName).append("：").append(basicDataVO.toString()).append(" 上级节点已作废，当前节点不能反作废").toString());
        }
      }
    }
    ILogDataDomain logdomain = (ILogDataDomain)getDomain("LogData");
    MClass mc = getActivity() == null ? null : basicDataVO.getMClass();
    // Entries with status 8 were consumed by an earlier unCancel, so a record can be cancelled and
    // restored more than once. Ordering by operateTime makes the status of the last entry the one
    // returned.
    String hql = "from LogDataVO log where log.method=? and log.voucherOid=? and (log.status is null or log.status<>8) order by log.operateTime";
    List rs = getBfpDao().findByHQL(hql, new Object[] { "cancel", basicDataVO.getOid() });
    short oldStatus = -1;
    if ((rs != null) && (rs.size() > 0)) {
      // Every matching entry is relogged as an unCancel and marked 8; entries already marked 8 by
      // an earlier unCancel are excluded by the query.
      for (int i = 0; i < rs.size(); ++i) {
        LogDataVO logvo = (LogDataVO)rs.get(i);
        Map data = Jacksons.toMap(logvo.getOperateData());
        // Each pass overwrites oldStatus, so when several entries are open the latest one wins.
        oldStatus = NumberUtils.getShort(data.get("status"));
        Map info = CollectionUtils.linkedHashMap().put("oid", basicDataVO.getOid()).put("status", oldStatus).get();
        logdomain.logMethodInvoke(getUser(), getActivity(), "unCancel", mc, info, 
          ServiceContext._singleton().getFromIP(getLoginNo()), ServiceContext._singleton().getFromHost(getLoginNo()), basicDataVO.toString());
        logvo.setStatus((short)8);
        getBfpDao().update(logvo);
      }
    } else {
      // With no open cancel entry there is nothing to restore, so the method throws instead of
      // returning -1.
      String voucherName = basicDataVO.getMClass() == null ? "" : basicDataVO.getMClass().getName();
      throw new BfpException(new StringBuilder().append(voucherName).append("：").append(basicDataVO.toString()).append(" 没有作废记录，不能反作废").toString());
    }
    return oldStatus;
  }
}
