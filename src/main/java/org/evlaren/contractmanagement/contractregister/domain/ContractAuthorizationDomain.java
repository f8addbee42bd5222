/*
 * Manages a contract's authorization record and the authUserList and isAuthorize columns on the
 * contract row. Saving first removes any existing record for the contract, which clears those
 * columns, then saves the new record and writes both columns back from the saved record's
 * contract. Lookups match on contract.oid and take the first hit. findContractAuthorizeDatas fills
 * authUserList on a batch of contracts from a database function. Every DAO call in this class goes
 * through the overridden getBfpDao.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import com.fennorex.ris.core.domain.PGeneralHdDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractregister.vo.ContractAuthorizationVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;

public class ContractAuthorizationDomain extends PGeneralHdDomain implements IContractAuthorizationDomain {
	
	/**
	 * 查询合同授权数据 函数
	 */
	public static final String FINDCONTRACTAUTHORIZEDATAS = "findContractAuthorizeDatas";
	
	public IBfpDao getBfpDao() {
		// Runs on every access, so the flag is set to false each time before the DAO is handed out
		// and all queries here run with it off.
		IBfpDao bfpDao =super.getBfpDao();
		bfpDao.setHasCompany(false);
		return bfpDao;
	}

	/**
	 * 根据合同信息查找授权信息
	 */
	public ContractAuthorizationVO findAuthorizeByContractVO(ContractVO contract) throws BfpException {
		// A null contract throws NullPointerException; when several records match, only the first
		// is used, and no match gives null.
		List list = this.getBfpDao().findByProperties(new ContractAuthorizationVO().getMClassValueObjectCode(), new String[] { "contract.oid" }, new Object[] { contract.getOid() }, null, null, null);
		return list != null && list.size() > 0 ? (ContractAuthorizationVO) list.get(0) : null;
	}

	/**
	 * 更新合同审批信息
	 */
	public void upDateContractAuditList(ContractVO contractVO) throws BfpException {
		this.getBfpDao().update(contractVO);
	}

	/**
	 * 保存授权
	 */
	public ContractAuthorizationVO saveContractAuthorization(ContractAuthorizationVO authorizeVO) throws BfpException {
		// 先删除再添加
		this.removeByContractVO(authorizeVO.getContract());
		// The removal above resets the contract's columns; the update below then sets them from
		// the saved record's contract, so the order must stay remove, save, update.
		authorizeVO = (ContractAuthorizationVO) this.save(authorizeVO);
		StringBuffer hql = new StringBuffer();
		hql.append("update ContractVO set " );
		hql.append("authUserList=?,isAuthorize=? ");
		hql.append("where oid=?");
		this.getBfpDao().executeByHQL(hql.toString(),new Object[]{authorizeVO.getContract().getAuthUserList(),authorizeVO.getContract().isIsAuthorize(),authorizeVO.getContract().getOid()});
		return authorizeVO;
	}
	
	/**
	 * 删除授权
	 */
	private void removeByContractVO(ContractVO contractVO) throws BfpException{
		ContractAuthorizationVO authorizeVO = this.findByContractVO(contractVO);
		// No record for the contract: nothing is removed and the contract row is left as it is.
		if(authorizeVO!=null){
			this.remove(authorizeVO);
			StringBuffer hql = new StringBuffer();
			hql.append("update ContractVO set ");
			hql.append("authUserList=null,isAuthorize=false ");
			hql.append("where oid=?");
			this.getBfpDao().executeByHQL(hql.toString(),new Object[]{contractVO.getOid()});
		}
		
	}
	
	public ContractAuthorizationVO findByContractVO(ContractVO contractVO) throws BfpException{
		List list = this.getBfpDao().findByProperties(new ContractAuthorizationVO().getMClassValueObjectCode(), new String[] { "contract.oid" }, new Object[] { contractVO.getOid() }, null, null, null);
		return list != null && list.size() > 0 ? (ContractAuthorizationVO) list.get(0) : null;
	}
	
	
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}

	public void removeAuthorizationByContract(ContractVO contract)
			throws BfpException {
		this.removeByContractVO(contract);
	}

	@Override
	public List findContractAuthorizeDatas(List list) throws BfpException {
		if (list != null && !list.isEmpty() && list.size() > 0) {
			// Example: contracts with oids A and B build "A,B," and then "A,B" once the trailing
			// comma is cut.
			String oids = "";
			for (Object obj : list) {
				IBfpValueObject valueObject = (IBfpValueObject)obj;
				oids = new StringBuilder(oids).append(valueObject.getOid()).append(",").toString();
			}
			if (oids.indexOf(",") != -1) {
				oids = oids.substring(0, oids.lastIndexOf(","));
			}
			String sql = new StringBuilder("select * from dbo.f_contractauthorize").append("('").append(oids).append("')").toString();
			List results = this.getBfpDao().findBySQL(sql);
			if (results != null && results.size() > 0) {
				for (int i = 0; i < list.size(); i++) {
					// Elements are cast to ContractVO here, so the list must hold only contracts
					// even though the first loop needs just IBfpValueObject.
					ContractVO contract = (ContractVO)list.get(i);
					String oid = contract.getOid();
					String authUserList = "";
					for (int j = 0; j < results.size(); j++) {
						ArrayList dats = (ArrayList)results.get(j);
						// Each result row is a list; column 0 is compared with the contract oid
						// and column 1 is appended. Rows (A,u1) and (A,u2) give contract A the
						// value "u1,u2", and a contract with no matching row keeps its previous
						// authUserList.
						if (dats.get(0).equals(oid)) {
							String clob = (String)dats.get(1);
							authUserList = new StringBuilder(authUserList).append(StringUtils.isEmpty(authUserList) ? clob : new StringBuilder(",").append(clob).toString()).toString();
							contract.setAuthUserList(authUserList);
							list.set(i,contract);
						}
					}
				}
			}
		}
		// Null or empty input comes back unchanged; otherwise the same list is returned with its
		// contracts updated in place.
		return list;
	}

}
