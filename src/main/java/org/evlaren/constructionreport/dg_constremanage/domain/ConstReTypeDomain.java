/*
 * Basic-data domain for the category records. save validates a record, fills in system properties,
 * runs the beforeSave hook, then inserts, updates or deletes according to oprStatus, runs
 * afterSave, logs the elapsed time and returns the record with oprStatus cleared. unCancel moves a
 * voucher from status 7 back to status 3. A private helper removes workflow mail rows tied to a
 * voucher.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReTypeVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.workflow.vo.WfBizMailVO;

/**
 * 类型说明：
 * <br>域对象资源,建设报建事项分类
 */
public class ConstReTypeDomain extends HdBasicDataDomain implements IConstReTypeDomain{

    /**
     * The logger is registered under GeneralBasicDataDomain, so its output appears under that
     * category and not under this class.
     */
    private Logger logger = Logger.getLogger(GeneralBasicDataDomain.class);
    
    public ConstReTypeVO save(ConstReTypeVO object) throws BfpException{
        long startTime = System.currentTimeMillis();
        if (object == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
        //检查必填，长度及数据类型是否满足
        IBfpValueObject constReTypeVO = (IBfpValueObject) object;
        // Property, class and status checks all run before any system property is set or any write
        // is made, so a failing check leaves the database untouched.
        checkProperty(constReTypeVO);
        checkClass(constReTypeVO);
        checkStatus(object);
        
        //设置系统属性信息
        setSystemProperty(constReTypeVO);
        
        beforeSave(object);
        
        // 1:新增 2:修改 3:删除
        switch (object.getOprStatus()) {
        case 1:
            getBfpDao().insert(object);
            break;
        case 2:
            getBfpDao().update(object);
            break;
        case 3:
            getBfpDao().delete(object);
            break;
        default:
            break;
        }
        
        afterSave(object);
        
        // Timing is computed and logged only at INFO level or finer; the message includes the
        // record's toString and the elapsed milliseconds.
        if(logger.isInfoEnabled()){
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder().append("Param(BfpValueObject=").append(object.toString()).append(") started at ").append(
                    startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append(
                    "ms.").toString());
        }
        //返回前先清除oprStatus
        return (ConstReTypeVO)clearOprStatus(constReTypeVO);
    }
    

    /**
     * 操作记录前状态必须是'作废'状态(7)，否则不能进行'反作废'操作;反作废后状态设回3。
     */
    public IVoucherVO  unCancel(IVoucherVO voucherVO) throws BfpException {
        long startTime = System.currentTimeMillis();
        if (voucherVO == null) {
            throw new IllegalArgumentException("the voucher value objcet must not be null!");
        }
        // Any status other than 7 is refused with a BfpException before the status check or any
        // update runs.
        if(voucherVO.getStatus() != 7)
            throw new BfpException("操作记录不是\\'作废\\'状态，不能进行\\'反作废\\'操作！");

        checkStatus(voucherVO);
        
        // The stored status is updated first and the in-memory voucher second, so the returned
        // voucher matches the database at status 3.
        updateStatus(voucherVO , (short) 3);
        
        //设定单据的状态
        voucherVO.setStatus((short) 3);
  
        if(logger.isInfoEnabled()){
           long endTime = System.currentTimeMillis();
           logger.info(new StringBuilder().append("Param(VoucherVO=").append(voucherVO.toString()).append(") started at ").append(
                   startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append(
                   "ms.").toString());
       }
        return voucherVO;
    }
    
    private void dealUndoMail(IVoucherVO voucherVO) throws SysException{
	    // Looks up the WfBizMailVO rows whose status is 1 and whose SRCOID equals the voucher's
	    // oid.
	    List list = getBfpDao().findByProperties(new WfBizMailVO().getMClassValueObjectCode(),
	    		new String[]{"status", WfBizMailVO.SRCOID},
	    		new Object[]{
	    			Short.valueOf((short) 1), voucherVO.getOid()
	    		}, null,null,null);
	    // Deletes the matches one at a time; a null or empty result deletes nothing.
	    for(int i=0; list!=null && i<list.size(); i++)
	        getBfpDao().delete(list.get(i));
    }
    
    
    
}
