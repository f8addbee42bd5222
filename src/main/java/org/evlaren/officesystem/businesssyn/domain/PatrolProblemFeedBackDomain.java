/*
 * Handles patrol problem feedback vouchers, each tied to a parent task-problem record. Saving
 * copies the parent's company onto the voucher and rejects task status -1. Validation computes a
 * completion percentage over the parent and every other status-3 task problem with the same
 * inspection name, and stores it on those others by SQL. It then writes status, evaluation content
 * and rate onto the parent, plus a completion date when finished.
 */
package org.evlaren.officesystem.businesssyn.domain;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.officesystem.businesssyn.vo.PatrolProblemFeedBackVO;
import org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackVO;
import org.ujmp.core.util.StringUtil;

/** 
 * @classname: PatrolProblemFeedBackDomain.java
 *
 * @description: TODO(巡检跟踪问题处理domain实现类)
 */
public class PatrolProblemFeedBackDomain extends HdVoucherDomain implements IPatrolProblemFeedBackDomain{

	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) valueObject;
		super.beforeSave(valueObject);
	}

	@Override
	protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
		PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) voucherVO;
		if (vo != null) {
			// Task status -1 means no execution status was chosen, so saving stops with an error
			// before the superclass save steps run.
			if (vo.getTaskStatus() == -1) {
				throw new BfpException("请选择执行状态！");
			}
		}

		super.beforeSave(voucherVO);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		super.remove(valueObject);
		
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
		PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) valueObject;
		// The company comes from the parent problem record, or becomes null when there is no
		// parent.
		vo.setCompany(vo.getParent()==null?null:vo.getParent().getCompany());
		return super.save(valueObject);
	}

	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);

	}

	@Override
	public void unWriteSubmit(IBfpValueObject valueObject) throws BfpException {
		super.unWriteSubmit(valueObject);

	}

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);

		// 审核时将本体巡检问题表的评估内容回写到任务问题反馈表

		PatrolProblemFeedBackVO vo = (PatrolProblemFeedBackVO) valueObject;
		// 审核时按同一检查项目下已完成的比例计算完成率
		if (vo != null && vo.getParent() != null) {
			BigDecimal evaluationRate=BigDecimal.ZERO;
			ProblemFeedbackVO parent=vo.getParent();
			
			// A parent without an inspection name is reloaded by primary key, so the grouping
			// query has a name to match.
			if(StringUtil.isEmpty(parent.getInspectionName())){
				parent=(ProblemFeedbackVO) this.findByPrimaryKey("ProblemFeedbackVO", parent.getOid());
			}
			
			// Selects oid and task status of the other validated (status 3) task problems sharing
			// the inspection name; the parent is excluded here.
			String hql = new StringBuilder("select ProblemFeedbackVO.oid,ProblemFeedbackVO.taskStatus").append(" from ProblemFeedbackVO ProblemFeedbackVO")
					.append(" where ProblemFeedbackVO.oid <>?")
					.append(" and ProblemFeedbackVO.status=3 ")
					.append(" and ProblemFeedbackVO.inspectionName=? ").toString();
			
			
			List list = this.getBfpDao().findByHQL(hql, new Object[]{parent.getOid(), parent.getInspectionName().trim()});
			if(CollectionUtils.isNotEmpty(list)){
				// The parent adds one to the count, and counts as finished when this voucher's
				// status is 1. Example: three others with one finished, plus status 1 here, give 2
				// of 4, so 0.5000 × 100 = 50.00.
				int size=list.size()+1;
				int finishs = 0;
				if(vo.getTaskStatus() == 1){
					finishs = 1;
				}
				String oids="";
				for(Iterator it=list.iterator();it.hasNext();){
					Object[] obj=(Object[]) it.next();
					String vooid=(obj[0]==null)?"":obj[0]+"";
					
					// A null status is read as -1, so it does not count as finished.
					short taskStaus=(obj[1]==null)?-1:Short.valueOf(obj[1]+"");
					if(taskStaus ==1){
						finishs++;
					}
					
					oids=new StringBuilder(oids).append(vooid).append(",").toString();
				}
				
				if(size>0){
					evaluationRate=NumberUtils.div(NumberUtils.getBD(finishs), NumberUtils.getBD(size),4).multiply(new BigDecimal("100"));
					evaluationRate = NumberUtils.round(evaluationRate, 2);
				}
				
				// This rate goes only to the other records; the parent receives it in the property
				// update below.
				String sql=new StringBuilder(" update tProblemFeedback set fevaluationRate="+evaluationRate+" where foid in ").append(StringUtils.commaStrToSqlInValue(oids)).toString();
				this.getBfpDao().executeBySQL(sql, null);
			}else{
				// With no other records the parent alone sets the rate: 100 when finished,
				// otherwise zero.
				if(vo.getTaskStatus() == 1){
					evaluationRate = new BigDecimal("100");
				}
			}
			
			this.getBfpDao()
					.updatePropertiesByPrimaryKey(
							new ProblemFeedbackVO()
									.getMClassValueObjectCode(),
							new String[] { "taskStatus", "evaluationContent", "evaluationRate" },
							new Object[] { vo.getTaskStatus(), vo.getEvaluationContent(), evaluationRate},
							vo.getParent().getOid());
			
			// The completion date is set to the current date only when the status is 1.
			if(vo.getTaskStatus() == 1){
				getBfpDao().updatePropertiesByPrimaryKey(
						new ProblemFeedbackVO().getMClassValueObjectCode(),
						new String[] { "completionDate" },
						new Object[] { new Date(System.currentTimeMillis()) },
						vo.getParent().getOid());
			}
		}

	}

	@Override
	public void unWriteValidate(IBfpValueObject valueObject) throws BfpException {
		super.unWriteValidate(valueObject);

	}

}
