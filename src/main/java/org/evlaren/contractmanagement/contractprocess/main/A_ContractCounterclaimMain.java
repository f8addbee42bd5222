/*
 * Controller for the counterclaim screen, built on ContractBaseMain. It handles viewDetail and
 * displayContractInfo itself and passes every other action to the base class. viewDetail takes the
 * voucher from the session, loads it in full through the findByPrimaryKey service once, and
 * enrolls it as the object being operated on. The contract prompt gets the same company and
 * project filter that the clarification screen uses.
 */
package org.evlaren.contractmanagement.contractprocess.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractprocess.vo.ContractCounterclaimVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

/**
 * 工程反索赔
 * 
 */
public class  A_ContractCounterclaimMain extends ContractBaseMain implements IA_ContractCounterclaimMain{

    /**
     * Names the property that holds the counterclaim's attachment rows.
     */
    public String getDetailProperty() {
        return "contractCounterclaimFiles";
    }

    @Override
    public String getExecActionResult(MAction action) {
        // viewDetail maps to its own result name, and displayContractInfo maps to mntInput; other
        // codes use the base mapping.
        if(action.getCode().equals("viewDetail")){
            return "viewDetail";
        }else if(action.getCode().equals("displayContractInfo")){
            return "mntInput";
        }else{
            return super.getExecActionResult(action);
        }
    }

    @Override
    public void execAction(MAction action) throws BfpException {
        if(action.getCode().equals("viewDetail")){
            viewDetail();
        }else if(action.getCode().equals("displayContractInfo")){
            displayContractInfo();
        }else{
            super.execAction(action);
        }
    }

    /**
     *查看明细
     * @throws BfpException
     */
    public void viewDetail() throws BfpException {
        // UI, actions, constants and property map are set up before any voucher is looked up, so
        // the screen is prepared even when the method returns early.
        MUI mui = getCurrentEditMUI(this.getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        //传入常量对象
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(),"oprValueObject");
        initialData();

        //查找所有的子vo,显示出来
        ContractCounterclaimVVO vo = (ContractCounterclaimVVO)this.getSession().get("detailData");
        if(vo == null){
        	vo = (ContractCounterclaimVVO)this.getSession().get("ContractCounterclaimVVO");
        }
        if(vo == null){
            return;
        }
        // A voucher already marked allInfo is used as it is. Otherwise it is reloaded in full, and
        // the mark makes the next call skip the reload.
        if(vo.getAddInfo() == null || vo.getAddInfo().get("allInfo") == null){
            //findByPrimaryKey
			List paramList = new ParamList();
			// The service receives two String parameters in this order: the value-object code and
			// the voucher oid.
			ServiceParam param = new ServiceParam();
			param.setParam(new ContractCounterclaimVVO().getMClassValueObjectCode());
			param.setParamType(java.lang.String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(java.lang.String.class);
			paramList.add(param);

			vo = (ContractCounterclaimVVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
            // Assumes the reloaded voucher has a non-null addInfo map.
            vo.getAddInfo().put("allInfo", Boolean.TRUE);
        }

        // Operation status is reset to 0 before the company and the voucher are enrolled.
        vo.setOprStatus((short)0);
        this.enrollCompany(vo.getCompany());
        this.enrollOprValueObject(vo);
        addInitData("oprValueObject",vo);
    }

    /**
     * 查看工程合同信息
     * @throws BfpException
     */
    public void displayContractInfo()throws BfpException{
        // Loads the UI, actions, constants and property map before initialData, then calls
        // setContinueSave.
        MUI mui = getCurrentEditMUI(this.getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        //传入常量对象
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(),"oprValueObject");
        initialData();

        setContinueSave();

    }

    public void setQeruySchemeParam() throws BfpException {
        this.setUiEvent(true);
        String component = this.getParameter("component");
        // Only the contract prompt gets a custom filter; every other component uses the base-class
        // parameters.
        ContractCounterclaimVVO childVO = (ContractCounterclaimVVO)this.getValueObject();
        if(component != null && component.equals("contract")){
            Map viewSchemeParam = (Map)this.getBfpMainContext().getContext(
                    getLoginNo() + getParameter("activitycode")
                    ).get("viewschemeparamcontract");
            // Starts a new map when none is stored under login number plus activity code; the
            // voucher's project is added and the map is stored in the activity context.
            if(viewSchemeParam == null ){
                viewSchemeParam = new HashMap();
            }
            viewSchemeParam.put("project", childVO.getProject());
            this.getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam );

            String where_oid = "";
            String where_ = "";	//检索表达式

            if(childVO.getOid() != null && !"".equals(childVO.getOid())){
                where_oid = " and foid <> '"+ escapeLiteral(childVO.getOid()) + "'" ;
            }
            // With company C1 and project P1 this gives " and ContractVO.company.oid = 'C1' and
            // ContractVO.project.oid = 'P1' and ContractVO.oid not in(...)". That excludes
            // contracts with a stop application whose status is not 1 or 7. The voucher's company
            // must not be null.
            where_ = " and ContractVO.company.oid = '" + escapeLiteral(childVO.getCompany().getOid()) + "'"
                + (childVO.getProject()==null?" and ContractVO.project is null":" and ContractVO.project.oid = '" + escapeLiteral(childVO.getProject().getOid()) + "'")
                + " and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7)"
                + " )";


            this.getBfpActivityContext().put("promptParamCustomWhere", where_);
        }else{
            super.setQeruySchemeParam();
        }

        // Set on both branches.
        this.addInitData("returnValue", "true");
    }

    /**
     * Doubles each single quote, so a'b becomes a''b; a null value becomes the text null.
     */
    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

   
}
