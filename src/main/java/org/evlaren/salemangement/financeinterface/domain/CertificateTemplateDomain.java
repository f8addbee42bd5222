/*
 * Before the base property check, a template whose file name contains a colon gets the segment
 * after the first colon as both its name and code, so "a:b" gives name and code "b". Other names
 * leave both untouched.
 */
package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.financeinterface.vo.CertificateTemplateVO;

/**
 * 模板管理Domain实现类
 * 
 * @see ICertificateTemplateDomain
 */
public class CertificateTemplateDomain extends GeneralBasicDataDomain implements
		ICertificateTemplateDomain
{	
	@Override
	public void checkProperty(IBfpValueObject valueObject) throws BfpException
	{
		CertificateTemplateVO vo = (CertificateTemplateVO)valueObject;
		if(!StringUtils.isEmpty(vo.getFileName())&&vo.getFileName().contains(":")){
			vo.setName(vo.getFileName().split(":")[1]);
			vo.setCode(vo.getFileName().split(":")[1]);
		}
		// This runs last so that the base check sees the derived name and code.
		super.checkProperty(valueObject);
	}
	
	

}
