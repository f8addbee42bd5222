/*
 * On submit, links each recruitment application named by a plan line to the plan, or clears the
 * link when the line is deleted, and then saves those applications. Membership in the two sets
 * depends on RecruitApplyVO's equals and hashCode.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitApplyVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitPlanLineVO;
import org.evlaren.hrsystem.recruitmanage.vo.RecruitPlanVO;

public class RecruitPlanDomain extends HdVoucherDomain  implements IRecruitPlanDomain{
	@SuppressWarnings("unchecked")
	public void writeSubmit(IBfpValueObject valueObject)throws BfpException{
		// The parent submit runs first, before any application is touched.
		super.writeSubmit(valueObject);
		RecruitPlanVO rpvo=(RecruitPlanVO)valueObject;
		Collection<RecruitPlanLineVO> line=rpvo.getRecruitPlanLine();
		if(line!=null){
			HashSet<RecruitApplyVO>upset=new HashSet<RecruitApplyVO>();
			HashSet<RecruitApplyVO>delset=new HashSet<RecruitApplyVO>();
			for(Iterator it=line.iterator();it.hasNext();){
				RecruitPlanLineVO rplVO=(RecruitPlanLineVO)it.next();
				// 操作状态 3：已删除
				if(rplVO.getOprStatus()!=3&&rplVO.getAppId()!=null){
					rplVO.getAppId().setRecruitPlan(rpvo);
					upset.add(rplVO.getAppId());
				}else if(rplVO!=null&&rplVO.getAppId()!=null){
					rplVO.getAppId().setRecruitPlan(null);
					delset.add(rplVO.getAppId());
				}
			}
			if(delset!=null){
				for(Iterator it=delset.iterator();it.hasNext();){
					RecruitApplyVO delApp=(RecruitApplyVO)it.next();
					boolean flag=false;
					// An application found on both a deleted and a live line is skipped here and
					// in the next loop, so it is never updated.
					if(upset.contains(delApp)){
						flag=true;
					}
					if(!flag){
						this.getBfpDao().update(delApp);
					}
				}
			}
			if(upset!=null){
				for(Iterator it=upset.iterator();it.hasNext();){
					RecruitApplyVO upApp=(RecruitApplyVO)it.next();
					boolean flag=false;
					if(delset.contains(upApp)){
			    		flag=true;
			    		}
					if(!flag){
						this.getBfpDao().update(upApp);
					}
				}
			}
		}
	}
	
	public void remove(List valueObjects) throws BfpException {
		super.remove(valueObjects);
	}
}
