package org.evlaren.costmanagement.contractplan.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanVO;
import org.evlaren.metadata.core.MClass;

/**
 * 
 * description: 合约规划单
 */
public interface IContractPlanDomain extends IPHdVoucherDomain {
	
	/**
	 *
	 * Description: 获取项目下的合约规划单
	 * @param prjOid 项目ID
	 * @return 合约规划单
	 * @throws BfpException
	 */
	public ContractPlanVO findContractPlanByProject(String prjOid) throws BfpException;

	/**
	 *
	 * Description: 按参数查找合约规划单
	 * @throws BfpException
	 */
	public void findContractPlanByParam() throws BfpException;
	
	/**
	 * 导入
	 *
	 * @param sourceVO  当前业务VO
	 * @param tableClass  目标表
	 * @param dataList  从Excel中读出来的数据集合
	 * @return 合约规划单
	 * @throws BfpException
	 */
	public ContractPlanVO importContractPlanFromExcel(IBfpValueObject sourceVO ,
			MClass tableClass ,List dataList )
					throws BfpException;
}
