/*
 * Adds voucher handling to the contact-letter domain it extends. Lifecycle calls such as validate,
 * cancel and close go to a voucher domain, and line calls go to an hd domain; each of the two is
 * fetched from the bean factory on first use unless a setter supplied it. afterSave and
 * afterRemove both run processSrcVoucher. For header-detail vouchers whose source is 3, it loads
 * the source voucher, changes the used quantity on the matching source lines according to the
 * operation status, and may close or revalidate that source's workflow mail. The two-collection
 * save passes data through a relation domain to handle quantities, then saves each item and writes
 * its relation records.
 */
package org.evlaren.officesystem.utils;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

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
import org.evlaren.core.domain.IHdDomain;
import org.evlaren.core.domain.IVoucherDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.template.vo.IHdVoucherDetailVO;
import org.evlaren.core.template.vo.IHdVoucherVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain;
import org.evlaren.system.organization.domain.IDepartmentDomain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.domain.IPermissionDomain;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.workflow.core.RelationVO;
import org.evlaren.workflow.core.WfVoucherRelation;
import org.evlaren.workflow.domain.IWfBizDomain;
import org.evlaren.workflow.engine.RelationDomain;

/**
 * The domain for header-detail vouchers. Most of its public calls are forwarded to the voucher
 * domain or the hd domain, so both must be reachable through the bean factory or set by hand.
 */
public class OAVoucherDomain extends ContactLetterDomain implements IPVoucherWithAttachmentDomain {

    
    protected IPermissionDomain getPermissionDomain() throws BfpException {
        return (IPermissionDomain) getDomain("permission");
    }
    
    protected IPermissionAuthorizeDomain getPermissionAuthorizeDomain() throws BfpException {
        return (IPermissionAuthorizeDomain) getDomain(new PermissionAuthorizeVO().getMClassCode());
    }
    
    /**
     * Casts each element to IVoucherVO and validates it in array order. Only the last element's
     * result is returned. A null or empty array returns null, and an exception on one element
     * stops the loop there.
     */
    public IVoucherVO validate(Object[] vouchers) throws BfpException {
        if (vouchers != null && vouchers.length > 0) {
            IVoucherVO vo = null;
            for (int i = 0; i < vouchers.length; i++) {
                vo = validate((IVoucherVO)vouchers[i]);
            }
            return vo;
        }else {
            return null;
        }
    }

    /**
     * Works like validate(Object[]): it unvalidates each element in order, returns the last
     * result, and returns null for a null or empty array.
     */
    public IVoucherVO unValidate(Object[] vouchers) throws BfpException {
        if (vouchers != null && vouchers.length > 0) {
            IVoucherVO vo = null;
            for (int i = 0; i < vouchers.length; i++) {
                vo = unValidate((IVoucherVO)vouchers[i]);
            }
            return vo;
        }else {
            return null;
        }
    }
    
    /**
     * 
     * @param deptVO 部门值对象
     * @return 返回部门的处级部门值对象，有可能是它本身，有可能是它父级或者是用父级找平级部门
     */
    public List getTwoLevelDept(DepartmentVO deptVO) throws BfpException {
        if (deptVO == null) return null;
        List rs = null;
        
        String mClassCode = new DepartmentVO().getMClassCode();
        IDepartmentDomain deptDomain = (IDepartmentDomain)getDomain(mClassCode);
        // The parent is looked up by the department's struId, with the class code plus "VO" as the
        // value object code.
        OrgUnitVO parentVO =(OrgUnitVO)deptDomain.findParent(mClassCode + "VO", deptVO.getStruId());
        
        // With no parent, or a parent of type 1, the result is the department alone in a
        // one-element list. A parent of type 2 gives the departments on the same layer. Any other
        // parent type leaves rs null, so the caller gets null.
        if (parentVO == null || parentVO.getType() == 1) {
            //top
            rs = new ArrayList();
            rs.add(deptVO);
        }else if(parentVO.getType() == 2) {
            //middle
            rs = deptDomain.findSameLayer(mClassCode + "VO", deptVO.getStruId());
        }

        return rs;
    }
    
    @Override
    public void remove(IBfpValueObject valueObject) throws BfpException {
        super.remove(valueObject);
    }
    
    /**
     * The logger takes HdVoucherDomain's class as its category, so this class logs under that
     * name.
     */
    private Logger logger = Logger
            .getLogger(HdVoucherDomain.class);
    
    private IVoucherDomain voucherDomain;
    
    private IHdDomain hdDomain;
    

    /**
     * The "hdDomain" bean is fetched on the first call and cached in the field. After that the
     * cached value is returned until setHdDomain replaces it.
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
    
    
    /**
     * The "voucherDomain" bean is fetched on the first call and cached in the field, unless
     * setVoucherDomain already stored one.
     */
    public IVoucherDomain getVoucherDomain() {
        if (voucherDomain == null) {
            voucherDomain = (IVoucherDomain) BeanFactoryUtil._singleton().getBean(
            "voucherDomain");
        }
        return voucherDomain;
    }
    
    
    public void setVoucherDomain(IVoucherDomain voucherDomain) {
        this.voucherDomain = voucherDomain;
    }
    
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException{
        return this.getVoucherDomain().cancel(voucherVO);
    }

    public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException{
        return this.getVoucherDomain().unCancel(voucherVO);
    }

    public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException{
        return this.getVoucherDomain().unValidate(voucherVO);
    }

    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException{
        return this.getVoucherDomain().validate(voucherVO);
    }

    public void saveLine(IHdVO hdVO) throws BfpException{
        this.getHdDomain().saveLine(hdVO);
    }

    public void insertLine(IHdVO hdVO) throws BfpException{
        this.getHdDomain().insertLine(hdVO);
    }

    public List findByVoucherDate(String mClassCode, Date voucherDate) throws BfpException{
        return this.getVoucherDomain().findByVoucherDate(mClassCode, voucherDate);
    }

    public IVoucherVO findByVoucherId(String mClassCode, String voucherId) throws BfpException{
        return this.getVoucherDomain().findByVoucherId(mClassCode, voucherId);
    }

    public List findLikeVoucherId(String mClassCode, String voucherId) throws BfpException{
        return this.getVoucherDomain().findLikeVoucherId(mClassCode, voucherId);
    }

    public IVoucherVO close(IVoucherVO voucherVO) throws BfpException {

        return this.getVoucherDomain().close(voucherVO);
    }

    public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException{
       
        return this.getVoucherDomain().unClose(voucherVO);
    }

    public void setHdProperty(IHdVO hdVO) throws BfpException{
        
        this.getHdDomain().setHdProperty(hdVO);
    }

    public List findDetailByPrimaryKey(String mClassCode, String oid) throws BfpException{
        
        return this.getHdDomain().findDetailByPrimaryKey(mClassCode, oid);
    }

    public List findHeaderByPrimaryKey(String mClassCode, String oid) throws BfpException{
       
        return this.getHdDomain().findHeaderByPrimaryKey(mClassCode, oid);
    }

    @Override
    public void setVoucherProperty(IVoucherVO voucherVO) throws BfpException {  
        this.getVoucherDomain().setVoucherProperty(voucherVO);
    }

    public String genVoucherID(IVoucherVO voucherVO) throws BfpException{ 
        return this.getVoucherDomain().genVoucherID(voucherVO);
    }
    
    /**
     * Passes the login number to both delegate domains, which are fetched here if not yet set. The
     * voucher and line calls then run under the same login as this domain.
     */
    @Override
    public void initial(String loginNo) {
        super.initial(loginNo);
        this.getVoucherDomain().setLoginNo(loginNo);
        this.getHdDomain().setLoginNo(loginNo);
    }
    
    @Override
    public IBfpValueObject tempSave(IBfpValueObject valueObject)
            throws BfpException {
        
        return super.tempSave(valueObject);
    }

    @Override
    public IBfpValueObject save(IBfpValueObject valueObject)
            throws BfpException {
        return super.save(valueObject);
    }

    /**
     * A null list throws IllegalArgumentException, and an empty list returns an empty list. Each
     * element is saved through save(IBfpValueObject), and the results are collected in input
     * order. At info level, the whole batch time is logged once at the end.
     */
    public List save(List valueObjects) throws BfpException {

        long startTime = System.currentTimeMillis();

        if (valueObjects == null) {
            throw new IllegalArgumentException(
                    "the value objcet set must not be null!");
        }
        List result = new ArrayList();
        IBfpValueObject bfpValueObject = null;
        for (Iterator it = valueObjects.iterator(); it.hasNext();) {
            bfpValueObject = (IBfpValueObject) it.next();
            result.add(this.save(bfpValueObject));
        }
        
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(("Param(BfpValueObjects=" + valueObjects.toString())
                    + ") started at " + startTime + " ended at " + endTime
                    + " total process " + (endTime - startTime) + "ms.");
        }        

        return result;
    }

    /**
     * Unlike save(List), this rejects both a null list and an empty one with
     * IllegalArgumentException. Each element goes through remove(IBfpValueObject), and the batch
     * time is logged at info level.
     */
    public void remove(List valueObjects) throws BfpException {

        long startTime = System.currentTimeMillis();

        if (valueObjects == null || valueObjects.isEmpty()) {
            throw new IllegalArgumentException(
                    "the hdBasicData value objcet must not be null!");
        }

        IBfpValueObject bfpValueObject = null;
        for (Iterator it = valueObjects.iterator(); it.hasNext();) {
            bfpValueObject = (IBfpValueObject) it.next();
            this.remove(bfpValueObject);
        }

        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(("Param(BfpValueObjects=" + valueObjects.toString())
                    + ") started at " + startTime + " ended at " + endTime
                    + " total process " + (endTime - startTime) + "ms.");
        }
    }

    public List initialData() throws BfpException {
        return null;
    }

    @Override
    public void checkProperty(IBfpValueObject valueObject)
            throws BfpException {
        this.getVoucherDomain().checkProperty(valueObject);
    }

    /**
     * The result is whatever findByPrimaryKey returns for the argument's value object code and
     * oid. The argument itself is not passed on to any write, and only the lookup is timed and
     * logged.
     */
    public IBfpValueObject update(IBfpValueObject valueObject)
            throws BfpException {

        long startTime = System.currentTimeMillis();
        
        IBfpValueObject bfpValueObject =  this.findByPrimaryKey(valueObject
                        .getMClassValueObjectCode(), valueObject.getOid());
        
        if (logger.isInfoEnabled()) {
            long endTime = System.currentTimeMillis();
            logger.info(("Param(BfpValueObject=" + valueObject.toString())
                    + ") started at " + startTime + " ended at " + endTime
                    + " total process " + (endTime - startTime) + "ms.");
        }

        return bfpValueObject;
    }

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        super.beforeSave(voucherVO);
    }

    /**
     * Runs source-voucher processing with the saved object. processSrcVoucher casts it to
     * IVoucherVO, so the object must be a voucher.
     */
    protected void afterSave(IBfpValueObject valueObject) throws BfpException {
        processSrcVoucher(valueObject);
    }
    
    private void processSrcVoucher(IBfpValueObject valueObject) throws BfpException{
        IVoucherVO tVoucher = (IVoucherVO)valueObject;
        // The status is stored in addInfo as a Short under "oprStatus" before any check, so every
        // voucher that reaches here carries it, including non-header-detail ones.
        tVoucher.setAddInfo("oprStatus", new Short(tVoucher.getOprStatus()));
        
        // Only header-detail vouchers whose source is 3 have a source voucher to update. A source
        // that is missing or is not header-detail is ignored.
        if (tVoucher instanceof IHdVoucherVO &&
                tVoucher.getVocherSource() == 3) {
            
            IVoucherVO sVoucher = getSrcVoucher(tVoucher);
            if (sVoucher != null && sVoucher instanceof IHdVoucherVO) {
                IHdVoucherVO srcVoucher = (IHdVoucherVO)sVoucher;
                IHdVoucherVO targetVoucher = (IHdVoucherVO)tVoucher;
                
                // For status 3 the completion check runs before the subtraction, so it sees the
                // source's old totals and can revalidate the workflow mail. For status 1 the
                // addition comes first, so the close check sees the new totals.
                if (tVoucher.getOprStatus() == 3) {
                    //源单使用数量减去删除单据的数量
                    validateOrCancelWorkFlowMail(srcVoucher, tVoucher.getOprStatus());
                    updateSrcVoucherUsedQty(srcVoucher, targetVoucher, tVoucher.getOprStatus());
                }else if (tVoucher.getOprStatus() == 1) {
                    //源单使用数量加上单据使用数量
                    updateSrcVoucherUsedQty(srcVoucher, targetVoucher, tVoucher.getOprStatus());
                    validateOrCancelWorkFlowMail(srcVoucher, tVoucher.getOprStatus());
                }else if (tVoucher.getOprStatus() == 2) {
                    //源单使用数量先减去原先被改的数量，再添上现有数量
                    validateOrCancelWorkFlowMail(srcVoucher, (short) 3);
                    updateSrcVoucherUsedQty(srcVoucher, targetVoucher, tVoucher.getOprStatus());
                    validateOrCancelWorkFlowMail(srcVoucher, (short) 1);
                }
            }
        }
    }
    
    protected void afterRemove(IVoucherVO tVoucher)
        throws BfpException {
        processSrcVoucher(tVoucher);
    }
    
    /**
     * The source counts as finished when every detail line in every group has qty ≤ usedQty, with
     * a null usedQty taken as 0. For example, qty 5 with used 5 is finished, but qty 5 with used 4
     * is not. The loops stop at the first unfinished line. A voucher with no lines counts as
     * finished. Status 3 then revalidates the workflow mail and status 1 closes it, both keyed by
     * the source oid and the current activity name. Other statuses do nothing.
     */
    protected void validateOrCancelWorkFlowMail(IHdVoucherVO srcVoucher, short oprStatusCon) throws BfpException{
        //工作流关闭,单据已经全部请求完毕
        boolean usedFinished = true;
        if (srcVoucher != null && srcVoucher.getLines() != null && srcVoucher.getLines().size() > 0) {
            for (Iterator it = srcVoucher.getLines().keySet().iterator();it.hasNext() && usedFinished;) {
                String key = (String) it.next();
                
                Collection srcCon = (Collection)srcVoucher.getLines().get(key);
                if (srcCon != null && srcCon.size() > 0) {
                    for (Iterator srcDeIt = srcCon.iterator();srcDeIt.hasNext() && usedFinished;) {
                        IHdVoucherDetailVO detailVO = (IHdVoucherDetailVO)srcDeIt.next();
                        
                        BigDecimal qty = getQty(detailVO);
                        if (qty != null) {
                            // The comparison is done on double values, not on BigDecimal.
                            if (qty.doubleValue() > (detailVO.getUsedQty() == null? 0:detailVO.getUsedQty().doubleValue())) {
                                usedFinished = false;
                            }
                        }else {
                            //找不到数量属性时,认为数量恒不足够
                            usedFinished = false;
                        }
                    }
                }
            }
        }
        if (usedFinished) {
            if (oprStatusCon == 3) {
                ((IWfBizDomain)this.getDomain("wfBizMail"))
                    .validWfBizMailStatus(srcVoucher.getOid(), this.getActivity().getName());
            }else if (oprStatusCon == 1) {
                ((IWfBizDomain)this.getDomain("wfBizMail"))
                    .closeWfBizMailStatus(srcVoucher.getOid(), this.getActivity().getName());
            }
        }
    }
    
    
    /**
     * Worked example: source used 4, target line 3. Status 1 gives 7, status 3 gives 1. Status 2
     * with "oriQty" 2 gives 4 - 2 + 3 = 5, and a missing "oriQty" counts as 0. A null source used
     * quantity counts as 0, as does a missing target quantity. The sums are done in BigDecimal. Target
     * lines with no matching source line are skipped.
     */
    protected void updateSrcVoucherUsedQty(IHdVoucherVO srcVoucher, IHdVoucherVO targetVoucher, short oprStatusCon) 
        throws BfpException {
        if (targetVoucher.getLines() != null && targetVoucher.getLines().size() > 0) {
            for (Iterator it = targetVoucher.getLines().keySet().iterator();it.hasNext();) {
               String key = (String) it.next();
               Collection con = (Collection)targetVoucher.getLines().get(key);
               if (con != null && con.size() > 0) {
                   for (Iterator iter = con.iterator(); iter.hasNext();) {
                       IHdVoucherDetailVO targetDetailVO = (IHdVoucherDetailVO)iter.next();
                       IHdVoucherDetailVO srcDetailVO = null;
                       // The search starts from null, so each target line is matched afresh
                       // against the whole source tree.
                       srcDetailVO = getSrcHdVoucherDetail(srcVoucher, targetDetailVO, srcDetailVO);
                       
                       // Target lines with no matching source line are left out of the quantity
                       // change and of the status mark.
                       if (srcDetailVO == null) continue;
                       BigDecimal srcUsedQty = srcDetailVO.getUsedQty() == null ? new BigDecimal(0) : srcDetailVO.getUsedQty();
                       BigDecimal targetQty = getQty(targetDetailVO);
                       if (targetQty == null) targetQty = new BigDecimal(0);
                       
                       if (oprStatusCon == 1) {
                           //请求使用量 = 源单原使用量 + 目标单单据使用量
                           srcDetailVO.setUsedQty(srcUsedQty.add(targetQty));
                       }else if (oprStatusCon == 3) {
                           //请求使用量 = 源单原使用量 - 目标单单据使用量
                           srcDetailVO.setUsedQty(srcUsedQty.subtract(targetQty));
                       }else if (oprStatusCon == 2) {
                           BigDecimal oriQty = targetDetailVO.getAddInfo("oriQty") == null ? new BigDecimal(0):(BigDecimal)targetDetailVO.getAddInfo("oriQty");
                           
                           //请求使用量 = 源单原使用量 - 目标单单据修改前使用量 +　目标单单据修改后使用量
                           srcDetailVO.setUsedQty(
                                srcUsedQty.subtract(oriQty).add(targetQty));
                       }
                       // Each matched source line is marked with operation status 2 before the
                       // save.
                       srcDetailVO.setOprStatus((short) 2);
                   }
               }
            }
        }
        // The source voucher's lines are saved once after all target lines are handled, even if no
        // line matched.
        saveLine(srcVoucher);
    }
    
    //当源单表体上的数量时，可用此函数取数量
    protected BigDecimal getQty(IHdVoucherDetailVO detailVO) throws BfpException {
        // A null detail gives zero, while a detail whose class has no quantity property gives
        // null. Callers treat that null differently: the completion check counts it as not
        // finished, and the used-quantity update counts it as zero.
        if (detailVO == null) return new BigDecimal(0); 
        // The metadata class is loaded by the detail's class code and stored on the detail, so
        // later calls reuse it.
        if (detailVO.getMClass() == null) {
            detailVO.setMClass(
                    (MClass)(Object)((MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain")).findAllByCode(
                            getLoginNo(), detailVO.getMClassCode()));
        }
        
        MProperty property = getQtyProperty(detailVO.getMClass());
        if (property == null) {
            return null;
        }

        try {
            // The value is read through PropertyUtils by the property's code and cast to
            // BigDecimal. Any failure, including a wrong type, is rethrown as a BfpException that
            // carries only the message.
            return (BigDecimal)PropertyUtils.getProperty(detailVO, property.getCode());
        } catch (Exception e) {
            throw new BfpException(e.getMessage());
        }
    }
    
    /**
     * Returns the first property in list order whose isQty flag is set. It returns null when the
     * class or its property list is null or empty, or when no property is flagged.
     */
    protected MProperty getQtyProperty(MClass mClass) {
        if (mClass == null || mClass.getMPropertyList() == null || mClass.getMPropertyList().size() <= 0) {
            return null;
        }
        
        MProperty mProperty = null;
        for (Iterator it = mClass.getMPropertyList().iterator();it.hasNext();) {
            MProperty property = (MProperty)it.next();
            if (property.isQty()) {
                mProperty = property;
                break;
            }
        }
        return mProperty;
    }
    
    
    /* 返回当前单据源单*/
    protected IVoucherVO getSrcVoucher(IVoucherVO targetVoucher) throws BfpException {
        // A source class oid containing a comma, or a null class or voucher oid, means there is no
        // single source, and the method returns null.
        if (targetVoucher.getSrcMClassOid() != null && targetVoucher.getSrcVoucherOid() != null && targetVoucher.getSrcMClassOid().indexOf(",") == -1) {
            // The source's metadata class is loaded by primary key. Its code then chooses the
            // domain, and the code plus "VO" is the value object code for loading the source
            // voucher by its oid.
            MClass srcMClass = (MClass)(Object)((MClassDomain)BeanFactoryUtil._singleton().getBean("mClassDomain")).findAllByPrimaryKey(getLoginNo(), 
                    targetVoucher.getSrcMClassOid());

            IVoucherVO voucher = (IVoucherVO)((IVoucherDomain)getDomain(srcMClass.getCode())).findByPrimaryKey(
                     srcMClass.getCode() + "VO", targetVoucher.getSrcVoucherOid());
            // The loaded metadata class is attached to the returned voucher.
            voucher.setMClass(srcMClass);
            return voucher;
        }else {
            return null;
        }
    }
    
    /* 找到源单对应的明细表体行信息*/
    protected IHdVoucherDetailVO getSrcHdVoucherDetail(IBfpValueObject srcVoucher, IHdVoucherDetailVO targetDetailVO, IHdVoucherDetailVO srcDetail) throws BfpException{
        // A depth-first search through nested lines. Both a header voucher and a detail line can
        // hold a lines map, so the recursion also goes into each detail's own sub-lines. A line
        // matches when its trimmed oid equals the target's trimmed srcVoucherLineOid, and the
        // first match ends every loop. A non-null srcDetail on entry is returned unchanged.
        if (srcVoucher instanceof IHdVoucherVO ||
            srcVoucher instanceof IHdVoucherDetailVO) {
            Map lines = srcVoucher instanceof IHdVoucherVO ? ((IHdVoucherVO)srcVoucher).getLines() :
                ((IHdVoucherDetailVO)srcVoucher).getLines();
            if (srcVoucher != null && lines != null && lines.size() > 0) {
                if (srcDetail == null) {
                    for (Iterator srcit = lines.keySet().iterator();srcit.hasNext() && srcDetail == null;) {
                        String srckey = (String) srcit.next();
                        Collection srcCon = (Collection)lines.get(srckey);
                        if (srcCon != null && srcCon.size() > 0) {
                            for (Iterator srcConIt = srcCon.iterator();srcConIt.hasNext() && srcDetail == null;) {
                                IHdVoucherDetailVO srcdetailVO = (IHdVoucherDetailVO)srcConIt.next();
                                if (targetDetailVO.getSrcVoucherLineOid() != null && srcdetailVO.getOid() != null &&
                                    srcdetailVO.getOid().trim().equals(targetDetailVO.getSrcVoucherLineOid().trim())) {
                                    srcDetail = srcdetailVO;
                                }
                                
                                //在下级明细中继续查找
                                if (srcDetail == null) {
                                    // A detail that did not match is searched for a match among
                                    // its own sub-lines.
                                    srcDetail = getSrcHdVoucherDetail(srcdetailVO, targetDetailVO, srcDetail);
                                }
                            }
                        }
                    }
                }
            }
        }
        return srcDetail;
    }

    /**
     * A null or empty destination collection returns null, and the relation domain is never
     * called.
     */
    public Collection save(Collection destDataVOs, Collection srcDataVOs) throws BfpException {
        if(destDataVOs == null||destDataVOs.size()==0) {
            return null;
        }
        //1.保存之前先处理关联数量 保存之后再回写关联关系
        RelationDomain relationDomain = getRelationDomain();
        // dealQuantity returns the collection that is saved from here on, replacing the one passed
        // in.
        destDataVOs = relationDomain.dealQuantity(destDataVOs);
        
        //取工作流单对应的关系值
        IBfpValueObject bValueObject = (IBfpValueObject)destDataVOs.iterator().next();
        // The relation is read only from the first item's addInfo, under "wfVoucherRelation", and
        // it is used for the whole collection.
        WfVoucherRelation wfVoucherRelation = (WfVoucherRelation)bValueObject.getAddInfo().get("wfVoucherRelation");
        Collection savedVOs = new ArrayList();
        if(wfVoucherRelation != null){
            //2.判断关联数量
            relationDomain.judgeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
            
            for(Iterator it = destDataVOs.iterator(); it.hasNext();){
                IBfpValueObject bfpValueObject = (IBfpValueObject)it.next();
                
                // The relation list is taken before the save and put back on the returned object,
                // so the saved item still carries it.
                Collection relationVOs = (Collection)bfpValueObject.getAddInfo().get("relationVOs");
                bfpValueObject = this.save(bfpValueObject);
                bfpValueObject.getAddInfo().put("relationVOs", relationVOs);
                savedVOs.add(bfpValueObject);
                
                //3.回写关联关系
                if(relationVOs == null || relationVOs.size() == 0){
                    continue;
                }
                
                for(Iterator it1 = relationVOs.iterator(); it1.hasNext();){
                    RelationVO relationVO = (RelationVO)it1.next();
                    
                    // Each relation record is inserted right after its own item is saved.
                    relationDomain.insert(relationVO);
                }
            }
        }else{
            // Without a workflow relation, the items are only saved and no relation records are
            // written.
            for(Iterator it = destDataVOs.iterator(); it.hasNext();){
                savedVOs.add(this.save((IBfpValueObject)it.next()));
            }
        }
        
        //[保存工作流时,结案]
        relationDomain.closeQuantity(wfVoucherRelation, srcDataVOs, destDataVOs);
        
        return savedVOs;
    }

}
