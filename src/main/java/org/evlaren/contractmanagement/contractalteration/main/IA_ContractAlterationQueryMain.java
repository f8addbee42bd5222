/*
 * Extends the contract alteration main interface for queries without adding any methods.
 */
package org.evlaren.contractmanagement.contractalteration.main;

public interface IA_ContractAlterationQueryMain extends IA_ContractAlterationMain {
}
