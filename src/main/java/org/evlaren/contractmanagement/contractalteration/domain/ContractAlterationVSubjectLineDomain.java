/*
 * Runs HQL queries for alteration subject lines and alteration settlements of one contract, always
 * binding the contract oid as the only parameter. checkContractAlterationWhetherSettlement joins
 * the results of getContractAlterationVBYContract and getContractAlterationSetBYContract by
 * alteration oid to find alterations that have no settlement. Each method reads contract.getOid(),
 * so the contract must not be null.
 */
package org.evlaren.contractmanagement.contractalteration.domain;

import java.util.List;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.core.domain.BfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;

/**
 * ContractAlterationVSubjectLineDomain 实现对象.
 *
 */
public class ContractAlterationVSubjectLineDomain extends BfpDomain 
    implements IContractAlterationVSubjectLineDomain {

	/**
	 * These constants hold the names of the public query methods below, as plain strings.
	 */
	public static final String GETCONTRACTALTERATIONVSUBJECTLINEDATABYCONTRACT = "getContractAlterationVSubjectLineDataByContract";
	public static final String GETCONTRACTALTERATIONSETSUBJECTDATABYCONTRACT = "getContractAlterationSetSubjectDataByContract";
	public static final String CHECKCONTRACTALTERATIONWHETHERSETTLEMENT = "checkContractAlterationWhetherSettlement";
	
	@SuppressWarnings("rawtypes")
	public List getContractAlterationVSubjectLineDataByContract(ContractVO contract) throws BfpException{
		// Keeps lines whose parent alteration has a contract, a nonzero alterstion, status 3 and a
		// type whose alterationReason is not 4. The left join still filters on parent, so lines
		// without a parent are not returned.
		String hql = "select subjectLine from ContractAlterationVSubjectLineVO subjectLine left join subjectLine.parent parent " +
					"where parent.contract is not null " +
					"and parent.alterstion<> 0 " +
					" and parent.contract.oid=? and parent.status=3 and parent.type.alterationReason <> 4";
		return this.getBfpDao().findByHQL(hql,new Object[]{contract.getOid()});
	}
	
	@SuppressWarnings("rawtypes")
	public List getContractAlterationSetSubjectDataByContract(ContractVO contract) throws BfpException{
		// Returns settlement subject lines where both the settlement and its alteration have
		// status 3 and the alteration has needSettlement = 1.
		String hql = "select subjectLine " +
						"from ContractAlterationSettlementSubjectLineVO subjectLine " +
						"left join subjectLine.parent parent  " +
						"where parent.contractAlteration is not null " +					
								" and parent.contractAlteration.contract.oid = ? " +
								" and parent.contractAlteration.status = 3 " +
								" and parent.contractAlteration.needSettlement = 1 " +
								" and parent.status = 3 ";		
		return this.getBfpDao().findByHQL(hql,new Object[]{contract.getOid()});
	}
	@SuppressWarnings("rawtypes")
	public boolean checkContractAlterationWhetherSettlement(ContractVO contract) throws SysException{
		boolean falg = false;
		List<ContractAlterationVVO> alterations = getContractAlterationVBYContract(contract);
		
		if(alterations!=null && !alterations.isEmpty()){

			List<ContractAlterationSettlementVO> alterationSets = getContractAlterationSetBYContract(contract);
			// If there are alterations but no settlements, every alteration is unsettled, so the
			// method returns true without matching.
			if(alterationSets == null || alterationSets.isEmpty())
				return true;
		
			for(ContractAlterationVVO alterationVO : alterations){
				// This flag is reset for each alteration and becomes true once a settlement whose
				// contractAlteration oid equals this alteration's oid is found.
				boolean i = false;
			for(ContractAlterationSettlementVO alterationSetVO : alterationSets){
				if(alterationSetVO.getContractAlteration()!=null){
					if(alterationVO.getOid().equals(alterationSetVO.getContractAlteration().getOid())){
						i = true;
						break;
					}
				}
			}
			// The loop does not stop at the first unsettled alteration, but the result stays true
			// once it is set.
			if(!i)
				falg = true;
		     }
		}
		return falg;
	
	}

	@SuppressWarnings("rawtypes")
	public List getContractAlterationVBYContract(ContractVO contract) throws SysException {
		
		String hql = " from ContractAlterationVVO ContractAlterationVVO " + 
				" where ContractAlterationVVO.status = 3 " + 
				" and ContractAlterationVVO.contract is not null" + 
				" and ContractAlterationVVO.needSettlement = 1 "  + 
				" and ContractAlterationVVO.contract.oid = ? ";
				
		return this.getBfpDao().findByHQL(hql,new Object[]{contract.getOid()});
		}
	@SuppressWarnings("rawtypes")
	public List getContractAlterationSetBYContract(ContractVO contract) throws SysException {
		// Settlements also need status 3 themselves, on top of the alteration conditions used in
		// getContractAlterationVBYContract.
		String hql = " from ContractAlterationSettlementVO ContractAlterationSettlementVO " + 
				" where ContractAlterationSettlementVO.status = 3 " + 
				" and ContractAlterationSettlementVO.contractAlteration.contract is not null and ContractAlterationSettlementVO.contractAlteration.status = 3" + 
				" and ContractAlterationSettlementVO.contractAlteration.needSettlement = 1 "  + 
				" and ContractAlterationSettlementVO.contractAlteration.contract.oid = ? ";
		return this.getBfpDao().findByHQL(hql,new Object[]{contract.getOid()});
		}
}
