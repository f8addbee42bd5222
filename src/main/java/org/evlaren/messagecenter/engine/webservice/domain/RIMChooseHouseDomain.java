/*
 * Answers synchronisation requests that arrive as untyped maps and answers each with a map,
 * usually carrying msg and success keys or the fields of one queried row. saveVoucher and
 * removeVoucher branch on the classCode key: ChooseRoom creates or removes a
 * CentralizedChooseHouseVO through the CentralizedChooseHouse service and domain, while
 * CollecteRoom inserts or deletes a row-number/room pair in TRowNumberRoomRel. The sync and lookup
 * methods each run one SQL query and return its first row. Every request value placed in SQL
 * passes through sqlLiteral first, and removeEKaiPanChooseHouseVoucher forwards a deletion to an
 * HTTP endpoint read from configuration.
 */
package org.evlaren.messagecenter.engine.webservice.domain;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.crm.customer.vo.RowNumberVO;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.choosehousemanagement.domain.CentralizedChooseHouseDomain;
import org.evlaren.salemangement.choosehousemanagement.vo.CentralizedChooseHouseVO;

public class RIMChooseHouseDomain extends WSBaseDomain {

    // escapes single quotes so a value cannot break out of a quoted SQL literal
    private static String sqlLiteral(String value) {
        // Example: O'Neil becomes O''Neil. A null passes through unchanged, and string
        // concatenation then puts the text null between the quotes, so the query matches the
        // literal value 'null'.
        return value == null ? null : value.replace("'", "''");
    }

    @SuppressWarnings("rawtypes")
    public Map saveVoucher(Map cond) throws BfpException {
        // A missing or unrecognised classCode matches neither branch, so the caller gets an empty
        // map with no success key.
        String classCode = (String)cond.get("classCode");
        Map result = new HashMap();
        if("ChooseRoom".equals(classCode)){
            String rowId = (String)cond.get("customer");
            String roomId = (String)cond.get("room");
            // Here the method returns null instead of a map, so callers must handle a null result
            // as well as the map forms.
            if(StringUtils.isEmpty(rowId)||StringUtils.isEmpty(roomId))return null;                
            // An existing voucher for the same row number and room with status 2 or 3 is reused,
            // so a repeated request returns the same oid instead of creating a second voucher.
            String sql = "select foid oid from TCentralizedChooseHouse where FROWNUMBER='"+sqlLiteral(rowId)+"' and FROOM='"+sqlLiteral(roomId)+"' and fStatus in (2,3)";
            List lists = getBfpDao().findBySQL(sql,true);
            if(lists!=null&&lists.size()>0){
                Map item = (Map)lists.get(0);
                result.put("oid", item.get("oid"));
            }else{
                // rowId may name either a row number or a sale opportunity: a null row number here
                // sends the lookup to the sale opportunity table below.
                RowNumberVO rownumber = (RowNumberVO)this.findByPrimaryKey(RowNumberVO.class.getSimpleName(), rowId);
                RoomVO room = (RoomVO)this.findByPrimaryKey(RoomVO.class.getSimpleName(), roomId);
                if(room==null){
                    throw new BfpException("未找到对应的房屋数据!");
                }
                CentralizedChooseHouseVO vo = new CentralizedChooseHouseVO();
                vo.setOprStatus((short) 1);
                vo.setVoucherDate(new java.sql.Date(System.currentTimeMillis()));
                vo.setCreateTime(new Timestamp(System.currentTimeMillis()));
                vo.setRoom(room);
                SaleOpporunityVO saleOpporunityVO = null;
                if(rownumber==null){
                    //没有排号时按销售机会查找
                    saleOpporunityVO = (SaleOpporunityVO)this.findByPrimaryKey(SaleOpporunityVO.class.getSimpleName(), rowId);
                }else{
                    vo.setRowNumber(rownumber);
                    // With a row number, the sale opportunity comes from its customer link, and a
                    // missing link ends in the exception below.
                    saleOpporunityVO = vo.getRowNumber().getCustomer();
                }
                if(saleOpporunityVO==null){
                    throw new BfpException("未找到对应的客户数据!");
                }
                vo.setCreator(saleOpporunityVO.getCreator());
                vo.setHandler(saleOpporunityVO.getHandler());
                vo.setGestor(saleOpporunityVO.getGestor());
                vo.setCompany(saleOpporunityVO.getCompany());
                vo.setProject(saleOpporunityVO.getProject());
                CustomerVO customer = saleOpporunityVO.getCustomer();
                vo.setSaleOpporunity(saleOpporunityVO);
                vo.setCustomerName(customer.getName());
                vo.setCustomerType(customer.getCustomerType());
                vo.setCredentialType(customer.getCertificateType());
                vo.setCredentialCode(customer.getCertificateID());
                vo.setAddress(customer.getCertificateAddress());
                vo.setLicense(customer.getLicense());
                vo.setOfficeTel(customer.getOfficeTel());
                vo.setLegalPerson(customer.getArtificialPerson());
                vo.setRemark("客户在线开盘选房");
                // Only settings with FVALID = 1 for the building of the chosen room count; when
                // several rows match, the first one returned is used.
                sql = "select FINVALIDTIME invalidTime, FAMOUNTRECEIVED shouldPayedMoney from TCHOOSEHOUSESETTING where FVALID = 1 and FBUILDING = (select FBUILDING from TROOM room where room.fOid = '"+sqlLiteral(vo.getRoom().getOid())+"')";
                List settings = getBfpDao().findBySQL(sql,true);
                if(settings==null||settings.isEmpty()){
                    throw new BfpException("请设置相对应的楼座"+room.getBuilding().getName()+"的选房设置!");
                }
                Map settingMap = (Map)settings.get(0);
                // The casts assume the query yields an Integer and a BigDecimal; any other column
                // type raises ClassCastException.
                vo.setInvalidTime((Integer)settingMap.get("invalidTime"));
                vo.setShouldReceivedMoney((BigDecimal)settingMap.get("shouldPayedMoney"));
                List paramList = new ArrayList();
                paramList.add(new ServiceParam(vo, IBfpValueObject.class));
                // Saving through the control service rather than the DAO lets the service apply
                // its own save logic; the oid of the returned object is what the caller receives.
                CentralizedChooseHouseVO res = (CentralizedChooseHouseVO)this.InvokeCtrlService("CentralizedChooseHouse", "save", paramList);
                result.put("oid", res.getOid());				
            }
            // These keys are set on both the reuse path and the create path, so success looks the
            // same either way.
            result.put("msg", "同步成功!");
            result.put("success", true);
        }else if("CollecteRoom".equals(classCode)){
            // Unlike ChooseRoom, empty customer or room values are not rejected here and go
            // straight into the SQL.
            String rowId = (String)cond.get("customer");
            String roomId = (String)cond.get("room");
            try {
                
                // Checking for the pair before inserting keeps each row-number/room pair at most
                // once in the relation table.
                List lists = getBfpDao().findBySQL("select froomId from TRowNumberRoomRel where fRowNumberOid='"+sqlLiteral(rowId)+"' and fRoomId='"+sqlLiteral(roomId)+"'");
                
                if(lists.isEmpty()){
                    //插入到排号与房源关联表
                    getBfpDao().executeBySQL("INSERT INTO TRowNumberRoomRel ([fRowNumberOid], [fRoomId]) VALUES ('"+sqlLiteral(rowId)+"', '"+sqlLiteral(roomId)+"');", null);
                }
                // The oid is a composite key, for example row R1 and room A3 give R1-A3.
                result.put("oid", rowId+"-"+roomId);
                result.put("msg", "同步成功!");
                result.put("success", true);
            } catch (Exception e) {
                result.put("msg", e.getMessage());
            }
        }
        return result;
    }
    @SuppressWarnings("rawtypes")
    public Map removeVoucher(Map cond) throws BfpException {
        Map result = new HashMap();
        String classCode = (String)cond.get("classCode");
        if("ChooseRoom".equals(classCode)){
            String oid = (String)cond.get("oid");
            // When no voucher exists for the oid, nothing is removed but success is still
            // reported, so repeating a removal is harmless.
            CentralizedChooseHouseVO vo = (CentralizedChooseHouseVO)this.findByPrimaryKey("CentralizedChooseHouseVO", oid);
            if(vo!=null){
                // Removal goes through the domain object so that its remove logic runs instead of
                // a bare delete.
                CentralizedChooseHouseDomain domain = (CentralizedChooseHouseDomain)this.getDomain("CentralizedChooseHouse");
                domain.remove(vo);
            }
            result.put("msg", "同步成功!");
            result.put("success", true);
        }else if("CollecteRoom".equals(classCode)){
            String rowId = (String)cond.get("customer");
            String roomId = (String)cond.get("room");
            try {
                
                // The delete is not preceded by an existence check; deleting no rows still reports
                // success.
                getBfpDao().executeBySQL("delete from TRowNumberRoomRel where fRowNumberOid='"+sqlLiteral(rowId)+"' and fRoomId='"+sqlLiteral(roomId)+"' ", null);
                result.put("msg", "同步成功!");
                result.put("success", true);
            } catch (Exception e) {
                result.put("msg", e.getMessage());
            }
        }
        return result;
    }
    @SuppressWarnings("rawtypes")
    public Map syncRoomPrice(Map cond) throws BfpException {
        
        Map result = new HashMap();
        String room = (String)cond.get("oid");
        // amount and price are each the sum of two columns, for example famount 100000 plus
        // FRoomSideAmount 5000 gives 105000; under SQL rules a NULL in either column makes the sum
        // NULL.
        List lists = getBfpDao().findBySQL("select foid oid,fcode code,(famount+FRoomSideAmount) amount,(FBuildSidePrice+FBUILDPRICE) price,fbuildArea buildArea from TRoom where foid='"+sqlLiteral(room)+"'",true);
        // On a hit the row map itself is returned, keyed oid, code, amount, price and buildArea;
        // on a miss the map holds only msg.
        if(lists.size()>0)return (Map)lists.get(0);
        result.put("msg", "未找到对应的房屋数据!");
        return result;
    }
    @SuppressWarnings("rawtypes")
    public Map syncCustomer(Map cond) throws BfpException {
        
        Map result = new HashMap();
        String oid = (String)cond.get("oid");
        // The left joins keep the row number even without a sale opportunity or customer, in which
        // case name, tel and certificateId come back null.
        List lists = getBfpDao().findBySQL("select rn.foid oid,c.fname name,c.FOFFICETEL tel,FCERTIFICATEID certificateId from tRowNumber rn left join TSALEOPPORUNITY sp on sp.foid=rn.fcustomer left join TCUSTOMER c on c.foid=sp.FCUSTOMER where rn.foid='"+sqlLiteral(oid)+"'",true);
        if(lists.size()>0)return (Map)lists.get(0);
        result.put("msg", "未找到对应的客户数据!");
        return result;
    }
    @SuppressWarnings("rawtypes")
    public Map voucherFinanceCollection(Map cond) throws BfpException {
        
        Map result = new HashMap();
        String oid = (String)cond.get("oid");
        // Reads the paid amount from the view by oid; a miss yields a map with only msg, as in the
        // two methods above.
        List lists = getBfpDao().findBySQL("select oid oid,payedAmount payedAmount from TFINANCECOLLECTVOUCHER_VIEW  where oid='"+sqlLiteral(oid)+"'",true);
        if(lists.size()>0)return (Map)lists.get(0);
        result.put("msg", "未找到对应的单据数据!");
        return result;
    }
    
    @SuppressWarnings("rawtypes")
    public Map getCustomerByTel(Map cond) throws BfpException {
        Map result = new HashMap();
        String tel = (String)cond.get("tel");
        String room = (String)cond.get("room");
        // Only sale opportunities with status 3 match, and only those in the same project as the
        // given room, keyed on the customer's office phone; when several match, the first row is
        // returned.
        List lists = getBfpDao().findBySQL("SELECT sp.foid oid,c.fname name,c.FOFFICETEL tel,c.FCERTIFICATEID certificateId,s.tname sale from TSALEOPPORUNITY sp LEFT JOIN TCUSTOMER c on c.foid=sp.FCUSTOMER LEFT JOIN TSYSCORESTAFF s on s.toid=sp.fsales where sp.fStatus=3 and c.FOFFICETEL='"+sqlLiteral(tel)+"' and sp.FPROJECT in (SELECT FPROJECT from TROOM where foid='"+sqlLiteral(room)+"')",true);
        if(lists.size()>0)return (Map)lists.get(0);
        // Unlike the other lookups, a miss throws instead of returning a msg map.
        throw new BfpException("未找到对应的客户数据!");
    }
    @SuppressWarnings("rawtypes")
    public Map removeEKaiPanChooseHouseVoucher(Map conds) throws BfpException {
        Map result = new HashMap();
        String oid = (String)conds.get("oid");
        String url = PropertiesUtil.getHwtwebParameter("ekaipan.url");
        // With no URL configured, no request is sent and an empty map is returned.
        if(!StringUtils.isEmpty(url)){
            String s;
            try {
                // The oid is URL-encoded as UTF-8 before joining the query string, for example a b
                // becomes a+b.
                s = HttpUtils.sendGet(url+"?m=api&a=jx_delete_order&oid="+URLEncoder.encode(oid, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new BfpException(e.getMessage());
            }
            // A non-empty response body is parsed as JSON into the result; an empty one leaves the
            // map empty.
            if(!StringUtils.isEmpty(s))result = Jacksons.toMap(s);
        }        
        return result;
    }

}
