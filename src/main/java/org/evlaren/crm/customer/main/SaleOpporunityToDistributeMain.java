/*
 * Extends the sale opportunity main for the case where the active query scheme has the code
 * SaleOpporunityToDistributeQuery; for any other scheme, initial only delegates to the parent. In
 * that case initial works on a clone of the scheme: it adds a drop-down condition that picks
 * opportunities awaiting distribution and inserts four intention columns into the results. It then
 * installs the clone as the activity's scheme, as the query main's current scheme, and in place of
 * the original in the context's querySchemaList. The parent's initial runs after this replacement.
 */
package org.evlaren.crm.customer.main;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryResult;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.main.CustomCondition;

public class SaleOpporunityToDistributeMain extends SaleOpporunityMain implements ISaleOpporunityToDistributeMain {

    public void execAction(MAction action) throws BfpException {
        super.execAction(action);
    }
    
    @Override
    public void initial() throws BfpException {
        MQueryScheme scheme;
        try {
            // The activity's own scheme wins. Without one, the first scheme from the query main's
            // list is used, so that list must not be empty.
            scheme = getMActivity().getMQueryScheme();
            if(scheme==null){
                List list = getQueryMain().getQuerySchemeList();
                scheme =(MQueryScheme) list.get(0);
            }
            if(!"SaleOpporunityToDistributeQuery".equals(scheme.getCode())){
                super.initial();
                return;
            }
            // custom condition selecting which customers are waiting for distribution
            MQueryCondition manageConDtion = new CustomCondition(){
                // Maps the selected option to a where fragment. Option 1 keeps opportunities that
                // have a planned trace date and either that date is before today or they have no
                // sales person. Option 2 keeps those with no sales person, and option 3 keeps
                // those whose planned trace date is before today. Any other value, such as the -1
                // of the blank option, matches every row.
                public String getWhere(String value) {
                      StringBuilder where = new StringBuilder();
                      if("1".equals(value)){
                          where.append(" SaleOpporunityVO.planTraceDate is not null ").append(" and (SaleOpporunityVO.planTraceDate<'"+new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))+"' ").append(" or SaleOpporunityVO.sales is null) ");
                      }else if("2".equals(value)){
                          where.append(" SaleOpporunityVO.sales is null ");
                      }else if("3".equals(value)){
                          where.append(" SaleOpporunityVO.planTraceDate<'"+new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()))+"' ");
                      }else{
                          where.append(" 1=1 ");
                      }
                    
                    return where.toString()  ;  
                }
                public String getFrom(String value) {
                    return null  ;
                }
                // Renders the select with the condition's current expression as its value
                // attribute. The option values match those handled in getWhere.
                public String getHTML() {
                    StringBuffer sb = new StringBuffer();
                    sb.append("<select name='custom_type_trace' value='"+getExpression()+"'>").append("<option value='-1'>--</option>").append("<option value='1'>全部待分配客户</option>").append("<option value='2'>待分配新客户</option>").append("<option value='3'>逾期未跟进客户</option>")
                        .append("</select>");
                    return sb.toString();
                }
            };
            // With expression 1 set below, the first real option is the default. The condition is
            // added only when the list holds no equal condition.
            manageConDtion.setOid("custom_type_trace");
            // The scheme is cloned before any change, so the condition and columns go into the
            // copy. A null condition list is replaced with a new list that is set on the copy.
            scheme = (MQueryScheme)scheme.clone();
            List conditions = scheme.getMQueryConditionList();
            conditions = conditions==null?new ArrayList():conditions;
            scheme.setMQueryConditionList(conditions);
            manageConDtion.setProcessComponet((short)2);
            manageConDtion.setLabel("待分配客户");
            manageConDtion.setDisplay(true);
            manageConDtion.setOperatorType((short)1);
            manageConDtion.setExpression("1");
            manageConDtion.setMProperty(new MProperty());
            if(!conditions.contains(manageConDtion)){
                // Inserted at position two, or at the end of a shorter list. With 0 conditions it
                // goes first, with 1 it goes second, and with 5 it becomes the third.
                conditions.add(Math.min(2, conditions.size()),manageConDtion);
            }
            MClass mClass = getMClass();
            List resultList = new ArrayList();
            // Result columns are created only for those of the four intention properties that the
            // class actually has, each 120 wide with oids 1 to 4.
            for (Iterator iterator = mClass.getMPropertyList().iterator(); iterator.hasNext();) {
                MProperty p = (MProperty)iterator.next();
                if("intentionalFormatLine".equals(p.getCode())){
                    MQueryResult result = new MQueryResult();
                    result.setOid("1");
                    result.setMProperty(p);
                    result.setPropertyPath("intentionalFormatLine");
                    result.setDisplay(true);
                    result.setWidth(120);
                    result.setLabel("意向业态");
                    resultList.add(result);
                }else if("intentionLayout".equals(p.getCode())){
                    MQueryResult result = new MQueryResult();
                    result.setOid("2");
                    result.setMProperty(p);
                    result.setPropertyPath("intentionLayout");
                    result.setDisplay(true);
                    result.setWidth(120);
                    result.setLabel("意向户型");
                    resultList.add(result);
                }else if("intentionArea".equals(p.getCode())){
                    MQueryResult result = new MQueryResult();
                    result.setOid("3");
                    result.setMProperty(p);
                    result.setPropertyPath("intentionArea");
                    result.setDisplay(true);
                    result.setWidth(120);
                    result.setLabel("意向面积");
                    resultList.add(result);
                }else if("intentionRegion".equals(p.getCode())){
                    MQueryResult result = new MQueryResult();
                    result.setOid("4");
                    result.setMProperty(p);
                    result.setPropertyPath("intentionRegion");
                    result.setDisplay(true);
                    result.setWidth(120);
                    result.setLabel("意向区域");
                    resultList.add(result);
                }
            }
            if(resultList.size()>0){
                // Sorting by oid puts the columns in the order 1 to 4 whatever the property order
                // was. Columns the scheme already contains are then dropped so they are not added
                // twice.
                CollectionUtils.sort(resultList,"oid");
                for (Iterator iterator = resultList.iterator(); iterator.hasNext();) {
                    MQueryResult result = (MQueryResult)iterator.next();
                    if(scheme.getMQueryResultList().contains(result)){
                        iterator.remove();
                    }
                }
                // addAll at index 11 requires the result list to hold at least 11 columns; with
                // fewer it throws IndexOutOfBoundsException.
                scheme.getMQueryResultList().addAll(11,resultList);
            }
            getQueryMain().getCurrentScheme();
            getMActivity().setMQueryScheme(scheme);
            getQueryMain().setCurrentScheme(scheme);

            // replace the scheme in the cached scheme list at the same position
            List list = (List) getBfpActivityContext().get("querySchemaList");
            // i counts positions. On a match, break leaves i at that index so the clone takes the
            // original's place; with no match, i ends at list.size() and the clone is appended.
            int i = 0;
            for (Iterator iterator = list.iterator(); iterator.hasNext(); i++) {
                MQueryScheme qs = (MQueryScheme) iterator.next();
                if(qs.equals(scheme)){
                    iterator.remove();
                    break;
                }
            }
            list.add(i,scheme);
        } catch (CloneNotSupportedException e) {
            // A clone failure is only printed, and the parent's initial still runs without the
            // scheme being replaced.
            e.printStackTrace();
        }
        super.initial();
    }
}
