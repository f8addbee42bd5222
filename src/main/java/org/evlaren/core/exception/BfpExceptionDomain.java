/*
 * Looks up stored exception definitions by code prefix and returns a fresh BizException or
 * SysException. The choice depends on whether the found code starts with "B". The stored code,
 * name and remark are copied onto the new instance, and its message becomes the code and name.
 */
package org.evlaren.core.exception;

import java.util.Collection;

import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.persistence.IBfpDao;

public class BfpExceptionDomain extends BfpDomain {

	/**
	 * 该方法全部设为独立于公司模式
	 */
	@Override
	public IBfpDao getBfpDao() {
		IBfpDao bfpDao = super.getBfpDao();
		// The DAO's company flag is set to false on every call before it is returned.
		bfpDao.setHasCompany(false);
		return bfpDao;
	}

	/**
	 * 根据Code值查找一个异常
	 * 
	 * @param code 异常Code值,按前缀模糊匹配
	 * @return 异常
	 * @throws BfpException
	 */
	public BfpException findByCode(String code) throws BfpException {
		if (code == null)
			return null;
		
		// The code is trimmed and matched as a prefix, so "E01" queries "E01%". When several rows
		// match, only the first in iteration order is used.
		Collection c = getBfpDao().findLikeProperty("BfpException", "code", code.trim() + "%");
		if (c == null || c.size() == 0)
			return null;
		
		BfpException sourceBfpException = (BfpException) c.iterator().next();
		// Example: code "B001" with name "Bad input" gives the message "B001:Bad input" followed
		// by a tab.
		String s = sourceBfpException.getCode() + ":" + sourceBfpException.getName() + "\t";
		
		if (sourceBfpException.getCode().startsWith("B")){
			BizException bizException =  new BizException(s);
			bizException.setCode(sourceBfpException.getCode());
			bizException.setName(sourceBfpException.getName());
			bizException.setRemark(sourceBfpException.getRemark());
			if(sourceBfpException.getEnglishName() != null && sourceBfpException.getEnglishName().length() > 0) {
				// The first character of the English name is replaced by "% ", so "Xabc" becomes
				// "% abc".
				bizException.setEnglishName("% " + sourceBfpException.getEnglishName().substring(1, sourceBfpException.getEnglishName().length()));
			}
			return bizException;
		}
		else{
			SysException sysException = new SysException(s);
			sysException.setCode(sourceBfpException.getCode());
			sysException.setName(sourceBfpException.getName());
			sysException.setRemark(sourceBfpException.getRemark());
			sysException.setEnglishName(sourceBfpException.getEnglishName());
			
			return sysException;
		}
	}
}
