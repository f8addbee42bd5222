/*
 * On validation write, creates a contract alteration settlement for a supplier contract settlement
 * voucher. It finds the standard contract alteration by contract and by the voucherID of the
 * voucher's contractAlteration. It then copies the settlement's dates, people, amount and
 * ownership onto a new ContractAlterationSettlementVO and inserts it. The other hooks only
 * delegate to the voucher base class.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractsettlement.vo.ContractAlterationSettlementVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SupplierContractASettlementVO;
import org.evlaren.metadata.core.MClass;

/**
 * 表单有效性验证与保存后处理领域类
 *
 */
public class SupplierContractASettlementDomain extends PHdVoucherDomain implements ISupplierContractASettlementDomain {

	public SupplierContractASettlementDomain() {
		super();
	}
	
	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		SupplierContractASettlementVO vo = (SupplierContractASettlementVO) voucherVO;
		super.beforeSave(voucherVO);
	}
	
	/**
	 * save, writeSubmit and unWriteSubmit add nothing beyond the base behaviour.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		return super.save(valueObject);
	}
	
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		
	}
	
	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);
		
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		SupplierContractASettlementVO vo = (SupplierContractASettlementVO) valueObject;
		// A settlement record is created only when both a contract and a contract alteration are
		// present; otherwise only the base write-validate runs.
		if (vo!=null && vo.getContract()!=null && vo.getContractAlteration()!=null) {
			ContractAlterationSettlementVO _vo = new ContractAlterationSettlementVO();
			
			//查找生成标准合同变更单
			List list = getBfpDao().findByProperties(
					new ContractAlterationVVO().getMClassValueObjectCode(), 
					new String[]{"contract","srcVoucherID"}, 
					new Object[]{vo.getContract(),vo.getContractAlteration().getVoucherID()}, 
					null, null, null);
			// Only the first matching alteration is linked. With no match, no settlement is
			// inserted and no error is raised.
			if (list!=null && !list.isEmpty()) {
				_vo.setContractAlteration((ContractAlterationVVO) list.get(0));//合同变更
				
				// The voucher date serves as both settlement date and voucher date, and
				// originalAmount becomes the settlement amount.
				_vo.setSettlementDate(vo.getVoucherDate());//结算日期
				_vo.setSettlementMan(vo.getGestor());//结算人
				_vo.setSettlementDepartment(vo.getSettlementDepartment());//结算部门
				_vo.setSettlementAmount(vo.getOriginalAmount());//结算金额
				_vo.setRemark(vo.getRemark());//备注
				_vo.setPresenter(vo.getPresenter());//申办人
				_vo.setVoucherDate(vo.getVoucherDate());//单据日期
				_vo.setHandler(vo.getHandler());//经办人
				_vo.setCompany(vo.getCompany());//单位
				_vo.setProject(vo.getProject());//工程项目
				_vo.setContract(vo.getContract());//合同
				_vo.setType(vo.getType());//类型
				_vo.setGestor(vo.getGestor());//监理单位
				// The new settlement starts with operation status and status both 1, and it points
				// back to this voucher through srcVoucherOid and srcVoucherID.
				_vo.setOprStatus((short)0x0001);//操作状态
				_vo.setStatus((short)0x0001);//状态
				_vo.setSrcMClassOid("7B2009251444797801");//源业务类型主键
				_vo.setSrcVoucherOid(vo.getOid());
				_vo.setSrcVoucherID(vo.getVoucherID());
				MClass clazz = this.getMClass("ContractAlterationSettlement");
				_vo.setMClass(clazz);
				setSystemProperty(_vo);
				setVoucherProperty(_vo);
				// The record is written with a direct DAO insert rather than a domain save, before
				// the base write-validate runs.
				getBfpDao().insert(_vo);	
			}
		}
		super.writeValidate(valueObject);
	}
	
	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {		
		// Only delegates, so the settlement inserted in writeValidate is not removed here.
		super.unWriteValidate(valueObject);
	}

}
