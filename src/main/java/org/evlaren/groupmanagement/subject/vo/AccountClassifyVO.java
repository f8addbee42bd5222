/*
 * Extends GeneralBasicDataVO with two boolean flags and two short codes for an account
 * classification, each paired with a String constant that holds its property name.
 */
package org.evlaren.groupmanagement.subject.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 会计科目分类 vo 对象
 * 
 */
public class AccountClassifyVO extends GeneralBasicDataVO {
	
	public static final String CMPACCOUNT = "cmpAccount";//是否可用于公司科目
	private boolean cmpAccount;
	
	public static final String PROACCOUNT = "proAccount";//是否可用于项目科目
	private boolean proAccount;
	
	public static final String FUNDFLOW = "fundFlow";//现金流向
	/**
	 * fundFlow and oprSubjectType start at -1 rather than Java's default 0, so a new object never
	 * reports code 0 before a setter runs.
	 */
	private short fundFlow = (short)-1;
	
	public static final String OPRSUBJECTTYPE = "oprSubjectType";
	private short oprSubjectType = -1;		//经营性科目类型
	
	public short getOprSubjectType()
	{
		return this.oprSubjectType;
	}
	
	public void setOprSubjectType(short oprSubjectType)
	{
		this.oprSubjectType = oprSubjectType;
	}

	public boolean isCmpAccount() {
		return cmpAccount;
	}

	public void setCmpAccount(boolean cmpAccount) {
		this.cmpAccount = cmpAccount;
	}

	public boolean isProAccount() {
		return proAccount;
	}

	public void setProAccount(boolean proAccount) {
		this.proAccount = proAccount;
	}

	public short getFundFlow() {
		return fundFlow;
	}

	public void setFundFlow(short fundFlow) {
		this.fundFlow = fundFlow;
	}

}
