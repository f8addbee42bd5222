package org.evlaren.contractmanagement.contractregister.main;

/**
* <p>Title: IA_ContractQueryMain</p>
 */

public interface IA_ContractQueryMain extends IA_ContractRegisterMain {

}
