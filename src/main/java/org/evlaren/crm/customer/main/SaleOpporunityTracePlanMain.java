/*
 * Manages trace plans of sale opportunities. A new plan created with a saleOpporunityOid parameter
 * is filled from that opportunity. removeObjectBySale deletes one plan by oid with a direct SQL
 * statement and reports the outcome in returnValue. The grid data hides the opportunity customer's
 * phone number from users without the viewPhone authority.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityTracePlanVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.Page;

public class SaleOpporunityTracePlanMain extends PHdVoucherMain implements ISaleOpporunityTracePlanMain{
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SaleOpporunityTracePlanVO tracePlan = (SaleOpporunityTracePlanVO)super.createNewValueObject();
        String saleOid = getParameter("saleOpporunityOid");
        if(!StringUtils.isEmpty(saleOid)){
            // Single quotes in the oid are doubled so the value stays inside the quoted literal,
            // so a'b becomes a''b. Only the first matching opportunity is used.
            String hql = "from SaleOpporunityVO where oid='"+saleOid.replace("'", "''")+"'";
            List<SaleOpporunityVO> list = (List<SaleOpporunityVO>)InvokeCtrlService("findByHQL", hql, String.class);
            if(list!=null&&!list.isEmpty()){
                SaleOpporunityVO sale = list.get(0);
                // Company, opportunity and project are copied from the opportunity, and salePage
                // is set to true in the init data.
                tracePlan.setCompany(sale.getCompany());
                tracePlan.setSaleOpporunity(sale);
                tracePlan.setProject(sale.getProject());
                addInitData("salePage", true);
            }
        }
        return tracePlan;
    }
    public void modify() throws BfpException{
        super.modify();
    }
    /**
     * Marks the call as a UI event, then deletes the plan row by its oid through the
     * budgetItemsExecuteBySQL service. returnValue is true on success and false when the service
     * throws, and it is not set at all when no oid is given.
     */
    public void removeObjectBySale(){
        setUiEvent(true);
        String oid = getParameter("oid");
        if(!StringUtils.isEmpty(oid)){
            String sql = "delete from tSaleOpporunityTracePlan where foid='"+oid.replace("'", "''")+"'";
            List paramList = new ArrayList();
            paramList.add(new ServiceParam(sql, String.class));
            try {
                InvokeCtrlService("budgetItemsExecuteBySQL",paramList);
                addInitData("returnValue", true);
            } catch (BfpException e) {
                e.printStackTrace();
                addInitData("returnValue", false);
            }
        }
    }
    public void remove(IBfpValueObject bvo) throws BfpException { 
        super.remove(bvo);
    }
    /**
     * Masks saleOpporunity.customer.linkTel for users without viewPhone. With
     * notAllowViewPhoneFormat equal to "1", an 11-character number keeps its first three and last
     * four characters; every other case gets ten asterisks.
     */
    protected JSONObject getJqGridJsonData(net.sf.json.JSONObject params, Collection dataList, Page page) throws org.evlaren.core.exception.BfpException {
            boolean viewPhone = getActionAuthority("viewPhone","SaleOpporunity");
            String notAllowViewPhoneFormat = SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");
            JSONObject jsonObject = super.getJqGridJsonData(params, dataList, page);
            if(!viewPhone){
                JSONArray jsonArray = (JSONArray)jsonObject.get("rows");
                if(jsonArray!=null&&!jsonArray.isEmpty()){
                    for(int i =0;i<jsonArray.size();i++){
                        JSONObject obj = (JSONObject)jsonArray.get(i);
                        if(StringUtils.isNotEmpty(notAllowViewPhoneFormat)&&notAllowViewPhoneFormat.equals("1")){
                            String linkTel = (String)obj.get("saleOpporunity.customer.linkTel");
                            // Removing the key first keeps accumulate from turning it into an
                            // array of the old and new values.
                            obj.remove("saleOpporunity.customer.linkTel");
                            if(StringUtils.isNotEmpty(linkTel)&&linkTel.length()==11){
                                String templinkTel = linkTel.substring(0, 3);
                                templinkTel = templinkTel+"****"+linkTel.substring(7, 11);
                                obj.accumulate("saleOpporunity.customer.linkTel",templinkTel);
                            }else{
                                obj.accumulate("saleOpporunity.customer.linkTel","**********");
                            }
                        }else{
                            obj.remove("saleOpporunity.customer.linkTel");
                            obj.accumulate("saleOpporunity.customer.linkTel","**********");
                        }
                    }
                }
            }
            return jsonObject;
        }
}
