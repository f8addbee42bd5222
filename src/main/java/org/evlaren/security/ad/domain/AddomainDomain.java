/*
 * Saves an AD domain record after checking that its IP (kept in remark) is present. On an update
 * it first reads the stored code so that it can report a renamed domain in the saved object's
 * addInfo under oldDomain.
 */
package org.evlaren.security.ad.domain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.security.ad.vo.AddomainVO;

public class AddomainDomain extends GeneralBasicDataDomain implements IAddomainDomain {

	@Override
	public  IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		//旧的ad域名
		String oldDomain = null;
		AddomainVO vo =(AddomainVO) valueObject;
		if(StringUtils.isEmpty(vo.getRemark())){
			throw new BfpException("IP不能为空！");
		}
		//非新增时先查出原有域名编号
		if (valueObject.getOprStatus() != 1) {
			String sql = "select fCode from TAddomain where fOid=?";
			List rs =  this.getBfpDao().findBySQL(sql,new Object[] { valueObject.getOid() });
			if (rs != null) {
				// First column of the first row holds the stored fCode.
				oldDomain = (String) ((List) rs.get(0)).get(0);
			}
		}
		vo =(AddomainVO) super.save(valueObject);
		//采用移除原有信息，保持addinfo里面没有非法数据
		vo.getAddInfo().remove("oldDomain");
		// For a new record oldDomain is null, so the comparison fails and setAddInfo is called
		// with null; an unchanged code leaves the key removed.
		if(!vo.getCode().equals(oldDomain)){
			vo.setAddInfo("oldDomain", oldDomain);
		}
		return vo;
	}
	
	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
		// Records saved with status 1 are passed to cancel right after the parent's afterSave.
		if (valueObject.getOprStatus() == 1) {
			cancel((IBasicDataVO) valueObject);
		}
	}
	
}
