/*
 * Domain for external commission plans that guards save and remove with extra checks before
 * delegating to PHdVoucherDomain. save first compares the plan's rules with each other in memory,
 * then queries stored plans for overlapping rules in the same period. It then requires the
 * control-store proportions to total 100, and calls super.save only if every check passes. remove
 * refuses to delete a plan whose rules or control-store rules are referenced by calculator lines.
 */
package org.evlaren.salemangement.commissionmanagement.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.commissionmanagement.vo.ExCommControlStoreRuleVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalCommissionPlanVO;
import org.evlaren.salemangement.commissionmanagement.vo.ExternalPlanRuleVO;
import org.evlaren.salemangement.constant.HouseTypeCon;

/**
 *  Description. 外部佣金方案 Domain
 */
public class ExternalCommissionPlanDomain extends PHdVoucherDomain implements IExternalCommissionPlanDomain
{


    @Override
    public IBfpValueObject save(IBfpValueObject vo) throws BfpException {
        ExternalCommissionPlanVO epVO = (ExternalCommissionPlanVO) vo;
        // 佣金方案规则保存时要校验规则的有效时间和房屋类型的唯一性
        // 房屋类型+时间段
        // 房屋类型+销售渠道+时间段
        // 佣金提成位置
        Collection<ExternalPlanRuleVO> eprVOs = epVO.getExternalPlanRule();
        // Reading the rule collection twice gives a nested loop that pairs every rule with every
        // rule, including itself.
        Collection<ExternalPlanRuleVO> eprVOs2 = epVO.getExternalPlanRule();
        if (eprVOs != null && !eprVOs.isEmpty()) {
            for (ExternalPlanRuleVO epr : eprVOs) {
                for (ExternalPlanRuleVO epr2 : eprVOs2) {
                        // A pair is skipped when either rule has operation status 3.
                        if (epr.getOprStatus() == 3 || epr2.getOprStatus() == 3) {
                            continue;
                        }
                        // A rule paired with itself is skipped by comparing oids. getOid must be
                        // non-null here, or equals throws a NullPointerException.
                        if (!epr.getOid().equals(epr2.getOid())) {
                            // Two different rules clash when both have a sale channel, share the
                            // same property type and have equal channel oids. For example, two
                            // rules of property type 1 on the same channel throw here. A rule with
                            // no channel never clashes in this loop; the second loop rejects it
                            // instead.
                            if ((epr.getSaleChannel() != null) && (epr2.getSaleChannel() != null) && (epr.getPropertyType() == epr2.getPropertyType())
                               && (epr.getSaleChannel().getOid().equals(epr2.getSaleChannel().getOid()))) {
                                throw new BfpException("相同的渠道分类不能存在相同的房屋类型!");
                            }
                        }
                    }
            }
            // This pass checks every rule, including those with status 3, against plans already in
            // the database.
            for (ExternalPlanRuleVO epr : eprVOs) {
                String oidsql = "";
                String qdSql = "";
                // Status 1 checks against all plans. Any other status excludes this plan so its own
                // stored rows do not match.
                if(epVO.getOprStatus() == 1){
                    // The 1=1 condition keeps the WHERE clause valid when no plan is excluded,
                    // because every condition that follows starts with and.
                    oidsql = " 1=1 ";
                }else{
                    oidsql = " fa.fOid <> '" + quoteLiteral(epVO.getOid()) + "' ";
                }
                if(epr.getSaleChannel() != null){
                    qdSql = " and famx.FSALECHANNEL = '" + quoteLiteral(epr.getSaleChannel().getOid()) + "'";
                }else{
                    // A rule without a sale channel stops the save before any query is run for it.
                    throw new BfpException("请选择渠道分类!");
                }
                // The query finds stored rules with the same project, property type, commission
                // position and channel whose month range overlaps this plan's. Each year and month
                // pair becomes the first day of that month, cut to a yyyy-mm string whose text
                // order matches time order. The test is stored begin <= new end and stored end >=
                // new begin. For example, stored months 1–6 against new months 6–12 of the same
                // year overlap, because month 6 meets month 6.
                String sql = "Select * From TEXTERNALCOMMISSIONPLAN fa Inner Join TExternalPlanRule famx "
                        + "On fa.fOid = famx.fParent  Where "+oidsql
                        + " and fa.fproject = '" + quoteLiteral(epVO.getProject().getOid()) + "'  and  Convert(varchar(7), Convert(date,(Convert(varchar, "
                        + "FVALIDBEGINYEAR) + '-' + Convert(varchar, FVALIDBEGINMONTH) + '-01')),21) <= Convert(varchar(7), Convert(date, (Convert(varchar, "
                        + epVO.getValidEndYear() + ") + '-' + Convert(varchar, " + epVO.getValidEndMonth() + ") + '-01')),21) "
                        + " and  Convert(varchar(7), Convert(date,(Convert(varchar, "
                        + "FVALIDENDYEAR) + '-' + Convert(varchar, FVALIDENDMONTH) + '-01')),21) >= Convert(varchar(7), Convert(date, (Convert(varchar, "
                        + epVO.getValidBeginYear() + ") + '-' + Convert(varchar, " + epVO.getValidBeginMonth() + ") + '-01')),21) "
                        + " and famx.FPROPERTYTYPE = " + epr.getPropertyType()
                        + " and fa.FCOMMISSIONPOSITION = " + epVO.getCommissionPosition()
                        +qdSql;
                List list = null;
                list = this.getBfpDao().findBySQL(sql);
                // list.size() is called without a null check, so findBySQL must return a non-null
                // list.
                if (list.size() != 0) {
                    // Commission position 3 adds the channel name to the message; any other
                    // position names only the property type.
                    if (epVO.getCommissionPosition() == 3) {
                        throw new BfpException("房屋类型:" + HouseTypeCon.getNameByKey(epr.getPropertyType()) + ",渠道分类:"
                                + epr.getSaleChannel().getName() + " 在该时间段内存在重复的方案规则,请核实!");
                    } else {
                        throw new BfpException("房屋类型:" + HouseTypeCon.getNameByKey(epr.getPropertyType()) + " 在该时间段内存在重复的方案规则,请核实!");
                    }
                }
            }
        }

        /**
         * 控存规则保存时控存比例合计须为100
         */
        Collection<ExCommControlStoreRuleVO> cosVOs = epVO.getExCommControlStoreRule();
        // Each control-store row whose status is not 3 must have a proportion above zero, and the
        // rows must total exactly 100. For example, 40 and 60 pass, but 40 and 50 fail with the
        // total message, and a null or 0 entry fails at once. compareTo ignores scale, so 60.00
        // plus 40 also passes. A null or empty collection skips this check.
        if(cosVOs != null && !cosVOs.isEmpty()){
            BigDecimal proportion = BigDecimal.ZERO;
            BigDecimal totalProportion = new BigDecimal(100);
            for(ExCommControlStoreRuleVO cosVO : cosVOs){
                if(cosVO.getOprStatus() != 3){
                    if(cosVO.getControlProportion() != null && cosVO.getControlProportion().compareTo(BigDecimal.ZERO) == 1){
                        proportion = proportion.add(cosVO.getControlProportion());
                    }else{
                        throw new BfpException("请填写大于0的控存比例!");
                    }
                }
            }
            if(proportion.compareTo(totalProportion) != 0){
                throw new BfpException("控存比例的合计需要等于100!");
            }
        }
        
        // The plan reaches the inherited save only after every check above has passed. Any
        // BfpException thrown earlier means super.save is never called.
        return super.save(epVO);
    }

    @Override
    public void remove(IBfpValueObject vo) throws BfpException {

        // Deletion is refused when any calculator line references one of this plan's rules. It is
        // also refused when any calculator detail line names one of the plan's control-store
        // rules. Only after both checks does the inherited remove run.
        ExternalCommissionPlanVO epVO = (ExternalCommissionPlanVO) vo;

        // 检测外部佣金计算器是否已经使用当前规则或是控存规则

        String sql = "Select js.* From TExternalCommissionCalcLine js Inner Join TEXTERNALPLANRULE pr On js.FRULEOID = pr.fOid Where pr.fParent "
                + " = '" + quoteLiteral(epVO.getOid()) + "' ";

        List list = this.getBfpDao().findBySQL(sql);
        if (list.size() != 0) {
            throw new BfpException("方案规则已使用, 不能删除!");
        }

        // The FCONTROLNAME column of the detail line holds a control-store rule oid. It is joined
        // to that rule's fOid and filtered by the rule's fParent, which is this plan.
        String sql2 = "Select jsmx.* from TExternalCommissionCalcDetailLine jsmx Inner Join TExCommControlStoreRule kc On jsmx.FCONTROLNAME = "
                + "kc.fOid Where kc.fParent = '" + quoteLiteral(epVO.getOid()) + "' ";

        List list2 = this.getBfpDao().findBySQL(sql2);
        if (list2.size() != 0) {
            throw new BfpException("控存规则已使用, 不能删除!");
        }
        super.remove(vo);
    }

    /**
     * This works the same way as the helper in ExternalCommissionCalcDomain. It doubles single
     * quotes so that oid and name values stay inside their quoted SQL literals.
     */
    private static String quoteLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
