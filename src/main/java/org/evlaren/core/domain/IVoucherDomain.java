/*
 * Contract for voucher documents. It covers cancel, validate and close transitions with their
 * reversals, lookups by exact or like voucher id and by voucher date, property filling and voucher
 * id generation, and hooks before and after pulling data. It also has write hooks for submit and
 * validate and their reversals.
 */
package org.evlaren.core.domain;

import java.sql.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public interface IVoucherDomain extends IBfpDomain {
    public IVoucherVO cancel(IVoucherVO voucherVO) throws BfpException;

    public IVoucherVO unCancel(IVoucherVO voucherVO) throws BfpException;

    public IVoucherVO validate(IVoucherVO voucherVO) throws BfpException;

    public IVoucherVO unValidate(IVoucherVO voucherVO) throws BfpException;

    public IVoucherVO findByVoucherId(String mClassCode, String voucherId) throws BfpException;

    public List findLikeVoucherId(String mClassCode, String voucherId) throws BfpException;

    public List findByVoucherDate(String mClassCode, Date voucherDate) throws BfpException;

	public IVoucherVO close(IVoucherVO voucherVO) throws BfpException;

	public IVoucherVO unClose(IVoucherVO voucherVO) throws BfpException;

    public void setVoucherProperty(IVoucherVO voucherVO) throws BfpException;

    public String genVoucherID(IVoucherVO voucherVO) throws BfpException;
    
    public void beforePullData(IBfpValueObject vo) throws BfpException;
    
    public void afterPullData(IBfpValueObject vo) throws BfpException;

    public void writeSubmit(IBfpValueObject vo) throws BfpException;

    public void unWriteSubmit(IBfpValueObject vo) throws BfpException;
    
    public void writeValidate(IBfpValueObject vo) throws BfpException;

    public void unWriteValidate(IBfpValueObject vo) throws BfpException;

    /**
     * Takes both the old and the new status, so one hook can cover any status change beyond the
     * fixed submit and validate pairs.
     */
    public void writeByStatus(IBfpValueObject vo, short oldStatus, short newStatus) throws BfpException;

}
