/*
 * Maintains a project target profit register voucher whose header holds profit totals and whose
 * two detail collections hold target income lines per property type and target cost lines per
 * project account. changeMeasuringPhase fills those collections from property types,
 * product-structure areas and the latest cost measure for the chosen phase. autoCalData recomputes
 * line amounts from what the user entered on the grids. Both then call autoCalDataResult, which
 * derives land transfer tax, project VAT, profit, income tax and rates, writes them onto the
 * header and returns them as JSON under returnValue. A synthetic cost line labelled 项目应缴增值税
 * carries the project VAT: addAddTax appends it when a voucher is opened or modified,
 * detailRowEdit removes it when it is edited, and exportGrid leaves it out of exports.
 */
package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.commons.beanutils.BeanUtils;
import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.core.vo.IHdVO;
import org.evlaren.costmanagement.basedata.vo.ProjectTargetProfitRegisterVO;
import org.evlaren.costmanagement.basedata.vo.TargetIncomeSummaryLineVO;
import org.evlaren.costmanagement.basedata.vo.TargetOutputSummaryLineVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.newoperationmanagement.newoperationdata.main.OperationSettingUtils;
import org.evlaren.newoperationmanagement.newoperationdata.vo.OperationSettingVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.transfer.util.TransferDataUtils;

public class ProjectTargetProfitRegisterMain extends PHdVoucherMain implements IProjectTargetProfitRegisterMain {

    @Override
    public void targetIncomeCal() throws BfpException {
    }

    @Override
    public void targetIncomeInputExcel() throws BfpException {
    }

    @Override
    public void targetOutputCal() throws BfpException {
    }

    @Override
    public void targetOutputInputExcel() throws BfpException {
    }
    
    /**
     * Comma-separated names of the two detail collections, the same names passed to getLine and
     * getDetailMClass throughout this class.
     */
    public String getDetailProperty() {
        return "targetIncomeSummaryLine,targetOutputSummaryLine";
    }

    /**
     * Same list as getDetailProperty, so both detail collections are editable on the grid.
     */
    public String getEditDetailProperty() {
        return "targetIncomeSummaryLine,targetOutputSummaryLine";
    }

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
        return super.save(bfpValueObject);
    }
    
    @Override
    public void create() throws BfpException {
        // The parent builds the value object first; afterwards both the voucher date and the
        // forecast date are stamped with the current time, and the forecast date later bounds
        // which cost measure autoCalDataResult reads.
        super.create();
        ProjectTargetProfitRegisterVO vo = (ProjectTargetProfitRegisterVO) this.getValueObject();
        vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
        vo.setForecastDate(new java.sql.Date(System.currentTimeMillis()));
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        // Sets the forecast date on every new value object, including those not created through
        // create.
        ProjectTargetProfitRegisterVO vo = (ProjectTargetProfitRegisterVO) super.createNewValueObject();
        vo.setForecastDate(new java.sql.Date(System.currentTimeMillis()));
        return vo;
    }

    @Override
    public void modify() throws BfpException {
        // The VAT line is appended after the parent has loaded the voucher, so its index follows
        // the loaded cost lines; each call appends one more such line.
        super.modify();
        this.addAddTax();
    }

    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        // As in modify, the VAT line is appended to the loaded cost lines for display.
        this.addAddTax();
    }

    /**
     * Appends an in-memory cost line whose before-tax amount is the header's projectAddTax; its
     * account is a new ProjectAccountLineVO whose oid and name are both 项目应缴增值税, which is how
     * detailRowEdit, exportGrid and autoCalDataResult recognise it.
     */
    public void addAddTax() throws BfpException {
        ProjectTargetProfitRegisterVO incomevo = (ProjectTargetProfitRegisterVO)this.getValueObject();
        TargetOutputSummaryLineVO detailValueObject = (TargetOutputSummaryLineVO)createNewDetailValueObject(getDetailMClass("targetOutputSummaryLine"));
        // Index continues after the existing lines, e.g. 12 cost lines give index 13.
        detailValueObject.setIndex(incomevo.getLine("targetOutputSummaryLine").size()+1);
        ProjectAccountLineVO provo = new ProjectAccountLineVO();
        provo.setName("项目应缴增值税");
        provo.setOid("项目应缴增值税");
        detailValueObject.setProjectAccountLine(provo);
        detailValueObject.setTargetCostAmountBeforeTax(incomevo.getProjectAddTax());
        incomevo.addLine("targetOutputSummaryLine", detailValueObject);
    }

    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
    }

    @SuppressWarnings("unchecked")
    public JSONArray detailRowEdit(Map rowdata, String tblProperty) throws BfpException{
        if(tblProperty == null){
            // Without a table property the parent's generic row handling is used.
            return super.detailRowEdit(rowdata, null);
        }
        // Grid settings cached in the activity context under jqgridParams_ plus the table
        // property.
        JSONObject params =(JSONObject)this.getBfpActivityContext().get("jqgridParams_"+tblProperty);
        String[] propertys = StringUtils.split(tblProperty,".");
        // For a dotted path such as a.b only the last segment names the collection; the object
        // owning it comes from getParentValueObject.
        String property = propertys==null?null:propertys[propertys.length-1];
        String id = (String)rowdata.get("oid");
        String oprStatus = (String)rowdata.get("oprStatus");
        IHdVO vo = this.getParentValueObject(tblProperty);
        JSONArray result = new JSONArray();
        result.add(true);
        result.add("");
        // An oprStatus of -1 or empty marks a row added on the client; a detail line with the
        // row's oid is created and attached unless one already exists, so repeating the edit does
        // not add a second line.
        if("-1".equals(oprStatus) || "".equals(oprStatus)){
            boolean has = false;
            Collection c =vo.getLine(property);
            if(c != null){
                for (Iterator it = c.iterator(); it.hasNext();) {
                    IBfpValueObject line = (IBfpValueObject) it.next();
                    if(line.getOid().equals(id)){
                        has =true;
                        break;
                    }
                }
            }
            if(!has){
                MClass pMClass = this.getMClass(vo.getMClassCode());
                IDetailValueObject detailValueObject = this.createNewDetailValueObject(this.getDetailMClass(pMClass, property));
                detailValueObject.setOid(id);
                detailValueObject.setCreator(this.getUser());
                try {
                    // parent is set reflectively; a failure is only printed and the line is still
                    // added.
                    BeanUtils.setProperty(detailValueObject, "parent", vo);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                vo.addLine(property,detailValueObject);
            }
        }
        if (vo != null && vo.getLine(property) != null) {
            for (Iterator it = vo.getLine(property).iterator(); it.hasNext();) {
                IDetailValueObject line = (IDetailValueObject) it.next();
                if (line.getOid().equals(id)) {
                    //判断项目应交增值税是否已经存在
                    if(tblProperty.equals("targetOutputSummaryLine")&&rowdata.get("projectAccountLine").equals("项目应缴增值税,项目应缴增值税,项目应缴增值税")){
                        it.remove();
                        continue;
                    }
                    MUIItem tableItem = this.getTableMUIItem(property);
                    this.getJqGridUtils().setJqGridRowData(params,line, tableItem, rowdata);
                    // A line already at status 1 keeps it; every other matched line is set to 2.
                    if (line.getOprStatus() != 1){
                        line.setOprStatus((short) 2);
                    }
                    // The returned row is read back from the line after the update, not echoed
                    // from rowdata.
                    JSONObject data = this.getJqGridUtils().getJqGridRowData(params, line, tableItem, null);
                    result.add(data); 
                    break;
                }
            }
        }
        return result;
    }

    //计量阶段
    @SuppressWarnings("unchecked")
    public void changeMeasuringPhase() throws BfpException{
        // Runs when the measuring phase changes; nothing is filled while no project is chosen, and
        // a measuring phase must be set for the cost query below.
        this.setUiEvent(true);
        ProjectTargetProfitRegisterVO vo = (ProjectTargetProfitRegisterVO)this.getValueObject();
        if(vo.getProject()==null){
            return;
        }

        //目标产值合计
        Collection ptLines = vo.getTargetIncomeSummaryLine();
        if(ptLines == null){
            ptLines = new HashSet<TargetIncomeSummaryLineVO>();
        }
        
        // Each PropertyTypeVO with status 3 and leaf > 0 gets one income line, in oid order; lines
        // already present for that property type are kept untouched, and only newly created lines
        // receive indexes, counting from 1.
        List list = findByHQL(" from PropertyTypeVO PropertyTypeVO where PropertyTypeVO.status=3 and PropertyTypeVO.leaf>0 order by PropertyTypeVO.oid");
        if (list != null ) {
            int index =1;
            for (Iterator it=list.iterator(); it.hasNext();) {
                PropertyTypeVO provo = (PropertyTypeVO)it.next();
                String pt=provo.getOid();
                // Looks up an existing line by property type oid through a CollectionUtils
                // expression string.
                TargetIncomeSummaryLineVO detailValueObject = (TargetIncomeSummaryLineVO)CollectionUtils.fetchFirst(ptLines, "'"+pt+"'.equals(propertyType.oid)");
                if(detailValueObject==null){
                    detailValueObject = (TargetIncomeSummaryLineVO)createNewDetailValueObject(getDetailMClass("targetIncomeSummaryLine"));
                    detailValueObject.setIndex(index++);
                    detailValueObject.setPropertyType(provo);
                    ptLines.add(detailValueObject);
                }
            }
        }
        vo.setTargetIncomeSummaryLine(ptLines);

        //项目在建建面和项目可售面积
        String sql="Select isnull(Sum(cpmx.FBUILDINGAREA),0) as buildArea, isnull(Sum(cpmx.FSALEABLEAREA),0) as saleArea from TPRODUCTSTRUCT cpjg " +
                "Inner Join TProductStructLine cpmx On cpjg.fOid = cpmx.fParent " +
                "where cpjg.FPROJECT='" + escapeSqlLiteral(vo.getProject().getOid()) + "' and cpmx.FLEAF = 1 and cpjg.FNEWVER = 1";
        list = findBySQLMap(sql);
        Map map = (Map)list.get(0);
        BigDecimal buildArea = (BigDecimal)map.get("buildArea");
        BigDecimal saleArea = (BigDecimal)map.get("saleArea");
        vo.setTotalBuildArea(buildArea);
        vo.setTotalCanSaleArea(saleArea);

        //目标成本合计
        sql="Select xmkm.foid oid,isnull(xmkm.FACCTNAME,'')facctName,isnull(dtcbmx.FCOST,0) as amountA," +
                "isnull(dtcbmx.FCOST,0) - isnull(dtcbmx.fcostTax,0) as amountB," +
                "isnull(dtcbmx.fcostTax,0) as amountC from " +
                "TCostMeasureLine dtcbmx " +
                "Inner Join " +
                "(Select ROW_NUMBER () Over (Partition by fstage Order by fVoucherDate Desc) as RowNum,* from TCOSTMEASURE Where FSTAGE='" +
                escapeSqlLiteral(vo.getMeasuringPhase().getOid()) +
                "' and FPROJECT = '" +
                escapeSqlLiteral(vo.getProject().getOid()) +
                "') dtcb On dtcbmx.fParent = dtcb.fOid and dtcb.RowNum = 1 " +
                "Inner Join TPROJECTACCOUNTLINE xmkm On dtcbmx.FSUBJECT = xmkm.fOid Where len(xmkm.FSTRUID) = 4 order by xmkm.foid";
        
        list = findBySQLMap(sql);
        Collection otLines = vo.getTargetOutputSummaryLine();
        if(otLines == null){
            otLines = new HashSet<TargetOutputSummaryLineVO>();
        }
        int index =1;
        // Existing cost lines for the same account are refreshed in place and new ones are created
        // with indexes from 1; lines whose account the query does not return are left as they are.
        for(int i=0;i<list.size();i++){
            map = (Map)list.get(i);
            String pal=(String)map.get("oid");
            TargetOutputSummaryLineVO line = (TargetOutputSummaryLineVO)CollectionUtils.fetchFirst(otLines, "'"+pal+"'.equals(projectAccountLine.oid)");
            if(line == null){
                ProjectAccountLineVO provo = (ProjectAccountLineVO)this.findByPrimaryKey("ProjectAccountLineVO", map.get("oid").toString());
                line = (TargetOutputSummaryLineVO)this.createNewDetailValueObject(this.getDetailMClass("targetOutputSummaryLine"));
                line.setIndex(index++);
                line.setProjectAccountLine(provo);
                otLines.add(line);
            }
            
            line.setTargetCostAmountAfterTax((BigDecimal)map.get("amountA"));
            line.setTargetCostInputTax((BigDecimal)map.get("amountC"));
            line.setTargetCostAmountBeforeTax((BigDecimal)map.get("amountB"));
            //添加建筑面积及价格、可售面积及价格
            line.setSaleArea(saleArea);
            line.setBuildArea(buildArea);
            // This overwrites the before-tax amount set from amountB a few lines above. The final
            // value is the after-tax amount minus the input tax now on the line.
            line.setTargetCostAmountBeforeTax(line.getTargetCostAmountAfterTax().subtract(line.getTargetCostInputTax()));
            //建筑单价
            line.setBuildAreaPrice(line.getBuildArea()!=null && line.getBuildArea().compareTo(BigDecimal.ZERO)!=0?line.getTargetCostAmountAfterTax().divide(line.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO); 
            //可售单价
            line.setSaleAreaPrice(line.getSaleArea()!=null && line.getSaleArea().compareTo(BigDecimal.ZERO)!=0?line.getTargetCostAmountAfterTax().divide(line.getSaleArea(), 2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);
        }
        vo.setTargetOutputSummaryLine(otLines);

        //获取自动计算结果
        String result = this.autoCalDataResult(vo);
        // The JSON string from autoCalDataResult is handed to the client under returnValue.
        this.addInitData("returnValue", result);
    }
    
    /**
     * 获取返回结果
     * @param vo
     * @return
     * @throws BfpException
     */
    @SuppressWarnings("unchecked")
    public String autoCalDataResult(ProjectTargetProfitRegisterVO vo) throws BfpException{
        OperationSettingVO ps =  OperationSettingUtils.getInstance().getOperationSetting(vo.getCompany().getOid(), vo.getProject().getOid());
        // Without operation settings for the company and project the calculation stops with a
        // message asking for them to be configured.
        if (ps == null ){
            throw new BfpException("请在 系统参数-运营参数 中设置参数数据，请核实！");
        }
        // Both rates are stored as percentages; e.g. 9 becomes 0.09.
        BigDecimal landTransferFeeRate =ps.getDeductionTaxRateOfLandTransferFee().divide(new BigDecimal(100));
        BigDecimal incomeTaxRate =ps.getIncomeTaxRate().divide(new BigDecimal(100));
        //土地科目计算
        Collection landAccount =ps.getLandTransferFeeAccount();
        // Builds a quoted, comma-separated oid list such as 'a','b' for the IN clause; null
        // entries are skipped, the trailing comma is cut, and an empty list becomes '' so the SQL
        // stays well formed.
        String landAccountOids="";
        for(Iterator itc=landAccount.iterator();itc.hasNext();){
            GroupAccountLineVO groupAcc =(GroupAccountLineVO)itc.next();
            if(groupAcc !=null){
                landAccountOids +="'" + escapeSqlLiteral(groupAcc.getOid()) + "'"+",";
            }
        }
        if(landAccountOids.endsWith(",")){
            landAccountOids = landAccountOids.substring(0,landAccountOids.length()-1);
        }
        if(StringUtils.isEmpty(landAccountOids)){
            landAccountOids = "''";
        }
        //土地转让费
        String sql="Select sum(dtcbmx.FCOST) cost "
            + "from "
            + "TCostMeasureLine dtcbmx "
            + "LEFT JOIN TCOSTMEASURE p on dtcbmx.fParent=p.foid "
            + "Inner Join TPROJECTACCOUNTLINE xmkm On dtcbmx.FSUBJECT = xmkm.fOid "
            + "Inner Join TGroupAccountLine jtkm On xmkm.FSHARETYPEID = jtkm.fOid "
            + "Where jtkm.fOid in("+landAccountOids+") "
            + "and p.foid in (select top 1 foid from TCOSTMEASURE where fstatus=3 and FSTAGE = '"
            + escapeSqlLiteral(vo.getMeasuringPhase().getOid())
            + "' "
            + "and FPROJECT = '"
            + escapeSqlLiteral(vo.getProject().getOid())+"' "
            + "and fvoucherDate<='"
            + new SimpleDateFormat("yyyy-MM-dd").format(vo.getForecastDate())+"' order by fvoucherDate desc"
            + ")";
        
        List list = findBySQLMap(sql);
        BigDecimal landTransfer = BigDecimal.ZERO;
        if(list !=null && list.size()>0){
            Map map =(Map)list.get(0);
            landTransfer = (BigDecimal)map.get("cost");
        }
        // SUM over no matching rows yields null, hence the fallback to zero.
        if(landTransfer==null){
            landTransfer=BigDecimal.ZERO;
        }
        vo.setLandTransfer(landTransfer);
        //项目目标产值合计（税前）的值
        BigDecimal targetValueBeforeTax = BigDecimal.ZERO;//目标产值合计
        BigDecimal targetOutputTax = BigDecimal.ZERO;//目标产值合计中的销项税
        // Totals of before-tax sale amount and output tax across every income line.
        for (Iterator it = vo.getTargetIncomeSummaryLine().iterator(); it.hasNext();) {
            TargetIncomeSummaryLineVO item = (TargetIncomeSummaryLineVO)it.next();
            targetValueBeforeTax=targetValueBeforeTax.add(item.getTargetSaleAmountBeforeTax());
            targetOutputTax=targetOutputTax.add(item.getTargetOutputTax());
        }
        vo.setTargetValueBeforeTax(targetValueBeforeTax);
        //项目目标成本合计（税后）的值
        BigDecimal targetCostAmountAfterTax=BigDecimal.ZERO;
        BigDecimal targetCostAmountBeforeTax=BigDecimal.ZERO;;//项目目标成本合计（税前）的值
        BigDecimal targetCostInputTax=BigDecimal.ZERO;
        // This sum also takes in the existing VAT line, if any, which is corrected below.
        for (Iterator it = vo.getTargetOutputSummaryLine().iterator(); it.hasNext();) {
            TargetOutputSummaryLineVO item = (TargetOutputSummaryLineVO)it.next();
            targetCostAmountAfterTax=targetCostAmountAfterTax.add(item.getTargetCostAmountAfterTax());
            targetCostAmountBeforeTax=targetCostAmountBeforeTax.add(item.getTargetCostAmountBeforeTax());
            targetCostInputTax = targetCostInputTax.add(item.getTargetCostInputTax());//项目目标成本合计中进项税的值
        }
        //土地转让增值税的计算
        BigDecimal landTransferTax = vo.getLandTransfer().multiply(landTransferFeeRate).divide(BigDecimal.ONE.add(landTransferFeeRate),2,BigDecimal.ROUND_HALF_UP);
        vo.setLandTransferTax(landTransferTax);
        //项目应缴（增值）税
        BigDecimal projectAddTax =targetOutputTax.subtract(targetCostInputTax).subtract(landTransferTax);
        vo.setProjectAddTax(projectAddTax);
        //目标成本合计中的项目应缴增值税
        TargetOutputSummaryLineVO detailValueObject = (TargetOutputSummaryLineVO)CollectionUtils.fetchFirst(vo.getTargetOutputSummaryLine(), "'项目应缴增值税'.equals(projectAccountLine.name)");
        if(detailValueObject==null){
            detailValueObject = (TargetOutputSummaryLineVO)createNewDetailValueObject(getDetailMClass("targetOutputSummaryLine"));
            detailValueObject.setIndex(vo.getTargetOutputSummaryLine().size()+1);
            ProjectAccountLineVO provo = new ProjectAccountLineVO();
            provo.setName("项目应缴增值税");
            provo.setOid("项目应缴增值税");
            detailValueObject.setProjectAccountLine(provo);
            vo.getTargetOutputSummaryLine().add(detailValueObject);
        } else {
            targetCostAmountBeforeTax=targetCostAmountBeforeTax.subtract(detailValueObject.getTargetCostAmountBeforeTax());
        }
        detailValueObject.setTargetCostAmountBeforeTax(projectAddTax);
        //项目目标成本合计（税前）
        targetCostAmountBeforeTax=targetCostAmountBeforeTax.add(projectAddTax);
        vo.setTargetTotalOutputBTax(targetCostAmountBeforeTax);
        //目标利润
        BigDecimal targetProfit = targetValueBeforeTax.subtract(targetCostAmountBeforeTax.subtract(projectAddTax)).add(landTransferTax).add(vo.getIncomeOutOfBusiness());
        vo.setTargetProfit(targetProfit);
        //项目销售利润率（税前）
        BigDecimal saleProfitRateBeforeTax = targetValueBeforeTax.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:targetProfit.multiply(new BigDecimal(100)).divide(targetValueBeforeTax,2,BigDecimal.ROUND_HALF_UP);
        vo.setSaleProfitRateBeforeTax(saleProfitRateBeforeTax);
        //所得税金额
        BigDecimal incomeTax = (targetProfit.compareTo(BigDecimal.ZERO) > 0)?targetProfit.multiply(incomeTaxRate):BigDecimal.ZERO;
        vo.setIncomeTax(incomeTax);
        //目标净利润
        BigDecimal targetNetProfit = targetProfit.subtract(incomeTax).subtract(vo.getLandPremiumOfNoBill());
        vo.setTargetNetProfit(targetNetProfit);
        //项目销售利润率（税后）=目标净利润/目标产值合计（税前）
        BigDecimal saleProfitRateAfterTax = targetValueBeforeTax.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:targetNetProfit.multiply(new BigDecimal(100)).divide(targetValueBeforeTax,2,BigDecimal.ROUND_HALF_UP);
        vo.setSaleProfitRateAfterTax(saleProfitRateAfterTax);

        //目标成本合计的建筑面积和可售面积的单价
        for (Iterator it = vo.getTargetOutputSummaryLine().iterator(); it.hasNext();) {
            TargetOutputSummaryLineVO item = (TargetOutputSummaryLineVO)it.next();
            if (item.getBuildArea() == null || item.getBuildArea().compareTo(BigDecimal.ZERO) == 0){
                item.setBuildArea(vo.getTotalBuildArea());
            }
            if (item.getSaleArea() == null|| item.getSaleArea().compareTo(BigDecimal.ZERO) == 0){
                item.setSaleArea(vo.getTotalCanSaleArea());
            }
            //占比更改
            BigDecimal v = item.getTargetCostAmountAfterTax();
            BigDecimal r = targetCostAmountAfterTax.compareTo(BigDecimal.ZERO)==0?BigDecimal.ZERO:v.multiply(new BigDecimal(100)).divide(targetCostAmountAfterTax,2,BigDecimal.ROUND_HALF_UP);
            item.setProportion(r);
            //建筑单价
            item.setBuildAreaPrice(item.getBuildArea()!=null && item.getBuildArea().compareTo(BigDecimal.ZERO)!=0?item.getTargetCostAmountAfterTax().divide(item.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO); 
            //可售单价
            item.setSaleAreaPrice(item.getSaleArea()!=null && item.getSaleArea().compareTo(BigDecimal.ZERO)!=0?item.getTargetCostAmountAfterTax().divide(item.getSaleArea(), 2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);
        }

        JSONObject result = new JSONObject();
        // codes and vs are paired by position, so both arrays must keep the same length and order;
        // e.g. key A carries targetProfit and buildArea carries totalBuildArea.
        String[] codes = new String[]{"A","A2","B","B2","C","D","E","F","G","H","I","J","buildArea","saleArea"};
        String[] vs = new String[]{"targetProfit","saleProfitRateBeforeTax","targetNetProfit","saleProfitRateAfterTax","landTransfer"
            ,"projectAddTax","targetValueBeforeTax","targetTotalOutputBTax","landTransferTax","incomeOutOfBusiness" ,"incomeTax","landPremiumOfNoBill","totalBuildArea","totalCanSaleArea"};
        for(int i=0;i<codes.length;i++){
            result.put(codes[i], getProperty(vs[i],vo));
        }
        return result.toString();
    }
    
    /**
     * Recomputes income and cost line amounts from the grid values, then runs autoCalDataResult
     * and returns its JSON under returnValue.
     */
    public void autoCalData() throws BfpException {

        this.setUiEvent(true);
        this.parseModeal();
        ProjectTargetProfitRegisterVO vo = (ProjectTargetProfitRegisterVO) this.getValueObject();
        Collection incomeData = vo.getTargetIncomeSummaryLine();
        Collection outputData = vo.getTargetOutputSummaryLine();
        
        OperationSettingVO ps =  OperationSettingUtils.getInstance().getOperationSetting(vo.getCompany().getOid(), vo.getProject().getOid());
        ProjectSaleParameterVO psp = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), vo.getProject().getOid());
        // The null check covers only the operation settings; the VAT rate comes from the sale
        // parameter psp.
        if (ps == null ){
            throw new BfpException("请在 系统参数-运营参数 中设置参数数据，请核实！");
        }
        BigDecimal landTransferFeeRate =ps.getDeductionTaxRateOfLandTransferFee();//土地增值税减计扣除税率
        BigDecimal incomeTaxRate =ps.getIncomeTaxRate();//所得税税率
        // VAT rate is a percentage; e.g. 9 becomes 0.09.
        BigDecimal houseTaxRate = psp.getValueAddedTax().divide(new BigDecimal("100"));//增值税率
        //虚拟数据计算-----------------
        //目标产值合计
        if (incomeData != null) {
            for (Iterator it = incomeData.iterator(); it.hasNext();) {
                TargetIncomeSummaryLineVO line = (TargetIncomeSummaryLineVO)it.next();
                // Gross sale is area × price and output tax is the tax contained in it; e.g. 100 ×
                // 10900 = 1,090,000, tax 1,090,000 × 0.09 / 1.09 = 90,000.00, before tax
                // 1,000,000.
                line.setTargetSaleAmountAfterTax(line.getTargetSaleArea().multiply(line.getTargetSalePrice()));
                line.setTargetOutputTax(line.getTargetSaleAmountAfterTax().multiply(houseTaxRate).divide(BigDecimal.ONE.add(houseTaxRate),2,BigDecimal.ROUND_HALF_UP));
                line.setTargetSaleAmountBeforeTax(line.getTargetSaleAmountAfterTax().subtract(line.getTargetOutputTax()));
            }
        }

        //目标成本合计
        if (outputData != null) {
            for (Iterator it = outputData.iterator(); it.hasNext();) {
                TargetOutputSummaryLineVO line = (TargetOutputSummaryLineVO)it.next();
                // Before-tax cost is after-tax cost minus input tax; e.g. 2,180,000 − 180,000 =
                // 2,000,000.
                line.setTargetCostAmountBeforeTax(line.getTargetCostAmountAfterTax().subtract(line.getTargetCostInputTax()));
                //建筑单价
                line.setBuildAreaPrice(line.getBuildArea()!=null && line.getBuildArea().compareTo(BigDecimal.ZERO)!=0?line.getTargetCostAmountAfterTax().divide(line.getBuildArea(), 2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO); 
                //可售单价
                line.setSaleAreaPrice(line.getSaleArea()!=null && line.getSaleArea().compareTo(BigDecimal.ZERO)!=0?line.getTargetCostAmountAfterTax().divide(line.getSaleArea(), 2, BigDecimal.ROUND_HALF_UP):BigDecimal.ZERO);

            }
        }
        //获取自动计算结果
        String result = this.autoCalDataResult(vo);
        this.addInitData("returnValue", result.toString());
    }
    
    @Override
    public void importDataFromExcel() {
        super.importDataFromExcel();
    }

    @Override
    public void exportToExcelFile() throws BfpException {
        super.exportToExcelFile();
    }

    public void exportGrid() throws BfpException {
        String property =this.getParameter("property");
        // Without a property parameter the parent exports the main grid.
        if(StringUtils.isEmpty(property)){
            super.exportGrid();
            return;
        }
        MClass mClass = getDetailMClass(property);
        property = property==null?"":property;
        // Uses the grid settings cached for this property, or builds them from the grid model when
        // none are cached.
        JSONObject setting = (JSONObject) this.getBfpActivityContext().get(
                "jqgridParams_" + property);
        if (setting == null) {
            setting = this.getJqGridModel(JSONObject.fromObject(CollectionUtils
                    .map().put("property", property).get()));
        }
        Map tb = null;
        // Rows are loaded except for a plain template export; exportAll=true loads them even then.
        if (!"exportTemplateFile".equals(this.getAction().getCode())
                || "true".equals(this.getParameter("exportAll"))) {
            tb = this.getJqGridData(property);
        }
        String mClassCode = mClass != null ? mClass.getCode() : property;
        String sheetName = mClass != null ? mClass.getName() : property;
        List rows =(List)(tb==null?null:tb.get("rows"));
        List dataLists = new ArrayList();
        if(rows != null){
            for (Iterator it = rows.iterator(); it.hasNext();) {
                Map row = (Map) it.next();
                // Each row is copied so shortening its values does not change the maps returned by
                // getJqGridData.
                row =  new HashMap(row);
                Set<String> keys =row.keySet();
                boolean tax= false;
                for (Iterator iterator = keys.iterator(); iterator.hasNext();) {
                    String key =  (String) iterator.next();
                    Object val = row.get(key);
                    if(val!=null && val instanceof String){
                        String v = val.toString();
                        // Comma-joined values keep only their first segment, e.g. a,b,c exports as
                        // a.
                        if(v.contains(",")){
                            String[] vs = v.split(",");
                            row.put(key, vs[0]);
                        }
                        // Any row with a string value mentioning 项目应缴增值税 is left out, so the
                        // synthetic VAT line is not exported.
                        if(v.contains("项目应缴增值税")){
                            tax=true;
                        }
                    }
                }
                if (!tax){
                	dataLists.add(row);
                }
            }
        }
        // When nothing was loaded, null is passed instead of the filtered rows.
        Map sheetData = this.getSheetData(sheetName, mClassCode, setting,
                tb == null ? null : dataLists);
        // The file is named from the detail class code plus _data, and its path goes back to the
        // client as exportFilePath.
        String filePath = TransferDataUtils._singleton().exportGrid(mClassCode + "_data",sheetData);
        this.addInitData("exportFilePath", filePath);
    }
    
    /**
     * 获取jqgrid数据
     * @param property 属性
     */
    public Map getJqGridData(String property) throws BfpException{
        return super.getJqGridData(property);
    }

    /**
     * Doubles each single quote so the value can sit inside a '...' SQL literal; e.g. a'b becomes
     * a''b, and null stays null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
