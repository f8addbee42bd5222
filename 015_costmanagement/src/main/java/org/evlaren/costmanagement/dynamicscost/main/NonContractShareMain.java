package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;

/**
 * Every override returns null or does nothing, so callers reached through INonContractShareMain
 * must handle null results and unchanged buffers.
 */
public class NonContractShareMain extends ShareSuperMain implements
		INonContractShareMain {

	/**
	 * Returns null whatever valueObject and sourceCost hold; no share data is produced.
	 */
	@Override
	public IBfpValueObject autoProductShareBySubject(IBfpValueObject valueObject, IBfpValueObject sourceCost)
			throws BfpException {
		return null;
	}

	@Override
	public IBfpValueObject createShareData() throws BfpException {
		return null;
	}

	/**
	 * Returns null rather than an empty list, so iterating the result needs a null check.
	 */
	@Override
	public List getAllData() throws BfpException {
		return null;
	}

	@Override
	public String getLineProperty() {
		return null;
	}

	@Override
	public String getMClassCode() {
		return null;
	}

	@Override
	public IBfpValueObject getProductLineByOid(String oid) throws BfpException {
		return null;
	}

	@Override
	public String getProductLineProperty() {
		return null;
	}

	@Override
	public IBfpValueObject getShareLineByOid(String oid) throws BfpException {
		return null;
	}

	@Override
	public IBfpValueObject getSourceCost() throws BfpException {
		return null;
	}

	@Override
	public String getTableDataJson() throws BfpException {
		return null;
	}

	/**
	 * Returns null, not BigDecimal.ZERO, so arithmetic on the total needs a null check.
	 */
	@Override
	public BigDecimal getTotalAmount() {
		return null;
	}

	@Override
	public String parseProductFooter(Collection lines) {
		return null;
	}

	/**
	 * Appends nothing to buffer; the caller's buffer is left as it was.
	 */
	@Override
	public void parseProductLineHtml(StringBuffer buffer, Collection lines) throws BfpException {
	}

	@Override
	public String parseSubjectFooter(Collection lines) {
		return null;
	}

	@Override
	public void parseSubjectLineHtml(StringBuffer buffer, Collection lines) throws BfpException {
	}

	@Override
	public IBfpValueObject saveProductLine() throws BfpException {
		return null;
	}

	@Override
	public IBfpValueObject saveSubjectLine() throws BfpException {
		return null;
	}

	@Override
	public HappenCostVO getSourceByOid(String oid) throws BfpException {
		return null;
	}

	/**
	 * Returns null for any input, so no amount is shared.
	 */
	@Override
	public BigDecimal productAutoShare(List productList, ProductStructLineVO struct, String parent)
			throws BfpException {
		return null;
	}

}
