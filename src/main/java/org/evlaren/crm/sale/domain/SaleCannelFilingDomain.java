/*
 * Records and maintains customer filings submitted by sales channels, stored as SaleCannelFilingVO
 * rows and checked against sale opportunities, customers and contacts through SQL built as
 * strings. Each List entry point casts every element to a Map and hands it to the Map overload of
 * the same name. The Map overloads validate required keys, turn date strings into Timestamp or
 * Date values, look up the project, and then save the record or update selected columns.
 * filing_confirm(Map) rejects a customer whose phone already matches an opportunity, an active
 * filing or, optionally, a contact, unless repeatConfirm is "1". Other methods extend a filing's
 * effective date, require a prior phase-6 customer for a phone, apply clue-status changes that can
 * set status 8 on the filing, opportunity and customer rows, and page a filing report.
 */
package org.evlaren.crm.sale.domain;

import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.GeneralVoucherDomain;
import org.evlaren.crm.sale.util.SaleManagementUtils;
import org.evlaren.crm.sale.util.SaleReportQuery;
import org.evlaren.crm.sale.vo.SaleCannelFilingVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.domain.ProjectSaleParameterDomain;
import org.evlaren.projectmanagement.crm.vo.ProjectSaleParameterVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * Persistence goes through the inherited save and getBfpDao; most quoted SQL values pass through
 * escapeSql so that a single quote cannot end a literal.
 */
public class SaleCannelFilingDomain extends GeneralVoucherDomain  implements ISaleCannelFilingDomain {
    /**
     * Elements are confirmed in list order, and the first invalid or duplicate map throws and
     * stops the loop, after earlier maps have already been passed to save. A null list is
     * rejected, while an empty list does nothing.
     */
    public void filing_confirm(List lists) throws BfpException {
        String  result = "";
        if(lists!=null){
            for (Iterator ite = lists.iterator(); ite.hasNext();) {
                Map map = (Map)ite.next();
                filing_confirm(map);
            }
        }else{
            throw new BfpException("报备信息不能为空,请核实!");
        }
    }

    /**
     * Creates one new filing per project, all sharing the same customer, phone, channel and
     * effective date. It runs no duplicate check and never reuses an existing record, unlike
     * filing_confirm(Map).
     */
    public String filing_batchConfirm(Map conds) throws BfpException {
        String result= "";
        String filingId = (String) conds.get("filingId");
        if(StringUtils.isEmpty(filingId)){
            throw new BfpException("报备Id为空，请核实！");
        }
        String customeName = (String)conds.get("customerName");
        if(StringUtils.isEmpty(customeName)){
            throw new BfpException(("客户姓名为空，请核实！"));
        }
        String telphone = (String)conds.get("telphone");
        if(StringUtils.isEmpty(telphone)){
            throw new BfpException("手机号为空，请核实！");
        }

        String telphoneStrs ="";
        if(StringUtils.isNotEmpty(telphone)){
            String[] telphones = telphone.split(",");
            for(int t=0;t<telphones.length;t++){
                telphoneStrs+="'"+telphones[t]+"',";
            }
            telphoneStrs = telphoneStrs.substring(0,telphoneStrs.length()-1);
        }else{
            telphoneStrs = null;
        }

        Timestamp effectDate=null;
        try {
            // A date without a colon gets " 00:00:00", and a value with exactly one colon gets
            // ":00", so both "yyyy-MM-dd" and "yyyy-MM-dd HH:mm" reach the full form that
            // Timestamp.valueOf requires. A missing effectDate leaves ed null, so indexOf throws,
            // and the catch reports a format error.
            String ed = (String)  conds.get("effectDate");
            if(ed!=null&&!ed.contains(":")){
                ed+=" 00:00:00" ;
            }
            int count=0;
            int index=0;
            while((index=ed.indexOf(":",index))!=-1){
                index=index+":".length();
                count++;
            }
            if(count==1) {
                ed+=":00" ;
            }
            effectDate=Timestamp.valueOf(ed);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException("客户【"+customeName+"】报备有效期格式错误,应为yyyy-MM-dd HH:mm:ss格式！");
        }
        String cannelName = (String) conds.get("cannelName");
        if(StringUtils.isEmpty(cannelName)){
            throw new BfpException("渠道名称为空，请核实！");
        }
        String cannelUser = (String) conds.get("cannelUser");
        if(StringUtils.isEmpty(cannelUser)){
            throw new BfpException("渠道人员为空，请核实！");
        }

        String projectId =  (String) conds.get("projectId");
        if(StringUtils.isEmpty(projectId)){
            throw new BfpException("报备楼盘id为空，请核实！");
        }

        // IDs are paired by position, so "p1,p2" with "f1,f2" saves f1 under p1 and f2 under p2. A
        // count mismatch is rejected before anything is saved.
        String[] projectIds = projectId.split(",");
        String[] filingIds = filingId.split(",");
        if(projectIds.length!=filingIds.length){
            throw new BfpException("报备ID与楼盘ID数量不匹配，请核实接口！");
        }
        for(int t =0;t<projectIds.length;t++){
            SaleCannelFilingVO vo = new SaleCannelFilingVO();
            vo.setFilingId(filingIds[t]);
            vo.setCustomerName(customeName);
            vo.setTelphone(telphone);
            vo.setEffectDate(effectDate);
            vo.setCannelName(cannelName);
            vo.setCannelUser(cannelUser);
            // oprStatus 1 and status 3 match the values that filing_confirm(Map) gives a newly
            // created record.
            vo.setOprStatus((short) 1);
            vo.setStatus((short) 3);
            vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
            vo.setHandler(cannelUser);
            String projectSql = " from ProjectVO vo where vo.oid=?";
            // An unknown project id is not an error here: the record is saved with no project or
            // company.
            List projectList = this.getBfpDao().findByHQL(projectSql,new Object[]{projectIds[t]});
            if(projectList!=null&&projectList.size()>0){
                ProjectVO projectVO = (ProjectVO)projectList.get(0);
                vo.setProject(projectVO);
                vo.setCompany(projectVO.getCompany());
            }
             this.save(vo);
        }
        return result;
    }

    public void filing_Update(List lists) throws BfpException {
        String  result = "";
        if(lists!=null){
            for (Iterator ite = lists.iterator(); ite.hasNext();) {
                Map map = (Map)ite.next();
                filing_Update(map);
            }
        }else{
            throw new BfpException("报备信息不能为空,请核实!");
        }
    }

    /**
     * Validates the map, runs three duplicate counts by phone within the project, then creates or
     * updates the filing whose filingId matches. The record is saved only when at least one count
     * query returns rows, and the method always returns an empty string.
     */
    public String filing_confirm(Map conds) throws BfpException {

        try{
            // The request is printed as JSON, and any serialization failure is swallowed so that
            // logging can never block a filing.
            System.out.println(Jacksons.toJson(conds));
        }catch(Exception e){

        }

        String result= "";
        String filingId = (String) conds.get("filingId");
        if(StringUtils.isEmpty(filingId)){
            throw new BfpException("报备Id不能为空，请核实！");
        }
        String customerName = (String)conds.get("customerName");
        if(StringUtils.isEmpty(customerName)){
            throw new BfpException(("客户姓名不能为空，请核实！"));
        }
        String telphone = (String)conds.get("telphone");
        if(StringUtils.isEmpty(telphone)){
            throw new BfpException("客户【"+customerName+"】手机号不能为空，请核实！");
        }

        Timestamp effectDate=null;
        try {
            String ed = (String)  conds.get("effectDate");
            if(ed!=null&&!ed.contains(":")){
                ed+=" 00:00:00" ;
            }
            int count=0;
            int index=0;
            while((index=ed.indexOf(":",index))!=-1){
                index=index+":".length();
                count++;
            }
            if(count==1) {
                ed+=":00" ;
            }
            effectDate=Timestamp.valueOf(ed);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException("客户【"+customerName+"】报备有效期格式错误,应为yyyy-MM-dd HH:mm:ss格式！");
        }


        // createDate defaults to the current time, and a supplied createDate is normalized the
        // same way as effectDate before it replaces that default.
        String createDateStr =(String)conds.get("createDate");
        Timestamp createDate = new Timestamp(System.currentTimeMillis());
        if(!StringUtils.isEmpty(createDateStr)){
            try{
                if(createDateStr!=null&&!createDateStr.contains(":")){
                    createDateStr+=" 00:00:00" ;
                }
                int count=0;
                int index=0;
                while((index=createDateStr.indexOf(":",index))!=-1){
                    index=index+":".length();
                    count++;
                }
                if(count==1) {
                    createDateStr+=":00" ;
                }
                createDate = Timestamp.valueOf(createDateStr);
            }catch(Exception e){
                e.printStackTrace();
                throw new BfpException("客户【"+customerName+"】报备时间格式错误,应为yyyy-MM-dd HH:mm:ss格式！");
            }
        }
        String cannelName = (String) conds.get("cannelName");
        if(StringUtils.isEmpty(cannelName)){
            throw new BfpException("客户【"+customerName+"】渠道类型不能为空，请核实！");
        }
        String cannelUser = (String) conds.get("cannelUser");
        if(StringUtils.isEmpty(cannelUser)){
            throw new BfpException("客户【"+customerName+"】报备人员不能为空，请核实！");
        }
        String projectId = (String) conds.get("projectId");
        if(StringUtils.isEmpty(projectId)){
            throw new BfpException("客户【"+customerName+"】报备项目不能为空，请核实！");
        }
        // Any value other than "1", including an absent key, is treated as "0", so the duplicate
        // checks stay active.
        String repeatConfirm = (String) conds.get("repeatConfirm");//1:即使客户重复,也可报备
        if(StringUtils.isEmpty(repeatConfirm)){
            repeatConfirm="0";
        }
        String repeatConfirmWhere ="";
        if(repeatConfirm.equals("1")){
            // Appending " and 1=0 " makes every count query match no rows, so all totals are zero
            // and a repeated customer can still be filed.
            repeatConfirmWhere =" and 1=0 ";
        }

        String phoneWhere=" and (";
        String contactsPhoneWhere = " and (";
        // An 11-digit number whose digits 4 to 7 are "0000" is rewritten with "****", so
        // 13800001234 becomes 138****1234. If that segment only contains "000", those zeros become
        // "***", so 13810001234 becomes 1381***1234. The top-level telphone takes the masked form
        // only when a single number was given.
        String []telphones = telphone.split(",");
        for(int j=0;j<telphones.length;j++){
            if(telphones[j].length() == 11&& telphones[j].substring(3,7).equals("0000")){
                telphones[j] = telphones[j].substring(0,3)+"****"+telphones[j].substring(7,11);
                if(!telphone.contains(",")){
                    telphone = telphones[j];
                }
            }else if(telphones[j].length() == 11&& telphones[j].substring(3,7).contains("000")){
                telphones[j] = telphones[j].substring(0,3)+telphones[j].substring(3,7).replace("000","***")+telphones[j].substring(7,11);
                if(!telphone.contains(",")){
                    telphone = telphones[j];
                }
            }
        }
        // Each '*' becomes the LIKE wildcard '%', so a masked number matches any digits in the
        // hidden positions. Every number adds one OR-ed group to the office, spare and home tel
        // condition and one to the contact mobile condition.
        for( int j=0;j<telphones.length;j++){
            String phonePattern = escapeSql(telphones[j].replaceAll("\\*", "%"));
            phoneWhere += " (customer.fofficetel like '"+phonePattern +"' or customer.fsparetel like '"+phonePattern +"' or customer.FHOMETEL like '"+phonePattern +"') or";
            contactsPhoneWhere += " (contacts.FMOBILE like '"+phonePattern +"') or";
        }
        // The trailing "or" is cut and the parenthesis closed, giving " and ( (..) or (..))". The
        // phone was validated as non-empty, so the loop has always added at least one group.
        if(phoneWhere.endsWith("or")){
            phoneWhere = phoneWhere.substring(0,phoneWhere.length()-2)+")";
        }
        if(contactsPhoneWhere.endsWith("or")){
            contactsPhoneWhere = contactsPhoneWhere.substring(0,contactsPhoneWhere.length()-2)+")";
        }

        // ps decides whether the contact count (sqlC) is enforced. The QuDao.isWangXiaoBao
        // property only selects the wording of the duplicate messages, defaulting to "" when
        // unset.
        ProjectSaleParameterVO ps = SaleManagementUtils.getParameterSetting(null,projectId);
        String isWangXiaoBao = PropertiesUtil.getHwtwebParameter("QuDao.isWangXiaoBao") == null ?"":PropertiesUtil.getHwtwebParameter("QuDao.isWangXiaoBao");

        // sqlA counts status-3 opportunities, in this project or in no project, whose customer
        // phones match and whose sale phase is not 7.
        String sqlA ="SELECT count(*) as total FROM TSALEOPPORUNITY saleOpporunity LEFT JOIN TCUSTOMER customer ON saleOpporunity.FCUSTOMER = customer.fOid  where (saleOpporunity.FPROJECT = '"+escapeSql(projectId)+"' or saleOpporunity.FPROJECT is NULL) "+phoneWhere+" and saleOpporunity.fstatus=3 and saleOpporunity.fopporunitySalePhase<>"+ 7;
        // sqlB counts other status-3 filings in this project, or in no project, that have not yet
        // expired by the database clock (getdate()). The current filingId is excluded so that
        // re-confirming the same filing does not collide with itself.
        String sqlB ="select count(*) as total from TSALECANNELFILING where fStatus = 3 and FEFFECTDATE >getdate() and (FPROJECT = '"+escapeSql(projectId)+"' or FPROJECT is NULL) and ffilingId<>'"+escapeSql(filingId)+"'";
        // sqlC has the same opportunity filter as sqlA but matches the mobile numbers of the
        // customer's contact lines.
        String sqlC ="SELECT count(*) as total FROM TSALEOPPORUNITY saleOpporunity LEFT JOIN TCUSTOMER customer ON saleOpporunity.FCUSTOMER = customer.fOid Left Join TCUSTOMERCONTACTLINE contacts On customer.fOid = contacts.fParent  where (saleOpporunity.FPROJECT = '"+escapeSql(projectId)+"' or saleOpporunity.FPROJECT is NULL) "+contactsPhoneWhere+" and saleOpporunity.fstatus=3 and saleOpporunity.fopporunitySalePhase<>"+ 7;
            List resultA = this.getBfpDao().findBySQL(sqlA+repeatConfirmWhere,true);
        // sqlB matches ftelphone against the whole telphone string with '*' widened to '%', not
        // against each split number as the other two queries do.
        List resultB = this.getBfpDao().findBySQL(sqlB+repeatConfirmWhere+" and ftelphone like '"+escapeSql(telphone.replaceAll("\\*", "%")) +"'",true);
        List resultC = this.getBfpDao().findBySQL(sqlC+repeatConfirmWhere,true);

        if((resultA!=null && resultA.size()>0)||(resultB!=null && resultB.size()>0)||(resultC!=null && resultC.size()>0)){
            int totalA=0;
            int totalB=0;
            int totalC=0;
            // Each count query is expected to return one row whose "total" column is an Integer.
            LinkedHashMap linkMapA  = (LinkedHashMap) resultA.get(0);
            LinkedHashMap lineMapB  = (LinkedHashMap) resultB.get(0);
            LinkedHashMap lineMapC  = (LinkedHashMap) resultC.get(0);
            totalA = (Integer) linkMapA.get("total");
            totalB = (Integer) lineMapB.get("total");
            totalC = (Integer) lineMapC.get("total");
            // Checks run in a fixed order, opportunity, then filing, then contact, so the first
            // kind found decides which message is thrown.
            if(totalA>0){
                if(isWangXiaoBao.equals("1")){
                    throw new BfpException("疑似存在["+customerName+":"+telphone+"],或补全号码后再试！");
                }else{
                    throw new BfpException("ERP系统存在客户【"+customerName+":"+telphone+"】的记录信息,请核实！");
                }
            }
            if(totalB>0){
                if(isWangXiaoBao.equals("1")){
                    throw new BfpException("疑似存在["+customerName+":"+telphone+"],或补全号码后再试！");
                }else{
                    throw new BfpException("ERP系统存在客户【"+customerName+":"+telphone+"】的记录信息,请核实！");
                }
            }
            // Contact matches block the filing only when the project sale parameters exist and
            // enable channel contact checking.
            if(ps !=null && ps.isChannelCheckContacts()){
                if(totalC>0){
                    if(isWangXiaoBao.equals("1")){
                        throw new BfpException("疑似存在["+customerName+":"+telphone+"]的客户联系人,或补全号码后再试！");
                    }else{
                        throw new BfpException("ERP系统存在客户【"+customerName+":"+telphone+"】的客户联系人记录信息,请核实！");
                    }
                }
            }
            String tag = (String) conds.get("tag");//来源标记
            // Rows are ordered by createTime descending so that the newest filing with this
            // filingId is reused. Reusing a row marks it with oprStatus 2, while a new object
            // keeps oprStatus 1.
            List lists =this.getBfpDao().findByHQL(" from SaleCannelFilingVO SaleCannelFilingVO where SaleCannelFilingVO.filingId=? order by SaleCannelFilingVO.createTime desc",new Object[]{filingId});
            SaleCannelFilingVO vo= new SaleCannelFilingVO();
            vo.setOprStatus((short) 1);
            if(lists.size()>0){
                vo=(SaleCannelFilingVO) lists.get(0);
                vo.setOprStatus((short) 2);
            }
            vo.setFilingId(filingId);
            vo.setCustomerName(customerName);
            vo.setTelphone(telphone);
            vo.setEffectDate(effectDate);
            vo.setCannelName(cannelName);
            vo.setCannelUser(cannelUser);
            vo.setStatus((short) 3);
            // The optional "tag" source marker is stored as the source voucher id and may be null.
            vo.setSrcVoucherID(tag);
            vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
            vo.setHandler(cannelUser);
            // oldTelphone is set to the same phone as telphone, which is the masked form when
            // masking applied.
            vo.setOldTelphone(telphone);
            // createTime is overwritten only when the caller supplied a createDate, while
            // reportTime always gets either that value or the current time.
            if(!StringUtils.isEmpty(createDateStr)){
                vo.setCreateTime(createDate);
            }
            vo.setReportTime(createDate);
            String projectSql = " from ProjectVO vo where vo.oid=?";
            // projectId is first looked up as a project, and failing that as a company oid, in
            // which case the filing is tied to the company with no project. If neither matches,
            // nothing is saved.
            List projectList = this.getBfpDao().findByHQL(projectSql,new Object[]{projectId});
            if(projectList!=null&&projectList.size()>0){
                ProjectVO projectVO = (ProjectVO)projectList.get(0);
                vo.setProject(projectVO);
                vo.setCompany(projectVO.getCompany());
            }else{
                 String comSql = " from CompanyVO vo where vo.oid=?";
                List comList = this.getBfpDao().findByHQL(comSql,new Object[]{projectId});
                if(comList!=null&&comList.size()>0){
                    CompanyVO comVO = (CompanyVO) comList.get(0);
                    vo.setProject(null);
                    vo.setCompany(comVO);
                }else{
                    throw new BfpException("项目信息不存在,请核实！");

                }
            }
             this.save(vo);
        }

        return result;
    }

    /**
     * Changes only the effective date of an existing confirmed filing, found by filingId together
     * with the exact phone string. It always returns an empty string.
     */
    public String filing_Update(Map conds) throws BfpException {
        String result= "";
        String filingId = (String) conds.get("filingId");
        if(StringUtils.isEmpty(filingId)){
            throw new BfpException("报备Id为空，请核实！");
        }
        String telphone = (String)conds.get("telphone");
        if(StringUtils.isEmpty(telphone)){
            throw new BfpException("手机号为空，请核实！");
        }

        // The sale-parameter domain is initialized with the current login before use, and the
        // project is identified by a ProjectVO that carries only its oid.
        ProjectSaleParameterDomain domain = (ProjectSaleParameterDomain) this.getDomain("ProjectSaleParameter");
        domain.initial(this.getLoginNo());
        String projectId = (String) conds.get("projectId");
        ProjectVO project = new ProjectVO();
        project.setOid(projectId);
        ProjectSaleParameterVO projectSaleParameter = domain.findSaleParameter(project);
        if(projectSaleParameter!=null){
            // When a customer may not be filed more than once, the update is refused if an
            // opportunity of this filing already has a subscription in status 2 or 3 for the
            // project.
            if(!projectSaleParameter.isCustomerMultReport()){
                String sqlA = "SELECT count(*) from TSALEOPPORUNITY sj,TSUBSCRIBEV v where sj.foid=v.FSALEOPPORUNITY  and v.FPROJECT='"+escapeSql(projectId)+"' and sj.FFILINGID='"+escapeSql(filingId)+"' and v.fstatus in(2,3)";
                List list = this.getBfpDao().findBySQL(sqlA);
                if(list!=null&&list.size()>0){
                    // findBySQL without the flag returns each row as a List, so the count is the
                    // first column of the first row.
                    int cnt = (Integer)((List)list.get(0)).get(0);
                    if(cnt>0){
                        throw new BfpException("RIM系统的报该客户的已报备并且已成交,请核实！");
                    }
                }
            }
        }

        String telphoneStrs ="";
        if(StringUtils.isNotEmpty(telphone)){
            String[] telphones = telphone.split(",");
            for(int t=0;t<telphones.length;t++){
                telphoneStrs+="'"+telphones[t]+"',";
            }
            telphoneStrs = telphoneStrs.substring(0,telphoneStrs.length()-1);
        }else{
            telphoneStrs = null;
        }
        java.sql.Date effectDate=null;
        try {
            // Only a date in yyyy-MM-dd form is accepted here, not a timestamp. A missing key
            // throws NullPointerException on toString, and that too is reported as a format error.
            effectDate=java.sql.Date.valueOf(conds.get("effectDate").toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BfpException("报备有效期格式错误,应为yyyy-MM-dd格式！");
        }

        if(StringUtils.isEmpty(projectId)){
            throw new BfpException("报备楼盘id为空，请核实！");
        }
        String hql = "from SaleCannelFilingVO where filingId=? and telphone=?";
        // The phone must equal the stored telphone exactly, so a stored masked number needs the
        // masked form in the request.
        List saleCannelList = this.getBfpDao().findByHQL(hql,new Object[]{filingId,telphone});
        if(saleCannelList!=null&&saleCannelList.size()>0){
            SaleCannelFilingVO vo = (SaleCannelFilingVO) saleCannelList.get(0);
            if(vo!= null){
                // Only the effectDate column of the first matching row is written, keyed by its
                // oid, and the class code comes from a fresh VO instance.
                this.getBfpDao().updatePropertiesByPrimaryKey(new SaleCannelFilingVO().getMClassValueObjectCode(),new String[]{"effectDate"},new Object[]{effectDate},vo.getOid());
            }
        }else{
            throw new BfpException("无报备确认信息，请核实！");
        }

        return result;
    }

    /**
     * Succeeds only when some status-3 opportunity at sale phase 6 has a customer phone or contact
     * mobile matching one of the given numbers, and throws when both counts are zero. The returned
     * map is always empty.
     */
    public Map registerOldTakeNewCheck(Map conds)throws BfpException,ParseException{
        Map result = new HashMap();
        String telphone = (String) conds.get("telphone");
        if(StringUtils.isEmpty(telphone)){
            throw new BfpException("手机号为空，请核实！");
        }
        String phoneWhere=" and (";
        String contactsPhoneWhere = " and (";
        String []telphones = telphone.split(",");
        // Numbers are not masked here, but any '*' the caller sends still becomes a '%' wildcard,
        // as in filing_confirm(Map).
        for( int j=0;j<telphones.length;j++){
            String phonePattern = escapeSql(telphones[j].replaceAll("\\*", "%"));
            phoneWhere += " (customer.fofficetel like '"+phonePattern +"' or customer.fsparetel like '"+phonePattern +"' or customer.FHOMETEL like '"+phonePattern +"') or";
            contactsPhoneWhere += " (contacts.FMOBILE like '"+phonePattern +"') or";
        }
        if(phoneWhere.endsWith("or")){
            phoneWhere = phoneWhere.substring(0,phoneWhere.length()-2)+")";
        }
        if(contactsPhoneWhere.endsWith("or")){
            contactsPhoneWhere = contactsPhoneWhere.substring(0,contactsPhoneWhere.length()-2)+")";
        }
        String sqlA ="SELECT count(*) as total FROM TSALEOPPORUNITY saleOpporunity LEFT JOIN TCUSTOMER customer ON saleOpporunity.FCUSTOMER = customer.fOid  where saleOpporunity.fstatus=3 "+phoneWhere+" and saleOpporunity.fopporunitySalePhase = "+ 6;
        String sqlC ="SELECT count(*) as total FROM TSALEOPPORUNITY saleOpporunity LEFT JOIN TCUSTOMER customer ON saleOpporunity.FCUSTOMER = customer.fOid Left Join TCUSTOMERCONTACTLINE contacts On customer.fOid = contacts.fParent  where saleOpporunity.fstatus=3 "+contactsPhoneWhere+" and saleOpporunity.fopporunitySalePhase = "+ 6;
        List resultA = this.getBfpDao().findBySQL(sqlA,true);
        List resultC = this.getBfpDao().findBySQL(sqlC,true);

        if((resultA!=null && resultA.size()>0)||(resultC!=null && resultC.size()>0)){
            int totalA=0;
            int totalC=0;
            LinkedHashMap linkMapA  = (LinkedHashMap) resultA.get(0);
            LinkedHashMap lineMapC  = (LinkedHashMap) resultC.get(0);
            totalA = (Integer) linkMapA.get("total");
            totalC = (Integer) lineMapC.get("total");
            if(totalA==0&&totalC==0){
                throw new BfpException("ERP系统不存在此电话的成交客户,请核实！");
            }
        }

        return result;
    }

    /**
     * Every exception, including the method's own BfpException, is caught and turned into a map
     * with code "error" and the message, so callers read the outcome from "code" and "msg" instead
     * of from an exception.
     */
    public Map updateWxbClueStatus(Map conds)throws BfpException{
        Map result = new HashMap();
        try {
            String projectId = (String) conds.get("projectId");//项目ID
            // reportId and clueStatus must arrive as Integer values. A missing key or any other
            // type throws inside the try and yields an error result.
            String reportIdStr = String.valueOf(((Integer) conds.get("reportId")).intValue());//报备ID
            String clueStatusStr = String.valueOf(((Integer) conds.get("clueStatus")).intValue());//线索状态

            String operationTimeStr = (String) conds.get("operationTime");
            String operationName = (String) conds.get("operationName");
            String operationContent = (String) conds.get("operationContent");

            // operationTime is only normalized, from date-only or hour-minute form to full
            // seconds, and is never parsed. The normalized text is what gets written to
            // FInvalidOperationTime.
            if (!StringUtils.isEmpty(operationTimeStr)) {
                try {
                    if(operationTimeStr!=null&&!operationTimeStr.contains(":")){
                        operationTimeStr+=" 00:00:00" ;
                    }
                    int count=0;
                    int index=0;
                    while((index=operationTimeStr.indexOf(":",index))!=-1){
                        index=index+":".length();
                        count++;
                    }
                    if(count==1) {
                        operationTimeStr+=":00" ;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (StringUtils.isEmpty(projectId)) {
                throw new BfpException("报备楼盘id为空，请核实！");
            }
            if (StringUtils.isEmpty(reportIdStr)) {
                throw new BfpException("报备Id为空，请核实！");
            }
            if (StringUtils.isEmpty(clueStatusStr)) {
                throw new BfpException("线索状态为空，请核实！");
            }
            if (StringUtils.isEmpty(operationTimeStr)) {
                throw new BfpException("操作时间为空，请核实！");
            }
            if (StringUtils.isEmpty(operationName)) {
                throw new BfpException("操作人姓名为空，请核实！");
            }
            if (StringUtils.isEmpty(operationContent)) {
                throw new BfpException("操作说明为空，请核实！");
            }
            // The filing is looked up by its report id, and a filing that is not found is reported
            // as an error before anything is changed.
            List lists = this.getBfpDao().findByHQL(" from SaleCannelFilingVO SaleCannelFilingVO where SaleCannelFilingVO.filingId='"+reportIdStr+"' ");
            SaleCannelFilingVO vo= new SaleCannelFilingVO();
            // 判断是否存在报备客户
            if(lists==null || lists.isEmpty() || lists.size()==0){
                throw new BfpException("找不到该报备客户的线索信息，请核实！");
            }

            vo=(SaleCannelFilingVO) lists.get(0);
            vo.setOprStatus((short) 2);

            // 线索状态为2或3且报备客户未成交时，作废报备、销售机会和客户
            if(clueStatusStr.equals("2") || clueStatusStr.equals("3")){

                // 判断有无成交信息，有成交信息将不进行作废
                String signCustomerSql ="Select Sum(saleCount) as saleCount From ( "
                        + "\tSelect Count(*) as saleCount From TSALECANNELFILING bb Inner Join TSALEOPPORUNITY sj On bb.FFILINGID = sj.FFILINGID "
                        + "\tInner Join TSUBSCRIBEV xsd On xsd.FSALEOPPORUNITY = sj.fOid Where bb.FFILINGID = '"+reportIdStr+"' "
                        + "\tUnion All "
                        + "\tSelect Count(*) as rowNumberCount From TSALECANNELFILING bb Inner Join TSALEOPPORUNITY sj On bb.FFILINGID = sj.FFILINGID "
                        + "\tInner Join tRowNumber ph On ph.fcustomer = sj.fOid Where bb.FFILINGID = '"+reportIdStr+"' "
                        + ") saleInfo";

                List signCustomerSqlResult = this.getBfpDao().findBySQL(signCustomerSql, true);
                if(signCustomerSqlResult!=null && signCustomerSqlResult.size()>0) {
                    LinkedHashMap signCustomerLinkMap  = (LinkedHashMap) signCustomerSqlResult.get(0);
                    int signCustomerTotal = (Integer) signCustomerLinkMap.get("saleCount");
                    if(signCustomerTotal>0){
                        throw new BfpException("该报备客户已成交，不能作废，请核实！");
                    }
                }

                // 修改报备状态为作废
                String SqlA ="update TSALECANNELFILING set FStatus = 8,FInvalidOperationTime = '"+operationTimeStr.replace("'", "''")+"',FInvalidOperationName = '"+operationName.replace("'", "''")+"',FInvalidOperationContent = '"+operationContent.replace("'", "''")+"' where ffilingId='"+reportIdStr+"'";
                this.getBfpDao().executeBySQL(SqlA,null);

                // 修改销售机会状态为作废
                String SqlB ="update sj Set sj.fStatus = 8 From TSALECANNELFILING bb Inner Join TSALEOPPORUNITY sj On bb.FFILINGID = sj.FFILINGID Where bb.FFILINGID ='"+reportIdStr+"'";
                this.getBfpDao().executeBySQL(SqlB,null);

                // 修改客户状态为作废
                String SqlC = "update kh Set kh.fStatus = 8 From TSALECANNELFILING bb Inner Join TSALEOPPORUNITY sj On bb.FFILINGID = sj.FFILINGID Inner Join TCUSTOMER kh On sj.FCUSTOMER = kh.fOid Where bb.FFILINGID ='"+reportIdStr+"'";
                this.getBfpDao().executeBySQL(SqlC,null);

            }
            result.put("code", "success");
            result.put("msg", "操作成功!");
        }catch (Exception e){
            e.printStackTrace();
            result.put("code", "error");
            result.put("msg", e.getMessage());
        }
        try {
            // The result is printed as JSON, and if that fails only the exception message is
            // printed.
            System.out.println("updateWxbClueStatus result:" + Jacksons.toJson(result));
        }catch (Exception e){
            System.out.println(e.getMessage().toString());
        }
        return result;
    }

    /**
     * Doubles single quotes so that a value fits inside a quoted SQL literal, for example O'Neil
     * becomes O''Neil, and null is returned unchanged.
     */
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 渠道报备 (SaleCannelFilingReportMain): the channel filings of the company, of the project (by code) if given,
     * whose filing id, customer and phone contain the words given, each with its company, project, effective date,
     * channel and channel user, and the oid of the sale opportunity the filing brought (TSALEOPPORUNITY.FFILINGID).
     * "orgMap" is the map the report's titles wait for (they read nothing from it).
     */
    public Map findSaleCannelFilingReportPage(Map conds, int pageSize, int currentPage) throws BfpException {
        // saleOid is the smallest opportunity oid carrying this filing id, or null when the filing
        // produced no opportunity.
        StringBuilder sql = new StringBuilder("select f.FOID as \"oid\", (select min(s.FOID) from TSALEOPPORUNITY s where s.FFILINGID = f.FFILINGID) as \"saleOid\","
                + " o.FNAME as \"company\", p.FNAME as \"project\", f.FFILINGID as \"filing\", f.FCUSTOMERNAME as \"customer\","
                + " f.FEFFECTDATE as \"effectDate\", f.FCANNELNAME as \"cannelName\", f.FCANNELUSER as \"cannelUser\", f.FTELPHONE as \"telphone\""
                + " from TSALECANNELFILING f left join TORGUNIT o on o.FOID = f.FCOMPANYOID left join TPROJECT p on p.FOID = f.FPROJECT where 1 = 1");
        List<Object> params = new java.util.ArrayList<Object>();
        SaleReportQuery.and(sql, params, "f.FCOMPANYOID = ?", conds.get("company"));
        SaleReportQuery.and(sql, params, "p.FCODE = ?", conds.get("project"));
        // Each pair names a condition key and its column. A non-empty word is trimmed and wrapped
        // for a contains match, so " 138 " becomes "%138%", while an empty word is passed as null
        // instead of a pattern.
        for (String[] word : new String[][] { { "filingId", "f.FFILINGID" }, { "customerName", "f.FCUSTOMERNAME" }, { "telphone", "f.FTELPHONE" } }) {
            String value = (String) conds.get(word[0]);
            SaleReportQuery.and(sql, params, word[1] + " like ?", StringUtils.isEmpty(value) ? null : "%" + value.trim() + "%");
        }
        // Newest effective date first, with filing id breaking ties so that rows keep a stable
        // order across pages.
        sql.append(" order by f.FEFFECTDATE desc, f.FFILINGID");
        Map result = SaleReportQuery.page(getBfpDao(), sql.toString(), params, pageSize, currentPage);
        result.put("orgMap", new LinkedHashMap());
        return result;
    }
}
