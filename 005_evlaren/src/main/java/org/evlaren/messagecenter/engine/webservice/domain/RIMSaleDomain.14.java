package org.evlaren.messagecenter.engine.webservice.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.crm.sale.domain.SubscribeVDomain;
import org.evlaren.crm.sale.vo.AddDiscountLineVO;
import org.evlaren.crm.sale.vo.SubscribeVLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class RIMSaleDomain extends WSBaseDomain {
    /**
     * 销售模块业务单据的查看，和app“租赁过程管理”模块的表单查看处理
     */
    public Map showInfoByConds(String mClassCode, Map conds) throws BfpException {
        // 预租、已租和已入住:按房间查看业务单据
        getUser().getOid();
        if ("预租".equals(mClassCode) || "已租".equals(mClassCode) || "已入住".equals(mClassCode)) {
            String expectSql = null;
            List expectRes = null;
            List expectList = null;

            String room = escapeSqlValue((String) conds.get("room"));
            String str = "";

            if ("预租".equals(mClassCode)) {
                expectSql = "select top 1 foid oid from TBOOKINGVOUCHER where FROOM='" + room +
                        "' and fstatus=3 order by fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("BookingVoucher", str);
            } else if ("已租".equals(mClassCode)) {
                expectSql =
                        "select top 1 s.foid oid from THOUSEDETAIL d LEFT JOIN TRENTSIGNNING s on s.foid=d.fparent where s.fstatus=3 and d.fhouseID='" +
                                room + "' order by s.fcreateTime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                List<ServiceParam> expectParams1 = new ArrayList<ServiceParam>();
                Map<String, String> m1 = new HashMap<String, String>();
                m1.put("oid", str);
                conds.put("oid", str);
                expectParams1.add(new ServiceParam("RentSignningQuery", String.class));
                expectParams1.add(new ServiceParam(1, int.class));
                expectParams1.add(new ServiceParam(1, int.class));
                expectParams1.add(new ServiceParam(m1, Map.class));
                expectParams1.add(new ServiceParam(true, boolean.class));
                expectParams1.add(new ServiceParam(true, boolean.class));
                expectParams1.add(new ServiceParam(true, boolean.class));

                Map rtnMap = (Map) InvokeCtrlService("findDataListByCond", expectParams1);
                List datas = (List) rtnMap.get("dataList");
                if (datas == null || datas.size() == 0) {
                    throw new BfpException("你没有查看该客户或房屋的业务单据信息权限,请核实");
                }
                return showInformation("RentSignning", str);
            } else if ("已入住".equals(mClassCode)) {
                expectSql = "select foid oid from TCUSTOMERLIVING where FHOUSINGID='" + room +
                        "' and fstatus=3 order by fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("CustomerLiving", str);
            }
        }

        // 租赁意向、租赁签约和入住:按客户查看单据
        if ("租赁意向".equals(mClassCode) || "租赁签约".equals(mClassCode) || "入住".equals(mClassCode)) {
            String expectSql = null;
            List expectRes = null;
            List expectList = null;
            String str = "";

            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));
            if ("租赁意向".equals(mClassCode)) {
                expectSql = "select top 1 foid oid from TBOOKINGVOUCHER where FSaleOpporunity='" +
                        saleOpporunity + "' and fstatus=3 order by fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("BookingVoucher", str);
            } else if ("租赁签约".equals(mClassCode)) {
                expectSql =
                        "select top 1 s.foid oid from TRENTSIGNNING s where s.fstatus=3 and s.FSaleOpporunity='" +
                                saleOpporunity + "' order by s.fcreateTime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("RentSignning", str);
            } else if ("入住".equals(mClassCode)) {
                expectSql =
                        "select  top 1 l.foid oid from TCUSTOMERLIVING l left join TRENTSIGNNING r on r.foid=l.entityoId where r.FSALEOPPORUNITY='" +
                                saleOpporunity + "' and l.fstatus=3 order by l.fcreatetime desc";
                expectRes = getBfpDao().findBySQL(expectSql);
                expectList = (List) expectRes.get(0);
                str = (String) expectList.get(0);
                return showInformation("CustomerLiving", str);
            }
        }

        // 交易单据:查看单据名Subscribe，只能查看主单据(认购主单据或签约主单据)
        if ("Subscribe".equals(mClassCode) || "SaleContract".equals(mClassCode) || "BookingVoucher".equals(mClassCode)) {
            String _saleVoucherType = " and fSaleVoucherType=1";
            if ("SubscribeV".equals(mClassCode)) {
                _saleVoucherType = " and fSaleVoucherType=2";
            } else if ("SaleContract".equals(mClassCode)) {
                _saleVoucherType = " and fSaleVoucherType=3";
            } else {
                _saleVoucherType = " and fSaleVoucherType=1";
            }
            if ("Subscribe".equals(mClassCode)) {
                _saleVoucherType = " and fSaleVoucherType in (1,2,3) ";
            }

            String project = (String) conds.get("project");
            String room = escapeSqlValue((String) conds.get("room"));
            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));

            String subscribeSql =
                    "select foid oid from TSUBSCRIBEV where (froom='" + room +
                            "' or fsaleOpporunity='" + saleOpporunity +
                            "' or foid in (select att.fParent as oid from TSUBSCRIBEATTACHINGROOM att where att.froom ='" +
                            room + "')) and fstatus in (2,3,8)" + _saleVoucherType +
                            " order by  fcreateTime desc";

            List<Map> lists = getBfpDao().findBySQL(subscribeSql, true);
            String str = "";

            if (lists.size() <= 0) {
                throw new BfpException("客户或房屋状态存在异常未找到相对应的业务单据,请核实");
            }
            Map map = (Map) lists.get(0);
            String old = (String) map.get("oid");
            if (lists.size() > 0) {
                List<ServiceParam> expectParams = new ArrayList<ServiceParam>();
                Map<String, String> m = new HashMap<String, String>();
                m.put("oid", old);
                conds.put("oid", old);
                expectParams.add(new ServiceParam("SubscribeVoucherQuery", String.class));
                expectParams.add(new ServiceParam(1, int.class));
                expectParams.add(new ServiceParam(1, int.class));
                expectParams.add(new ServiceParam(m, Map.class));
                expectParams.add(new ServiceParam(true, boolean.class));
                expectParams.add(new ServiceParam(true, boolean.class));
                expectParams.add(new ServiceParam(true, boolean.class));

                Map rtnMap = (Map) InvokeCtrlService("findDataListByCond", expectParams);

                List datas = (List) rtnMap.get("dataList");
                if (datas == null || datas.size() == 0) {
                    throw new BfpException("你没有查看该客户或房屋的业务单据信息权限,请核实");
                }
                Map m_ = (Map) datas.get(0);

                if ("签约".equals(m_.get("saleVoucherType"))) {
                    mClassCode = "SaleContract";
                } else if ("认购".equals(m_.get("saleVoucherType"))) {
                    mClassCode = "Subscribe";
                } else {
                    mClassCode = "BookingVoucher";
                }
            }
        }

        if ("RowNumber".equals(mClassCode)) {
            String project = (String) conds.get("project");

            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));

            // 只能查看自己排号信息
            String sql =
                    "select top(1) foid as oid,fcreatetime as time from TROWNUMBER where fcustomer='" +
                            saleOpporunity + "' and fstatus=3 order by time desc";

            List<Map> res = getBfpDao().findBySQL(sql, true);
            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                return super.showInformation("RowNumber", (String) map.get("oid"));
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到排号信息!");
                return rtnMap;
            }
        }

        // 选房
        if ("ChooseHouse".equals(mClassCode) || "CentralizedChooseHouse".equals(mClassCode)) {
            String project = (String) conds.get("project");
            String room = escapeSqlValue((String) conds.get("room"));
            String saleOpporunity = escapeSqlValue((String) conds.get("saleOpporunity"));

            String sql = null;
            if (!StringUtils.isEmpty(room)) {
                sql =
                        "select top(1) foid as oid,fcreatetime as time from TCentralizedChooseHouse where froom='" +
                                room + "' and fstatus=3 order by time desc";
            } else if (!StringUtils.isEmpty(saleOpporunity)) {
                sql =
                        "select top(1) foid as oid,fcreatetime as time from TCentralizedChooseHouse where fSaleOpporunity ='" +
                                saleOpporunity + "' and fstatus=3 order by time desc";
            }
            List<Map> res = getBfpDao().findBySQL(sql, true);

            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                return super.showInformation("CentralizedChooseHouse", (String) map.get("oid"));
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到选房信息详情!");
                return rtnMap;
            }
        }

        if ("SaleRoomReserve".equals(mClassCode) || "RoomReserve".equals(mClassCode)) {
            String project = (String) conds.get("project");
            String room = escapeSqlValue((String) conds.get("room"));
            String saleOpporunity = (String) conds.get("saleOpporunity");
            String sql = null;
            if (!StringUtils.isEmpty(room)) {
                sql =
                        "select TOP(1) rr.foid as oid from TRoomReserve rr Inner Join TRoomReserveRoom rrr On rr.fOid = rrr.fRoomReserveOid Inner Join TROOM fw On rrr.froomOid = fw.fOid  Where " +
                                "rrr.froomOid = '" + room +
                                "' and rr.fStatus = 3 and fw.FROOMSTATUS = 3 Order by rr.freserveDate desc ";
            }

            List<Map> res = getBfpDao().findBySQL(sql, true);
            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                return super.showInformation("RoomReserve", (String) map.get("oid"));
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到保留信息详情!");
                return rtnMap;
            }
        }

        // 交易单据:按上面查到的单据oid查看认购单据
        if ("Subscribe".equals(mClassCode) || "SaleContract".equals(mClassCode)
                || "BookingVoucher".equals(mClassCode) || "SubscribeV".equals(mClassCode)) {
            return super.showInformation("SubscribeV", (String) conds.get("oid"));
        }

        // 工具:工具中的查看合同，依据认购oid查看
        if ("tools".equals(mClassCode)) {
            String project = (String) conds.get("project");
            String subOid = escapeSqlValue((String) conds.get("oid"));

            // 认购单据中创建合同方式为1。
            String sql =
                    "SELECT top(1) foid as oid,fwheterContractCreate as createMode  from TSUBSCRIBEV where foid='" +
                            subOid + "'";

            List<Map> res = getBfpDao().findBySQL(sql, true);
            if (res != null && res.size() > 0) {
                Map map = res.get(0);
                if ("1".equals(map.get("createMode") + "")) {
                    // 查看合同信息
                    sql =
                            "select top(1) foid as oid from TSALECONTRACT where FSUBSCRIBEV='" +
                                    subOid + "'";
                    res = getBfpDao().findBySQL(sql, true);
                    if (res != null && res.size() > 0) {
                        map = res.get(0);
                        return super.showInformation("SaleContract", (String) map.get("oid"));
                    } else {
                        Map rtnMap = new HashMap();
                        rtnMap.put("msg", "没有找到相应数据,请确认查询条件!");
                        return rtnMap;
                    }
                } else {
                    return super.showInformation("SubscribeV", (String) map.get("oid"));
                }
            } else {
                Map rtnMap = new HashMap();
                rtnMap.put("msg", "没有找到相应数据,请确认查询条件!");
                return rtnMap;
            }
        }

        Map rtnMap = new HashMap();
        rtnMap.put("msg", "请确认条件数据!");
        return rtnMap;
    }

    // 转义SQL/HQL字符串常量中的单引号
    private static String escapeSqlValue(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    @Override
    public Map showInformation(String mClassCode, String oid) throws BfpException {
        //调用父类方法
        Map result = super.showInformation(mClassCode, oid);

        if(mClassCode.equals("Customer")){
            boolean allowViewPhone = getViewPhoneAuthority();
            String notAllowViewPhoneFormat = SystemParametersUtil.getInstance().getValue("notAllowViewPhoneFormat");
            if (!allowViewPhone) {
                if (StringUtils.isNotEmpty(notAllowViewPhoneFormat) && notAllowViewPhoneFormat.equals("1")) {
                    String officeTel = (String) result.get("officeTel");
                    String mobile = (String) result.get("mobile");
                    String homeTel = (String) result.get("homeTel");
                    String spareTel = (String) result.get("spareTel");
                    if (StringUtils.isNotEmpty(officeTel) && officeTel.length() == 11) {
                        String tempofficeTel = officeTel.substring(0, 3) + "****" + officeTel.substring(7, 11);
                        result.put("officeTel", tempofficeTel);
                    } else {
                        result.put("officeTel", "**********");
                    }
                    if (StringUtils.isNotEmpty(mobile)  && mobile.length() == 11) {
                        String tempmobile = mobile.substring(0, 3) + "****" + mobile.substring(7, 11);
                        result.put("mobile", tempmobile);
                    } else {
                        result.put("mobile", "**********");
                    }
                    if (StringUtils.isNotEmpty(homeTel)  && homeTel.length() == 11) {
                        String temphomeTel = homeTel.substring(0, 3) + "****" + homeTel.substring(7, 11);
                        result.put("homeTel", temphomeTel);
                    } else {
                        result.put("homeTel", "**********");
                    }
                    if (StringUtils.isNotEmpty(spareTel)  && spareTel.length() == 11) {
                        String tempspareTel = spareTel.substring(0, 3) + "****" + spareTel.substring(7, 11);
                        result.put("spareTel", tempspareTel);
                    } else {
                        result.put("spareTel", "**********");
                    }
                } else {
                    result.put("officeTel", "**********");
                    result.put("homeTel", "**********");
                    result.put("mobile", "**********");
                    result.put("spareTel", "**********");
                }

                Map addInfo = (Map) result.get("addInfo");
                List initData = (List) addInfo.get("initData");
                if (initData == null || initData.isEmpty()) {
                    return result;
                }
                Iterator iterator = initData.iterator();
                while (iterator.hasNext()) {
                    Map initItem = (Map) iterator.next();
                    Map initAddInfo = (Map) initItem.get("addInfo");
                    String propertyPath = (String) initItem.get("propertyPath");
                    // 屏蔽页面初始化数据中的电话字段
                    if (propertyPath.equals("officeTel") || propertyPath.equals("homeTel") || propertyPath.equals("mobile")
                            || propertyPath.equals("spareTel")) {
                        initAddInfo.put("value", "**********");
                        initAddInfo.put("valueString", "**********");
                    }
                }
            }
        }

        return result;
    }

    @Override
    public Map findListByCond(String mClassCode, int currentPage, int pageSize, Map conds) throws BfpException {
        // 交易行分录
        if (mClassCode.equals("SubscribeVLine")) {
            Map rtnMap = new HashMap();

            String parent = (String) conds.get("parent");
            List list = getBfpDao().findByHQL(

                    // 房源
                    "select SubscribeVVO.room,SubscribeVVO.saleOpporunity,SubscribeVVO.saleVoucherType,SubscribeVVO.qrCode" +
                    " from SubscribeVVO SubscribeVVO where SubscribeVVO.oid='" + escapeSqlValue(parent) + "'");
            if (list.size() > 0) {
                String ss = null;

                Object[] data = (Object[]) list.get(0);
                RoomVO r = (RoomVO) data[0];
                SaleOpporunityVO saleOpporunity = (SaleOpporunityVO) data[1];
                Short saleVoucherType = (Short) data[2];
                String qrCode = (String) data[3];

                SubscribeVVO sub = new SubscribeVVO();
                sub.setRoom(r);
                sub.setSaleOpporunity(saleOpporunity);
                sub.setSaleVoucherType(saleVoucherType);
                sub.setQrCode(qrCode);
                sub.setOid(parent);

                conds.remove("parent");

                conds.put("room", r.getOid());
                conds.put("saleOpporunity", saleOpporunity.getOid());

                // app映射信息
                setActivity(mClassCode);
                MActivity mActivity = this.getActivity();

                // 查询交易行分录
                rtnMap = findValueObjectByCond(getMClass(mClassCode), currentPage, pageSize, conds, true, false, false);

                // 查询金额
                String hql =
                        "from SubscribeVLineVO vo where vo.room.oid='" + getProperty("room.oid", sub)
                                + "' and vo.saleOpporunity.oid='" +
                                getProperty("saleOpporunity.oid", sub)
                                + "' and vo.status in (2,3)";

                list = getBfpDao().findByHQL(hql);
                List<SubscribeVLineVO> cal = new ArrayList<SubscribeVLineVO>();
                if (list != null) {
                    CollectionUtils.sort2(list, "planDate", false);
                    SubscribeVDomain domain = (SubscribeVDomain) getDomain("SubscribeV");
                    list = (List) domain.calSubscribevAmount(list, sub);
                }

                // 转换到APP对象
                List<SubscribeVLineVO> dataList = (List<SubscribeVLineVO>) rtnMap.get("dataList");
                List<Map> dataList1 = new ArrayList();
                if (dataList != null) {
                    for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                        SubscribeVLineVO vo = (SubscribeVLineVO) it.next();
                        Map pageInitData = getPageInitData(vo, mActivity);

                        SubscribeVLineVO fetchFirst = (SubscribeVLineVO) CollectionUtils.fetchFirst(list, "'" + vo.getOid() + "'.equals(oid)");
                        if (fetchFirst != null) {
                            vo.setPayedAmount(fetchFirst.getPayedAmount());
                            vo.setUnPaymentAmount(fetchFirst.getUnPaymentAmount());
                            vo.setMorepayAmount(fetchFirst.getMorepayAmount());
                        }

                        getUIHelper().loadUISetting(mClassCode, pageInitData, vo);
                        dataList1.add(pageInitData);
                    }

                    // 放回
                    rtnMap.put("dataList", dataList1);
                }
            }

            return rtnMap;
        }
        // 重写折扣扣款活动折扣金额展示
        if (mClassCode.equals("AddDiscountLine") && conds.get("parent") != null) {

            String parent = (String) conds.get("parent");
            SubscribeVVO vo = (SubscribeVVO) findByPrimaryKey("SubscribeVVO", parent);

            SubscribeVDomain domain = (SubscribeVDomain) getDomain("SubscribeV");

            List<AddDiscountLineVO> discountList = domain.getCalDiscountList(vo);

            // app映射信息
            setActivity(mClassCode);
            MActivity mActivity = this.getActivity();

            Map rtnMap = findValueObjectByCond(getMClass(mClassCode), currentPage, pageSize, conds, true, false, false);
            List<AddDiscountLineVO> dataList = (List<AddDiscountLineVO>) rtnMap.get("dataList");
            List<Map> dataList1 = new ArrayList();
            if (dataList != null) {
                for (Iterator it = dataList.iterator(); it.hasNext(); ) {
                    AddDiscountLineVO voo = (AddDiscountLineVO) it.next();
                    Map pageInitData = getPageInitData(voo, mActivity);

                    AddDiscountLineVO fetchFirst = (AddDiscountLineVO) CollectionUtils.fetchFirst(discountList, "'" + voo.getOid() + "'.equals(oid)");
                    voo.setParameterValueDisplayName(fetchFirst.getParameterValueDisplayName());
                    voo.setDiscountAmount(fetchFirst.getDiscountAmount());
                    voo.setDiscountAmountSum(fetchFirst.getDiscountAmountSum());
                    voo.setDiscountRate(fetchFirst.getDiscountRate());

                    getUIHelper().loadUISetting(mClassCode, pageInitData, voo);
                    dataList1.add(pageInitData);
                }

                // 放回
                rtnMap.put("dataList", dataList1);
            }
            return rtnMap;
        }
        return super.findListByCond(mClassCode, currentPage, pageSize, conds);
    }

}
