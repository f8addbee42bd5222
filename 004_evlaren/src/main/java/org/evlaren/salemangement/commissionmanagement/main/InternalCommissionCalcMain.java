package org.evlaren.salemangement.commissionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Date;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcDetailLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcRewardLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcSettledLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcTotalLineVO;
import org.evlaren.salemangement.commissionmanagement.vo.InternalCommissionCalcVO;

public class InternalCommissionCalcMain
    extends PHdVoucherMain
    implements IInternalCommissionCalcMain {

    /**
     * Drops newly added lines and marks the remaining lines as modified.
     */
    @Override
    public void changeProject() throws BfpException {
        super.changeProject();
        // The five line collections may each be null or empty; such collections are skipped, not
        // created.
        InternalCommissionCalcVO vo = (InternalCommissionCalcVO)getValueObject();
        Collection<InternalCommissionCalcLineVO> coll = vo.getInternalCommissionCalcLine();
        Collection<InternalCommissionCalcDetailLineVO> coll2 = vo.getInternalCommissionCalcDetailLine();
        Collection<InternalCommissionCalcTotalLineVO> coll3 = vo.getInternalCommissionCalcTotalLine();
        Collection<InternalCommissionCalcRewardLineVO> coll4 = vo.getInternalCommissionCalcRewardLine();
        Collection<InternalCommissionCalcSettledLineVO> coll5 = vo.getInternalCommissionCalcSettledLine();
        if (coll != null && !coll.isEmpty()) {
            Iterator<InternalCommissionCalcLineVO> it = coll.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcLineVO item = it.next();
                // Status 1 lines exist only in memory, so they are dropped outright. Every other
                // line is set to 3 so the next save writes it again under the new project.
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        if (coll2 != null && !coll2.isEmpty()) {
            Iterator<InternalCommissionCalcDetailLineVO> it = coll2.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcDetailLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        if (coll3 != null && !coll3.isEmpty()) {
            Iterator<InternalCommissionCalcTotalLineVO> it = coll3.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcTotalLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        if (coll4 != null && !coll4.isEmpty()) {
            Iterator<InternalCommissionCalcRewardLineVO> it = coll4.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcRewardLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
        // Same rule as the other four line collections; all five must be handled, or lines added
        // before the project change would survive it.
        if (coll5 != null && !coll5.isEmpty()) {
            Iterator<InternalCommissionCalcSettledLineVO> it = coll5.iterator();
            while (it.hasNext()) {
                InternalCommissionCalcSettledLineVO item = it.next();
                if (item.getOprStatus() == 1) {
                    it.remove();
                } else {
                    item.setOprStatus((short) 3);
                }
            }
        }
    }

    @Override
    public String getExecActionResult(MAction action) {
        // A "settle" action returns its own result code; every other action falls back to the
        // parent's handling.
        if (action.getCode().equals("settle")) {
            return "settle";
        }
        return super.getExecActionResult(action);
    }

    public void settle() throws BfpException {
		// The current record is registered as the operation object before the edit UI is built
		// from it.
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)getCurrentValueObject();
		this.addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		this.initEditUI();
    }
    
    
	public void saveSettle() throws BfpException, ParseException, UnsupportedEncodingException {
		setUiEvent(true);
		// An empty return value tells the page there is nothing to report; it is set again once
		// the save finishes.
		this.addInitData("returnValue", ""); 
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getCurrentValueObject();
		this.getParameter("oid");
		String doneSettle = this.getParameter("doneSettle");
		// A null "doneSettle" parameter would fail here, before the emptiness check below is
		// reached.
		doneSettle=URLDecoder.decode(doneSettle,"UTF-8");//解码
		// An empty value leaves the settle flag and date as they were. Only the exact string
		// "true" settles the record; any other non-empty value clears the flag and the date.
		if(!StringUtils.isEmpty(doneSettle)) {
			if(doneSettle.equals("true")) {
				vo.setDoneSettle(true);//是否结算
				// The settle date is the current system time, held as java.sql.Date.
				vo.setSettleDate(new Date(System.currentTimeMillis()));//结算日期
			}else {
				vo.setDoneSettle(false);//是否结算
				vo.setSettleDate(null);//结算日期 
			}
		}
		//更新
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(vo, BfpValueObject.class));
		// A BfpException from the service is only printed. The list item is still refreshed with
		// the in-memory record whether or not the save succeeded.
		try{
			this.InvokeCtrlService("saveSettle", paramList);
		}catch(BfpException e){
			e.printStackTrace();
		}
		this.getBfpActivityContext().updateItem("queryList", vo); 
		this.addInitData("returnValue", ""); 
	}
	
	
	public void checkRemoveAndCancel() throws BfpException {
		setUiEvent(true);
		String info = "";
		InternalCommissionCalcVO vo = (InternalCommissionCalcVO)this.getCurrentValueObject();
		// Every status except 3 (in effect) yields the warning text. Status 3 leaves the return
		// value empty, which allows settling to go ahead.
		if (vo.getStatus()!=3)//若未生效
		{
			info = "该计算单尚未生效，不可以结算，请核实！";
		}
		this.addInitData("returnValue", info); 
	}

}
