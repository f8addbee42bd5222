/*
 * Checks an external reward plan before PHdVoucherDomain saves or removes it. save rejects a
 * missing calculation date and duplicate property types among the plan's own rules, counted per
 * sale channel when the commission position is 3. It also rejects rules whose date range overlaps
 * a stored plan of the same project, and control-store proportions that are not all positive or do
 * not total 100. remove refuses while any calculation line or calculation detail line still points
 * at one of the plan's rules. Both methods build SQL by concatenation and pass each quoted value
 * through escapeLiteral.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.ExRewardControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalRewardPlanRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalRewardPlanVO;
import org.evlaren.salemangement.constant.HouseTypeCon;

public class ExternalRewardPlanDomain extends PHdVoucherDomain
		implements
			IExternalRewardPlanDomain {
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		ExternalRewardPlanVO vo = (ExternalRewardPlanVO) valueObject;
		// -1 marks an unchosen calculation date, so the save stops and asks for one.
		if(vo.getResultCalcDate()==-1){
			throw new BfpException("请选择业绩计算日期!");
		}
		// Both variables hold the same collection, so the nested loop compares every rule with
		// every rule, itself included; the oid inequality below keeps a rule from clashing with
		// itself.
		Collection<ExternalRewardPlanRuleVO> planRules = vo.getExternalRewardPlanRule();
		Collection<ExternalRewardPlanRuleVO> otherPlanRules = vo.getExternalRewardPlanRule();
		if(planRules!=null && !planRules.isEmpty()){
			for(ExternalRewardPlanRuleVO line:planRules){
				for(ExternalRewardPlanRuleVO otherLine:otherPlanRules){
					// A row with status 3 is left out on either side of the comparison.
					if(line.getOprStatus()==3 || otherLine.getOprStatus()==3){
						continue;
					}
					// Position 4 needs each property type to be unique across the plan's rules;
					// for example, two rules of type 2 with different oids throw.
					if(vo.getCommissionPosition() == 4){
						if(!line.getOid().equals(otherLine.getOid()) && line.getPropertyType() == otherLine.getPropertyType()){
							throw new BfpException("不能存在相同的房屋类型!");
						}
					}else if(vo.getCommissionPosition() == 3){
						// Position 3 allows a repeated property type only under different sale
						// channels; a rule without a channel is never matched here, but the
						// database check below then rejects it.
						if(!line.getOid().equals(otherLine.getOid()) && line.getSaleChannel()!=null && otherLine.getSaleChannel()!=null
								&& line.getPropertyType() == otherLine.getPropertyType() && 
								line.getSaleChannel().getOid().equals(otherLine.getSaleChannel().getOid())){
							throw new BfpException("相同的渠道分类不能存在相同的房屋类型!");
						}
					}
				}
			}

			//获取在该时间段内不能拥有相同的房屋类型
			for(ExternalRewardPlanRuleVO line:planRules){
				String oidsql = "";
				String qdSql = "";
				// Status 1 matches all plans; any other status excludes this plan's own stored rows
				// so an edit doesn't clash with itself.
				if(vo.getOprStatus()==1){
					oidsql = " 1=1 ";
				}else{
					oidsql = new StringBuilder(" fa.fOid <> '").append(escapeLiteral(vo.getOid())).append("' ").toString();
				}
				// For position 3 a channel is mandatory, and the stored rule must have the same
				// channel to count as a clash.
				if(vo.getCommissionPosition() == 3){
					if(line.getSaleChannel() ==null){
						throw new BfpException("请选择渠道分类!");
					}
					qdSql  = new StringBuilder(" and famx.FSALECHANNEL = '").append(escapeLiteral(line.getSaleChannel().getOid())).append("'").toString();
				}
				// yyyy-MM-dd strings sort in calendar order, and SQL Server style 21 truncated to
				// ten characters renders stored dates the same way, so the string comparisons
				// below act as date comparisons.
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date begindate = vo.getValidBeginDate();
				String beginYearAndMonth = sdf.format(begindate);
				Date enddate = vo.getValidEndDate();
				String endYearAndMonth = sdf.format(enddate);
				StringBuilder sql = new StringBuilder();
				sql.append("Select * From ").append("TEXTERNALREWARDPLAN").append(" fa Inner Join ").append("TExternalRewardPlanRule").append(" famx ");
				sql.append("On fa.fOid = famx.fParent  Where ").append(oidsql).append(" and fa.fproject = '").append(escapeLiteral(vo.getProject().getOid())).append("' and ");
				// Two inclusive ranges overlap when the stored start is not after the new end and
				// the stored end is not before the new start, so a stored plan ending on the day
				// the new one begins still counts as a clash.
				sql.append("Convert(varchar(10),").append("FVALIDBEGINDATE").append(",21) <= '").append(endYearAndMonth).append("' ");
				sql.append(" and Convert(varchar(10),").append("FVALIDENDDATE").append(",21) >= '").append(beginYearAndMonth).append("' ");
				sql.append(" and famx.").append("FPROPERTYTYPE").append(" = ").append(line.getPropertyType()).append(" and fa.")
				.append("FCOMMISSIONPOSITION").append(" = ").append(vo.getCommissionPosition())
				.append(qdSql);
				// Any returned row means a duplicate; the message names the house type and, for
				// position 3, also the channel.
				List data = getBfpDao().findBySQL(sql.toString());
				if (data.size() != 0) {
					if(vo.getCommissionPosition() == 3){//如果是渠道分类
						throw new BfpException(new StringBuilder().append("房屋类型:").append(HouseTypeCon.getNameByKey(line.getPropertyType())).append(
						",渠道分类:").append(line.getSaleChannel().getName()).append(" 在该时间段内存在重复的方案规则,请核实!").toString());
					}
					throw new BfpException(new StringBuilder().append("房屋类型:").append(HouseTypeCon.getNameByKey(line.getPropertyType())).append(
					" 在该时间段内存在重复的方案规则,请核实!").toString());
				}
			}
		}
		//验证控存规则控存比例的合计
		Collection<ExRewardControlStoreRuleVO> controlStoreRules = vo.getExRewardControlStoreRule();
		// The checks run only when control-store rules exist; with a null or empty list the total
		// of 100 is not enforced.
		if(controlStoreRules!=null && !controlStoreRules.isEmpty()){
			BigDecimal controlProportion = BigDecimal.ZERO;
			BigDecimal hundred = new BigDecimal(100);
			for(ExRewardControlStoreRuleVO line:controlStoreRules){
				if(line.getOprStatus()==3){
					continue;
				}
				// compareTo(...)==1 accepts only strictly positive values; a null or zero
				// proportion stops the save.
				if(line.getControlProportion() != null && line.getControlProportion().compareTo(BigDecimal.ZERO)==1 ){
					controlProportion = controlProportion.add(line.getControlProportion());
				}else{
					throw new BfpException("请填写大于0的控存比例!");
				}
			}
			// compareTo ignores scale, so 100.00 passes. For example, 60 + 40 passes and 60 + 30
			// throws.
			if(controlProportion.compareTo(hundred)!=0){
				throw new BfpException("控存比例的合计需要等于100!");
			}
		}
				 
		// The parent persists the plan only after every check above has passed.
		return super.save(valueObject);
	}

	@Override
	public void remove(IBfpValueObject valueObject) throws BfpException {
		ExternalRewardPlanVO vo = (ExternalRewardPlanVO) valueObject;
	
		StringBuilder sql = new StringBuilder();
		// First guard: calculation lines whose reward rule is a child of this plan.
		sql.append("Select js.* From ").append("TExternalCommissionCalcLine").append(" js Inner Join ");
		sql.append("TEXTERNALREWARDPLANRULE").append(" pr On js.").append("FREWARDRULEOID").append(" = pr.fOid Where pr.fParent = '");
		sql.append(escapeLiteral(vo.getOid())).append("' ");
		List list = getBfpDao().findBySQL(sql.toString());
		if(list.size()!=0){
			throw new BfpException("方案规则已使用, 不能删除!");
		}
		sql = new StringBuilder();
		// Second guard: calculation detail lines whose control-store reference is one of this
		// plan's control-store rules.
		sql.append("Select jsmx.* from ").append("TExternalCommissionCalcDetailLine").append(" jsmx Inner Join ");
		sql.append("TEXREWARDCONTROLSTORERULE").append(" kc On jsmx.").append("FREWARDCONTROLNAME")
		.append(" = kc.fOid Where kc.fParent = '").append(escapeLiteral(vo.getOid())).append("' ");
		list = getBfpDao().findBySQL(sql.toString());
		if(list.size()!=0){
			throw new BfpException("控存规则已使用, 不能删除!");
		}
		// The plan is deleted through the parent only when neither query finds a row.
		super.remove(valueObject);
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; a'b becomes a''b,
	 * and null becomes the text null.
	 */
	private static String escapeLiteral(Object value) {
		return String.valueOf(value).replace("'", "''");
	}

}
