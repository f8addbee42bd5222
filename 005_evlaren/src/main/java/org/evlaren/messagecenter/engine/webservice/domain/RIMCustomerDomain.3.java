package org.evlaren.messagecenter.engine.webservice.domain;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.businessandpropertyman.basedata.vo.FollowTypeVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.crm_basedata.vo.CustomerCategoryVO;
import org.evlaren.crm.crm_basedata.vo.SaleChannelVO;
import org.evlaren.crm.customer.domain.SaleOpporunityDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityTraceDomain;
import org.evlaren.crm.customer.vo.CustomerContactLineVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.marketingpromotion.vo.AdvertisingMediaLineVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Imports external sale-opportunity records (work orders) into the ERP: resolves project and
 * company, finds or creates the opportunity and its customer, fills lookup references, syncs
 * contact lines, saves, and returns the saved oid together with the incoming id.
 */
public class RIMCustomerDomain extends RIMSaleDomain {

    //同步工单
    public Map syncToSaleOpporunity(Map param) throws BfpException {


        String project = (String) param.get("project");
        String srcProjectId = (String) param.get("srcProjectId");
        // A non-empty srcProjectId overrides project, and the overridden value is also the one
        // used later to filter sale-group members.
        if(StringUtils.isNotEmpty(srcProjectId)){
            project = srcProjectId;
        }
        List pros = this.getBfpDao().findBySQL("select foid oid,fcompanyOid company from TProject where foid='" + escapeLiteral(project) + "'", true);
        Map pm = null;
        if (pros != null && pros.size() > 0) {
            pm = (Map) pros.get(0);
        } else {
            // Stops before any write when the project is not found, so no lookup rows or
            // opportunities are created for an unknown project.
            throw new BfpException("ERP中为找到对应项目数据，请核实！");
        }

        CompanyVO c = new CompanyVO();
        // Concatenating with "" turns a null column into the text "null" rather than leaving the
        // oid null.
        c.setOid(pm.get("company") + "");


        ProjectVO p = new ProjectVO();
        p.setOid(pm.get("oid") + "");
        p.setCompany(c);

        String srcVoucherId = (String) param.get("srcVoucherId");
        Object id = param.get("id");

        SaleOpporunityVO vo = new SaleOpporunityVO();
        setSystemProperty(vo);
        vo.setCompany(p.getCompany());
        vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));

        CustomerVO customer = new CustomerVO();
        customer.setOprStatus((short) 1);
        customer.setCompany(p.getCompany());
        setSystemProperty(customer);
        vo.setOprStatus((short) 1);

        SaleOpporunityDomain saleOpporunityDomain = (SaleOpporunityDomain) this.getDomain("SaleOpporunity");

        // Match order is srcVoucherId first, then the external id stored as yunkeId; when
        // srcVoucherId is given but not found, the id lookup is skipped and a new opportunity is
        // built.
        if (StringUtils.isNotEmpty(srcVoucherId)) {//更新
            SaleOpporunityVO src = (SaleOpporunityVO) this.getBfpDao().findByPrimaryKey("SaleOpporunityVO", srcVoucherId);

            if (src != null) {
                vo = src;
                vo.setOprStatus((short) 2);
                // An existing opportunity brings its own customer, which is switched to update
                // status so save does not insert a second one.
                customer = vo.getCustomer();
                customer.setOprStatus((short) 2);
            }
        } else if (StringUtils.isEmpty(srcVoucherId) && id != null) {
            List lists = this.getBfpDao().findByHQL("from SaleOpporunityVO SaleOpporunityVO where SaleOpporunityVO.yunkeId='" + escapeLiteral(id) + "'");
            if (lists.size() > 0) {
                vo = (SaleOpporunityVO) lists.get(0);
                if (vo != null) {
                    vo.setOprStatus((short) 2);
                }
                customer = vo.getCustomer();
                customer.setOprStatus((short) 2);
            }

        }
        if (id != null) {
            // Storing the external id on every call lets a later call without srcVoucherId find
            // this same record through yunkeId.
            vo.setYunkeId(id.toString());
        }

        // Channel name and introducer are captured before the incoming values overwrite them; they
        // feed the trace text written after save.
        String channelName = vo.getSaleChannel() != null ? vo.getSaleChannel().getName() : null;
        String introducer = vo.getIntroducer();

        String opporunityType = (String) param.get("opporunityType");
        if (StringUtils.isNotEmpty(opporunityType)) {
            vo.setOpporunityType(Short.valueOf(opporunityType));
        }else{
            // Defaults to type 1 when absent; this type also filters the level lookup and the
            // sale-group query below.
            vo.setOpporunityType(Short.valueOf("1"));
        }

        String name = (String) param.get("name");
        String enterprise = (String) param.get("enterprise");//企业客户  (customerType =2)
        String mobile = (String) param.get("mobile");//办公电
        String spareMobile = (String) param.get("spareMobile");//备用电话
        //普通客户 （customerType=1）；

        List customers = this.getBfpDao().findBySQL("select foid oid from TCustomer where fofficeTel ='" + escapeLiteral(mobile)+ "'" , true);
        if(customers.size()>0){
            Map item = (Map)customers.get(0);
            customer = (CustomerVO)this.getBfpDao().findByPrimaryKey("CustomerVO",(String)item.get("oid"));
            customer.setOprStatus((short) 2);
        }



        if (StringUtils.isNotEmpty(enterprise)) {//企业客户  (customerType =2)
            customer.setCustomerType((short) 2);
            customer.setName(enterprise);
            customer.setContact(name);

        } else {//普通客户 （customerType=1）
            customer.setCustomerType((short) 1);
            customer.setName(name);
        }

        customer.setOfficeTel(mobile);
        customer.setSpareTel(spareMobile);

        if(param.get("sex")!=null){
            customer.setSex(Short.valueOf(param.get("sex").toString()));
        }


        String certificateTypeName = (String) param.get("certificateTypeName");
        if(StringUtils.isEmpty(certificateTypeName)){
            // Defaulting makes the following isNotEmpty check always true, so a certificate type
            // is always looked up and created if missing.
            certificateTypeName = "身份证";
        }
        if (StringUtils.isNotEmpty(certificateTypeName)) {
            String hql = " from CertificateTypeVO vo where vo.name='" + escapeLiteral(certificateTypeName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                // Find-or-create pattern, repeated below: insert a row under the default company
                // and creator, then re-run the same HQL so the persisted entity is used. The
                // timestamps in the insert are fixed literals, not the current time.
                String sql = "INSERT INTO TCertificateType ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('" + StringUtils.gennerateCode() + "', '" + escapeLiteral(certificateTypeName) + "', '" + escapeLiteral(certificateTypeName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId');";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                customer.setCertificateType((CertificateTypeVO) lists.get(0));
            }
        }
        customer.setAddress((String) param.get("address"));//联系地址*
        customer.setCertificateID((String) param.get("certificateNo"));//证件号*
        customer.setCertificateAddress((String) param.get("certificateAddress"));//证件地址*

        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Long firstdate = (Long) param.get("firstdate");
        if (firstdate != null) {
            vo.setFirstDate(new java.sql.Date(firstdate));
        }

        Long valideDate = (Long) param.get("valideDate");
        if (valideDate != null) {
            vo.setValideDate(new Timestamp(valideDate));
        }

        Long reportTime = (Long) param.get("reportTime");
        if (reportTime != null) {
            vo.setReportTime(new Timestamp(reportTime));
        }

        Long takeTime =(Long) param.get("takeTime");//takeTime
        if (takeTime != null) {
            vo.setTakeTime(new Timestamp(takeTime));
        }

        Long endVisitDate =(Long) param.get("endVisitDate");// 最近到访时间
        if (endVisitDate != null) {
            vo.setEndVisitDate(new Timestamp(endVisitDate));
        }

        Long endFollowDate =(Long) param.get("endFollowDate");// 最近跟进时间
        if (endFollowDate != null) {
            vo.setLastcontactDate(new Timestamp(endFollowDate));
        }
        if (param.get("remark") != null) {
            vo.setRequirement((String) param.get("remark"));//备注（ 获客记录）
        }
        String filingId = vo.getFilingId();
        // filingId read just above holds the previous value; a change between the two is what
        // triggers the re-report trace after save.
        vo.setFilingId((String) param.get("reportCustomerId"));//filing 报备客户标记、客户voicherId
        vo.setIntroducer((String) param.get("introducer"));//introducer 介绍人
        Object customerStatus =(Object) param.get("customerStatus");//customerStatus  客户阶段


        if(customerStatus!=null){
            // customerStatus may be any type whose toString parses as a short; non-numeric text
            // throws NumberFormatException.
            vo.setOpporunitySalePhase(Short.valueOf(customerStatus.toString()));
        }
        String followUpTypeName = (String) param.get("followUpTypeName");
        if(StringUtils.isEmpty(followUpTypeName)){
            followUpTypeName = "客户到访";
        }

        if (StringUtils.isNotEmpty(followUpTypeName)) {
            String hql = " from FollowTypeVO vo where vo.name='" + escapeLiteral(followUpTypeName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TFollowType ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[fgetOpportunityType]) VALUES ('" + StringUtils.gennerateCode() + "', '" + escapeLiteral(followUpTypeName) + "', '" + escapeLiteral(followUpTypeName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId',-1);";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                vo.setObtainType((FollowTypeVO) lists.get(0));//followType  触发类型：到访、咨询 获取客户来源
            }
        }

        //supplierName   渠道商名称 获客来源
        String supplierName = (String) param.get("supplierName");
        if (StringUtils.isNotEmpty(supplierName)) {
            String hql = " from SaleChannelVO vo where vo.name='" + escapeLiteral(supplierName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TSALECHANNEL ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid]) VALUES ('" + StringUtils.gennerateCode() + "', 'qd-" + escapeLiteral(supplierName) + "', '" + escapeLiteral(supplierName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId');";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                vo.setSaleChannel((SaleChannelVO) lists.get(0));
            }
        }


        String customerLevelName = (String) param.get("customerLevelName");
        if(StringUtils.isEmpty(customerLevelName)){
            customerLevelName = "高意向";
        }
        if (StringUtils.isNotEmpty(customerLevelName)) {

            // Levels are per opportunity type, so the same name may exist once per type and a
            // missing one is created with the current type.
            String hql = " from OpporunityLevelVO vo where vo.name='" + escapeLiteral(customerLevelName) + "' and vo.opporunityType="+vo.getOpporunityType();
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TopporunityLevel ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[fcustomerLevelCategory],[fopporunityType]) VALUES ('" + StringUtils.gennerateCode() + "', 'qd-" + escapeLiteral(customerLevelName) + "', '" + escapeLiteral(customerLevelName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId',-1,"+vo.getOpporunityType()+");";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                vo.setOpporunityLevel((OpporunityLevelVO) lists.get(0));
            }
        }


        //sourceTypeName 客户类别
        String sourceTypeName = (String) param.get("sourceTypeName");
        if (StringUtils.isNotEmpty(sourceTypeName)) {
            String hql = " from CustomerCategoryVO vo where vo.name='" + escapeLiteral(sourceTypeName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {
                String sql = "INSERT INTO TCustomerCategory ([fOid], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [FCREATOR], [fStatus], [fCompanyOid],[finternalCustomer],[ftalent],[fopporunityType]) VALUES ('" + StringUtils.gennerateCode() + "', 'ct-" + escapeLiteral(sourceTypeName) + "', '" + escapeLiteral(sourceTypeName) + "', NULL, '2020-03-26 20:18:48.110', '2020-03-26 20:18:48.110', '_DefaultUserOID001', '3', '_DefaultCompanyOId',0,0,1);";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                customer.setCustomerCategory((CustomerCategoryVO) lists.get(0));
            }
        }

        //customerCognitionName 媒体明细，缺失时在“云客”媒体下新建
        String customerCognitionName = (String) param.get("customerCognitionName");
        if (StringUtils.isNotEmpty(customerCognitionName)) {
            String hql = " from AdvertisingMediaLineVO vo where vo.lineName='" + escapeLiteral(customerCognitionName) + "'";
            List lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            if (lists.isEmpty()) {

                // Missing media lines are created under the media named 云客, which is itself
                // created first if absent; ls.get(0) relies on that insert succeeding.
                List ls = this.getBfpDao().findBySQL("select foid oid,fname name from tAdvertisingMedia where fname='云客'", true);
                if (ls.isEmpty()) {
                    String sql = "INSERT INTO tAdvertisingMedia ([fOid], [fadvertisingMediaLine], [fdeliveryMode], [fgestor], [fCode], [fName], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid], [FTemplateType], [fVoucherDate]) VALUES ('" + StringUtils.gennerateCode() + "', NULL, '1', NULL, 'yunke', '云客', NULL, '2020-02-07 15:42:16.073', '2020-03-26 01:56:04.397', '_DefaultUserOID001', '3', '_DefaultCompanyOId', NULL, '2020-02-07 00:00:00.000');";
                    this.getBfpDao().executeBySQL(sql, null);
                    ls = this.getBfpDao().findBySQL("select foid oid,fname name from tAdvertisingMedia where fname='云客'", true);
                }
                String parent = (String) ((Map) ls.get(0)).get("oid");


                String sql = "INSERT INTO tAdvertisingMediaLine ([fOid], [fAdvertisingMedia], [fid], [fentityMetaValue], [fentityOid], [flineCode], [flineName], [fparent], [fRemark], [fCreateTime], [fLastUpdTime], [fCreator], [fStatus], [fCompanyOid]) VALUES ('" + StringUtils.gennerateCode() + "', NULL, '1', NULL, NULL, '" + escapeLiteral(customerCognitionName) + "', '" + escapeLiteral(customerCognitionName) + "', '" + escapeLiteral(parent) + "', N'', '2020-02-07 15:42:16.077', '2020-03-26 01:56:04.400', '_DefaultUserOID001', '0', '_DefaultCompanyOId');";
                this.getBfpDao().executeBySQL(sql, null);
                lists = this.getBfpDao().findByHQL(hql, new Object[0]);
            }
            if (lists != null && lists.size() > 0) {
                AdvertisingMediaLineVO item = (AdvertisingMediaLineVO) lists.get(0);
                vo.setMediaLine(item);
                // The media is taken from the line's parent so the pair always stays consistent.
                vo.setMedia(item.getParent());
            }
        }
        //onlineSaleName 线上对接人员

        String onlineSaleName = (String) param.get("onlineSaleName");
        String erpSaleId = (String) param.get("erpSaleId");
        String onlineSaleMobile = (String) param.get("onlineSaleMobile");
        // A member matches on name, cellphone or staff id, inside project groups or groups with no
        // project, non-public only, and of the same opportunity type. Only the first row is used;
        // when nothing matches, sales and group keep their earlier values.
        String sql = "select s.toid saleId,p.foid saleGroupId,s.fCellphone mobile from TSALEGROUPMEMBERLINE l LEFT JOIN TSALEGROUP p on p.foid=l.fparent LEFT JOIN TSYSCORESTAFF s on s.toid=l.FPROJECTSTAFF where (p.fproject='" + escapeLiteral(project) + "' or p.fproject is null) " +
                "and (s.tname='" + escapeLiteral(onlineSaleName) + "' or s.fcellphone='" + escapeLiteral(onlineSaleMobile) + "' or s.toid='" + escapeLiteral(erpSaleId) + "') " +
                "and p.FPUBLICGROUP=0 and p.fopporunityType=" + vo.getOpporunityType() + "";
        List sales = this.getBfpDao().findBySQL(sql, true);
        if (sales.size() > 0) {
            Map item = (Map) sales.get(0);
            StaffVO s = new StaffVO();
            s.setOid((String) item.get("saleId"));
            vo.setSales(s);
            SaleGroupVO saleGroup = new SaleGroupVO();
            saleGroup.setOid((String) item.get("saleGroupId"));
            vo.setSaleGroup(saleGroup);
        }

        String changeName = (String) param.get("changeName");
        vo.setChangeName(changeName);
        vo.setAddInfo("syncToSaleOpporunity","true");
        //新建时，不允许跨项目销售则绑定项目，否则不指定项目
        if(vo.getOprStatus() == 1){
            ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(c.getOid(),null);
            if(!ps.isAllowSaleMultiProject()){
                vo.setProject(p);
            }else{
                vo.setProject(null);
            }
        }
        vo.setHandler(onlineSaleName);
        vo.setAddInfo("Customer",customer);
        List customerJoins = (List) param.get("customerJoins");//每项的 customerData 为关系人信息
        //customerContactLines
        Collection lines = null;
        if(customer.getOid()!=null){
            lines = this.getBfpDao().findByHQL(" from CustomerContactLineVO CustomerContactLineVO where CustomerContactLineVO.parent.oid='" + escapeLiteral(customer.getOid()) + "'");
        }

        // Existing lines are indexed both by mobile plus certificate and by srcVoucherOid, so an
        // incoming contact matches on either. Every existing oid starts in removes and is dropped
        // from it only when matched.
        Map mobiles = new HashMap();
        Map mTels = new HashMap();
        List<String> removes = new ArrayList<>();
        if(lines!=null) {
            Iterator it = lines.iterator();
            while (it.hasNext()) {
                CustomerContactLineVO line = (CustomerContactLineVO) it.next();
                String key = line.getMobile();
                if(StringUtils.isNotEmpty(line.getCertificate())){
                    key+= line.getCertificate();
                }
                mobiles.put(key, line);
                if(line.getSrcVoucherOid()!=null){
                    mobiles.put(line.getSrcVoucherOid(), line);
                }
                mTels.put(line.getMobile(), line);
                removes.add(line.getOid());
            }
        }else {
            lines = new HashSet();
        }

        if (customerJoins != null) {
            Iterator it = customerJoins.iterator();
            while (it.hasNext()) {
                Map item2 = (Map) it.next();
                Map item = (Map) item2.get("customerData");
                if (item == null) {
                    continue;
                }
                String name1 = (String) item.get("name");
                String mobile1 = (String) item.get("mobile");//办公电话
                String spareTel1 = (String) item.get("spareMobile");//备用电话
                String certificateNo = (String) item.get("certificateNo");
                String key = mobile1;
                if(StringUtils.isNotEmpty(certificateNo)){
                    key+= certificateNo;
                }

                CustomerContactLineVO line = (CustomerContactLineVO) mobiles.get(key);
                // Every customerJoins entry with customerData must carry an id, otherwise toString
                // throws NullPointerException.
                String cid =  item.get("id").toString();
                if (line == null) {
                    line = (CustomerContactLineVO)mobiles.get(cid);
                }
                if (line != null) {
                    line.setOprStatus((short) 2);
                    // What remains in removes after this loop are lines no longer sent, and those
                    // are deleted after save.
                    removes.remove(line.getOid());
                } else {
                    line = new CustomerContactLineVO();
                    line.setOprStatus((short) 1);
                    line.setCustomerType((short) 1);
                    lines.add(line);
                }
                line.setSrcVoucherOid(cid);
                line.setName(name1);
                line.setMobile(mobile1);
                line.setLinkTel(spareTel1);

                line.setCertificateType(customer.getCertificateType());
                line.setCertificate((String)certificateNo);
                line.setCertificateAddress((String)item.get("certificateAddress"));  //证件地址*
                line.setAddress((String)item.get("address"));
                line.setRemark((String)item.get("relationShip"));
                if(item.get("sex")!=null){
                    line.setSex(Short.valueOf(item.get("sex").toString()));
                }

                mTels.put(line.getMobile(), line);
            }
        }



        // A fresh set is assigned so the customer holds exactly the matched and new lines,
        // including lines about to be deleted by oid.
        customer.setCustomerCharacterLine(new HashSet<>(lines));
        customer.setAddInfo("yunke",true);
        vo.setAddInfo("yunke",true);
        vo.setCustomer(customer);

        // Captured before save because the status on the saved object may differ; it decides
        // whether the re-report trace is written.
        short oprStatus = vo.getOprStatus();
        vo = (SaleOpporunityVO) saleOpporunityDomain.save(vo);

        // The trace is written only when an existing opportunity receives a non-empty filing id
        // that differs from the old one, recording old and new channel and introducer. For
        // example, old channel A and new channel B give 原渠道信息【A】,新渠道信息【B】.
        if(oprStatus == 2 && StringUtils.isNotEmpty(vo.getFilingId()) && !vo.getFilingId().equals(filingId)){
            String content = "";

            if(StringUtils.isNotEmpty(channelName)){
                content+= "【"+channelName+"】";
            }

            if(StringUtils.isNotEmpty(introducer)){
                content+= "【"+introducer+"】";
            }

            if(StringUtils.isNotEmpty(content)){
                content =  "原渠道信息"+content+",新渠道信息";
            }else{
                content+= "新渠道信息";
            }

            if(vo.getSaleChannel()!=null){
                content+= "【"+vo.getSaleChannel()+"】";
            }

            if(StringUtils.isNotEmpty(vo.getIntroducer())){
                content+= "【"+vo.getIntroducer()+"】";
            }
            org.evlaren.core.vo.BfpValueObject src = new org.evlaren.core.vo.BfpValueObject();
            src.setMClassCode("ChannelReport");
            src.setOid(filingId);
            SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain)this.getDomain("saleOpporunityTrace");
            traceDomain.insertItemTrace(vo,src,this.getUser(),"渠道再报备确访,"+content);
        }

        // Deletion runs after save, so removed contact lines disappear only once the opportunity
        // and customer have been saved.
        if(removes!=null){
            for (String oid : removes) {
                this.getBfpDao().executeBySQL("delete from TCustomerContactLine where foid='" + escapeLiteral(oid) + "'", null);
            }
        }
        Map result = new HashMap();
        result.put("oid",vo.getOid());
        result.put("id",id);
        return result;

    }

    private static String escapeLiteral(Object value) {
        // Doubles every single quote so the value stays inside a quoted SQL or HQL literal, e.g.
        // O'Neil becomes O''Neil. A null argument turns into the four-letter text "null", so
        // lookups on missing keys match rows literally named that way rather than failing.
        return String.valueOf(value).replace("'", "''");
    }

}
