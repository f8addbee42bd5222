/*
 * Checks, numbers and posts target-cost gather vouchers, one for each project and measuring phase.
 * On insert, beforeSave sets the version number and checkProperty rejects a second status-3 gather
 * for the same project and stage, measures with status 2, and projects with a status-2 final cost
 * adjustment. writeValidate and unWriteValidate post or reverse amounts through the
 * "subjectHdVoucher" domain. They do this only when no status-3 measure of a later phase exists.
 * On reversal they also re-post the newest other status-3 gather and its adjustments. After a save
 * or a remove, the gather is handed to the cost prediction domain. removeGather deletes a
 * measure's gather and sets that measure back to status 1.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.core.vo.IProjectVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureGatherVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.FinalCostAdjustVO;
import org.evlaren.costmanagement.dynamicscost.domain.CostPredictionDomain;
import org.evlaren.subjectbase.domain.SubjectHdVoucherDomain;

/**
 * <p>title:目标成本汇总值对象领域类</p>
 * <p>description:目标成本汇总值对象领域类</p>.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class CostMeasureGatherDomain extends HdVoucherDomain implements ICostMeasureGatherDomain {
    
    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
        super.beforeSave(valueObject);
        CostMeasureGatherVO gather = (CostMeasureGatherVO) valueObject;
        /**
         * 新增时版本号取该项目最新已审核测算的版本号加10，没有已审核测算则为10
         */
        if (gather.getOprStatus() == 1) {
            // Selects the highest fversionno among the project's status-3 measures; "top 1" with
            // descending order leaves at most one row.
            String sql = new StringBuilder("select top 1 fversionno from TCOSTMEASURE").
                    append(" where FPROJECT='").append(gather.getProject().getOid()).
                    append("' and  fstatus=3 order by fversionno desc").toString();
            final List versions = this.getBfpDao().findBySQL(sql);
            if ((versions != null) && (versions.size() > 0)) {
                // Each row is a List of column values, so the first column of the first row is
                // read, and it must map to an Integer or the cast fails.
                int versionno = ((Integer) ((List) versions.get(0)).get(0)).intValue();
                gather.setVersionNo(versionno + 10);

            } else {
                gather.setVersionNo(10);
            }
        }
    }

    // Returns the measuring phases that no gather of the given project uses yet, highest code
    // first. The first element is therefore the highest-coded free phase, and an empty result
    // means every phase is taken.
    public List findNewDefaultStage(String project) throws BfpException {
        List result = null;
        String hql = new StringBuilder(" from MeasuringPhaseVO MeasuringPhaseVO where ").
        		append("MeasuringPhaseVO.oid not in (select CostMeasureGatherVO.stage ").
        		append("from CostMeasureGatherVO CostMeasureGatherVO where CostMeasureGatherVO.")
        		.append("project=?) order by MeasuringPhaseVO.code desc ").toString();
        result = this.getBfpDao().findByHQL(hql, new Object[]{project});
        return result;
    }

    @Override
    public List findCostMeasureGatherByProjectAndStage(String project,String stage) throws BfpException{
        // Returns the raw count row, not gather objects. Callers read the number at row 0, column
        // 0.
        final StringBuilder sql = new StringBuilder("select count(*) from TCOSTMEASUREGATHER").
                append(" where fproject='").append(project).append("' and FSTAGE='").append(stage).append("' and fstatus=3");
        List list = this.getBfpDao().findBySQL(sql.toString());
        return list;
    }


    @Override
    public void checkProperty(IBfpValueObject valueObject) throws BfpException {
        super.checkProperty(valueObject);
        CostMeasureGatherVO gather = (CostMeasureGatherVO)valueObject;
        List exceptions = new ArrayList();
        IProjectVO project = gather.getProject();
        MeasuringPhaseVO stage = gather.getStage();
        String sql = "";
        // Only a new gather, oprStatus 1, gets the duplicate-stage and pending-measure checks. The
        // pending-adjustment check below runs for every status.
        if(gather.getOprStatus()==1){
            List list = this.findCostMeasureGatherByProjectAndStage(project.getOid(),stage.getOid());
            if(list!=null&&list.size()>0){
                Integer count = (Integer)((ArrayList)list.get(0)).get(0);
                if(count>0)
                    exceptions.add(new BfpException(new StringBuilder("当前项目的").append(stage.getName()).
                            append("的目标成本已经创建，请核实！").toString()));
            }

            Set<CostMeasureVO> mesures = gather.getMeasure();
            if(mesures!=null&&mesures.size()>0){
                StringBuffer depart = new StringBuffer();
                Iterator<CostMeasureVO> iter = mesures.iterator();
                while(iter.hasNext()){
                    CostMeasureVO measure = iter.next();
                    // Departments whose measures have status 2 are joined with commas. For
                    // departments A and B the buffer becomes "A,B," and the trailing comma is then
                    // removed, giving "A,B".
                    if(measure.getStatus()==2)
                        depart.append(measure.getDep().getOid()).append(",");
                }
                if(depart.length()!=0){
                    depart.deleteCharAt(depart.length() -1);
                    exceptions.add(new BfpException(new StringBuilder(
                            depart.toString()).append("部门目标成本正在审批中，不能汇总！").toString()));
                }
            }

        }
        // Counts the project's final cost adjustments with fstatus 2. Any such adjustment blocks
        // the gather, whatever its oprStatus.
        sql = new StringBuilder("select count(*) from TFINALCOSTADJUST").
                append(" where fproject='").append(project.getOid()).
                append("' and fstatus=2").toString();
        List list = this.getBfpDao().findBySQL(sql.toString());
        if(list!=null&&list.size()>0){
            Integer count = (Integer)((ArrayList)list.get(0)).get(0);
            if(count>0)
                exceptions.add(new BfpException("当前项目存在正在审批的调整单，不能汇总！"));
        }


        // All failures found above are collected first and thrown together as one exception, so
        // the user sees every problem at once.
        if (exceptions.size() > 0) {
            throw this.getBfpException(exceptions);
        }
    }

    @Override
    public void writeValidate(IBfpValueObject valueObject) throws BfpException {
        super.writeValidate(valueObject);
        CostMeasureGatherVO vo =(CostMeasureGatherVO) valueObject;
        String sql = "";
        //查出编码大于当前阶段的已审核测算
        String code = vo.getStage().getCode();
        // Finds status-3 measures of this project whose phase code is greater than this gather's
        // phase code, excluding this gather's own oid. The codes are compared as strings inside
        // the SQL.
        sql = new StringBuilder("select p.foid,m.fcode from TCOSTMEASURE p,TMEASURINGPHASE m WHERE p.FPROJECT= '").
                append(vo.getProject().getOid()).
                append("' and p.FSTAGE=m.foid AND p.FSTATUS=3 and m.fcode>'").append(code).
                append("' and p.foid<>'").append(vo.getOid()).append("'").
                append(" ORDER BY m.fcode DESC,p.FVOUCHERDATE desc").toString();
        List l = this.getBfpDao().findBySQL(sql);
        // Amounts are posted as kind 6 only when no later phase has a status-3 measure, so a later
        // phase's figures are not overwritten.
        if (CollectionUtils.isEmpty(l)) {
            //调用SubjectHdVoucherDomain的方法回写成本
            SubjectHdVoucherDomain subjectDomain = (SubjectHdVoucherDomain) this.getDomain("subjectHdVoucher");
            subjectDomain.writeAmount(valueObject,(short) 6,true);
        }

    }

    @Override
    protected void afterSave(IBfpValueObject valueObject)
			throws BfpException {
		super.afterSave(valueObject);
		// 根据汇总单生成成本预测
		CostPredictionDomain costPredictionDomain=(CostPredictionDomain)getDomain("CostPrediction");
		CostMeasureGatherVO costMeasureGather=(CostMeasureGatherVO )valueObject;
		costPredictionDomain.createCostPrediction(costMeasureGather);

	}
	
	@Override
	protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
		super.afterRemove(tVoucher);
		// 根据汇总单生成成本预测
		CostPredictionDomain costPredictionDomain = (CostPredictionDomain) this
				.getDomain("CostPrediction");
		CostMeasureGatherVO costMeasureGather = (CostMeasureGatherVO) tVoucher;
		costPredictionDomain.createCostPrediction(costMeasureGather);
	}

    @Override
    public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
        super.unWriteValidate(valueObject);
        CostMeasureGatherVO gatherVO = (CostMeasureGatherVO)valueObject;
        String sql = "";
        //查出编码大于当前阶段的已审核测算
        String code = gatherVO.getStage().getCode();
        sql = new StringBuilder("select p.foid,m.fcode from TCOSTMEASURE p,TMEASURINGPHASE m WHERE p.FPROJECT= '").
                append(gatherVO.getProject().getOid()).
                append("' and p.FSTAGE=m.foid AND p.FSTATUS=3 and m.fcode>'").append(code).
                append("' and p.foid<>'").append(gatherVO.getOid()).append("'").
                append(" ORDER BY m.fcode DESC,p.FVOUCHERDATE desc").toString();
        List l = this.getBfpDao().findBySQL(sql);
        if (CollectionUtils.isEmpty(l)) {
            //调用SubjectHdVoucherDomain的方法冲回成本，再回写上一张已审核汇总单及其调整单
            SubjectHdVoucherDomain subjectDomain = (SubjectHdVoucherDomain) this.getDomain("subjectHdVoucher");
            // First reverses this gather's kind-6 amounts by passing false. The steps below then
            // restore the figures of the previous gather.
            subjectDomain.writeAmount(valueObject,(short) 6,false);
            // Picks the project's other status-3 gathers, newest createTime first. Only the first
            // one is re-posted.
            String hql = new StringBuilder(" from CostMeasureGatherVO CostMeasureGatherVO where ").
                    append("CostMeasureGatherVO.status=3").
                    append(" and CostMeasureGatherVO.project.oid=?").
                    append(" and CostMeasureGatherVO.oid <>'").append(valueObject.getOid()).
                    append("' order by createTime desc").toString();
            List<CostMeasureGatherVO> gathers = this.getBfpDao().findByHQL(hql, new Object[]{gatherVO.getProject().getOid()});
            if(gathers!=null&&!gathers.isEmpty()){
                CostMeasureGatherVO vo = gathers.get(0);
                subjectDomain.writeAmount(vo,(short) 6,true);
                // Re-posts, as kind 7, every status-3 final cost adjustment whose planPhase equals
                // the restored gather's oid.
                hql = new StringBuilder(" from FinalCostAdjustVO FinalCostAdjustVO where ").
                    append("FinalCostAdjustVO.status=3").
                    append(" and FinalCostAdjustVO.planPhase='").append(vo.getOid()).
                    append("'").toString();
                List<FinalCostAdjustVO> fcas = this.getBfpDao().findByHQL(hql);
                if(fcas!=null&&!fcas.isEmpty()){
                    for(FinalCostAdjustVO fca:fcas){
                        subjectDomain.writeAmount(fca, (short) 7, true);
                    }
                }
            }
        }
    }

    public void removeGather(String measureoid) throws BfpException{
        // Joins gathers to their measure set to find any gather that contains the given measure.
        // Only the first match is removed.
        String hql = new StringBuilder("select vo from CostMeasureGatherVO vo").
                append(" left join vo.measure m where m.oid=?").toString();
        List list = this.getBfpDao().findByHQL(hql, new Object[]{measureoid});
        if(list!=null&&!list.isEmpty()){
            //删除包含该测算单的汇总单
            IBfpValueObject valueObject = (IBfpValueObject)list.get(0);
            super.remove(valueObject);

            //回写测算单状态
            hql = new StringBuilder("update CostMeasureVO set status= ").
                append(1).append(" where oid='").
                append(measureoid).append("'").toString();
            // Sets the measure's status back to 1 once its gather is gone. If no gather contains
            // the measure, neither step runs.
            this.getBfpDao().executeByHQL(hql, null);
        }
    }
}
