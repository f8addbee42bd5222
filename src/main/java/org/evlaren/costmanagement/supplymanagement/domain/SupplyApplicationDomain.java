/*
 * Voucher domain whose overrides each forward straight to PHdVoucherDomain, so saving, submitting
 * and validating behave exactly as in the parent.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;

public class SupplyApplicationDomain extends PHdVoucherDomain implements ISupplyApplicationDomain {

  public SupplyApplicationDomain() {
  }

  @Override
protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
	super.beforeSave(valueObject);
}

/**
 * Overload for IVoucherVO beside the IBfpValueObject version above; both only delegate, so the
 * parent decides which one runs during a save.
 */
protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
 	super.beforeSave(voucherVO);
  }

  /**
   * The four write and unWrite hooks below add no logic; each passes the value object unchanged to
   * the parent.
   */
  public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
    super.writeSubmit(valueObject);
  }

  public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
    super.unWriteSubmit(valueObject);
  }

  public void writeValidate(IBfpValueObject valueObject) throws BfpException {
    super.writeValidate(valueObject);
  }

  public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
    super.unWriteValidate(valueObject);
  }
}
