package org.evlaren.contractmanagement.contractalteration.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;
import com.opensymphony.webwork.ServletActionContext;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.json.JSONArray;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.contractmanagement.basedata.main.CostSettingsUtil;
import org.evlaren.contractmanagement.contractalteration.domain.ContractAlterationVDomain;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVPaymentLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVSubjectLineVO;
import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.contractmanagement.contractsettlement.main.IA_ContractScheduleSettlementMain;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.costmanagement.dynamicscost.main.IAssignMain;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.utils.BfpPropertiesConfig;

/**
 * 合同变更Main
 */
public class A_ContractAlterationMain extends ContractBaseMain implements IA_ContractScheduleSettlementMain,
        IA_ContractAlterationMain, IAssignMain, IPHdVoucherEditMain {

    /**
     * 明细栏自动分配,
     */
    public void productAutoShare(Object vo, String subjectOid, String productOids, BigDecimal unitPrice,
                                 BigDecimal number, BigDecimal assignMoney, BigDecimal incomeRates, BigDecimal inputTax)
            throws BfpException {
        JSONArray jsonArray = new JSONArray();
        List comboboxList = new ArrayList();
        ContractAlterationVVO alter = (ContractAlterationVVO) vo;
        ContractAlterationVSubjectLineVO _subject = null;
        Collection<ContractAlterationVSubjectLineVO> subjectLines = alter.getContractAlterationVSubjectLine();
        for (ContractAlterationVSubjectLineVO subject : subjectLines) {
            // If no subject line has this oid, _subject stays null, and building the service
            // parameters below throws NullPointerException.
            if (subject.getOid().equals(subjectOid)) {
                _subject = subject;
                break;
            }
        }
        // 所选产值设置
        int productNum = 0;
        // Split counts the selected ids, and the result decides which matching row is treated as
        // the last one.
        productNum = productOids.split(",").length;
        BigDecimal sumProduductAssignMoney = BigDecimal.ZERO;//累计产值金额
        BigDecimal totalAlter = BigDecimal.ZERO;//累计合同产值
        List paramListAlter = new ArrayList();
        paramListAlter.add(new ServiceParam(alter.getContract(), ContractVO.class));
        paramListAlter.add(new ServiceParam(alter, ContractAlterationVVO.class));
        if (alter.getContractPlan() != null) {
            paramListAlter.add(new ServiceParam(alter.getContractPlan().getOid(), String.class));
        } else {
            paramListAlter.add(new ServiceParam(null, String.class));
        }
        // The service is passed the contract, the alteration, the plan oid (null when there is no
        // plan) and the subject's project subject oid, in this order.
        paramListAlter.add(new ServiceParam(_subject.getProjectSubject().getOid(), String.class));
        List rsALter = (List) InvokeCtrlService(ContractAlterationVDomain.GetContractPlanProductAssignMoney,
                paramListAlter);
        if (rsALter != null && rsALter.size() > 0) {
            for (int i = 0; i < rsALter.size(); i++) {
                List temp = (List) rsALter.get(i);
                String productSturct = (String) temp.get(2);
                // The match is a substring test on the comma-joined id string, not an exact
                // comparison with each id. An id contained inside another selected id also counts
                // as selected.
                if (productOids.contains(productSturct)) {
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    totalAlter = totalAlter.add(money);
                }
            }
            int n = 1;
            BigDecimal sumNotaxAmount = BigDecimal.ZERO;
            BigDecimal notaxAmount = BigDecimal.ZERO;
            if (assignMoney.compareTo(BigDecimal.ZERO) != 0) {
                // The overall untaxed total is assignMoney minus the inputTax passed in, not a
                // recomputed value. The last product's untaxed amount balances against this
                // figure.
                notaxAmount = assignMoney.subtract(inputTax);
            }
            for (int i = 0; i < rsALter.size(); i++) {
                List temp = (List) rsALter.get(i);
                String productSturct = (String) temp.get(2);
                if (productOids.contains(productSturct)) {
                    BigDecimal money = temp.get(1) == null ? BigDecimal.ZERO : (BigDecimal) temp.get(1);
                    BigDecimal _assignMoney = BigDecimal.ZERO;
                    BigDecimal _noTaxAmount = BigDecimal.ZERO;//未税
                    BigDecimal _inputTax = BigDecimal.ZERO;//进项税额
                    // n counts the selected products matched so far. The remainder branch runs
                    // only when n reaches the number of ids in productOids. If the service returns
                    // fewer matching rows than ids, no row takes the remainder and the shares may
                    // not sum to assignMoney.
                    if (n != productNum) {
                        // 等比例分配
                        _assignMoney = assignMoney.multiply(money).divide(totalAlter, 2, BigDecimal.ROUND_HALF_UP);
                        sumProduductAssignMoney = sumProduductAssignMoney.add(_assignMoney);
                        if (incomeRates.compareTo(BigDecimal.ZERO) > 0) {
                            // The rate is a percentage. It is first turned into a factor rounded
                            // to 2 places, for example 13 becomes 0.13 and then 1.13. The untaxed
                            // amount is the share divided by that factor, for example 113.00 /
                            // 1.13 = 100.00, leaving 13.00 as input tax.
                            _noTaxAmount = _assignMoney.divide(
                                            incomeRates.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP).add(BigDecimal.ONE),
                                            2, BigDecimal.ROUND_HALF_UP);
                            _inputTax = _assignMoney.subtract(_noTaxAmount);

                            sumNotaxAmount = sumNotaxAmount.add(_noTaxAmount);
                        } else {
                            _noTaxAmount = _assignMoney;
                        }
                    } else {
                        // The last selected product takes whatever is left after the rounded
                        // shares, so the product amounts always add up exactly to assignMoney.
                        // With 1000 and a 333.33 share before it, the last product gets 666.67.
                        _assignMoney = assignMoney.subtract(sumProduductAssignMoney);
                        if (incomeRates.compareTo(BigDecimal.ZERO) > 0) {
                            // The last product's untaxed amount is the overall untaxed total minus
                            // the untaxed amounts already given out, so the untaxed column also
                            // sums exactly. Its input tax is then whatever is left of its own
                            // amount.
                            _noTaxAmount = notaxAmount.subtract(sumNotaxAmount);
                            _inputTax = _assignMoney.subtract(_noTaxAmount);
                        } else {
                            _noTaxAmount = _assignMoney;
                        }
                    }
                    BigDecimal price = BigDecimal.ZERO;
                    if (unitPrice != null && unitPrice.compareTo(BigDecimal.ZERO) != 0) {
                        // When a non-zero unit price is given, the quantity is recomputed from
                        // each product's own amount. Otherwise the caller's number is reused
                        // unchanged for every product.
                        number = _assignMoney.divide(unitPrice, 2, BigDecimal.ROUND_HALF_UP);
                    }
                    Map map = new HashMap();
                    map.put("productStruct", productSturct);
                    map.put("number", number);
                    map.put("unitPrice", unitPrice);
                    map.put("money", _assignMoney);
                    map.put("inputTax", _inputTax);
                    map.put("noTaxAmount", _noTaxAmount);
                    comboboxList.add(map);
                    n++;
                }
            }
        }
        jsonArray = JSONArray.fromObject(comboboxList);

        // When nothing matched or the service returned no rows, the base class allocation is used
        // instead, with the product assign path of the alteration subject line.
        if (jsonArray.size() == 0) {
            super.productAutoShare(vo, subjectOid, productOids, unitPrice, number, assignMoney, incomeRates, inputTax,
                    "contractAlterationVSubjectLine.contractAlterationVProductAssign");
        } else {
            this.addInitData("returnValue", jsonArray.toString());
        }

    }

    /**
     * 检查是否需要核实
     */
    public void checkSubjectByContract() throws BfpException {
        setUiEvent(true);
        parseModeal();
        String info = "";
        ContractAlterationVVO vo = (ContractAlterationVVO) getValueObject();

        boolean enableUnitpriceCost = CostSettingsUtil.getInstance().enableUnitpriceCost(vo.getCompany(),
                (ProjectVO) vo.getProject());
        boolean enableSubjectNot = CostSettingsUtil.getInstance().enableSubjectNot(vo.getCompany(),
                (ProjectVO) vo.getProject());

        // When both cost settings are on, the alteration needs checking if it has no subject lines
        // at all. It also needs checking if every subject line has operation status 3, which the
        // comment marks as deleted. The service call is skipped in both cases.
        if (enableUnitpriceCost == true && enableSubjectNot == true) {
            if (vo.getSubjectLines() == null || vo.getSubjectLines().isEmpty()) {
                // 没有子项时需要核实
                this.addInitData("returnValue", "请核实");
                return;
            } else {
                // 所有子项都处于删除状态时同样需要核实
                boolean flag = true;
                Iterator it = vo.getSubjectLines().iterator();
                while (it.hasNext()) {
                    ContractAlterationVSubjectLineVO su = (ContractAlterationVSubjectLineVO) it.next();
                    if (su.getOprStatus() != 3) {
                        flag = false;
                        break;
                    }
                }
                if (flag == true) {
                    this.addInitData("returnValue", "请核实");
                    return;
                }
            }
        }

        // With only unit-price costing on, the service decides. With it off, the returned value
        // stays an empty string.
        if (enableUnitpriceCost == true) {
            // 调用服务--判断子项是否需要核实
            List paramList = new ArrayList();
            ServiceParam param = new ServiceParam(vo.getContract(), ContractVO.class);
            paramList.add(param);
            param = new ServiceParam(vo, ContractAlterationVVO.class);
            paramList.add(param);
            info = (String) InvokeCtrlService("checkContractSubjectOther", paramList);
        }
        this.addInitData("returnValue", info);

    }
    /**
     * 对合同进行明细栏和付款明细关联判断
     */
    public void checkPaymentRelated() throws BfpException {
        setUiEvent(true);
        parseModeal();
        // The answer is "false" only when the payment line selected by rowId has a source voucher
        // line, and that source line is already used by another alteration with status 2 or 3.
        // Otherwise it is "true".
        String info = "true";
        ContractAlterationVVO altVO = (ContractAlterationVVO) getValueObject();
        Collection collection = altVO.getContractAlterationVPaymentLine();
        String rowId = this.getParameter("rowId");
        if (collection != null && !collection.isEmpty()) {
        	Iterator<ContractAlterationVPaymentLineVO> it = collection.iterator();
        	ContractAlterationVPaymentLineVO line = null;
        	// 查找当前行且带有源单行的付款明细
        	while (it.hasNext()) {
        		ContractAlterationVPaymentLineVO current = it.next();
        		if (current.getOid().equals(rowId) && !StringUtils.isEmpty(current.getSrcVoucherLineOid())) {
        			line = current;
        			break;
        		}
        	}
            if (line != null) {
                // Single quotes in the oids are doubled before they are put into the SQL literal.
                // This alteration's own lines are excluded through mx.fparent.
                String sql = new StringBuilder("select mx.foid from TContractAlterationVPaymentLine mx,TContractAlterationV bg  where mx.fparent=bg.foid and bg.fstatus in(2,3) and mx.fparent<>'").append(String.valueOf(altVO.getOid()).replace("'", "''")).append("' and fSrcVoucherLineOid='").append(line.getSrcVoucherLineOid().replace("'", "''")).append("'").toString();
                BfpDao bfpDao = (BfpDao) (BeanFactoryUtil._singleton()).getBeanBfpDao("bfpDao", getLoginNo());

                List list = bfpDao.findBySQL(sql);
                if (list.size() > 0) {
                    info = "false";
                }
            }
        }
        addInitData("returnValue",info);
    }

    /**
     * 导出标准模板
     */
    @Override
    public void exportTemplateFile() throws BfpException {
        String fileName = "bfpweb";
        BfpPropertiesConfig topconfig = BfpPropertiesConfig._sigleton(fileName);
        topconfig.getConfigProperty("bfp.transferFileHome");
        ServletActionContext.getServletContext().getRealPath("/");

        // Only the row grid gets the fixed template file name. Every other grid is handed to the
        // base export.
        if ("row".equals(getParameter("grid"))) {
            addInitData("exportFilePath", "ContractAlterationTemplate.xlsx");
        }else {
            super.exportTemplateFile();
        }

    }

    /**
     * 支持主从结构行关联Grid按照Excel数据导入
     */
    public void importDataFromExcelHDGridRows() {
        MClass mClass = getMClass();
        Map uniqueKeys = new HashMap();
        if (!StringUtils.isEmpty(getParameter("uniqueKey"))) {
            // Each unique key entry is of the form class.property and is split at the last dot.
            // Entries without a dot are ignored. The entry for this master class's code must
            // exist, or the next lines throw NullPointerException.
            String uniques[] = getParameter("uniqueKey").split(",");
            for (int i = 0; i < uniques.length; i++) {
                if (uniques[i].contains(".")) {
                    int pos = uniques[i].lastIndexOf(".");
                    String k = uniques[i].substring(0, pos);
                    String v = uniques[i].substring(pos + 1);
                    uniqueKeys.put(k, v);
                }
            }
            uniqueKeys.put("_alertType_", getParameter("alertType"));
            String pUniqueKey = (String) uniqueKeys.get(mClass.getCode());
            // Inside a key, ^ separates several properties. They are joined with commas and split
            // again below.
            pUniqueKey = pUniqueKey.replaceAll("\\^", ",");

            StringBuffer sb = new StringBuffer();
            try {
                List fileItemList = (List) getBfpActivityContext().get("importDataFile");
                if (fileItemList != null && fileItemList.size() > 0) {
                    Map dm = getGridData(mClass, fileItemList);
                    List rows = (List) dm.get(mClass.getCode());
                    Map dataMap = new HashMap();
                    String subClses[] = getEditDetailProperty().split(",");
                    if (rows != null) {
                        Map infos = new HashMap();
                        Map parentMap = new HashMap();
                        // The column layout is taken from the first row only, so a list with no
                        // rows throws here. The Max entry per child table keeps the highest
                        // sequence number seen, and that number decides how many child groups each
                        // row is scanned for.
                        Map item = (Map) rows.get(0);
                        Set<String> keys = item.keySet();
                        // 列名形如 子表_属性_序号 的归入子表，其余归入主表
                        for (String k : keys) {
                            // A column name with exactly three underscore parts counts as
                            // child_property_index. The third part must be an integer, or
                            // Integer.valueOf throws and the whole import reports the error
                            // message.
                            String ks[] = k.split("_");
                            if (ks.length == 3) {
                                Map lm = (Map) infos.get(ks[0]);
                                if (lm == null) {
                                    lm = new HashMap();
                                    lm.put("parent", new ArrayList());
                                    lm.put("index", new ArrayList());
                                    infos.put(ks[0], lm);
                                }
                                List lps = (List) lm.get(ks[1]);
                                if (lps == null)
                                    lm.put(ks[1], new ArrayList());
                                Integer maxC = (Integer) infos.get((new StringBuilder(String.valueOf(ks[0]))).append("Max").toString());
                                if (maxC == null)
                                    maxC = Integer.valueOf(0);
                                if (Integer.valueOf(ks[2]).intValue() > maxC.intValue())
                                    infos.put((new StringBuilder(String.valueOf(ks[0]))).append("Max").toString(), Integer.valueOf(ks[2]));
                            } else {
                                List lps = (List) parentMap.get(k);
                                if (lps == null)
                                    parentMap.put(k, new ArrayList());
                            }
                        }

                        String pks[] = pUniqueKey.split(",");
                        pUniqueKey = "addInfo.parent";
                        parentMap.put(pUniqueKey, new ArrayList());
                        for (Iterator rowIt = rows.iterator(); rowIt.hasNext();){
                            item = (Map) rowIt.next();
                            StringBuilder isb = new StringBuilder();
                            for (String pk : pks) {
                                isb.append(item.get(pk)).append("-");
                            }
                            // Each master row gets a synthetic parent key, IMPORT followed by its
                            // unique key values joined with "-". Child rows are linked to their
                            // master row through this key.
                            item.put(pUniqueKey, (new StringBuilder("IMPORT")).append(isb.substring(0, isb.length() - 1)).toString());
                            Set parentPs = parentMap.keySet();
                            String improtDataInfo = "";
                            for (Iterator parentIt = parentPs.iterator(); parentIt.hasNext();) {
                                String p = (String) parentIt.next();
                                List list = (List) parentMap.get(p);
                                if ("improtDataInfo".equals(p)) {
                                    Object obj1 = item.get("addInfo.amount");
                                    Object obj2 = item.get("addInfo.alterDate");
                                    Object obj3 = item.get("addInfo.per");
                                    list.add(obj1 + "^" + obj2 + "^" + obj3);
                                } else if ("contract".equals(p)) {
                                    String str = (String) item.get(p);
                                    if (!StringUtils.isEmpty(str)) {
                                        str = str.trim().replace("'", "''");
                                    }
                                    // The contract voucher id is quoted by doubling single quotes.
                                    // When an approved contract with status 3 is found, its title
                                    // replaces the imported value. Otherwise the raw cell is kept.
                                    String sql = new StringBuilder("select ftitle title from tcontract where fvoucherid='").append(str).append("' and fstatus=3 ").toString();
                                    List cons = findBySQLMap(sql);
                                    if (!CollectionUtils.isEmpty(cons)) {
                                        Map con = (Map) cons.get(0);
                                        String title = (String) con.get("title");
                                        list.add(title);
                                    } else {
                                        list.add(item.get(p));
                                    }

                                } else {
                                    list.add(item.get(p));
                                }
                            }

                            for (String l : subClses) {
                                Integer maxC = (Integer) infos.get((new StringBuilder(String.valueOf(l))).append("Max").toString());
                                if (maxC != null && maxC.intValue() > 0) {
                                    Map psm = (Map) infos.get(l);
                                    Set ps = psm.keySet();
                                    for (int i2 =1; i2 <= maxC.intValue(); i2++) {
                                        boolean allEmpty = true;
                                        for (Iterator psIt = ps.iterator(); psIt.hasNext();) {
                                            String p = (String) psIt.next();
                                            String k = (new StringBuilder(String.valueOf(l))).append("_").append(p).append("_").append(i2).toString();
                                            // A child group whose cells are all null or empty is
                                            // skipped, so no empty child rows are created.
                                            if (!"parent".equals(p) && item.get(k) != null && !StringUtils.isEmpty(item.get(k).toString())) {
                                                allEmpty = false;
                                                break;
                                            }
                                        }
                                        if (allEmpty)
                                            continue;
                                        for (Iterator psIt = ps.iterator(); psIt.hasNext();) {
                                            String p = (String) psIt.next();
                                            List list = (List) psm.get(p);
                                            if ("index".equals(p)) {
                                                list.add(Integer.valueOf(i2));
                                                continue;
                                            }
                                            String k = (new StringBuilder(String.valueOf(l))).append("_").append(p).append("_").append(i2).toString();
                                            if ("parent".equals(p))
                                            {
                                                list.add(item.get(pUniqueKey));
                                                continue;
                                            }
                                            list.add(item.get(k));
                                        }

                                    }

                                }
                            }

                        }

                        parentMap.put("_dataRowCount", Integer.valueOf(rows.size()));
                        parentMap.put("_MClassVO", mClass);
                        parentMap.put("_fkCode", null);
                        // Master and child maps carry the row count and class metadata. Each
                        // child's foreign key is the synthetic parent key.
                        parentMap.put("_fkDataType", Short.valueOf((short) 2));
                        parentMap.put("_fkMClass", null);
                        dataMap.put(mClass.getCode(), parentMap);
                        for (String l : subClses) {
                            Map psm = (Map) infos.get(l);
                            if (psm != null) {
                                MClass mcl = getMClass(l);
                                List pss = (List) psm.get("parent");
                                psm.put("_dataRowCount", Integer.valueOf(pss.size()));
                                psm.put("_MClassVO", mcl);
                                psm.put("_fkCode", pUniqueKey);
                                psm.put("_fkDataType", Short.valueOf((short) 2));
                                psm.put("_fkMClass", mClass);
                                dataMap.put((new StringBuilder(String.valueOf(mClass.getCode()))).append(".").append(mcl.getCode()).toString(), psm);
                            }
                        }

                    }
                    handleGetImportDataMap(dataMap);
                    String importDataFileRealName = (String) getBfpActivityContext().get("importDataFileRealName");
                    dataMap.put("importDataFile", fileItemList);
                    dataMap.put("importDataFileRealName", importDataFileRealName);
                    List paramList = new ArrayList();
                    paramList.add(new ServiceParam(dataMap, java.util.Map.class));
                    paramList.add(new ServiceParam(uniqueKeys, java.util.Map.class));
                    Map rs = (Map) getServiceInvoker().servcieInvoker(getMActivity().getCode(), "importData", paramList);
                    if (rs != null)
                        sb.append(rs.get("_info"));
                } else {
                    sb.append("上传的文件为空,或者上传的过程中出错！*");
                }

            } catch (Exception e) {
                // Any failure is reported through errLog instead of being thrown.
                e.printStackTrace();
                sb.append(e.getMessage());
            }

            this.addInitData("errLog", sb == null ? "" : StringUtils.convertSpecialChar(sb.toString()));
        } else {
                this.addInitData("errLog", "请设置主表主键,请核实!");
            }

        }

    /**
     * 合同变更业务 合同的处理类型，一般为变更
     */
    @Override
    public void handleGetImportDataMap(Map map) throws BfpException {
        super.handleGetImportDataMap(map);
        if(map != null){
            Map map1 = (Map) map.get("ContractAlterationV");
            // A missing type column is filled, once per contract row, with the name of the first
            // approved alteration type whose reason is 6. This assumes the ContractAlterationV
            // entry and its contract list are present.
            if(!map1.containsKey("type")){
                String sql ="select c.fname name from TALTERATIONTYPE c where c.FALTERATIONREASON=6 and c.fstatus=3 ";
                List ls = findBySQLMap(sql);
                if(ls != null && ls.size() > 0){
                    Map temp = (Map) ls.get(0);
                    String type = (String) temp.get("name");
                    List typeList = new ArrayList();
                    int cnt = ((List)map1.get("contract")).size();
                    for(int i = 0; i < cnt ; i++){
                        typeList.add(type);
                    }
                    map1.put("type",typeList);
                }
            }
            if(!map1.containsKey("presenter")) {
                List lst = new ArrayList();
                int cnt = ((List) map1.get("contract")).size();
                for (int i = 0; i < cnt; i++) {
                    // A missing presenter defaults to "无" on every row.
                    lst.add("无");
                }
                map1.put("presenter", lst);
            }
            if(!map1.containsKey("handlingDate")) {
                // A missing handling date reuses the apply date list itself.
                List lst = (List) map1.get("applyDate");
                map1.put("handlingDate", lst);
            }
        }
    }


}
