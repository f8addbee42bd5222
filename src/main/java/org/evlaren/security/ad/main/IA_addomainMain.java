package org.evlaren.security.ad.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>
 * AD域配置设置
 * </p>
 */
public interface IA_addomainMain extends IGeneralBasicDataMain{
	
}
