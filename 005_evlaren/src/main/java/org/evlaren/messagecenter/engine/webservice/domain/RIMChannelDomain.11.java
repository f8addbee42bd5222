package org.evlaren.messagecenter.engine.webservice.domain;

import com.fennorex.ris.core.vo.IProjectVO;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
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
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.domain.SubscribeVDomain;
import org.evlaren.crm.sale.main.A_SubscribeVMain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.vo.PropertyOwnerLineVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;

public class RIMChannelDomain extends RIMSaleDomain{public Map saveSubscribeFromYuanquan( Map subData) throws BfpException
    {
        Map putResult = new HashMap();
        try {
            System.out.println("原圈开盘订单接口请求:"+Jacksons.toJson(subData).toString());
            String baohuaDeposit = "700000";
            if(!StringUtils.isEmpty(SystemParametersUtil.getInstance().getValue("baohuaDeposit"))){
                baohuaDeposit = SystemParametersUtil.getInstance().getValue("baohuaDeposit");
            }
            String projectName = (String)subData.get("projectName");
            String paymentMode = (String)subData.get("paymentMode") == null ? "" : (String)subData.get("paymentMode");
            String customerPhone = (String)subData.get("customerPhone");
            String roomName = (String)subData.get("roomName");
            String deposit = (String)subData.get("deposit") == null ? baohuaDeposit : (String)subData.get("deposit");
            List ownerList = (List)subData.get("ownerList");
            if(StringUtils.isEmpty(projectName)){
                putResult.put("code", 101);
                throw new BfpException("项目名称为空，请核实");
            }
            if(StringUtils.isEmpty(customerPhone)){
                putResult.put("code", 102);
                throw new BfpException("主购房人电话为空，请核实");
            }
            if(StringUtils.isEmpty(roomName)){
                putResult.put("code", 103);
                throw new BfpException("房号为空，请核实");
            }
            if(StringUtils.isEmpty(paymentMode)){
                paymentMode = "商业贷款";
            }
            if(ownerList != null && !ownerList.isEmpty() && ownerList.size() > 0){
                for(int i=0; i < ownerList.size() - 1; i++){
                    Map weakMap = (Map)ownerList.get(i);
                    String name = (String)weakMap.get("name");
                    String mobile = (String)weakMap.get("mobile");
                    if(StringUtils.isEmpty(name)){
                        putResult.put("code", 104);
                        throw new BfpException("第" + String.valueOf(i+1) + "权益人名称为空，请核实");
                    }
                }
            }
            IProjectVO proVO = null;
            String projectSql = new StringBuilder().append(" from ProjectVO vo where ").append("(vo.name=? or vo.simpleName=?)").toString();
            List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{projectName, projectName});
            if((projectList != null) && (projectList.size() > 0)){
                proVO = (IProjectVO)projectList.get(0);
            } else {
                putResult.put("code", 106);
                throw new BfpException("无法找到项目名称对应项目信息，请核实");
            }

            SaleOpporunityVO saleOpporunityVO = null;
            String saleSql = new StringBuilder().append("from SaleOpporunityVO vo where ")
                    .append("(vo.customer.officeTel = ?")
                    .append(" and vo.project.oid = ?")
                    .append(" and vo.status = 3)").toString();
            List userList = this.getBfpDao().findByHQL(saleSql, new Object[]{customerPhone, proVO.getOid()});
            if(userList != null && userList.size() > 0){
                saleOpporunityVO = (SaleOpporunityVO) userList.get(0);
            }else{
                putResult.put("code", 107);
                throw new BfpException("无法找到主购房人电话对应客户信息，请核实");
            }

            RoomVO roomVO = null;
            String roomSql = new StringBuilder().append(" from RoomVO vo where ")
                    .append("(vo.oid=?)")
                    .append(" and vo.project.oid = ?").toString();
            List roomList = this.getBfpDao().findByHQL(roomSql, new Object[]{roomName, proVO.getOid()});
            if(roomList != null && roomList.size() > 0){
                roomVO = (RoomVO) roomList.get(0);
            }else{
                putResult.put("code", 108);
                throw new BfpException("无法找到房号对应房屋信息，请核实");
            }

            PaymentModeVO paymentVO = null;
            String paymentSql = new StringBuilder().append(" from PaymentModeVO vo where ")
                    .append("(vo.name=?)")
                    .append(" and vo.project.oid = ?").toString();
            List paymentList = this.getBfpDao().findByHQL(paymentSql, new Object[]{paymentMode, proVO.getOid()});
            if(paymentList != null && paymentList.size() > 0){
                paymentVO = (PaymentModeVO) paymentList.get(0);
            }else{
                putResult.put("code", 109);
                throw new BfpException("无法找到付款方式信息，请核实");
            }

            //定义user类
            String logInNo = ServiceContext._singleton().getLogInNo();
            if(logInNo == null){
                logInNo = "admin:saveSubscribeFromYuanquan";
                UserVO user = new UserVO();
                user.setOid("_DefaultUserOID001");
                user.setCode("admin");
                user.setName("admin");
                ServiceContext._singleton().setLogInNo(logInNo);
                ServiceContext._singleton().setUser(logInNo, user);
            }

            //定义其他vo
            CertificateTypeVO defaultCertTypeVO = null;
            String certificateTypeHql = "from CertificateTypeVO vo where vo.name = '身份证'";
            List certificateTypeList = this.getBfpDao().findByHQL(certificateTypeHql, new Object[0]);
            if(certificateTypeList != null && certificateTypeList.size() >0){
                defaultCertTypeVO = (CertificateTypeVO) certificateTypeList.get(0);
            }

            String comOid = "";
            if(proVO.getCompany() != null){
                comOid = proVO.getCompany().getOid();
            }
            String proOid = "";
            if(proVO != null){
                proOid = proVO.getOid();
            }
            ProjectSaleParameterVO projectSale = SaleManagementUtils.getParameterSetting(comOid,proOid );

            SubscribeVVO subVO = new SubscribeVVO();

            subVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            subVO.setProject(proVO);
            subVO.setCompany(proVO.getCompany());
            subVO.setCreator(getUser());
            subVO.setRoom(roomVO);
            subVO.setSaleOpporunity(saleOpporunityVO);
            subVO.setPaymentMode(paymentVO);
            subVO.setSaleVoucherType((short)2);
            subVO.setOprStatus((short)1);
            subVO.setHandler("系统管理员");
            subVO.setGestor(getUser().getStaff());
            subVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
            subVO.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
            Date date2 = DateUtils.plusDay3(subVO.getVoucherDate(), projectSale.getContractDate());
            subVO.setShouldHandleDate(new java.sql.Date(date2.getTime()));

            //认购订单处理
            A_SubscribeVMain subMain = new A_SubscribeVMain();
            subMain.subByRoomInfo(subVO, roomVO, getBfpDao());
            subVO.setSalesDesc(saleOpporunityVO.getSales().getName());
            subVO.setSaleGroupDesc(saleOpporunityVO.getSaleGroup().getName());


            int index = 1;
            //订单line
           SubscribeSalesLineVO salesLineVO = new SubscribeSalesLineVO();
           salesLineVO.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
           salesLineVO.setIndex(index++);
           salesLineVO.setCreateTime(new Timestamp(System.currentTimeMillis()));
           salesLineVO.setCreator(getUser());
           salesLineVO.setOprStatus((short)1);
           salesLineVO.setParent(subVO);
           salesLineVO.setSale(saleOpporunityVO.getSales());
           salesLineVO.setSaleGroup(saleOpporunityVO.getSaleGroup());
           salesLineVO.setRate(new BigDecimal(100));

            if (subVO.getSubscribeSalesLine() != null){
                subVO.getSubscribeSalesLine().add(salesLineVO);
            }else {
                Set saleSet = new LinkedHashSet();
                saleSet.add(salesLineVO);
                subVO.setSubscribeSalesLine(saleSet);
            }


            //定义权益人员工表
            index = 1;
                //先保存主购房人
            CustomerVO cus = subVO.getSaleOpporunity().getCustomer();
            PropertyOwnerLineVO mainCusline = new PropertyOwnerLineVO();
            mainCusline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            mainCusline.setIndex(index++);
            mainCusline.setSrcVoucherLineOid(cus.getOid());
            mainCusline.setCreateTime(new Timestamp(System.currentTimeMillis()));
            mainCusline.setOprStatus((short)1);
            mainCusline.setName(cus.getName());
            mainCusline.setSex(cus.getSex());
            mainCusline.setCustomerType(cus.getCustomerType());
            mainCusline.setCertificate(cus.getCertificateID());
            mainCusline.setCertificateType(cus.getCertificateType());
            mainCusline.setMobile(cus.getOfficeTel());
            mainCusline.setLinkTel(cus.getSpareTel());
            mainCusline.setAddress(cus.getAddress());
            mainCusline.setAddInfo("saleTitle", Boolean.valueOf(true));
            if (cus.getCertificateAddress() != null){
                mainCusline.setCertificateAddress(cus.getCertificateAddress());
            }else{
                mainCusline.setCertificateAddress(cus.getAddress());
            }
            mainCusline.setArtificialPerson(cus.getArtificialPerson());
            mainCusline.setCustomerContactOid(cus.getOid());
            mainCusline.setRate(new BigDecimal("100"));
            mainCusline.setLicense(cus.getLicense());
            mainCusline.setParent(subVO);
            if (subVO.getPropertyOwnerLine() != null){
                subVO.getPropertyOwnerLine().add(mainCusline);
            }else {
                Set ownerSet = new LinkedHashSet();
                ownerSet.add(mainCusline);
                subVO.setPropertyOwnerLine(ownerSet);
            }

            //保存权益人信息
            if(ownerList != null && !ownerList.isEmpty() && ownerList.size() > 0){
                for(int i=0; i < ownerList.size(); i++){
                    Map weakMap = (Map)ownerList.get(i);
                    String name = (String)weakMap.get("name");
                    String mobile = (String)weakMap.get("mobile");
                    String gender = (String)weakMap.get("gender");
                    String certificateType = (String)weakMap.get("certificateType");
                    String certificate = (String)weakMap.get("certificate");
                    String address = (String)weakMap.get("address");
                    if(StringUtils.isEmpty(mobile)){
                        mobile = "1";
                    }
                    CertificateTypeVO certTypeVO = null;
                    if(StringUtils.isEmpty(certificateType)){
                        certTypeVO = defaultCertTypeVO;
                    }else{
                        String typeSql = new StringBuilder().append("from CertificateTypeVO vo where ")
                                .append("vo.name = ?").toString();
                        List typeList = this.getBfpDao().findByHQL(typeSql, new Object[]{certificateType});

                        if(typeList != null && typeList.size() >0){
                            certTypeVO = (CertificateTypeVO) typeList.get(0);
                        }else{
                            certTypeVO = defaultCertTypeVO;
                        }
                    }
                    PropertyOwnerLineVO ownerCusline = new PropertyOwnerLineVO();
                    ownerCusline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
                    ownerCusline.setIndex(index++);
                    ownerCusline.setCreateTime(new Timestamp(System.currentTimeMillis()));
                    ownerCusline.setOprStatus((short)1);
                    ownerCusline.setName(name);
                    if(StringUtils.isNotEmpty(gender) && gender.equals("女")){
                        ownerCusline.setSex((short)2);
                    } else {
                        ownerCusline.setSex((short)1);
                    }

                    ownerCusline.setCustomerType(cus.getCustomerType());
                    ownerCusline.setCertificate(certificate);
                    ownerCusline.setCertificateType(certTypeVO);
                    ownerCusline.setMobile(mobile);
                    ownerCusline.setAddress(address);
                    ownerCusline.setCertificateAddress(address);
                    ownerCusline.setRate(new BigDecimal("100"));
                    ownerCusline.setParent(subVO);
                    if (subVO.getPropertyOwnerLine() != null){
                        subVO.getPropertyOwnerLine().add(ownerCusline);
                    } else {
                        Set ownerSet = new LinkedHashSet();
                        ownerSet.add(ownerCusline);
                        subVO.setPropertyOwnerLine(ownerSet);
                    }
                }
                //分配权益比例
                Collection propertyOwners = subVO.getPropertyOwnerLine();
                if (propertyOwners != null) {
                    int poCount2 = 0;
                    int poCount = 0;
                    BigDecimal avg = BigDecimal.ONE;
                    BigDecimal total = new BigDecimal("100");
                    for (Iterator it1 = propertyOwners.iterator(); it1.hasNext();) {
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it1.next();
                        if (l.getOprStatus() == 1 || l.getOprStatus() == 2 || l.getOprStatus() == 0) {
                            poCount++;
                        }
                    }
                    BigDecimal poCountB = new BigDecimal(String.valueOf(poCount));
                    if (poCountB.compareTo(BigDecimal.ZERO) != 0){
                        avg = total.divide(poCountB, 0, 5);
                    }
                    for (Iterator it1 = propertyOwners.iterator(); it1.hasNext(); ){
                        PropertyOwnerLineVO l = (PropertyOwnerLineVO) it1.next();
                        if ((l.getOprStatus() == 1) || (l.getOprStatus() == 2) || (l.getOprStatus() == 0)) {
                            poCount2++;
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
            Collection<PropertyOwnerLineVO> coll = subVO.getPropertyOwnerLine();
            Collection cs = CollectionUtils.fetch(coll, "oprStatus!=3");
            List ps = new ArrayList(cs);
            CollectionUtils.sort(ps, "index", false);
            subVO.setSaleOpporunityDesc(CollectionUtils.toString(ps, "name"));

            //获取定金款项
            MoneyNameVO moneyNameVO = null;
            String moneySql = new StringBuilder().append(" from MoneyNameVO vo where ")
                    .append("(vo.inExpenseProperty = 81)").toString();
            List moneyList = this.getBfpDao().findByHQL(moneySql, new Object[0]);
            if(moneyList != null && moneyList.size() > 0){
                moneyNameVO = (MoneyNameVO) moneyList.get(0);
            }else{
                putResult.put("code", 110);
                throw new BfpException("无法找到定金付款计划，请核实");
            }

            //定义认购订单line
            index = 1;
            SubscribeVLineVO salePlanline = new SubscribeVLineVO();
            salePlanline.setOid(ObjectIdGenerator.generateId(ServiceContext._singleton().getConnection(getLoginNo())));
            salePlanline.setIndex(index);
            salePlanline.setCreateTime(new Timestamp(System.currentTimeMillis()));
            salePlanline.setPlanDate(new java.sql.Date(System.currentTimeMillis()));
            salePlanline.setOprStatus((short)1);
            salePlanline.setAmount(new BigDecimal(deposit));
            salePlanline.setMoneyName(moneyNameVO);
            salePlanline.setSaleOpporunity(saleOpporunityVO);
            salePlanline.setRoom(roomVO);
            salePlanline.setProject((ProjectVO) subVO.getProject());
            salePlanline.setSaleOpporunityDesc(subVO.getSaleOpporunityDesc());
            if (subVO.getSubscribeVLine() != null){
                subVO.getSubscribeVLine().add(salePlanline);
            }else {
                Set salePlanSet = new LinkedHashSet();
                salePlanSet.add(salePlanline);
                subVO.setSubscribeVLine(salePlanSet);
            }

            SubscribeVDomain subscribeVDomain = (SubscribeVDomain)getDomain("SubscribeV");
            subscribeVDomain.save(subVO);
            putResult.put("code", 0);
            putResult.put("msg", "success");
        } catch (Exception e) {
            e.printStackTrace();
            putResult.put("msg", e.getMessage().toString());
            String currentTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            System.out.println("("+currentTime+")"+"原圈开盘订单接口请求失败:"+Jacksons.toJson(subData).toString()+";失败原因:"+Jacksons.toJson(putResult).toString());
        }
        return putResult;
    }

    public Map savePushInfoFromWangke(Map subData) throws BfpException
    {
        Map putResult = new HashMap();
        try {
            //处理推送过来的数据
            Map dataMap = (Map) subData.get("data");
            String eventStr = (String) subData.get("event");
            if(dataMap == null){
                return null;
            }
            //事件类型
            if(StringUtils.isNotEmpty(eventStr) && eventStr.equals("CUS_OPP")){
                //获取推送过来的客户商机信息:项目id、商机
                String estateId = (String) dataMap.get("estateId");
                Map oppMap = (Map) dataMap.get("opp");
                if(StringUtils.isNotEmpty(estateId) && oppMap != null){
                    String projectSql = new StringBuilder().append(" from ProjectVO where outID = ?").toString();
                    List projectList = this.getBfpDao().findByHQL(projectSql, new Object[]{estateId});

                    ProjectVO tempProject = null;

                    if(projectList != null && !projectList.isEmpty() && projectList.size() > 0){
                        tempProject = (ProjectVO) projectList.get(0);
                    }

                    if(tempProject != null){
                        RIMOpenWangxiaobaoAPIDomain wangkeDomain = new RIMOpenWangxiaobaoAPIDomain();
                        String oppResult = wangkeDomain.saveCustomerFromWangkeByMap(oppMap, tempProject);
                        putResult.put("msg", oppResult);
                        putResult.put("code", 0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            putResult.put("msg", e.getMessage().toString());
            putResult.put("code", 101);
            String currentTime=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            System.out.println("("+currentTime+")"+"旺客 保存推送能力集失败:"+Jacksons.toJson(subData).toString()+";失败原因:"+Jacksons.toJson(putResult).toString());
        }
        return putResult;
    }
}
