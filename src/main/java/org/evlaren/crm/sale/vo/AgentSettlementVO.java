/*
 * Header of an agent settlement for one provider over a date range, holding the agent type, two
 * agent rates and a total price. Its AgentSettlementLineVO lines are kept in PHDVoucherVO's keyed
 * line storage. All members are plain accessors, and totalPrice is stored rather than summed from
 * the lines here.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 代理结算单
 *
 */
public class AgentSettlementVO extends PHDVoucherVO {
	
	public static final String AGENTTYPE = "agentType";
	/**
	 * Starts at -1 rather than 0, so an unset type reads -1.
	 */
	private short agentType = -1;
	
	public static final String AGENTRATEK = "agentRateK";
	private BigDecimal agentRateK;
	
	
	public static final String AGENTRATEY = "agentRateY";
	private BigDecimal agentRateY;
	
	
	
	public short getAgentType() {
		return agentType;
	}

	public void setAgentType(short agentType) {
		this.agentType = agentType;
	}

	public BigDecimal getAgentRateK() {
		return agentRateK;
	}

	public void setAgentRateK(BigDecimal agentRateK) {
		this.agentRateK = agentRateK;
	}

	public BigDecimal getAgentRateY() {
		return agentRateY;
	}

	public void setAgentRateY(BigDecimal agentRateY) {
		this.agentRateY = agentRateY;
	}

	public ProviderDirectoryVO getProviderDirectory() {
		return providerDirectory;
	}

	public void setProviderDirectory(ProviderDirectoryVO providerDirectory) {
		this.providerDirectory = providerDirectory;
	}

	/**
	 * Must use the same "agentSettlementLine" key as the setter below, or lines that were written
	 * would not be read back.
	 */
	public Collection getAgentSettlementLine() {
		return super.getLine( "agentSettlementLine" );
	}

	public void setAgentSettlementLine(Collection agentSettlementLine) {
		setLine( "agentSettlementLine", agentSettlementLine );
	}

    public static final String PROVIDERDIRECTORY = "providerDirectory";
   	 private ProviderDirectoryVO providerDirectory;
   	 
   	 
	public static final String BEGINDATE = "beginDate";
	/**
	 * Nothing here checks that beginDate precedes endDate, and either may be null.
	 */
	private Date beginDate;
	
	public static final String ENDDATE = "endDate";
	private Date endDate;
	
	public static final String TOTALPRICE = "totalPrice";
	private BigDecimal totalPrice;
	
	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	
	 
   	 
   	}
