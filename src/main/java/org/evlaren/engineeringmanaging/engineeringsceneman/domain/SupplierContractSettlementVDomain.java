/*
 * Turns supplier settlement vouchers into contract settlement records. When a voucher that has a
 * contract is write-validated, writeValidate builds a ContractSettlementVVO from its money, type,
 * dates, people and organisation fields. It inserts that record through the DAO and then runs the
 * inherited write-validation. The other overrides only delegate to PHdVoucherDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.contractsettlement.vo.ContractSettlementVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SupplierContractSettlementVVO;
import org.evlaren.metadata.core.MClass;

public class SupplierContractSettlementVDomain extends PHdVoucherDomain
		implements ISupplierContractSettlementVDomain {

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
	SupplierContractSettlementVVO _voucherVO = (SupplierContractSettlementVVO) valueObject;
	// A voucher without a contract creates no settlement record and goes straight to the inherited
	// write-validation.
	if (_voucherVO != null && _voucherVO.getContract() != null) {
	    ContractSettlementVVO _vo = new ContractSettlementVVO();

	    // The exchange rate and margin money on the generated settlement are always zero.
	    _vo.setExchangeRate(BigDecimal.ZERO);
	    _vo.setReportDate(_voucherVO.getVoucherDate());
	    // The supplier settlement money fills both settlement money and settlement amount. For
	    // example, 5000 becomes 5000 in each field.
	    _vo.setSettlementMoney(_voucherVO.getSettlementMoney());
	    _vo.setMarginMoney(BigDecimal.ZERO);
	    _vo.setSettlementOAmount(_voucherVO.getSettlementMoney());
	    _vo.setHandlDate(_voucherVO.getVoucherDate());

	    // The settlement type is copied unchanged from the supplier voucher.
	    _vo.setContractSettlementType(_voucherVO.getContractSettlementType());
	    _vo.setHandler(_voucherVO.getHandler()); // 申请人
	    _vo.setHandlDate(_voucherVO.getVoucherDate());
	    _vo.setRemark(_voucherVO.getRemark()); // 备注
	    _vo.setVoucherDate(_voucherVO.getVoucherDate()); // 录入日期
	    _vo.setHandler(_voucherVO.getHandler()); // 录入人

	    _vo.setCompany(_voucherVO.getCompany()); // 公司
	    _vo.setProject(_voucherVO.getProject()); // 工程项目
	    _vo.setContract(_voucherVO.getContract());
	    _vo.setGestor(_voucherVO.getGestor()); // 业务员
	    _vo.setVoucherDate(_voucherVO.getVoucherDate());

	    _vo.setOprStatus((short) 1);
	    _vo.setStatus((short) 1);

	    // A fixed source class id, plus this voucher's oid and number, link the settlement back to
	    // the supplier voucher.
	    _vo.setSrcMClassOid("7B2009251524818701");
	    _vo.setSrcVoucherOid(_voucherVO.getOid());
	    _vo.setSrcVoucherID(_voucherVO.getVoucherID());

	    MClass _clazz = this.getMClass("ContractSettlementV");
	    _vo.setMClass(_clazz);

	    /* set 系统属性 */
	    this.setSystemProperty(_vo);
	    /* set 单据属性 */
	    this.setVoucherProperty(_vo);

	    // The record is inserted before the inherited write-validation, so a failing insert stops
	    // super.writeValidate.
	    this.getBfpDao().insert(_vo);
	}
	super.writeValidate(valueObject);
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
	super.unWriteValidate(valueObject);
    }
}
