/*
 * Declares resume operations on top of the attachment voucher domain. These are saving a
 * collection of voucher lines with an isNew flag, checking a vourchId and returning a boolean, and
 * two talent-pool queries, one taking a Map condition and one taking a String condition.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 人才简历
 * 
 */
public interface IPeopleResumeDomain extends IVoucherWithAttachmentDomain {
	public void save(Collection voucherLinesList, boolean isNew) throws BfpException;
	
	public boolean findVourchId(String vourchId) throws BfpException;
	
	/**
	 *  人才库查询方法
	 * 
	 * @Param condition--查询条件
	 * @Return List--查询结果
	 */
	public List findResumeByMap(Map condition) throws BfpException;
	
	/**
	 * 人才库查询方法
	 * @Param condition --查询条件
	 * @Return List--查询结果
	 */
	public List findResumeByMap(String condition) throws BfpException;
}
