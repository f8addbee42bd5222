package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.constant.ApportionTypeCon;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {

    /**
     * 前台预计成本分摊明细表
     * 复杂楼栋执行
     */
    private void parseComflexNoLeafSubjectLineHtml(StringBuffer handlers, List<CostMeasureLineVO> measureList, CostMeasureVO measure,
            ProductStructLineVO product, Collection<ProjectAccountLineVO> lines, String struId, String parentOid)
            throws BfpException {
        List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
        // Siblings are ordered by comparing struId strings character by character, so "0010" sorts
        // before "002". A null struId on any sibling throws NullPointerException.
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
            }
        });
        // No child lines means nothing to emit. This stops the recursion at the bottom of the
        // subject tree.
        if (list == null || list.size() <= 0)
            return;
        for (ISimpleTreeVO gavo : list) {
            ProjectAccountLineVO accountLine = (ProjectAccountLineVO) gavo;
            StringBuilder node = new StringBuilder();
            BigDecimal costs = BigDecimal.ZERO; // 对应科目金额
            BigDecimal counts = BigDecimal.ZERO; // 数量
            BigDecimal price = BigDecimal.ZERO; // 单价
            MeasureUnitVO unit = null; // 计量单位
            // A leaf subject takes cost and count from the matching product line. The break only
            // leaves the inner while loop, and the outer loop keeps scanning the other measure
            // lines. So the last measure line with a match supplies the values.
            if (accountLine.isLeaf()) {
                for (CostMeasureLineVO measureLine : measureList) {
                    Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
                    if (products != null && products.size() > 0) {
                        Iterator<CostSubjectProductLineVO> iter = products.iterator();
                        CostSubjectProductLineVO lineVO = null;
                        while (iter.hasNext()) {
                            lineVO = (CostSubjectProductLineVO) iter.next();
                            // Product lines whose oprStatus is 3 are left out of every total here.
                            if (lineVO.getOprStatus() != 3) {
                                ProductStructLineVO pslvo = lineVO.getProduct();
                                // The match needs the same subject oid and a product whose oid
                                // differs from the current product.
                                if (lineVO.getSubject() != null && lineVO.getSubject().getOid().equals(accountLine.getOid()) && pslvo != null
                                        && !pslvo.getOid().equals(product.getOid()) && pslvo.getStruId().startsWith(pslvo.getStruId())) {
                                    costs = lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost(); // 获取对应科目金额
                                    counts = lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount(); // 获取数量
                                    CostMeasureLineVO mlvo = lineVO.getParent();
                                    // The unit comes from the measure line that owns the matched
                                    // product line. It stays null when nothing matches, and then
                                    // "unit" is written as an empty string.
                                    unit = mlvo.getUnit(); // 获取计量单位
                                    break;
                                }
                            }
                        }
                    }
                }
            } else {
                // A non-leaf subject sums every leaf subject below it. A subject counts as below
                // when its struId starts with this line's struId. For example, under "01", the
                // leaves "0101" and "0102" add 300 and 200, giving a cost of 500.
                for (CostMeasureLineVO measureLine : measureList) {
                    Collection<CostSubjectProductLineVO> products = measureLine.getCostSubjectProductLine();
                    if (products != null && products.size() > 0) {
                        Iterator<CostSubjectProductLineVO> iter = products.iterator();
                        CostSubjectProductLineVO lineVO = null;
                        while (iter.hasNext()) {
                            lineVO = (CostSubjectProductLineVO) iter.next();
                            if (lineVO.getOprStatus() != 3) {
                                ProductStructLineVO pslvo = lineVO.getProduct();
                                ProjectAccountLineVO subject = lineVO.getSubject();
                                if (subject != null && subject.isLeaf() && subject.getStruId().startsWith(accountLine.getStruId())
                                        && pslvo != null && !pslvo.getOid().equals(product.getOid())
                                        && pslvo.getStruId().startsWith(pslvo.getStruId())) {
                                    costs = costs.add(lineVO.getCost() == null ? BigDecimal.ZERO : lineVO.getCost()); // 获取对应科目金额
                                    counts = counts.add(lineVO.getCount() == null ? BigDecimal.ZERO : lineVO.getCount()); // 获取数量
                                }
                            }
                        }
                    }
                }
            }
            // A zero count leaves price at 0, which avoids the ArithmeticException that divide
            // throws on a zero divisor.
            if (counts.compareTo(BigDecimal.ZERO) != 0) {
                // The price keeps 2 decimals with half-up rounding, so 100 / 3 gives 33.33.
                price = costs.divide(counts, 2, RoundingMode.HALF_UP); // 单价
            }

            // Area type 1 feeds the building-area unit cost and type 3 the saleable-area unit
            // cost. A zero area leaves that unit cost at 0.
            BigDecimal buidArea = getArea(product, (short) 1);
            BigDecimal buidUnit = BigDecimal.ZERO;// 单方成本
            BigDecimal saleArea = getArea(product, (short) 3);
            BigDecimal saleUnit = BigDecimal.ZERO;// 可售方成本

            if (buidArea.compareTo(BigDecimal.ZERO) != 0) {
                buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP); // 获取单方成本
            }
            if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
                saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP); // 获取可售方成本
            }

            node.append("{\"id\":\"").append(accountLine.getOid()).append("\",");
            node.append("\"struId\":\"").append(accountLine.getStruId() == null ? "" : accountLine.getStruId()).append("\",");
            node.append("\"code\":\"").append(accountLine.getCode() == null ? "" : accountLine.getCode()).append("\",");
            node.append("\"name\":\"").append(accountLine.getName() == null ? "" : accountLine.getName()).append("\",");

            node.append("\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"count\":\"").append(counts.setScale(2, RoundingMode.HALF_UP)).append("\",");

            node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

            node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

            // Only leaf subjects carry a unit, because non-leaf totals mix lines of different
            // units.
            if (accountLine != null && accountLine.isLeaf()) {
                node.append("\"unit\":\"").append(unit == null ? "" : unit.getName()).append("\",");
            }
            // Root rows have no "_parentId", and the closing brace moves to whichever field is
            // written last. parentOid must not be null, or equals throws NullPointerException.
            if (!parentOid.equals("")) {
                node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
                node.append("\"_parentId\":\"").append(parentOid).append("\"}");
            } else {
                node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\"}");
            }

            // Depth-first descent. The child calls get this line's struId as the level to expand
            // and its oid as their parent id.
            if (!accountLine.isLeaf()) {
                parseComflexNoLeafSubjectLineHtml(handlers, measureList, measure, product, lines, accountLine.getStruId(), accountLine.getOid());
            }

        }
    }
    
    /**
     * 解析成本对象明细树
     */
    private String parseSubjectTreeToOpenNode(IBfpValueObject hbdvo, String oid) throws BfpException {

        // The project oid on the current voucher drives the area sums. Without a project, both
        // areas stay 0 and so do the per-area costs.
        CostMeasureVO costMeasure = (CostMeasureVO) this.getValueObject();
        StringBuilder node = new StringBuilder();
        BigDecimal buildArea = BigDecimal.ZERO; // 总面积

        BigDecimal saleArea = BigDecimal.ZERO; // 可售面积

        // 面积求和，得到总面积和可售面积
        if (costMeasure != null && costMeasure.getProject() != null) {
            buildArea = getTotalAreaByType1(hbdvo, costMeasure.getProject().getOid(), (short) 1);
            saleArea = getTotalAreaByType1(hbdvo, costMeasure.getProject().getOid(), (short) 3);
        }

        BigDecimal singleSale = BigDecimal.ZERO; // 单均可售面积成本
        BigDecimal singleBuild = BigDecimal.ZERO; // 单均建筑面积成本
        // hbdvo must be a CostMeasureLineVO, or the cast throws ClassCastException.
        CostMeasureLineVO measure = (CostMeasureLineVO) hbdvo;

        BigDecimal cost = measure.getCost() == null ? BigDecimal.ZERO : measure.getCost(); // 对应科目金额
        BigDecimal sumRate = measure.getSumRate() == null ? BigDecimal.ZERO : measure.getSumRate(); // 分摊比例
        BigDecimal costTax = measure.getCostTax() == null ? BigDecimal.ZERO : measure.getCostTax(); // 获取税额

        if (saleArea != null && saleArea.compareTo(BigDecimal.ZERO) != 0) {
            singleSale = cost.divide(saleArea, 2, RoundingMode.HALF_UP);
        }
        if (buildArea != null && buildArea.compareTo(BigDecimal.ZERO) != 0) {
            singleBuild = cost.divide(buildArea, 2, RoundingMode.HALF_UP);
        }
        BigDecimal productUnShare = measure.getUnShareAmt() == null ? BigDecimal.ZERO : measure.getUnShareAmt(); // 获取产品的未分摊成本
        // The already-shared amount is cost minus the unshared amount. For example, a cost of 1000
        // with 250 unshared gives 750. A null unshared amount counts as 0, so the whole cost shows
        // as shared.
        BigDecimal alreadyShare = cost.subtract(productUnShare);// 获取产品的已分摊金额
        BigDecimal count = measure.getCount() == null ? BigDecimal.ZERO : measure.getCount(); // 获取数量
        BigDecimal price = BigDecimal.ZERO; // 单价
        if (count.compareTo(BigDecimal.ZERO) != 0) {
            price = cost.divide(count, 2, RoundingMode.HALF_UP); // 获取单价
        }
        node.append("{\"id\":\"").append(measure.getOid()).append("\",");
        // The subject is read here without a null check, so every measure line passed in must have
        // a subject.
        node.append("\"struId\":\"").append(measure.getSubject().getStruId() == null ? "" : measure.getSubject().getStruId()).append("\",");
        node.append("\"code\":\"").append(measure.getSubject().getCode() == null ? "" : measure.getSubject().getCode()).append("\",");
        node.append("\"name\":\"").append(measure.getSubject().getName() == null ? "" : measure.getSubject().getName()).append("\",");
        node.append("\"leaf\":\"").append(measure.getSubject().isLeaf()).append("\",");

        node.append("\"cost\":\"").append(cost.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"costTax\":\"").append(costTax.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"alreadyShare\":\"").append(alreadyShare.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"singleSale\":\"").append(singleSale.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"singleBuild\":\"").append(singleBuild.setScale(2, RoundingMode.HALF_UP)).append("\",");

        ProjectAccountLineVO accountLine = measure.getSubject();
        if (accountLine != null && accountLine.isLeaf()) {
            node.append("\"count\":\"").append(count.setScale(2, RoundingMode.HALF_UP)).append("\",");
            // The share rate keeps 6 decimals, unlike the 2 used for amounts, so small ratios such
            // as 0.123457 survive.
            node.append("\"sumRate\":\"").append(sumRate.setScale(6, RoundingMode.HALF_UP)).append("\",");
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"unit\":\"").append(measure.getUnit() == null ? "" : measure.getUnit()).append("\",");
            // A share type of -1 is written as an empty string instead of the number.
            node.append("\"apportionType\":\"").append(measure.getShareType() == -1 ? "" : measure.getShareType()).append("\",");
            // Share types 0 and -1 have no display name. Every other type is looked up through
            // ApportionTypeCon.
            if (measure.getShareType() == 0 || measure.getShareType() == -1) {
                node.append("\"apportionTypeName\":\"").append("").append("\",");
            } else {
                node.append("\"apportionTypeName\":\"").append(
                        measure.getShareType() == -1 ? "" : ApportionTypeCon.getEnumString(measure.getShareType()))
                        .append("\",");
            }
        }

        // The unshared amount is always written. For a child row it is followed by "_parentId",
        // and for a root row it closes the object.
        if (!oid.equals("")) {
            node.append("\"productUnShare\":\"").append(productUnShare.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"_parentId\":\"").append(oid).append("\"}");
        } else {
            node.append("\"productUnShare\":\"").append(productUnShare.setScale(2, RoundingMode.HALF_UP)).append("\"}");
        }
        return node.toString();
    }
    
    /**
     * 复杂楼栋解析分摊明细表
     */
    private String parseComflexSubjectTreeToOpenNode(CostMeasureVO measure, List<CostMeasureLineVO> measureList, ProjectAccountLineVO accountLine,
            String parent, ProductStructLineVO product) throws BfpException {
        StringBuilder node = new StringBuilder();
        BigDecimal costs = BigDecimal.ZERO; // 对应科目金额
        BigDecimal counts = BigDecimal.ZERO; // 数量
        BigDecimal price = BigDecimal.ZERO; // 单价
        MeasureUnitVO unit = null; // 计量单位

        // A leaf subject gets cost and count from "getCostAndCountByOid" and a non-leaf subject
        // from "getCostAndCount". Both calls take the voucher, the product and the subject in that
        // order.
        if (accountLine.isLeaf()) {
            List listParam = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(measure);
            param.setParamType(CostMeasureVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(product);
            param.setParamType(ProductStructLineVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(accountLine);
            param.setParamType(ProjectAccountLineVO.class);
            listParam.add(param);

            String costAndCount = (String) InvokeCtrlService("getCostAndCountByOid", listParam);
            if (costAndCount != null) {
                // The reply must be "cost,count". Without a comma, datas[1] throws
                // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException. A null reply leaves both values at 0.
                String datas[] = costAndCount.split(",");
                if (datas[0] != null) {
                    costs = new BigDecimal(datas[0].toString());// 获取对应科目金额
                }
                if (datas[1] != null) {
                    counts = new BigDecimal(datas[1].toString());// 获取数量
                }
            }

            // The unit is always taken from the first measure line in the list. An empty list
            // leaves it null.
            Iterator iterator = measureList.iterator();
            if (iterator.hasNext()) {
                CostMeasureLineVO measureLine = (CostMeasureLineVO) iterator.next();
                unit = measureLine.getUnit(); // 获取计量单位
            }
        } else {
            List listParam = new ArrayList();
            ServiceParam param = new ServiceParam();
            param.setParam(measure);
            param.setParamType(CostMeasureVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(product);
            param.setParamType(ProductStructLineVO.class);
            listParam.add(param);

            param = new ServiceParam();
            param.setParam(accountLine);
            param.setParamType(ProjectAccountLineVO.class);
            listParam.add(param);

            String costAndCount = (String) InvokeCtrlService("getCostAndCount", listParam);

            if (costAndCount != null) {
                String datas[] = costAndCount.split(",");
                if (datas[0] != null) {
                    costs = new BigDecimal(datas[0].toString());// 获取对应科目金额
                }
                if (datas[1] != null) {
                    counts = new BigDecimal(datas[1].toString());// 获取数量
                }
            }
        }

        if (counts.compareTo(BigDecimal.ZERO) != 0) {
            price = costs.divide(counts, 2, RoundingMode.HALF_UP); // 单价
        }

        BigDecimal buidArea = getArea(product, (short) 1);
        BigDecimal buidUnit = BigDecimal.ZERO;// 单方成本
        BigDecimal saleArea = getArea(product, (short) 3);
        BigDecimal saleUnit = BigDecimal.ZERO;// 可售方成本

        if (buidArea.compareTo(BigDecimal.ZERO) != 0) {
            buidUnit = costs.divide(buidArea, 2, RoundingMode.HALF_UP); // 获取单方成本
        }
        if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
            saleUnit = costs.divide(saleArea, 2, RoundingMode.HALF_UP); // 获取可售方成本
        }

        node.append("{\"id\":\"").append(accountLine.getOid()).append("\",");
        node.append("\"struId\":\"").append(accountLine.getStruId() == null ? "" : accountLine.getStruId()).append("\",");
        node.append("\"code\":\"").append(accountLine.getCode() == null ? "" : accountLine.getCode()).append("\",");
        node.append("\"name\":\"").append(accountLine.getName() == null ? "" : accountLine.getName()).append("\",");

        node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"cost\":\"").append(costs.setScale(2, RoundingMode.HALF_UP)).append("\",");

        // Unit, count and price are written only for leaf subjects. A non-leaf row shows cost and
        // the area figures only.
        if (accountLine != null && accountLine.isLeaf()) {
            node.append("\"unit\":\"").append(unit == null ? "" : unit.getName()).append("\",");
            node.append("\"count\":\"").append(counts.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");

        }

        // The saleable unit cost is the last value field. Whether "_parentId" follows it depends
        // on whether a parent was given.
        if (!parent.equals("")) {
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

            node.append("\"_parentId\":\"").append(parent).append("\"}");
        } else {
            node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\"}");
        }
        return node.toString();
    }
    
    /**
     * 构建产品树
     */
    private void parseProductLineHtml(StringBuffer handlers, CostMeasureLineVO measureLine, MClass productClass,
            Collection<ProductStructLineVO> lines, String struId, String parentOid) throws BfpException {
        List<ISimpleTreeVO> list = findNextLayerLines(lines, struId);
        list = sortTreeDatas(list, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((ISimpleTreeVO) o1).getStruId().compareTo(((ISimpleTreeVO) o2).getStruId());
            }
        });
        if (list == null || list.size() <= 0)
            return;
        // The counter numbers the siblings at this level only. It restarts at 0 in every recursive
        // call.
        int i = 0;
        for (ISimpleTreeVO gavo : list) {
            i++;
            ProductStructLineVO pavo = (ProductStructLineVO) gavo;
            // An existing product line for this product is reused. Otherwise a new one is created
            // and added to the measure line, so building the tree also fills in missing rows.
            CostSubjectProductLineVO productLineVO = getProductLineByProduct(measureLine, pavo.getOid());
            if (productLineVO == null) {
                productLineVO = (CostSubjectProductLineVO) createNewDetailValueObject();
                // The temporary oid is the current time in milliseconds with the sibling counter
                // appended. For example, 1700000000000 and counter 2 give "17000000000002". The
                // counter keeps siblings created in the same millisecond apart.
                productLineVO.setOid(String.valueOf(System.currentTimeMillis()) + i);
                productLineVO.setProduct(pavo);
                productLineVO.setParent(measureLine);
                measureLine.addLine(getCurrentProperty(), productLineVO);
            }
            // Every node is followed by a comma, so the caller receives a comma-separated run of
            // objects.
            handlers.append(parseProductTreeToOpenNode(productLineVO, parentOid, i)).append(",");
            if (!pavo.isLeaf()) {
                // The child products use this product line's oid as their parent id, including the
                // oid just generated for a new line.
                parseProductLineHtml(handlers, measureLine, productClass, lines, pavo.getStruId(), productLineVO.getOid());
            }
        }
    }

}
