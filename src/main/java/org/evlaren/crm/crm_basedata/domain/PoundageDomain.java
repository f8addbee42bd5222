/*
 * Validates a bank-card fee record before the base save: a new record (operation status 1 or empty
 * oid) is rejected when TPoundage holds another row with the same company, project, card terminal
 * and bank card, and an enabled use limit needs a maximum amount above zero.
 */
package org.evlaren.crm.crm_basedata.domain;

import java.math.BigDecimal;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.crm_basedata.vo.PoundageVO;

public class PoundageDomain extends GeneralBasicDataDomain implements	IPoundageDomain {

	public PoundageDomain() {
		
	}

	protected void beforeSave(IBfpValueObject valueObject) throws BfpException
	{
		PoundageVO vo = (PoundageVO)valueObject;
		// A null object skips both checks but still reaches the base save step below.
		if(vo!=null){
			if(vo.getOprStatus()==1 || StringUtils.isEmpty(vo.getOid()))
			{
				// Missing references become empty strings, so the query compares against ''
				// instead of failing on a null reference.
				String companyOid = vo.getCompany()!=null?vo.getCompany().getOid():"";
				String projectOid = vo.getProject()!=null?vo.getProject().getOid():"";
				String cardTermialOid = vo.getCardTerminal()!=null?vo.getCardTerminal().getOid():"";
				String bankCardOid = vo.getBankCard()!=null?vo.getBankCard().getOid():"";
				
				String cardTermialName = vo.getCardTerminal()!=null?vo.getCardTerminal().getName():"";
				String bankCardName = vo.getBankCard()!=null?vo.getBankCard().getName():"";
			
				String sql = "select vo.foid from TPoundage vo where vo.fCompanyOid = '" + escapeSql(companyOid) +
							"' and vo.foid<>'" + escapeSql(vo.getOid()) + "' and vo.fProject = '" + escapeSql(projectOid) +
							"' and vo.fcardTerminal = '" + escapeSql(cardTermialOid) + "' and vo.fbankCard = '" + escapeSql(bankCardOid) + "'";
				List list = this.getBfpDao().findBySQL(sql);
				if(list!=null && list.size()>0){
					throw new BfpException(cardTermialName+"刷卡终端的银行卡"+bankCardName+"已存在,请核实!");
				}
			}
			if(vo.getUseLimit()==1 && vo.getMaxAmount().compareTo(BigDecimal.ZERO)<=0){
				throw new BfpException("启用限制设置则最高金额不可小于等于0,请核实!");
			}
		}
		
		super.beforeSave(valueObject);
	}

	/**
	 * Doubles each single quote so a value stays inside its SQL literal, e.g. a'b becomes a''b;
	 * null stays null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	
	
}
