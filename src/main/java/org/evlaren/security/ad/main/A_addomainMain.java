package org.evlaren.security.ad.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.security.ad.utils.BfpAdSecurityUtil;
import org.evlaren.security.ad.vo.AddomainVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * <p>
 * AD域配置设置: the domains' basic data; after each change the domain's controller
 * (BfpAdSecurityUtil) follows it: a valid domain (status 3) gets a controller under its code, a
 * cancelled one loses it, and a renamed one (addInfo "oldDomain" of AddomainDomain.save) loses the
 * controller of its old code.
 * </p>
 */
public class A_addomainMain extends GeneralBasicDataMain implements IA_addomainMain {

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		AddomainVO vo = (AddomainVO) super.save(valueObject);
		String oldDomain = (String) vo.getAddInfo("oldDomain");
		if (oldDomain != null) {
			AddomainVO old = new AddomainVO();
			old.setCode(oldDomain);
			BfpAdSecurityUtil.remove(old);
		}
		refreshController(vo);
		return vo;
	}

	@Override
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		IBasicDataVO vo = super.cancel(basicDataVO);
		refreshController((AddomainVO) vo);
		return vo;
	}

	@Override
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		IBasicDataVO vo = super.unCancel(basicDataVO);
		refreshController((AddomainVO) vo);
		return vo;
	}

	private void refreshController(AddomainVO vo) {
		if (vo.getStatus() == 3) {
			BfpAdSecurityUtil.update(vo);
		} else {
			BfpAdSecurityUtil.remove(vo);
		}
	}
}
