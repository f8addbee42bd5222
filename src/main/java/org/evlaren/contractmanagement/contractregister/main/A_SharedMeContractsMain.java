/*
 * Lists contracts that the current user neither created (matched by user oid) nor handles (matched
 * by user name), by setting a customWhere clause before running the inherited query.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.query.core.MQueryScheme;

public class A_SharedMeContractsMain extends A_ContractRegisterMain implements IA_SharedMeContractsMain{
	/**
	 * String.valueOf turns a null oid or name into the text null before escaping; a'b becomes
	 * a''b.
	 */
	public List find(MQueryScheme queryScheme) throws BfpException{
		// 单引号转义，防止拼接条件被破坏
		queryScheme.setValue("customWhere"," and ContractVO.creator<>'" +
				String.valueOf(this.getUser().getOid()).replace("'", "''") + 
				"' and ContractVO.handler<>'" + String.valueOf(this.getUser().getName()).replace("'", "''")+"'");
		List result = super.find(queryScheme);
		return result;
	}
}
