/*
 * Fetches the current user's portal memos through HQL, either all of them or the one for a given
 * day. Each query binds the logged-in user's oid, so no user sees another's memos.
 */
package org.evlaren.officesystem.pakpphdtb.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.officesystem.pakpphdtb.vo.PortalMemoVO;

/**
 * 门户便签处理类
 *
 * 
 */
public class PortalMemoDomain extends GeneralDataDomain implements IPortalMemoDomain {

	@Override
	public List<PortalMemoVO> findPortalMemoByCreator() throws BfpException {
		String hql = "from PortalMemoVO where creator.oid=?";
		return (List<PortalMemoVO>)getBfpDao().findByHQL(hql,new Object[]{this.getUser().getOid()});
	}

	@Override
	public PortalMemoVO findPortalMemoByCreateTime(String createTime) throws BfpException {
		// SQL Server convert style 120 cut to char(10) renders memoDate as yyyy-MM-dd, so
		// createTime must use that same form to match.
		String hql = "from PortalMemoVO where convert(char(10),memoDate,120)=? and creator.oid=?";
		List<PortalMemoVO> list = (List<PortalMemoVO>)getBfpDao().findByHQL(hql,new Object[]{createTime,this.getUser().getOid()});
		// When several memos share a day, only the first returned is used; no match gives null.
		if(list!=null&&!list.isEmpty())
			return list.get(0);
		return null;
	}

}
