/*
 * Runs a voucher's status changes (cancel, restore, validate, unvalidate, close, reopen), looks
 * vouchers up by voucher ID or date, and fills in defaults before a save. Most status changes
 * follow one order: a null check, then checkStatus, then posting through writeByStatus, then the
 * persistent updateStatus, and last the in-memory status, so the returned object matches storage.
 * Cancel and unCancel also use the "LogData" domain: cancel records the voucher's status before
 * the change, and unCancel reads those records back to pick the status to restore. Both also call
 * the "WfBizMail" domain to cancel or restore mails. The posting hooks only act when an owner
 * domain has been set.
 */
package org.evlaren.core.domain;

import java.sql.Date;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.vidgenerate.VIDGenerator;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.log.domain.ILogDataDomain;
import org.evlaren.system.log.vo.LogDataVO;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 单据领域模型实现类
 */
public class VoucherDomain extends BfpDomain implements IVoucherDomain {
    /**
	 * LOGGER
	 */
	private Logger logger = Logger.getLogger(VoucherDomain.class);

    /**
     * 单据领域模型接口
     */
    private IVoucherDomain owner = null;


    /**
     * Stores the domain that receives the posting hooks and relation checks; without it the write
     * hooks do nothing, while checkRelation needs it to be non-null.
     */
    public void setOwner(IVoucherDomain owner) {
        this.owner = owner;
    }

    public IVoucherDomain getOwner(){
        return this.owner;
    }

    /**
     * 废单
     * @param voucherVO IVoucherVO
     * @throws BfpException
     * @return IVoucherVO
     */
    @Override
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		// startTime and the endTime read in the logging block give the elapsed milliseconds
		// written to the info log.
		long startTime=System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");

		}
        // Only statuses 1, 2 and 3 may be cancelled; any other status raises the
        // B-SYS-#BFP#-000011 error before any check, log or write. This includes 7, which this
        // method sets, and 8, which close sets.
        if (voucherVO.getStatus() != 2
            && voucherVO.getStatus() != 3
            && voucherVO.getStatus() != 1) {
            throw getBfpException("B-SYS-#BFP#-000011");
        }
        // checkStatus runs before logCancel, so a voucher that fails the check leaves no cancel
        // log row behind.
        checkStatus(voucherVO);
        // The status before cancelling is logged and passed as fromStatus; for example, cancelling
        // a status-3 voucher posts the move from 3 to 7, and a later unCancel reads 3 back.
        short oldStatus = logCancel(voucherVO);
        writeByStatus(voucherVO, oldStatus,
                      (short) 7);
        // Mails are cancelled after posting and before the status update, so an exception from
        // writeByStatus leaves the mails untouched.
        IWfBizDomain iWfBizDomain = (IWfBizDomain) this.getDomain(
            "WfBizMail");
        iWfBizDomain.cancelAllMail(voucherVO);

        // The status is persisted first and then copied onto the value object, so the caller
        // receives the stored value.
        updateStatus(voucherVO, (short) 7);
        voucherVO.setStatus((short) 7);
		// The isInfoEnabled guard skips the voucher toString and the string building when info
		// logging is off.
		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return voucherVO;
    }

    /**
     * 关联关系的检查
     * @param valueObject vo对象
     * @throws BfpException
     */
    @Override
    public void checkRelation(IBfpValueObject valueObject) throws BfpException {
        // Delegates entirely to the owner; unlike the write hooks, there is no null check here.
        getOwner().checkRelation(valueObject);
    }

    /**
     * 删除该单据下状态为1的工作流邮件
     * @param voucherVO IVoucherVO
     * @throws SysException
     */
    private void dealUndoMail(IVoucherVO voucherVO) throws SysException {
        // Finds WfBizMail rows whose status is 1 and whose source oid equals the voucher's oid,
        // matching the property names to the values by position.
        List mailList = getBfpDao().findByProperties(
            new WfBizMailVO().getMClassValueObjectCode(),
            new String[] { "status", WfBizMailVO.SRCOID },
            new Object[] { 1, voucherVO.getOid() }, null, null, null);
        // The null test is part of the loop condition, so a null result deletes nothing; each row
        // found is deleted one at a time.
        for (int i = 0; mailList != null && i < mailList.size(); i++) {
            getBfpDao().delete(mailList.get(i));
        }
    }

    /**
     * 反废单
     * @param voucherVO IVoucherVO
     * @throws BfpException
     * @return IVoucherVO
     */
    @Override
    public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		long startTime=System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");

		}
        // Unlike cancel, there is no status guard here; eligibility rests on checkStatus and on
        // logUnCancel, which throws when no cancel row is left to replay.
        checkStatus(voucherVO);
        // logUnCancel gives the status to return to, and posting uses the voucher's current status
        // as fromStatus (7 after a cancel).
        short toStatus = logUnCancel(voucherVO);
        writeByStatus(voucherVO, voucherVO.getStatus(),
                      toStatus);
        //恢复工作流邮件
        IWfBizDomain iWfBizDomain = (IWfBizDomain) this.getDomain(
            "WfBizMail");
        // Mails are restored before the status update; the order matches cancel.
        iWfBizDomain.unCancelAllMail(voucherVO);

        // The status is persisted and then set on the object, as in cancel.
        updateStatus(voucherVO, toStatus);
        voucherVO.setStatus(toStatus);
		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return voucherVO;

    }

    /**
     * 集中核对单据
     * @param voucherVO IVoucherVO
     * @throws BfpException
     * @return IVoucherVO
     */
    @Override
    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		long startTime=System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");

		}
        // Any status that passes checkStatus can be moved to 3 here; no list of allowed source
        // statuses is checked.
        checkStatus(voucherVO);
        // Posting receives the current status and the target 3, so the owner can decide the
        // posting for that transition.
        writeByStatus(voucherVO, voucherVO.getStatus(),
                      (short) 3);
        updateStatus(voucherVO, (short) 3);
        voucherVO.setStatus((short) 3);

		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return voucherVO;
    }

    /**
     * 集中反核对单据
     * @param voucherVO IVoucherVO
     * @throws BfpException
     * @return IVoucherVO
     */
    @Override
    public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		long startTime=System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");

		}
        checkStatus(voucherVO);
        // Moves the voucher back to 2 from its current status through the same posting and
        // persistence order as validate.
        writeByStatus(voucherVO, voucherVO.getStatus(),
                      (short) 2);
        updateStatus(voucherVO, (short) 2);
        voucherVO.setStatus((short) 2);
		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return voucherVO;
    }

    /**
     * 通过单据编码查找单据
     * @param mClassCode String
     * @param voucherId String
     * @return IVoucherVO
     */
    @Override
    public IVoucherVO findByVoucherId(String mClassCode, String voucherId) throws
        BfpException {
		long startTime=System.currentTimeMillis();

        // An equality query on the voucherID property of the given metadata class.
        Collection col = getBfpDao().findByProperty(
            mClassCode, "voucherID", voucherId);
		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(mClassCode=").append(mClassCode)
					.append(",").append("voucherId=")
					.append(voucherId).append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        // When several vouchers share the ID, only the first one the collection's iterator yields
        // is returned; no match, or a null result, gives null.
        if (col != null && !col.isEmpty()) {
            return (IVoucherVO) col.iterator().next();
        }
        return null;
    }

    /**
     * 通过单据编码模糊查找单据
     * @param mClassCode String
     * @param voucherId String
     * @return List
     */
    @Override
    public List findLikeVoucherId(String mClassCode, String voucherId) throws
        BfpException {
		long startTime=System.currentTimeMillis();

        // The DAO's like-query result is returned as is, without a null check or conversion.
        List col = getBfpDao().findLikeProperty(
            mClassCode, "voucherID", voucherId);
		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(mClassCode=").append(mClassCode)
					.append(",").append("voucherId=")
					.append(voucherId).append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return col;
    }

    /**
     * 通过单据日期查找单据
     * @param mClassCode String
     * @param voucherDate Date
     * @return List
     */
    @Override
    public List findByVoucherDate(String mClassCode, Date voucherDate) throws
        BfpException {
		long startTime=System.currentTimeMillis();

        // Matches on voucherDate equality through the DAO and returns its list unchanged.
        List col = getBfpDao().findByProperty(
            mClassCode, "voucherDate", voucherDate);
		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(mClassCode=").append(mClassCode)
					.append(",").append("voucherDate=")
					.append(voucherDate).append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return col;
    }


    /**
     * 生成单据ID，采用默认的单据生成策略
     * @param voucherVO IVoucherVO
     * @throws BfpException
     * @return String
     */
    @Override
    public String genVoucherID(IVoucherVO voucherVO) throws BfpException {
        // The ID comes from VIDGenerator using this domain's current connection;
        // setVoucherProperty calls it when the submit status is non-zero.
        return VIDGenerator.generateVID(voucherVO, getConnection());
    }

    /**
     * 关闭单据
     * @param voucherVO IVoucherVO
     * @throws BfpException
     * @return IVoucherVO
     */
    @Override
    public IVoucherVO close(IVoucherVO voucherVO) throws BfpException {
		long startTime=System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");

		}
        // Only status 3 can be closed; the message says that only data in a valid state can be
        // closed.
        if (3 != voucherVO.getStatus()) {
            throw  new BfpException("数据只有有效状态才能关闭");
        }
        // Close does not call writeByStatus, so no owner posting hook runs for the change to 8.
        checkStatus(voucherVO);
        updateStatus(voucherVO, (short) 8);
        voucherVO.setStatus((short) 8);

		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return voucherVO;
    }

    /**
     * 反关闭单据
     * @param voucherVO IVoucherVO
     * @throws BfpException
     * @return IVoucherVO
     */
    @Override
    public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException {
		long startTime=System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");

		}
        // Reopening sets 3 directly; the current status is not compared with 8, and no posting is
        // done.
        checkStatus(voucherVO);
        updateStatus(voucherVO, (short) 3);
        voucherVO.setStatus((short) 3);

		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
        return voucherVO;
    }

    /**
     * 单据保存前对其的一系列属性进行设置
     * @param voucherVO IVoucherVO
     * @throws BfpException
     */
    @Override
    public void setVoucherProperty(IVoucherVO voucherVO) throws BfpException {
		long startTime=System.currentTimeMillis();
		if (voucherVO == null) {
			throw new IllegalArgumentException(
					"the voucher value objcet must not be null!");

		}
        // Only operation statuses 1 and 2 change the voucher; any other value leaves it as it was
        // apart from the log line.
        switch (voucherVO.getOprStatus()) {
            case 1:
                // For operation status 1, a non-zero submit status always generates a new ID,
                // replacing any ID already set.
                if (voucherVO.getSubmitStauts() != 0) {
                    voucherVO.setVoucherID(genVoucherID(voucherVO));
                }
                if (voucherVO.getVoucherDate() == null) {
                    voucherVO.setVoucherDate(new java.sql.Date(System.
                        currentTimeMillis()));
                }
                // The gestor is taken from the creator's staff only when a creator exists, which
                // avoids a null dereference.
                if (voucherVO.getGestor() == null && voucherVO.getCreator() != null) {
                    voucherVO.setGestor(voucherVO.getCreator().getStaff());
                }
                // Both handled cases end at status 2, whatever the status was before.
                voucherVO.setStatus((short) 2);
                break;
            case 2:
                // For operation status 2, an ID is generated only when the submit status is
                // non-zero and no ID exists yet, so an ID that is already set is kept.
                if (voucherVO.getSubmitStauts() != 0 &&
                    voucherVO.getVoucherID() == null) {
                    voucherVO.setVoucherID(genVoucherID(voucherVO));
                }
                if (voucherVO.getVoucherDate() == null) {
                    voucherVO.setVoucherDate(new java.sql.Date(System.
                            currentTimeMillis()));
                }
                if (voucherVO.getGestor() == null && voucherVO.getCreator() != null) {
                    voucherVO.setGestor(voucherVO.getCreator().getStaff());
                }
                voucherVO.setStatus((short) 2);

                break;
            default:
                break;
        }
		if (logger.isInfoEnabled()) {
			long endTime=System.currentTimeMillis();
			logger.info(
					new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString())
					.append(") started at ")
						.append(startTime).append(" ended at ").append(endTime)
						.append(" total process ")
						.append(endTime - startTime).append("ms.").toString());
		}
    }

    /**
     * beforePullData
     * 处理data engine加载数据，
     * @param valueObject IBfpValueObject
     */
    @Override
    public void beforePullData(IBfpValueObject valueObject)  throws
        BfpException {
    }

    /**
     * afterPullData
     * 处理data engine加载数据，
     * @param valueObject IBfpValueObject
     */
    @Override
    public void afterPullData(IBfpValueObject valueObject) throws
        BfpException {
    }

    /**
     * writeSubmit
     * 过账，交由owner回写单据状态
     * @param valueObject IBfpValueObject
     * @throws BfpException
     */
    @Override
    public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
        // Like the other write hooks, this does nothing when no owner is set.
        if (getOwner() != null) {
            getOwner().writeSubmit(valueObject);
        }
    }

    /**
     * unWriteSubmit
     * 反回写，反过账
     * @param valueObject IBfpValueObject
     * @throws BfpException
     */
    @Override
    public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
        if (getOwner() != null) {
            getOwner().unWriteSubmit(valueObject);
        }
    }

    /**
     * writeValidate
     * 集中核对或着集中批准，相关的过账
     * @param valueObject IBfpValueObject
     * @throws BfpException
     */
    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        if (getOwner() != null) {
            getOwner().writeValidate(valueObject);
        }
    }

    /**
     * unWriteValidate
     * 反过账
     * @param valueObject IBfpValueObject
     * @throws BfpException
     */
    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws
        BfpException {
        if (getOwner() != null) {
            getOwner().unWriteValidate(valueObject);
        }
    }

    /**
     * writeByStatus
     * 统一过账处理过程
     * @param valueObject IBfpValueObject
     * @param fromStatus short
     * @param toStatus short
     * @throws BfpException
     */
    @Override
    public void writeByStatus(IBfpValueObject valueObject, short fromStatus,
                              short toStatus) throws BfpException {
        // Every status change that posts (cancel, unCancel, validate, unValidate) goes through
        // here with its source and target statuses.
        if (getOwner() != null) {
            getOwner().writeByStatus(valueObject, fromStatus,  toStatus);
        }
    }
    //作废记录日志
    private short  logCancel(IVoucherVO voucherVO) throws BfpException{
        ILogDataDomain logdomain = (ILogDataDomain) this.getDomain("LogData");
        MClass mc = null;
        // The metadata class is passed to the log only when a workflow activity is present;
        // otherwise the log gets null.
        if (this.getActivity() != null) { //只处理在工作流中进行记录
              mc = voucherVO.getMClass();
        }else{ //不在工作流中进行记录
              mc = null;
        }
        // The info map keeps the insertion order: oid, then the current status. logUnCancel later
        // reads a "status" key back from each cancel row's operate data.
        Map info = CollectionUtils.linkedHashMap().put("oid",voucherVO.getOid()).put("status",voucherVO.getStatus()).get();
        // The client IP and host are looked up in the ServiceContext singleton by login number.
        logdomain.logMethodInvoke(this.getUser(),this.getActivity(),"cancel",mc,info,ServiceContext._singleton().getFromIP(this.getLoginNo()),ServiceContext._singleton().getFromHost(this.getLoginNo()),voucherVO.toString());
        // The status has not changed yet at this point, so the value returned is the status before
        // the cancel.
        return voucherVO.getStatus();
    }
    //反作废记日志 返回作废之前的状态
   @SuppressWarnings("unchecked")
    private short logUnCancel(IVoucherVO voucherVO) throws BfpException{
          ILogDataDomain logdomain = (ILogDataDomain) this.getDomain("LogData");
          MClass mc = null;
          if (this.getActivity() != null) { //只处理在工作流中进行记录
              mc = voucherVO.getMClass();
          }else{ //不在工作流中进行记录
              mc = null;
          }
          // Every "cancel" log row for this voucher that has not been replayed yet is read in
          // operateTime order, oldest first.
          // Each pass of the loop overwrites oldStatus, so the status recorded by the last cancel
          // wins. Example: if the rows hold statuses 2 then 3, the voucher returns to 3.
          String hql = "from LogDataVO log where log.method=? and log.voucherOid=? and (log.status is null or log.status<>8) order by log.operateTime";
          // The two parameters bind in order to the method name and to the voucher's oid.
          List rs = this.getBfpDao().findByHQL(hql, new Object[] {"cancel",voucherVO.getOid()});
          // -1 is only a starting value; when rows are found, the first row replaces it.
          short oldStatus = -1;// 原来的状态
          if(rs != null && rs.size() > 0){
              for(int i=0;i < rs.size();i++){
                  LogDataVO logvo = (LogDataVO)rs.get(i);
                  // The operate data is parsed into a map, and NumberUtils.getShort converts its
                  // "status" entry.
                  Map data = Jacksons.toMap(logvo.getOperateData());
                  oldStatus = NumberUtils.getShort(data.get("status"));
                  Map info = CollectionUtils.linkedHashMap().put("oid",voucherVO.getOid()).put("status",oldStatus).get();
                  // Each cancel row that is replayed writes its own unCancel log entry, so two
                  // cancel rows give two unCancel entries.
                  logdomain.logMethodInvoke(this.getUser(),this.getActivity(),"unCancel",mc,info,ServiceContext._singleton().getFromIP(this.getLoginNo()),ServiceContext._singleton().getFromHost(this.getLoginNo()),voucherVO.toString());
                  // Each cancel log row that has been replayed gets status 8. The query skips
                  // rows with this status, so a later unCancel does not read them again.
                  logvo.setStatus((short) 8);
                  getBfpDao().update(logvo);
              }
              // The status returned is the one parsed from the newest row, which is the last row
              // in the list.
              return oldStatus;
          }
          // When no rows are found, the error message begins with the class name, or with an empty
          // string if the voucher has no MClass.
          String voucherName = voucherVO.getMClass() == null?"":voucherVO.getMClass().getName();
          throw new BfpException(voucherName + "：" + voucherVO.toString()+" 没有作废记录，不能反作废");
    }

}
