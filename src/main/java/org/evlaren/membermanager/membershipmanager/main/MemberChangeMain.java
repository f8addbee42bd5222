/*
 * Drives a member change voucher on top of HdVoucherMain. create() builds a new voucher and, when
 * a membership key is passed, copies that member's current status, level and number into the old
 * fields. getMem() repeats that copy after a member is picked and sends the old values back to the
 * page as JSON. setQeruySchemeParam() limits the membership picker to rows with status 3. Detail
 * rows are kept under the memberChangeLine property.
 */
package org.evlaren.membermanager.membershipmanager.main;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.membermanager.membershipmanager.vo.MemberChangeVO;
import org.evlaren.membermanager.membershipmanager.vo.MembershipVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.HdVoucherMain;

public class MemberChangeMain extends HdVoucherMain implements IMemberChangeMain
{
    /** 明细实体属性名称 */
    public String getDetailProperty()
    {
        // This is the same key MemberChangeVO passes to getLine and setLine for its detail rows.
        return "memberChangeLine";
    }

    @Override
    public String getExecActionResult(MAction action)
    {
        String code = action.getCode();
        // An action coded showInformation returns its own code as the result, and every other code
        // uses the base mapping.
        if (code.equals("showInformation"))
        {
            return "showInformation";
        }
        else
        {
            return super.getExecActionResult(action);
        }
    }

    /**
     * 新增一张单据时
     * 
     * @throws BfpException
     */
    @Override
    public void create() throws BfpException
    {
        // The base create runs first so that getValueObject() returns the new voucher that the
        // lines below fill in.
        super.create();

        String membership = getParameter("membership");
        MemberChangeVO mvo = (MemberChangeVO) getValueObject();
        if (StringUtils.isNotEmpty(membership))
        {
            MembershipVO ms = (MembershipVO) findByPrimaryKey("MembershipVO",
                    membership);
            // When the lookup returns nothing, the member and old fields stay unset and the
            // component is not registered.
            if (ms != null)
            {
                mvo.setMembership(ms);
                mvo.setOldStatus(ms.getMemberStatus());
                mvo.setOldLevel(ms.getMenberLevel());
                mvo.setOldId(ms.getMenberNo());
                enrollComponentStatus("model.oprValueObject.membership.name",
                        true, true);
            }
        }
        String changeType = getParameter("changeType");
        // A missing or empty changeType defaults to "4", so no parameter gives type 4 and "2"
        // gives 2. A non-numeric value makes Short.valueOf throw NumberFormatException.
        changeType = StringUtils.isEmpty(changeType) ? "4" : changeType;
        mvo.setChangeType(Short.valueOf(changeType));
    }

    /**
     * 选择了某个会员,获取相关信息
     * 
     * @throws BfpException
     */
    public void getMem() throws BfpException
    {
        setUiEvent(true);
        MemberChangeVO mvo = (MemberChangeVO) getValueObject();
        if (mvo != null)
        {
            MembershipVO membership = mvo.getMembership();
            if (membership != null)
            {
                mvo.setOldStatus(membership.getMemberStatus());
                mvo.setOldLevel(membership.getMenberLevel());
                mvo.setOldId(membership.getMenberNo());
            }
        }
        // The change type is reset to 4 on every member pick, whatever type the voucher had
        // before.
        mvo.setChangeType(Short.valueOf("4"));

        // Only the old number, status code, status name and level name are returned. oldLevelName
        // is an empty string when no old level is set.
        Map m = new HashMap();
        m.put("oldId", mvo.getOldId());
        m.put("oldStatus", mvo.getOldStatus());
        m.put("oldStatusName", mvo.getOldStatusName());
        m.put("oldLevelName", mvo.getOldLevelName());

        addInitData("returnValue", Jacksons.toJson(m));
    }

    /**
     * 设置参照过滤条件
     */
    @Override
    public void setQeruySchemeParam() throws BfpException
    {
        setUiEvent(true);
        String component = getParameter("component");
        // Only the membership picker gets the extra where clause MembershipVO.status=3, and every
        // other component keeps the base filter.
        if ("membership".equals(component))
        {
            getBfpActivityContext().put("promptParamCustomWhere",
                    "and MembershipVO.status=3");
        }
        else
        {
            super.setQeruySchemeParam();
        }

        // returnValue is "true" in both branches.
        addInitData("returnValue", "true");
    }
}
