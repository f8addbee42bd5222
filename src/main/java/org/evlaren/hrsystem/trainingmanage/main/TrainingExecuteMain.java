/*
 * Configures a training-execution voucher screen whose detail property is "attachments". The other
 * methods shown pass their work straight to the parent class and return its results unchanged.
 */
package org.evlaren.hrsystem.trainingmanage.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class TrainingExecuteMain
    extends VoucherWithAttachmentMain implements ITrainingExecuteMain {
    public TrainingExecuteMain() {
    }

    public String getDetailProperty() {
        return "attachments";
  }

  /**
   * Whatever conditions the scheme already holds apply unchanged, since the result comes from the
   * parent's find with the same scheme.
   */
  public List find(MQueryScheme queryScheme) throws BfpException {
    queryScheme.getMQueryConditionList();
    MQueryCondition mqc = new MQueryCondition();


    return super.find(queryScheme);

   }

  public String getExecActionResult(MAction action) {
    return super.getExecActionResult(action);
  }

  protected IBfpValueObject createNewValueObject() throws BfpException {
   return super.createNewValueObject();
  }

  public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
    return super.save(bfpValueObject);
  }

}
