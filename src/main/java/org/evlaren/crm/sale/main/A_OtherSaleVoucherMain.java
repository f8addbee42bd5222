/*
 * Manages an other-sale voucher. The room prompt is limited to the voucher's project through
 * promptParam, and modify registers the room code component's status after the framework's own
 * modify.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.OtherSaleVoucherVO;

/**
 * 其他销售单管理<br>
 */
public class A_OtherSaleVoucherMain extends PGeneralVoucherMain implements IA_OtherSaleVoucherMain {
    /**
     * Only the room component gets the project filter in the activity context. returnValue is
     * "true" for every component.
     */
    public void setQeruySchemeParam() throws  BfpException {
        setUiEvent(true);
        String component = getParameter("component");
        if (component != null && component.equals("room")) {
            Map params = new HashMap();
            params.put("project",getVO().getProject());
            getBfpActivityContext().put("promptParam", params);
        }
        addInitData("returnValue","true");
    }
    
    private OtherSaleVoucherVO getVO(){
        return (OtherSaleVoucherVO)getValueObject();
    }
    
    /**
     * 修改时设置房号组件的状态
     */
    public void modify() throws BfpException {
        super.modify();
        enrollComponentStatus("model.oprValueObject.room.code", true, true);
    }
}
