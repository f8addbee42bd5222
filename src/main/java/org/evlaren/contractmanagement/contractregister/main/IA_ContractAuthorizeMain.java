package org.evlaren.contractmanagement.contractregister.main;

/**
 * <p>Title: IA_ContractAuthorizeMain</p>
 * <p>Description: 合同授权</p>
 */

public interface IA_ContractAuthorizeMain extends IA_ContractSuperMain {

}
