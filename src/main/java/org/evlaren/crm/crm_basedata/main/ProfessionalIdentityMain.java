package org.evlaren.crm.crm_basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * @Program Name: crm
 * @Class Name: ProfessionalIdentityMain
 * @Description: 职业身份
 */
public class ProfessionalIdentityMain extends GeneralBasicDataMain implements IProfessionalIdentityMain {
}
