/*
 * Validates and posts final cost adjustment vouchers, and runs the lookups their screens need.
 * Before a save, beforeSave loads the project's parameter record with status 3 and has the
 * subjectHdVoucher domain check the cost edits, throwing all collected messages together.
 * writeValidate and unWriteValidate both look for status 3 cost measures of the project whose
 * stage code is greater than the voucher's. If any exist, they call writeAmount with type 7: with
 * the incoming voucher on write, and with the stored original on unwrite. The other public methods
 * run SQL or HQL and return the raw rows, and every value placed into SQL text passes through
 * quote.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.ProjectParamVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostLineVO;
import org.evlaren.costmanagement.costobject.vo.FinalECostVO;
import org.evlaren.subjectbase.domain.ISubjectHdVoucherDomain;
import org.evlaren.subjectbase.domain.SubjectHdVoucherDomain;

/**
 * Hooks into the voucher flow inherited from PHdVoucherDomain by overriding beforeSave,
 * writeValidate and unWriteValidate.
 */
public class FinalCostAdjustDomain extends PHdVoucherDomain implements IFinalCostAdjustDomain {

	@Override
	protected void beforeSave(IVoucherVO vo) throws BfpException {
		FinalCostAdjustVO finalCostAdjust = (FinalCostAdjustVO) vo;
		// 获取成本存在的科目校验
		SubjectHdVoucherDomain hdVoucherService = (SubjectHdVoucherDomain) getDomain("subjectHdVoucher");
		// Collects every message from checkCostEdit so that they are reported in one exception
		// rather than stopping at the first.
		List<String>exceptions=new ArrayList<String>();
		ProjectParamVO projectParam=null;

		//查询出当前的项目参数
		List params=this.getBfpDao().findByHQL("from ProjectParamVO param where " +
				" param.project.oid=? and param.status=3", new Object[]{finalCostAdjust.getProject().getOid()});
		// Only the first matching parameter row is used; if there is none, projectParam stays null
		// and the check falls back to false.
		if(params!=null&&params.size()>0){
			projectParam=(ProjectParamVO) params.get(0);
		}

		// 是否需要判断发生控制金额,true判断发生，false只判断本月
		hdVoucherService.checkCostEdit(finalCostAdjust, (projectParam==null?false:projectParam.isWhetherCheckOutOccur()), exceptions);
		// Any collected message aborts the save before the parent beforeSave runs.
		if (exceptions.size() != 0) throw getBfpException(exceptions);
		super.beforeSave(vo);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
		return super.save(vo);
	}

	@Override
	public void writeValidate(IBfpValueObject vo) throws BfpException {
		FinalCostAdjustVO finalCostAdjust = (FinalCostAdjustVO) vo;
		// A missing valid time is filled with the current time, so the writing steps always see a
		// value.
		if (finalCostAdjust.getValidTime() == null) {
			finalCostAdjust.setValidTime(new java.sql.Timestamp(System.currentTimeMillis()));
		}
		finalCostAdjust.getPlanPhase().getStage().getOid();
		String currentCode=finalCostAdjust.getPlanPhase().getStage().getCode();
		// 校验是否已经生成测算
		//查询出当前测算期间前面是否有测算
		String  sql="select p.foid,m.fcode from TCOSTMEASURE p,TMEASURINGPHASE m WHERE p.FPROJECT= '"+quote(finalCostAdjust.getProject().getOid())+"' " +
				"and p.FSTAGE=m.foid AND p.FSTATUS=3 and m.fcode>'"+quote(currentCode)+"' ORDER BY m.fcode DESC,p.FVOUCHERDATE desc";
		// Only emptiness is tested, so the ORDER BY does not change the outcome; one later-stage
		// measure is enough to trigger the write.
		List l=getBfpDao().findBySQL(sql);
		if(CollectionUtils.isNotEmpty(l)){
			ISubjectHdVoucherDomain hd=(ISubjectHdVoucherDomain) getDomain("subjectHdVoucher");
			// Passes true here, against false in unWriteValidate, with the same type code 7.
			hd.writeAmount(finalCostAdjust, (short) 7, true);
		}
		super.writeValidate(vo);
	}

	// 反写校验
	@Override
	public void unWriteValidate(IBfpValueObject vo) throws BfpException {
		// The original is fetched first, so the reversal runs on the version read from the DAO
		// rather than on the incoming, possibly edited, vo.
		IBfpValueObject originVO = getBfpDao().findOriginalValueObject(vo);
		FinalCostAdjustVO finalCostAdjust = (FinalCostAdjustVO) vo;
		finalCostAdjust.getPlanPhase().getStage().getOid();
		String  currentCode=finalCostAdjust.getPlanPhase().getStage().getCode();
		String  sql="select p.foid,m.fcode from TCOSTMEASURE p,TMEASURINGPHASE m WHERE p.FPROJECT= '"+quote(finalCostAdjust.getProject().getOid())+"' " +
		"and p.FSTAGE=m.foid AND p.FSTATUS=3 and m.fcode>'"+quote(currentCode)+"' ORDER BY m.fcode DESC,p.FVOUCHERDATE desc";
        List l=getBfpDao().findBySQL(sql);
        if(CollectionUtils.isNotEmpty(l)){
            ISubjectHdVoucherDomain hd=(ISubjectHdVoucherDomain) getDomain("subjectHdVoucher");
            hd.writeAmount(originVO, (short) 7, false);
        }

		super.unWriteValidate(vo);
	}

	/**
	 * <p>方法说明：获取该项目下科目下的金额信息</p>
	 */
	public List getCostDates(String projectOid, String subjectOid) throws BfpException {
		// Each row has five columns: final cost; final cost minus contract and non-contract cost;
		// locked cost; final cost sum; unit. isnull counts missing amounts as 0, so a final cost
		// of 100, a contract cost of 60 and a null non-contract cost give 40 in the second column.
		String sql = "select isnull(FFINALCOST,0),isnull(FFINALCOST,0)-isnull(FCONTRACTCOST,0)-isnull(FNONCONTRACTCOST,0),isnull(FLOCKCOST,0),isnull(FINALCOSTSUM,0),FINALCOSTUNIT from TCOSTRECORDS where FPROJECT='" + quote(projectOid) + "' and FSUBJECT='" +quote(subjectOid)
				+ "'";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}

	/**
	 * 获取该科目下各产品的成本记录
	 */
	public List getProductDates(IProjectVO project, String subject) throws BfpException {
		// Each row holds the product, the final cost, the final cost sum and the tax column, in
		// the order the DAO returns them.
		String sql = "select pr.FPRODUCT,pr.ffinalcost,FINALCOSTSUM,FFINALCOSTTAX from TPRODUCTRECORDS pr " + " where fsubject='" + quote(subject) + "'";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}

	/**
	 * <p>方法说明：判断该单据之后是否存在较新日期的单据</p>
	 */
	public List checkVoucher(FinalCostAdjustVO adjust) throws BfpException {
		// A non-empty result means another adjustment of the same project has a later voucher
		// date; the voucher itself is excluded by its oid.
		String sql = "select * from TFinalCostAdjust t where t.FPROJECT='" + quote(adjust.getProject().getOid()) + "' and t.fvoucherDate>'" + quote(adjust.getVoucherDate())
				+ "' and t.foid!='" + quote(adjust.getOid()) + "'";
		List list = getBfpDao().findBySQL(sql);
		return list;
	}
	
	/**
	 * Returns FSUBJECTNAME from line rows whose parent adjustment belongs to the same project, has
	 * status 1 or 2 and is not this voucher; the rows are limited to this voucher's line oids
	 * whenever it has lines.
	 */
	public List checkVoucherStatus(FinalCostAdjustVO adjust)
			throws BfpException {
		Collection coll = adjust.getFinalCostAdjustLine();
		StringBuffer sbf = new StringBuffer("");
		String sql = "";
		// When the line collection is null or empty, sbf stays empty and the second query below
		// runs without any oid filter.
		if (coll != null && coll.size() > 0) {
			for (Iterator iterator = coll.iterator(); iterator.hasNext();) {
				FinalCostAdjustLineVO linevo = (FinalCostAdjustLineVO) iterator.next();
				if(linevo!=null){
					sbf.append("'").append(quote(linevo.getOid())).append("',");
				}
			}
			// Strips the trailing comma, so lines A and B give 'A','B'; if every line was null,
			// nothing was appended and '' is used so that the IN list is never empty.
			if(sbf.length()>0&&sbf.substring(sbf.length()-1).equals(",")){
				sbf=sbf.deleteCharAt(sbf.length()-1);
			}else{
				sbf.append("''");
			}
		}
		if(sbf!=null&&sbf.length()>0){
			sql = "select f.FSUBJECTNAME from  TFinalCostAdjustLine f left join TFinalCostAdjust t on f.fparent=t.foid "
				+ " where t.FPROJECT='" + quote(adjust.getProject().getOid())
				+ "' and (t.fstatus=" + 1
				+ " or t.fstatus=" + 2
				+ ")" + " and f.foid in ("+sbf.toString()+") and t.foid<>'" + quote(adjust.getOid()) + "'";
		}else{
			sql = "select f.FSUBJECTNAME from  TFinalCostAdjustLine f left join TFinalCostAdjust t on f.fparent=t.foid "
				+ " where t.FPROJECT='" + quote(adjust.getProject().getOid())
				+ "' and (t.fstatus=" + 1
				+ " or t.fstatus=" + 2
				+ ")" + " and t.foid<>'" + quote(adjust.getOid()) + "' ";
		}
		List list = getBfpDao().findBySQL(sql);
		return list;
	}

	/**
	 * <p>方法说明：获得当前测算期间的VO</p>
	 */
    public List getPlanPhase(FinalCostAdjustVO adjust) throws BfpException {
        String sql = "from CostMeasureGatherVO t where t.project.oid=? and t.company.oid=? order by t.stage.code desc ";
        // findByHQLPage with offset 0 and size 1 returns at most one row, the measure with the
        // highest stage code; a null project is passed as an empty oid.
        List list=this.getBfpDao().findByHQLPage(sql,new Object[]{(adjust.getProject()==null?"":adjust.getProject().getOid()),adjust.getCompany().getOid()},0,1);
        return list;
    }
	
	/**
	 * 本期实际发生总计
	 */
	private void updateTotalAmt(FinalECostVO vo) {
	    BigDecimal totalAmt = BigDecimal.ZERO;
        Collection<FinalECostLineVO> lineVOs = vo.getFinalECostLine();
		if (lineVOs != null && lineVOs.size() > 0) {
			for (Iterator<FinalECostLineVO> iter = lineVOs.iterator(); iter.hasNext();) {
				FinalECostLineVO lineVO = iter.next();
				if (lineVO.getCostSubjectP() != null && lineVO.getCostSubjectP().getStruId().length() == 4) {
					BigDecimal amt = (lineVO.getDistribution() == null ? BigDecimal.ZERO : lineVO
							.getDistribution());
					totalAmt = totalAmt.add(amt);
				}
			}
		}
		
		vo.setSumCost(totalAmt);
    }

	/**
	 * 将值转为SQL字符串字面量内容（单引号加倍）
	 */
	private static String quote(Object value) {
		// String.valueOf turns null into the text null, and doubling single quotes keeps the value
		// inside one literal, so a'b becomes a''b.
		return String.valueOf(value).replace("'", "''");
	}
}
