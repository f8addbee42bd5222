/*
 * Builds cash flow statements for a measure scheme and derives return indices from them. Most
 * public entry points find or create a CashflowVO. They fill its development-period lines from
 * income and cost data and its operation-period lines from operating measure data, then roll both
 * into per-year summary lines. Each of these three steps ends in calFinancial, which totals
 * inflows and outflows by stage and runs calculationFinancialIndex to set the numbered irr, npv
 * and n fields. Development lines come from a recursive formula evaluator that shares a set of
 * finished line ids to resolve dependencies and catch cycles. The summary step must run last,
 * because it reads both line sets.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentanalyze.main.MeasureSchemeUtils;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicLandAddedTaxPreParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.BasicParaVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CashflowYearLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.CostMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.IncomeMVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.MeasureSchemeVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureLineVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.OperatingMeasureVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PCashflowSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.PMeasureSubjectVO;
import org.evlaren.investmentmanagement.investmentanalyze.vo.ProgressParaVO;

/**
 * The calculation methods change the passed or loaded CashflowVO in place and return that same
 * object. The save paths normalise line status before handing the voucher to the base class.
 */
public class CashflowDomain extends HdVoucherDomain implements ICashflowDomain{
	/**
	 * Prints every index for an eleven-period sample, given as parallel outflow and inflow arrays,
	 * at a benchmark yield of 10 percent.
	 */
	public static void main(String[] args){
		CashflowDomain domian=new CashflowDomain();
		Map m=new HashMap();
		// Index t of co and ci is the same period. calCIO reads co at every index of ci, so co
		// must be at least as long as ci.
		m.put("co", new BigDecimal[]{
			new BigDecimal(20),
			new BigDecimal(500),
			new BigDecimal(100),
			new BigDecimal(350),
			new BigDecimal(450),
			new BigDecimal(450),
			new BigDecimal(450),
			new BigDecimal(450),
			new BigDecimal(450),
			new BigDecimal(450),
			new BigDecimal(450),
		});
		m.put("ci", new BigDecimal[]{
			new BigDecimal(0),
			new BigDecimal(0),
			new BigDecimal(0),
			new BigDecimal(500),
			new BigDecimal(700),
			new BigDecimal(700),
			new BigDecimal(700),
			new BigDecimal(700),
			new BigDecimal(700),
			new BigDecimal(700),
			new BigDecimal(700),
		});
		try{
			BigDecimal bmy=new BigDecimal(10);
			// The returned map is m itself, with cio, cioa, pdv, pdva, irr, npv, n and ns added.
			// Here the cumulative net flow first turns positive at period 5 (from -220 to 30), so
			// ns is 5 + 220/250 = 5.88.
			Map rs=domian.calculationFinancialIndex(m,bmy);
			System.out.println("基准收益率:"+bmy+"%");
			System.out.println("支出co:");
			System.out.println(Jacksons.toJson(rs.get("co")));
			System.out.println("收入ci:");
			System.out.println(Jacksons.toJson(rs.get("ci")));
			System.out.println("净现金流cio:");
			System.out.println(Jacksons.toJson(rs.get("cio")));
			System.out.println("累计净现金流cioa:");
			System.out.println(Jacksons.toJson(rs.get("cioa")));
			System.out.println("折现值pdv:");
			System.out.println(Jacksons.toJson(rs.get("pdv")));
			System.out.println("累计折现值pdva:");
			System.out.println(Jacksons.toJson(rs.get("pdva")));
			System.out.println("内部收益率irr:"+rs.get("irr")+"%");
			System.out.println("净现值npv: "+rs.get("npv"));
			System.out.println("动态回收期n: "+rs.get("n"));
			System.out.println("静态回收期ns: "+rs.get("ns"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Line status is set, non-money lines are dropped, summary lines are cleared and stored
	 * financing lines are re-attached, all before the base class persists the voucher.
	 */
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		setOprStatus((CashflowVO)valueObject);
		return super.save(valueObject);
	}

	/**
	 * Gets the same preparation as save, so a temporary save stores the same line set.
	 */
	public IBfpValueObject tempSave(IBfpValueObject valueObject)
			throws BfpException {
		setOprStatus((CashflowVO)valueObject);
		return super.tempSave(valueObject);
	}
	
	/**
	 * Rebuilds the per-year summary. Development lines are rolled up to calendar years by
	 * sumbyyear, then operation lines are merged in, giving one summary line per subject and
	 * stage. The result is stored as the summaryCashflowYearLine property and its indices are
	 * computed. As a side effect, non-money lines are removed from the voucher's own collections.
	 */
	public CashflowVO getSummaryCashflowYearLine(CashflowVO vo) throws BfpException{
		MeasureSchemeUtils utils=MeasureSchemeUtils.getInstance();
		int cycle=utils.cycle(vo.getMeasureScheme());
		short cycleType=utils.cycleUnit(vo.getMeasureScheme());
		String beginningPeriod=utils.beginningPeriod(vo.getMeasureScheme());
		// The LinkedHashMap keeps the order in which each subject and stage is first seen, and
		// that becomes the order of the summary lines.
		Map lineMap=new LinkedHashMap();
		if(vo.getCashflowLine()!=null){
			Iterator it=vo.getCashflowLine().iterator();
			while(it.hasNext()){
				CashflowLineVO line=(CashflowLineVO)it.next();
				// Removal goes through the iterator of the voucher's collection, so dropped lines
				// leave the voucher itself, not just the summary.
				if(!isMoneyLine(line)){
					it.remove();
					continue;
				}
				sumbyyear(cycle,cycleType,beginningPeriod,line,lineMap);
			}
		}
		if(vo.getCashflowYearLine()!=null){
			List<String> names=MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
			Iterator it=vo.getCashflowYearLine().iterator();
			while(it.hasNext()){
				CashflowLineVO line=(CashflowLineVO)it.next();
				if(!isMoneyLine(line)){
					it.remove();
					continue;
				}
				// This is the same oid^stage key that sumbyyear uses, so an operation line and a
				// development line of one subject and stage share a summary line.
				String key=line.getSubject().getOid()+"^"+line.getStage();
				CashflowLineVO sumline=(CashflowLineVO)lineMap.get(key);
				if(sumline==null){
					sumline=this.createSummaryLine(line);
					lineMap.put(key, sumline);
				}
				// The sum extra info keeps a running total over every development and operation
				// line that maps to this key.
				BigDecimal sum=NumberUtils.add(new BigDecimal[]{(BigDecimal)sumline.getAddInfo("sum"),(BigDecimal)line.getAddInfo("sum")});
				sumline.setAddInfo("sum", sum);
				// Each operation-cycle column is set, not added, so for a given year the operation
				// line's value replaces any development figure already rolled into that year.
				for(int i=0;i<names.size();i++){
					String year=names.get(i);
					sumline.setMoney(year, NumberUtils.getBD(line.getMoney(year)));
				}
			}
		}
		// When no line produced a summary, the property keeps its earlier content instead of
		// becoming empty.
		if(lineMap.size()>0){
			Collection lines=new LinkedHashSet(lineMap.values());
			vo.setLine("summaryCashflowYearLine", lines);
		}
		// Uses the full cycle name list and writes the results to the irr5/npv5/n5 and
		// irr6/npv6/n6 fields.
		this.calFinancial(vo,"summaryCashflowYearLine");
		return vo;
	}
	
	/**
	 * Builds an empty year line that carries the source line's stage and subject. The second
	 * setCode wins, so the code ends up as the subject's code3, not the line's own code.
	 */
	private CashflowLineVO createSummaryLine(CashflowLineVO line) {
		CashflowYearLineVO sumline=new CashflowYearLineVO();
		sumline.setCode(line.getCode());
		sumline.setStage(line.getStage());
		sumline.setSubject(line.getSubject());
		sumline.setCode(line.getSubject().getCode3());
		return sumline;
	}

	/**
	 * 计算 开发项目现金流量表
	 * @param income
	 * @param cost
	 * @return
	 * @throws BfpException
	 */
	public CashflowVO calculationDevelopmentCashflow(IncomeMVO income,CostMVO cost) throws BfpException{
		// With null financing lists, calSpecial only re-sums the existing columns of financing
		// lines instead of replacing them.
		return this.calculationDevelopmentCashflow(income, cost,null,null,null,null,null);
	}
	
	/**
	 * 计算 开发项目现金流量表
	 * @param income
	 * @param cost
	 * @return
	 * @throws BfpException
	 */
	public CashflowVO calculationDevelopmentCashflow(IncomeMVO income,CostMVO cost,
			List financeInterest,List capital,List shareholderLoan,List financingIn,List financingOut) throws BfpException{
		CashflowVO vo=null;
		if(income!=null){
			// The record is looked up by the income measure scheme first, and by the cost scheme
			// only when income is null.
			vo=this.findCashflowVO(income.getMeasureScheme());
		}else if(cost!=null){
			vo=this.findCashflowVO(cost.getMeasureScheme());
		}
		vo=calculationDevelopmentCashflow(vo, income, cost,financeInterest,capital,shareholderLoan,financingIn,financingOut);
		// The summary is rebuilt so that it reflects the recalculated development lines.
		this.getSummaryCashflowYearLine(vo);
		return vo;
	}
	
	/**
	 * 计算 运营项目现金流量表
	 * @param omvo
	 * @return
	 * @throws BfpException
	 */
	public CashflowVO calculationOperationCashflow(OperatingMeasureVO omvo) throws BfpException{
		return this.calculationOperationCashflow(omvo, null,null,null,null,null);
	}
	
	/**
	 * 计算 运营项目现金流量表
	 * @param omvo
	 * @return
	 * @throws BfpException
	 */
	public CashflowVO calculationOperationCashflow(OperatingMeasureVO omvo,
			List financeInterest,List capital,List shareholderLoan,List financingIn,List financingOut) throws BfpException{
		CashflowVO vo=null;
		if(omvo!=null){
			vo=this.findCashflowVO(omvo.getMeasureScheme());
		}
		// The record comes from the operating measure's scheme. Operation lines are refilled, and
		// then the summary is rebuilt.
		vo=this.calculationOperationCashflow(vo, omvo,financeInterest,capital,shareholderLoan,financingIn,financingOut);
		this.getSummaryCashflowYearLine(vo);
		return vo;
	}
	
	/**
	 * 单独投资分析
	 * @param income
	 * @param cost
	 * @param omvo
	 * @return
	 * @throws BfpException
	 */
	public CashflowVO analysisCashflow(IncomeMVO income, CostMVO cost,
			OperatingMeasureVO omvo,
			List financeInterest,List capital,List shareholderLoan,List financingIn,List financingOut,
			List financeInterest1,List capital1,List shareholderLoan1,List financingIn1,List financingOut1) throws BfpException{
		CashflowVO vo=null;
		// The scheme is taken from the first non-null source, in the order income, cost, operating
		// measure.
		if(income!=null){
			vo=this.findCashflowVO(income.getMeasureScheme());
		}else if(cost!=null){
			vo=this.findCashflowVO(cost.getMeasureScheme());
		}else if(omvo!=null){
			vo=this.findCashflowVO(omvo.getMeasureScheme());
		}
		try {
			// The calculation runs on the object returned by clone, and that object is what the
			// method returns.
			vo=(CashflowVO)vo.clone();
			// Development runs before operation, and the summary runs last because
			// getSummaryCashflowYearLine reads both line sets. The second group of financing lists
			// feeds the operation lines.
			this.calculationDevelopmentCashflow(vo, income, cost,financeInterest,capital,shareholderLoan,financingIn,financingOut);
			this.calculationOperationCashflow(vo, omvo,financeInterest1,capital1,shareholderLoan1,financingIn1,financingOut1);
			this.getSummaryCashflowYearLine(vo);
		} catch (CloneNotSupportedException e) {
			// If cloning fails, the stack trace is printed and the found record is returned
			// without any calculation.
			e.printStackTrace();
		}
		return vo;
	}
	/**
	 * 计算经济效益指标
	 * @param moneys
	 * @param bmy
	 * @throws BfpException
	 */
	public Map calculationFinancialIndex(Map moneys,BigDecimal bmy) throws BfpException{
		
		//计算净现金流[net cash flow] cio=ci-co
		BigDecimal[] cio=this.calCIO((BigDecimal[])moneys.get("ci"), (BigDecimal[])moneys.get("co"));
		// moneys must hold ci and co arrays of equal length, and the results are written back into
		// the same map. bmy is a percentage, so 10 becomes a rate of 0.1 for both pdv and npv.
		moneys.put("cio",cio);
		//计算累计净现金流
		BigDecimal[] cioa=this.calAddUp(cio);
		moneys.put("cioa",cioa);
		
		//计算折现值pdv (pdv=cio/((1+bmy)^t))         [Present discount value]
		BigDecimal[] pdv=this.calPDV(cio, bmy==null?null:NumberUtils.div(bmy,new BigDecimal(100)));
		// Period t is discounted by (1+r)^t, so period 0 is undiscounted. At r = 0.1, a net flow
		// of -500 in period 1 gives -454.55 after rounding to two decimals.
		moneys.put("pdv",pdv);
		//计算累计折现值
		BigDecimal[] pdva=this.calAddUp(pdv);
		// Running total of the discounted values. Its first positive entry drives the dynamic
		// payback n.
		moneys.put("pdva",pdva);
		
		//计算内部收益率 irr
		moneys.put("irr", calFIRR(cio));
		//计算净现价值 npv
		moneys.put("npv", calNPV(cio,bmy==null?null:NumberUtils.div(bmy,new BigDecimal(100))));
		//计算动态回收期 n
		moneys.put("n", calN(pdv,pdva));
		//计算静态回收期 ns
		moneys.put("ns", calN(cio,cioa));
		// irr is returned as a percentage. npv discounts each period one step further than pdv
		// (exponent t+1), so npv is not the last pdva value. n uses discounted flows and ns uses
		// raw flows.
		return moneys;
	}
	
	/**
	 * 计算FIRR
	 * @param cio
	 * @return
	 */
	private BigDecimal calFIRR(BigDecimal[] cio){
		// Every cio element must be non-null, because doubleValue is called on each one directly.
		double[] values=new double[cio.length];
		for(int t=0;t<cio.length;t++){
			values[t]=cio[t].doubleValue();
		}
		
		// The Newton iteration starts from a guess of 10 percent.
		double r=irr(values,0.1d);
		// A NaN from irr, whether caused by a flat derivative or by no convergence, is reported as
		// zero. A zero IRR can therefore also mean that no solution was found.
		if(Double.isNaN(r) || Double.isInfinite(r)){
			return BigDecimal.ZERO;
		}else{
			// The rate is rounded to four decimals and then scaled to a percentage: 0.123456
			// becomes 0.1235 and then 12.3500.
			return BigDecimal.valueOf(r).setScale(4,BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));
		}
	}
	
	/**
	 * Applies Newton-Raphson to f(x) = sum of values[k]/(1+x)^k, whose derivative is the sum of
	 * -k*values[k]/(1+x)^(k+1). It takes at most 20 steps and stops when a step moves x by 1e-7 or
	 * less. It returns NaN when the derivative is zero or the steps do not settle.
	 */
	public double irr(double[] values, double guess) {
		final int maxIterationCount = 20;
		final double absoluteAccuracy = 1E-7;

		double x0 = guess;
		int i = 0;
		while (i < maxIterationCount) {
			
			// the value of the function (NPV) and its derivate can be
			// calculated
			// in the same loop
			double fValue = 0;
			double fDerivative = 0;
			for (int k = 0; k < values.length; k++) {
				// Period 0 is undiscounted here, as in calPDV and unlike calNPV.
				fValue += values[k] / Math.pow((1.0 + x0), k);
				fDerivative += -k * values[k] / Math.pow((1.0 + x0), k + 1);
			}

			// the essense of the Newton-Raphson Method
			if (fDerivative == 0) {
				// For example, a single-element array has a zero derivative, because its only term
				// has k = 0.
				return Double.NaN;
			}
			double x1 = x0 - fValue / fDerivative;

			if (Math.abs(x1 - x0) <= absoluteAccuracy) {
				// Returns the newer estimate, one step past the last value tested.
				return x1;
			}

			// calculate next value
			x0 = x1;
			++i;
		}

		// Twenty steps without settling count as no solution.
		return Double.NaN;
	}
	
	/**
	 * Computes the payback period. It finds the first index k whose cumulative value is positive
	 * and returns k plus the share of c[k] needed to cover the shortfall left at k-1. Cumulative
	 * values of -220 then 30, with c[k] = 250 at k = 5, give 5 + 220/250 = 5.88. If no cumulative
	 * value is positive, or the first one already is, k stays 0 and the result is zero.
	 */
	private BigDecimal calN(BigDecimal[] c,BigDecimal[] ca){
		int k=0;
		for(int t=0;t<ca.length;t++){
			if(ca[t]==null || ca[t].compareTo(BigDecimal.ZERO)<=0){
				continue;
			}else{
				k=t;
				break;
			}
		}
		// Null entries count as zero, and taking the absolute value turns the negative shortfall
		// into the amount still to be recovered.
		double prev=k<=0 || ca.length==0 || ca[k-1]==null?0:Math.abs(ca[k-1].doubleValue());
		double cur=k<0 || c.length==0 || c[k]==null?0:c[k].doubleValue();
		// A zero flow at k would mean dividing by zero, so zero is returned instead.
		if(cur==0){
			return BigDecimal.ZERO;
		}else{
			double pt=(k +prev/cur);
			// Negative results are clamped to zero.
			pt=pt<0?0:pt;
			return BigDecimal.valueOf(pt);
		}
	}
	
	/**
	 * The net flow for period t is ci[t] minus co[t], and the result array takes its length from
	 * ci.
	 */
	private BigDecimal[] calCIO(BigDecimal[] ci,BigDecimal[] co){
		BigDecimal[] cio=new BigDecimal[ci.length];
		for(int t=0;t<ci.length;t++){
			BigDecimal money=NumberUtils.sub(ci[t], co[t]);
			cio[t]=money;
		}
		return cio;
	}
	
	/**
	 * Each entry is the previous total plus c[t]: flows of -20, -500 and -100 give -20, -520 and
	 * -620.
	 */
	private BigDecimal[] calAddUp(BigDecimal[] c){
		BigDecimal[] addup=new BigDecimal[c.length];
		for(int t=0;t<c.length;t++){
			BigDecimal prev=t==0?BigDecimal.ZERO:addup[t-1];
			BigDecimal money=NumberUtils.add(prev,c[t]);
			addup[t]=money;
		}
		return addup;
	}
	
	/**
	 * Period t is discounted by (1+i)^(t+1), so even the first period is discounted once. At i =
	 * 0.1, a flow of -20 contributes about -18.18. A null rate means no discounting, and null
	 * flows count as zero.
	 */
	private BigDecimal calNPV(BigDecimal[] cio,BigDecimal bmy){
		double npv=0;
		double i=bmy==null?0:bmy.doubleValue();
		for(int t=0;t<cio.length;t++){
			double c=cio[t]==null?0:cio[t].doubleValue();
			npv+=c/Math.pow(1+i, t+1);
		}
		return BigDecimal.valueOf(npv);
	}
	
	/**
	 * Null flows count as zero, and a null rate leaves values undiscounted. Each value is rounded
	 * half-up to two decimals, and pdva carries that rounding forward.
	 */
	private BigDecimal[] calPDV(BigDecimal[] cio,BigDecimal bmy){
		BigDecimal[] pdv=new BigDecimal[cio.length];
		for(int t=0;t<cio.length;t++){
			double i=bmy==null?0:bmy.doubleValue();
			double c=cio[t]==null?0:cio[t].doubleValue();
			double v=c/Math.pow(1+i, t);
			pdv[t]=BigDecimal.valueOf(v).setScale(2,BigDecimal.ROUND_HALF_UP);
		}
		return pdv;
	}
	
	private BigDecimal calSum(BigDecimal[] c){
		BigDecimal sum=BigDecimal.ZERO;
		for(int t=0;t<c.length;t++){
			sum=NumberUtils.add(sum, c[t]);
		}
		return sum;
	}
	
	/**
	 * 计算财务指标
	 * @param vo
	 * @return
	 * @throws BfpException 
	 */
	private CashflowVO calFinancial(CashflowVO vo,String propertyName) throws BfpException{
		// Computes the indices for one line property. The property name picks the period names
		// (development, operation or full cycle) and the irr/npv/n field pair that receives the
		// results.
		List<String> names=null;
		if("cashflowLine".equals(propertyName)){
			names=MeasureSchemeUtils.getDevelopCycle(vo.getMeasureScheme());
		}else if("cashflowYearLine".equals(propertyName)){
			names=MeasureSchemeUtils.getOperationCycle(vo.getMeasureScheme());
		}else if("summaryCashflowYearLine".equals(propertyName)){
			names=MeasureSchemeUtils.getCycle(vo.getMeasureScheme());
		}
		// Nothing is computed when the property has no lines, so the index fields keep their
		// earlier values.
		Collection lines=vo.getLine(propertyName);
		if(lines==null){
			return vo;
		}
		// Filtering works on a copy, so this step leaves non-money lines in the voucher's
		// collection.
		lines=new ArrayList(lines);
		Iterator it=lines.iterator();
		while(it.hasNext()){
			CashflowLineVO line=(CashflowLineVO)it.next();
			if(!this.isMoneyLine(line)){
				it.remove();
			}
		}
		// rs[0] holds the per-stage arrays that include financing subjects, and rs[1] holds those
		// without them.
		Map[] rs=calFinancial(lines,names);
		Map ms_y_stage=rs[0];
		Map ms_n_stage=rs[1];
		
		// These per-stage maps are stored before the development roll-up below. For cashflowLine
		// they therefore hold per-period figures, not per-year ones.
		vo.setAddInfo(propertyName+"_ms_y_stage", ms_y_stage);
		vo.setAddInfo(propertyName+"_ms_n_stage", ms_n_stage);
		
		
		MeasureSchemeUtils utils=MeasureSchemeUtils.getInstance();
		// Development indices are computed on calendar-year totals. The lines are rolled up by
		// sumbyyear, and the per-stage arrays are recomputed over the summed-year names.
		if("cashflowLine".equals(propertyName)){
			int cycle=utils.cycle(vo.getMeasureScheme());
			short cycleType=utils.cycleUnit(vo.getMeasureScheme());
			String beginningPeriod=utils.beginningPeriod(vo.getMeasureScheme());
			Map lineMap=new LinkedHashMap();
			Iterator it2=lines.iterator();
			while(it2.hasNext()){
				CashflowLineVO line=(CashflowLineVO)it2.next();
				sumbyyear(cycle,cycleType,beginningPeriod,line,lineMap);
			}
			lines=lineMap.values();
			names=MeasureSchemeUtils.getDevelopCycleSumYear(vo.getMeasureScheme());
			rs=calFinancial(lines,names);
			ms_y_stage=rs[0];
			ms_n_stage=rs[1];
		}
		
		Map msy=new HashMap();
		Map msn=new HashMap();
		// Totals across all stages, both with and without financing, sized to the final period
		// list.
		BigDecimal[] ciy=new BigDecimal[names.size()];
		BigDecimal[] coy=new BigDecimal[names.size()];
		BigDecimal[] cin=new BigDecimal[names.size()];
		BigDecimal[] con=new BigDecimal[names.size()];
		msy.put("ci", ciy);
		msy.put("co", coy);
		msn.put("ci", cin);
		msn.put("co", con);
		
		Iterator it3=ms_y_stage.keySet().iterator();
		while(it3.hasNext()){
			Object stage=it3.next();
			Map my=(Map)ms_y_stage.get(stage);
			BigDecimal[] ciy_=my==null?null:(BigDecimal[])my.get("ci");
			BigDecimal[] coy_=my==null?null:(BigDecimal[])my.get("co");
			// Each stage array has names.size() entries, the same length as the totals.
			for(int t=0;t<ciy_.length;t++){
				ciy[t]=NumberUtils.add(ciy[t],ciy_==null?null:ciy_[t]);
				coy[t]=NumberUtils.add(coy[t],coy_==null?null:coy_[t]);
			}
		}
		
		Iterator it4=ms_n_stage.keySet().iterator();
		while(it4.hasNext()){
			Object stage=it4.next();
			Map mn=(Map)ms_n_stage.get(stage);
			BigDecimal[] cin_=mn==null?null:(BigDecimal[])mn.get("ci");
			BigDecimal[] con_=mn==null?null:(BigDecimal[])mn.get("co");
			for(int t=0;t<cin_.length;t++){
				cin[t]=NumberUtils.add(cin[t],cin_==null?null:cin_[t]);
				con[t]=NumberUtils.add(con[t],con_==null?null:con_[t]);
			}
		}
		
		// The scheme's benchmark yield is a percentage, which calculationFinancialIndex divides by
		// 100.
		this.calculationFinancialIndex(msy, utils.benchmarkYield(vo.getMeasureScheme()));
		this.calculationFinancialIndex(msn, utils.benchmarkYield(vo.getMeasureScheme()));
		
		// Totals without financing go to the odd-numbered fields, and totals with financing go to
		// the even-numbered ones.
		if("cashflowLine".equals(propertyName)){
			vo.setIrr1((BigDecimal)msn.get("irr"));
			vo.setNpv1((BigDecimal)msn.get("npv"));
			vo.setN1((BigDecimal)msn.get("n"));
			
			vo.setIrr2((BigDecimal)msy.get("irr"));
			vo.setNpv2((BigDecimal)msy.get("npv"));
			vo.setN2((BigDecimal)msy.get("n"));
		}else if("cashflowYearLine".equals(propertyName)){
			vo.setIrr3((BigDecimal)msn.get("irr"));
			vo.setNpv3((BigDecimal)msn.get("npv"));
			vo.setN3((BigDecimal)msn.get("n"));
			
			vo.setIrr4((BigDecimal)msy.get("irr"));
			vo.setNpv4((BigDecimal)msy.get("npv"));
			vo.setN4((BigDecimal)msy.get("n"));
		}else if("summaryCashflowYearLine".equals(propertyName)){
			vo.setIrr5((BigDecimal)msn.get("irr"));
			vo.setNpv5((BigDecimal)msn.get("npv"));
			vo.setN5((BigDecimal)msn.get("n"));
			
			vo.setIrr6((BigDecimal)msy.get("irr"));
			vo.setNpv6((BigDecimal)msy.get("npv"));
			vo.setN6((BigDecimal)msy.get("n"));
		}
		return vo;
	}

	/**
	 * Groups line amounts into per-stage ci/co arrays over the given period names, keeping
	 * financing and non-financing subjects apart. It then folds the non-financing arrays into the
	 * financing map, so rs[0] is the full total and rs[1] the non-financing part, and adds cio and
	 * cioa to every stage.
	 */
	private Map[] calFinancial(Collection lines,List<String> names) throws BfpException {
		Map ms_y_stage=new HashMap();
		Map ms_n_stage=new HashMap();
		Map[] rs={ms_y_stage,ms_n_stage};
		
		// Stage keys run from 1 to the number of period names. A line with a higher stage finds no
		// map and is skipped.
		for(int i=1;i<=names.size();i++){
			Map msy=new HashMap();
			ms_y_stage.put(i, msy);
			msy.put("co", new BigDecimal[names.size()]);
			msy.put("ci", new BigDecimal[names.size()]);
			
			Map msn=new HashMap();
			ms_n_stage.put(i, msn);
			msn.put("co", new BigDecimal[names.size()]);
			msn.put("ci", new BigDecimal[names.size()]);
		}
		
		Iterator it=lines.iterator();
		while(it.hasNext()){
			CashflowLineVO line=(CashflowLineVO)it.next();
			// The current-period and cumulative net cash flow rows are skipped, so they do not
			// feed back into ci and co.
			if("当期净现金流".equals(line.getSubject().getName()) || "累计净现金流".equals(line.getSubject().getName())){
				continue;
			}
			// A stage below 1 is treated as stage 1.
			int stage=line.getStage()<1?1:line.getStage();
			Map ms_s=line.getSubject().isFinancing()?ms_y_stage:ms_n_stage;
			Map ms=(Map)ms_s.get(stage);
			if(ms==null){
				continue;
			}
			// Subject type 1 is an outflow, and every other type counts as an inflow.
			String key=line.getSubject().getSubjectType()==1?"co":"ci";
			BigDecimal[] c=(BigDecimal[])ms.get(key);
			for(int t=0;t<names.size();t++){
				String name=names.get(t);
				c[t]=NumberUtils.add(c[t], line.getMoney(name));
			}
		}
		
		Iterator it3=ms_y_stage.keySet().iterator();
		while(it3.hasNext()){
			Object stage=it3.next();
			Map ms=(Map)ms_y_stage.get(stage);
			Map msn=(Map)ms_n_stage.get(stage);
			BigDecimal[] ciy=(BigDecimal[])ms.get("ci");
			BigDecimal[] coy=(BigDecimal[])ms.get("co");
			BigDecimal[] cin=(BigDecimal[])msn.get("ci");
			BigDecimal[] con=(BigDecimal[])msn.get("co");
			// After this loop, a stage's financing map holds financing plus non-financing amounts,
			// and cio is derived from that combined total.
			for(int t=0;t<ciy.length;t++){
				ciy[t]=NumberUtils.add(ciy[t], cin[t]);
				coy[t]=NumberUtils.add(coy[t], con[t]);
			}
			BigDecimal[] cio=calCIO((BigDecimal[])ms.get("ci"), (BigDecimal[])ms.get("co"));
			ms.put("cio",cio);
			//计算累计净现金流
			BigDecimal[] cioa=calAddUp(cio);
			ms.put("cioa",cioa);
		}
		
		Iterator it4=ms_n_stage.keySet().iterator();
		while(it4.hasNext()){
			Object stage=it4.next();
			Map ms=(Map)ms_n_stage.get(stage);
			//计算净现金流[net cash flow] cio=ci-co
			BigDecimal[] cio=calCIO((BigDecimal[])ms.get("ci"), (BigDecimal[])ms.get("co"));
			ms.put("cio",cio);
			//计算累计净现金流
			BigDecimal[] cioa=calAddUp(cio);
			ms.put("cioa",cioa);
		}
		
		
		return rs;
	}

	/**
	 * Rolls one period line into a per-year summary line in lineMap, keyed by subject oid and
	 * stage, according to the cycle unit: 1 is yearly, 2 quarterly and 3 monthly. Nothing happens
	 * when the beginning period or subject is missing, or when the beginning period does not match
	 * the unit's pattern. Any other unit is ignored.
	 */
	private void sumbyyear(int cycle,short cycleType,String beginningPeriod,CashflowLineVO line,Map lineMap) throws BfpException{
		if(StringUtils.isEmpty(beginningPeriod)){
			return;
		}
		if(line.getSubject()==null){
			return;
		}
		String key=line.getSubject().getOid()+"^"+line.getStage();
		switch(cycleType){
			case 1:
				// Yearly: the beginning period is a four-digit year, and each of the cycle years
				// is copied into the summary column of the same name, replacing what was there.
				if(StringUtils.test(beginningPeriod,"^\\d{4}$")){
					int startY=Integer.valueOf(beginningPeriod);
					CashflowLineVO sumline=(CashflowLineVO)lineMap.get(key);
					if(sumline==null){
						sumline=this.createSummaryLine(line);
						lineMap.put(key, sumline);
					}
					BigDecimal sum=NumberUtils.add(new BigDecimal[]{(BigDecimal)sumline.getAddInfo("sum"),(BigDecimal)line.getAddInfo("sum")});
					sumline.setAddInfo("sum", sum);
					for(int i=0;i<cycle;i++){
						String year=String.valueOf(startY+i);
						sumline.setMoney(year, NumberUtils.getBD(line.getMoney(year)));
					}
				}
				break;
			case 2:
				// Quarterly: the beginning period is a four-digit year, a non-digit prefix, then
				// the quarter number. The prefix is reused to rebuild the period labels.
				if(StringUtils.test(beginningPeriod,"^\\d{4}[^\\d]+\\d+$")){
					int startY=Integer.valueOf(beginningPeriod.substring(0,4));
					beginningPeriod=beginningPeriod.substring(4,beginningPeriod.length());
					String prefix=StringUtils.fetchString(beginningPeriod,"^[^\\d]+");
					int startQ=Integer.valueOf(beginningPeriod.substring(prefix.length()));
					Calendar c=Calendar.getInstance();
					c.clear();
					c.set(Calendar.YEAR, startY);
					// Starts one quarter before the first. Quarter 3 sets month (3-2)*3 = 3; the
					// first add of three months reaches month 6, which is quarter 6/3+1 = 3.
					// Quarter 1 sets month -3, which the lenient Calendar moves into the prior
					// year before the add returns to January.
					c.set(Calendar.MONTH, (startQ-2)*3);
					CashflowLineVO sumline=(CashflowLineVO)lineMap.get(key);
					if(sumline==null){
						sumline=this.createSummaryLine(line);
						lineMap.put(key, sumline);
					}
					BigDecimal sum=NumberUtils.add(new BigDecimal[]{(BigDecimal)sumline.getAddInfo("sum"),(BigDecimal)line.getAddInfo("sum")});
					sumline.setAddInfo("sum", sum);
					for(int i=0;i<cycle;i++){
						c.add(Calendar.MONTH, 3);
						String year=String.valueOf(c.get(Calendar.YEAR));
						int month=c.get(Calendar.MONTH);
						int season=month/3+1;
						String label=year+prefix+season;
						// Quarter amounts are added into the year column, so the quarters of one
						// year accumulate there.
						BigDecimal ymoney=NumberUtils.getBD(sumline.getMoney(year));
						ymoney=NumberUtils.add(ymoney,line.getMoney(label));
						sumline.setMoney(year, ymoney);
					}
				}
				break;
			case 3:
				// Monthly: the beginning period is a four-digit year followed by the month number.
				if(StringUtils.test(beginningPeriod,"^\\d{4}\\d+$")){
					int startY=Integer.valueOf(beginningPeriod.substring(0,4));
					int startQ=Integer.valueOf(beginningPeriod.substring(4));
					Calendar c=Calendar.getInstance();
					c.clear();
					c.set(Calendar.YEAR, startY);
					// Set one month before the start so that the first add lands on it. Month 1
					// sets month -1, which the lenient Calendar turns into December of the prior
					// year, and the add then gives January. Labels are the year followed by a
					// two-digit month.
					c.set(Calendar.MONTH, startQ-2);
					CashflowLineVO sumline=(CashflowLineVO)lineMap.get(key);
					if(sumline==null){
						sumline=this.createSummaryLine(line);
						lineMap.put(key, sumline);
					}
					BigDecimal sum=NumberUtils.add(new BigDecimal[]{(BigDecimal)sumline.getAddInfo("sum"),(BigDecimal)line.getAddInfo("sum")});
					sumline.setAddInfo("sum", sum);
					for(int i=0;i<cycle;i++){
						c.add(Calendar.MONTH, 1);
						String year=String.valueOf(c.get(Calendar.YEAR));
						int month=c.get(Calendar.MONTH);
						String label=String.valueOf(new StringBuilder(String.valueOf(year)).append(String.format("%02d",month+1)));
						BigDecimal ymoney=NumberUtils.getBD(sumline.getMoney(year));
						ymoney=NumberUtils.add(ymoney,line.getMoney(label));
						sumline.setMoney(year, ymoney);
					}
				}
				break;
		}
	}
	
	/**
	 * Regroups an auto-calculated line's period amounts into period-end columns. For quarterly
	 * cycles, sumType 1 gathers them into each fourth quarter. For monthly cycles, sumType 2
	 * gathers them into March, June, September and December, and sumType 1 into December. The
	 * other columns become zero, and the last period receives the line's sum minus the original
	 * amounts of all earlier periods. Yearly cycles, and quarterly cycles with sumType 2, are left
	 * unchanged.
	 */
	private void sumMoneyByCycle(int cycle,short cycleType,String beginningPeriod,CashflowLineVO line,short sumType) throws BfpException{
		if(StringUtils.isEmpty(beginningPeriod)){
			return;
		}
		if(line.getSubject()==null){
			return;
		}
		BigDecimal sum=NumberUtils.getBD(line.getAddInfo("sum"));
		BigDecimal allocatedMoney=BigDecimal.ZERO;
		BigDecimal money=BigDecimal.ZERO;
		switch(cycleType){
			case 2:
				if(StringUtils.test(beginningPeriod,"^\\d{4}[^\\d]+\\d+$") && sumType==1){
					int startY=Integer.valueOf(beginningPeriod.substring(0,4));
					beginningPeriod=beginningPeriod.substring(4,beginningPeriod.length());
					String prefix=StringUtils.fetchString(beginningPeriod,"^[^\\d]+");
					int startQ=Integer.valueOf(beginningPeriod.substring(prefix.length()));
					Calendar c=Calendar.getInstance();
					c.clear();
					c.set(Calendar.YEAR, startY);
					c.set(Calendar.MONTH, (startQ-2)*3);
					for(int i=0;i<cycle;i++){
						c.add(Calendar.MONTH, 3);
						String year=String.valueOf(c.get(Calendar.YEAR));
						int month=c.get(Calendar.MONTH);
						int season=month/3+1;
						String label=year+prefix+season;
						if(i!=cycle-1){
							// allocatedMoney tracks the original amounts for the closing
							// remainder, while money tracks what has built up since the last
							// period end.
							allocatedMoney=NumberUtils.add(allocatedMoney,line.getMoney(label));
							money=NumberUtils.add(money, line.getMoney(label));
							if(season==4){
								line.setMoney(label, money);
								money=BigDecimal.ZERO;
							}else{
								line.setMoney(label, BigDecimal.ZERO);
							}
						}else{
							line.setMoney(label, NumberUtils.sub(sum,allocatedMoney));
						}
					}
				}
				break;
			case 3:
				if(StringUtils.test(beginningPeriod,"^\\d{4}\\d+$") && (sumType==2 || sumType==1)){
					int startY=Integer.valueOf(beginningPeriod.substring(0,4));
					int startQ=Integer.valueOf(beginningPeriod.substring(4));
					Calendar c=Calendar.getInstance();
					c.clear();
					c.set(Calendar.YEAR, startY);
					c.set(Calendar.MONTH, startQ-2);
					for(int i=0;i<cycle;i++){
						c.add(Calendar.MONTH, 1);
						String year=String.valueOf(c.get(Calendar.YEAR));
						int month=c.get(Calendar.MONTH);
						String label=String.valueOf(new StringBuilder(String.valueOf(year)).append(String.format("%02d",month+1)));
						if(i!=cycle-1){
							allocatedMoney=NumberUtils.add(allocatedMoney,line.getMoney(label));
							money=NumberUtils.add(money, line.getMoney(label));
							if(sumType==2){
								// Monthly values of 10, 20 and 30 for January to March become 0, 0
								// and 60.
								if(month+1==3 || month+1==6 || month+1==9 || month+1==12){
									line.setMoney(label,money);
									money=BigDecimal.ZERO;
								}else{
									line.setMoney(label, BigDecimal.ZERO);
								}
							}else if(sumType==1){
								if(month+1==12){
									line.setMoney(label, money);
									money=BigDecimal.ZERO;
								}else{
									line.setMoney(label, BigDecimal.ZERO);
								}
							}
						}else{
							// The last period receives sum minus the original amounts of all
							// earlier periods, whatever was posted to them.
							line.setMoney(label, NumberUtils.sub(sum,allocatedMoney));
						}
					}
				}
				break;
		}
	}

	/**
	 * Prepares lines for saving. Money lines that are not new (status 1) get status 2, lines with
	 * status 3 are kept, and other non-money lines are removed from both collections. Summary
	 * lines are cleared. Financing line sets kept in extra info are added back after the
	 * filtering, so they bypass it.
	 */
	private void setOprStatus(CashflowVO vo){
		if(vo.getCashflowLine()!=null){
			Iterator it=vo.getCashflowLine().iterator();
			while(it.hasNext()){
				CashflowLineVO line=(CashflowLineVO)it.next();
				if(this.isMoneyLine(line)){
					if(line.getOprStatus()!=1){
						line.setOprStatus((short)2);
					}
				}else if(line.getOprStatus()!=3){
					it.remove();
				}
			}
		}
		if(vo.getCashflowYearLine()!=null){
			Iterator it=vo.getCashflowYearLine().iterator();
			while(it.hasNext()){
				CashflowYearLineVO line=(CashflowYearLineVO)it.next();
				if(this.isMoneyLine(line)){
					if(line.getOprStatus()!=1){
						line.setOprStatus((short)2);
					}
				}else if(line.getOprStatus()!=3){
					it.remove();
				}
			}
		}
		if(vo.getLine("summaryCashflowYearLine")!=null){
			vo.getLine("summaryCashflowYearLine").clear();
		}
		
		Set financingSet=(Set)vo.getAddInfo("cashflowLine_financingSet");
		if(financingSet!=null && financingSet.size()>0){
			if(vo.getCashflowLine()==null){
				vo.setCashflowLine(financingSet);
			}else{
				vo.getCashflowLine().addAll(financingSet);
			}
		}
		financingSet=(Set)vo.getAddInfo("cashflowYearLine_financingSet");
		if(financingSet!=null && financingSet.size()>0){
			if(vo.getCashflowYearLine()==null){
				vo.setCashflowYearLine(financingSet);
			}else{
				vo.getCashflowYearLine().addAll(financingSet);
			}
		}
	}

	/**
	 * A money line has a status other than 3, a leaf subject, a money flag that is absent or 1,
	 * and a stage flag that is absent or non-zero. Both flags are cast to Integer, so any other
	 * type there raises ClassCastException.
	 */
	private boolean isMoneyLine(CashflowLineVO line){
		if(line.getOprStatus()!=3 &&
				line.getSubject()!=null && 
				line.getSubject().isLeaf() &&
				(line.getAddInfo("money")==null || ((Integer)line.getAddInfo("money"))==1) &&
				(line.getAddInfo("stage")==null || ((Integer)line.getAddInfo("stage"))!=0)
				){
			return true;
		}
		return false;
	}
	
	/**
	 * 计算 开发项目现金流量表
	 * @param vo
	 * @param income
	 * @param cost
	 * @return
	 * @throws BfpException
	 */
	private CashflowVO calculationDevelopmentCashflow(CashflowVO vo,IncomeMVO income,CostMVO cost
			,List financeInterest,List capital,List shareholderLoan,List financingIn,List financingOut) throws BfpException{
		// Fills development lines in two passes. First, sales income lines are built from income
		// measure lines. Second, cost-driven lines get their sums from cost lines and their period
		// split from progress ratios or formulas. Missing income or cost skips that pass, but the
		// indices are recomputed either way.
		List<String> names=MeasureSchemeUtils.getDevelopCycle(vo.getMeasureScheme());
		if(income!=null && income.getIncomeMLine()!=null && vo.getCashflowLine()!=null){
			Iterator<CashflowLineVO> it=vo.getCashflowLine().iterator();
			while(it.hasNext()){
				CashflowLineVO line=it.next();
				// Non-money lines are removed from the voucher's own collection at this point.
				if(!this.isMoneyLine(line)){
					it.remove();
					continue;
				}
				if(line.getParent()==null){
					line.setParent(vo);
				}
				// Sales income lines are rebuilt from scratch. Each income line of the same stage
				// adds its receivables to the column named by its cycle number, and adds
				// receivables less output tax to the no-tax column.
				if("销售收入".equals(line.getSubject().getName())){
					int stage=line.getStage();
					line.removeAllDynamicColumn();
					Iterator<IncomeMLineVO> it1=income.getIncomeMLine().iterator();
					while(it1.hasNext()){
						IncomeMLineVO mline=it1.next();
						// Income lines with a stage below 1 match stage 1, but the cash flow
						// line's own stage is not adjusted.
						int mstage=mline.getStage()<1?1:mline.getStage();
						if(stage==mstage){
							String cycleNo=mline.getCycleNo();
							BigDecimal money=line.getMoney(cycleNo);
							money=NumberUtils.add(money, mline.getReceivables());
							line.setMoney(cycleNo, money);
							
							BigDecimal	notax=line.getMoneyNoTax(cycleNo);
							notax=NumberUtils.add(notax,NumberUtils.sub(mline.getReceivables(), mline.getOutputTax()));
							line.setMoneyNoTax(cycleNo, notax);
						}
					}
					// Sum starts from zero, because the columns were cleared above.
					BigDecimal sum=BigDecimal.ZERO;
					for(int k=0;k<names.size();k++){
						String name=names.get(k);
						sum=NumberUtils.add(sum, line.getMoney(name));
					}
					line.setAddInfo("sum", sum);
				}
				
				// For land value-added tax with prepay by product, the income record is kept on
				// the line so that autoCalculate does not need to load it again.
				if(line.getSubject()!=null && line.getSubject().getMeasureSubject1()!=null){
					if(MeasureSchemeUtils.getInstance().whetherLandAddedTaxPrepay(vo.getMeasureScheme()) 
							&& MeasureSchemeUtils.getInstance().measureOfProduct(vo.getMeasureScheme())){
						if("土地增值税".equals(line.getSubject().getMeasureSubject1().getName())){
							//keep the IncomeMVO for the land value-added tax prepayment
							line.setAddInfo("_IncomeMVO", income);
							
						}
					}
				}
			}
			
			
		}
		if(cost!=null && cost.getCostMLine()!=null && vo.getCashflowLine()!=null){
			// With one stage or fewer, every cost line is treated as stage 1.
			int stages=MeasureSchemeUtils.getInstance().stages(vo.getMeasureScheme());
			// This is a working copy: temporary lines and later removals affect only this list,
			// not the voucher.
			List<CashflowLineVO> lines=new ArrayList(vo.getCashflowLine());
			Collection sbs=CollectionUtils.fetchValues(lines,"subject.measureSubject1");
			Iterator<CostMLineVO> it1=cost.getCostMLine().iterator();
			while(it1.hasNext()){
				CostMLineVO mline=it1.next();
				int mstage=mline.getStage();
				mstage=stages<=1?1:mstage;
				// A cost line is skipped when its stage is 0, its subject is not a leaf, or a cash
				// flow line already carries that measure subject.
				if(mstage==0 || !mline.getSubject().isLeaf() || (sbs!=null && sbs.contains(mline.getSubject()))){
					continue;
				}
				// Creates a temporary line for a cost subject that has no cash flow line. It has
				// measure type 3, so it is auto-calculated, and it is flagged _temp_line with
				// status 0, which isMoneyLine accepts.
				CashflowLineVO line=new CashflowLineVO();
				line.setOprStatus((short)0);
				line.setParent(vo);
				lines.add(line);
				PCashflowSubjectVO csubject=new PCashflowSubjectVO();
				csubject.setLeaf(true);
				csubject.setOid(mline.getSubject().getOid());
				csubject.setMeasureSubject1(mline.getSubject());
				csubject.setName(mline.getSubject().getName());
				csubject.setMeasureType((short)3);
				csubject.setCalculationRange(mline.getSubject().getCalculationRange());
				line.setSubject(csubject);
				line.setCode(mline.getSubject().getCode());
				csubject.setCode2(mline.getSubject().getCode());
				line.setStage(mstage);
				line.setAddInfo("_temp_line", true);
			}
			Iterator<CashflowLineVO> it=lines.iterator();
			while(it.hasNext()){
				CashflowLineVO line=it.next();
				if(!this.isMoneyLine(line)){
					it.remove();
					continue;
				}
				if(line.getParent()==null){
					line.setParent(vo);
				}
				PMeasureSubjectVO subject=line.getSubject().getMeasureSubject1();
				if(subject==null){
					continue;
				}
				if("销售收入".equals(line.getSubject().getName())){
					continue;
				}
				int stage=line.getStage();
				stage=stage<1?1:stage;
				// Hand-entered measure types 2 and 4 keep their columns; the others are cleared
				// before being spread again.
				if(2!=line.getSubject().getMeasureType() && 4!=line.getSubject().getMeasureType()){
					line.removeAllDynamicColumn();
				}
				BigDecimal sum=BigDecimal.ZERO;
				BigDecimal sumnotax=BigDecimal.ZERO;
				Iterator<CostMLineVO> it11=cost.getCostMLine().iterator();
				while(it11.hasNext()){
					CostMLineVO mline=it11.next();
					int mstage=mline.getStage();
					mstage=stages<=1?1:mstage;
					if(stage==mstage){
						// The line's sum and no-tax sum are the totals of the cost lines with the
						// same measure subject and stage.
						if(subject.equals(mline.getSubject())){
							sum=NumberUtils.add(sum, mline.getAmount());
							sumnotax=NumberUtils.add(sumnotax, mline.getAmountNo());
						}
					}
				}
				line.setAddInfo("sum", sum);
				line.setAddInfo("sumnotax", sumnotax);
			}
			
			
			// Progress finish ratios keyed by stage^^cycleNo, with a stage below 1 treated as 1.
			// analysisFormula uses them to spread type 1 lines.
			Map<String,BigDecimal> ppmap=new HashMap();
			Iterator<ProgressParaVO> it2=vo.getMeasureScheme().getProgressPara().iterator();
			while(it2.hasNext()){
				ProgressParaVO pp=it2.next();
				int stage=pp.getPeriod();
				stage=stage<1?1:stage;
				ppmap.put(stage+"^^"+pp.getCycleNo(), pp.getFinishRatio());
			}
			
			// Measure subjects keyed by type^name, used to resolve subject references in formulas.
			Map<String,PMeasureSubjectVO> subjects=new HashMap();
			Iterator<PMeasureSubjectVO> it3= vo.getMeasureScheme().getpMeasureSubject().iterator();
			while(it3.hasNext()){
				PMeasureSubjectVO subject=it3.next();
				subjects.put(subject.getType()+"^"+subject.getName(),subject);
			}
			
			// Shared across the whole pass: oid^stage marks a finished line, and oid^stage^caling
			// marks a line still in progress.
			Set caled=new HashSet();
			Iterator<CashflowLineVO> it4=lines.iterator();
			while(it4.hasNext()){
				CashflowLineVO line=it4.next();
				if(line.getParent()==null){
					line.setParent(vo);
				}
				// The four financing subjects (finance interest outflow, registered capital,
				// financing outflow and financing inflow) take their values from the passed lists.
				// Every other line goes through the formula evaluator.
				if(!("财务利息资金流出".equals(line.getSubject().getName()) 
						|| "注册资金".equals(line.getSubject().getName())
						|| "融资资金流出".equals(line.getSubject().getName())
						|| "融资资金流入".equals(line.getSubject().getName()))){
					this.analysisFormula(lines,line,ppmap,caled,subjects,financeInterest,capital,shareholderLoan);
				}else{
					this.calSpecial(line,financeInterest,capital,shareholderLoan,financingIn,financingOut);
					// Marked as finished, so formula references to this line do not trigger a
					// recalculation.
					String id=line.getSubject().getOid()+"^"+line.getStage();
					caled.add(id);
				}
			}
		}
		// Indices for cashflowLine are computed on year totals and written to the fields numbered
		// 1 and 2.
		this.calFinancial(vo,"cashflowLine");
		return vo;
	}

	/**
	 * Fills a financing line from the list that matches its subject name. Each list element is a
	 * map with an Integer stage and one amount per period name. The first element with the line's
	 * stage replaces all columns, with no-tax equal to tax, and sets both sums. A null list keeps
	 * the columns and only re-sums them. With a list but no matching stage, the columns are
	 * cleared and the sums are left as they were.
	 */
	private void calSpecial(CashflowLineVO line,List financeInterest,List capital,List shareholderLoan,List financingIn,List financingOut) throws BfpException{
		if(line.getSubject()==null){
			return;
		}
		List moneyList=null;
		if("财务利息资金流出".equals(line.getSubject().getName())){
			moneyList=financeInterest;
		}else if("注册资金".equals(line.getSubject().getName())){
			moneyList=capital;
		}else if("融资资金流出".equals(line.getSubject().getName())){
			moneyList=financingOut;
		}else if("融资资金流入".equals(line.getSubject().getName())){
			moneyList=financingIn;
		}else{
			return;
		}
		// The line must already have a parent, because the scheme is read through it.
		MeasureSchemeVO mvo=line.getParent().getMeasureScheme();
		List<String> names=null;
		// Year lines use the operation cycle, and other lines use the development cycle.
		if(line instanceof CashflowYearLineVO){
			names=MeasureSchemeUtils.getOperationCycle(mvo);
		}else{
			names=MeasureSchemeUtils.getDevelopCycle(mvo);
		}
		int stage=line.getStage();
		// A stage below 1 matches list entries for stage 1.
		stage=stage<1?1:stage;
		BigDecimal sum=BigDecimal.ZERO;
		if(moneyList!=null){
			line.removeAllDynamicColumn();
			for(int i=0;i<moneyList.size();i++){
				Map p=(Map)moneyList.get(i);
				// The stage entry is cast to Integer and compared by its unboxed value.
				if(((Integer)p.get("stage"))==stage){
					Iterator<String> it=names.iterator();
					while(it.hasNext()){
						String name=it.next();
						BigDecimal money=NumberUtils.getBD(p.get(name));
						line.setMoney(name, money);
						line.setMoneyNoTax(name, money);
						sum=NumberUtils.add(sum, money);
					}
					line.setAddInfo("sum", sum);
					line.setAddInfo("sumnotax", sum);
					break;
				}
			}
		}else{
			Iterator<String> it=names.iterator();
			while(it.hasNext()){
				String name=it.next();
				sum=NumberUtils.add(sum, line.getMoney(name));
			}
			line.setAddInfo("sum", sum);
			line.setAddInfo("sumnotax", sum);
		}
	}
	
	/**
	 * 计算 运营项目现金流量表
	 * @param vo
	 * @param omvo
	 * @return
	 * @throws BfpException
	 */
	private CashflowVO calculationOperationCashflow(CashflowVO vo,OperatingMeasureVO omvo
			,List financeInterest,List capital,List shareholderLoan,List financingIn,List financingOut) throws BfpException{
		// Refills each non-financing operation line from operating measure lines that have the
		// same measure subject (measureSubject2) and stage. amount goes into the cycle column and
		// the sum, and amount1 into the no-tax column and its sum. The indices are recomputed even
		// when nothing was refilled.
		if(omvo!=null && omvo.getOperatingMeasureLine()!=null && vo.getCashflowYearLine()!=null){
			Iterator<CashflowYearLineVO> it=vo.getCashflowYearLine().iterator();
			while(it.hasNext()){
				CashflowLineVO line=it.next();
				// Non-money lines are removed from the voucher's year line collection.
				if(!this.isMoneyLine(line)){
					it.remove();
					continue;
				}
				if(!"财务利息资金流出".equals(line.getSubject().getName()) 
						&& !"注册资金".equals(line.getSubject().getName())
						&& !"融资资金流出".equals(line.getSubject().getName())
						&& !"融资资金流入".equals(line.getSubject().getName())){
					int stage=line.getStage();
					// Columns are cleared first, so a recalculation does not add onto earlier
					// values.
					line.removeAllDynamicColumn();
					BigDecimal sum=BigDecimal.ZERO;
					BigDecimal sumnotax=BigDecimal.ZERO;
					Iterator<OperatingMeasureLineVO> it1=omvo.getOperatingMeasureLine().iterator();
					while(it1.hasNext()){
						OperatingMeasureLineVO mline=it1.next();
						int mstage=mline.getStage()<1?1:mline.getStage();
						if(!mline.getSubject().equals(line.getSubject().getMeasureSubject2())){
							continue;
						}
						if(stage!=mstage){
							continue;
						}
						String cycleNo=mline.getCycleNo();
						BigDecimal money=line.getMoney(cycleNo);
						money=NumberUtils.add(money, mline.getAmount());
						line.setMoney(cycleNo,money);
						// This adds the single amount, so measure lines that share a cycleNo are
						// each counted once in sum.
						sum=NumberUtils.add(sum, mline.getAmount());
	
						BigDecimal	notax=line.getMoneyNoTax(cycleNo);
						notax=NumberUtils.add(notax,mline.getAmount1());
						line.setMoneyNoTax(cycleNo, notax);
						
						sumnotax=NumberUtils.add(sumnotax, mline.getAmount1());
					}
					line.setAddInfo("sum", sum);
					line.setAddInfo("sumnotax", sumnotax);
					
				}else{
					// Financing lines take their columns from the passed lists through calSpecial.
					this.calSpecial(line,financeInterest,capital,shareholderLoan,financingIn,financingOut);
				}
				
				
			}
		}
		// Writes the index fields numbered 3 and 4.
		this.calFinancial(vo,"cashflowYearLine");
		return vo;
	}

	/**
	 * 一种用递归 解析基础计算公式
	 * 可 处理 类似 baseFormula="(3 + ((4 * 5) / 6))/2" 的公式
	 * @param lines
	 * @param line
	 * @param ppmap
	 * @throws BfpException
	 */
	private void analysisFormula(List<CashflowLineVO> lines,CashflowLineVO line,Map<String,BigDecimal> ppmap,Set caled,
			Map<String,PMeasureSubjectVO> subjects,List financeInterest,List capital,List shareholderLoan) throws BfpException{
		// Calculates one development line according to its measure type. Type 1 spreads the line's
		// sum over the development periods by progress ratio, types 2 and 4 are left as entered,
		// and type 3 is computed by autoCalculate. Sales income lines are skipped. Reaching a line
		// that is still in progress throws a BizException naming the subject as a circular
		// reference.
		String id=line.getSubject().getOid()+"^"+line.getStage();
		if(caled.contains(id+"^caling")){
			throw new BizException(line.getSubject().getName()+":自动计算时被循环引用！");
		}
		// The in-progress marker is set before any recursion, so a formula path leading back to
		// this line is detected.
		caled.add(id+"^caling");
		int stage=line.getStage()<1?1:line.getStage();
		BigDecimal sum=NumberUtils.getBD(line.getAddInfo("sum"));
		BigDecimal sumnotax=NumberUtils.getBD(line.getAddInfo("sumnotax"));
		MeasureSchemeVO mvo=line.getParent().getMeasureScheme();
		if(!"销售收入".equals(line.getSubject().getName())){
			if(1==line.getSubject().getMeasureType()){
				BigDecimal allocatedMoney=BigDecimal.ZERO;
				BigDecimal allocatedRatio=BigDecimal.ZERO;
				BigDecimal allocatedNoTax=BigDecimal.ZERO;
				BigDecimal bai=new BigDecimal(100);
				List<String> names=MeasureSchemeUtils.getDevelopCycle(mvo);
				// Example: a sum of 1000 with ratios of 30 and 30 over three periods gives 300,
				// 300 and a last column of 1000 - 600 = 400, with a last ratio of 100 - 60 = 40.
				for(int k=0;k<names.size();k++){
					String name=names.get(k);
					if(k!=names.size()-1){
						BigDecimal ratio=ppmap.get(stage+"^^"+name);
						ratio=NumberUtils.getBD(ratio);
						BigDecimal money=NumberUtils.mul(sum, ratio);
						// Ratios are percentages. Each share is rounded to two decimals, and the
						// last period absorbs the rounding.
						money=NumberUtils.div(money, bai,2);
						line.setMoney(name, money);
						line.setRatio(name, ratio);

						BigDecimal	notax=NumberUtils.mul(sumnotax, ratio);
						notax=NumberUtils.div(notax, bai,2);
						line.setMoneyNoTax(name, notax);
						
						allocatedMoney=NumberUtils.add(allocatedMoney, money);
						allocatedRatio=NumberUtils.add(allocatedRatio, ratio);
						allocatedNoTax=NumberUtils.add(allocatedNoTax, notax);
					}else{
						line.setMoney(name, NumberUtils.sub(sum, allocatedMoney));
						line.setRatio(name, NumberUtils.sub(bai, allocatedRatio));

						line.setMoneyNoTax(name, NumberUtils.sub(sumnotax, allocatedNoTax));
					}
				}
			}else if(2==line.getSubject().getMeasureType() || 4==line.getSubject().getMeasureType()){
				// entered by hand, nothing to calculate
			}else if(3==line.getSubject().getMeasureType()){
				this.autoCalculate(lines, line,ppmap,caled,subjects,financeInterest,capital,shareholderLoan);
			}
		}
		caled.add(id);
		caled.remove(id+"^caling");
	}

	/**
	 * 公式自动计算
	 * @param line
	 * @throws BfpException
	 */
	private void autoCalculate(List<CashflowLineVO> lines,CashflowLineVO line,Map<String,BigDecimal> ppmap,Set caled,
			Map<String,PMeasureSubjectVO> subjects,List financeInterest,List capital,List shareholderLoan) throws BfpException{
		// Auto-calculates a type 3 line from its measure subject. Prepaid value-added tax, prepaid
		// income tax, and prepaid land value-added tax when not by product are a revenue formula
		// times the prepay rate. Land value-added tax without prepay goes entirely to the last
		// period, and prepay by product builds it from income lines. Every other subject follows
		// its computing method.
		if(line.getSubject()==null || line.getSubject().getMeasureSubject1()==null){
			return;
		}
		PMeasureSubjectVO subject=line.getSubject().getMeasureSubject1();
		
		// Both sums come from cost lines in calculationDevelopmentCashflow. In each branch, the
		// last period is set to these sums minus what the earlier periods received.
		BigDecimal sum=(BigDecimal)line.getAddInfo("sum");
		BigDecimal sumnotax=(BigDecimal)line.getAddInfo("sumnotax");
		
			MeasureSchemeVO mvo=line.getParent().getMeasureScheme();
			List<String> names=MeasureSchemeUtils.getDevelopCycle(mvo);
			MeasureSchemeUtils util=MeasureSchemeUtils.getInstance();
			// Land type 1 selects different names for both the income tax subject and the revenue
			// subject that the prepay formula refers to.
			String sdtaxname=mvo.getMeasureTemplet().getLandType()==1?"所得税":"销售所得税";
			if((subject.getName().equals("增值税") && util.whetherAddedTaxPrepay(mvo)) || 
					(subject.getName().equals(sdtaxname) && util.whetherIncomeTaxPrepay(mvo))||
					(subject.getName().equals("土地增值税")&& util.whetherLandAddedTaxPrepay(mvo)&& !util.measureOfProduct(mvo))){
				BigDecimal defaultValue=null;
				String express=mvo.getMeasureTemplet().getLandType()==1?"Ⅲ.开发收入":"Ⅲ.销售收入";
				if(subject.getName().equals("增值税")){
					defaultValue=util.addedTaxPrepay(mvo);//计费率
				}else if(subject.getName().equals(sdtaxname)){
					defaultValue=util.incomeTaxPrepay(mvo);
				}else if(subject.getName().equals("土地增值税")){
					defaultValue=util.landAddedTaxPrepay(mvo);//计费率
				}
				// Coefficient types 1 and 3 use the rate as given. Other types treat it as a
				// percentage, so a rate of 3 becomes 0.03.
				BigDecimal yb=new BigDecimal(1);
				if(subject.getCoefficientType()==3 || subject.getCoefficientType()==1){
					yb=new BigDecimal(1);
				}else{
					yb=new BigDecimal(100);
				}
				
				BigDecimal allocatedMoney=BigDecimal.ZERO;
				BigDecimal allocatedNoTax=BigDecimal.ZERO;
				for(int k=0;k<names.size();k++){
					String name=names.get(k);
					// formula first writes the referenced revenue into the period column, and that
					// value is then replaced by revenue times rate.
					this.formula(lines, line,name,express,ppmap,caled,subjects,
							financeInterest,capital,shareholderLoan);
					if(k!=names.size()-1){
						BigDecimal money=NumberUtils.mul(line.getMoney(name),NumberUtils.div(defaultValue, yb));
						// Income tax and land value-added tax are floored at zero in each period;
						// value-added tax may go negative.
						if(subject.getName().equals(sdtaxname) || subject.getName().equals("土地增值税")){
							money=money.compareTo(BigDecimal.ZERO)<0?BigDecimal.ZERO:money;
						}
						line.setMoney(name, money);
						allocatedMoney=NumberUtils.add(allocatedMoney, money);
						
						BigDecimal	notax=NumberUtils.mul(line.getMoneyNoTax(name),NumberUtils.div(defaultValue, yb));
						if(subject.getName().equals(sdtaxname) || subject.getName().equals("土地增值税")){
							notax=notax.compareTo(BigDecimal.ZERO)<0?BigDecimal.ZERO:notax;
						}
						line.setMoneyNoTax(name, notax);
						allocatedNoTax=NumberUtils.add(allocatedNoTax, notax);
					}else{
						// The last period is sum minus the earlier taxed amounts, not revenue
						// times rate.
						line.setMoney(name, NumberUtils.sub(sum, allocatedMoney));
						line.setMoneyNoTax(name, NumberUtils.sub(sumnotax, allocatedNoTax));
					}
				}
				if(subject.getName().equals(sdtaxname)){
					MeasureSchemeUtils utils=MeasureSchemeUtils.getInstance();
					int cycle=utils.cycle(mvo);
					short cycleType=utils.cycleUnit(mvo);
					String beginningPeriod=utils.beginningPeriod(mvo);
					// Prepay type 1 regroups income tax into quarter ends, and type 2 into year
					// ends.
					if(util.incomeTaxPreType(mvo)==1){
						this.sumMoneyByCycle(cycle,cycleType,beginningPeriod, line,(short)2);
					}else if(util.incomeTaxPreType(mvo)==2){
						this.sumMoneyByCycle(cycle,cycleType,beginningPeriod, line,(short)1);
					}
				}
			}else if(subject.getName().equals("土地增值税")){
				// Without prepay, the whole sums go into the last development period and the other
				// columns are not touched.
				if(!util.whetherLandAddedTaxPrepay(mvo)){
					line.setMoney(names.get(names.size() - 1), sum);
					line.setMoneyNoTax(names.get(names.size() - 1), sumnotax);
				}else if(util.whetherLandAddedTaxPrepay(mvo) && util.measureOfProduct(mvo)){
					Collection<BasicLandAddedTaxPreParaVO> taxs=util.basicLandAddedTaxPrePara(mvo);
					// Uses the income record stashed by calculationDevelopmentCashflow. Otherwise
					// it loads the first income record of the scheme and caches it on the line.
					IncomeMVO income=(IncomeMVO)line.getAddInfo("_IncomeMVO");
					if(income==null){
						String hql="from IncomeMVO where measureScheme.oid=?";
						List rs=this.getBfpDao().findByHQLPage(hql, new Object[]{mvo.getOid()}, 1,1);
						income=rs!=null && rs.size()>0?(IncomeMVO)rs.get(0):null;
						line.setAddInfo("_IncomeMVO", income);
					}
					if(income!=null && income.getIncomeMLine()!=null){
						List incomelines=null;
						int stage=line.getStage();
						line.removeAllDynamicColumn();
						Iterator<IncomeMLineVO> it=income.getIncomeMLine().iterator();
						while(it.hasNext()){
							IncomeMLineVO mline=it.next();
							int mstage=mline.getStage()<1?1:mline.getStage();
							if(stage==mstage){
								BigDecimal defaultValue=util.landAddedTaxPrepay(mvo);//计费率
								// When a land value-added tax prepay parameter matches the floor
								// area's product type, its rate overrides the scheme rate.
								if(mline.getFloorArea()!=null && mline.getFloorArea().getProductType()!=null){
									BasicLandAddedTaxPreParaVO pp=(BasicLandAddedTaxPreParaVO)CollectionUtils.fetchFirst(taxs, 
											("'"+mline.getFloorArea().getProductType().getOid()+"'")+".equals(productType.oid)");
									defaultValue=pp!=null?pp.getPrepayRatio():defaultValue;
								}
								BigDecimal yb=new BigDecimal(1);
								if(subject.getCoefficientType()==3 || subject.getCoefficientType()==1){
									yb=new BigDecimal(1);
								}else{
									yb=new BigDecimal(100);
								}
								String cycleNo=mline.getCycleNo();
								// Receivables times rate go into the income line's cycle column,
								// and receivables less output tax, times rate, go into the no-tax
								// column.
								BigDecimal receivables=NumberUtils.mul(mline.getReceivables(), NumberUtils.div(defaultValue, yb));
								BigDecimal money=NumberUtils.add(line.getMoney(cycleNo),receivables);
								line.setMoney(cycleNo, money);
								
								BigDecimal receivablesnotax=NumberUtils.sub(mline.getReceivables(),mline.getOutputTax());
								receivablesnotax=NumberUtils.mul(receivablesnotax, NumberUtils.div(defaultValue, yb));
								
								BigDecimal notax=NumberUtils.add(line.getMoneyNoTax(cycleNo),receivablesnotax);
								line.setMoneyNoTax(cycleNo, notax);
								
							}
						}
						// Earlier periods keep their built-up amounts; only the last period is
						// replaced, by sum minus those amounts.
						BigDecimal allocatedMoney=BigDecimal.ZERO;
						BigDecimal allocatedNoTax=BigDecimal.ZERO;
						for(int k=0;k<names.size();k++){
							String name=names.get(k);
							if(k!=names.size()-1){
								allocatedMoney=NumberUtils.add(allocatedMoney, line.getMoney(name));
								allocatedNoTax=NumberUtils.add(allocatedNoTax, line.getMoneyNoTax(name));
							}else{
								line.setMoney(name, NumberUtils.sub(sum, allocatedMoney));
								line.setMoneyNoTax(name, NumberUtils.sub(sumnotax, allocatedNoTax));
							}
						}
					}
				}
			}else{
				// Computing method 2: the formula value for each period times the subject's
				// default value, scaled the same way as the prepay rate.
				if(subject.getComputingMethod()==2){
					BigDecimal defaultValue=subject.getDefaultValue();
					BigDecimal yb=new BigDecimal(1);
					if(subject.getCoefficientType()==3 || subject.getCoefficientType()==1){
						yb=new BigDecimal(1);
					}else{
						yb=new BigDecimal(100);
					}
					BigDecimal allocatedMoney=BigDecimal.ZERO;
					BigDecimal allocatedNoTax=BigDecimal.ZERO;
					for(int k=0;k<names.size();k++){
						String name=names.get(k);
						this.formula(lines, line,name,ppmap,caled,subjects,
								financeInterest,capital,shareholderLoan);
						if(k!=names.size()-1){
							BigDecimal money=NumberUtils.mul(line.getMoney(name),NumberUtils.div(defaultValue, yb));
							line.setMoney(name, money);
							allocatedMoney=NumberUtils.add(allocatedMoney, money);
							
							BigDecimal	notax=NumberUtils.mul(line.getMoneyNoTax(name),NumberUtils.div(defaultValue, yb));
							line.setMoneyNoTax(name, notax);
							allocatedNoTax=NumberUtils.add(allocatedNoTax, notax);
						}else{
							line.setMoney(name, NumberUtils.sub(sum, allocatedMoney));
							line.setMoneyNoTax(name, NumberUtils.sub(sumnotax, allocatedNoTax));
						}
					}
				}else if(subject.getComputingMethod()==3){
					BigDecimal allocatedMoney=BigDecimal.ZERO;
					BigDecimal allocatedNoTax=BigDecimal.ZERO;
					for(int k=0;k<names.size();k++){
						String name=names.get(k);
						this.formula(lines, line,name,ppmap,caled,subjects,
								financeInterest,capital,shareholderLoan);
						if(k!=names.size()-1){
							allocatedMoney=NumberUtils.add(allocatedMoney, line.getMoney(name));
							allocatedNoTax=NumberUtils.add(allocatedNoTax, line.getMoneyNoTax(name));
						}else{
							line.setMoney(name, NumberUtils.sub(sum, allocatedMoney));
							line.setMoneyNoTax(name, NumberUtils.sub(sumnotax, allocatedNoTax));
						}
					}
				}else{
					// Any other computing method puts the whole sums into the last period and
					// zeroes the rest.
					for(int k=0;k<names.size();k++){
						String name=names.get(k);
						if(k!=names.size()-1){
							line.setMoney(name, BigDecimal.ZERO);
							line.setMoneyNoTax(name, BigDecimal.ZERO);
						}else{
							line.setMoney(name, sum);
							line.setMoneyNoTax(name, sumnotax);
						}
					}
				}
				
			}
	}

	/**
	 * Evaluates the subject's own base formula.
	 */
	private void formula(List<CashflowLineVO> lines,CashflowLineVO line,String name,Map<String,BigDecimal> ppmap,Set caled,
			Map<String,PMeasureSubjectVO> subjects,List financeInterest,List capital,
			List shareholderLoan) throws BfpException{
		formula(lines,line,name,null,ppmap,caled,subjects,financeInterest,capital,shareholderLoan);
	}
	
	/**
	 * Evaluates an expression for one period column and writes the result into the line. Money
	 * comes from the variables with tax, and no-tax money from the variables without. Tokens
	 * starting Ⅰ. add an area, Ⅱ. an investment parameter and Ⅲ. the column total of another
	 * measure subject. Ⅱ. and Ⅲ. tokens are renamed in the expression to map keys, and an unknown
	 * one throws BizException.
	 */
	private void formula(List<CashflowLineVO> lines,CashflowLineVO line,String name,String express1,Map<String,BigDecimal> ppmap,Set caled,
			Map<String,PMeasureSubjectVO> subjects,List financeInterest,List capital,
			List shareholderLoan) throws BfpException{
		MeasureSchemeUtils util=MeasureSchemeUtils.getInstance();
		PMeasureSubjectVO subject=line.getSubject().getMeasureSubject1();
		MeasureSchemeVO mvo=line.getParent().getMeasureScheme();
		if(subject==null){
			return;
		}
		
		String express=StringUtils.isEmpty(express1)?subject.getBaseFormula():express1;
		// Areas for the line's stage; the calculation range picks the sale, operate or total area.
		Map area=util.getProductIndexTotalBuildArea(mvo, null,line.getStage());
		Map map=new HashMap();
		Map map1=new HashMap();
		// The expression is split on single spaces, so a token glued to an operator is not
		// recognised and stays in the expression as written.
		String[] arrExp=express.trim().split(" ");
		for(int i=0;i<arrExp.length;i++){
			String t=arrExp[i];
			if("".equals(t)){
				continue;
			}
			if(t.startsWith("Ⅰ.")){
				BigDecimal saleArea =BigDecimal.ZERO;
				BigDecimal operateArea=BigDecimal.ZERO;
				if(subject.getCalculationRange()==1){
					map.put("area", (BigDecimal)area.get("saleArea"));
				}else if(subject.getCalculationRange()==2){
					map.put("area", (BigDecimal)area.get("operateArea"));
				}else{
					map.put("area", (BigDecimal)area.get("totalArea"));
				}
				map1.put("area", map.get("area"));
			}
			if(t.startsWith("Ⅱ.")){
				String t1=t.replace("Ⅱ.", "");
				String key=util.getInvestParaProperty(subject.getType(), t1);
				if(StringUtils.isEmpty(key)){
					throw new BizException(t+"不是合法的标准参数！");
				}
				// Only whole-token occurrences, bounded by an operator, a parenthesis, whitespace
				// or the string ends, are renamed to the parameter key.
				List list=StringUtils.fetchAllString(express,"(^|[\\+\\-\\*\\/\\(\\)\\s])"+t+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
				Iterator<String> it=list.iterator();
				while(it.hasNext()){
					String s=it.next();
					String s2=s.replace(t,key);
					express=express.replace(s,s2);
				}
				// A parameter has one value, used in both the taxed and the no-tax evaluation.
				BigDecimal val=this.parseInvestPara(lines, line,name,t.trim(),ppmap,caled,subjects,financeInterest,capital,
						shareholderLoan);
				
				map.put(key, val);
				map1.put(key, val);
			}
			if(t.startsWith("Ⅲ.")){
				String t1=t.replace("Ⅲ.", "");
				// The referenced subject is looked up under the line subject's type, and its oid
				// becomes the variable name.
				PMeasureSubjectVO detail=subjects.get(subject.getType()+"^"+t1);
				if(detail!=null){
					// The Ⅲ. prefix is removed from every occurrence before the name is replaced
					// by the oid.
					express=express.replace(t,t1);
					List list=StringUtils.fetchAllString(express,"(^|[\\+\\-\\*\\/\\(\\)\\s])"+t1+"([\\+\\-\\*\\/\\(\\)\\s]|$)");
					Iterator<String> it=list.iterator();
					while(it.hasNext()){
						String s=it.next();
						String s2=s.replace(t1,detail.getOid());
						express=express.replace(s,s2);
					}
					// vals[0] is the taxed total and vals[1] the no-tax total of the referenced
					// lines for this period.
					BigDecimal[] vals=this.parseMeasureSubject(lines, line,name,t.trim(),ppmap,caled,subjects,financeInterest,capital,shareholderLoan);
					map.put(detail.getOid(), vals[0]);
					map1.put(detail.getOid(), vals[1]);
				}else{
					throw new BizException(t+"不是合法的测算 科目！");
				}
			}
		}
		Object rs=BigDecimal.ZERO;
		Object rs1=BigDecimal.ZERO;
		try{
			// If OGNL fails, the error is logged at debug level and zero stays as the result.
			rs=Ognl.getValue(express,map);
		}catch(Exception e){
			logger().debug("计算错误！("+subject.getName()+"-"+name+")"+subject.getBaseFormula());
		}
		try{
			rs1=Ognl.getValue(express,map1);
		}catch(Exception e){
			logger().debug("计算错误！("+subject.getName()+"-"+name+")"+subject.getBaseFormula());
		}
		
		// A null or Boolean result leaves the column as it was.
		if(rs==null || rs1==null || rs instanceof Boolean || rs1 instanceof Boolean){
			return;
		}
		BigDecimal bd=NumberUtils.getBD(rs);
		BigDecimal notax=NumberUtils.getBD(rs1);
		
		if(subject.getCalculationRange()==1){
			line.setMoney(name, bd);
			line.setMoneyNoTax(name, notax);
		}else if(subject.getCalculationRange()==2){
			line.setMoney(name, bd);
			line.setMoneyNoTax(name, notax);
		}else if(subject.getCalculationRange()==3){
			// Range 3 splits the value by sale share and adds the parts back together, so the
			// column receives the full value. When the total area is not positive, the column is
			// not written.
			BigDecimal total=(BigDecimal)area.get("totalArea");
			BigDecimal sale=(BigDecimal)area.get("saleArea");
			BigDecimal operate=(BigDecimal)area.get("operateArea");
			BigDecimal n1,n2,n;
			BigDecimal saleRate=BigDecimal.ZERO;
			if(total.compareTo(BigDecimal.ZERO)>0){
				saleRate=sale.divide(total, 10, BigDecimal.ROUND_HALF_UP);
				n1=bd.multiply(saleRate);
				n2=bd.subtract(n1);
				n=bd;
				line.setMoney(name, NumberUtils.add(n1, n2));
				
				n1=notax.multiply(saleRate);
				n2=notax.subtract(n1);
				n=notax;
				line.setMoneyNoTax(name, NumberUtils.add(n1, n2));
			}
		}
	}

	/**
	 * Returns the value of one Ⅱ. investment parameter for the line's stage and period name.
	 * Unknown names, and financing parameters with no list, give zero. Parameters built from other
	 * lines calculate those lines first when they are not yet finished.
	 */
	private BigDecimal parseInvestPara(List<CashflowLineVO> lines,CashflowLineVO line,String name,String inversPara,Map<String,BigDecimal> ppmap,
			Set caled,Map<String,PMeasureSubjectVO> subjects,List financeInterest,List capital,
			List shareholderLoan) throws BfpException{
		MeasureSchemeVO measureScheme=line.getParent().getMeasureScheme();
		BasicParaVO basicPara=MeasureSchemeUtils.getInstance().getBasicPara(measureScheme);
		int stage=line.getStage();
		if(stage==0){
			stage=1;
		}
		int Stages=basicPara.getStages();
		String stageCond="";
		
		if(Stages==1){
			stageCond=" && stage==0";
		}else{
			stageCond=" && stage>0";
		}
		if(inversPara.equals("Ⅱ.项目溢价")){
			BigDecimal premium=basicPara.getPremium();
			return premium;
		}else if(inversPara.equals("Ⅱ.增值税率")){
			// The added tax rate is stored as a percentage.
			BigDecimal addedTax=basicPara.getAddedTax().divide(new BigDecimal(100));
			return addedTax;
		}else if(inversPara.equals("Ⅱ.一级开发收入占成本比例")){
			BigDecimal incomeVSCost=basicPara.getIncomeVSCost();
			return incomeVSCost;
		}else if(inversPara.equals("Ⅱ.开发年度")){
			BigDecimal year=BigDecimal.ZERO;
			int cycle=basicPara.getCycle();
			short cycleUnit=basicPara.getCycleUnit();
			switch(cycleUnit){
				case 1:
					year=new BigDecimal(cycle);
					break;
				case 2:
					// Quarters are divided by 4 and months by 12, so 18 months give 1.5 years. Any
					// other unit gives zero.
					year=new BigDecimal(cycle/4f);
					break;
				case 3:
					year=new BigDecimal(cycle/12f);
					break;
			}
			return year;
		} if(inversPara.equals( "Ⅱ.土地增值税率")|| inversPara.equals("Ⅱ.土增税速算扣除系数") ){
			
			BigDecimal res = BigDecimal.ZERO;
			BigDecimal totalTax = BigDecimal.ZERO;
			BigDecimal deductibleAmount = BigDecimal.ZERO;
			// The land value-added tax parameters use the ratio of the 增值税 lines to the
			// deductible-items lines for this period. Only subject type 2 counts, custom subjects
			// (type 3) are skipped, and lines of every stage are included.
			if(lines != null && !lines.isEmpty()){
				for(int i=0;i<lines.size();i++){
					CashflowLineVO mLine = lines.get(i);
					PMeasureSubjectVO subject=mLine.getSubject().getMeasureSubject1();
					if(subject != null){
						if(subject.getName().equals("增值税")||(subject.getName().equals("可扣除项目金额"))){
							if(subject.getSubjectType()==2){
								if(subject.getType()==3 ){//如果是自定义型
									continue;
								}
								// Dependencies are calculated before their columns are read.
								if(!caled.contains(mLine.getSubject().getOid()+"^"+mLine.getStage())){
									this.analysisFormula(lines,mLine,ppmap,caled,subjects,financeInterest,capital,
											shareholderLoan);
								}
								if(subject.getName().equals("增值税")){
									BigDecimal money = NumberUtils.getBD(mLine.getMoney(name));
									totalTax = NumberUtils.add(totalTax, money );
								}else{
									BigDecimal money = NumberUtils.getBD(mLine.getMoney(name));
									deductibleAmount = NumberUtils.add(deductibleAmount, money);
								}
							}
						}
					}
				}
				if(deductibleAmount.compareTo(BigDecimal.ZERO)!=0){
					// The ratio, rounded to two decimals, selects the bracket where minddedTax <
					// ratio <= addedTax. That bracket's tax or quick factor is returned as a
					// fraction. With a zero deductible amount or no matching bracket, the result
					// is zero.
					BigDecimal rate = totalTax.divide(deductibleAmount, 2,RoundingMode.HALF_UP);
					Collection c = MeasureSchemeUtils.getInstance().minAndMaxbasicLandAddedTaxPara(measureScheme);
					BasicLandAddedTaxParaVO BasicLandAddedTaxPara = (BasicLandAddedTaxParaVO)CollectionUtils.
					fetchFirst(c,"addedTax>="+rate+" && minddedTax<"+rate);
					if(BasicLandAddedTaxPara !=null){
						if(inversPara.equals("Ⅱ.土增税速算扣除系数")){
							res = BasicLandAddedTaxPara.getQuickFactor();
						}else{
							res = BasicLandAddedTaxPara.getTax();
						}
						res = NumberUtils.div(res, new BigDecimal(100));
					}
					if(res ==null ){
						res = BigDecimal.ZERO ;
					}
				}
				return res;
			}else{
			   return res;
			}
		}else if(inversPara.equals("Ⅱ.开发成本进项税")){
			BigDecimal totalAmount = BigDecimal.ZERO;
			if(lines != null && !lines.isEmpty()){
				for(int i=0;i<lines.size();i++){
					CashflowLineVO mLine = lines.get(i);
					PMeasureSubjectVO subject=mLine.getSubject().getMeasureSubject1();
					if(subject !=null && subject.getSubjectType()==1){
						if(subject.getType()==3){//如果是自定义型
							continue;
						}
						if(mLine.getStage() == (line.getStage()) ){
							// An input tax percent t gives the tax share t/(1+t) of a gross
							// amount: 9 gives 0.09/1.09, about 0.0826.
							BigDecimal inputTax= NumberUtils.div(subject.getInputTax(),new BigDecimal(100));
							BigDecimal ratio = NumberUtils.div(inputTax, NumberUtils.add(new BigDecimal(1), inputTax));
							if(!caled.contains(mLine.getSubject().getOid()+"^"+mLine.getStage())){
								this.analysisFormula(lines,mLine,ppmap,caled,subjects,financeInterest,capital,
										shareholderLoan);
							}
							// For each same-stage cost line, the difference between taxed and
							// no-tax money is multiplied by that share, and the results are
							// summed.
							BigDecimal s = NumberUtils.sub(mLine.getMoney(name), mLine.getMoneyNoTax(name));
							totalAmount  = NumberUtils.add(totalAmount, NumberUtils.mul(s, ratio));
						}
					}
				}
				return totalAmount;
			}else{
				return totalAmount;
			}
		}else if(inversPara.equals("Ⅱ.可纳入土地成本金额")){
			// Land cost is shared out by building area. Range 3 uses the stage's share of total
			// area, range 1 its share of saleable area and range 2 its share of self-held area.
			// Any other range returns the whole land cost.
			BigDecimal landCost = MeasureSchemeUtils.getInstance().landCost(measureScheme);
			if(line.getSubject().getCalculationRange() == 3){//全部
				BigDecimal landCostSum = BigDecimal.ZERO ;
				BigDecimal landCostSale = BigDecimal.ZERO ;
				BigDecimal landCostOperate = BigDecimal.ZERO ;
				List ls=MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
				if(ls!=null && !ls.isEmpty()){
					BigDecimal sumArea =BigDecimal.ZERO;//产品总建筑面积
					BigDecimal totalArea = BigDecimal.ZERO;//对应阶段的产品总建筑面积
					BigDecimal saleBuildArea = BigDecimal.ZERO;//对应阶段的可售建筑面积
					BigDecimal operateBuildArea = BigDecimal.ZERO;//对应阶段的自持建筑面积
					for(int i=0;i<ls.size();i++){
						Map map = (Map)ls.get(i);
						sumArea =sumArea.add((BigDecimal)map.get("totalArea"));//产品总建筑面积
						int currStage = (Integer)map.get("stage");
						if(stage == currStage){
							totalArea = totalArea.add((BigDecimal)map.get("totalArea"));
							saleBuildArea = saleBuildArea.add((BigDecimal)map.get("saleBuildArea"));
							operateBuildArea =  operateBuildArea.add((BigDecimal)map.get("operateBuildArea"));
						}
					}
					if(sumArea.compareTo(BigDecimal.ZERO) >0 ){
						// Example: a land cost of 1000 and a stage area of 300 out of 1000 give a
						// share of 0.30, so the result is 300. Shares are rounded to two decimals
						// before multiplying.
						landCostSum = landCost.multiply(totalArea.divide(sumArea, 2,RoundingMode.HALF_UP));
						landCostSale = landCostSum.multiply(saleBuildArea.divide(totalArea,  2,RoundingMode.HALF_UP));
						landCostOperate = landCostSum.subtract(landCostSale);
					}
					return landCostSum ;
				}else{
					return landCostSum ;
				}
			}else if(line.getSubject().getCalculationRange() == 1){
				//销售
				BigDecimal landCostSale = BigDecimal.ZERO ;
				List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
				if(ls!=null && !ls.isEmpty()){
					BigDecimal sumArea =BigDecimal.ZERO;//产品汇总可售建筑面积
					BigDecimal saleBuildArea = BigDecimal.ZERO;//对应阶段的可售建筑面积
					for(int i=0;i<ls.size();i++){
						Map map = (Map)ls.get(i);
						sumArea = sumArea.add((BigDecimal)map.get("saleBuildArea"));//产品汇总可售建筑面积
						int currStage = (Integer)map.get("stage");
						if(stage == currStage){
							saleBuildArea = saleBuildArea.add((BigDecimal)map.get("saleBuildArea"));
						}
					}
					if(sumArea.compareTo(BigDecimal.ZERO) > 0 ){
						landCostSale = landCost.multiply(saleBuildArea.divide(sumArea, 2, RoundingMode.HALF_UP));
					}
					return landCostSale;
				}else{
					return landCostSale ;
				}
			}else if(line.getSubject().getCalculationRange() == 2){
				//自持
				BigDecimal landCostOperate = BigDecimal.ZERO ;
				List ls = MeasureSchemeUtils.getInstance().getProductIndexBuildAreaByStage(measureScheme);
				if(ls!=null && !ls.isEmpty()){
					BigDecimal sumArea =BigDecimal.ZERO;//产品汇总自持建筑面积
					BigDecimal totalArea = BigDecimal.ZERO;//对应阶段的产品总建筑面积
					BigDecimal operateBuildArea = BigDecimal.ZERO;//对应阶段的自持建筑面积
					for(int i=0;i<ls.size();i++){
						Map map = (Map)ls.get(i);
						sumArea = sumArea.add((BigDecimal)map.get("operateBuildArea"));//产品汇总自持建筑面积
						int currStage = (Integer)map.get("stage");
						if(stage == currStage){
							operateBuildArea = operateBuildArea.add((BigDecimal)map.get("operateBuildArea"));
						}
					}
					if(sumArea.compareTo(BigDecimal.ZERO)>0 ){
						landCostOperate = landCost.multiply(operateBuildArea.divide(sumArea, 2,RoundingMode.HALF_UP));
					}
					return landCostOperate;
				}else{
					return landCostOperate ;
				}
			}
			return landCost ;
		}else if(inversPara.equals("Ⅱ.财务利息") && financeInterest!=null && !financeInterest.isEmpty()){
			BigDecimal interest=BigDecimal.ZERO;
			// The first list entry with the line's stage supplies this period's amount.
			for(int i=0;i<financeInterest.size();i++){
				Map p=(Map)financeInterest.get(i);
				if(((Integer)p.get("stage"))==stage){
					interest=NumberUtils.getBD(p.get(name));
					break;
				}
			}
			return interest==null?BigDecimal.ZERO:interest;
			
		}else if(inversPara.equals("Ⅱ.资本金") && capital!=null && !capital.isEmpty()){
			BigDecimal capitalR=BigDecimal.ZERO;
			for(int i=0;i<capital.size();i++){
				Map p=(Map)capital.get(i);
				if(((Integer)p.get("stage"))==stage){
					capitalR=NumberUtils.getBD(p.get(name));
					break;
				}
			}
			return capitalR==null?BigDecimal.ZERO:capitalR;
			
		}else if(inversPara.equals("Ⅱ.股东借款") && shareholderLoan!=null && !shareholderLoan.isEmpty()){
			BigDecimal shareholderLoanR=BigDecimal.ZERO;
			for(int i=0;i<shareholderLoan.size();i++){
				Map p=(Map)shareholderLoan.get(i);
				if(((Integer)p.get("stage"))==stage){
					shareholderLoanR=NumberUtils.getBD(p.get(name));
					break;
				}
			}
			return shareholderLoanR==null?BigDecimal.ZERO:shareholderLoanR;
			
		}else if(inversPara.equals("Ⅱ.自持总开发成本")){
			// Sums this period's money over all cost lines of every stage, excluding custom
			// subjects.
			BigDecimal totalAmount = BigDecimal.ZERO;
			if(lines != null && !lines.isEmpty()){
				for(int i=0;i<lines.size();i++){
					CashflowLineVO mLine = lines.get(i);
					PMeasureSubjectVO subject=mLine.getSubject().getMeasureSubject1();
					if(subject !=null && subject.getSubjectType()==1){
						if(subject.getType()==3){//如果是自定义型
							continue;
						}
						if(!caled.contains(mLine.getSubject().getOid()+"^"+mLine.getStage())){
							this.analysisFormula(lines,mLine,ppmap,caled,subjects,financeInterest,capital,
									shareholderLoan);
						}
						totalAmount  = NumberUtils.add(totalAmount, mLine.getMoney(name));
					}
				}
				return totalAmount;
			}else{
				return totalAmount;
			}
			
		}
		return BigDecimal.ZERO;
	}
	
	/**
	 * Totals the period column of the lines that a Ⅲ. reference points to. These are same-stage
	 * lines whose measure subject is the referenced subject or a descendant of it by structId
	 * prefix. Descendants marked notSum and lines of the line's own cash flow subject are
	 * excluded. Non-sale lines search the type 1 subject first, non-operate lines search type 2
	 * first, and range 3 lines add both results.
	 */
	private BigDecimal[] parseMeasureSubject(List<CashflowLineVO> lines,CashflowLineVO line,String name,String inversPara,Map<String,BigDecimal> ppmap,
			Set caled,Map<String,PMeasureSubjectVO> subjects,List financeInterest,List capital,
			List shareholderLoan) throws BfpException{
		BigDecimal[] res = new BigDecimal[]{BigDecimal.ZERO,BigDecimal.ZERO};
		// The current column is zeroed first, so if the later evaluation yields nothing, the
		// column stays zero.
		line.setMoney(name, BigDecimal.ZERO);
		line.setMoneyNoTax(name, BigDecimal.ZERO);

		inversPara = inversPara.replace("Ⅲ.", "");
			if(line.getSubject().getCalculationRange() != 1){//不取销售
				PMeasureSubjectVO pvo = subjects.get("1^" + inversPara);
				if(pvo == null){
					pvo = subjects.get("2^"+inversPara);
				}
				List lst = new ArrayList();
				if(pvo != null && lines != null && !lines.isEmpty()){
					for(int i=0;i<lines.size();i++){
					CashflowLineVO mLine = lines.get(i);
					PMeasureSubjectVO sb = mLine.getSubject().getMeasureSubject1();
					if(sb != null && sb.getStructId().startsWith(pvo.getStructId())
							&& ((!sb.equals(pvo) && !sb.isNotSum())||sb.equals(pvo))
							&& mLine.getStage() == line.getStage()
							&& (!mLine.getSubject().equals(line.getSubject())  || mLine.getStage() != line.getStage()	)){
						
						// Unfinished referenced lines are calculated first, which can recurse back
						// through analysisFormula.
						if(!caled.contains(mLine.getSubject().getOid()+"^"+mLine.getStage())){							
							this.analysisFormula(lines,mLine,ppmap,caled,subjects,financeInterest,capital,shareholderLoan);
						}
						lst.add(mLine);
					}
				}
			}
			if(lst != null && !lst.isEmpty()){
				BigDecimal money = BigDecimal.ZERO;
				BigDecimal notax = BigDecimal.ZERO;
				for(Iterator it =lst.iterator();it.hasNext();){
					CashflowLineVO l = (CashflowLineVO)it.next();
					money = NumberUtils.add(money, l.getMoney(name));
					notax = NumberUtils.add(notax, l.getMoneyNoTax(name));
				}
				res[0] = money;
				res[1] = notax;
			}else{
				logger().debug("" + line.getSubject().getName() + "  没找到对应的计算科目 " + inversPara);
			}
		}
		if(line.getSubject().getCalculationRange() != 2){//不取自持
			PMeasureSubjectVO pvo = subjects.get("2^" + inversPara);
			pvo = pvo==null?subjects.get("1^" + inversPara):pvo;
			if(pvo != null){
				List lst = new ArrayList();
				if(lines != null && !lines.isEmpty()){
					for(int i=0;i<lines.size();i++){
					CashflowLineVO mLine = lines.get(i);
					PMeasureSubjectVO sb = mLine.getSubject().getMeasureSubject1();
					if(sb != null && sb.getStructId().startsWith(pvo.getStructId()) 
							&& ((!sb.equals(pvo) && !sb.isNotSum())||sb.equals(pvo))
							&& mLine.getStage() == line.getStage()
							&& (!mLine.getSubject().equals(line.getSubject()) || mLine.getStage() != line.getStage())){
						if(!caled.contains(mLine.getSubject().getOid()+"^"+mLine.getStage())){
							this.analysisFormula(lines,mLine,ppmap,caled,subjects,financeInterest,capital,shareholderLoan);
						}
						lst.add(mLine);
					}
				}
			}
				if(lst != null && !lst.isEmpty()){
					BigDecimal money = BigDecimal.ZERO;
					BigDecimal notax = BigDecimal.ZERO;
					for(Iterator it =lst.iterator();it.hasNext();){
						CashflowLineVO l = (CashflowLineVO)it.next();
						money = NumberUtils.add(money, l.getMoney(name));
						notax = NumberUtils.add(notax, l.getMoneyNoTax(name));
					}
					res[0] = NumberUtils.add(res[0], money);
					res[1] = NumberUtils.add(res[1], notax);
				}else{
					logger().debug("未找到对应的计算公式科目 " + inversPara);
				}
			}else{
				logger().debug("未找到对应的计算公式科目" + inversPara);
			}
		}
		return res;
	}

	/**
	 * Loads the scheme's first cash flow record and marks it status 2, or builds a new one with
	 * status 1 when none exists.
	 */
	public CashflowVO findCashflowVO(MeasureSchemeVO mvo) throws BfpException{
		String hql="from CashflowVO where measureScheme.oid=?";
		List rs=getBfpDao().findByHQLPage(hql, new Object[]{mvo.getOid()}, 0,1);
		CashflowVO vo=rs!=null && rs.size()>0?(CashflowVO)rs.get(0):null;
		if(vo==null){
			vo=this.createCashflowVO(mvo);
		}else{
			vo.setOprStatus((short)2);
		}
		return vo;
	}

	/**
	 * A new record gets lines for each leaf cash flow subject and each stage. It gets a
	 * development line (code2) unless the range is 2, and a year line (code3) unless the range is
	 * 1, so range 3 gets both. Two stages and one range-3 subject give four lines.
	 */
	private CashflowVO createCashflowVO(MeasureSchemeVO mvo) throws BfpException {
		if(mvo==null){
			return null;
		}
		CashflowVO vo=new CashflowVO();
		vo.setOprStatus((short)1);
		vo.setMeasureScheme(mvo);
		vo.setMClass(getMClass("Cashflow"));
		vo.setHandler(this.getUser().getName());
		vo.setCompany(this.getCompany());
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		if(mvo.getpCashflowSubject()!=null){
			Iterator<PCashflowSubjectVO> it=mvo.getpCashflowSubject().iterator();
			while(it.hasNext()){
				PCashflowSubjectVO subject=it.next();
				if(!subject.isLeaf()){
					continue;
				}
				// The stage count is at least 1, so a scheme without stages still gets stage 1
				// lines.
				int stage=MeasureSchemeUtils.getInstance().stages(mvo);
				stage=stage<1?1:stage;
				for(int i=1;i<=stage;i++){
					if(2!=subject.getCalculationRange()){
						CashflowLineVO line=new CashflowLineVO();
						line.setOprStatus((short)1);
						line.setParent(vo);
						vo.addLine("cashflowLine", line);
						
						line.setSubject(subject);
						line.setStage(i);
						line.setCode(subject.getCode2());
					}
					if(1!=subject.getCalculationRange()){
						CashflowYearLineVO line=new CashflowYearLineVO();
						line.setOprStatus((short)1);
						line.setParent(vo);
						vo.addLine("cashflowYearLine", line);
						
						line.setStage(i);
						line.setSubject(subject);
						line.setCode(subject.getCode3());
					}
				}
			}
		}
		return vo;
	}
	
	/**
	 * Recomputes a stored record from the first income, cost and operating measure records of its
	 * scheme, without financing lists. A missing record simply skips its part.
	 */
	@SuppressWarnings("unchecked")
	public CashflowVO calculationCashflow(CashflowVO vo) throws BfpException {
		if(vo==null || vo.getMeasureScheme()==null){
			return vo;
		}
		String  hql="from IncomeMVO where measureScheme.oid=?";
		List rs=this.getBfpDao().findByHQLPage(hql, new Object[]{vo.getMeasureScheme().getOid()},0,1);
		IncomeMVO income=(rs!=null && rs.size()>0)?(IncomeMVO)rs.get(0):null;
		hql="from CostMVO where measureScheme.oid=?";
		rs=this.getBfpDao().findByHQLPage(hql, new Object[]{vo.getMeasureScheme().getOid()},0,1);
		CostMVO cost=(rs!=null && rs.size()>0)?(CostMVO)rs.get(0):null;
		hql="from OperatingMeasureVO where measureScheme.oid=?";
		rs=this.getBfpDao().findByHQLPage(hql, new Object[]{vo.getMeasureScheme().getOid()},0,1);
		OperatingMeasureVO omvo=(rs!=null && rs.size()>0)?(OperatingMeasureVO)rs.get(0):null;
		
		// Development runs before operation, and the summary runs last.
		calculationDevelopmentCashflow(vo, income, cost,null,null,null,null,null);
		calculationOperationCashflow(vo, omvo,null,null,null,null,null);
		this.getSummaryCashflowYearLine(vo);
		return vo;
	}
}
