/*
 * Prepares trial balance vouchers for saving: each detail line passes through constructValueObject
 * and setSystemProperty before the parent beforeSave runs. Private helpers turn a trial balance
 * into quotations. saveAsQuotation groups the lines by building, newQuotation builds one quotation
 * per listed building from the header, and newQuotationLine copies each line's room and prices.
 * Each quotation is saved through the domain found by QuotationVO's class code.
 */
package org.evlaren.crm.market.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.market.vo.QuotationLineVO;
import org.evlaren.crm.market.vo.QuotationVO;
import org.evlaren.crm.market.vo.TrialBalanceLineVO;
import org.evlaren.crm.market.vo.TrialBalanceVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;

public class TrialBalanceDomain extends PHdVoucherDomain implements ITrialBalanceDomain {

    /**
     * Line preparation comes first; a head with oprStatus 2 then also goes through deleteDetail,
     * and the parent beforeSave runs last.
     */
    @Override
    protected void beforeSave(IVoucherVO vo)
                       throws BfpException {
        TrialBalanceVO head = (TrialBalanceVO)vo;
        head = this.processDetailProperties(head);
        if (head.getOprStatus() == 2) {
            this.deleteDetail(head);
        }
        super.beforeSave((IVoucherVO)head);
    }


    /**
     * A null head, or a head without a line collection, is returned as given. Otherwise the same
     * head object is returned after each line has been processed.
     */
    private TrialBalanceVO processDetailProperties(TrialBalanceVO head)
                                            throws BfpException {
        if ((head == null) || (head.getTrialBalanceLine() == null))
            return head;
        Iterator it = head.getTrialBalanceLine().iterator();
        while (it.hasNext()) {
            TrialBalanceLineVO lineVO = (TrialBalanceLineVO)it.next();
            lineVO = (TrialBalanceLineVO)constructValueObject(lineVO);
            setSystemProperty(lineVO);
        }
        return head;
    }

    private void deleteDetail(TrialBalanceVO head)
                       throws BfpException {
    }

    /**
     * 生成报价单
     * 1. 获取当前试算单明细
     * 2. 归集同楼栋的明细数据
     * 3. 复制试算单主表的对应属性到报价单。
     * 4. 生成明细数据
     */
    private void saveAsQuotation(TrialBalanceVO trialBalance)
                          throws BfpException {


        //根据楼栋信息过滤并归组明细数据。
        Collection lines = trialBalance.getTrialBalanceLine();

        // A trial balance with no lines produces no quotations.
        if ((lines == null) || (lines.size() <= 0))
            return;
        Map buildingMap = new HashMap();
        //lines明细按楼栋归组
        Iterator it = lines.iterator();
        // Each line needs a room with a building, because the building oid is the map key. For
        // example, lines in buildings A, A and B give {A: [l1, l2], B: [l3]}.
        while (it.hasNext()) {
            TrialBalanceLineVO line = (TrialBalanceLineVO)it.next();
            String buildingID = line.getRoom().getBuilding().getOid();
            Object value = buildingMap.get(buildingID);
            if (value == null) {
                buildingMap.put(buildingID, new ArrayList());
            }
            List linesInBuilding = (List)buildingMap.get(buildingID);
            linesInBuilding.add(line);
        }
        // Only buildings listed in trialBalanceBuildings get a quotation. Lines whose building is
        // not listed are ignored, and a listed building with no lines is skipped.
        Set buildings = trialBalance.getTrialBalanceBuildings();
        if ((buildings == null) || (buildings.size() <= 0))
            return;
        Iterator it1 = buildings.iterator();
        while (it1.hasNext()) {
            BuildingVO building = (BuildingVO)it1.next();
            List trialBalanceLines = (List)buildingMap.get(building.getOid());
            if ((trialBalanceLines == null) || (trialBalanceLines.size() <= 0))
                continue;
            QuotationVO quotation = this.newQuotation(trialBalance, building, trialBalanceLines);
            IQuotationDomain quotationDomain = this.getQuoatationDomain();
            quotationDomain.save(quotation);
        }
    }

    /**
     * Resolves the quotation domain by the class code that a fresh QuotationVO reports.
     */
    private IQuotationDomain getQuoatationDomain()
                                   throws BfpException {
        String quotationMClassCode = new QuotationVO().getMClassCode();
        return (IQuotationDomain)getDomain(quotationMClassCode);
    }


    /**
     * oprStatus is set to 1 before constructValueObject, and validDate takes the trial balance
     * voucher date. The handler is the current user's name, and current is false. Each line is
     * added under the "quotationLine" key.
     */
    private QuotationVO newQuotation(TrialBalanceVO trialBalance, BuildingVO building, List tbLinesInBuilding)
                              throws BfpException {
        QuotationVO quotation = new QuotationVO();
        quotation.setOprStatus((short) 1);
        quotation = (QuotationVO)constructValueObject(quotation);
        setSystemProperty(quotation);
        quotation.setVoucherDate(trialBalance.getVoucherDate());
        quotation.setHandler(getUser().getName());
        quotation.setRemark(trialBalance.getRemark());
        quotation.setProject(trialBalance.getProject());
        quotation.setValidDate(trialBalance.getVoucherDate());
        quotation.setCurrency(trialBalance.getCurrency());
        quotation.setQuotationName(trialBalance.getSolutionName());
        quotation.setPriceType(trialBalance.getPriceType());
        quotation.setUnitPriceType(trialBalance.getUnitPriceType());
        quotation.setUnitPricePrecision(trialBalance.getPricePrecision());
        quotation.setAmountPrecision(trialBalance.getAmountPrecision());
        quotation.setUnitRoundingType(trialBalance.getRoundingType());
        quotation.setBuilding(building);
        quotation.setCurrent(false);
        Iterator it = tbLinesInBuilding.iterator();
        while (it.hasNext()) {
            TrialBalanceLineVO line = (TrialBalanceLineVO)it.next();
            QuotationLineVO quotationLine = this.newQuotationLine(quotation, line);
            quotation.addLine("quotationLine", quotationLine);
        }

        return quotation;
    }

    /**
     * The parent is set before constructValueObject. buildPrice becomes buildUnitPrice and
     * innerPrice becomes innerUnitPrice, while the room and amount are copied as they are.
     */
    private QuotationLineVO newQuotationLine(QuotationVO parent, TrialBalanceLineVO tbLine)
                                      throws BfpException {
        QuotationLineVO line = new QuotationLineVO();
        line.setOprStatus((short) 1);
        line.setParent(parent);
        line = (QuotationLineVO)constructValueObject(line);
        setSystemProperty(line);
        line.setRoom(tbLine.getRoom());
        line.setBuildUnitPrice(tbLine.getBuildPrice());
        line.setInnerUnitPrice(tbLine.getInnerPrice());
        line.setAmount(tbLine.getAmount());
        return line;
    }
}
