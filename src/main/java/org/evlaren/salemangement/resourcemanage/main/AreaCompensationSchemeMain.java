/*
 * Backs the area compensation scheme voucher screen: it maps action codes to result views, loads
 * project-specific dropdown data, fills defaults on new schemes and evaluates a scheme's formula
 * for one trial line. calculation() loads the price-type list and stores an incoming formula on
 * the value object. areaCompensationScheme_calculation() later reads that formula back from the
 * same value object, builds an AreaCompensationLineVO from the JSON "params" request value and
 * runs it through the engine from expEngine(). checkAreaCompensation() answers a UI event with
 * error text when the scheme is already used by an area compensation record. Results reach the
 * page through addInitData entries such as "returnValue".
 */
package org.evlaren.salemangement.resourcemanage.main;

import com.alibaba.fastjson.JSON;
import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationLineVO;
import org.evlaren.salemangement.resourcemanage.vo.AreaCompensationSchemeVO;
import org.evlaren.web.taglib.data.Node;

public class AreaCompensationSchemeMain extends PGeneralVoucherMain implements IAreaCompensationSchemeMain{

    /**
     * Three action codes get their own result names: changeProject goes back to the input view,
     * and the two calculation actions get their own views. Any other code goes to the parent
     * mapping.
     */
    @Override
    public String getExecActionResult(MAction action) {
        if (action.getCode().equals("changeProject")) {
            return "mntInput";
        }
        if (action.getCode().equals("calculation")) {
           return "calculation";
        }
        if(action.getCode().equals("areaCompensationScheme_calculation")){
            return "eventResult";
        }
        return super.getExecActionResult(action);
    }

    @Override
    protected void initProjectData() throws BfpException {
        super.initProjectData();
        AreaCompensationSchemeVO vo = (AreaCompensationSchemeVO)getValueObject();
        if (vo != null && vo.getProject() != null) {
            ProjectSaleParameterVO psVo = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(),vo.getProject().getOid());
            if(psVo.isEnableSidePrice()){
                addInitData("enableSidePrice",true);
            }else{
                addInitData("enableSidePrice",false);
            }
        }
    }

    public void initialData() throws BfpException{
        super.initialData();
        AreaCompensationSchemeVO vo = (AreaCompensationSchemeVO) getValueObject();
        // Empty string when either the value object or its project is null, which sends control to
        // the fallback below.
        String projectId = vo!=null?vo.getProject()!=null?vo.getProject().getOid():"":"";

        if(StringUtils.isEmpty(projectId)){
            // Falls back to the first entry of the page's project list, so a new scheme still gets
            // the adjust types of the default project. If that list is empty, the query runs with
            // an empty project id and finds no rows.
            List list = (List) findValue("model.project");
            if(list!=null && !list.isEmpty()){
                Node node = (Node)list.get(0);
                projectId = node.getKey();
            }
        }
        List areaAdjustTypeList = new ArrayList();
        // Single quotes in the id are doubled before it is placed in the literal, and a null id
        // becomes an empty string.
        String sql = "select foid as oid,fname as name from TADJUSTTYPE where fProject = '"+(projectId == null ? "" : projectId.replace("'", "''"))+"'";
        List rs = findBySQLMap(sql);
        if (rs != null && rs.size() > 0) {
            Iterator it = rs.iterator();
            while (it.hasNext()) {
                Map map = (Map) it.next();
                Node node = new Node();
                // Each row becomes a Node keyed by the adjust type oid, with its name as the label
                // for the areaAdjustType dropdown.
                node.setKey(map.get("oid").toString());
                node.setValue(map.get("name").toString());
                areaAdjustTypeList.add(node);
            }
        }
        addInitData("areaAdjustType",areaAdjustTypeList);
    }

    /**
     * New schemes are stamped with the current user as creator and gestor and with the current
     * time. They get handle method 1, amount rounding type 1 and precision 5 as defaults, and are
     * registered and exposed to the page as oprValueObject.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        AreaCompensationSchemeVO vo = (AreaCompensationSchemeVO) super.createNewValueObject();
        vo.setCreator(this.getUser());
        vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
        vo.setGestor(this.getUser().getStaff());
        vo.setHandleMethod((short)1);
        vo.setAmountroundingType((short)1);//舍入方式
        vo.setAmountPrecision((short)5);//精准度
        this.enrollOprValueObject(vo);
        addInitData("oprValueObject",vo);
        return vo;
    }

    //检测该补差方案是否在面积补差中已使用
    public void checkAreaCompensation() throws BfpException{
        this.setUiEvent(true);
        String errMsg = "";
        // Runs as a UI event. returnValue stays empty when no scheme oid is passed or the count is
        // zero, so the page reads an empty value as allowed.
        String areaCompensationSchemeOid = this.getParameter("areaCompensationSchemeOid");
        if(StringUtils.isNotEmpty(areaCompensationSchemeOid)){
            // 转义单引号，防止SQL注入
            String sql = "select count(foid) as cnt from TAreaCompensation where fareaCompensationScheme = '"+areaCompensationSchemeOid.replace("'", "''")+"'";
            List list = findBySQLMap(sql);
            if(list!=null && !list.isEmpty()){
                Iterator iters=list.iterator();
                while (iters.hasNext()) {
                    Map map = (Map) iters.next();
                    // A null count is read as 0. The count query yields a single row, so errMsg
                    // ends up set from that row alone.
                    int cnt = Integer.parseInt(map.get("cnt")==null?"0":map.get("cnt").toString());
                    if(cnt>0){
                        errMsg = "该补差方案在面积补差中已使用，不可修改或删除，请核实!";
                    }else{
                        errMsg = "";
                    }
                }
            }
        }
        this.addInitData("returnValue",errMsg);
    }

    public void calculation()throws BfpException{
        AreaCompensationSchemeVO vo = (AreaCompensationSchemeVO) getValueObject();
        String calFormula = getParameter("calFormula");
        List priceTypeList = new ArrayList();
        // Price types are the literals of one enumeration type, read as (numeric id, name) rows.
        // The list is published only when the query returns rows.
        String priceTypeSql = "select convert(int,t1.fid) as oid,t1.fname as name from tmenumerationliteral t1,tmenumerationtype t2 where " +
                "t1.fmenumerationtype = t2.foid and t2.foid LIKE '890806171826494009'";
        List rs = findBySQL(priceTypeSql);
        if (rs != null && rs.size() > 0) {
            Iterator it = rs.iterator();
            while (it.hasNext()) {
                List lineList = (List) it.next();
                Node node = new Node();
                node.setKey(lineList.get(0).toString());
                node.setValue(lineList.get(1).toString());
                priceTypeList.add(node);
            }
            this.addInitData("priceType", priceTypeList);
        }
        // Stores a non-empty formula on the shared value object, where
        // areaCompensationScheme_calculation later reads it. An empty parameter leaves the earlier
        // formula unchanged.
        if(StringUtils.isNotEmpty(calFormula)){
            vo.setCalFormula(calFormula);
        }
    }

    public void areaCompensationScheme_calculation()throws BfpException{
        this.setUiEvent(true);
        AreaCompensationSchemeVO vo = (AreaCompensationSchemeVO) getValueObject();

        AreaCompensationLineVO areaCompensationLineVO  = new AreaCompensationLineVO();
        // params is a JSON object of line fields from the page. When it is absent or parses to
        // null, the line keeps its defaults.
        Map map = JSON.parseObject(getParameter("params"),Map.class);
        String calFormula =  vo!=null?vo.getCalFormula():"";
        if (map != null) {
            // Every field follows the same rule: a missing or empty value becomes "0". For
            // example, {"buildPrice":"12000.5","innerPrice":""} gives buildPrice 12000.5 and
            // innerPrice 0. A non-numeric value throws NumberFormatException.
            short priceType = Short.valueOf(map.get("priceType") != null && StringUtils.isNotEmpty(map.get("priceType").toString()) ? map.get("priceType").toString() : "0");
            areaCompensationLineVO.setPriceType(priceType);//定价类型
            BigDecimal contractBuildArea = new BigDecimal(map.get("contractBuildArea") != null && StringUtils.isNotEmpty(map.get("contractBuildArea").toString()) ? map.get("contractBuildArea").toString() : "0");
            areaCompensationLineVO.setContractBuildArea(contractBuildArea);//建筑面积
            BigDecimal contractInnerArea = new BigDecimal(map.get("contractInnerArea") != null && StringUtils.isNotEmpty(map.get("contractInnerArea").toString()) ? map.get("contractInnerArea").toString() : "0");
            areaCompensationLineVO.setContractInnerArea(contractInnerArea);//套内面积
            BigDecimal contractBuildArea2 = new BigDecimal(map.get("contractBuildArea2") != null && StringUtils.isNotEmpty(map.get("contractBuildArea2").toString()) ? map.get("contractBuildArea2").toString() : "0");
            areaCompensationLineVO.setContractBuildArea2(contractBuildArea2);//建筑面积2
            BigDecimal contractInnerArea2 = new BigDecimal(map.get("contractInnerArea2") != null && StringUtils.isNotEmpty(map.get("contractInnerArea2").toString()) ? map.get("contractInnerArea2").toString() : "0");
            areaCompensationLineVO.setContractInnerArea2(contractInnerArea2);//套内面积2
            BigDecimal buildPrice = new BigDecimal(map.get("buildPrice") != null && StringUtils.isNotEmpty(map.get("buildPrice").toString()) ? map.get("buildPrice").toString() : "0");
            areaCompensationLineVO.setBuildPrice(buildPrice);//建筑单价
            // The one input price fills both the current and the contract build price fields.
            areaCompensationLineVO.setContractBuildPrice(buildPrice);//合同建筑单价
            BigDecimal innerPrice = new BigDecimal(map.get("innerPrice") != null && StringUtils.isNotEmpty(map.get("innerPrice").toString()) ? map.get("innerPrice").toString() : "0");
            areaCompensationLineVO.setInnerPrice(innerPrice);//套内单价
            areaCompensationLineVO.setContractInnerPrice(innerPrice);//合同套内单价

            BigDecimal sideBuildPrice = new BigDecimal(map.get("sideBuildPrice") != null && StringUtils.isNotEmpty(map.get("sideBuildPrice").toString()) ? map.get("sideBuildPrice").toString() : "0");
            areaCompensationLineVO.setSideBuildPrice(sideBuildPrice);//协议建筑单价
            BigDecimal sideInnerPrice = new BigDecimal(map.get("sideInnerPrice") != null && StringUtils.isNotEmpty(map.get("sideInnerPrice").toString()) ? map.get("sideInnerPrice").toString() : "0");
            areaCompensationLineVO.setSideInnerPrice(sideInnerPrice);//协议套内单价

            BigDecimal buildAreaDiff = new BigDecimal(map.get("buildAreaDiff") != null && StringUtils.isNotEmpty(map.get("buildAreaDiff").toString()) ? map.get("buildAreaDiff").toString() : "0");
            areaCompensationLineVO.setBuildAreaDiff(buildAreaDiff);//建筑差
            // Each area difference likewise fills both the general and the this-time field.
            areaCompensationLineVO.setThisBuildAreaDiff(buildAreaDiff);//合同建筑差
            BigDecimal innerAreaDiff = new BigDecimal(map.get("innerAreaDiff") != null && StringUtils.isNotEmpty(map.get("innerAreaDiff").toString()) ? map.get("innerAreaDiff").toString() : "0");
            areaCompensationLineVO.setInnerAreaDiff(innerAreaDiff);//套内差
            areaCompensationLineVO.setThisInnerAreaDiff(innerAreaDiff);//合同套内差
            BigDecimal areaDiffAmount = new BigDecimal(map.get("areaDiffAmount") != null && StringUtils.isNotEmpty(map.get("areaDiffAmount").toString()) ? map.get("areaDiffAmount").toString() : "0");
            areaCompensationLineVO.setAreaDiffAmount(areaDiffAmount);//面积差款
            BigDecimal sideAgreementAreaDiffAmount = new BigDecimal(map.get("sideAgreementAreaDiffAmount") != null && StringUtils.isNotEmpty(map.get("sideAgreementAreaDiffAmount").toString()) ? map.get("sideAgreementAreaDiffAmount").toString() : "0");
            areaCompensationLineVO.setSideAgreementAreaDiffAmount(sideAgreementAreaDiffAmount);//面积差款(协议)
        }
        Object o = null;
        // Nothing is returned to the page when there is no value object.
        if(vo!=null){
            try {
                // The formula sees the line under the variable name areaCompensationLineVO.
                Map param = CollectionUtils
                        .map()
                        .put("areaCompensationLineVO", areaCompensationLineVO)
                        .get();
                o = expEngine().calExpression(calFormula, param);
            } catch ( Exception  e){
                // Division by zero inside the formula yields an empty returnValue instead of an
                // error. Any other exception propagates.
                if("/ by zero".equals(e.getMessage()))
                    o = null;
                else
                    throw e;
            }
            this.addInitData("returnValue",o == null ? "" : o.toString());
        }
    }

    public ExpressionDomain expEngine(){
        // Fetches the expressionDomain bean on each call and tags it with the current login number
        // before use.
        ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
        engine.setLoginNo(this.getLoginNo());
        return engine;
    }
}
