/*
 * Runs cost-check screens over design-changing applications. Queries and the query actions
 * commonQuery and queryData are limited to the applications in the current user's pending mail for
 * the activity 成本复核. Each path fetches that oid list from a controller service and puts an "oid
 * in(...)" fragment into the activity context under the key the parent reads, then delegates.
 */
package org.evlaren.designmanager.designchanging.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.user.vo.UserVO;

public class CostCheckMain extends SuperCostAndDesignMain implements ICostCheckMain {
    /**
     * Names the detail line property used by the parent for rows.
     */
    public String getDetailProperty() {
        return "designChangingAppLine";
    }

    @Override
    public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action); 
    }


    @Override
    public List find(MQueryScheme queryScheme) throws BfpException {
        // Default property-level permission is switched off for every query, not only the filtered
        // scheme.
        this.getBfpActivityContext().put("closeDefaultMClassPermission", true);//关闭默认的属性级控制
        // Only the ValidDesignChanging scheme gets the pending-mail filter. Other schemes query
        // without it.
        if (queryScheme.getCode().equals("ValidDesignChanging")){
            String customWhere =
                " and DesignChangingAppVO.oid in("+this.findMailSrcOidByUserAndAct("成本复核")+")";//根据待办件过滤
            this.getBfpActivityContext().put("customWhere",
                                             customWhere);

        }
        return  super.find(queryScheme); 
    }
    
   /**
    * Asks the findRoleByUser controller service for the current user's role, passing the user
    * typed as UserVO.
    */
   private String getUserRole() throws BfpException {
        List<ServiceParam> spList = new ArrayList<ServiceParam>();
        ServiceParam sp = new ServiceParam(this.getUser(), UserVO.class);
        spList.add(sp);
       return (String) this.InvokeCtrlService("findRoleByUser", spList);
    }
    /**
     * Returns the findMailSrcOidByUserAndAct service's string for the named activity, unchanged.
     */
    private String findMailSrcOidByUserAndAct(String activityname) throws BfpException {
         List<ServiceParam> spList = new ArrayList<ServiceParam>();
         ServiceParam sp = new ServiceParam(activityname, String.class);
         spList.add(sp);
        return (String)this.InvokeCtrlService("findMailSrcOidByUserAndAct", spList);
     }

    @Override
    public void execAction(MAction action) throws BfpException {
        // commonQuery and queryData both store the same filter under promptParamCustomWhere, not
        // customWhere.
        if(action.getCode().equals("commonQuery")){
            String customWhere =
                " and DesignChangingAppVO.oid in("+this.findMailSrcOidByUserAndAct("成本复核")+")";//根据待办件过滤
            this.getBfpActivityContext().put("promptParamCustomWhere",
                                             customWhere);
        }
        if(action.getCode().equals("queryData")){
            String customWhere =
                    " and DesignChangingAppVO.oid in("+this.findMailSrcOidByUserAndAct("成本复核")+")";//根据待办件过滤 
           
            this.getBfpActivityContext().put("promptParamCustomWhere",
                                                         customWhere);
            
        }
         // The filter is stored before delegating, so the parent's action sees it.
         super.execAction(action);
    }
}
