package com.cyvonia.xgantt.model.common;

import java.io.Serializable;
import java.util.Date;

/**
 * An exception to the week: a date range that is working or not, whatever its week days say.
 * It counts as not working by default.
 */
public class SpecialDate implements Serializable {
  private static final long serialVersionUID = -1620439552879328531L;
  private Date startDate = null;
  
  private Date endDate = null;
  
  private boolean isWorking = false;
  
  public Date getStartDate() {
    return this.startDate;
  }
  
  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }
  
  public Date getEndDate() {
    return this.endDate;
  }
  
  public void setEndDate(Date endDate) {
    this.endDate = endDate;
  }
  
  public boolean isWorking() {
    return this.isWorking;
  }
  
  public void setWorking(boolean isWorking) {
    this.isWorking = isWorking;
  }
}
