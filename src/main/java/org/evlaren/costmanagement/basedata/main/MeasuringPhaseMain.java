/*
 * Checks measuring phases before saving so that at most one carries the final-cost flag, then
 * hands the save to the inherited basic-data logic. The check loads every stored phase through the
 * "findAll" control service, keyed by the phase value-object class code, and compares each one
 * against the incoming phase.
 */
package org.evlaren.costmanagement.basedata.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.basedata.vo.MeasuringPhaseVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class MeasuringPhaseMain
    extends GeneralBasicDataMain
    implements IMeasuringPhaseMain {

    @Override
    public IBfpValueObject save(IBfpValueObject bfpValueObject) throws
        BfpException {
        
        MeasuringPhaseVO mpvo = (MeasuringPhaseVO)bfpValueObject;
        
        // only one measuring phase may be marked as the final (target) cost
        boolean repeat =false;
        // Only a phase that is itself flagged needs the scan; an unflagged phase skips the lookup
        // and goes straight to saving.
        if(mpvo.isFinalcost()){
            List list=this.getAllMeasuringPhase();
            if(list!=null&&list.size()>0){
                for(Object obj:list){
                    MeasuringPhaseVO phase=(MeasuringPhaseVO)obj;
                    // With status 1 every stored flagged phase is a conflict; otherwise the stored
                    // row with the same oid is skipped, so a phase that already holds the flag can
                    // be saved again. For example, editing flagged phase A passes, but flagging B
                    // while A holds the flag throws.
                    if(mpvo.getOprStatus()==1){
                        if(phase.isFinalcost()){
                            repeat=true;
                            break;
                        }
                    }else {
                        if(!phase.getOid().equals(mpvo.getOid())){
                            if(phase.isFinalcost()){
                                repeat=true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        if(repeat){
            throw new BfpException("测算阶段只能新建一个为目标成本");
        }
        
        return super.save(bfpValueObject);
    }
    
    /**
     * Returns whatever "findAll" yields for the phase class code, which may be null or empty; save
     * treats both as no conflict.
     */
    private List getAllMeasuringPhase() throws BfpException{
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam(new MeasuringPhaseVO().getMClassValueObjectCode());
        param.setParamType(String.class);
        paramList.add(param);
        
        List list=(List)InvokeCtrlService("findAll", paramList);
        return list;
    }
}
