/*
 * Handles forum topics through the generic header domain, adding deletion of a topic's replies and
 * access to the reply domain.
 */
package org.evlaren.officesystem.exchange.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.vo.IBfpValueObject;

/**
 * <p>描述: 论坛主题领域模型类</p>
 */
public class BbsTopicDomain extends GeneralHdDomain implements IBbsTopicDomain {
	/**
	 * <p>标题: remove </p>
	 * <p>描述: 删除论坛主题，不仅仅删除论坛正文，还要删除与之相关的子内容（即回复）</p>
	 */
	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		//删除子回复信息
		String hql="delete from BbsPostingVO p where p.topic.oid=?";
		// Replies that reference this topic's oid are deleted first, and only then does
		// super.remove delete the topic itself.
		getBfpDao().executeByHQL(hql, new Object[]{valueObject.getOid()});
		super.remove(valueObject);
	}
    
	@Override
	public IBfpValueObject tempSave(IBfpValueObject valueObject) throws BfpException{
		return super.tempSave(valueObject);
	}
	public BbsPostingDomain getBbsPostingDomain() throws BfpException{
		BbsPostingDomain domain=(BbsPostingDomain)this.getDomain("BbsPosting");
		
		
		// The reply domain is initialised with this domain's login number before it is handed
		// back, so both work under the same login.
		domain.initial(this.getLoginNo());
		return domain;
		
	}
	
	/**
	 * Runs the given HQL with its positional values through the DAO and returns nothing.
	 */
	public void update(String mClassCode,String hql,Object[] values) throws BfpException{
		getBfpDao().executeByHQL(hql, values);
	}
}
