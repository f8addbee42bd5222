/*
 * Runs the competitive market voucher screen on top of PHdVoucherMain. New value objects get the
 * current user's staff, name and today's date. Query scheme setup requires a company and passes it
 * on as a prompt parameter. The three region combo boxes load cascading province, city and
 * district lists through the findByQueryScheme control service.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.salemangement.marketingpromotion.vo.CompetitiveMarketVO;

public class CompetitiveMarketMain extends PHdVoucherMain implements ICompetitiveMarketMain {

    public String getDetailProperty() {
        return "competitiveMarketLine";
    }
    
    @Override
    public String getEditDetailProperty() {
        return "competitiveMarketLine";
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        CompetitiveMarketVO vo = (CompetitiveMarketVO) super.createNewValueObject();
        vo.setGestor(this.getUser().getStaff());
        // Round-tripping through yyyy-MM-dd keeps only the date, so the stored voucher date is
        // midnight of the current day.
        SimpleDateFormat sm = new SimpleDateFormat("yyyy-MM-dd");
        String datefmt = sm.format(new Date());
        vo.setVoucherDate(java.sql.Date.valueOf(datefmt));
        vo.setHandler(this.getUser().getName());
        return vo;
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // The parent's setup runs first, then the company check; with no company selected, a
        // BizException asking the user to choose one stops the query.
        super.setQeruySchemeParam();
        CompetitiveMarketVO vo = (CompetitiveMarketVO) this.getValueObject();
        String component = getParameter("component");
        if(vo.getCompany() == null){
            throw new BizException("请选择公司!");
        }
        Map param = new HashMap();
        param.put("company", vo.getCompany());
        this.getBfpActivityContext().put("promptParam", param);
        // Only the intentionLayout component gets the extra viewSchemeStatus map, with company and
        // project both set to true.
        if("intentionLayout".equals(component)){
            Map componentState = new HashMap();
            componentState.put("company", true);
            componentState.put("project",true);
            this.getBfpActivityContext().put("viewSchemeStatus", componentState);
        }
    }

    @Override
    public List<IBfpValueObject> getComboBoxDataList(String property, String cascade) throws BfpException {
        String qscmde = null;
        String where = null;
        // Province needs no parent, so its query runs with a null where clause; city and district
        // each filter by the oid passed in cascade.
        if (("intentionRegion.city.province").equals(property)) {
            qscmde = "CustomerProvinceQuery";
        } else if (("intentionRegion.city").equals(property)) {
            qscmde = "CustomerCityQuery";
            if (StringUtils.isEmpty(cascade)) {
                // With no parent selected, the combo box gets null rather than an unfiltered list.
                return null;
            }
            // quotes are doubled so the value stays inside the literal
            where = new StringBuilder(" and CustomerCityVO.province.oid='").append(cascade.replace("'", "''")).append("'").toString();
        } else if (("intentionRegion").equals(property)) {
            qscmde = "CustomerDistrictQuery";
            if (StringUtils.isEmpty(cascade)) {
                return null;
            }
            where = new StringBuilder(" and CustomerDistrictVO.city.oid='").append(cascade.replace("'", "''")).append("'").toString();
        }
        if (qscmde != null) {
            List paramList = new ArrayList();
            // Arguments go in this order: login number, query scheme name, null, where clause.
            paramList.add(new ServiceParam(this.getLoginNo(), String.class));
            paramList.add(new ServiceParam(qscmde, String.class));
            paramList.add(new ServiceParam(null, String.class));
            paramList.add(new ServiceParam(where, String.class));
            List<IBfpValueObject> voList = (List<IBfpValueObject>) this.InvokeCtrlService("findByQueryScheme", paramList);
            return voList;
        }
        // Any other property is left to the parent's handling.
        return super.getComboBoxDataList(property, cascade);
    }
}
