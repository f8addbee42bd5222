package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.DateUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.EquityMenLineVO;
import org.evlaren.crm.customer.vo.RowNumberSaleLineVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.projectmanagement.crm.vo.DefaultMoneyReportVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupMemberLineVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.main.IBfpQueryMain;

/**
* @classname: A_SubscribeVMain
* @use  认购/签约业务
 */
public class A_SubscribeVMain extends PHdVoucherMain implements IA_SubscribeVMain {


    public void intoPropertyOwnerLineBySale(SubscribeVVO vo) throws BfpException {
        // A linked row-number voucher takes priority. Its equity members become owners and the
        // sale opportunity's customer is ignored. Each member line is given a rate of 100 here and
        // is not rebalanced.
        if (vo.getRowNumberVoucherID() != null) {
            //转进时，将相关联的排号客户登记的家庭成员的信息转到产权人集合里去
            Collection rlines = vo.getRowNumberVoucherID().getEquityMenLine();
            if (rlines != null && rlines.size() > 0) {
                for (Iterator it = rlines.iterator(); it.hasNext();) {
                    EquityMenLineVO cus = (EquityMenLineVO) it.next();
                    PropertyOwnerLineVO line = (PropertyOwnerLineVO) this.createNewDetailValueObject(getMClass(new PropertyOwnerLineVO().getMClassCode()));
                    line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    line.setIndex(cus.getIndex());
                    line.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    line.setOprStatus((short) 1);
                    line.setRate(new BigDecimal(100));
                    line.setName(cus.getName());
                    line.setSex(cus.getSex());
                    line.setCustomerType(cus.getCustomerType());
                    line.setCertificate(cus.getCertificate());
                    line.setCertificateType(cus.getCertificateType());
                    line.setMobile(cus.getMobile());
                    line.setLinkTel(cus.getLinkTel());
                    line.setAddress(cus.getAddress());
                    line.setCertificateAddress(cus.getCertificateAddress());
                    line.setArtificialPerson(cus.getArtificialPerson());
                    line.setTaxAddressTel(cus.getTaxAddressTel());
                    line.setBankAccount(cus.getBankAccount());
                    line.setCustomerContactOid(cus.getOid());
                    line.setLicense(cus.getLicense());
                    line.setParent(vo);
                    if (vo.getPropertyOwnerLine() != null) {
                        vo.getPropertyOwnerLine().add(line);
                    } else {
                        Set set = new LinkedHashSet();
                        set.add(line);
                        vo.setPropertyOwnerLine(set);
                    }
                }
            }
        } else if (vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getCustomer() != null) {
            if (StringUtils.isNotEmpty(vo.getMenberOid())) {
                // The member number and oid are reloaded from TMembership. Single quotes are
                // doubled before going into the SQL literal. If no row matches, the existing
                // values are left as they are.
                List lists = this.findBySQLMap(
                        new StringBuilder("select foid oid,fmenberNo menberNo from TMembership where foid='")
                                .append(vo.getMenberOid().replace("'", "''")).append("'").toString()
                );
                if (lists.size() > 0) {
                    Map mb = (Map) lists.get(0);
                    vo.setMenberNo((String) mb.get("menberNo"));
                    vo.setMenberOid((String) mb.get("oid"));
                }
            }
            List mobiles = new ArrayList<String>();
            CustomerVO cus = vo.getSaleOpporunity().getCustomer();
            PropertyOwnerLineVO line = (PropertyOwnerLineVO) this.createNewDetailValueObject(getMClass(new PropertyOwnerLineVO().getMClassCode()));
            line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            line.setIndex(1);
            line.setSrcVoucherLineOid(cus.getOid());
            line.setCreateTime(new Timestamp(System.currentTimeMillis()));
            line.setOprStatus((short) 1);
            line.setName(cus.getName());
            line.setSex(cus.getSex());
            line.setCustomerType(cus.getCustomerType());
            line.setCertificate(cus.getCertificateID());
            line.setCertificateType(cus.getCertificateType());
            line.setMobile(cus.getOfficeTel());
            line.setLinkTel(cus.getSpareTel());
            line.setAddress(cus.getAddress());
            line.setAddInfo("saleTitle", true);
            line.setCertificateAddress(cus.getCertificateAddress());
            line.setArtificialPerson(cus.getArtificialPerson());
            line.setCustomerContactOid(cus.getOid());
            line.setRate(new BigDecimal("100"));
            line.setLicense(cus.getLicense());
            line.setParent(vo);
            mobiles.add(line.getMobile());
            if (vo.getPropertyOwnerLine() != null) {
                // The main customer is added only if no existing owner already has the same
                // mobile. An existing owner line then takes its place.
                List childs = CollectionUtils.fetch(vo.getPropertyOwnerLine(), new StringBuilder("mobile!=null&&mobile.equals('").append(line.getMobile()).append("')").toString());
                if (childs == null || childs.isEmpty()) {
                    vo.getPropertyOwnerLine().add(line);
                }
            } else {
                Set set = new LinkedHashSet();
                set.add(line);
                vo.setPropertyOwnerLine(set);
            }
            // Contact lines are numbered after the owners already present. With 2 existing owners,
            // the first contact gets index 3.
            int index = vo.getPropertyOwnerLine().size() + 1;
            List clines = this.findByHQL(" from CustomerContactLineVO CustomerContactLineVO where CustomerContactLineVO.parent.oid='" + String.valueOf(vo.getSaleOpporunity().getCustomer().getOid()).replace("'", "''") + "'");
            if (clines != null && clines.size() > 0) {
                for (Iterator it = clines.iterator(); it.hasNext();) {
                    CustomerContactLineVO lcus = (CustomerContactLineVO) it.next();
                    // A contact whose mobile equals the main customer's office tel is skipped, so
                    // the buyer is not added twice as an owner.
                    if (mobiles.contains(lcus.getMobile())) {
                        continue;
                    }
                    line = (PropertyOwnerLineVO) this.createNewDetailValueObject(getMClass(new PropertyOwnerLineVO().getMClassCode()));
                    line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    line.setIndex(index++);
                    line.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    line.setOprStatus((short) 1);
                    line.setRate(new BigDecimal(100));
                    line.setName(lcus.getName());
                    line.setSex(lcus.getSex());
                    line.setCustomerType(lcus.getCustomerType());
                    line.setCertificate(lcus.getCertificate());
                    line.setCertificateType(lcus.getCertificateType());
                    line.setMobile(lcus.getMobile());
                    line.setLinkTel(lcus.getLinkTel());
                    line.setAddress(lcus.getAddress());
                    line.setCertificateAddress(lcus.getCertificateAddress());
                    line.setArtificialPerson(lcus.getArtificialPerson());
                    line.setTaxAddressTel(lcus.getTaxAddressTel());
                    line.setBankAccount(lcus.getBankAccount());
                    line.setCustomerContactOid(lcus.getOid());
                    line.setLicense(lcus.getLicense());
                    line.setParent(vo);
                    vo.getPropertyOwnerLine().add(line);
                }
                //修复rate
                Collection propertyOwners = vo.getPropertyOwnerLine();
                if (propertyOwners != null) {
                    BigDecimal avg = BigDecimal.ONE;
                    BigDecimal total = new BigDecimal("100");
                    int poCount = 0;
                    int poCount2 = 0;
                    for (Iterator it = propertyOwners.iterator(); it.hasNext(); ) {
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
                        // Only owners with oprStatus 0, 1 or 2 share the 100 percent. Lines with
                        // any other status are neither counted nor given a new rate.
                        if (l.getOprStatus() == 1
                                || l.getOprStatus() == 2
                                || l.getOprStatus() == 0) {
                            poCount++;
                        }
                    }
                    //除数不能为0
                    BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
                    if (poCountB.compareTo(BigDecimal.ZERO) != 0) {
                        // Shares are split evenly at scale 0 with HALF_DOWN, and the last counted
                        // owner takes the remainder. For 3 owners, avg = 33, the first two get 33
                        // each and the last gets 100 - 66 = 34, so the rates always sum to 100.
                        // With zero counted owners, avg stays 1 but no line is touched.
                        avg = total.divide(poCountB, 0, BigDecimal.ROUND_HALF_DOWN);
                    }
                    for (Iterator it = propertyOwners.iterator(); it.hasNext(); ) {
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it.next();
                        if (l.getOprStatus() == 1
                                || l.getOprStatus() == 2
                                || l.getOprStatus() == 0) {
                            poCount2++;
                            // The last counted owner gets whatever is left of total instead of
                            // avg, which absorbs the rounding difference.
                            if (poCount == poCount2) {
                                l.setRate(total);
                                break;
                            }
                            l.setRate(avg);
                            total = total.subtract(avg);
                        }
                    }
                }

            }
        }
        // The sales lines are rebuilt on every transfer-in that has a salesperson, whichever owner
        // branch ran.
        if (vo.getSaleOpporunity() != null && vo.getSaleOpporunity().getSales() != null) {
            seInitSalesGroups(vo);
        }
    }

    private void seInitSalesGroups(SubscribeVVO vo) throws BfpException {
        StaffVO sales = vo.getSaleOpporunity().getSales();
        Collection<SubscribeSalesLineVO> set = vo.getSubscribeSalesLine();
        if (set == null) {
            set = new HashSet<SubscribeSalesLineVO>();
            vo.setSubscribeSalesLine(set);
        }
        // On a voucher that is not new, unsaved lines (status 1) are dropped and the rest are
        // marked 3 so they are removed on save. On a new voucher, the set is simply emptied.
        if (vo.getOprStatus() != 1) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                SubscribeSalesLineVO item = (SubscribeSalesLineVO) it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        } else {
            set.clear();
        }
        int index = 1;
        // The opportunity's own salesperson is always the first line and holds the full 100 rate.
        // Union salespeople added below get 0.
        SubscribeSalesLineVO line = (SubscribeSalesLineVO) this.createNewDetailValueObject(getMClass(new SubscribeSalesLineVO().getMClassCode()));
        line.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
        line.setIndex(index++);
        line.setCreateTime(new Timestamp(System.currentTimeMillis()));
        line.setOprStatus((short) 1);
        line.setSale(sales);
        line.setSaleGroup(vo.getSaleOpporunity().getSaleGroup());
        line.setRate(new BigDecimal(100));
        set.add(line);
        //按系统参数的约定，添加参与人员
        SaleOpporunityVO saleoppor = vo.getSaleOpporunity();
        String unionSales = saleoppor.getUnionSaleStr();
        Set unions = saleoppor.getUnionSales();
        // A non-empty value for this system parameter turns off the adding of union salespeople.
        String puchengJunRuiSaveOppor = StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor")) ? "" : SystemParametersUtil.getInstance().getValue("puchengJunRuiSaveOppor");

        if (unions != null && StringUtils.isEmpty(puchengJunRuiSaveOppor)) {

            Map map = null;
            if (StringUtils.isEmpty(unionSales)) {
                try {
                    map = Jacksons.toMap(unionSales);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            for (Iterator its = unions.iterator(); its.hasNext();) {
                StaffVO staff = (StaffVO) its.next();
                SaleGroupVO saleGroup = null;
                if (map != null) {
                    // A staff member matches the first key that starts with their name and whose
                    // mapped group name exists in the project. The key is removed afterwards so
                    // that another staff member cannot reuse it.
                    for (Iterator keys = map.keySet().iterator(); keys.hasNext();) {
                        String key = (String) keys.next();
                        if (key.trim().startsWith(staff.getName())) {
                            String value = (String) map.get(key);
                            String hql = new StringBuilder("from SaleGroupVO vo where vo.project.oid='")
                                    .append(String.valueOf(vo.getProject().getOid()).replace("'", "''"))
                                    .append("' and vo.name='").append(String.valueOf(value).replace("'", "''")).append("'").toString();
                            List list = this.findByHQL(hql);
                            if (list != null && !list.isEmpty()) {
                                saleGroup = (SaleGroupVO) list.get(0);
                                map.remove(key);
                                break;
                            }
                        }
                    }
                } else {
                    //根据销售人员从相关项目从查找所属的销售组
                    String hql = new StringBuilder("from SaleGroupMemberLineVO SaleGroupMemberLineVO where SaleGroupMemberLineVO.parent.project.oid='")
                            .append(String.valueOf(vo.getProject().getOid()).replace("'", "''")).append("' and SaleGroupMemberLineVO.projectStaff.oid='")
                            .append(String.valueOf(staff.getOid()).replace("'", "''")).append("'").toString();

                    List list = this.findByHQL(hql);
                    if (list != null && !list.isEmpty()) {
                        SaleGroupMemberLineVO sgl = (SaleGroupMemberLineVO) list.get(0);
                        saleGroup = sgl.getParent();
                    }
                }
                // A staff and group pair already present and not marked 3 is not added again.
                List childs = CollectionUtils.fetch(set, new StringBuilder("oprStatus!=3&&'")
                        .append(staff.getOid()).append("'.equals(sale.oid)&&'")
                        .append(saleGroup.getOid())
                        .append("'.equals(saleGroup.oid)").toString());
                if (childs != null && !childs.isEmpty()) {
                    continue;
                }
                SubscribeSalesLineVO lines = (SubscribeSalesLineVO) this.createNewDetailValueObject(getMClass(new SubscribeSalesLineVO().getMClassCode()));
                lines.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                lines.setIndex(index++);
                lines.setCreateTime(new Timestamp(System.currentTimeMillis()));
                lines.setOprStatus((short) 1);
                lines.setSale(staff);
                lines.setSaleGroup(saleGroup);
                lines.setRate(BigDecimal.ZERO);
                set.add(lines);
            }
        }
        // For a new voucher that came from a row-number voucher with sales lines, those lines
        // replace everything built above. Their rates are copied as they are and numbering
        // restarts at 1.
        if (vo.getOprStatus() == 1 && vo.getRowNumberVoucherID() != null && vo.getRowNumberVoucherID().getRowNumberSaleLine() != null) {
            set.clear();
            index = 1;
            Collection slines = vo.getRowNumberVoucherID().getRowNumberSaleLine();
            if (slines != null && slines.size() > 0) {
                for (Iterator it = slines.iterator(); it.hasNext();) {
                    RowNumberSaleLineVO sl = (RowNumberSaleLineVO) it.next();
                    SubscribeSalesLineVO lines = (SubscribeSalesLineVO) this.createNewDetailValueObject(getMClass(new SubscribeSalesLineVO().getMClassCode()));
                    lines.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    lines.setIndex(index++);
                    lines.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    lines.setOprStatus((short) 1);
                    lines.setSale(sl.getSale());
                    lines.setSaleGroup(sl.getSaleGroup());
                    lines.setRate(sl.getRate());
                    set.add(lines);
                }
            }
        }
        // This runs after the final set of sales lines is in place, so the sale info written from
        // it reflects that set.
        vo.autoWriteSaleInfo();
    }


    @Override
    public IBfpQueryMain getQueryMain() {
        return super.getQueryMain();
    }


    @Override
    public void initial() throws BfpException {
        super.initial();
    }

    public void defaultVoucherTime(SubscribeVVO vo) throws BfpException {
        ProjectSaleParameterVO projectSale = getProjectSaleParameter(vo);
        // Voucher type 1 is a subscription, 2 a contract and 3 an online contract. Any other type
        // leaves the handling date unset.
        if (vo.getSaleVoucherType() == 1) {//认购
            Date date1 = DateUtils.plusDay3(vo.getVoucherDate(), projectSale.getSubscribeDate());
            vo.setShouldHandleDate(new java.sql.Date(date1.getTime()));
            //设置默认金额
            if (vo.getRoom() != null && vo.getRoom().getPropertyType() != null) {
                String oid = vo.getRoom().getPropertyType().getOid();
                Collection<DefaultMoneyReportVO> coll = projectSale.getDefaultMoneyReport();
                if (coll != null && !coll.isEmpty()) {
                    for (Iterator iterator = coll.iterator(); iterator.hasNext(); ) {
                        DefaultMoneyReportVO line = (DefaultMoneyReportVO) iterator.next();
                        // The first default-money row whose property type matches the room sets
                        // the earnest money. Rows after it are ignored.
                        if (oid.equals(line.getPropertyType().getOid())) {
                            vo.setShouldPayEarnestMoney(line.getDefaultMoney());
                            break;
                        }
                    }
                }
            }
        } else if (vo.getSaleVoucherType() == 2) {//签约
            Date date2 = DateUtils.plusDay3(vo.getVoucherDate(), projectSale.getContractDate());
            vo.setShouldHandleDate(new java.sql.Date(date2.getTime()));
        } else if (vo.getSaleVoucherType() == 3) {//网签
            vo.setShouldHandleDate(projectSale.getJoinDate());
        }
        if (vo.getSaleVoucherType() == 2 || vo.getSaleVoucherType() == 3) {
            // The tax rate and side-agreement tax are filled only when they are missing or zero,
            // so a rate already entered is kept.
            if (vo.getTaxRate() == null || BigDecimal.ZERO.compareTo(vo.getTaxRate()) == 0) {
                vo.setTaxRate(getRoomTaxRateByParamter(vo, "1"));
            }
            if (vo.getSideAgreementTax() == null || BigDecimal.ZERO.compareTo(vo.getSideAgreementTax()) == 0) {
                vo.setSideAgreementTax(getRoomTaxRateByParamter(vo, "2"));
            }
        }
    }

    @Override
    protected IBfpValueObject createNewValueObject() throws BfpException {
        SubscribeVVO vo = (SubscribeVVO) super.createNewValueObject();
        vo.setGestor(getUser().getStaff());
        vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
        String lockOid = getParameter("lockOid");
        // The oid comes from the lockOid request parameter first, then from the activity context,
        // and is generated only when both are absent. Because it is stored back at the end,
        // creating the voucher again in the same activity keeps the same oid.
        if (StringUtils.isEmpty(lockOid) && getBfpActivityContext().get("lockOid") == null) {
            vo.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
        } else {
            if (!StringUtils.isEmpty(lockOid)) {
                vo.setOid(lockOid);
            } else {
                lockOid = (String) getBfpActivityContext().get("lockOid");
                vo.setOid(lockOid);
            }
        }
        String type = getParameter("type");
        // If the request gives no type, the type saved by an earlier creation in this activity is
        // reused.
        if (StringUtils.isEmpty(type) && getBfpActivityContext().get("saleVoucherType") != null) {
            short ty = (Short) getBfpActivityContext().get("saleVoucherType");
            type = new StringBuilder().append(ty).toString();
        }
        if (!StringUtils.isEmpty(type)) {
            vo.setSaleVoucherType(Short.parseShort(type));
        }
        String roomOid = getParameter("room");
        String onlyCreate = getParameter("onlyCreate");
        // Only-create mode fills roomOid with a non-empty placeholder so that no room is looked up
        // from the sale opportunity. A room set by the row-number step below still replaces it.
        if ("true".equals(onlyCreate)) {
            roomOid = "不自动带入房屋";
        }
        String saleOpporOid = getParameter("saleOpporOid");
        //自动排号信息的带入
        initRowNumberInfo(getParameter("room"), getParameter("saleOpporOid"), vo);
        if (vo.getRoom() != null) {
            roomOid = vo.getRoom().getOid();
        }
        if (vo.getSaleOpporunity() != null) {
            saleOpporOid = vo.getSaleOpporunity().getOid();
        }
        // The room is taken from the sale opportunity only when neither the request nor the
        // row-number step gave one.
        if (StringUtils.isEmpty(roomOid)) {
            roomOid = intoDataBySaleoppor(vo, saleOpporOid);
        }

        customerandRoomByVoucher(roomOid, vo);
        // A voucher returned here replaces vo entirely. Everything after this works on the
        // returned object.
        SubscribeVVO newVO = voucherOidAndMclassCode(vo.getRoom(), vo);
        if (newVO != null) {
            vo = newVO;
        }
        defaultVoucherTime(vo);
        if (vo.getRoom() != null) {
            vo.setAddInfo("operRoom", true);
        }
        if (vo.getSaleOpporunity() != null) {
            vo.setAddInfo("operSale", true);
            //如果是垂直引导，就不执行seInitSalesGroups(vo)
            if (!"A_SubscribeV".equals(vo.getSrcMClassOid())) {
                seInitSalesGroups(vo);
            }

            // Owners are transferred in only when the owner collection is reported empty, so
            // existing owners are not duplicated.
            if (isNullByOwnerLine(vo)) {
                //认购客户登记转进时，将相关联的客户登记的家庭成员的信息转到产权人集合里去
                intoPropertyOwnerLineBySale(vo);
            }
        }
        // These keys are read back by the oid and type steps above on the next creation in the
        // same activity.
        getBfpActivityContext().put("saleVoucherType", vo.getSaleVoucherType());
        getBfpActivityContext().put("lockOid", vo.getOid());
        return vo;
    }

}
