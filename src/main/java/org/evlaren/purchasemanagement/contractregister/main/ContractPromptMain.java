/*
 * Prepares the contract prompt screen's query scheme by reading the current scheme's condition
 * list, then leaves all parameter setup to the parent prompt.
 */
package org.evlaren.purchasemanagement.contractregister.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.component.PromptMain;

/**
 * 合同前台界面控制器
 */
public class ContractPromptMain extends PromptMain implements IContractPromptMain {

	@Override
	public void setQeruySchemeParam() throws BfpException {
		MQueryScheme mqs = getCurrentScheme();
		mqs.getMQueryConditionList();
		super.setQeruySchemeParam();
	}
}
