package org.evlaren.costmanagement.dynamicscost.main;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.dynamicscost.vo.HappenCostVO;

/**
 * Every method here returns null or appends nothing, so callers must handle a null result.
 */
public class ContractPaymentShareMain extends ShareSuperMain implements IContractShareMain {

	@Override
	public void parseProductLineHtml(StringBuffer html, Collection productLineList) throws BfpException{
		
	}

	@Override
	public void parseSubjectLineHtml(StringBuffer html, Collection lines) throws BfpException {
		
	}
	
	@Override
	public String parseProductFooter(Collection productCollection) {
		return null;
	}
	
	@Override
	public String parseSubjectFooter(Collection subjectCollection) {
		return null;
	}

	@Override
	public HappenCostVO getSourceByOid(String costOid) throws BfpException{
		return null;
	}

	@Override
	public IBfpValueObject autoProductShareBySubject(IBfpValueObject productLine, IBfpValueObject subjectParLine)
			throws BfpException {
		return null;
	}

	@Override
	public IBfpValueObject createShareData() throws BfpException {
		return null;
	}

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

	@Override
	public BigDecimal getTotalAmount() {
		return null;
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
	public BigDecimal productAutoShare(List productList, ProductStructLineVO parent, String oid) throws BfpException {
		return null;
	}
}
