/*
 * Holds one voucher of yearly fund flow totals: inflow, outflow and net amounts for the period and
 * cumulative, plus year, month, managing department and edit time. The detail lines are kept
 * through the inherited getLine/setLine under the key yearManageMoneyLine. Each public String
 * constant equals the name of the field declared just below it. Most BigDecimal fields start at
 * ZERO, and their getters turn a stored null back into ZERO. The getters for inflowTotal,
 * outFlowTotal and sumTotal return the field as stored.
 */
package org.evlaren.financemanagement.readymoneymangement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class YearManageMoneyVO extends PHDVoucherVO {
	
	
	/**
	 * Returns the raw Collection held by the parent voucher under the key yearManageMoneyLine, and
	 * nothing here fixes the element type.
	 */
	public Collection getYearManageMoneyLine() {
		return super.getLine("yearManageMoneyLine");
	}

	/**
	 * Uses the same key as the getter, so lines written here are the ones read back; if either key
	 * is changed, both must change.
	 */
	public void setYearManageMoneyLine(Collection yearManageMoneyLine) {
		this.setLine("yearManageMoneyLine", yearManageMoneyLine);
	}
	
	//物业管理部门 GestorDepart
	public static final String GESTORDEPART = "gestorDepart";
	/**
	 * Has no default value, so getGestorDepart returns null until a department is set.
	 */
	private DepartmentVO gestorDepart;
	//流入合计
	public static final String INFLOWSUMMONEY = "inflowSumMoney";
	/**
	 * ZERO as the default lets getInflowSumMoney return a usable value on a new object before
	 * anything is set.
	 */
	private BigDecimal inflowSumMoney= BigDecimal.ZERO;
	//流出合计
	public static final String OUTSUMMONEY = "outSumMoney";
	private BigDecimal outSumMoney= BigDecimal.ZERO;
	// 流入合计
		public static final String INFLOWTOTAL = "inflowTotal";
		/**
		 * This is a separate value from inflowSumMoney, although the comments above give them the
		 * same label; the two are set and read on their own.
		 */
		private BigDecimal inflowTotal = BigDecimal.ZERO;

		// 流出合计
		public static final String OUTFLOWTOTAL = "outFlowTotal";
		private BigDecimal outFlowTotal = BigDecimal.ZERO;

		// 合计
		public static final String SUMTOTAL = "sumTotal";
		private BigDecimal sumTotal = BigDecimal.ZERO;

		/**
		 * Unlike the sum-money getters, this returns the field unchanged, so after
		 * setInflowTotal(null) it returns null.
		 */
		public BigDecimal getInflowTotal() {
			return inflowTotal;
		}

		public void setInflowTotal(BigDecimal inflowTotal) {
			this.inflowTotal = inflowTotal;
		}

		public BigDecimal getOutFlowTotal() {
			return outFlowTotal;
		}

		public void setOutFlowTotal(BigDecimal outFlowTotal) {
			this.outFlowTotal = outFlowTotal;
		}

		public BigDecimal getSumTotal() {
			return sumTotal;
		}

		public void setSumTotal(BigDecimal sumTotal) {
			this.sumTotal = sumTotal;
		}
	//合计
	public static final String SUMMONEY = "sumMoney";
	/**
	 * The getter returns ZERO when this is null, so callers can add to it without a null check.
	 */
	private BigDecimal sumMoney= BigDecimal.ZERO;
	
	//本期流入合计
	public static final String CURINFLOWSUMMONEY = "curInflowSumMoney";
	/**
	 * The cur fields hold figures for the current period and the cum fields hold running totals,
	 * each one paired with a constant of the same name.
	 */
	private BigDecimal curInflowSumMoney= BigDecimal.ZERO;
	//累计流入合计
	public static final String CUMINFLOWSUMMONEY = "cumInflowSumMoney";
	private BigDecimal cumInflowSumMoney= BigDecimal.ZERO;
	//本期流出合计
	public static final String CUROUTSUMMONEY = "curOutSumMoney";
	private BigDecimal curOutSumMoney= BigDecimal.ZERO;
	//累计流出合计
	public static final String CUMOUTSUMMONEY = "cumOutSumMoney";
	private BigDecimal cumOutSumMoney= BigDecimal.ZERO;
	//本期合计
	public static final String CURSUMMONEY = "curSumMoney";
	private BigDecimal curSumMoney= BigDecimal.ZERO;
	//累计合计
	public static final String CUMSUMMONEY = "cumSumMoney";
	private BigDecimal cumSumMoney= BigDecimal.ZERO;
	
	//年份
	public static final String YEARA = "yeara";
	/**
	 * A plain int with no range check, so it reads 0 until setYeara is called; montha below
	 * behaves the same way.
	 */
	private int yeara;
	//月份
	public static final String MONTHA = "montha";
	private int montha;
	
	/**
	 * The setter accepts null and this getter maps it to ZERO: after setCurInflowSumMoney(null),
	 * getCurInflowSumMoney().add(new BigDecimal("5")) gives 5 rather than throwing.
	 */
	public BigDecimal getCurInflowSumMoney() {
		return curInflowSumMoney==null?BigDecimal.ZERO:curInflowSumMoney;
	}

	public void setCurInflowSumMoney(BigDecimal curInflowSumMoney) {
		this.curInflowSumMoney = curInflowSumMoney;
	}

	public BigDecimal getCumInflowSumMoney() {
		return cumInflowSumMoney==null?BigDecimal.ZERO:cumInflowSumMoney;
	}

	public void setCumInflowSumMoney(BigDecimal cumInflowSumMoney) {
		this.cumInflowSumMoney = cumInflowSumMoney;
	}

	public BigDecimal getCurOutSumMoney() {
		return curOutSumMoney==null?BigDecimal.ZERO:curOutSumMoney;
	}

	public void setCurOutSumMoney(BigDecimal curOutSumMoney) {
		this.curOutSumMoney = curOutSumMoney;
	}

	public BigDecimal getCumOutSumMoney() {
		return cumOutSumMoney==null?BigDecimal.ZERO:cumOutSumMoney;
	}

	public void setCumOutSumMoney(BigDecimal cumOutSumMoney) {
		this.cumOutSumMoney = cumOutSumMoney;
	}

	public BigDecimal getCurSumMoney() {
		return curSumMoney==null?BigDecimal.ZERO:curSumMoney;
	}

	public void setCurSumMoney(BigDecimal curSumMoney) {
		this.curSumMoney = curSumMoney;
	}

	public BigDecimal getCumSumMoney() {
		return cumSumMoney==null?BigDecimal.ZERO:cumSumMoney;
	}

	public void setCumSumMoney(BigDecimal cumSumMoney) {
		this.cumSumMoney = cumSumMoney;
	}

	public int getMontha() {
		return montha;
	}

	public void setMontha(int montha) {
		this.montha = montha;
	}

	//年度计划使用数：
    public static final String INTHISMONEY = "inthisMoney";
	/**
	 * Also defaults to ZERO, and getInthisMoney maps a stored null back to ZERO.
	 */
	private BigDecimal inthisMoney=BigDecimal.ZERO;			//定期使用支用

	//编制日期
	public static final String EDITDATETIME = "editDatetime";
	/**
	 * Stays null until set, and getEditDatetime returns it as stored.
	 */
	private Timestamp editDatetime = null;

	public DepartmentVO getGestorDepart() {
		return gestorDepart;
	}

	public void setGestorDepart(DepartmentVO gestorDepart) {
		this.gestorDepart = gestorDepart;
	}

	public BigDecimal getInflowSumMoney() {
		return inflowSumMoney==null?BigDecimal.ZERO:inflowSumMoney;
	}

	public void setInflowSumMoney(BigDecimal inflowSumMoney) {
		this.inflowSumMoney = inflowSumMoney;
	}

	public BigDecimal getOutSumMoney() {
		return outSumMoney==null?BigDecimal.ZERO:outSumMoney;
	}

	public void setOutSumMoney(BigDecimal outSumMoney) {
		this.outSumMoney = outSumMoney;
	}

	public BigDecimal getSumMoney() {
		return sumMoney==null?BigDecimal.ZERO:sumMoney;
	}

	public void setSumMoney(BigDecimal sumMoney) {
		this.sumMoney = sumMoney;
	}

	public int getYeara() {
		return yeara;
	}

	public void setYeara(int yeara) {
		this.yeara = yeara;
	}

	public BigDecimal getInthisMoney() {
		return inthisMoney==null?BigDecimal.ZERO:inthisMoney;
	}

	public void setInthisMoney(BigDecimal inthisMoney) {
		this.inthisMoney = inthisMoney;
	}

	public Timestamp getEditDatetime() {
		return editDatetime;
	}

	public void setEditDatetime(Timestamp editDatetime) {
		this.editDatetime = editDatetime;
	}


}
