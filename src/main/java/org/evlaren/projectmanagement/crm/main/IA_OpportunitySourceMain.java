package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 客户来源
 */
public interface IA_OpportunitySourceMain  extends IGeneralBasicDataMain{
}
