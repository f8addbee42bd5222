/*
 * Controller for the clarification voucher screen, built on ContractBaseMain. It handles the
 * displayContractInfo action itself and passes every other action to the base class. New vouchers
 * are prefilled with the user's staff record and today's date. The contract prompt gets a custom
 * filter built from the voucher's company and project. Save checks the contract's status before
 * the base save runs.
 */
package org.evlaren.contractmanagement.contractprocess.main;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

import org.evlaren.contractmanagement.contractprocess.vo.ContractClarificationVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

/**
 * 工程签证联系单主控类
 */
public class A_ContractClarificationMain extends ContractBaseMain implements IA_ContractClarificationMain {

    public static final String ALLCONTRACTCLARIFICATIONLIST = "allContractClarificationList";

	/**
	 * Names the property that holds the voucher's attachment rows.
	 */
	public String getDetailProperty() {
		return "contractClarificationFiles";
	}

    @Override
    public String getExecActionResult(MAction action){
        // showInformation gets its own result name, but execAction has no branch for it, so the
        // base class performs that action.
        if(action.getCode().equals("showInformation")){
            return "showInformation";
        }else if(action.getCode().equals("displayContractInfo")){
            return "mntInput";
        }else{
            return super.getExecActionResult(action);
        }
    }

    @Override
    public void execAction(MAction action) throws BfpException{
        if(action.getCode().equals("displayContractInfo")){
            displayContractInfo();
        }else{
            super.execAction(action);
        }
    }

    /**
     * The base class creates the object; the cast holds only while this controller's class is
     * bound to ContractClarificationVVO.
     */
    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        ContractClarificationVVO vo = (ContractClarificationVVO)super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        vo.setHandlDate(new Date(System.currentTimeMillis()));
        return vo;
    }

    /**
     * 查看合同信息
     * @throws org.evlaren.core.exception.BfpException
     */
    
    public void displayContractInfo()throws BfpException{
        // Loads the edit UI, its actions, the constants and the property map before initialData
        // runs, and only then calls setContinueSave.
        MUI mui = getCurrentEditMUI(this.getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null));
        addInitData("ui", mui);
        //传入常量对象
        this.setConstantData(this.getMClass());
        this.setPropertyMap(this.getMClass(), "oprValueObject");
        initialData();

        setContinueSave();
    }

    @Override
    public void setQeruySchemeParam() throws BfpException {
        // Only the contract prompt gets a custom filter; every other component uses the base-class
        // parameters.
        this.setUiEvent(true);
        String component = this.getParameter("component");
        ContractClarificationVVO childVO = this.getValueObject();
        if(component != null && component.equals("contract")){
            Map viewSchemeParam = (Map)this.getBfpMainContext().getContext(
                    getLoginNo() + getParameter("activitycode")
                    ).get("viewschemeparamcontract");
            // Reuses the contract view-scheme map stored under login number plus activity code, or
            // starts a new one. The voucher's project is put into the map, and the map is stored
            // in the activity context.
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
            // With company C1 and no project this gives " and ContractVO.company.oid = 'C1' and
            // ContractVO.project is null and ContractVO.oid not in(...)". Contracts with a stop
            // application whose status is not 1 or 7 are excluded. The voucher's company must not
            // be null.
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

    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException{
        ContractClarificationVVO vo = (ContractClarificationVVO)valueObject;

        // 检查合同状态
        if(vo.getContract() != null){
            // Runs before super.save with status 2 and flag true; a voucher with no contract skips
            // the check.
            this.checkContractStatus(vo.getContract(),(short)2,true);
        }
        return super.save(valueObject);
    }

    public void initialData() throws BfpException {
      super.initialData();
    }

	/**
	 * Narrows the base value object to this screen's type.
	 */
	protected ContractClarificationVVO getValueObject() {
		return (ContractClarificationVVO)super.getValueObject();
	}

    public void changeProject() throws BfpException {
        super.changeProject();
        // After the base project change, the voucherID component is enrolled again with both flags
        // true.
        enrollComponentStatus("model.oprValueObject.voucherID", true, true);
    }

    private static String escapeLiteral(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

}
