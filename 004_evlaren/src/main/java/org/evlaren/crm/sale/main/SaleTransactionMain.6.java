package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IPDataVO;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.crm.sale.vo.TransactionPropertyOwnerLineVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.salemangement.constant.dataAccuracyCon;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;
import org.evlaren.web.taglib.data.Node;

public class SaleTransactionMain extends PHdVoucherMain implements ISaleTransactionMain
{
    private void setSubTitleName(boolean enableAttachAmount)
    {
        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();

        if (vo.getTransactionType() == -1)
        {
            String createType = (String) getBfpActivityContext().get("createType");
            vo.setTransactionType(StringUtils.isEmpty(createType) ? (short) 1 : Short.parseShort(createType));
        }

        String subTitle = "";
        switch (vo.getTransactionType())
        {
            case 2:
                subTitle = "换房信息,";
                break;
            case 3:
                subTitle = "价格变更信息,变更后折扣,变更后付款计划,";
                if (enableAttachAmount)
                {
                    subTitle += "附属房产,";
                }
                break;
            case 4:
                subTitle = "变更后权益人,";
                break;
            case 5:
                subTitle = "延期签约信息,";
                break;
            case 6:
                subTitle = "延期付款信息,";
                break;
        }
        addInitData("subTitle", subTitle + "附件");
    }

    @Override
    protected void initProjectData() throws BfpException
    {
        super.initProjectData();
        filtPayMnetMode();
    }

    public void filtPayMnetMode() throws BfpException
    {
        IPDataVO vo = (IPDataVO) getValueObject();

        if (vo == null || vo.getProject() == null)
        {
            return;
        }
        List<Node> unSales = (List<Node>) findValue("model.newPaymentMode");
        if (unSales != null)
        {
            unSales.clear();
        }
        else
        {
            unSales = new ArrayList<Node>();
            addInitData("paymentMode", unSales);
        }
        String com1 = vo.getCompany() != null ? vo.getCompany().getOid() : "_DefaultCompanyOId";

        String sql = "select foid oid,Fname name from  TpaymentMode   where  fcompanyOid in('_DefaultCompanyOId','" + com1 + "') and  fproject='" + vo.getProject().getOid()
                + "'" + (vo.getOprStatus() == 1 ? " and fstatus =3 and fenable=1 " : " ");

        List cusLevs = (List) InvokeCtrlService("findBySQL", sql, String.class);
        cusLevs = CollectionUtils.backListbyCode(cusLevs, new String[] { "oid", "name" });
        List dd = new ArrayList();
        if (cusLevs != null && !cusLevs.isEmpty())
        {
            for (int i = 0; i < cusLevs.size(); i++)
            {
                Map map = (Map) cusLevs.get(i);
                String oid = (String) map.get("oid");
                String name = (String) map.get("name");

                Node node = new Node();
                node.setKey(oid);
                node.setValue(name);
                dd.add(node);
            }
            unSales.addAll(dd);
        }
    }

    private List filteChangeReason(SaleTransactionVO vo) throws BfpException
    {
        List resultList = new ArrayList();
        String sql = "select fOid oid, fName name from TSaleVoucherChangeReason where fCompanyOid in ('_DefaultCompanyOId','" + vo.getCompany().getOid() + "') and FTRANSACTIONTYPE = "
                + vo.getTransactionType() + " and fStatus = 3 order by fCode";
        List sqlResult = findBySQLMap(sql);
        Node node;
        if (sqlResult == null || sqlResult.isEmpty())
        {
            return resultList;
        }
        for (int i = 0; i < sqlResult.size(); i++)
        {
            Map item = (Map) sqlResult.get(i);
            node = new Node();
            node.setKey((String) item.get("oid"));
            node.setValue((String) item.get("name"));
            resultList.add(node);
        }
        return resultList;
    }

    public void changeChangeReason()
    {
        setUiEvent(true);
        SaleTransactionVO vo = (SaleTransactionVO) this.getValueObject();

        getParameter("reasonOid");
        addInitData("returnValue", "true");
    }

    public void changeSubscribe() throws BfpException
    {
        String subsribeOid = (String) getParameter("subsribeOid");
        if (StringUtils.isEmpty(subsribeOid))
        {
            return;
        }

        SubscribeVVO subVO = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", subsribeOid);

        if (subVO == null)
        {
            return;
        }

        SaleTransactionVO vo = (SaleTransactionVO) getValueObject();

        copyTotalDataValue(subVO, vo);
        addInitData("oprValueObject", vo);

        enrollOprValueObject(vo);
        initEditUI();

    }

    private BigDecimal querySubscribeHavePayedAmount(SubscribeVVO subVO) throws BfpException
    {
        if (subVO == null)
        {
            return BigDecimal.ZERO;
        }
        List serviceParamList = new ArrayList();
        serviceParamList.add(new ServiceParam(subVO, BfpValueObject.class));
        serviceParamList.add(new ServiceParam(null, MoneyNameVO.class));

        Map temp = (Map) InvokeCtrlService("getVoucherPaymentAmountInfo", serviceParamList);
        return (BigDecimal) temp.get("surplusAmount");
    }

    private void copyTotalDataValue(SubscribeVVO subVO, SaleTransactionVO vo) throws BfpException
    {
        Map map = new HashMap();
        if (subVO != null)
        {
            getProjectSaleParameter(vo);
            ProjectSaleParameterVO sp = null;
            if (vo.getCompany() != null)
            {
                sp = SaleManagementUtils.getParameterSetting(vo.getCompany().getOid(), null);
            }
            int amountPrecis = dataAccuracyCon.getValueByKey(sp.getAmountPrecision());

            vo.setSaleVoucherOid(subVO.getOid());
            vo.setSubscribeV(subVO);
            vo.setRoom(subVO.getRoom());

            vo.setOldSaleOpporunity(subVO.getSaleOpporunity());
            vo.setPaymentMode(subVO.getPaymentMode());
            vo.setShouldHandleDate(subVO.getShouldHandleDate());

            vo.setDiscount(subVO.getDiscount());
            vo.setDiscountInfo(subVO.getDiscountInfo());

            vo.setContractBuildPrice(subVO.getSaleBuildPrice());
            vo.setContractInnerPrice(subVO.getSaleInnerPrice());
            vo.setRoomAmount(subVO.getSaleRoomAmount());

            vo.setSideBuildPrice(subVO.getSideAgreementBuildPrice());
            vo.setSideInnerPrice(subVO.getSideAgreementInnerPrice());
            vo.setSideAmount(subVO.getSideAgreementAmount());

            vo.setTaxAmount(subVO.getTaxAmount());

            vo.setNewPaymentMode(subVO.getPaymentMode());

            vo.setNewDiscount(subVO.getDiscount());
            vo.setNewDiscountAmount(subVO.getDiscountAmount());

            vo.setNewSideAmount(subVO.getSideAgreementAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));
            vo.setNewSideBuildPrice(subVO.getSideAgreementBuildPrice());
            vo.setNewSideInnerPrice(subVO.getSideAgreementInnerPrice());

            vo.setNewContractBuildPrice(subVO.getSaleBuildPrice());
            vo.setNewContractInnerPrice(subVO.getSaleInnerPrice());
            vo.setNewAmount(subVO.getSaleRoomAmount().setScale(amountPrecis, BigDecimal.ROUND_HALF_UP));

            vo.setFitmentTotalPrice(subVO.getFitmentTotalPrice());
            vo.setFitmentBindContract(subVO.isFitmentBindContract());
            vo.setFitmentUnitPrice(subVO.getFitmentUnitPrice());

            vo.setAttachedAmountBP(subVO.getAttachedAmount());

            vo.setTaxRateBP(subVO.getTaxRate());
            vo.setNewTaxAmount(subVO.getTaxAmount());
            vo.setSubscribevRemark(subVO.getRemark());
            vo.setSubscribevRemarkOld(subVO.getRemark());

            switch (vo.getTransactionType())
            {
                case 3:
                    vo.setDiscountInfo(dealSubscribeDiscountInfo(subVO, vo));
                    generateDiscountLines(vo, subVO);
                    generatePayPlanLine(vo, subVO);
                    calcDiscountRelativeValue("0", BigDecimal.ZERO, vo);
                    // 继续生成附属房产行
                case 1:
                case 2:
                    generateAttachingRoomLines(vo, subVO);
                    break;
                case 6:
                    generatePayPlanLine(vo, subVO);
                    break;
                case 4:
                    generatePropertyOwnerLine(vo, subVO);
                    break;
            }
            map.put("contractBuildPrice", subVO.getInnerPrice());
            map.put("contractInnerPrice", subVO.getBuildPrice());
            map.put("discount", subVO.getDiscount());
            map.put("discountAmount", subVO.getDiscountAmount());
            map.put("roomAmount", subVO.getSaleRoomAmount());
            map.put("discountInfo", vo.getDiscountInfo());
            map.put("attachedAmount", subVO.getAttachedAmount());

            map.put("contractAmount", subVO.getContractAmount());
            map.put("agreementAmount", subVO.getAgreementAmount());
        }
        vo.setOldTotalData(Jacksons.toJson(map));
        vo.getOldSaleVoucherData();
    }

    /**
     * 重新计算认购单的优惠信息
     * @param subVO　认购单
     * @param vo 换签信息
     */
    private String dealSubscribeDiscountInfo(SubscribeVVO subVO, SaleTransactionVO vo) throws BfpException
    {
        if (subVO == null)
        {
            subVO = getSubscribeVO(vo);
        }

        if (subVO == null)
        {
            return "";
        }

        try
        {
            subVO = (SubscribeVVO) subVO.clone();
        }
        catch (CloneNotSupportedException e1)
        {
            e1.printStackTrace();
        }

        String discountInfo = "";

        BigDecimal originalSideAmount = subVO.getRoomSideAmount();

        subVO.setSaleRoomAmount(subVO.getRoomAmount());
        subVO.setSideAgreementAmount(originalSideAmount);

        List<AddDiscountLineVO> coll = null;

        if (subVO.getAddDiscountLine() != null)
        {
            coll = new ArrayList<AddDiscountLineVO>(subVO.getAddDiscountLine());
        }
        else
        {
            coll = new ArrayList<AddDiscountLineVO>();
        }
        CollectionUtils.sort2(coll, "index", false);
        AddDiscountLineVO line;
        BigDecimal sum = BigDecimal.ZERO;
        if (coll == null || coll.isEmpty())
        {
            return discountInfo;
        }

        ExpressionDomain engine = (ExpressionDomain) BeanFactoryUtil._singleton().getBean("expressionDomain");
        engine.setLoginNo(getLoginNo());

        for (int i = 0, size = coll.size(); i < size; i++)
        {
            line = coll.get(i);
            if (line.getOprStatus() != 3)
            {
                
                String calcul = line.getCalculFormula();
                if (StringUtils.isEmpty(calcul) && 6 != line.getDiscountMethod())
                {
                    continue;
                }
                Map param = CollectionUtils.map().put("subscribeVVO", subVO).put("saleOpporunityVO", vo.getOldSaleOpporunity()).put("customerVO", vo.getOldSaleOpporunity().getCustomer())
                        .put("roomVO", vo.getRoom()).get();

                Object obj = null;
                
                if(6 == line.getDiscountMethod()) {
                    obj = new BigDecimal(line.getCalculFormula());
                }else {
                    obj = engine.calExpression(calcul, param);
                }
                
                if (obj instanceof Number)
                {
                    BigDecimal discountAmount = new BigDecimal(obj.toString());
                    discountAmount = discountAmount.setScale(2, BigDecimal.ROUND_HALF_UP);
                    sum = sum.add(discountAmount);
                    line.setDiscountAmount(discountAmount);//折扣金额

                    line.setDiscountAmountSum(sum);//折扣金额合计

                    BigDecimal rate = NumberUtils.div(NumberUtils.sub(subVO.getQuotedAmount(), sum), subVO.getQuotedAmount());
                    rate = NumberUtils.mul(rate, new BigDecimal("100"));
                    rate = rate.setScale(2, BigDecimal.ROUND_HALF_UP);
                    line.setDiscountRate(rate);

                    // 手工计算(补充协议总价)
                    if(!"手工计算(补充协议总价)".equals(line.getDiscountRemark()))
                    {
                        if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0)
                        {

                            if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0 && subVO.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0)
                            {
                                //补充总价减折扣
                                BigDecimal subAmount = subVO.getSideAgreementAmount().subtract(discountAmount);
                                //如果补充总价小于0则减折扣的数值放在房源总价里
                                if (subAmount.compareTo(BigDecimal.ZERO) < 0)
                                {
                                    subVO.setSideAgreementAmount(BigDecimal.ZERO);
                                    subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().add(subAmount));
                                }
                                else
                                {
                                    subVO.setSideAgreementAmount(subAmount);
                                }
                            }
                            else
                            {
                                subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
                            }
                        }
                        else
                        {
                            subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
                        }
                    }
                    else
                    {
                        if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0)
                        {
                            if (BigDecimal.ZERO.compareTo(originalSideAmount) != 0 && subVO.getSideAgreementAmount().compareTo(BigDecimal.ZERO) > 0)
                            {
                                //补充总价减折扣
                                BigDecimal subAmount = subVO.getSideAgreementAmount().subtract(discountAmount);
                                //如果补充总价小于0则减折扣的数值放在房源总价里
                                if (subAmount.compareTo(BigDecimal.ZERO) < 0)
                                {
                                    subVO.setSideAgreementAmount(BigDecimal.ZERO);
                                    subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().add(subAmount));
                                }
                                else
                                {
                                    subVO.setSideAgreementAmount(subAmount);
                                }
                            }
                            else
                            {
                                subVO.setSaleRoomAmount(subVO.getSaleRoomAmount().subtract(discountAmount));
                            }
                        }
                        else
                        {
                            subVO.setSideAgreementAmount(subVO.getSideAgreementAmount().subtract(discountAmount));
                        }
                    }
                }
                DiscountManagerVO disM = line.getDiscountName();
                if (disM != null)
                {
                    String discountName = disM.getDiscountName();
                    discountInfo += discountName + "(" + line.getDiscountAmount() + ")+";
                }else if(6 == line.getDiscountMethod()) {
                    discountInfo += line.getDiscountRemark() + "(" + line.getDiscountAmount() + ")+";
                }
            }
        }

        if (!StringUtils.isEmpty(discountInfo))
        {
            discountInfo = discountInfo.substring(0, discountInfo.length() - 1);
            discountInfo += "=" + sum.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        return discountInfo;
    }

    private void generatePropertyOwnerLine(SaleTransactionVO vo, SubscribeVVO subVO) throws BfpException
    {
        if (subVO == null || subVO.getPropertyOwnerLine() == null || subVO.getPropertyOwnerLine().isEmpty())
        {
            return;
        }
        Collection<PropertyOwnerLineVO> subscribeOwnerLines = subVO.getPropertyOwnerLine();

        List<PropertyOwnerLineVO> datasSort = new ArrayList<PropertyOwnerLineVO>(subscribeOwnerLines);
        CollectionUtils.sort(datasSort, "index");
        int index = 1;
        Collection<TransactionPropertyOwnerLineVO> newLines = new HashSet<TransactionPropertyOwnerLineVO>();
        TransactionPropertyOwnerLineVO line;
        for (PropertyOwnerLineVO subscribeOwnerLine : datasSort)
        {
            line = (TransactionPropertyOwnerLineVO) createNewDetailValueObject(getMClass(new TransactionPropertyOwnerLineVO().getMClassCode()));
            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            line.setIndex(index++);
            line.setCreateTime(new Timestamp(System.currentTimeMillis()));
            line.setOprStatus((short) 1);
            line.setSrcVoucherLineOid(subscribeOwnerLine.getOid());
            line.setName(subscribeOwnerLine.getName());
            line.setNewName(subscribeOwnerLine.getName());
            line.setRate(subscribeOwnerLine.getRate());
            line.setNewRate(subscribeOwnerLine.getRate());
            line.setSex(subscribeOwnerLine.getSex());
            line.setCustomerType(subscribeOwnerLine.getCustomerType());
            line.setCertificateID(subscribeOwnerLine.getCertificate());
            line.setCertificateType(subscribeOwnerLine.getCertificateType());
            line.setMobile(subscribeOwnerLine.getMobile());
            line.setOldMobile(subscribeOwnerLine.getMobile());
            line.setOldCertificateID(subscribeOwnerLine.getCertificate());
            line.setLinkTel(subscribeOwnerLine.getLinkTel());
            line.setAddress(subscribeOwnerLine.getAddress());
            line.setCertificateAddress(subscribeOwnerLine.getCertificateAddress());

            line.setArtificialPerson(subscribeOwnerLine.getArtificialPerson());
            line.setTaxAddressTel(subscribeOwnerLine.getTaxAddressTel());
            line.setBankAccount(subscribeOwnerLine.getBankAccount());

            line.setCustomerContactOid(subscribeOwnerLine.getCustomerContactOid());
            line.setLicense(subscribeOwnerLine.getLicense());

            line.setParent(vo);

            line.setOperationStatus((short) 2);
            newLines.add(line);
        }
        vo.setTransactionPropertyOwnerLine(newLines);
    }
}
