/*
 * Domain for the line records of the category data. Its one method runs the same save sequence as
 * the header domain: checks, system properties, the beforeSave hook, then insert, update or delete
 * chosen by oprStatus, the afterSave hook, INFO-level timing, and a return with oprStatus cleared.
 */
package org.evlaren.constructionreport.dg_constremanage.domain;

import org.apache.log4j.Logger;
import org.evlaren.constructionreport.dg_constremanage.vo.ConstReTypeLineVO;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * 类型说明：
 * <br>域对象资源,建设报建事项分类从表
 */
public class ConstReTypeLineDomain extends BfpDomain implements IConstReTypeLineDomain{
	
	/**
	 * Logs under the GeneralBasicDataDomain category rather than this class.
	 */
	private Logger logger = Logger.getLogger(GeneralBasicDataDomain.class);

	/**
	 * A null argument throws IllegalArgumentException before any check runs.
	 */
	public ConstReTypeLineVO constReTypeLineSave(ConstReTypeLineVO objects)
			throws BfpException {
        long startTime = System.currentTimeMillis();
        if (objects == null) {
            throw new IllegalArgumentException("the value objcet must not be null!");
        }
        //检查必填，长度及数据类型是否满足
        IBfpValueObject generalBasicDataVO = (IBfpValueObject) objects;
        checkProperty(generalBasicDataVO);
        checkClass(generalBasicDataVO);
        checkStatus(objects);
        
        //设置系统属性信息
        setSystemProperty(generalBasicDataVO);
        
        beforeSave(objects);
        
        // 1:新增 2:修改 3:删除
        switch (objects.getOprStatus()) {
        case 1:
            getBfpDao().insert(objects);
            break;
        case 2:
            getBfpDao().update(objects);
            break;
        case 3:
            getBfpDao().delete(objects);
            break;
        // Unknown oprStatus values write nothing, but both hooks still run.
        default:
            break;
        }
        
        afterSave(objects);
        
        if(logger.isInfoEnabled()){
            long endTime = System.currentTimeMillis();
            logger.info(new StringBuilder().append("Param(BfpValueObject=").append(objects.toString()).append(") started at ").append(
                    startTime).append(" ended at ").append(endTime).append(" total process ").append(endTime - startTime).append(
                    "ms.").toString());
        }
        //返回前先清除oprStatus
        return (ConstReTypeLineVO)clearOprStatus(generalBasicDataVO);
	}

}
