/*
 * Handles vouchers by passing lifecycle and lookup calls (cancel, validate, close, finders, id
 * generation) to a voucher domain bean that is fetched on first use. It also runs its own save,
 * temporary save, update and remove flows. Each save flow checks the status, fills system and
 * voucher properties, runs status write-back through writeByStatus, then inserts, updates or
 * deletes through the DAO for operation status 1, 2 or 3, and returns the result of
 * clearOprStatus. writeByStatus maps a move between numeric statuses onto submit and validate
 * hooks, which are empty here and do nothing unless overridden. getRelationsVO finds a voucher's
 * source object from workflow mail info or from its stored source class and oid.
 */
package org.evlaren.core.template.domain;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.domain.VoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.vo.WfBizMailVO;

public class GeneralVoucherDomain extends BfpDomain implements
		IGeneralVoucherDomain {
	
	private Logger logger = Logger.getLogger(GeneralVoucherDomain.class);
	
	/**
	 * Null until getVoucherDomain first runs or setVoucherDomain is called; every delegating
	 * method reaches it through the getter.
	 */
	private IVoucherDomain voucherDomain = null;

	/**
	 * On first call this fetches the "voucherDomain" bean from the bean factory singleton and
	 * makes this object its owner, so the bean must be a VoucherDomain or the cast fails. An
	 * instance passed to setVoucherDomain is used as given and never gets setOwner.
	 */
	public IVoucherDomain getVoucherDomain() {
		if(null == voucherDomain){
			voucherDomain = 
				(IVoucherDomain)BeanFactoryUtil._singleton().getBean("voucherDomain");
			((VoucherDomain)voucherDomain).setOwner(this);
		}
		return voucherDomain;
	}

	

	public void setVoucherDomain(IVoucherDomain voucherDomain) {
		this.voucherDomain = voucherDomain;
	}

	/**
	 * Plain pass-through to the delegate, as are the other lifecycle, finder and id methods up to
	 * initial.
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().cancel(voucherVO);
	}

	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().unCancel(voucherVO);
	}

	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().unValidate(voucherVO);
		
	}

	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().validate(voucherVO);
	}
	
	public List findByVoucherDate(String mClassCode,Date voucherDate) throws BfpException{
		return getVoucherDomain().findByVoucherDate(mClassCode,voucherDate);
	}
	
	public IVoucherVO findByVoucherId(
			String mClassCode,String voucherId) throws BfpException {
		return getVoucherDomain().findByVoucherId(mClassCode,voucherId);
	}
	
	public List findLikeVoucherId(
			String mClassCode,String voucherId) throws BfpException {
		return getVoucherDomain().findLikeVoucherId(mClassCode,voucherId);
	}

	public IVoucherVO close(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().close(voucherVO);
	}

	public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().unClose(voucherVO);
	}
	
	public void setVoucherProperty(IVoucherVO voucherVO)
			throws BfpException {
		getVoucherDomain().setVoucherProperty(voucherVO);
	}
	
	public String genVoucherID(IVoucherVO voucherVO) throws BfpException{
		return getVoucherDomain().genVoucherID(voucherVO);
	}
	
/**
 * Hands the login number to the delegate as well, which triggers the lazy bean lookup if it has
 * not happened yet.
 */
public void initial(String loginNo) {
		super.initial(loginNo);
		getVoucherDomain().setLoginNo(loginNo);
	}
	
	/**
	 * Lighter than save: it skips checkProperty, checkClass and the before/after hooks, and writes
	 * back toward status 1. For example, a voucher at status 3 runs checkRelation, unWriteValidate
	 * and unWriteSubmit.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException{
		long startTime = System.currentTimeMillis();
		if(valueObject == null) 
			throw new IllegalArgumentException("the value objcet must not be null!");
		IVoucherVO voucherVO = (IVoucherVO)valueObject;
		// Captured before any checks or property setters run, so writeByStatus sees the status the
		// caller passed in.
		short oldStatus = valueObject.getStatus();
		checkStatus(valueObject);
		setSystemProperty(voucherVO);
		setVoucherProperty(voucherVO);
		writeByStatus(valueObject, oldStatus, (short) 1);
		switch (valueObject.getOprStatus()) {
		case 1:
			// Inserted and updated rows are stored at status 1, while a delete keeps its status;
			// any other operation status persists nothing.
			valueObject.setStatus((short) 1);
			getBfpDao().insert(valueObject);
			break;
		case 2:
			valueObject.setStatus((short) 1);
			getBfpDao().update(valueObject);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").
					append(valueObject.toString()).append(") started at ").
					append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime).
					append("ms.").toString());		
		}
		return clearOprStatus(voucherVO);
	}
	
	/**
	 * Order matters: checks, property filling, beforeSave, status write-back and the DAO call all
	 * run before afterSave and the final validation choice.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject)throws BfpException{
		long startTime = System.currentTimeMillis();
		if(valueObject == null) 
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		IVoucherVO voucherVO = (IVoucherVO)valueObject;
		short oldStatus = valueObject.getStatus();
		checkProperty(voucherVO);
		checkClass(voucherVO);
		checkStatus(valueObject);
		setSystemProperty(voucherVO);
		setVoucherProperty(voucherVO);
		beforeSave(valueObject);
		writeBeforeSave(valueObject,oldStatus);
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			break;
		case 2:
			getBfpDao().update(valueObject);
			break;
		case 3:			
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		afterSave(valueObject);
		// Validation runs directly only when there is an activity, it is not in process, and the
		// operation is not a delete. Otherwise it runs only if the "saveInMatter" add info is TRUE
		// and the voucher was at status 3 on entry. For example, with no activity and old status 3
		// plus that flag, the voucher is validated.
		if(null==getActivity() || getActivity().isInProcess() 
				|| valueObject.getOprStatus()==3){
			if(Boolean.TRUE.equals(valueObject.getAddInfo("saveInMatter")) 
					&& oldStatus==3)
				validate(voucherVO);
		}else{
			validate(voucherVO);
		}
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").
					append(valueObject.toString()).append(") started at ").
					append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime).
					append("ms.").toString());		
		}
		return clearOprStatus(voucherVO);
	}
	
	/**
	 * Saves elements one at a time in list order. An exception from one element stops the loop, so
	 * the elements before it have already been through save. An empty list gives an empty result.
	 */
	public List save(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		if(valueObjects == null) 
			throw new IllegalArgumentException("the value objcet set must not be null!");		
		List result = new ArrayList();
		Iterator it = valueObjects.iterator();
		while (it.hasNext()) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			result.add(save(bfpValueObject));				
		}
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=").
					append(valueObjects.toString()).append(") started at ").
					append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime).
					append("ms.").toString());		
		}
		return result;
	}
	
	/**
	 * Picks tempSave or save by the "tempSave" add info. The finally block clears that flag and
	 * puts back the status from entry, even when the save throws.
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)throws BfpException{
		short oldStatus = valueObject.getStatus();
		try {
			if(Boolean.TRUE.equals(valueObject.getAddInfo("tempSave"))){
				valueObject = tempSave(valueObject);
			}else{
				valueObject =  save(valueObject);	
			}
		}finally{
			valueObject.getAddInfo().remove("tempSave");
			valueObject.setStatus(oldStatus);		
		}
		return valueObject;
	}
	
	/**
	 * Persists by operation status with no status write-back, no property or class checks, and no
	 * status change.
	 */
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject)throws BfpException{
		long startTime = System.currentTimeMillis();
		if(valueObject == null) 
			throw new IllegalArgumentException("the voucher value objcet must not be null!");
		
		IVoucherVO voucherVO = (IVoucherVO)valueObject;
	
		checkStatus(valueObject);
		setSystemProperty(voucherVO);
		setVoucherProperty(voucherVO);
	
		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			break;
		case 2:
			getBfpDao().update(valueObject);
			break;
		case 3:			
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").
					append(valueObject.toString()).append(") started at ").
					append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime).
					append("ms.").toString());		
		}
		return clearOprStatus(voucherVO);
	}
	
	/**
	 * Same order and stop-on-exception behaviour as the list save, without timing logs.
	 */
	public List saveInMatter(List valueObjects) throws BfpException {
		if(valueObjects == null) 
			throw new IllegalArgumentException("the value objcet set must not be null!");		
		List result = new ArrayList();
		Iterator it = valueObjects.iterator();
		while (it.hasNext()) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			result.add(saveInMatter(bfpValueObject));				
		}
		return result;
	}
	
	/**
	 * The stored copy, reloaded by class code and oid, is the one that is status-checked and
	 * deleted. The hooks and write-back receive the passed object and its status.
	 */
	public void remove(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();
		if(valueObject == null) 
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		short oldStatus = valueObject.getStatus();
		IVoucherVO voucherVO = (IVoucherVO) findByPrimaryKey(
				valueObject.getMClassValueObjectCode(),valueObject.getOid());
		checkStatus(voucherVO);
		beforeRemove(valueObject);
		writeBeforeRemove(valueObject,oldStatus);
		getBfpDao().delete(voucherVO);
		afterRemove(valueObject);
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").
					append(valueObject.toString()).append(") started at ").
					append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime).
					append("ms.").toString());		
		}
	}
	
	/**
	 * A null or empty list throws IllegalArgumentException, unlike the list saves, which accept an
	 * empty list.
	 */
	public void remove(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		if(valueObjects != null && !valueObjects.isEmpty()){
			Iterator it = valueObjects.iterator();
			while (it.hasNext()) {
				IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
				remove(bfpValueObject);
			}	
		}else{
			throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
		}
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObjects=").
					append(valueObjects.toString()).append(") started at ").
					append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime).
					append("ms.").toString());			
		}
	}

	public List initialData() throws BfpException {
		return null;
	}

	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		getVoucherDomain().checkProperty(valueObject);
	}
	
	/**
	 * Only reloads and returns the stored object by class code and oid; the argument's fields are
	 * not written.
	 */
	public IBfpValueObject update(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();
		IBfpValueObject bfpValueObject = findByPrimaryKey(
				valueObject.getMClassValueObjectCode(), valueObject.getOid());
		if(logger.isInfoEnabled()){
			long endTime = System.currentTimeMillis();
			logger.info(new StringBuilder("Param(BfpValueObject=").
					append(valueObject.toString()).append(") started at ").
					append(startTime).append(" ended at ").append(endTime)
					.append(" total process ").append(endTime - startTime).
					append("ms.").toString());		
		}
		return bfpValueObject;
	}

	public void afterPullData(IBfpValueObject src) throws BfpException {
	}

	public void beforePullData(IBfpValueObject src) throws BfpException {
	}	

	/**
	 * Insert and update both write back toward status 2. Delete goes through writeBeforeRemove,
	 * which targets 4 and clears workflow mail info. Any other operation status does nothing.
	 */
	private void writeBeforeSave(IBfpValueObject valueObject,short oldStatus) throws BfpException {
		switch (valueObject.getOprStatus()) {
		case 1:
			writeByStatus(valueObject, oldStatus, (short) 2); 
			break;
		case 2:
			writeByStatus(valueObject, oldStatus, (short) 2);			
			break;
		case 3:
			writeBeforeRemove(valueObject,oldStatus);
			break;
		default:
			break;
		}
	}

	/**
	 * Write-back to status 4 comes before the "WfBizMail" domain removes the voucher's mail info,
	 * so an exception in write-back leaves the mail info in place.
	 */
	private void writeBeforeRemove(IBfpValueObject valueObject,short oldStatus) throws BfpException{
		writeByStatus(valueObject,oldStatus,(short) 4);
		IWfBizDomain mailDomain = (IWfBizDomain)getDomain("WfBizMail");
		mailDomain.removeWFBizMailInfo(valueObject);
	}
	
	/**
	 * From 1, 4 or 7 it only moves forward: to 2 it submits, to 3 it submits then validates. From
	 * 2 it undoes the submit for targets 1, 4 or 7, re-submits for 2, and validates for 3. Other
	 * source statuses, or targets 1, 4 or 7 from 1, 4 or 7, run no hook.
	 */
	public void writeByStatus(IBfpValueObject valueObject, short fromStatus, short toStatus)
			throws BfpException {
		// non-positive statuses are treated as status 1
		if(fromStatus<=0)fromStatus = 1;
		if(toStatus<=0)toStatus = 1;
		if(fromStatus == 1 || 
				fromStatus == 7 ||
				fromStatus == 4){
			if(toStatus == 2){
				//从临时保存提交、从特殊状态提交、从删除状态提交时，提交
				writeSubmit(valueObject);
			}
			if(toStatus == 3){
				//从临时保存到审核，提交+审核
				writeSubmit(valueObject);
				writeValidate(valueObject);
			}
		}else if(fromStatus == 2){
			if(toStatus == 4 ||
					toStatus == 1 || 
					toStatus == 7){
				unWriteSubmit(valueObject);
			}
			if(toStatus == 2){
				unWriteSubmit(valueObject);
				writeSubmit(valueObject);
			}
			if(toStatus == 3){
				writeValidate(valueObject);
			}
		}else if(fromStatus == 3){
			if(toStatus == 4 ||
					toStatus == 1 || 
					toStatus == 7){
				// checkRelation comes first in every branch that leaves status 3, so if it throws,
				// no un-write hook has run.
				checkRelation(valueObject);
				unWriteValidate(valueObject);
				unWriteSubmit(valueObject);
			}
			if(toStatus == 2){
				checkRelation(valueObject);
				unWriteValidate(valueObject);
			}
			// Moving from 3 to 3 undoes both hooks in reverse order, then redoes them in forward
			// order.
			if(toStatus == 3){
				checkRelation(valueObject);
				unWriteValidate(valueObject);
				unWriteSubmit(valueObject);
				writeSubmit(valueObject);
				writeValidate(valueObject);
			}
		}
	}
	
	/**
	 * These four hooks are empty here, so writeByStatus calls have no effect unless a subclass
	 * overrides them.
	 */
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {	
	}	
	
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {	
	}
	
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {		
	}
	
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {	
	}
	
	/**
	 * Tries the workflow route first. When both the "wfVoucherRelation" and "bizMail" add info are
	 * set, it uses the mail's business data. It reloads from the DAO when that data is missing or
	 * has no "allInfo" add info and the mail has a source oid. The result is null if neither route
	 * finds anything.
	 */
	public IBfpValueObject getRelationsVO(IVoucherVO vo) throws BfpException{
		IBfpValueObject srcVO = null;
		WfVoucherRelation vr = (WfVoucherRelation)vo.getAddInfo("wfVoucherRelation");
		if(vr!=null && vo.getAddInfo("bizMail")!=null){
			WfBizMailVO mail = (WfBizMailVO)vo.getAddInfo("bizMail");
			if(mail != null && mail.getBizData()!=null){
				srcVO = mail.getBizData();
			}
			if(srcVO == null || srcVO.getAddInfo("allInfo")==null){
				if(mail.getSrcOid() !=null){
					String mClassCode = vr.getSrcClass().getCode();
					// The DAO key is the source class code with "VO" appended, for example code
					// "Order" gives "OrderVO".
					srcVO= getBfpDao().findByPrimaryKey(mClassCode+"VO", mail.getSrcOid());		
					srcVO.setMClass(vr.getSrcClass());					
				}
			}
		}
		// Fallback route, used only when the workflow route gave nothing. It needs both the source
		// class oid and the source voucher oid, and resolves the class through the "mClassDomain"
		// bean under the current login number.
		if(srcVO==null && vo instanceof IVoucherVO){
			String mClassOid = vo.getSrcMClassOid();
			String srcOid = vo.getSrcVoucherOid();
			if(srcOid != null && mClassOid != null){
				MClassDomain mClassDomain = 
					(MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
				MClass mClass = (MClass)mClassDomain.findAllByPrimaryKey(
						getLoginNo(), mClassOid);
				if(mClass!=null){
					String mClassCode = mClass.getCode();
					srcVO= getBfpDao().findByPrimaryKey(mClassCode+"VO", srcOid);
					srcVO.setMClass(mClass);
				}				
			}
		}
		return srcVO;
	}
}
