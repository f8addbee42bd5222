/*
 * Holds the settings for one voucher ID scheme: a literal prefix, an optional property whose value
 * is embedded in the ID, the VIDRule of part widths, and the independence flag that makes
 * DefaultVIDGenerator keep a separate sequence per company.
 */
package org.evlaren.common.vidgenerate.core;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.core.MValueObject;

public class VIDConfig extends MValueObject {

  private String prefix;
  private boolean independence;
  private VIDRule vIDRule;
  private MProperty mProperty;

  public boolean isIndependence() {
    return independence;
  }
  public void setIndependence(boolean independence) {
    this.independence = independence;
  }
  public MProperty getMProperty() {
    return mProperty;
  }
  public void setMProperty(MProperty mProperty) {
    this.mProperty = mProperty;
  }
  public String getPrefix() {
    return prefix;
  }
  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }
  public VIDRule getVIDRule() {
    return vIDRule;
  }
  public void setVIDRule(VIDRule vIDRule) {
    this.vIDRule = vIDRule;
  }
}
