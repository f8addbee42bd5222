/*
 * Manages reservation vouchers. It scopes the room prompt to the voucher's project and registers
 * the status and room code components on modify. It also cancels the selected reservations one at
 * a time through the cancelReserve controller service.
 */
package org.evlaren.crm.sale.main;

import com.fennorex.ris.core.main.PGeneralVoucherMain;

import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.crm.sale.vo.ReserveVoucherVO;

public class A_ReserveVoucherMain extends PGeneralVoucherMain implements IA_ReserveVoucherMain {
    /**
     * For the room component only, the voucher's project goes into promptParam. returnValue is
     * always "true".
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
    
    private ReserveVoucherVO getVO(){
        return (ReserveVoucherVO)getValueObject();
    }

    /**
     * 修改时设置预约状态和房号组件的状态
     */
    public void modify() throws BfpException {
        super.modify();
        enrollComponentStatus("model.oprValueObject.reserveVoucherStatus", true, true);
        enrollComponentStatus("model.oprValueObject.room.code", true, true);
    }    
    
    /**
     * 取消预约单
     */
    public void cancelReserve() throws BfpException{
        // A null or empty selection does nothing. Each selected voucher not already in status 2 is
        // set to status 2, with the current user's name as cancel handler and the current date as
        // cancel date, then sent to the service on its own. Vouchers already in status 2 are
        // skipped, so repeating the action sends nothing for them.
        List vos=getCurrentValueObjects();
        if(vos==null||vos.size()<=0){
            return;
        }
        for(Iterator it=vos.iterator();it.hasNext();){
            ReserveVoucherVO rv=(ReserveVoucherVO)it.next();
            if(rv.getReserveVoucherStatus()==2){
                continue;
            }
            rv.setReserveVoucherStatus((short) 2);
            rv.setCancelHandler(this.getUser().getName());
            rv.setCancelDate(new Date(System.currentTimeMillis()));
            this.invokeService(rv,"cancelReserve");
        }
    }

    /**
     * 调用服务
     * @throws BfpException
     */
    private void invokeService(ReserveVoucherVO data,String serviceName) throws BfpException{
       // The voucher is wrapped as a single ServiceParam typed ReserveVoucherVO, and the service's
       // return value is not used.
       List paramList = new ParamList();
        ServiceParam param = new ServiceParam();
        param.setParam(data);
        param.setParamType(ReserveVoucherVO.class);
        paramList.add(param);
        InvokeCtrlService(serviceName,paramList);
    }
}
