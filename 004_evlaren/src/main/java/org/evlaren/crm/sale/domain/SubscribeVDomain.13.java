package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.DetailValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SaleFinanceCollectPlanLineVO;
import org.evlaren.crm.sale.vo.SalePayPlanLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionAttachingRoomVO;
import org.evlaren.messagecenter.engine.qudao.QuDaoEngine;
import org.evlaren.projectmanagement.constant.RoomStatusCon;
import org.evlaren.projectmanagement.crm.vo.PaymentModeLineVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financemanagement.domain.SaleFinanceCollectMakeDomain;
import org.evlaren.salemangement.financemanagement.vo.SaleFinanceCollectMakeVO;
import org.json.JSONObject;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {

    public Map calculPaymentLineRate(final BfpValueObject subvO, final PaymentModeVO bindInfo) {
        if (bindInfo == null) {
            return null;
        }
        final Collection<PaymentModeLineVO> collP = (Collection<PaymentModeLineVO>) bindInfo.getPaymentModeLine();
        final List<PaymentModeLineVO> pays = new ArrayList<PaymentModeLineVO>();
        List<DetailValueObject> lineRates = new ArrayList<DetailValueObject>();
        if (collP != null && !collP.isEmpty()) {
            for (final PaymentModeLineVO pay : collP) {
                if (pay.getRate().compareTo(BigDecimal.ZERO) > 0 || pay.getMoneyName().getInExpenseProperty() == 81) {
                    pays.add(pay);
                }
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        Collection<SaleFinanceCollectPlanLineVO> coll = null;
        BigDecimal bindContractAttaMoney = BigDecimal.ZERO;
        if (subvO instanceof SubscribeVVO) {
            final SubscribeVVO vo = (SubscribeVVO) subvO;
            total = vo.getSaleRoomAmount();
            coll = vo.getSubscribeVLine();
            Collection<SubscribeAttachingRoomVO> atts = vo.getSubscribeAttachingRoom();
            if (atts != null && !atts.isEmpty()) {
                for (final SubscribeAttachingRoomVO att : atts) {
                    if (!att.isBindContract()
                            || att.getOprStatus() == 3
                            || att.getSubscribeMoney().compareTo(BigDecimal.ZERO) <= 0) {
                        continue;
                    }
                    bindContractAttaMoney = bindContractAttaMoney.add(att.getSubscribeMoney());
                }
            }
        } else if (subvO instanceof SaleTransactionVO) {
            final SaleTransactionVO transVO = (SaleTransactionVO) subvO;
            total = transVO.getNewAmount();
            coll = transVO.getSalePayPlanLine();
            Collection<TransactionAttachingRoomVO> transAtts = transVO.getTransactionAttachingRoom();
            if (transAtts != null && !transAtts.isEmpty()) {
                for (final TransactionAttachingRoomVO transAtt : transAtts) {
                    if (!transAtt.isBindContract()
                            || transAtt.getOperationStatus() == 3
                            || transAtt.getOprStatus() == 3
                            || transAtt.getSubscribeMoney().compareTo(BigDecimal.ZERO) <= 0) {
                        continue;
                    }
                    bindContractAttaMoney = bindContractAttaMoney.add(transAtt.getSubscribeMoney());
                }
            }
        }
        total = total.add(bindContractAttaMoney);

        if (coll != null && !coll.isEmpty()) {
            BigDecimal djAmount = BigDecimal.ZERO;
            for (final SaleFinanceCollectPlanLineVO line : coll) {
                if (line.getOprStatus() == 3
                        || line.getMoneyName() == null) {
                    continue;
                }
                final PaymentModeLineVO payLine = (PaymentModeLineVO) CollectionUtils.fetchFirst((List) pays,
                        new StringBuilder().append("'").append(line.getMoneyName().getOid()).append("'.equals(moneyName.oid)").toString());
                if (payLine != null) {
                    if (payLine.isRemoveEarnest()) {
                        line.setAddInfo("removeEarnest", "true");
                    }
                    if (payLine.getMoneyName().getInExpenseProperty() == 81) {
                        djAmount = djAmount.add(line.getAmount());
                    }
                }
                if (!lineRates.contains(line)) {
                    lineRates.add(line);
                }
            }

            final Map rates = new HashMap();
            if (!lineRates.isEmpty()) {
                BigDecimal sumRate = BigDecimal.ZERO;
                for (int i = 0, len = lineRates.size(); i < len; ++i) {
                    final DetailValueObject subvoO = lineRates.get(i);
                    if (subvoO instanceof SubscribeVLineVO) {
                        final SubscribeVLineVO subvLine = (SubscribeVLineVO) subvoO;
                        BigDecimal amount = subvLine.getAmount();
                        if ("true".equals(subvoO.getAddInfo("removeEarnest"))) {
                            amount = subvLine.getAmount().subtract(djAmount);
                        }
                        if (i == lineRates.size() - 1) {
                            rates.put(subvoO.getOid(), new BigDecimal("100").subtract(sumRate));
                        } else {
                            final BigDecimal rate = NumberUtils.div(subvLine.getAmount().multiply(new BigDecimal("100")), total, 2);
                            sumRate = sumRate.add(rate);
                            rates.put(subvoO.getOid(), rate);
                        }
                    } else if (subvoO instanceof SalePayPlanLineVO) {
                        final SalePayPlanLineVO postLine = (SalePayPlanLineVO) subvoO;
                        BigDecimal amount = postLine.getShouldPayAmount();
                        if ("true".equals(subvoO.getAddInfo("removeEarnest"))) {
                            amount = postLine.getShouldPayAmount().subtract(djAmount);
                        }
                        if (i == lineRates.size() - 1) {
                            rates.put(subvoO.getOid(), new BigDecimal("100").subtract(sumRate));
                        } else {
                            final BigDecimal rate = NumberUtils.div(postLine.getShouldPayAmount().multiply(new BigDecimal("100")), total, 2);
                            sumRate = sumRate.add(rate);
                            rates.put(subvoO.getOid(), rate);
                        }
                    }
                }
            }
            return rates;
        }
        return new HashMap();
    }

    public void intoPropertyOwnerLineBySale(final SubscribeVVO vo)
            throws BfpException {
        if (vo.getSaleOpporunity() != null
                && vo.getSaleOpporunity().getCustomer() != null
                && (vo.getPropertyOwnerLine() == null || vo.getPropertyOwnerLine().isEmpty())) {
            final CustomerVO cus = vo.getSaleOpporunity().getCustomer();
            final PropertyOwnerLineVO line = new PropertyOwnerLineVO();
            line.setOid(ObjectIdGenerator.generateId(getConnection()));
            line.setIndex(Integer.valueOf(1));
            line.setCreateTime(new Timestamp(System.currentTimeMillis()));
            line.setOprStatus((short) 1);
            line.setName(cus.getName());
            line.setSex(line.getSex());
            line.setCustomerType(cus.getCustomerType());
            line.setCertificate(cus.getCertificateID());
            line.setCertificateType(cus.getCertificateType());
            line.setMobile(cus.getOfficeTel());
            line.setLinkTel(cus.getLinkTel());
            line.setAddress(cus.getAddress());
            line.setAddInfo("saleTitle", Boolean.valueOf(true));
            line.setCertificateAddress(cus.getCertificateAddress());
            line.setArtificialPerson(cus.getArtificialPerson());
            line.setCustomerContactOid(cus.getOid());
            line.setRate(new BigDecimal("100"));
            line.setLicense(cus.getLicense());
            line.setParent(vo);
            if (vo.getPropertyOwnerLine() != null) {
                vo.getPropertyOwnerLine().add(line);
            } else {
                final Set set = new LinkedHashSet();
                set.add(line);
                vo.setPropertyOwnerLine(set);
            }
        }
    }

    public Collection subscribeV_filingId(Map map) throws BfpException {
        String filingId = (String) map.get("filingId");
        String projectId = (String) map.get("projectId");
        String filingIds = "";
        String projectIds = "";
        if (StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(projectId)) {
            String[] f = filingId.split(",");
            String[] p = projectId.split(",");
            // single quotes are doubled so the ids stay inside the SQL literals
            for (int t = 0; t < f.length; t++) {
                filingIds = filingIds + "'" + f[t].replace("'", "''") + "',";
            }
            filingIds = filingIds.substring(0, filingIds.length() - 1);

            for (int t = 0; t < p.length; t++) {
                projectIds = projectIds + "'" + p[t].replace("'", "''") + "',";
            }
            projectIds = projectIds.substring(0, projectIds.length() - 1);
        } else {
            filingIds = null;
            projectIds = null;
        }
        String sql = "select project.foid as projectId,project.fname as projectName,"
                + "sub.foid as contractId,sub.fvoucherId as contractNo,CONVERT(VARCHAR (100),sub.fvoucherDate,23) as contractDate,"
                + "customer.fName as customerName,customer.FOFFICETEL as customerMobile,customer.FCERTIFICATEID as idCard,"
                + "room.foid as roomId,room.fcode as roomNo,"
                + "sub.fbuildarea as buildingArea,sub.finnerArea as innerArea,sub.froomamount as price "
                + "from TSUBSCRIBEV sub "
                + "left join TPROJECT project on sub.fproject = project.foid "
                + "left join TSALEOPPORUNITY saleOpporunity on sub.fsaleopporunity = saleOpporunity.foid "
                + "left join TCUSTOMER customer on saleOpporunity.fcustomer = customer.foid "
                + "left join TROOM room on sub.froom = room.foid "
                + "where sub.fsaleVoucherType=2 and sub.fstatus in (2,3) "
                + "and project.foid in (" + projectIds + ") "
                + "and saleOpporunity.FFILINGID in (" + filingIds + ") "
                + "order by sub.fvoucherDate desc";
        Collection result = getBfpDao().findBySQL(sql, true);
        if (result != null && result.size() > 0) {
            return result;
        }
        return null;
    }

    public Collection saleContract_filingId(Map map) throws BfpException {
        String filingId = (String) map.get("filingId");
        String projectId = (String) map.get("projectId");
        String filingIds = "";
        String projectIds = "";
        if (StringUtils.isNotEmpty(filingId) && StringUtils.isNotEmpty(projectId)) {
            String[] f = filingId.split(",");
            String[] p = projectId.split(",");
            // single quotes are doubled so the ids stay inside the SQL literals
            for (int t = 0; t < f.length; t++) {
                filingIds = filingIds + "'" + f[t].replace("'", "''") + "',";
            }
            filingIds = filingIds.substring(0, filingIds.length() - 1);

            for (int t = 0; t < p.length; t++) {
                projectIds = projectIds + "'" + p[t].replace("'", "''") + "',";
            }
            projectIds = projectIds.substring(0, projectIds.length() - 1);
        } else {
            filingIds = null;
            projectIds = null;
        }
        String sql = "select project.foid as projectId,project.fname as projectName,"
                + "sub.foid as contractId,sub.fvoucherId as contractNo,"
                + "(select top 1 CONVERT(VARCHAR (100),sub.fvoucherDate,23) from TSUBSCRIBEV where froom=sub.froom and fsaleOpporunity=sub.fsaleOpporunity and fsaleVoucherType=2) as subScribeVDate,"
                + "CONVERT(VARCHAR (100),sub.fvoucherDate,23) as contractDate,"
                + "customer.fName as customerName,customer.FOFFICETEL as customerMobile,customer.FCERTIFICATEID as idCard,"
                + "room.foid as roomId,room.fcode as roomNo,"
                + "sub.fbuildarea as buildingArea,sub.finnerArea as innerArea,sub.froomamount as price "
                + "from TSUBSCRIBEV sub "
                + "left join TPROJECT project on sub.fproject = project.foid "
                + "left join TSALEOPPORUNITY saleOpporunity on sub.fsaleopporunity = saleOpporunity.foid "
                + "left join TCUSTOMER customer on saleOpporunity.fcustomer = customer.foid "
                + "left join TROOM room on sub.froom = room.foid "
                + "where sub.fsaleVoucherType=2 and sub.fstatus in (2,3) "
                + "and project.foid in (" + projectIds + ") "
                + "and saleOpporunity.FFILINGID in (" + filingIds + ") "
                + "order by sub.fvoucherDate desc";
        Collection result = getBfpDao().findBySQL(sql, true);
        if (result != null && result.size() > 0) {
            return result;
        }
        return null;
    }

    public void addQudaoSubscribeV(SubscribeVVO vo) throws BfpException {
        ProjectVO projectVO = (ProjectVO) vo.getProject();
        //判断接口用新增还是修改
        boolean isCreate = true;

        Map<String, Object> result = new HashMap<String, Object>();
        String filingId = vo.getSaleOpporunity() != null ? vo.getSaleOpporunity().getFilingId() : "";
        String contractId = vo.getOid();
        Map map = new HashMap();
        String contractNo = vo.getVoucherID();
        String customerName = vo.getSaleOpporunity() != null ? (vo.getSaleOpporunity().getCustomer() != null ? vo.getSaleOpporunity().getCustomer().getName() : "") : "";
        String customerMobile = vo.getSaleOpporunity().getCustomer().getOfficeTel();
        String idCard = vo.getSaleOpporunity().getCustomer().getCertificateID();
        String roomId = vo.getRoom() != null ? vo.getRoom().getOid() : "";
        BigDecimal buildingArea = vo.getBuildArea();

        BigDecimal innerArea = vo.getInnerArea();

        BigDecimal price = vo.getAgreementAmount();

        Date SubscriptionDate = vo.getVoucherDate();

        map = new HashMap();
        map.put("FilingId", filingId);
        map.put("ContractId", contractId);
        map.put("ContractNo", contractNo);
        map.put("CustomerName", customerName);
        map.put("CustomerMobile", customerMobile);
        map.put("IdCard", idCard);
        map.put("RoomId", roomId);
        map.put("BuildingArea", buildingArea);
        map.put("InnerArea", innerArea);
        map.put("Price", price);
        map.put("SubscriptionDate", SubscriptionDate);
        map.put("Status", "认购");

        SaleFinanceCollectMakeDomain financeDomain = (SaleFinanceCollectMakeDomain) getDomain(new SaleFinanceCollectMakeVO().getMClassCode());
        Map temp = financeDomain.getVoucherPaymentAmountInfo(vo, null);
        if (temp != null) {
            BigDecimal nowPayment = NumberUtils.getBD(temp.get("paymented"));
            if (nowPayment != null && nowPayment != BigDecimal.ZERO) {
                BigDecimal rate = NumberUtils.div(nowPayment, price, 4);
                map.put("PaymentRatio", rate);
            } else {
                map.put("PaymentRatio", BigDecimal.ZERO);
            }
        }

        result = new HashMap<String, Object>();
        String param = JSONObject.valueToString(map);


        //判断接口用新增(AddContract)还是修改(UpdateContract)
        Map existMap = new HashMap();
        existMap.put("ContractId", contractId);
        String existParam = JSONObject.valueToString(existMap);
        Map existResult = QuDaoEngine.ExistContract(existParam);
        if (existResult != null && !"0".equals(existResult.get("code"))) {
            isCreate = false;
        }

        if (isCreate) {
            result = QuDaoEngine.AddContract(param);
        } else {
            result = QuDaoEngine.UpdateContract(param);
        }


        try {
            System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + (isCreate == true ? "AddContract" : "UpdateContract") + "渠道报备接口输入参数addQudaoSubscribeV：" + map + ",渠道报备系统接口错误信息：" + result.get("msg").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //更新客户状态为认购
        Map filingMap = new HashMap();
        filingMap.put("filingId", filingId);
        filingMap.put("status", "认购");
        String filingParam = JSONObject.valueToString(filingMap);
        Map filingResult = QuDaoEngine.UpdateCustomerStatus(filingParam);

        if (filingResult != null && !"0".equals(filingResult.get("code"))) {
            try {
                System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "UpdateCustomerStatus " + "渠道报备接口输入参数：" + filingMap + ",渠道报备系统接口错误信息addQudaoSubscribeV：" + filingResult.get("msg").toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public void UpdateRoomStatus(String roomId) throws BfpException {
        if (StringUtils.isNotEmpty(roomId)) {
            // single quotes are doubled so the id stays inside the SQL literal
            String sql = "select vo.froomStatus as roomStatus from TRoom vo where vo.foid = '" + roomId.replace("'", "''") + "'";
            List roomList = (List) getBfpDao().findBySQL(sql, true);
            if (roomList == null || roomList.isEmpty()) {
                return;
            }
            Map rs = (Map) roomList.get(0);
            if (rs != null) {
                String roomStatus = RoomStatusCon.getName(Short.parseShort(rs.get("roomStatus").toString()));
                Map map = new HashMap();
                map.put("RoomId", roomId);
                map.put("RoomStatus", roomStatus);
                String params = JSONObject.valueToString(map);
                Map result = QuDaoEngine.UpdateRoomStatus(params);
                if (result != null && !"0".equals(result.get("code"))) {
                    try {
                        System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()) + "渠道房屋状态更新接口输入参数：" + map + ",渠道房屋状态更新接口错误信息：" + result.get("msg").toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
