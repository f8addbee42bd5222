/*
 * Prepares a bank gathering voucher for saving and cleans up after it is removed. beforeSave first
 * has checkAmount confirm that the line gathering amounts add up to the header amount. It then
 * gives every line a natural amount derived from the voucher's exchange rate, and only then calls
 * the parent save logic. afterRemove asks the contract gathering domain to delete the contract
 * gathering vouchers whose srcVoucherID equals this voucher's ID. Other domains are reached
 * through getDomain, using the class code of a new value object.
 */
package org.evlaren.crm.finance.domain;

import com.fennorex.ris.util.HBigDecimalUtil;

import java.math.BigDecimal;
import java.util.Iterator;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.crm.finance.vo.BankGatheringVLineVO;
import org.evlaren.crm.finance.vo.BankGatheringVVO;
import org.evlaren.crm.finance.vo.ContractGatheringVLineVO;
import org.evlaren.crm.finance.vo.ContractGatheringVVO;
import org.evlaren.crm.sale.domain.ISaleContractDomain;
import org.evlaren.crm.sale.domain.ISubscribeVDomain;
import org.evlaren.crm.sale.vo.SaleContractVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;

/**
 * implements IBankGatheringVDomain.
 */
public class BankGatheringVDomain extends HdVoucherDomain implements
        IBankGatheringVDomain {
    /**检查金额抛出异常编码.*/
    public static final String CHECKAMOUNTEXCEPTIONCODE = "B-PRJ-#SAL#-000003";

    /**
     * Validation runs before any line is touched; checkAmount counts a line with a null gathering
     * amount as zero, the value it is defaulted to below.
     */
    @Override
    protected void beforeSave(IVoucherVO voucherVO) throws BfpException {
        // The cast needs a BankGatheringVVO; any other voucher type fails here with
        // ClassCastException.
        BankGatheringVVO vo = (BankGatheringVVO) voucherVO;
        //检查分摊金额
        checkAmount(vo);
        if (vo.getBankGatheringVLine() != null
                && !vo.getBankGatheringVLine().isEmpty()) {
            Iterator it = vo.getBankGatheringVLine().iterator();
            while (it.hasNext()) {
                BankGatheringVLineVO lineVO = (BankGatheringVLineVO) it.next();

                // A null amount becomes zero so that the multiplication below has a number to work
                // on; checkAmount has already run and counted it as zero.
                if (lineVO.getGatheringAmount() == null) {
                    lineVO.setGatheringAmount(new BigDecimal(0));
                }
                // The natural amount is the gathering amount times the voucher's exchange rate, or
                // times 1 when no rate is set, then scaled by HBigDecimalUtil for this line's
                // naturalAmount property: 100 at a rate of 6.5 gives 650 before scaling.
                lineVO
                        .setNaturalAmount(HBigDecimalUtil
                                .getMPropertyScaleBigDecimal(
                                        lineVO.getGatheringAmount()
                                                .multiply(
                                                        vo
                                                                .getExchangeRate() == null ? new BigDecimal(
                                                                1)
                                                                : vo
                                                                        .getExchangeRate()),
                                        lineVO,
                                        "naturalAmount"));
            }
        }
        // Parent save logic runs last, after every line carries both amounts.
        super.beforeSave(vo);
    }

    /**
     * 检查汇总金额与分摊金额是否一致.
     *
     * @param vo
     *            the .
     * @throws BfpException
     *             the exception
     */
    protected void checkAmount(BankGatheringVVO vo) throws BfpException {
        if (vo == null) {
            return;
        }
        // A voucher with no lines fails with the same code as a sum mismatch, so callers cannot
        // tell the two cases apart by code.
        if (vo.getBankGatheringVLine() == null
                || vo.getBankGatheringVLine().isEmpty()) {
            throw getBfpException(CHECKAMOUNTEXCEPTIONCODE);
        }

        BigDecimal paidupAmt = new BigDecimal(0);
        Iterator it = vo.getBankGatheringVLine().iterator();
        while (it.hasNext()) {
            BankGatheringVLineVO lineVO = (BankGatheringVLineVO) it.next();
            // Lines sum with exact BigDecimal addition, a null line amount counting as zero, and
            // scale does not matter: 10.0 plus 5.00 matches a header of 15.
            paidupAmt = paidupAmt.add(lineVO.getGatheringAmount() == null ? new BigDecimal(0) : lineVO.getGatheringAmount());
        }

        // compareTo needs the header gathering amount to be set; a null header amount makes it
        // throw NullPointerException rather than the business exception.
        if (paidupAmt.compareTo(vo.getGatheringAmount()) != 0) {
            throw getBfpException(CHECKAMOUNTEXCEPTIONCODE);
        }

    }

    /**
     * Mirrors each bank line that names a room into a contract gathering voucher, skipping lines
     * without a room. When the bank voucher's oprStatus is not 1, it looks up the voucher for that
     * room and bank voucher ID, and a voucher it finds gets the line's amounts as both its
     * gathered and actual values. When none is found, or oprStatus is 1, a new voucher is built.
     * Each result is saved through the contract gathering domain.
     */
    private void rewriteData(BankGatheringVVO vo) throws BfpException {
        if (vo.getBankGatheringVLine() == null
                || vo.getBankGatheringVLine().isEmpty()) {
            return;
        }
        Iterator it = vo.getBankGatheringVLine().iterator();
        while (it.hasNext()) {
            BankGatheringVLineVO lineVO = (BankGatheringVLineVO) it.next();
            if (lineVO.getRoom() == null) {
                continue;
            }
            ContractGatheringVVO contractGatheringVO = null;

            // 非新增时更新已有的合同收款单
            if (vo.getOprStatus() != 1) {
                contractGatheringVO = getContractGatheringVDomain()
                        .findByRoomAndBankVoucherID(lineVO.getRoom(),
                                vo.getVoucherID());
                if (contractGatheringVO != null) {
                    contractGatheringVO.setGatheringAmount(lineVO
                            .getGatheringAmount());
                    contractGatheringVO
                            .setNaturalAmount(lineVO.getNaturalAmount());
                    contractGatheringVO.setActualGathering(lineVO
                            .getGatheringAmount());
                    contractGatheringVO.setActuralGatheringNatural(lineVO
                            .getNaturalAmount());
                }
            }
            if (contractGatheringVO == null) {
                contractGatheringVO = createContractGatheringVVO(vo, lineVO);
            }

            getContractGatheringVDomain().save(contractGatheringVO);
        }
    }

    private ContractGatheringVVO createContractGatheringVVO(
            BankGatheringVVO vo, BankGatheringVLineVO lineVO)
            throws BfpException {
        // Builds a contract gathering voucher for one room from the bank header (bank, account,
        // company, currency, rate, project, date) and one line's amounts, with a single line that
        // carries the same original and natural amounts.
        ContractGatheringVVO contractGatheringVO = new ContractGatheringVVO();

        contractGatheringVO.setActualGathering(lineVO.getGatheringAmount());
        contractGatheringVO.setActuralGatheringNatural(lineVO
                .getNaturalAmount());

        contractGatheringVO.setBank(vo.getBank());
        contractGatheringVO.setBankAccount(vo.getBankAccount());
        contractGatheringVO.setCompany(vo.getCompany());
        String contractPlanID = null;
        SaleFundItemVO moneyType = null;
        lineVO.getRoom().getRoomStatus();
        // Payer is fixed text, and the remark below appends the bank voucher ID to a fixed prefix,
        // so the record shows which bank voucher it came from.
        contractGatheringVO.setPayer("银行放贷");
        contractGatheringVO.setCurrency(vo.getCurrency());
        contractGatheringVO.setExchangeRate(vo.getExchangeRate());
        contractGatheringVO.setGatheringAmount(lineVO.getGatheringAmount());
        contractGatheringVO.setGatheringType((short) 1);

        contractGatheringVO.setHandler(getUser().getName());
        contractGatheringVO.setNaturalAmount(lineVO.getNaturalAmount());
        // Header and line get oprStatus 1, the value rewriteData treats as new, and status 3, the
        // status that the contract gathering queries count and sum.
        contractGatheringVO.setOprStatus((short) 1);
        contractGatheringVO.setProject(vo.getProject());
        contractGatheringVO.setRemark(new StringBuilder("银行统一放贷单据号:")
                .append(vo.getVoucherID()).toString());
        contractGatheringVO.setRoom(lineVO.getRoom());
        contractGatheringVO.setStatus((short) 3);
        contractGatheringVO.setVoucherDate(vo.getVoucherDate());
        contractGatheringVO.setVoucherType((short) 1);

        // srcVoucherID holds the bank voucher ID, the key that findByRoomAndBankVoucherID and
        // deleteByBankVoucherOID search on.
        contractGatheringVO.setSrcVoucherID(vo.getVoucherID());

        // constructValueObject runs on the header before the line is created, so the line's parent
        // is the returned object.
        contractGatheringVO = (ContractGatheringVVO) constructValueObject(contractGatheringVO);
        ContractGatheringVLineVO gatheringLineVO = new ContractGatheringVLineVO();
        gatheringLineVO.setCompany(vo.getCompany());
        gatheringLineVO.setGatheringNAmount(lineVO.getNaturalAmount());
        gatheringLineVO.setGatheringOAmount(lineVO.getGatheringAmount());
        gatheringLineVO.setOprStatus((short) 1);
        gatheringLineVO.setParent(contractGatheringVO);
        gatheringLineVO.setStatus((short) 3);
        gatheringLineVO.setContractPlanID(contractPlanID);
        gatheringLineVO.setMoneyType(moneyType);

        contractGatheringVO.addLine("contractGatheringVLine",
                gatheringLineVO);
        return contractGatheringVO;
    }

    /**
     * Parent remove logic runs first; after it, the contract gathering vouchers tied to this bank
     * voucher are removed.
     */
    @Override
    protected void afterRemove(IVoucherVO tVoucher) throws BfpException {
        super.afterRemove(tVoucher);
        BankGatheringVVO vo = (BankGatheringVVO) tVoucher;
        callBackData(vo);
    }

    /**
     * Passes the voucher ID, the value written to srcVoucherID, so the contract gathering domain
     * deletes the vouchers that carry that source.
     */
    private void callBackData(BankGatheringVVO vo) throws BfpException {
        getContractGatheringVDomain().deleteByBankVoucherOID(vo.getVoucherID());
    }

    /**
     * Each call builds a new ContractGatheringVVO only to read its class code, then asks getDomain
     * for the domain of that code.
     */
    private IContractGatheringVDomain getContractGatheringVDomain()
            throws BfpException {
        return (IContractGatheringVDomain) getDomain(new ContractGatheringVVO()
                .getMClassCode());
    }

    private ISubscribeVDomain getSubscribeVDomain() throws BfpException {
        return (ISubscribeVDomain) getDomain(new SubscribeVVO().getMClassCode());
    }

    private ISaleContractDomain getSaleContractDomain() throws BfpException {
        return (ISaleContractDomain) getDomain(new SaleContractVO()
                .getMClassCode());
    }
}
