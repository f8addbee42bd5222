package org.evlaren.crm.sale.domain;

import com.fennorex.ris.core.domain.PHdVoucherDomain;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.customer.domain.SaleOpporunityAdjustLevelDomain;
import org.evlaren.crm.customer.domain.SaleOpporunityTraceDomain;
import org.evlaren.crm.customer.vo.SaleOpporunityAdjustLevelVO;
import org.evlaren.crm.sale.vo.SaleTransactionVO;
import org.evlaren.crm.sale.vo.SubscribeAttachingRoomVO;
import org.evlaren.crm.sale.vo.SubscribeSalesLineVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.groupmanagement.groupdata.vo.OpporunityLevelVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.salemangement.constant.SaleVoucherTypeCon;
import org.evlaren.salemangement.saleservice.domain.CustomerServiceFormDomain;
import org.evlaren.salemangement.saleservice.vo.CustomerServiceFormVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class SubscribeVDomain extends PHdVoucherDomain implements ISubscribeVDomain {
    /**
     * 合同签约后更新客户的的机会级别
     *
     * @param saleVoucher
     * @param writeOrUnwrite
     * @throws BfpException
     */
    @Override
    public void updateContractSaleOpporunityLevel(SubscribeVVO saleVoucher,
                                                  boolean writeOrUnwrite)
            throws BfpException {
        try {
            SaleTransactionVO stvo = (SaleTransactionVO) saleVoucher
                    .getAddInfo("saleTransaction");
            // A voucher carrying a sale transaction in its add-info is skipped entirely, so its
            // opportunity level is never adjusted here.
            if (stvo != null)
                return;
            // Only voucher types 2 and 3 adjust the opportunity level; every other type leaves it
            // unchanged.
            if (saleVoucher.getSaleVoucherType() == 3
                    || saleVoucher.getSaleVoucherType() == 2) {
                // The adjustment is looked up by either this voucher's oid or its source voucher's
                // oid, so a voucher derived from another reuses the earliest existing adjustment
                // instead of creating a second one.
                List levels = getBfpDao()
                        .findByHQL(
                                new StringBuilder()
                                        .append(" from SaleOpporunityAdjustLevelVO where srcVoucherOid in('")
                                        .append(quoteLiteral(saleVoucher.getOid()))
                                        .append("','")
                                        .append(quoteLiteral(saleVoucher.getSrcVoucherOid()))
                                        .append("')")
                                        .append(" order by createTime")
                                        .toString());
                SaleOpporunityAdjustLevelDomain levelDomain = (SaleOpporunityAdjustLevelDomain)getDomain("SaleOpporunityAdjustLevel");
                SaleOpporunityAdjustLevelVO level = null;
                // An existing adjustment is marked as modified (2); otherwise a new one (1) is
                // built with the opportunity's current level as the old level.
                if (levels.size() > 0) {
                    level = (SaleOpporunityAdjustLevelVO) levels.get(0);
                    level.setOprStatus((short) 2);
                } else {
                    level = new SaleOpporunityAdjustLevelVO();
                    this.setSystemProperty(level);
                    level.setOprStatus((short) 1);
                    level.setSrcVoucherOid(saleVoucher.getOid());
                    level.setGestor(this.getUser().getStaff());
                    level.setVoucherDate(new Date(System.currentTimeMillis()));
                    level.setSaleOpporunity(saleVoucher.getSaleOpporunity());
                    level.setOldLevel(saleVoucher.getSaleOpporunity()
                            .getOpporunityLevel());
                    level.setAdjustDate(new Date(System.currentTimeMillis()));
                    level.setAdjustPeople(this.getUser().getStaff());
                    level.setCompany(saleVoucher.getCompany());
                    level.setProject(saleVoucher.getProject());
                }

                // 机会级别变更单
                if (writeOrUnwrite) {
                    String remark = "";
                    remark = saleVoucher.getSaleOpporunity().getCustomer()
                            + "-"
                            + new SimpleDateFormat("yyyy-MM-dd")
                            .format(saleVoucher.getVoucherDate())
                            + "签署【"
                            + SaleVoucherTypeCon.getName(saleVoucher
                            .getSaleVoucherType())
                            + ":"
                            + saleVoucher.getVoucherID()
                            + ":"
                            + saleVoucher.getRoom().getName() + "】销售单！";
                    // isnull maps an opportunity with no level to category 0, so it is treated
                    // like any non-2 level and gets upgraded.
                    String lvlsql = "select isnull(lvl.FCUSTOMERLEVELCATEGORY,0) as lvltype From TSALEOPPORUNITY sj Left join TOPPORUNITYLEVEL lvl On sj.FOPPORUNITYLEVEL = lvl.fOid Where sj.fOid = '"
                            + quoteLiteral(saleVoucher.getSaleOpporunity().getOid()) + "' ";
                    List list = getBfpDao().findBySQLMap(lvlsql, null);
                    if (list != null && !list.isEmpty()) {
                        Map map = (Map) list.get(0);
                        // This unboxes the Integer for the comparison, so a row whose category
                        // comes back as null throws, and the exception is swallowed by the catch
                        // below.
                        Integer lvltype = (Integer) map.get("lvltype");
                        // Only an opportunity not already in category 2 is raised to the first
                        // active (status 3) category-2 level; one already there just gets a trace
                        // entry with the same remark.
                        if (lvltype != 2) {
                            list = this
                                    .getBfpDao()
                                    .findByHQL(
                                            " from OpporunityLevelVO where status=3 and customerLevelCategory=2");

                            // If no active category-2 level is configured, no adjustment is saved
                            // and the trace entry is not written either.
                            if (list.size() > 0) {
                                level.setNewLevel((OpporunityLevelVO) list.get(0));
                                level.setRemark(remark);
                                level.setStatus((short) 3);
                                level.setAdjustRemark(level.getRemark());
                                level.setCompany(saleVoucher.getCompany());
                                level.setProject(saleVoucher.getProject());

                                level.setAddInfo("saveInMatter", true);
                                levelDomain.saveInMatter(level);
                            }
                        } else {
                            SaleOpporunityTraceDomain traceDomain = (SaleOpporunityTraceDomain) this
                                    .getDomain("SaleOpporunityTrace");
                            traceDomain.insertItemTrace(
                                    saleVoucher.getSaleOpporunity(),
                                    saleVoucher, saleVoucher.getCreator(),
                                    remark);

                        }
                    }

                } else {
                    // 如果单据本身是新增的，就不改变其状态
                    if (level.getOprStatus() != 1) {
                        level.setOprStatus((short) 3);
                        levelDomain.saveInMatter(level);
                    }
                }
            }
        } catch (Exception e) {
            // Every failure in this method is printed and swallowed, so the caller's save
            // continues even if the level adjustment did not happen.
            e.printStackTrace();
        }
    }

    /**
     * 把销售单的单据抬头信息写到房间值上去
     * <p>
     * 销售单写入房间值的时候，使用的是抬头上值
     *
     * @param saleVoucher
     * @param writeOrUnwrite 对于原子单据，则是写入到房间上的标志，对于反写则代表还原
     * @param change
     * @throws BfpException
     */
    @Override
    public void saleVoucherWriteRoomValues(SubscribeVVO saleVoucher,
                                           boolean writeOrUnwrite, boolean change)
            throws BfpException {

        if (writeOrUnwrite) {
            // Pay plans for this room and opportunity are set to status 3 before the room values
            // are written. This dereferences the room before the null check below, so a missing
            // room fails here.
            getBfpDao()
                    .executeBySQL(
                            "update TSalePayPlan set fstatus=3 where froom=? and fsaleOpporunity=?",
                            new Object[]{saleVoucher.getRoom().getOid(),
                                    saleVoucher.getSaleOpporunity().getOid()});
            if (saleVoucher.getRoom() != null) {
                BigDecimal sum;
                // Contract amount is the sum of the five header amounts. Example: agreement 1000,
                // fitment 2000, room 500000, area difference 300, agreement area difference 0 give
                // 503300.
                sum = saleVoucher.getSideAgreementAmount()
                        .add(saleVoucher.getFitmentTotalPrice())
                        .add(saleVoucher.getSaleRoomAmount())
                        .add(saleVoucher.getAreaDiffAmount())
                        .add(saleVoucher.getSideAgreementAreaDiffAmount());

                // 房间字段改变了,不用逐个设置字段了。
                getBfpDao()
                        .updatePropertiesByPrimaryKey(
                                new RoomVO().getMClassValueObjectCode(),
                                new String[]{"saleVoucherOid", "contractAmount"},
                                new Object[]{saleVoucher.getOid(), sum},
                                saleVoucher.getRoom().getOid());
            }

            Collection attachRooms = null;

            // 从数据库读取附属房间并写入房间值
            if (change) {
                // With change set, attaching rooms are read from the stored rows, not from the
                // voucher in memory; the method returns after them, so the in-memory loop below
                // never runs for this case.
                String SQL = "select froom oid,fSubscribeMoney subscribeMoney,fAreaDiffAmount areaDiffAmount from TSubscribeAttachingRoom where fparent='"
                        + quoteLiteral(saleVoucher.getOid()) + "'";
                List list = getBfpDao().findBySQLMap(SQL, null);
                if (CollectionUtils.isNotEmpty(list)) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Map attachRoomitem = (Map) it.next();

                        String oid = (String) attachRoomitem.get("oid");
                        // NumberUtils.getBD is applied to each column before adding, so a null
                        // money or area difference column is read through it rather than added
                        // directly.
                        BigDecimal sum = NumberUtils.add(new BigDecimal[]{
                                NumberUtils.getBD(attachRoomitem
                                        .get("subscribeMoney")),
                                NumberUtils.getBD(attachRoomitem
                                        .get("areaDiffAmount"))});
                        // 房间字段改变了,不用逐个设置字段了。
                        getBfpDao()
                                .updatePropertiesByPrimaryKey(
                                        new RoomVO()
                                                .getMClassValueObjectCode(),
                                        new String[]{"saleVoucherOid",
                                                "contractAmount", "roomStatus"},
                                        new Object[]{
                                                saleVoucher.getOid(),
                                                sum,
                                                SaleVoucherTypeCon
                                                        .getValueByRoom(saleVoucher
                                                                .getSaleVoucherType())},
                                        oid);
                    }
                }
                return;
            } else {
                attachRooms = saleVoucher.getSubscribeAttachingRoom();
            }
            if (attachRooms != null && attachRooms.size() > 0) {

                Iterator it = attachRooms.iterator();
                while (it.hasNext()) {
                    SubscribeAttachingRoomVO attachRoomitem = (SubscribeAttachingRoomVO) it
                            .next();

                    // Attaching rooms marked deleted (3) are skipped and keep their current room
                    // values.
                    if (attachRoomitem.getOprStatus() != 3) {
                        BigDecimal sum = attachRoomitem.getSubscribeMoney()
                                .add(attachRoomitem.getAreaDiffAmount());
                        // 房间字段改变了,不用逐个设置字段了。
                        getBfpDao()
                                .updatePropertiesByPrimaryKey(
                                        new RoomVO()
                                                .getMClassValueObjectCode(),
                                        new String[]{"saleVoucherOid",
                                                "contractAmount", "roomStatus"},
                                        new Object[]{
                                                saleVoucher.getOid(),
                                                sum,
                                                SaleVoucherTypeCon
                                                        .getValueByRoom(saleVoucher
                                                                .getSaleVoucherType())},
                                        attachRoomitem.getRoom().getOid());
                    }
                }
            }
        } else {
            SubscribeVVO src = null;
            BigDecimal sum = BigDecimal.ZERO;
            short roomStatus = 2;
            String status = "7";
            String saleVoucherOid = null;

            // Only a voucher derived from another subscribe voucher restores that source's
            // amounts, status and room state; otherwise the room is cleared to oid null, amount 0,
            // room status 2, and pay plans go to status 7.
            if ("A_SubscribeV".equals(saleVoucher.getSrcMClassOid())
                    && !StringUtils.isEmpty(saleVoucher.getSrcVoucherOid())) {
                src = (SubscribeVVO) findByPrimaryKey("SubscribeVVO",
                        saleVoucher.getSrcVoucherOid());
                sum = src.getSideAgreementAmount()
                        .add(src.getFitmentTotalPrice())
                        .add(src.getSaleRoomAmount())
                        .add(src.getAreaDiffAmount())
                        .add(src.getSideAgreementAreaDiffAmount());
                status = "3";
                roomStatus = SaleVoucherTypeCon.getValueByRoom(src
                        .getSaleVoucherType());
                saleVoucherOid = src.getOid();
            }
            // The status is concatenated into the SQL, but it is only ever "3" or "7" here.
            getBfpDao()
                    .executeBySQL(
                            "update TSalePayPlan set fstatus=" + status
                                    + " where froom=? and fsaleOpporunity=?",
                            new Object[]{
                                    saleVoucher.getRoom().getOid(),
                                    saleVoucher.getSaleOpporunity() == null ? ""
                                            : saleVoucher
                                            .getSaleOpporunity()
                                            .getOid()});
            if (saleVoucher.getRoom() != null) {
                // 把房间值恢复回以前的值去。
                // 以前的值是保存在来源单据中的
                getBfpDao()
                        .updatePropertiesByPrimaryKey(
                                new RoomVO().getMClassValueObjectCode(),
                                new String[]{"saleVoucherOid", "contractAmount"},
                                new Object[]{saleVoucherOid, sum},
                                saleVoucher.getRoom().getOid());

            }
            // Attaching rooms are always cleared of a voucher oid on unwrite, even when a source
            // voucher exists, while their amount is restored from the source.
            saleVoucherOid = null;

            Collection attachRooms = null;
            if (change) {
                attachRooms = getBfpDao().findByHQL(
                        new StringBuilder(
                                " from SubscribeAttachingRoomVO where parent.oid='")
                                .append(quoteLiteral(saleVoucher.getOid()))
                                .append("'").toString());
            } else {
                attachRooms = saleVoucher.getSubscribeAttachingRoom();
            }

            if (attachRooms != null && attachRooms.size() > 0) {

                Iterator it = attachRooms.iterator();

                while (it.hasNext()) {
                    SubscribeAttachingRoomVO attachRoomitem = (SubscribeAttachingRoomVO) it
                            .next();

                    if (attachRoomitem.getOprStatus() != 3) {
                        sum = BigDecimal.ZERO;
                        // 房间值恢复回以前
                        if (src != null && src.getSubscribeAttachingRoom() != null) {
                            // The matching source attaching room is found by room oid; when none
                            // matches the amount stays 0.
                            SubscribeAttachingRoomVO srcAtta = (SubscribeAttachingRoomVO) CollectionUtils
                                    .fetchFirst(
                                            src.getSubscribeAttachingRoom(),
                                            "'"
                                                    + attachRoomitem.getRoom()
                                                    .getOid()
                                                    + "'.equals(room.oid)");
                            if (srcAtta != null) {
                                sum = srcAtta.getSubscribeMoney().add(
                                        srcAtta.getAreaDiffAmount());
                            }
                        }
                        // 房间字段改变了,不用逐个设置字段了。
                        getBfpDao()
                                .updatePropertiesByPrimaryKey(
                                        new RoomVO()
                                                .getMClassValueObjectCode(),
                                        new String[]{"saleVoucherOid",
                                                "contractAmount", "roomStatus"},
                                        new Object[]{saleVoucherOid,
                                                sum, roomStatus},
                                        attachRoomitem.getRoom().getOid());

                    }
                }

            }

        }
    }

    /**
     * 保存销售员明细
     *
     * @param vo
     * @throws BfpException
     */
    @Override
    public void saveSubscribeSalesLine(SubscribeVVO vo) throws BfpException {

        Collection<SubscribeSalesLineVO> coll = vo.getSubscribeSalesLine();
        String gestor = "";
        BigDecimal v = BigDecimal.ZERO;
        if (coll != null && !coll.isEmpty()) {
            boolean hadChange = false;
            for (SubscribeSalesLineVO line : coll) {
                // The line with the highest rate becomes the gestor; a zero running value means
                // nothing is picked yet, so the first line with a non-zero rate seeds it. A line
                // rated 0 never wins, and if every rate is 0 the gestor stays the empty string.
                if (v.compareTo(BigDecimal.ZERO) == 0) {

                    v = line.getRate();
                    gestor = line.getSale().getOid();
                }
                // Only a strictly greater rate replaces the pick, so on a tie the earlier line
                // keeps the gestor. Example: rates 30, 50, 50 choose the second line.
                if (v.compareTo(line.getRate()) < 0) {
                    v = line.getRate();
                    gestor = line.getSale().getOid();
                }

                // Oid is generated before insert so the new row has a key; status 1 inserts, 3
                // deletes, anything else is an update.
                if (line.getOprStatus() == 1) {
                    line.setOid(StringUtils.gennerateCode());
                    getBfpDao().insert(line);
                } else if (line.getOprStatus() == 3) {
                    getBfpDao().delete(line);
                } else {
                    // The saler stored in the database is read before the update so a change of
                    // saler can be detected and logged with the old and new values.
                    String sqltemp = "select FSALE from TSUBSCRIBESALESLINE where foid = '"
                            + quoteLiteral(line.getOid()) + "'";
                    List saleList = getBfpDao().findBySQL(sqltemp, true);

                    if (saleList != null && !saleList.isEmpty()) {
                        Map rs = (Map) saleList.get(0);
                        if (rs.get("FSALE") != null) {
                            if (!rs.get("FSALE").equals(line.getSale().getOid())) {
                                // 销售员变更，记录变更日志
                                String sqlSave = "";
                                // The old-status update runs once per save, on the first changed
                                // saler only, so earlier log rows are superseded before any new
                                // rows are inserted; later changed lines only append.
                                if (!hadChange) {
                                    String sqlUpdate = "update TSubscribeSalerChangeLog set fStatus=8 where fParent=?";
                                    getBfpDao().executeBySQL(sqlUpdate, new Object[]{vo.getOid()});
                                }
                                hadChange = true;

                                sqlSave = "Insert Into TSubscribeSalerChangeLog(fParent,fStatus,fChangeDate,fNewSaler,fOldSaler)  Values (?,3,GETDATE(),?,?)";
                                getBfpDao().executeBySQL(sqlSave, new Object[]{
                                        vo.getOid(),
                                        line.getSale().getOid(),
                                        String.valueOf(rs.get("FSALE"))});

                            }

                        }
                    }

                    // The update runs for every line that is neither new nor deleted, whether or
                    // not its saler changed.
                    getBfpDao().update(line);

                }
            }
        }
        // The sales and group descriptions are written even when the line collection is null or
        // empty. String.valueOf turns a null value into the text "null".
        String sql = "update tSubscribeV set fsalesDesc=?,fsaleGroupDesc=? where foid=?";

        getBfpDao().executeBySQL(sql, new Object[]{String.valueOf(vo.getSalesDesc()),
                String.valueOf(vo.getSaleGroupDesc()), vo.getOid()});
        String distributeModifyCreator = SystemParametersUtil.getInstance().getValue("distributeModifyCreator");
        // The parameter must be exactly "true"; any other value, or none, leaves gestor and
        // creator untouched.
        if ("true".equals(distributeModifyCreator)) {
            // 修改派单并保存，修改合同表创建者
            getBfpDao().executeBySQL("update tSubscribeV set fgestor=?,fcreator=(select top 1 foid from tuser where fstaff=? ) where foid=?", new Object[]{gestor, gestor, vo.getOid()});
        }
    }

    private static String quoteLiteral(Object value) {
        // Doubles single quotes so the value can be embedded in a quoted SQL or HQL literal; a
        // null value becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }
    /**
     * 删除关联单据
     *
     * @param oid
     * @param type
     * @throws BfpException
     */
    public void removeVoucherType(String oid, String type) throws BfpException {
        // An empty oid means there is no related voucher to remove.
        if (StringUtils.isEmpty(oid)) {
            return;
        }
        // Any type other than "SaleTransaction" is treated as a customer service form.
        if ("SaleTransaction".equals(type)) {
            SaleTransactionVO ser = (SaleTransactionVO) findByPrimaryKey(
                    "SaleTransactionVO", oid);
            SaleTransactionDomain roomValueHistoryDomain = (SaleTransactionDomain) this
                    .getDomain("SaleTransaction");
            roomValueHistoryDomain.remove(ser);
        } else {
            CustomerServiceFormVO ser = (CustomerServiceFormVO) findByPrimaryKey(
                    "CustomerServiceFormVO", oid);
            CustomerServiceFormDomain roomValueHistoryDomain = (CustomerServiceFormDomain) this
                    .getDomain("CustomerServiceForm");
            roomValueHistoryDomain.remove(ser);

        }
    }

}
