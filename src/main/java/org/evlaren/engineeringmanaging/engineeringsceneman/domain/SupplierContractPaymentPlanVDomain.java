/*
 * Turns supplier payment plan vouchers into contract payment plan records. When a voucher that has
 * a contract is write-validated, writeValidate copies its amount, bank details, dates, people and
 * organisation fields into a new ContractPaymentPlanVVO. It inserts that record directly through
 * the DAO and then runs the inherited write-validation. The other overrides only delegate to
 * PHdVoucherDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.contractmanagement.contractpayment.vo.ContractPaymentPlanVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SupplierContractPaymentPlanVVO;
import org.evlaren.metadata.core.MClass;

/**
 * 复制合同付款计划录入组件合同付款计划录入业务实体
 */
public class SupplierContractPaymentPlanVDomain extends PHdVoucherDomain
		implements ISupplierContractPaymentPlanVDomain {

    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
	super.beforeSave(voucherVO);
    }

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
	SupplierContractPaymentPlanVVO _voucherVO = (SupplierContractPaymentPlanVVO) valueObject;
	// A voucher without a contract skips the copy and only runs the inherited write-validation.
	if (_voucherVO != null && _voucherVO.getContract() != null) {
	    ContractPaymentPlanVVO _vo = new ContractPaymentPlanVVO();
	    _vo.setPaymentPlanOAmount(_voucherVO.getPaymentPlanOAmount()); // 金额
	    _vo.setPaymentBank(_voucherVO.getPaymentBank());// 收款银行
	    _vo.setBankAccount(_voucherVO.getBankAccount()); // 银行账号
	    _vo.setBankName(_voucherVO.getBankName());
	    // The one voucher date is reused as the plan date, handling date and voucher date of the
	    // new record.
	    _vo.setPaymentPlanDate(_voucherVO.getVoucherDate()); // 计划时间
	    _vo.setApplyman(_voucherVO.getGestor()); // 申请人
	    _vo.setHandler(_voucherVO.getHandler());
	    _vo.setApplyDepartment(_voucherVO.getApplyDepartment());
	    _vo.setHandlDate(_voucherVO.getVoucherDate());
	    _vo.setRemark(_voucherVO.getRemark()); // 备注
	    _vo.setVoucherDate(_voucherVO.getVoucherDate()); // 录入日期
	    _vo.setHandler(_voucherVO.getHandler()); // 录入人

	    _vo.setCompany(_voucherVO.getCompany()); // 公司
	    _vo.setProject(_voucherVO.getProject()); // 工程项目
	    _vo.setContract(_voucherVO.getContract());
	    _vo.setGestor(_voucherVO.getGestor()); // 业务员
	    _vo.setVoucherDate(_voucherVO.getVoucherDate());

	    // The new record starts with operation status and status 1, whatever the state of the
	    // source voucher.
	    _vo.setOprStatus((short) 1);
	    _vo.setStatus((short) 1);

	    // A fixed source class id, plus this voucher's oid and number, link the inserted plan back
	    // to the supplier voucher.
	    _vo.setSrcMClassOid("7B2009251458644501");
	    _vo.setSrcVoucherOid(_voucherVO.getOid());
	    _vo.setSrcVoucherID(_voucherVO.getVoucherID());

	    MClass _clazz = this.getMClass("ContractPaymentPlanV");
	    _vo.setMClass(_clazz);

	    /* set 系统属性 */
	    this.setSystemProperty(_vo);
	    /* set 单据属性 */
	    this.setVoucherProperty(_vo);

	    // The record is inserted with the DAO rather than through a domain save as in the
	    // alteration voucher. A failing insert stops the inherited write-validation below.
	    this.getBfpDao().insert(_vo);
	}
	super.writeValidate(valueObject);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
	super.unWriteValidate(valueObject);
    }
}
