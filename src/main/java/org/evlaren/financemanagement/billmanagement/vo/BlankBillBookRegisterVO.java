/*
 * Holds a blank bill book registration: a numbering prefix, a number length, a begin/end sequence
 * range with a page count, and counters for sheets received, printed, destroyed, verified and
 * remaining. The first five fields each have a public constant holding their property name. The
 * five counters have none and are plain values set one by one.
 */
package org.evlaren.financemanagement.billmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

public class BlankBillBookRegisterVO extends PGeneralVoucherVO{
	
	/**
	 * Each name constant equals its field name, so code can refer to the property by string
	 * without repeating the literal.
	 */
	public static final String PREFIXOFSEQUENCENO = "prefixOfSequenceNo" ;
	// 单据前缀
	private String prefixOfSequenceNo ;
	
	public String getPrefixOfSequenceNo() {
		return prefixOfSequenceNo;
	}
	public void setPrefixOfSequenceNo(String prefixOfSequenceNo) {
		this.prefixOfSequenceNo = prefixOfSequenceNo;
	}

	public static final String SEQUENCENOLENGTH = "sequenceNoLength" ;
	// 单据编号长度
	private int sequenceNoLength ;
	
	public int getSequenceNoLength() {
		return sequenceNoLength;
	}
	public void setSequenceNoLength(int sequenceNoLength) {
		this.sequenceNoLength = sequenceNoLength;
	}

	public static final String ENDSEQUENCENO = "endSequenceNo" ;
	// 结束序号
	private int endSequenceNo;
	public int getEndSequenceNo() {
		return endSequenceNo;
	}
	public void setEndSequenceNo(int endSequenceNo) {
		this.endSequenceNo = endSequenceNo;
	}

	public static final String BEGINSEQUENCENO = "beginSequenceNo" ;
	// 开始序号
	private int beginSequenceNo;
	public int getBeginSequenceNo() {
		return beginSequenceNo;
	}
	public void setBeginSequenceNo(int beginSequenceNo) {
		this.beginSequenceNo = beginSequenceNo;
	}
	
	public static final String PAGENUM = "pageNum" ;
	// 申请页数
	private int pageNum;
	
	public int getPageNum() {
		return pageNum;
	}
	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}
	/**
	 * 已领取张数
	 */
	private int receiveNum;
	/**
	 * 已开票张数
	 */
	private int printNum;
	/**
	 * 已作废张数
	 */
	private int destroyNum;
	/**
	 * 已核销张数
	 */
	private int verifyNum;
	/**
	 * 剩余张数
	 */
	private int surpluNum;
	/**
	 * The counters are independent: no method here derives surpluNum from the others, so whoever
	 * changes one count must update the rest.
	 */
	public int getReceiveNum() {
		return receiveNum;
	}
	public void setReceiveNum(int receiveNum) {
		this.receiveNum = receiveNum;
	}
	public int getPrintNum() {
		return printNum;
	}
	public void setPrintNum(int printNum) {
		this.printNum = printNum;
	}
	public int getDestroyNum() {
		return destroyNum;
	}
	public void setDestroyNum(int destroyNum) {
		this.destroyNum = destroyNum;
	}
	public int getSurpluNum() {
		return surpluNum;
	}
	public void setSurpluNum(int surpluNum) {
		this.surpluNum = surpluNum;
	}
	public int getVerifyNum() {
		return verifyNum;
	}
	public void setVerifyNum(int verifyNum) {
		this.verifyNum = verifyNum;
	}
	
	
	
	}
