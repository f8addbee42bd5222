/*
 * Manages an internal commission plan document and its plan-rule and leaping-point detail lines
 * during UI events. New lines of either kind get a generated id, creation time, oprStatus 1,
 * status 3 and an index one past the count of same-kind lines not at oprStatus 3. Leaping points
 * are only created for a matching plan rule of commission rule type 2. After a plan rule is
 * edited, afterEditSave sets its calculation type and updates the leaping points that reference
 * it.
 */
package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Timestamp;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionPlanVO;
import org.evlaren.salemangement.commissionmanagement.vo.LeapingPointRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.PlanRuleVO;

/**
 * default implement of <code>IInternalCommissionPlanMain</code>
 */
public class InternalCommissionPlanMain extends PHdVoucherMain implements IInternalCommissionPlanMain {

	public String getDetailProperty() {
		return "planRule,leapingPointRule,controlStoreRule";
	}
    
	public String getEditDetailProperty() {
		return "planRule,leapingPointRule,controlStoreRule";
	}
	/**
	 * New plans start with the current user's staff record as gestor, the user as creator, and
	 * that staff's department; the department stays null when the user has no staff record.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		InternalCommissionPlanVO vo = (InternalCommissionPlanVO)super.createNewValueObject();			
		vo.setGestor(this.getUser().getStaff());		
		vo.setCreator(this.getUser());
		vo.setDepartment(vo.getGestor() !=null ? vo.getGestor().getDepartment() : null);
		return vo;
	}
	public void createLeapingPoint() throws BfpException {
		this.setUiEvent(true);
		this.parseModeal();
		String oid = this.getParameter("oid");	
		InternalCommissionPlanVO vo = (InternalCommissionPlanVO) this.getValueObject();
		this.intoLeapingPointByOids(vo, oid);
		this.addInitData("returnValue", true);
		
	}

	/**
	 * Returns without change for an empty oid or a plan with no plan rules; otherwise each plan
	 * rule with that oid and commission rule type 2 yields one new leaping point linked to it and
	 * to the plan.
	 */
	public void intoLeapingPointByOids(InternalCommissionPlanVO vo,String oid) throws BfpException {
		if(StringUtils.isEmpty(oid)) {
			return;
		}
		Collection<PlanRuleVO> coll = vo.getPlanRule();
		Collection<LeapingPointRuleVO> coll2 = vo.getLeapingPointRule();
		Set lines = new LinkedHashSet();
		// Lines at oprStatus 3 are not counted, e.g. four existing leaping points with one at
		// status 3 give the new line index 4.
		int index = 1;
		if(coll2 != null && !coll2.isEmpty()) {
			for(LeapingPointRuleVO line : coll2) {
				if(line.getOprStatus() != 3) {
					++index;
				}
			}
		}
		if(coll != null && !coll.isEmpty()) {
			for(PlanRuleVO line : coll) {
				if(line.getOid().equals(oid)) {
					if(line.getCommissionRuleType() == 2) {
						LeapingPointRuleVO newLine = (LeapingPointRuleVO) this.createNewDetailValueObject(this.getMClass(new LeapingPointRuleVO().getMClassCode()));									
						newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
						newLine.setIndex(index++);
						newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
						// oprStatus 1 is the value every line created in this class starts with.
						newLine.setOprStatus((short) 1);
						newLine.setStatus((short) 3);
						newLine.setPlanRule(line);
						newLine.setParent(vo);
						lines.add(newLine);
					}
				}							
			}
		}
		else {
			return;
		}
		// New lines join the existing collection, or the LinkedHashSet, which keeps creation
		// order, becomes the collection.
		if(vo.getLeapingPointRule() != null) {
			vo.getLeapingPointRule().addAll(lines);
		}		
		else {
			vo.setLeapingPointRule(lines);
		}		
	}
	
	/**
	 * Appends exactly one blank plan rule, numbered the same way as leaping points, and reports
	 * "true".
	 */
	public void addPlanRule()throws BfpException{
		this.setUiEvent(true);
		this.parseModeal();
		InternalCommissionPlanVO vo = (InternalCommissionPlanVO) this.getValueObject();
		Collection<PlanRuleVO> coll = vo.getPlanRule();
		int index = 1;
		if(coll != null && !coll.isEmpty()) {
			for(PlanRuleVO line : coll) {
				if(line.getOprStatus() != 3) {
					++index;
				}
			}
		}
		
		Set lines = new LinkedHashSet();
		
		PlanRuleVO newLine = (PlanRuleVO) this.createNewDetailValueObject(this.getMClass(new PlanRuleVO().getMClassCode()));									
		newLine.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(this.getLoginNo())));
		newLine.setIndex(index++);
		newLine.setCreateTime(new Timestamp(System.currentTimeMillis()));
		newLine.setOprStatus((short) 1);
		newLine.setStatus((short) 3);
		newLine.setParent(vo);
		lines.add(newLine);
		
		if(vo.getPlanRule() !=null){
			vo.getPlanRule().add(newLine);
		}else{
			vo.setPlanRule(lines);
		}			
		
		this.addInitData("returnValue", "true");
		
	}
	/**
	 * 编辑保存后同步更新佣金计划规则及跳点对象
	 * **/
	public void afterEditSave() throws BfpException {		
		// With an empty oid nothing is changed and no returnValue is added.
		String oid = this.getParameter("oid");	
		if(StringUtils.isEmpty(oid)) {
			return;
		}
		InternalCommissionPlanVO vo = (InternalCommissionPlanVO) this.getValueObject();
		Collection<PlanRuleVO> coll = vo.getPlanRule();
		Collection<LeapingPointRuleVO> coll2 = vo.getLeapingPointRule();
		
		if(coll != null && !coll.isEmpty()) {
			for(PlanRuleVO line : coll) {
				if(line.getOid().equals(oid)) {
					/**
					 * 结算基数为“满足并执行 (1)”时，默认为“跨级计算 (2)”。
					 */
					if(line.getInternalSettleBaseType() == 1) {
						line.setCommissionCalculateType((short) 2);
					}else if(line.getInternalSettleBaseType() == 2) {
						/**
						 * 结算基数为“强制执行 (2)”时，默认为“单级计算 (1)”；
						 */
						line.setCommissionCalculateType((short) 1);
					}
					/**跳点对象表同步更新*/
					if(coll2 != null && !coll2.isEmpty()) {
						for(LeapingPointRuleVO line2 : coll2) {
							if(line2.getOprStatus() != 3){
								if(line2.getPlanRule().getOid().equals(oid)){
									line2.getPlanRule().setRuleName(line.getRuleName());
									// Setting the rule to type 1 marks its leaping points
									// oprStatus 3, since leaping points are only created for type
									// 2 rules.
									if(line.getCommissionRuleType() == 1) {
										line2.setOprStatus((short) 3);
									}
								}
							}
						}
					}
					
				}							
			}
		}
		this.addInitData("returnValue", "true");
	}
}
