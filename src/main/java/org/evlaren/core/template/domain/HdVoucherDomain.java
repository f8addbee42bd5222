/*
 * Header–detail voucher domain. Plain voucher operations (cancel, validate, close, numbering and
 * lookups) go to a lazily fetched voucher domain, and header and line operations go to a
 * header–detail domain; both get the login number set in initial. Each save path checks the
 * voucher, fills in its properties, runs the status write-hooks through writeByStatus, then
 * inserts, updates or deletes the header by operation status (1, 2, 3) and saves its lines. When a
 * voucher came from an upstream voucher (voucher source 3), beforeSave checks line quantities
 * against the upstream lines, and afterSave and afterRemove adjust the upstream used quantities
 * and the workflow business-mail status. Updates with a source and collection saves also rebuild
 * quantity relation records through the relation domain.
 */
package org.evlaren.core.template.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.PropertyUtils;
import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.domain.IHdDomain;
import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.domain.VoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.vo.IHdVoucherDetailVO;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.domain.IWfProcessDomain;
import org.evlaren.workflow.engine.RelationDomain;
import org.evlaren.workflow.vo.WfBizMailVO;

public class HdVoucherDomain extends BfpDomain implements IHdVoucherDomain {

	private Logger logger = Logger.getLogger(HdVoucherDomain.class);

	/**
	 * Both delegate fields stay null until their getters run, and the rest of the class reaches
	 * them only through those getters.
	 */
	private IVoucherDomain voucherDomain;

	private IHdDomain hdDomain;

	/**
	 * Fetched from the bean factory as "hdDomain" on first use; a value given through setHdDomain
	 * is kept and never replaced.
	 */
	public IHdDomain getHdDomain() {
		if (hdDomain == null) {
			hdDomain = (IHdDomain) BeanFactoryUtil._singleton().getBean(
					"hdDomain");
		}
		return hdDomain;
	}

	public void setHdDomain(IHdDomain hdDomain) {
		this.hdDomain = hdDomain;
	}

	public IVoucherDomain getVoucherDomain() {
		// Only the lazily fetched instance gets this domain as its owner; an instance given
		// through setVoucherDomain is used as given. The cast needs the bean to be a
		// VoucherDomain.
		if (voucherDomain == null) {
			voucherDomain = (IVoucherDomain) BeanFactoryUtil._singleton()
					.getBean("voucherDomain");
			((VoucherDomain)voucherDomain).setOwner(this);
		}
		return voucherDomain;
	}

	public void setVoucherDomain(IVoucherDomain voucherDomain) {
		this.voucherDomain = voucherDomain;
	}

	/**
	 * 作废单据
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().cancel(voucherVO);
	}

	/**
	 * 取消作废单据
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().unCancel(voucherVO);
	}

	/**
	 * 取消审核
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().unValidate(voucherVO);
	}

	/**
	 * 审核单据
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().validate(voucherVO);
	}

	/**
	 * 保存明细行
	 * 
	 * @param hdVO
	 * @throws BfpException
	 */
	public void saveLine(IHdVO hdVO) throws BfpException {
		getHdDomain().saveLine(hdVO);
	}

	/**
	 * 插入单行明细记录
	 * 
	 * @param hdVO
	 * @throws BfpException
	 */
	public void insertLine(IHdVO hdVO) throws BfpException {
		getHdDomain().insertLine(hdVO);
	}
	
	public List findByVoucherDate(String mClassCode,java.sql.Date voucherDate) throws BfpException{
		return getVoucherDomain().findByVoucherDate(mClassCode,voucherDate);
	}
	
	public IVoucherVO findByVoucherId(String mClassCode,String voucherId) throws BfpException{
		return getVoucherDomain().findByVoucherId(mClassCode,voucherId);
	}
	public List findLikeVoucherId(String mClassCode,String voucherId) throws BfpException{
		return getVoucherDomain().findLikeVoucherId(mClassCode,voucherId);
	}

	/**
	 * 结账
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO close(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().close(voucherVO);
	}

	/**
	 * 取消结账
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().unClose(voucherVO);
	}

	/**
	 * 设置头属性
	 * 
	 * @param hdVO
	 */
	public void setHdProperty(IHdVO hdVO) throws BfpException {
		getHdDomain().setHdProperty(hdVO);
	}

	public List findDetailByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		return getHdDomain().findDetailByPrimaryKey(mClassCode, oid);
	}

	public List findHeaderByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		return getHdDomain().findHeaderByPrimaryKey(mClassCode, oid);
	}

	/**
	 * 设置单据头属性
	 * 
	 * @param voucherVO
	 */
	public void setVoucherProperty(IVoucherVO voucherVO) throws BfpException {
		getVoucherDomain().setVoucherProperty(voucherVO);
	}
	/**
	 * 自动生成单据编号
	 * 
	 * @param voucherVO
	 * @return
	 * @throws BfpException
	 */
	public String genVoucherID(IVoucherVO voucherVO) throws BfpException {
		return getVoucherDomain().genVoucherID(voucherVO);
	}

	/**
	 * These four hooks are empty here; writeByStatus calls them, so overriding them is how a
	 * subclass reacts to status moves.
	 */
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
	}

	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
	}

	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
	}

	public void unWriteValidate(IBfpValueObject valueObject)
			throws BfpException {
	}
	
	@Override
	public void initial(String loginNo) {
		// Calling the getters here also creates both delegates, so they carry this domain's login
		// number before any save.
		super.initial(loginNo);
		getVoucherDomain().setLoginNo(loginNo);
		getHdDomain().setLoginNo(loginNo);
	}

	/**
	 * 暂存头和明细
	 * 
	 * @param valueObject
	 * @return
	 * @throws BfpException
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();

		if (null == valueObject) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		
		//标志为进行暂存
		hdVoucherVO.setSubmitStauts((short) 0);
		// The status on entry is kept so that writeByStatus can choose the hooks for moving from
		// it to status 1.
		short oldStatus = valueObject.getStatus();
		checkStatus(valueObject);
		setSystemProperty(hdVoucherVO);
		setVoucherProperty(hdVoucherVO);
		setHdProperty(hdVoucherVO);

		// A temp save always targets status 1: from 2 only unWriteSubmit runs, while from 3
		// checkRelation, unWriteValidate and unWriteSubmit run.
		writeByStatus(valueObject,oldStatus, (short) 1);
		
		// Unlike save, a temp-saved insert or update is stored with status 1. A delete (3) calls
		// the DAO delete without saving lines, and any other operation status persists nothing.
		switch (valueObject.getOprStatus()) {
		case 1:
			valueObject.setStatus((short) 1);
			getBfpDao().insert(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 2:
			valueObject.setStatus((short) 1);
			getBfpDao().update(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}

		afterTempSave(hdVoucherVO);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return clearOprStatus(hdVoucherVO);
	}

	/**
	 * 临时保存之后调用
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	protected void afterTempSave(IBfpValueObject valueObject)
			throws BfpException {

	}

	/**
	 * Property, class and status checks run before any write, and beforeSave may reject the
	 * voucher on upstream quantities, so a failure there stops before the DAO calls.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();

		if (null == valueObject) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;
		
		//标志为进行保存
		hdVoucherVO.setSubmitStauts((short) 1);
		short oldStatus = valueObject.getStatus();
		checkProperty(hdVoucherVO);
		checkClass(hdVoucherVO);
		checkStatus(valueObject);
		setSystemProperty(hdVoucherVO);
		setVoucherProperty(hdVoucherVO);
		setHdProperty(hdVoucherVO);
		beforeSave(hdVoucherVO);
		// Operation 1 or 2 targets status 2, while operation 3 runs the remove hooks and clears
		// the business mail before the delete.
		writeBeforeSave(valueObject,oldStatus);

		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 2:
			// Only an update of a voucher that has a source gets its quantity relations rebuilt.
			// dealQuantity may return a different object, and that object's lines are the ones
			// saved below.
			if(hdVoucherVO.getSrcVoucherOid() != null){
				// 处理与上游单据的数量关联
				RelationDomain relationDomain = getRelationDomain();
				hdVoucherVO = (IHdVoucherVO)relationDomain.dealQuantity(hdVoucherVO);
				// Relation records are rebuilt only when dealQuantity left "relationVOs" in the
				// add info.
				if(hdVoucherVO.getAddInfo("relationVOs") != null){
	    			MClassDomain mClassDomain = (MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain");
	    			MClass srcMClass = (MClass) mClassDomain.findAllByPrimaryKey(
	                        getLoginNo(),
	                        hdVoucherVO.getSrcMClassOid());
	    			MClass destMClass = (MClass) mClassDomain.findAllByCode(
	                        getLoginNo(),
	                        hdVoucherVO.getMClassCode());
	    			// The relation is looked up by the source and target class oids together with
	    			// the current activity.
	    			WfVoucherRelation wfVoucherRelation = ((IWfProcessDomain)getDomain("wfProcess")).getVocherRelationByMClass(srcMClass.getOid(),destMClass.getOid(),getActivity());
	    			//上游单据可能有多个，以逗号分隔
	    			String srcOids = hdVoucherVO.getSrcVoucherOid();
	    			String[] s = StringUtils.split(srcOids,",");
	    			ArrayList srcDataVOs = new ArrayList();
	    			for (int i=0;i<s.length;i++){
	    				// Each source oid is loaded through the domain named by the relation's
	    				// source class code, with that code plus "VO" as the value object code;
	    				// for example, "a,b" loads two source vouchers.
	    				IBfpValueObject srcData = getDomain(wfVoucherRelation.getSrcClass().getCode()).findByPrimaryKey(wfVoucherRelation.getSrcClass().getCode()+"VO",s[i]);
	    				srcData.setMClass(srcMClass);
		    			srcDataVOs.add(srcData);
	    			}
	    			ArrayList destDataVOs = new ArrayList();
	    			destDataVOs.add(hdVoucherVO);
	    			relationDomain.judgeQuantity(wfVoucherRelation,srcDataVOs,destDataVOs);
	                // Relation rows stored for this target are removed first, and the current ones
	                // are inserted after.
	                relationDomain.removeByDestData(wfVoucherRelation.getSrcClass().getCode(),wfVoucherRelation.getTargetClass().getCode(),hdVoucherVO.getOid());
	    			Collection relationVOs = (Collection)hdVoucherVO.getAddInfo().get("relationVOs");
	    			if(relationVOs != null && relationVOs.size() != 0){
	    				for(Iterator it=relationVOs.iterator();it.hasNext();){
	    					RelationVO relationVO = (RelationVO)it.next();
	    					relationDomain.insert(relationVO);
	    				}
	    			}
	                // closeQuantity runs only after the new relation rows are inserted.
	                relationDomain.closeQuantity(wfVoucherRelation,srcDataVOs,destDataVOs);
				}
			}
			getBfpDao().update(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}
		
		//不在流程中时直接审核；流程中仅在流程内保存且为新增或原状态为3时审核
        if ((getActivity()==null || !getActivity().isInProcess()) && valueObject.getOprStatus() != 3) {
        	validate(hdVoucherVO);
        } else {
        	if(Boolean.TRUE.equals(valueObject.getAddInfo("saveInMatter"))
        			&& (oldStatus == 3 
        			|| valueObject.getOprStatus() == 1)) {
        		validate(hdVoucherVO);
        	}
        }
		

		// afterSave adjusts the upstream used quantities after the voucher itself is stored.
		afterSave(hdVoucherVO);

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return clearOprStatus(hdVoucherVO);
	}

	/**
	 * Each element runs through the full single save in list order; an empty list gives an empty
	 * result.
	 */
	public List save(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();
		if (null == valueObjects) {
			throw new IllegalArgumentException(
					"the value objcet set must not be null!");
		}

		List result = new ArrayList();

		for (Iterator it = valueObjects.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			result.add(save(bfpValueObject));
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + valueObjects.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return result;
	}
	
	/**
	 * Runs tempSave when the "tempSave" add-info flag is TRUE, otherwise save. Either way the flag
	 * is removed and the status is restored to its value on entry, even if saving throws, so the
	 * caller sees the status unchanged.
	 */
	public IBfpValueObject saveInMatter(IBfpValueObject valueObject)
			throws BfpException {
		short oldStatus =valueObject.getStatus();
		try {
			if(Boolean.TRUE.equals(valueObject.getAddInfo("tempSave"))){
				valueObject = tempSave(valueObject);
			}else{
				valueObject = save(valueObject);
			}

		} finally {
			valueObject.getAddInfo().remove("tempSave");
			valueObject.setStatus(oldStatus);
		}
		return valueObject;
	}
    
	/**
	 * A lighter save that runs only the status check and the system and header properties. It
	 * skips the property and class checks, voucher properties, status hooks, upstream quantity
	 * handling and validation.
	 */
	public IBfpValueObject updateInMatter(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();

		if (null == valueObject) {
			throw new IllegalArgumentException(
					"the hdVoucher value objcet must not be null!");
		}
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) valueObject;

		checkStatus(valueObject);
		setSystemProperty(hdVoucherVO);
		setHdProperty(hdVoucherVO);

		switch (valueObject.getOprStatus()) {
		case 1:
			getBfpDao().insert(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 2:
			getBfpDao().update(valueObject);
			saveLine(hdVoucherVO);
			break;
		case 3:
			getBfpDao().delete(valueObject);
			break;
		default:
			break;
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return clearOprStatus(hdVoucherVO);
	}

	public List saveInMatter(List valueObjects) throws BfpException {
		if (null == valueObjects) {
			throw new IllegalArgumentException(
					"the value objcet set must not be null!");
		}
		List result = new ArrayList();

		for (Iterator it = valueObjects.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			// Each element goes through saveInMatter separately, so each one's tempSave flag and
			// status are handled on their own.
			result.add(saveInMatter(bfpValueObject));
		}
		return result;
	}

	public void remove(IBfpValueObject valueObject) throws BfpException {
		long startTime = System.currentTimeMillis();

		if (null == valueObject) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}
		short oldStatus = valueObject.getStatus();
		
		// The stored copy is reloaded by value object code and oid, and that copy is checked,
		// deleted and passed to the hooks. The status hooks and the mail removal use the caller's
		// object with its own status.
		IHdVoucherVO hdVoucherVO = (IHdVoucherVO) findByPrimaryKey(valueObject.getMClassValueObjectCode(),valueObject.getOid());
		checkStatus(hdVoucherVO);
		beforeRemove(hdVoucherVO);
		writeBeforeRemove(valueObject, oldStatus);

		getBfpDao().delete(hdVoucherVO);
		
		// Marking the reloaded copy as a delete makes afterRemove take the delete path of
		// processSrcVoucher, which subtracts this voucher's line quantities from the upstream used
		// quantities.
		hdVoucherVO.setOprStatus((short) 3);
		
		afterRemove(hdVoucherVO);

		// 删除与上游单据的关联关系
		RelationDomain relationDomain = getRelationDomain();
		MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
				._singleton().getBean("mClassDomain");
		MClass srcMclass = (MClass) mClassDomain.findByPrimaryKey(getLoginNo(),
				hdVoucherVO.getSrcMClassOid());

		// When no source class is found, relation removal is skipped.
		if (srcMclass != null) {
			relationDomain.removeByDestData(srcMclass.getCode(), hdVoucherVO
					.getMClassCode(), hdVoucherVO.getOid());
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	public void remove(List valueObjects) throws BfpException {
		long startTime = System.currentTimeMillis();

		// Unlike save(List), a null or an empty list is rejected.
		if (null == valueObjects || valueObjects.isEmpty()) {
			throw new IllegalArgumentException(
					"the hdBasicData value objcet must not be null!");
		}

		for (Iterator it = valueObjects.iterator(); it.hasNext();) {
			IBfpValueObject bfpValueObject = (IBfpValueObject) it.next();
			remove(bfpValueObject);
		}

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObjects=" + valueObjects.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
	}

	public List initialData() throws BfpException {
		return null;
	}

	public void checkProperty(IBfpValueObject valueObject) throws BfpException {
		getVoucherDomain().checkProperty(valueObject);
	}

	/**
	 * Persists nothing: it only reloads the stored voucher by value object code and oid and
	 * returns it.
	 */
	public IBfpValueObject update(IBfpValueObject valueObject)
			throws BfpException {
		long startTime = System.currentTimeMillis();

		IBfpValueObject o = findByPrimaryKey(valueObject
				.getMClassValueObjectCode(), valueObject.getOid());

		if (logger.isInfoEnabled()) {
			long endTime = System.currentTimeMillis();
			logger.info("Param(BfpValueObject=" + valueObject.toString()
					+ ") started at " + startTime + " ended at " + endTime
					+ " total process " + (endTime - startTime) + "ms.");
		}
		return o;
	}

	/** true while the checks of beforeSave(IBfpValueObject) run for this voucher */
	private boolean valueObjectChecks;

	/**
	 * 保存前检查明细数量是否超出上游单据的可用数量
	 * 
	 * @param voucherVO
	 * @throws BfpException
	 */
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		// Only inserts (1) and updates (2) are checked; any other operation status skips both the
		// quantity check and the value-object checks below.
		if (!(voucherVO.getOprStatus() == 1 
				|| voucherVO.getOprStatus() == 2)){
    		return;
    	}
		try {
			// The quantity check applies only to header–detail vouchers whose voucher source is 3
			// and whose single upstream voucher is also header–detail.
			if ((voucherVO instanceof IHdVoucherVO
					&& 3 == voucherVO.getVocherSource()
					)
					) {
				IVoucherVO voucher = getSrcVoucher(voucherVO);
				if (voucher == null || !(voucher instanceof IHdVoucherVO)) {
					return;
				}
				
				IHdVoucherVO srcVoucher = (IHdVoucherVO) voucher;
				IHdVoucherVO targetVoucher = (IHdVoucherVO) voucherVO;
				BigDecimal targetQty = null;

				if (targetVoucher.getLines() != null
						&& targetVoucher.getLines().size() > 0) {
					for (Iterator it = targetVoucher.getLines().keySet()
							.iterator(); it.hasNext();) {
						String key = (String) it.next();
						Collection collect = (Collection) targetVoucher
								.getLines().get(key);
						if (collect != null && collect.size() > 0) {
							for (Iterator iter = collect.iterator(); iter
									.hasNext();) {
								IHdVoucherDetailVO detailVO = (IHdVoucherDetailVO) iter
										.next();

								// Each target line is matched to its upstream line by source line
								// oid, and unmatched lines are not checked.
								targetQty = getQty(detailVO);
								IHdVoucherDetailVO srcdetailVO = null;

								srcdetailVO = getSrcHdVoucherDetail(srcVoucher,
										detailVO, srcdetailVO);
								if (srcdetailVO != null) {
									BigDecimal usedQty = srcdetailVO
											.getUsedQty();

									BigDecimal srcQty = getQty(srcdetailVO);

									// For example, with an upstream quantity of 10 and 6 used, a
									// new line of 4 passes (6 + 4 = 10), while a line of 5 raises
									// B-SYS-#WFLOW#-0001.
									if (voucherVO.getOprStatus() == 1) {
										if (srcQty.doubleValue() >= ((usedQty == null ? 0
												: usedQty.doubleValue()) + targetQty
												.doubleValue())) {
										} else {
											throw getBfpException(
													"B-SYS-#WFLOW#-0001",
													new String[] { detailVO
															.toString() });
										}
									} else {
										// 更新时，要排除掉原单据已经占用的数量
										BigDecimal oriQty = (BigDecimal) ((detailVO
												.getAddInfo("oriQty") == null) ? new BigDecimal(
												0)
												: detailVO.getAddInfo("oriQty"));
										// On update the line's former quantity (add info "oriQty",
										// 0 when absent) is given back first. With 6 used, a
										// former 4 and a new 7, the total is 6 - 4 + 7 = 9, within
										// 10; a new 9 gives 11 and raises B-SYS-#WFLOW#-0002.
										if (srcQty.doubleValue() >= ((usedQty == null ? 0
												: usedQty.doubleValue())
												- oriQty.doubleValue() + targetQty
												.doubleValue())) {
										} else {
											throw getBfpException(
													"B-SYS-#WFLOW#-0002",
													new String[] { detailVO
															.toString() });
										}
									}
								}
							}

						}
					}
				}

			}
		} catch (Exception e) {

			// Any exception from the check, including the two quantity errors above, is rethrown
			// as a new BfpException that carries only the original message.
			throw new BfpException(e.getMessage());
		}
		// then the checks a voucher's domain makes before any save (beforeSave of a value object),
		// once: a domain's beforeSave of a value object may itself hand on to this one
		if (!valueObjectChecks) {
			valueObjectChecks = true;
			try {
				beforeSave((IBfpValueObject) voucherVO);
			} finally {
				valueObjectChecks = false;
			}
		}

		Object o = null;
	}

	/**
	 * 扩展点：处理上游单据的数量
	 * 
	 * @param valueObject
	 * @throws BfpException
	 */
	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		// Runs after the voucher is stored in save; afterRemove leads to the same method.
		processSrcVoucher(valueObject);
	}

	private void processSrcVoucher(IBfpValueObject valueObject)
			throws BfpException {
		IVoucherVO tVoucher = (IVoucherVO) valueObject;
		tVoucher
				.setAddInfo("oprStatus", new Short(tVoucher.getOprStatus()));
		if ((tVoucher instanceof IHdVoucherVO && 3 == tVoucher
				.getVocherSource() )) {
			// Nothing upstream changes unless there is exactly one upstream voucher and it is
			// header–detail.
			IVoucherVO sVoucher = getSrcVoucher(tVoucher);
			if (sVoucher == null || !(sVoucher instanceof IHdVoucherVO)) {
				return;
			}
			IHdVoucherVO srcVoucher = (IHdVoucherVO) sVoucher;
			IHdVoucherVO targetVoucher = (IHdVoucherVO) tVoucher;
			// For a delete, the mail is checked while the upstream quantities still count this
			// voucher. An upstream voucher that was fully used therefore gets its mail made valid
			// again before the quantities drop.
			if (tVoucher.getOprStatus() == 3) {
				// 先处理业务邮件状态，再回退上游单据的已用数量
				validateOrCancelWorkFlowMail(srcVoucher, tVoucher
						.getOprStatus());
				updateSrcVoucherUsedQty(srcVoucher, targetVoucher, tVoucher
						.getOprStatus());
			} else if (tVoucher.getOprStatus() == 1) {
				// 先更新上游单据的已用数量，再处理业务邮件状态
				updateSrcVoucherUsedQty(srcVoucher, targetVoucher, tVoucher
						.getOprStatus());
				validateOrCancelWorkFlowMail(srcVoucher, tVoucher
						.getOprStatus());
			} else if (tVoucher.getOprStatus() == 2) {
				// 先按删除处理业务邮件状态
				validateOrCancelWorkFlowMail(srcVoucher, (short) 3);
				//update 
				updateSrcVoucherUsedQty(srcVoucher, targetVoucher, tVoucher
								.getOprStatus());
				//重新判断
				validateOrCancelWorkFlowMail(srcVoucher,
						(short) 1);
			}
		}
	}
	protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
		processSrcVoucher(tVoucher);
	}

	// 上游单据明细数量全部用完时，按操作状态恢复或关闭业务邮件
	protected void validateOrCancelWorkFlowMail(IHdVoucherVO srcVoucher,
			short oprStatusCon) throws BfpException {
		// usedFinished stays true only while every upstream line has a quantity no greater than
		// its used quantity. A line with no quantity property, or with used below quantity (10
		// against 9), ends both loops early. An upstream voucher with no lines counts as used up.
		boolean usedFinished = true;
		if (srcVoucher != null && srcVoucher.getLines() != null
				&& srcVoucher.getLines().size() > 0) {
			for (Iterator srcKey = srcVoucher.getLines().keySet().iterator(); srcKey
					.hasNext()
					&& usedFinished;) {
				String key = (String) srcKey.next();
				Collection srcCon = (Collection) srcVoucher.getLines()
						.get(key);
				if (srcCon != null && srcCon.size() > 0) {
					for (Iterator srcDeIt = srcCon.iterator(); srcDeIt.hasNext()
							&& usedFinished;) {
						IHdVoucherDetailVO detailVO = (IHdVoucherDetailVO) srcDeIt
								.next();
						BigDecimal qty = getQty(detailVO);
						if (null != qty) {
							if (qty.doubleValue() > (detailVO.getUsedQty() == null ? 0
									: detailVO.getUsedQty().doubleValue())) {
								usedFinished = false;
							}
						} else {
							usedFinished = false;
						}
					}
				}
			}
		}
		// Nothing changes outside an activity. Status 3 makes the mail valid again, status 1
		// closes it, and any other value does nothing.
		if (usedFinished && getActivity() != null) {
			if (oprStatusCon == 3) {
			((IWfBizDomain) getDomain("wfBizMail")).validWfBizMailStatus(
					srcVoucher.getOid(), getActivity().getName());
			}else if(oprStatusCon == 1){
				((IWfBizDomain) getDomain("wfBizMail")).closeWfBizMailStatus(
						srcVoucher.getOid(), getActivity().getName());
			}
		}
	}

	// 根据明细关联关系里，更新明细的已占用数量
	protected void updateSrcVoucherUsedQty(IHdVoucherVO srcVoucher,
			IHdVoucherVO targetVoucher, short oprStatusCon) throws BfpException {
		// Used quantities change on the upstream line objects in memory, and each matched line is
		// marked as an update (2). All upstream lines are then saved once, even when no target
		// line matched.
		if (targetVoucher.getLines() != null
				&& targetVoucher.getLines().size() > 0) {
			for (Iterator it = targetVoucher.getLines().keySet().iterator(); it
					.hasNext();) {
				String key = (String) it.next();
				Collection con = (Collection) targetVoucher.getLines().get(key);
				if (con != null && con.size() > 0) {
					for (Iterator iter = con.iterator(); iter.hasNext();) {
						IHdVoucherDetailVO targetDetailVO = (IHdVoucherDetailVO) iter
								.next();
						IHdVoucherDetailVO srcDetailVO = null;
						// 获取上游单据的明细VO
						srcDetailVO = getSrcHdVoucherDetail(srcVoucher,
								targetDetailVO, srcDetailVO);
						if (srcDetailVO != null) {
							// A missing used or target quantity counts as 0; the sums are done in
							// BigDecimal.
							BigDecimal srcUsedQty = srcDetailVO.getUsedQty() == null ? new BigDecimal(0)
									: srcDetailVO.getUsedQty();
							BigDecimal targetQty = getQty(targetDetailVO);
							if (targetQty == null)
								targetQty = new BigDecimal(0);
							// For example, with 6 used and a target of 4, an insert gives 10 and a
							// delete gives 2; an update from a former 4 to 7 gives 6 - 4 + 7 = 9.
							if (oprStatusCon == 1) {
								srcDetailVO.setUsedQty(srcUsedQty.add(targetQty));
							} else if (oprStatusCon == 3) {
								srcDetailVO.setUsedQty(srcUsedQty.subtract(targetQty));
							} else if (oprStatusCon == 2) {
								BigDecimal oriQty = (BigDecimal) ((targetDetailVO
										.getAddInfo("oriQty") == null) ? new BigDecimal(
										0)
										: targetDetailVO.getAddInfo("oriQty"));
								srcDetailVO.setUsedQty(srcUsedQty.subtract(oriQty).add(targetQty));
							}
							
							srcDetailVO
									.setOprStatus((short) 2);
						}
					}
				}
			}

		}

		// 更新上游明细单据
		saveLine(srcVoucher);
	}

	// 获取明细单据的数量属性值
	protected BigDecimal getQty(IHdVoucherDetailVO detailVO) throws BfpException {
		// A null detail gives 0, while a class with no quantity property gives null.
		// updateSrcVoucherUsedQty treats null as 0, and the mail check treats it as not used up.
		if (detailVO == null) {
			return new BigDecimal(0);
		} else {
			if (detailVO.getMClass() == null) {
				// The class is looked up by code only when missing and is then stored on the
				// detail, so later calls reuse it.
				MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
						._singleton().getBean("mClassDomain");

				detailVO.setMClass((MClass) mClassDomain
						.findAllByCode(getLoginNo(), detailVO.getMClassCode()));
			}
			MProperty property = getQtyProperty(detailVO.getMClass());
			if (property == null)
				return null;

			try {
				// The value is read by reflection through the property's code and must be a
				// BigDecimal; any read failure becomes a BfpException with the message only.
				return (BigDecimal) PropertyUtils.getProperty(detailVO,
						property.getCode());
			} catch (Exception e) {
				throw new BfpException(e.getMessage());
			}
		}
	}

	// 获取类中标记为数量的属性
	protected MProperty getQtyProperty(MClass mClass) {
		// The first property flagged as a quantity wins; a class with none, or with a null or
		// empty property list, gives null.
		if (mClass != null && mClass.getMPropertyList() != null
				&& mClass.getMPropertyList().size() > 0) {
			MProperty mProperty = null;
			for (Iterator it = mClass.getMPropertyList().iterator(); it
					.hasNext();) {
				MProperty property = (MProperty) it.next();
				if (property.isQty()) {
					mProperty = property;
					break;
				}
			}
			return mProperty;
		}

		return null;
	}

	// 获取目标单据的来源单据
	protected IVoucherVO getSrcVoucher(IVoucherVO targetVoucher)
			throws BfpException {
		// Only a single source is handled here; a comma in the source class oid or the source
		// voucher oid means several sources, and null is returned.
		if (targetVoucher.getSrcMClassOid() != null
				&& targetVoucher.getSrcVoucherOid() != null
				&& targetVoucher.getSrcMClassOid().indexOf(",") == -1
				&& targetVoucher.getSrcVoucherOid().indexOf(",") == -1) {
			// The source class is found by oid. Its code names the domain to search, the code plus
			// "VO" is the value object code, and the loaded voucher gets that class set on it.
			MClass srcMClass = (MClass) ((MClassDomain) BeanFactoryUtil
					._singleton().getBean("mClassDomain")).findAllByPrimaryKey(
					getLoginNo(), targetVoucher.getSrcMClassOid());

			IVoucherVO voucher = (IVoucherVO) ((IVoucherDomain) getDomain(srcMClass
					.getCode())).findByPrimaryKey(srcMClass.getCode() + "VO",
					targetVoucher.getSrcVoucherOid());
			voucher.setMClass(srcMClass);
			return voucher;
		}

		return null;
	}

	/**
	 * Depth-first search for the upstream line whose trimmed oid equals the target line's trimmed
	 * source line oid; a line that does not match has its own lines searched before its next
	 * sibling. srcDetail is carried through the recursion: once it is non-null every loop stops,
	 * and a non-null value passed in comes back unchanged. Any other value object type returns
	 * srcDetail as given.
	 */
	protected IHdVoucherDetailVO getSrcHdVoucherDetail(
			IBfpValueObject srcVoucher, IHdVoucherDetailVO targetDetailVO,
			IHdVoucherDetailVO srcDetail) throws BfpException {
		// 获取上游单据的明细VO，递归查找下级明细
		if (srcVoucher instanceof IHdVoucherVO
				|| srcVoucher instanceof IHdVoucherDetailVO) {
			Map lines = (srcVoucher instanceof IHdVoucherVO ? ((IHdVoucherVO) srcVoucher)
					.getLines()
					: ((IHdVoucherDetailVO) srcVoucher).getLines());

			if (srcVoucher != null && lines != null && lines.size() > 0
					&& srcDetail == null) {
				for (Iterator srcit = lines.keySet().iterator(); srcit
						.hasNext()
						&& srcDetail == null;) {
					String srckey = (String) srcit.next();
					Collection srcCon = (Collection) lines.get(srckey);
					if (srcCon != null && srcCon.size() > 0) {
						for (Iterator srcConIt = srcCon.iterator(); srcConIt
								.hasNext()
								&& srcDetail == null;) {
							IHdVoucherDetailVO srcdetailVO = (IHdVoucherDetailVO) srcConIt
									.next();
							// A target line with no source line oid never matches, so the whole
							// tree is searched and null is returned.
							if (targetDetailVO.getSrcVoucherLineOid() != null
									&& srcdetailVO.getOid() != null
									&& srcdetailVO.getOid().trim().equals(
											targetDetailVO
													.getSrcVoucherLineOid()
													.trim())) {
								srcDetail = srcdetailVO;
							}
							if (srcDetail == null) {
								srcDetail = getSrcHdVoucherDetail(srcdetailVO,
										targetDetailVO, srcDetail);
							}
						}
					}
				}
			}
		}
		return srcDetail;
	}
	
	/**
	 * 数量关联
	 * dest包含了一般信息,srcdataVOs存在一到多的信息
	 * 获取上游单据,通过上游单据参照得到的下游单据和页面传过来的单据应该是同一张单据
	 * 分别对应srcDataVO和destDataVO
	 * @param destDataVOs
	 * @param srcDataVOs
	 * @return
	 * @throws BfpException
	 */
    public Collection save(Collection destDataVOs,Collection srcDataVOs)
            throws BfpException {
    	// A null or empty target collection returns null, not an empty list.
    	if(destDataVOs == null || destDataVOs.size() == 0){
    		return null;
    	}
            // 保存数量
            RelationDomain relationDomain = getRelationDomain();
            destDataVOs = relationDomain.dealQuantity(destDataVOs);

    		// The relation is read from the first target only and used for all of them.
    		WfVoucherRelation wfVoucherRelation = (WfVoucherRelation)((IBfpValueObject)destDataVOs.iterator().next()).getAddInfo().get("wfVoucherRelation");
    		
            // Without a relation, the targets are saved unchecked, and closeQuantity is still
            // called with a null relation.
            Collection savedVOs = new ArrayList();
            if (wfVoucherRelation != null) {	
                relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
                //获取下游单据对应的关联关系
        		for(Iterator it=destDataVOs.iterator();it.hasNext();){
        			IBfpValueObject bfpValueObject = (IBfpValueObject)it.next();
        			Collection relationVOs = (Collection)bfpValueObject.getAddInfo().get("relationVOs");
        			// The relation records are taken before save and put back on the returned
        			// object, then inserted right after that target is saved.
        			bfpValueObject = save(bfpValueObject);
        			bfpValueObject.getAddInfo().put("relationVOs",relationVOs);
        			savedVOs.add(bfpValueObject);
           			if(relationVOs != null && relationVOs.size() != 0){
           				for(Iterator it1=relationVOs.iterator();it1.hasNext();){
           					RelationVO relationVO = (RelationVO)it1.next();
           					relationDomain.insert(relationVO);
           				}
           			}
        		}
            }else{
        		for(Iterator it=destDataVOs.iterator();it.hasNext();){
        			savedVOs.add(save((IBfpValueObject)it.next()));
        		}
            }
            // closeQuantity gets the targets as returned by dealQuantity, not the saved copies.
            relationDomain.closeQuantity(wfVoucherRelation,srcDataVOs,destDataVOs);
            
		return savedVOs;
    }

	public void afterPullData(IBfpValueObject valueObject) throws BfpException {
	}

	public void beforePullData(IBfpValueObject valueObject)
			throws BfpException {
	}


	/**
	 * Inserts and updates both target status 2, so saving a voucher that was at 3 runs
	 * checkRelation and unWriteValidate; a delete runs the remove hooks.
	 */
	public void writeBeforeSave(IBfpValueObject valueObject,short oldStatus) throws BfpException {
		switch (valueObject.getOprStatus()) {
		case 1:
			writeByStatus(valueObject, oldStatus, (short) 2);
			break;
		case 2:
			writeByStatus(valueObject, oldStatus, (short) 2);
			break;
		case 3:
			writeBeforeRemove(valueObject, oldStatus);
			break;
		default:
			break;
		}

	}

	/**
	 * Targets status 4 and then removes the voucher's business-mail information.
	 */
	public void writeBeforeRemove(IBfpValueObject valueObject,short oldStatus) throws BfpException {
		//写为删除状态
		writeByStatus(valueObject,oldStatus, (short) 4);
		//删除对应的业务邮件信息
		((IWfBizDomain) getDomain("WfBizMail")).removeWFBizMailInfo(valueObject);
	}

	/**
	 * Statuses of 0 or below are read as 1. From 1, 7 or 4, only moves to 2 or 3 run hooks. From
	 * 2, going back undoes the submit, staying at 2 redoes it, and going to 3 only adds
	 * validation. From 3, every listed move starts with checkRelation and unWriteValidate; pairs
	 * not listed, such as from 5, run nothing.
	 */
	public void writeByStatus(IBfpValueObject valueObject,short fromStatus,
			short toStatus) throws BfpException {
		fromStatus = (fromStatus <= 0) ? (short) 1
				: fromStatus;
		toStatus = (toStatus <= 0) ? (short) 1
				: toStatus;
		if (fromStatus == 1
				|| fromStatus == 7
				|| fromStatus == 4) {
			if (toStatus == 2) {
				// 写为已提交
				writeSubmit(valueObject);
			}
			if (toStatus == 3) {
				// 写为已提交
				writeSubmit(valueObject);
				// 写为审核状态

				writeValidate(valueObject);
			}
		} else if (fromStatus == 2) {

			if (toStatus == 1
					|| toStatus == 7
					|| toStatus == 4) {
				// 撤消提交
				unWriteSubmit(valueObject);
			}
			if (toStatus == 2) {
				// 撤消提交
				unWriteSubmit(valueObject);
				// 重新写为已提交
				writeSubmit(valueObject);
			}
			if (toStatus == 3) {
				// 写为审核状态
				writeValidate(valueObject);
			}
		} else if (fromStatus == 3) {
			if (toStatus == 1
					|| toStatus == 7
					|| toStatus == 4) {
				//检查关联关系
				checkRelation(valueObject);
				// 写为未审核
				unWriteValidate(valueObject);
				// 撤消提交
				unWriteSubmit(valueObject);
			}
			if (toStatus == 2) {
				// 检查关联关系
				checkRelation(valueObject);
				// 写为未审核
				unWriteValidate(valueObject);

			}
			if (toStatus == 3) {
				//检查关联关系
				checkRelation(valueObject);
				// 写为未审核
				unWriteValidate(valueObject);
				// 撤消提交
				unWriteSubmit(valueObject);
				// 重新写为已提交
				writeSubmit(valueObject);
				// 写为审核状态
				writeValidate(valueObject);
			}
		}
	}
	
	/**
	 * The upstream value object is taken first from the business mail, but only when a voucher
	 * relation is also present. It is reloaded by the mail's source oid if the mail has no data or
	 * the data lacks "allInfo", and last it comes from the voucher's own source class and source
	 * oid. It returns null when none of these applies or the source class oid is not found.
	 */
	public IBfpValueObject getRelationsVO(IVoucherVO vo) throws BfpException {
 	// 获取上游单据
 		IBfpValueObject srcVO = null;
 		WfVoucherRelation vr = (WfVoucherRelation) vo
 				.getAddInfo("wfVoucherRelation");
 		if (vr != null && vo.getAddInfo("bizMail") != null) {
 			// 业务邮件
 			WfBizMailVO mail = (WfBizMailVO) vo.getAddInfo("bizMail");
 			if (null != mail && null != mail.getBizData()) {
 				srcVO = mail.getBizData();
 			}
 			if ((srcVO == null || srcVO.getAddInfo("allInfo") == null)
 					&& mail.getSrcOid() != null) {
 				// 重新获取上游单据
 				String mClassCode = vr.getSrcClass().getCode();
 				srcVO = getBfpDao().findByPrimaryKey(
 						mClassCode + "VO",
 						mail.getSrcOid());
 				srcVO.setMClass(vr.getSrcClass());
 			}
 		}
 		if (srcVO == null && vo instanceof IVoucherVO) {
 			String mClassOid = vo.getSrcMClassOid();
 			String srcOid = vo.getSrcVoucherOid();
 			if (srcOid != null && mClassOid != null) {
 				MClassDomain mClassDomain = (MClassDomain) BeanFactoryUtil
 						._singleton().getBean("mClassDomain");
 				MClass mClass = (MClass) mClassDomain.findAllByPrimaryKey(
 						getLoginNo(), mClassOid);
 				if (mClass != null) {// 重新获取上游单据
 					String mClassCode = mClass.getCode();
 					srcVO = getBfpDao().findByPrimaryKey(
 							mClassCode + "VO",
 							srcOid);
 					srcVO.setMClass(mClass);
 				}
 			}
 		}
 		return srcVO;
 	}
}
