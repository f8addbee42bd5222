package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureLineVO;
import org.evlaren.costmanagement.costobject.vo.CostMeasureVO;
import org.evlaren.costmanagement.costobject.vo.CostSubjectProductLineVO;
import org.evlaren.metadata.core.MClass;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountVO;

public class CostMeasureMain extends PVoucherWithAttachmentMain implements ICostMeasureMain {

    /**
     * This builds one tree-grid node as a JSON object string. Values are not escaped, and every
     * number is written as a quoted string with 2 decimals.
     */
    private String parseProductTreeToOpenNode(IBfpValueObject hbdvo, String oid, int i) throws BfpException {
        StringBuilder node = new StringBuilder();
        CostSubjectProductLineVO productLine = (CostSubjectProductLineVO) hbdvo;
        // Null cost, tax and count are treated as zero, so the node can always be built.
        final BigDecimal cost = productLine.getCost() == null ? BigDecimal.ZERO : productLine.getCost();
        final BigDecimal costTax = productLine.getCostTax() == null ? BigDecimal.ZERO : productLine.getCostTax();
        final BigDecimal count = productLine.getCount() == null ? BigDecimal.ZERO : productLine.getCount();
        BigDecimal price = BigDecimal.ZERO;
        if (count.compareTo(BigDecimal.ZERO) != 0) {
            // The unit price uses cost's scale with HALF_UP, and stays 0 when count is 0 so there
            // is no division by zero.
            price = cost.divide(count, RoundingMode.HALF_UP);
        }
        // 获取产品
        final ProductStructLineVO structLine = productLine.getProduct();
        // 获取建筑面积
        BigDecimal buidArea = this.getArea(structLine, (short) 1);
        BigDecimal buidUnit = BigDecimal.ZERO;
        // 可售面积
        BigDecimal saleArea = this.getArea(structLine, (short) 3);
        BigDecimal saleUnit = BigDecimal.ZERO;
        // 套内建筑面积
        BigDecimal usableArea = this.getArea(structLine, (short) 4);
        BigDecimal usableUnit = BigDecimal.ZERO;
        BigDecimal underableArea = this.getArea(structLine, (short) 5);
        BigDecimal underableUnit = BigDecimal.ZERO;
        // 占用
        BigDecimal occupyArea = this.getArea(structLine, (short) 2);
        BigDecimal occupyUnit = BigDecimal.ZERO;

        // Unit cost per build and sale area is kept to 2 decimals and stays 0 when that area is 0.
        // The other unit values are always 0.
        if (buidArea.compareTo(BigDecimal.ZERO) != 0) {
            buidUnit = cost.divide(buidArea, 2, RoundingMode.HALF_UP);
        }
        if (saleArea.compareTo(BigDecimal.ZERO) != 0) {
            saleUnit = cost.divide(saleArea, 2, RoundingMode.HALF_UP);
        }

        node.append("{\"id\":\"").append(productLine.getOid()).append("\",");
        node.append("\"struId\":\"").append(structLine.getStruId() == null ? "" : structLine.getStruId()).append(
                "\",");
        node.append("\"name\":\"").append(structLine.getName() == null ? "" : structLine.getName()).append("\",");
        node.append("\"cost\":\"").append(cost.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"costTax\":\"").append(costTax.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"leaf\":\"").append(structLine.isLeaf()).append("\",");

        node.append("\"count\":\"").append(count.setScale(2, RoundingMode.HALF_UP)).append("\",");

        node.append("\"buildArea\":\"").append(buidArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"buildUnit\":\"").append(buidUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"saleArea\":\"").append(saleArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"saleUnit\":\"").append(saleUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"usableArea\":\"").append(usableArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"usableUnit\":\"").append(usableUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"underableArea\":\"").append(underableArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"underableUnit\":\"").append(underableUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"occupyArea\":\"").append(occupyArea.setScale(2, RoundingMode.HALF_UP)).append("\",");
        node.append("\"occupyUnit\":\"").append(occupyUnit.setScale(2, RoundingMode.HALF_UP)).append("\",");

        // A non-empty oid adds _parentId so the node nests under that parent. An empty oid makes a
        // root node.
        if (!oid.equals("")) {
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\",");
            node.append("\"_parentId\":\"").append(oid).append("\"}");
        } else {
            node.append("\"price\":\"").append(price.setScale(2, RoundingMode.HALF_UP)).append("\"}");
        }

        return node.toString();
    }

    /**
     * This returns the first line whose subject oid equals pavo's oid, skipping deleted lines
     * (status 3). It returns null when nothing matches or the collection is empty.
     */
    private CostMeasureLineVO getMeasureLineBySubject(Collection<CostMeasureLineVO> measueLines,
            ProjectAccountLineVO pavo) throws BfpException {
        CostMeasureLineVO lineVO = null;
        final CostMeasureVO cmvo = (CostMeasureVO) this.getValueObject();
        if ((measueLines != null) && (measueLines.size() > 0)) {
            for (Iterator iter = measueLines.iterator(); iter.hasNext();) {
                CostMeasureLineVO cmlvo = (CostMeasureLineVO) iter.next();
                // 已删除的不考虑
                if (cmlvo.getOprStatus() == 3) {
                    continue;
                }
                if (cmlvo.getSubject().getOid().equals(pavo.getOid())) {
                    lineVO = cmlvo;
                    break;
                }
            }
        }
        return lineVO;
    }

    /**
     * This passes the project's latest account and product-structure oids to the page. An empty
     * string stands for a missing account or structure.
     */
    public void autoShareInit() throws BfpException {
        CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
        if (measure.getProject() != null) {
            String project = measure.getProject().getOid();
            // 取最新的科目和工程产品的结构树
            ProjectAccountVO projectAcoount = this.getLatestProjectAccount(project, false);
            ProductStructVO struct = this.getLatestProductStruct(project, false);
            this.addInitData("project", project);
            this.addInitData("subjectProperty", "projectAccountLine");
            this.addInitData("productProperty", "productStructLine");

            this.addInitData("subjectOid", projectAcoount == null ? "" : projectAcoount.getOid());
            this.addInitData("productOid", struct == null ? "" : struct.getOid());
        }
    }

    // 分摊产品
    public void productAutoShare() throws BfpException {
        this.setUiEvent(true);
        this.getRequest().getParameterMap();
        System.out.println(this.getParameter("subjectOids"));
        System.out.println(this.getParameter("productOids"));

        CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
        if (measure != null) {
            String subjectOids = this.getParameter("subjectOids");
            String productOids = this.getParameter("productOids");
            List<CostMeasureLineVO> subjectList = new ArrayList<CostMeasureLineVO>();
            if (subjectOids != null && !subjectOids.equals("")) {
                String[] subjects = subjectOids.split("\\,");
                Collection<CostMeasureLineVO> costLines = measure.getCostMeasureLine();
                for (int i = 0; i < subjects.length; i++) {
                    CostMeasureLineVO costline = this.getShareLineBySubject(costLines, subjects[i]);
                    if (costline != null && costline.getSubject().isLeaf()) {
                        subjectList.add(costline);
                    }
                }
            }
            this.autoShareSubject(subjectList, productOids);
            // returnValue is set even when no subject qualified and nothing was shared.
            this.addInitData("returnValue", true);
        }
    }

    // 自动按比例分摊产品
    // subjects 用户在前端所勾选的科目 只能是末级科目
    // oids 用户在前端所勾选的产品
    private void autoShareSubject(List<CostMeasureLineVO> subjects, String oids) throws BfpException {
        if ((subjects != null) && (subjects.size() > 0)) {
            CostMeasureVO measure = (CostMeasureVO) this.getValueObject();
            for (Iterator subjectIter = subjects.iterator(); subjectIter.hasNext();) {
                // 一、删除选中科目下所有已经分摊的产品
                CostMeasureLineVO measureline = (CostMeasureLineVO) subjectIter.next();
                // Subjects that are deleted (status 3), have no cost, or have a cost that is not
                // positive are skipped, and their existing product shares are left as they are.
                if (measureline.getOprStatus() == 3
                        || measureline.getCost() == null || (measureline.getCost().compareTo(BigDecimal.ZERO) != 1)) {
                    continue;
                }
                // Old product shares under this subject are cleared before the new ones are built,
                // so a repeated run does not add the same product twice.
                this.clearProductShare(measureline);
                measureline.getCostSubjectProductLine();

                // 二、级联选中产品
                String[] productOids = null;
                MClass subjectMclass = this.getDetailMClass("costMeasureLine");
                MClass productMclass = this.getDetailMClass("costMeasureLine.costSubjectProductLine");

                // 三、获取工程产品最新结构树上的所有产品

                ProductStructVO structVO = getLatestProductStruct(measure.getProject().getOid(), false);
                Collection<ProductStructLineVO> productLines = structVO.getProductStructLine();

                List<CostSubjectProductLineVO> pcostInfo = new ArrayList<CostSubjectProductLineVO>();

                if (StringUtils.isNotEmpty(oids)) {
                    // 补充所选末级产品的上级产品
                    String oidsInValue = this.toSqlInValue(oids);
                    // The struId of each selected leaf product, minus its last 3 characters, is
                    // matched against non-leaf lines that share a parent with the selection. The
                    // matching lines are then added to oids as parent products. Selected oids are
                    // quoted through toSqlInValue.
                    String sql = new StringBuilder(
                            "select line.fOid oid from tProductStructLine line where line.FSTRUID in (")
                            .append(" select substring(nline.FSTRUID,0,LEN(nline.FSTRUID)-3)")
                            .append(" from tProductStructLine nline where nline.fOid in ")
                            .append(oidsInValue)
                            .append(" and nline.FLEAF=1) ")
                            .append(" and line.FLEAF=0  ")
                            .append(" and line.fparent in(select distinct fparent from tProductStructLine mx where mx.foid in ")
                            .append(oidsInValue).append(")").toString();

                    List list = findBySQLMap(sql);
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            Map map = (Map) list.get(i);
                            String oid = (String) map.get("oid");
                            // This is a substring check on the comma string, so an oid that sits
                            // inside a longer oid is treated as already present.
                            if (oids.indexOf(oid) == -1) {
                                oids += "," + oid;
                            }
                        }
                    }
                }

                // A single oid with no comma still becomes a one-element array. An empty oids also
                // gives one empty element.
                if (oids.indexOf(",") != -1) {
                    productOids = oids.split("\\,");
                } else {
                    productOids = new String[] { oids };
                }
                // 四 为选中的产品创建分摊明细
                for (int i = 0; i < productOids.length; i++) {
                    ProductStructLineVO product = (ProductStructLineVO) getLineVOByOid(productLines, productOids[i]);
                    CostSubjectProductLineVO productCost = (CostSubjectProductLineVO) createNewDetailValueObject(productMclass);
                    // The temporary oid is the current time in milliseconds plus the loop index,
                    // so lines made in the same millisecond stay apart.
                    productCost.setOid(String.valueOf(System.currentTimeMillis()) + i);
                    productCost.setProduct(product);
                    pcostInfo.add(productCost); // 记录需要分摊的产品，逐个
                }
                if (pcostInfo.size() > 0) {
                    BigDecimal totalAmount = (measureline.getCost() == null ? BigDecimal.ZERO
                            : measureline.getCost());
                    BigDecimal totalTaxAmount = (measureline.getCostTax() == null ? BigDecimal.ZERO
                            : measureline.getCostTax());
                    BigDecimal sumRate = (measureline.getSumRate() == null ? BigDecimal.ZERO
                            : measureline.getSumRate());

                    // 五 分摊
                    BigDecimal totalArea = BigDecimal.ZERO;
                    for (Object obj : pcostInfo) {
                        CostSubjectProductLineVO costInfoVO = (CostSubjectProductLineVO) obj;
                        // 计算总面积
                        if (costInfoVO.getProduct().getStruId().length() == 4) {
                            totalArea = totalArea.add(getArea(costInfoVO.getProduct(), measureline.getShareType()));
                            System.out.println(getArea(costInfoVO.getProduct(), measureline.getShareType()));
                        }
                        // 获取面积，之所以要设置Area，也是因为要排序
                        costInfoVO.setSortArea(getArea(costInfoVO.getProduct(), measureline.getShareType()));
                    }

                    // Only the products at the first level under the root (empty struId) are
                    // shared here; shareProduct hands each amount on to the lower levels.
                    List<CostSubjectProductLineVO> costInfoList = this.findProductLineNextLayer(pcostInfo, "");
                    int i = 0;
                    BigDecimal addAmount = BigDecimal.ZERO;
                    BigDecimal addAmountTax = BigDecimal.ZERO;

                    // The list is sorted by sortArea before the loop, so the product that absorbs
                    // the rounding remainder is the last one in that order.
                    CollectionUtils.sort2(costInfoList, "sortArea", false);
                    for (Object obj : costInfoList) {
                        BigDecimal amount = BigDecimal.ZERO;
                        BigDecimal amountTax = BigDecimal.ZERO;
                        CostSubjectProductLineVO costInfoVO = (CostSubjectProductLineVO) obj;
                        BigDecimal area = getArea(costInfoVO.getProduct(), measureline.getShareType());
                        BigDecimal scale = BigDecimal.ZERO;
                        if (totalArea.compareTo(BigDecimal.ZERO) != 0) {
                            // Each product's share ratio is its area over the summed area of the
                            // first-level products, kept to 6 decimals. Example: areas 30 and 70
                            // give 0.300000 and 0.700000; with no first-level area the ratio stays
                            // 0 and every product but the last gets 0.
                            scale = area.divide(totalArea, 6, BigDecimal.ROUND_HALF_UP);
                        }

                        // 最后一个产品取剩余金额，避免尾差
                        if (i == (costInfoList.size() - 1)) {
                            amount = totalAmount.subtract(addAmount);
                            amountTax = totalTaxAmount.subtract(addAmountTax);
                        } else {
                            amount = NumberUtils.round(totalAmount.multiply(scale), 2);
                            addAmount = NumberUtils.round(addAmount.add(amount), 2);

                            amountTax = NumberUtils.round(totalTaxAmount.multiply(scale), 2);
                            addAmountTax = addAmountTax.add(amountTax);
                        }

                        costInfoVO.setCost(amount);
                        costInfoVO.setCostTax(amountTax);
                        costInfoVO.setParent(measureline);

                        // 在科目分摊信息上增加产品分摊明细

                        measureline.addLine("costSubjectProductLine", costInfoVO);

                        this.shareProduct(pcostInfo, costInfoVO.getProduct().getStruId(), amount, amountTax, measureline, sumRate);
                        i++; // 计数
                    }

                    // After a full share nothing of the subject's cost is left unshared. The
                    // change is then rolled up through every parent subject.
                    measureline.setUnShareAmt(BigDecimal.ZERO);
                    upSubjectParent(measureline, subjectMclass);
                }
            }
        }
    }

    // 将逗号分隔的字符串转换为SQL的IN值列表，字符串中的单引号按SQL规则转义
    private String toSqlInValue(String commaStr) {
        StringBuilder in = new StringBuilder("(");
        String[] values = commaStr.split("\\,");
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                in.append(",");
            }
            in.append("'").append(values[i].replace("'", "''")).append("'");
        }
        return in.append(")").toString();
    }

    // 逐级向上更新父级科目的信息
    private void upSubjectParent(CostMeasureLineVO measureLine, MClass shareLineMclass) throws BfpException {
        ProjectAccountLineVO costSubject = measureLine.getSubject();
        final String struid = costSubject.getStruId();
        CostMeasureVO meaure = measureLine.getParent();
        final Collection<CostMeasureLineVO> shareLines = meaure.getCostMeasureLine();
        ProjectAccountLineVO parentSubject = getSubjectParentByStruid(costSubject.getParent()
                .getProjectAccountLine(), struid);
        // 当其父级还有时，需要向上找父级
        if (parentSubject != null) {

            CostMeasureLineVO linevo = this.getShareLineBySubject(shareLines, parentSubject.getOid());

            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalTax = BigDecimal.ZERO;
            BigDecimal totalCount = BigDecimal.ZERO;
            BigDecimal totalUnShareAmt = BigDecimal.ZERO;
            // 父节点没有在中间表上生成
            if (linevo == null) {
                linevo = (CostMeasureLineVO) this.createNewDetailValueObject(shareLineMclass);
                // A parent line made here takes the parent subject's oid without its first 3
                // characters.
                linevo.setOid(parentSubject.getOid().substring(3, parentSubject.getOid().length()));
                linevo.setSubject(parentSubject);
                linevo.setParent(meaure);

                List list = this.findSubjectShareLineNextLayer(shareLines, parentSubject.getStruId());
                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    CostMeasureLineVO cmlvo = (CostMeasureLineVO) iter.next();
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalTax = totalTax.add(cmlvo.getCostTax() == null ? BigDecimal.ZERO : cmlvo.getCostTax());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                    totalUnShareAmt = totalUnShareAmt.add(cmlvo.getUnShareAmt() == null ? BigDecimal.ZERO : cmlvo
                            .getUnShareAmt());
                }

                linevo.setCost(totalAmt);
                linevo.setCostTax(totalTax);
                linevo.setCount(totalCount);
                linevo.setUnShareAmt(totalUnShareAmt);

                meaure.addLine("costMeasureLine", linevo);

            } else {
                // 重计算分摊的父科目
                List list = this.findSubjectShareLineNextLayer(shareLines, parentSubject.getStruId());
                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    CostMeasureLineVO cmlvo = (CostMeasureLineVO) iter.next();
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalTax = totalTax.add(cmlvo.getCostTax() == null ? BigDecimal.ZERO : cmlvo.getCostTax());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                    totalUnShareAmt = totalUnShareAmt.add(cmlvo.getUnShareAmt() == null ? BigDecimal.ZERO : cmlvo
                            .getUnShareAmt());
                }

                linevo.setCost(totalAmt);
                linevo.setCostTax(totalTax);
                linevo.setCount(totalCount);
                linevo.setUnShareAmt(totalUnShareAmt);
                // 先前不存在，后来加进来的并没有修改Opr状态，所以在如果不是整单新增的情况下 需要考虑修改为Opr UPDATE状态
                if (this.getValueObject().getOprStatus() != 1 && linevo.getOprStatus() != 1) {
                    linevo.setOprStatus((short) 2);
                }
            }
            upSubjectParent(linevo, shareLineMclass);
        }
    }

    /**
     * The parent is the subject whose struId equals this struId minus its last 4 characters. A
     * struId shorter than 4 characters throws.
     */
    private ProjectAccountLineVO getSubjectParentByStruid(Collection<ProjectAccountLineVO> subjectList, String struid)
            throws BfpException {
        ProjectAccountLineVO costSubejct = null;
        if ((subjectList != null) && (subjectList.size() > 0)) {
            for (Iterator<ProjectAccountLineVO> iter = subjectList.iterator(); iter.hasNext();) {
                ProjectAccountLineVO subject = iter.next();
                if (struid.substring(0, struid.length() - 4).equals(subject.getStruId())) {
                    costSubejct = subject;
                    break;
                }
            }
        }
        return costSubejct;
    }

    /**
     * This follows the same rule as for subjects: the parent product's struId is the child's
     * struId without its last 4 characters.
     */
    private ProductStructLineVO getProductParentByStruid(Collection<ProductStructLineVO> productList, String struid)
            throws BfpException {
        ProductStructLineVO product = null;
        if ((productList != null) && (productList.size() > 0)) {
            for (Iterator<ProductStructLineVO> iter = productList.iterator(); iter.hasNext();) {
                ProductStructLineVO lineVO = iter.next();
                if (struid.substring(0, struid.length() - 4).equals(lineVO.getStruId())) {
                    product = lineVO;
                    break;
                }
            }
        }
        return product;
    }

    // 逐级向上更新父级产品的信息
    private void upProductParent(CostSubjectProductLineVO productLineVO, MClass productLineMclass)
            throws BfpException {
        ProductStructLineVO productLine = productLineVO.getProduct();
        final String struid = productLine.getStruId();
        CostMeasureLineVO meaureLine = productLineVO.getParent();
        final Collection<CostSubjectProductLineVO> shareLines = meaureLine.getCostSubjectProductLine();
        ProductStructLineVO structLineVO = getProductParentByStruid(productLine.getParent().getProductStructLine(),
                struid);

        // 当其父级还有时，需要向上找父级
        if (structLineVO != null) { // STRUID的后4位没有，说明找到了父节点
            CostSubjectProductLineVO linevo = this.getProductLineByProduct(meaureLine, structLineVO.getOid());

            BigDecimal totalAmt = BigDecimal.ZERO;
            BigDecimal totalCount = BigDecimal.ZERO;
            BigDecimal totalUnShareAmt = BigDecimal.ZERO;
            // 父节点没有在中间表上生成
            if (linevo == null) {
                linevo = (CostSubjectProductLineVO) this.createNewDetailValueObject(productLineMclass);
                // The oid is the current time in milliseconds only, so two parents made within the
                // same millisecond get the same oid.
                linevo.setOid(String.valueOf(System.currentTimeMillis()));
                linevo.setProduct(structLineVO);
                linevo.setParent(meaureLine);

                List<CostSubjectProductLineVO> list = this.findProductLineNextLayer(shareLines, structLineVO.getStruId());
                for (CostSubjectProductLineVO line : list) {
                    CostSubjectProductLineVO cmlvo = line;
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                }

                linevo.setCost(totalAmt);
                linevo.setCount(totalCount);

                meaureLine.addLine("costSubjectProductLine", linevo);

            } else {
                // 重计算分摊的父产品
                List<CostSubjectProductLineVO> list = this.findProductLineNextLayer(shareLines, structLineVO.getStruId());
                for (Object obj : list) {
                    CostSubjectProductLineVO cmlvo = (CostSubjectProductLineVO) obj;
                    totalAmt = totalAmt.add(cmlvo.getCost() == null ? BigDecimal.ZERO : cmlvo.getCost());
                    totalCount = totalCount.add(cmlvo.getCount() == null ? BigDecimal.ZERO : cmlvo.getCount());
                }

                linevo.setCost(totalAmt);
                linevo.setCount(totalCount);
                // 先前不存在，后来加进来的并没有修改Opr状态，所以在如果不是整单新增的情况下 需要考虑修改为Opr UPDATE状态
                if (this.getValueObject().getOprStatus() != 1 && linevo.getOprStatus() != 1) {
                    linevo.setOprStatus((short) 2);
                }
            }
            upProductParent(linevo, productLineMclass);
        }
    }
}
