/*
 * Checks and forwards supplier contract alteration vouchers. Before a save, beforeSave runs a SQL
 * lookup on TCONTRACTALTERATION and throws a BfpException if any row matches, so the inherited
 * save logic runs only when nothing matches. During write-validation, writeValidate copies the
 * voucher into a new ContractAlterationVVO, saves it through the contract alteration domain's
 * directSave, and then runs the inherited write-validation. The other overrides only delegate to
 * PHdVoucherDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.contractalteration.domain.IContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SupplierContractAlterationVVO;
import org.evlaren.metadata.core.MClass;

/**
 * ContractAlterationV
 * 合同变更申请业务实体
 */
public class SupplierContractAlterationVDomain extends PHdVoucherDomain
		implements ISupplierContractAlterationVDomain {

    /**
     * The lookup runs only when the voucher, its contract and its alteration name are all present.
     * Otherwise control goes straight to the inherited beforeSave.
     */
    @Override
    protected void beforeSave(final IVoucherVO voucherVO) throws BfpException {
	SupplierContractAlterationVVO _voucherVO = (SupplierContractAlterationVVO) voucherVO;
	if (_voucherVO != null && _voucherVO.getContract() != null) {
	    if (StringUtils.isNotEmpty(_voucherVO.getAlterationName())) {
		// 已经进行结算时，不允许再发起签证变更申请
		String _coid = _voucherVO.getContract().getOid();
		String _altern = _voucherVO.getAlterationName();
		if (_altern == null) {
		    _altern = "";
		}
		// single quotes are doubled so values cannot break out of the SQL literals
		String _safeCoid = _coid == null ? null : _coid.replace("'", "''");
		// Matches alterations in status 2 or 3 on the same contract whose stored name equals the
		// trimmed new name. For example, a new name of ' Phase A ' is compared as 'Phase A'.
		StringBuilder _sql = new StringBuilder(
			" select alt.foid from TCONTRACTALTERATION alt where alt.fstatus in(2,3) and alt.fcontract='")
			.append(_safeCoid).append("' and alt.falterationName ='")
			.append(_altern.trim().replace("'", "''")).append("'");
		// A row only matches if its contract has no TCONTRACTSETTLEMENTV row with status 3 and
		// settlement type 2 or 3.
		_sql = _sql
			.append(" and alt.fcontract not in( select fcontract from TCONTRACTSETTLEMENTV where fstatus=3 and fcontractSettlementType in(2,3) and fcontract='")
			.append(_safeCoid).append("' )");
		// A voucher that already has an oid is being saved again, so its own row is excluded.
		// Without this it would match itself once stored in status 2 or 3.
		if (StringUtils.isNotEmpty(_voucherVO.getOid())) {
		    _sql = _sql.append(" and alt.foid <> '")
			    .append(_voucherVO.getOid().replace("'", "''")).append("' ");
		}
		List _l = this.getBfpDao().findBySQL(_sql.toString());
		// Any returned row stops the save before the inherited beforeSave runs.
		if (_l != null && !_l.isEmpty()) {
		    throw new BfpException("该合同已经结算完毕，不允许再发起签证变更申请！");
		}
	    }

	}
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
	// The cast expects a SupplierContractAlterationVVO. Any other value object fails here, before
	// anything is written.
	SupplierContractAlterationVVO _voucherVO = (SupplierContractAlterationVVO) valueObject;
	if (_voucherVO != null && _voucherVO.getContract() != null) {
	    // The alteration record is stored before the inherited write-validation, so an exception
	    // from directSave also stops super.writeValidate.
	    ContractAlterationVVO _alterationVVO = _generateContractAlteration(_voucherVO);
	    _alterationVVO = (ContractAlterationVVO) this.getContractAlterationVDomain()
		    .directSave(_alterationVVO);
	}
	super.writeValidate(valueObject);
    }

    /**
     * The voucher date fills the settlement, voucher, apply and handling dates. The presenter
     * fills both presenter and duty, and the gestor fills both apply man and gestor.
     */
    private ContractAlterationVVO _generateContractAlteration(
	    final SupplierContractAlterationVVO _voucherVO) throws BfpException {
	ContractAlterationVVO _vo = new ContractAlterationVVO();
	_vo.setAlterstion(_voucherVO.getAlterstionAmount());// 变更金额
	_vo.setOriginalAmount(_voucherVO.getOriginalAmount());// 原签证金额
	_vo.setAlterationName(_voucherVO.getAlterationName()); // 变更方案名称
	_vo.setSettlementDate(_voucherVO.getVoucherDate());
	_vo.setNeedSettlement(_voucherVO.isNeedSettlement()); // 该变更申请是否要提交到此工程项目的结算中
	_vo.setProfessional(_voucherVO.getProfessional());// 专业
	_vo.setReasons(_voucherVO.getRemark());// 变更原因
	_vo.setAlterationEffect((short) 2);// 变更影响

	_vo.setPresenter(_voucherVO.getPresenter());
	_vo.setVoucherDate(_voucherVO.getVoucherDate());
	_vo.setHandler(_voucherVO.getHandler());
	_vo.setApplyMan(_voucherVO.getGestor());
	_vo.setApplyDate(_voucherVO.getVoucherDate());
	_vo.setCompany(_voucherVO.getCompany());
	_vo.setProject(_voucherVO.getProject());
	_vo.setContract(_voucherVO.getContract());
	_vo.setType(_voucherVO.getType());
	_vo.setDutyDepartment(_voucherVO.getDutyDepartment());
	_vo.setGestor(_voucherVO.getGestor());
	_vo.setHandlingDate(_voucherVO.getVoucherDate());
	_vo.setDuty(_voucherVO.getPresenter());
	// The property, operation status and status are fixed codes that do not depend on the supplier
	// voucher's own state.
	_vo.setAlterationProperty((short) 4);
	_vo.setOprStatus((short) 1);
	_vo.setStatus((short) 1);

	// A fixed source class id, plus this voucher's oid and number, tie the generated record back
	// to the supplier voucher.
	_vo.setSrcMClassOid("7B2009250941762101");
	_vo.setSrcVoucherOid(_voucherVO.getOid());
	_vo.setSrcVoucherID(_voucherVO.getVoucherID());

	MClass _clazz = this.getMClass("ContractAlterationV");
	_vo.setMClass(_clazz);

	/* set 系统属性 */
	this.setSystemProperty(_vo);
	/* set 单据属性 */
	this.setVoucherProperty(_vo);
	return _vo;
    }

    /**
     * Finds the contract alteration domain by the metaclass code read from a new, otherwise unused
     * ContractAlterationVVO.
     */
    private IContractAlterationVDomain getContractAlterationVDomain()
	    throws BfpException {
	return (IContractAlterationVDomain) this
		.getDomain(new ContractAlterationVVO().getMClassCode());
    }

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
	super.unWriteValidate(valueObject);
    }

}
