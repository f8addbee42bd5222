/*
 * Drives a training-evaluation voucher screen whose detail lines come from the
 * "trainingEvaluateLine" property. initial loads a fixed query scheme, shows its results and keeps
 * them in the activity context under "queryList". create and save then use the request's "oid"
 * parameter to pick the matching training activity from that list and attach it to the evaluation.
 * So initial must run before create or save within the same activity. New evaluations default to
 * the current user's staff record as evaluator and to the current time.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingActivityVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingEvaluateVO;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class TrainingEvaluateMain
    extends VoucherWithAttachmentMain implements ITrainingEvaluateMain {
    public TrainingEvaluateMain() {
    }

    public String getDetailProperty() {
        return "trainingEvaluateLine";
    }

    /**
     * Sets the evaluator only when the logged-in user is linked to a staff record; the time is set
     * either way, as a java.sql.Date built from the current clock.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        TrainingEvaluateVO evaluate = (TrainingEvaluateVO) super.createNewValueObject();
        StaffVO staff = super.getUser().getStaff();
        if(staff != null){
            evaluate.setEvaluate(staff);
        }
        Date aDate = new Date(System.currentTimeMillis());
        evaluate.setEvaluateTime(aDate);
        return evaluate;
   }


    /**
     * Query schemes are looked up by oid through the control service's findByPrimaryKey, passing
     * two String parameters: the type name "MQueryScheme" and the oid. The lookup runs only on a
     * cache miss.
     */
    public MQueryScheme getMQueryByOid(String oid) throws BfpException {
      MQueryScheme mquery = null;
      // the query scheme is cached in the activity context per oid
      mquery = (MQueryScheme) getBfpActivityContext().get("sume_scheme_" +
          oid);
      if (mquery == null) {
        List paramList = new ArrayList();
        ServiceParam param = new ServiceParam();
        param.setParam("MQueryScheme");
        param.setParamType(String.class);
        paramList.add(param);
        param = new ServiceParam();
        param.setParam(oid);
        param.setParamType(String.class);
        paramList.add(param);
        mquery = (MQueryScheme) InvokeCtrlService("findByPrimaryKey",
                                                paramList);
        getBfpActivityContext().put("sume_scheme_" + oid, mquery);
      }
      return mquery;
    }

    public void initial() throws BfpException {
      // Loads the scheme under a fixed oid, puts its table title and result list into the screen's
      // init data, and keeps the list for later lookups by create and save.
      MQueryScheme mqs = getMQueryByOid("7F1108030942860701");
      addInitData("tableTitle", getTableTitle(mqs));
      List<TrainingActivityVO> list = (List<TrainingActivityVO>)find(mqs);
      getBfpActivityContext().put("queryList", list);
      addInitData("valueObjectList", list);
      fresh();
    }

 public void create() throws BfpException {
   super.create();
   TrainingEvaluateVO tevo = (TrainingEvaluateVO)this.getValueObject();
   TrainingActivityVO tavo = (TrainingActivityVO)getBfpActivityContext().get("queryList",getParameter("oid"));
   tevo.setTrainingActivity(tavo);
 }

 public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
   // After the parent save, the activity is reattached and initial() reloads the list so the
   // screen shows fresh data. The return value is the activity, not the saved evaluation.
   super.save(bfpValueObject);
   TrainingEvaluateVO tevo = (TrainingEvaluateVO)this.getValueObject();
   TrainingActivityVO tavo = (TrainingActivityVO)getBfpActivityContext().get("queryList",getParameter("oid"));
   tevo.setTrainingActivity(tavo);

   initial();
   return tavo;
 }

 public IBfpValueObject tempSave(IBfpValueObject bfpValueObject) throws BfpException {
   IBfpValueObject bvo = super.tempSave(bfpValueObject);
   // Drops the temp-saved object from the cached "queryList".
   getBfpActivityContext().removeItem("queryList", bvo);
   return bvo;
 }

}
